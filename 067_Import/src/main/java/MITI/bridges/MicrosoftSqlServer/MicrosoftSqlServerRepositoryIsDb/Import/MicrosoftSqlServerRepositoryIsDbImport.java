/*
 * Imports an SSIS catalog database. connect builds a SQL Server JDBC connection from the bridge
 * options, open wraps it in a Repository, and test, browse and run each start from that. browse
 * turns the catalog's map of folders to projects and packages into a directory structure and
 * writes no files. run filters the same map by the repository subset and writes each kept package
 * into a temporary folder. It then runs PackageImportTask on that folder, reloads the directory
 * structure the package import produced, regroups its package folders under catalog folders and
 * project folders, and saves it back.
 */
package MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb.MBC_SSRISDB;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.EscapedStringTokenizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SSIS catalog (SSISDB) import: reads the folders, projects and packages of the catalog over
 * JDBC, writes the packages of the repository subset (and their projects' connection managers)
 * from their projects' deployment files, imports them with the SSIS package import into the
 * multi-model, and puts each package's folder under the catalog folder and project it comes from.
 */
public class MicrosoftSqlServerRepositoryIsDbImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
	/** The SSIS package import of a folder of packages into a multi-model folder. */
	private static class PackageImportTask extends MIMBTask
	{
		/**
		 * Path of the folder of package files that run writes; it is passed to the package import
		 * as its directory option.
		 */
		private final String packages;
		/**
		 * Directory the MetaIntegrationMultiModelXml export writes into; run passes the parent
		 * directory of the manager's multi-model file.
		 */
		private final String destination;
		private final BridgeOptions options;

		PackageImportTask(String packages, String destination, BridgeOptions options)
		{
			super(null);
			this.packages = packages;
			this.destination = destination;
			this.options = options;
		}

		/**
		 * Chains the MicrosoftSqlServerIs import into the MetaIntegrationMultiModelXml export. The
		 * two pass-through options are copied from this bridge's option ids to the package
		 * import's ids only when non-empty, so an empty value leaves the package import's option
		 * unset.
		 */
		public void prepareParameters() throws MIRException
		{
			setImportBridge("MicrosoftSqlServerIs");
			addImportOption(MBC_SSISDX.BP_DIR_I.getParameterId(), packages);
			if (!options.getValue(MBC_SSRISDB.BP_VARIABLE_VALUES_FILE).isEmpty())
				addImportOption(MBC_SSISDX.BP_VARIABLE_VALUES_FILE.getParameterId(), options.getValue(MBC_SSRISDB.BP_VARIABLE_VALUES_FILE));
			if (!options.getValue(MBC_SSRISDB.BP_MISCELLANEOUS).isEmpty())
				addImportOption(MBC_SSISDX.BP_MISCELLANEOUS.getParameterId(), options.getValue(MBC_SSRISDB.BP_MISCELLANEOUS));
			setExportBridge("MetaIntegrationMultiModelXml");
			addExportOption("Directory", destination);
		}
	}

	@Override
	public Connection connect(BridgeOptions options) throws MIRException, SQLException
	{
		String url = "jdbc:sqlserver://" + options.getValue(MBC_SSRISDB.BP_HOST) + ":" + options.getValue(MBC_SSRISDB.BP_PORT) + ";databaseName="
			+ options.getValue(MBC_SSRISDB.BP_DATABASE);
		try
		{
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		}
		catch (ClassNotFoundException e)
		{
			throw new MIRException(MBC_SSRISDB.ERR_CONNECTION_FAILED.getMessage(e.getMessage()));
		}
		MBC_SSRISDB.MSG_CONNECTING.log(url);
		return DriverManager.getConnection(url, options.getValue(MBC_SSRISDB.BP_USER), options.getValue(MBC_SSRISDB.BP_PASSWORD));
	}

	/**
	 * An SQLException from connect is turned into the same ERR_CONNECTION_FAILED text that connect
	 * uses for a missing driver class, so callers see only MIRException.
	 */
	private Repository open(BridgeOptions options) throws MIRException
	{
		try
		{
			return new Repository(options.getValue(MBC_SSRISDB.BP_DATABASE), connect(options));
		}
		catch (SQLException e)
		{
			throw new MIRException(MBC_SSRISDB.ERR_CONNECTION_FAILED.getMessage(e.getMessage()), e);
		}
	}

	/**
	 * true is the only value returned, so a failed connection or catalog read is reported by the
	 * exception and never by false.
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{
		open(options).getRepositoryStucture();
		return true;
	}

	/** The folders and their projects, as folders, and the packages, as contents; their paths (folder/project/package) as native ids. */
	public MIRDirectoryStructureModel browse(String parameter, BridgeOptions options) throws MIRException
	{
		// Reads the catalog again on every call.
		Repository repository = open(options);
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(repository.getRepositoryName());
		model.addMetadataOrigin(generateMetadataOrigin());
		for (Map.Entry<String, HashSet<Repository.Project>> folder : repository.getRepositoryStucture().entrySet())
		{
			// A catalog folder's native id is its own name, a project's is folder/project, and a
			// package's extends that, e.g. Finance/ETL/Load.dtsx.
			MIRFolder catalogFolder = newFolder(folder.getKey(), folder.getKey());
			model.addFolderContent(catalogFolder);
			for (Repository.Project project : folder.getValue())
			{
				MIRFolder projectFolder = newFolder(project.getName(), folder.getKey() + "/" + project.getName());
				projectFolder.setDescription(project.getDescription());
				catalogFolder.addFolderContent(projectFolder);
				for (Repository.Project.Package pack : project.getPackages())
				{
					MIRDiDesignContent content = new MIRDiDesignContent();
					content.setName(pack.getName());
					content.setDescription(pack.getDescription());
					content.setNativeId(projectFolder.getNativeId() + "/" + pack.getName());
					projectFolder.addFolderContent(content);
				}
			}
		}
		return model;
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException
	{
		Repository repository = open(options);
		// Entries are trimmed and blank ones dropped, so an option holding only blank tokens
		// leaves the set empty and every package is imported.
		Set<String> subset = new HashSet<String>();
		for (String path : new EscapedStringTokenizer(options.getValue(MBC_SSRISDB.BP_REPOSITORY_SUBSET)).getAllTokens())
		{
			if (!path.trim().isEmpty())
				subset.add(path.trim());
		}
		File work;
		try
		{
			// All package files go under this fresh directory, which the finally block deletes
			// whether the import succeeds or fails.
			work = Files.createTempDirectory("ssisdb").toFile();
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		// the package file's name to the catalog folder and project it is in, and the package's name (without .dtsx)
		Map<String, String[]> files = new HashMap<String, String[]>();
		// the same by the name of the package's folder in the structure
		Map<String, String[]> packages = new HashMap<String, String[]>();
		try
		{
			File packageFolder = new File(work, "packages");
			packageFolder.mkdirs();
			for (Map.Entry<String, HashSet<Repository.Project>> folder : repository.getRepositoryStucture().entrySet())
			{
				for (Repository.Project project : folder.getValue())
				{
					String projectPath = folder.getKey() + "/" + project.getName();
					for (Repository.Project.Package pack : project.getPackages())
					{
						// A package is kept when the subset is empty or names its folder, its
						// folder/project path or its full folder/project/package path. For
						// example, the subset {Finance/ETL} keeps every package of project ETL in
						// folder Finance and nothing else.
						if (!subset.isEmpty() && !subset.contains(folder.getKey()) && !subset.contains(projectPath)
							&& !subset.contains(projectPath + "/" + pack.getName()))
							continue;
						MBC_SSRISDB.MSG_IMPORT_PACKAGE.log(projectPath + "/" + pack.getName());
						// Called before each kept package's file is written, so writeConnections
						// is given the work directory for every project that has a kept package;
						// projects with no kept package are never asked.
						project.writeConnections(work);
						// The case-insensitive pattern removes only a trailing .dtsx, so Load.DTSX
						// gives Load, while a name without that ending stays whole.
						String name = pack.getName().replaceAll("(?i)\\.dtsx$", "");
						String fileName = pack.getName();
						// Same-named packages from different projects would overwrite one file, so
						// later ones become Load_2.dtsx, Load_3.dtsx and so on. The original
						// ending text is kept, and an extensionless Load becomes Load_2.
						for (int i = 2; files.containsKey(fileName); i++)
							fileName = name + "_" + i + pack.getName().substring(name.length());
						try (OutputStream out = new FileOutputStream(new File(packageFolder, fileName)))
						{
							project.writePackage(pack, out);
						}
						// Keyed by the written file name, so renamed copies can be told apart when
						// mapping back after the import.
						files.put(fileName, new String[] { folder.getKey(), project.getName(), name });
					}
				}
			}
			// The task's false result fails the whole run. The multi-model is written next to the
			// multi-model file, outside the work directory, so the cleanup in finally leaves it
			// alone.
			if (!new PackageImportTask(packageFolder.getPath(), manager.getMultiModelFile().getParent(), options).call())
				throw new MIRException(MBC_SSRISDB.ERR_IMPORT_FAILED.getMessage());
			// the package import names a package's folder after the package, made unique with _1, _2... in the order it lists the files
			for (String file : packageFolder.list())
			{
				// Files in the folder that have no entry in files were not written by this loop
				// and are skipped.
				String[] place = files.get(file);
				if (place == null)
					continue;
				// Starts from the package name without .dtsx, not from the file name. For example,
				// Load.dtsx and Load_2.dtsx both start from Load and end as keys Load and Load_1.
				String name = place[2];
				for (int i = 1; packages.containsKey(name); i++)
					name = place[2] + "_" + i;
				packages.put(name, place);
			}
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			Util.deleteDir(work);
		}
		// The work directory is already gone here; only the structure saved by the package import
		// is read back.
		MIRDirectoryStructureModel model = manager.loadDirectoryStructure();
		model.setName(repository.getRepositoryName());
		// Iterates a snapshot array because catalog folders are added to the model inside the
		// loop; the added folders are not visited.
		for (Object content : model.getFolderContents().toArray())
		{
			// Top-level contents whose name matches no package key, or that are not folders, stay
			// where they are.
			String[] place = packages.get(((MIRFolderContent) content).getName());
			if (place != null && content instanceof MIRFolder)
			{
				// Catalog and project folders are looked up by name first, so packages of one
				// project share one folder. They are created only on first use, with the same
				// native ids that browse gives them.
				MIRFolder catalogFolder = (MIRFolder) model.getFolderContent(place[0]);
				if (catalogFolder == null)
				{
					catalogFolder = newFolder(place[0], place[0]);
					model.addFolderContent(catalogFolder);
				}
				MIRFolder projectFolder = (MIRFolder) catalogFolder.getFolderContent(place[1]);
				if (projectFolder == null)
				{
					projectFolder = newFolder(place[1], place[0] + "/" + place[1]);
					catalogFolder.addFolderContent(projectFolder);
				}
				((MIRFolder) content).setName(place[2]);
				((MIRFolderContent) content).removeDirectoryStructureModel();
				// Because the content was renamed to place[2] above, a folder keyed Load_1 shows
				// as Load again under its own project.
				projectFolder.addFolderContentUniqueName((MIRFolderContent) content);
			}
		}
		// The regrouped structure is both saved through the manager and returned.
		manager.saveDirectoryStructure(model);
		return model;
	}

	/**
	 * Shared by browse and run, so both build catalog and project folders with the same name and
	 * native id pairs.
	 */
	private static MIRFolder newFolder(String name, String nativeId)
	{
		MIRFolder folder = new MIRFolder();
		folder.setName(name);
		folder.setNativeId(nativeId);
		return folder;
	}
}
