package MITI.EtlBridgeLib;

import MITI.MIRException;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRUsedParameter;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The ETL post-processor of a DI multi-model. For each executable design content it makes a
 * runtime content, executed by it, next to it in its folder. Its model holds a copy of the design
 * model and of the models of the design contents it calls through embeddings (recursively, each
 * call once per path), with the parameter references of the bridge's finders replaced by their
 * values: in operations of maps, names and connection strings of store connections, connection
 * names of connected transformations and names of connection data sets (file names). A value is
 * looked up first in the parameter files (resolveRuntimeParameter), then in the design models
 * (resolveDesignParameter), from the innermost call outwards. The runtime content is connected to
 * the stores its design contents use and to the connection store contents named like its store
 * connections. The operations of the runtime maps are then parsed into expressions (this class is
 * the expression analyzer resolving their names), SQL queries of connected transformations in the
 * database syntax of their connection. References without a value stay as written and are listed
 * per runtime content; failed SQL parses are counted per connection (imvParseErrorEntries).
 * Subclasses adapt the resolution and the parsing through the protected and public hooks.
 */
public class DesignTreeProcessor extends MIRExpressionAnalyzer {

	/** One call of the call path being processed: the executable content, or a content it calls. */
	public class CallStackEntry {
		private final CallStackEntry imvPrev;
		private CallStackEntry imvNext;
		private final MIRDiEmbedding imvEmbedding;
		private final MIRDiModel imvModel;
		/** The activity step or transformation of the previous model making the call, or null. */
		private final MIRObject imvCaller;

		CallStackEntry(CallStackEntry prev, MIRDiEmbedding embedding, MIRDiModel model, MIRObject caller) {
			imvPrev = prev;
			imvEmbedding = embedding;
			imvModel = model;
			imvCaller = caller;
			if (prev != null) {
				prev.imvNext = this;
			}
		}

		/** The entry of the caller, null for the executable content. */
		public CallStackEntry getPrev() {
			return imvPrev;
		}

		/** The entry of the content this one calls on the current path, or null. */
		public CallStackEntry getNext() {
			return imvNext;
		}

		/** The embedding through which the previous content calls this one, null for the first. */
		public MIRDiEmbedding getEmbedding() {
			return imvEmbedding;
		}

		/** The design model of the called content. */
		public MIRDiModel getModel() {
			return imvModel;
		}
	}

	/** The SQL parse errors of one connection. */
	public static class ParseErrorEntry {
		public String imvConnectionName;
		public String imvStoreSystemType;
		public int imvErrorCount;
	}

	/** How deep a value may hold references to other parameters. */
	private static final int MAX_NESTED_VALUES = 10;

	protected MIRLogger imvLog;
	protected MIRMixManager imvMixManager;
	protected MIRDirectoryStructureModel imvDirectory;
	/** The finders (MIRParameterFinder) of the parameter references, in the order they are tried. */
	protected ArrayList imvParameterFinder;
	/** The bridge's Miscellaneous option. */
	protected String imvMiscellaneous;
	/** ParseErrorEntry per connection whose SQL failed to parse. */
	protected ArrayList imvParseErrorEntries = new ArrayList();
	/** The map (or other runtime object) whose text is being resolved or parsed. */
	protected MIRElement imvParsedMap;

	/** Whether SQL names are matched with the case sensitivity of their connection (getCaseSensitive). */
	private final boolean imvConnectionCaseSensitive;
	private Set<String> imvUndefined = new TreeSet<String>();
	private Set<String> imvEmpty = new TreeSet<String>();
	private MIRStoreConnection imvParsedConnection;
	private int imvQueryParameterCount;

	/**
	 * @param parserType the expression tool type of the bridge's expressions (MIRExpressionToolType)
	 */
	public DesignTreeProcessor(MIRLogger log, MIRMixManager mixManager, ArrayList parameterFinders, int parserType,
			MIRDirectoryStructureModel directory) {
		this(log, mixManager, parameterFinders, parserType, directory, "", false);
	}

	public DesignTreeProcessor(MIRLogger log, MIRMixManager mixManager, ArrayList parameterFinders, int parserType,
			MIRDirectoryStructureModel directory, String miscellaneous) {
		this(log, mixManager, parameterFinders, parserType, directory, miscellaneous, false);
	}

	public DesignTreeProcessor(MIRLogger log, MIRMixManager mixManager, ArrayList parameterFinders, int parserType,
			MIRDirectoryStructureModel directory, String miscellaneous, boolean connectionCaseSensitive) {
		super(log, parserType, 0);
		imvLog = log;
		imvMixManager = mixManager;
		imvParameterFinder = parameterFinders != null ? parameterFinders : new ArrayList();
		imvDirectory = directory;
		imvMiscellaneous = miscellaneous;
		imvConnectionCaseSensitive = connectionCaseSensitive;
	}

