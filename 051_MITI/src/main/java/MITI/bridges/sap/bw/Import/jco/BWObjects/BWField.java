package MITI.bridges.sap.bw.Import.jco.BWObjects;

/**
 * A field of a DataSource or an aggregation level: its name, type, length, decimals, position,
 * conversion routine and InfoObject.
 */
public class BWField {

	private String _name = "";
	private String _infoObject = "";
	private String _datatype = "";
	private String _length = "";
	private String _decimalPlaces = "";
	private short _position;
	private String _conversionRoutine = "";

	public void setName(String name) {
		_name = name;
	}

	public void setInfoObject(String infoObject) {
		_infoObject = infoObject;
	}

	public void setDatatype(String datatype) {
		_datatype = datatype;
	}

	public void setLength(String length) {
		_length = length;
	}

	public void setDecimalPlaces(String decimalPlaces) {
		_decimalPlaces = decimalPlaces;
	}

	public void setPosition(short position) {
		_position = position;
	}

	public void setConversionRoutine(String conversionRoutine) {
		_conversionRoutine = conversionRoutine;
	}
}
