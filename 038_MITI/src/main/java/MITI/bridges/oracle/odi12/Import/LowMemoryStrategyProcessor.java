/*
 * Imports a chosen subset of an Oracle Data Integrator 12 repository into a directory structure
 * model. The subset supplies the ids to import, and entities are read through ODI entity managers
 * and passed to one processor per kind of object, with a cache manager consulted for each object.
 * run fixes the order: contexts and schemas first, then model folders, models, project parameters,
 * reusable mappings, mappings, packages, scenarios and load plans, then parameter linking, cached
 * links, empty-folder pruning, post-processing and saving. Scenarios are resolved against mapping
 * and package contents already in the structure, so they must follow those steps. Shared state
 * includes the per-kind counters reported by updateLog, the physical schema lookup, and the
 * execution links that the subset's event callbacks record in contextEvaluator.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.Import.ExecutableContentProcessor;
import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.Import.ProgressNotifier;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi.subset.ForeignKey;
import MITI.bridges.oracle.odi11.Import.OdiObjectType;
import MITI.bridges.oracle.odi12.Import.PostProcessor.ODI12PostProcessor;
import MITI.bridges.oracle.odi12.Import.cache.CacheManager;
import MITI.bridges.oracle.odi12.Import.cache.DirectoryCacheManager;
import MITI.bridges.oracle.odi12.Import.cache.MappingCacheManager;
import MITI.bridges.oracle.odi12.Import.cache.ModelCacheManager;
import MITI.bridges.oracle.odi12.Import.cache.ReusableMappingCacheManager;
import MITI.bridges.oracle.odi12.Import.mapping.MappingModelProcessor;
import MITI.bridges.oracle.odi12.Import.mapping.ReusableMappingModelProcessor;
import MITI.bridges.oracle.odi12.Import.subset.IExecutableCreatedEvent;
import MITI.bridges.oracle.odi12.Import.subset.RepositorySubset;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.component.ReusableMappingComponent;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiGlobalSubModel;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.model.OdiSubModel;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiPhysicalSchema;

/**
 * Serves as both the progress callback target for its ProgressNotifiers and the receiver of the
 * subset's executable events, so the import steps and the callbacks work on the same counters and
 * contents.
 */
public class LowMemoryStrategyProcessor extends AbstractMetadataImporter implements ProgressNotifier.IProgressNotifier, IExecutableCreatedEvent {

	/**
	 * Selection source: supplies every id, global id and context the steps import, and decides
	 * which datastores are used.
	 */
	private RepositorySubset rs;
	private DirectoryProcessor dp;
	/**
	 * Static, so every instance of this class shares one ODI connection. It is created lazily by
	 * getOdiInstance and assigned again in the constructor.
	 */
	static private OdiInstance odiInstance;
	/**
	 * Builds the design contents for packages, scenarios, load plans and mappings that the event
	 * callbacks link together.
	 */
	ExecutableContentProcessor cp;

	/**
	 * Keyed by the ODI entity's global id. It is filled by registerExecutableId and read by
	 * getExecutableDesignContent.
	 */
	private HashMap<String, MIRDiDesignContent> executableItems = new HashMap<String, MIRDiDesignContent>();
	/**
	 * Maps both the scenario content and its source content to the source's ODI object type.
	 */
	private HashMap<MIRDiDesignContent, OdiObjectType> scenarioSourceInfo = new HashMap<MIRDiDesignContent, OdiObjectType>();
	/**
	 * Passed to every cache manager created during the import.
	 */
	private boolean useCache = false;

	/**
	 * @param rs - container for selected objects.
	 * @param dp - directory structure processor.
	 * @param useCache - flag for cache usage.
	 * @throws MIRException
	 */
	public LowMemoryStrategyProcessor(RepositorySubset rs, DirectoryProcessor dp, boolean useCache) throws MIRException {
		this.rs = rs;
		this.dp = dp;
		this.useCache = useCache;
		// Sets the shared instance before any import step calls createEntityManager on it.
		LowMemoryStrategyProcessor.odiInstance = getOdiInstance();
		BLIB.DBG_DEBUG.log("UseCache = " + this.useCache);
		// From here on, executables the subset resolves are reported to the on...Event methods of
		// this object.
		rs.setEventSubscriber(this);
		// The id generator passed here is the same one used by the mapping wrappers in
		// onMappingExecuteReusableMappingEvent.
		cp = new ExecutableContentProcessor(dp, MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator);
	}

	/**
	 * Returns the shared instance, creating it on first use only. Later calls reuse the same
	 * connection.
	 */
	public static OdiInstance getOdiInstance() throws MIRException {
		if (odiInstance == null) {
			odiInstance = MIROracleDataIntegratorImport.createOdiInstance();
		}
		return odiInstance;
	}

	/**
	 * Physical schema name keyed by "contextId_logicalSchemaName". It is filled by importContexts
	 * through registerPhysicalSchema.
	 */
	private HashMap<String, String> physicalSchemes = new HashMap<String, String>();
	/**
	 * Incremented for each logical schema that has no physical schema in a used context, in both
	 * initContextsData and importContexts.
	 */
	private int wrongContextMappingsCount;

