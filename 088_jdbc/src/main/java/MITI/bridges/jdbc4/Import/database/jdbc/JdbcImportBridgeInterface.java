/*
 * Describes the generic JDBC import bridge to the launcher and starts it in a bridge process.
 * getParameters lists the options a user may set. run, test and browse each build a fresh
 * JavaBridgeExec for JdbcImportBridge, with a class path made from this bridge's jar list, apply
 * the miscellaneous options, and then ask it to import, test or browse. getSpecification supplies
 * the bridge specification that import and browse are given.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Launcher side of the generic JDBC bridge; it runs JdbcImportBridge through JavaBridgeExec.
 */
public class JdbcImportBridgeInterface extends AbstractJdbcBridgeInterface
{
    /**
     * A string rather than a class reference, so renaming or moving JdbcImportBridge does not
     * update it; it must match that class's full name.
     */
    private final String bridgeClass = "MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge";
    /**
     * Jar names handed to configureClassPath on every run, test and browse call.
     */
    private String[] dependencies = new String[]{"JdbcGeneric.jar"};

    public JdbcImportBridgeInterface()
    {
        super("generic");
    }

    public Parameters getParameters()
    {
        // Only the driver class and URL are flagged true in the second argument, the same two that
        // JdbcImportBridge.createOptions reads as required.
        final Parameters params = new Parameters();
        params.addParameter(MBI_JDBC4.BP_DRIVER_LOCATION                 , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_DRIVER                          , true , null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_URL                             , true , null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_USER                            , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_PASSWORD                        , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_CATALOG                         , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_SCHEMA_GENERIC                  , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_TABLES                          , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_CASE_SENSITIVE                  , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES                  , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS        , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_EXTRACT_SYNONYMS                , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_EXTRACT_VIEWS_SQL               , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_EXTRACT_SP_TEXT                 , false, null, Parameter.OpenMode.DEFAULT, false);
        // Adds the parameters shared by the JDBC bridges after the ones specific to this bridge.
        addCommonParams(params);
        return params;
    }

    /**
     * Imports into the model file that MIRMixManager.getModelFile derives from the given file,
     * using the specification for specName, and returns true once javaImport returns without
     * throwing.
     */
    public boolean run(final String specName, final File model, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, env, logger, dependencies), env);
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        bridge.javaImport(MIRMixManager.getModelFile(model), options, getSpecification(specName));
        return true;
    }

    /**
     * Same setup as run, but only the options reach javaTest, so specName is not used.
     */
    public boolean test(final String specName, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, env, logger, dependencies), env);
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        bridge.javaTest(options);
        return true;
    }

    /**
     * Same setup as run; the model file goes in as given, and searchLocation is passed through to
     * javaBrowse.
     */
    public boolean browse(final String specName, final File model, final String searchLocation, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, env, logger, dependencies), env);
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        bridge.javaBrowse(model, options, getSpecification(specName), searchLocation);
        return true;
    }

    /**
     * Combines the resource uri, the generic JDBC specification literal and the MBI_JDBC4 prefix;
     * run and browse call this on every use.
     */
    public BridgeSpecification getSpecification(final String resourceUri) throws MIRException
    {
        return MIRModelBridges.buildSpecification(resourceUri, false, MBLST.BRIDGE_SPEC_JDBC_IMPORT, MBI_JDBC4.prefix(), this.getClass());
    }
}
