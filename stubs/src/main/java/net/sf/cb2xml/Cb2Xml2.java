/*
 * Stand-in for the cb2xml COBOL copybook parser (net.sf.cb2xml.Cb2Xml2), which is not served by
 * Maven Central. Like cb2xml it turns a copybook into a DOM document:
 *
 *   <copybook filename="NAME">
 *     <item level="01" name="REC" position="1" display-length="12" storage-length="10">
 *       <item level="05" name="AMT" picture="S9(5)V99" usage="computational-3" numeric="true"
 *             signed="true" scale="2" position="1" display-length="7" storage-length="4"/>
 *       <item level="05" name="CODE" picture="X" occurs="3" redefines="..." .../>
 *         <condition name="IS-A"><condition value="'A'"/></condition>
 *     </item>
 *   </copybook>
 *
 * Handled: level numbers 01-49, 77 and 88 (conditions with VALUE/VALUES literals and THRU
 * ranges), PIC/PICTURE with repeat counts, USAGE words (DISPLAY, COMP, COMP-1 to COMP-5,
 * COMPUTATIONAL..., BINARY, PACKED-DECIMAL), OCCURS n [TO m] [TIMES] [DEPENDING ON x [OF y]] with
 * KEY and INDEXED BY phrases, REDEFINES, SIGN ... SEPARATE, VALUE, JUSTIFIED, BLANK WHEN ZERO,
 * SYNCHRONIZED. Only the columns from firstColumn (0-based: the indicator column, '*' or '/' for a
 * comment, 'D' for a debug line) to lastColumn of each line are read. A copybook it cannot read
 * ends in a ParseException naming the line.
 */
