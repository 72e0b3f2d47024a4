/*
 * Describes this import bridge to the host: it declares the user parameters, and for run and test
 * it builds a class path from the chosen version and install directory, then hands the work to a
 * JavaBridgeExec that loads MAIN_CLASS in that class path. Both run and test call
 * configureClassPath first, so a bad install directory stops them before any executor is created.
 * Browse is not supported.
 */
package MITI.bridges.Informatica.Developer.Import;

import MITI.MIRException;
import MITI.bridges.Informatica.Developer.common.InformaticaDeveloperClassPath;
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
import MITI.messages.MIRInformaticaDesigner.MBI_IDES;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * This class provides methods to use Informatica's Developer API
 */
public class MIRInformaticaDeveloperImportInterface implements BridgeInterface
{
    /**
     * The executor loads this class by name, so it must match the import class's package and name
     * exactly.
     */
    private static final String MAIN_CLASS = "MITI.bridges.Informatica.Developer.Import.MIRInformaticaDeveloperImport";    

    public MIRInformaticaDeveloperImportInterface() 
    {
    }

    public Parameters getParameters()
    {
    	Parameters paramSet = new Parameters();
    	
    	String[] fileExt = new String[1];
    	fileExt[0] = "xml";
    	
        // BP_VERSION and BP_INSTALL_DIRECTORY are read back in configureClassPath through their
        // parameter ids, while fileExt offers xml as the extension for BP_FILE.
        paramSet.addParameter(MBI_IDES.BP_VERSION, true, null, Parameter.OpenMode.DEFAULT, false);
        paramSet.addParameter(MBI_IDES.BP_FILE, true, fileExt, Parameter.OpenMode.DEFAULT, true);
        paramSet.addParameter(MBI_IDES.BP_INSTALL_DIRECTORY, true, null, Parameter.OpenMode.READ,  false);
    	
    	return paramSet;
    }

    /**
     * Resolves the model file under modelRoot through MIRMixManager and passes it, with the
     * options and the specification for specName, to the executor's import.
     */
    public boolean run(String specName, File modelRoot, MimbOptions options, BridgeEnvironment javaBridgeEnv, MIRLogger logger) throws MIRException 
    {
    	// Find the classpath    	
        ClassPath classPath = configureClassPath(options, javaBridgeEnv, logger);

        // Create a java bridge executor
        JavaBridgeExec jbe = new JavaBridgeExec(logger, MAIN_CLASS, classPath, javaBridgeEnv);

        // Pass the task on to the real java bridge's importModel implementation
        jbe.javaImport(MIRMixManager.getModelFile(modelRoot), options, getSpecification(specName));

        // Returns true once the executor call comes back; a missing install directory has already
        // thrown a MIRException in configureClassPath.
        return true;
    }

    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException
    {
    	// Grab the version of the client library to load
    	int dotNetVersion = 96;
    	// Maps the version option to a two-digit code, e.g. the 10.0 enum id gives 100 and the 9.5
    	// id gives 95; a value that matches none of the five ids keeps the default 96.
    	String dotNetVer = options.getOptionValue(MBI_IDES.BP_VERSION.getParameterId(), true);
    	if (dotNetVer.equals(MBI_IDES.BP_VERSION_ENUM_10_0.getId()) ) {
    		dotNetVersion = 100;
    	} else if (dotNetVer.equals(MBI_IDES.BP_VERSION_ENUM_9_6.getId()) ) {
    		dotNetVersion = 96;
    	} else if (dotNetVer.equals(MBI_IDES.BP_VERSION_ENUM_9_5.getId()) ) {
    		dotNetVersion = 95;
    	} else if (dotNetVer.equals(MBI_IDES.BP_VERSION_ENUM_9_1.getId()) ) {
    		dotNetVersion = 91;
    	} else if (dotNetVer.equals(MBI_IDES.BP_VERSION_ENUM_9_0.getId()) ) {
    		dotNetVersion = 90;
    	}
    	
    	String installDir = options.getOptionValue(MBI_IDES.BP_INSTALL_DIRECTORY.getParameterId(), true);
    	File dir = new File(installDir);
    	// The install directory must exist before the class path is built, otherwise a
    	// MIRException carrying the path is thrown.
    	if (!dir.exists())
    		throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(dir.getPath()));
    	
        return InformaticaDeveloperClassPath.configureClassPath(env.getJavaDirectory(), dotNetVersion, installDir, logger);
   }

    /**
     * Does the same class path setup as run, but asks the executor only to test the options, with
     * no model file or specification.
     */
    public boolean test(String specName, MimbOptions MO, BridgeEnvironment JBE, MIRLogger logger) throws MIRException 
    {   		
    	// Find the classpath    	
        ClassPath classPath = configureClassPath(MO, JBE, logger);

        // Pass the task on to the real java bridge's test implementation
        (new JavaBridgeExec(logger, MAIN_CLASS, classPath, JBE)).javaTest(MO);
        
        return true;
    }

    public boolean browse(String specName, File modelRoot, String path, MimbOptions MO, BridgeEnvironment JBE, MIRLogger logger) throws MIRException 
    {
        // Always throws, so callers get an unsupported-operation MIRException rather than a
        // result.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("InformaticaDesignerImport", "browse"));
    }

	/*
	 *  (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#getSpecification(java.lang.String)
	 */
	public BridgeSpecification getSpecification(String specName) throws MIRException 
	{
		// Builds the specification from specName, this bridge's message prefix and this class.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT, MBI_IDES.prefix(), this.getClass());
	}
}
