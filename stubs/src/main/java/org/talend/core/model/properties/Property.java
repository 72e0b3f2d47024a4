/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.properties.impl.PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties;

import org.eclipse.emf.ecore.EObject;

public interface Property extends EObject {
	java.util.Date getCreationDate();

	String getDescription();

	void setDescription(String value);

	String getId();

	void setId(String value);

	String getLabel();

	void setLabel(String value);

	java.util.Date getModificationDate();

	String getPurpose();

	void setStatusCode(String value);

	String getVersion();

	void setVersion(String value);

	void setAuthor(User value);

	void setItem(Item value);
}
