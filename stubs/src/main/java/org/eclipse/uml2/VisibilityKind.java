/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

/** The kinds of the enumeration: the value of each is its position (public,private,protected,package). */
public final class VisibilityKind {

	private final int value;

	private VisibilityKind(int value) {
		this.value = value;
	}

	public static VisibilityKind get(int value) {
		return new VisibilityKind(value);
	}

	public int getValue() {
		return value;
	}
}
