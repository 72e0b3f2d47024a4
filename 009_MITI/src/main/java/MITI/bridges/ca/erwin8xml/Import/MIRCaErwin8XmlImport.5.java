package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSynonym;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The main class of the bridge
 */
public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {

	// define the syntax dictionary to use
	private static Erwin8Xml			MD					= new Erwin8Xml(Erwin8Xml.MDD_8);

	/**
	 * Holds both the classes and the SQL views created by this importer.
	 */
	private ArrayList<MIRClassifier>		classifiers				= new ArrayList<MIRClassifier>();
	private ArrayList<MIRGeneralization>	generalizations			= new ArrayList<MIRGeneralization>();

	private DatabaseMapping					targetDatabase			= null;
	private MIRStoreModel model = null;
	private File file;
	/**
	 * Objects queued for removal, such as schemas discarded as duplicates by
	 * connectSchemasToModel.
	 */
	private TreeSet<MIRObject>				objectsToDelete			= new TreeSet<MIRObject>();
	/**
	 * Schemas created during import but not yet attached to the model; connectSchemasToModel
	 * attaches them.
	 */
	private ArrayList<MIRDatabaseSchema>	schemas					= new ArrayList<MIRDatabaseSchema>(5);

	/**
	 * Creates a class for an entity of type "1" or "6" and adds it to the design package. Returns
	 * without effect when the entity has no properties element or is hidden at the model's design
	 * level.
	 */
	private void createEntity(MIRDOMElement e_EMX_Entity, MIRDesignPackage modPack) throws MIRException {

		MIRClass returnedClass = null;

		MIRDOMElement e_EMX_EntityProps = (MIRDOMElement) e_EMX_Entity.getFirstElement(MD.e_EMX_EntityProps);
		if(e_EMX_EntityProps == null) {
			return;
		}

		String p_EMX_Many_To_Many_Relationship = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Many_To_Many_Relationship);
		String p_EMX_Hide_in_Logical = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Hide_in_Logical);
		String p_EMX_Hide_in_Physical = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Hide_in_Physical);

		//If M:M Relationship and importing logical model OR Hidden in logical and importing logical model OR
		//Hidden in physical and importing physical model , skip
		if((!p_EMX_Many_To_Many_Relationship.isEmpty() && p_EMX_Hide_in_Logical.equals("true") && model.getDesignLevel() == 1)
				|| (p_EMX_Hide_in_Logical.equals("true") && model.getDesignLevel() == 1)
				|| (p_EMX_Hide_in_Physical.equals("true")) && model.getDesignLevel() == 2){
			return;
		}

		String p_EMX_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Type);
		// An entity with no type is treated as type "1". Only types "1" and "6" produce a class;
		// any other type is ignored without creating anything.
		if(p_EMX_Type.isEmpty()) {
			p_EMX_Type = "1";
		}

		String objectId = getId(e_EMX_Entity);

		if(p_EMX_Type.equals("1") || p_EMX_Type.equals("6")) {
			// create the class

			MIRClass mirclass = (MIRClass) createObject((short) 13, objectId);
			// returnedClass refers to the same object as mirclass; the Oracle warnings and the
			// external file list below use it.
			returnedClass = mirclass;
			classifiers.add(mirclass);

			getObjectUserData(mirclass).propsNode = e_EMX_EntityProps;

			// set names (logical and physical)

			SET_LOGICAL_AND_PHYSICAL_NAMES(mirclass, getATT(e_EMX_Entity, MD.a_name), 
				getXMLLogicalName(e_EMX_EntityProps), getXMLPhysicalName(e_EMX_EntityProps));

			// set whether or not to generate the object.
			// NB: by default the object is generated.
			String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Do_Not_Generate);
			if(p_EMX_Do_Not_Generate.equals("true")) {
				mirclass.setGenerate(false);
			}

			// set the design level
			byte designLevel;
			// the entity is a physical-only entity
			if(!p_EMX_Many_To_Many_Relationship.isEmpty() && p_EMX_Hide_in_Logical.equals("true")) {
				designLevel = 2;
			}
			else {
				designLevel = computesDesignLevel(e_EMX_EntityProps);
			}
			mirclass.setDesignLevel(designLevel);

			// set textual descriptions
			setTextualDescriptions(e_EMX_EntityProps, mirclass);

			// set the class type
			mirclass.setCppClassType((byte) 0);
			// set the persistence flag
			mirclass.setCppPersistent(true);

			// The name is read before insertion into the package. If insertion returns true and no
			// physical name was given, this pre-insertion name becomes the physical name.
			String uniqueName = mirclass.getName();
			if(modPack.addNamespaceElementUniqueName(mirclass, '/')) {
				if(mirclass.getPhysicalName().isEmpty()) {
					mirclass.setPhysicalName(uniqueName);
				}
			}

			// set the owner
			if(mirclass.getDesignLevel() != 1) importOwner(e_EMX_EntityProps, mirclass, null);

			//define row control
			String p_EMX_Teradata_Row_Control = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Teradata_Row_Control);
			if(!p_EMX_Teradata_Row_Control.isEmpty()) {
				// The property type is fetched for any non-empty value, but only "1" (multiset)
				// and "0" (set) store a value on the class.
				MIRPropertyType ptype = MIRUdpLib.fetchPropertyType(model,
					(short) 13, "row control", (byte) 0,
					"NCR", "", "SQL_VARCHAR", true);

				if(p_EMX_Teradata_Row_Control.equals("1")) {
					MIRUdpLib.setPropertyValue(ptype, "multiset", mirclass);
				} 
				else if(p_EMX_Teradata_Row_Control.equals("0")) {
					MIRUdpLib.setPropertyValue(ptype, "set", mirclass);
				}
			}

			//importe dimensional role
			String p_EMX_Dimensional_Notation_Role_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Dimensional_Notation_Role_Type);
			// Role codes map 4096 to 1, 8192 to 2 and 16384 to 3; "0" and any other code leave the
			// role unset.
			if(!p_EMX_Dimensional_Notation_Role_Type.isEmpty() && !p_EMX_Dimensional_Notation_Role_Type.equals("0")) {
				if(p_EMX_Dimensional_Notation_Role_Type.equals("8192")) {
					mirclass.setDimensionalRole((byte) 2);
				} 
				else if(p_EMX_Dimensional_Notation_Role_Type.equals("4096")) {
					mirclass.setDimensionalRole((byte) 1);
				} 
				else if(p_EMX_Dimensional_Notation_Role_Type.equals("16384")) {
					mirclass.setDimensionalRole((byte) 3);
				}
			}

			//importe dimensional updates
			String p_EMX_Dimensional_Notation_Update_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Dimensional_Notation_Update_Type);
			// Update codes "1" to "3" map to the same dimensional type; other codes leave it
			// unset.
			if(!p_EMX_Dimensional_Notation_Update_Type.isEmpty() && !p_EMX_Dimensional_Notation_Update_Type.equals("0")) {
				if(p_EMX_Dimensional_Notation_Update_Type.equals("1")) {
					mirclass.setDimensionalType((byte) 1);
				} 
				else if(p_EMX_Dimensional_Notation_Update_Type.equals("2")) {
					mirclass.setDimensionalType((byte) 2);
				} 
				else if(p_EMX_Dimensional_Notation_Update_Type.equals("3")) {
					mirclass.setDimensionalType((byte) 3);
				}
			}

			//importe related business rule
			MIRDOMElement c_EMX_Check_Constraint_Usage_Groups = e_EMX_Entity.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
			if(c_EMX_Check_Constraint_Usage_Groups!=null){
				//loop overt the EMX_Check_Constraint_Usage
				for(int i=0; i<c_EMX_Check_Constraint_Usage_Groups.getElementCount(MD.e_EMX_Check_Constraint_Usage);i++){
					MIRDOMElement e_EMX_Check_Constraint_Usage = c_EMX_Check_Constraint_Usage_Groups.getElement(MD.e_EMX_Check_Constraint_Usage, i);
					MIRDOMElement e_EMX_Check_Constraint_UsageProps = e_EMX_Check_Constraint_Usage.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
					//if properties exist
					if(e_EMX_Check_Constraint_UsageProps!=null){
						String p_EMX_Validation_Rule_Ref = getXMLProperty(e_EMX_Check_Constraint_UsageProps, MD.e_EMX_Validation_Rule_Ref); 
						MIRBusinessRule bru = (MIRBusinessRule) findObject(p_EMX_Validation_Rule_Ref);

						// The containment check keeps a rule referenced by several usages from
						// being attached more than once.
						if(bru!=null &&
								!mirclass.containsAssociatedBusinessRule(bru)){
							mirclass.addAssociatedBusinessRule(bru);
						}
					}
				}
			}

			// add associated physical object (SQL Server Table only)
			String p_EMX_SQLServer_Filegroup_Ref = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_SQLServer_Filegroup_Ref);
			if(!p_EMX_SQLServer_Filegroup_Ref.isEmpty()) {
				MIRPhysicalObject phyobj = (MIRPhysicalObject) findObject(p_EMX_SQLServer_Filegroup_Ref);
				if(phyobj != null) {
					mirclass.addAssociatedPhysicalObject(phyobj);
				}
			}

			// add synonyms
			createSynonyms(e_EMX_Entity, mirclass);

			// create triggers and connect procedures

			createTriggers(e_EMX_Entity, mirclass);
			connectProcedures(e_EMX_EntityProps, mirclass);

			//importe volumetric
			importVolumetrics(e_EMX_EntityProps, mirclass);

			// External-table locations are imported only when a target database is known and it is
			// Oracle.
			if((this.targetDatabase != null) && this.targetDatabase.isOracle()) {
				// import in MIR the Oracle Location Groups (External Tables)
				MIRDOMElement c_EMX_Oracle_Location_Groups = e_EMX_Entity.getFirstElement(MD.e_EMX_Oracle_Location_Groups);
				if(c_EMX_Oracle_Location_Groups != null) {


					// The entity-level directory reference is the fallback for every location that
					// has none of its own.
					String p_emx_oracle_directory_ref = getXMLProperty(e_EMX_EntityProps,
						MD.e_EMX_Oracle_Directory_Ref);

					for(int i = 0; i < c_EMX_Oracle_Location_Groups.getElementCount(MD.e_EMX_Oracle_Location); i++) {
						MIRDOMElement e_EMX_Oracle_Location = c_EMX_Oracle_Location_Groups.getElement(MD.e_EMX_Oracle_Location, i);
						MIRDOMElement e_EMX_Oracle_LocationProps = e_EMX_Oracle_Location.getFirstElement(MD.e_EMX_Oracle_LocationProps);

						if(e_EMX_Oracle_LocationProps != null) {
							String p_emx_ora_dir_ref = getXMLProperty(e_EMX_Oracle_LocationProps,
								MD.e_EMX_Oracle_Directory_Ref);

							// With no directory on either the location or the entity, a warning is
							// logged and only this location is skipped.
							if((p_emx_ora_dir_ref == null) || (p_emx_ora_dir_ref.isEmpty())) {
								if((p_emx_oracle_directory_ref != null) && !p_emx_oracle_directory_ref.isEmpty()) {
									// use the entity's Oracle Directory Ref if the location has none
									p_emx_ora_dir_ref = p_emx_oracle_directory_ref;
								} else {
									MBI_ER8.WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(
											returnedClass.getName(), "");
									continue;
								}
							}

							MIRObject relocObject = findObject(p_emx_ora_dir_ref);
							// The reference must resolve to an object of element type 215, which
							// is then used as the flat file's connection package; anything else
							// logs the same warning.
							if((relocObject != null) && (relocObject.getElementType() == 215)) {
								MIRConnectionPackage flatFileConnectionPackage = (MIRConnectionPackage) relocObject;

								String flatFileName = getATT(e_EMX_Oracle_Location, MD.a_name);
								// create the mirflat file
								MIRFlatTextFile mirfflx = importFlatFile(flatFileName, flatFileConnectionPackage);
								if(mirfflx != null) {
									// add to the list of external files associated with the class
									getObjectUserData(returnedClass).externalFiles.add(mirfflx);
								}
							} else {
								MBI_ER8.WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(returnedClass.getName(),
									"");
							}
						}
					}
				}
			}
		}
	}


	//import volumetrics from entity 
	private void importVolumetrics(MIRDOMElement e_EMX_EntityProps, MIRClass classifier) {
		String p_EMX_UDP_Initial_Row_Count = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Initial_Row_Count);
		importVolumetric(classifier, "initial rows", p_EMX_UDP_Initial_Row_Count);

		String p_EMX_UDP_Max_Rows = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Max_Rows);
		importVolumetric(classifier, "max rows", p_EMX_UDP_Max_Rows);

		String p_EMX_UDP_Growth_By_Month = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Growth_By_Month);
		// Growth type and period are written only together with a growth amount, so a class never
		// carries a period without an amount.
		if(!p_EMX_UDP_Growth_By_Month.isEmpty()){
			importVolumetric(classifier, "growth by", p_EMX_UDP_Growth_By_Month);
			importVolumetric(classifier, "growth type", "rows");
			importVolumetric(classifier, "growth period", "month");
		}
	}

	//create volumetrics on clasifier
	private void importVolumetric(MIRClass classifier, String name, String value) {
		// Empty values create no property; each name becomes its own property in the "Volumetrics"
		// group on the class.
		if(!value.isEmpty()){
			MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model,
				(short) 13, name, (byte) 0,
				"Volumetrics", "", "SQL_VARCHAR", true);

			MIRUdpLib.setPropertyValue(pt, value, classifier);
		}
	}

	private void createGeneralization(MIRDOMElement e_EMX_Generalization, MIRDesignPackage modPack) throws MIRException {

		MIRDOMElement e_EMX_Subtype_SymbolProps = (MIRDOMElement) e_EMX_Generalization.
			getFirstElement(MD.e_EMX_Subtype_SymbolProps);
		if(e_EMX_Subtype_SymbolProps == null) {
			return;
		}

		String p_EMX_Type = getXMLProperty(e_EMX_Subtype_SymbolProps, MD.e_EMX_Type);
		String objectId = getId(e_EMX_Generalization);
		String name = getATT(e_EMX_Generalization, MD.a_name);
		String p_EMX_Logical_Name, p_EMX_Physical_Name;

		p_EMX_Logical_Name = getXMLLogicalName(e_EMX_Subtype_SymbolProps);
		p_EMX_Physical_Name = getXMLPhysicalName(e_EMX_Subtype_SymbolProps);


		if(p_EMX_Type.equals("3") || p_EMX_Type.equals("8") || p_EMX_Type.equals("18")
				|| p_EMX_Type.equals("19"))
		{

			// create the MIRGeneralization
			MIRGeneralization mirgen = (MIRGeneralization) createObject((short) 16, objectId);

			MIRGeneralization ret = mirgen;

			ObjectUserData data = getObjectUserData(mirgen);
			data.propsNode = e_EMX_Subtype_SymbolProps;

			// Keeps the generalizations list free of duplicates if the same object is reached
			// again.
			if(!generalizations.contains(ret)) {
				generalizations.add(ret);
			}

			SET_LOGICAL_AND_PHYSICAL_NAMES(mirgen, name, p_EMX_Logical_Name, p_EMX_Physical_Name);

			// Types "3" and "18" give a non-exclusive, complete generalization; "8" and "19" give
			// an exclusive, incomplete one. Any other type creates nothing.
			if(p_EMX_Type.equals("3") || p_EMX_Type.equals("18"))
			{
				mirgen.setExclusive(false);
				mirgen.setComplete(true);
			} else if(p_EMX_Type.equals("8") || p_EMX_Type.equals("19"))
			{
				mirgen.setExclusive(true);
				mirgen.setComplete(false);
			}

			// set textual descriptions
			setTextualDescriptions(e_EMX_Subtype_SymbolProps, mirgen);

			// add the discriminator attributes
			MIRDOMElement e_EMX_Discriminator_Attributes_Ref_Array = e_EMX_Subtype_SymbolProps.
				getFirstElement(MD.e_EMX_Discriminator_Attributes_Ref_Array);
			if(e_EMX_Discriminator_Attributes_Ref_Array != null) {
				for(int i = 0; i < e_EMX_Discriminator_Attributes_Ref_Array.getElementCount(
						MD.e_EMX_Discriminator_Attributes_Ref); i++) {
					MIRDOMElement e_EMX_Discriminator_Attributes_Ref = e_EMX_Discriminator_Attributes_Ref_Array.
						getElement(MD.e_EMX_Discriminator_Attributes_Ref, i);
					// Discriminator and relationship references are stored as raw strings in the
					// user data, not resolved here; empty references are dropped.
					String val = e_EMX_Discriminator_Attributes_Ref.getValue();
					if(!val.isEmpty()) {
						getObjectUserData(mirgen).discriminators.add(new String(val));
					}
				}
			}

			// add the relationships
			MIRDOMElement e_EMX_Relationships_Ref_Array = e_EMX_Subtype_SymbolProps.
				getFirstElement(MD.e_EMX_Relationships_Ref_Array);
			if(e_EMX_Relationships_Ref_Array != null) {
				for(int i = 0; i < e_EMX_Relationships_Ref_Array.getElementCount(MD.e_EMX_Relationships_Ref);
						i++) {
					MIRDOMElement e_Relationship_Ref = e_EMX_Relationships_Ref_Array.getElement(
						MD.e_EMX_Relationships_Ref, i);
					String val = e_Relationship_Ref.getValue();
					if(!val.isEmpty()) {
						getObjectUserData(mirgen).relationships.add(new String(val));
					}
				}
			}

			// add the generalization to the namespace
			modPack.addNamespaceElementUniqueName(ret, '/');
		}
	}


	private void createView(MIRDOMElement e_EMX_View, MIRDesignPackage modPack) throws MIRException {
		MIRDOMElement e_EMX_ViewProps = null;
		// Plain and cached views keep their properties under different elements. Any other tag, or
		// missing properties, returns without creating a view.
		if(e_EMX_View.getTagName().equals(MD.e_EMX_View)) {
			e_EMX_ViewProps = (MIRDOMElement) e_EMX_View.getFirstElement(MD.e_EMX_ViewProps);
		} else if(e_EMX_View.getTagName().equals(MD.e_EMX_Cached_View)) {
			e_EMX_ViewProps = (MIRDOMElement) e_EMX_View.getFirstElement(MD.e_EMX_Cached_ViewProps);
		}
		if(e_EMX_ViewProps == null) {
			return;
		}

		// create the view
		MIRSQLViewEntity view = (MIRSQLViewEntity) createObject((short) 25, getId(e_EMX_View));
		classifiers.add(view);

		getObjectUserData(view).propsNode = e_EMX_ViewProps;

		// set whether or not to generate the object.
		// NB: by default the object is generated.
		String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Do_Not_Generate);
		if(p_EMX_Do_Not_Generate.equals("true")) {
			view.setGenerate(false);
		}

		// set names
		String name = getATT(e_EMX_View, MD.a_name);	// the view name from the tool
		// The name from the properties becomes the view name, and the tool's element name becomes
		// its physical name.
		String p_EMX_Name = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Name);
		view.setName(p_EMX_Name);
		view.setPhysicalName(name);

		// set the design level
		view.setDesignLevel((byte) 2);

		// set textual descriptions
		setTextualDescriptions(e_EMX_ViewProps, view);

		// check type of view
		if(e_EMX_View.getTagName().equals(MD.e_EMX_Cached_View)) {
			// Cached views map to view type 2 on Oracle and 3 on DB2 or Teradata; every other
			// case, including an unknown target, uses 0.
			if((this.targetDatabase != null) && this.targetDatabase.isOracle()) {
				view.setViewType((byte) 2);
			} else if((this.targetDatabase != null) && this.targetDatabase.isDB2()) {
				view.setViewType((byte) 3);
			} else if((this.targetDatabase != null) && this.targetDatabase.isTeradata()) {
				view.setViewType((byte) 3);
			} else {
				view.setViewType((byte) 0);
			}
		} else {
			view.setViewType((byte) 0);
		}

		// set view SQL
		String p_EMX_View_SQL = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_SQL);
		// A full SQL statement takes precedence; the separate where, group by, having and order by
		// clauses are set only when it is empty.
		if(p_EMX_View_SQL.isEmpty()) {			
			view.setWhereClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Where));
			view.setGroupByClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Group_By));
			view.setHavingClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Having));
			view.setOrderByClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Order_By));
		} else {
			view.setViewStatement(p_EMX_View_SQL);
			view.setViewStatementType((byte) 0);
		}


		// set view select type
		String p_EMX_Select_Type = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Select_Type);

		// Select type "3" maps to 4, not 3; anything unrecognized, including empty, maps to 0.
		if(p_EMX_Select_Type.equals("1")) {
			view.setSelectType((byte) 1);
		} else if(p_EMX_Select_Type.equals("2")) {
			view.setSelectType((byte) 2);
		} else if(p_EMX_Select_Type.equals("3")) {
			view.setSelectType((byte) 4);
		} else {
			view.setSelectType((byte) 0);
		}

		String uniqueName = view.getName();
		if(modPack.addNamespaceElementUniqueName(view, '/')) {
			if(view.getPhysicalName().isEmpty()) {
				view.setPhysicalName(uniqueName);
			}
		}

		// set the owner
		importOwner(e_EMX_ViewProps, view, null);

		// add synonyms
		createSynonyms(e_EMX_View, view);

		// create triggers and connect procedures
		createTriggers(e_EMX_View, view);
		connectProcedures(e_EMX_ViewProps, view);
	}

	private void createSynonyms(MIRDOMElement table, MIRModelObject obj) throws MIRException {
		MIRDOMElement e_EMX_Synonym_Groups = (MIRDOMElement) table.getFirstElement(MD.e_EMX_Synonym_Groups);
		if(e_EMX_Synonym_Groups == null) {
			return;
		}

		for(int i = 0; i < e_EMX_Synonym_Groups.getElementCount(MD.e_EMX_Synonym); i++) {
			MIRDOMElement e_EMX_Synonym = (MIRDOMElement) e_EMX_Synonym_Groups.getElement(MD.e_EMX_Synonym, i);

			// With no owning object, the synonym's remote object name is split into schema and
			// classifier and looked up in a data package of element type 72, the type created for
			// schemas here. Synonyms whose target cannot be found are skipped silently.
			if(obj != null) {
				importSynonym(e_EMX_Synonym, obj);
			} else {
				MIRDOMElement e_EMX_SynonymProps = (MIRDOMElement) e_EMX_Synonym.getFirstElement(
					MD.e_EMX_SynonymProps);
				if(e_EMX_SynonymProps != null) {
					String remObjName = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Remote_Object_Name);
					if(!remObjName.isEmpty()) {
						MIRRelationalLib.ClassifierParsedName cpn = MIRRelationalLib.splitClassifierQualifiedName(remObjName);
						MIRDataPackage dpack = model.getDataPackage(cpn.schemaName);
						if((dpack != null) && (dpack.getElementType() == 72)) {
							MIRNamespaceElement nselem = ((MIRDatabaseSchema) dpack).getImportedNamespaceElement(
								cpn.classifierName);
							if(nselem != null) {
								importSynonym(e_EMX_Synonym, nselem);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Nested synonyms are handled by recursion through createSynonyms with the new synonym as
	 * owner, so the recursion depth follows the XML nesting.
	 */
	private void importSynonym(MIRDOMElement e_EMX_Synonym, MIRModelObject obj) throws MIRException {
		MIRDOMElement e_EMX_SynonymProps = (MIRDOMElement) e_EMX_Synonym.getFirstElement(MD.e_EMX_SynonymProps);
		if(e_EMX_SynonymProps == null) {
			return;
		}

		// create the synonym
		MIRSynonym synonym = (MIRSynonym) createObject((short) 49, getId(e_EMX_Synonym));

		String name = getATT(e_EMX_Synonym, MD.a_name);	// the synonym name from the tool
		// This one property serves as both the logical and the physical name.
		String p_EMX_Name = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Name); // the
																			// physical
																			// name
																			// of
																			// the
																			// synonym
		SET_LOGICAL_AND_PHYSICAL_NAMES(synonym, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_SynonymProps, synonym);

		// add synonym
		obj.addSynonym(synonym);

		// set whether or not to generate the object.
		// NB: by default the object is generated.
		String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Do_Not_Generate);
		if(p_EMX_Do_Not_Generate.equals("true")) {
			synonym.setGenerate(false);
		}

		// set the owner
		importOwner(e_EMX_SynonymProps, synonym, null);

		// create nested synonyms
		createSynonyms(e_EMX_Synonym, synonym);
	}

	private void importSchemas(MIRDOMElement e_EMX_Model) throws MIRException {
		MIRDOMElement e_EMX_Schema_Groups = (MIRDOMElement) e_EMX_Model.getFirstElement(MD.e_EMX_Schema_Groups);
		if(e_EMX_Schema_Groups != null) {
			for(int i = 0; i < e_EMX_Schema_Groups.getElementCount(MD.e_EMX_Schema); i++) {
				MIRDOMElement e_EMX_Schema = (MIRDOMElement) e_EMX_Schema_Groups.getElement(MD.e_EMX_Schema, i);
				importSchema(e_EMX_Schema);
			}
		}
	}

	private void importSchema(MIRDOMElement e_EMX_Schema) throws MIRException {
		MIRDOMElement e_EMX_SchemaProps = (MIRDOMElement) e_EMX_Schema.getFirstElement(MD.e_EMX_SchemaProps);
		if(e_EMX_SchemaProps == null) {
			return;
		}

		// create the schema
		MIRDatabaseSchema schema = (MIRDatabaseSchema) createObject((short) 72, getId(e_EMX_Schema));

		// set names
		String name = getATT(e_EMX_Schema, MD.a_name);
		String p_EMX_Name = getXMLProperty(e_EMX_SchemaProps, MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_SchemaProps, schema);

		// do NOT add it to the model yet
		// schemas are added later by connectSchemasToModel
		this.schemas.add(schema);
	}

	private void importTeradataDatabases(MIRDOMElement e_EMX_Model) throws MIRException {
		MIRDOMElement e_EMX_Teradata_Database_Groups = (MIRDOMElement) e_EMX_Model.getFirstElement(
			MD.e_EMX_Teradata_Database_Groups);
		if(e_EMX_Teradata_Database_Groups != null) {
			for(int i = 0; i < e_EMX_Teradata_Database_Groups.getElementCount(MD.e_EMX_Teradata_Database); i++) {
				MIRDOMElement e_EMX_Teradata_Database = (MIRDOMElement) e_EMX_Teradata_Database_Groups.getElement(
					MD.e_EMX_Teradata_Database, i);
				importTeradataDatabase(e_EMX_Teradata_Database);
			}
		}
	}

	/**
	 * Teradata databases become the same schema type as plain schemas and go into the same pending
	 * list.
	 */
	private void importTeradataDatabase(MIRDOMElement e_EMX_Teradata_Database) throws MIRException {
		MIRDOMElement e_EMX_Teradata_DatabaseProps = (MIRDOMElement) e_EMX_Teradata_Database.getFirstElement(
			MD.e_EMX_Teradata_DatabaseProps);
		if(e_EMX_Teradata_DatabaseProps == null) {
			return;
		}

		// create the teradata database schema
		MIRDatabaseSchema schema = (MIRDatabaseSchema) createObject((short) 72, getId(
			e_EMX_Teradata_Database));

		// set names
		String name = getATT(e_EMX_Teradata_Database, MD.a_name);
		String p_EMX_Name = getXMLProperty(e_EMX_Teradata_DatabaseProps, MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_Teradata_DatabaseProps, schema);

		// do NOT add it to the model yet
		// schemas are added later by connectSchemasToModel
		this.schemas.add(schema);
	}

	/**
	 * Must run after every importSchema and importTeradataDatabase call. Schemas from both sources
	 * share one list and are attached to the model only here, in list order, so the first schema
	 * with a given name is the one kept.
	 */
	private void connectSchemasToModel() {
		for(int i = 0; i < this.schemas.size(); i++) {
			MIRDatabaseSchema newSchema = (MIRDatabaseSchema) this.schemas.get(i);

			// addDataPackage reports a name clash with IllegalArgumentException. The new schema is
			// then queued for deletion, and its imported elements are moved into the schema
			// already in the model, so nothing placed in the duplicate is lost.
			try {
				model.addDataPackage(newSchema);
			} catch(IllegalArgumentException e) {
				// a schema with the same name already exists: discard the new one
				objectsToDelete.add(newSchema);
				MIRDatabaseSchema existingSchema = (MIRDatabaseSchema) model.getDataPackage(newSchema.getName());
				if(existingSchema != null) {
					// The imported elements are copied into a separate set first because the loop
					// removes each one from newSchema, which would otherwise change the collection
					// being iterated.
					Set<MIRNamespaceElement> newSchemaImpNEs = new HashSet<MIRNamespaceElement>();
					newSchemaImpNEs.addAll(newSchema.getImportedNamespaceElements());
					for(MIRNamespaceElement namespaceElement : newSchemaImpNEs) {
						// remove the namespace element from the schema we are going
						// to delete
						newSchema.removeImportedNamespaceElement(namespaceElement);
						// put the namespace element into the schema already present
						// in the model
						setOwner(namespaceElement, existingSchema);
					}
				}
			}
		}
	}

}
