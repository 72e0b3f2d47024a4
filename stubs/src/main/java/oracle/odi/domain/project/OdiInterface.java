/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiPartition;
import oracle.odi.domain.project.interfaces.DataSet;
import oracle.odi.domain.project.interfaces.TargetColumn;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.support.RepositoryDocument;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An interface (ODI 11): an OdiInterface element in its folder (name, description,
 * optimizationContext: a context id, stagingArea: the logical schema id of the staging area, else
 * the target's; shortcutBase) with a TargetDataStore child and its DataSet children:
 *
 *   <OdiInterface id="1" name="LOAD_SALES" optimizationContext="1">
 *     <TargetDataStore dataStore="3"/>  (or name= and logicalSchema= and TargetColumn children for a temporary target)
 *     <DataSet name="DEFAULT" order="0" operator="UNION">
 *       <SourceDataStore alias="CUS" dataStore="1"/>  (or interface= for an interface used as source)
 *       <Join alias1="CUS" alias2="ORD" type="INNER" sql="CUS.ID = ORD.CUST_ID"/>
 *       <Filter sql="ORD.AMOUNT &gt; 0"/>
 *       <TargetMapping column="CUST_ID" sql="CUS.ID"/>
 *     </DataSet>
 *   </OdiInterface>
 */
public class OdiInterface extends AbstractOdiEntity {
	public enum ExecutionLocation {
		SOURCE, WORK, TARGET
	}

	public enum DatabaseSchema {
		DATA_SCHEMA, WORK_SCHEMA
	}

	/** The target of an interface: a data store (dataStore: its id) or a temporary target (name, logicalSchema). */
	public static class TargetDataStore extends AbstractRepositoryEntity {
		TargetDataStore(Element element) {
			super(element);
		}

		public OdiInterface getOdiInterface() {
			return ancestor("OdiInterface");
		}

		public OdiDataStore getUnderlyingOdiDataStore() {
			return reference("dataStore", "OdiDataStore");
		}

		public boolean isTemporaryDataStore() {
			return attribute("dataStore") == null;
		}

		public String getName() {
			String name = attribute("name");
			return name != null || isTemporaryDataStore() ? name : getUnderlyingOdiDataStore().getName();
		}

		public OdiLogicalSchema getLogicalSchema() {
			if (attribute("logicalSchema") != null)
				return reference("logicalSchema", "OdiLogicalSchema");
			OdiDataStore dataStore = getUnderlyingOdiDataStore();
			return dataStore != null && dataStore.getModel() != null ? dataStore.getModel().getLogicalSchema() : null;
		}

		public OdiContext getForcedTargetContext() {
			return reference("forcedContext", "OdiContext");
		}

		public DatabaseSchema getDatabaseSchema() {
			String schema = attribute("databaseSchema");
			return schema != null ? DatabaseSchema.valueOf(schema) : null;
		}

		public OdiPartition getPartition() {
			return reference("partition", "OdiPartition");
		}

		/** The target columns: those of the data store, or the TargetColumn children of a temporary target. */
		public List<TargetColumn> getColumns() {
			if (isTemporaryDataStore())
				return children("TargetColumn");
			List<TargetColumn> columns = new ArrayList<TargetColumn>();
			for (OdiColumn column : getUnderlyingOdiDataStore().getColumns())
				columns.add(column(column.getName()));
			return columns;
		}

		public TargetColumn getColumn(String name) throws ColumnNotFoundException {
			if (!isTemporaryDataStore())
				getUnderlyingOdiDataStore().getColumn(name);
			TargetColumn column = column(name);
			if (column == null)
				throw new ColumnNotFoundException("No target column " + name + " in interface " + getOdiInterface().getName());
			return column;
		}

		/** The TargetColumn child of that name, made for a column of the data store that has none. */
		private TargetColumn column(String name) {
			for (TargetColumn column : this.<TargetColumn> children("TargetColumn"))
				if (column.getName().equals(name))
					return column;
			if (isTemporaryDataStore())
				return null;
			Element e = RepositoryDocument.current().create("TargetColumn");
			e.setAttribute("name", name);
			element.appendChild(e);
			return of(e);
		}
	}

	/** The staging area: the logical schema where the interface's work is done. */
	public static class StagingArea {
		private final OdiInterface odiInterface;

		StagingArea(OdiInterface odiInterface) {
			this.odiInterface = odiInterface;
		}

		public OdiLogicalSchema getLogicalSchema() {
			if (odiInterface.attribute("stagingArea") != null)
				return odiInterface.reference("stagingArea", "OdiLogicalSchema");
			TargetDataStore target = odiInterface.getTargetDataStore();
			return target != null ? target.getLogicalSchema() : null;
		}
	}

	OdiInterface(Element element) {
		super(element);
	}

	/** A new interface of the folder, optimized for the context. */
	public OdiInterface(OdiFolder folder, String name, OdiContext optimizationContext) {
		super("OdiInterface");
		set("name", name);
		if (optimizationContext != null)
			set("optimizationContext", optimizationContext.getContextId());
		folder.add(this);
	}

	/** Makes a data store the target of the interface. */
	public TargetDataStore setTargetDataStore(OdiDataStore dataStore) {
		for (TargetDataStore old : this.<TargetDataStore> children("TargetDataStore"))
			element.removeChild(old.getElement());
		Element e = RepositoryDocument.current().create("TargetDataStore");
		e.setAttribute("dataStore", dataStore.getDataStoreId().toString());
		element.insertBefore(e, element.getFirstChild());
		return of(e);
	}

	public Number getInterfaceId() {
		return id();
	}

	public Number getInstanceId() {
		return id();
	}

	public String getDescription() {
		return attribute("description");
	}

	public OdiFolder getFolder() {
		return ancestor("OdiFolder");
	}

	public OdiContext getOptimizationContext() {
		return reference("optimizationContext", "OdiContext");
	}

	public boolean isShortcut() {
		return attribute("shortcutBase") != null;
	}

	public OdiInterface getShortcutBaseObject() {
		return reference("shortcutBase", "OdiInterface");
	}

	public TargetDataStore getTargetDataStore() {
		List<TargetDataStore> targets = children("TargetDataStore");
		return targets.isEmpty() ? null : targets.get(0);
	}

	public StagingArea getStagingArea() {
		return new StagingArea(this);
	}

	public List<DataSet> getDataSets() {
		return children("DataSet");
	}
}
