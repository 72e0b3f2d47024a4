/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): makes the
 * XMI resource of a repository file. */
package org.talend.commons.emf;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class CwmResourceFactory extends ResourceFactoryImpl {

	@Override
	public CwmResource createResource(URI uri) {
		return new CwmResource(uri);
	}
}
