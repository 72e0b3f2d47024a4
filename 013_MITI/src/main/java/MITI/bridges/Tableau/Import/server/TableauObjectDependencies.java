/*
 * Records which workbooks use which datasources, in both directions, and keeps that map in a cache
 * file between runs. Each key identifies an object by type, id and update time. addDependency
 * links a workbook and a datasource both ways, get finds the partners of an object whose update
 * time is unchanged, and clear drops an object together with its back references. save writes one
 * line per map key, and restore replaces the map with the lines read back, so links added before
 * restore are lost.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauServerObject;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.util.EscapedStringTokenizer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to handle resources dependencies for Tableau objects as workbooks and datasources.
 *
 */
class TableauObjectDependencies {
	
	/**
	 * Class exactly identifies resource being checked, it contains resource ID as well as 
	 * {@link #lastUpdateAt} - time when resource was updated at last time (it is used to identify 
	 * if correlated entities for particular resource were imported into repository). 
	 *
	 */
	static class TableauObjectDependency {
		
		/**
		 * Type codes written as the first token of each serialized dependency.
		 */
		private static final String DATASOURCE = "ds";
		private static final String WORKBOOK = "wbk";
		
		String id;
		String lastUpdateAt;
		String type;
		
		/**
		 * Returns null for a null object; every object that is not a browse datasource is typed as
		 * a workbook.
		 */
		static TableauObjectDependency create(TableauServerObject object) {
			return object != null ? new TableauObjectDependency(object.getKey(), object.updatedAt, object instanceof TableauBrowseDatasource ? DATASOURCE : WORKBOOK) : null;
		}
		
		TableauObjectDependency(String id, String lastUpdateAt, String type) {
			this.id = id;
			this.lastUpdateAt = lastUpdateAt;
			this.type = type;
		}
		
		@Override
		public int hashCode() {
			// Built from the same three fields that equals compares, so equal dependencies hash
			// alike; a null field contributes the text 'null'.
			return (this.lastUpdateAt + this.type + this.id).hashCode();
		}
		
		@Override
		public boolean equals(Object obj) {
			
			if (!(obj instanceof TableauObjectDependency)) {
				return false;
			}
			
			TableauObjectDependency other = (TableauObjectDependency)obj;
			
			return (
					(this.id == null ? other.id == null : this.id.equals(other.id)) &&
					(this.type == null ? other.type == null : this.type.equals(other.type)) &&
					(this.lastUpdateAt == null ? other.lastUpdateAt == null : this.lastUpdateAt.equals(other.lastUpdateAt))
					);
		}
		
		/**
		 * Example: type 'ds', id 'D1' and time 't2' give 'ds;D1;t2'; only the id passes through
		 * escapeChar, while the type and time are written as they are.
		 */
		public String serialize() {
			return type + ';' + EscapedStringTokenizer.escapeChar(id) + ';' + lastUpdateAt;
		}
	}
	
	MIMBCacheResourceFile file;
	/**
	 * Maps each object to its partners: a workbook to its datasources and a datasource to its
	 * workbooks.
	 */
	private Map<TableauObjectDependency, List<TableauObjectDependency>> dependencies;
	
	TableauObjectDependencies(MIMBCacheResourceFile file) {
		this.file = file;
		this.dependencies = new HashMap<TableauObjectDependency, List<TableauObjectDependency>>();
	}
	
	/**
	 * Does nothing if either object is null. Both directions are added without a duplicate check,
	 * so linking the same pair twice lists each partner twice.
	 */
	void addDependency(TableauBrowseWorkbook workbook, TableauBrowseDatasource datasource) {
		
		TableauObjectDependency workbookDependency = TableauObjectDependency.create(workbook);
		TableauObjectDependency datasourceDependency = TableauObjectDependency.create(datasource);
		
		if (workbookDependency == null || datasourceDependency == null) {
			return;
		}
		
		List<TableauObjectDependency> workbookDependencies = this.dependencies.get(workbookDependency);
		if (workbookDependencies == null) {
			workbookDependencies = new ArrayList<TableauObjectDependency>();
			this.dependencies.put(workbookDependency, workbookDependencies);			
		}
		
		workbookDependencies.add(datasourceDependency);
		
		List<TableauObjectDependency> datasourceDependencies = this.dependencies.get(datasourceDependency);
		if (datasourceDependencies == null) {
			datasourceDependencies = new ArrayList<TableauObjectDependency>();
			this.dependencies.put(datasourceDependency, datasourceDependencies);			
		}
		
		datasourceDependencies.add(workbookDependency);
	}
	
