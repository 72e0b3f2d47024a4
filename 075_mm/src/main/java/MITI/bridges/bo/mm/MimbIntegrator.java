package MITI.bridges.bo.mm;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.DataStoreInfo;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.LineageMappingInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.bridges.bo.mm.common.TimeElapsed;
import MITI.bridges.bo.mm.etl.EtlIntegrator;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.MIRType;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ProfiledObjectDefinition;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import com.bobj.mm.core.DataType;
import com.bobj.mm.core.ui.RelationshipType;
import com.bobj.mm.integrator.Integrator;
import com.bobj.mm.sdk.ConfigurationObject;
import com.bobj.mm.sdk.DBObject;
import com.bobj.mm.sdk.DBUIObject;
import com.bobj.mm.sdk.SDKException;
import com.bobj.mm.sdk.dbobject.ORMFileElement;
import com.bobj.mm.sdk.dbobject.ORMFileRecord;
import com.bobj.mm.sdk.dbobject.ORMFlatFile;
import com.bobj.mm.sdk.dbobject.ORMRelationalCatalog;
import com.bobj.mm.sdk.dbobject.ORMRelationalColumn;
import com.bobj.mm.sdk.dbobject.ORMRelationalDatabase;
import com.bobj.mm.sdk.dbobject.ORMRelationalSchema;
import com.bobj.mm.sdk.dbobject.ORMRelationalTable;
import com.bobj.mm.sdk.dbobject.ORMRelationalView;
import com.bobj.mm.sdk.dbobject.ORMRelationshipAttribute;
import com.bobj.mm.sdk.dbobject.ORMSourceTargetMap;
import com.bobj.mm.sdk.relationship.AssociationRelationship;
import com.bobj.mm.sdk.relationship.Relationship;
import com.bobj.mm.sdk.relationship.SourceTargetRelationship;
import com.bobj.mm.sdk.relationship.engine.RelationshipEngineImpl;
import com.sap.icc.logging.Logging;
import com.sap.icc.logging.Logging.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** This class integrates models imported through MIMB into BOMM.
 *
 */
public class MimbIntegrator extends Integrator
{
    public static final int MAX_MIR_UNIQUE_NAME_LEN = 256;
    public static final int MAX_TECHNICAL_NAME_LEN = 128;
    private static String profileName = "SAP BusinessObjects Metadata Manager";
    private Map<ObjectDefinition, ConfigurationObject> mirToBommMap = new TreeMap<ObjectDefinition, ConfigurationObject>();

    private Map<ObjectDefinition, DataStoreInfo> dataStoreMap =
        new TreeMap<ObjectDefinition, DataStoreInfo>();
    private Map<ObjectDefinition, ObjectDefinition> ignoredObjects =
        new TreeMap<ObjectDefinition, ObjectDefinition>();

    String configId;
    private long objectIdCount = 0;


    /**
     * This table maps delimiter strings read from MIR delimited file descriptors to BOMM field
     * delimiter type codes.
     */
    private static HashMap<String, String> fileDelimiters = new HashMap<String, String>();
    static {
        fileDelimiters.put("\"", "DBLQ");
        fileDelimiters.put("'", "SGLQ");
        fileDelimiters.put(",", "COMM");
        fileDelimiters.put(":", "COLO");
        fileDelimiters.put("|", "BAR");
        fileDelimiters.put(" ", "SPAC");
        fileDelimiters.put("\t", "TAB");
        fileDelimiters.put("\r", "CR");
        fileDelimiters.put("\n", "NL");
        fileDelimiters.put("\r\n", "CRNL");
    }

    // attribute names to be ignored
    private static final HashMap<String, String> ATTR_IGNORE_LIST = new HashMap<String, String>();
    static
    {
        ATTR_IGNORE_LIST.put("ElementType", null);
        ATTR_IGNORE_LIST.put("Status", null);
        ATTR_IGNORE_LIST.put("ID", null);
    }

    private HashSet<String> bommStockObjects = new HashSet<String>();
    {
        bommStockObjects.add(ORMRelationalDatabase.class.getName());
        bommStockObjects.add(ORMRelationalCatalog.class.getName());
        bommStockObjects.add(ORMRelationalSchema.class.getName());
        bommStockObjects.add(ORMRelationalTable.class.getName());
        bommStockObjects.add(ORMRelationalView.class.getName());
        bommStockObjects.add(ORMRelationalColumn.class.getName());
        bommStockObjects.add(ORMFlatFile.class.getName());
        bommStockObjects.add(ORMFileElement.class.getName());
    }

    private SameObjects sameObjects = new SameObjects();
    private boolean useEtlIntegrator = false;
    private File etlModelDir = null;
    private AssociationRelationship association = null;
    private Relationship lineageRelationship = null;
    private ORMRelationshipAttribute relationshipAttribute = null;
    private ORMSourceTargetMap sourceTargetMap = null;
    private static final int MAX_NAME_LENGTH = 32;
    public static String POSTFIX_UQ = "uq";


    /** This class extends the LogEventHandler class.
     *
     */
    class BommLogEventHandler extends LogEventHandler
    {
        private Level getLevel(LogEvent e)
        {
            String text = MessageLiteral.convertLevelToText(e.getLevel());
            if (text.equals("DEBUG"))
                return Level.APP_TRACE;
            if (text.equals("ERROR") || text.equals("FATAL"))
                return Level.ERROR;
            if (text.equals("INFO") || text.equals("STATUS"))
                return Level.INFO;
            if (text.equals("WARNING"))
                return Level.WARNING;
            // Any level that is not recognised is logged as INFO.
            return Level.INFO;
        }

        public void log(LogEvent event)
        {
            Level level = getLevel(event);
            // Text from the model is passed as arguments, never as the format, so a '%' in it
            // cannot break String.format.
            MimbIntegrator.this.log(level, "%s: %s",
                event.getCode(), event.getText());
        }

        public void logStackTrace(String s)
        {
            MimbIntegrator.this.log(Level.ERROR, "%s", s);
        }
    }

    private boolean isBommStockObject(ConfigurationObject obj)
    {
        // Matching uses the exact runtime class name, so a subclass of a stock class does not
        // count as a stock object. Null is never a stock object.
        return obj == null ? false : bommStockObjects.contains(obj.getClass().getName());
    }

    /** This constructor creates the integrator.
     */
    public MimbIntegrator()
    {
        super();
    }

    /** This method returns the (ETL) model directory
     *
     * @return
     */
    public File getEtlModelDir()
    {
        return etlModelDir;
    }

    /** This method returns the configuration id.
     *
     * @return String
     */
    public String getConfigurationId()
    {
        return configId;
    }

    /** This method resolves an object to the set of objects that are the same.
     *
     * @param obj The ProfiledObject.
     * @return Set<ProfiledObject>
     */
    private Set<ProfiledObject> resolveObject(ProfiledObject obj)
    {
        return sameObjects.resolveObject(obj);
    }

    /** This method sets the AssociationRelationship identifier from source
     * and target objects.
     *
     * @param source The DBObject
     * @param target The DBObject
     * @return boolean Success or failure.
     */
    public boolean setAssociation(DBObject source, DBObject target)
        throws SDKException
    {
        // One shared relationship instance is reinitialised on every call, so these calls must not
        // interleave. The result is true only when a new association was inserted; an existing one
        // gives false.
        association.initRelationship(source, target);
        if (!association.findByAlternateKey())
            return association.insert() != null;
        return false;
    }

    /** This method returns the AssociationRelationship identifier.
     *
     * @return String
     */
    public String getAssociationId()
    {
        return association.getRelationshipId();
    }

    /** This method finds the AssociationRelationship identifier from source and
     * target objects.
     *
     * @param source The DBObject.
     * @param target The DBObject.
     * @return String
     */
    public String findAssociationId(DBObject source, DBObject target)
        throws SDKException
    {
        // This call overwrites the shared association state left by setAssociation.
        association.initRelationship(source, target);
        return association.findByAlternateKey() ?
            association.getRelationshipId() : null;
    }

    /** This method adds relationship attributes from relationship Id and
     *  attribute name.
     *
     * @param id A String.
     * @param attrName A String.
     */
    public void addAssociationMarker(String id, String attrName)
        throws Exception
    {
        if (id== null)
            return;
        association.setRelationshipId(id);
        // An unknown id is only traced. A marker that is already present is not added again.
        if (!association.findByPrimaryKey())
        {
            log(Level.APP_TRACE, "Can't find association by ID: '%s'", id);
            return;
        }
        relationshipAttribute.clearProperties();
        relationshipAttribute.setRelationshipId(id);
        relationshipAttribute.setName(attrName);
        if (!relationshipAttribute.findByAlternateKey())
            association.addAttribute(attrName, null);
    }

    /** This method sets the lineage relationship from
     * source and target objects.
     *
     * @param source The DBObject.
     * @param target The DBObject.
     * @return boolean success or failure.
     */
    public boolean setLineage(DBObject source, DBObject target)
        throws SDKException
    {
        lineageRelationship.initRelationship(source, target);
        if (!lineageRelationship.findByAlternateKey())
            return lineageRelationship.insert() != null;
        return false;
    }

    /** This method sets (generic) relationship between source and target objects.
     *
     * @param source The DBObject.
     * @param target The DBObject.
     * @param name The relationship name.
     */
    public void setIsRelatedTo(DBObject source, DBObject target, String name)
        throws Exception
    {
        if (source == null || target == null)
        {
            log(Level.SQL_TRACE,
                "setIsRelatedTo: missing source and/or destination object");
            return;
        }
        // The relationship type is resolved by name, and an existing relationship of that type
        // between the two objects is not duplicated.
        RelationshipType rt = getUserDefinedRelationship(name, "");
        DBUIObject srcObj = DBUIObject.getInstance(
            source.getTable().getTableIdString(), source.getIdentity());
        DBUIObject targetObj = DBUIObject.getInstance(
            target.getTable().getTableIdString(), target.getIdentity());
        if (srcObj.hasRelationship(targetObj, rt))
            return;
        Relationship r = new Relationship(source.getConfigurationId(), rt);
        r.initRelationship(source, target);
        r.insert();
    }

    /** This method adds a mapping info to the ORMSourceTargetMap.
     *
     * @param info A LineageMappingInfo object.
     */
    public void setOrUpdateLineageMappingInfo(LineageMappingInfo info)
        throws Exception
    {
        // This merges into the state left by the last setLineage call, so it must follow
        // setLineage for the same pair. A null info does nothing.
        if (info != null)
            info.mergeTo(lineageRelationship, sourceTargetMap,
                relationshipAttribute);
    }

