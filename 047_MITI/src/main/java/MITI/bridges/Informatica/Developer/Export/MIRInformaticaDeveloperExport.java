package MITI.bridges.Informatica.Developer.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRInformaticaDesigner.MBE_IDES;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;

import com.informatica.metadata.canonical.datarecord.CanonicalDataModel;
import com.informatica.metadata.canonical.datarecord.CanonicalDataObject;
import com.informatica.metadata.canonical.datarecord.DataObjectKey;
import com.informatica.metadata.canonical.datarecord.DataObjectReference;
import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.typesystem.DataType;
import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;
import com.informatica.metadata.seed.platform.Platform;
import com.informatica.tools.model.common.util.NamedElementUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Exports an MIR store model as one CanonicalDataModel and writes it to a file. Classes are
 * exported first and relationships after, because relationships look up the created elements in
 * infaObjectMap.
 */
public class MIRInformaticaDeveloperExport extends JavaBridge implements ModelExport, ModelTest
{
	//=============================================================================//
	// Fields

	/** Mapping from MIR objects to the Informatica elements created for them. **/
	private HashMap<MIRObject, NamedElement> infaObjectMap = new HashMap<MIRObject, NamedElement>();

	/**
	 * Associations collected across all design packages. They are exported only after every class
	 * exists. As a HashSet, its iteration order is unspecified, so the numbering of colliding
	 * relationship names can differ between runs.
	 */
	private HashSet<MIRAssociation> associations = new HashSet<MIRAssociation>();

	/**
	 * Subtype generalization roles, kept for the same deferred pass as the associations.
	 */
	private HashSet<MIRGeneralizationRole> generalizations = new HashSet<MIRGeneralizationRole>();

	/** Set of all the object names used (for naming collision processing). **/
	private HashSet<String> entityNames = new HashSet<String>();

	/** Set of all the relationship names used (for naming collision processing). **/
	private HashSet<String> relationshipNames = new HashSet<String>();


	/** Maximum number of characters in object names. **/
	private static final int NAME_LENGTH = 128;

	/**
	 * Set in run() before exportModel, because exportAttribute reads it for every attribute.
	 */
	private MIRDataTypeConverter dataTypeConverter;

	//=============================================================================//
	//

	//---------------------------------------------------------------------------
	//
	// private void initAPI()
	//
	/**
	 * Initializes the Informatica Developer API.
	 */
	private void initAPI()
	{
	}

	//---------------------------------------------------------------------------
	//
	// private void exportCandidateKey(CanonicalDataObject doc, MIRCandidateKey ck, HashSet<String> keys)
	//
	/**
	 * Exports a single candidate key to Informatica Developer.
	 *
	 * @param doc
	 *          DataObject to add the key to
	 * @param ck
	 *          MIR candidate key to export to the DataObject
	 * @param keys
	 *          Set of used keys within the document
	 */
	//
	@SuppressWarnings("unchecked")
	private void exportCandidateKey(CanonicalDataObject doc, MIRCandidateKey ck, HashSet<String> keys)
	{
		// Key attributes that were never exported as features are skipped, so the key can end up
		// with fewer columns than the MIR key, or none.
		List<StructuralFeature> attributes = new ArrayList<StructuralFeature>();
		Iterator<MIRAttribute> attrIter = ck.getAttributeIterator();
		while (attrIter.hasNext())
		{
			MIRAttribute attr = attrIter.next();
			StructuralFeature item = (StructuralFeature) infaObjectMap.get(attr);
			if (item != null) attributes.add(item);
		}
		// Process the name of the key.
		String name = ck.getName();
		// An empty key name becomes "Key". A second unnamed key in the same object becomes "Key1".
		if (name.length() == 0) name = "Key";
		// Key names are compared case-sensitively and only against other keys of this object.
		name = createUniqueName(NamedElementUtils.sanitizeName(DataObjectKey.ICLASS, name), keys, false);

		// A primary key is created when the candidate key is the primary key of its class.
		DataObjectKey newKey = null;
		if (ck.getPrimaryOfClass() == null)
		{
			newKey = FactoryUtils.addKey(doc, name, attributes);
		}
		else
		{
			newKey = FactoryUtils.addPrimaryKey(doc, name, attributes);
		}

		// Add the description.
		FactoryUtils.setDescription(newKey, MIRBridgeLib.getFormattedFullDescription(ck));

		// Recorded so that references created later can target this key.
		infaObjectMap.put(ck, newKey);
	}

