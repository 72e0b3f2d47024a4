/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface PhysicalModel extends ASCLModel.MainObject {
	EList getContains_DataValues();

	void setAuthor(java.lang.String value);

	void setIn_ModelPackage(ASCLModel.ModelPackage value);

	void setLogicalName(java.lang.String value);

	void setNamespace(java.lang.String value);

	void setTargetDBMS(java.lang.String value);

	void setTargetDatabase(java.lang.String value);
}
