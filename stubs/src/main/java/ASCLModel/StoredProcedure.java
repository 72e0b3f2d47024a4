/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface StoredProcedure extends ASCLModel.MainObject {
	EList getProduces_DataCollection();

	void setLogicalName(java.lang.String value);

	void setOf_DataSchema(ASCLModel.DataSchema value);

	void setOf_PhysicalModel(ASCLModel.PhysicalModel value);
}
