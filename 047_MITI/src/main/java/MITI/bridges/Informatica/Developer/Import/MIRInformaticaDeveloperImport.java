package MITI.bridges.Informatica.Developer.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRInformaticaDesigner.MBI_IDES;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import com.informatica.imf.io.XMLDeserializer;
import com.informatica.imf.io.impl.XMLDeserializerImpl;
import com.informatica.metadata.canonical.datarecord.CanonicalDataModel;
import com.informatica.metadata.canonical.datarecord.CanonicalDataObject;
import com.informatica.metadata.canonical.datarecord.DataObjectElement;
import com.informatica.metadata.canonical.datarecord.DataObjectKey;
import com.informatica.metadata.canonical.datarecord.DataObjectReference;
import com.informatica.metadata.canonical.datarecord.FeaturePath;
import com.informatica.metadata.common.core.Annotation;
import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.description.Description;
import com.informatica.metadata.common.types.StringValue;
import com.informatica.metadata.common.types.Type;
import com.informatica.metadata.common.types.Value;
import com.informatica.metadata.common.typesystem.DataType;
import com.informatica.metadata.common.typesystem.typelibrary.ComplexType;
import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;
import com.informatica.metadata.seed.platform.Platform;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Imports a single Informatica Developer canonical data model XML file into a MIRStoreModel. It
 * keeps per-run state in its fields, so each instance serves one import.
 */
public class MIRInformaticaDeveloperImport extends JavaBridge implements ModelImport, ModelTest 
{
	// Private members

	/**
	 * Where the new Model will be stored.
	 */
	private MIRStoreModel model = null;

	/**
     * Map of BaseTypes. We need to be able to retrieve them by logical type name.
     */
    private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
    
    /**
     * Map of Informatica Objects to MIRObjects.
     */
    private HashMap<NamedElement, MIRObject> infaObjectMap = new HashMap<NamedElement, MIRObject>();
    
    /**
     * The DataTypeLib converter. 
     */
    private MIRDataTypeConverter dataTypeConverter;
	
	/*====================================================================
	  =  Informatica DataType to MIR BaseType logic                      =
	  ====================================================================*/

    /**
     * Returns the MIR BaseType associated with the data type.
     * @param dataType The data type
     * @return MIRBaseType - the base type
     */
    private MIRBaseType getBaseType(String dataType)
	{
		// Base types are shared per logical name, so several physical data types that map to the
		// same logical name all reuse the first one's MIRBaseType and its physical name.
		String logicalName = MIRBaseTypeList.getLogicalName(dataType);
		
        MIRBaseType baseType = (MIRBaseType) baseTypes.get(logicalName);
        if (baseType == null)
        {
            baseType = new MIRBaseType();
            baseType.setName(logicalName);
            baseType.setDataType(dataType);
            baseType.setPhysicalName(dataType);
            // A base type is added to the model only once, when it is first created. Later lookups
            // return the cached instance.
            model.addType(baseType);
            baseTypes.put(logicalName, baseType);
        }
        
        return baseType;
	}
	
	/** Informatica data types mapped to the data type names of the converter */
	private static HashMap<DataType, String> DatatypeMapping = new HashMap<DataType, String>();
	static {
		DatatypeMapping.put(Platform.bigIntegerDT, "bigint");
		DatatypeMapping.put(Platform.binaryDT, "binary");
		DatatypeMapping.put(Platform.dateDT, "date/time");
		DatatypeMapping.put(Platform.decimalDT, "decimal");
		DatatypeMapping.put(Platform.doubleDT, "double");
		DatatypeMapping.put(Platform.integerDT, "integer");
		DatatypeMapping.put(Platform.stringDT, "string");
		DatatypeMapping.put(Platform.textDT, "text");
		DatatypeMapping.put(Platform.anyDT, "any");
	}
	
	/*====================================================================
	  =  ATTRIBUTES                                                      =
	  ====================================================================*/
	
