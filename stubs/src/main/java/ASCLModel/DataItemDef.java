/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface DataItemDef extends ASCLModel.DataItemBase {
	void setLogicalName(java.lang.String value);

	void setOf_PhysicalModel(ASCLModel.PhysicalModel value);
}