	/** Makes the runtime contents and saves them and the directory structure. */
	public void execute() throws MIRException {
		ETLLIB.MSG_STARTED_POST_PROCESSOR.log(imvLog);
		ETLLIB.LOADING_CONNECTION_MODELS.log(imvLog);
		processStoreModels();
		ETLLIB.MSG_GENERATE_RT_TREE.log(imvLog);
		for (MIRDiDesignContent content : new ObjectCollector<MIRDiDesignContent>(new short[] { 278 }).collect(imvDirectory)) {
			if (content.getExecutable() && imvMixManager.loadModel(content) instanceof MIRDiModel) {
				processExecutable(content);
			}
		}
		ETLLIB.MSG_SAVE_DIRECTORY_STRUCTURE.log(imvLog);
		imvMixManager.saveDirectoryStructure(imvDirectory);
	}

	/** Hook run before the runtime contents are made; the store models stay as imported here. */
	public void processStoreModels() throws MIRException {
	}

	private void processExecutable(MIRDiDesignContent content) throws MIRException {
		ETLLIB.MSG_PROCESS_DESIGN_TASK.log(imvLog, content.getPath(false));
		MIRDiRuntimeContent runtimeContent = new MIRDiRuntimeContent();
		runtimeContent.setName(content.getName());
		runtimeContent.setNativeType(content.getNativeType());
		runtimeContent.setLastModificationTime(content.getLastModificationTime());
		MIRObject folder = content.getParent();
		if (folder instanceof MIRFolder) {
			((MIRFolder) folder).addFolderContentUniqueName(runtimeContent);
		} else {
			imvDirectory.addFolderContentUniqueName(runtimeContent);
		}
		content.addExecutedDiRuntimeContent(runtimeContent);
		updateNewRuntimeContent(runtimeContent, null);
		ETLLIB.MSG_PROCESS_RT_TASK.log(imvLog, runtimeContent.getName(), content.getPath(false));

		MIRDiModel model = new MIRDiModel();
		runtimeContent.addModel(model);
		CallStackEntry root = new CallStackEntry(null, null, (MIRDiModel) content.getModel(), null);
		imvUndefined = new TreeSet<String>();
		imvEmpty = new TreeSet<String>();
		ETLLIB.MSG_BUILD_PARAMETER_MODEL.log(imvLog);
		addCall(runtimeContent, model, root, content);
		onRuntimeModelCreated(model);
		ETLLIB.MSG_PROCESS_TRANSFORMATION_TASKS.log(imvLog);
		parseMaps(model);
		if (model.getMetadataOrigin() != null) {
			model.getMetadataOrigin().setProfileId(getModelProfileId(model));
		}
		onRuntimeCompleted(model, root);
		if (!imvUndefined.isEmpty()) {
			ETLLIB.MSG_UNDEFINED_VARIABLES.log(imvLog, runtimeContent.getPath(false));
			for (String name : imvUndefined) {
				ETLLIB.MSG_UNDEFINED_VARIABLE.log(imvLog, name);
			}
		}
		imvMixManager.saveModel(runtimeContent);
		runtimeContent.removeModel();
		model.delete();
	}

	/**
	 * Copies the model of the entry into the runtime model, resolves the parameters of the copies,
	 * connects the runtime content to the stores of the content, and goes on with the contents it
	 * calls.
	 */
	private void addCall(MIRDiRuntimeContent runtimeContent, MIRDiModel runtimeModel, CallStackEntry entry, MIRDiDesignContent content)
			throws MIRException {
		Map<MIR_Object, MIR_Object> copies = copyModel(entry.getModel(), runtimeModel, entry.getPrev() == null);
		for (MIR_Object copy : copies.values()) {
			resolveObject((MIRObject) copy, entry);
		}
		for (MIRConnection connection : content.getClientOfConnections()) {
			connectStore(runtimeContent, substitute(connection.getName(), entry, 0), connection.getSupplierStoreContent(), connection.getUsage());
		}
		for (MIRStoreConnection storeConnection : runtimeModel.getStoreConnections()) {
			MIRStoreContent store = imvDirectory.getConnectionStoreContent(storeConnection.getName());
			if (store != null) {
				connectStore(runtimeContent, storeConnection.getName(), store, (byte) 0);
			}
		}
		for (MIRDiEmbedding embedding : content.getClientOfDiEmbeddings()) {
			MIRDiDesignContent called = embedding.getSupplierDiDesignContent();
			if (called == null || isCalled(entry, called) || !(imvMixManager.loadModel(called) instanceof MIRDiModel)) {
				continue;
			}
			MIRObject caller = TreeProcessor.findReferencedObject(entry.getModel(), embedding.getName());
			addCall(runtimeContent, runtimeModel, new CallStackEntry(entry, embedding, (MIRDiModel) called.getModel(), caller), called);
			entry.imvNext = null;
		}
	}

	private static boolean isCalled(CallStackEntry entry, MIRDiDesignContent content) {
		for (CallStackEntry e = entry; e != null; e = e.getPrev()) {
			if (e.getModel().getContent() == content) {
				return true;
			}
		}
		return false;
	}

