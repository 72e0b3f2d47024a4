/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the resource of a
 * .emx/.uml2 file, an XMI resource whose objects are those of impl.UML2PackageImpl. */
package org.eclipse.uml2.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public interface UML2Resource extends XMIResource {

	interface Factory extends Resource.Factory {
		Factory INSTANCE = uri -> new Impl(uri);
	}

	/**
	 * Elements are named by their xmi:id; features the stand-in does not know are read over.
	 */
	class Impl extends XMIResourceImpl implements UML2Resource {
		Impl(URI uri) {
			super(uri);
			getDefaultLoadOptions().put(OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			org.eclipse.uml2.impl.UML2PackageImpl.init();
		}
	}
}
