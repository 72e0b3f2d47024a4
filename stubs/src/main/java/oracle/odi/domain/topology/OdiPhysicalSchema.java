/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * A physical schema: an OdiPhysicalSchema element in its data server (schemaName, workSchemaName,
 * catalogName, workCatalogName, and the prefixes and masks of the work objects). Its name is the
 * "name" attribute, else the data server's name and the schema name.
 */
public class OdiPhysicalSchema extends AbstractOdiEntity {
	OdiPhysicalSchema(Element element) {
		super(element);
	}

	/** A new physical schema of the data server. */
	public OdiPhysicalSchema(OdiDataServer dataServer) {
		super("OdiPhysicalSchema");
		dataServer.getElement().appendChild(element);
	}

	@Override
	public String getName() {
		String name = attribute("name");
		return name != null ? name : getDataServer().getName() + "." + getSchemaName();
	}

	public OdiDataServer getDataServer() {
		return ancestor("OdiDataServer");
	}

	public OdiTechnology getTechnology() {
		return getDataServer().getTechnology();
	}

	public String getSchemaName() {
		return attribute("schemaName");
	}

	public void setSchemaName(String schemaName) {
		set("schemaName", schemaName);
	}

	public String getWorkSchemaName() {
		return value("workSchemaName", getSchemaName());
	}

	public String getCatalogName() {
		return value("catalogName", "");
	}

	public String getWorkCatalogName() {
		return value("workCatalogName", getCatalogName());
	}

	private String value(String name, String defaultValue) {
		String value = attribute(name);
		return value != null ? value : defaultValue;
	}

	public String getErrorTablePrefix() {
		return value("errorTablePrefix", "E$_");
	}

	public String getIntegrationTablePrefix() {
		return value("integrationTablePrefix", "I$_");
	}

	public String getJournalTablePrefix() {
		return value("journalTablePrefix", "J$");
	}

	public String getJournalTriggerPrefix() {
		return value("journalTriggerPrefix", "T$");
	}

	public String getJournalViewPrefix() {
		return value("journalViewPrefix", "JV$");
	}

	public String getLoadingTablePrefix() {
		return value("loadingTablePrefix", "C$_");
	}

	public String getTemporaryIndexPrefix() {
		return value("temporaryIndexPrefix", "IX$_");
	}

	public String getLocalObjectMask() {
		return value("localObjectMask", "%CATALOG.%SCHEMA.%OBJECT");
	}

	public String getRemoteObjectMask() {
		return value("remoteObjectMask", "%CATALOG.%SCHEMA.%OBJECT");
	}

	public String getLocalSequenceMask() {
		return value("localSequenceMask", "%SCHEMA.%OBJECT.nextval");
	}

	public String getRemoteSequenceMask() {
		return value("remoteSequenceMask", "%SCHEMA.%OBJECT.nextval");
	}

	public String getPartitionMask() {
		return value("partitionMask", "");
	}

	public String getSubPartitionMask() {
		return value("subPartitionMask", "");
	}
}
