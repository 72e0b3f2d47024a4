/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

/** The bend points of an edge, each as offsets from its source and its target. */
public interface RelativeBendpoints extends Bendpoints {
	java.util.List getPoints();

	void setPoints(java.util.List points);
}
