/*
 * Imports a Query Studio specification through the inherited importReport, with its own option
 * keys, messages, profile id and the native type "Query", and warns when the resulting model has
 * no store connection.
 */
package MITI.bridges.norbevia.querystudio.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.norbevia.reportstudio.Import.MIRNorbeviaRnReportStudioImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRNorbeviaRnQueryStudio.MBI_CQS;
import MITI.sdk.MIRStoreModel;

import java.io.File;

/**
 * Imports a Query Studio query specification, the same XML as a Report Studio report (root
 * "report", queries of data items with their expressions), into a query model.
 */
public class MIRNorbeviaRnQueryStudioImport extends MIRNorbeviaRnReportStudioImport {

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		return new File(options.getValue(MBI_CQS.BP_FILE, true)).canRead();
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		MBI_CQS.IMPORTING_MODEL.log();
		MIRStoreModel model = importReport(new File(options.getValue(MBI_CQS.BP_FILE, true)), options.getValue(MBI_CQS.BP_MODEL_NAME, false),
				ProfileIds.NORBEVIA_BI_REPORTING__QUERYSTUDIO, "Query");
		// Store connections are created only for three-part references ([namespace].[query
		// subject].[query item]), so zero means no expression named a package item; this is logged
		// and the model is still returned.
		if (model.getStoreConnectionCount() == 0) {
			MBI_CQS.REPORT_NO_COLUMNS.log(model.getName());
		}
		return model;
	}

	@Override
	protected String getNotReportMessage() {
		return MBI_CQS.NOT_NORBEVIA_XML.getMessage();
	}

	@Override
	protected void logQuery(String query) {
		// The query name is not used here, so every data set logs the same message.
		MBI_CQS.PARSING_REPORT_EXPRESSIONS.log();
	}

	@Override
	protected void logNotFound(String reference) {
		MBI_CQS.OBJECT_NOT_FOUND.log(reference);
	}
}
