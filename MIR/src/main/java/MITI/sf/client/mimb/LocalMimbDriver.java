package MITI.sf.client.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.BridgeTypeDisplayName;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterDefaultValue;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeVendor;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevel;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.file.FileUtil;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteral;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

/**
 * Runs the bridges of the MIMB home on this machine: the registry (MIRModelBridges) gives the
 * bridge's Interface, which runs the bridge, most often in a child JVM. An import and its export
 * share a folder of the home's temporary folder, where the model passes. The log of an operation
 * goes to the caller's Log as it comes; a failed operation logs its error and answers false.
 */
public class LocalMimbDriver extends MimbDriver {

	private final File home;
	private final MIRSetup setup;
	/** Holds the folders of the operations of this driver; deinit removes it. */
	private final File workDirectory;
	private final MIRLogger logger;

	/**
	 * The caller id (an OEM partner token) names the calling application to a MIMB agent; the
	 * local bridges do not use it.
	 */
	public LocalMimbDriver(String homePath, String callerId) throws ServiceException {
		if (homePath == null)
			throw new ServiceException(MBCM.ERR_WRONG_MIMB_HOME_DIR.getMessage());
		home = new File(homePath).getAbsoluteFile();
		logger = MIRLogger.getLogger(LocalMimbDriver.class.getName() + "@" + System.identityHashCode(this));
		try {
			setup = MIRSetup.load(home, logger);
			workDirectory = Files.createTempDirectory(setup.getTempDirectory().toPath(), "mimb").toFile();
		} catch (MIRException | IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	@Override
	public void deinit() {
		if (!MIRModelBridgeInterface.isKeepMimbTempFiles())
			FileUtil.delete(workDirectory);
	}

	@Override
	public GetBridgeListResponse getBridgeList(DirectionType direction) {
		List<BridgeType> bridges = new ArrayList<BridgeType>();
		for (String id : MIRModelBridges.getBridgeIds(direction == DirectionType.EXPORT)) {
			try {
				BridgeSpecificationLiteral specification = getBridgeInterface(id, direction).getSpecification(id).getSpecification();
				bridges.add(new BridgeType(id, new BridgeTypeDisplayName(specification.getName())));
			} catch (MIRException e) {
				// a bridge whose classes are not in this build is not listed
			}
		}
		return new GetBridgeListResponse(bridges.toArray(new BridgeType[0]));
	}

	/**
	 * One specification a bridge id, the import one when a bridge has both.
	 */
	@Override
	public GetBridgeSpecsResponse getBridgeSpecs() {
		Map<String, GetBridgeSpecsResponseModelBridge> specifications = new LinkedHashMap<String, GetBridgeSpecsResponseModelBridge>();
		for (DirectionType direction : new DirectionType[] { DirectionType.IMPORT, DirectionType.EXPORT })
			for (String id : MIRModelBridges.getBridgeIds(direction == DirectionType.EXPORT)) {
				try {
					BridgeSpecificationLiteral specification = getBridgeInterface(id, direction).getSpecification(id).getSpecification();
					// the flags of the capabilities: 4 repository browsable, 5 multi-model, 6 incremental harvesting
					boolean[] flags = specification.getFlags();
					specifications.putIfAbsent(id, new GetBridgeSpecsResponseModelBridge(new GetBridgeSpecsResponseModelBridgeBridge(id, flags[5], flags[6],
							flags[4]), new GetBridgeSpecsResponseModelBridgeVendor(specification.getToolInfo()[2])));
				} catch (MIRException e) {
					// a bridge whose classes are not in this build is not listed
				}
			}
		return new GetBridgeSpecsResponse(specifications.values().toArray(new GetBridgeSpecsResponseModelBridge[0]));
	}

	@Override
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws MimbErrorResponse {
		try {
			BridgeInterface bridge = getBridgeInterface(bridgeId, direction);
			List<GetBridgeInformationResponseBridgeParameter> parameters = new ArrayList<GetBridgeInformationResponseBridgeParameter>();
			for (Parameter parameter : bridge.getParameters()) {
				BridgeOptionLiteral option = parameter.getOption();
				GetBridgeInformationResponseBridgeParameterPossibleValue[] values = null;
				if (option.getEnumeration() != null) {
					TextLiteral[] literals = option.getEnumeration().getValues();
					values = new GetBridgeInformationResponseBridgeParameterPossibleValue[literals.length];
					for (int i = 0; i < literals.length; i++)
						values[i] = new GetBridgeInformationResponseBridgeParameterPossibleValue(literals[i].getId(), literals[i].getText());
				}
				parameters.add(new GetBridgeInformationResponseBridgeParameter(option.getParameterId(), option.getText(), option.getDescription(),
						TypeType.fromString(option.getDataType()), parameter.isMandatory(),
						new GetBridgeInformationResponseBridgeParameterDefaultValue(MIRModelBridges.getDefaultValue(option)), values));
			}
			// the summary of the bridge list: "[category] detail via access"
			String description = bridge.getSpecification(bridgeId).getSpecification().getToolInfo()[9];
			return new GetBridgeInformationResponse(description, parameters.toArray(new GetBridgeInformationResponseBridgeParameter[0]));
		} catch (MIRException e) {
			LogEvent event = new LogEvent(e.getMessage(), MessageLiteral.ERROR, null, (String) null);
			// the error code is the message's own ("[MBCM_8] Cannot load ..."); the message is kept
			throw new MimbErrorResponse(e.getMessage().replaceFirst("(?s)^\\[(\\w+)\\].*|.*", "$1"), e.getMessage(), new LogType(new MessageType[] { toMessage(event) }));
		}
	}

	@Override
	public boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters, Log log) {
		MIRLogger operationLogger = getOperationLogger(log, MessageLiteral.NONE);
		try {
			BridgeInterface bridge = getBridgeInterface(bridgeId, direction);
			return bridge.test(bridgeId, getOptions(bridge, parameters, true), getEnvironment(ValidationLevelType.BASIC), operationLogger);
		} catch (MIRException e) {
			operationLogger.log(new LogEvent(e.getMessage(), MessageLiteral.ERROR, null, (String) null));
			return false;
		}
	}

	/**
	 * The mandatory parameters are not checked: a browse often serves to find one of them. The
	 * output file is always on this machine.
	 */
	@Override
	public boolean browse(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters,
			String browseParameterId, boolean localFile, String outputFile, Log log, int logLevel) {
		MIRLogger operationLogger = getOperationLogger(log, logLevel);
		try {
			BridgeInterface bridge = getBridgeInterface(bridgeId, direction);
			return bridge.browse(bridgeId, new File(outputFile), browseParameterId, getOptions(bridge, parameters, false),
					getEnvironment(ValidationLevelType.BASIC), operationLogger);
		} catch (MIRException e) {
			operationLogger.log(new LogEvent(e.getMessage(), MessageLiteral.ERROR, null, (String) null));
			return false;
		}
	}

	/**
	 * Checks both bridges and their parameters, then runs the import into a new folder and the
	 * export from it. The folder is removed at the end.
	 */
	@Override
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importParameters,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportParameters,
			ValidationLevelType validationLevel, Log log, int logLevel) {
		MIRLogger operationLogger = getOperationLogger(log, logLevel);
		File directory = null;
		try {
			BridgeInterface importBridge = getBridgeInterface(importBridgeId, DirectionType.IMPORT);
			MimbOptions importOptions = getOptions(importBridge, importParameters, true);
			BridgeInterface exportBridge = getBridgeInterface(exportBridgeId, DirectionType.EXPORT);
			MimbOptions exportOptions = getOptions(exportBridge, exportParameters, true);
			BridgeEnvironment environment = getEnvironment(validationLevel);
			directory = Files.createTempDirectory(workDirectory.toPath(), "operation").toFile();
			return importBridge.run(importBridgeId, directory, importOptions, environment, operationLogger)
					&& exportBridge.run(exportBridgeId, directory, exportOptions, environment, operationLogger);
		} catch (MIRException | IOException e) {
			operationLogger.log(new LogEvent(e.getMessage(), MessageLiteral.ERROR, null, (String) null));
			return false;
		} finally {
			if (directory != null && !MIRModelBridgeInterface.isKeepMimbTempFiles())
				FileUtil.delete(directory);
		}
	}

