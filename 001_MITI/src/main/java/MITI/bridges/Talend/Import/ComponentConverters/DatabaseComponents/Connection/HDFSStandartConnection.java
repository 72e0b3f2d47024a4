/*
 * Describes an HDFS file connection. The constructor reads a filesystem URI from the node's
 * FS_DEFAULT_NAME parameter, or from the process NAMENODE parameter when the node lacks it, and
 * keeps its upper-cased scheme as the connection name. That name is passed through the converter's
 * unwrapValue, and postProcessConnectionName later returns it whatever arguments it gets.
 * getPropertyMap maps only the schema, to the file parameter when the node has one.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class HDFSStandartConnection extends AbstractConnectionProperties {

    private String connectionName = "HDFS";
    private String filePropertyName = "FILENAME";

    public HDFSStandartConnection(AbstractComponentConverter converter,String filePropertyName) {
      super(converter);
      this.filePropertyName = filePropertyName;
      if (converter.getNode().isParameterExists("FS_DEFAULT_NAME"))
        parseProto(converter.getNode().getParameterValue("FS_DEFAULT_NAME"));
      else
        parseProto(converter.getNode().getProcess().getParameterValue("NAMENODE"));
      connectionName = converter.unwrapValue(connectionName);
    }

    @Override
    protected String getFolderType() {
		return "HDFS";
	}

	private void parseProto(String connectionName){
        this.connectionName =  connectionName;
        int indexOf = connectionName.indexOf(":");
        if(indexOf  > 0){
            String substring = connectionName.substring(0, indexOf);
            if(substring.charAt(0) == '"'){
                substring = substring.substring(1);
            }
            if(!substring.isEmpty())this.connectionName = substring.toUpperCase();
        }
    }

    public HDFSStandartConnection(AbstractComponentConverter converter){
        this(converter,"FILENAME");
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        if (_connectionNode.isParameterExists(this.filePropertyName))
          map.Schema = this.filePropertyName;
        else
          map.Schema = "FOLDER";
        return map;
    }

    @Override
    protected int getConnectionNameMask() {
        return 8;
    }

    @Override
    public String GetSystemType() {
        return "FILE";
    }

    @Override
    public byte GetStoreType() {
        return 2;
    }

    @Override
    protected String postProcessConnectionName(String cn, ConnectionType ct) {
        return connectionName;
    }
}