package net.sf.cb2xml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Cb2Xml2 {

	/** A copybook the parser cannot read; the message names the line. No stack trace is kept. */
	public static class ParseException extends Exception {
		public ParseException(String message) {
			super(message, null, false, false);
		}
	}

	private static class Token {
		final String text;
		final int line;
		final boolean endOfEntry;

		Token(String text, int line, boolean endOfEntry) {
			this.text = text;
			this.line = line;
			this.endOfEntry = endOfEntry;
		}
	}

	private static class Item {
		int level;
		Element element;
		int length; // bytes of one occurrence
		int displayLength;
		int occurs = 1;
		List<Item> children = new ArrayList<Item>();
		Item redefines;
		String picture = "";
		String usage = "";
		boolean signSeparate;
	}

	/**
	 * Parses a copybook. format is the source format of the caller (2: fixed columns given by
	 * firstColumn and lastColumn); the columns are always honoured.
	 */
	public static Document convert(Reader reader, String name, boolean debug, int format, int firstColumn, int lastColumn)
			throws IOException, ParseException, ParserConfigurationException {
		// The format argument is never read, so the code area of each line always comes from
		// firstColumn and lastColumn; cb2xml instead takes the source format, such as fixed or
		// free, from that argument.
		List<Token> tokens = tokenize(reader, firstColumn, lastColumn);
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("copybook");
		root.setAttribute("filename", name);
		document.appendChild(root);

		List<Item> top = new ArrayList<Item>();
		List<Item> stack = new ArrayList<Item>();
		Item last = null;
		int i = 0;
		while (i < tokens.size()) {
			int start = i;
			while (!tokens.get(i).endOfEntry)
				i++;
			List<Token> entry = tokens.subList(start, ++i);
			int level = level(entry.get(0));
			if (debug)
				System.out.println("line " + entry.get(0).line + ": level " + level);
			if (level == 88) {
				if (last == null)
					throw new ParseException("line " + entry.get(0).line + ": a condition (88) needs a data item before it");
				last.element.appendChild(condition(document, entry));
				continue;
			}
			Item item = new Item();
			item.level = level;
			item.element = document.createElement("item");
			parseEntry(item, entry, stack, top);
			while (!stack.isEmpty() && (level == 1 || level == 77 || stack.get(stack.size() - 1).level >= level))
				stack.remove(stack.size() - 1);
			if (stack.isEmpty()) {
				top.add(item);
				root.appendChild(item.element);
			} else {
				Item parent = stack.get(stack.size() - 1);
				if (!parent.picture.isEmpty())
					throw new ParseException("line " + entry.get(0).line + ": " + parent.element.getAttribute("name")
							+ " has a PICTURE and cannot hold other items");
				parent.children.add(item);
				parent.element.appendChild(item.element);
			}
			stack.add(item);
			last = item;
		}
		if (top.isEmpty())
			throw new ParseException("no data item found");
		for (Item item : top)
			layout(item, 1);
		return document;
	}

	private static int level(Token token) throws ParseException {
		try {
			int level = Integer.parseInt(token.text);
			if (level >= 1 && level <= 49 || level == 77 || level == 88)
				return level;
		} catch (NumberFormatException e) {
		}
		throw new ParseException("line " + token.line + ": level number expected, found '" + token.text + "'");
	}

	/** Reads the clauses of a data description entry into the item's element. */
	private static void parseEntry(Item item, List<Token> entry, List<Item> stack, List<Item> top) throws ParseException {
		Element e = item.element;
		e.setAttribute("level", String.format("%02d", item.level));
		int i = 1;
		String name = "FILLER";
		if (i < entry.size() && !isKeyword(entry.get(i).text))
			name = entry.get(i++).text;
		e.setAttribute("name", name);
		while (i < entry.size()) {
			Token token = entry.get(i++);
			String word = token.text.toUpperCase(Locale.ROOT);
			if (word.equals("PIC") || word.equals("PICTURE")) {
				i = skip(entry, i, "IS");
				item.picture = expect(entry, i++, token).text;
			} else if (word.equals("USAGE")) {
				i = skip(entry, i, "IS");
				item.usage = usage(expect(entry, i++, token).text);
			} else if (isUsage(word)) {
				item.usage = usage(word);
			} else if (word.equals("OCCURS")) {
				String count = expect(entry, i++, token).text;
				if (i < entry.size() && entry.get(i).text.equalsIgnoreCase("TO")) {
					e.setAttribute("occurs-min", count);
					count = expect(entry, i + 1, token).text;
					i += 2;
				}
				try {
					item.occurs = Integer.parseInt(count);
				} catch (NumberFormatException x) {
					throw new ParseException("line " + token.line + ": OCCURS needs a number, found '" + count + "'");
				}
				e.setAttribute("occurs", count);
				i = skip(entry, i, "TIMES");
				if (i < entry.size() && entry.get(i).text.equalsIgnoreCase("DEPENDING")) {
					i = skip(entry, i + 1, "ON");
					e.setAttribute("depending-on", expect(entry, i++, token).text);
					if (i < entry.size() && (entry.get(i).text.equalsIgnoreCase("OF") || entry.get(i).text.equalsIgnoreCase("IN"))) {
						e.setAttribute("depending-on-of", expect(entry, i + 1, token).text);
						i += 2;
					}
				}
				// ASCENDING/DESCENDING KEY IS names, INDEXED BY names: names only, nothing to keep
				while (i < entry.size() && (entry.get(i).text.equalsIgnoreCase("ASCENDING") || entry.get(i).text.equalsIgnoreCase("DESCENDING")
						|| entry.get(i).text.equalsIgnoreCase("INDEXED"))) {
					i = skip(entry, skip(entry, skip(entry, i + 1, "KEY"), "BY"), "IS");
					while (i < entry.size() && !isKeyword(entry.get(i).text))
						i++;
				}
			} else if (word.equals("REDEFINES")) {
				String redefined = expect(entry, i++, token).text;
				item.redefines = find(redefined, item.level, stack, top);
				if (item.redefines == null)
					throw new ParseException("line " + token.line + ": REDEFINES names an unknown item " + redefined);
				e.setAttribute("redefines", redefined);
				item.redefines.element.setAttribute("redefined", "true");
			} else if (word.equals("SIGN")) {
				i = skip(entry, i, "IS");
				expect(entry, i++, token);
				if (i < entry.size() && entry.get(i).text.equalsIgnoreCase("SEPARATE")) {
					item.signSeparate = true;
					e.setAttribute("sign-separate", "true");
					i = skip(entry, i + 1, "CHARACTER");
				}
			} else if (word.equals("LEADING") || word.equals("TRAILING")) {
				if (i < entry.size() && entry.get(i).text.equalsIgnoreCase("SEPARATE")) {
					item.signSeparate = true;
					e.setAttribute("sign-separate", "true");
					i = skip(entry, i + 1, "CHARACTER");
				}
			} else if (word.equals("VALUE") || word.equals("VALUES")) {
				i = skip(entry, skip(entry, i, "IS"), "ARE");
				e.setAttribute("value", expect(entry, i++, token).text);
			} else if (word.equals("JUSTIFIED") || word.equals("JUST")) {
				e.setAttribute("justified", "true");
				i = skip(entry, i, "RIGHT");
			} else if (word.equals("BLANK")) {
				i = skip(entry, skip(entry, i, "WHEN"), "ZERO");
			} else if (word.equals("SYNC") || word.equals("SYNCHRONIZED")) {
				i = skip(entry, skip(entry, i, "LEFT"), "RIGHT");
			} else if (!word.equals("GLOBAL") && !word.equals("EXTERNAL")) {
				throw new ParseException("line " + token.line + ": unexpected '" + token.text + "' in the entry of " + name);
			}
		}
		if (!item.picture.isEmpty())
			e.setAttribute("picture", item.picture);
		if (!item.usage.isEmpty())
			e.setAttribute("usage", item.usage);
	}

	/** An 88 entry: a condition holding one condition element a value (a range gives "low THRU high"). */
	private static Element condition(Document document, List<Token> entry) throws ParseException {
		if (entry.size() < 2)
			throw new ParseException("line " + entry.get(0).line + ": a condition (88) needs a name");
		Element condition = document.createElement("condition");
		condition.setAttribute("name", entry.get(1).text);
		int i = 2;
		if (i >= entry.size() || !(entry.get(i).text.equalsIgnoreCase("VALUE") || entry.get(i).text.equalsIgnoreCase("VALUES")))
			throw new ParseException("line " + entry.get(0).line + ": the condition " + entry.get(1).text + " needs VALUE");
		i = skip(entry, skip(entry, i + 1, "IS"), "ARE");
		if (i >= entry.size())
			throw new ParseException("line " + entry.get(0).line + ": the condition " + entry.get(1).text + " has no value");
		while (i < entry.size()) {
			String value = entry.get(i++).text;
			if (i + 1 < entry.size() && (entry.get(i).text.equalsIgnoreCase("THRU") || entry.get(i).text.equalsIgnoreCase("THROUGH"))) {
				value += " THRU " + entry.get(i + 1).text;
				i += 2;
			}
			Element element = document.createElement("condition");
			element.setAttribute("value", value);
			condition.appendChild(element);
		}
		return condition;
	}

	/** The item a REDEFINES names: an earlier item of the same level under the same parent. */
	private static Item find(String name, int level, List<Item> stack, List<Item> top) {
		List<Item> siblings = top;
		for (Item parent : stack)
			if (parent.level < level)
				siblings = parent.children;
		for (int i = siblings.size() - 1; i >= 0; i--)
			if (siblings.get(i).element.getAttribute("name").equalsIgnoreCase(name))
				return siblings.get(i);
		return null;
	}

	private static boolean isUsage(String word) {
		return word.equals("DISPLAY") || word.equals("BINARY") || word.equals("PACKED-DECIMAL") || word.equals("INDEX") || word.equals("POINTER")
				|| word.startsWith("COMP");
	}

	private static String usage(String word) {
		String usage = word.toLowerCase(Locale.ROOT);
		if (usage.startsWith("comp") && !usage.startsWith("computational"))
			usage = "computational" + usage.substring(4);
		return usage.equals("packed-decimal") ? "computational-3" : usage;
	}

	private static boolean isKeyword(String word) {
		String w = word.toUpperCase(Locale.ROOT);
		return w.equals("PIC") || w.equals("PICTURE") || w.equals("USAGE") || isUsage(w) || w.equals("OCCURS") || w.equals("REDEFINES")
				|| w.equals("SIGN") || w.equals("LEADING") || w.equals("TRAILING") || w.equals("VALUE") || w.equals("VALUES")
				|| w.equals("JUSTIFIED") || w.equals("JUST") || w.equals("BLANK") || w.equals("SYNC") || w.equals("SYNCHRONIZED")
				|| w.equals("GLOBAL") || w.equals("EXTERNAL");
	}

	private static int skip(List<Token> entry, int i, String optionalWord) {
		return i < entry.size() && entry.get(i).text.equalsIgnoreCase(optionalWord) ? i + 1 : i;
	}

	private static Token expect(List<Token> entry, int i, Token clause) throws ParseException {
		if (i >= entry.size())
			throw new ParseException("line " + clause.line + ": " + clause.text + " is incomplete");
		return entry.get(i);
	}

	/**
	 * Sets position, display-length and storage-length of an item and its children; returns the
	 * bytes the item takes with its occurrences.
	 */
	private static int layout(Item item, int position) throws ParseException {
		if (item.redefines != null)
			position = Integer.parseInt(item.redefines.element.getAttribute("position"));
		item.element.setAttribute("position", String.valueOf(position));
		if (item.children.isEmpty()) {
			elementary(item);
		} else {
			int offset = position;
			for (Item child : item.children) {
				int size = layout(child, offset);
				if (child.redefines == null)
					offset += size;
				item.displayLength += child.redefines == null ? child.displayLength * child.occurs : 0;
			}
			item.length = offset - position;
		}
		item.element.setAttribute("display-length", String.valueOf(item.displayLength));
		item.element.setAttribute("storage-length", String.valueOf(item.length));
		return item.length * item.occurs;
	}

	/** The lengths, and numeric, signed and scale, of an item with a PICTURE (or COMP-1/COMP-2). */
	private static void elementary(Item item) throws ParseException {
		Element e = item.element;
		if (item.picture.isEmpty()) {
			if (item.usage.equals("computational-1") || item.usage.equals("computational-2") || item.usage.equals("index")
					|| item.usage.equals("pointer")) {
				item.length = item.usage.equals("computational-2") ? 8 : 4;
				item.displayLength = item.length;
				e.setAttribute("numeric", String.valueOf(!item.usage.equals("pointer")));
				return;
			}
			throw new ParseException(e.getAttribute("name") + " has neither a PICTURE nor items below it");
		}
		String picture = item.picture.toUpperCase(Locale.ROOT);
		int digits = 0, scale = 0, characters = 0;
		boolean alphanumeric = false, afterPoint = false;
		for (int i = 0; i < picture.length(); i++) {
			char c = picture.charAt(i);
			int count = 1;
			if (i + 1 < picture.length() && picture.charAt(i + 1) == '(') {
				int close = picture.indexOf(')', i);
				try {
					count = Integer.parseInt(picture.substring(i + 2, close));
				} catch (RuntimeException x) {
					throw new ParseException("bad PICTURE " + item.picture + " of " + e.getAttribute("name"));
				}
				i = close;
			}
			switch (c) {
			case 'S':
				e.setAttribute("signed", "true");
				break;
			case 'V':
				afterPoint = true;
				break;
			case 'P':
				break;
			case '9':
			case 'Z':
			case '*':
				digits += count;
				characters += count;
				if (afterPoint)
					scale += count;
				break;
			case '.':
				afterPoint = true;
				characters += count;
				break;
			case 'X':
			case 'A':
			case 'N':
				alphanumeric = true;
				characters += count;
				break;
			case '+':
			case '-':
			case ',':
			case 'B':
			case '0':
			case '/':
			case '$':
			case 'C':
			case 'R':
			case 'D':
			case 'E':
				characters += count;
				break;
			default:
				throw new ParseException("bad PICTURE " + item.picture + " of " + e.getAttribute("name"));
			}
		}
		boolean numeric = !alphanumeric && digits > 0;
		if (numeric) {
			e.setAttribute("numeric", "true");
			if (scale > 0)
				e.setAttribute("scale", String.valueOf(scale));
		}
		item.displayLength = characters;
		String usage = item.usage;
		if (usage.equals("computational-3"))
			item.length = digits / 2 + 1;
		else if (usage.equals("computational") || usage.equals("computational-4") || usage.equals("computational-5") || usage.equals("binary"))
			item.length = digits <= 4 ? 2 : digits <= 9 ? 4 : 8;
		else
			item.length = characters + (item.signSeparate ? 1 : 0);
	}

	/**
	 * The words of the copybook's code area, each with its line; a word ending in a period that
	 * ends the entry is marked. Quoted literals stay one word with their quotes.
	 */
	private static List<Token> tokenize(Reader reader, int firstColumn, int lastColumn) throws IOException, ParseException {
		List<Token> tokens = new ArrayList<Token>();
		BufferedReader lines = new BufferedReader(reader);
		String line;
		int number = 0;
		while ((line = lines.readLine()) != null) {
			number++;
			if (line.length() <= firstColumn)
				continue;
			String area = line.substring(firstColumn, Math.min(line.length(), lastColumn));
			char indicator = area.charAt(0);
			if (indicator == '*' || indicator == '/' || indicator == 'D' || indicator == 'd')
				continue;
			String code = area.substring(1);
			int i = 0;
			while (i < code.length()) {
				char c = code.charAt(i);
				if (Character.isWhitespace(c)) {
					i++;
					continue;
				}
				int start = i;
				if (c == '\'' || c == '"') {
					int close = code.indexOf(c, i + 1);
					if (close < 0)
						throw new ParseException("line " + number + ": literal without its closing quote");
					i = close + 1;
				} else {
					while (i < code.length() && !Character.isWhitespace(code.charAt(i)))
						i++;
				}
				String word = code.substring(start, i);
				boolean end = word.endsWith(".") && (i >= code.length() || Character.isWhitespace(code.charAt(i)));
				if (end)
					word = word.substring(0, word.length() - 1);
				if (!word.isEmpty())
					tokens.add(new Token(word, number, end));
				else if (end && !tokens.isEmpty())
					tokens.set(tokens.size() - 1, new Token(tokens.get(tokens.size() - 1).text, tokens.get(tokens.size() - 1).line, true));
			}
		}
		if (!tokens.isEmpty() && !tokens.get(tokens.size() - 1).endOfEntry)
			throw new ParseException("line " + tokens.get(tokens.size() - 1).line + ": the last entry does not end with a period");
		return tokens;
	}
}
