/*
 * Both run and test first fill the shared options field with createOptions and only then ask the
 * subclass for its loader, so a loader may read those options. In run, loader.load checks the
 * connection and lists every File. The loop then turns each folder entry into a chain of design
 * packages under a lazily created root "/". Each file becomes a flat text file in its folder's
 * package, with its status stored as string properties.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem;

import MITI.MIRException;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.objects.File;
import MITI.bridges.HadoopDistributedFileSystem.Import.options.ImportOptions;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheHDFS.MBI_HDFS_COMMON;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;

/**
 * The bridge side of an HDFS import: each kind of access builds its options and names its loader;
 * the files the loader lists become a file store model, one design package a folder (from the root
 * folder "/" down) and one flat text file a file, with its status as properties.
 */
public abstract class AbstractImportBridge extends JavaBridge implements ModelImport, ModelTest {

	/**
	 * Null until run or test calls createOptions; getHdfsImporter must not be called before that.
	 */
	protected ImportOptions options = null;

	protected abstract ImportOptions createOptions(BridgeOptions options) throws MIRException;

	protected abstract AbstractMetadataLoader getHdfsImporter() throws MIRException;

	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		// Must come before getHdfsImporter, because the loader is built from these options.
		options = createOptions(bridgeOptions);
		AbstractMetadataLoader loader = getHdfsImporter();
		// Throws ERR_CONNECTION_FAILED when the file system does not answer, so no model is built.
		loader.load();

		MIRStoreModel model = new MIRStoreModel();
		model.setName(options.getConfigDir());
		model.setSystemType("HDFS");
		model.setStoreType((byte) 2);
		model.addMetadataOrigin(generateMetadataOrigin());
		model.getMetadataOrigin().setProfileId(ProfileIds.APACHEHADOOP__FILESYSTEM);

		MBI_HDFS_COMMON.MSG_CREATING_FILES.log(loader.getFiles().size());
		for (File file : loader.getFiles()) {
			// A folder entry is joined into its full path and only made into packages. For
			// example, path "/data" with name "logs" gives "/data/logs", and path "/" with name
			// "a" gives "//a", whose empty segment getFolder skips.
			if (!file.isFile()) {
				getFolder(model, file.getPath() + "/" + file.getName());
				continue;
			}
			MIRFlatTextFile flatFile = new MIRFlatTextFile();
			flatFile.setName(file.getName());
			flatFile.setNativeType("FILE");
			MIRDesignPackage folder = getFolder(model, file.getPath());
			// Avoids a double slash under the root. The root "/" plus "x.csv" gives "/x.csv",
			// while "/data" plus "x.csv" gives "/data/x.csv".
			flatFile.setPhysicalName(folder.getPhysicalName() + (folder.getPhysicalName().endsWith("/") ? "" : "/") + file.getName());
			folder.addNamespaceElement(flatFile);
			setProperty(model, flatFile, "Owner", file.getOwner());
			setProperty(model, flatFile, "Group", file.getGroup());
			setProperty(model, flatFile, "Permission", file.getPermission());
			setProperty(model, flatFile, "Size", String.valueOf(file.getLength()));
			setProperty(model, flatFile, "Block Size", String.valueOf(file.getBlockSize()));
			setProperty(model, flatFile, "Replication", String.valueOf(file.getReplication()));
			// Both times are milliseconds values turned into MIRDate text, as are all other
			// property values.
			setProperty(model, flatFile, "Access Time", new MIRDate(file.getAccessTime()).toString());
			setProperty(model, flatFile, "Modification Time", new MIRDate(file.getModificationTime()).toString());
		}
		return model;
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		options = createOptions(bridgeOptions);
		if (!getHdfsImporter().test()) {
			throw new MIRException(MBI_HDFS_COMMON.ERR_CONNECTION_FAILED.getMessage(options.getConfigDir()));
		}
		return true;
	}

	/**
	 * The package of the folder at that path ("/a/b", or "//a/b" as listings join it), made with
	 * the packages of its parents when missing.
	 */
	private static MIRDesignPackage getFolder(MIRStoreModel model, String path) {
		// The root package is looked up by the name "/" and created only once, on the first call.
		MIRDesignPackage folder = model.getDesignPackage("/");
		if (folder == null) {
			folder = new MIRDesignPackage();
			folder.setName("/");
			folder.setPhysicalName("/");
			folder.setNativeType("DIRECTORY");
			model.addDesignPackage(folder);
		}
		// Splitting "/a/b" gives "", "a" and "b". The leading empty segment, and any from "//",
		// are skipped, so the walk starts at the root.
		for (String name : path.split("/")) {
			if (name.isEmpty()) {
				continue;
			}
			MIRNamespaceElement child = folder.getNamespaceElement(name);
			// A missing name, or one held by an element that is not a design package, gets a new
			// package. Its physical name is joined with the same slash rule used for files.
			if (!(child instanceof MIRDesignPackage)) {
				MIRDesignPackage subFolder = new MIRDesignPackage();
				subFolder.setName(name);
				subFolder.setPhysicalName(folder.getPhysicalName() + (folder.getPhysicalName().endsWith("/") ? "" : "/") + name);
				subFolder.setNativeType("DIRECTORY");
				folder.addNamespaceElement(subFolder);
				child = subFolder;
			}
			folder = (MIRDesignPackage) child;
		}
		return folder;
	}

	/**
	 * The property type is fetched per element type and name, created when missing, and always
	 * typed SQL_VARCHAR. That is why every value is passed as a string.
	 */
	private static void setProperty(MIRStoreModel model, MIRElement element, String name, String value) {
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, "", "", "SQL_VARCHAR", true),
				value, element);
	}
}
