package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRepository;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIR_Object;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helpers for user-defined property (UDP) scopes, property types and values, plus the names of the
 * UDPs and conditions that bridges exchange.
 */
public class MIRUdpLib {

    // Join type
    public static final String UDP_BRIDGE_TRANSFORMATION_USAGE = "Transformation Control";
    public static final String UDP_BRIDGE_TRANSFORMATION_JOIN_TYPE = "Join type";
    public static final String BRIDGE_TRANSFORMATION_JOIN_TYPE_NORMAL = "Normal join";
    public static final String BRIDGE_TRANSFORMATION_JOIN_TYPE_LEFT = "Left outer join";
    public static final String BRIDGE_TRANSFORMATION_JOIN_TYPE_RIGHT = "Right outer join";
    public static final String BRIDGE_TRANSFORMATION_JOIN_TYPE_FULL = "Full outer join";

    // Joiner optimization
    public static final String UDP_BRIDGE_TRANSFORMATION_JOINER_SORTED = "Is input sorted";

    public static final String UDP_BRIDGE_TRANSFORMATION_REUSABLE_NAME = "Reusable Transformation Name";
    public static final String UDP_BRIDGE_TRANSFORMATION_REUSABLE_LOGIC = "MIRReusableFunctionLogic";

    public static final String BRIDGE_TRANSFORMATION_JOINER_INPUT_LEFT = "LEFT";
    public static final String BRIDGE_TRANSFORMATION_JOINER_INPUT_RIGHT = "RIGHT";
    public static final String BRIDGE_TRANSFORMATION_LOOKUP_INPUT_CONTROL = "CONTROL";
    public static final String BRIDGE_TRANSFORMATION_LOOKUP_INPUT_DATA = "DATA";
    public static final String BRIDGE_TRANSFORMATION_INPUT = "INPUT";
    public static final String BRIDGE_TRANSFORMATION_OUTPUT = "OUTPUT";
    public static final String BRIDGE_TRANSFORMATION_VARIABLES = "VARIABLES";
    public static final String BRIDGE_TRANSFORMATION_SEQUENCE_NEXTVAL = "NEXTVAL";
    public static final String BRIDGE_TRANSFORMATION_SEQUENCE_CURRVAL = "CURRVAL";

    public static final String BRIDGE_CONDITION_FILTER = "FILTER CONDITION";
    public static final String BRIDGE_CONDITION_JOIN = "JOIN CONDITION";
    public static final String BRIDGE_CONDITION_LOOKUP = "LOOKUP CONDITION";
    public static final String BRIDGE_CONDITION_GROUPBY = "GROUP BY CONDITION";
    public static final String BRIDGE_CONDITION_SORT = "SORTING CONDITION";

    public static final String UDP_BRIDGE_CONNECTION_NAME = "Connection Name";



   /**
     * Get the UDP Scope container for the specified object. If the UDP scope doesn't exist
     *  and the create boolean is specified, the new UDP scope is created.
     * 
     * @param object The object to search for the UDP
     * @param scope  The scope to search
     * @param create Create the UDP scope if it doesn't exist
     *
     * @return MIRPropertyElementTypeScope object
     */
    public static MIRPropertyElementTypeScope fetchPropertyElementTypeScope(MIRObject object, short scope, boolean create) {
        MIRPropertyElementTypeScope udp_scope = null;
        MIRPropertyType udp_type = null;
        Iterator iter = null;

        // Only models, repositories and mapping models hold scopes. Any other object yields null,
        // even when create is true.
        if (object instanceof MIRModel) {
            iter = ((MIRModel) object).getPropertyElementTypeScopeIterator();
        } else if (object instanceof MIRRepository) {
            iter = ((MIRRepository) object).getPropertyElementTypeScopeIterator();
        } else if (object instanceof MIRMappingModel) {
            iter = ((MIRMappingModel) object).getPropertyElementTypeScopeIterator();
        } else {
            return udp_scope;
        }

        // The first scope whose code equals scope is returned.
        while (iter.hasNext() == true) {
            MIRPropertyElementTypeScope obj = (MIRPropertyElementTypeScope) iter.next();

            if (obj.getScope() == scope) {
                return obj;
            }
        }

        if (create == true) {
            // Create the new UDP scope container.

            udp_scope = new MIRPropertyElementTypeScope();

            udp_scope.setScope(scope);

            if (object instanceof MIRModel) {
                ((MIRModel) object).addPropertyElementTypeScope(udp_scope);
            } else if (object instanceof MIRRepository) {
                ((MIRRepository) object).addPropertyElementTypeScope(udp_scope);
            }
        }

        return udp_scope;
    }

