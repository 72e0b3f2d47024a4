/*
 * Contract for a connection's descriptive values: the system and store type, the MIRStoreContent
 * built into a given MIRDiModel, and the server, database, port, user, schema, table name and
 * escape symbol.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreContent;

public interface IConnectionProperties {
    public String GetSystemType();
    public byte GetStoreType();

    public MIRStoreContent getStoreContent(MIRDiModel Bridge);

    String getServerName();

    String getDatabaseName();

    String getPort();

    String getUserName();

    String getSchema();

    String getEscapeSymbol();

    String getTableName();
}
