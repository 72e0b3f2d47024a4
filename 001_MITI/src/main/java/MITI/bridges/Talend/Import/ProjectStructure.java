/*
 * Builds an in-memory tree of a Talend project directory and converts it into a
 * directory-structure model. LoadStructure records the physical root, then loadFolderStructure
 * walks the subdirectories depth first, skipping excluded names. Each ProjectFolder gets a group
 * type, and user folders take their parent's. For job, joblet, metadata, MapReduce, Storm and
 * context groups, each .properties file is parsed into a ProjectItem, which is also stored in the
 * shared _projectItems map keyed by group folder name plus label; the lookup methods and
 * toStructureModel read that state, so LoadStructure must run first.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.PropertiesPackage;
import org.talend.core.model.properties.Property;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ProcessTypeImpl;
import org.talend.designer.joblet.model.impl.JobletProcessImpl;

/**
 *
 * This class make reverse engineering of folders structure and items of Talend project,
 * which was presented in "Repository" view tree.
 * 
 * Folders can have one two types of names:
 * - built-in e.g. (Job Designs, Metadata\\Database connection, etc.) - represent existing supported categories of metadata
 * 	 which in Talend store .item files.
 * - custom defined by user - take objects type from one of existing internal folder parent.
 * 
 */

public class ProjectStructure 
{	
	/**
	 * Keys have the form "<group folder name>_<label>", so only one item per label survives within
	 * a group type, chosen by the version comparison in getProjectItems.
	 */
	Map<String, ProjectItem> _projectItems = new HashMap<String, ProjectItem>();
	   
	private static final String TALEND_DIRECTORY_STRUCTURE = "Talend";
	/**
	 * The ProjectItem and ProjectFolder constructors strip _physicalRootFolder's path to build
	 * relative paths, so it must be assigned before either is constructed; LoadStructure assigns
	 * it before creating the root folder.
	 */
	ProjectFolder _root;
	File _physicalRootFolder;
	/**
	 * When true, output uses path-based native ids and MIRDiDesignContent for non-metadata items,
	 * and isSupportedItem may reject folders.
	 */
	boolean _forBrowse;
	/**
	 * Copied from the static set when the instance is created; the static block has already run by
	 * then, so the copy holds every name listed below.
	 */
	private Set<String> _excludedFolders = new HashSet<String>(_unsupportedFolders);

	private static HashSet<String> _unsupportedFolders = null;
	static {
		// Names matched exactly against directory names at every depth, not against paths.
		_unsupportedFolders = new HashSet<String>();
		_unsupportedFolders.add(".svn");
		_unsupportedFolders.add(".svnlog");		
		_unsupportedFolders.add("code"); 
		_unsupportedFolders.add("sqlPatterns");
		_unsupportedFolders.add("lib");
		_unsupportedFolders.add("Rules");
		_unsupportedFolders.add("Patterns");
		_unsupportedFolders.add("Indicators");

	}

	public ProjectStructure(boolean forBrowse)
		{
			_forBrowse = forBrowse;

			if (_forBrowse)
			{
				// This adds to this instance's own copy, so other instances are not affected.
				_excludedFolders.add("context");
			}
		}

	public class ProjectItem 
	{
		private ProjectFolder _parentFolder;
		String _id;
		String _label;
		String _description;
		/**
		 * Keeps 0 when the version text cannot be parsed as a float.
		 */
		float _version = 0;
		String _versionText;
		MIRDate _creationDate;
		MIRDate _modificationDate;
		String _itemFilePath;
		String _purpose;
		String _relativeFilePath; // relative path of item in Talend folder, without .item/.properties extension

		/**
		 * Only the ten-argument constructor sets this; the nine-argument one leaves it null.
		 */
		String _framework;
		
		public ProjectItem(
				String id,
				String label,
				String description,
				String version,
				Date creationDate,
				Date modificationDate,
				String purpose,
				String itemFilePath,
				ProjectFolder folder,
				String framework)
		{
			// Delegates everything else, then sets the framework, so path derivation below still
			// runs for both constructors.
			this(id, label, description, version, creationDate,
				modificationDate, purpose, itemFilePath, folder);
			_framework = framework;
		}

