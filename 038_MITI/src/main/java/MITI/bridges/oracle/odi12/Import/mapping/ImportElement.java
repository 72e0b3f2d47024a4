package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * A component of a mapping with the MIR object made for it.
 */
public class ImportElement<M, C> {
	private final M mirObject;
	private final C component;

	public ImportElement(M mirObject, C component) {
		this.mirObject = mirObject;
		this.component = component;
	}

	public M getMIRObject() {
		return mirObject;
	}

	public C getComponent() {
		return component;
	}
}
