package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Reads the lists of the PowerCenter repository through pmrep: runs the scripts of PmRepScript and
 * reads the output of each listobjects command (pmrep writes each command of the script before its
 * output): a folder a line, or an object a line as "type reusable|non-reusable name [version ...]";
 * a line "." ends a list.
 */
public class PmRepImport
{
	/**
	 * The folders of the repository (those of the folder filter, when it names any), then "" that
	 * ends the list.
	 *
	 * @throws MIRException when pmrep fails
	 */
	static String[] getFolderList(Environment environment) throws MIRException
	{
		List<String> folders = new ArrayList<String>();
		boolean inList = false;
		for (String line : run(environment, PmRepScript.generatePmRepGetFoldersScript(environment)))
		{
			if (line.startsWith("listobjects -o FOLDER"))
				inList = true;
			else if (line.equals("."))
				inList = false;
			else if (inList && (environment.getFolderFilter().isEmpty() || environment.getFolderFilter().contains(line)))
				folders.add(line);
		}
		folders.add(Util.STR_EMPTY);
		return folders.toArray(new String[folders.size()]);
	}

	/** The folders of the repository, a folder each (its name as native id). */
	static MIRDirectoryStructureModel importFolderList(Environment environment) throws MIRException
	{
		MIRDirectoryStructureModel model = newModel(environment);
		for (String name : getFolderList(environment))
		{
			if (!name.isEmpty())
				model.addFolderContent(newFolder(name, name));
		}
		return model;
	}

	/**
	 * The objects of the folders, in a folder per object type; the native id of an object is its
	 * path for the repository subset ('folder'/type/name).
	 */
	static MIRDirectoryStructureModel importObjectList(Environment environment) throws MIRException
	{
		MIRDirectoryStructureModel model = newModel(environment);
		HashSet<Common.InfaObjectLabel> objects = new HashSet<Common.InfaObjectLabel>();
		getRepositoryObjectList(environment, objects);
		for (Common.InfaObjectLabel label : objects)
		{
			MIRFolder folder = (MIRFolder) model.getFolderContent(label.folder);
			if (folder == null)
			{
				folder = newFolder(label.folder, label.folder);
				model.addFolderContent(folder);
			}
			String typeFolderName = getPackageName(label.objectType);
			MIRFolder typeFolder = (MIRFolder) folder.getFolderContent(typeFolderName);
			if (typeFolder == null)
			{
				typeFolder = newFolder(typeFolderName, "");
				folder.addFolderContent(typeFolder);
			}
			MIRFolderContent content = label.objectType == Common.InfaObjectType.OBJECT_TYPE_SOURCE
				|| label.objectType == Common.InfaObjectType.OBJECT_TYPE_TARGET ? new MIRStoreContent() : new MIRDiDesignContent();
			content.setName(label.objectName);
			content.setNativeType(Util.getObjectTypeName(label.objectType));
			content.setNativeId(PmRepScript.generateObjectPath(label.folder, label.objectType, label.objectName));
			typeFolder.addFolderContentUniqueName(content);
		}
		return model;
	}

	/**
	 * Adds the objects (of the object types the filter asks for) of the folders of the repository.
	 *
	 * @throws MIRException when pmrep fails
	 */
	static void getRepositoryObjectList(Environment environment, HashSet<Common.InfaObjectLabel> objects) throws MIRException
	{
		String[] folders = getFolderList(environment);
		String folder = null;
		for (String line : run(environment, PmRepScript.generatePmRepGetObjectsScript(environment, folders)))
		{
			int option = line.startsWith("listobjects ") ? line.indexOf(" -f ") : -1;
			if (option >= 0 || line.equals("."))
			{
				// the folder named by the command, as PmRepScript escapes it
				folder = null;
				for (String name : folders)
				{
					if (option >= 0 && !name.isEmpty() && PmRepScript.escapeInfaObjectName(name).equals(line.substring(option + 4).trim()))
						folder = name;
				}
				continue;
			}
			String[] fields = line.trim().split("\\s+");
			Common.InfaObjectType type = folder != null && fields.length >= 3 ? getObjectType(fields[0]) : null;
			if (type != null)
			{
				Common.InfaObjectLabel label = new Common.InfaObjectLabel();
				label.folder = folder;
				label.objectType = type;
				label.reusable = fields[1].equalsIgnoreCase("reusable");
				label.objectName = fields[2];
				label.version = fields.length > 3 ? fields[3] : "";
				objects.add(label);
			}
		}
	}

	/**
	 * Runs a script with pmrep.
	 *
	 * @return the lines pmrep wrote
	 * @throws MIRException when pmrep fails
	 */
	private static List<String> run(Environment environment, String scriptPath) throws MIRException
	{
		Util.FileHelper script = new Util.FileHelper(scriptPath);
		Util.FileHelper output = Util.FileHelper.makeTempFile(Util.STR_EMPTY);
		final List<String> lines = new ArrayList<String>();
		try
		{
			int returnCode = PmRepScript.executePmRep(environment, script, output);
			FileLineProcessor reader = new FileLineProcessor()
			{
				@Override
				protected void processLine(String line)
				{
					lines.add(line);
				}
			};
			reader.run(output, environment.getLog());
			if (returnCode != 0)
			{
				(new PmRepScript.LogPrinter(environment, MBI_IPCR.MSG_PMREP_OUTPUT)).run(output, environment.getLog());
				throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage());
			}
		}
		finally
		{
			script.delete();
			output.delete();
		}
		return lines;
	}

	private static Common.InfaObjectType getObjectType(String typeName)
	{
		for (Common.InfaObjectType type : Common.InfaObjectType.values())
		{
			if (type != Common.InfaObjectType.OBJECT_TYPE_UNKNOWN && type != Common.InfaObjectType.OBJECT_TYPE_FOLDER
				&& Util.getObjectTypeName(type).equalsIgnoreCase(typeName))
				return type;
		}
		return null;
	}

	private static String getPackageName(Common.InfaObjectType type)
	{
		switch (type)
		{
		case OBJECT_TYPE_SOURCE:
			return Common.PACKAGE_NAME_SOURCES;
		case OBJECT_TYPE_TARGET:
			return Common.PACKAGE_NAME_TARGETS;
		case OBJECT_TYPE_MAPPING:
			return Common.PACKAGE_NAME_MAPPINGS;
		case OBJECT_TYPE_WORKLET:
			return Common.PACKAGE_NAME_WORKLETS;
		case OBJECT_TYPE_MAPPLET:
			return Common.PACKAGE_NAME_MAPPLETS;
		case OBJECT_TYPE_TRANSFORMATION:
			return Common.PACKAGE_NAME_TRANSFORMATIONS;
		case OBJECT_TYPE_SESSION:
			return Common.PACKAGE_NAME_SESSIONS;
		default:
			return Common.PACKAGE_NAME_WORKFLOWS;
		}
	}

	private static MIRDirectoryStructureModel newModel(Environment environment)
	{
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(environment.getRepositoryName());
		return model;
	}

	private static MIRFolder newFolder(String name, String nativeId)
	{
		MIRFolder folder = new MIRFolder();
		folder.setName(name);
		folder.setNativeId(nativeId);
		return folder;
	}
}
