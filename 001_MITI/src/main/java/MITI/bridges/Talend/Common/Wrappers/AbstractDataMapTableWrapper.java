/*
 * Base for wrappers around a mapper table, exposing its name and editing its entries so that entry
 * names stay unique within the table; createTableEntry builds an entry and stores it through
 * setColumn.
 */
package MITI.bridges.Talend.Common.Wrappers;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.mapper.model.emf.mapper.AbstractDataMapTable;
import org.talend.designer.mapper.model.emf.mapper.MapperFactory;
import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;

public abstract class AbstractDataMapTableWrapper{

	protected AbstractDataMapTable _table;

	public String getName() {
		return _table.getName();
	}

	public void setName(String name) {
		_table.setName(name);
	}

	public AbstractDataMapTableWrapper(AbstractDataMapTable table){
		_table = table;
	}

	/**
	 * Adds the column, replacing any existing column with the same name
	 */
	public void setColumn(MapperTableEntry column){
		// Only the first entry with an equal, case-sensitive name is removed, and the new column
		// is appended, so a replaced column moves to the end of the list.
		MapperTableEntry col = null;
		EList<MapperTableEntry> entries = _table.getMapperTableEntries();
		for (MapperTableEntry mapperTableEntry : entries) {
			if(mapperTableEntry.getName().equals(column.getName())){
				col = mapperTableEntry;
				break;
			}
		}
		if(col != null){
			entries.remove(col);
		}
		entries.add(column);
	}


	/**
	 * Returns the first entry whose name equals name exactly, or null.
	 */
	public MapperTableEntry getColumn(String name){
		for (MapperTableEntry entry : (EList<MapperTableEntry>) _table.getMapperTableEntries()) {
			if(entry.getName().equals(name)){
				return entry;
			}
		}
		return null;
	}

	public MapperTableEntry createTableEntry(String name, String type){
		MapperTableEntry mapperTableEntry = MapperFactory.eINSTANCE.createMapperTableEntry();
		mapperTableEntry.setName(name);
		mapperTableEntry.setType(type);
		setColumn(mapperTableEntry);
		return mapperTableEntry;
	}
}
