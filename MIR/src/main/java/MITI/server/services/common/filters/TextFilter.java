package MITI.server.services.common.filters;

import MITI.server.services.common.mir.SearchText;

/**
 * A text to find in the attributes of the types given (none: all attributes).
 */
public class TextFilter {

	private SearchText text;
	private short[] attributeTypes;

	public TextFilter(SearchText text, short[] attributeTypes) {
		this.text = text;
		this.attributeTypes = attributeTypes;
	}
}