	private static void connectStore(MIRDiRuntimeContent runtimeContent, String name, MIRStoreContent store, byte usage) {
		if (store != null && runtimeContent.getClientOfConnection(name) == null) {
			MIRConnection connection = new MIRConnection();
			connection.setName(name);
			connection.setUsage(usage);
			connection.addClientContent(runtimeContent);
			connection.addSupplierStoreContent(store);
		}
	}

	/**
	 * Copies the objects aggregated in source, recursively, with their attributes and the links among
	 * them and to source, which the target stands for. The parameters and the metadata origin of a
	 * called model are left out.
	 *
	 * @return the copy of each object copied
	 */
	private static Map<MIR_Object, MIR_Object> copyModel(MIRDiModel source, MIRDiModel target, boolean whole) {
		Map<MIR_Object, MIR_Object> copies = new IdentityHashMap<MIR_Object, MIR_Object>();
		List<MIR_Object> originals = new ArrayList<MIR_Object>();
		collect(source, originals, whole);
		for (MIR_Object original : originals) {
			copies.put(original, original == source ? target : (MIR_Object) original.clone());
		}
		if (whole) {
			target.setFrom(source);
		}
		for (MIR_Object original : originals) {
			MIR_Object copy = copies.get(original);
			MIRMetaClass meta = original.getMetaClass();
			for (int i = 0; i < meta.getLinkCount(); i++) {
				MIRMetaLink link = meta.getLink(i);
				for (MIR_Object linked : original.<MIR_Object>_getLinks(link)) {
					MIR_Object linkedCopy = copies.get(linked);
					if (linkedCopy != null) {
						copy._addLink(link, linkedCopy);
					}
				}
			}
		}
		copies.remove(source);
		return copies;
	}

	private static void collect(MIR_Object object, List<MIR_Object> objects, boolean whole) {
		objects.add(object);
		MIRMetaClass meta = object.getMetaClass();
		for (int i = 0; i < meta.getLinkCount(); i++) {
			if (meta.getLink(i).getType() == MIRMetaLink.AGGREGATION) {
				for (MIR_Object child : object.<MIR_Object>_getLinks(meta.getLink(i))) {
					if (whole || !(child.isInstanceOf((short) 303) || child.isInstanceOf((short) 304) || child.isInstanceOf((short) 348))) {
						collect(child, objects, whole);
					}
				}
			}
		}
	}

	/** Replaces the parameter references in the texts of a runtime object. */
	private void resolveObject(MIRObject object, CallStackEntry entry) throws MIRException {
		imvParsedMap = (MIRElement) object;
		if (object.isInstanceOf((short) 264)) {
			String value = getDefinitionValue(object.getName(), entry);
			if (value != null) {
				setUsedParameterValue((MIRUsedParameter) object, value);
			}
			return;
		}
		String connectionName = object instanceof MIRConnectedTransformation ? ((MIRConnectedTransformation) object).getConnectionName() : null;
		for (String attribute : new String[] { "Operation", "Connection", "ConnectionName" }) {
			resolveAttribute(object, object.getMetaClass().getAttribute(attribute), entry);
		}
		if (connectionName != null) {
			addRuntimeConnection((MIRConnectedTransformation) object, connectionName, entry);
		}
		if (object.isInstanceOf((short) 216) || object.isInstanceOf((short) 254)) {
			resolveAttribute(object, object.getMetaClass().getAttribute("Name"), entry);
		}
	}

	/**
	 * A connected transformation gets a store connection in the runtime model for the connection
	 * it names there, when the model has none of that name: a copy of the design one when the run
	 * names another connection than the design, else one for the connection store content of
	 * that name (or of the design text, as a file path with references), of its store's system
	 * and store type.
	 */
	private void addRuntimeConnection(MIRConnectedTransformation transformation, String designText, CallStackEntry entry) throws MIRException {
		MIRModel model = transformation.getRootModel();
		String name = transformation.getConnectionName();
		if (name.isEmpty() || !(model instanceof MIRDiModel) || ((MIRDiModel) model).getStoreConnection(name) != null) {
			return;
		}
		MIRParameterDefinition design = entry.getModel().getParameterDefinition(designText);
		MIRStoreConnection designConnection = design != null ? ((MIRDiModel) model).getStoreConnection(design.getValue()) : null;
		MIRStoreConnection connection = designConnection != null ? (MIRStoreConnection) designConnection.clone() : null;
		MIRStoreContent store = designConnection == null ? imvDirectory.getConnectionStoreContent(name) : null;
		if (store == null && design == null) {
			store = imvDirectory.getConnectionStoreContent(designText);
		}
		MIRModel storeModel = store != null ? imvMixManager.loadModel(store) : null;
		if (storeModel instanceof MIRStoreModel) {
			connection = new MIRStoreConnection();
			connection.setSystemType(((MIRStoreModel) storeModel).getSystemType());
			connection.setStoreType(((MIRStoreModel) storeModel).getStoreType());
		}
		if (connection != null) {
			connection.setName(name);
			((MIRDiModel) model).addStoreConnection(connection);
		}
	}

