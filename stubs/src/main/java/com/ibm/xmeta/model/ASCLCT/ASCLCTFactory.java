/* Stand-in for the information server's creation tool model (com.ibm.xmeta.model.ASCLCT, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package com.ibm.xmeta.model.ASCLCT;

public interface ASCLCTFactory {
	ASCLCTFactory eINSTANCE = () -> ASCLModel.impl.ASCLModelPackageImpl.factory().createCreationTool();

	CreationTool createCreationTool();
}
