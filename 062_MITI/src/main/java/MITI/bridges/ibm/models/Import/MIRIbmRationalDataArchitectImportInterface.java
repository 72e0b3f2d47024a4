package MITI.bridges.ibm.models.Import;

import MITI.MIRException;
import MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Runs the RDA import bridge as a separate Java execution on the same RDA class path that the
 * export interface uses.
 */
public class MIRIbmRationalDataArchitectImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		/**
		 * Version. Simple parameter.
		 */
		parameters.addParameter(MBC_RDA.BP_VERSION,true,null, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Model file parameter
		 */
		parameters.addParameter(MBC_RDA.BP_FILE,true,IbmRationalDataArchitectCommon.fileExtensions, Parameter.OpenMode.DEFAULT,true);
		/**
		 * possible project choice from the model file.
		 */
		parameters.addParameter(MBC_RDA.BP_PROJECT,false,null, Parameter.OpenMode.READ,true);
		/**
		 * possible dimensional diagram from the model file.
		 */
		parameters.addParameter(MBC_RDA.BP_DIMENSIONAL_DIAGRAM,false,null, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Installation directory parameter
		 */
		parameters.addParameter(MBC_RDA.BP_INSTALLATION_DIRECTORY,true, null, Parameter.OpenMode.READ,false);
		// The installation directory is the only parameter registered with READ mode and false as
		// its last argument.
		return parameters;
	}

	@Override
	public boolean run(String bridge, File parameterFile, MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException {
		ClassPath executionClassPath = configureClassPath( mimbOptions, env, log );
		JavaBridgeExec jExec = new JavaBridgeExec(log,"MITI.bridges.ibm.models.Import.MIRIbmRationalDataArchitectImport", executionClassPath, env);
		// Unlike the export bridge, this never falls back to the multi-model file, and the
		// specification is rebuilt from the bridge name given to run.
		jExec.javaImport(MIRMixManager.getModelFile(parameterFile), mimbOptions, getSpecification(bridge));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException {
		return IbmRationalDataArchitectCommon.buildRdaClassPath( mimbOptions, env, log );
	}

	/**
	 * test the bridge interface
	 * @param bridgeName 	the bridge name
	 * @param mimbOptions 	the options
	 * @param env 			the bridge environment
	 * @param log 			the logger
	 */
	@Override
	public boolean test(String bridgeName, MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException{
		ClassPath executionClassPath = configureClassPath( mimbOptions, env, log );
		// This class name is repeated in run, so both strings must be changed together.
		JavaBridgeExec jExec = new JavaBridgeExec(log,"MITI.bridges.ibm.models.Import.MIRIbmRationalDataArchitectImport", executionClassPath, env);
		jExec.javaTest(mimbOptions);
		return true;
	}

	/**
	 * Browsing is not supported by this bridge.
	 * @param bridgeName the name of the bridge on which the browse is applied
	 * @param file the file name
	 * @param browseParameterKey the parameter key on which the browse is applied
	 * @param mimbOptions the options to use
	 * @param env the bridge environment to run into 
	 * @param log the logger
	 * @throws MIRException always
	 */
	@Override
	public boolean browse(String bridgeName, File file, String browseParameterKey,MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException{
		// Every call throws, so this method never returns a value.
		throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("IbmRationalDataArchitectImport","browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {	
		// The flag is false here and true in the export interface, and the specification key is
		// the import one.
		return MIRModelBridges.buildSpecification( bridgeName, false, MBLST.BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT, MBC_RDA.prefix(), this.getClass() );
	}	
}