    /**
     * Get or create a UDP property type for the specified object. If the UDP property type doesn't exist
     *  and the create boolean is specified, the new UDP property type is created.
     * The specified UDP property type is is added in the Udp list of it's container based on scope.
     *
     * @param object     The object to search for the UDP
     * @param scope      The scope to search
     * @param name       The UDP property type name to find
     * @param design     The design level for object
     * @param usage      The UDP property type usage of object
     * @param group      The name of the group for object
     * @param dataType   The data type of object
     * @param create     Create the UDP property type if it doesn't exist
     *
     * @return MIRPropertyType object
     */
    public static MIRPropertyType fetchPropertyType(MIRObject object, short scope, String name, byte design, String usage,
            String group, String dataType,
            boolean create) {
        return _fetchPropertyType(object, scope, name, design, usage, group, dataType, create, null);
    }

    /**
     * Get or create a UDP property type for the specified model object. If the UDP property type doesn't exist
     * and the create boolean is specified, the new UDP property type is created.
     * A newly created UDP property type gets the specified initial value.
     *
     * @param object     The model object to search for the UDP
     * @param scope      The scope to search
     * @param name       The UDP property type name to find
     * @param design     The design level for object
     * @param usage      The UDP property type usage of object
     * @param group      The name of the group for object
     * @param dataType   The data type of object
     * @param create     Create the UDP property type if it doesn't exist
     * @param initvalue  Default value
     *
     * @return MIRPropertyType object
     */
    public static MIRPropertyType fetchPropertyType(MIRModel object, short scope, String name, byte design, String usage,
            String group, String dataType,
            boolean create, String initvalue) {
        return _fetchPropertyType(object, scope, name, design, usage, group, dataType, create, initvalue);
    }

    /**
     * Get or create a UDP property type for the specified model object. If the UDP property type doesn't exist
     * and the create boolean is specified, the new UDP property type is created.
     * The specified UDP property type is is added in the Udp list of it's container based on scope.
     *
     * @param object     The repository object to search for the UDP
     * @param scope      The scope to search
     * @param name       The UDP property type name to find
     * @param design     The design level for object
     * @param usage      The UDP property type usage of object
     * @param group      The name of the group for object
     * @param dataType   The data type of object
     * @param create     Create the UDP property type if it doesn't exist
     *
     * @return MIRPropertyType object
     */
    public static MIRPropertyType fetchPropertyType(MIRRepository object, short scope, String name, byte design, String usage,
            String group, String dataType,
            boolean create) {
        return _fetchPropertyType(object, scope, name, design, usage, group, dataType, create, null);
    }

