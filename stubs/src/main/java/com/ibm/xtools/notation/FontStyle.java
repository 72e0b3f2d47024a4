/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

public interface FontStyle extends Style {
	int getFontColor();

	void setFontColor(int color);

	int getFontHeight();

	void setFontHeight(int height);

	String getFontName();

	void setFontName(String name);

	boolean isBold();

	void setBold(boolean bold);

	boolean isItalic();

	void setItalic(boolean italic);

	boolean isStrikeThrough();

	void setStrikeThrough(boolean strikeThrough);

	boolean isUnderline();

	void setUnderline(boolean underline);
}
