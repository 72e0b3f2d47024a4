package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

/**
 * Wrapper class for working with ColumnType instances
 */
public class ColumnTypeWrapper {

	private ColumnType _column;

	public ColumnType getColumnType(){
		return _column;
	}

	public ColumnTypeWrapper(ColumnType column){
		_column = column;
	}

	/**
	 * New column with key false; datagroup becomes the type and datasetId the source type.
	 */
	public ColumnTypeWrapper(String name, String datagroup, String datasetId){
		_column = TalendFileFactory.eINSTANCE.createColumnType();
		_column.setName(name);
		_column.setType(datagroup);
		_column.setKey(false);
		_column.setSourceType(datasetId);
	}

	/**
	 * Sets Comment property for _column
	 * @param comment(String)
	 */
	public void setComment(String comment) {
		// A null or empty comment is ignored, so any earlier comment is kept.
		if(comment!= null && !comment.isEmpty() )
			_column.setComment(comment);
	}

	/**
	 * Gets Comment property from _column
	 * @return comment
	 */
	public String getComment() {
		// Never returns null; a missing comment reads as "".
		String rc = _column.getComment() != null ? _column.getComment() : "";
		return rc;
	}


	/**
	 * Sets the property whether the field can contain a null value
	 * @param nullable
	 */
	public void setNullable(Boolean nullable) {
		_column.setNullable(nullable);
	}


	public void setLength(int length) {
		// Zero or negative lengths are ignored, leaving the current length.
		if(length > 0)
			_column.setLength(length);
	}

	public String getOriginalDbColumnName() {
		return _column.getOriginalDbColumnName();
	}

	public String getName() {
		return _column.getName();
	}

	/**
	 * Associate to _column the info that it is (or not) the primary key
	 * @param key
	 */
	public void setKey(Boolean key) {
		_column.setKey(key);
	}

	public void setName(String name) {
		_column.setName(name);
	}

	public String getType() {
		return _column.getType();
	}

	public void setType(String type) {
		_column.setType(type);
	}

	public void setSourceType(String sourceType) {
		_column.setSourceType(sourceType);
	}

	public int getLength() {
		return _column.getLength();
	}

	public int getPrecision() {
		return _column.getPrecision();
	}

	public String getPattern() {
		return _column.getPattern();
	}

	public void setPrecision(int precision) {
		_column.setPrecision(precision);
	}

	public void setPattern(String pattern) {
		_column.setPattern(pattern);
	}
}