    /** This method returns the SourceTargetRelationship.
     *
     * @return Relationship object.
     */
    public Relationship getLineageRelationship()
    {
        return lineageRelationship;
    }

    /** This method sets the state of the useEtlIntegrator variable.
     *
     * @param b A boolean.
     */
    void setUseEtlIntegrator(boolean b)
    {
        useEtlIntegrator = b;
    }

    /** This method determines whether to use the ETL integrator.
     *
     * @return boolean
     */
    boolean getUseEtlIntegrator()
    {
        return useEtlIntegrator;
    }

    /** This method returns the value of an argument from the argument map.
     *
     * @param key The argument key.
     * @return String
     */
    public String getParamValue(String key)
    {
        return getArg(key);
    }

    /** This method writes a message to the log on a certain trace level.
     *
     * @param traceLevel The trace level.
     * @param msg The message text.
     * @param args The arguments.
     */
    public void log(Level traceLevel, String msg, Object... args)
    {
        // The message is a String.format pattern, so text that may contain '%' has to be passed as
        // an argument.
        Logging.log(traceLevel, String.format(msg, args));
    }

    /** This method writes a message and an exception to the log.
     *
     * @param traceLevel The trace level.
     * @param x The exception.
     * @param msg The message text.
     * @param args The arguments.
     */
    public void log(Level traceLevel, Throwable x, String msg, Object... args)
    {
        // The text is always written at ERROR, whatever the traceLevel.
        logException(x, String.format(msg, args));
    }

    /** This method writes the error message and stack trace of an exception to the log.
     *
     * @param x The exception.
     * @param errorMsg The message text.
     */
    public void logException(Throwable x, String errorMsg)
    {
        // An empty message skips the text line, but the exception itself is always logged.
        if (!IntegratorUtil.isEmpty(errorMsg))
            Logging.log(Level.ERROR, errorMsg);
        Logging.logException(x);
    }

    /** This method checks to see if the object is in the ignoredObjects Map.
     *
     * @param obj The ProfiledObject.
     * @return boolean
     */
    private boolean isIgnoredObject(ProfiledObject obj)
    {
        return obj == null ? false :
            ignoredObjects.get(obj.getObjectDefinition()) != null;
    }

    /** This method adds an object to the ignored objects Map.
     *
     * @param obj The ProfiledObject.
     */
    private void markAsIgnored(ProfiledObject obj)
    {
        ProfiledObjectDefinition def = obj.getObjectDefinition();
        ignoredObjects.put(def, def);
    }

    /** This method gets the difference between the parent identity
     *  and the object (child) identity.
     *
     * @param parentIdentity The identity of the parent.
     * @param objectIdentity The identity of the object (child) in the relationship.
     * @return The difference.
     */
    public static String getObjectIdentityDiff(String parentIdentity,
        String objectIdentity)
    {
        // Worked example: with parent "A/B" and object "A/B/C" the result is "/C". If the object
        // equals the parent, or the parent is not a prefix of it, the full object identity is
        // returned. An empty parent also returns the object identity unchanged, while an empty
        // object returns null.
        if (IntegratorUtil.isEmpty(parentIdentity))
            return objectIdentity;
        if (IntegratorUtil.isEmpty(objectIdentity))
            return null;

        // parent objectIdentity should be a prefix of child objectIdentity
        if (objectIdentity.indexOf(parentIdentity) != 0)
            return objectIdentity;

        int plen = parentIdentity.length();
        if (plen > objectIdentity.length())
            return objectIdentity;

        String s = objectIdentity.substring(plen);
        return IntegratorUtil.isEmpty(s) ? objectIdentity : s;
    }

    /**
     * @param unmappedObject
     * @return
     * @throws Exception
     */
    private String generateUniqueObjectName(Profiler profiler, ProfiledObject unmappedObject)
        throws Exception
    {
        String objectIdentity = profiler.getObjectIdentity(unmappedObject);
        ProfiledObject parent = profiler.getParent(unmappedObject);
        String parentIdentity = parent == null ? null : profiler.getObjectIdentity(parent);

        String strValue = getObjectIdentityDiff(parentIdentity, objectIdentity);
        // A relative identity that is empty, or 256 characters or longer, is replaced by
        // IntegratorUtil.getStringDigest of it. Shorter identities are kept as they are.
        if (IntegratorUtil.isEmpty(strValue) || strValue.length() >= MAX_MIR_UNIQUE_NAME_LEN)
        {
            strValue = IntegratorUtil.getStringDigest(strValue);
        }
        return strValue;
    }

    /** This method appends "uq" to names that are in the DBKeyword List to avoid
     * conflicts with database keywords.
     *
     * @param name A String.
     * @return String
     */
    static String adjustMirAttrNameForBomm(String name)
    {
        // Each of the ten passes appends "uq" while the name is still a database keyword. Each
        // pass then cuts the name back to 32 characters, so a keyword may gain up to ten suffixes.
        // A name that is not a keyword is returned unchanged.
        for (int i = 0; i < 10; i++)
        {
            if (DBKeywords.isKeyword(name)) {
                name += MimbIntegrator.POSTFIX_UQ;
                if (name.length() > MAX_NAME_LENGTH)
                    name = name.substring(0, MAX_NAME_LENGTH);
            }
        }
        return name;
    }

    /** This method builds the set method name for bomm instances.
     *
     * @param attrName
     * @return
     */
    private static String getSetMethodNameForBomm(String attrName)
    {
        if (IntegratorUtil.isEmpty(attrName))
            return null;
        // Worked example: "Data Type" becomes "DataType", then "setDatatype". Only the first
        // letter is upper case, and the keyword suffix, if any, is added before the case change.
        // An empty name gives null; setValueToBommObject then fails the reflective lookup and only
        // logs it.
        String s = attrName.replace(" ", "");
        s = adjustMirAttrNameForBomm(s);
        int n = s.length();
        return String.format("set%s%s", s.substring(0, 1).toUpperCase(),
            s.substring(1, n).toLowerCase());
    }

    /** This method filters out objects for exclusion based on type.
     *
     * @param profiler The profiler.
     * @param profiledObject The ProfiledObject.
     * @return boolean
     * @throws Exception
     */
    private final boolean isExportable(Profiler profiler, ProfiledObject profiledObject)
        throws Exception
    {
        if (ProfileUtil.shouldSkipObject(profiledObject))
            return false;

        // element types that are never exported
        switch (ProfileUtil.getElementType(profiledObject))
        {
            case -1: return false;
            case 62: return false;
            case 63: return false;
            case 112: return false;
            case 151: return false;
        }

        if (ProfileUtil.isElementType(profiler.getDataPackage(profiledObject), (short) 215))
            return false;

        return true;
    }

    /** This method filters profile links (by link object) for exclusion.
     *
     * @param profiler The profiler.
     * @param profileLink The profile link.
     * @return boolean
     */
    private boolean isExportable(Profiler profiler, ProfileLink profileLink)
    {
        ProfiledObject sourceObj = profileLink.getSourceNode();
        boolean ignoreSourceNull = false;
        // An aggregation link may have no source node, and in that case only the destination is
        // checked. For every other link type an ignored source rejects the link. Any exception
        // raised while checking also rejects the link instead of propagating.
        if (profileLink.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION)
        {
            ignoreSourceNull = sourceObj == null;
        }
        else
        {
            if (isIgnoredObject(sourceObj))
                return false;
        }

        ProfiledObject destinationObj = profileLink.getDestinationNode();
        if (isIgnoredObject(destinationObj))
            return false;

        try
        {
            return (ignoreSourceNull || isExportable(profiler, sourceObj))
                && isExportable(profiler, destinationObj);
        }
        catch (Exception x)
        {
            return false;
        }
    }

    /** This method determines whether one of the objects within a link
     *  is a BOMM stock object.
     *
     * @param profiler A profiler.
     * @param link A profile link.
     * @return boolean True if the object is a BOMM stock object.
     */
    private boolean hasBommStockObject(Profiler profiler, ProfileLink link)
    {
        if (isBommStockObject(getBommObject(link.getSourceNode())))
            return true;
        return isBommStockObject(getBommObject(link.getDestinationNode()));
    }

    /** This method returns the name of the selected profile.
     *
     * @return String
     */
    private String getProfileName()
    {
        return profileName;
    }

    /** This method gets the profile file.
     *
     * @return File
     */
    private File getProfileFile() throws MIRException
    {
        String mimbHome = ModelBridgeInterface.getMimbHome();
        String profileName = getProfileName();
        log(Level.INFO, "Using profile %s", profileName);
        String fileName = ProfileUtil.getProfileFileName(profileName);
        File profileFolder = new File(new File(mimbHome, "conf"), "profiles");
        File profileFile = new File(profileFolder, fileName);
        if (!profileFile.exists())
            throw new MIRException(String.format(
                "Profile file '%s' cannot be located",
                profileFile.getAbsolutePath()));
        return profileFile;
    }

    /** This method runs MIMB and creates the profiled model.
     *
     * @return Profiler, or null when the ETL integrator is used
     */
    private Profiler getProfiledModel()
        throws Exception
    {
        Profiler profiler = null;
        File modelFile = null;
        ModelBridgeInterface mbi = new ModelBridgeInterface();
        log(Level.INFO, "Running MIMB...");
        modelFile = mbi.runMimb(this);
        if (null == modelFile)
            throw new Exception("MIMB failed to import");
        File sourceModelFile = null;
        // For a single model, MIMB returns a directory whose first listed entry is the model file.
        if (ModelBridgeInterface.isSingleModel(modelFile))
        {
            String[] files = modelFile.list();
            sourceModelFile = new File(modelFile, files[0]);
        }
        else
            sourceModelFile = modelFile;
        log(Level.INFO, "Reading MIR XMI model from '%s'",
            sourceModelFile.getPath());
        // The ETL path only records the model directory and returns a null profiler. doIntegrate
        // checks the same flag before it uses the profiler.
        if (getUseEtlIntegrator())
            etlModelDir = modelFile;
        else
        {
            profiler = ProfilerFactory.create(getProfileFile(), sourceModelFile);
            if (null == profiler || null == profiler.getRootObject())
                throw new IllegalArgumentException(
                    "Failed to create a profiled model: " + sourceModelFile.getAbsolutePath());
        }
        return profiler;
    }

