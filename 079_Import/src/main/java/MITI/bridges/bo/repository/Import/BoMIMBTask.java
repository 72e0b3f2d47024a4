/*
 * Turns one stored repository item into the settings for an import-then-export bridge run. The
 * item's native type picks the import bridge and which options it gets. Every type gets connection
 * and credential options plus the item's id or file, and the export side always writes XML to the
 * task's resource file. For Crystal Reports, a static map shared by all instances gives each
 * worker thread its own port number. The two display methods pick a start or error log message
 * from the same native-type strings.
 */
package MITI.bridges.bo.repository.Import;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRBoAnalytic.MBI_BOANLTC;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBoDesigner.MBI_BODSR;
import MITI.messages.MIRBoInformationDesignToolCommon.MBI_BOIDT;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.sdk.MIRStoreContent;

import java.io.File;
import java.util.HashMap;

public class BoMIMBTask extends MIMBTask {
	private String version;
	private String server;
	private String clusterName;
	private String authentication;
	private String user;
	private String password;
	private String nativeID;
	private String javaApiPath;
	private String classRepresentation;
	private String universePath;
	private String webiLocale;
	private MIRStoreContent content;
	private File nativeFile;
	private Integer crystalPort;

	/**
	 * Shared by every instance and every thread, and guarded by locking on the map itself. The
	 * shown code only adds entries, so a thread keeps its first port for as long as the class
	 * stays loaded.
	 */
	private static HashMap<Thread,Integer> threadPortMap = new HashMap<>();
	/**
	 * Counts how many threads have been given a port. It only changes inside the lock on
	 * threadPortMap, so no two threads get the same offset.
	 */
	private static Integer portOffset = 0;

	public BoMIMBTask(MIRStoreContent content, File nativeFile, MIMBCacheResourceFile file, String nativeID,
					  String version, String server, String clusterName, String authentication,
					  String user, String password, String javaApiPath, String
										  classRepresentation, String universePath,
					  Integer crystalPort, String webiLocale) {
		super(file);
		this.content = content;
		this.nativeFile = nativeFile;
		this.version = version;
		this.nativeID = nativeID;
		this.server = server;
		this.clusterName = clusterName;
		this.authentication = authentication;
		this.user = user;
		this.password = password;
		this.classRepresentation = classRepresentation;
		this.javaApiPath = javaApiPath;
		this.universePath = universePath;
		this.crystalPort = crystalPort;
		this.webiLocale = webiLocale;
	}

	/**
	 * Returns the port number assigned to the current thread. The first call from a thread
	 * gets the configured Crystal port plus a shared offset, which then increases by one.
	 * Later calls from the same thread return the previously assigned number.
	 */
	private Integer getCurrentThreadPortNumber() {
		// The key is the Thread object, so a pooled thread that runs many tasks keeps one port
		// across all of them.
		Thread thread = Thread.currentThread();
		Integer portNumber;

		// The lookup, the offset increment and the put must happen as one step, because HashMap is
		// not thread-safe. Two threads that both missed the map would otherwise read the same
		// offset and get the same port.
		synchronized (threadPortMap) {
			Integer port = threadPortMap.get(thread);

			if (port == null) {
				port = crystalPort + portOffset;
				portOffset++;
				threadPortMap.put(thread, port);
			}
			portNumber = port;
		}
		return portNumber;
	}