	private static BridgeInterface getBridgeInterface(String bridgeId, DirectionType direction) throws MIRException {
		return MIRModelBridges.getBridgeInterface(bridgeId, direction == DirectionType.EXPORT);
	}

	private BridgeEnvironment getEnvironment(ValidationLevelType validationLevel) {
		return new BridgeEnvironment(home, setup, validationLevel.getValue(), environment);
	}

	/**
	 * The options of a run: each parameter of the bridge with its given or default value, then
	 * the given parameters the bridge does not declare.
	 */
	private static MimbOptions getOptions(BridgeInterface bridge, Map<String, String> parameters, boolean checkMandatory) throws MIRException {
		MimbOptions options = new MimbOptions();
		for (Parameter parameter : bridge.getParameters()) {
			BridgeOptionLiteral option = parameter.getOption();
			String value = parameters.get(option.getParameterId());
			if (value == null)
				value = MIRModelBridges.getDefaultValue(option);
			if (checkMandatory && parameter.isMandatory() && value.isEmpty())
				throw new MIRException(MBCM.ERR_MISSING_REQUIRED_PARAMETER.getMessage(option.getParameterId()));
			options.addOption(option.getParameterId(), value, option.getText());
		}
		for (Map.Entry<String, String> parameter : parameters.entrySet())
			if (options.getOption(parameter.getKey()) == null)
				options.addOption(parameter.getKey(), parameter.getValue(), "");
		return options;
	}

	/**
	 * The logger of an operation: it hands each event at its level (the MIRLogger level for
	 * MessageLiteral.NONE) to log.
	 */
	private MIRLogger getOperationLogger(Log log, int logLevel) {
		logger.removeAllHandlers();
		logger.setLocalLevel(logLevel > MessageLiteral.NONE ? logLevel : MIRLogger.getGlobalLevel());
		logger.addHandler(new LogEventHandler() {
			@Override
			public void log(LogEvent event) {
				log.printMimbLog(new LogType(new MessageType[] { toMessage(event) }));
			}
		});
		return logger;
	}

	private static MessageType toMessage(LogEvent event) {
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(event.getTime());
		return new MessageType(event.getText(), MessageLevel.fromString(MessageLiteral.convertLevelToText(event.getLevel())), event.getCode(),
				event.getStackTrace(), event.getThreadId(), time);
	}
}