    /** This method saves the data store object locally.
     *
     * @param objectDefinition The ObjectDefinition.
     * @param dataStoreInfo The DataStoreInfo.
     */
    private void saveDataStoreInfo(ObjectDefinition objectDefinition,
        DataStoreInfo dataStoreInfo)
    {
        // A second entry for the same definition is an error, so callers must check the cache
        // before saving.
        DataStoreInfo info = dataStoreMap.get(objectDefinition);
        if (info == null)
            dataStoreMap.put(objectDefinition, dataStoreInfo);
        else
        {
            MimbIntegratorException x = new MimbIntegratorException(
                objectDefinition,
                "Corresponding data store object is already cached locally");
            throw new IllegalArgumentException(x);
        }
    }

    /** This method saves the data store object locally.
     *
     * @param obj The ProfiledObject.
     * @param dataStoreInfo The DataStoreInfo.
     */
    private void saveDataStoreInfo(ProfiledObject obj, DataStoreInfo dataStoreInfo)
    {
        saveDataStoreInfo(obj.getObjectDefinition(), dataStoreInfo);
    }

    /** This method stores a BOMM object locally.
     *
     * @param objectDefinition The ObjectDefinition.
     * @param bommObject The ConfigurationObject.
     */
    private void storeBommObject(ObjectDefinition objectDefinition,
        ConfigurationObject bommObject)
    {
        if (objectDefinition == null || bommObject == null)
        {
            throw new IllegalArgumentException(
                "storeBommObject: ProfiledObject == null || bommObject == null");
        }
        // This keeps a one-to-one mapping between MIR definitions and BOMM objects. The map is a
        // TreeMap, so ObjectDefinition keys must be mutually comparable.
        ConfigurationObject block = mirToBommMap.get(objectDefinition);
        if (block == null)
            mirToBommMap.put(objectDefinition, bommObject);
        else
        {
            MimbIntegratorException x = new MimbIntegratorException(
                objectDefinition,
                "Corresponding BOMM object is already cached locally");
            throw new IllegalArgumentException(x);
        }
    }

    /** This method stores a BOMM object locally.
     *
     * @param obj The ProfiledObject.
     * @param bommObject The ConfigurationObject.
     */
    private void storeBommObject(ProfiledObject obj, ConfigurationObject bommObject)
    {
        storeBommObject(obj.getObjectDefinition(), bommObject);
    }

    /** This method gets a BOMM object locally.
     *
     * @param objectDefinition The ObjectDefinition.
     * @return ConfigurationObject
     */
    public ConfigurationObject getBommObject(ObjectDefinition objectDefinition)
    {
        return objectDefinition == null ? null : mirToBommMap.get(objectDefinition);
    }

    /** This method gets a BOMM object locally.
     *
     * @param obj The ProfiledObject.
     * @return ConfigurationObject
     */
    private ConfigurationObject getBommObject(ProfiledObject obj)
    {
        return obj == null ? null : mirToBommMap.get(obj.getObjectDefinition());
    }

    /** This method gets the data store object locally.
     *
     * @param objectDefinition The ObjectDefinition.
     * @return DataStoreInfo
     */
    public DataStoreInfo getDataStoreInfo(ObjectDefinition objectDefinition)
    {
        return objectDefinition == null ? null : dataStoreMap.get(objectDefinition);
    }

    /** This method gets the data store object locally.
     *
     * @param obj The ProfiledObject.
     * @return DataStoreInfo
     */
    private DataStoreInfo getDataStoreInfo(ProfiledObject obj)
    {
        return obj == null ? null : dataStoreMap.get(obj.getObjectDefinition());
    }

    /** This method gets the BOMM parent object.
     *
     * @param obj The ProfiledObject.
     * @return ConfigurationObject
     * @throws Exception
     */
    private ConfigurationObject getParentBommObject(Profiler profiler,
        ProfiledObject obj) throws Exception
    {
        ProfiledObject parent = profiler.getParent(obj);
        ConfigurationObject parentBo = getBommObject(parent);
        if (null == parentBo)
        {
            String objectStats = ProfileUtil.formatObjectStats(profiler, parent);
            log(Level.ERROR, "No corresponding BOMM object for %s", objectStats);
            throw new MimbIntegratorException(obj, "Could not find BOMM parent object");
        }
        return parentBo;
    }

    /** This method sets the description from a ProfiledObject.
     *
     * @param bommObject The ConfigurationObject.
     * @param profiler The Profiler.
     * @param pObject The ProfiledObject.
     * @throws MIRException
     */
    private void setDescription(ConfigurationObject bommObject, Profiler profiler,
        ProfiledObject pObject) throws MIRException
    {
        setDescription(bommObject, profiler.getMIRObject(pObject.getObjectDefinition()));
    }

    /** This method sets the description from a MIRObject.
     *
     * @param bommObject The ConfigurationObject.
     * @param mirObject The MIRObject.
     */
    public void setDescription(ConfigurationObject bommObject, MIRObject mirObject)
    {
        // Null and non-model objects are ignored. Stock objects get only the built-in description,
        // while other objects also receive Comment and Description through reflection.
        if (!(mirObject instanceof MIRModelObject))
            return;
        if (null == bommObject)
        {
            String name = "";
            if (null != mirObject)
                name = mirObject.getName();
            log(Level.WARNING,
                "Failed to set description for '%s'. No BOMM object was found",
                name);
            return;
        }
        MIRModelObject mirModelObject = (MIRModelObject)mirObject;
        String description = mirModelObject.getDescription();
        String comment = mirModelObject.getComment();
        bommObject.setDescription(description);
        if (!isBommStockObject(bommObject))
        {
            setValueToBommObject(bommObject, getSetMethodNameForBomm("Comment"),
                comment);
            setValueToBommObject(bommObject, getSetMethodNameForBomm("Description"),
                description);
        }
    }

    /** This method sets the business name and technical name for a BOMMObject
     *  using a ProfiledObject.
     *
     * @param profiler The Profiler.
     * @param bommObject The ConfigurationObject.
     * @param pObject The ProfiledObject.
     * @throws Exception
     */
    private final void setNames(Profiler profiler, ConfigurationObject bommObject,
        ProfiledObject pObject) throws Exception
    {
        IntegratorUtil.setNames(bommObject, ProfileUtil.getMirObject(profiler, pObject));
    }

    /** This method gets the adjusted technical name of the
     *  parent of the ProfiledObject.
     *
     * @param profiler The Profiler.
     * @param obj The ProfiledObject.
     * @return String
     * @throws Exception
     */
    private static String getDataSetParentName(Profiler profiler, ProfiledObject obj) throws Exception
    {
        String ds = null;
        ProfiledObject parent = profiler.getParent(obj);
        if (parent != null)
            ds = IntegratorUtil.getAdjustedTechnicalName(ProfileUtil.getMirObject(profiler, parent));
        return ds;
    }

    /** This method appends the note of the selected ProfiledObject to the
     *  annotation of the BOMM object.
     *
     * @param profiler The Profiler.
     * @param bommObject The ConfigurationObject.
     * @param pObject The ProfiledObject.
     * @throws Exception
     */
    private void addNote(Profiler profiler, ConfigurationObject bommObject,
        ProfiledObject pObject) throws Exception
    {
        if (null == pObject || null == bommObject || isBommStockObject(bommObject))
            return;
        MIRNote mirNote = null;
        try
        {
            mirNote = (MIRNote)ProfileUtil.getMirObject(profiler, pObject);
        }
        catch (Exception ignore){}

        if (null == mirNote)
        {
            // Cannot cast to MIRNote ...
            return;
        }

        String note = mirNote.getValue();
        if (IntegratorUtil.isEmpty(note))
            return;

        String notes = bommObject.getAnnotation();
        // A note already contained in the annotation is not appended again.
        if (!IntegratorUtil.isEmpty(notes) && notes.indexOf(note) >= 0)
            return;

        StringBuilder sb = new StringBuilder();
        if (!IntegratorUtil.isEmpty(notes))
            sb.append(notes);
        // Only notes after the first get a "Note <position>:" prefix. For example, "A\n" plus note
        // "B" at position 2 gives "A\nNote 2:B\n".
        if (sb.length() > 0)
            sb.append("Note ").append(mirNote.getPosition()).append(":");
        sb.append(note).append("\n");
        bommObject.setAnnotation(sb.toString());
        // The annotation is written to the repository at once, because the object has already been
        // saved.
        bommObject.update();
    }

    /** This method creates a BOMM object using a ProfiledObject.
     *
     * @param profiler The Profiler.
     * @param parentObj The ProfiledObject.
     * @param obj The ProfiledObject.
     * @return The ConfigurationObject.
     * @throws Exception
     */
    private ConfigurationObject createBommObject(Profiler profiler,
        ProfiledObject parentObj, ProfiledObject obj) throws Exception
    {
        ConfigurationObject savedBommObj = getBommObject(obj);
        if (savedBommObj != null)
            return savedBommObj;

        ConfigurationObject bommObj = null;
        switch (ProfileUtil.getElementType(obj))
        {
            // A note produces no BOMM object of its own; its text is appended to the annotation of
            // the parent's BOMM object.
            case 1: // Note
                addNote(profiler, getBommObject(parentObj), obj);
                break;

            // Data store info must be registered before the generic object is created, so that
            // schemas and tables below it can find their database and catalog.
            case 2:
                findOrCreateDataStoreInfo(profiler,
                    obj.getObjectDefinition());
                bommObj = createGenericBommObject(profiler, parentObj, obj);
                break;

            // The schema is attached to the data store of its parent. When there is no parent, dsi
            // stays null and findOrCreateBommSchema creates nothing. The parent's own BOMM object,
            // if any, is associated with the relational database.
            case 72:
                ProfiledObjectDefinition dbDef = null;
                DataStoreInfo dsi = null;
                if (null != parentObj)
                {
                    dbDef = parentObj.getObjectDefinition();
                    dsi = findOrCreateDataStoreInfo(profiler, dbDef);
                }
                ORMRelationalSchema bommSchema = findOrCreateBommSchema(profiler,
                    obj.getObjectDefinition(), dsi);
                if (null != dbDef)
                {
                    ConfigurationObject databaseObject = getBommObject(dbDef);
                    if (null != databaseObject && null != dsi)
                        setAssociation(databaseObject, dsi.bommDatabase);
                }
                bommObj = bommSchema;
                break;

            case 13:
                bommObj = processTableLevelObject(profiler, obj);
                if (bommObj == null)
                    bommObj = createGenericBommObject(profiler, parentObj, obj);
                break;

            case 25:
                bommObj = processTableLevelObject(profiler, obj);
                break;

            case 26:
                bommObj = createBommRelationalColumn(profiler, obj);
                break;

            // The type of a type 14 feature depends on its classifier: under type 209 it becomes a
            // file element, under type 13 a relational column, and otherwise a generic object.
            case 14:
                ProfiledObject classifier = profiler.getClassifier(obj);
                if (ProfileUtil.isSubClassOf(classifier, (short) 209))
                    bommObj = createBommFileElement(profiler, obj);
                else if (ProfileUtil.isSubClassOf(classifier, (short) 13))
                {
                    bommObj = createBommRelationalColumn(profiler, obj);
                }
                else
                    bommObj = createGenericBommObject(profiler, parentObj, obj);
                break;

            case 209:
                bommObj = createBommFile(profiler, obj);
                break;

            // Types 215 and 216 never produce a BOMM object through this method.
            case 215:
            case 216:
                break;

            default:
                bommObj = createGenericBommObject(profiler, parentObj, obj);
                break;
        }

        // The type-specific creators (schema, table, column and generic) already store their
        // result in mirToBommMap, and storeBommObject throws on a second entry for the same key,
        // so the result is stored here only when it is still absent.
        if (bommObj != null && getBommObject(obj) == null)
            storeBommObject(obj, bommObj);
        return bommObj;
    }

