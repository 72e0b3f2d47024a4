package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPHierarchyMember;
import ASCLModel.ASCLBI.OLAPModel;
import ASCLModel.ASCLLogicalModel.EntityKey;
import ASCLModel.ASCLLogicalModel.UniqueKey;
import ASCLModel.CandidateKey;
import ASCLModel.DataField;
import ASCLModel.DataSchema;
import ASCLModel.Database;
import ASCLModel.HostSystem;
import ASCLModel.Index;
import ASCLModel.IndexMember;
import ASCLModel.MainObject;

import MITI.MIRException;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingResult;
import MITI.stitching.memory.MemoryStitchableObject;
import MITI.stitching.memory.StitchingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {
	
	private ExportUtil util = null;

    private boolean is115Version = false;
    private boolean doExportJoins = false;
    private boolean doExportLevels = false;
    private boolean doQualifyTableNames = false;
    private HostSystem hostSystem = null;
    private String modelNamespace;
    private String hostSystemName;
    
    /**
     * These flags stay at -1 until run reads them. In processDatabase, 0 means the option value is
     * applied.
     */
    private int doOverrideDatabaseName = -1;
    private String databaseName;
    private int doOverrideSchemaName = -1;
    private String schemaName;
    private int doOverrideDbmsName = -1;
    private String dbmsName;
    private String dbmsServerInstanceName;
    
    private HashSet<MIRModelObject> postProcessObjects;
    private HashSet<MIRModelObject> postProcessLogicalObjects;

    private MIRMixManager mixManager = null;
    private boolean singleModel = false;
    

	@ExportMap(
			@ClassMap(
					mirClass = MIRDrillPath.class,
					toolClass = ASCLModel.ASCLBI.OLAPHierarchy.class,
					attrs = { },
					calls = { "ExportUtil.processNewObject" }
				)
		)
	private OLAPHierarchy createOlapHierarchy(MIRDrillPath mirHierarchy){
		// Returns the hierarchy already mapped for this drill path, so repeated calls share one
		// object.
		OLAPHierarchy olapHier = (OLAPHierarchy) util.getMdsObject(mirHierarchy);
		 
		if (olapHier != null) {
			return olapHier;
		}
	    
		olapHier = util.getBiFactory().createOLAPHierarchy( );    
		util.processNewObject(mirHierarchy, olapHier, true);
		olapHier.setSubtype("DrillPath");
		
		OLAPModel olapModel = null;
		
		Iterator itDrillPath = mirHierarchy.getDrillPathLevelAssociationIterator();
		while (itDrillPath.hasNext()) {
			MIRDrillPathLevelAssociation mirLevel = (MIRDrillPathLevelAssociation)itDrillPath.next();
			
			// The OLAP model is looked up only when there is at least one level. A drill path with
			// no levels leaves the hierarchy's model as null.
			if (olapModel == null) {
				olapModel = getOlapModel(mirHierarchy);
			}
 
			OLAPHierarchyMember hLevel = createOlapHierarchyMember(mirLevel);
			hLevel.setOf_OLAPHierarchy(olapHier);	
			
			// Any level with a non-null top-of-drill-path association is marked as a top level of
			// this hierarchy.
			MIRDrillPathLevelAssociation topOfDrillPath = mirLevel.getTopOfDrillPath();
			if(topOfDrillPath != null){
				hLevel.setIsTopOf_OLAPHierarchy(olapHier);
			}	
			
		}//end while
		olapHier.setOf_OLAPModel(olapModel);	
		return olapHier;
	}	

    @ExportMap(
    		@ClassMap(
    				mirClass = MIRCandidateKey.class,
    				toolClass = ASCLModel.CandidateKey.class,
    				attrs = { },
    				calls = { "ExportUtil.processNewObject" }
    			)
    	)
    private CandidateKey createCandidateKey(MIRCandidateKey mirKey) {
    	CandidateKey candKey = util.getModelFactory().createCandidateKey();
    	util.processNewObject(mirKey, candKey, util.getDisplayName(mirKey));
    	
    	MIRIndex index = mirKey.getIndex();
    	if (index != null) {
    		// The isIndexed and isPrimary flags are only ever set to true here. Otherwise they
    		// keep the factory default.
    		candKey.setIsIndexed(true);
    	}
    	MIRClass primaryOfClass = mirKey.getPrimaryOfClass();
    	if (primaryOfClass != null) {
    		candKey.setIsPrimary(true);
    	}
    	util.processKeyComponents(mirKey, candKey);
    	return candKey;
    }

	@ExportMap({
		@ClassMap(
				mirClass = MIRCandidateKey.class,
				toolClass = ASCLModel.ASCLLogicalModel.UniqueKey.class,
				attrs = { },
				calls = { "ExportUtil.processNewObject" }
			),
		@ClassMap(
				mirClass = MIRCandidateKey.class,
				toolClass = ASCLModel.ASCLLogicalModel.InversionKey.class,
				attrs = { },
				calls = { "ExportUtil.processNewObject" }
			)
	})
	private EntityKey createUniqueOrInversionKey(MIRCandidateKey mirKey) {
		
		EntityKey logKey = null;
		boolean unique = mirKey.getUniqueKey();
		// A unique key becomes a UniqueKey with an explicit primary flag, and a non-unique key
		// becomes an InversionKey.
		if (unique) {
			logKey = util.getLogicalModelFactory().createUniqueKey();
			MIRClass primaryOfClass = mirKey.getPrimaryOfClass();
			if (primaryOfClass != null) {
				((UniqueKey)logKey).setIsPrimary(true);
			}
			else {
				((UniqueKey)logKey).setIsPrimary(false);
			}
		}
		else {
			logKey = util.getLogicalModelFactory().createInversionKey();
		}
		util.processNewObject(mirKey, (MainObject)logKey, util.getDisplayName(mirKey));
		
	    util.processLogicalKeyComponents(mirKey, (MainObject)logKey);
		
	    return ((EntityKey)logKey);
	}
	
	@SuppressWarnings("deprecation")
	@ExportMap({
		@ClassMap(
				mirClass = MIRIndex.class,
				toolClass = ASCLModel.Index.class,
				attrs = { 
						@AttrMap(mirName="unique",toolName="isUnique"),
						@AttrMap(mirName="clustered",toolName="isClustered") 
					},
				calls = { "ExportUtil.processNewObject" }
			),
		@ClassMap(
				mirClass = MIRIndexMember.class,
				toolClass = ASCLModel.IndexMember.class,
				attrs = { @AttrMap(mirName="position",toolName="sequence") },
				calls = { "ExportUtil.processNewObject" }
			)
		})
	private Index createIndex(MIRIndex mirIndex) {
		// Returns null for indexes that are not generated or are at design level 1, so callers
		// must handle a null result.
		if (!mirIndex.getGenerate()) {
			return null;
		}

		int designLevel = util.getDesignLevel(mirIndex);
		if (designLevel == 1) {
			return null;			
		}
		
    	Index index = util.getModelFactory().createIndex();
    	util.processNewObject(mirIndex, index, util.getDisplayName(mirIndex));
    	
    	index.setIsUnique(mirIndex.getUnique());
    	index.setIsClustered(mirIndex.getClustered());

    	List<MIRIndexMember> mirMembers = mirIndex.getIndexMemberByPosition();
    	int i = 0;
    	// Members at design level 1 are skipped and the rest are numbered from 0 without gaps. For
    	// example, with three members and the middle one skipped, the sequences are 0 and 1, not 0
    	// and 2.
    	for (MIRIndexMember mirMember : mirMembers) {
    		if (mirMember.getDesignLevel() == 1) {
    			continue;			
    		}
    		
	    	IndexMember member = util.getModelFactory().createIndexMember();
	    	util.assignId(member);
	    	int position = i;
    		member.setSequence(position);
    		i+=1;		
	    	
	    	member.setOf_Index(index);
	    	
	    	// A member whose attribute has no DataField mapped yet is still created and attached
	    	// to the index, but has no field link.
	    	MIRAttribute attribute = mirMember.getAttribute();
    		if (attribute != null) {
    			DataField mdsAttrib = (DataField)util.getMdsObject(attribute);
    			if (mdsAttrib != null) {
    				member.setUses_DataField(mdsAttrib);
    			}
    		}
    	}    	
    	return index;
    }
	
    private HostSystem getHostSystem() {
    	// The host system is created once per export and named from hostSystemName as it stands at
    	// that moment. run sets that value to "UNKNOWN" before any models are processed.
    	if (hostSystem == null) {
    		hostSystem = util.getModelFactory().createHostSystem();
    		util.assignId(hostSystem);
    		util.assignCreationTool(hostSystem);
    		hostSystem.setName(hostSystemName);
    	}
    	return hostSystem;
    }    
    
    /**
     * Pairs each matched client object with its supplier object, then walks the child matches
     * recursively. A null result ends that branch.
     */
    private void collectSameObjects(StitchingResult mr) {
    	if (mr == null) {
    		return;
    	}
    	
    	MIRObject ourObject = ((MemoryStitchableObject)mr.getClientObject()).getObject();
    	MIRObject theirObject = ((MemoryStitchableObject)mr.getSupplierObject()).getObject();
    	util.addSameObjects(ourObject, theirObject);
    	
    	List<StitchingResult> matches = (List<StitchingResult>) (List) mr.getChildMatches();
    	for (StitchingResult m : matches) {
    		collectSameObjects(m);
    	}
    }
    
    /**
     * Each clash appends a suffix to the already suffixed name, so suffixes stack: with "A" and
     * "A_1" taken, a third "A" tries "A_1" and then becomes "A_1_2". The set is updated, so the
     * first holder of a name keeps it.
     */
    private static void makeUniqueName(MainObject obj, Set<String> names) {
    	int i = 0;
    	String name = obj.getName();
    	while (true) {
    		if (names.add(name)) {
    			obj.setName(name);
    			break;
    		}
    		else {
    			++i;
    			name = name + "_" + i;
    		}
    	}
    }
    
    private void setDefaultDbms(DbInfo dbinfo) {
		Database db = dbinfo.db;
		
		String dbType = dbinfo.systemType; 

		// An empty current system type falls back to the old one before the checks below.
		if (dbType == null || dbType.isEmpty()) {
			dbType = dbinfo.oldSystemType;
		}
		// ignore JDBC
		if ("JDBC".equals(dbType) || "ODBC".equals(dbType)) {
			dbType = null;
		}
		else if (dbType != null) {
			String upDbType = dbType.toUpperCase();
			if (upDbType.contains("UNKNOWN")) {
				dbType = null;
			}
		}
		if (dbType == null || dbType.isEmpty()) {
			db.setDBMS(getDbmsName(dbmsName));
			db.setVersion((String)null);
		}
		else {
			db.setDBMS(getDbmsName(dbType));
		}
    }
    
    private void processDatabase(DbInfo dbinfo, boolean isSingleDb) {
		Database db = dbinfo.db;
		
		// Only a lone database uses the override flags, where 0 means the option value replaces
		// the name or DBMS. With several databases, the flags are ignored.
		if (isSingleDb) {
			if (doOverrideDatabaseName == 0) {
				if (databaseName != null && !databaseName.isEmpty()) {
					db.setName(databaseName);
				}
				makeNameNotEmpty(db);
			}
			else {
				makeNameNotEmpty(db, databaseName);
			}
			
			if (doOverrideDbmsName == 0) {
				db.setDBMS(getDbmsName(dbmsName));
			}
			else {
				setDefaultDbms(dbinfo);
			}
		}
		else {
			makeNameNotEmpty(db, databaseName);
			setDefaultDbms(dbinfo);
		}
			
		EList<DataSchema> schemas = db.getHas_DataSchema();
		if (schemas != null && !schemas.isEmpty()) {
			// Several schemas get the schema option only through makeNameNotEmpty, and are then
			// made unique among themselves.
			if (schemas.size() == 1) {
				DataSchema schema = schemas.get(0);
				if (doOverrideSchemaName == 0) {
					if(schemaName != null && schemaName.length() > 0 ){
						schema.setName( schemaName );
					}
					makeNameNotEmpty(schema);
				}
				else {
					makeNameNotEmpty(schema, schemaName);
				}
			}
			else {
				int n = schemas.size();
				HashSet<String> schNames = new HashSet<String>();
				for (int i = 0; i < n; ++i) {
					DataSchema schema = schemas.get(i);
					makeNameNotEmpty(schema, schemaName);
					makeUniqueName(schema, schNames);
				}
			}
		}
    }
    
    private void processDatabases() {
    	if (databaseList == null || databaseList.isEmpty()) {
    		return;
    	}
    	
    	int n = databaseList.size();
		HashSet<String> dbNames = new HashSet<String>();
    	// Naming runs before deduplication, so uniqueness is checked on the final names.
    	// Deduplication happens only when there is more than one database.
    	for (int i = 0; i < n; ++i) {
    		DbInfo dbinfo = databaseList.get(i);
    		processDatabase(dbinfo, n == 1);
    		if (n > 1) {
    			makeUniqueName(dbinfo.db, dbNames);
    		}
    	}
    	
    }
    
    private List<DbInfo> databaseList = new ArrayList<DbInfo>();
    
	@Override
	public void run(MIRDirectoryStructureModel localModel, BridgeOptions bridgeOptions,
			MIRMixManager mixManager) throws MIRException {
		
		this.mixManager = mixManager;

	    String fileName = bridgeOptions.getValue(MBC_IBMCM.BP_FILE_E, true);
	    if (bridgeOptions.getValue(MBC_IBMCM.BP_IIS_VERSION).equals("115")) {
	    	this.is115Version = true;
	    }
	    this.doExportJoins = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_JOINS);
	    this.doExportLevels = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_LEVELS);
	    this.doQualifyTableNames = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_QUALIFY_TABLE_NAMES);
	    this.modelNamespace = bridgeOptions.getValue(MBC_IBMCM.BP_MODEL_NAMESPACE, false);
	    
	    this.hostSystemName = bridgeOptions.getValue(MBC_IBMCM.BP_HOST_SYSTEM_NAME, false);

	    
	    this.doOverrideDatabaseName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DATABASE_NAME_OVERRIDE);
	    this.databaseName = bridgeOptions.getValue(MBC_IBMCM.BP_DATABASE_NAME, false);
	    
	    this.doOverrideSchemaName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_SCHEMA_NAME_OVERRIDE);
	    this.schemaName = bridgeOptions.getValue(MBC_IBMCM.BP_SCHEMA_NAME, false);
	    
	    this.doOverrideDbmsName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DBMS_NAME_OVERRIDE);
	    this.dbmsName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_NAME, false);
	    this.dbmsServerInstanceName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_SERVER_INSTANCE_NAME, false);
	    
	    
	    // An empty option forces its flag to 1, so the override branch never applies an empty
	    // value. This matters most for the DBMS name, which processDatabase would otherwise set
	    // without checking for empty.
	    if (databaseName == null || databaseName.length() == 0) {
	    	doOverrideDatabaseName = 1;
	    }
	    if (schemaName == null || schemaName.length() == 0) {
	    	doOverrideSchemaName = 1;
	    }
	    if (dbmsName == null || dbmsName.length() == 0) {
	    	doOverrideDbmsName = 1;
	    }
	    
	    // singleModel is set only when there are no connection store contents and exactly one
	    // folder content, whose element type matches the model type collected below.
	    if (localModel.getConnectionStoreContentCount() == 0 && localModel.getFolderContentCount() == 1) {
			MIRFolderContent fc = (MIRFolderContent)localModel.getFolderContents().first();
			if (fc.getElementType() == 295) {
				singleModel = true;
			}
	    }
	    
	    postProcessObjects = new HashSet<MIRModelObject>();
	    postProcessLogicalObjects = new HashSet<MIRModelObject>();
	    
	    // init must run before getInstance so that the helper is bound to this output file.
	    ExportUtil.init(fileName);
	    util = ExportUtil.getInstance();
	    
	    if (hostSystemName == null) {
	    	hostSystemName = "UNKNOWN";
	    }

        // 295: store contents (models)
        ObjectCollector oc = new ObjectCollector(new short[] { 295 });
        oc.collect(localModel);
        Set<MIRStoreContent> modelSet = (Set<MIRStoreContent>) (Set) oc.getObjects();
        
        
        // Models are loaded into the mix manager before stitching, which matches across them.
        for (MIRStoreContent model : modelSet) {
        	mixManager.loadModel(model);
        }
        
        // 213: connections
        ObjectCollector connOc = new ObjectCollector(new short[] { 213 });
        connOc.collect(localModel);
        
        Set<MIRConnection> connections  = (Set<MIRConnection>) (Set) connOc.getObjects();
        for (MIRConnection c : connections) {
            MIRContent clientContent = c.getClientContent();
            // Only connections whose client is a model are stitched. A stitching failure is logged
            // and the export continues.
            if (clientContent.isInstanceOf((short) 295)) {
            	MIRStoreContent supplierContent = c.getSupplierStoreContent();
            	try {
            		StitchingResult mr = StitchingUtil.matchModels(clientContent, c, supplierContent);
            		collectSameObjects(mr);
            	}
            	catch (StitchingException e) {
            		MBC_IBMCM.ERR_FAILED_TO_STITCH.log(e, e.getMessage());
            	}
            }
        }

        // Object subtypes are chosen before processModels, which is the step that uses them. When
        // there is no metadata origin, the relational subtype applies.
        MIRMetadataOrigin mdo = localModel.getMetadataOrigin();
        if (mdo != null) {
        	if ("MIRCobolImport".equals(mdo.getBridgeName())) {
        		util.setMirToSubTypes(ObjectSubType.COBOL);
        	}
        	else if (mdo.getBridgeName().indexOf("W3cXml") >= 0) {
        		util.setMirToSubTypes(ObjectSubType.XML);
        	}
        	else {
        		util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        	}
        }
        else {
        	util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        }

        processModels(oc.getObjects());
        // Runs after processModels, so naming applies to the databases gathered by then.
        processDatabases();
        
        MBC_IBMCM.MSG_MODEL_PROCESSED.log(fileName);
        
        FileOutputStream fos = null;
        try {
        	File f = new File(fileName);
        	String name = f.getName();
        	// Parent directories are created only when the path has a directory part. For example,
        	// "out/dir/model.xml" gives "out/dir". A bare file name is written to the working
        	// directory.
        	if (!name.equals(fileName)) {
        		String path = fileName.substring(0, fileName.length() - name.length() - 1);
        		f = new File(path);
        		f.mkdirs();
        	}
        	fos = new FileOutputStream(fileName);
        	util.save(fos);
    		fos.flush();
    		fos.close();
        }
        catch (IOException e) {
        	throw new MIRException(MBC_IBMCM.ERR_FAILED_TO_WRITE_FILE.getMessage(fileName, e.getMessage()));
        }

		MBC_IBMCM.MSG_EXPORT_COMPLETED.log();
    }

}