	//---------------------------------------------------------------------------
	//
	// Static Initializer
	//
	//
	private static HashMap<String, DataType> DatatypeMapping = new HashMap<String, DataType>();

	/**
	 * Store datatype names from the converter must match these keys exactly, since the lookup is
	 * case-sensitive. Any other name maps to null.
	 */
	static
	{
		DatatypeMapping.put("bigint", Platform.bigIntegerDT);
		DatatypeMapping.put("binary", Platform.binaryDT);
		DatatypeMapping.put("date/time", Platform.dateDT);
		DatatypeMapping.put("decimal", Platform.decimalDT);
		DatatypeMapping.put("double", Platform.doubleDT);
		DatatypeMapping.put("integer", Platform.integerDT);
		DatatypeMapping.put("string", Platform.stringDT);
		DatatypeMapping.put("text", Platform.textDT);
		DatatypeMapping.put("any", Platform.anyDT);
	}

	/**
	 * Comma-separated datatype tool data in the order hard-coded length, hard-coded scale,
	 * fallback length, fallback scale. For example, ",,255,0" gives fallback length "255" and
	 * fallback scale "0". An empty field means "not set".
	 */
	private static class ToolData
	{
		public String hardCodedLength;
		public String hardCodedScale;
		public String fallBackLength;
		public String fallBackScale;

		public ToolData(String aToolData)
		{
			hardCodedLength = "";
			hardCodedScale = "";
			fallBackLength = "";
			fallBackScale = "";

			// Null or empty tool data leaves all four fields empty. The callers then use the
			// model's own length and scale.
			if (aToolData == null || aToolData.length() == 0) return;

			String[] strings = aToolData.split(",");

			if (strings == null) return;

			// String.split drops trailing empty fields, so "10,,," yields one element and the
			// other fields stay empty.
			if (strings.length >= 1) hardCodedLength = strings[0];

			if (strings.length >= 2) hardCodedScale = strings[1];

			if (strings.length >= 3) fallBackLength = strings[2];

			if (strings.length >= 4) fallBackScale = strings[3];
		}

	}

	/**
	 * Returns the longer of currentMax and the length of value. A null value leaves currentMax
	 * unchanged.
	 */
	private int checkStringLength(int currentMax, String value)
	{
		if (value != null) return Math.max(currentMax, value.length());

		return currentMax;
	}

