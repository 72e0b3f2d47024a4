package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;

/**
 * OWB project: builds the folder tree of modules, mappings, tables and process
 * flows and maps the project to a MIR directory structure model.
 */
public class OwbImpProject extends OwbImpObject {

	/**
	 * Folder.
	 */
	public static class Folder extends OwbImpObject {

		/**
		 * Mapped MIR folder.
		 */
		protected MIRFolder imvDstMirFolder;

		/**
		 * OWB mapping, imported as a data integration model.
		 */
		public static class MappingModel extends Model {

			/**
			 * Role of a mapping operator, derived from its connections.
			 */
			protected enum eReaderWriter {
				erwUndefined,
				erwReader,
				erwWriter,
				erwReaderWriter
			}

			public MappingModel(Folder pOwner, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pModelPathId) throws MIRException {
				super(pOwner, pOwbEngine, pSrcOwbBusinessName, pModelPathId);
			}

			/**
			 * Finds out whether the operator reads, writes or both, by checking the
			 * connections of all attributes of all its groups.
			 */
			protected eReaderWriter whatIsTheOperator(String pOperator) throws MIRException {
				// The operator's role comes from the union of all its attribute connections: one
				// attribute with a source and another with a target make it a reader-writer. It
				// runs two queries per attribute per group, so the cost grows with the operator's
				// width.
				boolean lConnectedFrom = false;
				boolean lConnectedTo = false;
				String[] lGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '"
						+ pOperator + "' GET GROUPS");
				for (int i = 0; i < lGroups.length; i++) {
					String[] lAttributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
							+ "' OPERATOR '" + pOperator + "' GROUP '" + lGroups[i] + "' GET ATTRIBUTES");
					for (int j = 0; j < lAttributes.length; j++) {
						String[] lFrom = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
								+ "' GET OPERATORS CONNECTED FROM ATTRIBUTE '" + lAttributes[j] + "' OF GROUP '" + lGroups[i]
								+ "' OF OPERATOR '" + pOperator + "'");
						String[] lTo = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
								+ "' GET OPERATORS CONNECTED TO ATTRIBUTE '" + lAttributes[j] + "' OF GROUP '" + lGroups[i]
								+ "' OF OPERATOR '" + pOperator + "'");
						lConnectedFrom |= lFrom.length != 0;
						lConnectedTo |= lTo.length != 0;
					}
				}
				// A connection "from" an attribute means data leaves the operator, so it reads; a
				// connection "to" means data arrives, so it writes. An operator with no groups, no
				// attributes or no connections is undefined.
				if (lConnectedFrom && lConnectedTo) return eReaderWriter.erwReaderWriter;
				if (!lConnectedFrom && lConnectedTo) return eReaderWriter.erwWriter;
				if (lConnectedFrom && !lConnectedTo) return eReaderWriter.erwReader;
				return eReaderWriter.erwUndefined;
			}

			@Override
			public String[] retrieveOwbProperties(String pProperty) throws MIRException {
				return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName()
						+ "' GET PROPERTIES (" + pProperty + ")");
			}

			@Override
			protected MIRContent createMirContent() {
				return new MIRDiDesignContent();
			}

			@Override
			protected MIRModel createMirModel() {
				return new MIRDiModel();
			}
		}

		/**
		 * OWB process flow, imported as a data integration model.
		 */
		public static class ProcessFlowModel extends Model {

			/**
			 * Process flow activity referring to another model.
			 */
			public static class Activity extends OwbImpObject {
				protected String imvSrcSupplierModelPathId = "";
				protected MIRActivityStep imvDstMirEmbeddedCallStep;
				protected MIRDiEmbedding imvDstMirDiEmbedding;

				public Activity(ProcessFlowModel pModel, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
					super(pModel, pOwbEngine, pSrcOwbBusinessName);
					String[] lRef = imvOwbEngine.execOmbQuery("OMBRETRIEVE PROCESS_FLOW '" + pModel.getSrcOwbBusinessName()
							+ "' ACTIVITY '" + pSrcOwbBusinessName + "' GET REF");
					// Only the first reference is kept; without one, the supplier path id stays
					// empty.
					if (lRef.length > 0) {
						imvSrcSupplierModelPathId = lRef[0];
					}
				}

				@Override
				public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
					return mapToMirDiEmbedding(pProgress) != null;
				}

				public MIRActivityStep mapToMirEmbeddedCallStep(MapObject.Progress pProgress) throws MIRException {
					// Built once and cached, so repeated calls neither add a second step nor count
					// progress twice. The step stays null, and is retried on a later call, when no
					// owning process flow or MIR model is found.
					if (imvDstMirEmbeddedCallStep == null) {
						ProcessFlowModel lModel = (ProcessFlowModel) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(ProcessFlowModel.class)});
						if (lModel != null) {
							MIRDiModel lMirModel = (MIRDiModel) lModel.mapToMirModel(pProgress);
							if (lMirModel != null) {
								imvDstMirEmbeddedCallStep = new MIREmbeddedCallStep();
								imvDstMirEmbeddedCallStep.setName(imvSrcOwbBusinessName);
								// The activity name may clash within the model, so it is made
								// unique with '_' as separator.
								lMirModel.addActivityStepUniqueName(imvDstMirEmbeddedCallStep, '_');
								pProgress.imvProgress++;
							}
						}
					}
					return imvDstMirEmbeddedCallStep;
				}

				/**
				 * Embeds the referenced (supplier) model's content into the content of the
				 * process flow owning this activity.
				 */
				public MIRDiEmbedding mapToMirDiEmbedding(MapObject.Progress pProgress) throws MIRException {
					// Stays null, and is retried on a later call, if the project, the supplier
					// model, the owning process flow or either content cannot be found. The
					// embedding links the supplier's content to the client's.
					if (imvDstMirDiEmbedding == null) {
						OwbImpProject lProject = (OwbImpProject) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
						if (lProject != null) {
							Model lSupplierModel = (Model) lProject.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Model.class),
									new OwbImpObject.SearchKeyByModelPathId(imvSrcSupplierModelPathId)});
							if (lSupplierModel != null) {
								ProcessFlowModel lClientModel = (ProcessFlowModel) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(ProcessFlowModel.class)});
								if (lClientModel != null) {
									// The client's content is mapped before the supplier's; both
									// must exist before the embedding is created.
									MIRContent lClientContent = lClientModel.mapToMirContent(pProgress);
									MIRContent lSupplierContent = lSupplierModel.mapToMirContent(pProgress);
									if (lClientContent != null && lSupplierContent != null) {
										imvDstMirDiEmbedding = new MIRDiEmbedding();
										imvDstMirDiEmbedding.setName(imvSrcOwbBusinessName);
										imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent) lSupplierContent);
										imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent) lClientContent);
										pProgress.imvProgress++;
									}
								}
							}
						}
					}
					return imvDstMirDiEmbedding;
				}
			}

			public ProcessFlowModel(Folder pOwner, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pModelPathId) throws MIRException {
				super(pOwner, pOwbEngine, pSrcOwbBusinessName, pModelPathId);
				String[] lActivities = imvOwbEngine.execOmbQuery("OMBRETRIEVE PROCESS_FLOW '" + pSrcOwbBusinessName + "' GET ACTIVITIES");
				for (int i = 0; i < lActivities.length; i++) {
					addChild(new Activity(this, imvOwbEngine, lActivities[i]));
				}
			}

			@Override
			protected MIRContent createMirContent() {
				return new MIRDiDesignContent();
			}

			@Override
			protected MIRModel createMirModel() {
				return new MIRDiModel();
			}
		}

		/**
		 * OWB location, mapped to a MIR file directory.
		 */
		public static class Location extends OwbImpObject {
			protected MIRFileDirectory imvDstMirFileDirectory;

			public Location(OwbImpProject pProject, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
				super(pProject, pOwbEngine, pSrcOwbBusinessName);
			}

			public MIRFileDirectory mapToMirFileDirectory(MapObject.Progress pProgress) throws MIRException {
				// The project's directory structure model must map first; otherwise no directory
				// is created and the result stays null.
				if (imvDstMirFileDirectory == null) {
					OwbImpProject lProject = (OwbImpProject) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
					if (lProject != null && lProject.mapToMirDirectoryStructureModel(pProgress) != null) {
						imvDstMirFileDirectory = new MIRFileDirectory();
						// The business name always gets the suffix "_1"; for example, STAGE
						// becomes STAGE_1.
						imvDstMirFileDirectory.setName(imvSrcOwbBusinessName + "_" + 1);
						imvDstMirFileDirectory.setPhysicalName(imvSrcOwbPhysicalName);
						imvDstMirFileDirectory.setDescription(imvSrcOwbDescription);
						imvDstMirFileDirectory.setDesignLevel((byte) 0);
						pProgress.imvProgress++;
					}
				}
				return imvDstMirFileDirectory;
			}
		}

		/**
		 * Creates and populates a new Folder by parsing OWB objects.
		 * 
		 * @param pOwner              Parent object (Folder or OwbImpProject)
		 * @param pOwbEngine          OWB Engine
		 * @param pSrcOwbBusinessName Unique name
		 */
		public Folder(OwbImpObject pOwner, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
			super(pOwner, pOwbEngine, pSrcOwbBusinessName);
		}

		/**
		 * Maps this folder to a MIR folder and attaches it to its parent.
		 */
		public MIRFolder mapToMirFoder(MapObject.Progress pProgress) throws MIRException {
			// The folder is cached before the parent is mapped, so later calls return this same
			// instance. If the parent maps to null, the folder is still returned but is left
			// unattached.
			if (imvDstMirFolder == null) {
				imvDstMirFolder = new MIRFolder();
				imvDstMirFolder.setName(imvSrcOwbBusinessName);
				imvDstMirFolder.setDescription(imvSrcOwbDescription);
				imvDstMirFolder.setLastModificationTime(imvSrcUpdateTimestamp);

				// Add to parent (Folder or directory structure model)
				if (imvOwner instanceof Folder) {
					// Recursion maps ancestors first, up to the project's directory structure
					// model.
					MIRFolder lMirFoderParent = ((Folder) imvOwner).mapToMirFoder(pProgress);
					if (lMirFoderParent != null)
						lMirFoderParent.addFolderContentUniqueName(imvDstMirFolder);
				} else if (imvOwner instanceof OwbImpProject) {
					MIRDirectoryStructureModel lMirProject = ((OwbImpProject) imvOwner)
							.mapToMirDirectoryStructureModel(pProgress);
					if (lMirProject != null)
						lMirProject.addFolderContentUniqueName(imvDstMirFolder);
				}
			}

			return imvDstMirFolder;
		}
	}

	/**
	 * Mapped MIR directory structure model.
	 */
	protected MIRDirectoryStructureModel imvDstMirDirectoryStructureModel;

	/**
	 * Bridge import this project belongs to.
	 */
	protected MIROracleWarehouseBuilderOmbImport imvMirOracleWarehouseBuilderOmbImport;

	/**
	 * Creates and populates a new OwbImpProject by parsing OWB objects.
	 * 
	 * @param pMirOracleWarehouseBuilderOmbImport Bridge import
	 * @param pOwbEngine                          OwbEngine
	 * @param pSrcOwbPhysicalName                 Unique name
	 */
	public OwbImpProject(MIROracleWarehouseBuilderOmbImport pMirOracleWarehouseBuilderOmbImport, OwbEngine pOwbEngine,
			String pSrcOwbPhysicalName) throws MIRException {
		super(null, pOwbEngine, pSrcOwbPhysicalName);
		imvMirOracleWarehouseBuilderOmbImport = pMirOracleWarehouseBuilderOmbImport;

		// Change command context to project to be accessed
		imvOwbEngine.execOmbCommand("OMBCC '" + getSrcOwbPhysicalName() + "'");
		// Model path ids follow the OWB hierarchy; for example, project P, module M and mapping X
		// give "/P/M/X".
		String lParentModelPathId = '/' + getSrcOwbPhysicalName();

		// Level 1 - Databases
		Folder lFolderDB = new Folder(this, pOwbEngine, "Datbases");
		Folder lFolderOracle = new Folder(lFolderDB, pOwbEngine, "Oracle");
		Folder lFolderNonOracle = new Folder(lFolderDB, pOwbEngine, "Non-Oracle");

		addChild(lFolderDB.addChild(lFolderOracle).addChild(lFolderNonOracle));

		// Level 2 - Module
		String[] lOracleModules = imvOwbEngine.execOmbQuery("OMBLIST ORACLE_MODULES");

		for (int i = 0; i < lOracleModules.length; i++) {
			Folder lFolderModule = new Folder(lFolderOracle, imvOwbEngine, lOracleModules[i]);
			// Level 3 - Folders in module
			Folder lFolderMapplings = new Folder(lFolderModule, imvOwbEngine, "Mappings");
			Folder lFolderTables = new Folder(lFolderModule, imvOwbEngine, "Tables");
			lFolderOracle.addChild(lFolderModule.addChild(lFolderMapplings).addChild(lFolderTables));

			// Change command context to Module to be accessed
			imvOwbEngine.execOmbCommand("OMBCC '" + lOracleModules[i] + "'");
			// Level 4 - Models in module
			String[] lMappings = imvOwbEngine.execOmbQuery("OMBLIST MAPPINGS");
			for (int j=0; j < lMappings.length; j++) {
				lFolderMapplings.addChild(new Folder.MappingModel(lFolderMapplings, imvOwbEngine, lMappings[j],
						lParentModelPathId + '/' + lOracleModules[i] + '/' + lMappings[j]));
			}

			// The whole module's tables form one relational model, so its path id ends in
			// "/Tables"; for example, "/P/M/Tables".
			lFolderTables.addChild(new Folder.RelationalDataStoreModel(lFolderTables, imvOwbEngine, lOracleModules[i],lParentModelPathId + '/' + lOracleModules[i] + "/Tables", "ORACLE"));

			// Change command context to parent
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}

		// Level 2 - Module
		String[] lGatewayModules = imvOwbEngine.execOmbQuery("OMBLIST GATEWAY_MODULES");

		for (int i=0; i < lGatewayModules.length; i++) {
			Folder lFolderModule = new Folder(lFolderNonOracle, imvOwbEngine, lGatewayModules[i]);
			// Level 3 - Folders in module
			Folder lFolderTables = new Folder(lFolderModule, imvOwbEngine, "Tables");
			lFolderNonOracle.addChild(lFolderModule.addChild(lFolderTables));
			
			// Get module type
			String lTableType = "ODBC";
			String[] lModuleType = imvOwbEngine.execOmbQuery("OMBRETRIEVE GATEWAY_MODULE '" + lGatewayModules[i] + "' GET PROPERTIES (GATEWAY_TYPE)");
			if (lModuleType.length > 0) {
				// Matching is a case-insensitive substring test, and the first keyword that
				// matches wins, so reordering the checks can change the result.
				if (lModuleType[0].toUpperCase().indexOf("ORACLE") != -1) lTableType = "ORACLE";
				else if (lModuleType[0].toUpperCase().indexOf("DB2") != -1) lTableType = "DB2/UDB";
				else if (lModuleType[0].toUpperCase().indexOf("SYBASE") != -1) lTableType = "SYBASE AS ENTERPRISE";
				else if (lModuleType[0].toUpperCase().indexOf("INFORMIX") != -1) lTableType = "INFORMIX";
				else if (lModuleType[0].toUpperCase().indexOf("TERADATA") != -1) lTableType = "TERADATA";
				else if (lModuleType[0].toUpperCase().indexOf("RDB") != -1) lTableType = "ODBC";
				else if (lModuleType[0].toUpperCase().indexOf("DRDA") != -1) lTableType = "ORACLE";
				else if (lModuleType[0].toUpperCase().indexOf("ODBC") != -1) lTableType = "ODBC";
				else if (lModuleType[0].toUpperCase().indexOf("OTHER") != -1) lTableType = "ODBC";					
			}
			
			// Change command context to Module to be accessed
			imvOwbEngine.execOmbCommand("OMBCC '" + lGatewayModules[i] + "'");
			// Level 4 - Tables in module
			lFolderTables.addChild(new Folder.RelationalDataStoreModel(lFolderTables, imvOwbEngine, lGatewayModules[i], lParentModelPathId + '/' + lGatewayModules[i] + "/Tables", lTableType));
			// Change command context to parent
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}
		
		// Level 2 - Module
		String[] lPsoModules = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOW_MODULES");
		Folder lFolderPsoModules = new Folder(this, pOwbEngine, "Process Flow Modules");
		addChild(lFolderPsoModules);

		for (int i=0; i < lPsoModules.length; i++) {
			// The context enters the process flow module before its packages are listed; it is
			// restored by the '..' at the end of this iteration.
			imvOwbEngine.execOmbCommand("OMBCC '" + lPsoModules[i] + "'");

			// Level 3 - Package
			Folder lFolderPsoModule = new Folder(lFolderPsoModules, pOwbEngine, lPsoModules[i]);
			lFolderPsoModules.addChild(lFolderPsoModule);

			String[] lPsoPackages = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOW_PACKAGES");

			// Level 4 - PFlow in package
			for (int i1=0; i1 < lPsoPackages.length; i1++) {
				// The context enters the package so that OMBLIST PROCESS_FLOWS lists only this
				// package's flows.
				imvOwbEngine.execOmbCommand("OMBCC '" + lPsoPackages[i1] + "'");
				
				Folder lFolderPsoPackage = new Folder(lFolderPsoModule, pOwbEngine, lPsoPackages[i1]);
				lFolderPsoModule.addChild(lFolderPsoPackage);

				String[] lProcessFlows = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOWS");
				for (int i2=0; i2 < lProcessFlows.length; i2++) {
					Folder.ProcessFlowModel lPfm = (Folder.ProcessFlowModel) searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Folder.ProcessFlowModel.class),
							new OwbImpObject.SearchKeyByModelPathId(lProcessFlows[i2])});
					if (lPfm != null) lFolderPsoPackage.addChild(new Folder.ProcessFlowModel(lFolderPsoPackage, pOwbEngine, lProcessFlows[i2], lParentModelPathId + '/' + lPsoModules[i] + '/' + lPsoPackages[i1] + '/' + lProcessFlows[i2]));
				}
				
				imvOwbEngine.execOmbCommand("OMBCC '..'");
			}
			
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}
		
		// Change command context to logical view
		imvOwbEngine.execOmbCommand("OMBCC '..'");
	}

	/**
	 * Returns the requested OWB properties of the project.
	 */
	@Override
	public String[] retrieveOwbProperties(String pProperty) throws MIRException {
		// The property list is inserted verbatim between the parentheses, so several names can be
		// passed as one string.
		return imvOwbEngine.execOmbQuery("OMBRETRIEVE PROJECT '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pProperty + ')');
	}

	/**
	 * Save model by source name. Save main model and all others
	 */
	public MIRDirectoryStructureModel saveProject(MIRMixManager pMixManager) throws MIRException {
		// The directory structure model is mapped first, so it exists before any model content is
		// saved.
		MIRDirectoryStructureModel lProject = mapToMirDirectoryStructureModel(new MapObject.Progress());

		// Save & delete Models separately
		ArrayList<?> lModels = selectInTree(new ArrayList<>(), new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Folder.Model.class)});
		for (int i = 0; i < lModels.size(); i++) {
			Folder.Model lModel = (Folder.Model) lModels.get(i);
			// Each call uses a fresh Progress, so progress counts from saving are discarded.
			MIRContent lMirContent = lModel.mapToMirContent(new MapObject.Progress());
			MIRModel lMirModel = lModel.mapToMirModel(new MapObject.Progress());
			// Each model is saved as its own partial model and then deleted. A model whose content
			// or MIR model maps to null is neither saved nor deleted.
			if (lMirContent != null && lMirModel != null) {
				// Save model
				pMixManager.savePartialModel(lMirContent);
				// Delete model
				lMirModel.delete();
			}
		}
		return lProject;
	}
	
	@Override
	public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
		MIRDirectoryStructureModel lDstMirProject = mapToMirDirectoryStructureModel(pProgress);
		if (lDstMirProject != null) return true;
		else return false;
	}

	/**
	 * Maps the project to a MIR directory structure model with its metadata origin.
	 */
	public MIRDirectoryStructureModel mapToMirDirectoryStructureModel(MapObject.Progress pProgress) throws MIRException {
		// The metadata origin is generated only on the first call, together with the model. Later
		// calls return the cached model and leave the progress count unchanged.
		if (imvDstMirDirectoryStructureModel == null) {
			MIRMetadataOrigin lMirMetadataOrigin = imvMirOracleWarehouseBuilderOmbImport.generateMetadataOrigin();
			imvDstMirDirectoryStructureModel = new MIRDirectoryStructureModel();
			imvDstMirDirectoryStructureModel.setName(imvSrcOwbBusinessName);
			imvDstMirDirectoryStructureModel.setPhysicalName(imvSrcOwbPhysicalName);
			imvDstMirDirectoryStructureModel.setDescription(imvSrcOwbDescription);
			imvDstMirDirectoryStructureModel.addMetadataOrigin(lMirMetadataOrigin);
			
			pProgress.imvProgress++;
		}
		return imvDstMirDirectoryStructureModel;
	}
}
