package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The options of a Talend import. The project items option lists, separated by semicolons, jobs
 * (process/folder/job), folders of jobs (process/folder/, whose top jobs are taken) and metadata
 * connections (metadata/connections/name); connections count only when no job is listed.
 */
public class ImportOptions {

	/**
	 * A metadata item the user selected: its name and the type of its folder.
	 */
	public static class ImportItems {
		private String _id;
		private TalendFolderType _type;

		public ImportItems(String id, TalendFolderType type) {
			_id = id;
			_type = type;
		}

		public String getId() {
			return _id;
		}

		public TalendFolderType getType() {
			return _type;
		}

		@Override
		public int hashCode() {
			return (_type + "_" + _id).hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof ImportItems && ((ImportItems) obj)._id.equals(_id) && ((ImportItems) obj)._type == _type;
		}
	}

	private File _installDir;
	private File _projectFolder;
	private String _items;
	private String _context;
	private String _miscellaneous;
	private Set<ImportItems> _connections = new LinkedHashSet<ImportItems>();

	public ImportOptions(BridgeOptions options) throws MIRException {
		_installDir = new File(options.getValue(MBI_TALEND.BP_INSTALL_DIR, false));
		_projectFolder = new File(options.getValue(MBI_TALEND.BP_PROJECT_FOLDER, true));
		_items = options.getValue(MBI_TALEND.BP_JOBS_TO_IMPORT, false);
		_context = options.getValue(MBI_TALEND.BP_JOB_CONTEXT, false);
		_miscellaneous = options.getValue(MBI_TALEND.BP_MISCELLANEOUS, false);
	}

	public File getInstallDir() {
		return _installDir;
	}

	public File getProjectFolder() {
		return _projectFolder;
	}

	/**
	 * The context the jobs are read with; null for their default context.
	 */
	public String getUserSelectedContext() {
		return _context.isEmpty() ? null : _context;
	}

	/**
	 * The names of the jobs to import; also collects the selected connections (see
	 * getUserSelectedConnections). An item that is found nowhere is logged and skipped.
	 */
	public Set<String> getUserSelectedJobs(ProjectStructure structure) {
		Set<String> jobs = new LinkedHashSet<String>();
		Set<ImportItems> connections = new LinkedHashSet<ImportItems>();
		for (String item : _items.split(";")) {
			String path = item.trim().replace('\\', '/');
			while (path.startsWith("/"))
				path = path.substring(1);
			if (path.isEmpty())
				continue;
			boolean isFolder = path.endsWith("/");
			if (isFolder)
				path = path.substring(0, path.length() - 1);
			String[] segments = path.split("/");
			TalendFolderType type = TalendFolderType.getFolderType(segments[0]);
			if (type == TalendFolderType.Metadata && segments.length > 1) {
				TalendFolderType metadataType = TalendFolderType.getFolderType(segments[1]);
				if (isFolder) {
					ProjectStructure.ProjectFolder folder = findFolder(structure.getRootFolder(), path);
					if (folder != null)
						for (ProjectStructure.ProjectItem projectItem : folder.getFolderItems().values())
							connections.add(new ImportItems(projectItem.getName(), metadataType));
					else
						MBI_TALEND.WARN_METADATA_NOT_FOUND.log(item);
				} else {
					connections.add(new ImportItems(segments[segments.length - 1], metadataType));
				}
			} else if (isFolder) {
				ProjectStructure.ProjectFolder folder = findFolder(structure.getRootFolder(), path);
				if (folder != null)
					jobs.addAll(MasterJobFinder.getMasterJobs(folder));
				else
					MBI_TALEND.WARN_FOLDER_NOT_FOUND.log(item);
			} else {
				jobs.add(segments[segments.length - 1]);
			}
		}
		_connections = jobs.isEmpty() ? connections : new HashSet<ImportItems>();
		return jobs;
	}

	/**
	 * The project folder of the given path (process/folder), or null.
	 */
	private static ProjectStructure.ProjectFolder findFolder(ProjectStructure.ProjectFolder parent, String path) {
		for (ProjectStructure.ProjectFolder folder : parent.getSubfolders()) {
			String relativePath = folder.getRelativePath().replace('\\', '/');
			while (relativePath.startsWith("/"))
				relativePath = relativePath.substring(1);
			if (relativePath.equals(path))
				return folder;
			if (path.startsWith(relativePath + "/")) {
				ProjectStructure.ProjectFolder found = findFolder(folder, path);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * The metadata items selected, known once getUserSelectedJobs has run; empty when jobs are
	 * selected.
	 */
	public Set<ImportItems> getUserSelectedConnections() {
		return _connections;
	}

	/**
	 * The folder of "-zip:folder" in the miscellaneous option, or null.
	 */
	public String getZipDestination() {
		for (String option : _miscellaneous.split(";")) {
			option = option.trim();
			if (option.startsWith("-zip:"))
				return option.substring(5).trim();
		}
		return null;
	}

	/**
	 * The runtime contents of the jobs are built (context and global variables resolved).
	 */
	public boolean usePostProcessor() {
		return true;
	}
}
