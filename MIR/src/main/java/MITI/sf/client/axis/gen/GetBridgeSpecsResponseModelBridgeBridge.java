/*
 * Immutable record of a bridge identifier and three capability flags, copied from the bridge's
 * specification flags.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge's identifier and capabilities.
 */
public class GetBridgeSpecsResponseModelBridgeBridge implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final boolean isRepositoryMultiModel;
	private final boolean isIncrementallyHarvestable;
	private final boolean isRepositoryBrowsable;

	/**
	 * The argument order is multi-model, incremental harvesting, browsable, unlike the flag
	 * numbers 5, 6 and 4; since all three are booleans, a swap would not be caught and would
	 * report the wrong capabilities.
	 */
	public GetBridgeSpecsResponseModelBridgeBridge(String id, boolean isRepositoryMultiModel, boolean isIncrementallyHarvestable,
			boolean isRepositoryBrowsable) {
		this.id = id;
		this.isRepositoryMultiModel = isRepositoryMultiModel;
		this.isIncrementallyHarvestable = isIncrementallyHarvestable;
		this.isRepositoryBrowsable = isRepositoryBrowsable;
	}

	public String getId() {
		return id;
	}

	public boolean isIsRepositoryMultiModel() {
		return isRepositoryMultiModel;
	}

	public boolean isIsIncrementallyHarvestable() {
		return isIncrementallyHarvestable;
	}

	public boolean isIsRepositoryBrowsable() {
		return isRepositoryBrowsable;
	}
}
