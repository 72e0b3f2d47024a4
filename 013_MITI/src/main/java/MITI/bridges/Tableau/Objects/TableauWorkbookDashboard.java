/*
 * Holds a dashboard's name, id, path and the ids of the worksheets it shows; the ids form an
 * unordered set, so adding one twice has no effect, and callers get only a read-only view of it.
 */
package MITI.bridges.Tableau.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TableauWorkbookDashboard {
    private final String _name;
    private String _id;
    private String _path;
    private final Set<String> _worksheets;
    
    TableauWorkbookDashboard(String name) {
        _name = name;
        _worksheets = new HashSet<String>();
    }
    
    public String getName() {
        return _name;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getId() {
        return _id;
    }
    
    public void setPath(String path) {
        _path = path;
    }

    public String getPath() {
        return _path;
    }
    
    public void addWorksheet(String id) {
        _worksheets.add(id);
    }
    
    public Set<String> getWorksheets() {
        return Collections.unmodifiableSet(_worksheets);
    }

}
