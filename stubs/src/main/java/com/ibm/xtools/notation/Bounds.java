/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

/** A position and a size; a size of -1 is automatic. */
public interface Bounds extends Location {
	int getWidth();

	void setWidth(int width);

	int getHeight();

	void setHeight(int height);
}