    /** This method gets data store information (and saves it in a map for later retrieval).
     *
     * @param profiler The Profiler.
     * @param objectDefinition The ObjectDefinition of the ProfiledObject.
     * @return DataStoreInfo
     * @throws Exception
     */
    private DataStoreInfo findOrCreateDataStoreInfo(Profiler profiler,
        ObjectDefinition objectDefinition) throws Exception
    {
        DataStoreInfo dsi = getDataStoreInfo(objectDefinition);
        if (null != dsi || null == objectDefinition)
            return dsi;
        // Only object types 2 and 216 are turned into DataStoreInfo here.
        switch (objectDefinition.getObjectType())
        {
            case 2:
                MIRStoreModel mirStoreModel = (MIRStoreModel)profiler.getMIRObject(objectDefinition);
                dsi = new DataStoreInfo(mirStoreModel);
                break;
            case 216:
                MIRStoreConnection mirFileStore = (MIRStoreConnection)profiler.getMIRObject(objectDefinition);
                dsi = new DataStoreInfo(mirFileStore);
                break;
        }
        if (null == dsi)
            return null;
        // Only relational data stores get a BOMM database and catalog. The info is cached
        // afterwards, so each data store is resolved once per run.
        if (dsi.isRelational())
        {
            dsi.bommDatabase = findOrCreateBommDatabase(profiler, objectDefinition);
            // findOrCreateBommCatalog looks up the database again. Because both are found by
            // alternate key, the second lookup finds the database just created instead of adding a
            // duplicate.
            dsi.bommCatalog = findOrCreateBommCatalog(profiler, objectDefinition);
        }
        saveDataStoreInfo(objectDefinition, dsi);
        return dsi;
    }

    /** This method creates the BOMM relational database.
     *
     * @param obj the MIRObject.
     * @return
     * @throws Exception
     */
    public ORMRelationalDatabase findOrCreateBommDatabase(MIRObject obj) throws Exception
    {
        ORMRelationalDatabase database = new ORMRelationalDatabase();
        database.setConfigurationId(getConfigurationId());
        String mirName = IntegratorUtil.getTechnicalName(obj);
        // For a system package, the data store version is added in parentheses when it is valid.
        // For example, "SALES" becomes "SALES (<version>)". An empty name is left without the
        // version.
        if (obj instanceof MIRSystemPackage)
        {
            MIRDataStoreVersion dss = MIRDataTypeLib.getDataStore((MIRSystemPackage)obj);
            String dssName = null;
            if (dss.isValid())
                dssName = dss.toString();
            if (!IntegratorUtil.isEmpty(mirName))
            {
                StringBuilder sb = new StringBuilder();
                sb.append(mirName);
                if (!IntegratorUtil.isEmpty(dssName))
                    sb.append(" (").append(dssName).append(")");
                mirName = sb.toString();
            }
        }
        String mirStoreModelName = IntegratorUtil.adjustName(mirName);
        database.setTechnicalName(mirStoreModelName);
        setDescription(database, obj);
        // The name case is always "U" for databases created here.
        database.setNameCase("U");
        int n = 0;
        try
        {
            boolean updated = database.findByAlternateKeyCreateOrUpdate();
            log(Level.APP_TRACE,
                "BOMM Relational Database was %s for '%s'",
                updated ? "updated" : "created", mirStoreModelName);
        }
        catch (SDKException x)
        {
            logException(x, "");
            throw new MimbIntegratorException(obj, "Failed to create or update BOMM relational database");
        }
        return database;
    }

    /** This method creates a ORM relational database from MIR profiled object.
     *
     * @param profiler The profiler.
     * @param objectDefinition The ObjectDefinition of the ProfiledObject.
     * @return ORMRelationalDatabase
     * @throws Exception
     */
    private ORMRelationalDatabase findOrCreateBommDatabase(
        Profiler profiler, ObjectDefinition objectDefinition) throws Exception
    {
        return findOrCreateBommDatabase(profiler.getMIRObject(objectDefinition));
    }

    /** This method creates a BOMM relational catalog.
     *
     * @param profiler A profiler.
     * @param objectDefinition The ObjectDefinition of the ProfiledObject.
     * @return ORMRelationalCatalog
     * @throws Exception
     */
    private ORMRelationalCatalog findOrCreateBommCatalog(
        Profiler profiler, ObjectDefinition objectDefinition) throws Exception
    {
        ORMRelationalCatalog catalog = new ORMRelationalCatalog();
        // The catalog mirrors the database: it has the same technical and business names, and the
        // database as its parent.
        catalog.setConfigurationId(getConfigurationId());
        ORMRelationalDatabase database = findOrCreateBommDatabase(
            profiler, objectDefinition);
        catalog.setParentId(database.getIdentity());
        catalog.setTechnicalName(database.getTechnicalName());
        catalog.setBusinessName(database.getBusinessName());
        catalog.findByAlternateKeyCreateOrUpdate();
        if (catalog.wasUpdated())
            log(Level.APP_TRACE,
                "Updated database catalog: '%s'", catalog.getTechnicalName());
        else if (catalog.wasCreated())
            log(Level.APP_TRACE,
                "Created database catalog: '%s'", catalog.getTechnicalName());
        return catalog;
    }

    /** This method creates a BOMM relational schema from an objectDefinition
     *  and a DataStoreInfo object.
     *
     * @param profiler A profiler.
     * @param objectDefinition The ObjectDefinition of the schema ProfiledObject.
     * @param dsi The DataStoreInfo of the containing data store.
     * @return ORMRelationalSchema
     * @throws Exception
     */
    private ORMRelationalSchema findOrCreateBommSchema(Profiler profiler,
        ObjectDefinition objectDefinition, DataStoreInfo dsi)
        throws Exception
    {
        ORMRelationalSchema parentSchema = null;
        try
        {
            // A cached schema is returned as it is. A failed cast is ignored, and the schema is
            // then looked up again by its names.
            parentSchema = (ORMRelationalSchema)getBommObject(objectDefinition);
        }
        catch (Exception ignore){}
        if (null != parentSchema)
            return parentSchema;

        // A schema is created only for a relational data store; otherwise null is returned.
        if (dsi != null && dsi.isRelational())
        {
            parentSchema = new ORMRelationalSchema();
            parentSchema.setConfigurationId(getConfigurationId());
            parentSchema.setParentId(dsi.bommCatalog.getIdentity());

            MIRObject mirObj = profiler.getMIRObject(objectDefinition);
            IntegratorUtil.setNames(parentSchema, mirObj);
            setDescription(parentSchema, mirObj);

            parentSchema.findByAlternateKeyCreateOrUpdate();
            if (parentSchema.wasUpdated())
                log(Level.APP_TRACE,
                    "Updated database schema: '%s'", parentSchema.getTechnicalName());
            else if (parentSchema.wasCreated())
                log(Level.APP_TRACE,
                    "Created database schema '%s'", parentSchema.getTechnicalName());
            storeBommObject(objectDefinition, parentSchema);
        }
        return parentSchema;
    }

    /** This method checks whether the ProfiledObject is a relational object
     *  and creates its schema and table object if needed.
     *
     * @param profiler
     * @param obj
     * @return
     * @throws Exception
     */
    private ConfigurationObject processTableLevelObject(Profiler profiler,
        ProfiledObject obj) throws Exception
    {
        // Only subclasses of type 75 whose data package is known to the profiler are placed under
        // a relational schema. Otherwise this returns null and the caller decides on a fallback,
        // for example a generic object for type 13.
        if (!ProfileUtil.isSubClassOf(obj, (short) 75))
            return null;
        MIRClassifier classifier = (MIRClassifier)ProfileUtil.getMirObject(profiler, obj);
        MIRDataPackage pkg = classifier.getDataPackage();
        ObjectDefinition schemaObjectDef = profiler.getObjectDefinition(pkg);
        if (schemaObjectDef == null)
            return null;
        ObjectDefinition objectDefinition = profiler.getObjectDefinition(pkg.getParent());
        // The schema is created under the data store that owns the package, so the database and
        // catalog for that store exist before the table is added.
        ConfigurationObject bommSchema = findOrCreateBommSchema(profiler, schemaObjectDef,
            findOrCreateDataStoreInfo(profiler, objectDefinition));
        if (bommSchema == null)
            return null;
        return findOrCreateBommTableObject(profiler, obj.getObjectDefinition(), bommSchema);
    }