	@Override
	public void prepareParameters() {
		// The native type is compared with equals, so a null type throws NullPointerException. A
		// type that matches no branch sets no import bridge and no import options, but still
		// reaches the export setup at the end.
		String nativeType = this.content.getNativeType();

		if (nativeType.equals("Universe")) {
			importBridgeId = "BoDesignerRepo";

			// Only the Universe branch adds the cluster to the repository name, for example "srv"
			// and "c1" become "srv@c1". Every other branch passes the bare server.
			addImportOption(MBI_BODSR.BP_REPOSITORY_NAME.getParameterId(), server + "@" + clusterName);
			addImportOption(MBI_BODSR.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(), authentication);
			addImportOption(MBI_BODSR.BP_REPOSITORY_USER_NAME.getParameterId(), user);
			addImportOption(MBI_BODSR.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

			// Important Options
			addImportOption(MBI_BODSR.BP_SILENT_EXECUTION.getParameterId(), "Silent");
			addImportOption(MBI_BODSR.BP_CLOSE_AFTER_EXECUTION.getParameterId(), "True");

			// BoDesignerRepo Bridge
			addImportOption(MBI_BODSR.BP_UNIVERSE_REPOSITORY_PATH.getParameterId(), nativeID);

			// BoDesignerRepo Bridge Specific Options
			addImportOption(MBI_BODSR.BP_TABLE_DESIGN_LEVEL.getParameterId(), "Logical and physical");
			addImportOption(MBI_BODSR.BP_CLASS_REPRESENTATION.getParameterId(), classRepresentation);
			addImportOption(MBI_BODSR.BP_INCLUDE_LIST_OF_VALUES.getParameterId(), "False");

		}
		else if(nativeType.equals("Universe (information design tool)")) {
			importBridgeId = "BoInformationDesignToolRepo";

			addImportOption(MBI_BOIDT.BP_REPOSITORY_NAME.getParameterId(), server);
			addImportOption(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(), authentication);
			addImportOption(MBI_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId(), user);
			addImportOption(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

			// BoInformationDesignToolRepo Options
			addImportOption(MBI_BOIDT.BP_UNX_ID.getParameterId(), nativeID);
		}
		else if (nativeType.equals("WebIntelligence Document")) {
			importBridgeId = "BoWebIntelligence";

			addImportOption(MBI_BOWEB.BP_VERSION.getParameterId(), version);
			addImportOption(MBI_BOWEB.BP_REPOSITORY_NAME.getParameterId(), server);
			addImportOption(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(), authentication);
			addImportOption(MBI_BOWEB.BP_REPOSITORY_USER_NAME.getParameterId(), user);
			addImportOption(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

			// BoWebIntelligence Bridge Specific Options
			addImportOption(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID.getParameterId(), nativeID);
			addImportOption(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE.getParameterId(), webiLocale);
		} else if (nativeType.equals("Crystal Report")) {
			importBridgeId = "BoCrystalReportRasRepo";

			// Versions 14.1 and 14.0.6 are passed to the bridge as 14.0
			if (version.equals(MBI_BOREP.BP_VERSION_ENUM_14_1.getId()) || version.equals(MBI_BOREP.BP_VERSION_ENUM_14_0_6.getId())) {
				addImportOption(MBI_BOCRST.BP_VERSION.getParameterId(),
						MBI_BOREP.BP_VERSION_ENUM_14_0.getId());
			} else {
				addImportOption(MBI_BOCRST.BP_VERSION.getParameterId(),version);
			}

			addImportOption(MBI_BOCRST.BP_REPOSITORY_NAME.getParameterId(), server);
			addImportOption(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(), authentication);
			addImportOption(MBI_BOCRST.BP_REPOSITORY_USER_NAME.getParameterId(), user);
			addImportOption(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

			addImportOption(MBI_BOCRST.BP_JAVA_API_PATH.getParameterId(), javaApiPath);

			// BoCrystalReportRasRepo Bridge Specific Options
			addImportOption(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID.getParameterId(), nativeID);

			// Universe Options
			addImportOption(MBI_BOCRST.BP_UNIVERSE_DIRECTORY.getParameterId(), universePath);

			// A null crystalPort sends an empty string, so the port option is always present for
			// Crystal Reports. A non-null port gives a per-thread number.
			if(crystalPort != null)
				addImportOption(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT.getParameterId(), getCurrentThreadPortNumber().toString());
			else addImportOption(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT.getParameterId(), "");
		} else if (nativeType.equals("Document")) {
			importBridgeId = "BoReporterFile";

			// This branch keys its options by literal names, not by message-class constants. It
			// reads a local file, so nativeFile must not be null for this type, or getAbsolutePath
			// throws.
			addImportOption("System", server);
			addImportOption("Authentication mode", authentication);
			addImportOption("User name", user);
			addImportOption("Password", password);

			// BoReporterFile Bridge Specific Options
			addImportOption("File", nativeFile.getAbsolutePath());
			addImportOption("Silent execution", "Silent");
			addImportOption("Close after execution", "True");

			// Conversion Options
			addImportOption("Include List of Values", "False");

			// Internal Options
			addImportOption("__Document name", content.getName());
		} else if (nativeType.equals("Analytic")) {
			importBridgeId = "BoAnalytic";

			addImportOption(MBI_BOANLTC.BP_REPOSITORY_NAME.getParameterId(), server);
			addImportOption(MBI_BOANLTC.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(), authentication);
			addImportOption(MBI_BOANLTC.BP_REPOSITORY_USER_NAME.getParameterId(), user);
			addImportOption(MBI_BOANLTC.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);
			addImportOption(MBI_BOANLTC.BP_JAVA_API_PATH.getParameterId(), javaApiPath);

			// BoAnalytic Bridge Specific Options
			addImportOption(MBI_BOANLTC.BP_ANALYTIC_DOCUMENT_ID.getParameterId(), nativeID);

			// Universe Options
			addImportOption(MBI_BOANLTC.BP_UNIVERSE_DIRECTORY.getParameterId(), this.universePath);
		}
		// Runs after whichever import branch matched, or none, so every task exports to the XML
		// bridge at the resource file's absolute path.
		exportBridgeId = "MetaIntegrationXml";
		addExportOption("File", xmiResource.getFile().getAbsolutePath());
	}

	@Override
	public void displayStartMessage() {
		// Uses the same type strings as prepareParameters. An unmatched type logs nothing.
		String nativeType = content.getNativeType();

		if (nativeType.equals("WebIntelligence Document")) {
		    MBI_BOREP.BOREPO_I_WEBI_IMPORT.log(logger, content.getName(),this.nativeID);
		} else if (nativeType.equals("Crystal Report"))
			MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT.log(logger, content.getName(),this.nativeID);
        else if (nativeType.equals("Document"))
			MBI_BOREP.BOREPO_I_REPORTER_IMPORT.log(logger, content.getName(),this.nativeID);
        else if (nativeType.equals("Analytic"))
			MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT.log(logger, content.getName(),this.nativeID);
        else if (nativeType.equals("Universe"))
			MBI_BOREP.BOREPO_I_DESIGNER_IMPORT.log(logger, content.getName(),this.nativeID);
        else if (nativeType.equals("Universe (information design tool)"))
			MBI_BOREP.UNIVERSE_IDT_IMPORT.log(logger, content.getName(),this.nativeID);
	}

	@Override
	public void displayErrorMessage() {
		// Passes the exception field with the item name and id, so the log names the failed item.
		// As with the start message, an unmatched type logs nothing.
		String nativeType = content.getNativeType();

		if (nativeType.equals("WebIntelligence Document")) {
			MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, exception, content.getName(),this.nativeID);
		} else if (nativeType.equals("Crystal Report")) {
            MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, exception, content.getName(), this.nativeID);
        }else if (nativeType.equals("Document"))
			MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, exception,content.getName(),this.nativeID);
        else if (nativeType.equals("Analytic"))
			MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, exception, content.getName(),this.nativeID );
        else if (nativeType.equals("Universe"))
			MBI_BOREP.BOREPO_I_DESIGNER_IMPORT_ERROR.log(logger, exception,content.getName(),this.nativeID);
        else if (nativeType.equals("Universe (information design tool)"))
			MBI_BOREP.UNIVERSE_IDT_IMPORT_ERROR.log(logger, exception, content.getName(),this.nativeID);
	}
}