	/**
	 * Import an attribute from the import file.
	 * @param StructuralFeature feature
	 * @param MIRClass mirClass
	 */
    private void importAttribute(StructuralFeature feature, MIRClass mirClass)
	{
		MIRAttribute mirAttribute = new MIRAttribute();
		mirAttribute.setName(feature.getName());
		mirAttribute.setOptional(feature.isNullable());
		// Read before addFeature, so positions are zero-based in declaration order: the first
		// attribute gets 0 and the third gets 2.
		mirAttribute.setPosition((short) mirClass.getFeatureCount());
		mirAttribute.setDescription(this.getDescription(feature));
		Value value = feature.getDefaultValue();
		if (value != null && value instanceof StringValue) {
			mirAttribute.setInitialValue(((StringValue) value).getValueLiteral());
		}
		
		mirClass.addFeature(mirAttribute);
		// Keys and references find their attributes through this map, so every attribute must be
		// imported before any key or reference that names it.
		infaObjectMap.put(feature, mirAttribute);
		
		MIRType mirType = null;
		Type type = feature.getType();
		if (type instanceof DataType)
		{
			MIRDerivedType derivedType = null;
			// Look up the converter's type name by the Informatica platform data type instance.
			String infaDataTypeString = DatatypeMapping.get((DataType) type);
			int precision  = feature.getPrecision();
			int scale  = feature.getScale();
			// Each attribute gets its own derived type. Its data type, as chosen by the converter,
			// selects the shared base type.
			derivedType = this.dataTypeConverter.getImportType(infaDataTypeString, precision,  scale, "");

            MIRBaseType baseType = this.getBaseType(derivedType.getDataType());
            // The feature's lower and upper multiplicity bounds are stored as decimal strings, for
            // example 0 and 1.
            derivedType.setUpperBound(new Integer(feature.getUpper()).toString());
            derivedType.setLowerBound(new Integer(feature.getLower()).toString());
            derivedType.addDerivedFromConcreteType(baseType);
            model.addType(derivedType);
            
            mirType = derivedType;
		}
        else
        {
        	// Features typed by anything other than a DataType, such as complex types, all share
        	// one "undefined" base type.
        	mirType = getBaseType("undefined");
        }
        
		mirAttribute.addType(mirType);
	}
	
	/**
	 * Gets the description annotation
	 * @param NamedElement element
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	private String getDescription(NamedElement element)
	{
		List<Annotation> annotations = element.getAnnotations();
		if (annotations != null)
		{
			Description desc = null;
			Iterator<Annotation> i = annotations.iterator();
			// Scans the whole list, so when several Description annotations exist, the last one
			// wins.
			while (i.hasNext())
			{
				Annotation ann = (Annotation) i.next();
				if (ann instanceof Description)
				{
					desc = (Description) ann;
				}
			}
			
			if (desc != null)
				return desc.getBody();
		}
	
		// Both a null annotation list and a list without a Description give an empty string, never
		// null.
		return "";
	}
	
	/**
	 * Return the list of attributes, as ordered by the feature path.
	 * @param List<FeaturePath>
	 * @return ArrayList<MIRAttribute>
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<MIRAttribute> getOrderedAttributeList(List<FeaturePath> featurePathList)
	{
		ArrayList<MIRAttribute> list = new ArrayList<MIRAttribute>();
		
		Iterator<FeaturePath> i = featurePathList.listIterator();
		while (i.hasNext())
		{
			FeaturePath path = (FeaturePath) i.next();
			List<StructuralFeature> featureList = path.getFeatures();
			
			Iterator<StructuralFeature> j = featureList.listIterator();
			while (j.hasNext())
			{
				StructuralFeature attrib = (StructuralFeature) j.next();
				MIRAttribute mirAttrib = (MIRAttribute) infaObjectMap.get(attrib);
				
				// Features that were never imported as attributes are dropped silently. The result
				// can be shorter than the path, and importReference relies on that when it
				// compares sizes.
				if (mirAttrib == null)
					continue;
				
				list.add(mirAttrib);
			}
		}
		
		return list;
	}
	
	/*====================================================================
	  =  KEY IMPORT                                                      =
	  ====================================================================*/
	