    /** This method creates a BOMM table object from its object
     *  definition and parent object.
     *
     * @param profiler The profiler.
     * @param objectDefinition The ObjectDefinition of the ProfiledObject.
     * @param parentBommObject The parent ConfigurationObject.
     * @return ConfigurationObject
     * @throws Exception
     */
    private ConfigurationObject findOrCreateBommTableObject(Profiler profiler,
        ObjectDefinition objectDefinition,
        ConfigurationObject parentBommObject) throws Exception
    {
        ConfigurationObject bommObject = getBommObject(objectDefinition);
        if (bommObject != null)
            return bommObject;

        MIRClassifier mirTable = (MIRClassifier)profiler.getMIRObject(objectDefinition);
        // The identity of a MIR flat file is not allowed to become a relational table. Reaching
        // this line with one is treated as an error rather than being converted.
        if (mirTable instanceof MIRFlatTextFile)
            throw new MimbIntegratorException(profiler, mirTable,
                "Cannot create BOMM relational table object for MIR flat file!");

        // An element type of 25 gives a view, which carries its SQL statement. Every other
        // classifier gives a table with table type code "TABL". Flat files are rejected above,
        // because they are mapped through createBommFile.
        if(mirTable.getElementType() == 25)
            bommObject = new ORMRelationalView();
        else
            bommObject = new ORMRelationalTable();
        bommObject.setConfigurationId(getConfigurationId());
        bommObject.setParentId(parentBommObject.getIdentity());
        IntegratorUtil.setNames(bommObject, mirTable);
        setDescription(bommObject, mirTable);
        String beLabel = "";
        if (bommObject instanceof ORMRelationalTable)
        {
            ((ORMRelationalTable)bommObject).setTableTypeCd("TABL");
            beLabel = "table";
        }
        else
        {
            // Try to set SQL view expression
            String sqlStatement = IntegratorUtil.getSqlViewStatement(mirTable);
            ((ORMRelationalView)bommObject).setViewSql(sqlStatement);
            beLabel = "SQL View";
        }
        bommObject.findByAlternateKeyCreateOrUpdate();
        if (bommObject.wasUpdated())
            log(Level.APP_TRACE,
                "Updated %s: '%s'", beLabel, bommObject.getTechnicalName());
        else if (bommObject.wasCreated())
            log(Level.APP_TRACE,
                "Created %s: '%s'", beLabel, bommObject.getTechnicalName());
        storeBommObject(objectDefinition, bommObject);
        return bommObject;
    }

    /** This method decides which relationship is to be established based on
     *  the profile link information, then calls the associated method.
     *
     * @param profiler The profiler.
     * @param link The profile link.
     * @param parentObj The source ProfiledObject.
     * @param obj The destination ProfiledObject.
     * @throws Exception
     */
    private void createBommLink(Profiler profiler, ProfileLink link,
        ProfiledObject parentObj, ProfiledObject obj) throws Exception
    {
        // A link from an object to itself is never turned into a relationship.
        if (link.getSourceNode() == link.getDestinationNode())
            return;
        ConfigurationObject parentBo = null;
        ConfigurationObject bommObject = null;

        switch (link.getLinkType())
        {
            case AGGREGATION:
                createAggregationLink(profiler, parentObj, obj);
                break;

            case REFERENCE:
                if (ProfileUtil.isReverseLink((ReferenceProfileLink)link))
                {
                    String s = ProfileUtil.getLinkInfo(profiler, link);
                    log(Level.APP_TRACE, "Rejected reverse link %s", s);
                    break;
                }
                parentBo = getBommObject(parentObj);
                bommObject = getBommObject(obj);
                // A reference between two stock objects is skipped, since their structure comes
                // from the stock parent and child ids.
                boolean stock = isBommStockObject(parentBo)
                    && isBommStockObject(bommObject);
                if (!stock)
                    createReferenceLink(profiler, (ReferenceProfileLink)link,
                        parentObj, parentBo, obj, bommObject);
                break;

            case DATA_LINEAGE:
            case SUMMARY_LINEAGE:
                parentBo = getBommObject(parentObj);
                bommObject = getBommObject(obj);
                createLineageLink(profiler, (LineageProfileLink)link,
                    parentObj, parentBo, obj, bommObject);
                break;

            case CONTROL_LINEAGE:
                parentBo = getBommObject(parentObj);
                bommObject = getBommObject(obj);
                createControlLineageLink(profiler, (LineageProfileLink)link,
                    parentObj, parentBo, obj, bommObject);
                break;
        }
    }

    /** This method creates a BOMM association (parent-child relationship).
     *
     * @param profiler A profiler
     * @param parentObj A ProfiledObject.
     * @param obj A ProfiledObject.
     * @throws Exception
     */
    private void createAggregationLink(Profiler profiler, ProfiledObject parentObj,
        ProfiledObject obj) throws Exception
    {
        // The parent is created without a grandparent, so the parent must be buildable on its own.
        // If it cannot be built, the child is not created from this link.
        ConfigurationObject parentBommObject = parentObj == null ? null :
                createBommObject(profiler, null, parentObj);

        if (null == parentBommObject)
            return;
        ConfigurationObject bommObject = createBommObject(profiler, parentObj, obj);
        if (null == bommObject)
            return;

        // Two stock objects are linked through parentId, so no association is added between them.
        boolean stock = isBommStockObject(parentBommObject) &&
            isBommStockObject(bommObject);

        if (stock)
            return;

        setAssociation(parentBommObject, bommObject);
    }

    private static String computeRelationshipName(ReferenceProfileLink link)
    {
        // For example, a source of type "Class" with the path "feature" gives the name "Class -
        // feature".
        return String.format("%s - %s",
            ProfileUtil.getElementTypeName(link.getSourceNode()),
            link.getSourceToDestinationLinkMPath());
    }

    private static RelationshipType getUserDefinedRelationship(
        String relTypeTechnicalName, String description) throws Exception
    {
        RelationshipType rt;
        // User-defined types are searched by technical name on every call. Only when none matches
        // is a type taken from getRelationshipType, with the given description set on it.
        for (RelationshipType relType : (List<RelationshipType>) (List) RelationshipType.getUserDefinedTypes(false))
        {
            if (relType.getTechnicalName().equals(relTypeTechnicalName))
                return relType;
        }
        rt = RelationshipType.getRelationshipType(
            "RELA", relTypeTechnicalName);
        rt.setDescription(description);
        return rt;
    }

    private void createReferenceLink(Profiler profiler, ReferenceProfileLink link,
        ProfiledObject parentObj, ConfigurationObject parentBo,
        ProfiledObject obj, ConfigurationObject bommObject)
    {
        try
        {
            if (parentBo == null)
            {
                String objectStats = ProfileUtil.formatObjectStats(profiler, parentObj);
                log(Level.APP_TRACE,
                    "Reference Link: failed to find source BOMM object for %s",
                    objectStats);
                return;
            }
            // Collect notes for comments
            if (ProfileUtil.isElementType(obj, (short) 1))
                addNote(profiler, parentBo, obj);
            if (bommObject == null)
            {
                String objectStats = ProfileUtil.formatObjectStats(profiler, obj);
                log(Level.APP_TRACE,
                    "Reference Link: Failed to find destination BOMM object for %s",
                    objectStats);
                return;
            }
            // A stock source, or a container source pointing at a stock object, gets an
            // association. Everything else gets a named IsRelatedTo relationship.
            if (isBommStockObject(parentBo))
                setAssociation(parentBo, bommObject);
            else if (ProfileUtil.canBeBOMMContainer(parentObj) && isBommStockObject(bommObject))
                setAssociation(parentBo, bommObject);
            else
            {
                // rejected only when both ends are of type 70 or 71
                boolean rejected =
                    ProfileUtil.isElementType(parentObj, (short) 70) ||
                    ProfileUtil.isElementType(parentObj, (short) 71);
                rejected = rejected &&
                    (ProfileUtil.isElementType(obj, (short) 70) ||
                    ProfileUtil.isElementType(obj, (short) 71));
                if (!rejected)
                    setIsRelatedTo(parentBo, bommObject, computeRelationshipName(link));
            }
        }
        catch (Exception x)
        {
            String linkInfo = ProfileUtil.getLinkInfo(profiler, link);
            log(Level.ERROR, x,
                "Can not create BOMM IsRelatedTo Relationship: %s", linkInfo);
        }
    }

    private void createLineageLink(Profiler profiler, LineageProfileLink link,
        ProfiledObject parentObj, ConfigurationObject parentBo,
        ProfiledObject obj, ConfigurationObject bommObject)
    {
        try
        {
            if (parentBo == null || bommObject == null)
                return;

            // setLineage must run before setOrUpdateLineageMappingInfo, because the mapping info
            // is merged into the shared lineageRelationship, which setLineage has just initialised
            // for this source and target pair.
            boolean created = setLineage(parentBo, bommObject);
            // Mapping info, meaning the usage and the joined link expressions, is recorded only
            // when both ends are type 77 subclasses. The expressions are joined with newlines, for
            // example ["a+b","c"] gives "a+b\nc".
            if (ProfileUtil.isSubClassOf(obj, (short) 77) &&
                ProfileUtil.isSubClassOf(parentObj, (short) 77))
            {

            String sqlExprLinkSnippet = null;
            String[] expressions = link.getLinkExpressions();
            if (!IntegratorUtil.isEmpty(expressions))
            {
                StringBuilder sb = new StringBuilder();
                for (String s : expressions)
                {
                    if (sb.length() > 0)
                        sb.append('\n');
                    sb.append(s);
                }
                sqlExprLinkSnippet = sb.toString();
            }
            LineageMappingInfo mappingInfo = new LineageMappingInfo();
            // The usage is 2 when either end is of type 84, and 1 otherwise. Control lineage
            // always uses 2.
            if (ProfileUtil.isElementType(obj, (short) 84)
                || ProfileUtil.isElementType(parentObj, (short) 84))
                mappingInfo.setUsage(2);
            else
                mappingInfo.setUsage(1);
            mappingInfo.setMappingExpression(sqlExprLinkSnippet);
            setOrUpdateLineageMappingInfo(mappingInfo);
        }
            log(Level.SQL_TRACE,
                "BOMM Source Target Relationship: '%s' -> '%s' has been %s.",
                parentBo.getTechnicalName(), bommObject.getTechnicalName(),
                    created ? "created" : "updated");

        }
        catch (Exception x)
        {
            String linkInfo = ProfileUtil.getLinkInfo(profiler, link);
            log(Level.ERROR,x,
                "Can not create BOMM Source Target Relationship: %s",linkInfo);
        }
    }

