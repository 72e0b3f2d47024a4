/*
 * Maps cube type codes to the same native type names as the MIR class converter but produces a MIR
 * cube, then links the source node to the cube.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.sdk.MIRCube;

public class ConverterBWInfoProviderToMirCube extends ConverterBase<BWInfoProvider, MIRCube> {

	@Override
	public MIRCube Convert(final BWInfoProvider bwInfoProvider, final BWConverterParams rowData){
		final MIRCube mirCube = new MIRCube();
		String s; // infoCubeType : "B" : Basic Cube, "V" : Virtual Cube, "M" : MultiProvider

		s = bwInfoProvider.getinfoCubeType();
		ConverterHelper.importCommon(bwInfoProvider, mirCube, rowData);
		// Any code other than B, V or M leaves the native type unset.
		if (s.equals("B")){
			mirCube.setNativeType("Basic Cube");
		} else
		if (s.equals("V")){
			mirCube.setNativeType("Virtual Cube");
		} else
		if (s.equals("M")){
			mirCube.setNativeType("MultiProvider");
		}
		bwInfoProvider.mirObject = mirCube;
		return mirCube;
	}
}
