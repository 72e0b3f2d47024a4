package MITI.sdk.mix;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes an XML document element by element: the XML declaration first, then start tags with
 * their attributes, text, comments and end tags, escaping text and attribute values. Unless
 * compact, every element starts on its own line, indented by its depth.
 */
public class MIRXmlStreamWriter {

	private final BufferedWriter writer;
	private final boolean compact;
	private final ArrayList<String> elements = new ArrayList<String>();
	/** The last start tag still lacks its '>' (attributes may follow). */
	private boolean startTagOpen = false;
	/** The current element holds elements or comments, so its end tag goes on a line of its own. */
	private boolean hasChildren = false;

	public MIRXmlStreamWriter(BufferedWriter writer, boolean compact) throws IOException {
		this.writer = writer;
		this.compact = compact;
		writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	}

	private void closeStartTag() throws IOException {
		if (startTagOpen) {
			writer.write('>');
			startTagOpen = false;
		}
	}

	private void newLine(int depth) throws IOException {
		if (!compact) {
			writer.newLine();
			for (int i = 0; i < depth; i++) {
				writer.write('\t');
			}
		}
	}

	public void writeStartElement(String name) throws IOException {
		closeStartTag();
		newLine(elements.size());
		writer.write('<');
		writer.write(name);
		elements.add(name);
		startTagOpen = true;
		hasChildren = false;
	}

	public void writeAttribute(String name, String value) throws IOException {
		writer.write(' ');
		writer.write(name);
		writer.write("=\"");
		escape(value, true);
		writer.write('"');
	}

	public void writeCharacters(String text) throws IOException {
		closeStartTag();
		escape(text, false);
	}

	public void writeComment(String comment) throws IOException {
		closeStartTag();
		newLine(elements.size());
		writer.write("<!--");
		String text = comment;
		while (text.contains("--")) {
			text = text.replace("--", "- -");
		}
		if (text.endsWith("-")) {
			text += " ";
		}
		writer.write(text);
		writer.write("-->");
		hasChildren = true;
	}

	public void writeEndElement() throws IOException {
		String name = elements.remove(elements.size() - 1);
		if (startTagOpen) {
			writer.write("/>");
			startTagOpen = false;
		} else {
			if (hasChildren) {
				newLine(elements.size());
			}
			writer.write("</");
			writer.write(name);
			writer.write('>');
		}
		hasChildren = true;
	}

	/** Ends the elements still open. */
	public void flush() throws IOException {
		while (!elements.isEmpty()) {
			writeEndElement();
		}
		if (!compact) {
			writer.newLine();
		}
		writer.flush();
	}

	public void close() throws IOException {
		writer.close();
	}

	private void escape(String text, boolean attribute) throws IOException {
		if (text == null) {
			return;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				writer.write("&lt;");
				break;
			case '>':
				writer.write("&gt;");
				break;
			case '&':
				writer.write("&amp;");
				break;
			case '"':
				writer.write(attribute ? "&quot;" : "\"");
				break;
			case '\n':
			case '\r':
			case '\t':
				if (attribute) {
					writer.write("&#" + (int) c + ";");
				} else {
					writer.write(c);
				}
				break;
			default:
				if (c < 0x20) {
					// not allowed in XML 1.0; dropped
				} else {
					writer.write(c);
				}
			}
		}
	}
}