	private static void setUsedParameterValue(MIRUsedParameter parameter, String value) {
		parameter._setAttribute(parameter.getMetaClass().getAttribute("Value"), value);
	}

	private void resolveAttribute(MIRObject object, MIRMetaAttribute attribute, CallStackEntry entry) throws MIRException {
		if (attribute != null && attribute.getValueClass() == String.class) {
			String text = (String) object._getAttribute(attribute);
			String resolved = substitute(text, entry, 0);
			if (!resolved.equals(text)) {
				object._setAttribute(attribute, resolved);
			}
		}
	}

	/**
	 * The text with each parameter reference replaced by its value. At each place the finders are
	 * tried in order; the first reference found there with a definition is replaced. A reference
	 * without one stays and its name is listed as undefined.
	 */
	private String substitute(String text, CallStackEntry entry, int depth) throws MIRException {
		StringBuilder result = new StringBuilder();
		int pos = 0;
		while (pos < text.length()) {
			int start = -1;
			int end = -1;
			String value = null;
			String undefined = null;
			for (Object f : imvParameterFinder) {
				MIRParameterFinder.Positions positions = new MIRParameterFinder.Positions(pos, pos);
				String name = ((MIRParameterFinder) f).findParameter(text, positions);
				if (name.isEmpty() || (start >= 0 && (positions.imvStartPos > start || (positions.imvStartPos == start && value != null)))) {
					continue;
				}
				if (start < 0 || positions.imvStartPos < start) {
					start = positions.imvStartPos;
					value = null;
					undefined = null;
				}
				String v = getValue(name, entry);
				if (v != null) {
					value = v;
					end = positions.imvEndPos;
				} else if (undefined == null) {
					undefined = name;
					end = positions.imvEndPos;
				}
			}
			if (start < 0) {
				break;
			}
			result.append(text, pos, start);
			if (value != null) {
				result.append(depth < MAX_NESTED_VALUES ? substitute(value, entry, depth + 1) : value);
			} else {
				result.append(text, start, end);
				imvUndefined.add(undefined);
			}
			pos = end;
		}
		return result.append(text.substring(pos)).toString();
	}

	/**
	 * The text a parameter's references are replaced by in the object being resolved, or null when
	 * the parameter has no definition for the call. A used parameter of the same name of the runtime
	 * model takes the value and gives the text.
	 */
	private String getValue(String name, CallStackEntry entry) throws MIRException {
		String value = getDefinitionValue(name, entry);
		if (value == null) {
			return null;
		}
		MIRModel model = imvParsedMap != null ? imvParsedMap.getRootModel() : null;
		MIRUsedParameter used = model instanceof MIRDiModel ? ((MIRDiModel) model).getUsedParameter(name) : null;
		if (used != null) {
			setUsedParameterValue(used, value);
			value = getUsedParameterValue(used);
		}
		if (value.isEmpty() && imvEmpty.add(name)) {
			ETLLIB.MSG_EMPTY_VARIABLE_VALUE.log(imvLog, name);
		}
		return value;
	}

	/** The value of the definition of a parameter for the call, or null when it has none. */
	private String getDefinitionValue(String name, CallStackEntry entry) throws MIRException {
		MIRParameterDefinition runtime = resolveRuntimeParameter(name, entry);
		MIRParameterDefinition design = resolveDesignParameter(name, entry);
		if (runtime == null && design == null) {
			return null;
		}
		return runtime != null ? getParameterValue(runtime, design) : getParameterValue(design, null);
	}

	/**
	 * The definition of a parameter file: that of the parameter content of the innermost content of
	 * the call path that has one, in its parameter context named after the content, else at the top
	 * of the file.
	 */
	protected MIRParameterDefinition resolveRuntimeParameter(String paramName, CallStackEntry callEntry) throws MIRException {
		for (CallStackEntry e = callEntry; e != null; e = e.getPrev()) {
			MIRDiDesignContent content = (MIRDiDesignContent) e.getModel().getContent();
			if (content == null || content.getParameterDiDesignContent() == null) {
				continue;
			}
			MIRModel parameters = imvMixManager.loadModel(content.getParameterDiDesignContent());
			if (parameters instanceof MIRDiModel) {
				MIRParameterContext context = ((MIRDiModel) parameters).getParameterContext(content.getName());
				MIRParameterDefinition definition = context != null ? context.getParameterDefinition(paramName) : null;
				if (definition == null) {
					definition = ((MIRDiModel) parameters).getParameterDefinition(paramName);
				}
				if (definition != null) {
					return definition;
				}
			}
		}
		return null;
	}