    /**
     * A type matches on exact name, usage and group. A matching type with design level 0 is
     * returned for any requested design. A type with another level is returned only for the same
     * design. When design 0 is requested, the last matching type with a nonzero level is kept as a
     * fallback. Example: asking for design 0 when the scope holds matching types at levels 1 and 2
     * returns the level 2 one.
     */
    private static MIRPropertyType _fetchPropertyType(MIRObject object, short scope, String name, byte design, String usage,
            String group, String dataType,
            boolean create, String initvalue) {
        MIRPropertyElementTypeScope propertyElementTypeScope = null;
        MIRPropertyType udp_type = null;
        MIRPropertyType userUdp = null;
        Iterator iter = null;

        // With create set, a missing scope is created too, so creating a type never fails only for
        // lack of a scope.
        propertyElementTypeScope = fetchPropertyElementTypeScope(object, scope, create);

        if (propertyElementTypeScope == null) {
            return null;
        }

        // Try to lookup for the UDP in the UDP scope container.

        iter = propertyElementTypeScope.getPropertyTypeIterator();
        while (iter.hasNext() == true) {
            MIRPropertyType obj = (MIRPropertyType) iter.next();

            if ((obj.getName().compareTo(name) == 0) &&
                    (obj.getUsage().compareTo(usage) == 0) &&
                    (obj.getGroup().compareTo(group) == 0)) {
                if (obj.getDesignLevel() != 0) {
                    if (obj.getDesignLevel() == design) {
                        // Perfect match -> stop searching for an UDP
                        return obj;
                    }
                    if (design == 0) {
                        userUdp = obj;
                    }
                } else {
                    // Perfect match -> stop searching for an UDP
                    return obj;
                }
            }
        }

        // The fallback is used only when no exact match was found in the whole scope.
        if (userUdp != null) {
            return userUdp;
        }

        // Create the UDP if not found

        if (create == true) {
            // The new type is linked to the scope via addPropertyElementTypeScope. A null or empty
            // initvalue leaves the type's initial value untouched.
            udp_type = new MIRPropertyType();

            udp_type.setName(name);
            udp_type.setDesignLevel(design);
            udp_type.setUsage(usage);
            udp_type.setGroup(group);
            udp_type.setDataType(dataType);
            udp_type.addPropertyElementTypeScope(propertyElementTypeScope);
            if (initvalue != null) {
                if (!initvalue.isEmpty()) {
                    udp_type.setInitialValue(initvalue);
                }
            }
        }

        return udp_type;
    }

    /**
     * Set value to the UDP property for a model element. If the UDP value doesn't exist, a new value
     * is created unless the value equals the initial value of the UDP property type.
     *
     * @param udp    The UDP property type to search on
     * @param element  The element to search for the UDP
     * @param value The UDP property value to set
     *
     * @return MIRPropertyValue object
     */
    public static MIRPropertyValue setPropertyValue(MIRPropertyType udp, String value, MIRElement element) {
        // Returns null and stores nothing when the element has no value and value equals the
        // type's initial value, because an absent value already reads as that default. An existing
        // value is always overwritten, even with the initial value.
        MIRPropertyValue udp_value = null;

        udp_value = getPropertyValue(udp, element);

        if (udp_value == null) {
            if ((udp.getInitialValue().equals(value) == false)) {
                // Create the new property value
                udp_value = new MIRPropertyValue();

                udp_value.setValue(value);
                udp_value.addPropertyType(udp);
                udp_value.addElement(element);
            }
        } else {
            // Set the property value
            udp_value.setValue(value);
        }

        return udp_value;
    }

    /**
     * Get the UDP property value for the specified element.
     *
     * @param udp  The UDP property type
     * @param element The element to search for the UDP
     *
     * @return String
     */
    public static String getPropertyValueValue(MIRPropertyType udp, MIRElement element) {
        MIRPropertyValue udp_value = null;

        // A missing value yields an empty string, not the type's initial value.
        udp_value = getPropertyValue(udp, element);
        if (udp_value != null) {
            return udp_value.getValue();
        }

        return new String("");
    }

    /**
     * Get the UDP property value for the specified element.
     *
     * @param udp   The UDP property type
     * @param element The element to search for the UDP
     *
     * @return MIRPropertyValue object
     */
    public static MIRPropertyValue getPropertyValue(MIRPropertyType udp, MIRElement element) {
        // Property types are matched by identity, and the first value found wins.
        MIRPropertyValue udp_value = null;

        // Try to lookup for the UDP in the element.

        Iterator iter = element.getPropertyValueIterator();
        while (iter.hasNext() == true) {
            MIRPropertyValue obj = (MIRPropertyValue) iter.next();
            if (obj.getPropertyType() == udp) {
                udp_value = obj;
                break;
            }
        }

        return udp_value;
    }

    /**
     * Get the UDP property values to copy them from one element to another
     * element.
     *
     * @param source  The source element
     * @param destination   The target element
     *
     */
    public static void copyPropertyValues(MIRElement source, MIRElement destination) {
        // Each value is copied and its property type attached explicitly before the copy is added
        // to the destination.
        Iterator iter = source.getPropertyValueIterator();
        while (iter.hasNext() == true) {
            MIRPropertyValue obj = (MIRPropertyValue) iter.next();
            MIRPropertyValue newobj = new MIRPropertyValue(obj);
            newobj.addPropertyType(obj.getPropertyType());
            destination.addPropertyValue(newobj);

        }
    }

