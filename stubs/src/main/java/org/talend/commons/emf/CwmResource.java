/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the XMI
 * resource of a repository file (.item, .properties); objects are identified by UUIDs, so that the
 * .properties file refers to the objects of its .item file. */
package org.talend.commons.emf;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class CwmResource extends XMIResourceImpl {

	public CwmResource(URI uri) {
		super(uri);
		setEncoding("UTF-8");
	}

	@Override
	protected boolean useUUIDs() {
		return true;
	}
}
