/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

import org.eclipse.emf.common.util.EList;

public interface Association extends Classifier, Relationship {
	/** The properties at the ends of the association, owned by it or by the classes. */
	EList getMemberEnds();
}
