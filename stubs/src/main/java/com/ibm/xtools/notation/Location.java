/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

public interface Location extends LayoutConstraint {
	int getX();

	void setX(int x);

	int getY();

	void setY(int y);
}
