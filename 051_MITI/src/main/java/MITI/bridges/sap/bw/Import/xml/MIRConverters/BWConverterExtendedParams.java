/*
 * Extends the converter parameters with a data type converter and a map of base types by name,
 * which the InfoObject converters require before they build attribute types.
 * ConverterHelper.getBaseType adds new entries to this shared map.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.sap.bw.Import.xml.BW_Object;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRModel;

import java.util.HashMap;

public class BWConverterExtendedParams extends BWConverterParams {
	private final MIRDataTypeConverter				 _dataTypeConverter;
	private HashMap<String, MIRBaseType>			_baseTypes;

	public BWConverterExtendedParams(final String language, final HashMap<String, HashMap<String, BW_Object>> objectMap, final MIRModel model, final MIRDataTypeConverter dataTypeConverter, final HashMap<String, MIRBaseType> baseTypes){
		super(language, objectMap, model);
		_dataTypeConverter = dataTypeConverter;
		_baseTypes = baseTypes;
	}

	protected MIRDataTypeConverter get_dataTypeConverter() {
		return _dataTypeConverter;
	}

	protected HashMap<String, MIRBaseType> get_baseTypes() {
		return _baseTypes;
	}
}
