package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRRelationship;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Imports the relationships of the store models: each relationship (rows of one Rel_Unique_ID)
 * is an association ("Association", "Aggregation") between the source and destination entities
 * with their roles, or a generalization ("Generalization") of the source entity (the supertype)
 * into the destination entity; a Dst_FK_Name makes a foreign key of the destination entity, its
 * columns (Dst_FK_Column_Name) paired with those of a candidate key of the source entity
 * (Src_PK_AK_Column_Name), one pair a row. Entities are found by physical name in their schema;
 * the relationship goes into the package of the Pkg_Level_ columns, else the source entity's, else
 * the model's root package.
 */
public class RelationshipsSheetImport extends GeneralSheetImport {
	//number of consecutive empty rows
	private int emptyRowsCount = 0;
	//contents of a current row
	private LinkedHashMap<String, String> currentRowOfValues = null;
	//contents of a previous processed row. Used to get values of merged cells.
	private LinkedHashMap<String, String> previousRowOfValues = null;
	/**
	 * The relationships made so far, by model name and Rel_Unique_ID, and the foreign keys, by
	 * model name, destination entity and name (the rows of a key's columns may come before or
	 * after those of its relationship).
	 */
	private Map<String, MIRRelationship> relationships = new HashMap<String, MIRRelationship>();
	private Map<String, MIRForeignKey> foreignKeys = new HashMap<String, MIRForeignKey>();

	/** The names of the referential actions, by value (as the export writes them). */
	private static final String[] REFERENTIAL_ACTIONS = { "", "No Action", "Cascade", "Restrict", "Set Null", "Set Default" };

	public RelationshipsSheetImport(Workbook workbook, Sheet sheet) throws Exception {
		super(workbook, sheet, 2);
	}

	@Override
	public void importSheet() throws Exception {
		do {
			setNextCurrentRow();
			if (!isImportableRow()) {
				emptyRowsCount++;
				if (10000 == emptyRowsCount)
					break;
				else
					continue;
			}
			emptyRowsCount = 0;
			readRow();
			createModel(currentRowOfValues);
		} while (true);
	}

	@Override
	protected void createModel(LinkedHashMap<String, String> currentValues) throws Exception {
		String name = currentValues.get("Model_Name");
		if (name == null || name.isEmpty())
			return;
		MIRStoreModel model = (MIRStoreModel) getModel(name, (short) 1);
		if (model == null)
			return;
		MIRClass src = findEntity(model, getRowValue(currentValues, "Src_Schema_Name"), getRowValue(currentValues, "Src_Entity_Name"));
		MIRClass dst = findEntity(model, getRowValue(currentValues, "Dst_Schema_Name"), getRowValue(currentValues, "Dst_Entity_Name"));
		if (src == null || dst == null)
			return;
		String id = name + "." + getRowValue(currentValues, "Rel_Unique_ID");
		MIRRelationship relationship = relationships.get(id);
		if (relationship == null && !getRowValue(currentValues, "Rel_Type").isEmpty()) {
			relationship = createRelationship(currentValues, model, src, dst);
			relationships.put(id, relationship);
		}
		String fkName = getRowValue(currentValues, "Dst_FK_Name");
		if (fkName.isEmpty())
			return;
		String fkId = name + "." + MIRBridgeLib.getPhysicalName(dst) + "." + fkName;
		MIRForeignKey foreignKey = foreignKeys.get(fkId);
		if (foreignKey == null) {
			foreignKey = new MIRForeignKey();
			foreignKey.setName(fkName);
			foreignKey.setPhysicalName(fkName);
			dst.addKey(foreignKey);
			foreignKeys.put(fkId, foreignKey);
		}
		if (relationship instanceof MIRAssociation) {
			for (MIRAssociationRole role : ((MIRAssociation) relationship).getAssociationRoles())
				if (role.getAssociatedClass() == dst && role.getForeignKey() == null)
					role.addForeignKey(foreignKey);
		}
		MIRAttribute fkAttribute = findAttribute(dst, getRowValue(currentValues, "Dst_FK_Column_Name"));
		MIRAttribute keyAttribute = findAttribute(src, getRowValue(currentValues, "Src_PK_AK_Column_Name"));
		if (fkAttribute == null || keyAttribute == null)
			return;
		foreignKey.addAttribute(fkAttribute);
		MIRCandidateKey candidateKey = foreignKey.getCandidateKey();
		if (candidateKey == null) {
			candidateKey = findCandidateKey(src, keyAttribute);
			if (candidateKey == null)
				return;
			foreignKey.addCandidateKey(candidateKey);
		}
		MIRRelationalLib.createARNM(keyAttribute, fkAttribute, foreignKey, true);
	}

