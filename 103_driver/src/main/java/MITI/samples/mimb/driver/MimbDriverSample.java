/*
 * Drives one bridge import-export through either a local or a remote driver. run is shared by the
 * other samples and does the whole sequence: it loads the bridge specs into a map keyed by bridge
 * id, lists every import bridge with details from that map, lists the chosen bridge's parameters,
 * validates the configured parameters, and then imports and exports to SampleOutput.xml. run
 * deinitializes the driver in its finally block, so each caller hands it a new driver and does not
 * deinit it again.
 */
package MITI.samples.mimb.driver;

import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;

import org.xml.sax.SAXException;

public class MimbDriverSample {

	public static void main(String[] argv) {
		if (argv.length < 1) {
            System.out.print("Use: MimbDriverSample <MIMB_HOME> [<remote_MIMB_server_URL>]");
            System.exit(1);
		}
		String mimbHome = argv[0];
		String mimbUrl = null;
		if (argv.length > 1) {
            mimbUrl = argv[1];
		}
		String mimbOEM = null;
		try {
			MimbDriver driver;
			// A second argument selects the remote driver. mimbHome is still used below to build
			// the input file path.
			if (mimbUrl != null) {
				driver = new RemoteMimbDriver(mimbUrl, mimbOEM);
			} else {
				driver = new LocalMimbDriver(mimbHome, mimbOEM);
			}
			
            // configure the import bridge
            BridgeConfig bridge = new BridgeConfig("CaErwin9Xml");
            bridge.addParameter("File", new File(mimbHome, "../_AddOns/Models/MetadataIntegration/Samples/Import/CaErwin9Xml/eMovies-MITI-Erwin9.xml").getPath());

            MimbDriverSample.run(driver, mimbHome, bridge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Errors that come back as MimbErrorResponse are printed here, and every other declared
	 * exception goes to the caller. The driver is deinitialized on every exit path, so it cannot
	 * be reused after run returns.
	 */
	public static void run(MimbDriver mimb, String mimbHome, BridgeConfig bridge) throws MimbAgentFault, RemoteException, SAXException, IOException {
try {
            System.out.println("---------------------------------------------------");
            System.out.print("Extended bridge specifications... ");
            GetBridgeSpecsResponse getBridgeSpecsResponse = mimb.getBridgeSpecs();
            // Bridges are keyed by their id. If two specs share an id, the one later in the array
            // replaces the earlier one.
            HashMap<String, GetBridgeSpecsResponseModelBridge> bridgeSpecsMap = new HashMap<String, GetBridgeSpecsResponseModelBridge>(); 
            for (int x = 0; x < getBridgeSpecsResponse.getModelBridge().length; x++) {
            	GetBridgeSpecsResponseModelBridge modelBridge = getBridgeSpecsResponse.getModelBridge()[x];
            	bridgeSpecsMap.put(modelBridge.getBridge().getId(), modelBridge);
            }
            System.out.println(" Done.");
            System.out.println("---------------------------------------------------");
            
            System.out.println("---------------------------------------------------");
            System.out.println("Import bridge list");
            System.out.println("---------------------------------------------------");
            GetBridgeListResponse bridgeList = mimb.getBridgeList(DirectionType.IMPORT);
            for (int x = 0; x < bridgeList.getBridge().length; x++) {
            	BridgeType bridgeType = bridgeList.getBridge()[x];
            	System.out.print("" + (x + 1) + ".[" + bridgeType.getBridgeIdentifier() + "] " + bridgeType.getDisplayName().getBridgeDisplayName());
            	// An import bridge with no matching spec is still listed, marked as having no
            	// spec. Its vendor and feature flags are printed only when a spec exists.
            	GetBridgeSpecsResponseModelBridge modelBridge = bridgeSpecsMap.get(bridgeType.getBridgeIdentifier());
            	if (modelBridge != null) {
            		System.out.print("   Vendor: " + modelBridge.getVendor().getName());
            		if (modelBridge.getBridge().isIsRepositoryMultiModel()) {
            			System.out.print(" (multi-model)");
            		}
            		if (modelBridge.getBridge().isIsIncrementallyHarvestable()) {
            			System.out.print(" (incremental harvesting)");
            		}
            		if (modelBridge.getBridge().isIsRepositoryBrowsable()) {
            			System.out.print(" (repository browsable)");
            		}
            	} else {
            		System.out.print(" (no bridge spec available)");
            	}
            	
            	System.out.println();
            }
            System.out.println("---------------------------------------------------");
            System.out.println();
            
            String bridgeID = bridge.getId();
            System.out.println("---------------------------------------------------");
            System.out.println("Import bridge ["  + bridgeID + "] parameters list");
            System.out.println("---------------------------------------------------");
            GetBridgeInformationResponse bridgeInfo = mimb.getBridgeInfo(bridgeID, DirectionType.IMPORT);
            
            for (int i = 0; i < bridgeInfo.getBridgeParameter().length; i++) {
            	GetBridgeInformationResponseBridgeParameter bridgeParameter = bridgeInfo.getBridgeParameter()[i];
            	// Same numbering as in the browse sample: position, then "* " for mandatory
            	// parameters, the identifier and the type in brackets.
            	System.out.println("" + (1 + i) + ((bridgeParameter.isMandatory()) ? ". * " : ".   ") + bridgeParameter.getBridgeParameterIdentifier() + " [" + bridgeParameter.getType().toString() + "]");
            }
            System.out.println("---------------------------------------------------");
            System.out.println();
            
            HashMap<String, String> importProperties = bridge.getParameters();
            // A failed validation is only reported, and the import-export below still runs with
            // the same parameters.
            if (!mimb.test(bridgeID, DirectionType.IMPORT, bridgeInfo, bridge.getParameters(), new SampleLog())) {
            	System.out.println("Bridge parameters validation failed!");
            }

            String exportBridgeID = "MetaIntegrationXml";
            
            // set the output file
            HashMap<String, String> exportProperties = new HashMap<String, String>();
            exportProperties.put("File", "SampleOutput.xml");

            System.out.println("---------------------------------------------------");
            System.out.println("Execute MIMB import-export operation");
            System.out.println("---------------------------------------------------");
            // The import properties come from the same getter that was passed to test, so the
            // import runs with the parameters that were validated.
            boolean success = mimb.executeImportExport(bridgeID, null, importProperties, exportBridgeID, null, exportProperties, ValidationLevelType.BASIC, new SampleLog(), MessageLiteral.DEBUG);
            System.out.println("---------------------------------------------------");
            
            if (success) {
            	System.out.println("Execution was successful.");
            } else {
            	System.out.println("Execution failed.");
            }
            
        } catch (MimbErrorResponse e) {
            // Only the error code and the log messages reach stderr. The log may be null, in which
            // case just the code is printed.
            System.err.println("MIMB execution failed: " + e.getErrorCode());
            LogType logType = e.getLog();
            if (logType != null) {
                for (int x = 0; x < logType.getMessage().length; x++) {
                    MessageType M = logType.getMessage()[x];
                    System.err.println(M.getCode() + " " + M.get_value());
                }
            }
        } finally {
            // Always released, also when an exception is thrown above.
            mimb.deinit();
        }
	}
}