    /**
     * Get the UDP property type name of a given UDP property type
     *
     * @param udp  The UDP property type
     *
     * @return String
     */
    public static String getUniqueUdpName(MIRPropertyType udp) {
        // The group prefix is added only when another property type in the same scope, with usage
        // USER, has the same name. Example: group "G" and name "Owner", with a USER type "Owner"
        // alongside, gives "G.Owner"; without one it gives "Owner".
        boolean udp_add_group_prefix_to_usage = false;

        if (udp.getGroup().isEmpty() != true) {
            MIRPropertyElementTypeScope udp_scope = udp.getPropertyElementTypeScope();
            Iterator iter = udp_scope.getPropertyTypeIterator();
            while (iter.hasNext() == true) {
                MIRPropertyType user = (MIRPropertyType) iter.next();
                if (user != udp) {
                    if (user.getUsage().equals("USER") == true) {
                        if (user.getName().equals(udp.getName()) == true) {
                            udp_add_group_prefix_to_usage = true;
                            break;
                        }
                    }
                }
            }
        }

        if ((udp_add_group_prefix_to_usage == true) && (udp.getGroup().isEmpty() != true)) {
            return new String(udp.getGroup() + "." + udp.getName());
        }

        // else
        return new String(udp.getName());
    }

    /**
     * Get the UDP property value for the specified transformation (access through the parent model).
     *
     * @param transform  The transformation object (imply a model parent)
     * @param name       The UDP property type name to search for
     *
     * @return String
     */
    public static String getTransformationUdp(MIRTransformation transform, String name) {
        // Walks up to the first ancestor of kind 218, or to the root, and treats it as the model
        // that owns the UDP definitions.
        MIRObject object = transform;
        while ((object.getParent() != null) && (object.isInstanceOf((short) 218) == false)) {
            object = object.getParent();
        }

        // Looks up the type with create set to false, so reading never adds a scope or type. A
        // missing type or value gives an empty string.
        MIRPropertyType udpType = MIRUdpLib.fetchPropertyType((MIRModel) object, (short) 79,
                name, (byte) 2,
                UDP_BRIDGE_TRANSFORMATION_USAGE, "", "undefined", false);
        if (udpType == null) {
            return new String("");
        }

        // a this point the udp type is found
        // now try to find the associated value for this udp value for this transformation
        MIRPropertyValue udpValue = getPropertyValue(udpType, transform);

        if (udpValue == null) {
            return new String("");
        }
        return udpValue.getValue();
    }

    /**
     * ProcessModelUDPsTraversal operation class
     */
    private static class ProcessModelUDPsTraversal implements MIR_Object.MIRTraversalOperation {
        public boolean migrateDefaultValues;
        public boolean appendToDescription;
        public boolean cleanupPropertyValues;

        public MIRModel model;

        private class ApplicableProperties {
            public short elementType;

            public byte designLevel;

            public ArrayList<MIRPropertyType> propertyTypes;

            public ApplicableProperties() {
                propertyTypes = new ArrayList<>();
            }
        }

        public ArrayList<ApplicableProperties> sortedApplicableProperties;

        public ProcessModelUDPsTraversal() {
            sortedApplicableProperties = new ArrayList<>();
        }

