/* Stand-in for the information server's metadata runtime (com.ascential.xmeta, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package com.ascential.xmeta.emf.util;

public class ECoreUtils {
	/** Registers the packages of the common model. */
	public static void initializeXMetaRuntime() {
		ASCLModel.impl.ASCLModelPackageImpl.init();
	}
}
