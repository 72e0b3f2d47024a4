/*
 * Plugs the ERwin 8 XML import into the bridge framework. getParameters declares the options and
 * test checks the chosen file. run starts MIRCaErwin8XmlImport through JavaBridgeExec, using the
 * class path from configureClassPath and the specification from getSpecification, and hands it the
 * model file found in the given directory. browse is refused.
 */
package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.MachineInfo;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRCaErwin8XmlImportInterface implements BridgeInterface
{
    /**
     * Get the parameters
     */
    public Parameters getParameters()
    {
        Parameters parameters = new Parameters();

        // Off Windows only xml files are offered; on Windows the erwin and erwin_tmpl extensions
        // are added, so the array has three slots there and one elsewhere.
        boolean isWindows = MachineInfo.isWindows();
        String[] ertFiles = new String[isWindows ? 3 : 1];
        ertFiles[0] = "xml";
        if (isWindows)
        {
            ertFiles[1] = "erwin";
            ertFiles[2] = "erwin_tmpl";
        }
        
        // BP_FILE is the only parameter registered with true as its second argument and with an
        // extension list; every other parameter passes false and null.
        parameters.addParameter(MBI_ER8.BP_FILE, true, ertFiles, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_IMPORT_UDPS, false, null, Parameter.OpenMode.DEFAULT, true); 
        parameters.addParameter(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_IMPORT_COLUMN_ORDER, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_IMPORT_OWNER_SCHEMAS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_IMPORT_DIAGRAMS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_ER8.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

        return parameters;
    }

    /**
     * Run the bridge
     */
    @Override
    public boolean run(final String bridgeId,
        final File directory,
        final MimbOptions options,
        final BridgeEnvironment env,
        final MIRLogger logger) throws MIRException
    {
        // The class path is built first because the JavaBridgeExec constructor takes it, together
        // with the fully qualified name of the import class to run.
        ClassPath classpath = configureClassPath(options, env, logger);

        final JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger,
            "MITI.bridges.ca.erwin8xml.Import.MIRCaErwin8XmlImport",
            classpath,
            env);

        // Configure the miscellaneous options
        javaBridgeExec.configureMiscellaneousOptions(options, MBI_ER8.BP_MISCELLANEOUS);

        final File file = MIRMixManager.getModelFile(directory);
        // run returns true whenever javaImport returns and has no path that returns false, so
        // errors reach the caller only as exceptions.
        javaBridgeExec.javaImport(file, options, getSpecification(bridgeId));
        return true;
    }

    /**
     * Builds the class path holding the bridge jar.
     * @return the class path
     * @throws MIRException Exception
     */

    public ClassPath configureClassPath(
        final MimbOptions options,
        final BridgeEnvironment env,
        final MIRLogger logger) throws MIRException
    {
        ClassPath cp = new ClassPath();

        // A missing CaErwin8Xml.jar is logged through BLIB.SOME_JARS_NOT_FOUND but not thrown, so
        // the class path is returned either way.
        if (!cp.appendRelativeFilePath(env.getJavaDirectory(),"CaErwin8Xml.jar",logger,true))
        {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        return cp;
    }

    /**
     * Checks that a file option is set and that an XML file carries the ERwin header.
     */
    @Override
    public boolean test(String bridgeId,
        MimbOptions options,
        BridgeEnvironment env,
        MIRLogger logger) throws MIRException
    {
        MimbOption mo = options.getOption(MBI_ER8.BP_FILE.getParameterId());
        // With no file option set, test returns false without checking anything.
        if (mo != null)
        {
            String xmlFilename = mo.getValue();
            // The name is lowercased before the extension check, so a .XML file also gets the
            // header check; .erwin and .erwin_tmpl files pass with no check at all.
            if (xmlFilename.toLowerCase().endsWith(".xml"))
            {
                File xmlFile = new File(xmlFilename);
                // A file lacking the "<ERwin " header raises an exception naming the file, rather
                // than making test return false.
                if (!MIRBridgeLib.checkFileHeader(xmlFile,"<ERwin "))
                    throw new MIRException(MBI_ER8.ERW8_I_BAD_ERWIN8HEADER_ERROR.getMessage(xmlFilename));
            }
            
            return true;
        }
        
        return false;
    }

    /**
     * Browse -- not supported
     */
    public boolean browse(String bridgeId,
        File directory,
        String parentId,
        final MimbOptions options,
        final BridgeEnvironment env,
        final MIRLogger logger)
        throws MIRException
    {

        // Every browse call throws, naming this bridge and the browse operation.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("CaErwin8XmlImport",
            "browse"));

    }

    public BridgeSpecification getSpecification(String bridgeId) throws MIRException
    {
        // Builds the specification from the bridge id, the ERwin 8 XML import spec constant and
        // the MBI_ER8 message prefix; run passes the result to javaImport.
        return MIRModelBridges.buildSpecification(bridgeId,
            false,
            MBLST.BRIDGE_SPEC_CAERWIN8XML_IMPORT,
            MBI_ER8.prefix(),
            getClass());
    }

}
