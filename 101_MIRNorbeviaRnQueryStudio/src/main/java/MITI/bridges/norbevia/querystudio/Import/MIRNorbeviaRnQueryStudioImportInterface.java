/*
 * Takes run, test and configureClassPath from the Report Studio interface, which call getClassName
 * and getJarName, so overriding those two points them at the Query Studio bridge and jar.
 */
package MITI.bridges.norbevia.querystudio.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.bridges.norbevia.reportstudio.Import.MIRNorbeviaRnReportStudioImportInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRNorbeviaRnQueryStudio.MBI_CQS;

/**
 * The Query Studio import: runs as the Report Studio import does, with its own options, bridge
 * class and jar.
 */
public class MIRNorbeviaRnQueryStudioImportInterface extends MIRNorbeviaRnReportStudioImportInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The same three options as the parent, but under the MBI_CQS keys, which the Query Studio
		// bridge reads its file and model name from.
		parameters.addParameter(MBI_CQS.BP_FILE, true, new String[] { "xml" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_CQS.BP_MODEL_NAME, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(BLIB.BP_CONNECTIONS_LIST, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	protected String getClassName() {
		return "MITI.bridges.norbevia.querystudio.Import.MIRNorbeviaRnQueryStudioImport";
	}

	@Override
	protected String getJarName() {
		return "NorbeviaRnQueryStudio.jar";
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// Built from the Query Studio list entry and message prefix; this class is passed rather
		// than the parent.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT, MBI_CQS.prefix(), this.getClass());
	}
}
