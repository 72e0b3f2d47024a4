/*
 * Imports BW repository metadata, exported as XML, into a new MIRStoreModel. run parses either one
 * XML file or every file in a directory whose name ends in "xml", using SAX; MIRSaxHandler fills
 * objectMap, keyed first by object type name and then by id. It then creates the top-level design
 * packages and converts each kind of object in a fixed order, storing each result in the object's
 * mirObject so that later steps can follow links to it. Data-flow associations are walked in
 * several separate passes, each placed after both ends of the flows it connects exist, to add
 * source classifiers and source features. Finally it deletes queries and workbooks that received
 * no source, prunes empty folders, factorizes types and records the metadata origin.
 */
package MITI.bridges.sap.bw.Import.xml;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.BWConverterParams;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterHelper;
import MITI.bridges.sap.bw.Import.xml.sdk.BWApplication;
import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.bridges.sap.bw.Import.xml.sdk.BWCommunicationStructure;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDataFlowAssoc;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDescription;
import MITI.bridges.sap.bw.Import.xml.sdk.BWExcelWorkbook;
import MITI.bridges.sap.bw.Import.xml.sdk.BWField;
import MITI.bridges.sap.bw.Import.xml.sdk.BWFileSource;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoArea;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoCube;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObjectAttributeAssoc;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObjectCatalog;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoSource;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoSourceMapping;
import MITI.bridges.sap.bw.Import.xml.sdk.BWMultiProvider;
import MITI.bridges.sap.bw.Import.xml.sdk.BWODS;
import MITI.bridges.sap.bw.Import.xml.sdk.BWObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWQuery;
import MITI.bridges.sap.bw.Import.xml.sdk.BWRoutineABAP;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemBW;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemDB;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemExternal;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemFile;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemGeneric;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemMyself;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemR3;
import MITI.bridges.sap.bw.Import.xml.sdk.BWSystemWeb;
import MITI.bridges.sap.bw.Import.xml.sdk.BWTransferStructure;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * SAP BW XML import bridge.
 */

public class MIRSapBwXmlImport extends JavaBridge implements ModelImport, ModelTest {
	// model
	private MIRStoreModel model = null;
	
	// mapping of names to objects
	private HashMap<String, HashMap<String, BW_Object>> objectMap = new HashMap<String, HashMap<String, BW_Object>>();
	// data type converter
	private MIRDataTypeConverter dataTypeConverter;
	
	// map of base types
	private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
	
	// class diagram holding the imported classes
	private MIRClassDiagram classDiagram = new MIRClassDiagram();
	
	/**
	 * Language option read in run; it goes into every BWConverterParams built by importCommon and
	 * into the BwErConverterManager constructor, so it must be set before any conversion runs.
	 */
	private String bo_language = "";

	/**
	 * Filled only by importField, one entry per attribute it creates. The transfer and
	 * communication structure steps use it to get from a feature back to its BWField and then to
	 * that field's infoObject link.
	 */
	private HashMap<MIRObject, BWObject> mir2bwMap = new HashMap<MIRObject, BWObject>();
	
	// folder for info areas
	private MIRDesignPackage infoAreasPackage;
	
	/**
	 * Created in run only after the model, class diagram and data type converter exist. It shares
	 * objectMap, model, classDiagram, the converter and baseTypes with this class, so what it
	 * builds lands in the same model.
	 */
	private BwConverterManagerBase _manager;
	