	/**
	 * The definition of the design models, from the innermost call outwards: at each call, the value
	 * given by the caller (on the calling step or transformation, or in the caller's parameter
	 * context named "<embedding>.<called content>"), then the called model's own.
	 */
	protected MIRParameterDefinition resolveDesignParameter(String paramName, CallStackEntry callEntry) throws MIRException {
		for (CallStackEntry e = callEntry; e != null; e = e.getPrev()) {
			MIRParameterDefinition definition = null;
			if (e.imvCaller instanceof MIREmbeddedCallStep) {
				definition = ((MIREmbeddedCallStep) e.imvCaller).getParameterDefinition(paramName);
			} else if (e.imvCaller instanceof MIRCallTransformation) {
				definition = ((MIRCallTransformation) e.imvCaller).getParameterDefinition(paramName);
			}
			if (definition == null && e.getPrev() != null) {
				MIRParameterContext context = e.getPrev().getModel().getParameterContext(e.getEmbedding().getName() + "." + e.getModel().getContent().getName());
				definition = context != null ? context.getParameterDefinition(paramName) : null;
			}
			if (definition == null) {
				definition = e.getModel().getParameterDefinition(paramName);
			}
			if (definition != null) {
				return definition;
			}
		}
		return null;
	}

	/**
	 * The text a definition puts in place of its references.
	 *
	 * @param outerParameterDefinition the design definition of the parameter when the value comes
	 *        from a parameter file, else null
	 */
	protected String getParameterValue(MIRParameterDefinition parameterDefinition, MIRParameterDefinition outerParameterDefinition) {
		return parameterDefinition == null ? "" : parameterDefinition.getValue();
	}

	/** The text a used parameter of the runtime model (its value set) puts in place of its references. */
	protected String getUsedParameterValue(MIRUsedParameter parameter) {
		return parameter.getValue();
	}

	/** Hook run on a new runtime content; instance is the embedding it runs for, or null. */
	protected void updateNewRuntimeContent(MIRDiRuntimeContent resultContent, MIRDiEmbedding instance) {
	}

	/** Hook run once the runtime model holds its copies, before its maps are parsed. */
	public void onRuntimeModelCreated(MIRModel dtpModel) {
	}

	/** Hook run on a finished runtime model, before it is saved. */
	public void onRuntimeCompleted(MIRModel model, CallStackEntry entry) {
	}

	/** The profile of a runtime model; it keeps the one of its design model here. */
	protected int getModelProfileId(MIRModel model) {
		return model.getMetadataOrigin() != null ? model.getMetadataOrigin().getProfileId() : 0;
	}

	// ---- parsing of the runtime maps

