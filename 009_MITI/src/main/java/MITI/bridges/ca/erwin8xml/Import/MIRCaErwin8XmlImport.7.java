package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPhysicalTarget;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest  
{
	// MDD configuration object in use
	private static Erwin8Xml MD	= new Erwin8Xml(Erwin8Xml.MDD_8);

	private MIRDataTypeConverter		physicalDataTypeConverter = null;

	private MIRStoreModel model = null; // Model being imported
	private File file; // file being imported

	/**
	 * Passed to retrieveDataTypeInfo; as a set it holds each unknown type name once.
	 */
	private HashSet<String> unknownTargetDatatypes = new HashSet<>(5);
	/**
	 * Every diagram built by importDiagram is appended here in creation order.
	 */
	private ArrayList<MIRClassDiagram> diagrams = new ArrayList<>();
	private ERWINTheme defaultTheme = null;
	private HashMap<String, ERWINTheme> themes = new HashMap<>(5);

	private byte logicalNotation; // model object notation for logical diagrams
	private byte physicalNotation; // model object notation for physical diagrams

	private class ERWINTheme
	{
		public MIRDOMElement themeNode;

		public ERWINTheme(MIRDOMElement themeNode)
	    {
	    	this.themeNode = themeNode;
	    }
	}

	/**
	 * Builds one class diagram per view node that has a props node; otherwise nothing is created.
	 * The suffixes are appended to id and name, so distinct suffixes keep ids distinct when one
	 * view node yields several diagrams.
	 */
	private void importDiagram(MIRDOMElement viewNode, MIRDesignPackage designPackage, byte designLevel,
			String nameSuffix, String idSuffix) throws MIRException {
		MIRClassDiagram classDiagram;
		String strPropValue;
		String strDefiniationLength; // maxDefinitionLength 
		String classNodeId;

		MIRDOMElement diagramPropsNode = viewNode.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if (diagramPropsNode == null) {
			return;
		}
		classDiagram = (MIRClassDiagram) createObject((short) 11, getId(viewNode) + idSuffix);
		diagrams.add(classDiagram);
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Name);
		classDiagram.setName(strPropValue + nameSuffix);

		classDiagram.setDesignLevel(designLevel);
		// Only design levels 1 and 2 get a notation; any other level leaves it unset.
		if (designLevel == (byte) 1) {
			classDiagram.setNotation(logicalNotation);
		} else if (designLevel == (byte) 2) {
			classDiagram.setNotation(physicalNotation);
		}

		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Display_Ungenerated_Views);
		// Any value other than exactly "true", including empty, hides views whose generate flag is
		// off in the shape loop below.
		boolean bReportGeneratedViews = true;
		if (!strPropValue.equals("true")) {
			bReportGeneratedViews = false;
		}

		strDefiniationLength = getXMLProperty(diagramPropsNode, MD.e_EMX_Max_Definition_Display_Length);
		// An empty or non-numeric value is ignored and leaves the diagram's own maximum definition
		// length.
		try {
			classDiagram.setMaxDefinitionLength(Integer.parseInt(strDefiniationLength));
		}
		catch (NumberFormatException e) {};

		
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Display_Lines_On_Top);
		if (strPropValue.equals("true")) {

			MIRPropertyType displayLinesOnTopPropertyType = MIRUdpLib.fetchPropertyType(model, (short) 11,
					"Display lines on top", (byte) 0, "Diagram", "", "SQL_BOOLEAN",
					true);
			displayLinesOnTopPropertyType.setInitialValue("No");
			MIRUdpLib.setPropertyValue(displayLinesOnTopPropertyType, "Yes", classDiagram);

		}

		// Assign theme for the diagram
		ERWINTheme nodeTheme;
		// Kept so the diagram's properties can be read again after this method.
		getObjectUserData(classDiagram).propsNode = diagramPropsNode;
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Theme_Ref);
		if (!strPropValue.isEmpty()) {
			// The themes map is filled by importThemes, so that must run first. An unknown or not
			// yet loaded id gives null here, and getTheme then falls through to its later
			// fallbacks.
			nodeTheme = themes.get(strPropValue);
			getObjectUserData(classDiagram).theme = nodeTheme;
		}

		// Textual description of diagram
		setTextualDescriptions( diagramPropsNode, classDiagram);

		// Add diagram to parent node
		designPackage.addDiagram(classDiagram);

		// set diagram background color from Erwin xml model
		strPropValue = getXMLProperty(diagramPropsNode,
	            MD.e_EMX_Show_Background);
		// check if diagram has background enabled
		if (strPropValue.equals("true"))
		{
			strPropValue = getXMLProperty(diagramPropsNode,
					MD.e_EMX_ER_Diagram_Fill_Style);
			// Fill styles "2" and "4" take Color1; every other style, including empty, takes
			// Color2.
			if (strPropValue.equals("2") 
					|| strPropValue.equals("4")) 
			{
					
				strPropValue = getXMLProperty(diagramPropsNode,
						MD.e_EMX_ER_Diagram_Fill_Color1);
			}
			else
			{
				strPropValue = getXMLProperty(diagramPropsNode,
						MD.e_EMX_ER_Diagram_Fill_Color2);	 
			}
			if (!strPropValue.isEmpty()) {
				// Set background color for current Diagram, white by default
				classDiagram.setBackgroundColor(getIntValue(
						strPropValue, 16777215));
			}
		
		}
		// A shape is added only when it has props, a non-empty object reference that resolves and
		// passes the isInstanceOf check, passes showOnDiagram, and survives the ungenerated-view
		// filter.
		MIRDOMElement shapeGroupsNode = viewNode.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
		if (shapeGroupsNode != null) {
			List shapeNodesList = shapeGroupsNode.getElements(MD.e_EMX_ER_Model_Shape);
			for (int shapeIndex = 0; shapeIndex < shapeNodesList.size(); shapeIndex++) {
				MIRDOMElement shapeNode = (MIRDOMElement) shapeNodesList.get(shapeIndex);
				MIRDOMElement shapePropsNode = shapeNode.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
				if (shapePropsNode == null)
					continue;
				MIRDOMElement modelObjectRefNode = shapePropsNode.getFirstElement(MD.e_EMX_Model_Object_Ref);
				if (modelObjectRefNode == null)
					continue;
				classNodeId = getPCDATA(modelObjectRefNode);
				MIRObject classObject = null;
				if (!classNodeId.isEmpty()) {
					classObject = findObject(classNodeId);
				}
				if (classObject == null || !classObject.isInstanceOf((short) 12)) {
					continue;
				}
				if (!showOnDiagram(classDiagram, (MIRModelElement) classObject, shapePropsNode, diagramPropsNode)) {
					continue;
				}
				if (!bReportGeneratedViews) {
					MIRSQLViewEntity sqlViewEntity = null;
					// Type 25 is the view itself. For type 27 the destination view entity is
					// checked, so a link to an ungenerated view is hidden too. Other types are
					// never skipped here.
					if (classObject.getElementType() == 25) {
						sqlViewEntity = (MIRSQLViewEntity) classObject;
					} else if (classObject.getElementType() == 27) {
						MIRSQLViewAssociation asQQLViewAssoc = (MIRSQLViewAssociation) classObject;
						sqlViewEntity = asQQLViewAssoc.getDestinationSQLViewEntity();
					}
					if (sqlViewEntity != null) {
						if (!sqlViewEntity.getGenerate()) {
							continue;
						}
					}
				}

				// connectToDiagram checks containment, so two shapes referring to one object add
				// it only once.
				connectToDiagram((MIRModelElement) classObject, classDiagram);
			} // End: for each shape node
		} // End: if (shapeGroupsNode != null)
	}

	private void connectToDiagram(MIRModelElement modelElement, MIRClassDiagram classDiagram) {
		if (!classDiagram.containsModelElement(modelElement)) {
			classDiagram.addModelElement(modelElement);
		}
		connectToPackage(modelElement, classDiagram.getDesignPackage());
	}

	private void connectToPackage(MIRModelElement modelElement, MIRDesignPackage model) {
		// The parameter model hides the field of the same name; here it is the diagram's design
		// package. Nothing is imported when that package's parent has element type 2. Otherwise
		// the element is added only once.
		if (model.getParent().getElementType() != 2) {
			if (!model.containsImportedNamespaceElement(modelElement)) {
				model.addImportedNamespaceElement(modelElement);
			}
		}
	}

	private void createSQLServerDatabases(MIRDOMElement modelNode) throws MIRException {
		// Process SQL server information
		MIRDOMElement databaseTargetsGroup = modelNode.getFirstElement(MD.e_EMX_SQLServer_Database_Groups);
		if (databaseTargetsGroup == null)
			return;
		for (int targetNodeIndex = 0; targetNodeIndex < databaseTargetsGroup.getElementCount(MD.e_EMX_SQLServer_Database);
				++targetNodeIndex) 
		{
			MIRDOMElement targetNode = databaseTargetsGroup.getElement(MD.e_EMX_SQLServer_Database, targetNodeIndex);
			createSQLServerDatabase(targetNode);
		}
	}

	/**
	 * A database is created only when it has both a props node and a filegroup group; otherwise it
	 * is skipped silently. Its name comes from the name attribute, not from the props.
	 */
	private void createSQLServerDatabase(MIRDOMElement targetNode) throws MIRException {
		MIRDOMElement targetPropsNode = targetNode.getFirstElement(MD.e_EMX_SQLServer_DatabaseProps);
		if (targetPropsNode == null)
			return;
    	MIRDOMElement fileGroupsGroup = targetNode.getFirstElement(MD.e_EMX_SQLServer_Filegroup_Groups);
    	if (fileGroupsGroup == null)
    		return;
    	
    	MIRPhysicalTarget newTarget = (MIRPhysicalTarget) createObject((short) 53, getId(targetNode));
    
    	String atrValue = getATT(targetNode, "name");
    	newTarget.setName(atrValue);
    	newTarget.setTargetType((byte) 0);    	

    	// Import textual description
    	setTextualDescriptions( targetPropsNode, newTarget);
    	
    	model.addPhysicalTargetUniqueName(newTarget);

    	createFileGroups(fileGroupsGroup, newTarget);
	}

	private void createFileGroups(MIRDOMElement fileGroupsGroup, MIRPhysicalTarget newTarget) throws MIRException {
		for (int groupIndex = 0; groupIndex < fileGroupsGroup.getElementCount(MD.e_EMX_SQLServer_Filegroup); groupIndex++) {
			MIRDOMElement fileGroupNode = fileGroupsGroup.getElement(MD.e_EMX_SQLServer_Filegroup, groupIndex);
			createFileGroup(fileGroupNode, newTarget);
		}
	}

	/**
	 * A filegroup without props is skipped, and it is attached to its target only after its
	 * description is set.
	 */
	private void createFileGroup(MIRDOMElement fileGroupNode, MIRPhysicalTarget newTarget) throws MIRException {
		MIRDOMElement tablespacePropsNode = fileGroupNode.getFirstElement(MD.e_EMX_SQLServer_FilegroupProps);
		if (tablespacePropsNode == null)
			return;
		
   		MIRPhysicalObject newTablespace = (MIRPhysicalObject) createObject((short) 54, getId(fileGroupNode));
    
    	String atrValue = getATT(fileGroupNode, "name");
      	newTablespace.setName(atrValue);
    	newTablespace.setObjectType((byte) 4);    	

    	// Import textual description
    	setTextualDescriptions( tablespacePropsNode, newTablespace);
   	
    	newTarget.addPhysicalObject(newTablespace);
	}

	/**
	 * Get-or-create by name, so every directory lands in one connection per model. The lookup
	 * string must match the name set below, or each call adds another connection.
	 */
	private MIRStoreConnection getOracleDirectoriesConnection() {
		MIRStoreConnection connection = model
				.getStoreConnection("External Tables Connections");
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName("External Tables Connections");
			connection.setNativeType("External Tables Connections");
			connection.setStoreType((byte) 2);
			model.addStoreConnection(connection);

		}
		return connection;
	}
	
	/**
	 * Each directory becomes a connection package whose physical name is the directory path.
	 */
	private void createOracleDirectories(MIRDOMElement modelPackageNode) throws MIRException {
		MIRDOMElement directoriesGroupNode = modelPackageNode.getFirstElement(MD.e_EMX_Oracle_Directory_Groups);
		if(directoriesGroupNode == null)
			return;
		
		// The shared connection is created whenever the group node exists, even if it holds no
		// directory elements.
		MIRStoreConnection connection = getOracleDirectoriesConnection();
		for (int directoryNodeIndex = 0; directoryNodeIndex < directoriesGroupNode.getElementCount(MD.e_EMX_Oracle_Directory); directoryNodeIndex++) {
			MIRDOMElement directoryNode = directoriesGroupNode.getElement(MD.e_EMX_Oracle_Directory,
					directoryNodeIndex);
			createOracleDirectory(directoryNode, connection);
		}
		
	}

	private void createOracleDirectory(MIRDOMElement directoryNode, MIRStoreConnection connection) throws MIRException
	{
		MIRDOMElement directoryPropsNode = directoryNode.getFirstElement( MD.e_EMX_Oracle_DirectoryProps);
		if (directoryPropsNode == null)
			return;

		String oid = getId(directoryNode);
		String name = getXMLProperty(directoryPropsNode, MD.e_EMX_Name);
		String physicalName =getXMLProperty(directoryPropsNode, MD.e_EMX_Path);

		MIRConnectionPackage connectionPackage = (MIRConnectionPackage) createObject((short) 215, oid);
    		
		connectionPackage.setName(name);
		connectionPackage.setNativeType("External Connection Folder");
		connectionPackage.setDesignLevel((byte) 2);
		setTextualDescriptions(directoryPropsNode, connectionPackage);
		
		connectionPackage.setPhysicalName(physicalName);

		connection.addConnectionPackageUniqueName(connectionPackage);
		
	}

	private MIRFlatTextFile importFlatFile(String tableName, MIRConnectionPackage connectionPackage)
			throws MIRException {
		// An existing namespace element with the same name is reused, so repeated table names
		// share one flat file. Only a new file gets the descriptor with "." as decimal separator
		// and one skipped leading row.
		MIRFlatTextFile flatTextFile = (MIRFlatTextFile) connectionPackage.getNamespaceElement(tableName);

		if (flatTextFile == null) {
			flatTextFile = new MIRFlatTextFile();
			flatTextFile.setName(tableName);
			flatTextFile.setNativeType("EXTERNAL_FILE");

			MIRFixedWidthFileDescriptor descriptor = new MIRFixedWidthFileDescriptor();
			descriptor.setDecimalSeparator(".");
			descriptor.setFirstRowsToSkip(1);
			flatTextFile.addFlatFileDescriptor(descriptor);

			connectionPackage.addNamespaceElement(flatTextFile);
		}
		return flatTextFile;
	}

	/**
	 * Each external file recorded for the table is first linked as a source of the table's
	 * classifier map, then receives the table's columns.
	 */
	private void connectExternalFile(MIRClass table) {
		// connect corresponding flat files
		for (MIRFlatTextFile file : getObjectUserData(table).externalFiles) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), file);

			MIRRelationalLib.propagateExternalTableColumnsToFile(table, file);
		}
	}

	/**
	 * Subtypes are processed only after all entities, then views, then cached views, which go
	 * through the same createView.
	 */
	private void createEntities(MIRDOMElement modelNode, MIRDesignPackage target) throws MIRException 
	{
		MIRDOMElement entityGroupsNode = modelNode.getFirstElement(MD.e_EMX_Entity_Groups);
		// Process each Entity node
		if (entityGroupsNode != null) {
			for (int i = 0; i < entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
				MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
				createEntity(entityNode, target);
			}

		}
		MIRDOMElement subtypeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Subtype_Symbol_Groups);
		// Process each Subtype node
		if (subtypeGroupsNode != null)
		{
			for(int i=0; i < subtypeGroupsNode.getElementCount(MD.e_EMX_Subtype_Symbol); i++)
			{
			    MIRDOMElement subtypeNode = subtypeGroupsNode.getElement(MD.e_EMX_Subtype_Symbol, i);
				createGeneralization( subtypeNode, target);
			}			
		}

		MIRDOMElement viewGroupsNode = modelNode.getFirstElement(MD.e_EMX_View_Groups);
		// Process each View node
		if (viewGroupsNode != null)
		{
			for(int i=0; i < viewGroupsNode.getElementCount(MD.e_EMX_View); i++)
			{
			    MIRDOMElement viewNode = viewGroupsNode.getElement(MD.e_EMX_View, i);
				createView( viewNode, target);
			}
		}

		MIRDOMElement cachedViewGroupsNode = modelNode.getFirstElement(MD.e_EMX_Cached_View_Groups);
		// Process each cached View node
		if (cachedViewGroupsNode != null)
		{
			for(int i=0; i < cachedViewGroupsNode.getElementCount(MD.e_EMX_Cached_View); i++)
			{
				MIRDOMElement viewNode = cachedViewGroupsNode.getElement(MD.e_EMX_Cached_View, i);
				createView( viewNode, target);
			}
		}
	}

	private void createTriggers(MIRDOMElement modelNode, MIRNamespaceElement target) throws MIRException {
			MIRDOMElement triggersGroupsNode = modelNode.getFirstElement(MD.e_EMX_Trigger_Groups);
			// Process each Trigger node
			if (triggersGroupsNode != null) {
				for (int i = 0; i < triggersGroupsNode.getElementCount(MD.e_EMX_Trigger); i++) {
					MIRDOMElement triggerNode = triggersGroupsNode.getElement(MD.e_EMX_Trigger, i);
					createTrigger( triggerNode, target );
				}
			}
		}

	private void createSequences( MIRDOMElement modelNode ) throws MIRException
	{
		MIRDOMElement sequenceGroupsNode = modelNode.getFirstElement( MD.e_EMX_Sequence_Groups);
    
		// Sequences are skipped entirely at design level 1, the level that receives the logical
		// notation in importDiagram.
		if (sequenceGroupsNode == null || model.getDesignLevel() == (byte) 1)
			return;
    
    	int    sequenceNodeCnt = sequenceGroupsNode.getElementCount( MD.e_EMX_Sequence);
    	for (int sequenceNodeIdx = 0; sequenceNodeIdx < sequenceNodeCnt; sequenceNodeIdx++) 
    	{
    		MIRDOMElement    sequenceNode = sequenceGroupsNode.getElement( MD.e_EMX_Sequence, sequenceNodeIdx);
    		String    oid = getId(sequenceNode);
    		String    name = getATT(sequenceNode, MD.a_name);
    
        	// Create the sequence
       		MIRSequence    sequence = (MIRSequence) createObject((short) 153, oid);
       		sequence.setDataType("SQL_INTEGER");
        	sequence.setDesignLevel((byte) 2);
        	model.addType( sequence);
       	 	MIRIdentity    identity = new MIRIdentity();
        	sequence.addIdentity( identity);
         	
        	// Import the properties
        	MIRDOMElement    propsNode = sequenceNode.getFirstElement( MD.e_EMX_SequenceProps);
        
        	// distinguish between where sequence will be generated and where not generated
        	String    itemValue = getXMLProperty( propsNode, MD.e_EMX_Do_Not_Generate);
        	if( itemValue.equals( "true"))
        		sequence.setGenerate( false);
        
        	// Without a props node the sequence gets no name, description, owner or identity
        	// values; it keeps SQL_INTEGER as its data type.
        	if( propsNode != null)
        	{
        		// The Name property is only a fallback when the name attribute is empty.
        		if( name.isEmpty())
        			name = getXMLProperty( propsNode, MD.e_EMX_Name);
        		sequence.setName( name);
        		sequence.setPhysicalName( name);
        	
        		// Import textual description
        		setTextualDescriptions( propsNode, sequence);
        	
        		// Set data type
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Datatype);
        		if( !itemValue.isEmpty())
        		{
        			String    nativeDataType = itemValue;
        			sequence.setNativeDataType(nativeDataType);
    				
        			// Find & map the data type
        			MIRDataTypeLib.MIRParsedType  type;    				// Parsed data type
        			int    length = 0;
        			int    scale = 0;
        			String    mirDataType;
        		
        			type = MIRDataTypeLib.MIRParsedType.parseSqlType( nativeDataType);
        			mirDataType = retrieveDataTypeInfo(true, type,
        					physicalDataTypeConverter, unknownTargetDatatypes, "");
        			// If parsing the length or scale throws NumberFormatException, that value
        			// stays 0.
        			try { length = type.getIntLength();} 
        			catch( NumberFormatException ignore) { }
        			try { scale = type.getIntScale();} 
        			catch( NumberFormatException ignore) { }
        			sequence.setDataType( mirDataType);
        			sequence.setLength( length);
        			sequence.setScale( scale);
        		}
        		
        		// set the owner
        		importOwner( propsNode, sequence, null);
				
        		// Set sequence identity
        		// Min Value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Min_On);
        		// Minimum and maximum are taken only when their on flag is exactly "true" and the
        		// value is non-empty; the increment, initial and cache values need only be
        		// non-empty.
        		if( itemValue.equals( "true"))
        		{
        			itemValue = getXMLProperty( propsNode, MD.e_EMX_Min_Val);
        			if( !itemValue.isEmpty())
        				identity.setMinimumValue( itemValue);
        		}
        	
        		// Max Value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Max_On);
        		if( itemValue.equals( "true"))
        		{
        			itemValue = getXMLProperty( propsNode, MD.e_EMX_Max_Val);
        			if( !itemValue.isEmpty())
        				identity.setMaximumValue( itemValue);
        		}
        	
        		// Increment value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Increment);
        		if( !itemValue.isEmpty())
        			identity.setIncrementValue( itemValue);
        	
        		// Initial value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Initial);
        		if( !itemValue.isEmpty())
        			identity.setStartValue( itemValue);
        	
        		// Cache Capacity
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Cache_Capacity);
        		if( !itemValue.isEmpty())
        			identity.setCache( itemValue);
        	
        		// Cycle
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Cycle_On);
        		// Cycle is false unless the flag is exactly "true".
        		identity.setCycle( itemValue.equals( "true"));
        	}
    	}
	}
	
	private void connectProcedures(MIRDOMElement ruleNode, MIRClassifier klass) {
		MIRDOMElement proceduresNode = ruleNode.getFirstElement(MD.e_EMX_Stored_Procedures_Array);
		if (proceduresNode != null) {
			// Process each procedure.
			for (int procedureNodeIndex = 0; procedureNodeIndex < proceduresNode.getElementCount(MD.e_EMX_Stored_Procedures); procedureNodeIndex++) {
				MIRDOMElement procedureIdNode = proceduresNode.getElement(MD.e_EMX_Stored_Procedures,
						procedureNodeIndex);
				String procedureId = getPCDATA(procedureIdNode);

				MIRStoredProcedure procedure = null;
				if (!procedureId.isEmpty()) {
					procedure = (MIRStoredProcedure) findObject(procedureId);
				}
				if (procedure != null && getObjectUserData(procedure).propsNode != null) {
					MIRDOMElement propsNode = getObjectUserData(procedure).propsNode;
					if (procedure.getParent() != null) {
						// if procedure is placed into several groups than we have to make copy for each attach
						procedure = new MIRStoredProcedure(procedure);
						procedure.setNativeId("");
					}

					importOwner(propsNode, procedure, klass);
					// Only element types 13 and 25 receive the procedure as an operation. For any
					// other type importOwner still runs, but the procedure is attached nowhere.
					if (klass.getElementType() == 13) {
						((MIRClass) klass).addOperation(procedure);
					} else if (klass.getElementType() == 25) {
						((MIRSQLViewEntity) klass).addOperation(procedure);
					}
				}
			}
		}
	}

	/**
	 * Themes are keyed by element id. The one named "Default Theme" becomes the fallback, and if
	 * several share that name the last one wins. A duplicate id replaces the earlier theme.
	 */
	private void importThemes( MIRDOMElement modelNode)
	{
		MIRDOMElement themeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Theme_Groups);
		if( themeGroupsNode != null)
		{
			for( int i = 0; i < themeGroupsNode.getElementCount( MD.e_EMX_Theme); i++) 
			{
				MIRDOMElement    curNode = themeGroupsNode.getElement( MD.e_EMX_Theme, i);
				if( curNode == null)
					continue;
			
	        	String strId = getId( curNode);
	        	String strName = getATT( curNode, "name");    
	        
	        	// Create the theme
	        	ERWINTheme    theme = new ERWINTheme(curNode);
    			if( strName.equals( "Default Theme"))
    				defaultTheme = theme;			
    			
	        	themes.put( strId, theme);
			}
		}
	}
	
	/**
	 * Lookup order is the element itself, its subject model object, the diagram, the design
	 * package (only when user-defined), the model, then defaultTheme. A null diagram or element
	 * returns null without reaching the default. The result is still null when no default theme
	 * was imported.
	 */
	private ERWINTheme getTheme( MIRClassDiagram diagram, MIRPresentationElement presentationElement)
	{
		if( diagram == null || presentationElement == null)
			return null;
		
		ERWINTheme    theme = null;
		
		// Look in the element, its model object, the diagram, package and model
		if( presentationElement != null)
			theme = getTheme( presentationElement);
		MIRModelObject    modelObject = presentationElement.getSubjectModelObject();
		if( theme == null && modelObject != null)
			theme = getTheme( modelObject);
		if( theme == null)
			theme = getObjectUserData(diagram).theme;
		if( theme == null)
		{
			MIRDesignPackage    pkg = diagram.getDesignPackage();
			if( pkg.getUserDefined())
				theme = getObjectUserData(pkg).theme;
		}

		if( theme == null)
			theme = getObjectUserData(model).theme;
			
		// Cant locate specific theme, assign default one
		if( theme == null)
			theme = defaultTheme;
			
		return ( theme);
	}
	
	/**
	 * A theme is found only through the object's props node Theme_Ref. Missing props, an empty
	 * reference or an unknown id all give null.
	 */
	private ERWINTheme getTheme( MIRObject object)
	{
		ERWINTheme    theme = null;

		ObjectUserData uData = getObjectUserData(object);
		if (uData.propsNode != null)
		{
			// Get associated theme
			String themeId = getXMLProperty(uData.propsNode, MD.e_EMX_Theme_Ref);
			if (!themeId.isEmpty())
			{
				theme = themes.get( themeId);
			}
		}
		return theme;
	}

}
