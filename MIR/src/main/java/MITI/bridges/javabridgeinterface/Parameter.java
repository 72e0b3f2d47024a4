package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

/**
 * One parameter a bridge takes: its option literal, whether it must be given, the file extensions
 * a file parameter accepts, how a path parameter is opened (read on the bridge's side, written
 * back, or both) and the literal flag the bridge declares it with.
 */
public class Parameter {

	public enum OpenMode {
		DEFAULT, READ, WRITE, READWRITE
	}

	private final BridgeOptionLiteral option;
	private final boolean mandatory;
	private final String[] extensions;
	private final OpenMode openMode;
	private final boolean flag;

	public Parameter(BridgeOptionLiteral option, boolean mandatory, String[] extensions, OpenMode openMode, boolean flag) {
		this.option = option;
		this.mandatory = mandatory;
		this.extensions = extensions;
		this.openMode = openMode;
		this.flag = flag;
	}

	public BridgeOptionLiteral getOption() {
		return option;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public String[] getExtensions() {
		return extensions;
	}

	public OpenMode getOpenMode() {
		return openMode;
	}

	public boolean getFlag() {
		return flag;
	}
}