	/**
	 * Read the input files using the SAX parser.
	 */
	private void parseXmlFiles(File xmlDir) throws MIRException {
		// When oneFile is set, each file is first copied through preprocessFile into a temporary
		// file and that copy is parsed; otherwise the original file is parsed directly.
		boolean oneFile = false;

		// listFiles returns null when the path cannot be listed, and the null check then skips
		// parsing. The name test only requires the name to end in "xml", without a dot.
		File[] files = xmlDir.listFiles();
		
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith("xml")) {
					File outFile;
					MBI_SAPBW.MSG_PARSING_FILE.log(file.getName());
					
					if (oneFile) {
						try {
							// The file name serves as the temporary file's prefix. Failing to
							// create the temporary file aborts the whole import, whereas a parse
							// failure below is only logged.
							outFile = File.createTempFile(file.getName(), ".xml");
						} catch (IOException e) {
							throw new MIRException(e);
						}
						
						try {
							preprocessFile (file, outFile);
							parseXmlFile(outFile);
						} catch (MIRException e) {
							// The error is logged and the loop goes on with the next file, so
							// objects already read from earlier files stay in objectMap.
							MBI_SAPBW.ERR_PARSING_ERROR.log(e, outFile.getName(), e.getMessage());
						}
					} else {
						try {
							parseXmlFile(file);
						} catch (MIRException e) {
							// A file that fails to parse is logged and skipped; the remaining
							// files are still parsed into the same objectMap.
							MBI_SAPBW.ERR_PARSING_ERROR.log(e, file.getName(), e.getMessage());
						}
					}
				}
			}
		}
	}

	/**
	 * Uses the SAX parser to parse the XML in a file.
	 */
	private void parseXmlFile(File xmlFile) throws MIRException {
		FileInputStream fin = null;
		
		try {
			// A missing or unreadable file becomes a MIRException before any parser is built, so
			// the finally block below never sees a null stream.
			fin = new FileInputStream(xmlFile);
		} catch (FileNotFoundException e) {
			throw new MIRException(e);
		}
		
		try {
			// A new namespace-aware factory is built for every file, so parser settings are never
			// carried over from one file to the next.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			SAXErrorHandler errorHandler = new SAXErrorHandler(MIRLogger.getLogger());
			
			// The error handler is installed on the parser's XMLReader and reports through the
			// bridge's logger.
			XMLReader xmlReader = saxParser.getXMLReader();
			xmlReader.setErrorHandler(errorHandler);
			
			// the handler fills the object map
			saxParser.parse(fin, new MIRSaxHandler(objectMap));
		}
		catch (IOException e) { 
			throw new MIRException(e);
		} 
		catch (ParserConfigurationException e) {
	    	throw new MIRException(e);
		} 
		catch (SAXException e) {
			// When the handler wrapped a MIRException inside a SAXException, the original is
			// rethrown so the caller sees its own message instead of a wrapper.
			if (e.getException() instanceof MIRException)
				throw (MIRException) e.getException();
			
			throw new MIRException(e);
		}
		finally {
			try {
				// The stream is closed on both success and failure; an error while closing is
				// ignored because the parse result is already settled.
				fin.close();
			} catch (IOException e2) {// swallow, nothing you can do now
			}
		}
	}
	
	/**
	 * Read bytes read in and replace odd characters with a blank.
	 * This prevents the parser from throwing an exception.
	 */
	private File preprocessFile(File inputFile, File outFile) throws MIRException {
		// Copies inputFile to outFile in 1024-byte blocks and replaces every control byte from 0
		// to 31 with a space (32), except tab (9), line feed (10) and carriage return (13). Bytes
		// 128 and above are negative as Java bytes, so they fail the test and pass through
		// unchanged, which leaves multi-byte UTF-8 sequences intact. For example, a form feed byte
		// (12) becomes 32, while a line feed stays 10.
		FileInputStream fin = null;
		FileOutputStream fout = null;
		
		try {
			fin = new FileInputStream(inputFile);
			fout = new FileOutputStream(outFile);
			
			byte bytes[] = new byte[1024];
			
			// read returns -1 at end of file, which ends the loop; with a 1024-byte buffer it
			// never returns 0.
			for (int c; (c = fin.read(bytes)) > 0;) {
				for (int i = 0; i < c; i++) {
					if (bytes[i] >= 0 && bytes[i] < 32) {
						if (bytes[i] != 9 && bytes[i] != 10 && bytes[i] != 13) {
							bytes[i] = 32;
						}
					}
				}
				
				// Only the c bytes filled by this read are written, so stale bytes left from a
				// longer earlier read never reach the output.
				fout.write(bytes, 0, c);
			}
		}
		catch (FileNotFoundException e) {
			throw new MIRException(e);
		}
		catch (IOException e) {
			throw new MIRException(e);
		}
		finally {
			if (fin != null)
				try {
					fin.close();
				} catch (IOException e1) {
				}
			
			if (fout != null)
				try {
					fout.close();
				} catch (IOException e1) {
				}
		}
		
		// Returns the same File that was passed in, now filled with the cleaned bytes.
		return outFile;
	}
	
	/**
	 * Caches base types by name: the first request creates one and adds it to the model, and later
	 * requests return that same instance. The manager receives the same baseTypes map, so both
	 * sides share one base type per name.
	 */
	private MIRBaseType getBaseType(String baseTypeName) {
		MIRBaseType baseType = baseTypes.get(baseTypeName);
		
		if (baseType == null) {
			baseType = new MIRBaseType();
			baseType.setName(baseTypeName);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(baseTypeName));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(baseTypeName));
			model.addType(baseType); 
			baseTypes.put(baseTypeName, baseType);
		}
		
		return baseType;
	}
	
	/**
	 * Get the node by name, creating it if necessary.
	 */
	private MIRDesignPackage getPackage(MIRStoreModel model, String folderName, String nativeType) {
		// Looks the folder up by name in the model and creates it only when absent. The native
		// type is set only on creation, so a second call with the same name but a different native
		// type returns the existing folder unchanged.
		MIRDesignPackage SapNode = model.getDesignPackage(folderName);
		
		if (SapNode == null) {
			SapNode = new MIRDesignPackage();
			SapNode.setName(folderName);
			SapNode.setNativeType(nativeType);
			model.addDesignPackage(SapNode);
		}
		
		return SapNode;
	}
	
	private HashMap<String, BW_Object> getBWObjectContainer(Class<? extends BW_Object> objectType) {
		// The key is the simple class name without its first two characters, so BWInfoArea becomes
		// "InfoArea"; it must match the keys the SAX handler writes. A missing type gets an empty
		// map that is stored in objectMap, so this method never returns null.
		String objectTypeName = objectType.getSimpleName().substring(2);
		
		HashMap<String, BW_Object> container = objectMap.get(objectTypeName);

		if (container == null) {
			container = new HashMap<String, BW_Object>();
			objectMap.put(objectTypeName, container);
		}
		
		return container;
	}
	
	/**
	 * Looks up link.idref in the container for the given type and caches the result in the link,
	 * so later calls skip the map. An id that belongs to a different type yields null, and a null
	 * result is looked up again on the next call.
	 */
	private BW_Object resolveLink(XMILink link, Class<? extends BW_Object> objectType) {
		if (link == null)
			return null;
		
		BW_Object object = link.bw_Object;
		
		if (object == null) {
			HashMap<String, BW_Object> objects = getBWObjectContainer(objectType);
			if (objects != null)
				object = objects.get(link.idref);
			
			link.bw_Object = object;
		}
		
		return object;
	}
	
	/**
	 * Only the first link with the given name is followed; any further links with that name are
	 * ignored.
	 */
	private BW_Object resolveFirstLink(BW_Object object, String name, Class<? extends BW_Object> objectType) {
		XMILink link = ConverterHelper.getFirstLink(object, name);
		
		if (link == null)
			return null;
		else
			return resolveLink(link, objectType);
	}
	
	private void stripUnusedFolders (MIRStoreModel storeModel) {
		// Matching packages are collected first and removed afterwards, so the model's package
		// collection is not changed while it is being iterated.
		List<MIRDesignPackage> list = new ArrayList<MIRDesignPackage>();
		
		// gather up entries to remove
		Iterator<MIRDesignPackage> iterator = storeModel.getDesignPackageIterator();
		while (iterator.hasNext()) {
			MIRDesignPackage packageNode = iterator.next();
			
			// A top-level package is removed only when the recursive check reports it empty after
			// its own empty subfolders have been removed.
			if (stripUnusedFolders(packageNode))
				list.add(packageNode);
		}
		
		// remove entries
		for (MIRDesignPackage designPackage : list) {
			storeModel.removeDesignPackage(designPackage);
			designPackage.recursiveDelete();
		}
	}
	
	// returns true if empty/unused
	private boolean stripUnusedFolders (MIRPackage designPackage) {
		// Works depth first: each child package is checked first, and empty ones are removed
		// before this package counts its own contents. A package counts as empty only if it has
		// neither owned nor imported elements. For example, an application folder that holds only
		// imported InfoObject classes is kept, while an InfoAreas folder whose only child area has
		// no elements loses that child and is then reported empty too.
		List<MIRNamespace> list = new ArrayList<MIRNamespace>();
		
		Iterator<MIRNamespaceElement> it = designPackage.getNamespaceElementIterator();
		while (it.hasNext()) {
			MIRNamespaceElement ne = it.next();
			
			if (ne instanceof MIRPackage) {
				boolean emptyFolder = stripUnusedFolders ((MIRPackage) ne);
				
				if (emptyFolder) {// it's empty, remove it
					list.add((MIRNamespace) ne);
				}
			}
		}
		
		for (MIRNamespace namespace : list) {
			designPackage.removeNamespaceElement(namespace);
			namespace.recursiveDelete();
		}
		
		// Counts are taken after the removals above, so a folder whose only contents were empty
		// subfolders is itself reported empty.
		int ec1 = designPackage.getNamespaceElementCount();
		int ec2 = designPackage.getImportedNamespaceElementCount();
		
		if (ec1 == 0 && ec2 == 0) {
			return true;
		}
		
		return false;
	}
	
	private void importCommon (BWObject bwObject, MIRElement mirObject) {
		// A new BWConverterParams is built on every call from the current language, objectMap and
		// model, so this must only be called after run has created the model.
		ConverterHelper.importCommon(bwObject, mirObject, new BWConverterParams(bo_language, objectMap, model));
	}
	
	private BWInfoArea getInfoArea (BWObject bwObject) {
		// Returns the resolved target of the first "infoArea" link, or null when there is no such
		// link or it does not resolve.
		List<XMILink> links = bwObject.links.get("infoArea");
		
		if (links != null && !links.isEmpty()) {
			for (XMILink link : links) {
				return (BWInfoArea) resolveLink(link, BWInfoArea.class);
			}
		}
		
		return null;
	}

	/**
	 * Convert an infoobject into a class and store the routines used in the
	 * extraction/derivation as the operation of its first feature.
	 */
	private void importInfoObject(BWInfoObject infoObject, MIRDesignPackage channelNode) {
		// The manager builds the classifier. It is owned by channelNode and also added to the
		// shared class diagram, while its application and info area only receive imported
		// references, so the class keeps a single owner.
		MIRClassifier infoObjectClass = _manager.importInfoObject(infoObject, channelNode);
		
		channelNode.addNamespaceElement(infoObjectClass);
		classDiagram.addModelElement(infoObjectClass);
		
		// add to the application
		BWApplication application = (BWApplication) resolveLink(ConverterHelper.getFirstLink(infoObject, "application"), BWApplication.class);
		
		// The application folder exists only if importApplication has already run for it, which
		// run does before any InfoObject is imported; otherwise the reference is skipped.
		if (application != null && application.mirObject != null) {
			MIRDesignPackage node = (MIRDesignPackage) application.mirObject;
			node.addImportedNamespaceElement(infoObjectClass);
		}
		
		// add to the info area
		BWInfoArea infoArea = (BWInfoArea) resolveLink(ConverterHelper.getFirstLink(infoObject, "infoArea"), BWInfoArea.class);
		if (infoArea != null && infoArea.mirObject != null) {
			MIRDesignPackage node = (MIRDesignPackage) infoArea.mirObject;
			node.addImportedNamespaceElement(infoObjectClass);
		}
		
		// fix up feature
		MIRFeature firstValueFeature = getFirstFeature (infoObjectClass);
		MIRFeatureMap featureMap = ConverterHelper.getFeatureMap(firstValueFeature);
		
		// Each routine adds one line: the xmiId of the resolved routine, or the raw idref when it
		// does not resolve. For example, a routine link that resolves to "R1" plus two unresolved
		// transfer routine links "T1" and "T2" give "R1\nT1\nT2\n".
		String operation = "";
		// attribute routine
		XMILink link = ConverterHelper.getFirstLink(infoObject, "routine");
		if (link != null) {
			BWRoutineABAP routineABAP = (BWRoutineABAP) resolveLink(link, BWRoutineABAP.class);

			if (routineABAP != null) {
				operation += routineABAP.xmiId + "\n";
			}
			else
				operation += link.idref + "\n";
		}
	    
		// transfer routine
		List<XMILink> links = infoObject.links.get("transferRoutine");

	    // All transfer routine links are used, in list order, after the single attribute routine.
	    if (links != null && !links.isEmpty()) {
	    	for (XMILink routineLink : links) {
	    		BWRoutineABAP routineABAP = (BWRoutineABAP) resolveLink(routineLink, BWRoutineABAP.class);

				if (routineABAP != null) {
					operation += routineABAP.xmiId + "\n";
				}
				else
					operation += routineLink.idref + "\n";
	    	}
	    	
		}
	    
	    // The operation is stored only when at least one routine link exists.
	    if (operation.length() > 0)
	    	featureMap.setOperation(operation);
	}
	
	/**
	 * Returns the first non-null feature in iteration order, or null when the iterator is null or
	 * holds no non-null feature.
	 */
	private MIRFeature getFirstFeature (MIRClassifier mirClassifier) {
		Iterator<MIRFeature> iterator = mirClassifier.getFeatureIterator();
		
		if (iterator == null)
			return null;
		
		while (iterator.hasNext()) {
			MIRFeature value = iterator.next();
			
			if (value != null)
				return value;
		}
		
		return null;
	}
	
	private void importInfoProvider(BWInfoProvider infoProvider) {
		// The manager builds the classifier for both cubes and multiproviders.
		MIRClassifier mirClassifier  = _manager.importInfoProvider(infoProvider);
		
		// folder where to put it
		BWInfoArea infoArea = getInfoArea(infoProvider);
		MIRDesignPackage mirPackage = null;
		
		// The provider goes into its info area's folder only when the first infoArea link resolves
		// to an object already converted to a design package; otherwise it falls back to the
		// top-level InfoAreas folder.
		if (infoArea != null && infoArea.mirObject != null && infoArea.mirObject instanceof MIRDesignPackage)
			mirPackage = (MIRDesignPackage) infoArea.mirObject;
		else
			mirPackage = infoAreasPackage;
			
		mirPackage.addNamespaceElementUniqueName(mirClassifier);
		classDiagram.addModelElement(mirClassifier);
	}
	
	/**
	 * Lookup the data type and return a physical type for
	 * the attribute.
	 */
	private MIRDerivedType importDatatype(String type, String length, String scale) {
		// Length and scale that are not numeric become 0; Integer.parseInt also throws
		// NumberFormatException on null, so missing values become 0 too. For example, length "10"
		// with scale "" gives 10 and 0.
		int nlength;
		
		try {
			nlength = Integer.parseInt(length);
		}
		catch (NumberFormatException e) {
			nlength = 0;
		}
		
		int nscale;
		
		try {
			nscale = Integer.parseInt(scale);
		}
		catch (NumberFormatException e) {
			nscale = 0;
		}

		// The converter maps the native type name, length and scale to a physical type. A new type
		// is added to the model on each call, even when an earlier field had the same type.
		MIRDerivedType physicalType = dataTypeConverter.getImportType(type, nlength, nscale, type);
		physicalType.setUserDefined(false);
		model.addType(physicalType);

		// Each physical type derives from the shared base type named by the logical name of its
		// data type, so all fields with the same logical type point to one base type.
		physicalType.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName(physicalType.getDataType())));
		
		return physicalType;
	}
	
	private void importApplication (BWApplication bwApplication, MIRDesignPackage applicationsPackage) {
		// create a MIRNamespaceElement as a design package folder
		MIRDesignPackage node = new MIRDesignPackage();
		
		// mirObject is set so that InfoObjects and InfoSources can later add themselves to this
		// folder as imported elements; run therefore imports applications before either of them.
		importCommon(bwApplication, node);
		node.setNativeType("Application");
		applicationsPackage.addNamespaceElement(node);
		bwApplication.mirObject = node;
	}
	
	private void importInfoArea (BWInfoArea bwInfoArea, MIRDesignPackage infoAreasPackage) {
		// create a MIRNamespaceElement as a design package folder
		MIRDesignPackage node = new MIRDesignPackage();
		
		// Setting mirObject lets importInfoProvider and importInfoObject place or reference
		// objects in this area's folder later.
		importCommon(bwInfoArea, node);
		node.setNativeType("InfoArea");
		infoAreasPackage.addNamespaceElement(node);
		bwInfoArea.mirObject = node;
	}
	
	private void importInfoObjectCatalog (BWInfoObjectCatalog bwInfoObjectCatalog, MIRDesignPackage infoAreasPackage) {
		// create a MIRNamespaceElement as a design package folder
		MIRDesignPackage node = new MIRDesignPackage();
		
		// Catalogs are placed under the package passed in, which run gives as the top-level
		// InfoAreas folder.
		importCommon(bwInfoObjectCatalog, node);
		node.setNativeType("InfoObjectCatalog");
		infoAreasPackage.addNamespaceElement(node);
		bwInfoObjectCatalog.mirObject = node;
	}
	
	private void importInfoSourceMapping (BWInfoSourceMapping bwInfoSourceMapping, MIRDesignPackage infoSourcesPackage) {
		// create a data set for the transfer rules
		MIRDataSet node = new MIRDataSet();
		
		importCommon(bwInfoSourceMapping, node);
		node.setNativeType("Transfer Rules");
		bwInfoSourceMapping.mirObject = node;
		infoSourcesPackage.addNamespaceElementUniqueName(node);
	}
	
	private void importInfoSource (BWInfoSource bwInfoSource, MIRDesignPackage infoSourcesPackage) {
		// Each InfoSource becomes a folder holding its communication structure and transfer
		// structure data sets.
		MIRDesignPackage childNode = new MIRDesignPackage();
		importCommon(bwInfoSource, childNode);
		bwInfoSource.mirObject = childNode;
		infoSourcesPackage.addNamespaceElementUniqueName(childNode);
		childNode.setNativeType("InfoSource");
		
		// import the CommunicationStructure
		MIRDataSet communicationStructure = null;
		
		// The communication structure is built before the transfer structure because transfer
		// fields are mapped onto communication fields, which must already exist.
		BWCommunicationStructure tempBwCommunicationStructure = (BWCommunicationStructure) resolveLink(ConverterHelper.getFirstLink(bwInfoSource, "communicationStructure"), BWCommunicationStructure.class);
		
		if (tempBwCommunicationStructure != null) 
			communicationStructure = importCommunicationStructure(tempBwCommunicationStructure, childNode);
		
		// import the transfer structure
		// any InfoObjects or Fields underneath
		BWTransferStructure transferStructure = (BWTransferStructure) resolveLink(ConverterHelper.getFirstLink(bwInfoSource, "transferStructure"), BWTransferStructure.class);
		
		if (transferStructure != null) {
			// When no communication structure was found, null is passed and the transfer fields
			// are created without being mapped.
			importTransferStructure(transferStructure, childNode, communicationStructure);
		}
		
		// add to the application
		BWApplication application = (BWApplication) resolveLink(ConverterHelper.getFirstLink(bwInfoSource, "application"), BWApplication.class);
		
		if (application != null && application.mirObject != null) {
			MIRDesignPackage node = (MIRDesignPackage) application.mirObject;
			// The application receives only an imported reference; the folder stays owned by the
			// InfoSources package.
			node.addImportedNamespaceElement(childNode);
		}
	}
				
	/**
	 * This ends up a data set with fields under it. Each field is mapped
	 * to the communication structure field of the same InfoObject.
	 */
	private void importTransferStructure (BWTransferStructure bwTransferStructure, MIRDesignPackage infoSourceFolder, MIRDataSet bwCommunicationStructure) {
		// create a data set for the transfer structure
		MIRDataSet tempClassifier = new MIRDataSet();
		// Works in two passes: first every linked field becomes an attribute, then each attribute
		// is mapped to the communication structure field that refers to the same InfoObject.
		importCommon(bwTransferStructure, tempClassifier);
		
		tempClassifier.setNativeType("TransferStructure");
		infoSourceFolder.addNamespaceElementUniqueName(tempClassifier);
		
		// add attributes
		List<XMILink> links = bwTransferStructure.links.get("field");
		
		if (links != null && !links.isEmpty()) {
			for (XMILink xmiLink : links) {
				BWField tempField = (BWField) resolveLink(xmiLink, BWField.class);
				
				// Field links that do not resolve to a BWField are skipped, so the data set may
				// have fewer attributes than links.
				if (tempField != null)
					importField(tempClassifier, tempField);
			}
		}
		
		// now map each field to a communication structure field
		Iterator<MIRFeature> it = tempClassifier.getFeatureIterator();
		
		while (it.hasNext()) {
			MIRFeature attribute = it.next();
			
			// Every feature here was added by importField, which registered it in mir2bwMap.
			BWField bwField = (BWField) mir2bwMap.get(attribute);
			
			// Only the field's first infoObject link is used to find the matching communication
			// field.
			XMILink link = ConverterHelper.getFirstLink(bwField, "infoObject");
			
			if (link != null) {
				BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
				
				if (infoObject != null && bwCommunicationStructure != null) {
					MIRFeature communicationField = getCommunicationField (bwCommunicationStructure, infoObject);
					
					if (communicationField != null) {
						MIRFeatureMap featureMap = ConverterHelper.getFeatureMap(communicationField);
						featureMap.addSourceFeature(attribute);
						
						MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap(bwCommunicationStructure);
						
						// The transfer structure is added as source classifier only while the
						// communication structure's map has none, so three matched fields give one
						// source classifier but three source features.
						if (classifierMap.getSourceClassifierCount() == 0)
							classifierMap.addSourceClassifier(tempClassifier);
					}
				}
			}
		}
	}
	
	/**
	 * Scans the communication structure's features in order and returns the first one whose
	 * field's first infoObject link has an idref equal to the InfoObject's xmiId. The link is
	 * compared by id without being resolved; null is returned when nothing matches.
	 */
	private MIRFeature getCommunicationField (MIRDataSet communicationStructure, BWInfoObject infoObject) {
		for (Iterator<MIRFeature> it = communicationStructure.getFeatureIterator(); it.hasNext();) {
			MIRFeature feature = it.next();
			
			BWField BWField = (BWField) mir2bwMap.get(feature);
			
			if (BWField != null) {
				XMILink link = ConverterHelper.getFirstLink(BWField, "infoObject");
				
				if (link != null && link.idref.equals(infoObject.xmiId))
						return feature;
			}
		}
		return null;
	}

	/**
	 * Create a data set for the communication structure and map its fields
	 * from the linked InfoObjects.
	 */
	private MIRDataSet importCommunicationStructure (BWCommunicationStructure bwCommunicationStructure, MIRDesignPackage infoSources) {
		// create a data set for the communication structure
		MIRDataSet tempClassifier = new MIRDataSet();
		// The data set lives in the InfoSource folder; each field that links an InfoObject becomes
		// a source feature of that InfoObject's feature.
		importCommon(bwCommunicationStructure, tempClassifier);
		tempClassifier.setNativeType("CommunicationStructure");
		infoSources.addNamespaceElementUniqueName(tempClassifier);
		// add attributes
		List<XMILink> links = bwCommunicationStructure.links.get("field");
		
		if (links != null && !links.isEmpty()) {
			for (XMILink xmiLink : links) {
				BWField tempField = (BWField) resolveLink(xmiLink, BWField.class);
				
				if (tempField != null)
					importField(tempClassifier, tempField);
			}
		}
		
		// now map each field to an Object or an Attribute
		Iterator<MIRFeature> it = tempClassifier.getFeatureIterator();
		
		while (it.hasNext()) {
			MIRFeature attribute = it.next();
			
			BWField bwField = (BWField) mir2bwMap.get(attribute);
			
			XMILink link = ConverterHelper.getFirstLink(bwField, "infoObject");
			
			if (link != null) {
				BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
				
				if (infoObject != null) {
					// infoObject.mirObject is cast to a feature and its classifier is used, so
					// InfoObjects must be imported before InfoSources, which run does.
					MIRFeature feature = (MIRFeature) infoObject.mirObject;
					MIRFeatureMap featureMap = ConverterHelper.getFeatureMap(feature);
					featureMap.addSourceFeature(attribute);
					
					MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap(feature.getClassifier());
					// This adds the communication structure as source classifier once for every
					// matched field, with no count check like the one in importTransferStructure.
					classifierMap.addSourceClassifier(tempClassifier);
				}
			}
		}
		
		return tempClassifier;
	}
	
	/**
	 * Add the field as an attribute of the data set, typed from the
	 * field's type, length and precision.
	 */
	private void importField(MIRDataSet communicationStructure, BWField BWField) {
		MIRDataAttribute mirAttribute = new MIRDataAttribute();
		
		importCommon(BWField, mirAttribute);
		
		// Positions are one-based in insertion order: the third field added to an empty data set
		// gets position 3.
		mirAttribute.setPosition((short) (communicationStructure.getFeatureCount() + 1));
		communicationStructure.addFeatureUniqueName(mirAttribute);
		// Registered before typing so the mapping passes can go from this attribute back to its
		// BWField.
		mir2bwMap.put (mirAttribute, BWField);
		
		MIRDerivedType derivedType = importDatatype(BWField.gettype(), BWField.getlength(), BWField.getprecision());
		
		mirAttribute.addType(derivedType);
	}

	private void importQuery(BWQuery bwQuery, MIRDesignPackage queriesPackage) {
		// create a dimension for the query
		MIRDimension tempNe = new MIRDimension();
		
		// Queries become dimensions; run deletes any that still have no classifier map after the
		// data-flow passes.
		importCommon(bwQuery, tempNe);
		tempNe.setNativeType("Query");
		bwQuery.mirObject = tempNe;
		queriesPackage.addNamespaceElementUniqueName(tempNe);
	}
	
	private void importExcelWorkbook(BWExcelWorkbook bwExcelWorkbook, MIRDesignPackage excelWorkbooksPackage) {
		// create a dimension for the workbook
		MIRDimension tempNe = new MIRDimension();
		
		importCommon(bwExcelWorkbook, tempNe);
		tempNe.setNativeType("Excel Workbook");
		bwExcelWorkbook.mirObject = tempNe;
		excelWorkbooksPackage.addNamespaceElementUniqueName(tempNe);
	}
	
	private void importSourceSystems(Class<? extends BW_Object> systemType, MIRDesignPackage sourceSystemsPackage) {
		// Each type has its own container, so run calls this once per system class; every object
		// found is treated as a BWSystemGeneric.
		HashMap<String, BW_Object> systems = getBWObjectContainer(systemType);
		
		if (systems == null || systems.isEmpty())
			return;
		
		Iterator<BW_Object> iterator = systems.values().iterator();
		
		while (iterator.hasNext()) {
			BWSystemGeneric system  = (BWSystemGeneric) iterator.next();
			importSourceSystem(system, sourceSystemsPackage);
		}
	}
	
	private void importSourceSystem(BWSystemGeneric bwSystemGeneric, MIRDesignPackage sourceSystemsPackage) {
		// create a data set for the source system
		MIRDataSet tempClassifier = new MIRDataSet();
		// Each source system becomes a data set whose native type names its kind.
		importCommon(bwSystemGeneric, tempClassifier);
		
		String sourceSystem4bw = "SourceSystem";
		
		// The first matching instanceof test chooses the suffix, so a BWSystemR3 gives
		// "SourceSystem R3" and an object matching none of the tests gives "SourceSystem Generic".
		if (bwSystemGeneric instanceof BWSystemBW) {
			sourceSystem4bw += " BW";
		} else if (bwSystemGeneric instanceof BWSystemDB) {
			sourceSystem4bw += " DB";
		} else if (bwSystemGeneric instanceof BWSystemExternal) {
			sourceSystem4bw += " External";
		} else if (bwSystemGeneric instanceof BWSystemFile) {
			sourceSystem4bw += " File";
		} else if (bwSystemGeneric instanceof BWSystemMyself) {
			sourceSystem4bw += " Myself";
		} else if (bwSystemGeneric instanceof BWSystemR3) {
			sourceSystem4bw += " R3";
		} else if (bwSystemGeneric instanceof BWSystemWeb) {
			sourceSystem4bw += " Web";
		} else {
			sourceSystem4bw += " Generic";
		}
		
		tempClassifier.setNativeType(sourceSystem4bw);
		bwSystemGeneric.mirObject = tempClassifier;
		sourceSystemsPackage.addNamespaceElementUniqueName(tempClassifier);
	}
	
	private void importFileSource(BWFileSource bwFileSource, MIRDesignPackage dataSourcesPackage) {
		// create a data set for the data source
		MIRDataSet tempClassifier = new MIRDataSet();
		// The data set's mirObject becomes the source classifier for transfer rules when a data
		// flow names no source system.
		importCommon(bwFileSource, tempClassifier);
		tempClassifier.setNativeType("DataSource");
		bwFileSource.mirObject = tempClassifier;
		dataSourcesPackage.addNamespaceElementUniqueName(tempClassifier);
	}
	
	private void processXml(File directory) throws MIRException {
		// A directory parses all its matching files and a single file parses just that file; a
		// path that is neither parses nothing, and run goes on with an empty objectMap.
		if (directory.isDirectory()) {
			parseXmlFiles(directory);
		}
		
		else if (directory.isFile()) {
			MBI_SAPBW.MSG_PARSING_FILE.log(directory.getName());
			parseXmlFile(directory);
		}
	}
	
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		// bridge properties
		bo_language = bridgeOptions.getValue(MBI_SAPBW.BP_LANGUAGE, false);
		String inputDirectoryName = bridgeOptions.getValue(MBI_SAPBW.BP_DIRECTORY, true);
		File inputDirectory = new File(inputDirectoryName);

		//parse --------------------
		processXml(inputDirectory);
		// -------------------------
		
		MIRDataStoreVersion dsv = new MIRDataStoreVersion("SAP_BW", 1, 0, 0);
		dataTypeConverter = new MIRDataTypeConverter(dsv, "SAP_BW");

		// an empty model
		model = new MIRStoreModel();
		model.setName("BW");
		model.setSystemType("BW Repository");
		
		// The factory wraps a BwErConverterManager built from this class's shared state and hands
		// back the manager used for InfoObjects, attribute associations, dimensions, ODS and
		// cube-to-dimension links.
		_manager = new ConverterFactory
			(new BwErConverterManager(objectMap, bo_language, model, classDiagram, dataTypeConverter, baseTypes)).get_manager();
		
		// now classes and features -------
		// translate BWApplication ------------
		MIRDesignPackage applicationsPackage = getPackage(model, "Applications", "Application");
		
		// Applications come first so their folders exist when InfoObjects and InfoSources add
		// imported references to them.
		HashMap<String, BW_Object> applications = getBWObjectContainer(BWApplication.class);
		
		if (applications != null && !applications.isEmpty()) {
			Iterator<BW_Object> iterator = applications.values().iterator();
			
			while (iterator.hasNext()) {
				BWApplication application = (BWApplication) iterator.next();
				importApplication(application, applicationsPackage);
			}
		}
		
		// The shared class diagram, which receives InfoObject and InfoProvider classes, becomes
		// the default diagram of the Applications folder.
		classDiagram.setName("BwInfoObjects");
		applicationsPackage.addDefaultDiagram(classDiagram);
		classDiagram.addDesignPackage(applicationsPackage);
		
		// top folders ---------
		infoAreasPackage = getPackage(model, "InfoAreas", "InfoArea");
		
		// translate InfoAreas ------------
		HashMap<String, BW_Object> infoAreas = getBWObjectContainer(BWInfoArea.class);
		
		if (infoAreas != null && !infoAreas.isEmpty()) {
			Iterator<BW_Object> iterator = infoAreas.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoArea infoArea = (BWInfoArea) iterator.next();
				importInfoArea(infoArea, infoAreasPackage);
			}
		}
		
		MIRDesignPackage sourceSystemsPackage = getPackage(model, "Source Systems", "SourceSystem");

		// One call per system class, because each class has its own container in objectMap.
		importSourceSystems(BWSystemBW.class, sourceSystemsPackage);
		importSourceSystems(BWSystemDB.class, sourceSystemsPackage);
		importSourceSystems(BWSystemExternal.class, sourceSystemsPackage);
		importSourceSystems(BWSystemFile.class, sourceSystemsPackage);
		importSourceSystems(BWSystemGeneric.class, sourceSystemsPackage);
		importSourceSystems(BWSystemMyself.class, sourceSystemsPackage);
		importSourceSystems(BWSystemR3.class, sourceSystemsPackage);
		importSourceSystems(BWSystemWeb.class, sourceSystemsPackage);
		
		MIRDesignPackage dataSourcesPackage = getPackage(model, "Data Sources", "DataSource");

		HashMap<String, BW_Object> fileSources = getBWObjectContainer(BWFileSource.class);
		
		if (fileSources != null && !fileSources.isEmpty()) {
			Iterator<BW_Object> iterator = fileSources.values().iterator();
			
			while (iterator.hasNext()) {
				BWFileSource fileSource = (BWFileSource) iterator.next();
				importFileSource(fileSource, dataSourcesPackage);
			}
		}
		
		// Transfer rules are created before the first data-flow pass, which needs their data sets
		// as targets.
		MIRDesignPackage infoSourcesPackage = getPackage(model, "Transfer Rules", "Transfer Rules");

		HashMap<String, BW_Object> infoSourceMappings = getBWObjectContainer(BWInfoSourceMapping.class);
		
		if (infoSourceMappings != null && !infoSourceMappings.isEmpty()) {
			Iterator<BW_Object> iterator = infoSourceMappings.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoSourceMapping infoSourceMapping = (BWInfoSourceMapping) iterator.next();
				importInfoSourceMapping(infoSourceMapping, infoSourcesPackage);
			}
		}
		
		// First data-flow pass: for each flow into a transfer rule, the source kinds are tried in
		// fixed order (BW, DB, External, File, Generic, Myself, R3, Web), and the first that
		// resolves is used; a file source is tried only when no system resolves.
		HashMap<String, BW_Object> dataFlowAssocs = getBWObjectContainer(BWDataFlowAssoc.class);
		
		if (dataFlowAssocs != null && !dataFlowAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = dataFlowAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWDataFlowAssoc dataFlowAssoc = (BWDataFlowAssoc) iterator.next();
				
				// to infoSourceMapping
				BWInfoSourceMapping infoSourceMapping = (BWInfoSourceMapping) resolveFirstLink(dataFlowAssoc, "toInfoSourceMapping", BWInfoSourceMapping.class);
				
				if (infoSourceMapping != null && infoSourceMapping.mirObject != null) {
					BWSystemGeneric fromSystemGeneric = null;
					BWFileSource fileSource = null;
					
					fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemBW", BWSystemBW.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemDB", BWSystemDB.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemExternal", BWSystemExternal.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemFile", BWSystemFile.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemGeneric", BWSystemGeneric.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemMyself", BWSystemMyself.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemR3", BWSystemR3.class);
					
					if (fromSystemGeneric == null)
						fromSystemGeneric = (BWSystemGeneric) resolveFirstLink(dataFlowAssoc, "fromSystemWeb", BWSystemWeb.class);
					
					if (fromSystemGeneric == null)
						fileSource = (BWFileSource) resolveFirstLink(dataFlowAssoc, "fromFileSource", BWFileSource.class);
					
					MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap((MIRClassifier) infoSourceMapping.mirObject);
					
					// A resolved source system wins over a file source, and a source without a
					// converted object adds nothing.
					if (fromSystemGeneric != null && fromSystemGeneric.mirObject != null) {
						classifierMap.addSourceClassifier((MIRClassifier) fromSystemGeneric.mirObject);
					}
					
					else if (fileSource != null && fileSource.mirObject != null) {
						classifierMap.addSourceClassifier((MIRClassifier) fileSource.mirObject);
					}
				}
			}
		}
		
		HashMap<String, BW_Object> infoObjectCatalogs = getBWObjectContainer(BWInfoObjectCatalog.class);
		
		if (infoObjectCatalogs != null && !infoObjectCatalogs.isEmpty()) {
			Iterator<BW_Object> iterator = infoObjectCatalogs.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoObjectCatalog infoObjectCatalog = (BWInfoObjectCatalog) iterator.next();
				importInfoObjectCatalog(infoObjectCatalog, infoAreasPackage);
			}
		}
		
		HashMap<String, BW_Object> infoObjects = getBWObjectContainer(BWInfoObject.class);
		
		if (infoObjects != null && !infoObjects.isEmpty()) {
			// The InfoObjects folder is created only when at least one InfoObject exists.
			MIRDesignPackage infoObjectsPackage = getPackage(model, "InfoObjects", "InfoObject");
			
			Iterator<BW_Object> iterator = infoObjects.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoObject infoObject = (BWInfoObject) iterator.next();
				importInfoObject(infoObject, infoObjectsPackage);
			}
		}
		
		HashMap<String, BW_Object> infoObjectAttributeAssocs = getBWObjectContainer(BWInfoObjectAttributeAssoc.class);
		
		// The InfoSources folder receives both the manager's attribute association output and the
		// InfoSource folders.
		MIRDesignPackage dataSetsPackage = getPackage(model, "InfoSources", "InfoSource");

		if (infoObjectAttributeAssocs != null && !infoObjectAttributeAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = infoObjectAttributeAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoObjectAttributeAssoc infoObjectAttributeAssoc = (BWInfoObjectAttributeAssoc) iterator.next();
				_manager.importInfoObjectAttributeAssoc(infoObjectAttributeAssoc, dataSetsPackage);
			}
		}
		
		HashMap<String, BW_Object> infoSources = getBWObjectContainer(BWInfoSource.class);
		
		if (infoSources != null && !infoSources.isEmpty()) {
			Iterator<BW_Object> iterator = infoSources.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoSource infoSource = (BWInfoSource) iterator.next();
				importInfoSource(infoSource, dataSetsPackage);
			}
		}
		
		// Second data-flow pass, after InfoObjects and InfoSources exist: a transfer rule's data
		// set becomes a source classifier of the target InfoObject's classifier, or otherwise of
		// the target InfoSource's transfer structure.
		if (dataFlowAssocs != null && !dataFlowAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = dataFlowAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWDataFlowAssoc dataFlowAssoc = (BWDataFlowAssoc) iterator.next();
				
				// from infoSourceMapping
				BWInfoSourceMapping infoSourceMapping = (BWInfoSourceMapping) resolveFirstLink(dataFlowAssoc, "fromInfoSourceMapping", BWInfoSourceMapping.class);
				
				if (infoSourceMapping != null && infoSourceMapping.mirObject != null) {
					BWInfoObject fromInfoObject = null;
					BWInfoSource fromInfoSource = null;
					
					fromInfoObject = (BWInfoObject) resolveFirstLink(dataFlowAssoc, "toInfoObject", BWInfoObject.class);
					fromInfoSource = (BWInfoSource) resolveFirstLink(dataFlowAssoc, "toInfoSource", BWInfoSource.class);
					
					if (fromInfoObject != null && fromInfoObject.mirObject != null) {
						MIRFeature feature = (MIRFeature) fromInfoObject.mirObject;
						
						MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap(feature.getClassifier());
						classifierMap.addSourceClassifier((MIRClassifier) infoSourceMapping.mirObject);
					}
					
					else if (fromInfoSource != null && fromInfoSource.mirObject != null) {
						MIRDesignPackage infoSourceDesignPackage = (MIRDesignPackage) fromInfoSource.mirObject;
						MIRClassifier transferStructure = null;
						
						// The transfer structure is found by its native type "TransferStructure",
						// as set in importTransferStructure; only the first match is used.
						Iterator<MIRNamespaceElement> neIterator = infoSourceDesignPackage.getNamespaceElementIterator();
						
						while (neIterator.hasNext()) {
							MIRNamespaceElement namespaceElement = neIterator.next();
							
							if (namespaceElement instanceof MIRClassifier && namespaceElement.getNativeType().equals("TransferStructure")) {
								transferStructure = (MIRClassifier) namespaceElement;
								break;
							}
						}
						
						if (transferStructure != null) {
							MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap(transferStructure);
							classifierMap.addSourceClassifier((MIRClassifier) infoSourceMapping.mirObject);
						}
					}
				}
			}
		}
		
		HashMap<String, BW_Object> infoCubes = getBWObjectContainer(BWInfoCube.class);
		
		if (infoCubes != null && !infoCubes.isEmpty()) {
			Iterator<BW_Object> iterator = infoCubes.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoCube infoCube = (BWInfoCube) iterator.next();
				// Cubes and multiproviders go through the same import, which places each in its
				// info area folder or in the top-level InfoAreas folder.
				importInfoProvider(infoCube);
			}
		}
		
		HashMap<String, BW_Object> multiProviders = getBWObjectContainer(BWMultiProvider.class);

		if (multiProviders != null && !multiProviders.isEmpty()) {
			Iterator<BW_Object> iterator = multiProviders.values().iterator();
			
			while (iterator.hasNext()) {
				BWMultiProvider multiProvider = (BWMultiProvider) iterator.next();
				importInfoProvider(multiProvider);
			}
		}
		
		HashMap<String, BW_Object> bwDimensions = getBWObjectContainer(BWBWDimension.class);

		if (bwDimensions != null && !bwDimensions.isEmpty()) {
			// The Dimensions folder is created only when dimensions exist; the manager converts
			// each dimension into it.
			MIRDesignPackage dimensionsPackage = getPackage(model, "Dimensions", "Dimension");
			Iterator<BW_Object> iterator = bwDimensions.values().iterator();
			
			while (iterator.hasNext()) {
				BWBWDimension bwDimension = (BWBWDimension) iterator.next();
				_manager.importDimension(bwDimension, dimensionsPackage);
			}
		}
		
		HashMap<String, BW_Object> ODSs = getBWObjectContainer(BWODS.class);
		
		if (ODSs != null && !ODSs.isEmpty()) {
			Iterator<BW_Object> iterator = ODSs.values().iterator();
			
			while (iterator.hasNext()) {
				BWODS ods = (BWODS) iterator.next();
				// ODS objects are converted by the manager, with the top-level InfoAreas folder
				// passed in.
				_manager.importODS(ods, infoAreasPackage);
			}
		}
		
		// connect Cubes/MultiProviders to BWDimensions
		HashSet<BWInfoProvider> providers = new HashSet<BWInfoProvider>();
		
		// Cubes and multiproviders are gathered into one set so that a single loop links both
		// kinds to their dimensions.
		if (infoCubes != null) {
			Iterator<BW_Object> iterator = infoCubes.values().iterator();
			
			while (iterator.hasNext()) {
				providers.add((BWInfoProvider) iterator.next());
			}
		}
		
		if (multiProviders != null) {
			Iterator<BW_Object> iterator = multiProviders.values().iterator();
			
			while (iterator.hasNext()) {
				providers.add((BWInfoProvider) iterator.next());
			}
		}
		
		{
			Iterator<BWInfoProvider> iterator = providers.iterator();
			
			while (iterator.hasNext()) {
				BWInfoProvider provider = iterator.next();
				
				// A provider whose import produced no model object is skipped.
				if (provider.mirObject == null)
					continue;
				
				MIRObject providerObject = provider.mirObject;
				
				BLIB.DBG_DEBUG.log("processing cube: " + providerObject.getName());
				
				List<XMILink> providerLinks = provider.links.get("bwDimension");

				if (providerLinks != null && !providerLinks.isEmpty()) {
					for (XMILink xmiLink : providerLinks) {
						// Every bwDimension link is followed; the manager links the provider only
						// to dimensions that were converted.
						BWBWDimension dimension = (BWBWDimension) resolveLink(xmiLink, BWBWDimension.class);
						
						if (dimension != null && dimension.mirObject != null) {
							_manager.connectCubeToDimension(provider, dimension);
						}
					}
				}
			}
		}
			
		// connect Cubes to MultiProviders
		if (dataFlowAssocs != null && !dataFlowAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = dataFlowAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWDataFlowAssoc dataFlowAssoc = (BWDataFlowAssoc) iterator.next();
				
				// from Cube
				BWInfoCube fromCube = (BWInfoCube) resolveFirstLink(dataFlowAssoc, "fromInfoCube", BWInfoCube.class);
				
				if (fromCube != null && fromCube.mirObject != null) {
					// to MultiProvider
					BWMultiProvider toMultiProvider = (BWMultiProvider) resolveFirstLink(dataFlowAssoc, "toMultiProvider", BWMultiProvider.class);
					
					if (toMultiProvider != null && toMultiProvider.mirObject != null) {
					}
				}
			}
		}
		
		HashMap<String, BW_Object> queries = getBWObjectContainer(BWQuery.class);
		
		if (queries != null && !queries.isEmpty()) {
			// The Queries folder is created only when queries exist; queries must be imported
			// before the passes that connect them.
			MIRDesignPackage queriesPackage = getPackage(model, "Queries", "Query");

			Iterator<BW_Object> iterator = queries.values().iterator();
			
			while (iterator.hasNext()) {
				BWQuery query = (BWQuery) iterator.next();
				importQuery(query, queriesPackage);
			}
		}
		
		// Third data-flow pass for queries: a cube source is tried first, then a multiprovider;
		// only if neither has a converted object is an InfoObject's classifier used as the source.
		if (dataFlowAssocs != null && !dataFlowAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = dataFlowAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWDataFlowAssoc dataFlowAssoc = (BWDataFlowAssoc) iterator.next();
				
				// to Query
				BWQuery toQuery = (BWQuery) resolveFirstLink(dataFlowAssoc, "toQuery", BWQuery.class);
				
				if (toQuery != null && toQuery.mirObject != null) {
					// from Cube
					BWInfoProvider fromIcubeInfoProvider = (BWInfoProvider) resolveFirstLink(dataFlowAssoc, "fromInfoCube", BWInfoCube.class);
					
					if (fromIcubeInfoProvider == null) {
						// from MultiProvider
						fromIcubeInfoProvider = (BWInfoProvider) resolveFirstLink(dataFlowAssoc, "fromMultiProvider", BWMultiProvider.class);
					}
					
					// from InfoObject
					BWInfoObject fromInfoObject = (BWInfoObject) resolveFirstLink(dataFlowAssoc, "fromInfoObject", BWInfoObject.class);
					
					if (fromIcubeInfoProvider != null && fromIcubeInfoProvider.mirObject != null) {
						MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap((MIRClassifier) toQuery.mirObject);
						classifierMap.addSourceClassifier((MIRClassifier) fromIcubeInfoProvider.mirObject);
					}
					
					else if (fromInfoObject != null && fromInfoObject.mirObject != null) {
						MIRFeature feature = (MIRFeature) fromInfoObject.mirObject;
						
						MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap((MIRClassifier) toQuery.mirObject);
						classifierMap.addSourceClassifier(feature.getClassifier());
					}
				}
			}
		}

		HashMap<String, BW_Object> excelWorkbooks = getBWObjectContainer(BWExcelWorkbook.class);
		
		if (excelWorkbooks != null && !excelWorkbooks.isEmpty()) {
			// Workbooks are created after queries so the next pass can connect query to workbook.
			MIRDesignPackage excelWorkbooksPackage = getPackage(model, "Excel Workbooks", "Excel Workbook");
			Iterator<BW_Object> iterator = excelWorkbooks.values().iterator();
			
			while (iterator.hasNext()) {
				BWExcelWorkbook excelWorkbook = (BWExcelWorkbook) iterator.next();
				importExcelWorkbook(excelWorkbook, excelWorkbooksPackage);
			}
		}
		
		// Fourth data-flow pass: each query feeding a workbook becomes a source classifier of that
		// workbook.
		if (dataFlowAssocs != null && !dataFlowAssocs.isEmpty()) {
			Iterator<BW_Object> iterator = dataFlowAssocs.values().iterator();
			
			while (iterator.hasNext()) {
				BWDataFlowAssoc dataFlowAssoc = (BWDataFlowAssoc) iterator.next();
				
				// from Query
				BWQuery fromQuery = (BWQuery) resolveFirstLink(dataFlowAssoc, "fromQuery", BWQuery.class);
				
				if (fromQuery != null && fromQuery.mirObject != null) {
					BWExcelWorkbook toExcelWorkbook = null;
					
					// to ExcelWorkbook
					toExcelWorkbook = (BWExcelWorkbook) resolveFirstLink(dataFlowAssoc, "toExcelWorkbook", BWExcelWorkbook.class);
					
					if (toExcelWorkbook != null && toExcelWorkbook.mirObject != null) {
						MIRClassifierMap classifierMap = ConverterHelper.getClassifierMap((MIRClassifier) toExcelWorkbook.mirObject);
						classifierMap.addSourceClassifier((MIRClassifier) fromQuery.mirObject);
					}
				}
			}
		}

		// remove Excel Workbooks and Queries that are not resolved -----------------
		if (excelWorkbooks != null && !excelWorkbooks.isEmpty()) {
			Iterator<BW_Object> iterator = excelWorkbooks.values().iterator();
			
			while (iterator.hasNext()) {
				BWExcelWorkbook excelWorkbook = (BWExcelWorkbook) iterator.next();
				
				// A workbook whose getClassifierMap is still null after the flow passes received
				// no source and is deleted.
				MIRClassifier mirWorkbook = (MIRClassifier) excelWorkbook.mirObject;
				
				if (mirWorkbook != null && mirWorkbook.getClassifierMap() == null)
					mirWorkbook.delete();
			}
		}
		
		if (queries != null && !queries.isEmpty()) {
			Iterator<BW_Object> iterator = queries.values().iterator();
			
			while (iterator.hasNext()) {
				BWQuery query = (BWQuery) iterator.next();
				
				// The same rule applies to queries: one with no classifier map after the query
				// pass is deleted.
				MIRClassifier mirQuery = (MIRClassifier) query.mirObject;
				
				if (mirQuery != null && mirQuery.getClassifierMap() == null)
					mirQuery.delete();
			}
		}
		
		// -------------------------------------------------------------------------
		
		stripUnusedFolders (model);
		
		// get types
		HashSet<String> datasetTypes = new HashSet<String>();
		// Both sets hold distinct values: several InfoObjects with the same dictionary type or
		// InfoObject type add only one entry each.
		HashSet<String> infoObjectSourceTypes = new HashSet<String>();
		
		if (infoObjects != null) {
			Iterator<BW_Object> iterator = infoObjects.values().iterator();
			
			while (iterator.hasNext()) {
				BWInfoObject infoObject = (BWInfoObject) iterator.next();
				datasetTypes.add(infoObject.getdataTypeDictionary());
				infoObjectSourceTypes.add(infoObject.getinfoObjectType());
			}
		}

		// Collects the language of every BWDescription into a set, so two descriptions in the same
		// language add one entry.
		HashSet<String> fileExtensions = new HashSet<String>();
		
		HashMap<String, BW_Object> descriptions = getBWObjectContainer(BWDescription.class);
		
		if (descriptions != null) {
			Iterator<BW_Object> iterator = descriptions.values().iterator();
			
			while (iterator.hasNext()) {
				BWDescription description = (BWDescription) iterator.next();
				fileExtensions.add(description.getlanguage());
			}
		}

		// factorize all the types
		MIRTypeLib.factorizeTypes(model);
		
		// set the time stamp
		MIRBridgeLib.setModelModificationTime(model, new File[] {inputDirectory});
		
		// add the metadata origin
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
		// The source is the directory option exactly as given, and the format version is left
		// empty.
		metadataOrigin.setFormatName("XML");
		metadataOrigin.setFormatVersion("");
		metadataOrigin.setSource(inputDirectoryName);
		metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESS_WAREHOUSE__BW);
		model.addMetadataOrigin(metadataOrigin);
		
		return model;
	}

	/**
	 * Always returns true without checking the options or the input path.
	 */
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		return true;
	}
}
