package MITI.bridges.SapR3.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point for SAP R/3 import. Each operation starts MAIN_CLASS through JavaBridgeExec,
 * using a class path that holds SapR3.jar from the Java directory.
 */
public class MIRSapR3ImportInterface implements BridgeInterface
{
	/* Constants */
	private static final String MAIN_CLASS = "MITI.bridges.SapR3.Import.MIRSapR3Import";
	
	/**
	* Gets additional information about custom parameters for the bridge.
	* @return the bridge parameters
	*/
	public Parameters getParameters()
	{					
	    Parameters		vParameters = new Parameters();
	    // The data path is the value that test() checks before anything runs; the repository
	    // subset is passed through untouched.
	    vParameters.addParameter( MBI_SAPR3.BP_DATA_PATH, true, null, Parameter.OpenMode.DEFAULT, true );
	    vParameters.addParameter( MBI_SAPR3.BP_REPOSITORY_SUBSET, false, null, Parameter.OpenMode.DEFAULT, false );        				        				
	    return vParameters;
	}
	
	/**
     * Runs the bridge, i.e. imports a model.
     * 
     * @param pBridgeName the bridge name
     * @param pModel the model file
     * @param dmxOptions the bridge options
     * @param env java bridge environment specification
     * @param logger a place to record the messages
     * @return always <code>true</code>
     * @throws MIRException if an error occurs
     */
	public boolean run(String pBridgeName, File pModel, MimbOptions dmxOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
	{		
		//Declare/initialize variables
        ClassPath	vClassPath = configureClassPath(dmxOptions, env, logger);

		JavaBridgeExec vRunner = new JavaBridgeExec(logger, MAIN_CLASS, vClassPath, env);
		// The import resolves the model file through MIRMixManager first, while browse passes
		// pModel as given.
		vRunner.javaImport(MIRMixManager.getModelFile(pModel), dmxOptions, getSpecification(pBridgeName));
		
		return true;
	}
	
	/**
	 * Gets the classpath necessary for running the bridge
	 * @param dmxOptions The bridge options
	 * @param env The bridge environment
	 * @param logger a place to record the messages
	 * @return Bridge class path
	 * @throws MIRException
	 */
	public ClassPath configureClassPath(MimbOptions dmxOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
	{
	  ClassPath vClassPath = new ClassPath();

      // When SapR3.jar is not found, a message is logged and the class path is still returned, so
      // run() and browse() go on launching with it.
      boolean success = vClassPath.appendRelativeFilePath(env.getJavaDirectory(), "SapR3.jar", logger, true);
      if (!success) {
          BLIB.SOME_JARS_NOT_FOUND.log(logger);
          return vClassPath;
      }
      return vClassPath;
	}

	/**
	* Checks that the data path exists, then runs the bridge test.
	* @param pBridgeName the bridge name
	* @param dmxOptions the bridge options
	* @param env Java bridge environment information
	* @param logger a place to record the messages
	* @throws MIRException if an error occurs
	*/
	public boolean test(String pBridgeName, MimbOptions dmxOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
	{		
		// Declare/initialize variables
		String		vConfigXmlPath = dmxOptions.getOption(MBI_SAPR3.BP_DATA_PATH.getParameterId()).getValue();
		
		// Check if input file name is empty
		if (vConfigXmlPath.isEmpty())
		{
            // An empty path logs the same missing-file message as a path that does not exist, with
            // an empty name.
            BLIB.ERR_MISSING_REQUIRED_FILE.log(logger, vConfigXmlPath);
			return false;
		}
		
		File vConfigXml = new File(vConfigXmlPath);
		
		// Check if input file exists
		if (!vConfigXml.exists())
		{	
            BLIB.ERR_MISSING_REQUIRED_FILE.log(logger, vConfigXmlPath);
			return false;
		}
			
		ClassPath vClassPath = configureClassPath(dmxOptions, env, logger);
		// The test runs only when the class path has some content; otherwise it returns false
		// without throwing.
		if (!vClassPath.toString().isEmpty())
		{
			JavaBridgeExec vRunner = new JavaBridgeExec(logger, MAIN_CLASS, vClassPath, env);
			vRunner.javaTest(dmxOptions);
			return true;
		}
		return false;
	}
	
	/**
     * A method for getting browse information.
     * 
     * @param pBridgeName the bridge name
     * @param pModel the model file
     * @param pSelectionList the selection passed to the browse
     * @param dmxOptions the bridge options
     * @param env Java bridge environment information
     * @param logger a place to record the messages
     * @throws MIRException if an error occurs
     */
    public boolean browse(String pBridgeName, File pModel, String pSelectionList, MimbOptions dmxOptions, BridgeEnvironment env, MIRLogger logger) throws MIRException
    {
        //Declare/initialize variables
        ClassPath vClassPath = configureClassPath(dmxOptions, env, logger);
        JavaBridgeExec vRunner = new JavaBridgeExec(logger, MAIN_CLASS, vClassPath, env);
                
        vRunner.javaBrowse(pModel, dmxOptions, getSpecification(pBridgeName), pSelectionList);

        return true;
    }

    public BridgeSpecification getSpecification(String pBridgeName) throws MIRException
    {
        // The specification combines the bridge name, the SAP R/3 import spec, the message prefix
        // and this class.
        return MIRModelBridges.buildSpecification(pBridgeName, false, MBLST.BRIDGE_SPEC_SAPR3_IMPORT, MBI_SAPR3.prefix(), this.getClass());
    }

}
