/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.core.model.properties.ContextItem;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;

public class ContextItemImpl extends ItemImpl implements ContextItem {
	public void setDefaultContext(String value) {
		set("defaultContext", value);
	}

	public EList<ContextType> getContext() {
		return list("context");
	}
}
