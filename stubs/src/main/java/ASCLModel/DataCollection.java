/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface DataCollection extends ASCLModel.MainObject {
	EList getDerivedFrom_DataCollection();

	EList getHas_Key();

	ASCLModel.PhysicalModel getOf_PhysicalModel();

	void setIsView(java.lang.Boolean value);

	void setLogicalName(java.lang.String value);

	void setNameQualifier(java.lang.String value);

	void setOf_DataFile(ASCLModel.DataFile value);

	void setOf_DataSchema(ASCLModel.DataSchema value);

	void setOf_PhysicalModel(ASCLModel.PhysicalModel value);

	void setResultOf_StoredProcedure(ASCLModel.StoredProcedure value);

	void setViewExpression(java.lang.String value);
}
