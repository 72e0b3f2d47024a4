/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

/** The kinds of the enumeration: the value of each is its position (sequential,guarded,concurrent). */
public final class CallConcurrencyKind {

	private final int value;

	private CallConcurrencyKind(int value) {
		this.value = value;
	}

	public static CallConcurrencyKind get(int value) {
		return new CallConcurrencyKind(value);
	}

	public int getValue() {
		return value;
	}
}
