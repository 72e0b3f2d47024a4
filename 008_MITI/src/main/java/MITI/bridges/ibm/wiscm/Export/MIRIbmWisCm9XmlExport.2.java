package MITI.bridges.ibm.wiscm.Export;
import ASCLModel.ASCLBI.OLAPModelGroup;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.ValidationConstraint;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataValues;
import ASCLModel.MainObject;
import ASCLModel.PhysicalModel;

import MITI.MIRException;
import MITI.bridges.ibm.wiscm.Export.links.AliasClassifierLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.AssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.BusinessRuleLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.CubeDimensionAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.CubeLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DataSetLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DesignPackageLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DiagramLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DimensionAttributeLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DimensionLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DrillPathLevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.FilterLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ForeignKeyLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.GeneralizationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.HierarchyLevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.JoinLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.LevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.MeasureLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ReportDataSetLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ReportFieldLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.SQLViewLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.SynonymLinksProcessor;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoreType;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {
    private ExportUtil util = null;
    private boolean doExportJoins = false;
    private boolean doExportLevels = false;
    private HashSet<MIRModelObject> postProcessObjects;
    private HashSet<MIRModelObject> postProcessLogicalObjects;
    private HashMap<String, ReportDef> reportDefsMap = new HashMap<String, ReportDef>();
    private HashMap<MIRType, DataValues> typeConstraints = new HashMap<MIRType, DataValues>();
    private HashMap<MIRType, ValidationConstraint> logicalTypeConstraints = new HashMap<MIRType, ValidationConstraint>();
    private HashSet<ValidationConstraint> allLogicalConstraints = new HashSet<ValidationConstraint>();
    private HashSet<DataValues> allPhysicalConstraints = new HashSet<DataValues>();

    @ExportMap(@ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = MainObject.class,
        attrs = @AttrMap(mirName = "vendorName,toolName,toolVersion,bridgeName", toolName = "name",
            description = "vendor attributes are used if they are not empty, otherwise bridge attributes are used")))
    private void processModels(Set<MIRStoreContent> models) throws MIRException {
        // Sorted map, so traceability runs in the key order of the models. A null value marks a
        // model as a traceability source until its physical model is known.
        Map<MIRStoreModel, PhysicalModel> srcModels = new TreeMap<MIRStoreModel, PhysicalModel>();
        for (MIRStoreContent storeContent : models) {
            MIRStoreModel model = (MIRStoreModel) storeContent.getModel();
            MBC_IBMCM.MSG_START_PROCESSING_MODEL.log(model.getName());
            // These collections are per model. Clearing them keeps one model's constraints from
            // being attached to the next model's logical model.
            typeConstraints.clear();
            logicalTypeConstraints.clear();
            allLogicalConstraints.clear();
            allPhysicalConstraints.clear();
            MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
            if (metadataOrigin != null) {
                // If any of vendor, tool or version is non-empty, all three are joined. String
                // concatenation renders a null part as "null".
                if ((metadataOrigin.getVendorName() != null && metadataOrigin.getVendorName().length() > 0) || (metadataOrigin.getToolName() != null && metadataOrigin.getToolName().length() > 0)
                    || (metadataOrigin.getToolVersion() != null && metadataOrigin.getToolVersion().length() > 0)) {
                    util.setMetadataOriginText(metadataOrigin.getVendorName() + " " + metadataOrigin.getToolName() + " " + metadataOrigin.getToolVersion() + " Bridge");
                } else {
                    util.setMetadataOriginText(metadataOrigin.getBridgeName() + " Bridge");
                }
            } else {
                util.setMetadataOriginText(null);
            }
            // This changes the input model's design level. A level of 0 becomes 1, so the
            // design-level test below sees the new value.
            if (util.isERStudioModel(model)) {
                if (model.getDesignLevel() == 0) {
                    model.setDesignLevel((byte) 1);
                } else if (model.getDesignLevel() == 2) {
                    // Registered before the taxonomy dispatch so the physical model it produces
                    // can be stored afterwards.
                    srcModels.put(model, null);
                }
            }
            processBusinessRules(model);
            IisModelInfo info = new IisModelInfo();
            //Model Taxonomy
            if (model.getStoreType() == 0) {
                // A tool-name match sends the model to host-system export ahead of every other
                // rule for this store type.
                if ("DB2 Warehouse Manager".equals(model.getMetadataOrigin().getToolName())) {
                    processHostSystem(model);
                } else if (model.getDesignPackageCount() != 0 && model.getDesignLevel() != 2) {
                    processLogicalModel(model, info);
                } else if (storeContent.getConnectionOfDirectoryStructureModel() == null && !model.getMetadataOrigin().getBridgeName().toLowerCase().startsWith("jdbc")) {
                    processLogicalModel(model, info);
                } else {
                    processHostSystem(model);
                }
            } else if (model.getStoreType() == 2) {
                processHostSystem(model);
            } else if (model.getStoreType() == 3) {
                processLogicalModel(model, info);
            } else if (model.getStoreType() == 1) {
                processOlapModel(model);
                // QlikView models are exported as OLAP models, and their design packages are also
                // exported as report packages.
                if (model.getMetadataOrigin().getBridgeName().equals("QlikViewImport")) {
                    for (MIRDesignPackage mirdp : (SortedSet<MIRDesignPackage>) (SortedSet) model.getDesignPackages()) {
                        this.processReportDesignPackage(mirdp);
                    }
                }
            } else if (model.getStoreType() == 4) {
                // Norbevia models with a connection supplier are exported as OLAP models
                if (((MIRStoreContent) model.getContent()).getSupplierOfConnectionCount() > 0 && model.getMetadataOrigin().getBridgeName().contains("Norbevia")) {
                    processOlapModel(model);
                } else {
                    processReportModel(model);
                }
            } else {
                // Any other store type aborts the whole export, including models not yet
                // processed.
                throw new IllegalArgumentException(MIRStoreType.toString(model.getStoreType()));
            }
            // Only models registered above get a value. If no physical model was produced, the
            // entry stays null.
            if (srcModels.containsKey(model) && info.physicalModel != null) {
                srcModels.put(model, info.physicalModel);
            }
            // Runs after the taxonomy dispatch because it reads what that step left in info.
            processDataTypes(model, info);

            if (info.logicalModel != null) {
                // Constraint names must be unique within the logical model. Repeats get a numeric
                // suffix: three constraints named "C" become "C", "C_1" and "C_2". HashSet order
                // decides which one keeps the plain name.
                HashSet<String> allConstraintNames = new HashSet<String>();
                for (ValidationConstraint constraint : allLogicalConstraints) {
                    String constraintName = constraint.getName();
                    int i = 0;
                    while (allConstraintNames.contains(constraint.getName())) {
                        constraint.setName(constraintName + "_" + (++i));
                    }
                    allConstraintNames.add(constraint.getName());
                    info.logicalModel.getContains_LogicalConstruct().add(constraint);
                    constraint.setOf_LogicalModel(info.logicalModel);
                }
            }
            // Per-model state is dropped so nothing leaks into the next model.
            info.clear();
            info = null;
        }
        //Post-Processing objects
        //Alias Classifiers
        for (MIRObject obj : postProcessObjects) {
            if (obj.isInstanceOf((short) 101)) {
                AliasClassifierLinksProcessor.getInstance().postProcessLinks((MIRAliasClassifier) obj);
            } else if (obj.isInstanceOf((short) 49)) {
                SynonymLinksProcessor.getInstance().postProcessLinks((MIRSynonym) obj);
            }
        }
        //Other objects
        for (MIRObject obj : postProcessObjects) {
            if (obj.isInstanceOf((short) 22)) {
                ForeignKeyLinksProcessor.getInstance().postProcessLinks((MIRForeignKey) obj);
            } else if (obj.isInstanceOf((short) 122)) {
                ReportDataSetLinksProcessor.getInstance().postProcessLinks((MIRReportDataSet) obj);
            } else if (obj.isInstanceOf((short) 123)) {
                ReportFieldLinksProcessor.getInstance().postProcessLinks((MIRReportField) obj, reportDefsMap);
            } else if (obj.isInstanceOf((short) 138)) {
                LevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 86)) {
                CubeDimensionAssociationLinksProcessor.getInstance().postProcessLinks((MIRCubeDimensionAssociation) obj);
            } else if (obj.isInstanceOf((short) 97)) {
                MeasureLinksProcessor.getInstance().postProcessLinks((MIRMeasure) obj);
            } else if (obj.isInstanceOf((short) 87)) {
                DimensionLinksProcessor.getInstance().postProcessLinks((MIRDimension) obj);
            } else if (obj.isInstanceOf((short) 88)) {
                DimensionAttributeLinksProcessor.getInstance().postProcessLinks((MIRDimensionAttribute) obj);
            } else if (obj.isInstanceOf((short) 92)) {
                JoinLinksProcessor.getInstance().postProcessLinks((MIRJoin) obj);
            } else if (obj.isInstanceOf((short) 89)) {
                FilterLinksProcessor.getInstance().postProcessLinks((MIRFilter) obj);
            } else if (obj.isInstanceOf((short) 85)) {
                CubeLinksProcessor.getInstance().postProcessLinks((MIRCube) obj);
            } else if (obj.isInstanceOf((short) 109)) {
                DrillPathLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRDrillPathLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 91)) {
                HierarchyLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRHierarchyLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 106)) {
                // Data sets from OLAP models go to the OLAP link processor. So do data sets from
                // Norbevia models with a connection supplier. QlikView data sets and all others go
                // to the report link processor. This mirrors the store-type dispatch above.
                MIRModel objModel = obj.getRootModel();
                // OLAP data sets (and Norbevia ones with a connection supplier) get OLAP links, all others report links
                if (!objModel.getMetadataOrigin().getBridgeName().equals("QlikViewImport")
                    && ((objModel instanceof MIRStoreModel && ((MIRStoreModel) objModel).getStoreType() == 1)
                        || (((MIRStoreContent) objModel.getContent()).getSupplierOfConnectionCount() > 0
                            && objModel.getMetadataOrigin().getBridgeName().contains("Norbevia")))) {
                    DataSetLinksProcessor.getInstance().postProcessLinks((MIRDataSet) obj);
                } else {
                    ReportDataSetLinksProcessor.getInstance().postProcessLinks((MIRDataSet) obj);
                }
            } else if (obj.isInstanceOf((short) 25)) {
                SQLViewLinksProcessor.getInstance().postProcessLinks((MIRSQLViewEntity) obj);
            } else if (obj.isInstanceOf((short) 100)) {
                // The flag is false in this pass and true in the logical pass, so the same rule
                // type is linked differently depending on which set queued it.
                BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) obj, false);
            }
        }
        //Logical
        for (MIRObject obj : postProcessLogicalObjects) {
            // These objects are skipped. Any object that matches no branch aborts the export.
            if (obj.isInstanceOf((short) 218)) {
                continue;
            } else if (obj.isInstanceOf((short) 10)) {
                DiagramLinksProcessor.getInstance().postProcessLinks((MIRDiagram) obj);
            } else if (obj.isInstanceOf((short) 9)) {
                DesignPackageLinksProcessor.getInstance().postProcessLinks((MIRDesignPackage) obj);
            } else if (obj.isInstanceOf((short) 16)) {
                GeneralizationLinksProcessor.getInstance().postProcessLinks((MIRGeneralization) obj);
            } else if (obj.isInstanceOf((short) 17)) {
                AssociationLinksProcessor.getInstance().postProcessLinks((MIRAssociation) obj);
            } else if (obj.isInstanceOf((short) 100)) {
                BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) obj, true);
            } else {
                throw new IllegalArgumentException("Unexpected object: " + obj);
            }
        }
        // Finish processing: traceability
        if (!srcModels.isEmpty()) {
            for (MIRStoreModel mirModel : srcModels.keySet()) {
                PhysicalModel physicalModel = srcModels.get(mirModel);
                processTraceability(mirModel, physicalModel);
            }
        }
        // Runs after traceability, as the last step.
        createModelPackages();
    }

    /**
     * Links each element map's client element to every supplier element it maps from. If there are
     * no element maps, a warning is logged and nothing is linked.
     */
    private void processTraceability(MIRStoreModel mirModel, PhysicalModel physicalModel) {
        // collect the element maps of the model
        ObjectCollector collector = new ObjectCollector(new short[] {197});
        Set<MIRObject> objectSet = collector.collect(mirModel);
        if (objectSet.isEmpty()) {
            MBC_IBMCM.WRN_NO_MODEL_SOURCE.log(mirModel.getName());
            return;
        }
        for (MIRObject obj : objectSet) {
            MIRElementMap elementMap = (MIRElementMap) obj;
            Iterator<MIRElement> supplierIterator = elementMap.getSupplierElementIterator();
            MIRElement mirClientElement = elementMap.getClientElement();
            while (supplierIterator.hasNext()) {
                MIRElement mirSupplierElement = supplierIterator.next();
                processTraceability(mirSupplierElement, mirClientElement, physicalModel);
            }
        }
    }

    /**
     * Adds implementation links from the logical objects matching the supplier to the client's
     * repository object. Unresolved suppliers or clients are logged at debug level and skipped,
     * never thrown.
     */
    private void processTraceability(MIRElement mirSupplierElement, MIRElement mirClientElement, PhysicalModel physicalModel) {
        Set<MIRObject> objectSet = util.findSameObjects(mirSupplierElement);
        if (objectSet == null || objectSet.isEmpty()) {
            MIRObject parent = mirSupplierElement.getParent();
            String parentName = (parent == null) ? "" : parent.getName();
            String msg = String.format("Can't resolve stitching link(s) for '%s.%s'", parentName, mirSupplierElement.getName());
            BLIB.DBG_DEBUG.log(msg);
            return;
        }
        MainObject clientObject = util.getMdsObject(mirClientElement);
        if (clientObject == null) {
            String msg = String.format("Can't locate MDS object for '%s'", mirClientElement.getName());
            BLIB.DBG_DEBUG.log(msg);
            return;
        }
        // Adding link between model and physical model
        MIRModel srcModel = objectSet.iterator().next().getRootModel();
        LogicalModel logicalModel = (LogicalModel) util.getLogicalMdsObject(srcModel);
        if (logicalModel != null) {
            logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
        } else {
            String msg = String.format("Can't locate IIS logical model for '%s'", srcModel.getName());
            BLIB.DBG_DEBUG.log(msg);
        }
        // Adding link between object and data collection/field
        for (MIRObject obj : objectSet) {
            LogicalObject srcObject = util.getLogicalMdsObject(obj);
            // Only entity-to-data-collection and attribute-to-data-field pairs are linked. Any
            // other pairing is ignored.
            if (srcObject instanceof Entity && clientObject instanceof DataCollection) {
                ((Entity) srcObject).getImplementedBy_DataCollection().add((DataCollection) clientObject);
            } else if (srcObject instanceof Attribute && clientObject instanceof DataField) {
                ((Attribute) srcObject).getImplementedBy_DataField().add((DataField) clientObject);
            }
        }
    }

    /**
     * Depth-first: nested design packages are processed before the elements of the package that
     * contains them.
     */
    private void processReportDesignPackage(MIRNamespace ns) {
        Iterator<MIRModelObject> iter = ns.getNamespaceElementIterator();
        while (iter.hasNext()) {
            MIRModelObject mirLowerLevelNamespace = iter.next();
            if (mirLowerLevelNamespace.isInstanceOf((short) 9)) {
                this.processReportDesignPackage((MIRDesignPackage) mirLowerLevelNamespace);
            }
        }
        // Elements are processed only when the namespace passes this type test. A namespace that
        // fails it is only recursed into.
        if (ns.isInstanceOf((short) 9)) {
            iter = ns.getNamespaceElementIterator();
            while (iter.hasNext()) {
                MIRModelObject mirObject = iter.next();
                OLAPModelGroup olapModelGroup = null;
                if (mirObject.isInstanceOf((short) 92)) {
                    // Join groups are created only when joins are enabled. Otherwise no group is
                    // attached to the OLAP model.
                    if (doExportJoins) {
                        olapModelGroup = createJoin((MIRJoin) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 89)) {
                    olapModelGroup = createFilter((MIRFilter) (Object) mirObject);
                } else if (mirObject.isInstanceOf((short) 119)) {
                    // Reports and aliases return no group, so they are never attached to the OLAP
                    // model here.
                    createReportDef((MIRReport) (Object) mirObject);
                } else if (mirObject.isInstanceOf((short) 101)) {
                    createAlias((MIRAliasClassifier) mirObject);
                } else if (mirObject.isInstanceOf((short) 108)) {
                    if (doExportLevels) {
                        olapModelGroup = createOlapHierarchy((MIRDrillPath) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 106)) {
                    // Data sets that cannot be traced to a report are neither created nor queued
                    // for link post-processing.
                    if (ExportUtil.traceToReport((MIRDataSet) mirObject) != null) {
                        createReportDataSet((MIRDataSet) mirObject);
                        postProcessObjects.add(mirObject);
                    }
                }
                if (olapModelGroup != null) {
                    olapModelGroup.setOf_OLAPModel(getOlapModel(ns));
                }
            }
        }
    }

    /**
     * Same depth-first order as the report variant, so nested packages are processed first.
     */
    private void processOlapDesignPackage(MIRNamespace ns) {
        Iterator<MIRModelObject> iter = ns.getNamespaceElementIterator();
        while (iter.hasNext()) {
            MIRModelObject mirLowerLevelNamespace = iter.next();
            if (mirLowerLevelNamespace.isInstanceOf((short) 9)) {
                this.processOlapDesignPackage((MIRDesignPackage) mirLowerLevelNamespace);
            }
        }
        // build the "/"-separated path of the namespace up to its model
        String nameSpace = "";
        // Names are prepended up to and including the first ancestor that passes the type test, or
        // up to the top of the tree if none does. A package "Sales" in "Root" under a parent "M"
        // gives "M/Root/Sales".
        for (MIRObject parent = ns; parent != null; parent = parent.getParent()) {
            if (nameSpace.length() > 0) {
                nameSpace = "/" + nameSpace;
            }
            nameSpace = parent.getName() + nameSpace;
            if (parent.isInstanceOf((short) 218)) {
                break;
            }
        }
        if (ns.isInstanceOf((short) 9)) {
            Iterator<MIRNamespaceElement> namespaceElementIterator = ((MIRDesignPackage) ns).getAllNamespaceElementIterator();
            while (namespaceElementIterator.hasNext()) {
                MIRNamespaceElement mirObject = namespaceElementIterator.next();
                OLAPModelGroup olapModelGroup = null;
                if (mirObject.isInstanceOf((short) 92)) {
                    if (doExportJoins) {
                        olapModelGroup = createJoin((MIRJoin) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 89)) {
                    olapModelGroup = createFilter((MIRFilter) (Object) mirObject);
                    // Filters, dimensions, cubes and data sets carry the namespace path. Joins and
                    // hierarchies do not.
                    olapModelGroup.setNameSpace(nameSpace);
                } else if (mirObject.isInstanceOf((short) 101)) {
                    createAlias((MIRAliasClassifier) mirObject);
                } else if (mirObject.isInstanceOf((short) 108)) {
                    if (doExportLevels) {
                        olapModelGroup = createOlapHierarchy((MIRDrillPath) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 87)) {
                    // Dimensions, cubes and data sets with a data package are skipped here.
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCollection((MIRDimension) mirObject);
                        olapModelGroup.setNameSpace(nameSpace);
                    }
                } else if (mirObject.isInstanceOf((short) 85)) {
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCube((MIRCube) (Object) mirObject);
                        olapModelGroup.setNameSpace(nameSpace);
                    }
                } else if (mirObject.isInstanceOf((short) 106)) {
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCollection((MIRDataSet) mirObject);
                        olapModelGroup.setNameSpace(nameSpace);
                    }
                }
                if (olapModelGroup != null) {
                    olapModelGroup.setOf_OLAPModel(getOlapModel(ns));
                }
            }
        }
    }
}
