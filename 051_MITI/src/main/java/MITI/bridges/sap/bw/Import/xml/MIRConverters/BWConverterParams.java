/*
 * Carries the values every converter reads through ConverterBase.OnConvert: the language used to
 * pick descriptions and documents, the target model, and the object map.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.BW_Object;
import MITI.sdk.MIRModel;

import java.util.HashMap;

public class BWConverterParams {
	/**
	 * Outer key is a type label, such as "Document" for BWDocument, and inner key is a link idref;
	 * ConverterHelper adds any missing outer entries.
	 */
	private final HashMap<String, HashMap<String, BW_Object>>	_objectMap;
	private final String 										_language;
	private final MIRModel 										_model;

	public BWConverterParams(final String language, final HashMap<String, HashMap<String, BW_Object>> objectMap, final MIRModel model){
		_language = language;
		_objectMap = objectMap;
		_model = model;
	}

	public HashMap<String, HashMap<String, BW_Object>> getObjectMap() {
		return _objectMap;
	}

	public String getLanguage() {
		return _language;
	}

	public MIRModel getModel() {
		return _model;
	}
}
