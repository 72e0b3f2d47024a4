/*
 * Stand-in for the stock objects of the host metadata manager's SDK (com.bobj.mm.sdk.dbobject):
 * the repository objects the host itself defines (relational databases, catalogs, schemas, tables,
 * views and columns, flat files, their records and elements, relationship attributes and maps). Each
 * has an identity column, the column of its parent's identity, and an alternate key of the
 * configuration and the columns it names; its other values are kept by column name.
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.core.Column;
import com.bobj.mm.core.MMThreadData;
import com.bobj.mm.sdk.ConfigurationObject;
import com.bobj.mm.sdk.SDKException;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StockObject extends ConfigurationObject
{
	private static final String[] STANDARD = { "configuration_id", "technical_name", "business_name", "description", "annotation" };

	private final String idColumn;
	private final String parentColumn;
	private final String[] alternateKey;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	protected StockObject(String table, String idColumn, String parentColumn, String... alternateKey) throws SDKException
	{
		super(table, Collections.singletonList(idColumn), Arrays.asList(alternateKey));
		this.idColumn = idColumn;
		this.parentColumn = parentColumn;
		this.alternateKey = alternateKey;
	}

	protected void set(String column, String value)
	{
		values.put(column, Column.truncateValue(value));
	}

	protected String get(String column)
	{
		return values.get(column);
	}

	private String column(String column)
	{
		switch (column)
		{
			case "configuration_id": return getConfigurationId();
			case "technical_name": return getTechnicalName();
			case "business_name": return getBusinessName();
			case "description": return getDescription();
			case "annotation": return getAnnotation();
			default: return get(column);
		}
	}

	@Override
	public String getIdentity()
	{
		return get(idColumn);
	}

	@Override
	public void setIdentity(String id)
	{
		set(idColumn, id);
	}

	@Override
	public void setPrimaryKey(String[] key)
	{
		setIdentity(key[0]);
	}

	@Override
	protected String getPKColValue(int index)
	{
		return index == 0 ? getIdentity() : null;
	}

	@Override
	public void setParentId(String parentId)
	{
		set(parentColumn, parentId);
	}

	@Override
	protected void setColumns(MMThreadData td)
	{
		for (String column : STANDARD)
			getTable().setColumnData(td, column, column(column));
		for (Map.Entry<String, String> value : values.entrySet())
			getTable().setColumnData(td, value.getKey(), value.getValue());
	}

	@Override
	protected void setProperties(MMThreadData td)
	{
		Map<String, String> row = td.getRow();
		setConfigurationId(row.get("configuration_id"));
		setTechnicalName(row.get("technical_name"));
		setBusinessName(row.get("business_name"));
		setDescription(row.get("description"));
		setAnnotation(row.get("annotation"));
		for (Map.Entry<String, String> column : row.entrySet())
			if (!Arrays.asList(STANDARD).contains(column.getKey()))
				values.put(column.getKey(), column.getValue());
	}

	@Override
	protected boolean found(MMThreadData td)
	{
		if (!checkEqual(getConfigurationId(), getTable().getColumnData(td, "configuration_id")))
			return false;
		for (String column : alternateKey)
			if (!checkEqual(column(column), getTable().getColumnData(td, column)))
				return false;
		return true;
	}

	@Override
	protected boolean differ(MMThreadData td)
	{
		MMThreadData mine = new MMThreadData();
		setColumns(mine);
		for (Map.Entry<String, String> value : mine.getRow().entrySet())
			if (value.getValue() != null && !checkEqual(value.getValue(), getTable().getColumnData(td, value.getKey())))
				return true;
		return false;
	}

	@Override
	protected void clearAllProperties()
	{
		setConfigurationId(null);
		setTechnicalName(null);
		setBusinessName(null);
		setDescription(null);
		setAnnotation(null);
		values.clear();
	}
}
