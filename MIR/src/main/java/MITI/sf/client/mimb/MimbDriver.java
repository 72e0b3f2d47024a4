package MITI.sf.client.mimb;

import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.file.FileUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs the bridges of a MIMB installation, on this machine (LocalMimbDriver) or through a MIMB
 * agent (RemoteMimbDriver). Parameter maps are keyed by parameter id ("File", "Host", ...). A log
 * level of MessageLiteral.NONE reports the messages at the level of MIRLogger.
 */
public abstract class MimbDriver {

	/** Asked from time to time during an operation; answers true to end it. */
	protected InterruptibleEnvironment environment = null;

	public abstract GetBridgeListResponse getBridgeList(DirectionType direction) throws RemoteException;

	public abstract GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException;

	public abstract GetBridgeSpecsResponse getBridgeSpecs() throws RemoteException;

	/** Tests the parameters of a bridge (a connection, a file); true when the test passes. */
	public abstract boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters,
			Log log) throws RemoteException;

	/**
	 * Writes the values the bridge finds for the parameter browseParameterId (or at the path it
	 * names) into outputFile, a directory structure model; localFile says that outputFile is on
	 * the caller's machine.
	 */
	public abstract boolean browse(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters,
			String browseParameterId, boolean localFile, String outputFile, Log log, int logLevel) throws RemoteException;

	/**
	 * Imports a model with one bridge and exports it with another; true on success.
	 */
	public abstract boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo,
			Map<String, String> importParameters, String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo,
			Map<String, String> exportParameters, ValidationLevelType validationLevel, Log log, int logLevel) throws RemoteException;

	/** Releases what the driver holds. */
	public abstract void deinit();

	public void setEnvironment(InterruptibleEnvironment environment) {
		this.environment = environment;
	}

	/** The language of the texts and reports, such as "en". */
	public static void setLanguage(String language) {
		Locale.setDefault(new Locale(language));
		TextLiteralsCollection.setLanguage(language);
	}

	/**
	 * Runs an import and an export as a run file describes them:
	 * &lt;MIMB validation="BASIC"&gt;&lt;Import bridge="id"&gt;&lt;Option name="File" value="in.xml"/&gt;...
	 * &lt;/Import&gt;&lt;Export bridge="id"&gt;...&lt;/Export&gt;&lt;/MIMB&gt;. Parameters given here
	 * replace those of the file.
	 */
	public static boolean execute(Element runXml, boolean importLocalFiles, Map<String, String> importParameters, boolean exportLocalFiles,
			Map<String, String> exportParameters, MimbDriver importDriver, GetBridgeInformationResponse importBridgeInfo, MimbDriver exportDriver,
			GetBridgeInformationResponse exportBridgeInfo, Log log, int wait) throws RemoteException {
		Element importElement = (Element) runXml.getElementsByTagName("Import").item(0);
		Element exportElement = (Element) runXml.getElementsByTagName("Export").item(0);
		Map<String, String> importRunParameters = readParameters(importElement);
		importRunParameters.putAll(importParameters);
		Map<String, String> exportRunParameters = readParameters(exportElement);
		exportRunParameters.putAll(exportParameters);
		String validation = runXml.getAttribute("validation");
		ValidationLevelType validationLevel = validation.isEmpty() ? ValidationLevelType.BASIC : ValidationLevelType.fromString(validation.toUpperCase());
		return execute(importDriver, importElement == null ? null : importElement.getAttribute("bridge"), importBridgeInfo, importLocalFiles,
				importRunParameters, exportDriver, exportElement == null ? null : exportElement.getAttribute("bridge"), exportBridgeInfo,
				exportLocalFiles, exportRunParameters, validationLevel, log, wait);
	}

	private static Map<String, String> readParameters(Element bridge) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (bridge != null) {
			NodeList options = bridge.getElementsByTagName("Option");
			for (int i = 0; i < options.getLength(); i++) {
				Element option = (Element) options.item(i);
				parameters.put(option.getAttribute("name"), option.getAttribute("value"));
			}
		}
		return parameters;
	}

	/**
	 * Runs an import and an export, for at most wait seconds (no limit with 0). With two different
	 * drivers the import runs on the first into a model XML file (a folder for a multi-model
	 * bridge) of this machine, and the export on the second from that file; a remote agent takes
	 * the local files of its side (the local files flags).
	 */
	public static boolean execute(MimbDriver importDriver, String importBridgeId, GetBridgeInformationResponse importBridgeInfo,
			boolean importLocalFiles, Map<String, String> importParameters, MimbDriver exportDriver, String exportBridgeId,
			GetBridgeInformationResponse exportBridgeInfo, boolean exportLocalFiles, Map<String, String> exportParameters,
			ValidationLevelType validationLevel, Log log, int wait) throws RemoteException {
		InterruptibleEnvironment importEnvironment = importDriver.environment;
		InterruptibleEnvironment exportEnvironment = exportDriver.environment;
		if (wait > 0) {
			long end = System.currentTimeMillis() + wait * 1000L;
			importDriver.setEnvironment(() -> System.currentTimeMillis() > end);
			exportDriver.setEnvironment(() -> System.currentTimeMillis() > end);
		}
		try {
			if (importDriver == exportDriver) {
				if (importDriver instanceof RemoteMimbDriver)
					((RemoteMimbDriver) importDriver).setLocalFiles(importLocalFiles, exportLocalFiles);
				return importDriver.executeImportExport(importBridgeId, importBridgeInfo, importParameters, exportBridgeId, exportBridgeInfo,
						exportParameters, validationLevel, log, MessageLiteral.NONE);
			}
			boolean multiModel = false;
			for (GetBridgeSpecsResponseModelBridge spec : importDriver.getBridgeSpecs().getModelBridge())
				multiModel |= spec.getBridge().getId().equals(importBridgeId) && spec.getBridge().isIsRepositoryMultiModel();
			File model;
			try {
				model = Files.createTempDirectory("MIMB").toFile();
			} catch (IOException e) {
				throw new RemoteException(e.getMessage(), e);
			}
			Map<String, String> modelParameters = new HashMap<String, String>();
			modelParameters.put(multiModel ? "Directory" : "File", multiModel ? model.getPath() : new File(model, "model.xml").getPath());
			String modelBridgeId = multiModel ? "MetaIntegrationMultiModelXml" : "MetaIntegrationXml";
			try {
				if (importDriver instanceof RemoteMimbDriver)
					((RemoteMimbDriver) importDriver).setLocalFiles(importLocalFiles, true);
				if (!importDriver.executeImportExport(importBridgeId, importBridgeInfo, importParameters, modelBridgeId, null, modelParameters,
						validationLevel, log, MessageLiteral.NONE))
					return false;
				if (exportDriver instanceof RemoteMimbDriver)
					((RemoteMimbDriver) exportDriver).setLocalFiles(true, exportLocalFiles);
				return exportDriver.executeImportExport(modelBridgeId, null, modelParameters, exportBridgeId, exportBridgeInfo, exportParameters,
						ValidationLevelType.NONE, log, MessageLiteral.NONE);
			} finally {
				FileUtil.delete(model);
			}
		} finally {
			// the time limit is this run's alone
			importDriver.setEnvironment(importEnvironment);
			exportDriver.setEnvironment(exportEnvironment);
		}
	}
}
