package MITI.util.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

/**
 * A collection of the texts and messages of one document (a bridge, a tool). Each collection
 * lists its literals; loadLocalizations replaces their texts with those of the language in use,
 * read from the resource "DocumentId_language.properties" beside the collection class, keyed by
 * literal name.
 */
public abstract class TextLiteralsCollection {

	private static String language = Locale.getDefault().getLanguage();

	public abstract String getPrefix();

	protected abstract String getDocumentId();

	protected abstract ArrayList<TextLiteral> listAllTextLiterals();

	public static void setLanguage(String language) {
		TextLiteralsCollection.language = language;
	}

	protected void loadLocalizations() {
		InputStream in = getClass().getResourceAsStream(getDocumentId() + "_" + language + ".properties");
		if (in == null)
			return;
		Properties texts = new Properties();
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			texts.load(reader);
		} catch (IOException e) {
			return;
		}
		for (TextLiteral literal : listAllTextLiterals()) {
			String text = texts.getProperty(literal.getLiteral());
			if (text != null)
				literal.setText(text);
		}
	}
}
