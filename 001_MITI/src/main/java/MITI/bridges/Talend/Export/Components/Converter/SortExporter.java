package MITI.bridges.Talend.Export.Components.Converter;

import MITI.sdk.MIRFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;

import java.util.Map;
import java.util.TreeMap;

/**
 * Exports a sorting transformation as a tSortRow: the schema of its output, and a criterion per
 * output column with a sort item, in the order of the items' positions (numbers sorted as
 * numbers, dates as dates, the rest alphabetically).
 */
public class SortExporter extends AbstractComponentExporter {

	public SortExporter() {
		super("tSortRow");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();
		if (output == null)
			return;
		createMetadataFromDataSet(output);

		Map<Integer, MIRTransformationDataAttribute> keys = new TreeMap<Integer, MIRTransformationDataAttribute>();
		for (MIRFeature feature : output.getFeatures())
			if (feature instanceof MIRTransformationDataAttribute && ((MIRTransformationDataAttribute) feature).getTransformationSortItem() != null)
				keys.put(((MIRTransformationDataAttribute) feature).getTransformationSortItem().getPosition(), (MIRTransformationDataAttribute) feature);

		for (MIRTransformationDataAttribute key : keys.values()) {
			MIRTransformationSortItem item = key.getTransformationSortItem();
			String type = mapDataTypeToTalend(key, getTypeConverter());
			String sort = type.equals("id_Date") ? "date"
					: type.matches("id_(Integer|Long|Short|Byte|Double|Float|BigDecimal)") ? "num" : "alpha";
			nodeType.setParameterTable("CRITERIA", "COLNAME", key.getName());
			nodeType.setParameterTable("CRITERIA", "SORT", sort);
			nodeType.setParameterTable("CRITERIA", "ORDER", item.getAscending() ? "asc" : "desc");
		}
	}
}
