package MITI.bridges.Tableau.Objects;

/**
 * data source joined table model representation.
 * </br>
 */
public class TableauDataSourceTable extends TableauDataSourceClassifier {
	
	/**
	 * schema portion of the tables fullname.
	 */
	private String _schema;
	/**
	 * full name of the table.
	 */
	private String _fullName;
	/**
	 * table portion of the full name, if it cannot parse just the full name here.
	 */
	private String _physicalName;
	
	public TableauDataSourceTable(String name) {
		super(name);
	}
	
	/**
	 * Copies the name and the three name fields.
	 */
	public TableauDataSourceTable(TableauDataSourceTable t) {
		super(t.getName());
		
		this._schema = t._schema;
		this._fullName = t._fullName;
		this._physicalName = t._physicalName;
	}
	
	private void setPhysicalName(String physicalName) {
		this._physicalName = physicalName;
	}
	public String getPhysicalName() {
		return this._physicalName;
	}
	
	private void setSchema(String schema){
		this._schema = schema;
	}
	public String getSchema(){
		return this._schema;
	}
	
	/**
	 * The full name is split on dots: with two or more parts the first is the schema and the
	 * second the physical name, and later parts are dropped; a single part becomes the physical
	 * name.
	 */
	public void setFullName(String fullName) {
		this._fullName = fullName;
		
        String[] fullNameTokens = fullName.split("\\.");
        
        if (fullNameTokens.length > 1)
        {
        	setSchema(TableauUtil.removeSquareBrackets(fullNameTokens[0]));
    		setPhysicalName(TableauUtil.removeSquareBrackets(fullNameTokens[1]));
        }
        else
        {
        	setPhysicalName(TableauUtil.removeSquareBrackets(fullName));
        }
	}
	
	public String getFullName(){
		
		return this._fullName;
	}
}
