/* Stand-in for the information server's creation tool model (com.ibm.xmeta.model.ASCLCT, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package com.ibm.xmeta.model.ASCLCT.impl;

public class ASCLCTPackageImpl {
	/** Registers the package (see ASCLModel.impl.ASCLModelPackageImpl). */
	public static void init() {
		ASCLModel.impl.ASCLModelPackageImpl.init();
	}
}
