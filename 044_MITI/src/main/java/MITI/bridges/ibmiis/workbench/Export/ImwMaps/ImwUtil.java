/*
 * Builds and saves the metadata objects for the export, and supplies static helpers used across
 * the package. A single instance, created once by getInstance, owns an XMI resource. Each new
 * model object goes through processNewObject, which gives it a sequential id, a cleaned name, an
 * optional creation-tool child and a subtype. saveDataStoreModels then writes the root objects.
 * stitchModels records which supplier objects match each client object, and findSameObject uses
 * that record to pick a counterpart. setCreationToolText must run before objects are processed so
 * their creation tools and descriptions carry its text. The static helpers cover emptiness tests,
 * physical names, DBMS names, lengths, signedness and deduplicated logging.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPModel;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLModelFactory;
import ASCLModel.DataCollection;
import ASCLModel.DataSchema;
import ASCLModel.DataStore;
import ASCLModel.HostSystem;
import ASCLModel.MainObject;
import ASCLModel.PhysicalModel;
import ASCLModel.StoredProcedure;
import ASCLModel.impl.ASCLModelPackageImpl;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ibm.wiscm.Export.ObjectSubType;
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRType;
import MITI.stitching.base.StitchingResult;
import MITI.stitching.memory.MemoryStitchableObject;
import MITI.stitching.memory.StitchingUtil;

import com.ascential.xmeta.emf.util.ECoreUtils;
import com.ibm.xmeta.model.ASCLCT.ASCLCTFactory;
import com.ibm.xmeta.model.ASCLCT.CreationTool;
import com.ibm.xmeta.model.ASCLCT.impl.ASCLCTPackageImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.w3c.dom.NodeList;

class ImwUtil {
    private Resource mdsResource = null;
    private ASCLModelFactory modelFactory = null;
    private ASCLCTFactory ctFactory = null;
    private int objectId = 0;
    private ArrayList<EObject> allObjects = null;
    private ObjectSubType.Map[] mirToSubTypes = ObjectSubType.RELATIONAL;
    /**
     * Maps each client object to the supplier objects that stitching matched to it. The TreeSet
     * keeps the suppliers in natural order, so findSameObject's choice does not depend on match
     * order.
     */
    private Map<MIRObject, TreeSet<MIRObject>> sameObjects = new HashMap<MIRObject, TreeSet<MIRObject>>();
    /**
     * Static, so a message suppressed once stays suppressed for every later use in the same class
     * loader.
     */
    private static Set<String> duplicateMessages = new HashSet<String>();
    /**
     * These three are set together by setCreationToolText(MIRModel) and read by assignCreationTool
     * and setDataStoreDescriptions.
     */
    private String creationToolText = null;
    private String vendorName = null;
    private String toolName = null;
    private Map<MIRObject, MainObject> mirToMdsObjects = new TreeMap<MIRObject, MainObject>();
    private static ImwUtil instance = null;

    /**
     * Only the first call creates the instance and initialises the engine. Later calls return that
     * instance and ignore their staging folder.
     */
    static ImwUtil getInstance(String stagingFolder) {
        if (instance == null) {
            instance = new ImwUtil();
            instance.initEngine(stagingFolder);
        }
        return instance;
    }

    /*package*/ static boolean isSummaryModel(MIRModel model) {
        boolean result = false;
        if (model != null) {
            // True only for a MIRDiModel whose name is exactly "Summary Model".
            result = model instanceof MIRDiModel && "Summary Model".equals(model.getName());  //$NON-NLS-1$
        }
        return result;
    }

    /*package*/ static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /*package*/ static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /*package*/ static boolean isEmpty(NodeList nodes) {
        return nodes == null || nodes.getLength() == 0;
    }

    /*package*/ void initEngine(String path) {
        // Init model factory
        ECoreUtils.initializeXMetaRuntime();
        // The factories and packages are initialised before the resource is created, so objects
        // made from them are registered when saved.
        modelFactory = ASCLModelFactory.eINSTANCE;
        ASCLModelPackageImpl.init();

        //Init creation tool factory
        ctFactory = ASCLCTFactory.eINSTANCE;
        ASCLCTPackageImpl.init();

        // The resource is tied to the staging path URI, but saveDataStoreModels writes it to the
        // stream it is given.
        mdsResource = ((ResourceSet) new ResourceSetImpl()).createResource(URI.createFileURI(path));
        this.allObjects = new ArrayList<EObject>();

        XMIResourceImpl xmi = (XMIResourceImpl)mdsResource;
		xmi.setEncoding("UTF-8");  //$NON-NLS-1$
    }

    /*package*/ void assignId(EObject eObject) {
        // Every object is collected, even when no id is set, because saveDataStoreModels picks its
        // roots from this list.
        this.allObjects.add(eObject);
        if (mdsResource instanceof XMLResource) {
            // Set object ID
            String id = String.valueOf(++this.objectId);
            ((XMLResource)mdsResource).setID(eObject, id);
        }
    }

    /*package*/ MainObject getMdsObject(MIRObject mirObject) {
        return mirToMdsObjects.get(mirObject);
    }

    /*package*/ ASCLModelFactory getModelFactory() {
        return this.modelFactory;
    }

    /*package*/ void setName(MainObject mdsObject, MIRObject mirObject, String fallbackName) {
        String name = getPhysicalName(mirObject);
        // The fallback applies only when it is non-null and the physical name is null or empty.
        if (fallbackName != null && (name == null || name.length() == 0)) {
            name = fallbackName;
        }
        name = replaceSpecialChars(name);
        mdsObject.setName(name);
    }

    /*package*/ String replaceSpecialChars(String name) {
        // Convert control characters to spaces
        StringBuffer buf= new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            // For example, "A\tB" becomes "A B". Ordinary characters, including non-ASCII ones,
            // are kept.
            if (Character.isISOControl(ch))
                ch = ' ';
            buf.append(ch);
        }
        return buf.toString();
    }

    /*package*/ void processNewObject(MIRObject mirObject, MainObject mdsObject, boolean isToAddToStitchedMap) {
        // Assigning the id first puts the main object ahead of its creation tool in the id
        // sequence.
        assignId(mdsObject);
        setName(mdsObject, mirObject, null);
        if (isToAddToStitchedMap)
            mirToMdsObjects.put(mirObject, mdsObject);
        // Uses the creation-tool text current at this moment, so setCreationToolText has to be
        // called for the package beforehand.
        assignCreationTool(mdsObject);

        if (mirToSubTypes != null) {
            String subType = null;
            // The first entry whose MIR type matches wins, so entry order in mirToSubTypes decides
            // between overlapping types.
            for (int i = 0; i < mirToSubTypes.length; i++) {
                if (mirObject.isInstanceOf(mirToSubTypes[i].getMirType())) {
                    subType = mirToSubTypes[i].getSubType();
                    break;
                }
            }
            if (subType != null)
                mdsObject.setSubtype(subType);
        }
    }

    /*package*/ void saveDataStoreModels(OutputStream out) throws IOException {
        // add root main objects and creation tools to mdsResource
        for (EObject eObject : this.allObjects) {
            // Only objects with no container become top-level contents. Contained objects are
            // written through their containers.
            if (eObject instanceof MainObject) {
                if (((MainObject)eObject).eContainer() == null) {
                    // Save root objects, the rest should follow
                    mdsResource.getContents().add(eObject);
                }
            } else if (eObject instanceof CreationTool) {
                mdsResource.getContents().add(eObject);
            }
        }
        // Must be called after all objects have been created, because the root set is gathered
        // here from allObjects.
        this.mdsResource.save(out, null);
    }

    private void collectSameObjects(StitchingResult root) {
        if (root == null)
            return;
        // Records the pair at this node and then recurses, so every pair in the match tree is
        // added.
        MIRObject client = ((MemoryStitchableObject)root.getClientObject()).getObject();
        MIRObject supplier = ((MemoryStitchableObject)root.getSupplierObject()).getObject();
        addSameObjects(client, supplier);

        for (StitchingResult child : (List<StitchingResult>) (List) root.getChildMatches()) {
            collectSameObjects(child);
        }
    }

    private void addSameObjects(MIRObject client, MIRObject supplier) {
        TreeSet<MIRObject> suppliers = sameObjects.get(client);
        if (suppliers == null) {
            suppliers = new TreeSet<MIRObject>();
            sameObjects.put(client, suppliers);
        }
        suppliers.add(supplier);
    }

    /*package*/ void stitchModels(MIRContent client, MIRConnection supplier_connection, MIRStoreContent supplier) throws MIRException {
        // Can be called for several supplier models, and matches accumulate in sameObjects.
        StitchingResult root = StitchingUtil.matchModels(client, supplier_connection, supplier);
        collectSameObjects(root);
    }

    private Set<MIRObject> findSameObjects(MIRObject obj) {
        return sameObjects.get(obj);
    }

    /*package*/ MIRObject findSameObject(MIRObject obj) {
        Set<MIRObject> res = findSameObjects(obj);
        // Logs a deduplicated warning naming the object and its parent.
        if (res == null || res.isEmpty()) {
            // stitching mark not found for this object
            logStitchingWarning(obj);
            return null;
        }

        // Only the first stitched object is used
        return res.iterator().next();
    }

    /**
     * Called with a null origin, it clears all three values, which turns off creation tools and
     * long descriptions.
     */
    private void setCreationToolText(MIRModel model) {
        MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
        if (metadataOrigin != null) {
            if (isEmpty(metadataOrigin.getVendorName()) && isEmpty(metadataOrigin.getToolName()) && isEmpty(metadataOrigin.getToolVersion())) {
                // When vendor, tool and version are all empty, the bridge name is used instead.
                // For example, bridge "X" gives text "X Bridge", vendor "X" and tool "Bridge".
                creationToolText = metadataOrigin.getBridgeName() + " Bridge";  //$NON-NLS-1$
                vendorName = metadataOrigin.getBridgeName();
                toolName = "Bridge";  //$NON-NLS-1$
            } else {
                // Otherwise, for example, vendor "V", tool "T" and version "1" give "V T 1
                // Bridge".
                creationToolText = metadataOrigin.getVendorName() + " " + metadataOrigin.getToolName() + " " + //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                        metadataOrigin.getToolVersion() + " Bridge";  //$NON-NLS-1$
                vendorName = metadataOrigin.getVendorName();
                toolName = metadataOrigin.getToolName();
            }
        } else {
            creationToolText = null;
            vendorName = null;
            toolName = null;
        }
    }

    /*package*/ void setCreationToolText(MIRDataPackage dataPackage) {
        MIRModel model = null;
        // For packages of this element type, the stitched counterpart's root model is preferred.
        // When no counterpart exists, the package's own root model is used, after a warning.
        if (dataPackage.isInstanceOf((short) 215)) {
            MIRObject obj = findSameObject(dataPackage);
            if (obj != null) {
                model = obj.getRootModel();
            }
        }
        if (model == null) {
            model = dataPackage.getRootModel();
        }
        setCreationToolText(model);
    }

    /*package*/ void assignCreationTool(MainObject mainObject) {
        // Skipped entirely when no creation-tool text is set.
        if (isEmpty(creationToolText)) {
            return;
        }
        // Only these object types get a creationTool sub-element
        if (mainObject instanceof HostSystem || mainObject instanceof DataStore || mainObject instanceof DataSchema
                || mainObject instanceof DataCollection || mainObject instanceof StoredProcedure || mainObject instanceof OLAPCollection
                || mainObject instanceof OLAPModel || mainObject instanceof ReportDef || mainObject instanceof PhysicalModel) {
            // The creation tool gets its own id and is linked to its main object.
            // saveDataStoreModels adds it as a top-level content.
            CreationTool creationTool = ctFactory.createCreationTool();
            this.assignId(creationTool);
            creationTool.setName(creationToolText);
            creationTool.setOf_MainObject(mainObject);
        }
    }

    /*package*/ void setDataStoreDescriptions(MainObject mainObject, DataStoreInfo dsInfo) {
        if (mainObject != null && dsInfo != null) {
            // For example, usage SOURCE_AND_TARGET gives "Source/Target data store". The long
            // description is set only when both vendor and tool are known.
            mainObject.setShortDescription(dsInfo.getUsageIISString() + " data store");  //$NON-NLS-1$
            if (!isEmpty(vendorName) && !isEmpty(toolName)) {
                mainObject.setLongDescription(vendorName + " " + toolName + " " + dsInfo.getUsageIISString());  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
            }
        }
    }

    /*package*/ static String formatFileName(String filePath) {
        if (isEmpty(filePath)) {
            return "";  //$NON-NLS-1$
        }
        String formatted = filePath;
        // Escapes every dot and wraps the result in double quotes. For example, a.b.txt becomes
        // "a\.b\.txt" with the quotes. Empty or null input gives "".
        formatted = formatted.replace(".", "\\."); //$NON-NLS-1$ //$NON-NLS-2$
        formatted = "\"" + formatted + "\""; //$NON-NLS-1$ //$NON-NLS-2$
        return formatted;
    }

    /*package*/ static String getStoreId(MIRDataPackage dataPackage) {
        // Joins the parent's and the package's physical names, e.g. "dbo.Orders". A missing parent
        // gives "Unknown.Orders".
        String schemaName = getPhysicalName(dataPackage.getParent());
        String tableName = getPhysicalName(dataPackage);
        String id = schemaName + "." + tableName;  //$NON-NLS-1$
        return id;
    }

    /*package*/ static String getPhysicalName(MIRObject mirObject) {
        // MIR model objects go through MIRBridgeLib's physical name, other objects use their plain
        // name, and null gives "Unknown".
        if (mirObject instanceof MIRModelObject) {
            return MIRBridgeLib.getPhysicalName(mirObject);
        }
        if (mirObject != null) {
            return mirObject.getName();
        }

        return "Unknown";  //$NON-NLS-1$
    }

    /*package*/ static String getDbmsName(String productName) {
        // productName must not be null. The tests run in order, so "Microsoft Excel" matches the
        // EXCEL test before the MICROSOFT prefix. Unmatched names are returned unchanged.
        if ("ACCESS".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "ACCESS";  //$NON-NLS-1$
        }
        if (productName.toUpperCase().startsWith("DB2")) {  //$NON-NLS-1$
            return "DB2";  //$NON-NLS-1$
        }
        if ("INFORMIX".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "Informix";  //$NON-NLS-1$
        }
        if (productName.toUpperCase().indexOf("EXCEL") >= 0) {  //$NON-NLS-1$
            return "EXCEL";  //$NON-NLS-1$
        }
        if (productName.toUpperCase().startsWith("MICROSOFT")) {  //$NON-NLS-1$
            return "Microsoft SQL Server";  //$NON-NLS-1$
        }
        if ("ORACLE".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "Oracle"; //$NON-NLS-1$
        }
        if ("ORACLE BI SERVER".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "Oracle";  //$NON-NLS-1$
        }
        if (productName.toUpperCase().indexOf("XML") >= 0) {  //$NON-NLS-1$
            return "XML";  //$NON-NLS-1$
        }
        if ("XDB".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "XML";  //$NON-NLS-1$
        }
        if ("TERADATA".equalsIgnoreCase(productName)) {  //$NON-NLS-1$
            return "Teradata";  //$NON-NLS-1$
        }

        return productName;
    }

    /*package*/ static Integer getLength(int length, String lengthQualifier) {
        // "N" keeps the length and "N1" raises it to at least 1, so length 0 gives 1. "1" and "0"
        // give those constants regardless of length, and any other qualifier gives null.
        if ("N".equals(lengthQualifier)) {  //$NON-NLS-1$
            return Integer.valueOf(length);
        }

        if ("N1".equals(lengthQualifier)) {  //$NON-NLS-1$
            // Length must be at least 1
            if (length < 1) {
                return 1;
            } else {
                return Integer.valueOf(length);
            }
        }

        if ("1".equals(lengthQualifier)) {  //$NON-NLS-1$
            return 1;
        }

        if ("0".equals(lengthQualifier)) {  //$NON-NLS-1$
            return 0;
        }

        return null;
    }

    /*package*/ static Boolean isSigned(MIRType type) {
        // Returns null for data types outside this list, meaning signedness does not apply.
        if ("SQL_INTEGER".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_NUMERIC".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_DOUBLE".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_REAL".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_SMALLINT".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_TINYINT".equals(type.getDataType()) ||  //$NON-NLS-1$
                "AUTOINCREMENT".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_BIGINT".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_DECIMAL".equals(type.getDataType()) ||  //$NON-NLS-1$
                "SQL_FLOAT".equals(type.getDataType())) {  //$NON-NLS-1$
            String typeName = type.getName().toLowerCase();
            // Type names starting with an unsigned prefix, case-insensitive, such as "UINT32",
            // give false.
            if (typeName.startsWith("unsigned") || //$NON-NLS-1$
                    typeName.startsWith("uint") || //$NON-NLS-1$
                    typeName.startsWith("uchar") || //$NON-NLS-1$
                    typeName.startsWith("ulong") || //$NON-NLS-1$
                    typeName.startsWith("ushort")) { //$NON-NLS-1$
                return false;
            }
            // A type matching this element type code is cast to MIRDerivedType, and its base
            // concrete type is checked recursively.
            if (type.isInstanceOf((short) 5)) {
                // For derived types, check the concrete type it derives from.
                MIRConcreteType derivedType = ((MIRDerivedType)type).getDerivedFromConcreteType();
                if (derivedType != null) {
                    Boolean derivedTypeResult = isSigned(derivedType);
                    if (derivedTypeResult == null) {
                        // If can't check - treat as signed
                        return true;
                    } else {
                        // If can check - return the flag
                        return derivedTypeResult.booleanValue();
                    }
                }
            }
            return true;
        }
        return null;
    }

    /*package*/ static boolean canLogMessage(String msg) {
        // Returns true only the first time a given text is seen.
        return duplicateMessages.add(msg);
    }

    /*package*/ static void logWarning(String format, Object... args) {
        String msg = String.format(format, args);
        if (canLogMessage(msg)) {
            MBC_IBMIMW.WRN_WARNING.log(msg);
        }
    }

    /*package*/ static void logWarning(Throwable e, String format, Object... args) {
        // The Throwable overloads always log and do not go through the duplicate check.
        String msg = String.format(format, args);
        MBC_IBMIMW.WRN_WARNING.log(e, msg);
    }

    /*package*/ static void logError(String format, Object... args) {
        String msg = String.format(format, args);
        if (canLogMessage(msg)) {
            MBC_IBMIMW.ERR_ERROR.log(msg);
        }
    }

    /*package*/ static void logError(Throwable e, String format, Object... args) {
        String msg = String.format(format, args);
        MBC_IBMIMW.ERR_ERROR.log(e, msg);
    }

    /*package*/ static void logStitchingWarning(MIRObject obj) {
        // The parent must not be null. The dedup key is the formatted message text.
        MIRObject parent = obj.getParent();
        if (canLogMessage(MBC_IBMIMW.WRN_NO_STITCHED_OBJECT.getMessage(parent.getName(), obj.getName()))) {
            MBC_IBMIMW.WRN_NO_STITCHED_OBJECT.log(parent.getName(), obj.getName());
        }
    }

    /**
     * Loads a mapping host definition file and prints its contents. A load failure is printed, and
     * dump still runs on whatever was loaded.
     */
    public static void main(String[] args) throws IOException {
    	String fileName = "C:/IBM Extension Mapping Docs/MappingTest/MappingDataStoreDefinitions.xml"; //$NON-NLS-1$
    	MappingHosts saved = new MappingHosts();
    	try {
    		saved.load(fileName);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	saved.dump(System.out);
    }
}