	private MIRRelationship createRelationship(LinkedHashMap<String, String> values, MIRStoreModel model, MIRClass src, MIRClass dst) {
		String type = getRowValue(values, "Rel_Type");
		MIRRelationship relationship;
		if (type.equalsIgnoreCase("Generalization")) {
			MIRGeneralization generalization = new MIRGeneralization();
			generalization.setExclusive(convertStringToBoolean(getRowValue(values, "Gen_Exclusive"), false));
			generalization.setComplete(convertStringToBoolean(getRowValue(values, "Gen_Complete"), false));
			MIRGeneralizationRole superRole = MIRBridgeLib.getSupertypeGeneralizationRole(generalization, src, true);
			superRole.setName(getRowValue(values, "Src_Role_Name"));
			MIRGeneralizationRole subRole = MIRBridgeLib.getSubtypeGeneralizationRole(generalization, dst, true);
			subRole.setName(getRowValue(values, "Dst_Role_Name"));
			relationship = generalization;
		} else {
			MIRAssociation association = new MIRAssociation();
			association.setAggregation(type.equalsIgnoreCase("Aggregation"));
			association.addAssociationRole(createRole(values, "Src_", src, true));
			association.addAssociationRole(createRole(values, "Dst_", dst, false));
			relationship = association;
		}
		String relName = getRowValue(values, "Rel_Name");
		relationship.setName(relName);
		relationship.setPhysicalName(relName);
		relationship.setDescription(getRowValue(values, "Rel_Description"));
		relationship.setDesignLevel(computesDesignLevel(getRowValue(values, "Rel_Logical_Only")));
		MIRDesignPackage designPackage = getDesignPackage(values, model, "Pkg_Level_");
		if (designPackage == null && src.getParent() instanceof MIRDesignPackage)
			designPackage = (MIRDesignPackage) src.getParent();
		if (designPackage == null) {
			// entities held by their schemas directly: the model's root package, named after it
			designPackage = model.getDesignPackage(MIRBridgeLib.getPhysicalName(model));
			if (designPackage == null) {
				designPackage = new MIRDesignPackage();
				designPackage.setName(MIRBridgeLib.getPhysicalName(model));
				designPackage.setPhysicalName(designPackage.getName());
				designPackage.setUserDefined(true);
				model.addDesignPackageUniqueName(designPackage);
			}
		}
		designPackage.addNamespaceElementUniqueName(relationship);
		createUDP(values, model, relationship, "Rel_UDP_");
		return relationship;
	}

	private MIRAssociationRole createRole(LinkedHashMap<String, String> values, String side, MIRClass associatedClass, boolean source) {
		MIRAssociationRole role = new MIRAssociationRole();
		role.setName(getRowValue(values, side + "Role_Name"));
		role.setPhysicalName(role.getName());
		role.setMultiplicity(getRowValue(values, side + "Cardinality"));
		role.setSource(source);
		role.setOnInsert(parseReferentialAction(getRowValue(values, side + "On_Insert")));
		role.setOnUpdate(parseReferentialAction(getRowValue(values, side + "On_Update")));
		role.setOnDelete(parseReferentialAction(getRowValue(values, side + "On_Delete")));
		role.addAssociatedClass(associatedClass);
		return role;
	}

	private static byte parseReferentialAction(String action) {
		for (byte i = 0; i < REFERENTIAL_ACTIONS.length; i++)
			if (REFERENTIAL_ACTIONS[i].equalsIgnoreCase(action))
				return i;
		return 0;
	}

	/** The entity of that physical name, in the schema of that physical name when one is given. */
	private static MIRClass findEntity(MIRStoreModel model, String schemaName, String entityName) throws Exception {
		if (entityName.isEmpty())
			return null;
		for (MIRClass entity : new ObjectCollector<MIRClass>(new short[] { 13 }).collect(model)) {
			MIRDataPackage schema = entity.getDataPackage();
			if (MIRBridgeLib.getPhysicalName(entity).equals(entityName)
					&& (schemaName.isEmpty() || schema != null && MIRBridgeLib.getPhysicalName(schema).equals(schemaName)))
				return entity;
		}
		return null;
	}

