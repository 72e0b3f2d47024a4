/*
 * Describes the type of a field by its collection, name, display name, size and scale.
 * determineFieldType sorts a raw BSON value into a FieldType. calculateSizeScale then fills size
 * and scale from that result, so callers classify the value first and pass both the value and its
 * type in.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.bson.types.Symbol;

public class Type extends DbObject {

	public enum FieldType{
		OBJECT_ID,
		DOUBLE,
		LONG,
		DATE,
		STRING,
		BOOLEAN,
		SYMBOL,
		EMBEDDED_DOCUMENT,
		REFERENCED_DOCUMENT,	
		ARRAY,
		NULL// --- for case when field type if NULL
	};
	
	private String collectionName = null;
	private String  name =  null;

	private String displayName =  null;
	private int size = 0;
	private int scale = 0;
	
	private boolean userDefinedType = false;
	
	public Type (String collectionName, String name, String displayName) {
		this.collectionName = getNameString(collectionName);
		this.name = getNameString(name);
		this.displayName = getNameString(displayName);
		this.userDefinedType = false;
	}

	public boolean isUserDefinedType() {
		return userDefinedType;
	}
	
	public void setUserDefinedType(boolean isUserDefinedType ) {
		this.userDefinedType = isUserDefinedType;
	}
	
	public String getCollectionName() {
		return collectionName;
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

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Checks run in a fixed order and the first match wins. An ObjectId counts as OBJECT_ID only
	 * for a field named _id in any letter case; otherwise it is treated as a reference. Integer
	 * and Long both map to LONG. A value of any unlisted class, such as a Float, yields null.
	 */
	public static FieldType determineFieldType(Object object, String name)
	{
		FieldType fieldType = null;
		
        if (object instanceof Document) {
        	fieldType = FieldType.EMBEDDED_DOCUMENT;
        } else if (object instanceof Symbol){
        	fieldType = FieldType.SYMBOL;
        } else if (object instanceof ArrayList) {
        	fieldType = FieldType.ARRAY;
        } else if (object instanceof ObjectId) { 
        	if (name.equalsIgnoreCase("_id")) {
        		fieldType = FieldType.OBJECT_ID;
        	} else {
        		fieldType = FieldType.REFERENCED_DOCUMENT;
        	}
        } else if (object instanceof Boolean){
        	fieldType = FieldType.BOOLEAN;
        } else if (object instanceof String) {
        	fieldType = FieldType.STRING;
        } else if (object instanceof java.lang.Long){
        	fieldType = FieldType.LONG;
        } else if (object instanceof java.lang.Integer){
        	fieldType = FieldType.LONG;
        } else if (object instanceof Double){
        	fieldType = FieldType.DOUBLE;
        } else if (object instanceof Date) {
        	fieldType = FieldType.DATE;
        } else if (object == null) {
        	fieldType = FieldType.NULL;
        }
		
		return fieldType;
	}
	
	/**
	 * Sets a fixed size for each scalar kind, for example 8 for DATE and LONG, and 10 with scale 5
	 * for DOUBLE. STRING uses the value's length, so "abc" gives 3, and for that case the object
	 * must be a String. Arrays, documents, references and NULL leave the current size and scale
	 * unchanged. A null fieldType makes the switch throw NullPointerException.
	 */
	public void calculateSizeScale(Object object, FieldType fieldType)
	{
		switch(fieldType) {
		case BOOLEAN:
			size = 1;
			scale = 0;
			break;
		case DATE:
			size = 8;
			scale = 0;
			break;
		case DOUBLE:
			size = 10;
			scale = 5;
			break;
		case LONG:
			size = 8;
			scale = 0;
			break;
		case OBJECT_ID:
			size = 16;
			scale = 0;
			break;
		case STRING:
			size = ((String)object).length();
			scale = 0;
			break;
		case SYMBOL:
			size = 1;
			scale = 0;
			break;
			
		case ARRAY:
		case EMBEDDED_DOCUMENT:
		case REFERENCED_DOCUMENT:
		case NULL:
		default:
			break;
		}
	}
}