		public ProjectItem(
			String id,
			String label,
			String description,
			String version,
			Date creationDate,
			Date modificationDate,
			String purpose,
			String itemFilePath,
			ProjectFolder folder)
		{
			_id			= id;
			_label		= label;
			_description = description;
			_versionText = version;

			try {
				// Parse failures are swallowed; _versionText still holds the raw text that
				// isNewest compares.
				_version	= Float.parseFloat(version);
			}
			catch (Exception e) {}

			Calendar cal = Calendar.getInstance();
			// A null date leaves the matching MIRDate field null.
			if (creationDate != null) {
				_creationDate = new MIRDate();
				cal.setTime(creationDate);
				_creationDate.set(cal);
			}
			
			if (modificationDate != null) {
				_modificationDate = new MIRDate();
				cal.setTime(modificationDate);
				_modificationDate.set(cal);
			}

			_itemFilePath = itemFilePath;
			_purpose = purpose;
			_parentFolder = folder;
			// Example: root "/p" and item "/p/process/Job1_0.1.item" give
			// "/process/Job1_0.1.item", then "/process/Job1_0.1" after dropping five characters,
			// then "/process/Job1" after cutting at the last underscore; a path with no underscore
			// makes substring throw.
			String itemRelativePath = itemFilePath.replace(_physicalRootFolder.getPath(), "");
			itemRelativePath = itemRelativePath.substring(0, itemRelativePath.length() - 5); // cut .item extension
			_relativeFilePath = itemRelativePath.substring(0, itemRelativePath.lastIndexOf("_"));
		}
		public String getFramework() {return _framework;}
		public String getRelativePath() {return _relativeFilePath;}
		public String getItemFilePath() {return _itemFilePath;}
		public MIRDate getCreationDate(){return _creationDate;}
		public MIRDate getModificationDate(){return _modificationDate;}
		public float getVersion(){return _version;}
		public String getId() {return _id;}
		public String getName() { return  _label;}
		public String getDescription() {return  _description;}
		
		/**
		 * Filled lazily on first call to getItemFileContents.
		 */
		private EList<EObject>  _cachedItemFileContents = null;

		public EList<EObject> getItemFileContents()
		{
			if (_cachedItemFileContents == null)
			{
				// A null result is not cached, so the file is read again on the next call.
				_cachedItemFileContents =TalendHelper.getFileContents(_itemFilePath);
			}
			return _cachedItemFileContents;
		}

		/**
		 * Process - wrapper around object representing Talend DI content.
		 * This allows to work consistently both with jobs and job lets
		 */
		public ProcessTypeWrapper getProcess()
		{
			EList<EObject> contents = getItemFileContents();
			if (contents == null)
				return null;
			// Returns a wrapper for the first matching object only; later objects in the file are
			// ignored.
			for (int i=0; i < contents.size(); i++)
			{
				EObject o = contents.get(i);

				// talend wraps job items into ProcessType object
				if (o instanceof JobletProcessImpl)
				{
					// The joblet check comes first so a joblet gets the joblet wrapper even if it
					// also matches the more general process test.
					return new JobletProcessWrapper((JobletProcessImpl) o);
				}
				else if (o instanceof ProcessTypeImpl)
				{
					return new ProcessTypeWrapper((ProcessTypeImpl) o);
				}
			}
			return null;
		}

		
		/**
		 * True only when this item's version is strictly greater. An unparsable argument counts as
		 * 0. Versions compare part by part as integers, so "1.10" is newer than "1.9".
		 */
		public boolean isNewest(String version) 
		{
			return compareVersions(_versionText, version) > 0;
		}

		private int compareVersions(String left, String right)
		{
			// A null version becomes an empty array, so every part compares as 0.
			String[] l = left == null ? new String[0] : left.trim().split("\\.");
			String[] r = right == null ? new String[0] : right.trim().split("\\.");
			// Loops over the longer array; missing parts read as 0, so "1.0" and "1" compare
			// equal.
			for (int i = 0; i < Math.max(l.length, r.length); i++)
			{
				int d = Integer.compare(versionPart(l, i), versionPart(r, i));
				if (d != 0)
					return d;
			}
			return 0;
		}

