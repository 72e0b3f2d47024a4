package MITI.bridges.oracle.odi12.Import.cache;

import MITI.sdk.MIRDirectoryStructureModel;

/**
 * The cache of the store models of the ODI models of a directory structure.
 */
public class ModelCacheManager extends CacheManager {

	public ModelCacheManager(MIRDirectoryStructureModel directoryStructure, boolean useCachedResults) {
		super("model", useCachedResults);
	}
}
