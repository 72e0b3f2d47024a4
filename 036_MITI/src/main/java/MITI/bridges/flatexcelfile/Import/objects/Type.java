/*
 * Infers a column's data type, size, scale and nullability from its sample string values.
 * setColumnDataType trims each value and classifies it with getDataType, reusing the dataType
 * field as scratch while it counts values per type. A chain of comparisons then picks the winner,
 * and the 1% threshold in isFluke lets a minority type override it. Finally size and scale are set
 * from the untrimmed values, and name and displayName are overwritten with the chosen type's name.
 */
package MITI.bridges.flatexcelfile.Import.objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Type extends  DbObject{

	public enum DataType {
		UNDEFINED,STRING, INTEGER, FLOAT, DATE, BOOLEAN
	}

	private String name = null;
	private String displayName = null;
	private int size = 0;
	private int scale = 0;
	private boolean nullable = true;
	private DataType dataType;
	
	public Type(String name, String displayName) {
		this.name = getNameString(name);
		this.displayName = getNameString(displayName);
	}
	public Type() {
		super();
	}
	public DataType getDataType() {
		return dataType;
	}

	void setDataType(DataType dataType) {


		this.dataType = dataType;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public String getDisplayName() {
		return displayName;
	}

	enum SortOrder {
		ASC, DESC
	}

	/**
	 * The checks run in a fixed order, so "12" is INTEGER even though it also parses as a double.
	 * A trimmed blank value is UNDEFINED.
	 */
	public DataType getDataType(String value) {
		if (value.isEmpty())
			return DataType.UNDEFINED;
		if (isInteger(value))
			return DataType.INTEGER;
		else if(isDouble(value))
			return DataType.FLOAT;
		else if(isDate(value))
			return DataType.DATE;
		else if(isBoolean(value))
			return DataType.BOOLEAN;
		else
			return DataType.STRING;
	}

	private boolean isBoolean(String value) {
		if ((value.equalsIgnoreCase("true")) ||
			(value.equalsIgnoreCase("false")) ||
			(value.equalsIgnoreCase("yes")) ||
			(value.equalsIgnoreCase("no")))
			return true;

		return false;
	}

	private boolean isInteger(String value) {
		// Matches "+12", "-7" and "3.0", but not "3.00", which falls through to FLOAT.
		return (value.matches("[+-]?\\d+")) || (value.matches("[+-]?\\d+\\.0"));

	}

	/**
	 * Formats are tried in list order, and the first one that parses wins.
	 * DateFormat.parse(String) need not consume the whole text, so a recognized prefix is enough.
	 */
	private static final List<SimpleDateFormat> dateFormats = new LinkedList<>();

	static {

		Collections.addAll(dateFormats,
				new SimpleDateFormat("dd/MM/yyyy"),
				new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"),
				new SimpleDateFormat("dd-MMM-yyyy"),
				new SimpleDateFormat("dd-MM-yyyy"),
				new SimpleDateFormat("MM dd, yyyy"),
				new SimpleDateFormat("E, MMM dd yyyy"),
				new SimpleDateFormat("E, MMM dd yyyy HH:mm:ss"),
				new SimpleDateFormat("MM/dd/yyyy")
		);
	}

	private boolean isDate(String value) {

		for (int i = 0; i < dateFormats.size(); i++) {
			DateFormat df = dateFormats.get(i);
			try {
				df.parse(value);
				return true;
			} catch (ParseException pe) {
				// try the next format
			}

		}
		return false;
	}

	/**
	 * Only values rejected by isInteger reach this check, so "1.5" and "2e3" become FLOAT.
	 * Double.parseDouble also accepts "NaN" and "Infinity".
	 */
	private boolean isDouble(String value) {
		try {
			Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * An empty list returns true.
	 */
	public static boolean areAllFieldsStrings(List<DataType> list) {
		for (DataType aList : list) {
			if (aList != DataType.STRING)
				return false;
		}
		return true;
	}

	/**
	 * These checks use isEmpty without trimming, so a whitespace-only value counts as non-empty
	 * here.
	 */
	boolean areAllColumnValuesEmpty(List<String> values) {
		for (String value : values) {
			if (!value.isEmpty()) return false;
		}
		return true;
	}

	boolean hasAtLeastOneEmptyValue(List<String> values) {
		for (String value : values) {
			if (value.isEmpty()) return true;
		}

		return false;
	}

	private int getMaxLength(List<String> values) {
		int max = 0;
		for (String value : values) {
			if (value.length() > max)
				max = value.length();
		}
		return max;
	}

	/**
	 * Size is the longest raw value. A value's scale counts from the dot, including it, up to the
	 * exponent or the end of the string. For example, "3.14" gives 4 - 1 = 3 and "1.5e3" gives 3 -
	 * 1 = 2.
	 */
	private void setSizeScaleForFloat(List<String> values) {
		int size = 0;
		int scale = 0;
		int sizeTemp = 0;
		int scaleTemp = 0;
		Pattern pattern = Pattern.compile("[eE]");
		for (String value : values) {
			if (value.length() > sizeTemp)
				sizeTemp = value.length();
			int posDot = value.indexOf(".");
			scaleTemp = 0;
			if (posDot >= 0) {
				Matcher m = pattern.matcher(value);
				if (m.find()) {
					int posExp = m.start();
					if (posDot >= 0) {
						if (posExp > 0)
							scaleTemp = posExp - posDot;
					}
				} else {
					scaleTemp = value.length() - posDot;
				}
			}
			if (scaleTemp > scale) {
				scale = scaleTemp;
			}
		}
		size = sizeTemp;
		setSize(size);
		setScale(scale);
	}

	// a count is a fluke when it makes up less than one percent of all values
	private boolean isFluke (int numberFlukes,int all) {
		// For example, 2 of 300 is 0.67%, a fluke, while 3 of 300 is exactly 1%, not one. With all
		// = 0 the ratio is NaN, so the result is false.
		double infelicity = 1.0;
		double ratio = numberFlukes / (double) all;
		infelicity = 100 * ratio;
		if (infelicity < 1.0) {
			return true;

		}
		return false;
	}

	public void setColumnDataType(List<String> columnValues) {
		String value;
		int stringFlukes = 0;
		int integerFlukes = 0;
		int dateFlukes = 0;
		int booleanFlukes = 0;
		int floatFlukes = 0;

		int countEmptValues  =0;
		int countColumnValues = columnValues.size();

		for (int i = 0; i < columnValues.size(); i++) {
			value = columnValues.get(i).trim();
			dataType = getDataType(value);
			switch (dataType) {
			case UNDEFINED:
				countEmptValues ++;
				break;
			case INTEGER:
				integerFlukes++;
				break;
			case FLOAT:
				floatFlukes++;
				break;
			case DATE:
				dateFlukes++;
				break;
			case BOOLEAN:
				booleanFlukes++;

				break;
			case STRING:
				stringFlukes++;
				break;
			default:
				break;
			}




		}
		// Later checks overwrite earlier ones, so ties go to the last passing type. With all four
		// counts at zero, the chain ends at BOOLEAN.
		if ((integerFlukes >= floatFlukes) && (integerFlukes >= dateFlukes) && (integerFlukes >= booleanFlukes)) {
			dataType = DataType.INTEGER;
		}
		if ((floatFlukes >= integerFlukes) && (floatFlukes >= dateFlukes) && (floatFlukes >= booleanFlukes)) {
			dataType = DataType.FLOAT;
		}
		// An INTEGER winner becomes FLOAT once floats reach 1% of all values, empty ones included.
		// For example, 95 integers and 5 floats out of 100 give FLOAT.
		if (dataType == DataType.INTEGER) {
			if (!isFluke(floatFlukes, countColumnValues)) {
				dataType = DataType.FLOAT;
			}
		}
		if ((dateFlukes >= floatFlukes) && (dateFlukes >= integerFlukes) && (dateFlukes >= booleanFlukes)) {
			dataType = DataType.DATE;
		}
		// A numeric winner likewise gives way to DATE, and the next check lets BOOLEAN override
		// any of them.
		if ((dataType == DataType.INTEGER) || (dataType == DataType.FLOAT)) {
			if (!isFluke(dateFlukes, countColumnValues)) {
				dataType = DataType.DATE;
			}
		}
		if ((booleanFlukes >= floatFlukes) && (booleanFlukes >= integerFlukes) && (booleanFlukes >= dateFlukes)) {
			dataType = DataType.BOOLEAN;
		}
		if ((dataType == DataType.INTEGER) || (dataType == DataType.FLOAT) || (dataType == DataType.DATE)) {
			if (!isFluke(booleanFlukes, countColumnValues)) {
				dataType = DataType.BOOLEAN;
			}
		}

		// STRING overrides everything once non-matching values reach 1%.
		if (!isFluke(stringFlukes, countColumnValues)) {
			dataType = DataType.STRING;
		}
		// Also covers an empty list: 0 == 0 gives UNDEFINED, and size and scale are left
		// unchanged.
		if (countEmptValues == countColumnValues) {
			dataType = DataType.UNDEFINED;
		}

		switch (dataType) {
		case INTEGER:
			setSize(getMaxLength(columnValues));
			setScale(0);
			break;
		case FLOAT:
			setSizeScaleForFloat(columnValues);
			break;
		case DATE:
			setSize(getMaxLength(columnValues));
			setScale(0);
			break;
		case BOOLEAN:
			setSize(1);
			setScale(0);
			break;
		case STRING:
			setSize(getMaxLength(columnValues));
			setScale(0);
			break;
		default:
			break;
	}

		// True when any value was blank after trimming.
		nullable = countEmptValues != 0;
		// Replaces whatever name and displayName the constructor set.
		name = dataType.name();
		displayName = dataType.name();
	}
}
