package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Bridge specification literals, among them those for the OMG CWM XMI, OMG UML 2.x XMI
 * and OMG UML 1.x XMI import bridges, along with their vendor-specific variants.
 */
public class MBLST extends TextLiteralsCollection {

    /**
     * Root of the CWM XMI family, so its parent argument (the fourth) is null. The variants below
     * pass this constant as their parent. Java initializes static fields in textual order, so this
     * declaration must stay above them. A reference by simple name before the declaration does not
     * compile, and a qualified reference would read null. The field name appears again as the
     * second and the last argument. The seventh argument is the first one without its "Import"
     * suffix. A rename has to touch all of these.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_IMPORT = 
        new BridgeSpecificationLiteral("OmgCwmXmiImport", "BRIDGE_SPEC_OMGCWMXMI_IMPORT", "", null,
                "OMG CWM 1.x XMI 1.x", "Import", "OmgCwmXmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.omg.org/",
                "Common Warehouse Metamodel (CWM) XMI", "", "1.0 to 1.1", "http://www.omg.org/cwm/",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",

                true, false, false, true, true,
                true, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMI_IMPORT");
    /**
     * Variant of the CWM XMI root. Its first argument is the root's first argument plus a dot and
     * a suffix. Its seventh argument repeats that full string instead of dropping "Import" as the
     * roots do. The second flag of the first row is true in every entry with a parent and false in
     * every root. This entry is the only one whose first flag is false.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE = new BridgeSpecificationLiteral("OmgCwmXmiImport.Adaptive", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Adaptive Metadata Manager (via CWM XMI)", "Import", "OmgCwmXmiImport.Adaptive",
                false, true, true, false, false,
                false, true, true, "", "OEM",
                "Adaptive", "Adaptive", "http://www.adaptive.com/",
                "Metadata Manager (MM)", "", "current", "http://www.adaptive.com/solutions/mm.html",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL/EAI/EII "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), "

                + "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL/EAI/EII "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), "

                + "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",

                true, true, true, true, true,
                true, true, true, true, "ETL/EAI/EII",
                true, true, true, true, "",
                true, true, true, true, true,
                true, true, true, true, true,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE");
    /**
     * Variant of the CWM XMI root with its own description key, so its text is separate from the
     * root's. Summary example: category "Business Intelligence" and detail "BI Design (RDBMS
     * Source)" give "[Business Intelligence] BI Design (RDBMS Source) via CWM XMI File".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.HyperionApplicationBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Oracle Hyperion Application Builder (via CWM XMI)", "Import", "OmgCwmXmiImport.HyperionApplicationBuilder",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "Oracle", "Oracle", "http://www.hyperion.com/",
                "Oracle Hyperion Application Builder", "", "N/A", "http://www.hyperion.com/products/products_a-z/application_builder.cfm",
                "[Business Intelligence] "
                + "BI Design "
                + "(RDBMS Source) "

                + "via CWM XMI File",
                "Business Intelligence",
                "BI Design "
                + "(RDBMS Source)",

                false, false, false, false, false,
                false, false, false, false, "",
                false, false, false, false, "",
                true, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiHyperionApplicationBuilderImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER");
    /**
     * The detail string starts with "ETL", so the string closing the second capability row is
     * "ETL" as well. Keep the two matched if the detail changes. It has its own description key.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmDb2WarehouseManager", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "IBM DB2 Warehouse Manager (via CWM XMI)", "Import", "OmgCwmXmiImport.IbmDb2WarehouseManager",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "DB2 Warehouse Manager", "", "7.2 to 8.x", "http://www.ibm.com/software/data/db2/datawarehouse/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiDb2WarehouseManagerImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER");
    /**
     * Variant of the CWM XMI root whose category is "Database". Its detail has no ETL section, so
     * the string closing the second capability row is empty. It has its own description key.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmInfoSphereDiscovery", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "IBM InfoSphere Discovery (via CWM XMI)", "Import", "OmgCwmXmiImport.IbmInfoSphereDiscovery",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "InfoSphere Discovery", "Exeros", "4.0 to 4.1", "http://www.ibm.com/software/data/infosphere/discovery/",
                "[Database] "
                + "Data Store "
                + "(Physical Data Model, Logical Data Model) "

                + "via CWM XMI File",
                "Database",
                "Data Store "
                + "(Physical Data Model, Logical Data Model)",

                false, false, false, false, true,
                true, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiIBMInfoSphereDiscoveryImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY");
    /**
     * This entry has the same category, detail and capability flags as the entry declared two
     * fields above. Only the names, version text and description key differ, so a change to the
     * shared ETL wording must be made in both.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.OracleWarehouseBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Oracle Warehouse Builder (OWB) (via CWM XMI)", "Import", "OmgCwmXmiImport.OracleWarehouseBuilder",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "Oracle", "Oracle", "http://www.oracle.com/",
                "Oracle Warehouse Builder (OWB)", "", "9i", "http://www.oracle.com/technology/products/warehouse/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiOracleWarehouseBuilderImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER");
    /**
     * This entry has the same summary and capability rows as the previous one. It differs in the
     * third flag of the second boolean row, which is true here as in the entry with "ETL/EAI/EII".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral("OmgCwmXmiImport.SasDataIntegrationStudio", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "SAS Data Integration Studio (via CWM XMI)", "Import", "OmgCwmXmiImport.SasDataIntegrationStudio",
                true, true, true, false, false,
                false, true, true, "", "OEM",
                "SAS", "SAS", "http://www.sas.com/",
                "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiSasDataIntegrationStudioImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO");
    /**
     * Separate root for the pre-1.0 CWM format, so its parent is null. No entry in this class
     * passes it as a parent. Its seventh argument, "OmgCwmXmiPre10", drops "Import" as the other
     * roots do. The detail has an ETL section, so the string closing the second capability row is
     * "ETL".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT = new BridgeSpecificationLiteral("OmgCwmXmiPre10Import", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT", "", null,
                "OMG CWM Pre-1.0 XMI 1.1", "Import", "OmgCwmXmiPre10",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.omg.org/",
                "Common Warehouse Metamodel (CWM) XMI", "", "Adopted Specs Pre-1.0", "http://www.omg.org/cwm/",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)",

                true, false, false, true, true,
                true, true, true, true, "ETL",
                true, true, true, true, "",
                true, true, true, true, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiPre10ImportDescription", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT");
    /**
     * Root of the UML 2.x family. The four variants below refer to it, so it must stay declared
     * before them. All four reuse its description key "OmgUml2XmiImportDescription", so editing
     * that text changes five entries. The summary ends in " via UML XMI File", and the closing
     * file-type strings are "UML XMI File" and "UML XMI" rather than the CWM ones.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMI_IMPORT = new BridgeSpecificationLiteral("OmgUml2XmiImport", "BRIDGE_SPEC_OMGUML2XMI_IMPORT", "", null,
                "OMG UML 2.x XMI 2.x", "Import", "OmgUml2Xmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.uml.org/",
                "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMI_IMPORT");
    /**
     * Variant of the UML 2.x root that shares the root's description key and has no text of its
     * own. A variant with the same suffix exists under the UML 1.x root. The two first arguments
     * differ only in the root prefix, so they do not collide.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER = new BridgeSpecificationLiteral("OmgUml2XmiImport.BorlandTogether", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "Borland Together (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.BorlandTogether",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Borland", "Borland", "http://www.borland.com/",
                "Together", "", "6.x to 2006", "http://www.borland.com/us/products/together/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER");
    /**
     * Variant of the UML 2.x root. Its capability rows and summary equal the root's. Only the
     * names, version text and source field differ.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA = new BridgeSpecificationLiteral("OmgUml2XmiImport.IbmRationalRsa", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "IBM Rational Software Architect (RSA) (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.IbmRationalRsa",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "Rational Software Architect (RSA)", "", "6.x to 7.x", "http://www.ibm.com/software/awdtools/architect/swarchitect/index.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA");
    /**
     * Variant of the UML 2.x root. The field after the product name is non-empty here. The display
     * name repeats the version range given in the version field, so update both together.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM = new BridgeSpecificationLiteral("OmgUml2XmiImport.PowerDesignerOom", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "SAP PowerDesigner OOM 9.x to 15.x (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.PowerDesignerOom",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "SAP", "SAP", "http://www.sap.com/",
                "PowerDesigner OOM (Object Oriented Modeling)", "Sybase PowerDesigner", "9.0 to 15.x", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM");
    /**
     * Variant of the UML 2.x root with the same summary, capability rows and shared description
     * key as its siblings.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA = new BridgeSpecificationLiteral("OmgUml2XmiImport.SparxEA", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "Sparx Enterprise Architect (EA) (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.SparxEA",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Sparx Systems", "Sparx", "http://www.sparxsystems.com/",
                "Enterprise Architect (EA)", "", "6.x to 7.x", "http://www.sparxsystems.com/products/ea.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA");
    /**
     * Root of the UML 1.x family, with a null parent. It must stay above the two variants that
     * pass it as a parent. Unlike the UML 2.x family, each of its variants has its own description
     * key. The root's key "OmgUmlXmiImportDescription" is used only here.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMI_IMPORT = new BridgeSpecificationLiteral("OmgUmlXmiImport", "BRIDGE_SPEC_OMGUMLXMI_IMPORT", "", null,
                "OMG UML 1.x XMI 1.x", "Import", "OmgUmlXmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.uml.org/",
                "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMI_IMPORT");
    /**
     * Variant of the UML 1.x root with its own description key. Apart from the root prefix and
     * that key, it has the same values as its counterpart under the UML 2.x root.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER = new BridgeSpecificationLiteral("OmgUmlXmiImport.BorlandTogether", "BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT,
                "Borland Together (via UML 1.x XMI)", "Import", "OmgUmlXmiImport.BorlandTogether",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Borland", "Borland", "http://www.borland.com/",
                "Together", "", "6.x to 2006", "http://www.borland.com/us/products/together/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiBorlandTogetherImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER");
    /**
     * Variant of the UML 1.x root with its own description key. The field after the product name
     * holds free text, and the display name repeats the "4.x" from the version field, so keep them
     * in step.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER = new BridgeSpecificationLiteral("OmgUmlXmiImport.CaAllFusionComponentModeler", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT,
                "CA Component Modeler 4.x (via UML 1.x XMI)", "Import", "OmgUmlXmiImport.CaAllFusionComponentModeler",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "CA technologies", "CA", "http://www.ca.com/",
                "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "4.x", "http://www.ca.com/acq/platinum/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiCaAllFusionComponentModelerImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER");

}