	/**
	 * Import an MIR CandidateKey from a DataObjectKey object
	 * @param DataObjectKey key
	 * @param MIRClass mirClass to this key belongs to
	 * @return MIRCandidateKey instantiated
	 */
	private MIRCandidateKey importCandidateKey(DataObjectKey key, MIRClass mirClass)
	{
		MIRCandidateKey candidateKey = new MIRCandidateKey();
		candidateKey.setName(key.getName());
		candidateKey.setDescription(this.getDescription(key));
		// Every imported key is unique. Only the one matching the element's primary key is also
		// marked primary in importEntity.
		candidateKey.setUniqueKey(true);
		
		mirClass.addKey(candidateKey);
		// Registered so importReference can resolve a DataObjectReference's referenced key to this
		// candidate key.
		infaObjectMap.put(key, candidateKey);
		
		// Key attributes keep the order of the key's feature paths, not the order of attribute
		// positions.
		ArrayList<MIRAttribute> attribList = getOrderedAttributeList(key.getFeaturePath());
		Iterator<MIRAttribute> j = attribList.iterator();
		while (j.hasNext())
		{
			MIRAttribute attrib = (MIRAttribute) j.next();
			candidateKey.addAttribute(attrib);
		}
		
		return candidateKey;
	}
	
	/*====================================================================
	  =  Entity and REFERENCE IMPORT                                     =
	  ====================================================================*/
	
	/**
	 * Create MIR objects necessary to represent an entity from a model.
	 * @param CanonicalDataObject item - an entity
	 * @param MIRDesignPackage mirPackage - package the entity should belong to
	 */
	@SuppressWarnings("unchecked")
	private void importEntity(CanonicalDataObject item, MIRDesignPackage mirPackage)
	{
		MIRClass mirClass = new MIRClass();
		mirClass.setName(item.getName());
		mirClass.setCppPersistent(true);
		mirClass.setCppClassType((byte) 0);
		mirClass.setDescription(this.getDescription(item));
		
		mirPackage.addNamespaceElementUniqueName(mirClass);
		infaObjectMap.put(item, mirClass);
		
		DataObjectElement element = item.getDataObject();
		// The data object element is mapped to the same class, because importReference looks the
		// owning class up by element, not by canonical data object.
		infaObjectMap.put(element, mirClass);
		
		Type type = element.getType();
		if (type instanceof ComplexType) {
			ComplexType complexType = (ComplexType) type;
			List<StructuralFeature> featureList = complexType.getFeatures();

			Iterator<StructuralFeature> i = featureList.iterator();
			while(i.hasNext()) {
				StructuralFeature attrib = (StructuralFeature) i.next();
				this.importAttribute(attrib, mirClass);
			}
		}
		
		// Keys come after all attributes so getOrderedAttributeList can resolve every key feature.
		List<DataObjectKey> keys = element.getKeys();
		Iterator<DataObjectKey> m = keys.iterator();
		while(m.hasNext()) 
		{
			DataObjectKey key = (DataObjectKey) m.next();
			MIRCandidateKey actualKey = this.importCandidateKey(key, mirClass);
			
			// Identity comparison: only the exact key instance returned as primary key is flagged.
			if (element.getPrimaryKey() == key)
				mirClass.addPrimaryCandidateKey(actualKey);
		}

		
	}
	
