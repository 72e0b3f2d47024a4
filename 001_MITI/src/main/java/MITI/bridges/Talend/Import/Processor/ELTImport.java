package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRSqlQuery;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The ELT components of a job (tELTHiveInput, tELTHiveMap, tELTHiveOutput, ...), which the
 * database runs as SQL: each becomes a query step of the model, named by its label, with its
 * table or query setting as the query text. Their trigger connections are mapped with the other
 * activity connections of the job.
 */
public class ELTImport {

	private Map<String, MIRSqlQuery> _queries = new HashMap<String, MIRSqlQuery>();

	/**
	 * Returns the trigger (activity) connections leaving the ELT components.
	 */
	public Set<ConnectionTypeWrapper> ImportHiveELT(ProcessTypeWrapper process, MIRDiModel model, ProjectStructure structure, String context) {
		Set<ConnectionTypeWrapper> activityConnections = new HashSet<ConnectionTypeWrapper>();
		for (NodeTypeWrapper node : process.getNodes()) {
			if (!node.getComponentName().contains("ELT") || !node.isEnabled())
				continue;
			MIRSqlQuery query = new MIRSqlQuery();
			query.setName(node.getLabel());
			query.setNativeId(node.getId());
			query.setNativeType(node.getComponentName());
			String text = node.isParameterExists("QUERY") ? node.getParameterValue("QUERY") : node.getParameterValue("ELT_TABLE_NAME");
			if (text != null)
				query.setDescription(AbstractComponentConverter.replaceVars(text, process.getContext(context) != null ? process.getContext(context) : process.getDefaultContext()));
			model.addTransformationUniqueName(query);
			_queries.put(node.getId(), query);
			activityConnections.addAll(node.getOutputActivityConnections());
		}
		return activityConnections;
	}

	/**
	 * The query step of the ELT component of the given id, or null.
	 */
	public MIRSqlQuery getSqlQuery(String componentId) {
		return _queries.get(componentId);
	}
}
