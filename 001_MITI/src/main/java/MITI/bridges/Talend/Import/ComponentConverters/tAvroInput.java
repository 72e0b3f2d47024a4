/*
 * Treats an Avro input as a file source reached through an HDFS connection. Its file descriptor is
 * a default delimited descriptor, built without reading any settings from the node.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tAvroInput extends GenericFileReader {

  @Override
  protected FileConnection getConnectionProperties(final AbstractComponentConverter converter, NodeTypeWrapper nodeType) {
    return new HDFSConnection(converter);
  }

  @Override
  protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper nodeType) {
    return new MIRDelimitedFileDescriptor();
  }

}
