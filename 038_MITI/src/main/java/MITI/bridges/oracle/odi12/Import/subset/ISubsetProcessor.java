package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.exception.MappingException;

/**
 * Resolves one entry of the content to import into the objects it selects.
 */
public interface ISubsetProcessor {
	void process() throws MIRException, AdapterException, MappingException;
}
