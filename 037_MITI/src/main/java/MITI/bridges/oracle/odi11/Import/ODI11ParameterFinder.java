package MITI.bridges.oracle.odi11.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;

/**
 * Finds the ODI variable references of the ODI 11 expressions of an import: "#PROJECT.VARIABLE"
 * or ":PROJECT.VARIABLE", named as they are written, as the project variables are imported
 * (VariablesProcessor).
 */
public class ODI11ParameterFinder extends MIRSimpleParameterFinder {

	public ODI11ParameterFinder(LowMemoryStrategyProcessor importer, String prefix, String suffix, String nonNameChars) {
		super(prefix, suffix, nonNameChars);
	}
}
