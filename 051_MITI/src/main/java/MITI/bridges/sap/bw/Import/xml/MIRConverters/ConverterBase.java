/*
 * Base for the BW-to-MIR converters. Callers use OnConvert, which copies the language, object map
 * and model from the params into fields and then runs the subclass's Convert.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.BW_Object;
import MITI.bridges.sap.bw.Import.xml.sdk.BWObject;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;

import java.util.HashMap;

public abstract class ConverterBase<T extends BWObject, T2 extends MIRModelObject> {

	protected HashMap<String, HashMap<String, BW_Object>> objectMap;
	protected String language;
	protected MIRModel model;

	/**
	 * The fields are overwritten on each call, so a subclass that reads model during Convert sees
	 * the values of the current call.
	 */
	public T2 OnConvert(final T bwNode, final BWConverterParams converterParams) {
		this.language = converterParams.getLanguage();
		this.objectMap = converterParams.getObjectMap();
		this.model = converterParams.getModel();
		return Convert(bwNode, converterParams);
	}

	public abstract T2 Convert(final T bwNode, final BWConverterParams converterParams);
}
