/*
 * Turns a transformation task model that carries business-rule XML into a Talend joblet and a
 * shared routine. processExcelBusinessRule drives the flow. It checks for exactly one input and
 * one output connection set, has TalendCustomFunctionXmlParser produce tJavaRow code and routine
 * code, and writes the joblet through exportBusinessRuleAsTRow; only after that succeeds does it
 * write the routine. The joblet is an input joblet node, a tJavaRow node and an output joblet
 * node, wired by two FLOW connections and saved as an .item and a .properties resource under
 * jobletsPath. The static jobLetNames set and excelFunctionsCall list are shared by every
 * instance, so uniqueness checks and recorded calls span all tasks exported in the same class
 * loader.
 */
package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.bridges.Talend.Export.Metadata.AbstractExporter;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendCustomFunctionXmlParser;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.lineage.links.Link;
import MITI.lineage.links.Links;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.commons.emf.CwmResource;
import org.talend.core.model.properties.ByteArray;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.JobletProcessItem;
import org.talend.core.model.properties.PropertiesFactory;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.RoutineItem;
import org.talend.core.model.properties.User;
import org.talend.core.model.properties.helper.ByteArrayResource;
import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;
import org.talend.designer.core.model.utils.emf.talendfile.SubjobType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;
import org.talend.designer.joblet.model.JobletFactory;
import org.talend.designer.joblet.model.JobletNode;
import org.talend.designer.joblet.model.JobletProcess;

public class BusinessRulesExporter extends AbstractExporter {

    /**
     * Source task, read for the business-rule property, its connection sets, its name and its
     * description.
     */
    private MIRDiModel transformationTaskModel;
    /**
     * Maps features to object identifiers and identifiers back to MIR objects when a feature type
     * is looked up through lineage links.
     */
    private MIRMixCache xmiManager;
    /**
     * Directory prefix for the joblet .item and .properties files, joined to the file name with a
     * backslash.
     */
    private String jobletsPath;
    /**
     * Directory prefix for the routine files, also joined with a backslash.
     */
    private String codePath;
    /**
     * Static, so it gathers "rowName.featureName" entries from every instance; the shown code only
     * ever appends to it.
     */
    static ArrayList<String> excelFunctionsCall = new ArrayList<String>();
    /**
     * Static registry of joblet names already used; a false return from Set.add is how a duplicate
     * is detected.
     */
    static HashSet<String> jobLetNames = new HashSet<String>();
    /**
     * Set to true by exportBusinessRuleAsTRow only after both resources are saved; it is the only
     * success signal that method gives back.
     */
    private boolean jobletWritten;





    /**
     * Constructor of BusinessRuleExporter.
     *
     * @param jobletsPath
     * @param codePath
     * @param transformationTaskModel
     * @param logger
     * @param talendStringValidator
     * @param user
     * @param cwmResourceFactoryWrapper
     * @param xmiManager
     */
    public BusinessRulesExporter (final String jobletsPath, final String codePath, final MIRDiModel transformationTaskModel, final MIRLogger logger, final TalendStringValidator talendStringValidator, final User user, final CwmResourceFactoryWrapper cwmResourceFactoryWrapper, final MIRMixCache xmiManager) {
        super(logger, talendStringValidator, user, cwmResourceFactoryWrapper);
        this.transformationTaskModel = transformationTaskModel;
        this.xmiManager = xmiManager;
        this.jobletsPath = jobletsPath;
        this.codePath = codePath;
    }

