/*
 * Turns bridge options into import settings and supplies the REST-based loader that walks the file
 * system. The WebHDFS URL is required; the root folder option is optional and may come back as
 * null before it is passed to setDirectories.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest;

import MITI.MIRException;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.AbstractImportBridge;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.AbstractMetadataLoader;
import MITI.bridges.HadoopDistributedFileSystem.Import.options.ImportOptions;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRApacheHDFS.MBI_HDFSWEB;
import MITI.messages.MIRApacheHDFS.MBI_HDFS_COMMON;

public class ImportBridge extends AbstractImportBridge {

		@Override
		protected ImportOptions createOptions(BridgeOptions options) throws MIRException {
			// Create options from BridgeOptions
			String url = options.getValue(MBI_HDFSWEB.BP_WEBHDFS_URL, true);
			String dirs = options.getValue(MBI_HDFS_COMMON.BP_HDFS_ROOT_FOLDER, false);

			ImportOptions importOptions = new ImportOptions(url);
			importOptions.setDirectories(dirs);
			return importOptions;
		}

		@Override
		protected AbstractMetadataLoader getHdfsImporter() throws MIRException {
			// The loader is built on this.options, the field of the base class, not on a value
			// returned by createOptions here.
			AbstractMetadataLoader loader = new MetadataLoader(this.options);
			return loader;
		}
}
