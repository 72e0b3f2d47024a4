/*
 * Turns a Talend column data type into a MIR type within a given model, reusing types already
 * created for that model. A static table holds one ModelTypeSpace per model object. Each space
 * caches base types keyed by logical name and derived types keyed by model name plus derived type
 * name. importType always makes sure a base type exists, then asks the data type converter for a
 * derived type, returning the base type when none is defined.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

import java.util.Hashtable;

public class TypeImporter
{
	public static class ModelTypeSpace
	{
		public MIRConcreteType getBaseTypeFromCache(String key)
		{
			return baseMIRTypesCashe.get(key);
		}
		
		public void putBaseTypeToCache(String key, MIRConcreteType mirType)
		{
			baseMIRTypesCashe.put(key, mirType);
		}

		public MIRConcreteType getDerivedTypeFromCache(String key)
		{
			return derivedMIRTypesCashe.get(key);
		}
		
		public void putDerivedTypeToCache(String key, MIRConcreteType mirType)
		{
			derivedMIRTypesCashe.put(key, mirType);
		}
		
		private Hashtable<String,MIRConcreteType> baseMIRTypesCashe = new Hashtable<String,MIRConcreteType>();
		private Hashtable<String,MIRConcreteType> derivedMIRTypesCashe = new Hashtable<String,MIRConcreteType>();
	}

	/**
	 * Keyed by the model object itself, so a model's caches persist across calls for as long as
	 * the class is loaded.
	 */
	private static Hashtable<MIRModel,ModelTypeSpace> modelTypeSpacesList  = new Hashtable<MIRModel,ModelTypeSpace>();
	
	public static MIRType importType(MIRDataTypeConverter dtConverter, MIRModel mirModel, String talendDataType, long nativeSize, long nativePrecision, String nativePattern) 
	{
		ModelTypeSpace mts = modelTypeSpacesList.get(mirModel);
		if (mts == null)
		{
			mts = new ModelTypeSpace();
			modelTypeSpacesList.put(mirModel, mts);
		}
		
		MIRDerivedType mirDerivedType = null;
		String name1 = "";
		String name2 = "";
		
		try 
		{
			name1 = dtConverter.getImportTypeName(talendDataType); 

			// An unmapped Talend type is logged and treated as undefined, so it still yields a
			// base type.
			if((null == name1)||(name1.equals("undefined")))
			{
		          name1 = "undefined";
		          MBI_TALEND.WARN_UNDEFINED_FEATURE_TYPE.log(talendDataType);
			}

			String logicalName = MIRBaseTypeList.getLogicalName(name1); 
			String dataTypeName = MIRBaseTypeList.getDataTypeName(logicalName); 

			String hashkey = logicalName;
			MIRBaseType mirBaseType = (MIRBaseType)(mts.getBaseTypeFromCache(hashkey));
			// The first request for a logical name creates the base type and adds it to the model;
			// later requests reuse it.
			if(null == mirBaseType) 
			{
				mirBaseType = new MIRBaseType();
				mirBaseType.setName(logicalName);
				mirBaseType.setDataType(dataTypeName);
				mts.putBaseTypeToCache(hashkey, mirBaseType); 
				mirModel.addType(mirBaseType);
			}

			mirDerivedType = dtConverter.getImportType(talendDataType.trim(), (int) nativeSize, (int) nativePrecision, talendDataType.trim());
			// If the full type string gives an undefined type and contains a parenthesis, the
			// converter is tried again with the first element that MIRBridgeLib.parseDataType
			// returns.
			if ((mirDerivedType.getName().equalsIgnoreCase("undefined")) && (talendDataType.contains("("))) 
			{
				String[] parsedType = MIRBridgeLib.parseDataType(talendDataType);
				if ((parsedType != null) && (parsedType.length != 0))
				{
					String parsedTypeName = parsedType[0];
					mirDerivedType = dtConverter.getImportType(parsedTypeName.trim(), (int) nativeSize, (int) nativePrecision, parsedTypeName.trim());
				}
			}

			// When the converter yields an undefined derived type, also without the parentheses,
			// the base type is returned instead.
			if (mirDerivedType.getName().equalsIgnoreCase("undefined")) 
				return mirBaseType; 

			// The pattern is set before the cache lookup. When a derived type with the same name
			// is already cached, the new instance and its pattern are dropped in favour of the
			// cached one.
			mirDerivedType.setPattern(nativePattern);
			String derivedTypeName = mirModel.getName() + mirDerivedType.getName();
			MIRDerivedType cachedDerived = (MIRDerivedType)(mts.getDerivedTypeFromCache(derivedTypeName)); 
			if(cachedDerived == null) 
			{
				// On first occurrence the derived type is cached, linked to its base type and
				// added to the model.
				mts.putDerivedTypeToCache(derivedTypeName, mirDerivedType);

				mirDerivedType.addDerivedFromConcreteType(mirBaseType);
				mirModel.addType(mirDerivedType);
			}
			else
			{
				mirDerivedType = cachedDerived;
			}

		} 
		catch (Exception e) 
		{
			// On any exception a warning is logged, and the derived type assigned so far, possibly
			// null, is returned.
			MBI_TALEND.WARN_WRONG_FEATURE_TYPE.log(name2, name1);
		}

		return mirDerivedType;
	}	
}
