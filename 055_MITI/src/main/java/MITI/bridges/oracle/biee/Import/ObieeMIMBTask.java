package MITI.bridges.oracle.biee.Import;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIROracleBIEE10.MBI_OBIEE;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.MIRFolderContent;

/**
 * MIMB implementation of a task for OBIEE import
 */
public class ObieeMIMBTask extends MIMBTask {

    private MIRFolderContent content; // The item for which we are downloading and translating a file
    private String nativeFile; // The native file to get MIMB to read
    /**
     * These three options are null until their setters are called, and null means the option is
     * not passed to the bridge.
     */
    private String variablesFile = null;
    private String optimizeForLargeModels = null;
    private String misc = null;


    /**
     * @param content    The item for which we are downloading and translating the file
     * @param nativeFile The file obtained from OBIEE
     * @param file       The file where we should store the translated XML
     */
    public ObieeMIMBTask( MIRFolderContent content, String nativeFile, MIMBCacheResourceFile file ) {
        super( file );
        this.content = content;
        this.nativeFile = nativeFile;
    }

    public void setVariablesFile( String varFile ) {
        variablesFile = varFile;
    }

    public void setOptimizeForLargeModels( String opti ) {
        optimizeForLargeModels = opti;
    }

    public void setMiscellaneous( String misc ) {
        this.misc = misc;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.concurrent.MIMBTask#prepareParameters()
     */
    @Override
    public void prepareParameters() {

        // The native type must not be null, because it is compared with equals() below.
        final String objectType = content.getNativeType();

        // KPIs go through the same Answers bridge and options as reports.
        if ( objectType.equals( "Answers Report" ) || objectType.equals( "KPI" ) ) { // Answers Report and KPI

            setImportBridge( "OracleBIAnswers" );
            addImportOption( "File", nativeFile );
            addImportOption( "Report name", content.getName() );

        }
        else if ( objectType.equals( "RPD" ) ) { // RPD

            setImportBridge( "OracleBIServer" );
            addImportOption( MBI_OBI.BP_FILE.getParameterId(), nativeFile );
            // An empty variables file is skipped. The two options below only check for null, so an
            // empty string is passed through.
            if ( variablesFile != null && !variablesFile.isEmpty() ) {
                addImportOption( MBI_OBI.BP_VARIABLE_VALUES_FILE.getParameterId(), variablesFile );
            }
            if ( optimizeForLargeModels != null ) {
                addImportOption( MBI_OBI.BP_OPTIMIZE_FOR_LARGE_MODELS.getParameterId(), optimizeForLargeModels );
            }

            if ( misc != null ) {
                addImportOption( MBI_OBI.BP_MISCELLANEOUS.getParameterId(), misc );
            }
        }
        // The export bridge is always set, even for types that matched no branch above and so have
        // no import bridge.
        setExportBridge( "MetaIntegrationXml" );
        addExportOption( "File", xmiResource.getFile().getAbsolutePath() );
    }

    /* (non-Javadoc)
     * @see MITI.bridges.concurrent.MIMBTask#displayStartMessage()
     */
    @Override
    public void displayStartMessage() {
        String objectType = content.getNativeType();
        // Only Answers Reports log a start message. KPIs and RPDs log nothing here.
        if ( objectType.equals( "Answers Report" ) ) {
            MBI_OBIEE.STS_IMPORTING_REPORT.log( logger, content.getNativeId() );
        }
    }

    /* (non-Javadoc)
     * @see MITI.bridges.concurrent.MIMBTask#displayErrorMessage()
     */
    @Override
    public void displayErrorMessage() {
        String err = "";
        if ( exception != null ) {
            err = exception.toString();
        }
        String objectType = content.getNativeType();
        // A failed KPI is not logged by this method.
        if ( objectType.equals( "Answers Report" ) ) {
            MBI_OBIEE.ERR_ERROR_IMPORTING_REPORT.log( logger, exception, content.getNativeId(), err );
        }
        else if ( objectType.equals( "RPD" ) ) {
            // The RPD error does not use the task logger and names the native file rather than a
            // native ID.
            MBI_OBIEE.ERR_IMPORTING_RPD.log( exception, nativeFile );
        }
    }
}