    private void createControlLineageLink(Profiler profiler, LineageProfileLink link,
        ProfiledObject parentObj, ConfigurationObject parentBo,
        ProfiledObject obj, ConfigurationObject bommObject)
    {
        if (parentBo == null || bommObject == null)
            return;
        try
        {
            boolean created = setLineage(parentBo, bommObject);
            if (ProfileUtil.isSubClassOf(obj, (short) 77) &&
                ProfileUtil.isSubClassOf(parentObj, (short) 77))
            {

            String sqlExprLinkSnippet = null;
            String[] expressions = link.getLinkExpressions();
            if (!IntegratorUtil.isEmpty(expressions))
            {
                StringBuilder sb = new StringBuilder();
                for (String s : expressions)
                {
                    if (sb.length() > 0)
                        sb.append('\n');
                    sb.append(s);
                }
                sqlExprLinkSnippet = sb.toString();
            }
            LineageMappingInfo mappingInfo = new LineageMappingInfo();
            // Control lineage always records usage 2.
            mappingInfo.setUsage(2);
            mappingInfo.setMappingExpression(sqlExprLinkSnippet);
            setOrUpdateLineageMappingInfo(mappingInfo);
        }
        log(Level.SQL_TRACE,
                "BOMM control link: '%s' -> '%s' has been %s.",
                parentBo.getTechnicalName(), bommObject.getTechnicalName(),
            created ? "created" : "updated");

        }
        catch (Exception x)
        {
            String linkInfo = ProfileUtil.getLinkInfo(profiler, link);
            log(Level.ERROR, x,
                "Can not create BOMM control link: %s", linkInfo);
        }
    }

    /** This method creates BOMM objects and links using a
     *  profiler, rootObject.
     *
     * @param profiler The Profiler.
     * @param rootObject The root ProfiledObject.
     * @throws Exception
     */

    private void integrateObjectsAndLinks(Profiler profiler, ProfiledObject rootObject)
        throws Exception
    {
        log(Level.APP_TRACE, "Calling profiler.createIterator()...");
        Iterator<ProfileLink> linkIterator = profiler.createIterator(rootObject);
        if (linkIterator == null)
            throw new MimbIntegratorException(rootObject,
                "Failed to create profile link iterator");
        log(Level.APP_TRACE, "Got the profiler link iterator");

        log(Level.INFO, "Processing stitching links...");
        ProfileLink profileLink;
        // For all profileLink we first build list of same objects
        while (linkIterator.hasNext())
        {
            profileLink = linkIterator.next();

            if (profileLink.getLinkType() != ProfileLink.LINK_TYPE.STITCHING ||
                !isExportable(profiler, profileLink))
                continue;
            ProfiledObject sourceObj = profileLink.getSourceNode();
            ProfiledObject destObj = profileLink.getDestinationNode();
            // The destination of a stitching link is recorded as the client and the source as the
            // supplier. resolveObject later expands either end of a link to the whole set of
            // objects that are the same.
            sameObjects.addClientSupplier(destObj, sourceObj);
        }

        log(Level.INFO, "Processing the rest...");
        int linkCount = 0;
        // Need to reset iterator
        linkIterator = profiler.createIterator(rootObject);
        while (linkIterator.hasNext())
        {
            profileLink = linkIterator.next();
            linkCount++;
            if (linkCount % 50000 == 0)
                log(Level.INFO, "Fetched %d profile links...", linkCount);

            if (profileLink.getLinkType() == ProfileLink.LINK_TYPE.STITCHING ||
                !isExportable(profiler, profileLink))
                continue;

            Set<ProfiledObject> sourceObjects = resolveObject(profileLink.getSourceNode());
            Set<ProfiledObject> destObjects = resolveObject(profileLink.getDestinationNode());
            // Every link is repeated for each pair of equivalent objects. For example, a source
            // that resolves to 2 objects and a destination that resolves to 3 produce 6 BOMM
            // links.
            for (ProfiledObject src: sourceObjects)
            for (ProfiledObject dst: destObjects)
            {
                ProfileLink link2 = profileLink;
                // A reference link from a type 77 object to a type 123 object is turned into a
                // data lineage link, so it is handled by createLineageLink rather than
                // createReferenceLink.
                if (profileLink.getLinkType() == ProfileLink.LINK_TYPE.REFERENCE)
                {
                    if(ProfileUtil.isElementType(src, (short) 77)
                        && ProfileUtil.isElementType(dst, (short) 123)) {
                            link2 = new LineageProfileLink(src, dst,
                                ProfileLink.LINK_TYPE.DATA_LINEAGE);
                    }
                }

                createBommLink(profiler, link2, src, dst);
            }
        }
    }

    private void doIntegrate() throws Exception
    {
        configId = MM.getConfigurationId();

        // The relationship helpers are bound to the configuration id and must exist before any
        // link is processed.
        association = new AssociationRelationship(configId);
        lineageRelationship = new SourceTargetRelationship(configId);
        relationshipAttribute = new ORMRelationshipAttribute();
        sourceTargetMap = new ORMSourceTargetMap();

        RelationshipEngineImpl rei = new RelationshipEngineImpl();

        Profiler profiledModel = getProfiledModel();
        if (getUseEtlIntegrator())
        {
            new EtlIntegrator(this).integrate();
        }
        else
        {
            ProfiledObject rootObject = profiledModel.getRootObject();
            log(Level.INFO, "Integrating MIR objects and links...");
            integrateObjectsAndLinks(profiledModel, rootObject);
        }
    }

    /** This method integrates the information from a model by maintaining
     *  relationships between objects.
     *
     * @throws Exception
     */
    public void integrate() throws Exception
    {
        // All MIR log handlers are replaced, so MIR messages go to the BOMM log for this run.
        MIRLogger.getLogger().removeAllHandlers();
        MIRLogger.getLogger().addHandler(new BommLogEventHandler());
        TimeElapsed timeElapsed = new TimeElapsed();
        try
        {
                doIntegrate();
        }
        catch (Exception x)
        {
            throw x;
        }
        finally
        {
            // Cleanup runs even when integration fails. It leaves mirToBommMap null, so BOMM
            // object lookups cannot be used after integrate returns.
            destroy();
            String elapsedTime = timeElapsed.toString();
            log(Level.INFO,
                "MIMB integrator completed. Configuration ID: %s, integration time: %s",
                configId, elapsedTime);
        }
    }

    /**
     * This method translates a mir attribute value to the
     * BO-specific definition
     *
     * @param attribute ProfiledAttribute
     * @return String
     */
    String getAttributeValue(ProfiledAttribute attribute)
    {
        String value = attribute.getValue();
        if (IntegratorUtil.isEmpty(value))
            return null;
        // For an attribute with no enumerated values, a Boolean is mapped to "1" for "true" (in
        // any case) and to "0" otherwise. Every other type is passed through as text.
        MIRMetaAttribute metaAttribute = MIRMetaAttribute
            .getByAttributeType(attribute.getType());
        String[] possibleValues = metaAttribute.getPossibleStringValues(false);
        String attrTypeName = metaAttribute.getPhysicalType();
        if (IntegratorUtil.isEmpty(possibleValues))
        {
            if ("java.lang.Boolean".equals(attrTypeName))
                value = "true".equalsIgnoreCase(value) ? "1" : "0";
            return value;
        }

        // Determine position of value in list of possible values
        for (int i = 0; i < possibleValues.length; i++)
        {
            if (value.equals(possibleValues[i]))
                return Integer.toString(i);
        }

        log(Level.ERROR,
            "Unable to detect enumerated value for '%s' of type '%s'",
            attribute.getDisplayName(), attrTypeName);
        return null;
    }

    static boolean ignoreAttribute(ProfiledAttribute attribute)
    {
        // Attributes with a negative type are always ignored, whatever ProfileUtil decides.
        if (attribute.getType() < 0)
            return true;
        else
            return ProfileUtil.ignoreAttribute(attribute);
    }

    /** This method determines whether the object fits below its parent
     * based on their types within the BOMM hierarchy.
     *
     * @param profiler A profiler.
     * @param obj A profiledObject.
     * @return boolean True if the object fits in the BOMM hierarchy.
     */
    private boolean fitsInBOMMHierarchy(Profiler profiler, ProfiledObject obj)
    {
        if (this.isIgnoredObject(obj))
            return false;
        ConfigurationObject bommObject = getBommObject(obj);
        ConfigurationObject bommParent = null;
        try
        {
            bommParent = getBommObject(profiler.getParent(obj));
        }
        catch (MIRException x)
        {
            log(Level.WARNING, x, "Getting BOMM parent");
        }
        boolean b = false;
        boolean parentDefined = true;
        if ((bommParent instanceof ORMRelationalTable) ||
            (bommParent instanceof ORMRelationalView))
        {
            if ((bommObject instanceof ORMRelationalColumn))
            {
                b = true;
            }
            parentDefined = false;
        }
        else if (bommParent instanceof ORMRelationalSchema)
        {
            b = (bommObject instanceof ORMRelationalTable) ||
                (bommObject instanceof ORMRelationalView);
            parentDefined = false;
        }
        if (parentDefined)
            return true;
        if (!b)
            markAsIgnored(obj);
        return b;
    }

