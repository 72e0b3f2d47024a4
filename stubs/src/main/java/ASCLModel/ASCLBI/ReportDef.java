/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface ReportDef extends ASCLModel.MainObject {
	EList getReferencedBy_BIFolder();

	java.util.Date getSourceCreationDate();

	java.util.Date getSourceModificationDate();

	void setAuthor(java.lang.String value);

	void setNameSpace(java.lang.String value);

	void setOf_BIFolder(ASCLModel.ASCLBI.BIFolder value);

	void setSourceCreationDate(java.util.Date value);

	void setSourceModificationDate(java.util.Date value);
}
