package MITI.bridges.oracle.odi.common;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRType;

/**
 * Makes the types of the features of a model: one derived type per native type, length and scale,
 * derived from the base type of its MIR data type, each added to the model once.
 */
public class TypeImporter {

	/**
	 * The type of a native type in the model; the base type "undefined" when the technology has no
	 * converter.
	 *
	 * @param nativeDataType the type as the technology names it
	 * @param nativeDisplayName the type as it is shown
	 */
	public static MIRType importType(MIRDataTypeConverter converter, MIRModel model, String nativeDataType, String nativeDisplayName, long length,
			long scale) {
		if (converter == null || nativeDataType == null || nativeDataType.trim().isEmpty()) {
			return MIRTypeLib.getUndefinedBaseType(model);
		}
		String dataType = converter.getImportTypeName(nativeDataType);
		if (MIRDataTypeConverter.isUndefined(dataType)) {
			MBI_ODI.WARN_UNDEFINED_FEATURE_TYPE.log(nativeDataType, model.getName(), converter.getTargetDataStore().getDataStoreType());
		}
		String logicalName = MIRBaseTypeList.getLogicalName(dataType);
		MIRBaseType baseType = MIRTypeLib.getBaseType(model, logicalName);
		baseType.setDataType(MIRBaseTypeList.getDataTypeName(logicalName));

		MIRDerivedType type = converter.getImportType(nativeDataType.trim(), (int) length, (int) scale, nativeDisplayName);
		MIRType existing = MIRTypeLib.getType(model, type.getName(), type.getElementType());
		if (existing != null) {
			return existing;
		}
		type.addDerivedFromConcreteType(baseType);
		model.addType(type);
		return type;
	}
}