        /**
         * Acts only once the object's properties have been processed. Objects of element type 9
         * are skipped unless the MIRDesignPackage is user defined.
         */
        public void pre_process(MIRObject object, boolean properties_processed) throws MIRException {
            if (properties_processed != true) {
                return;
            }

            if (object.getElementType() == 9 && (!((MIRDesignPackage) object).getUserDefined())) {
                return;
            }

            MIRModelObject udpEnabledObject = (MIRModelObject) object;
            ApplicableProperties applicableProperties = findApplicableProperties(udpEnabledObject);
            String description = udpEnabledObject.getDescription();
            String comment = udpEnabledObject.getComment();

            for (MIRPropertyType property : applicableProperties.propertyTypes) {
                MIRPropertyValue udpValue = getPropertyValue(property, udpEnabledObject);

                // The default is materialized as an explicit value holding the type's initial
                // value.
                if ((udpValue == null) && (this.migrateDefaultValues == true)) {
                    // Migrate the default property to the object.

                    udpValue = new MIRPropertyValue();

                    udpValue.setValue(property.getInitialValue());
                    udpValue.addPropertyType(property);
                    udpValue.addElement(udpEnabledObject);
                }

                if ((this.appendToDescription == true) && (udpValue != null)) {
                    // Append the UDP value to the object description if specified.

                    if ((property.getDesignLevel() != 2) &&
                            (udpEnabledObject.getDesignLevel() != 2)) {
                        if (!description.isEmpty()) {
                            description = description + "\n";
                        }

                        description = description + property.getFullName() + "=" + udpValue.getValue();
                    }
                    if ((property.getDesignLevel() != 1) &&
                            (udpEnabledObject.getDesignLevel() != 1)) {
                        if (!comment.isEmpty()) {
                            comment = comment + "\n";
                        }

                        comment = comment + property.getFullName() + "=" + udpValue.getValue();
                    }
                }
            }

            // Description and comment are written back even when nothing was appended.
            udpEnabledObject.setDescription(description);
            udpEnabledObject.setComment(comment);
        }

        public void post_process(MIRObject object) throws MIRException {
            // Nothing to do here.
        }

        /**
         * Accepts only objects of kind 59 and never element type 70.
         */
        public boolean traverse(MIRObject object) throws MIRException {
            if (object.isInstanceOf((short) 59) != true) {
                return false;
            }

            if (object.getElementType() == 70) {
                return false;
            }

            // Derived types are only processed when they are user defined.
            if ((object.getElementType() != 5) || (((MIRDerivedType) object).getUserDefined() == true)) {
                return true;
            }

            return false;
        }

        /**
         * Keeps one cached entry per element type and design level, so each scope is read once per
         * traversal. A cached entry is reused by any object that is an instance of its element
         * type, unless the levels conflict. Levels 1 and 2 exclude each other, and a level 0
         * object only uses a level 0 entry. The first compatible entry in insertion order wins.
         */
        public ApplicableProperties findApplicableProperties(MIRModelObject object) {
            ApplicableProperties applicableProperties = null;

            // First try to lookup for properties previously found.
            for (ApplicableProperties a : sortedApplicableProperties) {
                if (object.isInstanceOf(a.elementType) == true) {
                    if (((object.getDesignLevel() == 1) && (a.designLevel == 2)) ||
                            ((object.getDesignLevel() == 2) && (a.designLevel == 1)) ||
                            ((object.getDesignLevel() == 0) && (a.designLevel != 0))) {
                        continue;
                    }
                    applicableProperties = a;
                    break;
                }
            }

            if (applicableProperties == null) {
                applicableProperties = new ApplicableProperties();

                applicableProperties.designLevel = object.getDesignLevel();

                // All instances of kind 20 share one entry and read the scope registered under 20,
                // not the one for their own element type.
                if (object.isInstanceOf((short) 20) == true) {
                    applicableProperties.elementType = 20;
                } else {
                    applicableProperties.elementType = object.getElementType();
                }

                // Look for all matching property types.
                Iterator iter = this.model.getPropertyElementTypeScopes().iterator();
                while (iter.hasNext() == true) {
                    MIRPropertyElementTypeScope propertyElementTypeScope = (MIRPropertyElementTypeScope) iter.next();
                    if (propertyElementTypeScope.getScope() != applicableProperties.elementType) {
                        continue;
                    }

                    Iterator iter2 = propertyElementTypeScope.getPropertyTypeByPosition().iterator();
                    while (iter2.hasNext() == true) {
                        MIRPropertyType propertyType = (MIRPropertyType) iter2.next();

                        // Only USER properties are collected, in position order. Level 0
                        // properties always apply, and a level 0 entry takes both level 1 and
                        // level 2 properties.
                        if (propertyType.getUsage().equals("USER") != true) {
                            continue;
                        }
                        if (((propertyType.getDesignLevel() == 1) && (applicableProperties.designLevel == 2)) ||
                                ((propertyType.getDesignLevel() == 2) && (applicableProperties.designLevel == 1))) {
                            continue;
                        }

                        applicableProperties.propertyTypes.add(propertyType);
                    }
                }

                sortedApplicableProperties.add(applicableProperties);
            }

            return applicableProperties;
        }