	private static MIRAttribute findAttribute(MIRClass entity, String name) {
		for (Iterator<MIRFeature> features = entity.getFeatureIterator(); features.hasNext();) {
			MIRFeature feature = features.next();
			if (feature instanceof MIRAttribute && MIRBridgeLib.getPhysicalName(feature).equals(name))
				return (MIRAttribute) feature;
		}
		return null;
	}

	/** The primary key of the entity when it holds the attribute, else the first key that does. */
	private static MIRCandidateKey findCandidateKey(MIRClass entity, MIRAttribute attribute) {
		MIRCandidateKey primary = entity.getPrimaryCandidateKey();
		if (primary != null && primary.containsAttribute(attribute))
			return primary;
		for (Iterator<MIRKey> keys = entity.getKeyIterator(); keys.hasNext();) {
			MIRKey key = keys.next();
			if (key instanceof MIRCandidateKey && key.containsAttribute(attribute))
				return (MIRCandidateKey) key;
		}
		return null;
	}

	//Class for geting property definition
	private static class PropertyDefinition {
		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}

		String captionName;
		boolean isRepeating;
	}

	//All the headlines and properties; the values of a relationship come first, then its column pairs
	private static PropertyDefinition[] propertyDefinitions = {
			new PropertyDefinition("Model_Name", true),
			new PropertyDefinition("Pkg_Level_", true),
			new PropertyDefinition("Rel_Name", true),
			new PropertyDefinition("Rel_Unique_ID", true),
			new PropertyDefinition("Rel_Type", true),
			new PropertyDefinition("Rel_Description", true),
			new PropertyDefinition("Rel_Logical_Only", true),
			new PropertyDefinition("Src_Schema_Name", true),
			new PropertyDefinition("Src_Entity_Name", true),
			new PropertyDefinition("Src_Role_Name", true),
			new PropertyDefinition("Src_Cardinality", true),
			new PropertyDefinition("Src_On_Insert", true),
			new PropertyDefinition("Src_On_Update", true),
			new PropertyDefinition("Src_On_Delete", true),
			new PropertyDefinition("Dst_Schema_Name", true),
			new PropertyDefinition("Dst_Entity_Name", true),
			new PropertyDefinition("Dst_Role_Name", true),
			new PropertyDefinition("Dst_Cardinality", true),
			new PropertyDefinition("Dst_On_Insert", true),
			new PropertyDefinition("Dst_On_Update", true),
			new PropertyDefinition("Dst_On_Delete", true),
			new PropertyDefinition("Dst_FK_Name", true),
			new PropertyDefinition("Gen_Exclusive", true),
			new PropertyDefinition("Gen_Complete", true),
			new PropertyDefinition("Rel_UDP_", true),
			new PropertyDefinition("Src_PK_AK_Column_Name", false),
			new PropertyDefinition("Dst_FK_Column_Name", false) };

	private PropertyDefinition getPropertyDefinition(String caption) {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			if (caption.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i];
		}
		return null;
	}

	private boolean isRepeatingValue(String caption) {
		PropertyDefinition propertyDefinition = getPropertyDefinition(caption);
		return propertyDefinition != null && propertyDefinition.isRepeating;
	}

	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			if (getCellValueAsString(getCurrentRow(), entry.getValue()) != null)
				return true;
		}
		return false;
	}

	//get headlines from a sheet; Pkg_Level_ and Rel_UDP_ columns are numbered from 1
	@Override
	protected void readHeadline() {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			String caption = propertyDefinitions[i].captionName;
			if (caption.equals("Pkg_Level_") || caption.equals("Rel_UDP_")) {
				int index = 1;
				while (addColumnToHeadline(caption + index++))
					;
			} else
				addColumnToHeadline(caption);
		}
	}

	//reads a row from a sheet; a merged (empty) repeating cell takes the value of the row above
	@Override
	protected void readRow() {
		previousRowOfValues = currentRowOfValues;
		boolean isRowCellsEmpty = true;
		currentRowOfValues = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String caption = entry.getKey();
			String value = getCellValueAsString(getCurrentRow(), entry.getValue());
			if (value != null && !value.isEmpty())
				isRowCellsEmpty = false;
			else if (isRowCellsEmpty && previousRowOfValues != null && isRepeatingValue(caption))
				value = previousRowOfValues.get(caption);
			else
				value = "";
			currentRowOfValues.put(caption, value);
		}
	}
}