	/**
	 * Parses the operations of the feature maps, and the SQL of the classifier maps of connected
	 * transformations, that have no expression yet.
	 */
	private void parseMaps(MIRDiModel model) throws MIRException {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 81, 78 }).collect(model)) {
			if (object instanceof MIRClassifierMap) {
				MIRClassifierMap map = (MIRClassifierMap) object;
				if (map.getTransformation() instanceof MIRConnectedTransformation) {
					MIRConnectedTransformation transformation = (MIRConnectedTransformation) map.getTransformation();
					MIRStoreConnection connection = model.getStoreConnection(transformation.getConnectionName());
					MIRClassifier destination = map.getDestinationClassifier();
					boolean written = map.getSourceClassifierCount() == 1
							&& (destination == null || destination instanceof MIRConnectionDataSet && destination.getFeatureCount() == 0);
					boolean read = map.getSourceClassifierCount() == 0 && destination != null && !(destination instanceof MIRConnectionDataSet);
					if (connection != null && connection.getStoreType() == 2 && (written || read) && !map.getOperation().isEmpty()) {
						processFlatFileQuery(readFile(map, connection), map);
					} else if (destination instanceof MIRConnectionDataSet && connection != null && connection.getStoreType() == 2) {
						processFlatFileQuery((MIRConnectionDataSet) destination, map);
					} else if (!map.getOperation().isEmpty() && map.getExpression() == null) {
						parseSql(map, connection);
					}
				}
			} else {
				MIRFeatureMap map = (MIRFeatureMap) object;
				if (!map.getOperation().isEmpty() && map.getExpression() == null) {
					imvParsedMap = map;
					imvParsedConnection = null;
					imvQueryParameterCount = 0;
					setDatabaseType(getTransformationExpressionDbType(map));
					parse(map);
				}
			}
		}
		imvParsedMap = null;
	}

	/**
	 * The data set of the file a connected transformation reads (the first ';' part of the
	 * operation names it), in the default package of the file store's connection: a column for
	 * each column the transformation reads from it, of the same name; or the file it writes from
	 * the source of the map (its destination), a column for each column of the source.
	 */
	private MIRConnectionDataSet readFile(MIRClassifierMap map, MIRStoreConnection connection) {
		imvParsedConnection = connection;
		MIRClassifier read = map.getSourceClassifierCount() == 0 ? map.getDestinationClassifier() : null;
		MIRConnectionDataSet file = read == null && map.getDestinationClassifier() != null ? (MIRConnectionDataSet) map.getDestinationClassifier()
				: new MIRConnectionDataSet();
		String name = new EscapedStringTokenizer(map.getOperation()).getNextToken();
		file.setName(name != null ? name : map.getOperation());
		((MIRConnectedTransformation) map.getTransformation()).addConnectionDataSet(file);
		file.addConnectionPackage(getConnectionPackage(""));
		if (read == null) {
			map.addDestinationClassifier(file);
		}
		for (MIRFeature column : (read != null ? read : map.getSourceClassifiers().first()).getFeatureByPosition()) {
			if (read != null) {
				linkAttributes(addColumn(file, column.getName()), column, map);
			} else {
				linkAttributes(column, addColumn(file, column.getName()), map);
			}
		}
		imvParsedConnection = null;
		return file;
	}

	private void parseSql(MIRClassifierMap map, MIRStoreConnection connection) throws MIRException {
		imvParsedMap = map;
		imvParsedConnection = connection;
		imvQueryParameterCount = 0;
		int dbType = connection != null ? getExpressionDatabaseType(connection.getSystemType()) : 0;
		if (dbType == 0) {
			dbType = getExpressionDatabaseType(getDefaultRelationalStoreType());
		}
		setDatabaseType(dbType);
		if (!parse(map) && connection != null) {
			ParseErrorEntry entry = null;
			for (Object o : imvParseErrorEntries) {
				if (((ParseErrorEntry) o).imvConnectionName.equals(connection.getName())) {
					entry = (ParseErrorEntry) o;
				}
			}
			if (entry == null) {
				entry = new ParseErrorEntry();
				entry.imvConnectionName = connection.getName();
				entry.imvStoreSystemType = connection.getSystemType();
				imvParseErrorEntries.add(entry);
			}
			entry.imvErrorCount++;
		}
	}

	/** The database type (a store's system type) of SQL whose connection does not tell it. */
	public String getDefaultRelationalStoreType() {
		return "";
	}

	/** The expression language type (MIRExpressionLangType) of the operation of a feature map. */
	public int getTransformationExpressionDbType(MIRFeatureMap map) {
		return 0;
	}

	/** Hook for the classifier maps of connected transformations of file stores. */
	public void processFlatFileQuery(MIRConnectionDataSet dataSet, MIRClassifierMap map) {
	}

	/** The query parameter name a name of an expression stands for, "" when it is none. */
	public String getQueryParameterName(String queryParameter) {
		return "";
	}

	/** The position of the source a positional query parameter stands for, -1 when it is none. */
	public int getQueryParameterByPosition(String query, int position) {
		return -1;
	}

	/** The variable of the DI model a name of an expression stands for, "" when it is none. */
	public String getTransformationTaskVariableName(MIRElement transformationTask, String variableName) {
		return "";
	}

	/** Whether an element node names a namespace (resolved to no element). */
	public boolean isNamespaceName(MIRElementNode namespace) {
		return false;
	}

	/** Reports a name of an expression that resolves to nothing. */
	public void printMissingAttribute(String attribute, MIRObject thisObject) {
		ETLLIB.WRN_MISSING_MAPING_ATTRIBUTE.log(imvLog, attribute, thisObject.getPath(false));
	}

	/** The name of the destination feature that a pattern (e.g. "t.col") of a star select names, or "". */
	public String getStarFeatureName(MIRClassifierMap classifierMap, String namePattern) {
		String name = namePattern.substring(namePattern.lastIndexOf('.') + 1);
		MIRClassifier destination = classifierMap != null ? classifierMap.getDestinationClassifier() : null;
		MIRFeature feature = destination != null ? findFeature(destination, name) : null;
		return feature != null ? feature.getName() : "";
	}

	/** Whether the names of a connection are case sensitive. */
	protected boolean getCaseSensitive(MIRStoreConnection storeConnection) {
		return MIRObjectCollections.__getSdkCaseSensitive();
	}

	/** The feature a function call of an expression returns (e.g. a lookup's result), or null. */
	public MIRFeature getFunctionReturnAttribute(MIRTransformation inTrans, MIRExpressionNode p_node) {
		return null;
	}

	/** Adds the features a function call of an expression updates. */
	public void getFunctionUpdateArguments(MIRTransformation trans, MIROperationNode p_node, ArrayList<MIRFeature> feats) {
	}

	private MIRClassifierMap getParsedClassifierMap() {
		return cm != null ? cm : fm != null ? fm.getClassifierMap() : null;
	}

	private MIRFeature findFeature(MIRClassifier classifier, String name) {
		boolean caseSensitive = imvConnectionCaseSensitive && imvParsedConnection != null && getCaseSensitive(imvParsedConnection);
		for (MIRFeature feature : classifier.getFeatures()) {
			if (caseSensitive ? feature.getName().equals(name) : feature.getName().equalsIgnoreCase(name)) {
				return feature;
			}
		}
		return null;
	}

	@Override
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifierTypes, Collection<MIRElement> elements) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		if (parts.isEmpty() || isNamespaceName(node)) {
			return;
		}
		StringBuilder fullName = new StringBuilder();
		for (MIRElementNamePart part : parts) {
			fullName.append(fullName.length() > 0 ? "." : "").append(part.getName());
		}
		String name = parts.get(parts.size() - 1).getName();
		String qualifier = parts.size() > 1 ? parts.get(parts.size() - 2).getName() : "";
		MIRClassifierMap map = getParsedClassifierMap();
		List<MIRClassifier> sources = new ArrayList<MIRClassifier>();
		if (map != null) {
			sources.addAll(map.getSourceClassifiers());
		}
		MIRModel model = imvParsedMap != null ? imvParsedMap.getRootModel() : null;
		String variable = model != null ? getTransformationTaskVariableName(model, fullName.toString()) : "";
		if (!variable.isEmpty() && ((MIRDiModel) model).getVariableConnectionDataSet() != null) {
			MIRFeature feature = findFeature(((MIRDiModel) model).getVariableConnectionDataSet(), variable);
			if (feature != null) {
				elements.add(feature);
				return;
			}
		}
		String parameter = getQueryParameterName(fullName.toString());
		int position = getQueryParameterByPosition(fullName.toString(), imvQueryParameterCount);
		if (position >= 0 || !parameter.isEmpty()) {
			imvQueryParameterCount++;
			for (MIRClassifier source : sources) {
				List<MIRFeature> features = source.getFeatureByPosition();
				MIRFeature feature = position >= 0 ? (position < features.size() ? features.get(position) : null) : findFeature(source, parameter);
				if (feature != null) {
					elements.add(feature);
					return;
				}
			}
		}
		if (node.getDestinationElementType() == 75) {
			for (MIRClassifier source : sources) {
				if (source.getName().equalsIgnoreCase(name)) {
					elements.add(source);
				}
			}
			if (elements.isEmpty()) {
				MIRConnectionDataSet table = getQueryDataSet(qualifier, name);
				if (table != null) {
					elements.add(table);
				}
			}
		} else {
			if (fm != null && classifierTypes.isEmpty()) {
				for (MIRFeature feature : fm.getSourceFeatures()) {
					if (feature.getName().equalsIgnoreCase(name)
							&& (qualifier.isEmpty() || feature.getClassifier().getName().equalsIgnoreCase(qualifier))) {
						elements.add(feature);
					}
				}
			}
			for (MIRClassifier source : classifierTypes.isEmpty() ? sources : classifierTypes) {
				MIRFeature feature = findFeature(source, name);
				if (feature != null && !elements.contains(feature)
						&& (qualifier.isEmpty() || !classifierTypes.isEmpty() || source.getName().equalsIgnoreCase(qualifier))) {
					elements.add(feature);
				}
			}
			if (elements.isEmpty()) {
				MIRConnectionDataSet table = getQueryTable(classifierTypes.isEmpty() ? sources : classifierTypes, qualifier);
				if (table != null) {
					elements.add(addColumn(table, name));
				}
			}
		}
		if (elements.isEmpty() && imvParsedMap != null) {
			printMissingAttribute(fullName.toString(), imvParsedMap);
		}
	}

	@Override
	public void getSrcElements(MIROperationNode node, Collection<MIRElement> elements) {
		MIRClassifierMap map = getParsedClassifierMap();
		MIRTransformation transformation = map != null ? map.getTransformation() : null;
		if (transformation == null) {
			return;
		}
		MIRFeature returned = getFunctionReturnAttribute(transformation, node);
		if (returned != null) {
			elements.add(returned);
		}
		ArrayList<MIRFeature> updated = new ArrayList<MIRFeature>();
		getFunctionUpdateArguments(transformation, node, updated);
		elements.addAll(updated);
	}

	@Override
	public MIRFeature getDstFeature(MIRClassifier dstType, ExpressionOptions options) {
		if (dstType == null) {
			return null;
		}
		if (options.isPositionBased()) {
			List<MIRFeature> features = dstType.getFeatureByPosition();
			return options.getPosition() >= 0 && options.getPosition() < features.size() ? features.get(options.getPosition()) : null;
		}
		MIRFeature feature = findFeature(dstType, options.getName());
		if (feature == null) {
			String name = getStarFeatureName(getParsedClassifierMap(), options.getName());
			feature = name.isEmpty() ? null : findFeature(dstType, name);
		}
		if (feature == null && dstType instanceof MIRConnectionDataSet && imvParsedConnection != null) {
			feature = addColumn((MIRConnectionDataSet) dstType, options.getName());
		}
		return feature;
	}

	/**
	 * The table a query writes (INSERT INTO, UPDATE ...) names the connection data set the parsed
	 * map writes (made when the map writes none), in the package of its schema.
	 */
	@Override
	public void setDstClassifier(MIRElementNode node) {
		MIRClassifierMap map = getParsedClassifierMap();
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		if (map == null || imvParsedConnection == null || parts.isEmpty()) {
			return;
		}
		if (map.getDestinationClassifier() == null && map.getTransformation() instanceof MIRConnectedTransformation) {
			MIRConnectionDataSet table = new MIRConnectionDataSet();
			((MIRConnectedTransformation) map.getTransformation()).addConnectionDataSet(table);
			map.addDestinationClassifier(table);
		}
		if (!(map.getDestinationClassifier() instanceof MIRConnectionDataSet)) {
			return;
		}
		MIRConnectionDataSet table = (MIRConnectionDataSet) map.getDestinationClassifier();
		table.setName(parts.get(parts.size() - 1).getName());
		if (table.getDataPackage() == null) {
			table.addConnectionPackage(getConnectionPackage(parts.size() > 1 ? parts.get(parts.size() - 2).getName() : ""));
		}
	}

	// ---- the tables and columns the SQL of a connected transformation names

	/**
	 * The connection data set of the transformation of the parsed SQL for a table it reads: the
	 * one of that name, else a new one in the package of its schema in the store connection; a
	 * source of the parsed map. Null when no SQL of a connected transformation is parsed.
	 */
	private MIRConnectionDataSet getQueryDataSet(String schema, String name) {
		MIRClassifierMap map = getParsedClassifierMap();
		if (map == null || imvParsedConnection == null || !(map.getTransformation() instanceof MIRConnectedTransformation)) {
			return null;
		}
		MIRConnectedTransformation transformation = (MIRConnectedTransformation) map.getTransformation();
		MIRConnectionDataSet table = null;
		for (MIRConnectionDataSet dataSet : transformation.getConnectionDataSets()) {
			if (dataSet.getName().equalsIgnoreCase(name) && dataSet != map.getDestinationClassifier()) {
				table = dataSet;
			}
		}
		if (table == null) {
			table = new MIRConnectionDataSet();
			table.setName(name);
			transformation.addConnectionDataSet(table);
			table.addConnectionPackage(getConnectionPackage(schema));
		}
		if (!map.containsSourceClassifier(table)) {
			map.addSourceClassifier(table);
		}
		return table;
	}

	/** The package of a schema ("" the default one) in the parsed store connection, made when missing. */
	private MIRConnectionPackage getConnectionPackage(String schema) {
		MIRConnectionPackage connectionPackage = imvParsedConnection.getConnectionPackage(schema);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			imvParsedConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	/**
	 * The table a column of the parsed SQL belongs to: the connection data set its qualifier
	 * names, or the only one read without a qualifier; null otherwise.
	 */
	private MIRConnectionDataSet getQueryTable(Collection<MIRClassifier> classifiers, String qualifier) {
		if (imvParsedConnection == null) {
			return null;
		}
		MIRConnectionDataSet table = null;
		for (MIRClassifier classifier : classifiers) {
			if (classifier instanceof MIRConnectionDataSet && (qualifier.isEmpty() || classifiers.size() == 1 || classifier.getName().equalsIgnoreCase(qualifier))) {
				if (table != null) {
					return null;
				}
				table = (MIRConnectionDataSet) classifier;
			}
		}
		return table;
	}

	private static MIRFeature addColumn(MIRConnectionDataSet table, String name) {
		MIRConnectionDataAttribute column = new MIRConnectionDataAttribute();
		column.setName(name);
		column.setPosition(table.getFeatureCount());
		table.addFeature(column);
		return column;
	}

	// ---- helpers of the bridges

	/**
	 * Maps a source feature onto a destination feature: through the destination's feature map
	 * (made when it has none) in the classifier map given, or else in the one of the destination's
	 * classifier (made in the transformation or DI model holding that classifier when it has none).
	 *
	 * @return the feature map of the destination
	 */
	public static MIRFeatureMap linkAttributes(MIRFeature source, MIRFeature destination, MIRClassifierMap classifierMap) {
		MIRFeatureMap featureMap = destination.getDestinationOfFeatureMap();
		if (featureMap == null) {
			featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(destination);
		}
		if (featureMap.getClassifierMap() == null) {
			MIRClassifier classifier = destination.getClassifier();
			if (classifierMap == null) {
				classifierMap = classifier.getDestinationOfClassifierMap();
			}
			if (classifierMap == null) {
				classifierMap = new MIRClassifierMap();
				classifierMap.setName(classifier.getName());
				classifierMap.addDestinationClassifier(classifier);
				MIRObject owner = classifier.getParent();
				if (owner instanceof MIRTransformation) {
					((MIRTransformation) owner).addClassifierMap(classifierMap);
				} else if (classifier.getRootModel() instanceof MIRDiModel) {
					((MIRDiModel) classifier.getRootModel()).addClassifierMap(classifierMap);
				}
			}
			classifierMap.addFeatureMap(featureMap);
		}
		if (source != null) {
			MIRBridgeLib.addSourceFeature(featureMap, source);
		}
		return featureMap;
	}
}