	/**
	 * Imports the relationship represented by the 'reference' parameter.
	 * 
	 * @param DataObjectReference - represents a relationship
	 * @param MIRDesignPackage mirPackage
	 * @param DataObjectElement parent - element holding the reference.
	 */
    private void importReference(DataObjectReference reference, MIRDesignPackage mirPackage, DataObjectElement parent)
	{
			
		// Find the referenced key
		DataObjectKey referencedKey = reference.getReferencedKey();
		if (referencedKey == null)
			return;
		
		// The referenced key is found only if its entity was imported in the first pass. Otherwise
		// the reference is skipped without an association.
		MIRCandidateKey sourceKey = (MIRCandidateKey) infaObjectMap.get(referencedKey);
		if (sourceKey == null)
			return;
		
		MIRClass mirClass = (MIRClass) this.infaObjectMap.get(parent);
		if (mirClass == null)
			return;

		// Create the actual MIRAssociation
		MIRAssociation association = new MIRAssociation();
		association.setAggregation(false);
		association.setName(reference.getName());
		association.setDescription(this.getDescription(reference));
		
		// Add association to the design package
		mirPackage.addNamespaceElementUniqueName(association);
		infaObjectMap.put(reference, association);
		
		// Create the source and target roles, setting this association
		MIRAssociationRole sourceRole = new MIRAssociationRole();
		// The source side is the class owning the referenced key, with at most one row (0..1). The
		// referencing class is the target, with any number of rows (0..*).
		sourceRole.setSource(true);
		sourceRole.setMultiplicity("0..1");
    	sourceRole.addAssociation(association);
    	sourceRole.addAssociatedClass(sourceKey.getAssociatedClass());

		MIRAssociationRole targetRole = new MIRAssociationRole();
		targetRole.setSource(false);
		targetRole.setMultiplicity("0..*");
    	targetRole.addAssociation(association);
    	targetRole.addAssociatedClass(mirClass);

		// Now create our actual foreign key, when both attribute lists match in size
    	ArrayList<MIRAttribute> refList = getOrderedAttributeList(reference.getFeaturePath());
    	ArrayList<MIRAttribute> keyList = getOrderedAttributeList(referencedKey.getFeaturePath());

    	// A foreign key is built only when both sides resolved to the same non-zero number of
    	// attributes. Otherwise the association stays without one.
    	if (refList.size() > 0 && refList.size() == keyList.size()) {
    		MIRForeignKey key = new MIRForeignKey();
    		key.addAssociatedClass(mirClass);
    		key.addAssociationRole(targetRole);
    		key.addCandidateKey(sourceKey);
    		
    		// Columns pair by position: the z-th referencing attribute matches the z-th attribute
    		// of the referenced key.
    		for (int z = 0; z < refList.size(); z++)
    		{
    			MIRAttribute refAttrib = (MIRAttribute) refList.get(z);
    			MIRAttribute keyAttrib = (MIRAttribute) keyList.get(z);
    			
    			key.addAttribute(refAttrib);
    			
    			// A name map is added only for pairs whose names differ, so a column CUST_ID
    			// referencing ID gets one, while ID referencing ID does not.
    			if (!refAttrib.getName().equals(keyAttrib.getName())) {
    				MIRAssociationRoleNameMap colPair = new MIRAssociationRoleNameMap();
    				colPair.addDestinationAttribute(refAttrib);
    				colPair.addSourceAttribute(keyAttrib);
    				
    				key.addAssociationRoleNameMap(colPair);
    			}
    		}
    	}
	}
	
	/*====================================================================
	  =  FILE PARSING                                                    =
	  ====================================================================*/
	
	/**
	 * Does the actual import work
	 * 
	 * @param Model model
	 * @return MIRStoreModel - the generated model.
	 */
	@SuppressWarnings("unchecked")
	private MIRStoreModel importDataModel(CanonicalDataModel model)
	{
		MBI_IDES.MSG_IMPORTING_MODEL.log();
		
		this.model = new MIRStoreModel();
		this.model.setName(model.getName());
		this.model.setDescription(this.getDescription(model));
		this.model.setDesignLevel((byte) 1);
		this.model.setStoreType((byte) 3);
		
		MIRDesignPackage mirPackage = new MIRDesignPackage();
		mirPackage.setName(model.getName());
		mirPackage.setUserDefined(false);
		
		this.model.addDesignPackage(mirPackage);
		
		// Add entities, loop through the list first, find all entities and add them to the package
		List<CanonicalDataObject> entityList = model.getEntities();
		// First pass: import every entity with its attributes and keys, so that all candidate keys
		// exist before any reference is resolved, whatever the entity order.
		Iterator<CanonicalDataObject> j = entityList.iterator();
		while (j.hasNext())
		{
			CanonicalDataObject item = (CanonicalDataObject) j.next();
			this.importEntity(item, mirPackage);
		}
		
		// Loop through the list again, and import associations
		j = entityList.iterator();
		while (j.hasNext())
		{
			CanonicalDataObject item = (CanonicalDataObject) j.next();
			DataObjectElement parent = item.getDataObject();
			List<DataObjectReference> refList = parent.getReferences();
			
			Iterator<DataObjectReference> k = refList.iterator();
			while (k.hasNext())
			{
				DataObjectReference ref = (DataObjectReference) k.next();
				this.importReference(ref, mirPackage, parent);
			}
		}

		return this.model;
	}
	