    /**
     * Returns true once a rule is exported, even if writing the routine failed. Returns false when
     * the model has no business-rule property, does not have exactly one input and one output
     * connection set, or the joblet could not be written.
     */
    public boolean processExcelBusinessRule() {
        // The property value holds the rule XML; if the property is absent, the task is not
        // treated as a business rule.
        MIRPropertyValue businessRuleName = transformationTaskModel.getPropertyValue("__BUSINESS_RULE_DEFINITION__");
        if (businessRuleName != null) {

            int inputConnectionSets = transformationTaskModel.getInputConnectionDataSetCount();
            int outputConnectionSets = transformationTaskModel.getOutputConnectionDataSetCount();
            // For example, two input sets and one output set return false before any parsing or
            // writing.
            if(inputConnectionSets != 1 || outputConnectionSets != 1)
                return false; //only a single input and output connection is handled

            String xmlContent = businessRuleName.getValue();
            // Both counts are 1 at this point, so each lookup returns that single connection set
            // rather than null.
            MIRConnectionDataSet inputConnection = getFirstConnectionDataSet(transformationTaskModel, true);
            MIRConnectionDataSet outputConnection = getFirstConnectionDataSet(transformationTaskModel, false);
            TalendCustomFunctionXmlParser xmlParser = new TalendCustomFunctionXmlParser(inputConnection, outputConnection, transformationTaskModel.getName());
            // Both generate calls below run on this same parser after parseXml, in the order used
            // here.
            xmlParser.parseXml(xmlContent);
            String tJavaRowCode = xmlParser.generateTalendTJavaRowCode();
            // Cleared first so that a true value left by an earlier call on this instance cannot
            // make a failed export look successful.
            jobletWritten = false;
            this.exportBusinessRuleAsTRow(transformationTaskModel, inputConnection, outputConnection, tJavaRowCode);
            // Without a joblet, the routine is not written and the rule is reported as not
            // exported.
            if (!jobletWritten)
                return false;
            try {
                String routineCode = xmlParser.generateTalendRoutinesCode();
                this.exportBusinessRuleAsTalendRoutine(transformationTaskModel, routineCode);

            }catch (IOException e){
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }


    /**
     * Returns the first input connection set (isInput true) or the first output one, or null when
     * the iterator is empty.
     */
    MIRConnectionDataSet getFirstConnectionDataSet(MIRDiModel diModel, boolean isInput){
        MIRConnectionDataSet oneConnection = null;
        Iterator connectionIterator = isInput ? diModel.getInputConnectionDataSetIterator() : diModel.getOutputConnectionDataSetIterator();
        if (connectionIterator.hasNext())
            oneConnection = (MIRConnectionDataSet)connectionIterator.next();
        return oneConnection;
    }
    /**
     * Create Talend Joblet to hold T-Row Excel Functions
     *
     * @param transformationTask
     */
    private void exportBusinessRuleAsTRow(MIRDiModel transformationTask, MIRConnectionDataSet inputConnection, MIRConnectionDataSet outputConnection, String tRowJavaCode) {
        String rowName = transformationTask.getName();
        // Uniqueness is checked on this derived joblet name, not on rowName itself.
        String jobLetName = buildVersionNumber(rowName);
        //append '_D' to rowName until the joblet name is unique
        if(!jobLetNames.add(jobLetName)) //duplicated
        {
            String oldName = rowName;
            // For a task "Calc" whose joblet name is already taken, this tries "Calc_D", then
            // "Calc_D_D", and so on. rowName keeps the suffix, so node, subjob and function-call
            // names use it as well.
            do{
                rowName = rowName + "_D";
                jobLetName = buildVersionNumber(rowName);
            }while(!jobLetNames.add(jobLetName));
            MBE_TALEND.DBG.log("Found duplicated joblet name '" + oldName + "'. This name changed to '" + rowName + "'");
        }
        JobletProcess jobletProcess = JobletFactory.eINSTANCE.createJobletProcess();

        // Set properties by parsing original Transformation Task
        jobletProcess.setName(rowName);
        // NAME, STATUS, AUTHOR, VERSION and DESCRIPTION are written only when the process has a
        // parameters container.
        if (jobletProcess.getParameters() != null) {

            EList<ElementParameterType> parameters = jobletProcess.getParameters().getElementParameter();

            addElementParameterType(parameters, "TEXT", "NAME", rowName);
            addElementParameterType(parameters, "TEXT", "STATUS", "TEST");
            addElementParameterType(parameters, "TEXT", "AUTHOR", "author@company.example");
            addElementParameterType(parameters, "TEXT", "VERSION", "0.1");
            addElementParameterType(parameters, "TEXT", "DESCRIPTION", transformationTask.getDescription());
        }

        EList<NodeType> nodeTypeList = jobletProcess.getNode();
        EList<ConnectionType> connectionTypeList = jobletProcess.getConnection();
        EList<JobletNode> jobletNodeList = jobletProcess.getJobletNodes();

        MIRDataTypeConverter talendDataTypeConverter;
        try {
            // If the converter lookup fails, the method returns before anything is saved, so
            // jobletWritten stays false while the name remains reserved in jobLetNames.
            talendDataTypeConverter = BridgeUtils.getTypeConverter("TALEND", 4, 2, 0, "TALEND");
        } catch (MIRException e1) {
            return;
        }

        // The generated Java body, passed on as the tJavaRow CODE parameter.
        String dataTypeInfo = tRowJavaCode;


        // The same name is used by the tJavaRow node, its metadata and both connection ends, for
        // example "tJavaRow_Calc".
        String uniqueName = "tJavaRow_" + rowName;

        // Create NodeType tJavaRow
        NodeType nodeTypeJavaRow = this.createTJavaRow(uniqueName, dataTypeInfo, outputConnection, talendDataTypeConverter);

        // Add to jobletProcess
        nodeTypeList.add(nodeTypeJavaRow);

        String inputNodeName = "INPUT_" + inputConnection.getName();
        // Input joblet node: it is the start node, its schema comes from the input connection, and
        // it sits at (128,128), left of the tJavaRow at x=384.
        this.createJobletNode(jobletNodeList, inputNodeName, "INPUT", inputConnection, talendDataTypeConverter, true, 128, 128);

        String outputNodeName = "OUTPUT_" + outputConnection.getName();
        // The output node sits at x=640 and is not a start node; it shares y=128 so the three
        // nodes line up.
        this.createJobletNode(jobletNodeList, outputNodeName, "OUTPUT", outputConnection, talendDataTypeConverter, false, 640, 128);

        // Label and metaname both come from buildLabel of the same connection. The ends are the
        // node names, and createConnection turns any '/' in them into '_'.
        ConnectionType connTypeInputToTRow = createConnection(inputNodeName, buildLabel(inputConnection), buildLabel(inputConnection), uniqueName);
        connectionTypeList.add(connTypeInputToTRow);
        // Replaces the line style 8 that createConnection sets, so it has to run after creation.
        connTypeInputToTRow.setLineStyle(0);

        ConnectionType connTypeTRowToOutput = createConnection(uniqueName, buildLabel(outputConnection), buildLabel(outputConnection), outputNodeName);
        connectionTypeList.add(connTypeTRowToOutput);
        connTypeTRowToOutput.setLineStyle(0);

        // new SubJob
        SubjobType subJobType = TalendFileFactory.eINSTANCE.createSubjobType();
        // The subjob is tagged with rowName, including any '_D' suffix.
        addElementParameterType(subJobType.getElementParameter(), "TEXT", "UNIQUE_NAME", rowName);
        jobletProcess.getSubjob().add(subJobType);

        // Export Joblet to Talend Model
        // Create references from properties and item in code Repository
        XMIResourceImpl itemResource = createCWMResource(jobletsPath + "\\" + jobLetName + ".item");
        itemResource.getContents().add(jobletProcess);

        XMIResourceImpl propertiesResource = createCWMResource(jobletsPath + "\\" + jobLetName + ".properties");

        // An empty description is passed, so the Property description is blank even though the
        // DESCRIPTION parameter carries the task description.
        this.createJobletProcessProperties(propertiesResource, jobletProcess, this.user, rowName, "");

        // Save properties and item to Talend
        try {
            // Both resources are saved even if one of them fails. Failures are printed, and the
            // function calls below are then not recorded.
            itemResource.save(null);
            // Reached only if the item save did not throw.
            propertiesResource.save(null);
            // Set only when both saves return normally; on an IOException the function calls below
            // are not recorded.
            jobletWritten = true;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Records one call per output feature, for example "Calc.total" for a feature named total.
        Iterator iter = outputConnection.getFeatureIterator();
        while(iter.hasNext()){
            MIRFeature feature = (MIRFeature) iter.next();
            String functionCall = rowName + "." + feature.getName();
            excelFunctionsCall.add(functionCall);
        }
    }

    private void exportBusinessRuleAsTalendRoutine(MIRDiModel transformationTask, String routineCode) throws IOException{
        // The name is fixed, so every exported rule writes to the same ExcelBusinessRules .item
        // and .properties paths under codePath.
        String routineName = "ExcelBusinessRules";
        String fileName = routineName;

        // fileFactory comes from the superclass; the cast requires it to create CwmResource
        // instances.
        CwmResource codeResource = (CwmResource) fileFactory.createResource(URI.createFileURI(codePath + "\\" + fileName + ".properties"));
        EList coreElements = codeResource.getContents();
        Property property = PropertiesFactory.eINSTANCE.createProperty();
        property.setLabel(routineName);
        property.setVersion("0.1");
        property.setAuthor(this.user);
        property.setId(EcoreUtil.generateUUID());

        URI codeEmfUri = URI.createFileURI(codePath + "\\" + fileName + ".item");
        // The code bytes, taken in the platform default charset by getBytes, go into a separate
        // ByteArrayResource at the .item URI. That resource is saved before the .properties
        // resource, whose item refers to the ByteArray.
        ByteArrayResource byteArrayResource = new ByteArrayResource(codeEmfUri);
        ByteArray byteArray = PropertiesFactory.eINSTANCE.createByteArray();
        byteArray.setInnerContent(routineCode.getBytes());
        byteArrayResource.getContents().add(byteArray);
        byteArrayResource.save(null);

        RoutineItem routineItem = PropertiesFactory.eINSTANCE.createRoutineItem();
        routineItem.setProperty(property);
        routineItem.setContent(byteArray);

        ItemState state = PropertiesFactory.eINSTANCE.createItemState();
        state.setPath("");
        routineItem.setState(state);
        // Property, state and routine item all go into the .properties resource; the ByteArray
        // stays in the .item resource.
        coreElements.add(property);
        coreElements.add(state);
        coreElements.add(routineItem);

        codeResource.save(null);
    }

    /**
     * @param parameters
     * @param field
     * @param name
     * @param value
     *
     * @return
     */
    private ElementParameterType addElementParameterType(EList<ElementParameterType> parameters, String field, String name, String value) {

        // Appends one new field/name/value parameter to the given list and returns it; most
        // callers ignore the return value.
        ElementParameterType nodeParameterType = TalendFileFactory.eINSTANCE.createElementParameterType();

        nodeParameterType.setField(field);
        nodeParameterType.setName(name);
        nodeParameterType.setValue(value);
        parameters.add(nodeParameterType);

        return nodeParameterType;
    }

    @Override
    protected boolean isExported(MIRObject miObject) {
        // Always reports an object as not exported.
        return false;
    }

    /**
     * @param JobLetsProperties
     * @param jobletProcess
     * @param author
     * @param label
     * @param description
     */
    private void createJobletProcessProperties(XMIResourceImpl JobLetsProperties, JobletProcess jobletProcess, User author, String label, String description) {
        // Property and item are linked in both directions, through setItem and setProperty, and
        // state, property and item are all added to the resource contents.
        EList<EObject> coreElements = JobLetsProperties.getContents();
        JobletProcessItem jobletProcessItem = PropertiesFactory.eINSTANCE.createJobletProcessItem();
        jobletProcessItem.setJobletProcess(jobletProcess);
        Property property = PropertiesFactory.eINSTANCE.createProperty();
        property.setAuthor(author);
        ItemState state = PropertiesFactory.eINSTANCE.createItemState();
        state.setPath("");
        coreElements.add(state);
        jobletProcessItem.setState(state);
        property.setId(EcoreUtil.generateUUID());
        property.setLabel(label);
        property.setDescription(description);
        property.setStatusCode("DEV");
        property.setItem(jobletProcessItem);
        property.setVersion("0.1");
        coreElements.add(property);
        jobletProcessItem.setProperty(property);
        coreElements.add(jobletProcessItem);
    }

    /**
     * Create nodeType (code) tJavaRow.
     *
     * @param nodeName
     * @param dataTypeInfo the Java code of the row
     * @param internalConnection
     * @param converter  Talend data type converter.
     *
     * @return nodeType
     */
    private NodeType createTJavaRow(String nodeName, String dataTypeInfo, MIRConnectionDataSet internalConnection, MIRDataTypeConverter converter) {

        // Builds the tJavaRow node at (384,128), between the input node at x=128 and the output
        // node at x=640.
        NodeType nodeType = TalendFileFactory.eINSTANCE.createNodeType();

        String name = "tJavaRow";

        nodeType.setComponentName(name);
        nodeType.setComponentVersion("0.101");
        nodeType.setPosX(384);
        nodeType.setPosY(128);

        // Schema columns come from internalConnection's features. Null links are passed, so a
        // feature without a type is not looked up through lineage.
        MetadataType metaData = createMetadataNode(nodeType, internalConnection, nodeName, nodeName, converter, null);
        metaData.setName(nodeName);
        metaData.setLabel(nodeName);

        EList<ElementParameterType> nodeParameters = nodeType.getElementParameter();

        addElementParameterType(nodeParameters, "TEXT", "UNIQUE_NAME", nodeName);
        addElementParameterType(nodeParameters, "MEMO_JAVA", "CODE", dataTypeInfo);
        addElementParameterType(nodeParameters, "MEMO_IMPORT", "IMPORT", "//import java.util.List;");
        addElementParameterType(nodeParameters, "TEXT", "CONNECTION_FORMAT", "row");
        addElementParameterType(nodeParameters, "CHECK", "INFORMATION", "false");
        addElementParameterType(nodeParameters, "MEMO", "COMMENT", "");
        addElementParameterType(nodeParameters, "CHECK", "VALIDATION_RULES", "false");



        return nodeType;
    }

    /**
     * @param nodeType
     * @param classifier
     * @param name
     * @param label
     * @param converter
     * @param miStoreModel
     *
     * @return
     */
    private MetadataType createMetadataNode(NodeType nodeType, MIRClassifier classifier, String name, String label, MIRDataTypeConverter converter, Links miStoreModel) {

        // The metadata comment is the classifier's description; columns are added once the
        // metadata is attached to the node.
        MetadataType metadata = createMetadata(nodeType, name, label, classifier.getDescription());

        addMetadataColumns(metadata, classifier, converter, miStoreModel);

        return metadata;
    }

    /**
     * Add metadata information to a node from a datatype
     *
     * @param nodeType
     * @param name
     * @param label
     * @param comment
     *
     * @return
     */
    private MetadataType createMetadata(NodeType nodeType, String name, String label, String comment) {
        MetadataType metadata = TalendFileFactory.eINSTANCE.createMetadataType();
        if (metadata != null) {
            metadata.setName(name);
            metadata.setLabel(label);
            metadata.setComment(comment);
            // FLOW matches the connector name that createConnection sets on every connection.
            metadata.setConnector("FLOW");
            nodeType.getMetadata().add(metadata);
        }

        return metadata;
    }

    /**
     * Add metadata's columns for node.
     *
     * @param metadata
     * @param classifier the classifier whose features converted to NodeType's metadata
     */
    private void addMetadataColumns(MetadataType metadata, MIRClassifier classifier, MIRDataTypeConverter converter, Links miStoreModel) {

        EList<ColumnType> columns = metadata.getColumn();

        // Unchecked double cast of the list from getFeatureByPosition; an element that is not a
        // MIRFeature would fail at the loop's implicit cast.
        List<MIRFeature> talendFeatures = (List<MIRFeature>) (List) classifier.getFeatureByPosition();

        for (MIRFeature feature : talendFeatures) {

            // features of element type 84 get no column
            if (feature.getElementType() != 84)
                createMetadataColumn(columns, feature, "", converter, miStoreModel);

        }
    }

    /**
     * Create metadataColumn column to create NodeType.
     *
     * @param label
     * @param commentValue
     * @param nullableValue
     * @param lengthValue
     * @param typeValue
     * @param talendDataType
     *
     * @return
     */
    private ColumnType createMetadataColumn(String label, String commentValue, boolean nullableValue, int lengthValue, String typeValue, String talendDataType) {

        // Key is always false. The caller passes the converter's store datatype as typeValue and
        // its tool data as talendDataType, which becomes the source type.
        ColumnType nodeColumn = TalendFileFactory.eINSTANCE.createColumnType();

        nodeColumn.setName(label);
        nodeColumn.setComment(commentValue);
        nodeColumn.setNullable(nullableValue);
        nodeColumn.setLength(lengthValue);
        nodeColumn.setType(typeValue);
        nodeColumn.setKey(false);
        nodeColumn.setSourceType(talendDataType);

        return nodeColumn;
    }

    /**
     * Create columns metadata for each node.
     *
     * @param columns List of columns of TableType
     * @param feature MIRFeature with the information for generating this metadataColumn
     * @param tableUid comment of the column; the feature description is used when empty
     * @param converter MIRDataTypeConverter for getting Talend Data types
     * @param modelSet
     */
    private ColumnType createMetadataColumn(EList<ColumnType> columns, MIRFeature feature, String tableUid, MIRDataTypeConverter converter, Links modelSet) {

        ColumnType column = null;

        MIRType miCdmDatatype = feature.getType();
        // Try to load type from link
        if (miCdmDatatype == null && modelSet != null) {

            miCdmDatatype = loadFeatureType(feature, modelSet);
        }
        if (miCdmDatatype != null) {
            ExportDataTypeInfo talendDataTypeInfo = null;
            Object option = null;
            String metaModel = "";
            String dataType = "";
            try {
                // On a converter failure, the logged dataType is whatever was assigned before the
                // exception (still empty if getExportType threw), and the column falls back to
                // id_String with CHAR.
                talendDataTypeInfo = converter.getExportType(miCdmDatatype);
                dataType = talendDataTypeInfo.getStoreDatatype();
                metaModel = talendDataTypeInfo.getToolData();
            } catch (MIRException ex) {
                MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), dataType);
                // fall back to the Talend string type
                dataType = "id_String";
                metaModel = "CHAR";
            }

            // To validate if the column is nullable or not
            boolean isNullable = true;
            // Structural features use their optional flag for nullability; any other feature
            // defaults to nullable.
            if (feature instanceof MIRStructuralFeature) {
                MIRStructuralFeature sfeature = (MIRStructuralFeature) feature;
                isNullable = sfeature.getOptional();
            }

            // Length comes from the MIR type; the comment is tableUid unless that is null or
            // empty, in which case the feature description is used.
            column = createMetadataColumn(feature.getName(), BridgeUtils.isNullOrEmpty(tableUid) ? feature.getDescription() : tableUid, isNullable, miCdmDatatype.getLength(), dataType, metaModel);

            columns.add(column);
        } else {
            MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), "null");
        }
        return column;
    }

    /**
     * Load datatype from links.
     *
     * @param feature
     * @param links
     * @return
     */
    private MIRType loadFeatureType(MIRFeature feature, Links links) {
        MIRType type = null;
        List<Link> lineageLinkList = new ArrayList();
        // Links leaving the feature's identifier are gathered into lineageLinkList.
        links.getLinksFromSourceObject(this.xmiManager.getObjectIdentifier(feature), new byte[] {5, 6}, lineageLinkList);


        // The first destination that is a feature with a non-null type wins; destinations that are
        // not features, or have no type, are skipped.
        for (Link link : lineageLinkList) {
            ObjectIdentifier secondObjId = link.getDestinationId();
            MIRObject secondObj = this.xmiManager.getMirObject(secondObjId);

            if (secondObj instanceof MIRFeature) {
                type = ((MIRFeature) secondObj).getType();
                if (type != null) {
                    break;
                }
            }
        }
        if (type == null) {
            // When no typed destination is found, this throws, unlike the null-type branch in
            // createMetadataColumn, which only logs.
            throw new IllegalStateException("Can't load feature type from StoreModel!");
        }
        return type;
    }


    /**
     * Create a talend JobletNode
     *
     * @param nodeList
     * @param nodeName
     * @param inputTypeTask
     * @param connection
     * @param converter
     * @param isStart
     * @param posX
     * @param posY
     *
     * @return
     */
    private JobletNode createJobletNode(EList<JobletNode> nodeList, String nodeName, String inputTypeTask, MIRConnectionDataSet connection, MIRDataTypeConverter converter, boolean isStart, int posX, int posY) {

        JobletNode jobletNode = JobletFactory.eINSTANCE.createJobletNode();
        // inputTypeTask becomes the component name, "INPUT" or "OUTPUT" as passed by
        // exportBusinessRuleAsTRow.
        jobletNode.setComponentName(inputTypeTask);
        jobletNode.setComponentVersion("0.1");

        // Only the start node gets setInput(true); STARTABLE and START carry isStart as the
        // strings "true" or "false".
        if (isStart) {
            jobletNode.setInput(true);
        }

        jobletNode.setPosX(posX);
        jobletNode.setPosY(posY);

        EList<ElementParameterType> nodeParameterList = jobletNode.getElementParameter();
        addElementParameterType(nodeParameterList, "TEXT", "UNIQUE_NAME", nodeName);
        addElementParameterType(nodeParameterList, "CHECK", "STARTABLE", String.valueOf(isStart));
        addElementParameterType(nodeParameterList, "CHECK", "START", String.valueOf(isStart));
        addElementParameterType(nodeParameterList, "TEXT", "LABEL", "__UNIQUE_NAME__");
        addElementParameterType(nodeParameterList, "TEXT", "CONNECTION_FORMAT", "row");
        addElementParameterType(nodeParameterList, "CHECK", "INFORMATION", "false");
        // A JobletNode is passed where a NodeType is expected, so the schema is attached to the
        // joblet node's own metadata list.
        MetadataType metaData = createMetadataNode(jobletNode, connection, nodeName, nodeName, converter, null);

        metaData.setName(nodeName);
        metaData.setLabel(nodeName);

        // The node is added to the list last, after its parameters and metadata are complete.
        nodeList.add(jobletNode);

        return jobletNode;
    }

    /**
     * Create ConnectionType
     *
     * @param source
     * @param label
     * @param meta
     * @param target
     *
     * @return
     */
    private ConnectionType createConnection(String source, String label, String meta, String target) {

        ConnectionType connectionType = TalendFileFactory.eINSTANCE.createConnectionType();

        String connector = "FLOW";
        connectionType.setConnectorName(connector);
        // Every connection starts as FLOW with line style 8; exportBusinessRuleAsTRow then sets
        // style 0 on both of its connections.
        connectionType.setLineStyle(8);

        // '/' in source and target becomes '_', so "INPUT_a/b" becomes "INPUT_a_b"; label and
        // metaname are kept as given.
        connectionType.setSource(source.replace("/","_"));
        connectionType.setLabel(label);
        connectionType.setMetaname(meta);
        connectionType.setTarget(target.replace("/","_"));

        // The connection's UNIQUE_NAME parameter is its label.
        addElementParameterType(connectionType.getElementParameter(), "TEXT", "UNIQUE_NAME", label);

        return connectionType;
    }
}
