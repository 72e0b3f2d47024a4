package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.component.ReusableMappingComponent;

/**
 * REUSABLEMAPPING component: a sub-query of the mapping's query whose output is the component's
 * table, named after the component, its technical name the global id of the reusable mapping it
 * calls (by which the mapping's content embeds the reusable mapping's).
 */
public class ReusableMappingProcessor extends AbstractProjectorProcessor<ReusableMappingComponent, MIRQueryTable> {
	/** The native type of the sub-query of a call of a reusable mapping. */
	public static final String REUSABLEMAPPING = "ReusableMapping";

	@Override
	protected void addTable(MIRDiModel model, MIRQueryTable table, ReusableMappingComponent component) {
		MIRSqlQuery call = new MIRSqlQuery();
		call.setName(component.getName());
		call.setNativeType(REUSABLEMAPPING);
		ReusableMapping mapping = component.getMapping();
		call.setTechnicalName(mapping != null ? mapping.getGlobalId() : "");
		call.addOutputTransformationDataSet(table);
		model.getSqlQuery().addSubSqlQuery(call);
	}
}
