package MITI.server.services.common.filters;

/**
 * The models a search is limited to.
 */
public class ModelFilter {

	private int[] modelIds;

	public ModelFilter(int[] modelIds) {
		this.modelIds = modelIds;
	}
}
