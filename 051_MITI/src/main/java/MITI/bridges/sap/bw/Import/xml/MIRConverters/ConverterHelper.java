/*
 * Holds the steps the converters share: naming and describing an element from its BW object's
 * linked descriptions and documents, building derived and base data types, mapping aggregation
 * codes, adding a single-attribute primary key, and creating associations and maps. Links are
 * resolved through the object map and the found object is cached on the link.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.sap.bw.Import.xml.BW_Object;
import MITI.bridges.sap.bw.Import.xml.XMILink;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDescription;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDocument;
import MITI.bridges.sap.bw.Import.xml.sdk.BWField;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWObject;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ConverterHelper {

	/**
	 * Unparseable length or precision text, such as an empty string, becomes 0. Each call adds a
	 * new derived type to the model, even for a repeated data type, and links it to a base type
	 * found or created by its logical name.
	 */
	public static MIRDerivedType importDatatype(final String dataType, final String lengthInt, final String decimals, final MIRDataTypeConverter dataTypeConverter, final MIRModel model, final HashMap<String, MIRBaseType> baseTypes) {
		int length = 0;
		try {
			length = Integer.parseInt(lengthInt);
		} catch (final NumberFormatException nfEx) { }
		int precision = 0;
		try {
			precision = Integer.parseInt(decimals);
		} catch (final NumberFormatException nfEx) {	}
		final MIRDerivedType derivedType = dataTypeConverter.getImportType(dataType, length, precision, dataType);
		derivedType.setUserDefined(false);
		model.addType(derivedType);
		// Link with base type
		derivedType.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName(derivedType.getDataType()), baseTypes, model));
		return derivedType;
	}

	/**
	 * Returns the cached base type for a logical name. Otherwise it creates one, adds it to the
	 * model and caches it, so later calls with that name reuse the same object.
	 */
	public static MIRBaseType getBaseType(final String name, final HashMap<String, MIRBaseType> baseTypes, final MIRModel model){
		MIRBaseType mirBaseType = baseTypes.get(name);
		if (mirBaseType == null){
			mirBaseType = new MIRBaseType();
			mirBaseType.setName(name);
			mirBaseType.setDataType(MIRBaseTypeList.getDataTypeName(name));
			mirBaseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(name));
			model.addType(mirBaseType);
			baseTypes.put(name, mirBaseType);
		}
		return mirBaseType;
	}

	/**
	 * Maps SUM to 0, AVG to 1, MIN to 3 and MAX to 4. Null, NOP, NO1, NO2, LAS, FIR and any other
	 * code give 7. Matching is case-sensitive, so "sum" gives 7.
	 */
	public static byte importAggregation(final String bwAggregation){
		if (bwAggregation == null) return 7;
		  if (bwAggregation.equals("SUM")) return 0;
		else if (bwAggregation.equals("MIN")) return 3;
		else if (bwAggregation.equals("MAX")) return 4;
		else if (bwAggregation.equals("AVG")) return 1;
		else if (bwAggregation.equals("NOP") ||
				 bwAggregation.equals("NO1") ||
				 bwAggregation.equals("NO2") ||
				 bwAggregation.equals("LAS") ||
				 bwAggregation.equals("FIR")) return 7;
		return 7;
	}

	/**
	 * Builds a unique candidate key holding only this attribute and marks it as the class's
	 * primary key. Also builds a unique one-member index on the attribute, tied to the key and the
	 * class. Nothing is returned.
	 */
	public static void processCandidateKey(final BWInfoObject bwInfoObject, final MIRClass mirClass, final MIRAttribute mirAttribute, final BWConverterParams rowData) {
		final MIRCandidateKey candidateKey = new MIRCandidateKey();
		ConverterHelper.importCommon(bwInfoObject, candidateKey, rowData);
		candidateKey.setUniqueKey(true);
		candidateKey.addAttribute(mirAttribute);
		candidateKey.addPrimaryOfClass(mirClass); // Logically the default primary key for this class
		candidateKey.addAssociatedClass(mirClass);
		final MIRIndex primaryKey = new MIRIndex();
		final MIRIndexMember indexMember = new MIRIndexMember();
		// The index is still empty here, so the member gets position 0.
		indexMember.setPosition((short)primaryKey.getIndexMemberCount());
		indexMember.addAttribute(mirAttribute);
		primaryKey.addIndexMember(indexMember);
		primaryKey.setUnique(true);
		primaryKey.addKey(candidateKey);
		primaryKey.addAssociatedClass(mirClass);
	}

	/**
	 * The physical name is the field name for a BWField and the object name otherwise. A model
	 * object with a long description is named like "Sales (0SALES)". The description starts as the
	 * long description and may be replaced by a document body. The comment is the short
	 * description.
	 */
	public static void importCommon(
			final BWObject bwObject,
			final MIRElement mirElement,
			final BWConverterParams rowData) {

		// Physical name
		String physicalName = bwObject.getname();
		if (bwObject instanceof BWField) physicalName = ((BWField)bwObject).getfieldname();
		if (mirElement instanceof MIRModelObject) (((MIRModelObject)mirElement)).setPhysicalName(physicalName);

		// Name built as "Description (name)"
		final String description = ConverterHelper.getLongDescription(bwObject, rowData);
		final String comment = ConverterHelper.getShortDescription(bwObject, rowData);
		// If there is no description the physical name is used as name
		if (description != null && description.length() > 0) {
			if (mirElement instanceof MIRModelObject) {
				physicalName = description + " (" + physicalName + ")";
			}
		}
		mirElement.setName(physicalName);
		mirElement.setDescription(description);
		if (mirElement instanceof MIRModelObject) (((MIRModelObject)mirElement)).setComment(comment);

		// Comments
		ConverterHelper.importDocumentation(bwObject, mirElement, rowData);
	}

	/**
	 * Returns the object cached on the link. Otherwise it looks up the link's idref in the
	 * container for the type and caches the result on the link. A miss caches null, so the lookup
	 * runs again on the next call.
	 */
	public static BW_Object resolveLink(final XMILink link, final Class<? extends BW_Object> type, final HashMap<String, HashMap<String, BW_Object>> objectMap) {
		if (link == null) return null;
		BW_Object bwNode = link.bw_Object;
		if (bwNode == null) {
			final HashMap<String, BW_Object> map = getBWObjectContainer(type, objectMap);
			if (map != null) bwNode = map.get(link.idref);
			link.bw_Object = bwNode;
		}
		return bwNode;
	}

	/**
	 * Returns the first link under the name, or null when the name has no list or an empty one.
	 */
	public static XMILink getFirstLink(final BW_Object bw_Object, final String linkName) {
		final ArrayList<XMILink> links = bw_Object.links.get(linkName);
		if (links != null && !links.isEmpty()) {
			final Iterator<XMILink> lIt = links.iterator();
			if (lIt.hasNext()) {
				return lIt.next();
			}
		}
		return null;
	}

	public static MIRClassifierMap getClassifierMap(final MIRClassifier classifier){
		MIRClassifierMap result = classifier.getClassifierMap();
		if (result == null){
			result = new MIRClassifierMap();
			result.addDestinationClassifier(classifier);
			result.addClassifier(classifier);
		}
		return result;
	}

	/**
	 * Reuses the feature's map or makes one with the feature as destination, attached to its
	 * classifier's map from getClassifierMap.
	 */
	public static MIRFeatureMap getFeatureMap(final MIRFeature feature){
		MIRFeatureMap result = feature.getDestinationOfFeatureMap();
		if (result == null){
			result = new MIRFeatureMap();
			result.addDestinationFeature(feature);
			result.addClassifierMap(getClassifierMap(feature.getClassifier()));
		}
		return result;
	}

	/**
	 * Links parent pClass to child cClass with a non-aggregating association named from the
	 * physical names, for example "CUST_to_ORDER". The association is added to the child's parent,
	 * which must be a MIRDesignPackage or the cast fails.
	 */
	public static MIRAssociation buildNonIdentifyingRelationship(final MIRClass cClass, final MIRClass pClass){
		// Create relationship
		final MIRAssociation mirAssociation = new MIRAssociation();
		mirAssociation.setName(MIRBridgeLib.getPhysicalName(pClass) + "_to_" + MIRBridgeLib.getPhysicalName(cClass));
		mirAssociation.setAggregation(false);
		mirAssociation.setUserDefined(false);
		((MIRDesignPackage)cClass.getParent()).addNamespaceElementUniqueName(mirAssociation);
		MIRAssociationRole associationRole = new MIRAssociationRole();
		associationRole.setName(MIRBridgeLib.getPhysicalName(pClass));
		associationRole.addAssociatedClass(pClass);
		associationRole.setSource(true);
		associationRole.setMultiplicity("0..1");	// is the primary key
		mirAssociation.addAssociationRole(associationRole);
		associationRole = new MIRAssociationRole();
		associationRole.setName(MIRBridgeLib.getPhysicalName(cClass));
		associationRole.addAssociatedClass(cClass);
		associationRole.setSource(false);
		associationRole.setMultiplicity("0..*");
		mirAssociation.addAssociationRole(associationRole);

		MIRBridgeLib.setAggregationProperty(mirAssociation);
		return mirAssociation;
	}

	/**
	 * Each document with a non-empty body in the session language replaces the description, so the
	 * last match wins over the long description.
	 */
	private static void importDocumentation(
			final BWObject bwObject,
			final MIRElement mirElement,
			final BWConverterParams rowData) {
		final ArrayList<XMILink> documents = bwObject.links.get("document");
		if (documents != null && !documents.isEmpty()) {
			for (final XMILink link : documents) {
				final BWDocument bwDocument = (BWDocument)resolveLink(link, BWDocument.class, rowData.getObjectMap());
				if (bwDocument != null && bwDocument.getbody().length() > 0 && bwDocument.getlanguage().equals(rowData.getLanguage())) {
					mirElement.setDescription(bwDocument.getbody());
				}
			}
		}
	}

	private static HashMap<String, BW_Object> getBWObjectContainer(final Class<? extends BW_Object> type, final HashMap<String, HashMap<String, BW_Object>> objectMap) {
		// Drops the first two characters of the simple name, so BWDocument gives "Document". A
		// missing container is created and stored in the object map.
		final String label = type.getSimpleName().substring(2);
		HashMap<String, BW_Object> container = objectMap.get(label);
		if (container == null) {
			container = new HashMap<String, BW_Object>();
			objectMap.put(label, container);
		}
		return container;
	}

	/**
	 * Returns the body of the last long description with a non-empty body in the session language,
	 * or an empty string when none matches.
	 */
	private static String getLongDescription(final BWObject bwObject, final BWConverterParams rowData) {
		String description = "";
		final ArrayList<XMILink> documents = bwObject.links.get("descriptionLong");
		if (documents != null && !documents.isEmpty()) {
			for (final XMILink link : documents) {
				final BWDescription bwDescription = (BWDescription)resolveLink(link, BWDescription.class, rowData.getObjectMap());
				if (bwDescription != null && bwDescription.getbody().length() > 0 && bwDescription.getlanguage().equals(rowData.getLanguage())) {
					description = bwDescription.getbody();
				}
			}
		}
		return description;
	}

	/**
	 * Uses the same selection rule as getLongDescription, applied to the short description links.
	 */
	private static String getShortDescription(final BWObject bwObject, final BWConverterParams rowData) {
		String description = "";
		final ArrayList<XMILink> documents = bwObject.links.get("descriptionShort");
		if (documents != null && !documents.isEmpty()) {
			for (final XMILink link : documents) {
				final BWDescription bwDescription = (BWDescription)resolveLink(link, BWDescription.class, rowData.getObjectMap());
				if (bwDescription != null && bwDescription.getbody().length() > 0 && bwDescription.getlanguage().equals(rowData.getLanguage())) {
					description = bwDescription.getbody();
				}
			}
		}
		return description;
	}

}
