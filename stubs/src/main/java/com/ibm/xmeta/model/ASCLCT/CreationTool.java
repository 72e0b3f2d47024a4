/* Stand-in for the information server's creation tool model (com.ibm.xmeta.model.ASCLCT, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package com.ibm.xmeta.model.ASCLCT;

import ASCLModel.MainObject;

import org.eclipse.emf.ecore.EObject;

/** The tool that made an object. */
public interface CreationTool extends EObject {
	void setName(String name);

	void setOf_MainObject(MainObject object);
}
