/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the members the RSA import calls; objects are read from .emx/.uml2 XMI files by EMF (see impl.UML2PackageImpl). */
package org.eclipse.uml2;

public interface Property extends NamedElement {
	boolean isStatic();

	boolean isDerived();

	boolean isOrdered();

	/** The lower bound of the multiplicity. */
	int getLower();

	/** The upper bound of the multiplicity, -1 for many. */
	int getUpper();

	AggregationKind getAggregation();

	String getDefault();

	Type getType();

	/** The association whose end this property is, or null. */
	Association getAssociation();
}
