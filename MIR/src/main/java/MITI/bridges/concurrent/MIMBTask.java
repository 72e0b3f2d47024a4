package MITI.bridges.concurrent;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.server.services.common.LogEvent;
import MITI.util.config.MimbConfiguration;
import MITI.util.text.MessageLiteral;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge run inside a bridge: an import bridge and an export bridge of the MIMB home
 * (mimb.home), run one after the other through the local driver. A subclass names the bridges
 * and their options in prepareParameters; the export usually writes the model file of
 * xmiResource, which is marked written when the run succeeds. The log of the run goes to logger;
 * a failed run keeps its exception (if any) and calls displayErrorMessage.
 */
public abstract class MIMBTask extends Task {

	/** The model file of the run in the cache, or null. */
	protected MIMBCacheResourceFile xmiResource;

	protected String importBridgeId;
	protected String exportBridgeId;
	/** How long the last successful run took (ms), for the subclasses that measure it. */
	protected long mimbTime;
	private final Map<String, String> importOptions = new LinkedHashMap<String, String>();
	private final Map<String, String> exportOptions = new LinkedHashMap<String, String>();

	public MIMBTask(MIMBCacheResourceFile xmiResource) {
		this.xmiResource = xmiResource;
	}

	/** Names the bridges of the run and their options. */
	public abstract void prepareParameters() throws MIRException;

	public void setImportBridge(String bridgeId) {
		importBridgeId = bridgeId;
	}

	public void addImportOption(String parameterId, String value) {
		importOptions.put(parameterId, value);
	}

	public void setExportBridge(String bridgeId) {
		exportBridgeId = bridgeId;
	}

	public void addExportOption(String parameterId, String value) {
		exportOptions.put(parameterId, value);
	}

	/**
	 * Runs the import and the export.
	 *
	 * @return whether the run succeeded
	 */
	public Boolean call() {
		success = false;
		exception = null;
		initializeLog();
		try {
			prepareParameters();
			displayStartMessage();
			LocalMimbDriver driver = new LocalMimbDriver(MimbConfiguration.getInstallationPath(), null);
			try {
				success = driver.executeImportExport(importBridgeId, null, importOptions, exportBridgeId, null, exportOptions,
						ValidationLevelType.BASIC, new Log() {
							@Override
							public void printMimbLog(LogType log) {
								for (MessageType message : log.getMessage()) {
									LogEvent event = new LogEvent(message.get_value(), MessageLiteral.parseLevel(message.getType().getValue()),
											message.getCode(), message.getStackTrace());
									logger.log(event);
								}
							}
						}, MessageLiteral.NONE);
			} finally {
				driver.deinit();
			}
			if (success && xmiResource != null)
				xmiResource.setWritten();
		} catch (Exception e) {
			exception = e;
			success = false;
		}
		if (!success)
			displayErrorMessage();
		printMessagesToMainLog();
		return success;
	}
}
