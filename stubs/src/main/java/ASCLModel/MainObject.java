/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.ecore.EObject;

/** An object of the model: its name, descriptions and subtype. */
public interface MainObject extends EObject {
	String getName();

	void setName(String name);

	void setShortDescription(String description);

	void setLongDescription(String description);

	void setSubtype(String subtype);
}
