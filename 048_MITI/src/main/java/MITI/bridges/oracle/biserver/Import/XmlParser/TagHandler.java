package MITI.bridges.oracle.biserver.Import.XmlParser;

/**
 * What the XML parser does with a tag: the names of its methods called at the start and at the
 * end of the tag, or one of the parser's markers (nothing, skip the tag, pop the object or the
 * context).
 */
public class TagHandler {
	public String tagStartHandler;
	public String tagEndHandler;

	public TagHandler(String tagStartHandler, String tagEndHandler) {
		this.tagStartHandler = tagStartHandler;
		this.tagEndHandler = tagEndHandler;
	}
}
