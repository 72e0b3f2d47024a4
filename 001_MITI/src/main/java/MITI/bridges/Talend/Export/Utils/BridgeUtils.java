/*
 * Shared helpers for the Talend export: copying features, name lookups that fail fast, and a cache
 * of data type converters. getTypeConverter builds one MIRDataTypeConverter for each store name,
 * version and import rule, and returns that same instance on later calls. getExportJavaDatatype
 * maps a MIR type to its Java store datatype through a JAVA 1.0.0 converter that is obtained
 * lazily.
 */
package MITI.bridges.Talend.Export.Utils;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.Map;

public class BridgeUtils
{
	/**
	 * After clone(), copies the physical name, type and position onto the copy explicitly. The
	 * type is added only when the source has one.
	 */
	public static MIRFeature clone(MIRFeature oldFeature)
	{
		MIRFeature newOne = (MIRFeature) oldFeature.clone();
		newOne.setPhysicalName(oldFeature.getPhysicalName());
		
		if(oldFeature.getType() != null)
		{
			newOne.addType(oldFeature.getType());
		}
		
		newOne.setPosition(oldFeature.getPosition());
		return newOne;
	}

	public static boolean isNullOrEmpty(String text)
	{
		return (text == null || text.trim().length() == 0);
	}

	/**
	 * Converter cache keyed by genKey. Access goes through the synchronized getTypeConverter.
	 */
	private static Map<String,MIRDataTypeConverter> typeConverters = new HashMap<String, MIRDataTypeConverter>();

	/**
	 * For example, ("JAVA", 1, 0, 0, "MIRGENERIC") gives "JAVA|1.0.0|MIRGENERIC".
	 */
	private static String genKey(String string, int major, int minor, int release, String string2){
		return string + "|" + major + "." + minor + "." + release + "|" + string2;
	}

	public static synchronized MIRDataTypeConverter getTypeConverter(String storeName, int storeMajor, int storeMinor, int storeRelease, String import_rule) throws MIRException
	{
		String key = genKey(storeName, storeMajor, storeMinor, storeRelease, import_rule);
		if(typeConverters.containsKey(key)){
			return typeConverters.get(key);
		}else{
			MIRDataStoreVersion storeVersion = new MIRDataStoreVersion(storeName, storeMajor, storeMinor, storeRelease);
			MIRDataTypeConverter converter = new MIRDataTypeConverter(storeVersion, import_rule);
			typeConverters.put(key, converter);
			return converter;
		}
	}

	private static MIRDataTypeConverter javaTypeConverter = null;
	/**
	 * If creating the converter throws, the field stays null and the next call tries again.
	 */
	private static MIRDataTypeConverter getJavaTypeConverter(){
		if(javaTypeConverter != null ){
			return javaTypeConverter;
		}else{
			try {
				javaTypeConverter = BridgeUtils.getTypeConverter("JAVA", 1, 0, 0, "MIRGENERIC");
			} catch (MIRException e) {
				e.printStackTrace();
			}

			return javaTypeConverter;
		}

	}

	public static String getExportJavaDatatype(MIRType type){
		String dataType = "";

		MIRDataTypeConverter converter = getJavaTypeConverter();
		try {
			// On MIRException the stack trace is printed and the empty string is returned.
			dataType = converter.getExportType(type).getStoreDatatype();
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return dataType;
	}

	/**
	 * Only MIRModelObject instances are looked up. Anything else, or a blank name, throws
	 * IllegalStateException.
	 */
	public static String getObjectPhysicalName(MIRObject obj){
		String name = "";

		if(obj instanceof MIRModelObject)
		{
			name = MIRBridgeLib.getPhysicalName(obj);
		}

		if(isNullOrEmpty(name)){
			// stack[0] is this method and stack[1] is its caller, so the message points at the
			// file and line that asked for the name.
			Throwable t = new Throwable();
			StackTraceElement [] stack  =  t.fillInStackTrace().getStackTrace();
			String currentFileName = stack[1].getFileName();
			int currentLineNumber = stack[1].getLineNumber();
			String sourceLocation = currentFileName +":" + currentLineNumber;

			throw new IllegalStateException("The object '" + obj.getPath() + "' hasn't any physical name! Source " +  sourceLocation);
		}
		return name;
	}
	/**
	 * Tests that object doesn't have physical name and logical name
	 * @return true if doesn't have any names
	 */
	public static boolean isNoNamed(MIRObject obj){
		// Objects that are not a MIRModelObject count as unnamed.
		if(obj instanceof MIRModelObject)
		{
			MIRModelObject mo = (MIRModelObject) obj;
			return isNullOrEmpty(mo.getPhysicalName()) && isNullOrEmpty(mo.getName());
		}else{
			return true;
		}
	}

	/**
	 * Pairs a connection with its store model. isValid is true only when both are non-null.
	 */
	public static class StoreConnectionInfo
	{
		public final MIRConnection connection;
		public final MIRStoreModel storeModel;
		public StoreConnectionInfo(MIRConnection connection,
								   MIRStoreModel storeModel)
		{
			this.connection = connection;
			this.storeModel = storeModel;
		}
		public boolean isValid(){
			return connection != null
					&& storeModel != null;
		}
	}

}
