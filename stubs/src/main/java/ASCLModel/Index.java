/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface Index extends ASCLModel.MainObject {
	void setIsClustered(boolean value);

	void setIsUnique(boolean value);

	void setOf_DataCollection(ASCLModel.DataCollection value);
}