	/**
	 * Runs the whole import. Each step depends on contents built by the steps before it, so the
	 * order of calls must be kept.
	 */
	public void run() throws MIRException, IOException {
		// Set default context to the expressions evaluator
		contextEvaluator.setDefaultContext(rs.getContextGlobalId());
		// Import contexts
		MBI_ODI.MSG_IMPORTING_CONTEXTS.log();
		// Holds one entry per used context and logical schema pair that resolves to a physical
		// schema. The physical and logical steps and the package step all read it.
		List<ContextData> cd = new ArrayList<ContextData>();
		// Must run before importContexts, because it also fills usedContexts, which importContexts
		// iterates.
		initContextsData(cd);
		importPhysicalArchitecture(cd);
		importLogicalArchitecture(cd);
		importContexts();
		if(wrongContextMappingsCount>0){
		}
		// Import models and its' tree
		MBI_ODI.MSG_IMPORTING_MODELS_FOLDERS.log();
		importModelsFolders();
		MBI_ODI.MSG_IMPORTING_MODELS.log();
		importModelsById();
		importParameters();
		MBI_ODI.MSG_IMPORTING_REUSABLE_MAPPINGS.log();
		// Each reusable mapping imported here is removed from nonImportedReusableContents, which
		// removeUnusedContents checks later.
		importReusableMappings();
		MBI_ODI.MSG_IMPORTING_MAPPINGS.log();
		importMappings();
		MBI_ODI.MSG_IMPORTING_PACKAGES.log();
		importPackagesById(cd);
		// Packages are imported before scenarios because importScenarios looks up each scenario's
		// source among the Mapping, ReusableMapping and OdiPackage contents already in the
		// structure.
		MBI_ODI.MSG_IMPORTING_SCENARIOS.log();
		importScenarios();
		MBI_ODI.MSG_IMPORTING_LOADPLANS.log();
		importLoadPlans();

		// Stops the import with an IllegalStateException if any reusable mapping content is left
		// in the tracking list.
		removeUnusedContents();

		linkParameters();

		// An IOException while loading cached links is printed and the import continues.
		try {
			DirectoryCacheManager.loadCachedLinks(useCache, dp.getDirectoryStructure());
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Pruning runs after linking, so folders still referenced by a link are kept.
		removeEmptyDirectoryItems();
		postProcess(contexts);

	}

	/**
	 * Repeats removeEmptyFolders while a pass deletes something. When a pass deletes exactly as
	 * many folders as the pass before it, a counter is checked and then incremented. The loop
	 * stops once that counter has already reached 11 before the check, which is the twelfth
	 * equal-count pass, or as soon as a pass deletes nothing.
	 */
	void removeEmptyDirectoryItems() throws MIRException {

		int cntOld = 0;
		int cnt = 0;
		int iterating = 0;
		do {
			cnt = removeEmptyFolders(dp.getDirectoryStructure());
			if (cntOld == cnt && iterating++ > 10) {
				break;
			}
			cntOld = cnt;
		} while (cnt > 0);

	}

	/**
	 * Collects objects from a depth traversal and deletes each folder whose client-of-element-map,
	 * folder content, referenced folder content and referenced-by-folder counts add up to zero.
	 * Deletion waits until the scan is done, so the collected set is not changed while it is being
	 * read. Returns the number deleted.
	 */
	int removeEmptyFolders(MIRDirectoryStructureModel dir) throws MIRException {
		ObjectCollector oc = new ObjectCollector(new short[] { 157 });
		dir.depthTraversal(oc);
		List<MIRFolder> deletion = new ArrayList<MIRFolder>();
		for (MIRFolder root : (Set<MIRFolder>) (Set) oc.getObjects()) {
			if (root.getClientOfElementMapCount() + root.getFolderContentCount() + root.getReferencedFolderContentCount()
					+ root.getReferencedByFolderCount() == 0) {
				deletion.add(root);
			}
		}

		for (MIRFolder root : deletion) {
			root.delete();
		}
		return deletion.size();
	}

	/**
	 * Logs the path of each leftover reusable mapping content before failing, so every offending
	 * content appears in the debug output.
	 */
	private void removeUnusedContents() {
		if (nonImportedReusableContents.size() > 0) {
			for (MIRContent c : nonImportedReusableContents) {
				BridgeUtils.debugMsg("bad content link " + c.getPath());
			}
			throw new IllegalStateException("Found some not imported Reusable Mapping contents.");
		}
	}

	/**
	 * Runs the ODI 12 post processor over the directory structure and the imported contexts. It
	 * then gives a model key to contents that lack one, detaches the models and saves the
	 * structure.
	 */
	private void postProcess(List<MIRFolderContent> contexts2) throws MIRException {
		List pfs = new ArrayList();
		// This single parameter finder is the only one handed to the post processor.
		pfs.add(new MIRSimpleParameterFinder("#", "", "+-*/| "));
		ODI12PostProcessor odi12PostProcessor = new ODI12PostProcessor(MIRLogger.getLogger(), MIROracleDataIntegratorImport.mixManager, pfs,
				15,
				dp.getDirectoryStructure(), contexts2, contextEvaluator);
		odi12PostProcessor.execute();

		ObjectCollector o = new ObjectCollector(new short[] { 159 });
		o.collect(getDirectoryProcessor().getDirectoryStructure());

		// Every content without a model key gets the same timestamp string, because the date is
		// taken once before the loop.
		MIRDate dt = MIRDate.getCurrentDate();
		for (MIRContent content : (Set<MIRContent>) (Set) o.getObjects()) {
			if (BridgeUtils.isNullOrEmpty(content.getModelKey()))
				content.setModelKey(dt.toString());
		}

		// Failures while detaching or saving are printed and rethrown, so run ends with the
		// error.
		try {
			MITI.bridges.oracle.odi12.Common.BridgeUtils.detachModels(getDirectoryProcessor().getDirectoryStructure());
			MIROracleDataIntegratorImport.mixManager.saveDirectoryStructure(getDirectoryProcessor().getDirectoryStructure());
		} catch (MIRException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Imports the logical schemes referenced by the context data.
	 * 
	 * @param cd
	 * @throws MIRException
	 */
	private void importLogicalArchitecture(List<ContextData> cd) throws MIRException {
		// A set, so a logical schema mapped in several contexts is imported once.
		Set<OdiLogicalSchema> logicalSchemes = new HashSet<OdiLogicalSchema>();
		for (ContextData c : cd) {
			logicalSchemes.add(c.logicalSchema);
		}
		for (OdiLogicalSchema logicalScheme : logicalSchemes) {
			List<String> technologies = new ArrayList<String>();
			// Starts from the logical schema's own date. The loop below raises it to the latest
			// date of any physical schema mapped to it.
			Date lastRefreshDate = logicalScheme.getLastDate();

			// The "L" prefix on the technology id matches the "P" prefix used for physical schemas
			// in importPhysicalArchitecture.
			MIRFolderContent lgContent = dp.importLogicalSchema(logicalScheme.getTechnology().getName(),
					"L" + logicalScheme.getTechnology().getTechnologyId().toString(),
					logicalScheme.getName(), logicalScheme.getGlobalId(), null);

			for (ContextData contextData : cd) {
				if (logicalScheme.equals(contextData.logicalSchema)) {
					// Date.compareTo returns 1 when the physical schema date is later, so the
					// latest date wins.
					if (contextData.physicalSchema.getLastDate().compareTo(lastRefreshDate) == 1)
						lastRefreshDate = contextData.physicalSchema.getLastDate();
					// The list actually collects physical schema global ids, without duplicates,
					// from every context that maps this logical schema.
					if (!technologies.contains(contextData.physicalSchema.getGlobalId())) {
						technologies.add(contextData.physicalSchema.getGlobalId());
					}
				}
			}
			// Sorted so the description does not depend on context order.
			Collections.sort(technologies);
			// For example, ids "b" and "a" with a latest date of 1000 ms sort to [a, b] and give
			// the description "[a b]_1000".
			lgContent.setDescription(technologies.toString().replaceAll(", ", " ") + "_" + lastRefreshDate.getTime());
		}
	}

	/**
	 * The context folder contents created by importContexts, later handed to the post processor.
	 */
	List<MIRFolderContent> contexts = new ArrayList<MIRFolderContent>();

	/**
	 * Creates one context content for each used context and logical schema pair that has a
	 * physical schema. Each created pair is also recorded in the physical schema lookup and in
	 * contexts.
	 */
	private void importContexts() throws MIRException {
		// If the entity manager is null, no contexts are imported and nothing is logged.
		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			List<OdiLogicalSchema> ls = rs.getUsedLogicalSchemes();
			int ctxCount = 0;
			for (OdiContext ctx : usedContexts) {
				BLIB.DBG_DEBUG.log("\timporting ODI Context '" + ctx.getName() + "'");
				for (OdiLogicalSchema logicalScheme : ls) {
					OdiPhysicalSchema ps = logicalScheme.getPhysicalSchema(ctx);
					if (ps != null) {
						MIRFolderContent context = dp.importContext(AbstractEntityProcessor.buildUniqueId(ctx), ctx.getName(),
								ps.getTechnology().getName(), logicalScheme.getTechnology().getName(), logicalScheme.getName(), ps.getName());
						if (context != null) {
							ctxCount++;
							// For example, context id 5 with logical schema "SRC" is stored under
							// "5_SRC".
							registerPhysicalSchema(logicalScheme.getName(), ctx.getContextId().longValue(), ps.getName());
							contexts.add(context);
						}
					} else {
						MBI_ODI.ERR_BAD_LOGICAL_SCHEMA_MAPPING.log(logicalScheme.getName(), ctx.getName());
						wrongContextMappingsCount++;
					}
				}
			}
			BridgeUtils.debugMsg("Loaded " + ctxCount + " Contexts");
		}
	}

	/**
	 * Pairs a context with one logical schema and the physical schema that the logical schema
	 * resolves to in that context.
	 */
	class ContextData {
		public OdiLogicalSchema logicalSchema;
		public OdiContext context;
		public OdiPhysicalSchema physicalSchema;

		public ContextData(OdiLogicalSchema logicalSchema, OdiContext context, OdiPhysicalSchema physicalSchema) {
			this.logicalSchema = logicalSchema;
			this.context = context;
			this.physicalSchema = physicalSchema;
		}

		/**
		 * Compares the context code ignoring case.
		 */
		public boolean equalsCode(String code) {
			return context.getCode().equalsIgnoreCase(code);
		}

		public String getGlobalId() {
			return context.getGlobalId();
		}
	}

	/**
	 * Empty until initContextsData has run.
	 */
	public List<OdiContext> getUsedContexts() {
		return usedContexts;
	}

	List<OdiContext> usedContexts = new ArrayList<OdiContext>();

	/**
	 * Init available context with assigned logical schemes
	 * 
	 * @param contextData
	 * @throws MIRException
	 */
	private void initContextsData(List<ContextData> contextData) throws MIRException {
		// Resolves each used context global id to an OdiContext, adds it to usedContexts, and
		// records every logical schema that has a physical schema in that context.
		HashSet<String> odiUsedContexts = rs.getUsedContexts();

		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			List<OdiLogicalSchema> ls = rs.getUsedLogicalSchemes();
			for (String odiCtxGlobalId : odiUsedContexts) {
				// The result is added to usedContexts and used without a null check.
				OdiContext ctx = em.findByGlobalId(OdiContext.class, odiCtxGlobalId);
				usedContexts.add(ctx);
				for (OdiLogicalSchema logicalSchema : ls) {
					OdiPhysicalSchema ps = logicalSchema.getPhysicalSchema(ctx);
					if (ps != null) {
						contextData.add(new ContextData(logicalSchema, ctx, ps));
					} else {
						MBI_ODI.ERR_BAD_LOGICAL_SCHEMA_MAPPING.log(logicalSchema.getName(), ctx.getName());
						wrongContextMappingsCount++;
					}
				}
			}
		}
	}

	/**
	 * Imports the physical schema of each context pair. A physical schema shared by several pairs
	 * is passed to the directory processor once per pair.
	 */
	private void importPhysicalArchitecture(List<ContextData> contextData) {

		for (ContextData cd : contextData) {
			OdiPhysicalSchema ps = cd.physicalSchema;
			String s = null;
			String catalog = null;
			// For example, a schema-capable technology uses the schema name as the catalog, or
			// "undefined" if it is null. Any other technology uses the physical schema's name.
			if (ps.getDataServer().getTechnology().isSchemaSupported()) {
				catalog = ps.getSchemaName();
				if (catalog == null)
					catalog = "undefined";
			} else {
				catalog = ps.getName();
			}
			dp.importPhysicalSchema(ps.getDataServer().getTechnology().getName(),
					"P" + ps.getDataServer().getTechnology().getInternalId().toString(), ps.getName(),
					ps.getGlobalId(), catalog);
		}
	}

	/**
	 * Attaches the "Parameters" content of the enclosing project folder to each Mapping,
	 * ReusableMapping or OdiPackage content. Contents with no OdiProject ancestor are left
	 * unlinked.
	 */
	private void linkParameters() throws MIRException {

		ObjectCollector oc = new ObjectCollector(new short[] { 278 });

		// The same collector filter is used in importScenarios to find scenario sources.
		for (MIRDiDesignContent o : (Set<MIRDiDesignContent>) (Set) oc.collect(dp.getDirectoryStructure())) {
			if (o.getNativeType().equalsIgnoreCase("Mapping") || o.getNativeType().equalsIgnoreCase("ReusableMapping")
					|| o.getNativeType().equalsIgnoreCase("OdiPackage")) {
				MIRFolder f = getProjectFolder(o.getFolder());
				if (f != null) {
					o.addParameterDiDesignContent((MIRDiDesignContent) f.getFolderContent("Parameters"));
				}
			}
		}
	}

	/**
	 * Walks up the parents until it finds a folder whose native type is OdiProject. Returns null
	 * once a parent is not a MIRFolder.
	 */
	private MIRFolder getProjectFolder(MIRFolder folder) {
		MIRFolder results = null;
		if (folder.getNativeType().equalsIgnoreCase("OdiProject")) {
			results = folder;
		} else {
			MIRObject p = folder.getParent();
			if (p instanceof MIRFolder) {
				results = getProjectFolder((MIRFolder) p);
			}
		}
		return results;
	}

	// LOAD PLANS

	int loadPlansCount = 0;

	/**
	 * Imports each selected load plan through LoadPlanProcessor using the transactional entity
	 * manager. Only non-null results refresh the cache and count toward progress.
	 */
	private void importLoadPlans() throws MIRException {
		LoadPlanProcessor loadPlanProcessor = new LoadPlanProcessor(this);
		IOdiEntityManager em = odiInstance.getTransactionalEntityManager();
		// This object is the notification context, and updateLog picks the load plan message from
		// the type passed here.
		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiLoadPlan.getInt(), 60);
		pn.setNotificationContext(this);
		pn.start();

		CacheManager cacheManager = new CacheManager("load-plan", useCache);
		for (Long loadPlanId : rs.getLoadPlans()) {
			OdiLoadPlan loadPlan = em.findById(OdiLoadPlan.class, loadPlanId);
			MIRDiDesignContent mirObjectContent = null;
			if (cacheManager.isObjectInCache(loadPlan)) {
				mirObjectContent = (MIRDiDesignContent) loadPlanProcessor.importLoadPlan(em, loadPlan);
			} else {
				mirObjectContent = (MIRDiDesignContent) loadPlanProcessor.importLoadPlan(em, loadPlan);
			}

			if (mirObjectContent != null) {
				cacheManager.refreshCache(mirObjectContent);
				loadPlansCount++;
			}
		}

		pn.stop();
	}

