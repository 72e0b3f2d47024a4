/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface Database extends ASCLModel.DataStore {
	EList getHas_DataSchema();

	void setDBMS(java.lang.String value);

	void setServer(java.lang.String value);

	void setVersion(java.lang.String value);
}
