/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

/** The font, fill and line of a shape, and its text (a note's text). */
public interface ShapeStyle extends FontStyle, FillStyle, LineStyle {
	String getDescription();

	void setDescription(String description);
}
