/*
 * Links an exported report field to the exported data item of its MIR feature and to a report
 * definition. The definition is found in the given map by the name of the MIR field's report, so
 * the map must be keyed by report name.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.ReportDataItem;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLBI.ReportField;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRReportField;

import java.util.Map;

/**
 * A report field shows the data items made of its features; the field belongs to the report
 * definition of its report (by name, in the map given).
 */
public class ReportFieldLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static ReportFieldLinksProcessor instance = null;

    public static ReportFieldLinksProcessor getInstance() {
        if (instance == null) {
            instance = new ReportFieldLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRReportField mirField, Map<String, ReportDef> reportDefs) {
        MainObject field = util.getMdsObject(mirField);
        if (!(field instanceof ReportField)) {
            return;
        }
        MIRFeature feature = mirField.getFeature();
        // A field without a feature adds no data item.
        MainObject item = feature == null ? null : util.getMdsObject(feature);
        if (item instanceof ReportDataItem) {
            ((ReportField) field).getUses_ReportDataItem().add(item);
        }
        // A definition that is already set is kept, and a field with no report is left without
        // one.
        if (((ReportField) field).getOf_ReportDef() == null && mirField.getReport() != null) {
            ReportDef report = reportDefs.get(mirField.getReport().getName());
            // A report name missing from the map leaves the field without a definition, with no
            // error.
            if (report != null) {
                ((ReportField) field).setOf_ReportDef(report);
            }
        }
    }
}
