/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

public interface Interaction extends Behavior {
}
