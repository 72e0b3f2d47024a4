package MITI.server.services.documenter;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The naming standards of a documentable content: how physical names are made from logical ones
 * (the glossary category whose terms give the abbreviations, capitalization, the prefixes and
 * suffixes, whether common prefixes are kept, and whether the standards learn from the names
 * given by hand).
 */
public class NamingStandards {

	private ObjectIdentifier category;
	private boolean capitalize;
	private List<String> prefixes = new ArrayList<String>();
	private List<String> suffixes = new ArrayList<String>();
	private boolean commonPrefix;
	private boolean supervisedLearning;

	/** The prefixes (or suffixes) as one text: separated by commas. */
	public static String toString(List<String> values) {
		return String.join(",", values);
	}

	/** The comma separated values of the text, trimmed, the empty ones left out. */
	public static List<String> toList(String text) {
		List<String> values = new ArrayList<String>();
		for (String v : text.split(",")) {
			if (v.trim().length() > 0) {
				values.add(v.trim());
			}
		}
		return values;
	}

	public ObjectIdentifier getCategory() {
		return category;
	}

	public void setCategory(ObjectIdentifier category) {
		this.category = category;
	}

	public boolean isCapitalize() {
		return capitalize;
	}

	public void setCapitalize(boolean capitalize) {
		this.capitalize = capitalize;
	}

	public List<String> getPrefixes() {
		return prefixes;
	}

	public void setPrefixes(List<String> prefixes) {
		this.prefixes = prefixes;
	}

	public List<String> getSuffixes() {
		return suffixes;
	}

	public void setSuffixes(List<String> suffixes) {
		this.suffixes = suffixes;
	}

	public boolean isCommonPrefix() {
		return commonPrefix;
	}

	public void setCommonPrefix(boolean commonPrefix) {
		this.commonPrefix = commonPrefix;
	}

	public boolean isSupervisedLearning() {
		return supervisedLearning;
	}

	public void setSupervisedLearning(boolean supervisedLearning) {
		this.supervisedLearning = supervisedLearning;
	}
}
