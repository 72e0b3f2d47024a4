package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;

/**
 * Resolves one entry of the content to import into the objects it selects.
 */
public interface ISubsetProcessor {
	void process() throws MIRException;
}
