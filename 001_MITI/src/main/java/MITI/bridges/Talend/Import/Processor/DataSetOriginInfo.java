/*
 * Holds the ids linking a node to the metadata it uses, and turns them into a flat "key:value;"
 * string and back. The public constructor reads the node id plus the metadata's owner-node id,
 * connector and name. toString writes all four fields in a fixed order. fromString rebuilds an
 * instance by splitting first on ';' and then on ':'.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

public class DataSetOriginInfo
{
	
	public String getOwnerId() {
		return ownerId;
	}
	public String getMetadataOwnerId() {
		return metadataOwnerId;
	}
	public String getMetadataConnector() {
		return metadataConnector;
	}
	public String getMetadataName() {
		return metadataName;
	}
	
	/**
	 * Every field starts as "", so a key missing from the string given to fromString leaves that
	 * field empty rather than null.
	 */
	String ownerId = "";
	String metadataOwnerId = "";
	String metadataConnector = "";
	String metadataName = "";
	
	
	public DataSetOriginInfo(NodeTypeWrapper nodeTypeWrapper,
			MetadataTypeWrapper mtw) {
		super();
		
		this.ownerId = nodeTypeWrapper.getId();
		this.metadataOwnerId = mtw.getOwnerNode().getId();
		this.metadataConnector = mtw.getConnector();
		this.metadataName = mtw.getName();
	}
	
	/**
	 * Used only by fromString, which sets the fields one at a time from the parsed pairs.
	 */
	private DataSetOriginInfo()
	{
		
	}
	
	
	@Override
	public String toString()
	{
		String res ="";
		res+= String.format("ownerId:%s;", ownerId);
		res+= String.format("metadataOwnerId:%s;", metadataOwnerId);
		res+= String.format("metadataConnector:%s;", metadataConnector);
		res+= String.format("metadataName:%s;", metadataName);
		return res;
	}
	
	public static DataSetOriginInfo fromString(String string)
	{
		DataSetOriginInfo tmp = new DataSetOriginInfo();
		String [] values = string.split(";");
		for (String item : values)
		{
			String[] keyValue = item.split(":");
			// A pair that does not split into exactly two parts is skipped. For example,
			// "metadataName:a:b" gives three parts and is dropped. "metadataName:" gives one part,
			// because split removes trailing empty strings, so that field stays "".
			if ( keyValue.length == 2 )
			{
				switch (keyValue[0])
				{
					case "ownerId":
						tmp.ownerId = keyValue[1];
						break;
					case "metadataOwnerId":
						tmp.metadataOwnerId = keyValue[1];
						break;
					case "metadataConnector":
						tmp.metadataConnector = keyValue[1];
						break;
					case "metadataName":
						tmp.metadataName = keyValue[1];
						break;
				}
			}
		}
		
		
		return tmp;
	}
}