	int scenariosCount = 0;

	/**
	 * Returns before any notifier or entity manager is set up when no scenarios are selected.
	 */
	private void importScenarios() throws MIRException {
		if (rs.getScenarios().size() < 1) {
			return;
		}

		ScenarioProcessor scenarioProcessor = new ScenarioProcessor(this);
		IOdiEntityManager em = odiInstance.getTransactionalEntityManager();
		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiScenario.getInt(), 60);
		pn.setNotificationContext(this);
		pn.start();

		CacheManager cacheManager = new CacheManager("scenario", useCache);
		Set<MIRDiDesignContent> scenarioSources = (Set<MIRDiDesignContent>) (Set) new ObjectCollector(new short[] { 278 })
				.collect(dp.getDirectoryStructure());
		// Maps native id to content for every possible scenario source already in the structure.
		HashMap<String, MIRDiDesignContent> sourceMap = new HashMap<String, MIRDiDesignContent>();
		for (MIRDiDesignContent o : scenarioSources) {
			if (o.getNativeType().equalsIgnoreCase("Mapping") || o.getNativeType().equalsIgnoreCase("ReusableMapping")
					|| o.getNativeType().equalsIgnoreCase("OdiPackage")) {
				sourceMap.put(o.getNativeId(), o);
			}
		}

