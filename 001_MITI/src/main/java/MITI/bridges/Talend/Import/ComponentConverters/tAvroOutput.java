/*
 * Treats an Avro output as a file target reached through an HDFS connection, described by a
 * default delimited file descriptor built without reading node settings.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tAvroOutput extends GenericFileWriter {

  protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(NodeTypeWrapper nodeTypeWrapper) {
    return new MIRDelimitedFileDescriptor();
  }

  @Override
  protected FileConnection getConnectionProperties(final AbstractComponentConverter converter, NodeTypeWrapper nodeType) {
    return new HDFSConnection(converter);
  }

  @Override
  protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper nodeTypeWrapper) {
    // Delegates to collectDelimitedFileDescriptor, so a subclass overriding that method changes
    // the descriptor used here.
    return collectDelimitedFileDescriptor(nodeTypeWrapper); // it is CSV with HDFS connection
  }

}