        /**
         * Always empties the cache. With cleanupPropertyValues it also deletes every USER property
         * type, all of their values, and every scope that holds only USER types.
         */
        public void cleanup() {
            // Cleanup local data.
            Iterator iter = this.sortedApplicableProperties.iterator();
            while (iter.hasNext() == true) {
                ((ApplicableProperties) iter.next()).propertyTypes.clear();
            }
            this.sortedApplicableProperties.clear();

            if (this.cleanupPropertyValues == true) {
                ArrayList<MIRPropertyElementTypeScope> propertyElementTypeScopesToDelete;
                ArrayList<MIRPropertyType> propertyTypesToDelete;
                ArrayList<MIRPropertyValue> propertyValuesToDelete;

                propertyElementTypeScopesToDelete = new ArrayList<>();
                propertyTypesToDelete = new ArrayList<>();
                propertyValuesToDelete = new ArrayList<>();

                // Force-clean any left-over UDP or UDP values.
                Iterator iter1 = model.getPropertyElementTypeScopes().iterator();
                while (iter1.hasNext() == true) {
                    // A scope with no property types at all keeps this flag true and is deleted as
                    // well.
                    boolean scope_user_type_only = true;

                    MIRPropertyElementTypeScope propertyElementTypeScope = (MIRPropertyElementTypeScope) iter1.next();
                    Iterator iter2 = propertyElementTypeScope.getPropertyTypes().iterator();
                    while (iter2.hasNext() == true) {
                        MIRPropertyType propertyType = (MIRPropertyType) iter2.next();
                        if (propertyType.getUsage().equals("USER") == true) {
                            propertyTypesToDelete.add(propertyType);
                            Iterator iter3 = propertyType.getInstanciatedPropertyValues().iterator();
                            while (iter3.hasNext() == true) {
                                MIRPropertyValue propertyValue = (MIRPropertyValue) iter3.next();
                                propertyValuesToDelete.add(propertyValue);
                            }
                            continue;
                        }

                        scope_user_type_only = false;
                    }

                    if (scope_user_type_only == true) {
                        propertyElementTypeScopesToDelete.add(propertyElementTypeScope);
                    }
                }

                // Delete UDP values.
                iter1 = propertyValuesToDelete.iterator();
                while (iter1.hasNext() == true) {
                    ((MIRPropertyValue) iter1.next()).delete();
                }
                propertyValuesToDelete.clear();

                // Delete UDP.
                iter1 = propertyTypesToDelete.iterator();
                while (iter1.hasNext() == true) {
                    ((MIRPropertyType) iter1.next()).delete();
                }
                propertyTypesToDelete.clear();

                // Delete scopes.
                iter1 = propertyElementTypeScopesToDelete.iterator();
                while (iter1.hasNext() == true) {
                    ((MIRPropertyElementTypeScope) iter1.next()).delete();
                }
                propertyElementTypeScopesToDelete.clear();
            }
        }
    }

    /**
     * Process a model objects and resolves UDP default/instanciated values. It could also add UDP
     * name : value couples in the object description or comment. Finaly, it could also try to clean
     * all the UDP sets defined with the model.
     *
     * @param  model                The MIRModel to process
     * @param  migrateDefaultValues The optional flag to migrate default UDP values
     * @param  appendToDescription  The optional flag to append UDP value/name pairs to description or comment
     * @param  cleanupPropertyValues   The optional flag to clean the resulting model.
     *
     * @exception  MIRException     if the model traversal fails
     */
    public static void processModelUDPs(MIRModel model, boolean migrateDefaultValues, boolean appendToDescription,
            boolean cleanupPropertyValues)
            throws MIRException {
        // Cleanup must follow the full traversal, since pre_process still reads the USER property
        // types that cleanup deletes. If the traversal throws, cleanup does not run.
        ProcessModelUDPsTraversal modelTraversal = new ProcessModelUDPsTraversal();

        modelTraversal.migrateDefaultValues = migrateDefaultValues;
        modelTraversal.appendToDescription = appendToDescription;
        modelTraversal.cleanupPropertyValues = cleanupPropertyValues;

        modelTraversal.model = model;

        model.depthTraversal(modelTraversal);
        modelTraversal.cleanup();
    }
}
