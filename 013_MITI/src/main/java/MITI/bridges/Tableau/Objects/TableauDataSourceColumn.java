package MITI.bridges.Tableau.Objects;

import MITI.MIRException;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Ordered and compared by name only.
 */
public class TableauDataSourceColumn implements Comparable<TableauDataSourceColumn>{

	public enum ColumnType{
		Calculation( "Calculation"),
		Column( ""),
		Set( "Set"),
		Bin( "Bin"),
		Group( "Group"),
		Parameter( "Parameter");

		private String _name;

		ColumnType( String name){
			_name = name;
		}

		public String getName() { return _name; } 
	}

	public enum ColumnRole {
		UNDEFINED("undefined", ""),
		Measure("measure", "Measure"),
		Dimension("dimension", "Dimension");

		private final String _tableauId;
		private final String _mirId;

		private static Map<String, ColumnRole> _idToValue;

		ColumnRole(String tableauId, String mirId) {
			_tableauId = tableauId;
			_mirId = mirId;
		}

		@Override
		public String toString() {
			return _tableauId;
		}

		public String getMirId() {
			return _mirId;
		}

		/**
		 * Looks up by the Tableau id returned by toString, not the enum name or MIR id; null or
		 * unknown ids give UNDEFINED. For example, "measure" gives Measure, but "Measure" gives
		 * UNDEFINED.
		 */
		public static ColumnRole getValue(String id) {
			if (_idToValue == null)
				initValues();

			ColumnRole role = _idToValue.get(id);
			if (role == null )
				role=UNDEFINED;

			return role;
		}

		private static void initValues() {
			_idToValue = new HashMap<>();
			for (ColumnRole role : ColumnRole.class.getEnumConstants()) {
				_idToValue.put(role.toString(), role);
			}
		}
	}

	public static final String ORDINAL = "ordinal";
	public static final String NOMINAL = "nominal";
	public static final String QUANTITATIVE = "quantitative";

	private String _name;
	private ColumnType _columnType;

	private String _physicalName; // 'original' from the xml file....
	private String _caption;
	private String _datatype;
	private String _defaultFormat;
	private String _role;
	private String _type;

	private String _description;
	private boolean _hidden;

	private boolean _isInWorkSheet;
	private short _position;

	private String _calculationClass;
	private String _calculationFormula;
	private boolean _isCalculationFlag;
	private boolean _hasTable;
	/**
	 * Sorted by local alias key.
	 */
	private final Map<String, String> aliases = new TreeMap<String,String>();

	public TableauDataSourceColumn(String name, ColumnType type){
		// Stored without square brackets so it matches the data source index keys.
		_name = TableauUtil.removeSquareBrackets( name);
		_columnType = type;
	}

	public TableauDataSourceColumn(String name){
		_name = TableauUtil.removeSquareBrackets( name);
		_columnType = ColumnType.Column;
	}

	public ColumnType getColumnType(){ return _columnType; }
	public void setColumnType(ColumnType type){ _columnType = type; }

	public String getName(){ return _name; }
	public void setName(String name) { _name = name; }

	public void setCaption(String caption){ _caption = caption; }
	public String getCaption(){ return _caption; }

	public void setDefaultFormat(String defaultFormat){ _defaultFormat = defaultFormat; }
	public String getDefaultFormat(){ return _defaultFormat; }

	public String getRole(){ return _role; }
	public void setRole(String role){ _role = role; }

	public String getType(){ return _type; }
	public void setType(String _role){ _type = _role; }

	public String getDescription(){ return _description; }
	public void setDescription(String _description){ this._description = _description; }

	public String getDatatype(){ return _datatype; }
	public void setDatatype(String datatype){
		// Null leaves the previous type in place; other values are stored lowercase, so "String"
		// becomes "string".
		if ( datatype != null)
			this._datatype = datatype.toLowerCase();
	}

	public void setPhysicalName(String physicalName) { _physicalName = physicalName; }

	public String getPhysicalName() {
		return _physicalName;
	}

	public boolean isPhysical() {
		return _physicalName != null && _physicalName.length() > 0;
	}

	public void addAlias(String local, String remote) {
		aliases.put(local, remote);
	}

	public Map<String, String> getAliases() { return Collections.unmodifiableMap(aliases); }

	public void setHidden( boolean d ) { _hidden = d; }
	public boolean isHidden() { return _hidden; }

