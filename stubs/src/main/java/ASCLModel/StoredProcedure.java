/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface StoredProcedure extends MainObject {
	void setOf_DataSchema(DataSchema schema);

	/** The collections whose resultOf_StoredProcedure is this one. */
	EList getProduces_DataCollection();
}
