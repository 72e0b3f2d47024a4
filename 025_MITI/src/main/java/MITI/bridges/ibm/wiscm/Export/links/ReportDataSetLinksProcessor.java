/*
 * Both overloads pass the data set to DataSetLinksProcessor, so a report data set gets the same
 * source links as any other data set.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRReportDataSet;

/**
 * The sources of a report data set, as for any data set (see DataSetLinksProcessor).
 */
public class ReportDataSetLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static ReportDataSetLinksProcessor instance = null;

    public static ReportDataSetLinksProcessor getInstance() {
        if (instance == null) {
            instance = new ReportDataSetLinksProcessor();
        }

        return instance;
    }

    /**
     * This overload is chosen at compile time for a MIRReportDataSet argument, but it makes the
     * same call as the general one.
     */
    public void postProcessLinks(MIRReportDataSet mirDataSet) {
        DataSetLinksProcessor.getInstance().postProcessLinks(mirDataSet);
    }

    public void postProcessLinks(MIRDataSet mirDataSet) {
        DataSetLinksProcessor.getInstance().postProcessLinks(mirDataSet);
    }
}
