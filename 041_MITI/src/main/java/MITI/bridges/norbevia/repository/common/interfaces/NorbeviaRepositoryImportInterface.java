package MITI.bridges.norbevia.repository.common.interfaces;

import MITI.MIRException;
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
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * This interface class is the call-back used by the MIM application to determine
 * the interface to the bridge code.
 */
public class NorbeviaRepositoryImportInterface implements BridgeInterface
{
	/**
	 * This method reports the bridge parameters to the MIM application.
	 */
	public Parameters getParameters()
	throws MIRException
	{
		Parameters parameters = new Parameters();
		// The "xml" extension list is used only by the transformer configuration file parameter;
		// every other parameter passes null here.
		String[] fileExtensions = new String[] { "xml" };
		
		// Version, dispatcher URL and repository subset are the only parameters passing true as
		// the second argument; all others pass false.
		parameters.addParameter(MBI_COGNR.BP_VERSION,true,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_DISPATCHER_URL,true,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_LOGIN_NAMESPACE,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_LOGIN_USER,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_LOGIN_PASSWORD,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_CONTENT_BROWSING_MODE,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_PERSONAL_FOLDERS,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_REPOSITORY_SUBSET,true,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS,false,null,Parameter.OpenMode.DEFAULT,false);
		// Incremental import and worker threads come from BLIB rather than MBI_COGNR; the rest are
		// Norbevia repository parameters.
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_FOLDER_REPRESENTATION,false,null,Parameter.OpenMode.DEFAULT,false);
		parameters.addParameter(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE,false,fileExtensions,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(BLIB.BP_WORKER_THREADS,false,null,Parameter.OpenMode.DEFAULT,false);
	    
		return parameters;
	}
	
	/**
	 * This method directs the bridge to execute the bridge import code.
	 */
	public boolean run(String name,File file,MimbOptions options,BridgeEnvironment environment,MIRLogger logger)
	throws MIRException
	{
		// Options are configured before the class path and bridge class are derived from them;
		// run, test and browse all repeat this same sequence.
		ClassPathBuilder.configureOptions(options, this);
		ClassPath classPath = configureClassPath(options,environment,logger);
		String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);
		JavaBridgeExec exec = new JavaBridgeExec(logger,bridgeClass,classPath,environment);
		// The repository variant imports through getMultiModelFile, where the report variant uses
		// getModelFile.
		exec.javaImport(MIRMixManager.getMultiModelFile(file),options,getSpecification(name));
		
		// Always returns true; a failed import can only be signalled by an exception from the
		// calls above.
		return true;
	}
	
	/**
	 * This method populates the classPath for the bridge.
	 */
	public ClassPath configureClassPath(MimbOptions options,BridgeEnvironment env,MIRLogger logger)
	throws MIRException
	{
		return ClassPathBuilder.configureClassPath(options, env, logger);
	}
	
	/**
	 * This method directs the bridge to execute the bridge test code.
	 */
	public boolean test(String name,MimbOptions options,BridgeEnvironment environment,MIRLogger logger)
	throws MIRException
	{
		ClassPathBuilder.configureOptions(options, this);
		ClassPath classPath = configureClassPath(options,environment,logger);
		String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);
        final JavaBridgeExec exec = new JavaBridgeExec(logger, bridgeClass, classPath, environment);
        // The test needs only the options, with no file or specification.
        exec.javaTest(options);
		return true;
	}
	
	/**
	 * This method directs the bridge to execute the bridge browse code.
	 */
	public boolean browse(String name,File file,String selectedObject, MimbOptions options,BridgeEnvironment environment,MIRLogger logger)
	throws MIRException
	{
		ClassPathBuilder.configureOptions(options, this);
		ClassPath classPath = configureClassPath(options,environment,logger);
		String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);
		final JavaBridgeExec exec = new JavaBridgeExec(logger,bridgeClass,classPath,environment);
		// Unlike run, browse passes the file unchanged rather than through MIRMixManager.
		exec.javaBrowse(file,options,getSpecification(name),selectedObject);
		return true;
	}
	
	/**
	 * @return the bridge specification for the given model bridge
	 */
	public BridgeSpecification getSpecification(String modelBridge)
	throws MIRException
	{
		// Built from the repository import spec key and the MBI_COGNR prefix, with this class
		// passed as the last argument.
		return MIRModelBridges.buildSpecification(modelBridge, false, MBLST.BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT, MBI_COGNR.prefix(), this.getClass());
	}
}