	public void setIsInWorksheet(boolean s){ _isInWorkSheet = s; }
	public boolean isInWorksheet(){ return _isInWorkSheet; }

	public void setPosition(short position){ _position = position; }
	public short getPosition(){ return _position; }

	/**
	 * Adds a string to current formula. If no formula is set the given string is assigned to her.
	 *
	 * @param calculation
	 */
	public void appendCalculationFormula(String calculation) {
		// A null or empty formula is replaced rather than appended to; either way the column is
		// flagged as a calculation.
		if( _calculationFormula == null || _calculationFormula.length() == 0)
			_calculationFormula = calculation;
		else
			_calculationFormula += calculation;
		_isCalculationFlag = true;
	}

	public void setCalculationFormula(String calculation) {
		// Flags the column as a calculation for any value, null included; nothing in this class
		// clears the flag.
		_calculationFormula = calculation;
		_isCalculationFlag = true;
	}

	public String getCalculationFormula(){
		return _calculationFormula;
	}

	/**
	 * Returns true if the column has full logical details (role).
	 */
	public boolean containsLogicalDetails() {
		// True only for the roles "measure" and "dimension".
		return ColumnRole.getValue( getRole()) != ColumnRole.UNDEFINED;
	}

	/**
	 * Returns true if the column includes a formula.
	 *
	 * @return true if the column formula was changed.
	 */
	public boolean isCalculation(){
		return _isCalculationFlag;
	}

	public void setCalculationClass( String calculationClass){
		_calculationClass = calculationClass;
	}

	public String getCalculationClass(){
		return _calculationClass;
	}

	public boolean hasTable() { return _hasTable; }
	public void setHasTable(boolean _hasTable) {
		this._hasTable = _hasTable;
	}

	@Override
	public int compareTo(TableauDataSourceColumn arg0) { return getName().compareTo(arg0.getName()); }

	/**
	 * Tries to initialize column details based on a given feature
	 *
	 * @param attribute The feature to analize.
	 * @return True if some change was applied to column.
	 */
	public boolean tryInitFromFeature(MIRFeature attribute, MIRDataTypeConverter converter) throws MIRException
	{
		// Only the caption and description changes set the result; datatype, hidden, role and type
		// updates leave it false.
		boolean resp = false;

		// set loaded attribute caption
		if ( !attribute.getName().isEmpty() && !attribute.getName().equals(attribute.getPhysicalName()) &&  ( getCaption() == null || getCaption().length() == 0) ) {
			setCaption(attribute.getName());
			resp = true;
		}

		// set column description, if needed
		if( attribute.getDescription().length() > 0 && ( getDescription() == null || getDescription().length() == 0) ) {
			setDescription(attribute.getDescription());
			resp = true;
		}

		// set data type, if needed (preserve old data type).
		if ( getDatatype() == null || getDatatype().isEmpty()) {
			// its Datatype will define the column's role
			ExportDataTypeInfo dataTypeInFindAttribute = converter.getExportType(attribute.getType());
			if ( dataTypeInFindAttribute != null )
				setDatatype(dataTypeInFindAttribute.getStoreDatatype());
			else
				setDatatype("String");
		}

		// hide key attributes
		if (attribute.getElementType() == 14 && ((MIRAttribute)attribute).getKeyCount() > 0) {
			setHidden( true);
		}

		// try to define column's role (only for undefined attributes)
		ColumnRole role = ColumnRole.getValue(getRole());
		if (getRole() == null || getRole().isEmpty())
		{
			MIRClassifier classifier = attribute.getClassifier();
			// measure role only for non-string attributes of measure classes
			if( classifier instanceof MIRClass && ((MIRClass)classifier).getDimensionalRole() == 1 &&
					! getDatatype().toLowerCase().equals("string") ) {
				role = ColumnRole.Measure;
			}
			else {
				role = ColumnRole.Dimension;
			}
			setRole( role.toString());
		}

		// set type, if needed: quantitative for measures, and ordinal for everything else
		if (getType() == null || getType().isEmpty())
		{
			// Here role holds the column's existing role or what this call decided. A column whose
			// role is undefined and has no type gets ordinal.
			if ( role == ColumnRole.Measure )
			{
				setType( QUANTITATIVE );
			}
			else
			{
				setType( ORDINAL );
			}
		}

		return resp;
	}
}
