/*
 * Describes the PostgreSQL JDBC import to the bridge framework and launches it with its own class
 * path. getParameters lists the accepted options. run, test and browse each follow the same three
 * steps: build a class path from the two dependency JARs, create a JavaBridgeExec for the class
 * named by bridgeClass, and apply the miscellaneous options before invoking it. run and browse
 * also pass the BridgeSpecification built by getSpecification.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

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
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBC4_POSTGRESQL;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class PostgreSqlImportBridgeInterface extends AbstractJdbcBridgeInterface
{
    /**
     * Fully qualified name handed to JavaBridgeExec, so it must match the package and name of
     * PostgreSqlImportBridge; moving or renaming that class means changing this string.
     */
    private final String bridgeClass      = "MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge";
    /**
     * JAR names given to configureClassPath on every run, test and browse call.
     */
    private String[]     dependecies      = new String[]{"JdbcPostgreSql.jar", "JdbcGeneric.jar"}; 

    public PostgreSqlImportBridgeInterface()
    {
        super("postgresql");
    }

    /**
     * @prototype: jpb.Parameters getParameters()
     * @description: expected options for Java bridge.  Note that not all java bridge handlers have the same arguments.
     */
    @Override
    public Parameters getParameters()
    {
        final Parameters params = new Parameters();
        // Options are added in this order, and only host, port and database pass true as the
        // second argument.
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_DRIVER_LOCATION       , false, null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_HOST                  , true , null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_PORT                  , true , null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_DATABASE              , true , null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_USER                  , false, null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4.BP_PASSWORD                         , false, null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4_POSTGRESQL.BP_SCHEMA                , false, null, Parameter.OpenMode.DEFAULT,  false);        
        params.addParameter(MBI_JDBC4.BP_TABLES                           , false, null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES                   , false, null, Parameter.OpenMode.DEFAULT,  false);
        params.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, false, null, Parameter.OpenMode.DEFAULT,  false);    
        // The common JDBC parameters are appended after the PostgreSQL-specific ones.
        addCommonParams(params);
        return params;
    }

    @Override
    public boolean run(final String specName, final File model, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        final ClassPath classPath = configureClassPath(options, env, logger, dependecies);
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, classPath, env);
        // The miscellaneous options are configured on the bridge before javaImport runs, the same
        // way as in test and browse.
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        // The model file is resolved through MIRMixManager first, whereas browse passes the File
        // unchanged.
        bridge.javaImport(MIRMixManager.getModelFile(model), options, this.getSpecification(specName));
        // Errors surface as MIRException; on normal completion the result is always true.
        return true;
    }

    public boolean test(final String specName, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        final ClassPath classPath = configureClassPath(options, env, logger, dependecies);
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, classPath, env);
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        // javaTest receives only the options, so test needs neither a model file nor a
        // specification.
        bridge.javaTest(options);
        return true;
    }
    
    @Override
    public boolean browse( final String spec, final File model, final String searchLocation, final MimbOptions options, final BridgeEnvironment env, final MIRLogger logger) throws MIRException
    {
        final ClassPath classPath = configureClassPath(options, env, logger, dependecies);
        JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, classPath, env);
        bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
        // The search location is forwarded together with the raw model file and the specification.
        bridge.javaBrowse(model, options, getSpecification(spec), searchLocation);
        return true;
    }
    
    /**
     * @return the BridgeSpecification object for this Bridge specification implementation
     * @throws MIRException
     */
    public BridgeSpecification getSpecification(final String resourceUri) throws MIRException
    {
        // The specification is keyed by the PostgreSQL import spec constant and uses the literal
        // prefix from MBI_JDBC4_POSTGRESQL together with this class.
        return MIRModelBridges.buildSpecification(resourceUri, false, MBLST.BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT, MBI_JDBC4_POSTGRESQL.prefix(), this.getClass());
    }
}
