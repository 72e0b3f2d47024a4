/*
 * Turns a BW InfoObject into a persistent MIR class holding one attribute, which is also its
 * unique primary key. The class gets a BW DimensionType property from the InfoObject type. The
 * attribute gets a data type built from the extended params and, for KYF objects, a
 * DefaultAggregation property. Property lookups use the model field set by
 * ConverterBase.OnConvert, so the converter must be called through it.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.sdk.MIRAggregationOperatorType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDimensionType;

public class ConverterBWInfoObjectToMirClass extends ConverterBase<BWInfoObject, MIRClass> {

	private static final String			DIMENSION_TYPE 			= "DimensionType";
	private static final String			NATIVE_TYPE_INFOOBJECT	= "InfoObject";

	@Override
	public MIRClass Convert(final BWInfoObject bwInfoObject, final BWConverterParams converterParams) throws ClassCastException{
		// Only the extended params carry the data type converter and base type map used below, so
		// any other params type is rejected before anything is built.
		if (!(converterParams instanceof BWConverterExtendedParams)){
			throw new ClassCastException("method convert with \"ConverterBWInfoObjectToMirClass\" converter accepts \"params\" attribute just of the BWConverterExtendedParams type!");
		}
		final BWConverterExtendedParams rowData = (BWConverterExtendedParams) converterParams;
		final MIRClass mirClass = new MIRClass();
		ConverterHelper.importCommon(bwInfoObject, mirClass, converterParams);
		mirClass.setCppPersistent(true);
		mirClass.setCppClassType((byte) 0);
		mirClass.setNativeType(ConverterBWInfoObjectToMirClass.NATIVE_TYPE_INFOOBJECT);
		mirClass.setDimensionalRole((byte) 1);
		byte dimensionType = 2; // DimensionType : 0 Measure, 1 Date, 2 Other
		final String s = bwInfoObject.getinfoObjectType();
		// KYF maps to 0 and TIM to 1; every other InfoObject type stays 2.
		if (s.equals("KYF")) dimensionType = 0;
		else
		if (s.equals("TIM")) dimensionType = 1;

		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(
			model,
			mirClass.getElementType(),
			ConverterBWInfoObjectToMirClass.DIMENSION_TYPE,
			(byte) 0,
			"BW",
			"",
			byte.class.getName(),
			true
			), MIRDimensionType.toString(dimensionType), mirClass);

		// This link is replaced below by the attribute, which is what the source node finally
		// points to.
		bwInfoObject.mirObject = mirClass;
		final MIRAttribute mirAttribute = new MIRAttribute();
		ConverterHelper.importCommon(bwInfoObject, mirAttribute, converterParams);
		mirAttribute.addType(ConverterHelper.importDatatype(
			bwInfoObject.getdataTypeDictionary(),
			bwInfoObject.getlengthInternal(),
			bwInfoObject.getprecision(),
			rowData.get_dataTypeConverter(),
			rowData.getModel(),
			rowData.get_baseTypes()
			));
		// The position is the class's feature count before the attribute is added, so this single
		// attribute gets 0.
		mirAttribute.setPosition((short)mirClass.getFeatureCount());
		mirClass.addFeatureUniqueName(mirAttribute);
		bwInfoObject.mirObject = mirAttribute;
		// Set aggregation for facts
		if ("KYF".equals(bwInfoObject.getinfoObjectType())){
			// For example, SUM gives 0 and an unknown code gives 7; see importAggregation.
			final byte safa = ConverterHelper.importAggregation(bwInfoObject.getaggregation());
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(
				model,
				mirAttribute.getElementType(),
				"DefaultAggregation",
				(byte) 0,
				"BW",
				"",
				byte.class.getName(),
				true
				), MIRAggregationOperatorType.toString(safa), mirAttribute);
		}

		// Makes the attribute the class's single-column unique candidate key and primary index.
		ConverterHelper.processCandidateKey(bwInfoObject, mirClass, mirAttribute, converterParams);
		return mirClass;
	}
}