		private int versionPart(String[] parts, int i)
		{
			try {
				// An index past the end or a non-numeric part both fall to 0, so "1.a" equals
				// "1.0".
				return Integer.parseInt(parts[i].trim());
			} catch (Exception e) {
				return 0;
			}
		}
		
		public ProjectFolder getFolder() { return _parentFolder; }
	}

	
	public class ProjectFolder
	{
		private ProjectFolder _parentFolder;
		private File _nativeFolder;
		String _relativeFilePath; // the path of folder in Talend folder
		/**
		 * Keyed by item label; replaced wholesale by setItems.
		 */
		private Map<String, ProjectItem> _items = new HashMap<String, ProjectItem>();
		/**
		 * A HashSet, so iteration order, and therefore output order, is unspecified.
		 */
		private Set<ProjectFolder> _subFolders = new HashSet<ProjectFolder>();
		
		private TalendFolderType _groupType = TalendFolderType.Folder;		
		
		public ProjectFolder(TalendFolderType groupType, ProjectFolder parentFolder, File nativeFolder)
		{
			_groupType = groupType;
			_parentFolder = parentFolder;
				
			_nativeFolder = nativeFolder;
			// For the root folder itself this yields an empty string.
			_relativeFilePath = _nativeFolder.getPath().replace(_physicalRootFolder.getPath(), "");
			MBI_TALEND.DBG.log("path =" + getPath());
		}
		
		public String getRelativePath() { return _relativeFilePath;}
		public String getNativeFolderName() { return _nativeFolder.getName();}
		public File getNativeFolder() { return _nativeFolder;}
		public TalendFolderType getGroupType(){return _groupType;}

		public void setItems(Map<String, ProjectItem> items) {
			_items = items;
		}
		
		public void AddSubfolder(ProjectFolder subfolder)
		{
			_subFolders.add(subfolder);
		}

		public Set<ProjectFolder> getSubfolders()
		{
			return _subFolders;
		}
		
		public Map<String, ProjectItem> getFolderItems() {
			return _items;
		}
		
		/** Display name of Package \ Folder in the repository tree.
		 * 
		 * @return If the folder type is 'Folder' (user folder) then returns native folder name,
		 * 		For predefined folder type the display name is taken from corresponded folder type object.
		 */
		public String getDisplayName()
		{
			String nativeFolderName = _nativeFolder.getName(); 
			TalendFolderType type =  TalendFolderType.getFolderType(nativeFolderName);
			// Built-in folder names map to their configured display name; an empty display name
			// means a user folder, which shows its native name.
			return type.getDisplayName().isEmpty() ? nativeFolderName : type.getDisplayName();
		} 

		public String getPath()
		{
			if (_parentFolder != null)
			{
				// Recursion ends at the root, giving "Talend/<display name>/<display name>..." for
				// nested folders.
				return _parentFolder.getPath() + "/" + getDisplayName();
			}
			else
			{
				return TALEND_DIRECTORY_STRUCTURE;
			}
		}

		public ProjectFolder getParentFolder() { return _parentFolder;}
	}
	
	/**
	 * Returns the static set itself, so any change made through it affects exclusions of instances
	 * created afterwards.
	 */
	public static Set<String> getUnsupportedFolders() {
		return _unsupportedFolders;
	}
	
	public void LoadStructure(File rootFolder)
	{

		_physicalRootFolder = rootFolder;
		// The root's group type comes from its own directory name, and it has no parent, so
		// getPath returns just "Talend" for it.
		_root = new ProjectFolder(
		DirectoryProcessor.TalendFolderType.getFolderType(rootFolder.getName()),
					null,
					rootFolder);
		
		loadFolderStructure(rootFolder, _root, false);
	}

