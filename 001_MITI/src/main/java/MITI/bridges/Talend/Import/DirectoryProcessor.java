package MITI.bridges.Talend.Import;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;

import java.util.Arrays;
import java.util.List;

/**
 * The directory structure of an import (one per JVM, as a bridge runs in a JVM of its own) and
 * the types of the folders of a Talend project.
 */
public class DirectoryProcessor {

	/**
	 * The folders of a Talend project: the folder name on disk and the name the repository view
	 * shows. A folder a user made is a Folder, of the type of the folder it is in.
	 */
	public enum TalendFolderType {
		Folder("", ""),
		JobDesign("process", "Job Designs"),
		JobletDesign("joblets", "Joblet Designs"),
		MapReduceJob("process_mr", "Map Reduce Jobs"),
		StormJob("process_storm", "Storm Jobs"),
		Contexts("context", "Contexts"),
		Metadata("metadata", "Metadata"),
		DbConnection("connections", "Db Connections"),
		FileDelimited("fileDelimited", "File delimited"),
		FilePositional("filePositional", "File positional");

		private final String _folderName;
		private final String _displayName;

		TalendFolderType(String folderName, String displayName) {
			_folderName = folderName;
			_displayName = displayName;
		}

		public String getFolderName() {
			return _folderName;
		}

		public String getDisplayName() {
			return _displayName;
		}

		/**
		 * The type of a folder by its name on disk; Folder for any other name.
		 */
		public static TalendFolderType getFolderType(String folderName) {
			for (TalendFolderType type : values())
				if (type != Folder && type._folderName.equals(folderName))
					return type;
			return Folder;
		}
	}

	private static final List<TalendFolderType> SUPPORTED_METADATA = Arrays.asList(TalendFolderType.DbConnection,
			TalendFolderType.FileDelimited, TalendFolderType.FilePositional);

	private static MIRDirectoryStructureModel directoryStructure = null;
	private static MIRFolder runJobActivityFolder = null;

	/**
	 * Made on first use, named after the project folder.
	 */
	public static MIRDirectoryStructureModel getDirectoryStructure() {
		if (directoryStructure == null) {
			directoryStructure = new MIRDirectoryStructureModel();
			directoryStructure.setName(MIRTalendImport._options != null ? MIRTalendImport._options.getProjectFolder().getName() : "Talend");
		}
		return directoryStructure;
	}

	/**
	 * The folder that lists the jobs selected for the import (the executable ones).
	 */
	public static MIRFolder getRunJobActivityFolder() {
		if (runJobActivityFolder == null) {
			runJobActivityFolder = new MIRFolder();
			runJobActivityFolder.setName("Executable Jobs");
			getDirectoryStructure().addFolderContentUniqueName(runJobActivityFolder);
		}
		return runJobActivityFolder;
	}

	/**
	 * The metadata folders whose items are imported.
	 */
	public static List<TalendFolderType> getSupportedMetadata() {
		return SUPPORTED_METADATA;
	}

	/**
	 * The group a folder type belongs to: Metadata for the kinds of metadata, else the type itself.
	 */
	public static TalendFolderType getParentGroupType(TalendFolderType type) {
		switch (type) {
		case DbConnection:
		case FileDelimited:
		case FilePositional:
			return TalendFolderType.Metadata;
		default:
			return type;
		}
	}

	public static boolean isMetadata(ProjectStructure.ProjectFolder folder) {
		return getParentGroupType(folder.getGroupType()) == TalendFolderType.Metadata;
	}

	/**
	 * A design content named after the job, with its DI model, in the folder.
	 */
	public static MIRDiModel createTransformationTaskModelForJob(MIRFolder folder, ProjectStructure.ProjectItem item) {
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(item.getName());
		content.setNativeId(item.getId());
		content.setNativeType(item.getFolder().getGroupType().getFolderName());
		content.setDescription(item.getDescription());
		if (item.getCreationDate() != null)
			content.setCreationTime(item.getCreationDate());
		if (item.getModificationDate() != null)
			content.setLastModificationTime(item.getModificationDate());
		folder.addFolderContent(content);

		MIRDiModel model = new MIRDiModel();
		model.setName(item.getName());
		model.setDescription(item.getDescription());
		model.setNativeId(item.getId());
		model.setNativeType(content.getNativeType());
		content.addModel(model);
		MIRTalendImport.createMetadataOrigin(model, ProfileIds.TALEND__RUNTIME_JOB);
		return model;
	}
}
