/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface CandidateKey extends ASCLModel.Key {
	EList getUses_DataField();

	void setIsIndexed(boolean value);

	void setIsPrimary(boolean value);

	void setOf_DataCollection(ASCLModel.DataCollection value);
}