	/**
	 * Attempts to open the import file and parses it out for information.
	 * 
	 * @param String fileLocation
	 * @return Model Parsed results
	 * @throws MIRException if the file cannot be parsed or holds no data model
	 */
	@SuppressWarnings("unchecked")
	private CanonicalDataModel parseFile(String fileLocation) throws MIRException
	{
		FileInputStream in = null;
		List<Object> result = null;
		
		// Disable schema validation
		System.setProperty("imf.xmlDeserializer.disableValidation", "true");
		
		try 
		{
		    in = new FileInputStream(fileLocation);
		    XMLDeserializer xmlDeserializer = new XMLDeserializerImpl(in);
		    MBI_IDES.MSG_PARSING_FILE.log(fileLocation);
		    result = xmlDeserializer.deserialize();
		    in.close();
		} 
		catch(Exception e) 
		{
			throw new MIRException(MBI_IDES.ERROR_PARSING_FILE.getMessage(fileLocation, e.toString()), e);

		} finally {
		    // Closes the stream when opening or parsing fails. On success it was already closed,
		    // and closing a FileInputStream again has no effect.
		    if (in != null) {
		        try {
		            in.close();
		        } catch (IOException e) {
		            // ignore
		        }
		    }
		}
		
		// The file must deserialize to exactly one top-level object, and that object must be a
		// CanonicalDataModel. Anything else raises COULD_NOT_FIND_DATA_MODEL.
		if (result != null && result.size() == 1)
		{
			Object itemRet = (Object) result.get(0);
			if (itemRet instanceof CanonicalDataModel)
				return (CanonicalDataModel) itemRet;
		}
		
		throw new MIRException(MBI_IDES.COULD_NOT_FIND_DATA_MODEL.getMessage());
	}
	
	/**
	 * Imports the given input file 
	 * @param String inFile The input file
	 * @return MIRStoreModel model
	 * @throws MIRException
	 */
	private MIRStoreModel importFile(String inFile) throws MIRException 
	{
		CanonicalDataModel dataModel = parseFile(inFile);
		
		MIRStoreModel mod = importDataModel(dataModel);
		
		if (mod != null) {
			// Set the mod time of the model
			File files[] = new File[1];
			files[0] = new File(inFile);
			
			// The model's modification time is taken from the input file.
			MIRBridgeLib.setModelModificationTime(mod, files);
			
	        // Generate the origin
	        MIRMetadataOrigin origin = generateMetadataOrigin();
	        origin.setFormatName("XML");
	        origin.setFormatVersion("");
	        origin.setSource(inFile);
	        // The model field here is the same object as mod, since importDataModel stores and
	        // returns this.model.
	        model.addMetadataOrigin(origin);
		}
		
		return mod;
	}

	/*====================================================================
	  =  ModelImport interface Implementation                             =
	 ====================================================================*/	
	public MIRStoreModel run(BridgeOptions options) throws MIRException 
	{
		MIRStoreModel storeModel = null;

		// Store the data store version
		MIRDataStoreVersion dsv = new MIRDataStoreVersion("INFORMATICA DEVELOPER", 9, 0, 0);
		// The converter must exist before importFile, because importAttribute uses it for every
		// data-typed feature. The data store version is fixed at 9.0.0 whatever version option was
		// chosen.
		dataTypeConverter = new MIRDataTypeConverter(dsv, "INFORMATICA DEVELOPER");
		
		String inFile  = options.getValue(MBI_IDES.BP_FILE, true);
		storeModel = importFile(inFile);
		
		MIRDataTypeLib.setDataStore(storeModel, dsv);
		
		if (storeModel == null)
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
				
		return storeModel;
	}

	/* (non-Javadoc)
     * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
     */
    public boolean test(BridgeOptions options) throws MIRException 
    {
		String inFile  = options.getValue(MBI_IDES.BP_FILE, true);
		
		// The parse operation will throw an exception if the test fails
		CanonicalDataModel model = parseFile(inFile);
		// parseFile either returns a model or throws, so a returning call always yields true.
		return model != null;
    }
}
