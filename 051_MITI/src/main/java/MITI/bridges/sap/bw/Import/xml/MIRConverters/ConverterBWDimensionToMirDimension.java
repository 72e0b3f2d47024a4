/*
 * Turns a BW dimension into a MIR dimension with native type "Dimension", sets its type from the
 * time and measure flags, and links the source node to the result.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.sdk.MIRDimension;

public class ConverterBWDimensionToMirDimension extends ConverterBase<BWBWDimension, MIRDimension> {

	@Override
	public MIRDimension Convert(final BWBWDimension bwBWDimension, final BWConverterParams rowData){
		final MIRDimension mirDimension = new MIRDimension();
		ConverterHelper.importCommon(bwBWDimension, mirDimension, rowData);

		// Time is checked first, so a dimension flagged as both gets type 1; with neither flag the
		// type is 2.
		if (bwBWDimension.getisTime().equals("true")) mirDimension.setType((byte) 1);
		else
		if (bwBWDimension.getisMeasure().equals("true")) mirDimension.setType((byte) 0);
		else
		mirDimension.setType((byte) 2);

		mirDimension.setNativeType("Dimension");

		bwBWDimension.mirObject = mirDimension;
		return mirDimension;
	}
}
