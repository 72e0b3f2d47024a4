package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Exports a join as a tMap: the left data set is the main input, the right one a lookup joined on
 * the JOIN CONDITION of the output (an inner join for join type 0, else an outer one).
 */
public class JoinAsMapExporter extends Generic2tMapExporter {

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRJoinTransformation join = (MIRJoinTransformation) transformation;
		MIRTransformationDataSet left = join.getLeftTransformationDataSet();
		MIRTransformationDataSet right = join.getRightTransformationDataSet();
		if (left != null) {
			addInputTable(left);
			setMainInputTable(left);
		}
		if (right != null) {
			InputTableWrapper lookup = addInputTable(right);
			lookup.getInputTable().setInnerJoin(join.getType() == 0);
			if (setLookupKeys(lookup, left == null ? null : left.getName(), getCondition(join.getOutputTransformationDataSet(), "JOIN CONDITION")) == 0)
				logWarn("Check the join condition of the lookup " + right.getName());
		}
		for (MIRTransformationDataSet output : join.getOutputTransformationDataSets())
			addOutput(output);
	}
}
