package MITI.bridges.ibm.models.Export;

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
 * Runs the RDA export bridge as a separate Java execution on the class path from
 * configureClassPath, so run and test load the same libraries.
 */
public class MIRIbmRationalDataArchitectExportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		/**
		 * Version. Simple parameter.
		 */
		parameters.addParameter(MBC_RDA.BP_VERSION,true,null, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Directory parameter
		 */
		parameters.addParameter(MBC_RDA.BP_DIRECTORY,true,IbmRationalDataArchitectCommon.fileExtensions, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Base file name parameter
		 */
		parameters.addParameter(MBC_RDA.BP_BASE_FILE_NAME,false,null, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Design level parameter
		 */
		parameters.addParameter(MBC_RDA.BP_DESIGN_LEVEL,false,null, Parameter.OpenMode.DEFAULT,true);
		/**
		 * Target database parameter
		 */
		parameters.addParameter(MBC_RDA.BP_TARGET_DATABASE,false,null, Parameter.OpenMode.DEFAULT,true);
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
		// This class name is repeated in test, so both strings must be changed together.
		JavaBridgeExec jExec = new JavaBridgeExec(log,"MITI.bridges.ibm.models.Export.MIRIbmRationalDataArchitectExport", executionClassPath, env);
		// fall back to the multi-model file when no single model file exists
		File file = MIRMixManager.getModelFile(parameterFile);
		if (!file.exists())
			file = MIRMixManager.getMultiModelFile(parameterFile);
		// If neither file exists, the multi-model path is passed on unchecked, and javaExport gets
		// whichever path was chosen last.
		jExec.javaExport(file, mimbOptions);		
		return true;
	}
	
	@Override
	public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException {
		return IbmRationalDataArchitectCommon.buildRdaClassPath( mimbOptions,env, log );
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
		JavaBridgeExec jExec = new JavaBridgeExec(log,"MITI.bridges.ibm.models.Export.MIRIbmRationalDataArchitectExport", executionClassPath, env);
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
		throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("IbmRationalDataArchitectExport","browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {	
		// The flag is true here and false in the import interface, and the specification key is
		// the export one.
		return MIRModelBridges.buildSpecification( bridgeName, true, MBLST.BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT, MBC_RDA.prefix(), this.getClass() );
	}	
}
