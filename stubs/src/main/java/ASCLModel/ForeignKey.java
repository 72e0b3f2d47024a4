/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface ForeignKey extends ASCLModel.Key {
	EList getUses_DataField();

	void setOf_DataCollection(ASCLModel.DataCollection value);

	void setReferences_CandidateKey(ASCLModel.CandidateKey value);
}
