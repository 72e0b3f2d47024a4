/*
 * Part of the BusinessObjects Enterprise SDK stand-in (see Cms): an object of the repository with
 * its properties; the class of an object follows its SI_KIND (a folder is an IFolder, a Web
 * Intelligence document an IWebi, ...).
 */
package standin.cms;

import com.businessobjects.mds.sdk.plugin.desktop.SLMetaDataInfoObject.internal.DSLUniverse;
import com.businessobjects.sdk.plugin.desktop.category.ICategory;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClient;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClientDataProvider;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClientDataProviders;
import com.businessobjects.sdk.plugin.desktop.restwebservice.internal.RestWebService;
import com.businessobjects.sdk.plugin.desktop.universe.IUniverse;
import com.businessobjects.sdk.plugin.desktop.universe.IUniverseReference;
import com.businessobjects.sdk.plugin.desktop.webi.IWebi;
import com.businessobjects.sdk.plugin.desktop.webi.IWebiDocDataProvider;
import com.businessobjects.sdk.plugin.desktop.webi.IWebiDocDataProviders;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IFiles;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IProcessingInfo;
import com.crystaldecisions.sdk.occa.infostore.IRemoteFile;
import com.crystaldecisions.sdk.plugin.desktop.folder.IFolder;
import com.crystaldecisions.sdk.plugin.desktop.objectpackage.IObjectPackage;
import com.crystaldecisions.sdk.plugin.desktop.report.IReport;
import com.crystaldecisions.sdk.plugin.desktop.server.IServer;
import com.crystaldecisions.sdk.plugin.desktop.server.ServerState;
import com.crystaldecisions.sdk.properties.IProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class InfoObject implements IInfoObject
{
	private Cms cms;
	final Properties properties = new Properties();

	static InfoObject create(Cms cms, String kind)
	{
		InfoObject object;
		if (kind.equals("Folder") || kind.equals("FavoritesFolder"))
			object = new Folder();
		else if (kind.equals("ObjectPackage"))
			object = new ObjectPackage();
		else if (kind.equals("Category") || kind.equals("PersonalCategory"))
			object = new Category();
		else if (kind.equals("Webi"))
			object = new Webi();
		else if (kind.equals("CrystalReport"))
			object = new Report();
		else if (kind.equals("FullClient"))
			object = new FullClient();
		else if (kind.equals("Universe"))
			object = new Universe();
		else if (kind.equals("DSL.MetaDataFile"))
			object = new DSLUniverse();
		else if (kind.equals("Server"))
			object = new Server();
		else if (kind.equals("RestWebService"))
			object = new RestWebService();
		else
			object = new InfoObject();
		object.cms = cms;
		return object;
	}

	protected String string(String name)
	{
		Object value = properties.getValue(name);
		return value == null ? "" : value.toString();
	}

	private int integer(String name)
	{
		Object value = properties.getValue(name);
		return value instanceof Integer ? ((Integer) value).intValue() : 0;
	}

	protected boolean bool(String name)
	{
		return Boolean.TRUE.equals(properties.getValue(name));
	}

	public int getID()
	{
		return integer("SI_ID");
	}

	public int getParentID()
	{
		return integer("SI_PARENTID");
	}

	public String getTitle()
	{
		return string("SI_NAME");
	}

	public String getDescription()
	{
		return string("SI_DESCRIPTION");
	}

	public String getKind() throws SDKException
	{
		return string("SI_KIND");
	}

	public String getCUID() throws SDKException
	{
		return string("SI_CUID");
	}

	public boolean isInstance()
	{
		return bool("SI_INSTANCE");
	}

	public Properties properties()
	{
		return properties;
	}

	public IProcessingInfo getProcessingInfo()
	{
		return new IProcessingInfo()
		{
			public IProperties properties()
			{
				Object bag = properties.getValue("SI_PROCESSINFO");
				return bag instanceof Properties ? (Properties) bag : new Properties();
			}
		};
	}

	/** The files of the object: SI_FILES.SI_FILE1 ... SI_FILE<SI_NUM_FILES>, in the repository folder. */
	public List<File> files()
	{
		List<File> files = new ArrayList<File>();
		Object bag = properties.getValue("SI_FILES");
		if (bag instanceof Properties)
		{
			Object count = ((Properties) bag).getValue("SI_NUM_FILES");
			for (int i = 1; count instanceof Integer && i <= ((Integer) count).intValue(); i++)
				files.add(cms.file(String.valueOf(((Properties) bag).getValue("SI_FILE" + i))));
		}
		return files;
	}

	@SuppressWarnings("unchecked")
	public IFiles getFiles()
	{
		RemoteFiles files = new RemoteFiles();
		for (final File file : files())
			files.add(new IRemoteFile()
			{
				public void download(String path) throws SDKException
				{
					try
					{
						Files.copy(file.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					catch (IOException e)
					{
						throw new SDKException("Cannot download the file " + file.getName() + ": " + e, e);
					}
				}

				// The body is empty, so nothing is ever written back to the repository folder,
				// unlike the SDK, where commit saves an uploaded file to the file repository.
				public void commit()
				{
				}
			});
		return files;
	}

	@SuppressWarnings("rawtypes")
	private static class RemoteFiles extends ArrayList implements IFiles
	{
		private static final long serialVersionUID = 1L;
	}

	/** The ids of the universes a document uses. */
	Collection<Object> universes()
	{
		Collection<Object> universes = new LinkedHashSet<Object>(properties.values("SI_UNIVERSE"));
		universes.addAll(properties.values("SI_DSL_UNIVERSE"));
		return universes;
	}

	/** The bags of a list of bags, as SI_TOTAL and 1, 2, ... */
	List<Properties> bags(String name)
	{
		List<Properties> bags = new ArrayList<Properties>();
		for (Object bag : properties.values(name))
			if (bag instanceof Properties)
				bags.add((Properties) bag);
		return bags;
	}

	static class Folder extends InfoObject implements IFolder
	{
	}

	static class ObjectPackage extends InfoObject implements IObjectPackage
	{
	}

	static class Category extends InfoObject implements ICategory
	{
		public Set<Object> getDocuments()
		{
			return new LinkedHashSet<Object>(properties.values("SI_DOCUMENTS"));
		}
	}

	static class Universe extends InfoObject implements IUniverse
	{
		public Set<Object> getCoreUniverses()
		{
			return new LinkedHashSet<Object>(properties.values("SI_COREUNIVERSE"));
		}
	}

	static class Report extends InfoObject implements IReport, IUniverseReference
	{
		public Collection<Object> getReferencedUniverses()
		{
			return universes();
		}
	}

	static class Webi extends InfoObject implements IWebi, IUniverseReference
	{
		public Collection<Object> getReferencedUniverses()
		{
			return universes();
		}

		public IWebiDocDataProviders getDocumentDataProviders()
		{
			final List<Properties> providers = bags("SI_WEBI_DOC_DATAPROVIDERS");
			return new IWebiDocDataProviders()
			{
				public int count()
				{
					return providers.size();
				}

				public IWebiDocDataProvider item(int index)
				{
					final Properties provider = providers.get(index);
					return new IWebiDocDataProvider()
					{
						public String getName()
						{
							return String.valueOf(provider.getValue("SI_NAME"));
						}

						public String getID()
						{
							return String.valueOf(provider.getValue("SI_ID"));
						}

						public String getDataSourceName()
						{
							return String.valueOf(provider.getValue("SI_DATASOURCE_NAME"));
						}

						public String getDataSourceID()
						{
							return String.valueOf(provider.getValue("SI_DATASOURCE_ID"));
						}
					};
				}
			};
		}
	}

	static class FullClient extends InfoObject implements IFullClient, IUniverseReference
	{
		public Collection<Object> getReferencedUniverses()
		{
			return universes();
		}

		@SuppressWarnings("unchecked")
		public IFullClientDataProviders getFullClientDataProviders()
		{
			DataProviders providers = new DataProviders();
			for (final Properties provider : bags("SI_FULLCLIENT_DATAPROVIDERS"))
				providers.add(new IFullClientDataProvider()
				{
					public String getName()
					{
						return String.valueOf(provider.getValue("SI_NAME"));
					}

					public String getType()
					{
						return String.valueOf(provider.getValue("SI_TYPE"));
					}

					public String getSourceName()
					{
						return String.valueOf(provider.getValue("SI_SOURCE_NAME"));
					}

					public String getSourceID()
					{
						return String.valueOf(provider.getValue("SI_SOURCE_ID"));
					}
				});
			return providers;
		}

		@SuppressWarnings("rawtypes")
		private static class DataProviders extends ArrayList implements IFullClientDataProviders
		{
			private static final long serialVersionUID = 1L;
		}
	}

	static class Server extends InfoObject implements IServer
	{
		public String getServerKind()
		{
			return string("SI_SERVER_KIND");
		}

		public String getName()
		{
			return getTitle();
		}

		public String getFriendlyName()
		{
			return string("SI_FRIENDLY_NAME");
		}

		public String getServerName()
		{
			return string("SI_SERVER_NAME");
		}

		public int getCommunicationProtocol()
		{
			Object protocol = properties.getValue("SI_COMMUNICATION_PROTOCOL");
			return protocol instanceof Integer ? ((Integer) protocol).intValue() : 1;
		}

		public boolean isAlive()
		{
			return bool("SI_SERVER_IS_ALIVE");
		}

		public boolean isDisabled()
		{
			return bool("SI_DISABLED");
		}

		public boolean getCurrentDisabledState()
		{
			return bool("SI_CURRENT_DISABLED_STATE");
		}

		/**
		 * This stub only ever gives RUNNING or STOPPED, worked out from two boolean properties,
		 * unlike the SDK, whose ServerState also has states such as STARTING and STOPPING.
		 */
		public ServerState getState()
		{
			return isAlive() && !getCurrentDisabledState() ? ServerState.RUNNING : ServerState.STOPPED;
		}

		public String getCurrentCommandLine()
		{
			return string("SI_CURRENT_COMMAND_LINE");
		}
	}
}
