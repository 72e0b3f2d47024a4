/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.xrefs;

/** An object an expression refers to (e.g. a source column named alias.column in its text). */
public class CrossRef {
	private final Object referencedObject;

	public CrossRef(Object referencedObject) {
		this.referencedObject = referencedObject;
	}

	public Object getReferencedObject() {
		return referencedObject;
	}
}