	//---------------------------------------------------------------------------
	//
	// private void exportAttribute(CanonicalDataObject doc, MIRAttribute attr, int pos, HashSet<String> used)
	//
	/**
	 * Exports a single attribute belonging to an entity to Informatica Developer.
	 *
	 * @param doc
	 *          DataObject to add the attribute to
	 * @param attr
	 *          MIR attribute to export to the DataObject
	 * @param pos
	 *          Position within the document
	 * @param used
	 *          Set of used names within the document
	 * @throws MIRException
	 */
	//
	@SuppressWarnings("unchecked")
	private void exportAttribute(CanonicalDataObject doc, MIRAttribute attr, int pos, HashSet<String> used)
		throws MIRException
	{
		MIRType type = attr.getType();

		ExportDataTypeInfo dtInfo = dataTypeConverter.getExportType(type);

		String storeDataType = dtInfo.getStoreDatatype();

		// dt is null when the converted store datatype has no entry in DatatypeMapping.
		DataType dt = DatatypeMapping.get(storeDataType);

		List<MIRTypeValue> typeEnums = type.getTypeValueByPosition();

		List<MIRBusinessRule> bizRules = new ArrayList<MIRBusinessRule>();

		Iterator<MIRBusinessRule> ruleIter = attr.getAssociatedBusinessRuleIterator();
		while (ruleIter.hasNext())
		{
			MIRBusinessRule rule = ruleIter.next();
			// Only business rules of type 4 or 3 are passed on.
			if (rule.getType() == 4
				|| rule.getType() == 3)
			{
				bizRules.add(rule);
			}
		}

		String defaultValue = attr.getInitialValue();

		String lowerBound = type.getLowerBound();
		String upperBound = type.getUpperBound();

		int maxLength = 0;

		// maxLength is the longest literal the attribute must hold: default value, bounds and
		// enumeration values. It only raises a fallback length.
		maxLength = checkStringLength(maxLength, defaultValue);
		maxLength = checkStringLength(maxLength, lowerBound);
		maxLength = checkStringLength(maxLength, upperBound);

		Iterator<MIRTypeValue> typeEnumsIter = typeEnums.iterator();
		while (typeEnumsIter.hasNext())
		{
			String value = typeEnumsIter.next().getValue();
			maxLength = checkStringLength(maxLength, value);
		}

		int len = 0;
		int scale = 0;

		ToolData toolData = new ToolData(dtInfo.getToolData());

		// Length precedence: hard-coded tool length, then the model length if positive, then the
		// fallback length raised to maxLength. For example, a fallback of 10 with default "Hello
		// World!" gives 12. A positive model length is used as-is, even if it is shorter than
		// maxLength.
		if (dtInfo.getHasLength())
		{
			// If there's a hard coded length, use it.
			if (toolData.hardCodedLength.length() > 0)
			{
				// A non-numeric tool data value makes Integer.parseInt throw
				// NumberFormatException.
				len = Integer.parseInt(toolData.hardCodedLength);
			}
			else
			{
				len = type.getLength();
				// Use the length provided in the MIR metamodel if it has one.
				// Otherwise, check for a fallback length and use that.
				if (len <= 0 && toolData.fallBackLength.length() > 0)
				{
					len = Integer.parseInt(toolData.fallBackLength);
					// If the fall back length is less than the maxlength, use the maxlength.
					if (maxLength > len) len = maxLength;
				}
			}
		}

		// A model scale of 0 counts as unset here, so a fallback scale replaces it.
		if (dtInfo.getHasScale())
		{
			if (toolData.hardCodedScale.length() > 0)
			{
				scale = Integer.parseInt(toolData.hardCodedScale);
			}
			else
			{
				scale = type.getScale();
				// If a value hasn't been set in the MIR metamodel, check if there's a fallback scale.
				if (scale <= 0 && toolData.fallBackScale.length() > 0)
				{
					scale = Integer.parseInt(toolData.fallBackScale);
				}
			}
		}

		// Attribute names are compared case-insensitively within one object. "Id" and "ID" become
		// "Id" and "ID1".
		StructuralFeature feature =
			FactoryUtils.addAttribute(
				doc,
				pos,
				createUniqueName(NamedElementUtils.sanitizeName(StructuralFeature.ICLASS, attr
					.getName()), used, true),
				dt,
				len,
				scale,
				1,
				1,
				defaultValue,
				null,
				attr.getOptional(),
				lowerBound,
				upperBound,
				typeEnums,
				bizRules);

		FactoryUtils.setDescription(feature, MIRBridgeLib.getFormattedFullDescription(attr));

		// Recorded so that keys and references built later can find this feature.
		infaObjectMap.put(attr, feature);
	}

	//---------------------------------------------------------------------------
	//
	// private String createUniqueName(String original, HashSet<String> used, boolean allLowerCase)
	//
	/**
	 * Creates a unique name (to be used as a name or key) given an original name and a HashSet of
	 * used names/keys. This method will also add the new unique name as a used key.
	 *
	 * @param original
	 *          The original name
	 * @param used
	 *          The HashSet of used names
	 * @param allLowerCase
	 *          Indicates if keys are all lowercase within this HashSet
	 * @return A unique name (may be the original if there is no collision)
	 */
	//
	private String createUniqueName(String original, HashSet<String> used, boolean allLowerCase)
	{
		// Names are cut to NAME_LENGTH before any collision check. With allLowerCase, the set
		// holds lowercase forms, but the returned name keeps its case.
		String orgName = original;

		// Ensure the original name is within the length limits.
		if (orgName.length() > NAME_LENGTH) orgName = orgName.substring(0, NAME_LENGTH);

		String tmp = orgName;
		if (allLowerCase) tmp = tmp.toLowerCase();

		// Add name to the list of used names.  If it add fails, then there is a collision.
		// This is done instead of a previous check so that the add only occurs once.
		if (!used.add(tmp))
		{
			// Suffixes start at 1 and count up until a free name is found. For example, "ORDERS"
			// taken gives "ORDERS1", then "ORDERS2".
			int cnt = 0;
			do
			{
				cnt++;
				String num = Integer.toString(cnt);
				// The base is shortened so base plus suffix never exceeds NAME_LENGTH. For
				// example, a 128-character name becomes 127 characters plus "1", and at suffix 10
				// it becomes 126 characters plus "10". The shortening carries over to later tries.
				if (orgName.length() + num.length() > NAME_LENGTH)
				{
					orgName = orgName.substring(0, NAME_LENGTH - num.length());
				}
				tmp = orgName + num;
			}
			while (!used.add(allLowerCase ? tmp.toLowerCase() : tmp));

			return tmp;
		}
		else
		{
			return orgName;
		}
	}

