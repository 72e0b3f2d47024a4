/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

import org.eclipse.emf.ecore.EPackage;

public interface UML2Package {
	String eNS_URI = "http://www.eclipse.org/uml2/1.0.0/UML";

	EPackage eINSTANCE = org.eclipse.uml2.impl.UML2PackageImpl.init();
}