	/**
	 * Keys are built the same way as in getProjectItems: group folder name, underscore, item
	 * label.
	 */
	public ProjectItem getJobItem(String name) {
		
		// lookup order: jobs, joblets, MapReduce jobs, Storm jobs
		ProjectItem item = getProjectItem(TalendFolderType.JobDesign.getFolderName() + "_" + name);
		
		if (item == null)
			item = getProjectItem(TalendFolderType.JobletDesign.getFolderName() + "_" + name);
		
		if (item == null)
			item = getProjectItem(TalendFolderType.MapReduceJob.getFolderName() + "_" + name);

		if (item == null)
			item = getProjectItem(TalendFolderType.StormJob.getFolderName() + "_" + name);

		return item;
	}

	public ProjectItem getMetadataItem(String connectionID, TalendFolderType folderType) {
		return getProjectItem(folderType.getFolderName() + "_" + connectionID);
	}

	private ProjectItem getProjectItem(String key) {
		// Returns null when the key is absent.
		if (_projectItems.containsKey(key)) {
			return _projectItems.get(key);
		}
		return null;
	}
	
	public Collection<ProjectItem> getAllItems()
	{
		// A live view of the map values, not a snapshot.
		return _projectItems.values();
	}
	
	public ProjectFolder getRootFolder()
	{
		return _root;
	}
	
	private void loadFolderStructure(final File rootFolder, ProjectFolder rootFolderProject, boolean inheritedFromParent)
	{
		File[] folders = rootFolder.listFiles(
				new FileFilter()
				{
					@Override
					public boolean accept(File file)
					{
						// Only directories whose names are not in this instance's exclusion set
						// are visited.
						return file.isDirectory() && !_excludedFolders.contains(file.getName());
					}
				}
				);

		
		for(File f: folders)
		{
			TalendFolderType type = TalendFolderType.getFolderType(f.getName());
			TalendFolderType groupType = type;

			// A user-defined folder takes the group type of its parent, so items below it are
			// classified like the enclosing built-in folder.
			if (type == TalendFolderType.Folder)
			{
				groupType = rootFolderProject.getGroupType();
			}
			
			ProjectFolder projFolder = new ProjectFolder(groupType, rootFolderProject, f);
			// an assumption that all subfolders have the same type as parent folder except for user defined folders under metadata
			TalendFolderType parentFolderType = DirectoryProcessor.getParentGroupType(groupType); 
			// Items are loaded only when the top-level group is one of these cases; with no
			// default branch, any other group keeps the empty item map.
			switch (parentFolderType)
			{
			case JobDesign:
			case JobletDesign:
			case Metadata:
			case MapReduceJob:
			case StormJob:
			case Contexts: 
				projFolder.setItems(getProjectItems(projFolder));
			// user folders cannot have metadata under them so we'll leave items empty
		}
			
			rootFolderProject.AddSubfolder(projFolder);
			// Depth-first recursion; the subfolder is linked to its parent before its own children
			// are loaded.
			loadFolderStructure(f, projFolder, inheritedFromParent);
		}
	}

