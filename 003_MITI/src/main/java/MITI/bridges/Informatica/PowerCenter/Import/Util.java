/*
 * Builds MIR model objects from a repository XML export that has been loaded as a DOM tree. The
 * DOM helpers (getElements, getElementsFirst, getAttribute, getTableAttributeValue) look only at
 * direct children. The find* methods use them to locate folders, instances, shortcuts and session
 * items by name and type. resolveShortcut follows a shortcut to its target across repositories and
 * keeps each repository's folder list in hashRepository, while findElementByNameAndType can keep
 * its matches in hash. The other methods turn element attributes into MIR types, data attributes,
 * file descriptors, parameter contexts, connections and store models, using static state in
 * MIRInformaticaPowerCenterImport that must be set up before they run.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.LogEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Util
{
	/**
	 * Optional cache for findElementByNameAndType, keyed by "PATH#tag#name#dbdName". It starts as
	 * null, and while it stays null nothing is cached or read from it.
	 */
	static HashMap<String, Element> hash = null;
	/**
	 * Cache of each repository's direct FOLDER children, filled on first use by resolveShortcut.
	 * It is keyed by the repository name exactly as the shortcut spells it, so two spellings that
	 * differ only in case get separate entries, even though the repository match itself ignores
	 * case.
	 */
	static HashMap<String, List<Element>> hashRepository = new HashMap<String, List<Element>>();

	/**
	 * 
	 * @param value = "YES"/"NO" or "TRUE"/"FALSE"
	 */
	public static boolean getBooleanValue(String value)
	{
		// Ignores case; any other text, including the empty string, gives false, and a null value
		// would throw.
		if (0 == value.compareToIgnoreCase("YES") || 0 == value.compareToIgnoreCase("TRUE"))
			return true;
		else
			return false;
	}
	
	/**
	 * Maps a key type to a code: 1 for primary or primary/generated, 2 for foreign, 3 for
	 * primary/foreign, and 0 for not-a-key, empty or the PeopleSoft value. The comparisons are
	 * case-sensitive.
	 */
	public static int getKeyTypeValue(String strValue)
	{
		if (0 == strValue.compareTo("PRIMARY KEY"))
			return 1;
		else if (0 == strValue.compareTo("PRIMARY/GENERATED KEY"))
			return 1;
		else if (0 == strValue.compareTo("FOREIGN KEY"))
			return 2;
		else if (0 == strValue.compareTo("NOT A KEY"))
			return 0;

		else if (0 == strValue.compareTo("PRIMARY/FOREIGN KEY") )
			return 3;

		else if (strValue.isEmpty())
			return 0;

		else if (0 == strValue.compareTo("PEOPLESOFT KEY"))
			return 0;

		else
		{
			// An unrecognised key type is logged as a warning and treated as not a key, so the
			// import goes on.
			MBI_IPC.WRN_UNKNOWN_PROPERTY_VALUE.log("KEYTYPE", strValue);
			return 0;
		}
	}
	
	/**
	 * Case-sensitive: only the exact text "NOTNULL" gives false; "NULL", empty and unknown values
	 * all count as nullable.
	 */
	public static boolean getNullableValue(String strValue)
	{
		if (0 == strValue.compareTo("NOTNULL"))
			return false;
		else if (0 == strValue.compareTo("NULL"))
			return true;
		else if (strValue.isEmpty())
			return true;
		else
		{
			// Unknown values are logged before falling back to nullable.
			MBI_IPC.WRN_UNKNOWN_PROPERTY_VALUE.log("NULLABLE", strValue);
			return true;
		}
	}
	
	/**
	 * Builds a file descriptor from a table element's FLATFILE child and its TABLEATTRIBUTE
	 * children. A table with no FLATFILE child still gets a plain fixed-width descriptor carrying
	 * the separators and the date format.
	 */
	public static MIRFlatFileDescriptor createFlatFileMetadata(Element elTABLE)	
	{
		MIRFlatFileDescriptor fileDesc = null;

		Element elementFLATFILE = getElementsFirst(elTABLE, "FLATFILE");
		if (elementFLATFILE != null)
		{
			// A DELIMITED value of YES or TRUE (any case) selects a delimited descriptor; anything
			// else, including a missing attribute, selects fixed width.
			if (getBooleanValue(elementFLATFILE.getAttribute("DELIMITED")))
				fileDesc = new MIRDelimitedFileDescriptor();

			else
				fileDesc = new MIRFixedWidthFileDescriptor();

		    fileDesc.setCodePage(           elementFLATFILE.getAttribute("CODEPAGE"));
		    fileDesc.setNullCharacterString(elementFLATFILE.getAttribute("NULL_CHARACTER"));

		    // SKIPROWS must hold an integer; a missing attribute reads as "" and Integer.parseInt
		    // then throws NumberFormatException.
		    fileDesc.setFirstRowsToSkip(Integer.parseInt(elementFLATFILE.getAttribute("SKIPROWS")));

			// 325: delimited file descriptor
			if (fileDesc.isInstanceOf((short) 325))
			{
				MIRDelimitedFileDescriptor delimitedFileDesc = (MIRDelimitedFileDescriptor)fileDesc;

				delimitedFileDesc.setDelimiter(elementFLATFILE.getAttribute("DELIMITERS"));
				
				// The CONSECDELIMITERSASONE flag is what feeds the preserve-delimiters setting.
				delimitedFileDesc.setPreserveDelimiters(getBooleanValue(elementFLATFILE.getAttribute("CONSECDELIMITERSASONE")));
				
				delimitedFileDesc.setEscapeCharacter(elementFLATFILE.getAttribute("ESCAPE_CHARACTER"));
				
			    delimitedFileDesc.setTrimSpaces(getBooleanValue(elementFLATFILE.getAttribute("STRIPTRAILINGBLANKS")));
			}
			else
			{
				MIRFixedWidthFileDescriptor fixedWidthFileDesc = (MIRFixedWidthFileDescriptor)fileDesc;
				
				// PADBYTES must also parse as an integer, or NumberFormatException is thrown.
				fixedWidthFileDesc.setSuffixLength(Integer.parseInt(elementFLATFILE.getAttribute("PADBYTES")));
			}
		}
		
		// Reached only when the table has no FLATFILE child.
		if (fileDesc == null) 
			fileDesc = new MIRFixedWidthFileDescriptor();

		String strValue = getTableAttributeValue(elTABLE, "Decimal Separator");
		// "none" in any case means no separator and is stored as empty; a missing table attribute
		// also comes back as "" from getTableAttributeValue.
		if (strValue.compareToIgnoreCase("none") == 0) strValue = "";
		fileDesc.setDecimalSeparator(strValue);

		strValue = getTableAttributeValue(elTABLE, "Thousand Separator");
		if (strValue.compareToIgnoreCase("none") == 0) strValue = "";
		fileDesc.setThousandsSeparator(strValue);
		
		// The date format is copied unchanged; a missing attribute leaves it empty.
		strValue = getTableAttributeValue(elTABLE, "Datetime Format");
		fileDesc.setDateFormat(strValue);

		return fileDesc;
	}
	
	/**
	 * 
	 * @param elementContainer - DI model (258) or parameter context (303)
	 * @param parameterName
	 * @param nativeType - to be stored to the created parameterContext if it was not found.
	 */
	public static MIRNamedParameterContext getNamedParameterContext(MIRElement elementContainer, String parameterName, String nativeType)
	{
		// First looks up an existing context by name in the container, then creates and attaches a
		// new one if none is found.
		MIRNamedParameterContext parameterContext = null;  
		
		// A container that is neither type skips the lookup, and the context created below is not
		// attached to anything.
		if (elementContainer.isInstanceOf((short) 258))
			parameterContext = (MIRNamedParameterContext)((MIRDiModel)elementContainer).getParameterContext(parameterName);

		else if (elementContainer.isInstanceOf((short) 303))
			parameterContext = (MIRNamedParameterContext)((MIRParameterContext)elementContainer).getChildParameterContext(parameterName);
		
		if (parameterContext == null)	// both getParameterContext() and getChildParameterContext() can return null
		{
			parameterContext = new MIRNamedParameterContext();
			parameterContext.setName(parameterName);
			// The native type is applied only to a newly created context; an existing context
			// keeps its own.
			parameterContext.setNativeType(nativeType);

			if (elementContainer.isInstanceOf((short) 258))
				((MIRDiModel)elementContainer).addParameterContext(parameterContext);			
			else if (elementContainer.isInstanceOf((short) 303))
				((MIRParameterContext)elementContainer).addChildParameterContext(parameterContext);
		}
		return parameterContext;
	}

	/**
	 * If setName throws, for example because the name is rejected, the object falls back to
	 * setUniqueName with '_' as the separator character.
	 */
	public static void setUniqueName(MIRObject object, String name)
	{
		try {
			object.setName(name);
		} catch (Exception e) {
			object.setUniqueName(name, '_');
		}
	}
	
	/**
	 * Copies the name, native type, description and validity flag from a DOM element onto a MIR
	 * element. COMMENTS goes in front of DESCRIPTION with a blank line between them, so comments
	 * "A" and description "B" become "A\n\nB".
	 */
	public static void setNamesAndDescriptions(
		MIRModel	model,
		Element		el,
		MIRElement	element)
	{
		String name         = el.getAttribute("NAME");
		String businessName = el.getAttribute("BUSINESSNAME");
		String nativeType   = el.getTagName();
		String description  = el.getAttribute("DESCRIPTION");
		String comments     = el.getAttribute("COMMENTS");
		String isValid      = el.getAttribute("ISVALID");
		
		if (!comments.isEmpty())
		{
			if (!description.isEmpty())
				comments += "\n\n";	// skip a line

			description = comments + description; 
		}
		
		// The name is set only while the element's name is still empty, so a name set earlier by
		// the caller wins; BUSINESSNAME is preferred over NAME.
		if (element.getName().isEmpty())
		{
			if (businessName.isEmpty())
				setUniqueName(element, name);
			else 
				setUniqueName(element, businessName);
		}

		// For instances of type 59 that have no physical name yet, the technical NAME becomes the
		// physical name, but only when a business name took the logical name's place.
		if (element.isInstanceOf((short) 59))
			if (((MIRModelObject)element).getPhysicalName().isEmpty())
				if (!businessName.isEmpty())
					((MIRModelObject)element).setPhysicalName(name);
		
		element.setNativeType(nativeType);
		
		if (!description.isEmpty())
			element.setDescription(description);
			
		// The validity flag is stored as an "Is Valid" user-defined property, fetched or created
		// for this element type.
		if (!isValid.isEmpty())
			MIRUdpLib.setPropertyValue(
				MIRUdpLib.fetchPropertyType(model, element.getElementType(), "Is Valid", (byte) 2, "INFA", "", "SQL_BOOLEAN", true), 
				isValid, 
				element);
	}

	/**
	 * Turns a native data type into a MIR derived type and adds it to the model. The converter is
	 * first built for the upper-cased store type at version 1.0.0. If that fails, a warning is
	 * logged and the PowerCenter type system is used instead; if that also fails, null is
	 * returned.
	 */
	public static MIRDerivedType getType(
		MIRModel		model,
		String			STORETYPE,
		String			DATATYPE,
		int				PRECISION,
		int				SCALE,
		String			DEFAULTVALUE)
	{
		MIRDataStoreVersion sourceVersion = new MIRDataStoreVersion(STORETYPE.toUpperCase(), 1, 0, 0);
		MIRDataTypeConverter dataTypeConverter = null;
		try
		{
			// create Data Type Converter for specified store type/version
			dataTypeConverter = new MIRDataTypeConverter(sourceVersion, "INFORMATICA POWERCENTER");
		}
		catch (Exception exception)
		{
			// issue warning and fall back
			LogEvent logEvent = new LogEvent(exception.getMessage(), 3, "", "");
			// Logged at level 3 through the shared import logger before retrying with the fallback
			// store.
			MIRInformaticaPowerCenterImport.logger.log(logEvent);
			sourceVersion = new MIRDataStoreVersion("INFORMATICA POWERCENTER".toUpperCase(), 1, 0, 0);
			try {
				dataTypeConverter = new MIRDataTypeConverter(sourceVersion, "INFORMATICA POWERCENTER");
			} catch (Exception exception2) {
				return null;
			}
		}
		// DATATYPE is passed both as the type name and as the last argument of getImportType.
		MIRDerivedType tp = dataTypeConverter.getImportType(DATATYPE, PRECISION, SCALE, DATATYPE);			
		assert tp != null;
		
		// Unbounded VARCHAR or very large types of these stores get length -1.
		if ((sourceVersion.getDataStoreType().equals("MICROSOFT SQL SERVER") || sourceVersion.getDataStoreType().equals("INFORMATICA POWERCENTER")) 
			&& ((tp.getDataType().equals("SQL_VARCHAR") && tp.getLength() == 0) || tp.getLength() >= 10485760))
		{
			tp.setLength(-1);
		}
		// An empty default leaves the initial value unset.
		if (!DEFAULTVALUE.isEmpty())
		{
			tp.setInitialValue(DEFAULTVALUE);
		}

		// The type is added to the model before it is linked to its base type, so the link is made
		// on a type that already belongs to the model.
		model.addType(tp);							

		// The base type is looked up in the model by the logical name of the converted SQL data
		// type.
		tp.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(tp.getDataType())));

		return tp;
	}
	
	public static MIRTransformationDataAttribute 
		createTransformationDataAtribute(
		MIRModel	model, 
		Element		el, 
		String 		STORETYPE)
	{
		// Passes position -1 so that no sort item is created.
		return createTransformationDataAtribute(
						model, 
						el, STORETYPE, 
						-1,		// do not create MIRSortItem
						true);	// ascending order
	}
	
	/**
	 * Builds a transformation data attribute with the element's names and a derived type built
	 * from DATATYPE, PRECISION, SCALE and DEFAULTVALUE. PRECISION and SCALE must parse as
	 * integers, or NumberFormatException is thrown.
	 */
	public static MIRTransformationDataAttribute 
		createTransformationDataAtribute(
		MIRModel 	model, 
		Element 	el, 
		String 		STORETYPE, 
		int 		pos, 
		boolean 	asc)
	{
		MIRTransformationDataAttribute tpAttr = new MIRTransformationDataAttribute();

		setNamesAndDescriptions(model, el, tpAttr);

		MIRDerivedType tp = getType(
				model, 
				STORETYPE, 
				el.getAttribute("DATATYPE"), 
				Integer.parseInt(el.getAttribute("PRECISION")), 
				Integer.parseInt(el.getAttribute("SCALE")), 
				el.getAttribute("DEFAULTVALUE"));
				
		tpAttr.addType(tp);	
		
		// When pos is zero or more, a sort item at that position is created and linked only
		// through addTransformationDataAttribute; it is not returned.
		if (pos >= 0)
		{
			MIRTransformationSortItem sortItem = new MIRTransformationSortItem();
			sortItem.setPosition(pos);
			sortItem.setAscending(asc);
			sortItem.addTransformationDataAttribute(tpAttr);
		}
			
		return tpAttr;
	}
	
	/**
	 * Same as the transformation version, but builds a connection data attribute and never creates
	 * a sort item; PRECISION and SCALE must again be integers.
	 */
	public static MIRConnectionDataAttribute createConnectionDataAtribute(
		MIRModel	model, 
		Element		el, 
		String 		STORETYPE)
	{
		MIRConnectionDataAttribute dataAttribute = new MIRConnectionDataAttribute();

		setNamesAndDescriptions(model, el, dataAttribute);		
		
		MIRDerivedType tp = getType(
				model, 
				STORETYPE, 
				el.getAttribute("DATATYPE"), 
				Integer.parseInt(el.getAttribute("PRECISION")), 
				Integer.parseInt(el.getAttribute("SCALE")), 
				el.getAttribute("DEFAULTVALUE"));
		
		dataAttribute.addType(tp);
		return dataAttribute;
	}
	
	/**
	 * Traversal operation whose traverse returns true for every object, so a depth traversal
	 * descends everywhere; its pre and post hooks do nothing. saveAndDeleteModel runs it after
	 * clearing native ids.
	 */
	static class ResetGeneralPointer implements MIR_Object.MIRTraversalOperation 
	{
		public boolean traverse(MIRObject object) throws MIRException {
			return true;
		}

		public void pre_process(MIRObject object, boolean traverseLevel) 
		{
		}

		public void post_process(MIRObject object)
		{
		}
	};
		
	/**
	 * Picks a profile id from the model's native type. For MAPPING models and for DI models (type
	 * 258) the choice also depends on whether the content is type 283. Any other model falls back
	 * to the data store profile.
	 */
	static int getModelProfileId(MIRModel model)
	{
		String nativeType = model.getNativeType();
		
		if (nativeType.equals("MAPPING"))
		{
			if (model.getContent().isInstanceOf((short) 283))
				return ProfileIds.INFORMATICA_POWERCENTER__EXPANDED_MAPPING;
			else
				return ProfileIds.INFORMATICA_POWERCENTER__MAPPING;
		}
		else if (nativeType.equals("MAPPLET"))
			return ProfileIds.INFORMATICA_POWERCENTER__MAPPLET;
		else if (nativeType.equals("WORKFLOW"))
			return ProfileIds.INFORMATICA_POWERCENTER__WORKFLOW;
		else if (nativeType.equals("WORKLET"))
			return ProfileIds.INFORMATICA_POWERCENTER__REUSABLE_WORKLET;
		else if (nativeType.equals("SESSION"))
			return ProfileIds.INFORMATICA_POWERCENTER__REUSABLE_SESSION;
		else if (model.isInstanceOf((short) 258))
		{
			if (model.getContent().isInstanceOf((short) 283))
				return ProfileIds.INFORMATICA_POWERCENTER__GENERATED_WORKFLOW;
			else
				return ProfileIds.INFORMATICA_POWERCENTER__REUSABLE_TRANSFORMATION;
		}
		return ProfileIds.INFORMATICA_POWERCENTER__DATA_STORE;
	}
	
	/**
	 * Finishes a model and saves it. The model must have a parent, and its content must have a
	 * parent too, since that parent's type is checked below.
	 */
	static void saveAndDeleteModel(MIRModel model) throws MIRException
	{
		assert model.getParent() != null; 

		MIRContent content = model.getContent();
		
		// The origin, profile and type factorization are applied only when the model has no
		// metadata origin yet.
		if (model.getMetadataOrigin() == null)
		{
			// The origin comes from the shared bridge instance; its profile id comes from
			// getModelProfileId, which reads the model's native type and content.
			MIRMetadataOrigin metadataOrigin = MIRInformaticaPowerCenterImport.bridgeInstance.generateMetadataOrigin();
			model.addMetadataOrigin(metadataOrigin);
			metadataOrigin.setFormatName(MBI_IPC.BRIDGE_FORMAT_NAME.getText());
			metadataOrigin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
			metadataOrigin.setProfileId(getModelProfileId(model));
			MIRTypeLib.factorizeTypes(model);
		}
		class ResetNativeIds implements MIR_Object.MIRTraversalOperation
		{
			public boolean traverse(MIRObject object) throws MIRException {
				return true;
			}

			public void pre_process(MIRObject object, boolean traverseLevel)
			{
				// Only instances of type 0 are cast to MIRElement and have their native id
				// cleared.
				if (object.isInstanceOf((short) 0))
					((MIRElement)object).setNativeId("");				
			}
			
			public void post_process(MIRObject object)
			{
			}
		};
		// Native ids are cleared on the whole tree before saving, so the saved output carries none
		// of them.
		model.depthTraversal(new ResetNativeIds());
		model.depthTraversal(new ResetGeneralPointer());

		// DI models, the internal repository store content, and content whose parent is type 286
		// are saved as partial models; everything else is saved in full.
		if ( model.isInstanceOf((short) 258) || 
			 content.getName().equals("Internal PowerCenter Repository Store") ||
			 content.getParent().isInstanceOf((short) 286))
		{
			MIRInformaticaPowerCenterImport.xmiManager.savePartialModel(content);
			
		} else {
			MIRInformaticaPowerCenterImport.xmiManager.saveModel(content);
		}

		// The model is deleted only after a successful save; a save that throws skips the delete.
		model.delete();
	}

	/**
	 * Looks among el's direct tagName children for one whose NAME equals name and whose DBDNAME
	 * equals dbdName, both compared case-sensitively. The cache key prefix joins the NAME
	 * attribute and node name of el and each ancestor. The climb stops once the next node is the
	 * document's root element, which is left out of the prefix.
	 */
	static Element findElementByNameAndType(
		Element el,
		String tagName,
		String name,
		String dbdName) throws MIRException
	{
		// Build the cache key prefix from the element path
		String path = "";
		Node node = el;
		while (node != null)
		{
			if (node.getNodeType() == Node.ELEMENT_NODE)
				path += ((Element)node).getAttribute("NAME");
			path += node.getNodeName();
			node = node.getParentNode();
			if (node.getParentNode().getParentNode() == null)
				break;
		}

		// Only the path part is upper-cased; name and dbdName keep their case in the key.
		path = path.toUpperCase();
		String key = path + "#" + tagName + "#" + name + "#" + dbdName;

		// A cache hit returns at once; only elements actually seen are stored, so a miss always
		// rescans the children.
		if (hash != null && hash.containsKey(key)) 
			return hash.get(key);
		
		
		for (Element elFound : getElements(el, tagName))
		{
			String name2   = elFound.getAttribute("NAME");
			String dbdName2= elFound.getAttribute("DBDNAME");

			// Each child checked is cached under its own name and DBD, so later lookups of those
			// siblings hit the cache. The scan stops at the match, so siblings after it are not
			// cached by this call.
			if (hash != null)
			{
				key = path + "#" + tagName + "#" + name2 + "#" + dbdName2;
				hash.put(key, elFound);
			}

			if (name2.equals(name) && dbdName.equals(dbdName2))
				return elFound;
		}

		return null;
	}
	/**
	 * Returns the VALUE of the first TABLEATTRIBUTE child whose NAME matches ignoring case, or ""
	 * when there is none, so a missing attribute and an empty one look the same.
	 */
	public static String getTableAttributeValue(Element el, String name)
	{
		for (Element elTABLEATTRIBUTE : getElements(el, "TABLEATTRIBUTE"))
			if (elTABLEATTRIBUTE.getAttribute("NAME").compareToIgnoreCase(name) == 0)
				return elTABLEATTRIBUTE.getAttribute("VALUE");

		return "";
	}
	
	/**
	 * Exact, case-sensitive match on TRANSFORMATION_TYPE and NAME among direct INSTANCE children;
	 * null when nothing matches.
	 */
	static Element findInstanceElement(
		Element		el,
		String		transformationType, 
		String		name)
	{
		for (Element elementINSTANCE : getElements(el, "INSTANCE"))
		{
			String transformation_NAME = elementINSTANCE.getAttribute("TRANSFORMATION_TYPE");
			String possibleName = elementINSTANCE.getAttribute("NAME");

			if (transformation_NAME.equals(transformationType) && possibleName.equals(name))
				return elementINSTANCE;
		}
		return null;
	}
	
	/**
	 * Among direct SHORTCUT children, matches NAME, DBDNAME and OBJECTTYPE exactly; unlike
	 * findElementByNameAndType, it caches nothing.
	 */
	static Element findShortcutElementByNameAndType(
		Element el,
		String tagName,
		String name,
		String dbdName)
	{		
		for (Element elSHORTCUT : getElements(el, "SHORTCUT"))
		{
			String possibleName = elSHORTCUT.getAttribute("NAME");
			String possibledbdName = elSHORTCUT.getAttribute("DBDNAME");
			String possibletagName = elSHORTCUT.getAttribute("OBJECTTYPE");

			if (possibleName.equals(name) && dbdName.equals(possibledbdName) && tagName.equals(possibletagName))
				return elSHORTCUT;
		}

		return null;
	}
	
	/**
	 * Maps each direct child's key attribute to that child. With duplicate keys the later child
	 * replaces the earlier one, and children without the attribute share the key "".
	 */
	public static HashMap<String, Element> getElementsMap(Element el, String tagName, String key)
	{
		HashMap<String, Element> h = new HashMap<String, Element>();
		for(Node node = el.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if(node.getNodeType() == Node.ELEMENT_NODE && tagName.equals(node.getNodeName()))
			{
				Element e = (Element) node;
				h.put(e.getAttribute(key), e);
			}
		}
		return h;
	}
	
	public static ArrayList<Element> getElements(Element el, String tagName)
	{
		return getElements(el, tagName, false);
	}
	
	public static Element getElementsFirst(Element el, String tagName)
	{
		List<Element> l = getElements(el, tagName, true);
		// Returns null rather than throwing when there is no such child.
		return l.size() > 0 ? l.get(0) : null;
	}
	
	public static int getElementsSize(Element el, String tagName)
	{
		return getElements(el, tagName).size();
	}

	/**
	 * Scans only direct children in document order and skips text and comment nodes; with first
	 * set to true it stops after the first match.
	 */
	public static ArrayList<Element> getElements(Element el, String tagName, boolean first)
	{
		ArrayList<Element> l = new ArrayList<Element>();

		for(Node node = el.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if(node.getNodeType() == Node.ELEMENT_NODE && tagName.equals(node.getNodeName()))
			{
				l.add((Element) node);
				if (first)
					break;
			}
		}
		return l;
	}

	/**
	 * Resolves a SHORTCUT element in three steps: the REPOSITORY under the import root (NAME
	 * ignoring case), then its FOLDER (exact name), then the object by OBJECTTYPE, REFOBJECTNAME
	 * and REFERENCEDDBD. Each missing step throws a MIRException naming what could not be found.
	 */
	static Element resolveShortcut(
		Element el)
			throws MIRException
	{
		String repositoryNAME = el.getAttribute("REPOSITORYNAME");
		String folderName     = el.getAttribute("FOLDERNAME");
		String referencedDBD  = el.getAttribute("REFERENCEDDBD");
		String refObjectName  = el.getAttribute("REFOBJECTNAME");
		String objectType     = el.getAttribute("OBJECTTYPE");
		Element result = null;

		List<Element> listFolders = (List<Element>)hashRepository.get(repositoryNAME);

		if (listFolders == null) 
		{
			Element elRepository = null;
			// Runs only on the first lookup of each repository name; later calls reuse the cached
			// folder list.
			for (Element elementREPOSITORY : getElements(MIRInformaticaPowerCenterImport.pmImportRoot, "REPOSITORY"))
				if (elementREPOSITORY.getAttribute("NAME").equalsIgnoreCase(repositoryNAME))
				{
					elRepository = elementREPOSITORY;
					break;
				}

			if (elRepository == null) 
				throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_REPOSITORY.getMessage(repositoryNAME));

			listFolders = getElements(elRepository, "FOLDER");
			hashRepository.put(repositoryNAME, listFolders);
		}

		Element elFolder = null;
		for (Element elementFOLDER : listFolders)
			if (elementFOLDER.getAttribute("NAME").equals(folderName))
			{
				elFolder = elementFOLDER;
				break;
			}
		if (elFolder == null) 
			throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_FOLDER.getMessage(folderName));

		// Goes through findElementByNameAndType, so the result may come from the hash cache.
		result = findElementByNameAndType(elFolder, objectType, refObjectName, referencedDBD);
		if (result == null)
			throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_OBJECT.getMessage(
					repositoryNAME, folderName, refObjectName));
						
		return result;
	}
	
	/**
	 * Example: folder "F" with transformation "T" gives "Design:F-T", and an empty transformation
	 * name gives "Design:F".
	 */
	static String getDesignConnectionName(String folderName, String TRANSFORMATION_NAME)
	{
	    if (TRANSFORMATION_NAME.isEmpty())
			return "Design:" + folderName; 
		
	    return "Design:" + folderName + "-" + TRANSFORMATION_NAME;
	}

	/**
	 * Finds the definition that an INSTANCE element points to, using its TYPE as the tag to search
	 * for. Reusable instances, and every SOURCE or TARGET, are looked up in the grandparent
	 * (folder level); the others are looked up in the parent.
	 */
	static Element findElementByInstance(Element el) throws MIRException 
	{
		String 	strReusable	= el.getAttribute("REUSABLE");
		boolean	reusable	= getBooleanValue(strReusable);
		String	name		= el.getAttribute("TRANSFORMATION_NAME");
		String	dbdName		= el.getAttribute("DBDNAME");
		String	type		= el.getAttribute("TYPE");
		if (type.equals("SOURCE") || type.equals("TARGET"))
			reusable = true;
		
		Element folderEl = (Element)(reusable ? el.getParentNode().getParentNode() : el.getParentNode());

		Element ret = findElementByNameAndType(folderEl, type, name, dbdName);

		// Only when the REUSABLE attribute is missing altogether (not when it says NO) does a
		// failed search retry one level higher.
		if (strReusable.isEmpty() && ret == null) 
		{
			folderEl = (Element)el.getParentNode().getParentNode();		// Try to find element one level higher
			ret = findElementByNameAndType(folderEl, type, name, dbdName);
		}
		
		// The shortcut fallback applies only to reusable instances and searches in whichever
		// folderEl the last lookup used.
		if (reusable && ret == null)
		{
			ret = findShortcutElementByNameAndType(folderEl, type, name, dbdName);
			if (ret != null)
				ret = resolveShortcut(ret);
		}

		return ret;
	}

	static Element findMappletForSessionInstance(
		Element el,
		String	name) throws MIRException
	{
		return findObjectForSessionInstance(el, name, "MAPPLET");		
	}

	static Element findMappingForSessionInstance(
			Element el) throws MIRException
	{
		return findObjectForSessionInstance(el, el.getAttribute("MAPPINGNAME"), "MAPPING");		
	}

	/**
	 * Climbs the ancestors up to the enclosing FOLDER, looks up tagName with an empty DBD name,
	 * and falls back to a matching shortcut, which it then resolves.
	 */
	static Element findObjectForSessionInstance(
		Element el,
		String	name,
		String	tagName) throws MIRException
	{
		// Go to FOLDER element
		Element folderEl = (Element)el.getParentNode();
		while (folderEl.getTagName() != "FOLDER")
		{
			folderEl = (Element)folderEl.getParentNode();
			assert folderEl != null;
		}

		assert folderEl != null;

		Element ret = findElementByNameAndType(folderEl, tagName, name, "");
		if (ret == null)
		{
			ret = findShortcutElementByNameAndType(folderEl, tagName, name, "");
			if (ret != null)
				ret = resolveShortcut(ret);
		}
		return ret;
	}

	/**
	 * Finds the task definition for a task instance. TASKTYPE is upper-cased only for SESSION and
	 * WORKLET, and other values are used as written as the tag name. Reusable tasks are searched
	 * in the enclosing FOLDER and others in the immediate parent; there is no shortcut fallback.
	 */
	static Element findElementByTaskInstance(
		Element el) throws  MIRException
	{
		String 	strReusable	= el.getAttribute("REUSABLE");
		boolean	reusable	= getBooleanValue(strReusable);
		String	name		= el.getAttribute("TASKNAME");
		String	taskType	= el.getAttribute("TASKTYPE");

		if (taskType.compareToIgnoreCase("SESSION") == 0) taskType = "SESSION";
		else if (taskType.compareToIgnoreCase("WORKLET") == 0) taskType = "WORKLET";
		
		Element folderEl = (Element)el.getParentNode();
		if (reusable)
		{
			while (folderEl.getTagName() != "FOLDER")
			{
				folderEl = (Element)folderEl.getParentNode();
				assert folderEl != null;
			}
		}

		assert folderEl != null;
		return findElementByNameAndType(folderEl, taskType, name, "");
	}
	
	/**
	 * First feature whose physical name, as given by MIRBridgeLib, matches ignoring case; null
	 * when none does.
	 */
	static MIRFeature findFeature(MIRClassifier tt, String name)
	{
		for (MIRFeature tdi : tt.getFeatures())
			if (name.compareToIgnoreCase(MIRBridgeLib.getPhysicalName(tdi)) == 0)
				return tdi;
		return null;
	}

	/**
	 * Call transformations (type 257) expose their input ports through input connection data sets,
	 * and all others through input transformation data sets; the first matching data set wins.
	 */
	static MIRFeature findTransformationInputPort(MIRTransformation transformation, String name)
	{
		if (transformation.isInstanceOf((short) 257))
		{
			for (MIRConnectionDataSet set : ((MIRCallTransformation)transformation).getInputConnectionDataSets())
			{
				MIRFeature f = findFeature(set, name);
				if (f != null)
					return f;
			}
		}
		else
		{
			for (MIRTransformationDataSet set : transformation.getInputTransformationDataSets())
			{
				MIRFeature f = findFeature(set, name);
				if (f != null)
					return f;
			}
		}
		return null;
	}
	
	/**
	 * Same search over the output side; for SQL transforms, the connection data sets are also
	 * searched if the output sets have no match.
	 */
	static MIRFeature findTransformationOutputPort(MIRTransformation transformation, String name)
	{
		if (transformation.isInstanceOf((short) 257))
		{
			for (MIRConnectionDataSet set : ((MIRCallTransformation)transformation).getOutputConnectionDataSets())
			{
				MIRFeature f = findFeature(set, name);
				if (f != null)
					return f;
			}
		}
		else
		{
			for (MIRTransformationDataSet set : transformation.getOutputTransformationDataSets())
			{
				MIRFeature f = findFeature(set, name);
				if (f != null)
					return f;
			}
			if (transformation.getNativeType().equals("SQL Transform"))
				// For "SQL Transform", also search its connection data sets.
				for (MIRConnectionDataSet set : ((MIRGenericConnectedTransformation)transformation).getConnectionDataSets())
				{
					MIRFeature f = findFeature(set, name);
					if (f != null)
						return f;
				}
		}

		return null;
	}

	/**
	 * Matches the model's transformations through the DOM element recorded for each one in
	 * bridgeInstance.mappetObject, comparing NAME and TRANSFORMATION_TYPE exactly. Transformations
	 * with no recorded element are skipped.
	 */
	static MIRTransformation findTransformation(MIRDiModel model, String transformationType, String transformationName)
	{
		for (MIRTransformation transformation : model.getTransformations())
		{
			Element el = (Element)MIRInformaticaPowerCenterImport.bridgeInstance.mappetObject.get(transformation); 
			if (el != null)
			{
				String name = el.getAttribute("NAME");
				String nativeType = el.getAttribute("TRANSFORMATION_TYPE");
				if (transformationName.equals(name) && transformationType.equals(nativeType))
					return transformation;
			}
		}
		return null;		
	}

	/**
	 * Instance method. Case-sensitive match on SINSTANCENAME and TRANSFORMATIONTYPE among the
	 * direct children with the given tag.
	 */
	Element findSessionExtensionInstance(
			Element el,
			String typeName,
			String instanceName,
			String transformationType)
	{
		for (Element elementSESSIONEXTENSION : getElements(el, typeName))
		{
			String name = elementSESSIONEXTENSION.getAttribute("SINSTANCENAME");
			String type = elementSESSIONEXTENSION.getAttribute("TRANSFORMATIONTYPE");

			if (name.equals(instanceName) && type.equals(transformationType))
				return elementSESSIONEXTENSION;
		}
		return null;
	}
	
	Element findSessionExtension(
			Element el,
			String instanceName,
			String transformationType)
	{
		return findSessionExtensionInstance(el, "SESSIONEXTENSION", instanceName, transformationType);
	}
	
	/**
	 * Case-insensitive match on the instance name; an empty transformationType matches any type.
	 */
	static Element findSessionTransformationItem(
			Element el,
			String	typeName,
			String	instanceName,
			String	transformationType)
	{
		for (Element elementSESSTRANSFORMATIONINST : getElements(el, typeName))
		{
			String name = elementSESSTRANSFORMATIONINST.getAttribute("SINSTANCENAME");
			String type = elementSESSTRANSFORMATIONINST.getAttribute("TRANSFORMATIONTYPE");

			if (name.compareToIgnoreCase(instanceName) == 0 && (transformationType.isEmpty() || type.compareToIgnoreCase(transformationType) == 0))
				return elementSESSTRANSFORMATIONINST;
		}
		return null;
	}
	
	static Element findSessionTransformationInstance(
			Element el,
			String instanceName,
			String transformationType)
	{
		return findSessionTransformationItem(el, "SESSTRANSFORMATIONINST", instanceName, transformationType);
	}
	
	/**
	 * Returns the CONNECTIONREFERENCE of the first SESSIONEXTENSION whose TYPE and
	 * TRANSFORMATIONTYPE match and that has one; matching extensions without a reference do not
	 * end the search.
	 */
	static Element findFirstConnection(
			Element el,
			String transformationType,
			String nativeType)
	{
		for (Element elementSESSIONEXTENSION : getElements(el, "SESSIONEXTENSION"))
		{
			String type = elementSESSIONEXTENSION.getAttribute("TYPE");
			String trtype = elementSESSIONEXTENSION.getAttribute("TRANSFORMATIONTYPE");

			if (type.equals(nativeType) && trtype.equals(transformationType))
			{
				Element elementCONNECTIONREFERENCE = getElementsFirst(elementSESSIONEXTENSION, "CONNECTIONREFERENCE");
				if (elementCONNECTIONREFERENCE != null)
					return elementCONNECTIONREFERENCE;
			}
		}
		return null;
	}

	/**
	 * VALUE of the first ATTRIBUTE child whose NAME matches ignoring case, or "" when there is
	 * none.
	 */
	public static String getAttribute(Element t, String attrName)
	{
		for (Element el : getElements(t, "ATTRIBUTE"))
		{
			if (el.getAttribute("NAME").compareToIgnoreCase(attrName) == 0)
				return el.getAttribute("VALUE");
		}

		return "";
	}
 
	/**
	 * 
	 * @param transformation
	 * @return the element referenced by the transformation's instance element
	 * @throws MIRException
	 */
	Element getTableElementByTransformation(MIRTransformation transformation) throws MIRException
	{
		// Relies on an element having been recorded for this transformation in mappetObject.
		Element el = (Element)MIRInformaticaPowerCenterImport.bridgeInstance.mappetObject.get(transformation);
		assert el != null;

		return findElementByInstance(el);
	}
	
	/**
	 * Returns the child folder with this name if the existing content is type 157; otherwise it
	 * creates and adds a new folder, even when content of another type already has the name.
	 */
	static MIRFolder getDirectoryFolder(MIRFolder folderParent, String name)
	{
		MIRFolderContent content = folderParent.getFolderContent(name);
		if (content != null && content.isInstanceOf((short) 157))
			return (MIRFolder)content;

		MIRFolder folder = new MIRFolder();
		folder.setName(name);
		folderParent.addFolderContent(folder);
		
		return folder;
	}
	
	/**
	 * Same lookup-or-create pattern for store content (type 295). A new entry gets native type
	 * SOURCE or TARGET when its parent is "Sources" or "Targets", and the import's last
	 * modification time.
	 */
	static MIRStoreContent getDirectoryDesignModel(MIRFolder folderParent, String name)
	{
		MIRFolderContent content = folderParent.getFolderContent(name);
		if (content != null && content.isInstanceOf((short) 295))
			return (MIRStoreContent)content;

		MIRStoreContent storeContent = new MIRStoreContent();
		storeContent.setName(name);
		if (folderParent.getName().equals("Sources"))
		{
			storeContent.setNativeType("SOURCE");
		}
		else if (folderParent.getName().equals("Targets"))
		{
			storeContent.setNativeType("TARGET");
		}
		storeContent.setLastModificationTime(MIRInformaticaPowerCenterImport.lastModificationTime);
		folderParent.addFolderContent(storeContent);
		return storeContent;
	}
	
	
	/**
	 * Builds a slash-separated path by recursing up through the parents; an element of type 286
	 * returns "/" and ends the recursion, and an element with no parent gives "/" followed by its
	 * name.
	 */
	static String getPath(MIRElement element)
	{
		if (element.getElementType() == 286)
			return "/";
			
		MIRElement parent = (MIRElement)element.getParent();
		String path = "";
			
		if (parent != null)
			path = getPath(parent);

		return path + "/" + element.getName();
	}
	
	/**
	 * Like getPath, but it stops at the topmost element of elementType in an unbroken run of that
	 * type. Example: "R" of that type under a parent of another type, with a child "S" of another
	 * type, gives "R/S" for S.
	 */
	static String getPathFrom(MIRElement element, short elementType)
	{
		if (element.getElementType() == 286)
			return "/";
			
		MIRElement parent = (MIRElement)element.getParent();
			
		if (parent != null && (element.getElementType() != elementType || parent.getElementType() == elementType))
		{
			String path = getPathFrom(parent, elementType);
			return path + "/" + element.getName();
		}
		
		return element.getName();
	}
	
	
	/**
	 * Stores shortcut details in general-purpose fields. getDesignContentByShortcut reads them
	 * back: the description as the target object name, the author as the repository folder name,
	 * and the native id as the object type.
	 */
	static void defineShortcutParameters(
		MIRContent content,
		String nativeId,
		String name,
		String author,
		String description
	)
	{
		content.setNativeType("SHORTCUT");
		content.setName(name);
		content.setDescription(description);
		content.setAuthor(author);
		content.setNativeId(nativeId);
	}	

	
	static MIRContent getDesignContentByShortcut(MIRContent shortcutContent) throws MIRException
	{
		String name = shortcutContent.getDescription();
		String repositoryNAME = shortcutContent.getAuthor();
		String objectType = shortcutContent.getNativeId();
	
		// The repository folder is looked up at the root of the directory structure model by the
		// name held in the author field.
		MIRFolder externalFolderParent = (MIRFolder)((MIRDirectoryStructureModel)shortcutContent.getRootModel()).getFolderContent(repositoryNAME);
	
		if (externalFolderParent == null)
			throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_FOLDER.getMessage(repositoryNAME));

		// The subfolder for the object type is created if it does not exist yet, so only the
		// repository folder and the final object can be missing.
		MIRFolder externalFolder = getPredefinedFolder(externalFolderParent, objectType);

		MIRContent targetContent = (MIRContent)externalFolder.getFolderContent(name);
		
		if (targetContent == null)
			throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_OBJECT.getMessage(
					repositoryNAME, externalFolder.getName(), name));
		
		return targetContent;
	}


	/**
	 * Maps an object type to a fixed subfolder name, creating the subfolder if needed. An unknown
	 * type trips the assertion, and with assertions off it returns the parent folder itself.
	 */
	static MIRFolder getPredefinedFolder(MIRFolder externalFolderParent, String nativeType)
	{	
		if (nativeType.equals("SOURCE"))
		{
			return getDirectoryFolder(externalFolderParent, "Sources");
		}
		else if (nativeType.equals("TARGET"))
		{
			return getDirectoryFolder(externalFolderParent, "Targets");
		}
		else if (nativeType.equals("TRANSFORMATION"))
		{
			return getDirectoryFolder(externalFolderParent, "Transformations");
		}
		else if (nativeType.equals("MAPPLET"))
		{
			return getDirectoryFolder(externalFolderParent, "Mapplets");
		}
		else if (nativeType.equals("MAPPING"))
		{
			return getDirectoryFolder(externalFolderParent, "Mappings");
		}
		else if (nativeType.equals("SESSION"))
		{
			return getDirectoryFolder(externalFolderParent, "Sessions");
		}
		else if (nativeType.equals("WORKLET"))
		{
			return getDirectoryFolder(externalFolderParent, "Worklets");
		}
		else if (nativeType.equals("WORKFLOW"))
		{
			return getDirectoryFolder(externalFolderParent, "Workflows");
		}
		assert(false);
		return externalFolderParent;
	}
	

	/**
	 * Gets existing Connection object or creates new one in specified model.
	 * 
	 * @param model	 - DI_Model
	 * @param connectionName - Name of Connection object.
	 * @param instanceName - Name of the connection package.
	 * @return existing or newly created ConnectionPackage.
	 */
	static MIRConnectionPackage getConnectionPackage(MIRDiModel model, String connectionName, String instanceName)
	{
		MIRStoreConnection connectionObjectTemp = model.getStoreConnection(connectionName);
		if (connectionObjectTemp == null)
		{
			connectionObjectTemp = new MIRStoreConnection();
			connectionObjectTemp.setName(connectionName);
			// Only a newly created connection with this name gets the native type "Variables".
			if (connectionName.equals("Internal PowerCenter Repository Store"))
				connectionObjectTemp.setNativeType("Variables");
			model.addStoreConnection(connectionObjectTemp);
		}

		// Packages are looked up by instance name within the connection, so the same instance name
		// under two connections gives two different packages.
		MIRConnectionPackage connectionPackage = connectionObjectTemp.getConnectionPackage(instanceName);
		if (connectionPackage == null)	
		{ 
			// if requested ConnectionPackage does not exist
			// create connectionPackage with specified name
			// and store it in Connection
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(instanceName);
			connectionObjectTemp.addConnectionPackage(connectionPackage);
		}

		return connectionPackage;
	}
	
	/**
	 * Strips the prefix regardless of case: "relational:ORA" becomes "ORA"; names without the
	 * prefix are returned unchanged.
	 */
	static String normalizeConnectionName(String connectionName)
	{
		if (connectionName.toUpperCase().startsWith("RELATIONAL:"))
			return connectionName.substring(("RELATIONAL:".length()));
		return connectionName;
	}
	
	/**
	 * True for an empty type or one of the listed file-like types, compared after upper-casing.
	 * The prefix check is case-sensitive and also removes the separator character: "INFORMATICA
	 * POWERCENTER FLAT FILE" becomes "FLAT FILE", which gives true.
	 */
	static boolean isFileStore(String typeNormalized)
	{
		if (typeNormalized.startsWith("INFORMATICA POWERCENTER"))
			typeNormalized = typeNormalized.substring("INFORMATICA POWERCENTER".length() + 1);
		typeNormalized = typeNormalized.toUpperCase();

		if    (!typeNormalized.isEmpty() && !typeNormalized.equals("FILE") && !typeNormalized.equals("FLAT FILE") && !typeNormalized.equals("VSAM") && !typeNormalized.equals("XML") && 
				!typeNormalized.equals("IMS") && !typeNormalized.equals("SIEBEL"))
			return false;
		
		return true;
	}
	
	/**
	 * Tries, in order: an existing connection in the model; a new connection copying system type,
	 * version and native type from the directory's store model for this name; and, when a type is
	 * given, a new connection with stereotype "Empty" and the closest supported data store.
	 * Returns null for an empty name, when none of these apply, or when a MIRException is caught.
	 */
	static MIRStoreConnection GetStroreConnection(
		String connectionNAME, 
		MIRDiModel model, 
		String type)
	{
   		if (connectionNAME.isEmpty()) 
   			return null;

   		if (model.getStoreConnection(connectionNAME) != null)
   			return model.getStoreConnection(connectionNAME);

		MIRStoreContent storeContent = MIRInformaticaPowerCenterImport.directoryStructure.getConnectionStoreContent(connectionNAME);
		if (storeContent != null)
		{
			// Get object from directory
			MIRStoreModel directoryConnection = (MIRStoreModel)storeContent.getModel();
			
			if (directoryConnection != null)
			{
		   		MIRStoreConnection connection = new MIRStoreConnection();
		   		connection.setName(connectionNAME);
		   		connection.setSystemType(directoryConnection.getSystemType());
				connection.setSystemMajorVersion(directoryConnection.getSystemMajorVersion());
				connection.setSystemMinorVersion(directoryConnection.getSystemMinorVersion());
				connection.setNativeType(directoryConnection.getNativeType());
		   		model.addStoreConnection(connection);
		   		
				return connection;
			}
		}

   		if (!type.isEmpty())
		{
			MIRStoreConnection connection = new MIRStoreConnection();
			connection.setName(connectionNAME);
			connection.setStereotype("Empty");
			try {				
				MIRDataStoreVersion datastoreVersion = MIRDataTypeConverter.findClosestImportVersion(
						new MIRDataStoreVersion(
								type.isEmpty() ? MIRInformaticaPowerCenterImport.defaultDbType : type,
								1,
								0,
								0
				), "INFORMATICA POWERCENTER");
	
				// If no version matches the given type, it retries with the import's default
				// database type when one is set.
				if (datastoreVersion == null && !MIRInformaticaPowerCenterImport.defaultDbType.isEmpty())
					datastoreVersion = MIRDataTypeConverter.findClosestImportVersion(
							new MIRDataStoreVersion(
									MIRInformaticaPowerCenterImport.defaultDbType,
									1,
									0,
									0
					), "INFORMATICA POWERCENTER");
				
				MIRDataTypeLib.setDataStore(connection, datastoreVersion);					
		
				String systemType = connection.getSystemType();
		
				// Removes the prefix and its separator so that the system type names the
				// underlying store.
				if (systemType.startsWith("INFORMATICA POWERCENTER"))
					connection.setSystemType(systemType.substring("INFORMATICA POWERCENTER".length() + 1));
	
		   		// File-like types get store type 2, the file store.
		   		if (isFileStore(type))
		   			connection.setStoreType((byte) 2);
		   		
				model.addStoreConnection(connection);
	
				return connection;
			} catch (MIRException e) {
			}
		}
		
		return null;
	}
	
	/**
	 * An empty type or FTP gives "Flat File". External Loader keeps dbType up to its first space,
	 * so "Oracle External Loader" gives "Oracle". Any other type returns dbType unchanged.
	 */
	static String getConnectionSystemType(String type, String dbType)
	{
		if (type.isEmpty())
			return "Flat File";
		
		String systemType = dbType;
		
		if (type.compareToIgnoreCase("External Loader") == 0)
		{
			int space = dbType.indexOf(' ');
			if (space > 0)
				systemType = dbType.substring(0, space);
		}
		else if (type.equals("FTP"))
		{
			return "Flat File";
		}
		else if (dbType.toUpperCase().equals("APPLICATION"))
		{
		}

		return systemType;
	}

	/**
	 * Examples: ("", "") gives "FILE", ("Relational", "Oracle") gives "Oracle", ("Application",
	 * "SAP") gives "Application:SAP", and ("FTP", "") gives "FTP".
	 */
	static String getConnectionNativeType(String type, String dbType)
	{
		if (type.isEmpty())	// Flat File
		{
			if (dbType.isEmpty())
				return "FILE";
			else
				return dbType;
		}
		else
		{
			if (dbType.isEmpty())
				return type;
			else
			{
				if (type.toUpperCase().equals("RELATIONAL"))
					// TableAttribute 'DBType' contain System Type
					return dbType; 
				else
					return type + ":" + dbType;	
			}
		}
	}
	
	/**
	 * Returns 2 (file store) for an APPLICATION connection named exactly "Hadoop HDFS Connection",
	 * or when type, upper-cased, starts with "FILE " including the space. External Loader and
	 * everything else give 0.
	 */
	static byte getConnectionStoreType(String type, String tableAttributeDatabaseType, String tableAttributeDatabaseTypeNAME)
	{
		if (tableAttributeDatabaseType.equals("External Loader"))
		{
			return 0;
		}
		else if (tableAttributeDatabaseType.toUpperCase().equals("APPLICATION"))
		{
			if (tableAttributeDatabaseTypeNAME.equals("Hadoop HDFS Connection"))
				return 2;
			else
				return 0;
		}
		else if (type.toUpperCase().startsWith("FILE "))
			return 2;
		else
			return 0;
	}
	
	/**
	 * Looks up the directory's store content for this connection and creates it if missing. Only a
	 * new entry gets a store model with the given store type, native type and data store version;
	 * existing content is returned as it is, and the other arguments are ignored.
	 */
	static MIRStoreContent getConnectionModel(
			String connectionName, 
			String systemType, 
			byte storeType, 
			String nativeType
			)
					throws MIRException
	{
		MIRStoreContent content = MIRInformaticaPowerCenterImport.directoryStructure.getConnectionStoreContent(connectionName);
		if (content == null)
		{
			// Store model was not found. Create new storemodel.
			content = new MIRStoreContent();
			content.setName(connectionName);
			// The content is registered in the directory structure before the store model is
			// filled in, so later calls with this name reuse it.
			MIRInformaticaPowerCenterImport.directoryStructure.addConnectionStoreContent(content);		
			MIRStoreModel storeModel = new MIRStoreModel();
			storeModel.setName(connectionName);
			storeModel.setStoreType(storeType);
			storeModel.setNativeType(nativeType);
			content.addModel(storeModel);					
			content.setNativeType(nativeType);

			// store type 2 is a file store
			String defaultDbTypeCorrected = storeType == 2 ? "Flat File" : MIRInformaticaPowerCenterImport.defaultDbType; 
			// An empty system type uses the default: "Flat File" for file stores, otherwise the
			// import's default database type.
			MIRDataStoreVersion tableDatastoreVersion = MIRDataTypeConverter.findClosestImportVersion(
					new MIRDataStoreVersion(
							systemType.isEmpty() ? defaultDbTypeCorrected : systemType,
							1,
							0,
							0
			), "INFORMATICA POWERCENTER");
			
			// Falls back to the default only when a system type was given but is not supported,
			// and a default exists; a warning names both the type and the connection.
			if (tableDatastoreVersion == null && (!systemType.isEmpty() && !defaultDbTypeCorrected.isEmpty()))
			{
				MBI_IPC.WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY.log(systemType,connectionName);
				tableDatastoreVersion = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(
						defaultDbTypeCorrected,
						1,
						0,
						0
				), "INFORMATICA POWERCENTER");
			}

			// Applies the chosen data store version, then strips the PowerCenter prefix from the
			// resulting system type.
			MIRDataTypeLib.setDataStore(storeModel, tableDatastoreVersion);	
			normilizeSystemType(storeModel);
		}
		assert content != null;
		return content;
	}
	
	static MIRStoreContent getConnectionModel(
			String connectionName, 
			String systemType, 
			byte storeType) throws MIRException
	{
		return getConnectionModel(connectionName, systemType, storeType, "");
	}
	
	/**
	 * Derives the system type, native type and store type from type and databaseType, then
	 * delegates. The systemType parameter feeds only the store-type check, not the system type
	 * that is stored.
	 */
	static MIRStoreContent getConnectionModel(
			String connectionName, 
			String systemType, 
			String type, 
			String databaseType)
					throws MIRException
	{
		String connectionSystemType = getConnectionSystemType(type, databaseType);
		String nativeType = getConnectionNativeType(type, databaseType);
		byte storeTypeType = getConnectionStoreType(systemType, type, databaseType);
		
		return getConnectionModel(connectionName, connectionSystemType, storeTypeType, nativeType);
	}
	
	/**
	 * Example: "INFORMATICA POWERCENTER ORACLE" becomes "ORACLE"; other values are left unchanged.
	 */
	static void normilizeSystemType(MIRModel model)
	{
		String systemType = model.getSystemType();
		if (systemType.startsWith("INFORMATICA POWERCENTER"))
			model.setSystemType(systemType.substring("INFORMATICA POWERCENTER".length() + 1));
	}

	/**
	 * Replaces control characters and '&' followed by a space with '_'.
	 *
	 * @param sourceFile Source file
	 * @param targetFile Target file
	 * @throws MIRException 
	 */
	static void removeInvalidXmlChars(File sourceFile, File targetFile) throws MIRException
	{
		// Reads the source as UTF-8 in chunks of 64K characters and writes each cleaned chunk to
		// the target in UTF-8.
		int buffsize = 64 * 1024;
		char buf[] = new char[buffsize];

		FileWriter fw = null;
		FileInputStream instream = null;
		try {
			fw = new FileWriter(targetFile, StandardCharsets.UTF_8);

			instream = new FileInputStream(sourceFile);
			java.io.Reader r = new InputStreamReader(instream, "UTF-8");

			for (;;)
			{
				// read returns -1 at end of input; clamping it to 0 makes the write below a no-op
				// before the loop exits.
				int n = Math.max(r.read(buf, 0, buffsize), 0);
				for (int i=0; i < n; ++i)
				{
					char c = buf[i];
					// Characters below 0x20 become '_', except tab, line feed
					// and carriage return. An '&' followed by a space also becomes '_', but only
					// when both fall in the same chunk.
					if (c < 0x20)
						if (c != 0x09 && c != 0x0A && c != 0x0D)
							buf[i] = '_';
						else;
					else if (c == '&' && i+1 < n)
						if (buf[i+1] == ' ') buf[i] = '_';
				}
				fw.write(buf, 0, n);
				if (n <= 0)
					break;
			}
			// On success both streams are closed here, and closing the reader also closes the
			// underlying input stream; the finally block closes whatever an exception left open.
			fw.close(); fw = null;
			r.close(); r = null;
		} catch (IOException e) {
			// IO failures are rethrown as MIRException carrying only the message.
			throw new MIRException(e.getMessage());
		} finally {
			try { if (fw != null) fw.close(); } catch (IOException e) {}
			try { if (instream != null) instream.close(); } catch (IOException e) {}
		}
	}

	/**
	 * Null or empty gives 0; anything else must be an integer string, or NumberFormatException is
	 * thrown.
	 */
	static int GetInt(
		String value)
	{
		return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
	}
	
	/**
	 * Returns the configured alias if there is one, otherwise the name unchanged.
	 */
	static String getConnectionNameAlias(String name)
	{
		String alias = MIRInformaticaPowerCenterImport.bridgeInstance.aliasConnectionNames.get(name);
		if (alias != null) name = alias;
		return name;
	}
	
	/**
	 * Turns a METADATAEXTENSION element into a user-defined property on the element. NUMERIC and
	 * BOOLEAN data types map to their SQL types and everything else becomes varchar.
	 * Client-editable extensions are owned by "USER" and the rest by "INFA".
	 */
	static void AddMetadataExtensionUDP(
			MIRModel model, 
			MIRElement element, 
			Element metadataExtenLine
			)
	{
		/*
		 * <METADATAEXTENSION DESCRIPTION="This field has relation with other action;This field has relation with other action" DOMAINNAME="" ISCLIENTEDITABLE="YES" ISREUSABLE="YES" ISSUPMETRIC="NO" ISVENDOREDITABLE="NO" NAME="action_relation" VALUE="" DATATYPE="STRING" OBJECTTYPE="TABLE"/>
		 */				
		String name  = metadataExtenLine.getAttribute("NAME");
		String value = metadataExtenLine.getAttribute("VALUE");
		String dataType = "SQL_VARCHAR";			// type modifier
		String datatype = metadataExtenLine.getAttribute("DATATYPE");
		if      (0 == datatype.compareToIgnoreCase("NUMERIC")) dataType = "SQL_NUMERIC";
		else if (0 == datatype.compareToIgnoreCase("BOOLEAN")) dataType = "SQL_BOOLEAN";
		String owner = "INFA";
		if (getBooleanValue(metadataExtenLine.getAttribute("ISCLIENTEDITABLE")))
			owner = "USER";
		MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, 
				owner, 
				metadataExtenLine.getAttribute("DOMAINNAME"),
				dataType, true);			
		// The value is set only when non-empty, but the description is always written onto the
		// property type, replacing any earlier one.
		if (!value.isEmpty())
			MIRUdpLib.setPropertyValue(propertyType, value, element);			
		propertyType.setDescription(metadataExtenLine.getAttribute("DESCRIPTION"));
	}

	/**
	 * Removes the last extension: "a.b.xml" gives "a.b". A name with no dot, or whose only dot
	 * comes first (".cfg"), is returned unchanged.
	 */
	static String getFileName(String fileName)
	{
		int pos = fileName.lastIndexOf(".");
		if (pos > 0) 
			return fileName.substring(0,pos);
		return fileName;
	}
}
