package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPhysicalTarget;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Bridge importing an erwin 9 XML model into a MIRStoreModel, building subject-area packages,
 * diagrams, SQL Server databases, Oracle directories, entities and sequences.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {

	/**
	 * Static, so every bridge instance shares this single element-name table.
	 */
	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

	private MIRDataTypeConverter physicalDataTypeConverter = null;
	private MIRStoreModel model;
	private File file;

	/**
	 * Collects datatype names passed to retrieveDataTypeInfo; being a set, each name is kept once
	 * however often it recurs.
	 */
	private HashSet<String> unknownTargetDatatypes = new HashSet<String>(5);

	private ArrayList<MIRClassDiagram> diagrams = new ArrayList<MIRClassDiagram>();

	private String bo_importDiagrams;

	/**
	 * Keyed by theme reference id. Lookups with an unknown id return null, and that null is stored
	 * as the object's theme.
	 */
	private HashMap<String, ERWINTheme> themes = new HashMap<String, ERWINTheme>(5);

	private byte logicalNotation;
	private byte physicalNotation;

	
	/**
	 * A subject area without its props element creates no package at all, and its diagrams are
	 * then skipped too.
	 */
	private void importSubjectArea(MIRDOMElement subArea, MIRDesignPackage parent) throws MIRException {
		MIRDOMElement props = subArea.getFirstElement(MD.e_EMX_Subject_AreaProps);
		if (props == null) {
			return;
		}

		//find the subject area name
		String name = getXMLProperty(props, MD.e_EMX_Name);
		
		//create a package for the subject area
		MIRDesignPackage p = (MIRDesignPackage) createObject((short) 9, getId(subArea));
		p.setName(name);
		p.setUserDefined(true);

		//connect it to the parent
		parent.addNamespaceElementUniqueName(p);

		
		//set the theme reference
		String theme = getXMLProperty(props, MD.e_EMX_Theme_Ref);
		if (!theme.isEmpty()) {
			//use the global data structure...
			ERWINTheme usertheme = this.themes.get(theme);
			//...to set the data
			getObjectUserData(p).theme = usertheme;
		}

		//set the comments
		setTextualDescriptions(props, p);

		
		//process the user_attached_objects
		MIRDOMElement attachs = props.getFirstElement(MD.e_EMX_User_Attached_Objects_Array);
		if (attachs != null) {
			for (int n = 0; n < attachs.getElementCount(MD.e_EMX_User_Attached_Objects); n++) {
				MIRDOMElement obj = attachs.getElement(MD.e_EMX_User_Attached_Objects, n);
				
				String s = getPCDATA(obj);
				
				MIRObject mo = null;
				if (!s.isEmpty()) {
					mo = findObject(s);
				}
				
				// Only ids that resolve to type 12 objects are imported. Empty text and unresolved
				// ids are ignored.
				if (mo != null && mo.isInstanceOf((short) 12) == true) {
					connectToPackage((MIRModelElement) mo, p);					
				}
			
			}
		
		}


		//process the auto_attached_objects
		attachs = props.getFirstElement(MD.e_EMX_Auto_Attached_Objects_Array);
		if (attachs != null) {
			for (int n = 0; n < attachs.getElementCount(MD.e_EMX_Auto_Attached_Objects); n++) {
				MIRDOMElement obj = attachs.getElement(MD.e_EMX_Auto_Attached_Objects, n);
				
				String s = getPCDATA(obj);

				MIRObject mo = null;

				if (!s.isEmpty()) {
					mo = findObject(s);
				}
				
				if (mo != null && mo.isInstanceOf((short) 12) == true) {
					connectToPackage((MIRModelElement) mo, p);					
				}
			}
		}

		//process the diagrams
		if (!bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId())) {
			importDiagrams(subArea, p);
		}
	}

	/**
	 * Design level 1 gives only logical diagrams and level 2 only physical ones. Other levels
	 * follow the view mode ("0" logical, "1" physical) unless the option is ALL, which imports
	 * both. With ALL, a diagram with id "D" named "Main" yields "DL"/"Main Logical" and "DP"/"Main
	 * Physical". The id suffix keeps the two objects distinct.
	 */
	private void importDiagrams(MIRDOMElement subArea, MIRDesignPackage p) throws MIRException {
		MIRDOMElement groups = subArea.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
		if (groups == null) {
			return;
		}
		
		for (int i = 0; i < groups.getElementCount(MD.e_EMX_ER_Diagram); i++) {
			MIRDOMElement diagram = groups.getElement(MD.e_EMX_ER_Diagram, i);

			MIRDOMElement props = diagram.getFirstElement(MD.e_EMX_ER_DiagramProps);
			

			if (props != null) {
				if (model.getDesignLevel() == 1) {
					 importDiagram(diagram, p, (byte) 1, "", "L"); 
				}
				
				else if (model.getDesignLevel() == 2) {
					importDiagram(diagram, p, (byte) 2, "", "P");
				}
						
				else {	
					String s = props.getFirstElementValue(MD.e_EMX_Logical_Physical_View_Mode);
					
					if (bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || s.equals("0")) {
						importDiagram(diagram, p, (byte) 1, bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Logical" : "", "L");
					}
	
					if (bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || s.equals("1")) {
						importDiagram(diagram, p, (byte) 2, bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Physical" : "", "P");
					}
				}
			}
		}
	}


	private void importDiagram(MIRDOMElement diagram, MIRDesignPackage p, byte designlevel, String namePrefix, String idPrefix) throws MIRException {
		//find the diagram name
		String name;

		MIRDOMElement props = diagram.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if (props == null) {
			return;
		}
		

		//create a diagram from the XML id and the design level suffix
		MIRClassDiagram classdiagram = (MIRClassDiagram) createObject((short) 11, getId(diagram) + idPrefix);
		// Recorded even if no shape ends up placed on it.
		this.diagrams.add(classdiagram);
		
		name = getXMLProperty(props, MD.e_EMX_Name);
		classdiagram.setName(name + namePrefix);

		classdiagram.setDesignLevel(designlevel);
		
		if (designlevel == 1) {
			classdiagram.setNotation(this.logicalNotation);
		} else if (designlevel == 2) {
			classdiagram.setNotation(this.physicalNotation);
		}
		

		//import ungenerated SQL View Entities?
		String s = getXMLProperty(props, MD.e_EMX_Display_Ungenerated_Views);
		// Anything other than exactly "true", including an absent value, hides SQL view entities
		// that are not generated.
		boolean filter = !s.equals("true");
		
		//set max length for definition on diagram
		s = getXMLProperty(props, MD.e_EMX_Max_Definition_Display_Length);
		// An empty or non-numeric length leaves the diagram's existing maximum unchanged.
		try {
			classdiagram.setMaxDefinitionLength(Integer.parseInt(s));
		} catch (NumberFormatException nfe) {
		}

		//Display lines on top??
		s = getXMLProperty(props, MD.e_EMX_Display_Lines_On_Top);
		if (s.equals("true")) {
			// The property type is fetched once for the whole model with the initial value "No",
			// so only flagged diagrams carry "Yes".
			MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 11, "Display lines on top", (byte) 0, "Diagram", "", "SQL_BOOLEAN", true);
			pt.setInitialValue("No");
			MIRUdpLib.setPropertyValue(pt, "Yes", classdiagram);
		}

		
		//keep a reference to props for later use
		getObjectUserData(classdiagram).propsNode = props;
		
		//set up the theme reference
		s = getXMLProperty(props, MD.e_EMX_Theme_Ref);
		if (!s.isEmpty()) {
			//use the global data structure...
			ERWINTheme usertheme = this.themes.get(s);
			//...to set the data
			getObjectUserData(classdiagram).theme = usertheme;
		}
		
		//set the comments
		setTextualDescriptions(props, classdiagram);
		
		//connect the diagram to its package
		p.addDiagram(classdiagram);

		//set the background color
		s = getXMLProperty(props, MD.e_EMX_Show_Background);
		if (s.equals("true")) {
			//is it filled?
			s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Style);
			
			if (s.equals("2") || s.equals("4")) {
				//fill styles 2 and 4 use the first color
				s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Color1);
			} else {
				//only the 2nd color
				s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Color2);
			}

			if (!s.isEmpty()) {
				classdiagram.setBackgroundColor(getIntValue(s, 0x00FFFFFF));
			}
		}
		
		
		MIRModelElement modelclass;


		
		//the diagram shapes
		MIRDOMElement shapes = diagram.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
		if (shapes != null) {
			List<MIRDOMElement> shapelist = shapes.getElements(MD.e_EMX_ER_Model_Shape);
			
			//process every shape
			for(int i = 0; i < shapelist.size(); i++) {
				MIRDOMElement shapeprops = shapelist.get(i).getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
				if (shapeprops == null) {
					continue;
				}
				
				//object ref
				MIRDOMElement xmlref = shapeprops.getFirstElement(MD.e_EMX_Model_Object_Ref);
				if (xmlref == null) {
					continue;
				}
				
				String ref = getPCDATA(xmlref);
				MIRObject mo = null;
				if (!ref.isEmpty()) {
					mo = findObject(ref);
				}
				
				//we are interested only in model elements
				if (mo == null || !mo.isInstanceOf((short) 12)) {
					continue;
				}
				modelclass = (MIRModelElement) mo;
				
				
				// Shapes that showOnDiagram rejects are dropped. Type 25 is the view entity
				// itself, and for type 27 the association's destination view entity is checked.
				if (showOnDiagram(classdiagram, modelclass, shapeprops, props)) {
					if (filter) {
						//is the SQL View Entity generated?
						MIRSQLViewEntity sveconnect = null;
						if (modelclass.getElementType() == 25) {
							sveconnect = (MIRSQLViewEntity) modelclass;
						} else if (modelclass.getElementType() == 27) {
							sveconnect = ((MIRSQLViewAssociation) modelclass).getDestinationSQLViewEntity();
						}
						
						if (sveconnect != null && !sveconnect.getGenerate()) {
							continue;
						}
					}
					
					connectToDiagram(modelclass, classdiagram);
				}
			}
		}	
	}

	
	/**
	 * Guards against adding the same element twice when several shapes refer to it.
	 */
	private void connectToDiagram(MIRModelElement elem, MIRClassDiagram m) {
		if (!m.containsModelElement(elem)) {
			m.addModelElement(elem);
		}
		connectToPackage(elem, m.getDesignPackage());
	}
	

	
	private void connectToPackage(MIRModelElement elem, MIRDesignPackage p) {
		// Nothing is imported when the package's parent has element type 2. Duplicate imports are
		// also avoided.
		if (p.getParent().getElementType() != 2 && !p.containsImportedNamespaceElement(elem)) {
			p.addImportedNamespaceElement(elem);
		}
	}


	private void createSQLServerDatabases(MIRDOMElement databases) throws MIRException {
		MIRDOMElement dbgroups = databases.getFirstElement(MD.e_EMX_SQLServer_Database_Groups);
		if (dbgroups != null) {
			for (int i = 0; i < dbgroups.getElementCount(MD.e_EMX_SQLServer_Database); i++) {
				createSQLServerDatabase(dbgroups.getElement(MD.e_EMX_SQLServer_Database, i));
			}
		}
	}


	/**
	 * A database lacking either props or filegroups produces no physical target.
	 */
	private void createSQLServerDatabase(MIRDOMElement database) throws MIRException {
		MIRDOMElement props = database.getFirstElement(MD.e_EMX_SQLServer_DatabaseProps);
		if (props == null) {
			return;
		}

		MIRDOMElement fg_groups = database.getFirstElement(MD.e_EMX_SQLServer_Filegroup_Groups);
		if (fg_groups == null) {
			return;
		}
		
		MIRPhysicalTarget db = (MIRPhysicalTarget) createObject((short) 53, getId(database));
		db.setName(getATT(database, "name"));
		db.setTargetType((byte) 0);
		
		
		setTextualDescriptions(props, db);
		model.addPhysicalTargetUniqueName(db);

		createFileGroups(fg_groups, db);
	}

	
	private void createFileGroups(MIRDOMElement filegroups, MIRPhysicalTarget db) throws MIRException {
		for (int i = 0; i < filegroups.getElementCount(MD.e_EMX_SQLServer_Filegroup); i++) {
			createFileGroup(filegroups.getElement(MD.e_EMX_SQLServer_Filegroup, i), db);
		}
	}
	
	
	private void createFileGroup(MIRDOMElement filegroup, MIRPhysicalTarget db) throws MIRException {
		MIRDOMElement props = filegroup.getFirstElement(MD.e_EMX_SQLServer_FilegroupProps);
		if (props == null) {
			return;
		}
		
		MIRPhysicalObject po = (MIRPhysicalObject) createObject((short) 54, getId(filegroup));
		po.setName(getATT(filegroup, "name"));
		po.setObjectType((byte) 4);

		setTextualDescriptions(props, po);
		db.addPhysicalObject(po);
	}

	
	/**
	 * Created lazily and found again by name, so every Oracle directory shares one connection.
	 */
	private MIRStoreConnection getOracleDirectoriesConnection() {
		MIRStoreConnection sc = model.getStoreConnection("External Tables Connections");
		if (sc == null) {
			sc = new MIRStoreConnection();
			sc.setName("External Tables Connections");
			sc.setNativeType("External Tables Connections");
			sc.setStoreType((byte) 2);
			model.addStoreConnection(sc);
		}
		
		return sc;
	}


	private void createOracleDirectories(MIRDOMElement directories) throws MIRException {
		MIRDOMElement dirgroups = directories.getFirstElement(MD.e_EMX_Oracle_Directory_Groups);
		if (dirgroups == null) {
			return;
		}
		
		// The shared connection is created only when directory groups exist.
		MIRStoreConnection sc = getOracleDirectoriesConnection();
		for (int i = 0; i < dirgroups.getElementCount(MD.e_EMX_Oracle_Directory); i++) {
			createOracleDirectory(dirgroups.getElement(MD.e_EMX_Oracle_Directory, i), sc);
		}
	}


	private void createOracleDirectory(MIRDOMElement directory, MIRStoreConnection sc) throws MIRException {
		MIRDOMElement props = directory.getFirstElement(MD.e_EMX_Oracle_DirectoryProps);
		if (props == null) {
			return;
		}
		
		String id = getId(directory);
		String name = getXMLProperty(props, MD.e_EMX_Name);
		String path = getXMLProperty(props, MD.e_EMX_Path);
		
		MIRConnectionPackage cp = (MIRConnectionPackage) createObject((short) 215, id);
		cp.setName(name);
		cp.setNativeType("External Connection Folder");
		cp.setDesignLevel((byte) 2);

		setTextualDescriptions(props, cp);
		
		// The directory path becomes the package's physical name.
		cp.setPhysicalName(path);
	
		sc.addConnectionPackageUniqueName(cp);
	}

	
	/**
	 * Reuses a file already registered under this name in the package, so repeated references
	 * share one object. A new file gets a fixed-width descriptor with "." as decimal separator and
	 * skips its first row.
	 */
	private MIRFlatTextFile importFlatFile(String filename, MIRConnectionPackage cp) throws MIRException {
		MIRFlatTextFile mftf = (MIRFlatTextFile) cp.getNamespaceElement(filename);
		if (mftf == null) {
			mftf = new MIRFlatTextFile();
			mftf.setName(filename);
			mftf.setNativeType("EXTERNAL_FILE");
			
			MIRFixedWidthFileDescriptor mfwfd = new MIRFixedWidthFileDescriptor();
			mfwfd.setDecimalSeparator(".");
			mfwfd.setFirstRowsToSkip(1);
			
			mftf.addFlatFileDescriptor(mfwfd);
			
			cp.addNamespaceElement(mftf);
		}
		
		return mftf;
	}

	
	/**
	 * Each external file recorded for the class becomes a source of the class's classifier map and
	 * receives the table's columns.
	 */
	private void connectExternalFile(MIRClass mc) {
		ObjectUserData stuff = getObjectUserData(mc);
		
		for (MIRFlatTextFile mftf : stuff.externalFiles) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(mc, true), mftf);
			MIRRelationalLib.propagateExternalTableColumnsToFile(mc, mftf);
		}
	}

	
	/**
	 * Views and cached views both go through createView, into the same package.
	 */
	private void createEntities(MIRDOMElement entities, MIRDesignPackage p) throws MIRException {
		//deal with entities
		MIRDOMElement entitygroups = entities.getFirstElement(MD.e_EMX_Entity_Groups);
		if (entitygroups != null) {
			for (int i = 0; i < entitygroups.getElementCount(MD.e_EMX_Entity); i++) {
				createEntity(entitygroups.getElement(MD.e_EMX_Entity, i), p);
			}
		}

		//generalizations
		MIRDOMElement subtypegroups = entities.getFirstElement(MD.e_EMX_Subtype_Symbol_Groups);
		if (subtypegroups != null) {
			for (int i = 0; i < subtypegroups.getElementCount(MD.e_EMX_Subtype_Symbol); i++) {
				createGeneralization(subtypegroups.getElement(MD.e_EMX_Subtype_Symbol, i), p);
			}
		}

		//deal with views
		MIRDOMElement viewgroups = entities.getFirstElement(MD.e_EMX_View_Groups);
		if (viewgroups != null) {
			for (int i = 0; i < viewgroups.getElementCount(MD.e_EMX_View); i++) {
				createView(viewgroups.getElement(MD.e_EMX_View, i), p);
			}
		}

		//deal with cached views
		MIRDOMElement cachedvgroups = entities.getFirstElement(MD.e_EMX_Cached_View_Groups);
		if (cachedvgroups != null) {
			for (int i = 0; i < cachedvgroups.getElementCount(MD.e_EMX_Cached_View); i++) {
				createView(cachedvgroups.getElement(MD.e_EMX_Cached_View, i), p);
			}
		}
	}
	

	private void createTriggers(MIRDOMElement triggers, MIRNamespaceElement modelclass) throws MIRException {
		MIRDOMElement triggergroups = triggers.getFirstElement(MD.e_EMX_Trigger_Groups);
		if (triggergroups != null) {
			for (int i = 0; i < triggergroups.getElementCount(MD.e_EMX_Trigger); i++) {
				createTrigger(triggergroups.getElement(MD.e_EMX_Trigger, i), modelclass);
			}
		}
	}

	/**
	 * Nothing is created for a logical model (design level 1) or when there are no sequence
	 * groups.
	 */
	private void createSequences(MIRDOMElement sequences) throws MIRException {
		MIRDOMElement seqgroups = sequences.getFirstElement(MD.e_EMX_Sequence_Groups);
		if (seqgroups == null) {
			return;
		}
		
		//skip if logical data model
		if (model.getDesignLevel() == 1) {
			return;
		}
		
		int n = seqgroups.getElementCount(MD.e_EMX_Sequence);
		for (int i = 0; i < n; i++) {
			MIRDOMElement se = seqgroups.getElement(MD.e_EMX_Sequence, i);
			
			//get the XML id
			String id = getId(se);
			String name = getATT(se, MD.a_name);
			
			// SQL_INTEGER is the default and is replaced only when the props give a datatype.
			MIRSequence mseq = (MIRSequence) createObject((short) 153, id);
			mseq.setDataType("SQL_INTEGER");
			mseq.setDesignLevel((byte) 2);
			
			model.addType(mseq);
			
			//add identity object
			MIRIdentity mid = new MIRIdentity();
			mseq.addIdentity(mid);
			
			
			MIRDOMElement props = se.getFirstElement(MD.e_EMX_SequenceProps);
		
			//do generate?
			String s = getXMLProperty(props, MD.e_EMX_Do_Not_Generate);
			// Only an explicit "true" turns generation off.
			if (s.equals("true")) {
				 mseq.setGenerate(false);
			}

			
			if (props != null) {

				//get the sequence name
				if (name.isEmpty()) {
					name = getXMLProperty(props, MD.e_EMX_Name);
				}
				mseq.setName(name);
				mseq.setPhysicalName(name);
				
				
				//set the comments
				setTextualDescriptions(props, mseq);
				
				//set the datatype
				s = getXMLProperty(props, MD.e_EMX_Datatype);
				if (!s.isEmpty()) {
					mseq.setNativeDataType(s);
					MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(s);
					
					//datatypelib
					String datatypename = retrieveDataTypeInfo(true, pt, this.physicalDataTypeConverter, unknownTargetDatatypes, "");
					
					// A length or scale that fails to parse as an integer stays 0 instead of
					// aborting the import.
					int length = 0;
					int scale = 0;
					try {
						length = pt.getIntLength();
					} catch (NumberFormatException nie) {
					}
					try {
						scale = pt.getIntScale();
					} catch (NumberFormatException nie) {
					}

					mseq.setDataType(datatypename);
					mseq.setLength(length);
					mseq.setScale(scale);
				}
				
				
				//set the owner
				importOwner(props, mseq, null);

				
				//set the identity behaviour
				
				//minvalue
				if (getXMLProperty(props, MD.e_EMX_Min_On).equals("true")) {
					s = getXMLProperty(props, MD.e_EMX_Min_Val);
					if (!s.isEmpty()) {
						mid.setMinimumValue(s);
					}
				}
				
				//maxvalue
				if (getXMLProperty(props, MD.e_EMX_Max_On).equals("true")) {
					s = getXMLProperty(props, MD.e_EMX_Max_Val);
					if (!s.isEmpty()) {
						mid.setMaximumValue(s);
					}
				}
				
				//increment
				s = getXMLProperty(props, MD.e_EMX_Increment);
				if (!s.isEmpty()) {
					mid.setIncrementValue(s);
				}
				
				// start with
				s = getXMLProperty(props, MD.e_EMX_Initial);
				if (!s.isEmpty()) {
					mid.setStartValue(s);
				}
				
				// cache
				s = getXMLProperty(props, MD.e_EMX_Cache_Capacity);
				if (!s.isEmpty()) {
					mid.setCache(s);
				}
				
				//cycle on/off
				mid.setCycle(getXMLProperty(props, MD.e_EMX_Cycle_On).equals("true"));				
			}
			
		}
	}

}
