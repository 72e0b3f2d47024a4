/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface Alias extends ASCLModel.MainObject {
	ASCLModel.MainObject getOf_MainObject();

	void setOf_MainObject(ASCLModel.MainObject value);
}
