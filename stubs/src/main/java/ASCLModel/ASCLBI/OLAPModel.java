/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPModel extends ASCLModel.MainObject {
	String getVersion();

	void setAuthor(java.lang.String value);

	void setNameSpace(java.lang.String value);

	void setOf_BIFolder(ASCLModel.ASCLBI.BIFolder value);

	void setSourceCreationDate(java.util.Date value);

	void setSourceModificationDate(java.util.Date value);

	void setVendor(java.lang.String value);

	void setVersion(java.lang.String value);
}
