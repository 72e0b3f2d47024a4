package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Export.Components.ActivityModelExporter;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Exports a lookup as a tMap fed by a reader of the looked up data: the control data set is the
 * main input, the data data set a lookup (outer join) keyed by the LOOKUP CONDITION, read by an
 * input component of the lookup's connection (see ConnectedConverterFactory.getReaderConverter)
 * that the export adds to the job.
 */
public class LookupExporter extends Generic2tMapExporter {

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRLookupTransformation lookupTransformation = (MIRLookupTransformation) transformation;
		MIRTransformationDataSet control = lookupTransformation.getControlTransformationDataSet();
		MIRTransformationDataSet data = lookupTransformation.getDataTransformationDataSet();
		if (control != null) {
			addInputTable(control);
			setMainInputTable(control);
		}
		if (data != null) {
			InputTableWrapper lookup = addInputTable(data);
			lookup.getInputTable().setInnerJoin(false);
			if (setLookupKeys(lookup, control == null ? null : control.getName(), getCondition(data, "LOOKUP CONDITION")) == 0)
				logWarn("Check the lookup condition of " + transformation.getName());

			AbstractComponentExporter reader = ConnectedConverterFactory.getReaderConverter((MIRConnectedTransformation) transformation);
			((ActivityModelExporter) context).doConvert(reader, transformation);
			MetadataTypeWrapper metadata = reader.getTransformationMetadataMap().get(data);
			if (metadata != null)
				context.getProcess().addConnection(ConnectionTypeWrapper.createTalendConnection("row", "FLOW", data.getName(), 8,
						metadata.getName(), reader.getNodeType().getId(), nodeType.getId()));
		}
		for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets())
			addOutput(output);
	}
}
