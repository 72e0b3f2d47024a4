package MITI.bridges.sap.bw.Import.jco.BWObjects;

import java.io.Serializable;

/**
 * The name that identifies a BW object among those of its type.
 */
public class BWObjectId implements Serializable {

	private final String _name;

	public BWObjectId(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}
}
