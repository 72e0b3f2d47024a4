/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** Another name of an object. */
public interface Alias extends MainObject {
	MainObject getOf_MainObject();

	void setOf_MainObject(MainObject object);
}
