package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.SortedSet;

/**
 This class implements the Erwin9xml Import bridge.
 */

public class MIRCaErwin9XmlImport extends JavaBridge
        implements ModelImport, ModelTest {

    /**
     * Element and attribute names used for every lookup in this bridge come from this single
     * shared instance.
     */
    private static Erwin9Xml MD =
            new Erwin9Xml(Erwin9Xml.MDD_9);

    private ArrayList<MIRDerivedType> systemDomains =
            new ArrayList<MIRDerivedType>();

    private MIRDataTypeConverter logicalDataTypeConverter = null;
    
    private MIRDataTypeConverter physicalDataTypeConverter = null;

    private MIRStoreModel model = null;
    
    private MIRLogger log = null;

    /**
     * Collects datatype names the physical converter cannot map, with each name recorded once.
     */
    private HashSet<String> unknownTargetDatatypes = new HashSet<String>( 5 );

    
    private void doCreateDomains(MIRDOMElement domain_groups, MIRModelObject ns)
            throws MIRException {

        // First pass: every domain object is created and registered before any parent links are
        // resolved, so a child may appear before its parent in the document. Each one starts with
        // domainComplete false; the loop below sets it to true.
        for (int j = 0; j < domain_groups.getElementCount(MD.e_EMX_Domain); j++) {
            MIRDOMElement domain = domain_groups.getElement(MD.e_EMX_Domain, j);

            String id = getId(domain);
            String name = getATT(domain, MD.a_name);
            String logical_name = "";
            String physical_name = "";
            String type = "";
            String built_in_id = "";
            String parent_id = "";
            String generate_as_udd = "";
            String null_option = "";
            String generated_identity = "";
            String starting_value = "";
            String increment_by = "";
            String is_cycle_on = "";
            String min_value = "";
            String max_value = "";
            String cache_identity_column_values = "";
            String cache_capacity = "";

            MIRDOMElement domainProps = domain.getFirstElement(MD.e_EMX_DomainProps);
            if (domainProps != null) {
                type = getXMLProperty(domainProps, MD.e_EMX_Type);
                built_in_id = getXMLProperty(domainProps, MD.e_EMX_Built_in_Id);
                parent_id = getXMLProperty(domainProps, MD.e_EMX_Parent_Domain);
                logical_name = getXMLLogicalName(domainProps);
                physical_name = getXMLPhysicalName(domainProps);
                generate_as_udd = getXMLProperty(domainProps, MD.e_EMX_Generate_As_Udd);
                null_option = getXMLProperty(domainProps, MD.e_EMX_Null_Option);
                generated_identity = getXMLProperty(domainProps, MD.e_EMX_Generated_Identity);
                starting_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Starting_Value);
                increment_by = getXMLProperty(domainProps, MD.e_EMX_Generated_Increment_By);
                is_cycle_on = getXMLProperty(domainProps, MD.e_EMX_Generated_Is_Cycle_On);
                min_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Min_Value);
                max_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Max_Value);
                cache_identity_column_values =
                        getXMLProperty(domainProps, MD.e_EMX_Cache_Identity_Column_Values);
                cache_capacity = getXMLProperty(domainProps, MD.e_EMX_Cache_Capacity);
            }

            MIRDerivedType dt = (MIRDerivedType) createObject((short) 5, id);
            SET_LOGICAL_AND_PHYSICAL_NAMES(dt, name, logical_name, physical_name);

            // description
            setTextualDescriptions(domainProps, dt);

            dt.setDesignLevel(computesDesignLevel(domainProps));

            ObjectUserData td = getObjectUserData(dt);
            // The parent id and the completion flag drive the ordering pass below. An empty parent
            // id means the domain has no parent.
            td.parentId = parent_id;
            td.domainComplete = false;

            // save predefined/userdefined/systemdomains for
            // forefathers linking
            if (!type.equals("1") ||
                    // type = '1' predefined
                    !built_in_id.isEmpty())
                systemDomains.add(dt);

            // save user defined type
            dt.setUserDefined(true);
            model.addType(dt);

            if (generate_as_udd.equals("true"))
                dt.setUserDataType(true);

            // An identity is created when the null option is 8 (generated identity) or the
            // generated-identity flag is "true".
            if (null_option.equals("8") ||   // Generated Identity
                    generated_identity.equals("true")) {
                MIRIdentity identity = new MIRIdentity();
                dt.addIdentity(identity);

                // Start and increment default to "1" when absent. Minimum and maximum are copied
                // as given, even when empty.
                if (!starting_value.isEmpty())
                    identity.setStartValue(starting_value);
                else identity.setStartValue("1");
                if (!increment_by.isEmpty())
                    identity.setIncrementValue(increment_by);
                else identity.setIncrementValue("1");
                if (is_cycle_on.equals("true"))
                    identity.setCycle(true);
                identity.setMinimumValue(min_value);
                identity.setMaximumValue(max_value);
                // A cache size is set only when caching is enabled and a capacity is present.
                if (cache_identity_column_values.equals("true") &&
                        !cache_capacity.isEmpty())
                    identity.setCache(cache_capacity);
            }

            // Owners are imported only for domains that were not kept as predefined or system
            // domains, and never when the model's design level is 1.
            if (model.getDesignLevel() != 1 &&
                    !systemDomains.contains(dt)) {
                importOwner(domainProps, dt, null);
            }
        }

        // process domains once their parent domain is complete
        boolean loop = true;
        // Domains are finished in dependency order, and each pass finishes only those whose parent
        // is already complete. Any domain still waiting on its parent sets loop again, so the
        // passes repeat until no domain is left waiting. A parent id that names no object is
        // handled as if there were no parent.
        while (loop) {
            loop = false;
            for (int k = 0; k < domain_groups.getElementCount(MD.e_EMX_Domain); k++) {
                MIRDOMElement domain = domain_groups.getElement(MD.e_EMX_Domain, k);

                MIRDerivedType dt =
                        (MIRDerivedType) findObject(getId(domain));
                if (dt != null) {
                    ObjectUserData td = getObjectUserData(dt);

                    if (!td.domainComplete) {
                        MIRDerivedType parentdt = null;
                        if (!td.parentId.isEmpty())
                            parentdt =
                                    (MIRDerivedType) findObject(td.parentId);

                        if (parentdt == null) {
                            doProcessDomain(dt, domain, null);
                            td.domainComplete = true;
                        } else if (getObjectUserData(parentdt).domainComplete) {
                            doProcessDomain(dt, domain, parentdt);
                            td.domainComplete = true;
                        } else loop = true;
                    }
                }
            }
        }

        // For predefined and system domains whose concrete type is itself a derived type (the same
        // type code 5 used above to create domains), that link is replaced. The new link is to a
        // base type derived from the domain's own name, so these domains end up resting on a base
        // type.
        for (int l = 0; l < systemDomains.size(); ++l) {

            MIRDerivedType dt = systemDomains.get(l);
            MIRConcreteType _basetype = dt.getDerivedFromConcreteType();

            if (_basetype != null &&
                    _basetype.getElementType() == 5) {
                // replace DerivedType info with BaseType
                dt.removeDerivedFromConcreteType();
                dt.addDerivedFromConcreteType(getBaseType(convertLogicalTypeErwinToMIR(dt.getName())));
            }
        }
    }


    private MIRBaseType getBaseType(String nativeType) {
        // Base types are looked up by native name first, so repeated calls with the same name
        // reuse one model type. A new type is created and added only on a miss.
        MIRType type = MIRTypeLib.getType(model, nativeType, (short) 4);
        if(type == null) {
            type = MIRTypeLib.createBaseType(nativeType);
            model.addType(type);
        }
        return (MIRBaseType) type;
    }
    
    private void createLOBDerivedType(MIRDerivedType dt) {
        String nativeType = dt.getNativeDataType();
        int index = nativeType.indexOf(')');
        // Only BLOB, CLOB and NCLOB types are considered, and only when ')' is not the first
        // character. The single character just before ')' is taken. For "BLOB(2M)", ')' is at 7
        // and the character taken is "M". That is a letter, so it is stored as a DB2 property.
        // "CLOB(100)" gives "0", which is not a letter, so no property is set.
        if((dt.getDataType().equals("SQL_BLOB") || dt.getDataType().equals("SQL_CLOB") || dt.getDataType().equals("SQL_NCLOB")) && (index > 0)){
            String number = nativeType.substring(index - 1, index);
            if (Character.isLetter(number.charAt(0))) {
                MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 5, dt.getName(), (byte) 0, "DB2", "", "SQL_VARCHAR", true), number, dt);
            }  
        }
    }
    
    private void doProcessDomain(MIRDerivedType dt, MIRDOMElement domain,
                                 MIRConcreteType basetype) {
        
        // domain does not have a physical datatype!!!
        if (basetype == null){
            basetype = getBaseType(convertLogicalTypeErwinToMIR(dt.getName()));
        }
        dt.addDerivedFromConcreteType(basetype);
        
        String datatype = "";
        int len = 0;
        int scale = 0;
        String nativeDatatype = "";

        MIRDOMElement domainProps = domain.getFirstElement(MD.e_EMX_DomainProps);

        // physical and logical datatype
        String tmp = getXMLProperty(domainProps, MD.e_EMX_Datatype);
        String tmp2 = getXMLProperty(domainProps, MD.e_EMX_Logical_Datatype);
        String name = getXMLProperty(domainProps, MD.e_EMX_Name);

        // The physical datatype takes precedence over the logical one. If neither is given, type,
        // length, scale and native type all come from the base type. A length or scale that does
        // not parse as an integer becomes 0.
        if (!tmp.isEmpty()) {
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(tmp);
            datatype = retrieveDataTypeInfo(true, type, physicalDataTypeConverter, unknownTargetDatatypes, name);

            try {
                len = type.getIntLength();
            } catch (java.lang.NumberFormatException e) {
                len = 0;
            }

            try {
                scale = type.getIntScale();
            } catch (java.lang.NumberFormatException e) {
                scale = 0;
            }

            nativeDatatype = tmp;
                        
        } else if(!tmp2.isEmpty()){
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(tmp2);
            datatype = retrieveDataTypeInfo(false, type, logicalDataTypeConverter, null, "");

            try {
                len = type.getIntLength();
            } catch (java.lang.NumberFormatException e) {
                len = 0;
            }

            try {
                scale = type.getIntScale();
            } catch (java.lang.NumberFormatException e) {
                scale = 0;
            }            
            
            nativeDatatype = tmp2;
        }
        // no datatype given: take it from the base type
        else {
            datatype = basetype.getDataType();
            len = basetype.getLength();
            scale = basetype.getScale();
            nativeDatatype = basetype.getNativeDataType();
        }
            
        dt.setDataType(datatype);
        dt.setLength(len);
        dt.setScale(scale);
        dt.setNativeDataType(nativeDatatype);
        // The logical datatype is always recorded, even when the physical one supplied the main
        // type information. It is empty when no logical datatype is given.
        dt.setNativeLogicalDataType(tmp2);
        
        //Create a UDP for LOB for the exporter
        createLOBDerivedType(dt);

        // find and Assign Check Constraint Usage Groups
        MIRDOMElement chkCnsrtUsgGroups = domain.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if (chkCnsrtUsgGroups != null)
            for (int k = 0; k < chkCnsrtUsgGroups.getElementCount(MD.e_EMX_Check_Constraint_Usage); k++) {
                MIRDOMElement chkCnsrtUsg =
                        chkCnsrtUsgGroups.getElement(MD.e_EMX_Check_Constraint_Usage, k);
                MIRDOMElement chkCnsrtUsgProps =
                        chkCnsrtUsg.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);

                MIRBusinessRule rule;
                if (chkCnsrtUsgProps != null) {
                    rule = (MIRBusinessRule) findObject
                            (getXMLProperty(chkCnsrtUsgProps, MD.e_EMX_Validation_Rule_Ref));
                    // containsAssociatedBusinessRule keeps a rule that is referenced twice from
                    // being applied and attached twice.
                    if (rule != null && !dt.containsAssociatedBusinessRule(rule)) {
                        // Rule type 0 is a range. Only one lower and upper bound is kept, so a
                        // later range rule overwrites an earlier one.
                        if (rule.getType() == 0) {

                            // no support for multiple lower/upper range
                            dt.setLowerBound(rule.getLowerBound());
                            dt.setUpperBound(rule.getUpperBound());
                        } else if (rule.getType() == 3) {
                            ObjectUserData td = getObjectUserData(dt);
                            String extra = td.extraConstraint;
                            if (!extra.isEmpty())
                                extra += "\n";
                            extra += rule.getValue();
                            td.extraConstraint = extra;
                        } else if (rule.getType() == 1) {

                            // Rule type 1 is a value list. Each value is copied onto the domain
                            // instead of being shared with the rule. The double cast through the
                            // raw type gives the set its element type.
                            for (MIRTypeValue value : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues())
                                dt.addTypeValue(new MIRTypeValue(value));
                        }

                        dt.addAssociatedBusinessRule(rule);
                    }
                }
            }

        // find and Assign Default Constraint Usage Groups
        MIRDOMElement defCnsrtUsgGroups = domain.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        if (defCnsrtUsgGroups != null)
            for (int k = 0; k < defCnsrtUsgGroups.getElementCount(MD.e_EMX_Default_Constraint_Usage); k++) {
                MIRDOMElement defCnsrtUsg =
                        defCnsrtUsgGroups.getElement(MD.e_EMX_Default_Constraint_Usage, k);
                MIRDOMElement defCnsrtUsgProps =
                        defCnsrtUsg.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);

                MIRBusinessRule rule;
                if (defCnsrtUsgProps != null) {
                    rule = (MIRBusinessRule) findObject
                            (getXMLProperty(defCnsrtUsgProps, MD.e_EMX_Default_Property));
                    if (rule != null && !dt.containsAssociatedBusinessRule(rule)) {
                        // If several default rules are attached, the last one processed sets the
                        // initial value.
                        dt.setInitialValue(rule.getValue());
                        dt.addAssociatedBusinessRule(rule);
                    }
                }
            }
    }

    private void createDomains(MIRDOMElement root, MIRModelObject ns)
            throws MIRException {

        MIRDOMElement domain_groups = root.getFirstElement(MD.e_EMX_Domain_Groups);
        if (domain_groups != null)
            doCreateDomains(domain_groups, ns);
    }


    private void createStoredProcedure(MIRDOMElement sp_elm, MIRDesignPackage pkg)
            throws MIRException {

        String id = getId(sp_elm);

        MIRDOMElement sp_propts = sp_elm.getFirstElement(MD.e_EMX_Stored_ProcedureProps);
        // A procedure without properties is skipped entirely, and no object is created for it.
        if (sp_propts == null)
            return;

        String type = getXMLProperty(sp_propts, MD.e_EMX_Type);

        MIRStoredProcedure sp = (MIRStoredProcedure) createObject((short) 67, id);
        sp.setName(getXMLProperty(sp_propts, MD.e_EMX_Name));

        // description
        setTextualDescriptions(sp_propts, sp);

        // Code->Semantics
        String code = getXMLProperty(sp_propts, MD.e_EMX_Template_Code);
        sp.setSemantics(code);

        // do not generate this SP ? The default is generation!!
        String donotgenerate = getXMLProperty(sp_propts, MD.e_EMX_Do_Not_Generate);
        // Generation stays on unless the flag is exactly "true".
        if (donotgenerate.equals("true"))
            sp.setGenerate(false);


        // Type "1" procedures are not added to the package here. Only their properties node is
        // kept on the object. All others get a unique name in the package and an owner.
        if (type.equals("1"))
            getObjectUserData(sp).propsNode = sp_propts;
        else {
            pkg.addNamespaceElementUniqueName(sp, '/');
            importOwner(sp_propts, sp, null);
        }

        createSynonyms(sp_elm, sp);
    }

    private void createStoredProcedures(MIRDOMElement root,MIRDesignPackage pkg)
           	throws MIRException {

    	MIRDOMElement sp_groups = root.getFirstElement(MD.e_EMX_Stored_Procedure_Groups);
    	if (sp_groups != null)
    		for (int j = 0; j < sp_groups.getElementCount(MD.e_EMX_Stored_Procedure); j++){
    			createStoredProcedure(sp_groups.getElement(MD.e_EMX_Stored_Procedure, j),pkg);
    		}
    }


    private void importDataSourceObjects(MIRDOMElement root) throws MIRException {

        MIRDOMElement data_source_object_groups =
                root.getFirstElement(MD.e_EMX_Data_Source_Object_Groups);
        if (data_source_object_groups != null) {
            // The progress message is logged only when at least one data source object exists.
            if ( data_source_object_groups.getElementCount(MD.e_EMX_Data_Source_Object) >  0){
                MBI_ER9.ERW9_I_CREATING_DATA_SOURCES.log(log);
            }
            for (int j = 0; j < data_source_object_groups.getElementCount(MD.e_EMX_Data_Source_Object); j++)
                importDataSourceObject(data_source_object_groups.getElement(MD.e_EMX_Data_Source_Object, j));
        }
    }


    private void importDataSourceObject(MIRDOMElement data_source_object_elm)
            throws MIRException {

        MIRStoreConnection conn;

        MIRDOMElement data_sourceObject_propts =
                data_source_object_elm.getFirstElement(MD.e_EMX_Data_Source_ObjectProps);
        if (data_sourceObject_propts == null) return;

        String id = getId(data_source_object_elm);

        String name = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Name);

        String dbms_type = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_DBMS_Type);
        String dbms_version = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_DBMS_Version);

        conn = (MIRStoreConnection) createObject((short) 216, id);
        conn.setName(name);

        String datasource_type =
                getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_Type);
        // Data source type "0" maps to store type 0 and "1" to store type 2. Any other or empty
        // value leaves the connection's store type unchanged.
        if (!datasource_type.isEmpty())
            if (datasource_type.equals("0"))
                conn.setStoreType((byte) 0);
            else if (datasource_type.equals("1"))
                conn.setStoreType((byte) 2);


        // description
        setTextualDescriptions(data_sourceObject_propts, conn);

        model.addStoreConnectionUniqueName(conn);

        DatabaseMapping dbMapping = findSourceDatabase(dbms_type, dbms_version);
        // An unrecognised DBMS type or version falls back to the first target database mapping.
        if (dbMapping == null) dbMapping = DatabaseMapping.targetDatabaseArray[0];
        // Each data source gets its own converter and its own set of unknown datatypes. These are
        // used only for that source's tables and are discarded afterwards.
        MIRDataTypeConverter localdatatypeConverter =
                    new MIRDataTypeConverter(dbMapping, "MIRGENERIC");
        MIRDataTypeLib.setDataStore(conn, dbMapping);

        HashSet<String> temporaryUnknownTargetDatatypes = new HashSet<String>();
        createSourceTables(data_source_object_elm, conn, localdatatypeConverter, temporaryUnknownTargetDatatypes);
        temporaryUnknownTargetDatatypes.clear();
        temporaryUnknownTargetDatatypes = null;

        localdatatypeConverter = null;
    }

    private void createSourceTables(MIRDOMElement data_source_object_elm,
                                    MIRStoreConnection conn, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_table_groups =
                data_source_object_elm.getFirstElement(MD.e_EMX_Data_Source_Table_Groups);
        if (data_source_table_groups != null)
            for (int j = 0; j < data_source_table_groups.getElementCount(MD.e_EMX_Data_Source_Table); j++)
                createSourceTable(data_source_table_groups.getElement(MD.e_EMX_Data_Source_Table, j),
                        conn, localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceTable(MIRDOMElement data_source_table_elm,
                                   MIRStoreConnection conn, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_table_propts =
                data_source_table_elm.getFirstElement(MD.e_EMX_Data_Source_TableProps);
        if (data_source_table_propts == null) return;

        String id = getId(data_source_table_elm);
        String name = getATT(data_source_table_elm, MD.a_name);
        String logical_name = getXMLLogicalName(data_source_table_propts);
        String physical_name = getXMLPhysicalName(data_source_table_propts);

        String nameSpace = getXMLProperty(data_source_table_propts, MD.e_EMX_Data_Source_Table_Schema_Name);

        MIRClass cl = (MIRClass) createObject((short) 13, id);
        cl.setNativeType("Data Source Table");
        SET_LOGICAL_AND_PHYSICAL_NAMES(cl, name, logical_name, physical_name);

        // description
        setTextualDescriptions(data_source_table_propts, cl);


        // Source tables are grouped into a package per schema name within their connection.
        getConnectionPackage(conn, nameSpace).addNamespaceElementUniqueName(cl, '/');

        createSourceColumns(data_source_table_elm, cl,
                localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceColumns(MIRDOMElement data_source_table_elm,
                                     MIRClass cl, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_column_groups =
                data_source_table_elm.getFirstElement(MD.e_EMX_Data_Source_Column_Groups);
        if (data_source_column_groups != null)
            for (int j = 0; j < data_source_column_groups.getElementCount(MD.e_EMX_Data_Source_Column); j++)
                createSourceColumn(data_source_column_groups.getElement(MD.e_EMX_Data_Source_Column, j),
                        cl, localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceColumn(MIRDOMElement data_source_column_elm, MIRClass cl,
                                    MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        String dataTypeName = "";
        int len = 0, sca = 0;

        MIRDOMElement data_source_column_propts =
                data_source_column_elm.getFirstElement(MD.e_EMX_Data_Source_ColumnProps);
        if (data_source_column_propts == null) return;


        String id = getId(data_source_column_elm);
        String name = getATT(data_source_column_elm, MD.a_name);
        String logical_name = getXMLLogicalName(data_source_column_propts);
        String physical_name = getXMLPhysicalName(data_source_column_propts);

        String datatype = getXMLProperty(data_source_column_propts, MD.e_EMX_Datatype);

        MIRAttribute a = (MIRAttribute) createObject((short) 14, id);
        SET_LOGICAL_AND_PHYSICAL_NAMES(a, name, logical_name, physical_name);
        // Position is the feature count before this column is added. Columns are therefore
        // numbered from 0 in document order.
        a.setPosition((short) cl.getFeatureCount());
        // Data source columns are always marked optional, because no null option is read for them.
        a.setOptional(true);

        // description
        setTextualDescriptions(data_source_column_propts, a);

        cl.addFeatureUniqueName(a, '/');

        if (!datatype.isEmpty()) {
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(datatype);
            dataTypeName = retrieveDataTypeInfo(true, type, localdatatypeConverter, temporaryUnknownTargetDatatypes, "");
            try {
                len = type.getIntLength();
            } catch (NumberFormatException e) {
                len = 0;
            }
            try {
                sca = type.getIntScale();
            } catch (NumberFormatException e) {
                sca = 0;
            }
        } else {
            // A column without a datatype gets the type name "undefined", and no native datatype
            // is set on its derived type.
            dataTypeName = "undefined";
        }

        // Each column gets its own derived type. The type is attached under a base type looked up
        // through the logical name of the converted type name.
        MIRDerivedType derivedType = new MIRDerivedType();
        MIRConcreteType baseType = getBaseType(MIRBaseTypeList.getLogicalName(dataTypeName));        
        baseType.addDerivedType(derivedType);
        
        model.addType( derivedType );
        derivedType.setDataType( dataTypeName );
        if ( !datatype.isEmpty() ) derivedType.setNativeDataType( datatype );
        derivedType.setLength( len );
        derivedType.setScale( sca );
        derivedType.setUserDefined( false );
        setTypeNames( derivedType, dataTypeName, len, sca );        
        
        //Create a UDP for LOB for the exporter
        createLOBDerivedType(derivedType);

        a.addType( derivedType );
    }
}