	// Returns the objects depending on the given one whose update time still matches the recorded one
	<T extends TableauServerObject> List<T> get(TableauServerObject object, Map<String, T> allObjects) {
		
		// The key carries the object's current update time, so an object changed since the link
		// was recorded finds no entry and gets null. Null means no entry at all; an empty list
		// means every recorded partner is missing or has changed.
		List<TableauObjectDependency> deps = this.dependencies.get(TableauObjectDependency.create(object));
		
		if (deps == null) {
			return null;
		}
		
		List<T> result = new ArrayList<T>();
		
		for (TableauObjectDependency dep : deps) {
			T obj = allObjects.get(dep.id);
			// A partner is returned only if it is still present and its update time equals the
			// recorded one; for example, recorded 't1' and current 't2' drop it.
			if (obj != null && obj.updatedAt != null) {
				if (obj.updatedAt.equals(dep.lastUpdateAt)) {
					result.add(obj);
				} 							
			}
		}
		
		return result;
	}
		
	void clear(TableauServerObject object) {
		TableauObjectDependency key = TableauObjectDependency.create(object); 
		// Removes the object's own entry, then one occurrence of it from each partner's list; a
		// partner stays as a key even when its list becomes empty.
		List<TableauObjectDependency> removeDpes = this.dependencies.remove(key);
		
		if (removeDpes != null) {
			for (TableauObjectDependency dep : removeDpes) {
				List<TableauObjectDependency> workbooks = this.dependencies.get(dep);
				if (workbooks != null) {
					workbooks.remove(key);
				} 
			}
		}
	}
	
	void save() throws IOException {
		File file = this.file.getFile();
		
		// A missing file is created first; if that fails or throws, the method returns without
		// writing and without marking the file written.
		if (!file.exists()) {
			try{
				if(!this.file.getFile().createNewFile()) {
					MBI_TABLEAU.DBG_CONNECTION_CANNOT_WRITE.log(file.getAbsolutePath());
					return;
				}
			}
			catch(IOException e){
				return;
			}
			
		}
		
		MBI_TABLEAU.DBG_CONNECTION_WRITE_BEGIN.log(file.getAbsolutePath());
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(file));
			for (Map.Entry<TableauObjectDependency, List<TableauObjectDependency>> entry : this.dependencies.entrySet()) {

				StringBuilder sb = new StringBuilder();
				for (TableauObjectDependency dep : entry.getValue()) {
					sb.append(';');
					sb.append(dep.serialize());
				}

				// Line format is the key followed by ';' and each partner, for example
				// 'wbk;W1;t1;ds;D1;t2'.
				String s = entry.getKey().serialize() + sb + "\n";
				MBI_TABLEAU.DBG_CONNECTION_FILE_LINE.log(s);
				out.write(s);
			}
			out.flush();
		} catch (Exception ex) {
			MBI_TABLEAU.ERR_GENERIC_ERROR.log(ex, ex.toString());
			// Any failure is rethrown as an IOException, so setWritten below is reached only after
			// the whole map was written.
			throw ex instanceof IOException ? (IOException) ex : new IOException(ex);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
			}
		}
		this.file.setWritten();
	}
	
	void restore() throws IOException {
        File file = this.file.getFile();
        
        // An unreadable file leaves the current map unchanged.
        if (!file.canRead()) {
            MBI_TABLEAU.DBG_CONNECTION_CANNOT_READ.log(file.getAbsolutePath());
            return;
        }

        MBI_TABLEAU.DBG_CONNECTION_READ_BEGIN.log(file.getAbsolutePath());
        
        // Existing entries are dropped so that the map mirrors the file.
        this.dependencies.clear();
        
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));

            String line;
            while ((line = in.readLine()) != null) {
                MBI_TABLEAU.DBG_CONNECTION_FILE_LINE.log(line);
                String[] tokens = new MITI.util.EscapedStringTokenizer(line).getAllTokens();
                
                // Lines with fewer than three tokens are ignored; the first three tokens give the
                // key as type, id and time.
                if (tokens.length > 2) {
                	TableauObjectDependency workbookDependency = new TableauObjectDependency(tokens[1], tokens[2], tokens[0]);
                	List<TableauObjectDependency> workbookDataSources = new ArrayList<TableauObjectDependency>();
                	this.dependencies.put(workbookDependency, workbookDataSources);
                	
                	// Each further group of three tokens is one partner. Example:
                	// 'wbk;W1;t1;ds;D1;t2' gives key (W1, t1, wbk) with partner (D1, t2, ds). Only
                	// the direction written on the line is restored; the reverse direction comes
                	// from the partner's own line.
                	for (int i = 2; (i + 3) <= tokens.length; i += 3) {
                		workbookDataSources.add(new TableauObjectDependency(tokens[i + 2], tokens[i + 3], tokens[i + 1]));
					}
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

	int size() {
		return this.dependencies.size();
	}
}
