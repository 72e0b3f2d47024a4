package MITI.bridges.oracle.odi12.Import.cache;

/**
 * The cache of the models of the mappings.
 */
public class MappingCacheManager extends CacheManager {

	public MappingCacheManager(boolean useCachedResults) {
		super("mapping", useCachedResults);
	}
}
