/*
 * Sets up a concurrent bridge task that imports one subset of an Informatica PowerCenter
 * repository and exports the result as multi-model XML into a destination folder. The constructor
 * only stores the shared options, the subset and the folder. prepareParameters later reads those
 * fields to build the import options and the export target. The start and error message hooks do
 * nothing.
 */
package MITI.bridges.oracle.dac.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;

/**
 * Bridge to collect metadata of a particular subset of an Informatica repository
 */
public class InformaticaRepositoryBridgeMIMBTask extends MIMBTask
{
    /**
     * Supplies the domain, gateway, repository, credential and binary path settings, all read in
     * prepareParameters.
     */
    private BridgeOptions options;
    /**
     * Used twice below: as the import bridge's variable values directory and as the export
     * directory, so both bridges work in the same folder.
     */
    private String        destFolder = null;
    private String        subset;

    public InformaticaRepositoryBridgeMIMBTask(BridgeOptions options, String subset, String destFolder)
    {
        super(null);
        this.options = options;
        this.destFolder = destFolder;
        this.subset = subset;
    }

    /**
     * 
     * @see MITI.bridges.concurrent.MIMBTask#prepareParameters()
     */
    @Override
    public void prepareParameters()
    {
        // Chooses the import bridge before any of its options are added.
        setImportBridge("InformaticaPowerCenterRepository");

        // A MIRException from any option is rethrown unchecked, so the task does not proceed
        // without the options after the failing one or without the export bridge.
        try
        {
            addImportOption(MBI_IPCR.BP_REPOSITORY_SUBSET.getParameterId(), this.subset);
            addImportOption(MBI_IPC.BP_VARIABLE_VALUES_DIR.getParameterId(), this.destFolder);

            // Object types and folder filter are fixed here, not taken from the options: all
            // supported object types, and the folder filter's default value.
            addImportOption(MBI_IPCR.BP_OBJECT_TYPES.getParameterId(), MBI_IPCR.BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS.getText());
            addImportOption(MBI_IPCR.BP_FOLDER_NAME_FILTER.getParameterId(), MBI_IPCR.BP_FOLDER_NAME_FILTER.getDefaultValue().getText());

            // Each connection value is read from the options under the same parameter that
            // receives it below, so the import bridge gets the caller's settings unchanged.
            String value = this.options.getValue(MBI_IPCR.BP_INFORMATICA_DOMAIN);
            String value2 = this.options.getValue(MBI_IPCR.BP_SECURITY_DOMAIN);
            String value3 = this.options.getValue(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS);
            String value4 = this.options.getValue(MBI_IPCR.BP_GATEWAY_PORT_NUMBER);
            String value5 = this.options.getValue(MBI_IPCR.BP_REPOSITORY_NAME);
            String value6 = this.options.getValue(MBI_IPCR.BP_REPOSITORY_USER_NAME);
            String value7 = this.options.getValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD);

            addImportOption(MBI_IPCR.BP_INFORMATICA_DOMAIN.getParameterId(), value);
            addImportOption(MBI_IPCR.BP_SECURITY_DOMAIN.getParameterId(), value2);
            addImportOption(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS.getParameterId(), value3);
            addImportOption(MBI_IPCR.BP_GATEWAY_PORT_NUMBER.getParameterId(), value4);
            addImportOption(MBI_IPCR.BP_REPOSITORY_NAME.getParameterId(), value5);
            addImportOption(MBI_IPCR.BP_REPOSITORY_USER_NAME.getParameterId(), value6);
            addImportOption(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD.getParameterId(), value7);

            addImportOption(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES.getParameterId(), this.options.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES));

            // The export bridge writes its XML into destFolder.
            setExportBridge("MetaIntegrationMultiModelXml");
            addExportOption("Directory", this.destFolder);

        }
        catch (MIRException e)
        {
            // Wraps the checked exception, since this overridden method declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * 
     * @see MITI.bridges.concurrent.MIMBTask#displayStartMessage()
     */
    @Override
    public void displayStartMessage()
    {

    }

    /**
     * 
     * @see MITI.bridges.concurrent.MIMBTask#displayErrorMessage()
     */
    @Override
    public void displayErrorMessage()
    {

    }
}
