/*
 * Builds a store model from the directories, files, sheets and columns gathered by a
 * DatabaseImporter. importMetadata stores the bridge and importer in fields, creates the model,
 * then takes every classifier off the front of its list and turns it into a design package
 * (DIRECTORY, XLSX) or a flat text file (FILE, SHEET). After that it does the same for every
 * feature, adding it as an attribute with a derived type to the file found by directory path and
 * name. Classifiers must come before features, and parents before children, because each step
 * looks up packages the earlier steps added.
 */
package MITI.bridges.flatexcelfile.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.flatexcelfile.Import.objects.Classifier;
import MITI.bridges.flatexcelfile.Import.objects.DbObject;
import MITI.bridges.flatexcelfile.Import.objects.Feature;
import MITI.bridges.flatexcelfile.Import.objects.Type;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModelProcessor {
    private MIRStoreModel model;
    private ImportBridge bridge = null;
    private DatabaseImporter db = null;

    /**
     * Reads both db and bridge, so importMetadata must assign them first. Case sensitivity is set
     * on the shared collections before any element is created. The model name is the directory
     * path of the first classifier, so the classifier list must not be empty, or get(0) throws.
     */
    private MIRStoreModel createModel() {
        MIRObjectCollections.__setSdkCaseSensitive(db.isCaseSensitive());
        MIRStoreModel model = new MIRStoreModel();
        
        model.setSystemMajorVersion(db.getMajorVersion());
        model.setSystemMinorVersion(db.getMinorVersion());
        model.setSystemReleaseVersion(db.getSystemReleaseVersion());
        model.setSystemType(bridge.getSystemType());
        model.setSystemTypeOld(bridge.getSystemType());
        
        model.setComment(db.getDescription());
        
        model.setName(((Classifier) db.getClassifiers().get(0)).getFileDirectoryPath());
        model.setCreationTime(db.getCreationDate());
        model.setModificationTime(db.getModificationDate());
        model.setStoreType((byte) 2);
        return model;
    }

    /**
     * Gives null when the classifier's directory resolves to no package, as for the model's own
     * name; createFeature then skips the feature. The element found by name is cast, so it must be
     * a flat text file.
     */
    private MIRFlatTextFile getFlatTextFile(Classifier classifier) {
        MIRDesignPackage mirdp = getFileDirectory(classifier.getFileDirectoryPath());
        if(mirdp!=null) {
            return (MIRFlatTextFile) mirdp.getNamespaceElement(classifier.getName());
        }

        return null;
    }

    /**
     * Each file gets one delimited descriptor with the file's own name, a comma decimal separator
     * and its first row skipped.
     */
    private static void setFileDescriptor(String name, MIRFlatTextFile mirFlatTextFile) {
		MIRDelimitedFileDescriptor mirFlatFileDescriptor = new MIRDelimitedFileDescriptor();
        mirFlatFileDescriptor.setDecimalSeparator(",");
        mirFlatFileDescriptor.setFirstRowsToSkip(1);
        mirFlatFileDescriptor.setName(name);
        mirFlatTextFile.addFlatFileDescriptor(mirFlatFileDescriptor);
    }

    /**
     * Looks only at direct child packages, matching the physical name without regard to case; the
     * first match wins.
     */
    private MIRDesignPackage getDesignPackageFromParentDesignPackage(MIRDesignPackage parentPackage, String path)
    {    	
		for(Iterator nsi = parentPackage.getAllNamespaceElementIterator(); nsi.hasNext();)
		{
			MIRNamespaceElement mirne = (MIRNamespaceElement) nsi.next();
			if((mirne instanceof MIRDesignPackage))
			{
				MIRDesignPackage mirdp = (MIRDesignPackage) mirne;
				if(path.equalsIgnoreCase(mirdp.getPhysicalName())) {
					return mirdp;
				}
			}
		}
        return null;
    }

    /**
     * Depth-first search: all direct children are checked first, then each child package is
     * searched in turn. For example, searching for b under root, where b sits in root/a, fails at
     * root's own level and is then found inside a.
     */
    private MIRDesignPackage getDesignPackage(MIRDesignPackage parentPackage, String directory) {
        MIRDesignPackage mirdp = getDesignPackageFromParentDesignPackage(parentPackage, directory);
        if(mirdp != null) {
        	return mirdp;
        }
        
        for(Iterator nsi = parentPackage.getAllNamespaceElementIterator(); nsi.hasNext();) {
			MIRNamespaceElement mirne = (MIRNamespaceElement) nsi.next();
			if((mirne instanceof MIRDesignPackage))
			{
		        MIRDesignPackage subMirdp = getDesignPackage((MIRDesignPackage) mirne, directory);
		        if(subMirdp != null) {
		        	return subMirdp;
		        }
			}
		}
        
        return null;
    }
    
    /**
     * Looks only at the model's top-level design packages, matching the physical name without
     * regard to case.
     */
    private MIRDesignPackage getDesignPackageFromModel(String path)
    {    	
		for(Iterator mdpi = this.model.getDesignPackageIterator(); mdpi.hasNext();) {
			MIRDesignPackage mirdp = (MIRDesignPackage) mdpi.next();
			if(path.equalsIgnoreCase(mirdp.getPhysicalName())) {
				return mirdp;
			}
		}
		
		return null;
    }
    
    /**
     * The model name stands for the top level, so null here means the caller adds straight to the
     * model. Any other path is resolved under the package of the importer's file directory, which
     * must already be in the model. Otherwise getDesignPackage gets a null parent.
     */
    private MIRDesignPackage getFileDirectory(String absolutePath) {
        if(absolutePath.equals(model.getName())) {
            return null;
        }

        MIRDesignPackage fileDirectory = getDesignPackageFromModel(db.getFileDirectory());

        if(absolutePath.equals(db.getFileDirectory())) {
        	return fileDirectory;
        }

        return getDesignPackage(fileDirectory, absolutePath);
    }

    private void createClassifier(Classifier classifier)  throws MIRException
    {
        String path;
        // The root directory itself takes the model name as its path, so getFileDirectory returns
        // null and the package is added at the model's top level.
        if (classifier.getType() == Classifier.ClassifierType.DIRECTORY && classifier.getAbsolutePath().equals(db.getFileDirectory())) {
        	path = this.model.getName();
        } else {
            path = classifier.getFileDirectoryPath();
        }

        MIRDesignPackage parentDirectory = getFileDirectory(path);
        switch (classifier.getType())
        {
            // Files and sheets both become flat text files. Their parent package must exist, since
            // parentDirectory is used without a null check.
            case FILE:
            case SHEET:
                String fileName = classifier.getName();
                MIRFlatTextFile mirFlatTextFile = new MIRFlatTextFile();

                mirFlatTextFile.setName(fileName);
                mirFlatTextFile.setPhysicalName(classifier.getAbsolutePath());
                mirFlatTextFile.setNativeType(classifier.getType().name());
                setFileDescriptor(fileName, mirFlatTextFile);

                // UDPs are set on the file before it joins its parent.
                importObjectUDPS(classifier, mirFlatTextFile);
                try
                {
                    parentDirectory.addNamespaceElement(mirFlatTextFile);
                }
                catch(IllegalArgumentException iae)
                {
                	// A name clash on adding shows up as IllegalArgumentException. The clashing
                	// element is looked up first among local and then among imported elements, and
                	// the clash is raised again as a MIRException.
                	MIRNamespaceElement conflictingElement = parentDirectory.getNamespaceElement(mirFlatTextFile.getName());
 	                if(conflictingElement == null)
 	                {
 		                conflictingElement = parentDirectory.getImportedNamespaceElement(mirFlatTextFile.getName());
 	                }
 	                
 	                throw new MIRException(duplicateNames(parentDirectory, conflictingElement));
                }
                break;
            case DIRECTORY:
            // An XLSX workbook becomes a package, so its sheets become files inside it. Classifier
            // types with no case here are skipped.
            case XLSX:
                MIRDesignPackage mirDesignPackage = new MIRDesignPackage();
                mirDesignPackage.setName(classifier.getName());
                mirDesignPackage.setPhysicalName(classifier.getAbsolutePath());
                mirDesignPackage.setNativeType(classifier.getType().name());

                if (parentDirectory == null) {
                    model.addDesignPackage(mirDesignPackage);
                } else {
                    parentDirectory.addNamespaceElement(mirDesignPackage);
                }
                break;
        }
    }

    /**
     * Each UDP is set under the element's own element type, so the same name on a file and on a
     * column gives separate property types.
     */
    private void importObjectUDPS(DbObject dbObject, MIRElement mirElement) {
        for (Map.Entry<String, String> tUDP : dbObject.getUDPs()) {
            String name = (String) tUDP.getKey();
            String value = (String) tUDP.getValue();
            setProperty(model, mirElement, mirElement.getElementType(), name, value);
        }
    }

    void setProperty(MIRStoreModel model, MIRElement element, short elementType, String name, String value) {
        // The property type is fetched before the value check, so this happens for every name even
        // when the value is null or empty. Only a non-empty value is then stored on the element.
        MIRPropertyType mirpt = MIRUdpLib.fetchPropertyType(model, elementType, name, (byte) 0, "", "", "SQL_VARCHAR", true);
        if ((value != null) && (value.length() > 0)) {
            MIRUdpLib.setPropertyValue(mirpt, value, element);
        }
    }

    /**
     * Gives null when no owning file is found, or when a column marked duplicate clashes with an
     * existing one. importMetadata ignores the result.
     */
    private MIRFeature createFeature(Feature feature) throws MIRException{
        MIRFlatTextFile mirFlatTextFile = getFlatTextFile(feature.getClassifier());

        if(mirFlatTextFile == null)
        {
            return null;
        }

        MIRAttribute mirFeature = null;
        switch (mirFlatTextFile.getElementType())
        {
            case 209:
                mirFeature = new MIRAttribute();
                break;
            default:
                mirFeature = new MIRAttribute();
        }
        
        mirFeature.setName(feature.getName());
        mirFeature.setComment(feature.getComment());
        // Positions become 1-based: a source position of 0 is stored as 1.
        mirFeature.setPosition((short) (feature.getPosition() + 1));
        mirFeature.setOptional(feature.isNullable());
        // The type is resolved or created in the model before the attribute is added, so a type
        // can end up in the model even if the add then fails.
        mirFeature.addType(createType(feature.getType()));
        
        try
        {
	        mirFlatTextFile.addFeature(mirFeature);
        }
        catch(IllegalArgumentException iae)
        {
        	MIRFeature conflictingFeature = mirFlatTextFile.getFeature(mirFeature.getName());
        	// Only a clash on a feature not flagged as a duplicate aborts the import. A flagged
        	// duplicate is deleted and dropped without an error.
        	if(!feature.isDuplicate())
        	{
        		throw new MIRException(duplicateNames(mirFlatTextFile, conflictingFeature));
        	}
        	else
        	{
        		mirFeature.delete();
        		mirFeature = null;
        	}
        }

        if(mirFeature != null) {
            // Columns with no native type get COLUMN.
            if(mirFeature.getNativeType() == null || mirFeature.getNativeType().isEmpty()) {
                mirFeature.setNativeType("COLUMN");
            }
        }

        return mirFeature;
    }

    /**
     * With a converter, the name, size and scale are mapped to a typed definition. Without one, an
     * undefined type is built from the raw values. Either way, a model type with the same name and
     * element type is reused if its native data type matches without regard to case; otherwise the
     * new type is added.
     */
    private MIRDerivedType createType(Type tType) {
        String nativeDataType = tType.getDisplayName();
        String name = tType.getName();
        int size = tType.getSize();
        int scale = tType.getScale();
        MIRDerivedType mirDerivedType = null;

        if (db.getTypeConverter() != null) {
            mirDerivedType = db.getTypeConverter().getImportType(name, size, scale, nativeDataType);
            
            // handle metadata sql type notation conversion (i.e. CHAR(10) -> CHAR, SIZE=10):
            if(MIRDataTypeConverter.isUndefined(mirDerivedType))
            {
            	MIRDataTypeLib.MIRParsedType mirParsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(name);
            	// Parsed length and scale win only when positive. For a name like CHAR(10) with
            	// size 0, the retry uses CHAR with size 10, and the original scale stays in place
            	// because none was parsed.
            	int sizeVal = mirParsedType.getIntLength()>0 ? (int)mirParsedType.getIntLength() : size;
            	int scaleVal = mirParsedType.getIntScale()>0 ? (int)mirParsedType.getIntScale() : scale;
                mirDerivedType = db.getTypeConverter().getImportType(mirParsedType.getTypeName(), sizeVal, scaleVal, nativeDataType);
            }
        } else {
            mirDerivedType = new MIRDerivedType();
            mirDerivedType.setName(name);
            mirDerivedType.setLength(size);
            mirDerivedType.setScale(scale);
            mirDerivedType.setDataType("undefined");
            mirDerivedType.setNativeDataType(nativeDataType);
        }
        
        //find type for name in metadata:
        MIRDerivedType metadataMirDerivedType = (MIRDerivedType) MIRTypeLib.getType(model, mirDerivedType.getName(), mirDerivedType.getElementType());
        
        //if no type found in metadata, add new type:
        if(metadataMirDerivedType == null)
        {
        	createDerivedType(model, mirDerivedType);
        }
        else
        {
        	//if already exists and same native data type, do not add again:
        	//TODO Check for same name but different data type and length (?):
        	if(metadataMirDerivedType.getNativeDataType().equalsIgnoreCase(nativeDataType))
        	{
        		mirDerivedType = metadataMirDerivedType;
        	}
        	else
        	{
	        	createDerivedType(model, mirDerivedType); //TODO make unique name
        	}
        }
        
        return mirDerivedType;
    }

    /**
     * Links the type to the base type found through the logical name of its data type. It is
     * called with the model field, so the lookup and the add use the same model.
     */
    private void createDerivedType(MIRStoreModel model, MIRDerivedType mirDerivedType)
    {
        mirDerivedType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(mirDerivedType.getDataType())));
        this.model.addType(mirDerivedType);
    }

    private static String duplicateNames(MIRElement parent, MIRElement conflictingElement) {
        return "";
    }

    /**
     * The classifier and feature lists are drained from the front, so they are handled in their
     * stored order and left empty afterwards. The metadata origin is added before any content.
     */
    MIRStoreModel importMetadata(ImportBridge bridge, DatabaseImporter db)  throws MIRException {
        this.bridge = bridge;
        this.db = db;
        this.model = createModel();
        this.model.addMetadataOrigin(bridge.generateMetadataOrigin());

        if (!db.getClassifiers().isEmpty()) {
            List<Classifier> classifier = db.getClassifiers();
            while (!classifier.isEmpty()) {
                createClassifier(classifier.remove(0));
            }
        }

        if (!db.getFeatures().isEmpty()) {
            List<Feature> feature = db.getFeatures();
            while (!feature.isEmpty()) {
                createFeature(feature.remove(0));
            }
        }

        return model;
    }
}
