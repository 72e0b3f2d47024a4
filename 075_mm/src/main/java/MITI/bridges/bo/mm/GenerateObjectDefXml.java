/*
 * Command-line tool that reads one profile file and writes objectdef XML files for it. It sends
 * each profile entity that is not skipped to an ObjectdefInfo chosen by a table id, keeping these
 * in a static map. It then saves every map entry as XML into the output directory, stamped with
 * version info taken from the install directory. Generation must run before writing, because
 * writing only iterates what generation put into the map.
 */
package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GenerateObjectDefXml
{
	/**
	 * Shared by generation and writing and keyed by table id, so all entities that yield the same
	 * id accumulate in one ObjectdefInfo and produce one file.
	 */
	private static HashMap<Integer, ObjectdefInfo> objectDefMap = new HashMap<Integer, ObjectdefInfo>();

	private static String makeDBColumnName(String attributeName)
	{
		return attributeName != null ? attributeName.replace(" ", "").toLowerCase() : attributeName;
	}

	private static void readPreviousXML(String previousDirectoryPath) throws Exception
	{
		final File previousDirectory = new File(previousDirectoryPath);
		
		// filter only XML files
		final File[] previousXmlFiles = previousDirectory.listFiles(new XmlFilter());
		if (previousXmlFiles != null && previousXmlFiles.length != 0)
		{
			for (final File previousXmlFile : previousXmlFiles)
			{
				final ObjectdefInfo objectDefInfo = new ObjectdefInfo();
				objectDefInfo.loadXml(previousXmlFile);
				objectDefMap.put(objectDefInfo.getTableId(), objectDefInfo);
			}
		}
		else
		{
			final String message = String.format("Directory '%s' does not have objectdef files!", previousDirectory.getAbsolutePath());
			throw new Exception(message);
		}
	}

	private static void writeObjectDefs(String newObjectDefsFolder, MitiVersionInfo mitiVersionInfo, MIRProfile profile) throws Exception
	{
		// An empty map, for example when every entity was skipped, is not an error: it prints a
		// notice, writes nothing and returns normally.
		if (objectDefMap.size() == 0)
		{
			System.out.println("No object def entities are generated: nothing to write");
			return;
		}

		for (Map.Entry<Integer, ObjectdefInfo> item : objectDefMap.entrySet())
		{
			item.getValue().saveXml(newObjectDefsFolder, mitiVersionInfo, profile.getName());
		}
	}

	/**
	 * Expects at least five arguments in order: previous objectdef directory, output directory,
	 * install directory, profiles directory and profile name; with fewer it exits with status 1.
	 */
	public static void main(String[] args) throws Exception
	{
		int argc = args.length;

		if (argc < 5)
		{	
			System.out.println("ERROR: Not enough arguments to generate objectdef files!");
			System.exit(1);
		}

		String previousObjectDefDir = args[0];
		File previousDirectory = new File(previousObjectDefDir);
		if (previousDirectory.exists() && previousDirectory.isDirectory()) 
		{
			System.out.printf("Previous objectdef directory: '%s'\n", previousDirectory.getAbsolutePath());
		}
		else
		{
			System.err.println("BOMM ERROR: Please specify a valid directory for objectdef files in previous release!");
		}
		
		String newObjectDefsFolder = args[1];
		File outputDir = new File(newObjectDefsFolder);
		if (outputDir.exists() && outputDir.isDirectory()) 
		{
			System.out.printf("Output directory: '%s'\n", outputDir.getAbsolutePath());
		}
		else
		{	
			System.out.println("ERROR: Please specify a valid output directory for newly generated objectdef files!");
			System.exit(1);
		}

		String installDirPath = args[2];
		File installDir = new File(installDirPath);
		if (! installDir.exists() || ! installDir.isDirectory())
		{	
			System.out.println("ERROR: Please specify a valid _Install directory");
			System.exit(1);
		}

		String profileDirPath = args[3];
		File profilesDir = new File(profileDirPath);
		if (! profilesDir.exists() || ! profilesDir.isDirectory())
		{
			System.out.println("ERROR: Please specify a valid directory where MITI profiles are located");
			System.exit(1);
		}
		
		String profileName = args[4];
		// The literal text "null" is rejected the same way as an empty name.
		if (IntegratorUtil.isEmpty(profileName) || profileName.equals("null"))
		{
			System.out.println("ERROR: profile name is empty. Please specify a valid profile name!");
			System.exit(1);
		}
		
		if (profileName.contains("*"))
		{
			System.out.println("ERROR: wildcards in profile names are not yet supported. Please specify the actual profile name!");
			System.exit(1);
		}

		// The name is turned into a file name by ProfileUtil and resolved inside the profiles
		// directory, so the profile must sit directly in that directory.
		String profileFileName = ProfileUtil.getProfileFileName(profileName);
		File profileFile = new File(profilesDir, profileFileName);
		if (! profileFile.exists())
		{
			System.out.println("ERROR: profile file " + profileFile.getCanonicalPath() + " cannot be located!");
			System.exit(1);
		}

		// The version info is needed later by every saveXml call, so failing to extract it stops
		// the run with status 1 before any profile is read.
		MitiVersionInfo mitiVersionInfo = null;
		try
		{
			mitiVersionInfo = IntegratorUtil.extractMitiVersion(installDirPath);
		}
		catch (Exception e)
		{
			System.out.println("ERROR: no MITI version found " + installDirPath);
			e.printStackTrace();
			System.exit(1);
		}

		// The map is filled from the profile first, and writeObjectDefs then saves whatever it
		// holds.
		MIRProfile profile = new MIRProfile(profileFile);
		generateObjectDefXml(profile, mitiVersionInfo);
		writeObjectDefs(newObjectDefsFolder, mitiVersionInfo, profile);
		System.exit(0);
	}

	private static void generateObjectDefXml(MIRProfile profile, MitiVersionInfo mitiVerInfo)
	{
		System.out.println("*** Profile : " + profile.getName() + " ***");
		for (final MIRProfileEntity profileEntity : profile.getProfileEntities())
		{
			// Skipped entities never reach computeTableId or the map, so they add no file.
			if (ProfileUtil.shouldSkipEntity(profileEntity))
			{
				System.out.println(" -- Skipping entity: " + profileEntity.getName());
				continue;
			}
			
			System.out.println("Profile entity: " + profileEntity.getName());
			// The id depends only on the element type, so it decides which ObjectdefInfo receives
			// this entity.
			int tableId = ObjectdefInfo.computeTableId(profileEntity.getElementType());
			
			ObjectdefInfo objectdefInfo = objectDefMap.get(tableId);
			
			// An existing ObjectdefInfo is changed in place by appendEntity, so only a newly
			// created one has to be put into the map, after its first entity is appended.
			boolean newTableId = false;
			if (objectdefInfo == null)
			{
				objectdefInfo = new ObjectdefInfo();
				newTableId = true;
			}
			objectdefInfo.appendEntity(tableId, profile.getName(), profileEntity);
				
			if (newTableId)
				objectDefMap.put(tableId, objectdefInfo);
		}
		System.out.println("");
	}
}
