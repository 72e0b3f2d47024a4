/*
 * Turns a BW InfoObject into a MIR dimension with one feature. The feature is a measure with a
 * default aggregation when the dimension type is 0, and a dimension attribute otherwise. The
 * feature gets its data type from the extended params. The source node ends up pointing at the
 * feature, not the dimension.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMeasure;

public class ConverterBWInfoObjectToMirDimension extends ConverterBase<BWInfoObject, MIRDimension> {

	private static final String			NATIVE_TYPE_INFOOBJECT	= "InfoObject";

	@Override
	public MIRDimension Convert(final BWInfoObject bwInfoObject, final BWConverterParams converterParams) throws ClassCastException{
		// Extended params are required for the data type converter and base type map passed to
		// importDatatype.
		if (!(converterParams instanceof BWConverterExtendedParams)){
			throw new ClassCastException("method convert with \"ConverterBWInfoObjectToMirDimension\" converter accepts \"params\" attribute just of the BWConverterExtendedParams type!");
		}

		final BWConverterExtendedParams rowData = (BWConverterExtendedParams) converterParams;
		final MIRDimension mirDimension = new MIRDimension();
		ConverterHelper.importCommon(bwInfoObject, mirDimension, converterParams);

		mirDimension.setNativeType(ConverterBWInfoObjectToMirDimension.NATIVE_TYPE_INFOOBJECT);

		/* DIMENSION TYPE */
		final String whatTypeAmI = bwInfoObject.getinfoObjectType();
		// Only KYF (0) and TIM (1) set a type; other values keep the type a new MIRDimension
		// starts with, and the branch below reads that value.
		if (whatTypeAmI.equals("KYF")) mirDimension.setType((byte) 0);
		else
		if (whatTypeAmI.equals("TIM")) mirDimension.setType((byte) 1);

		MIRFeature mirFeature = null;
		if (mirDimension.getType() == 0){
			mirFeature = new MIRMeasure();
			final byte safa = ConverterHelper.importAggregation(bwInfoObject.getaggregation());
			((MIRMeasure) mirFeature).setDefaultAggregation(safa);
		} else {
			mirFeature = new MIRDimensionAttribute();
		}
		ConverterHelper.importCommon(bwInfoObject, mirFeature, converterParams);
		// The position equals the feature count before adding, so the single feature gets 0.
		mirFeature.setPosition((short)mirDimension.getFeatureCount());
		mirDimension.addFeatureUniqueName(mirFeature);

		bwInfoObject.mirObject = mirFeature;
		mirFeature.addType(ConverterHelper.importDatatype(
			bwInfoObject.getdataTypeDictionary(),
			bwInfoObject.getlengthInternal(),
			bwInfoObject.getprecision(),
			rowData.get_dataTypeConverter(),
			rowData.getModel(),
			rowData.get_baseTypes()
			));

		return mirDimension;
	}
}