    /** This method creates a BOMM object from parent and child objects.
     *
     * @param profiler The Profiler.
     * @param parentObj The parent ProfiledObject.
     * @param obj The ProfiledObject.
     * @return ConfigurationObject
     * @throws Exception
     */
    private ConfigurationObject createGenericBommObject(Profiler profiler,
        ProfiledObject parentObj, ProfiledObject obj) throws Exception
    {
        ConfigurationObject savedBommObj = getBommObject(obj);
        if (savedBommObj != null)
            return savedBommObj;

        short uSub = ProfileUtil.getElementType(obj);

        // The BOMM class is chosen by name: "MITI.bridges.bo.mm.dbobject.ORMMir" followed by the
        // element type name. A type without such a class fails with ClassNotFoundException, and
        // the class must have a public no-argument constructor.
        Class<?> pObjectClazz = Class.forName(
            "MITI.bridges.bo.mm.dbobject.ORMMir"
            + IntegratorUtil.getElementTypeName(uSub));
        ConfigurationObject bommObject
            = (ConfigurationObject)pObjectClazz.newInstance();
        bommObject.setConfigurationId(configId);


        String techName = ProfileUtil.getAdjustedTechnicalName(profiler, obj);
        bommObject.setTechnicalName(techName);
        setDescription(bommObject, profiler, obj);
        // For type 106 the business name is qualified by the parent's technical name. For example,
        // parent "PKG" and name "DS1" give "PKG.DS1". Under a type 79 parent whose own parent is
        // of type 258, the task name and design package path are filled in as well.
        if (uSub == 106)
        {
            String mirName = getDataSetParentName(profiler, obj) + "." + techName;
            bommObject.setBusinessName(mirName);
            setValueToBommObject(bommObject, "setName", mirName);
            ProfiledObject topLevelPackage = parentObj;
            if (ProfileUtil.getElementType(topLevelPackage) == 79)
            {
                topLevelPackage = profiler.getParent(topLevelPackage);
                if (ProfileUtil.getElementType(topLevelPackage) == 258)
                {
                    ProfiledObject rootPackage = ProfileUtil.getParentOfType(
                        profiler, topLevelPackage,
                        (short) 9);
                    setValueToBommObject(bommObject, "setTransformtaskname",
                        ProfileUtil.getAdjustedTechnicalName(profiler, topLevelPackage));
                    setValueToBommObject(bommObject, "setDesignpackage",
                        IntegratorUtil.adjustName(ProfileUtil.formatObjectPath(profiler, rootPackage)));
                }
            }
        }
        else if (ProfileUtil.isSubClassOf(obj, (short) 77))
        {
            ProfiledObject dsObj = profiler.getClassifier(obj);
            int uDsSub = ProfileUtil.getElementType(dsObj);
            if (uDsSub == 106)
            {
                String mirName = getDataSetParentName(profiler, dsObj)
                    + "." + ProfileUtil.getAdjustedTechnicalName(profiler, dsObj);
                mirName += "." + techName;
                bommObject.setBusinessName(mirName);
                if (ProfileUtil.getElementType(obj) == 105)
                {
                    ProfiledObject topLevelPackage = ProfileUtil.getParentOfType(
                        profiler, dsObj,
                        (short) 258);
                    if (topLevelPackage != null)
                    {
                        setValueToBommObject(bommObject, "setTransformtaskname",
                            ProfileUtil.getAdjustedTechnicalName(profiler, topLevelPackage));
                        ProfiledObject rootPackage = ProfileUtil.getParentOfType(
                            profiler, topLevelPackage,
                            (short) 9);
                        setValueToBommObject(bommObject, "setDesignpackage",
                            IntegratorUtil.adjustName(ProfileUtil.formatObjectPath(profiler, rootPackage)));
                    }
                }
            }
        }

        setValueToBommObject(bommObject, "setMirObjectType",
            Short.toString(uSub));
        setValueToBommObject(bommObject, "setMirObjectUniqueName",
            generateUniqueObjectName(profiler, obj));
        setValueToBommObject(bommObject, "setMirObjectName",
            IntegratorUtil.adjustName(techName));
        setValueToBommObject(bommObject, "setIsMirParent", "0");
        // Only attributes that translate to a non-null value are copied. Each one is written
        // through a setter whose name is derived from the display name, and attributes without a
        // matching setter are only logged.
        for (ProfiledAttribute attr : profiler.getAttributes(obj))
        {
            if (!ignoreAttribute(attr))
            {
                String value = getAttributeValue(attr);
                if (value != null)
                {
                    String setMethodName = getSetMethodNameForBomm(
                        attr.getDisplayName());
                    setValueToBommObject(bommObject, setMethodName, value);
                }
            }
        }
        // A stock parent is not linked through parentId. Stock parents are connected to their
        // children through an association relationship instead.
        ConfigurationObject parentBo = getBommObject(parentObj);
        if (parentBo != null && !isBommStockObject(parentBo))
            bommObject.setParentId(parentBo.getIdentity());
        int n = 0;
        try
        {
            // This saves the bommObject in DB
            boolean updated = bommObject.findByAlternateKeyCreateOrUpdate();
            String profilePath = ProfileUtil.formatObjectStats(profiler, obj);
            log(Level.SQL_TRACE, "BOMM object was %s for %s", updated ? "updated" : "created", profilePath);
        }
        catch (SDKException x)
        {
            logException(x, "");
            throw new MimbIntegratorException(obj, "Failed to create BOMM object");
        }
        storeBommObject(obj, bommObject);
        return bommObject;
    }

    /** This method creates the ORMFlatFile object and associates it with its data package.
     *
     * @param profiler A profiler.
     * @param profiledObject The ProfiledObject.
     * @throws Exception
     */
    private ConfigurationObject createBommFile(Profiler profiler, ProfiledObject profiledObject)
        throws Exception
    {
        MIRStoreConnection storeModelObj = null;
        MIRFlatTextFile mirFlatFile = null;
        try
        {
            mirFlatFile = (MIRFlatTextFile)ProfileUtil.getMirObject(profiler, profiledObject);
        }
        catch (Exception x)
        {
            logException(x, "Exception in profiling API");
            throw x;
        }

        ORMFlatFile flatFile = findOrCreateBommFile(mirFlatFile);

        MIRDataPackage mirDataPackage = mirFlatFile.getDataPackage();
        // The file is associated with the BOMM object of its data package only when that object
        // was created earlier; otherwise it is left without that association.
        if (mirDataPackage != null)
        {
            ConfigurationObject schema = getBommObject(profiler.getObjectDefinition(mirDataPackage));
            if (schema != null)
                setAssociation(schema, flatFile);
        }

        return flatFile;
    }

    private static String getBommDelimiterType(MIRFlatTextFile mirFlatFile)
    {
        String delim = null;
        MIRFlatFileDescriptor descr = mirFlatFile.getFlatFileDescriptor();
        if (descr != null)
        {
            if (descr instanceof MIRDelimitedFileDescriptor)
            {
                MIRDelimitedFileDescriptor dfd = (MIRDelimitedFileDescriptor)descr;
                delim = dfd.getDelimiter();
            }
        }
        // Only delimited file descriptors give a delimiter. The delimiter is looked up as given
        // and, failing that, trimmed; one that is not in fileDelimiters leaves the field delimiter unset.
        return IntegratorUtil.isEmpty(delim) ? null : (fileDelimiters.containsKey(delim)
            ? fileDelimiters.get(delim) : fileDelimiters.get(delim.trim()));
    }

    /** This method adds a specific flat file object to a Business Objects model.
     *
     * The method sets the ID, business name and technical name for the ORMFlatFile object.
     *
     * @param mirFlatFile
     * @return
     * @throws Exception
     */
    public ORMFlatFile findOrCreateBommFile(MIRFlatTextFile mirFlatFile) throws Exception
    {
        ORMFlatFile flatFile = new ORMFlatFile();
        flatFile.setConfigurationId(getConfigurationId());
        IntegratorUtil.setNames(flatFile, mirFlatFile);

        String techName = IntegratorUtil.getTechnicalName(mirFlatFile.getParent());
        String technicalName = null;
        if (!IntegratorUtil.isEmpty(techName))
        {
            String name = flatFile.getTechnicalName();
            technicalName = String.format("%s.%s",
                techName, name);
        }
        else
        {
            technicalName = IntegratorUtil.getObjectPath(mirFlatFile);
            if (technicalName.length() >= MAX_TECHNICAL_NAME_LEN)
            {
                String digest = IntegratorUtil.getStringDigest(technicalName);
                String name = flatFile.getTechnicalName();
                String path = digest + File.separator + name;
                technicalName =
                    path.length() < MAX_TECHNICAL_NAME_LEN ? path : digest;
            }
        }
        flatFile.setTechnicalName(technicalName);

        setDescription(flatFile, mirFlatFile);

        MIRFlatFileDescriptor flatTextFileDescriptor = mirFlatFile.getFlatFileDescriptor();
        // A missing descriptor or a negative skip count is stored as zero header rows.
        int headerRows = flatTextFileDescriptor == null ? 0 : Math.max(0, flatTextFileDescriptor.getFirstRowsToSkip());
        flatFile.setHeaderRows(String.valueOf(headerRows));
        flatFile.setFileTypeCd("FLAT");

        String fieldDelimiter = getBommDelimiterType(mirFlatFile);

        if (fieldDelimiter != null)
            flatFile.setFieldDelimiterTypeCd(fieldDelimiter);

        try
        {
            flatFile.findByAlternateKeyCreateOrUpdate();
        }
        catch (SDKException x)
        {
            log(Level.ERROR, "Failed to create flat file '%s'",
                flatFile.getTechnicalName());
            throw x;
        }
        // The file record is added only when the flat file was newly created. It shares the file's
        // technical name, business name and data package, which is how getOrmFileRecord finds it
        // later.
        if (flatFile.wasCreated())
        {
            // add file record
            ORMFileRecord fileRec = new ORMFileRecord();
            fileRec.setConfigurationId(getConfigurationId());
            fileRec.setTechnicalName(flatFile.getTechnicalName());
            fileRec.setBusinessName(flatFile.getBusinessName());
            fileRec.setDataPackageId(flatFile.getDataPackageId());
            fileRec.findByAlternateKeyCreateOrUpdate();
        }
        return flatFile;
    }

    /** This method adds a Business Objects file element to a model from the feature and its flat file.
     *
     * @param profiler A profiler.
     * @param profiledObject The ProfiledObject.
     * @return ORMFileElement
     * @throws Exception
     */
    private ORMFileElement createBommFileElement(Profiler profiler, ProfiledObject profiledObject)
        throws Exception
    {
        MIRFeature mirFeature = null;
        try
        {
            mirFeature = (MIRFeature)ProfileUtil.getMirObject(profiler,
                profiledObject);
        }
        catch (Exception x)
        {
            logException(x, "Exception");
        }
        if (null == mirFeature)
            throw new MimbIntegratorException(profiledObject,
                "Unable to create BOMM file element");

        // The flat file is found or created first, because the element can only be attached to
        // that file's file record.
        ProfiledObject profiledFlatFile = profiler.getClassifier(profiledObject);
        ConfigurationObject bommFlatFile = createBommFile(profiler, profiledFlatFile);
        return findOrCreateBommFileElement(bommFlatFile, mirFeature);
    }