	/**
	 * Shared, stateless filter that accepts only regular files ending in ".properties".
	 */
	private static FileFilter PropertiesFileFilter = new FileFilter() {
        public boolean accept(File file) {
        	if(file.isFile() && file.getName().endsWith(".properties")) {
        		return true;
        	}
            return false;
        }
    };
	/**
	 * Lookup through specified Talend directory and parse each .properties file
	 */
	private Map<String, ProjectItem> getProjectItems(ProjectFolder rootFolderProject)
	{
		Map<String, ProjectItem> projectItems = new HashMap<String, ProjectItem>();
		
		for(File propFile: rootFolderProject.getNativeFolder().listFiles(PropertiesFileFilter))
		{
			EList<EObject> props = TalendHelper.getFileContents(propFile.getAbsolutePath());
			if (props == null)
				continue;

			// Picks the Property object out of the parsed file; files without one are skipped by
			// the instanceof test.
			Object propsObject = EcoreUtil.getObjectByType(props, PropertiesPackage.eINSTANCE.getProperty());

			if ((propsObject instanceof Property))
			{
				Property prop = (Property)propsObject;
				String id = prop.getId();
				String label = prop.getLabel();
				String description = prop.getDescription();
				Date creationDate = prop.getCreationDate();
				Date modificationDate = prop.getModificationDate();
				String version = prop.getVersion();
				String purpose = prop.getPurpose();
					
				String framework = "";

				Object itemStateObject = EcoreUtil.getObjectByType(props, PropertiesPackage.eINSTANCE.getItemState());

				if ((itemStateObject instanceof ItemState))
				{
					ItemState state = (ItemState) itemStateObject;
					// Items marked deleted are logged and left out of both maps.
					if (state.isDeleted())
					{
						MBI_TALEND.INFO_SKIPPED_AS_DELETED.log(label);
						continue;
					}
				}

				// getAdditionalProperties is looked up by reflection since older Talend APIs do not have it
				Class<?> cls = prop.getClass();
				try 
				{
					// Any reflection failure below is only logged, leaving framework as the empty
					// string.
					Method getAdditionProperties = cls.getMethod("getAdditionalProperties");
					EMap<String, String> addProperties = (EMap<String, String>) getAdditionProperties.invoke(prop);
					Set<Map.Entry<String, String>> entries = addProperties.entrySet();
					java.util.Iterator<Map.Entry<String, String>> iterator = entries.iterator();

					while (iterator.hasNext())
					{
						Map.Entry<String, String> entry = iterator.next();
						// Only the "FRAMEWORK" entry is used; its value later becomes a lowercase
						// suffix of the native type.
						if (entry.getKey().equals( "FRAMEWORK"))
						{
							framework = entry.getValue();
						}
					}
				}
				catch (NoSuchMethodException e)
				{
					BLIB.DBG_DEBUG.log("Selected API does not have getAdditionalProperties method. Probably old Talend API is selected.");
				}
				catch (SecurityException e)
				{
					BLIB.DBG_DEBUG.log("SecurityException exeption for getAdditionalProperties method. Probably old Talend API is selected.");
				}
				catch (IllegalAccessException e)
				{			
					BLIB.DBG_DEBUG.log("IllegalAccessException exeption for getAdditionalProperties method. Probably old Talend API is selected.");
					}
				catch (IllegalArgumentException e)
				{
					BLIB.DBG_DEBUG.log("IllegalArgumentException exeption for getAdditionalProperties method. Probably old Talend API is selected.");
				}
				catch (InvocationTargetException e)
				{
					BLIB.DBG_DEBUG.log("InvocationTargetException exeption for getAdditionalProperties method. Probably old Talend API is selected.");
				}
				
				// An empty name means no item reference was found or the file could not be read,
				// so the item is skipped.
				String itemFileName = getItemFileName(propFile);
				if (itemFileName.isEmpty())
					continue;

				ProjectItem projectItem = new ProjectItem(
						id,
						label,
						description,
						version,
						creationDate,
						modificationDate,
						purpose,
						itemFileName,
						rootFolderProject,
						framework);
				
			          
				// Uses the folder's group type, so items with the same label in different
				// subfolders of one group share a key.
				String key = projectItem.getFolder().getGroupType().getFolderName() + "_" + label; 
				ProjectItem existingItem = _projectItems.get(key); 
				// there's an existing item in collection with different version
				if (existingItem != null)
				{
					// if the existing item has a newer version - just skip it
					if (!existingItem.isNewest(version))
					{
						// otherwise replace existing item with the new version
						_projectItems.remove(key);
						projectItems.put(label, projectItem); // add item with new version
						_projectItems.put(key, projectItem);
					}
				} 
				else // add new item to collections
				{
					// The folder map is keyed by bare label, the global map by the group-qualified
					// key.
					projectItems.put(label, projectItem);
					_projectItems.put(key, projectItem);
				}
			}
		}
		
		return projectItems;
	}
	
	
	
	/** 
	 * does reverse search of project item by id
	 */
	public ProjectItem getProjectItemById(String id)
	{
		ProjectItem foundItem = null;
		// Linear scan returning the first item whose id matches, or null when none does.
		for(ProjectItem item: _projectItems.values())
		{
			if(item.getId().equals(id))
			{
				foundItem = item;
				break;
			}
		}
		return foundItem;
	}
	
