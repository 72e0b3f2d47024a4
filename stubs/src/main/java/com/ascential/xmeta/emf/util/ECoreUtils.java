/* Stand-in for the information server's metadata runtime (com.ascential.xmeta, not served by a
 * registry): registers the common model's packages and reads and writes its .xml files as XMI
 * (see ASCLModel.impl.ASCLModelPackageImpl). */
package com.ascential.xmeta.emf.util;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ECoreUtils {
	public static void initializeXMetaRuntime() {
		ASCLModel.impl.ASCLModelPackageImpl.init();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("xml", new XMIResourceFactoryImpl());
	}
}