    public ORMFileElement findOrCreateBommFileElement(ConfigurationObject flatFile, MIRFeature mirFeature)
        throws Exception
    {
        // An element cannot be placed without the file record created with its flat file, so a
        // missing record is an error.
        ORMFileRecord fileRec = getOrmFileRecord((ORMFlatFile)flatFile);
        if (null == fileRec)
        {
            throw new MimbIntegratorException(mirFeature,
                "Failed to find BOMM file record for '%s'",
                flatFile.getTechnicalName());
        }
        ORMFileElement fileElement = new ORMFileElement();
        fileElement.setConfigurationId(getConfigurationId());
        IntegratorUtil.setNames(fileElement, mirFeature);
        setDescription(fileElement, mirFeature);
        fileElement.setDataGroupId(fileRec.getDataGroupId());
        if (mirFeature instanceof MIRAttribute)
        {
            // An attribute is required ("Y") only when it is not optional. Any other kind of
            // feature is always stored as not required.
            fileElement.setIsRequired(((MIRAttribute)mirFeature).getOptional() ? "N" : "Y");
        }
        else
            fileElement.setIsRequired("N");
        fileElement.setIsDerived("N");
        int seq = mirFeature.getPosition();
        // The sequence number is the feature's position in the MIR model, copied unchanged.
        fileElement.setSequenceNumber(String.valueOf(seq));

        MIRType type = IntegratorUtil.getDataType(mirFeature);
        if (type != null)
        {
            int sqlDataType = IntegratorUtil.getBoDataType(type);
            DataType dataType = DataType.getDataTypeFromJDBC(sqlDataType);
            fileElement.setDataTypeCd(dataType.getDataTypeCode());
            fileElement.setLength(Integer.toString(type.getLength()));
            fileElement.setScale(Integer.toString(type.getScale()));
        }
        else
        {
            String flatFileTechName = flatFile.getTechnicalName();
            String techName = IntegratorUtil.getAdjustedTechnicalName(mirFeature);

            log(Level.WARNING,
                "Unable to find datatype for feature: '%s.%s'",
                flatFileTechName, techName);

        }

        try
        {
            fileElement.findByAlternateKeyCreateOrUpdate();
        }
        catch (SDKException x)
        {
            log(Level.ERROR, "Failed to create BOMM file element for '%s.%s'",
                flatFile.getTechnicalName(), IntegratorUtil.getAdjustedTechnicalName(mirFeature));
            throw x;
        }
        return fileElement;
    }

    public ORMFileRecord getOrmFileRecord(ORMFlatFile flatFile) throws SDKException
    {
        ORMFileRecord location = new ORMFileRecord();
        location.setConfigurationId(this.configId);
        location.setTechnicalName(flatFile.getTechnicalName());
        location.setDataPackageId(flatFile.getDataPackageId());
        if (location.findByAlternateKey())
            return location;
        return null;
    }

    private ConfigurationObject createBommRelationalColumn(Profiler profiler,
        ProfiledObject profiledObject)
        throws Exception
    {
        MIRFeature mirFeature = null;
        try
        {
            mirFeature = (MIRFeature)ProfileUtil.getMirObject(profiler,
                profiledObject);
        }
        catch (Exception ignore) {}
        if (mirFeature == null)
            throw new MimbIntegratorException(profiledObject,
                "Unable to create BOMM relational column");
        ORMRelationalColumn relationalColumn = null;
        MIRClassifier mirClassifier = mirFeature.getClassifier();
        MIRDataPackage pkg = mirClassifier.getDataPackage();
        // A column is created only when the classifier's data package is of type 72. Otherwise
        // null is returned and no object is stored for this feature.
        if (pkg != null && pkg.isInstanceOf((short) 72))
        {
            // This requires the parent's BOMM object to exist already; if it does not,
            // getParentBommObject throws.
            ConfigurationObject classifier = getParentBommObject(profiler, profiledObject);
            relationalColumn = findOrCreateBommColumn(
                profiledObject.getObjectDefinition(), classifier, mirFeature);
        }
        return relationalColumn;
    }

    public static final int getPKPosition(MIRAttribute mirAttr)
    {
        MIRClassifier classifier = mirAttr.getClassifier();
        MIRCandidateKey candidateKey = ((MIRClass)classifier).getPrimaryCandidateKey();
        // The result is the zero-based position of the attribute in the primary key, or -1 when it
        // is not part of that key. The classifier is cast to MIRClass, so it must be one.
        if (candidateKey == null || !candidateKey.containsAttribute(mirAttr))
            return -1;
        ArrayList<MIRAttribute> attrs = new ArrayList<MIRAttribute>();
        MIRIndex index = candidateKey.getIndex();
        // The index order is used only when the index covers exactly as many members as the key
        // has attributes. Otherwise the attributes are sorted by technical name, ignoring case.
        // For example, a key {ID, Code} gives Code 0 and ID 1.
        if (index != null && index.getIndexMemberCount() == candidateKey.getAttributeCount())
        {
            List<MIRIndexMember> members = (List<MIRIndexMember>) (List) index.getIndexMemberByPosition();
            for (MIRIndexMember m: members)
            {
                attrs.add(m.getAttribute());
            }
        }
        else
        {
            Iterator<MIRAttribute> attrsIterator = candidateKey.getAttributeIterator();
            while (attrsIterator.hasNext())
            {
                attrs.add(attrsIterator.next());
            }
            // sort attrs by name
            Collections.sort(attrs, new Comparator<MIRAttribute>()
            {
                public int compare(MIRAttribute mirAttr1, MIRAttribute mirAttr2)
                {
                    return IntegratorUtil.getAdjustedTechnicalName(mirAttr1).compareToIgnoreCase(
                        IntegratorUtil.getAdjustedTechnicalName(mirAttr2));
                }
            });
        }
        return attrs.indexOf(mirAttr);
    }

    public ORMRelationalColumn findOrCreateBommColumn(ObjectDefinition objectDefinition,
        ConfigurationObject parentBommObject,
        MIRFeature mirFeature) throws Exception
    {
        ORMRelationalColumn relationalColumn = null;
        try
        {
            relationalColumn = (ORMRelationalColumn)
                getBommObject(objectDefinition);
        }
        catch (Exception ignore) {}
        if (null != relationalColumn)
            return relationalColumn;

        relationalColumn = new ORMRelationalColumn();
        relationalColumn.setConfigurationId(getConfigurationId());
        relationalColumn.setParentId(parentBommObject.getIdentity());
        IntegratorUtil.setNames(relationalColumn, mirFeature);
        boolean isIndex = false;
        // Primary key position and the index flag are set only for attributes of a table. Columns
        // of a view, and features that are not attributes, get neither.
        if ((parentBommObject instanceof ORMRelationalTable) &&
            (mirFeature instanceof MIRAttribute))
        {
            MIRAttribute mirAttr = (MIRAttribute)mirFeature;
            int n = getPKPosition(mirAttr);
            if (n >= 0)
                relationalColumn.setPrimaryKeySeq(Integer.toString(n));
            isIndex = mirAttr.getIndexMemberCount() > 0;
        }

        setDescription(relationalColumn, mirFeature);
        if (mirFeature instanceof MIRStructuralFeature)
        {
            relationalColumn.setIsRequired(
                ((MIRStructuralFeature)mirFeature).getOptional() ?
                    "N" : "Y");
        }
        else
            relationalColumn.setIsRequired("N");

        relationalColumn.setIsDerived("N");

        relationalColumn.setIsIndexed(isIndex ? "Y" : "N");

        MIRType type = IntegratorUtil.getDataType(mirFeature);
        if (type != null)
        {
            int boDataType = IntegratorUtil.getBoDataType(type);
            relationalColumn.setSqlDataType(String.valueOf(boDataType));
            DataType dataType = DataType.getDataTypeFromJDBC(boDataType);
            relationalColumn.setDataTypeCd(dataType.getDataTypeCode());
            relationalColumn.setLength(Integer.toString(type.getLength()));
            relationalColumn.setScale(Integer.toString(type.getScale()));
        }
        else
        {
            // A missing data type is not reported for conditions; for any other feature it is
            // logged as a warning, and the column is still saved.
            if (!(mirFeature instanceof MIRCondition))
            {
                // warning
                String parentTechName = parentBommObject.getTechnicalName();
                String techName = IntegratorUtil.getAdjustedTechnicalName(mirFeature);
                log(Level.WARNING,
                    "Failed to find datatype for feature '%s.%s'",
                    parentTechName, techName);
            }
        }
        try
        {
            relationalColumn.findByAlternateKeyCreateOrUpdate();
        }
        catch (Exception x)
        {
            String parentTechName = parentBommObject.getTechnicalName();
            String techName = IntegratorUtil.getAdjustedTechnicalName(mirFeature);
            log(Level.ERROR, "Failed to create relational column: '%s.%s'",
                parentTechName, techName);
            throw x;
        }
        storeBommObject(objectDefinition, relationalColumn);
        return relationalColumn;
    }

    /** This function invokes a certain Set method for the bomm object.
     *
     * @param bommObject The ConfigurationObject being set.
     * @param methodName The set[AttributeName] method for the corresponding BOMM object.
     * @param value The method parameter string (the attribute value you wish to set).
     */
    public void setValueToBommObject(ConfigurationObject bommObject, String methodName,
        String value)
    {
        try
        {
            // The setter must be public and take a single String. A missing setter, a null value
            // (which fails at toString) or an exception inside the setter is logged and swallowed,
            // so one bad attribute does not stop the object from being saved.
            bommObject.getClass().getMethod(methodName,
                String.class).invoke(bommObject, value.toString());
        }
        catch (Exception x)
        {
            if (IntegratorUtil.isEmpty(value))
                value = "''";
            log(Level.ERROR, x,
                "Can't set value '%s' into BOMM object '%s' using method '%s'",
                value, bommObject.getTechnicalName(), methodName);
        }
    }

    /** This method clears the object maps and sets local variables to null.
     *
     */
    private void destroy()
    {
        mirToBommMap.clear();
        ignoredObjects.clear();
        mirToBommMap = null;
        etlModelDir = null;
        association = null;
        lineageRelationship = null;
        sameObjects.clear();
    }

    /**
     * This method is meant for validation of the repository
     * connection settings; no validation is done.
     *
     * @param data Map
     * @return String - always "OK"
     * @throws Exception
     */
    public String testConnection(Map data) throws Exception
    {
        // No validation is done here, and the result is always "OK".
        return "OK";
    }


    // --- methods required for the integrator runner utility ---

    /**
     * You can process utility arguments here. The method is called to get
     * integrator arguments based on keys (for example, values from command line
     * arguments in case when integrator runs in utility mode)
     */
    protected void handleUtilityArgs()
    {
    }
}
