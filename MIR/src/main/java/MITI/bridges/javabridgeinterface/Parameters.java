package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

import java.util.ArrayList;

/**
 * The parameters of a bridge, in the order the bridge declares them.
 */
public class Parameters extends ArrayList<Parameter> {

	private static final long serialVersionUID = 1L;

	public void addParameter(BridgeOptionLiteral option, boolean mandatory, String[] extensions, Parameter.OpenMode openMode, boolean flag) {
		add(new Parameter(option, mandatory, extensions, openMode, flag));
	}
}
