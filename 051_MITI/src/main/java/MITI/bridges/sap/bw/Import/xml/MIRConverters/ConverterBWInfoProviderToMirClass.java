/*
 * Turns a BW InfoProvider into a MIR class whose native type names the cube kind given by the
 * InfoProvider's cube type code, then links the source node to that class.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.sdk.MIRClass;

public class ConverterBWInfoProviderToMirClass extends ConverterBase<BWInfoProvider, MIRClass> {

	private static final String			NATIVE_TYPE_BASICCUBE 				= "Basic Cube";
	private static final String			NATIVE_TYPE_VIRTUALCUBE 			= "Virtual Cube";
	private static final String			NATIVE_TYPE_MULTIPROVIDER 			= "MultiProvider";

	@Override
	public MIRClass Convert(final BWInfoProvider bwInfoProvider, final BWConverterParams rowData){
		final MIRClass mirClass = new MIRClass();
		String s; // infoCubeType : "B" : Basic Cube, "V" : Virtual Cube, "M" : MultiProvider

		s = bwInfoProvider.getinfoCubeType();
		ConverterHelper.importCommon(bwInfoProvider, mirClass, rowData);
		// Codes other than B, V and M leave the native type unset and raise no error.
		if (s.equals("B")){
			mirClass.setNativeType(ConverterBWInfoProviderToMirClass.NATIVE_TYPE_BASICCUBE);
		} else
		if (s.equals("V")){
			mirClass.setNativeType(ConverterBWInfoProviderToMirClass.NATIVE_TYPE_VIRTUALCUBE);
		} else
		if (s.equals("M")){
			mirClass.setNativeType(ConverterBWInfoProviderToMirClass.NATIVE_TYPE_MULTIPROVIDER);
		}
		bwInfoProvider.mirObject = mirClass;
		return mirClass;
	}
}
