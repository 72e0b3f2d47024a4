/*
 * Imports an Oracle Warehouse Builder project into a multi-model directory structure, and also
 * provides browse and connection-test entry points. Run connects with freshly built options and
 * walks the named project as an OwbImpProject tree until it is complete or a pass makes no
 * progress. It disconnects in a finally block, then saves the tree through the mix manager and
 * post-processes the resulting directory structure with OwbDesignTreeProcessor. Browse and test
 * follow the same connect and disconnect sequence as the export bridge. The options and engine
 * fields are replaced on each call.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.bridges.oracle.owbomb.owb.OwbRepository;
import MITI.bridges.oracle.owbomb.owb.imp.OwbImpObject;
import MITI.bridges.oracle.owbomb.owb.imp.OwbImpProject;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.util.ArrayList;

public class MIROracleWarehouseBuilderOmbImport
extends JavaBridge
implements MultiModelImport, Browse, ModelTest
{

    protected MIRModel                          imvModel;

    protected Options                           imvOptions;

    protected OwbEngine                         imvEngine;

    public MIROracleWarehouseBuilderOmbImport()
    {
        super();
    }

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions iomBridgeOptions, MIRMixManager iomMixManager)
    throws MIRException
    {
        // An empty model name is passed here, whereas browse passes the requested model name.
        imvOptions = new Options("", iomBridgeOptions);

        System.setProperty("user.dir", imvOptions.imvHomePath + "\\owb\\bin\\admin");

        imvEngine = new OwbEngine(imvOptions);

        MBC_OWB.MSG_ID_CONNECTION.log();

        imvEngine.connectToOwbRps(imvOptions.imvRepository);

        OwbImpProject owbProject;
        try {
        MBC_OWB.MSG_ID_ENGINE_CONNECTED.log();

        MBC_OWB.MSG_ID_START_RETRIEVING.log();

        // The project name is upper-cased before lookup, so an option value of sales looks up
        // SALES.
        owbProject = new OwbImpProject(this, imvEngine, imvOptions.imvProject.toUpperCase());

        int progress;
        // Counts passes only for the debug message.
        int stage = 0;

        // Unlike the export loop, only a pass that returns exactly zero stops early; a negative
        // value lets the loop continue. For example, passes returning 12, 3 and 0 log stages 0, 1
        // and 2, then stop with the branch still incomplete.
        while (!owbProject.getIsBranchCompleted())
        {
            progress = owbProject.processTree();
            MBC_OWB.DEBUG_MSG.log("Stage = " + Integer.toString(stage) + ", Progress = " + Integer.toString(progress));
            if (progress == 0) {
                break;
            }
            // Reached only after a pass with nonzero progress.
            stage++;
        }

        // List all unprocessed items
        if (MIRLogger.getGlobalLevel() == MessageLiteral.DEBUG) {

            // Searches the tree for nodes whose completed flag is false, meaning the items the
            // loop left unfinished; this search runs only at DEBUG level.
            ArrayList lostItems =
                    owbProject.selectInTree(new ArrayList<>(), new MapObject.MapSearchKey[] {
                        new MapObject.MapSearchKeyByNodeCompleted(false)
                    });

            for (int i = 0; i < lostItems.size(); i++) {
                // Each element is cast to OwbImpObject, so an element of any other type would
                // throw ClassCastException.
                OwbImpObject wrapObj = (OwbImpObject) lostItems.get(i);
                MBC_OWB.DEBUG_MSG.log(wrapObj.getOwbPath() + " - " + wrapObj.getClass().getName());
            }

        }

        } finally {
        // Runs even when tree processing throws, so the session is released before the exception
        // propagates; in that case the disconnected message below is not logged.
        imvEngine.disconnectFromOwbRps();
        }

        MBC_OWB.MSG_ID_ENGINE_DISCONNECTED.log();

        // Saving happens after the disconnect, from the tree built in the loop; the same result is
        // handed to the post-processor and returned to the caller.
        MIRDirectoryStructureModel mirDirectoryStructureModel = owbProject.saveProject(iomMixManager);

        // Receives the same directory structure object that this method returns.
        OwbDesignTreeProcessor owbDesignTreeProcessor = new OwbDesignTreeProcessor(MIRLogger.getLogger(), iomMixManager, mirDirectoryStructureModel);
        owbDesignTreeProcessor.execute();

        return mirDirectoryStructureModel;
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
        // isValid is never reassigned; failure shows up as MIRException from connect or
        // disconnect.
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