	/**
	 * Make conversion of project folder structure in MetaIntegration model representation
	 */
	public MIRDirectoryStructureModel toStructureModel()
	{
		// Starts from the model DirectoryProcessor supplies and adds one folder per top-level
		// subfolder; the root folder itself is not emitted.
		MIRDirectoryStructureModel directoryStructureModel = DirectoryProcessor.getDirectoryStructure();
		for (ProjectFolder projectFolder: this._root.getSubfolders())
		{
			MIRFolder mirFolderProj = new MIRFolder();
			mirFolderProj.setName( projectFolder.getDisplayName());
			mirFolderProj.setNativeType(projectFolder.getNativeFolderName());
			
			// Metadata folders get no native id in browse mode.
			if (_forBrowse && DirectoryProcessor.getParentGroupType(projectFolder.getGroupType()) != TalendFolderType.Metadata)
			{
				mirFolderProj.setNativeId(encodeFolderId(projectFolder));
			}

			// A folder is added only if it is supported and it or some descendant holds items,
			// since addProjectFolderContent reports that.
			if (this.isSupportedItem(projectFolder, this._forBrowse) && this.addProjectFolderContent(projectFolder, mirFolderProj))
			{
				directoryStructureModel.addFolderContent(mirFolderProj);
			}
		}
		return directoryStructureModel;
	}
	
	private boolean addProjectFolderContent(ProjectFolder projectFolder, MIRFolder parentMIRFolder)
	{
		// Starts true when the folder has its own items; a subfolder that gets added below also
		// sets it.
		boolean folderHasItems = projectFolder.getFolderItems().size() > 0;
		
		// add folder items first
		for(ProjectItem item: projectFolder.getFolderItems().values())
		{
			String itemName = item.getName();
			String itemDescription = item.getDescription();
			

			MIRFolderContent itemContent = null;
			// Browse mode emits design content for non-metadata folders; otherwise every item is
			// store content.
			if (_forBrowse && !DirectoryProcessor.isMetadata(projectFolder))
			{
				itemContent = new MIRDiDesignContent();
			}
			else
			{
				itemContent = new MIRStoreContent();
			}
			
			itemContent.setName(itemName);
			// Browse ids are relative paths without the version suffix; non-browse ids are just
			// the label.
			if (_forBrowse)
			{
				itemContent.setNativeId(encodeItemId(item));
			}
			else
			{
				itemContent.setNativeId(itemName);
			}
			
			itemContent.setDescription(itemDescription);
			// Example: a group folder name plus framework "Spark" yields "<folder name>_spark"; an
			// empty framework leaves the folder name alone.
			String nativeType = projectFolder.getGroupType().getFolderName(); 
			if (!item.getFramework().isEmpty())
			{
				nativeType += "_" + item.getFramework().toLowerCase();
			}
			itemContent.setNativeType(nativeType);
			// The folder-level check is repeated per item; unsupported folders still count as
			// having items through folderHasItems.
			if (this.isSupportedItem(projectFolder, this._forBrowse))
			{
				parentMIRFolder.addFolderContentUniqueName(itemContent);
			}
		}
		
		
		for (ProjectFolder subFolder: projectFolder.getSubfolders())
		{
			MIRFolder mirFolder = new MIRFolder();
			mirFolder.setName(subFolder.getDisplayName());
			mirFolder.setNativeType(subFolder.getNativeFolderName());
			
			if (_forBrowse && DirectoryProcessor.getParentGroupType(subFolder.getGroupType()) != TalendFolderType.Metadata)
			{
				mirFolder.setNativeId(encodeFolderId(subFolder));
			}
			// Recurses first and attaches the subfolder only if the recursion found content, so
			// empty branches are pruned.
			if (this.isSupportedItem(subFolder, this._forBrowse) && this.addProjectFolderContent(subFolder, mirFolder))
			{
				parentMIRFolder.addFolderContentUniqueName(mirFolder);
				folderHasItems = true;
			}
		}
		return folderHasItems;
	}
	
