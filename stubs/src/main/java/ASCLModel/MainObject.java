/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface MainObject extends org.eclipse.emf.ecore.EObject {
	String getName();

	void setLongDescription(java.lang.String value);

	void setName(java.lang.String value);

	void setShortDescription(java.lang.String value);

	void setSubtype(java.lang.String value);
}
