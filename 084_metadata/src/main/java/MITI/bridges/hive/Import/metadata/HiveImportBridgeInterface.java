/*
 * Launcher side of the Hive import: it declares the bridge's eleven parameters, builds a class
 * path of driver jars, and starts HiveImportBridge by class name in a JavaBridgeExec. run, test
 * and browse each build a fresh exec through createExec, so no state carries over between calls.
 * run and browse also pass the specification that getSpecification picks by bridge name. Each
 * returns true once the exec call returns, and failures arrive as exceptions.
 */
package MITI.bridges.hive.Import.metadata;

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
import MITI.messages.MIRApacheHive.MBI_APACHE_HIVE;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;

import java.io.File;

/**
 * Launcher side of the Hive bridge; it runs HiveImportBridge through JavaBridgeExec with the Hive
 * driver jars on the class path.
 */
public class HiveImportBridgeInterface implements BridgeInterface
{
    /**
     * JavaBridgeExec gets the bridge only as this string, so it must track the package and name of
     * HiveImportBridge; renaming that class without changing this string breaks every launch.
     */
    private final String bridgeClass = "MITI.bridges.hive.Import.metadata.HiveImportBridge";

    public Parameters getParameters()
    {
        Parameters params = new Parameters();
        // Only the URL is marked required, matching createOptions reading it with true; the keytab
        // alone opens with OpenMode.READ, in line with its File type.
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_DRIVER_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_URL, true, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_HIVE_SERDE_JARS, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_KERBEROS_KEYTAB, false, null, Parameter.OpenMode.READ, false);
        params.addParameter(MBI_APACHE_HIVE.BP_KERBEROS_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_KERBEROS_PROXY_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_APACHE_HIVE.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
        return params;
    }

    /**
     * The jars of the driver location parameter, or without one those of the home's java/Jdbc/hive
     * folder.
     */
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = new ClassPath();
        // File.separator keeps the default subfolder right on each platform, e.g. Jdbc\hive on
        // Windows; the driver location is read as optional.
        BridgeInterface.appendUserClassPath(classPath, "Jdbc" + File.separator + "hive", options.getOptionValue(MBI_APACHE_HIVE.BP_HIVE_DRIVER_DIR.getParameterId(), false),
                environment.getJavaDirectory(), logger);
        return classPath;
    }

    private JavaBridgeExec createExec(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, environment, logger), environment);
        // Hands the miscellaneous parameter to the launcher, which applies the Java options -m, -v
        // and -j that the bridge-side setMiscellaneous skips.
        bridge.configureMiscellaneousOptions(options, MBI_APACHE_HIVE.BP_MISCELLANEOUS);
        return bridge;
    }

    public boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        // The model file goes through MIRMixManager.getModelFile first, whereas browse passes its
        // file as given.
        createExec(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFile), options, getSpecification(bridgeName));
        return true;
    }

    public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        createExec(options, environment, logger).javaTest(options);
        return true;
    }

    public boolean browse(String bridgeName, File modelFile, String path, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
            throws MIRException
    {
        createExec(options, environment, logger).javaBrowse(modelFile, options, getSpecification(bridgeName), path);
        return true;
    }

    public BridgeSpecification getSpecification(String bridgeName) throws MIRException
    {
        // a distribution variant runs this bridge under its own entry of the bridge list
        BridgeSpecificationLiteral specification = MBLST.BRIDGE_SPEC_APACHEHIVE_IMPORT;
        // There is no break, so if several names matched, the last would win; a name that matches
        // none keeps the plain Hive entry.
        for (BridgeSpecificationLiteral variant : new BridgeSpecificationLiteral[] { MBLST.BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE,
                MBLST.BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS, MBLST.BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR })
            if (variant.getBridgeName().equals(bridgeName))
                specification = variant;
        return MIRModelBridges.buildSpecification(bridgeName, false, specification, MBI_APACHE_HIVE.prefix(), this.getClass());
    }
}
