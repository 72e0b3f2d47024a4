/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EModelElement;

public interface Element extends EModelElement {
	EList getOwnedComments();

	/** The element that holds this one, or null. */
	Element getOwner();

	EList getAppliedStereotypes();
}
