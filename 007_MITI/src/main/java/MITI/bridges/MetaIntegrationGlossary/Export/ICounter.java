package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.sdk.MIR_Object;

/**
 * Interface used to count converted objects
 */
public interface ICounter {

	/**
	 * Receives each object to be counted; what is tallied is up to the implementation.
	 */
	public void count(MIR_Object obj);
	
}
