/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** The machine that hosts data stores. */
public interface HostSystem extends MainObject {
}
