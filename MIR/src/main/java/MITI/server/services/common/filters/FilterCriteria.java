package MITI.server.services.common.filters;

/**
 * What a search keeps: objects whose attributes match a text, within some models.
 */
public class FilterCriteria {

	private TextFilter text;
	private ModelFilter models;

	public void setText(TextFilter text) {
		this.text = text;
	}

	public void setModels(ModelFilter models) {
		this.models = models;
	}
}