	//---------------------------------------------------------------------------
	//
	// private void exportEntity(CanonicalDataModel model, MIRClass mirc)
	//
	/**
	 * Exports an MIRClass to an object within the CanonicalDataModel object.
	 *
	 * @param model
	 *          Model to export the object to
	 * @param mirc
	 *          MIR object to export into the model
	 * @throws MIRException
	 */
	//
	private void exportEntity(CanonicalDataModel model, MIRClass mirc) throws MIRException
	{
		// Determine the prefix from the physical data package (if it exists).
		MIRDataPackage dpkg = mirc.getDataPackage();
		String prefix = null;

		// A prefix is taken only from a data package whose element type is 72. For example, prefix
		// "SALES" and class "ORDERS" give "SALES_ORDERS".
		if (dpkg != null && dpkg.getElementType() == 72)
			prefix = MIRBridgeLib.getPhysicalName(dpkg);

		String physicalName = null;
		// If there's a valid prefix, add it to the physical name along with an underscore.
		if (prefix != null && prefix.length() > 0)
		{
			physicalName = prefix + "_" + mirc.getName();
		}
		else
		{
			physicalName = mirc.getName();
		}

		// Entity names are unique case-insensitively across the whole model, not per package. The
		// unprefixed class name is passed separately.
		CanonicalDataObject doc =
			FactoryUtils.addEntity(model, createUniqueName(
				NamedElementUtils.sanitizeName(CanonicalDataObject.ICLASS, physicalName),
				entityNames,
				true), mirc.getName());

		// Add the description.
		FactoryUtils.setDescription(doc, MIRBridgeLib.getFormattedFullDescription(mirc));

		infaObjectMap.put(mirc, doc);

		// Add all of the attributes to the document
		int position = 0;
		// Attributes must be exported before keys, since exportCandidateKey resolves key columns
		// through infaObjectMap.
		HashSet<String> usedNames = new HashSet<String>();
		Iterator<MIRAttribute> attrIter = ((List<MIRAttribute>) (List) mirc.getFeatureByPosition()).iterator();
		while (attrIter.hasNext())
			exportAttribute(doc, attrIter.next(), position++, usedNames);

		// Next, add all the unique candidate keys
		usedNames = new HashSet<String>();
		// Key names get their own set, so a key may share a name with an attribute.
		Iterator<MIRKey> keyIter = mirc.getKeyIterator();
		while (keyIter.hasNext())
		{
			MIRKey key = keyIter.next();
			if (key.getElementType() == 21
				&& ((MIRCandidateKey) key).getUniqueKey())
				exportCandidateKey(doc, (MIRCandidateKey) key, usedNames);
		}
	}

	//---------------------------------------------------------------------------
	//
	// private void exportAssociation(MIRAssociation r)
	//
	/**
	 * Exports a single MIR association to Informatica Developer.
	 *
	 * @param r
	 *          MIR Association to export
	 */
	//
	private void exportAssociation(MIRAssociation r)
	{
		// Source roles fill role1 first and other roles fill role2 first. If both roles are
		// source, the second source role becomes role2. If neither is, the second non-source role
		// becomes role1.
		MIRAssociationRole role1 = null;
		MIRAssociationRole role2 = null;

		// This will reorder the relationship to match what it has in the model:
		Iterator<MIRAssociationRole> roleIter = r.getAssociationRoleIterator();
		while (roleIter.hasNext())
		{
			MIRAssociationRole rol = roleIter.next();
			if (rol.getSource())
			{
				if (role1 == null)
					role1 = rol;
				else
					role2 = rol;
			}
			else
			{
				if (role2 == null)
					role2 = rol;
				else
					role1 = rol;
			}
		}

		// Associations without two roles are skipped.
		if (role1 == null || role2 == null) return;

		// The foreign key comes from role2. The reference is added to the class that owns that
		// foreign key.
		MIRForeignKey fk = role2.getForeignKey();

		if (fk == null) return;

		MIRCandidateKey ck = fk.getCandidateKey();
		MIRClass orgClass = fk.getAssociatedClass();

		CanonicalDataObject doc1 = (CanonicalDataObject) infaObjectMap.get(orgClass);

		// Skipped when the owning class was not exported as an entity.
		if (doc1 == null) return;

		DataObjectKey targetKey = (DataObjectKey) infaObjectMap.get(ck);

		// Name fallback order: association name, foreign key physical name, then "NEWREL".
		// Relationship names are unique case-sensitively across the model.
		String refName = r.getName();
		if (refName.length() == 0) refName = MIRBridgeLib.getPhysicalName(fk);

		if (refName.length() == 0) refName = "NEWREL";

		String uniqueRefName =
			createUniqueName(NamedElementUtils.sanitizeName(
				DataObjectReference.ICLASS,
				refName), relationshipNames, false);

		List<StructuralFeature> linkedAttribues = new ArrayList<StructuralFeature>();
		Iterator<MIRAttribute> attrIter = fk.getAttributeIterator();
		while (attrIter.hasNext())
		{
			MIRAttribute nextAttr = attrIter.next();
			StructuralFeature item = (StructuralFeature) infaObjectMap.get(nextAttr);
			if (item != null) linkedAttribues.add(item);
		}

		DataObjectReference newReference =
			FactoryUtils.addReference(doc1, uniqueRefName, targetKey, linkedAttribues);

		// Add the description.
		FactoryUtils.setDescription(newReference, MIRBridgeLib.getFormattedFullDescription(r));

		infaObjectMap.put(r, newReference);
	}

