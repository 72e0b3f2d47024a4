package MITI.bridges.ca.erwin9mart.Import;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRCaErwin9Mart.MBI_ER9MM;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;

import java.io.File;

/**
 * Task that imports an ERwin model file and exports it as Meta Integration XML.
 */

public class ERwinMIMBTask extends MIMBTask
{
    /** The native file. */
    private File nativeFile;

    /** The native id. */
    private String nativeId = null;

    /** The import UDPs option. */
    private String bo_importUDPs;

    /** The import relationship name option. */
    private String bo_importRlshName;

    /** The import column order option. */
    private String bo_importColumnOrder;

    /** The import owner schema option. */
    private String bo_importOwnerSchema;

    /** The import diagrams option. */
    private String bo_importDiagrams;

    /** The move entities to subject areas option. */
    private String bo_moveEntities;

    /** The miscellaneous option. */
    private String bo_miscellaneous;

    /**
     * ERwin import task.
     * 
     * @param nativeFile
     *            the native file.
     * @param nativeId
     *            the native id.
     * @param cacheResourceFile
     *            the cache resource file.
     * @param bo_importUDPs
     *            the bo import UDPs.
     * @param bo_importRlshName
     *            the bo import relationship name.
     * @param bo_importColumnOrder
     *            the bo import column order.
     * @param bo_importOwnerSchema
     *            the bo import owner schema.
     * @param bo_importDiagrams
     *            the bo import diagrams.
     * @param bo_moveEntities
     *            the bo move entities.
     * @param bo_miscellaneous
     *            the bo miscellaneous.
     */
    public ERwinMIMBTask(final File nativeFile, final String nativeId, final MIMBCacheResourceFile cacheResourceFile,
            final String bo_importUDPs, final String bo_importRlshName, final String bo_importColumnOrder,
            final String bo_importOwnerSchema, final String bo_importDiagrams, final String bo_moveEntities,
            final String bo_miscellaneous)
    {
        // The cache resource file is handed to the superclass; this class keeps none of its own
        // reference to it.
        super(cacheResourceFile);
        this.nativeFile = nativeFile;
        // nativeId is read only in displayErrorMessage, where it names the model in the failure
        // log.
        this.nativeId = nativeId;
        this.bo_importUDPs = bo_importUDPs;
        this.bo_importRlshName = bo_importRlshName;
        this.bo_importColumnOrder = bo_importColumnOrder;
        this.bo_importOwnerSchema = bo_importOwnerSchema;
        this.bo_importDiagrams = bo_importDiagrams;
        this.bo_moveEntities = bo_moveEntities;
        this.bo_miscellaneous = bo_miscellaneous;
    }

    /**
     * Prepare parameters so MIMB can run importers for the native file.
     */
    @Override
    public void prepareParameters()
    {
        // Import parameter are specific for ERwin
        setImportBridge("CaErwin9Xml");
        // nativeFile must be non-null here: getPath() on null throws before any other option is
        // added.
        addImportOption(MBI_ER9.BP_FILE.getParameterId(), nativeFile.getPath());
        // The option strings are forwarded as given; this class applies no defaults or checks to
        // them.
        addImportOption(MBI_ER9.BP_IMPORT_UDPS.getParameterId(), bo_importUDPs);
        addImportOption(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME.getParameterId(), bo_importRlshName);
        addImportOption(MBI_ER9.BP_IMPORT_COLUMN_ORDER.getParameterId(), bo_importColumnOrder);
        addImportOption(MBI_ER9.BP_IMPORT_OWNER_SCHEMAS.getParameterId(), bo_importOwnerSchema);
        addImportOption(MBI_ER9.BP_IMPORT_DIAGRAMS.getParameterId(), bo_importDiagrams);
        addImportOption(MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS.getParameterId(), bo_moveEntities);
        addImportOption(MBI_ER9.BP_MISCELLANEOUS.getParameterId(), bo_miscellaneous);

        // The export target is given as an absolute path, so it does not depend on the current
        // working directory.
        setExportBridge("MetaIntegrationXml");
        addExportOption("File", xmiResource.getFile().getAbsolutePath());
    }

    /**
     * No start message is displayed for an ERwin model.
     */
    @Override
    public void displayStartMessage()
    {
    }

    /**
     * Display an error message when conversion of a ERwin model isn't successful.
     */
    @Override
    public void displayErrorMessage()
    {
        // Starts empty so the failure is still logged when no exception was recorded.
        String message = "";
        if (exception != null)
        {
            // toString() keeps the exception class name together with its message.
            message = exception.toString();
        }
        MBI_ER9MM.COULD_NOT_IMPORT_MODEL.log(logger, nativeId, message);
    }
}
