/*
 * Launcher-side wrapper for the OWB import bridge, mirroring the export interface. It declares the
 * import parameters and runs, tests or browses by starting MIROracleWarehouseBuilderOmbImport in a
 * child JVM through OwbJavaBridgeExec. Every entry point detects the OWB version and builds the
 * class path from the OWB home before creating the executor. Run always targets the multi-model
 * file of the bridge directory and passes along the import specification.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIROracleWarehouseBuilderOmbImportInterface extends MIROracleWarehouseBuilderOmbInterface {

    public MIROracleWarehouseBuilderOmbImportInterface() {
        super();
    }

    @Override
    public Parameters getParameters() throws MIRException {
        Parameters iomParameters = new Parameters();

        iomParameters.addParameter(MBC_OWB.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_SERVICE, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_REPOSITORY, false, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_PROJECT_I, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_USER, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_OWB_VERSION_MODE, true, null, Parameter.OpenMode.DEFAULT, true);//$NON-NLS-1$
        iomParameters.addParameter(MBC_OWB.BP_OWB_HOME_PATH, true, null, Parameter.OpenMode.DEFAULT, false);//$NON-NLS-1$

        return iomParameters;
    }

    @Override
    public boolean run(String iomSpecificationFileId, File iomBridgeDir, MimbOptions iomMimbOptions,
            BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger) throws MIRException {
        // The result goes to the executor, where it chooses between the cmd and batch-file launch
        // and the standard one.
        boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

        ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

        // A plain string the compiler does not check, so it must stay in step with the import
        // bridge class name.
        OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger,
                "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport", iomClassPath, //$NON-NLS-1$
                iomBridgeEnvironment, isOwb11);

        // Always uses the multi-model file, unlike the export run, which prefers the single-model
        // file when it exists; the specification is built anew on each call.
        iomJavaBridgeExec.javaImport(MIRMixManager.getMultiModelFile(iomBridgeDir), iomMimbOptions,
                getSpecification(iomSpecificationFileId));

        return true;
    }

    @Override
    public boolean test(String iomSpecificationFileId, MimbOptions iomMimbOptions,
            BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger) throws MIRException {
        boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

        ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

        OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger,
                "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport", iomClassPath, //$NON-NLS-1$
                iomBridgeEnvironment, isOwb11);

        // Only the connection test runs in the child; no model file or specification is passed.
        iomJavaBridgeExec.javaTest(iomMimbOptions);

        return true;
    }

    @Override
    public boolean browse(String iomSpecificationFileId, File iomBridgeDir, String iomBrowseObjectId,
            MimbOptions iomMimbOptions, BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger)
            throws MIRException {
        boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

        ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

        OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger,
                "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport", iomClassPath, //$NON-NLS-1$
                iomBridgeEnvironment, isOwb11);

        // Browsing uses the same import specification as run, plus the requested object id.
        iomJavaBridgeExec.javaBrowse(iomBridgeDir, iomMimbOptions, getSpecification(iomSpecificationFileId),
                iomBrowseObjectId);

        return true;
    }

    @Override
    public BridgeSpecification getSpecification(String iomSpecificationFileId) throws MIRException {
        // Same as the export specification except for the false second argument and the import
        // spec constant.
        return MIRModelBridges.buildSpecification(iomSpecificationFileId, false,
                MBLST.BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT, MBC_OWB.prefix(), this.getClass());
    }

}
