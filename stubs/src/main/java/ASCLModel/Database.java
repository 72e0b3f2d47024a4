/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface Database extends DataStore {
	void setDBMS(String dbms);

	void setServer(String server);

	void setVersion(String version);
}
