/*
 * Exports a repository model into Oracle Warehouse Builder, and also provides browse and
 * connection-test entry points over the same repository connection. Each entry point rebuilds its
 * options and engine from the given bridge options, points the JVM-wide user.dir property at the
 * OWB admin directory, connects, does its work and then disconnects. The run path wraps the model
 * in an OwbExpProject and deletes or rejects any existing project with the same physical name. It
 * then drives processTree until the branch is complete and commits the result. Browse maps the
 * repository into a directory structure model tagged with a metadata origin.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.bridges.oracle.owbomb.owb.OwbRepository;
import MITI.bridges.oracle.owbomb.owb.exp.OwbExpProject;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

public class MIROracleWarehouseBuilderOmbExport
extends JavaBridge
implements ModelExport, Browse, ModelTest
{

    protected MIRModel                          imvModel;

    /**
     * Replaced by each entry point, so it only ever holds the options of the latest call.
     */
    protected Options                           imvOptions;

    /**
     * Created per call from imvOptions and used for every connect, query and disconnect within
     * that call.
     */
    protected OwbEngine                         imvEngine;

    public MIROracleWarehouseBuilderOmbExport()
    {
        super();
    }

    public void run(MIRStoreModel iomModel, BridgeOptions iomBridgeOptions, MIRMixManager iomMixManager)
    throws MIRException
    {
        imvOptions = new Options("", iomBridgeOptions);

        // Set before the engine is built; user.dir is process-wide, so a home of C:\OWB makes
        // every later reader in this JVM see C:\OWB\owb\bin\admin.
        System.setProperty("user.dir", imvOptions.imvHomePath + "\\owb\\bin\\admin");

        imvEngine = new OwbEngine(imvOptions);

        MBC_OWB.MSG_ID_CONNECTION.log();

        imvEngine.connectToOwbRps(imvOptions.imvRepository);

        MBC_OWB.MSG_ID_ENGINE_CONNECTED.log();

        MBC_OWB.MSG_ID_START_RETRIEVING.log();

        // design level 1 is a logical-only model, which is skipped
        boolean isNotLogical = iomModel.getDesignLevel() != 1;

        // export model
        if (isNotLogical) {

            OwbExpProject expProject = new OwbExpProject(imvEngine, iomModel, imvOptions.imvProject);

            // An existing project is replaced only when the Override option is set; otherwise the
            // run stops before the tree loop starts.
            if (imvEngine.checkIfProjectExists(expProject.getSrcOwbPhysicalName())) {

                if (imvOptions.imvValOverride) {

                    imvEngine.deleteProject(expProject.getSrcOwbPhysicalName());
                }
                else {

                    // Disconnects here because the throw below skips the disconnect at the end of
                    // the method.
                    imvEngine.disconnectFromOwbRps();

                    throw new MIRException("The project: " + expProject.getSrcOwbPhysicalName()
                            + " does exist in OWB. Set option Override if you are shure that the project must be override.");
                }
            }

            // Each pass handles more of the tree; a pass that reports zero or negative progress
            // ends the loop even if the branch is unfinished, so a pass with no progress cannot
            // repeat forever.
            while (!expProject.getIsBranchCompleted()) {

                if (expProject.processTree() <= 0) {

                    break;
                }
            }

            // Commits whatever the loop produced, whether it ended on completion or on a pass with
            // no progress.
            expProject.commitProject();
        }

        else {

            MBC_OWB.MSG_ID_SKIP_LOGICAL.log(" Model - '" + iomModel.getName() + "' ");
        }

        imvEngine.disconnectFromOwbRps();

        MBC_OWB.MSG_ID_ENGINE_DISCONNECTED.log();

        MBC_OWB.MSG_ID_FINISH_PROCESSING.log();
    }

    @Override
    public MIRDirectoryStructureModel browse(String iomModelName, BridgeOptions iomBridgeOptions)
    throws MIRException
    {
        imvOptions = new Options(iomModelName, iomBridgeOptions);

        System.setProperty("user.dir", imvOptions.imvHomePath + "\\owb\\bin\\admin");

        imvEngine = new OwbEngine(imvOptions);

        MBC_OWB.MSG_ID_CONNECTION.log();

        imvEngine.connectToOwbRps(imvOptions.imvRepository);

        MIRDirectoryStructureModel ormDirectoryStructureModel;
        try {
        MBC_OWB.MSG_ID_ENGINE_CONNECTED.log();

        OwbRepository owbRepository = imvEngine.retrieveRepository();

        MIRMetadataOrigin iomMetadataOrigin = generateMetadataOrigin();

        ormDirectoryStructureModel = owbRepository.mapToMirDirectoryStructureModel();

        ormDirectoryStructureModel.addMetadataOrigin(iomMetadataOrigin);

        } finally {
        imvEngine.disconnectFromOwbRps();
        }

        MBC_OWB.MSG_ID_ENGINE_DISCONNECTED.log();

        return ormDirectoryStructureModel;
    }

    @Override
    public boolean test(BridgeOptions iomBridgeOptions) throws MIRException {
        // isValid is never reassigned, so a normal return means connect and disconnect both
        // succeeded; failures surface as MIRException instead.
        boolean isValid = true;
        imvOptions = new Options("", iomBridgeOptions);

        System.setProperty("user.dir", imvOptions.imvHomePath + "\\owb\\bin\\admin");

        imvEngine = new OwbEngine(imvOptions);

        MBC_OWB.MSG_ID_CONNECTION.log();

        imvEngine.connectToOwbRps(imvOptions.imvRepository);

        MBC_OWB.MSG_ID_ENGINE_CONNECTED.log();

        imvEngine.disconnectFromOwbRps();

        MBC_OWB.MSG_ID_ENGINE_DISCONNECTED.log();

        return isValid;
    }
}
