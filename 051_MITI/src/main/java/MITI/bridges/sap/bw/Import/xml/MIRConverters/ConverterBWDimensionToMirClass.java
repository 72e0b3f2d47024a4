/*
 * Turns a BW dimension into a persistent MIR class with native type "Dimension", classifies it as
 * time, measure or other, and records that as a BW DimensionType property on the class. The
 * property lookup uses the model field set by ConverterBase.OnConvert. The source node is then
 * pointed at the new class.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDimensionType;

public class ConverterBWDimensionToMirClass extends ConverterBase<BWBWDimension, MIRClass> {

	@Override
	public MIRClass Convert(final BWBWDimension bwBWDimension, final BWConverterParams rowData){
		final MIRClass mirClass = new MIRClass();
		ConverterHelper.importCommon(bwBWDimension, mirClass, rowData);
		mirClass.setCppPersistent(true);
		mirClass.setCppClassType((byte) 0);
		mirClass.setDimensionalType((byte) 0);
		mirClass.setNativeType("Dimension");
		byte dimensionType = 2; // DimensionType : 0 Measure, 1 Date, 2 Other
		// Time is checked first, so a dimension flagged both time and measure gets type 1; the
		// dimensional role is set only in these two branches.
		if (bwBWDimension.getisTime().equals("true")) { dimensionType = 1; mirClass.setDimensionalRole((byte) 2); }
		else
		if (bwBWDimension.getisMeasure().equals("true")) { dimensionType = 0; mirClass.setDimensionalRole((byte) 1); }

		// Set dimension type property
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, mirClass.getElementType(), "DimensionType", (byte) 0, "BW","", byte.class.getName(), true), MIRDimensionType.toString(dimensionType), mirClass);

		bwBWDimension.mirObject = mirClass;
		return mirClass;
	}
}