	//---------------------------------------------------------------------------
	//
	// private void exportGeneralization(MIRGeneralizationRole r)
	//
	/**
	 * Exports a single MIR generalization role to Informatica Developer.
	 *
	 * @param r
	 *          MIR generalization role to export
	 */
	//
	private void exportGeneralization(MIRGeneralizationRole r)
	{

		// Count how many sibling roles there are. If the number of roles is greater than 1
		// then we can not resolve this relationship. A reference must point to only 1 entity.
		if (r.getSubtypeOfGeneralization().getSupertypeGeneralizationRoleCount() != 1) return;

		// Generalizations follow the same rules as associations, using the role's own foreign key.
		MIRForeignKey fk = r.getForeignKey();

		if (fk == null) return;

		MIRCandidateKey ck = fk.getCandidateKey();
		MIRClass orgClass = fk.getAssociatedClass();

		CanonicalDataObject doc1 = (CanonicalDataObject) infaObjectMap.get(orgClass);

		if (doc1 == null) return;

		DataObjectKey targetKey = (DataObjectKey) infaObjectMap.get(ck);

		String refName = r.getName();
		if (refName.length() == 0) refName = MIRBridgeLib.getPhysicalName(fk);

		if (refName.length() == 0) refName = "NEWREL";

		String uniqueRefName =
			createUniqueName(NamedElementUtils.sanitizeName(
				DataObjectReference.ICLASS,
				refName), relationshipNames, false);

		List<StructuralFeature> linkedAttribues = new ArrayList<StructuralFeature>();
		Iterator<MIRAttribute> attrIter = fk.getAttributeIterator();
		while (attrIter.hasNext())
		{
			MIRAttribute nextAttr = attrIter.next();
			StructuralFeature item = (StructuralFeature) infaObjectMap.get(nextAttr);
			linkedAttribues.add(item);
		}

		DataObjectReference newReference =
			FactoryUtils.addReference(doc1, uniqueRefName, targetKey, linkedAttribues);

		// Add the description.
		FactoryUtils.setDescription(newReference, MIRBridgeLib.getFormattedFullDescription(r));

		infaObjectMap.put(r, newReference);
	}

