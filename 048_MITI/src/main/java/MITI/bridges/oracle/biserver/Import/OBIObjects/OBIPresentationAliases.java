package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;

/**
 * The other names of a presentation object, in order, each once.
 */
@SuppressWarnings("serial")
public class OBIPresentationAliases extends ArrayList<String> {

	@Override
	public boolean add(String alias) {
		if (alias == null || alias.isEmpty() || contains(alias))
			return false;
		return super.add(alias);
	}
}