		// Each entry maps a scenario global id to the native id of its source.
		for (Map.Entry<String, String> scenario : rs.getScenarios().entrySet()) {

			OdiScenario odiScenario = em.findByGlobalId(OdiScenario.class, scenario.getKey());
			MIRDiDesignContent source = sourceMap.get(scenario.getValue());
			if (source != null) {
				MIRDiDesignContent mirObjectContent = null;
				if (cacheManager.isObjectInCache(odiScenario)) {
					mirObjectContent = scenarioProcessor.importScenario(odiScenario, source);
				} else {
					mirObjectContent = scenarioProcessor.importScenario(odiScenario, source);
				}
				if (mirObjectContent != null) {
					cacheManager.refreshCache(mirObjectContent);
					scenariosCount++;
				}
			} else {
				// A scenario whose source content is not in the structure ends the import with
				// this exception.
				throw new IllegalStateException("Can't find Scenario called object content");
			}

		}

		pn.stop();
	}

	// PACKAGE

	int packagesCount = 0;

	/**
	 * For each selected package, reuses the existing content when the cache holds the package, and
	 * otherwise imports it through PackagesProcessor with the context pairs from run.
	 */
	private void importPackagesById(List<ContextData> contextsData) throws MIRException {

		PackagesProcessor packagesProcessor = new PackagesProcessor(this, contextsData);
		IOdiEntityManager em = odiInstance.getTransactionalEntityManager();
		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiPackage.getInt(), 60);
		pn.setNotificationContext(this);
		pn.start();

		CacheManager cacheManager = new CacheManager("package", useCache);
		for (Long packageId : rs.getPackages()) {
			OdiPackage op = em.findById(OdiPackage.class, packageId);
			MIRContent mirObjectContent = null;
			if (cacheManager.isObjectInCache(op)) {
				mirObjectContent = packagesProcessor.getContent(op);
			} else {
				mirObjectContent = packagesProcessor.importPackage(op);
			}
			if (mirObjectContent != null) {
				cacheManager.refreshCache(mirObjectContent);
				packagesCount++;
			}
		}

		pn.stop();

	}

	long mappingsCnt = 0;

	/**
	 * Loads all selected mappings with one findByIds call. Each one then comes from the cache or
	 * from a fresh import by MappingModelProcessor.
	 */
	private void importMappings() throws MIRException {

		MappingCacheManager cacheManager = new MappingCacheManager(useCache);

		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiInterface.getInt(), 300);
		pn.setNotificationContext(this);
		pn.start();

		Set<Long> mappingsIds = rs.getMappings();

		MappingModelProcessor mappingModelProcessor = new MappingModelProcessor(this);
		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			Collection<Mapping> mappings = (Collection<Mapping>) (Collection) em.getFinder(Mapping.class).findByIds(mappingsIds);
			for (Mapping mapping : mappings) {
				MIRContent mirObjectContent = null;
				if (cacheManager.isObjectInCache(mapping)) {
					mirObjectContent = mappingModelProcessor.getContent(mapping);
				} else {
					mirObjectContent = mappingModelProcessor.importMapping(mapping);
				}
				if (mirObjectContent != null) {
					cacheManager.refreshCache(mirObjectContent);
					// Shared with importReusableMappings, so the mapping progress count also
					// includes reusable mappings.
					mappingsCnt++;
				}
			}
		}

		pn.stop();
	}

	private List<MIRContent> nonImportedReusableContents = new ArrayList<MIRContent>();

	/**
	 * Imports the selected reusable mappings the same way as importMappings, but with a reusable
	 * mapping cache and processor.
	 */
	private void importReusableMappings() throws MIRException {
		ReusableMappingCacheManager cacheManager = new ReusableMappingCacheManager(useCache);

		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.InterfaceTempTarget.getInt(), 300);
		pn.setNotificationContext(this);
		pn.start();

		HashSet<Long> reusableMappingIds = rs.getReusableMappings();
		ReusableMappingModelProcessor reusableMappingModelProcessor = new ReusableMappingModelProcessor(this);

		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			Collection<ReusableMapping> mappings = (Collection<ReusableMapping>) (Collection) em.getFinder(ReusableMapping.class)
					.findByIds(reusableMappingIds);
			for (ReusableMapping mapping : mappings) {
				MIRContent mirObjectContent = null;
				if (cacheManager.isObjectInCache(mapping)) {
					mirObjectContent = reusableMappingModelProcessor.getContent(mapping);
				} else {
					mirObjectContent = reusableMappingModelProcessor.importMapping(mapping);
				}
				if (mirObjectContent != null) {
					// Marks the content as imported, so removeUnusedContents does not report it.
					nonImportedReusableContents.remove(mirObjectContent);
					cacheManager.refreshCache(mirObjectContent);
					mappingsCnt++;
					// Counted twice, in mappingsCnt and tempTargetCount, so two progress messages
					// include each reusable mapping.
					tempTargetCount++;
				}
			}
		}

		pn.stop();
	}

	// VARIABLES
	int tempTargetCount = 0;

	/**
	 * Reads every project and keeps only those whose id is in the selection. A cache manager is
	 * created for each project.
	 */
	private void importParameters() throws MIRException {
		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			Collection<OdiProject> projects = em.findAll(OdiProject.class);
			Collection<Long> usedProjects = rs.getProjects();
			for (OdiProject project : projects) {
				if (usedProjects.contains(project.getProjectId().longValue())) {
					VariablesProcessor processor = new VariablesProcessor(this, project);
					SequencesProcessor sequencesProcessor = new SequencesProcessor(this, project);

					CacheManager cacheManager = new CacheManager("variable", useCache);
					MIRContent content = null;
					try {
						if (cacheManager.isObjectInCache(project)) {
							content = processor.getContent(project);
						} else {
							content = processor.importParameters(em);
							content = sequencesProcessor.importParameters(em);
						}
					} finally {
						// Runs in finally, so the cache is refreshed even when an import throws,
						// possibly with a null content.
						cacheManager.refreshCache(content);
					}

				}
			}
		}
	}

	/**
	 * Imports all model folders of the repository, not only selected ones. A missing entity
	 * manager is logged and then thrown as a MIRException.
	 */
	private void importModelsFolders() throws MIRException {
		IOdiEntityManager em = odiInstance.createEntityManager();
		if (em != null) {
			Collection<OdiModelFolder> modelFolders = em.findAll(OdiModelFolder.class);
			dp.importModelsFolders(modelFolders);
			BridgeUtils.debugMsg("Imported " + modelFolders.size() + " Model Folders");
			modelFolders.clear();
		} else {
			MBI_ODI.ERR_BAD_ODIMANAGER.log();
			throw new MIRException(MBI_ODI.ERR_BAD_ODIMANAGER.getMessage());
		}
	}

	int modelsCount = 0;
	int datastoresCount = 0;

	/**
	 * Resets the model and datastore counters before reporting starts, so progress reflects only
	 * this run.
	 */
	private void importModelsById() throws MIRException {
		modelsCount = 0;
		datastoresCount = 0;

		ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiModel.getInt(), 60);
		pn.setNotificationContext(this);
		pn.start();

		ModelProcessor modelProcessor = new ModelProcessor(this);
		ModelCacheManager cacheManager = new ModelCacheManager(dp.getDirectoryStructure(), useCache);
		for (Long id : rs.getModels()) {
			// A new entity manager is created for each model id.
			OdiModel model = odiInstance.createEntityManager().findById(OdiModel.class, id);
			MIRContent mirContent = null;

			try {
				if (cacheManager.isObjectInCache(model)) {
					mirContent = modelProcessor.getContent(model);
				} else {
					mirContent = modelProcessor.createModel(model);
					if (mirContent != null) {

						Collection<OdiSubModel> subModels = model.getSubModels();
						// Submodel datastores are loaded before the global submodel's datastores,
						// which are passed with a null submodel name.
						loadModelSubModels(modelProcessor, (MIRStoreModel) mirContent.getModel(), model, subModels);
						OdiGlobalSubModel mainSubmodel = model.getGlobalSubModel();
						if (mainSubmodel != null) {
							loadSubModelDatastores(modelProcessor, (MIRStoreModel) mirContent.getModel(), model, null, mainSubmodel.getDataStores());
						}
						// Foreign keys come last, because both of their datastores must already
						// have been imported into the model.
						importForeignKeys(odiInstance, model, (MIRStoreModel) mirContent.getModel(), modelProcessor);
					}
				}
			} finally {
				// In finally, so a model that was created and then failed while loading its
				// children still counts, and the cache is still refreshed.
				if (mirContent != null) {
					modelsCount++;
				}
				cacheManager.refreshCache(mirContent);
			}
		}

		pn.stop();
	}

	/**
	 * Depth-first: nested submodels are loaded before the datastores of their parent submodel.
	 */
	private void loadModelSubModels(ModelProcessor modelProcessor, MIRStoreModel mirStoreModel, OdiModel model, Collection<OdiSubModel> subModels)
			throws MIRException {
		for (OdiSubModel subModel : subModels) {
			Collection<OdiSubModel> submodels = subModel.getSubModels();
			if (submodels != null) {
				loadModelSubModels(modelProcessor, mirStoreModel, model, submodels);
			}
			loadSubModelDatastores(modelProcessor, mirStoreModel, model, subModel.getName(), subModel.getDataStores());
		}
	}

	private void loadSubModelDatastores(ModelProcessor modelProcessor, MIRStoreModel mirStoreModel, OdiModel model, String submodelName,
			Collection<OdiDataStore> dataStores) throws MIRException {
		for (OdiDataStore dataStore : dataStores) {
			// Only datastores the subset marks as used are imported and counted.
			if (rs.isUsedDatastore(dataStore)) {
				modelProcessor.importModelDataStore(mirStoreModel, model, submodelName, dataStore);
				datastoresCount++;
			}
		}
	}

	/**
	 * Imports the foreign keys whose model id matches this model, and only when both the
	 * referencing and the referenced datastore are used.
	 */
	private void importForeignKeys(OdiInstance odiInstance, OdiModel model, MIRStoreModel mirStoreModel, ModelProcessor modelProcessor) {
		for (ForeignKey fKey : rs.getFkeys()) {
			if (fKey.getModelId() == model.getModelId().longValue()) {
				// A new entity manager is created for each matching key.
				IOdiEntityManager em = odiInstance.createEntityManager();
				if (em != null) {
					OdiDataStore fkDataStore = em.findById(OdiDataStore.class, fKey.getFKDataStoreId());
					OdiDataStore pkDataStore = em.findById(OdiDataStore.class, fKey.getPKDataStoreId());
					if (rs.isUsedDatastore(fkDataStore) && rs.isUsedDatastore(pkDataStore)) {
						modelProcessor.importForeignKey(fKey.getName(), fkDataStore, pkDataStore, mirStoreModel, fKey.getRefs());
					}
				}
			}
		}
	}

	/**
	 * Update progress notification
	 * 
	 * @param objectType
	 */
	public void updateLog(int objectType) {
		if (objectType == OdiObjectType.OdiInterface.getInt()) {
			if (mappingsCnt > 0)
				MBI_ODI.MSG_PROGRESS_INTEFACES.log(String.valueOf(mappingsCnt));

		} else if (objectType == OdiObjectType.OdiPackage.getInt()) {
			if (packagesCount > 0)
				MBI_ODI.MSG_PROGRESS_INTEFACES.log(String.valueOf(packagesCount));
		} else if (objectType == OdiObjectType.OdiScenario.getInt()) {
			if (scenariosCount > 0)
				MBI_ODI.MSG_PROGRESS_SCENARIOS.log(String.valueOf(scenariosCount));
		} else if (objectType == OdiObjectType.OdiLoadPlan.getInt()) {
			if (loadPlansCount > 0)
				MBI_ODI.MSG_PROGRESS_LOADPLANS.log(String.valueOf(loadPlansCount));

		} else if (objectType == OdiObjectType.OdiModel.getInt()) {
			if (modelsCount > 0 || datastoresCount > 0) {
				if (datastoresCount == 0) {
					MBI_ODI.MSG_PROGRESS_MODELS.log(String.valueOf(modelsCount));
				} else {
					MBI_ODI.MSG_PROGRESS_DATASTORES.log(String.valueOf(datastoresCount), String.valueOf(modelsCount));
				}
			}
		} else if (objectType == OdiObjectType.InterfaceTempTarget.getInt()) {
			if (tempTargetCount > 0) {
				MBI_ODI.MSG_PROGRESS_REUSABLE.log(String.valueOf(tempTargetCount));
			}
		}

	}

	/**
	 * Returns null for an id that registerExecutableId has not recorded.
	 */
	public MIRDiDesignContent getExecutableDesignContent(String nativeId) {
		return executableItems.get(nativeId);
	}

	@Override
	public void registerExecutableId(AbstractRepositoryEntity executable, MIRDiDesignContent executableMirContent) {
		// A later registration with the same global id replaces the earlier content.
		executableItems.put(executable.getGlobalId(), executableMirContent);
	}

	public void registerScenarioSourceInfo(MIRDiDesignContent source, MIRDiDesignContent target, OdiObjectType sourceType) {
		scenarioSourceInfo.put(target, sourceType);
		scenarioSourceInfo.put(source, sourceType);
	}

	public DirectoryProcessor getDirectoryProcessor() {
		return dp;
	}

	/**
	 * Builds the lookup key, for example context 7 and "DWH" give "7_DWH".
	 */
	private String buildLogicaSchemaContextHash(String logicalSchemeName, Long contextId) {
		return contextId + "_" + logicalSchemeName;
	}

	@Override
	public void registerPhysicalSchema(String logicalSchemeName, Long contextId, String physicalSchemeName) {
		String lsContextHash = buildLogicaSchemaContextHash(logicalSchemeName, contextId);
		physicalSchemes.put(lsContextHash, physicalSchemeName);
	}

	/**
	 * Returns null when the pair was never registered by importContexts.
	 */
	public String getPhysicalSchema(String logicalSchemeName, Long contextId) {
		String lsContextHash = buildLogicaSchemaContextHash(logicalSchemeName, contextId);
		return physicalSchemes.get(lsContextHash);
	}

	/**
	 * Delegates to the shared mix manager and casts the result to MIRDiModel.
	 */
	public MIRDiModel loadModel(MIRDiDesignContent mirDiDesignContent) throws MIRException {
		return (MIRDiModel) MIROracleDataIntegratorImport.mixManager.loadModel(mirDiDesignContent);
	}

	public void saveModel(MIRDiDesignContent mirDiDesignContent) throws MIRException {
		MIROracleDataIntegratorImport.mixManager.saveModel(mirDiDesignContent);
	}

	@Override
	public void onLoadPlanExecuteScenarioEvent(OdiLoadPlan loadPlan, OdiLoadPlanStep loadPlanStep, OdiScenario scenario, String executionId) {
		MIRDiDesignContent loadPlanMirContent = cp.createLoadPlanContent(loadPlan);
		MIRDiDesignContent scenarioMirContent = cp.createScenarioContent(scenario);
		contextEvaluator.registerNewExecution(
				loadPlanMirContent,
				loadPlanStep.getGlobalId(),
				scenarioMirContent,
				executionId);
	}

	@Override
	public void onScenarioExecutePackageEvent(OdiScenario scenario, OdiPackage odiPackage, String executionId) {
		MIRDiDesignContent scenarioMirContent = cp.createScenarioContent(scenario);
		MIRDiDesignContent packageMirContent = cp.createPackageContent(odiPackage);		
		contextEvaluator.registerNewExecution(scenarioMirContent, packageMirContent, executionId);
	}

	@Override
	public void onScenarioExecuteMappingEvent(OdiScenario scenario, ITransformation mapping, String executionId) {
		MIRDiDesignContent scenarioMirContent = cp.createScenarioContent(scenario);
		MIRDiDesignContent mappingMirContent = cp.createMappingContent(mapping);
		contextEvaluator.registerNewExecution(scenarioMirContent, mappingMirContent, executionId);
	}

	@Override
	public void onPackageExecuteMappingEvent(OdiPackage odiPackage, Step packageStep, ITransformation mapping, String executionId) {
		MIRDiDesignContent packageMirContent = cp.createPackageContent(odiPackage);
		MIRDiDesignContent mappingMirContent = cp.createMappingContent(mapping);
		contextEvaluator.registerNewExecution(packageMirContent, packageStep.getGlobalId(), mappingMirContent, executionId);
	}

	@Override
	public void onPackageExecuteScenarioEvent(OdiPackage odiPackage, Step packageStep, OdiScenario scenario, String executionId) {
		MIRDiDesignContent packageMirContent = cp.createPackageContent(odiPackage);
		MIRDiDesignContent scenarioMirContent = cp.createScenarioContent(scenario);
		contextEvaluator.registerNewExecution(packageMirContent, packageStep.getGlobalId(), scenarioMirContent, executionId);
	}

	@Override
	public void onPackageExecuteLoadPlanEvent(OdiPackage odiPackage, Step packageStep, OdiLoadPlan loadPlan, String executionId) {
		MIRDiDesignContent packageMirContent = cp.createPackageContent(odiPackage);
		MIRDiDesignContent loadPlanMirContent = cp.createLoadPlanContent(loadPlan);		
		contextEvaluator.registerNewExecution(packageMirContent, packageStep.getGlobalId(), loadPlanMirContent, executionId);
	}

	@Override
	public void onMappingExecuteReusableMappingEvent(MapRootContainer RootContainer,
			ReusableMappingComponent reusableMappingComponent, ReusableMapping reusableMapping, String executionId) {
		MIRDiDesignContent rootContainerContent = cp
				.createMappingContent(new OdiMappingWrapper(RootContainer, MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator));
		MIRDiDesignContent reusableMappingContent = cp
				.createMappingContent(new OdiMappingWrapper(reusableMapping, MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator));		
		contextEvaluator.registerNewExecution(rootContainerContent, reusableMappingContent, executionId);
	}

	@Override
	public void onLoadPlanStartExecutionEvent(OdiLoadPlan odiEntity, String executionId) {
		BLIB.DBG_DEBUG.log("Resolved executable load plan " + odiEntity.getName());
		MIRDiDesignContent loadPlanMirContent = cp.createLoadPlanContent(odiEntity);
		loadPlanMirContent.setExecutable(true);
		contextEvaluator.registerNewExecution(loadPlanMirContent, executionId);
	}

	@Override
	public void onScenarioStartExecutionEvent(OdiScenario odiEntity, String executionId) {
		BLIB.DBG_DEBUG.log("Resolved executable scenario " + odiEntity.getName());
		MIRDiDesignContent scenarioMirContent = cp.createScenarioContent(odiEntity);
		scenarioMirContent.setExecutable(true);
		contextEvaluator.registerNewExecution(scenarioMirContent, executionId);
	}

	@Override
	public void onPackageStartExecutionEvent(OdiPackage odiEntity, String executionId) {
		BLIB.DBG_DEBUG.log("Resolved executable package " + odiEntity.getName());
		MIRDiDesignContent packageMirContent = cp.createPackageContent(odiEntity);
		packageMirContent.setExecutable(true);
		contextEvaluator.registerNewExecution(packageMirContent, executionId);
	}

	@Override
	public void onTransformationStartExecutionEvent(ITransformation odiEntity, String executionId) {
		BLIB.DBG_DEBUG.log("Resolved executable Mapping " + odiEntity.getName());
		MIRDiDesignContent mappingMirContent = cp.createMappingContent(odiEntity);
		mappingMirContent.setExecutable(true);
		contextEvaluator.registerNewExecution(mappingMirContent, executionId);
	}
}
