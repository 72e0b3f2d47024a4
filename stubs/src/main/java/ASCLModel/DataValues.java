/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface DataValues extends ASCLModel.MainObject {
	EList getValidates_DataItemBase();

	void setNameQualifier(java.lang.String value);
}