	//---------------------------------------------------------------------------
	//
	// private void exportDesignPackage(CanonicalDataModel model, MIRDesignPackage mirdp)
	//
	/**
	 * Exports an MIR design package to an object within the CanonicalDataModel object, including any
	 * sub-design packages.
	 *
	 * @param model
	 *          Model to export the objects to
	 * @param mirdp
	 *          MIR design package containing objects to export
	 * @throws MIRException
	 */
	//
	private void exportDesignPackage(CanonicalDataModel model, MIRDesignPackage mirdp)
		throws MIRException
	{
		// Iterate through all the elemnts of the design package, exporting the classes and creating
		// a list of associations and subtypegeneralizations for later processing
		Iterator<MIRNamespaceElement> elementIter = mirdp.getNamespaceElementIterator();
		while (elementIter.hasNext())
		{
			MIRNamespaceElement element = elementIter.next();
			// Type 13 elements are exported at once. Type 17 and type 16 elements are only
			// collected here, because their targets may sit in packages not yet visited.
			if (element.getElementType() == 13)
				exportEntity(model, (MIRClass) element);
			else if (element.getElementType() == 17)
				associations.add((MIRAssociation)element);
			else if (element.getElementType() == 16)
			{
				Iterator<MIRGeneralizationRole> genIter = ((MIRGeneralization)element).getSubtypeGeneralizationRoleIterator();
				while (genIter.hasNext())
				{
					MIRGeneralizationRole genRole = genIter.next();
					generalizations.add(genRole);
				}
			}
		}

		// Iterate through the design packages within this package, processing the elements within them
		elementIter = mirdp.getNamespaceElementIterator();
		// Nested packages are visited after all of this package's own elements. A colliding name
		// in a nested package therefore gets the numbered suffix.
		while (elementIter.hasNext())
		{
			MIRNamespaceElement element = elementIter.next();
			if (element instanceof MIRDesignPackage)
				exportDesignPackage(model, (MIRDesignPackage) element);
		}
	}

	//---------------------------------------------------------------------------
	//
	// private void exportModel(MIRStoreModel model, String path) throws MIRException
	//
	/**
	 * Exports an MIR model to an object within the CanonicalDataModel object.
	 *
	 * @param model
	 *          Model to export the objects to
	 * @param path
	 *          Filesystem path for the XML file to create.
	 * @throws MIRException
	 */
	//
	private void exportModel(MIRStoreModel model, String path) throws MIRException
	{
		// Initialize the API
		initAPI();

		MBE_IDES.STS_EXPORTING.log();

		CanonicalDataModel canModel =
			FactoryUtils.createDataModel(NamedElementUtils.sanitizeName(
				CanonicalDataModel.ICLASS,
				model.getName()));

		// Add the description.
		FactoryUtils.setDescription(canModel, MIRBridgeLib.getFormattedFullDescription(model));
		// The model itself is mapped so every exported MIR object, including the root, has an
		// entry.
		infaObjectMap.put(model, canModel);

		Iterator<MIRDesignPackage> packIter = model.getDesignPackageIterator();
		while (packIter.hasNext())
			exportDesignPackage(canModel, (MIRDesignPackage) packIter.next());

		// Runs only after all design packages have been walked, so every class, attribute and key
		// already has its element in infaObjectMap.
		Iterator<MIRAssociation> assocIter = associations.iterator();
		while (assocIter.hasNext())
		{
			MIRAssociation association = assocIter.next();
			exportAssociation(association);
		}

		Iterator<MIRGeneralizationRole> genIter = generalizations.iterator();
		while (genIter.hasNext())
		{
			MIRGeneralizationRole generalization = genIter.next();
			exportGeneralization(generalization);
		}

		// Now that all entities and relationships have been added, write the file.
		MBE_IDES.STS_WRITING_EXPORT_FILE.log();
		try
		{
			FactoryUtils.export(canModel, path);
		}
		catch (Exception e)
		{
			// Any write failure is rethrown as MIRException with the original message and cause.
			throw new MIRException(MBE_IDES.ERROR_WRITING_EXPORT_FILE.getMessage(e.getMessage()), e);
		}
	}

	//---------------------------------------------------------------------------
	//
	// public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager manager)
	//
	/**
	 * Executes the bridge.
	 *
	 * @param model
	 *          MIR model to be exported
	 * @param options
	 *          Options for this bridge
	 * @param manager
	 *          MIR manager for bridge execution
	 * @throws MIRException
	 */
	//
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager manager)
		throws MIRException
	{
		String bridgeFilePath = options.getValue(MBE_IDES.BP_FILE, true);
		// Datatype conversion always targets version 9.0.0, whatever the bridge version option
		// says.
		MIRDataStoreVersion infaDevVersion = new MIRDataStoreVersion("INFORMATICA DEVELOPER", 9, 0, 0);

		dataTypeConverter = new MIRDataTypeConverter(infaDevVersion, "INFORMATICA DEVELOPER");

		exportModel(model, bridgeFilePath);
	}

	//---------------------------------------------------------------------------
	//
	// public boolean test(BridgeOptions options) throws MIRException
	//
	/**
	 * Tests if the bridge is available.
	 *
	 * @param options
	 *          Options for this bridge
	 * @return true if successful
	 * @throws MIRException
	 */
	//
	public boolean test(BridgeOptions options) throws MIRException
	{
		return true;
	}
}
