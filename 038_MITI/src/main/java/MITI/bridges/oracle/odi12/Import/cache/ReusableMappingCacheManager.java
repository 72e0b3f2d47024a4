package MITI.bridges.oracle.odi12.Import.cache;

/**
 * The cache of the models of the reusable mappings.
 */
public class ReusableMappingCacheManager extends CacheManager {

	public ReusableMappingCacheManager(boolean useCachedResults) {
		super("reusable-mapping", useCachedResults);
	}
}
