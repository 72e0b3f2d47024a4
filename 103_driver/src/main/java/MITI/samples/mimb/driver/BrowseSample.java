/*
 * Lists the import parameters of one bridge, browses a repository for the allowed values of its
 * Database and Schema parameters, and then runs an import-export with the browsed schemas. main
 * picks a local or remote driver, prints the parameter list and fills one connection map that is
 * shared by every browse call and by the final import. browseParameter writes each browse result
 * to a temporary XML file, loads it as a directory structure and collects the native ids of its
 * content entries. For folder entries it hands off to scanFolder, which prints the tree and
 * collects ids recursively. The driver is deinitialized in main's finally block.
 */
package MITI.samples.mimb.driver;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Get the list of possible 'model' values, extracting them directly from the browse
 * content model.
 */
public class BrowseSample {

	public static void main(String[] argv) {
		if (argv.length < 1) {
            System.out.print("Use: BrowseSample <MIMB_HOME_PATH or MIMB_URL>");
            System.exit(1);
		}

        MimbDriver driver = null;
        try {
            String mimbPathOrURL = argv[0];
            String mimbOEM = null;
            
            if (mimbPathOrURL.toLowerCase().startsWith("http")) {
                driver = new RemoteMimbDriver(mimbPathOrURL, mimbOEM);
            } else {
                driver = new LocalMimbDriver(mimbPathOrURL, mimbOEM);
            }

            // set the MIMB bridge identifier here
            String bridgeId = "JdbcMicrosoftSqlServer";

            System.out.println("---------------------------------------------------");
            System.out.println("Import bridge ["  + bridgeId + "] parameters list");
            System.out.println("---------------------------------------------------");
            // The parameter list is printed for information only; the map built below is filled by
            // hand and is not checked against it.
            GetBridgeInformationResponse bridgeInfo = driver.getBridgeInfo(bridgeId, DirectionType.IMPORT);
            
            for (int i = 0; i < bridgeInfo.getBridgeParameter().length; i++) {
            	GetBridgeInformationResponseBridgeParameter bridgeParameter = bridgeInfo.getBridgeParameter()[i];
            	String comment = "";
            	if (TypeType.REPOSITORY_MODEL.equals(bridgeParameter.getType())) {
            		comment = " - browsable for a single value";
            	} else if (TypeType.REPOSITORY_SUBSET.equals(bridgeParameter.getType())) {
            		comment = " - browsable for a list of values";
            	}
            	// Each line reads as the position, then "* " for a mandatory parameter or blanks
            	// otherwise, then the identifier, the type in brackets and, for repository model
            	// or subset types, a note saying that the value can be browsed.
            	System.out.println("" + (1 + i) + ((bridgeParameter.isMandatory()) ? ". * " : ".   ") + bridgeParameter.getBridgeParameterIdentifier() + " [" + bridgeParameter.getType().toString() + "]" + comment);
            }
            System.out.println("---------------------------------------------------");
            System.out.println();
            
            // if we want to browse a specific repository list, fill-in the specific connection parameters here
            HashMap<String, String> browseParameters = new HashMap<String, String>();

            // fill-in the repository 'Host', 'Port', 'User' and 'Password' parameters in the following structure
            browseParameters.put("Host", "db-host.example");
            browseParameters.put("Port", "1433");
            browseParameters.put("User", "SAMPLE_USER");
            browseParameters.put("Password", "PASSWORD_PLACEHOLDER");

            // The returned Database list is printed but not kept, because the next step sets
            // Database to a fixed value. At this point the map holds only the connection settings.
            browseParameter(driver, bridgeId, DirectionType.IMPORT, browseParameters, "Database");

            // Database is put into the shared map before the Schema browse, so that request
            // carries a database value along with the connection settings.
            browseParameters.put("Database", "SAMPLE_USER");
            List<String> schemas = browseParameter(driver, bridgeId, DirectionType.IMPORT, browseParameters, "Schema");
            // construct the list as a semicolon delimited list of values
            String schemaValues = "";
        	// Joins the browsed values with ";" and no separator at either end. For example,
        	// ["dbo", "sales"] gives "dbo;sales", and an empty list leaves Schema as "".
        	for (String m : schemas) {
        		if (schemaValues.length() > 0) {
        			schemaValues += ";";
        		}
        		schemaValues += m;
        	}
            
        	browseParameters.put("Schema", schemaValues);

            String exportBridgeID = "MetaIntegrationXml";
            
            // set the output file
            HashMap<String, String> exportProperties = new HashMap<String, String>();
            exportProperties.put("File", "SampleOutput.xml");

            System.out.println("---------------------------------------------------");
            System.out.println("Execute MIMB import-export operation");
            System.out.println("---------------------------------------------------");
            // The import uses the same map the browse calls filled: the connection settings,
            // Database and the joined Schema list. The export writes SampleOutput.xml through the
            // MetaIntegrationXml bridge.
            boolean success = driver.executeImportExport(bridgeId, null, browseParameters, exportBridgeID, null, exportProperties, ValidationLevelType.BASIC, new SampleLog(), MessageLiteral.DEBUG);
            System.out.println("---------------------------------------------------");
            
            if (success) {
            	System.out.println("Execution was successful.");
            } else {
            	System.out.println("Execution failed.");
            }
            
        } catch (MimbErrorResponse e) {
            // A MimbErrorResponse carries an error code and an optional log whose messages are
            // printed one per line as code and text. Any other exception only prints its stack
            // trace.
            System.err.println("MIMB execution failed: " + e.getErrorCode());
            LogType logType = e.getLog();
            if (logType != null) {
                for (int x = 0; x < logType.getMessage().length; x++) {
                    MessageType M = logType.getMessage()[x];
                    System.err.println(M.getCode() + " " + M.get_value());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not anything above threw.
            if (driver != null) {
                // driver stays null if argv[0] is missing or a driver constructor throws, so
                // deinit is called only on a driver that was built. A failure in deinit is printed
                // rather than thrown out of main.
                try {
                    driver.deinit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
	}
	
	/**
	 * Browses one bridge parameter and returns the non-empty native ids of the content entries in
	 * the result, in the order they were visited. browseParameters must already hold every value
	 * the request depends on, and the caller's map is passed through unchanged.
	 */
	private static List<String> browseParameter(MimbDriver driver, String bridgeId, DirectionType bridgeType, Map<String, String> browseParameters, String browseParameter) throws IOException, SAXException, MIRException {
        File tempFile = File.createTempFile("browse", ".xml");
        try {

        boolean success = driver.browse(bridgeId, bridgeType, null, browseParameters, browseParameter, true, tempFile.getAbsolutePath(), new SampleLog(), MessageLiteral.DEBUG);
        
        // System.exit does not run finally blocks, so the temporary file is deleted explicitly
        // before exiting.
        if (!success) {
        	System.out.println("Browsing request failed!");
        	tempFile.delete();
        	System.exit(-1);
        }
        
        // The browse result is read back from the same temporary file, so it must be loaded before
        // the finally block deletes it.
        MIRMixManager mgr = new MIRMixManager(null, tempFile);
        MIRDirectoryStructureModel browseModel = mgr.loadDirectoryStructure();
        
        ArrayList<String> models = new ArrayList<String>();
        
		// Top-level content entries are collected directly without being printed, while top-level
		// folders are printed and walked by scanFolder. Content with a null or empty native id is
		// skipped.
		Iterator iterator = browseModel.getFolderContentIterator();
		while (iterator.hasNext()) {
            MIRFolderContent mirFolderContent = (MIRFolderContent) iterator.next();
            // 157: folder, 159: content
            if (mirFolderContent.isInstanceOf((short) 157)) {
                scanFolder((MIRFolder) mirFolderContent, models);
            } else if (mirFolderContent.isInstanceOf((short) 159)) {
            	MIRContent mirModel = (MIRContent) mirFolderContent;
            	if (mirModel.getNativeId() != null && mirModel.getNativeId().length() > 0) {
            		models.add(mirModel.getNativeId());
            	}
            }
        }
        
        System.out.println("---------------------------------------------------");
        System.out.println("Available '" + browseParameter + "' parameter values");
        System.out.println("---------------------------------------------------");
        for (String m : models) {
        	System.out.println(m);
        }
        System.out.println("---------------------------------------------------");

        // The temporary file is removed in the finally block below, or before the exit above.
        
        return models;
        } finally {
        	tempFile.delete();
        }
	}
	
	/**
	 * Scan and display the specified MIR folder.
	 * 
	 * @param folder source folder
	 * @param models collected model identifiers
	 */
    private static void scanFolder(MIRFolder folder, ArrayList<String> models) {
    	// The loop counts this folder and each of its parents through getFolder(), adding four
    	// spaces for each. A top-level folder gets 4 spaces and a folder one level below it gets
    	// 8.
    	String indent = "";
    	
    	// calculate folder indent amount
    	for (MIRFolder currentFolder = folder; currentFolder != null; currentFolder = currentFolder.getFolder()) {
    		indent += "    ";
    	}
    	System.out.println(indent + folder.getName() + " (" + folder.getNativeType() + ")");
    	
    	// Entries inside the folder are indented one step below the folder's own header line and
    	// marked with "-   ".
    	String contentIndent = indent + "-   ";
    	
    	// display folder content
        Iterator iterator = folder.getFolderContentIterator();
        while (iterator.hasNext()) {
            MIRFolderContent mirFolderContent = (MIRFolderContent)iterator.next();
            System.out.println(contentIndent + mirFolderContent.getName() + " (" + mirFolderContent.getNativeType() + ")");
            // Subfolders are printed on this listing as entries too, but only content entries with
            // a non-empty native id are collected.
            if (mirFolderContent.isInstanceOf((short) 159)) {
            	if (mirFolderContent.getNativeId() != null && mirFolderContent.getNativeId().length() > 0) {
            		models.add(mirFolderContent.getNativeId());
            	}
            }
        }

        // display referenced content
        iterator = folder.getReferencedFolderContentIterator();
        // Referenced content is printed with a "*" marker only and is never added to models.
        while (iterator.hasNext()) {
            MIRFolderContent mirFolderContent = (MIRFolderContent)iterator.next();
            System.out.println(contentIndent + "* " + mirFolderContent.getName() + " (" + mirFolderContent.getNativeType() + ")");
        }
        
        // scan sub-folders
        iterator = folder.getFolderContentIterator();
        // A second pass over the same iterator recurses into subfolders. A folder's whole listing
        // is therefore printed before any of its subfolders' headers, and ids are collected in
        // that order.
        while (iterator.hasNext()) {
            MIRFolderContent mirFolderContent = (MIRFolderContent)iterator.next();
            if (mirFolderContent.isInstanceOf((short) 157)) {
                scanFolder((MIRFolder)mirFolderContent, models);
            }
        }
    }
	
}