	private boolean isSupportedItem(ProjectFolder projectFolder, boolean forView)
	{	
		List<TalendFolderType> supportedMetadata = DirectoryProcessor.getSupportedMetadata();
		// Returns false only in browse mode for a folder whose group is not in the supported
		// metadata list, is not Metadata itself, and sits under the Metadata group; everything
		// else is supported.
		if (_forBrowse && 
				((_forBrowse && !supportedMetadata.contains(projectFolder.getGroupType())) &&
					(_forBrowse && projectFolder.getGroupType() != TalendFolderType.Metadata)) &&

					 (_forBrowse && DirectoryProcessor.getParentGroupType(projectFolder.getGroupType()) == TalendFolderType.Metadata))
		{
			return false;
		}
		return true;
	}

	/*
	 * Returns .item file full path for corresponding .properties file\
	 * Identifier of .item file may be different from .properties file in case it's relocated outside
	 * of current project using Talend API.
	 */
	private String getItemFileName(File propFile)
	{
		try{
			BufferedReader br = new BufferedReader(new FileReader(propFile));
			try
			{
			    String line;
			    String relativeFileName = null;
			    while ((line = br.readLine()) != null)
			    {
			    	String modelIdLine;
			    	// Strips the opening "<tag href=\"" for the listed tags; if nothing was
			    	// stripped, the line is not an item reference.
			    	modelIdLine = line.replaceFirst("^[\\s\\t]*<[\\s\\t]*"
			    			// Talend items; do not handle TCOMP for now
			    			+ "(connection|context|process|jobletProcess|process_mr|process_storm)[\\s\\t]*href[\\s\\t]*=[\\s\\t]*\\\"", "");
			    	
			    	if (!modelIdLine.equals(line)) // the line is an item reference with href
			    	{
			    		// Drops the fragment: "Job1_0.1.item#/0\"/>" becomes "Job1_0.1.item".
			    		relativeFileName = modelIdLine.replaceFirst("#.*", "");
			    		
			    		// skip references without a file name
			    		if (relativeFileName.isEmpty())
			    			continue;
			    		
			    		// resolve unix\windows path difference
			    		String	itemFileName;
			    		
			    		// Windows separators are backslashes, which need escaping inside the
			    		// regex.
			    		if (File.separator.equals("\\"))
			    		{
			    			
			    			// Replaces "\\Job1_0.1.properties" at the end of the path with
			    			// "/Job1_0.1.item", then turns every slash into a backslash.
			    			itemFileName = propFile.getAbsolutePath().replaceFirst("\\\\[^\\\\]+.properties$", "/" + relativeFileName).replace("/", "\\");
			    		}
			    		else
			    		{
			    			// Example: "/p/process/Job1_0.1.properties" becomes
			    			// "/p/process/Job1_0.1.item".
			    			String repalceRegEx = File.separator + "[^" + File.separator + "]+.properties$";
			    			itemFileName = propFile.getAbsolutePath().replaceFirst(repalceRegEx, File.separator + relativeFileName);
			    		}
			    		// Only the first href line counts; the reader is still closed by the
			    		// finally block.
			    		return itemFileName; // take just the first item reference
			    	}
			    }
			}
			finally
			{
			  // Closes on both the return path and the read-failure path.
			  br.close();
			}
		}
		catch(IOException ex)
		{
			
		}
		// Reached when no reference line exists or an IOException occurred; callers treat the
		// empty result as "skip".
		MBI_TALEND.DBG.log("Can't get .item file name from '" + propFile.getAbsolutePath() + "'");
		return "";
	}
	
	private String encodeFolderId(ProjectFolder projectFolder)
	{
		// Example: "\\process\\sub" becomes "/process/sub/" and then "process/sub/" after dropping
		// the leading slash.
		String relativePath = projectFolder.getRelativePath().replace("\\", "/");
		if (!relativePath.endsWith("/"))
			relativePath += "/";
		return relativePath.substring(1);
	}

	private String encodeItemId(ProjectItem projectItem)
	{
		// Example: "/process/Job1" becomes "process/Job1"; the first character is assumed to be a
		// separator.
		return projectItem.getRelativePath().replace("\\", "/").substring(1);
	}
}
