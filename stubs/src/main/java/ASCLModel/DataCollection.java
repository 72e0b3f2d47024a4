/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** A table or view (of a schema) or record (of a file). */
public interface DataCollection extends MainObject {
	void setOf_DataSchema(DataSchema schema);

	void setOf_DataFile(DataFile file);

	void setIsView(Boolean view);

	void setViewExpression(String expression);

	void setResultOf_StoredProcedure(StoredProcedure procedure);
}
