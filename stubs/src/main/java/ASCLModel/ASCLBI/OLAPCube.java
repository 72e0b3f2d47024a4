/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPCube extends ASCLModel.MainObject, ASCLModel.ASCLBI.OLAPModelGroup {
	void setAuthor(java.lang.String value);

	void setNameSpace(java.lang.String value);

	void setOf_OLAPModel(ASCLModel.ASCLBI.OLAPModel value);

	void setSourceCreationDate(java.util.Date value);

	void setSourceModificationDate(java.util.Date value);
}
