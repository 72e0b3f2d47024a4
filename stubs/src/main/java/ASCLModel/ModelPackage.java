/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface ModelPackage extends ASCLModel.MainObject {
	void setNamespace(java.lang.String value);
}
