package MITI.server.services.common.mir;

/**
 * The text a search looks for.
 */
public class SearchText {

	private String text;

	public SearchText(String text) {
		this.text = text;
	}
}
