/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.User;
import standin.emf.StandinObject;

public class UserImpl extends StandinObject implements User {
}
