/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a registry): the members the RSA import and the RDA export call; objects are read and written as XMI by EMF (see impl.NotationPackageImpl). */
package com.ibm.xtools.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface View extends EObject {
	String getType();

	void setType(String type);

	/** The model element the view shows, or null. */
	EObject getElement();

	void setElement(EObject element);

	EList getChildren();

	EList getStyles();

	/** The edges that start at this view. */
	EList getSourceEdges();

	/** The edges that end at this view. */
	EList getTargetEdges();
}
