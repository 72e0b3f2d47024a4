/*
 * Stand-in for the configuration objects of the host metadata manager's SDK (com.bobj.mm.sdk),
 * the ORM base of every repository object: the standard columns of a configuration object, and the
 * finding, inserting and updating of its row in its table (com.bobj.mm.core.Table, in memory). A
 * subclass names its table and its primary and alternate key columns, and moves its values to and
 * from a row (setColumns, setProperties); found tells whether a row has its alternate key, differ
 * whether its set values differ from a row's. A null value is a value not set: an update keeps the
 * row's value there.
 */
package com.bobj.mm.sdk;

import com.bobj.mm.core.MMThreadData;
import com.bobj.mm.core.Table;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public abstract class ConfigurationObject extends DBObject
{
	/** Whether setColumns writes every column, or the key and status columns only. */
	protected boolean allColumns = true;
	protected boolean tableDiffer;
	protected boolean dictionaryDiffer;
	protected String dictionaryId;

	private final Table table;
	private final List<String> primaryKey;
	private boolean created;
	private boolean updated;

	private String businessName;
	private String description;
	private String annotation;
	private String isCurrentVersion;
	private String batchStatus;
	private String endDt;
	private String effectiveDt;
	private String configurationId;
	private String createActorId;
	private String updateActorId;
	private String checkpointId;
	private String auditComment;
	private String technicalName;

	protected ConfigurationObject(String tableName, List<String> primaryKey, List<String> alternateKey) throws SDKException
	{
		table = Table.getTable(tableName);
		this.primaryKey = primaryKey;
	}

	protected abstract void setColumns(MMThreadData td) throws SDKException;

	protected abstract void setProperties(MMThreadData td);

	protected abstract boolean found(MMThreadData td);

	protected abstract boolean differ(MMThreadData td);

	protected abstract String getPKColValue(int index);

	protected abstract void clearAllProperties();

	public abstract void setPrimaryKey(String[] key);

	public abstract void setIdentity(String id) throws SDKException;

	/** The identity of the object's parent; an object of a table without a parent column has none. */
	public void setParentId(String parentId)
	{
	}

	@Override
	public Table getTable()
	{
		return table;
	}

	protected boolean checkEqual(String value, String stored)
	{
		return value == null ? stored == null : value.equals(stored);
	}

	protected void handleSQLException(SQLException e) throws SDKException
	{
		throw new SDKException(e.getMessage(), e);
	}

	private Map<String, String> findRow(boolean byPrimaryKey)
	{
		return table.find(row -> {
			if (!byPrimaryKey)
				return found(row);
			for (int i = 0; i < primaryKey.size(); i++)
				if (!checkEqual(getPKColValue(i), table.getColumnData(row, primaryKey.get(i))))
					return false;
			return true;
		});
	}

	/** Reads the row of the object's alternate key into the object. */
	public boolean findByAlternateKey() throws SDKException
	{
		Map<String, String> row = findRow(false);
		if (row != null)
			setProperties(new MMThreadData(row));
		return row != null;
	}

	/**
	 * Takes the identity of the row of the object's alternate key and writes the values set into it
	 * when they differ (true); else inserts a new row (false).
	 */
	public boolean findByAlternateKeyCreateOrUpdate() throws SDKException
	{
		created = false;
		updated = false;
		Map<String, String> row = findRow(false);
		if (row == null)
		{
			insert();
			return false;
		}
		String[] key = new String[primaryKey.size()];
		for (int i = 0; i < key.length; i++)
			key[i] = row.get(primaryKey.get(i));
		setPrimaryKey(key);
		if (differ(new MMThreadData(row)))
			write(row);
		return true;
	}

	/** Adds the object's row, with a new identity when it has none, and gives its identity. */
	public String insert() throws SDKException
	{
		if (getIdentity() == null)
			setIdentity(Table.newId());
		MMThreadData td = new MMThreadData();
		setColumns(td);
		table.addRow(td.getRow());
		created = true;
		return getIdentity();
	}

	/** Writes the values set into the row of the object's identity. */
	public void update() throws SDKException
	{
		Map<String, String> row = findRow(true);
		if (row == null)
			throw new SDKException("No " + table.getName() + " row of identity " + getIdentity());
		write(row);
	}

	private void write(Map<String, String> row) throws SDKException
	{
		MMThreadData td = new MMThreadData();
		setColumns(td);
		table.merge(row, td.getRow());
		updated = true;
	}

	public boolean wasCreated()
	{
		return created;
	}

	public boolean wasUpdated()
	{
		return updated;
	}

	public void clearProperties()
	{
		clearAllProperties();
	}

	public String getBusinessName()
	{
		return businessName;
	}

	public void setBusinessName(String businessName)
	{
		this.businessName = businessName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getAnnotation()
	{
		return annotation;
	}

	public void setAnnotation(String annotation)
	{
		this.annotation = annotation;
	}

	public String getIsCurrentVersion()
	{
		return isCurrentVersion;
	}

	public void setIsCurrentVersion(String isCurrentVersion)
	{
		this.isCurrentVersion = isCurrentVersion;
	}

	public String getBatchStatus()
	{
		return batchStatus;
	}

	public void setBatchStatus(String batchStatus)
	{
		this.batchStatus = batchStatus;
	}

	public String getEndDt()
	{
		return endDt;
	}

	public void setEndDt(String endDt)
	{
		this.endDt = endDt;
	}

	public String getEffectiveDt()
	{
		return effectiveDt;
	}

	public void setEffectiveDt(String effectiveDt)
	{
		this.effectiveDt = effectiveDt;
	}

	@Override
	public String getConfigurationId()
	{
		return configurationId;
	}

	public void setConfigurationId(String configurationId)
	{
		this.configurationId = configurationId;
	}

	public String getCreateActorId()
	{
		return createActorId;
	}

	public void setCreateActorId(String createActorId)
	{
		this.createActorId = createActorId;
	}

	public String getUpdateActorId()
	{
		return updateActorId;
	}

	public void setUpdateActorId(String updateActorId)
	{
		this.updateActorId = updateActorId;
	}

	public String getCheckpointId()
	{
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId)
	{
		this.checkpointId = checkpointId;
	}

	public String getAuditComment()
	{
		return auditComment;
	}

	public void setAuditComment(String auditComment)
	{
		this.auditComment = auditComment;
	}

	public String getTechnicalName()
	{
		return technicalName;
	}

	public void setTechnicalName(String technicalName)
	{
		this.technicalName = technicalName;
	}
}
