/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

/** The kinds of the enumeration: the value of each is its position (none,shared,composite). */
public final class AggregationKind {
	public static final int COMPOSITE = 2;

	private final int value;

	private AggregationKind(int value) {
		this.value = value;
	}

	public static AggregationKind get(int value) {
		return new AggregationKind(value);
	}

	public int getValue() {
		return value;
	}
}
