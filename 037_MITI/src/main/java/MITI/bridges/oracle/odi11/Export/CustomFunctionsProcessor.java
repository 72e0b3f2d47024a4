package MITI.bridges.oracle.odi11.Export;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiUserProcedure;

/**
 * Writes the functions the exported expressions call that ODI does not have as a procedure of the
 * export's project folder.
 */
public class CustomFunctionsProcessor {

	public OdiUserProcedure createProcedure(String name, OdiFolder folder) {
		return new OdiUserProcedure(folder, name);
	}
}
