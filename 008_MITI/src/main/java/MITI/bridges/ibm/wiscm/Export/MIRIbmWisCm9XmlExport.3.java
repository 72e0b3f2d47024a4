package MITI.bridges.ibm.wiscm.Export;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.SubjectArea;
import ASCLModel.DataCollection;
import ASCLModel.DataValues;
import ASCLModel.Database;
import ASCLModel.PhysicalModel;
import ASCLModel.StoredProcedure;
import ASCLModel.Trigger;
import ASCLModel.TriggerActivationEnum;
import ASCLModel.TriggerGranularityEnum;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.MIRTrigger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Export bridge that turns MIR store models into ASCL database, physical and logical model
 * objects. The fields hold state shared across all models of one export run.
 */
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {
	private ExportUtil util = null;
    private boolean is115Version = false;
	private String databaseName;
	private String dbmsServerInstanceName;
	// Logical objects that need to be processed after the entire model has been processed.
	private HashSet<MIRModelObject> postProcessLogicalObjects;
	// Collection of all the physical constraints in the model. They will all be added to 
	//    the physical model.
	private HashSet<DataValues> allPhysicalConstraints = new HashSet<DataValues>();
	/**
	 * Selects where the ER/Studio diagram name is read from when models are renamed.
	 */
	private boolean singleModel = false;
    private List<DbInfo> databaseList = new ArrayList<DbInfo>();
	
    @ExportMap({
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=Database.class,
            attrs={
                @AttrMap(mirName="name", toolName="name", 
                    description="can be overwritten by bridge parameter"),
                @AttrMap(mirName="systemType,systemMajorVersion,systemMinorVersion,"+
                    "systemReleaseVersion", toolName="version")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRStoreConnection.class,
            toolClass=Database.class,
            attrs={
                @AttrMap(mirName="name", toolName="name", 
                    description="can be overwritten by bridge parameter"),
                @AttrMap(mirName="systemType,systemMajorVersion,systemMinorVersion,"+
                    "systemReleaseVersion", toolName="version")
            },
            calls="ExportUtil.processNewObject"
        ),
    })
	@SuppressWarnings("deprecation")
    private Database createDatabase(MIRSystemPackage mirSysPkg) throws MIRException {
        Database db = util.getModelFactory().createDatabase();
        util.processNewObject(mirSysPkg, db, true);
        // Each created database is recorded with its current and old system types in databaseList.
        DbInfo info = new DbInfo();
        info.db = db;
        info.systemType = mirSysPkg.getSystemType();
        info.oldSystemType = mirSysPkg.getSystemTypeOld();
        databaseList.add(info);
        
        // Set databaseVersionNumber and databaseStoreType.
        MIRDataStoreVersion dsv = MIRDataTypeLib.getDataStore(mirSysPkg);
        db.setStoreType(dsv.getDataStoreType());
        // The version is only written when the major version is positive, for example "9.7.0".
        // Otherwise it is left unset.
        if ((dsv.getMajorVersion() > 0)) {
            db.setVersion( dsv.getMajorVersion()+"."+dsv.getMinorVersion()+"."+dsv.getReleaseVersion());
        }
        
        // Set the server to the DBMS server instance name.
        db.setServer( dbmsServerInstanceName);
        // This overrides the store type taken from the data-store version above, so every database
        // is exported as RELATIONAL.
        db.setStoreType( "RELATIONAL");
            
        //add hostedby relation
        db.setHostedBy_HostSystem(getHostSystem());
        
        return db;
    }

    private void processHostSystem(MIRStoreModel mirModel) throws MIRException {
        // Processes the schema packages for the store model.
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRDataPackage mirDataPkg = (MIRDataPackage) iter.next();
            // Packages matching neither check are skipped.
            if (mirDataPkg.isInstanceOf((short) 207)) {
                processRecordFileSchema(mirDataPkg);
            } else if (mirDataPkg.isInstanceOf((short) 72)) {
                processDatabaseSchema(mirDataPkg);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private void processStoreConnection(MIRStoreConnection mirStoreConnection) throws MIRException {
        // Connection might have no type. If so ignored.
        if ((mirStoreConnection.getStoreType() == 0) ||
            (mirStoreConnection.getStoreType() == 2)) {
            // Processes the connection packages for the model.
            for (Iterator iter = mirStoreConnection.getConnectionPackageIterator(); iter.hasNext();) {
                MIRConnectionPackage mirConnPkg = (MIRConnectionPackage) iter.next();
                if (mirStoreConnection.getStoreType() == 2) {
                    // Nonrelational connections are processed as record file schemas.
                    processRecordFileSchema(mirConnPkg);
                } else {
                    processDatabaseSchema(mirConnPkg);
                }
            }
        } else if (mirStoreConnection.getStoreType() == 1) {
            // Processes the connection packages for the model.
            for (Iterator iter = mirStoreConnection.getConnectionPackageIterator(); iter.hasNext();) {
                processOlapSchema((MIRConnectionPackage) iter.next());
            }
        }
    }
    
    private void processOlapModel(MIRStoreModel mirModel) throws MIRException {
        // Cubes are processed when the connections are being processed. Loop through the
        //    connections and process all the Olap connections.
        for (Iterator iter = mirModel.getStoreConnectionIterator(); iter.hasNext();) {
            MIRStoreConnection mirConnection = (MIRStoreConnection) iter.next();
            processStoreConnection(mirConnection);
        }
        
        // Pre-process all the Olap schemas first, then process them.
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRPackage pkg = (MIRPackage) iter.next();
            if (pkg.isInstanceOf((short) 140)) {
                MIROlapSchema schema = (MIROlapSchema) pkg;
                preProcessOlapSchema(schema);
            }
        }
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRPackage pkg = (MIRPackage) iter.next();
            if (pkg.isInstanceOf((short) 140)) {
                MIROlapSchema schema = (MIROlapSchema) pkg;
                processOlapSchema(schema);
            }
        }
        
        // Now process the OLAP Design Packages
        for (Iterator iter = mirModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRNamespace ns = (MIRNamespace) iter.next();
            this.processOlapDesignPackage(ns);
        }
    }
    
    @SuppressWarnings("unchecked")
    private void processReportModel(MIRStoreModel mirModel) throws MIRException {
        // Processes the the connections to the data sources.
        for (Iterator iter = mirModel.getStoreConnectionIterator(); iter.hasNext();) {
            MIRStoreConnection mirConnection = (MIRStoreConnection) iter.next();
            processStoreConnection(mirConnection);
        }

        // Now process the document Design Packages
        for (Iterator iter = mirModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRNamespace ns = (MIRNamespace) iter.next();
            this.processReportDesignPackage(ns);
        }
    }
    
    private String getDbmsName(String str) {
        // Returns the the DBMS name based on the DBMS specific DBMS version string
        String dbms = str;
        // The order of these checks matters. "Microsoft Excel" hits the EXCEL substring test
        // before the MICROSOFT prefix test, so it maps to "EXCEL". Any string containing XML maps
        // to "XML" before the XDB test is reached. Unmatched names come back unchanged. A null
        // argument fails at the first toUpperCase call.
        if ("ACCESS".equalsIgnoreCase(dbms)) {
            dbms = "ACCESS";
        } else if (dbms.toUpperCase().startsWith("DB2")) {
            dbms = "DB2";
        } else if ("INFORMIX".equalsIgnoreCase(dbms)) {
            dbms = "Informix";
        } else if ((dbms.toUpperCase().indexOf("EXCEL") >= 0)) {
            dbms = "EXCEL";
        } else if (dbms.toUpperCase().startsWith("MICROSOFT")) {
            dbms = "Microsoft SQL Server";
        } else if ("ORACLE".equalsIgnoreCase(dbms)) {
            dbms = "Oracle";
        } else if ("ORACLE BI SERVER".equalsIgnoreCase(dbms)) {
            dbms = "Oracle";
        } else if ((dbms.toUpperCase().indexOf("XML") >= 0)) {
            dbms = "XML";
        } else if ("XDB".equalsIgnoreCase(dbms)) {
            dbms = "XML";
        } else if ("TERADATA".equalsIgnoreCase(dbms)) {
            dbms = "Teradata";
        }
        return dbms;
    }
    
    // triggers
    @ExportMap({
        @ClassMap(
            mirClass=MIRTrigger.class,
            toolClass=Trigger.class,
            attrs={
                @AttrMap(mirName="triggerType", toolName="activationTime", 
                    description="one of the following: After, Before, Instead Of"),
                @AttrMap(mirName="fireOnInsert", toolName="triggerCondition", 
                    description="when true, adds Insert to condition"),
                @AttrMap(mirName="fireOnDelete", toolName="triggerCondition", 
                    description="when true, adds Delete to condition"),
                @AttrMap(mirName="fireOnUpdate", toolName="triggerCondition", 
                    description="when true, adds Update to condition"),
                @AttrMap(mirName="semantics", toolName="triggerAction", 
                    description="body of the trigger"),
            },
            calls="ExportUtil.processNewObject")
    })
    private void createTrigger(MIRTrigger mirTrigger, DataCollection dataCollection) {
        // The trigger is given an id and attached to the same physical model as its target data
        // collection.
        Trigger trigger = util.getModelFactory().createTrigger();
        util.processNewObject(mirTrigger, trigger, false);
        util.assignId(trigger);
        trigger.setOf_PhysicalModel( dataCollection.getOf_PhysicalModel());
        trigger.setTarget_DataCollection( dataCollection);
        // With no semantics, neither granularity nor action is set on the trigger.
        if (mirTrigger.getSemantics() != null) {
            String body = mirTrigger.getSemantics().toLowerCase();
            // Row granularity is guessed from the lowercased body, which must contain "for", "
            // each " and "row" anywhere, not necessarily together. "FOR EACH ROW BEGIN" gives ROW.
            // Any body lacking one of the three words gives STATEMENT.
            boolean row = (body.contains("for") && body.contains(" each ") && body.contains("row"));
            if (row) {
                trigger.setActionGranularity(TriggerGranularityEnum.ROW_LITERAL);
            } else {
                trigger.setActionGranularity(TriggerGranularityEnum.STATEMENT_LITERAL);
            }
            trigger.setTriggerAction(mirTrigger.getSemantics());
        }
        
        // trigger types: 0 = before, 1 = after, 2 = instead of
        switch (mirTrigger.getTriggerType()) {
        case 0:
            trigger.setActivationTime( TriggerActivationEnum.BEFORE_LITERAL);
            break;
        case 1:
            trigger.setActivationTime( TriggerActivationEnum.AFTER_LITERAL);
            break;
        case 2:
            trigger.setActivationTime( TriggerActivationEnum.INSTEADOF_LITERAL);
            break;
        }
        // The condition lists the enabled events in a fixed order, comma separated. Insert and
        // update give "Insert,Update". With no events the condition is never set.
        StringBuilder sb = new StringBuilder();
        if (mirTrigger.getFireOnInsert()) sb.append("Insert");
        if (mirTrigger.getFireOnDelete()) {
            if (sb.length() > 0) sb.append(',');
            sb.append("Delete");
        }
        if (mirTrigger.getFireOnUpdate()) {
            if (sb.length() > 0) sb.append(',');
            sb.append("Update");
        }
        if (sb.length() > 0) {
            trigger.setTriggerCondition(sb.toString());
        }
    }

    /**
     * Processes a design package and the design packages contained within it.
     * 
     * @param mirDesignPkg
     *            - the MIR design package
     * @param parentModel
     *            - the parent logical model
     * @param physicalModel
     *            - the physical model, or null
     * @param namespace
     *            - the namespace path of the parent
     * @throws MIRException
     */
    @ExportMap({
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=LogicalModel.class,
            attrs={
                @AttrMap(mirName="author", toolName="author"),
                @AttrMap(mirName="physicalName", toolName="physicalName")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="toolName", toolName="designTool")
        ),
        @ClassMap(
            mirClass=MIRDesignPackage.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="name", toolName="namespace", 
                description="namespace is set only if parent is not user defined."),
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRDiagram.class,
            toolClass=SubjectArea.class,
            attrs={},
            calls="ExportUtil.processNewObject"
        )
    })
    private void processLogicalDesignPackage(MIRNamespace mirDesignPkg, LogicalModel parentModel, 
            PhysicalModel physicalModel, String namespace) throws MIRException {
        
        boolean erwinModel = util.isErwinModel(mirDesignPkg);
        boolean erStudioModel = util.isERStudioModel(mirDesignPkg);
        LogicalModel logicalModel = null;
        // Non-user-defined packages are folded into the parent logical model, and their names are
        // appended to the namespace path. With an empty start, nested packages A and B give "/A"
        // and then "/A/B". User-defined erwin or ER/Studio packages are also folded in, but they
        // leave the path unchanged.
        if (mirDesignPkg.isInstanceOf((short) 9)) {
            if ( ! ((MIRDesignPackage)mirDesignPkg).getUserDefined()) {
                // Put all design packages into the main
                //  logical model and use namespace paths to differentiate them.
                logicalModel = parentModel;
                namespace += "/" + mirDesignPkg.getName();
            // do not create sub-models for erwin or ERStudio user defined packages
            } else if (erwinModel || erStudioModel ) {
                logicalModel = parentModel;
            }
        }
        // A new sub-model is created only for user-defined packages of other tools. At design
        // level 2 none is created and logicalModel stays null, so nested packages also receive a
        // null parent.
        if (logicalModel == null) {
            if (util.getDesignLevel(mirDesignPkg) != 2){
                logicalModel = util.getLogicalModelFactory().createLogicalModel();
                util.processNewObject(mirDesignPkg, logicalModel, true);
                logicalModel.setIsSubOf_LogicalModel( parentModel);
                if (physicalModel != null) logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
                // An empty path means the package hangs directly under the model, and the
                // namespace is then left unset.
                if (namespace.length() > 0) {
                    logicalModel.setNamespace( namespace);
                }

                MIRModel rootModel = mirDesignPkg.getRootModel();
                logicalModel.setAuthor( rootModel.getAuthor());
                logicalModel.setPhysicalName( rootModel.getPhysicalName());
                if (rootModel.getMetadataOrigin() != null) {
                    logicalModel.setDesignTool( rootModel.getMetadataOrigin().getToolName());
                }
            }
        }
        
        if (mirDesignPkg.isInstanceOf((short) 9)) {
            // Process Entities
            for (Iterator itEntity = ((MIRDesignPackage)mirDesignPkg).getAllNamespaceElementIterator(); itEntity.hasNext();) {
                MIRNamespaceElement nsElement = (MIRNamespaceElement)itEntity.next();
                if (nsElement.isInstanceOf((short) 75)) {
                    // Physical data collections need both a physical model and a design level
                    // other than 1. Entities are only created at design levels other than 2. One
                    // element can yield both.
                    if ((physicalModel != null) && util.getDesignLevel(nsElement) != 1) {
                        createDataCollection( (MIRClassifier)nsElement, physicalModel);
                    }
                    if (nsElement.isInstanceOf((short) 13)) { 
                        if (util.getDesignLevel(nsElement) != 2) {
                        createEntity((MIRClass)nsElement, logicalModel);
                        }
                    }
                } else if (nsElement.isInstanceOf((short) 67) && (physicalModel != null)) {
                    StoredProcedure sp = processStoredProcedure((MIRStoredProcedure)nsElement);
                    if (sp != null) {
                        sp.setOf_PhysicalModel( physicalModel);
                        if (sp.getProduces_DataCollection().size() > 0) {
                            // set the physical model in the data collections the procedure produces
                            for (Iterator it=sp.getProduces_DataCollection().iterator(); it.hasNext(); ) {
                                DataCollection dc = (DataCollection)it.next();
                                dc.setOf_PhysicalModel( physicalModel);
                            }
                        }
                    }
                }
            }
            
            // for erwin models, subject area is treated differently, create these
            //    for the user design packages
            if (erwinModel) {
                MIRDesignPackage designPkg = (MIRDesignPackage)mirDesignPkg;
                if (designPkg.getUserDefined() && util.getDesignLevel(designPkg) != 2){
                    SubjectArea subjectArea = util.getLogicalModelFactory().createSubjectArea();
                    util.processNewObject(designPkg, subjectArea, true);
                    subjectArea.setOf_LogicalModel( logicalModel);
                    postProcessLogicalObjects.add( designPkg);
                }

            // Process Diagrams
            } else {
                for (Iterator itDiag = ((MIRDesignPackage)mirDesignPkg).getDiagramIterator(); itDiag.hasNext();) {
                    MIRDiagram mirDiagram = (MIRDiagram) itDiag.next(); 
                    if (util.getDesignLevel(mirDiagram) != 2){
                            SubjectArea subjectArea = util.getLogicalModelFactory().createSubjectArea();
                            util.processNewObject(mirDiagram, subjectArea, true);
                            subjectArea.setOf_LogicalModel( logicalModel);
                           postProcessLogicalObjects.add( mirDiagram);
                    }
                }
            }
        }
        
        // Process Design Package contained within this package
        for (Iterator itDesignPkg = mirDesignPkg.getNamespaceElementIterator(); itDesignPkg.hasNext();) {
            MIRModelObject modelObj = (MIRModelObject) itDesignPkg.next();
            if (modelObj.isInstanceOf((short) 9)) {
                processLogicalDesignPackage((MIRDesignPackage) modelObj, logicalModel, physicalModel, namespace);
            }
        }
    }

    @ExportMap({
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=PhysicalModel.class,
            attrs=@AttrMap(mirName="author", toolName="author"),
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=PhysicalModel.class,
            attrs=@AttrMap(mirName="source", toolName="namespace")
        ),
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=LogicalModel.class,
            attrs={
                @AttrMap(mirName="author", toolName="author"),
                @AttrMap(mirName="physicalName", toolName="physicalName")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="toolName", toolName="designTool")
        )
    })
    private void processLogicalModel(MIRStoreModel mirStoreModel, IisModelInfo iisModelInfo) throws MIRException {
        // set datatypes to relational for physical and logical models
        util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        
        String namespace = getModelNamespace(mirStoreModel);
        PhysicalModel physicalModel = null;
        // Design level 1 suppresses the physical model and design level 2 the logical one. Either
        // can therefore be null below, and both nulls are handed on to the package processing.
        if (mirStoreModel.getDesignLevel() != 1) {
            physicalModel = util.getModelFactory().createPhysicalModel();
            util.processNewObject( mirStoreModel, physicalModel, false);
            // The logical name is only filled for the 11.5 target.
            if(is115Version) {
                physicalModel.setLogicalName( mirStoreModel.getName());
            }
            physicalModel.setNamespace( namespace);
            physicalModel.setAuthor( mirStoreModel.getAuthor());
            MIRDataStoreVersion dsv = MIRDataTypeLib.getDataStore(mirStoreModel);
            if (dsv.isValid()) {
                physicalModel.setTargetDBMS(dsv.toString());
            }
            if (databaseName != null) {
                physicalModel.setTargetDatabase( databaseName);
            }
            iisModelInfo.physicalModel = physicalModel;
        }
        LogicalModel logicalModel = null;
        if (mirStoreModel.getDesignLevel() != 2){
            logicalModel = util.getLogicalModelFactory().createLogicalModel();
            util.processNewObject( mirStoreModel, logicalModel, true);
            if (physicalModel != null) logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
            logicalModel.setNamespace( namespace);
            logicalModel.setAuthor( mirStoreModel.getAuthor());
            logicalModel.setPhysicalName( mirStoreModel.getPhysicalName());
            if (mirStoreModel.getMetadataOrigin() != null) {
                logicalModel.setDesignTool( mirStoreModel.getMetadataOrigin().getToolName());
            }
            iisModelInfo.logicalModel = logicalModel;
       }
        // ER/Studio model names get a diagram prefix in the form "Diagram - Model". In a
        // multi-model export the prefix is the name of the enclosing directory structure model. In
        // a single-model export it is the "Diagram Name" property. A missing or empty name leaves
        // the names unchanged.
        if (util.isERStudioModel(mirStoreModel)) { // adjust the model name
            String diagramName = null;
            if (!singleModel) {
                MIRContent content = mirStoreModel.getContent();
                MIRModel parentModel = (content == null) ? null : content.getRootModel();
                if (parentModel instanceof MIRDirectoryStructureModel) {
                    diagramName = parentModel.getName();
                }
            } else {
                MIRPropertyValue propValue = mirStoreModel.getPropertyValue("Diagram Name");
                diagramName = (propValue == null) ? null : propValue.getValue();
            }
            if (diagramName != null && !diagramName.isEmpty()) {
                if (logicalModel != null) {
                    String modelName = logicalModel.getName();
                    logicalModel.setName(String.format("%s - %s", diagramName, modelName));
                }
                if (physicalModel != null) {
                    String modelName = physicalModel.getName();
                    physicalModel.setName(String.format("%s - %s", diagramName, modelName));
                }
            }

        }
        // Process the Design Packages which are not user defined first.
        for (Iterator iter = mirStoreModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRDesignPackage mirDesignPkg = (MIRDesignPackage)iter.next();
            if (!mirDesignPkg.getUserDefined())
                processLogicalDesignPackage(mirDesignPkg, logicalModel, physicalModel, "");
        }

        // process the user defined packages last.
        for (Iterator iter = mirStoreModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRDesignPackage mirDesignPkg = (MIRDesignPackage)iter.next();
            if (mirDesignPkg.getUserDefined())
                processLogicalDesignPackage(mirDesignPkg, logicalModel, physicalModel, "");
        }
        
        if (logicalModel != null) storeModelForPackage( namespace, logicalModel);
        // Constraints collected from the whole model are attached here. The contains check keeps a
        // constraint from being added twice.
        if (physicalModel != null) {
            storeModelForPackage( namespace, physicalModel);
            //add all the physical contraints to the base model
            for (DataValues obj : allPhysicalConstraints) {
                EList<DataValues> list = physicalModel.getContains_DataValues();
                if (!list.contains(obj)) {
                    list.add(obj);
                }
            }
        }
    }
	
}
