package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/*
 * This file is one excerpt of the MBLST class. It declares bridge specification
 * literals for the ERwin, Paradigm Plus, Repository, Norbevia, Composite and DDL
 * export bridges. Members used here but declared in other parts of the class:
 *   public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XML_EXPORT
 */
public class MBLST extends TextLiteralsCollection
{
  /**
   * The parent is read by qualified name. That compiles wherever BRIDGE_SPEC_CAERWIN4XML_EXPORT is
   * declared, but during static initialization it yields the field's current value. Unless that
   * field's initializer has already run, the parent passed here is null. Like every other entry
   * with a parent, the first argument is the parent's key plus a dotted suffix, the second flag is
   * true, and the description key is the parent's.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER = 
      new BridgeSpecificationLiteral("CaErwin4XmlExport.OracleDataModeler", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER",
        "", MBLST.BRIDGE_SPEC_CAERWIN4XML_EXPORT,
        "Oracle Data Modeler (ODM) 4.x (via Erwin 4 XML)",
        "Export", "CaErwin4XmlExport.OracleDataModeler", true, true, true, false, false, false, false, false,
        "CaErwin", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Data Modeler (ODM)", "", "4.x", "http://www.oracle.com/technetwork/developer-tools/datamodeler/overview/index.html",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "COM API on Native (.ER1) or Export (.XML) File", "COM", "Native (.ER1) or Export (.XML)", "CaErwin4XmlExportDescription", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER");


  /**
   * Every entry in this file passes 58 positional arguments in the same order. Line breaks differ
   * from entry to entry and do not mark parameter groups, so count arguments rather than lines
   * when changing a slot. The second and last arguments always equal the field name. Entries
   * without a parent pass null as the fourth argument and a short code as the seventh. Variants
   * instead repeat their own key there.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN7XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin7XmlExport", "BRIDGE_SPEC_CAERWIN7XML_EXPORT",
        "", null,
        "ERwin 7.x Data Modeler", 
        "Export", "CaErwin7Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "7.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin7XmlExportDescription", "BRIDGE_SPEC_CAERWIN7XML_EXPORT");


  /**
   * The ERwin 7.x, 8.x and 9.x entries differ only in the major version within their keys, code,
   * name and version string. All other arguments match and should be kept in step.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin8XmlExport", "BRIDGE_SPEC_CAERWIN8XML_EXPORT",
        "", null,
        "ERwin 8.x Data Modeler", "Export", "CaErwin8Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "8.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin8XmlExportDescription", "BRIDGE_SPEC_CAERWIN8XML_EXPORT");


  /**
   * This matches the 8.x entry except for the "9" in its keys, code, name and version string.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin9XmlExport", "BRIDGE_SPEC_CAERWIN9XML_EXPORT",
        "", null,
        "ERwin 9.x Data Modeler", "Export", "CaErwin9Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "9.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin9XmlExportDescription", "BRIDGE_SPEC_CAERWIN9XML_EXPORT");

  /**
   * Among the entries here, this is the only one whose fourth flag in the nine-flag group is true.
   * Its vendor category is "Undefined", as for the repository and Composite entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT = 
      new BridgeSpecificationLiteral("CaParadigmPlusExport", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT",
        "", null,
        "CA Component Modeler 3.52 (ParadigmPlus)", "Export", "CaParadigmPlus", true, false, true, false, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "3.52", "http://www.ca.com/acq/platinum/",
        "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File", "Object Modeling",
        "Data Store (Object Model UML Class Diagrams)",
        false, false, false, true,
        false, false, false, false,
        false, "", false, false, false, false, "", false, false,
        false, false, false, false,
        false, false, false, false,
        false, "CDF Export File", "", "CDF Export", "CaParadigmPlusExportDescription", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT");

  /**
   * The first flag is false here, while most top-level entries set it true. The fourth flag of the
   * first group is set only by this entry and its z/OS variant. The third argument of the first
   * 9-flag group and the fifth are true, tying it to the "Metadata Repository, Data Store"
   * category text.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT = 
      new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT",
        "", null,
        "CA Repository for Distributed Systems", 
        "Export", "CaRepositoryDsOdbc", false, false, true, true, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for Distributed Systems (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1439",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)",
        true, false, false, false,
        true, false, false, false,
        false, "", false, false, false, false, "", false, false,
        false, false, false, false,
        false, false, false, false,
        false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT");


  /**
   * This must stay below BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT because the parent is named by
   * simple name. Moving it above is an illegal forward reference and will not compile. It differs
   * from the parent only in its keys, the second flag (true, as for every entry with a parent),
   * the product name and the product link. It shares the parent's description key.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS = 
      new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport.ZOS", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS",
        "", BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT,
        "CA Repository for z/OS", "Export", "CaRepositoryDsOdbcExport.ZOS", false, true, true, true, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for z/OS (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1438",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)",
        true, false, false, false,
        true, false, false, false,
        false, "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS");


  /**
   * This differs from the C8 entry below only in its keys, product name, the eighth flag (false
   * here, true there) and the version range. The ranges "RN to C8 v8.0" and "C8 v8.1 to C10" meet
   * without overlapping, so each version falls in exactly one of the two entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT = 
      new BridgeSpecificationLiteral("CognosRnFrameworkManager1Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT",
        "", null,
        "IBM Norbevia Framework Manager (FM) for ReportNet", "Export", "CognosRnFrameworkManager1", true, false, true, false, false, false, false, false,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "RN to C8 v8.0", "http://www.ibm.com/software/analytics/norbevia/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)",
        false, false, false, false,
        false, false, false, false,
        false, "", false, false, false, false, "", true, true, true,
        true, false, true, false,
        false, false, false, false,
        "XML File", "", "XML", "CognosRnFrameworkManager1ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT");


  /**
   * The version range continues where the ReportNet entry above ends. Widening either range would
   * put the same version under both entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT = 
      new BridgeSpecificationLiteral("CognosRnFrameworkManager2Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT",
        "", null,
        "IBM Norbevia Framework Manager (FM)", "Export", "CognosRnFrameworkManager2", true, false, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "C8 v8.1 to C10", "http://www.ibm.com/software/analytics/norbevia/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)",
        false, false, false, false, false, false, false, false, false,
        "", false, false, false, false, "", true, true, true, true, false,
        true, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager2ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT");


  /**
   * This is the only entry here that puts "EII" in the string after the nine-flag group and sets
   * the flag right after it. Every other entry passes an empty string and false there. It also
   * differs from the DDL entries in the sixth flag of the first group.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COMPOSITE_EXPORT = 
      new BridgeSpecificationLiteral("CompositeExport", "BRIDGE_SPEC_COMPOSITE_EXPORT",
        "", null,
        "Cisco Information Server (Composite Software) - Beta bridge", "Export", "Composite", false, false, true, false, false, true, false, false,
        "", "Undefined", "Cisco", "Cisco", "http://www.compositesw.com/", "Information Server", "Composite Software", "6.1", "http://www.compositesw.com/",
        "[Database] Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores) via CAR File", "Database",
        "Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores)",
        false, false, false, false, true, false, false, false,
        false, "EII", true, false, false, false, "", false, false, false,
        false, false, false, false, false, false, false, false,
        "CAR File", "", "CAR", "CompositeExportDescription", "BRIDGE_SPEC_COMPOSITE_EXPORT");


  /**
   * This is the parent of the seven DDLExport.* variants below, which name it by simple name, so
   * it must stay declared before them. Each variant repeats the description strings and trailing
   * flags given here, so a change to those must be made in all eight entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDL_EXPORT = 
      new BridgeSpecificationLiteral("DDLExport", "BRIDGE_SPEC_DDL_EXPORT",
        "", null,
        "Database SQL Data Definition Language (DDL)", "Export", "DDL", true, false, true, false, false, false, false, true,
        "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDL_EXPORT");


  /**
   * The DDL variants share every flag and description string with BRIDGE_SPEC_DDL_EXPORT. They
   * differ only in their keys, second flag, vendor category, vendor, product name, version range
   * and links. All of them reuse "DDLExportDescription".
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMDB2 = 
      new BridgeSpecificationLiteral("DDLExport.IbmDb2", "BRIDGE_SPEC_DDLEXPORT_IBMDB2",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "IBM DB2 Database SQL DDL", "Export", "DDLExport.IbmDb2", true, true, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Database", "", "9.7 to 10.x", "http://www.ibm.com/software/data/db2/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMDB2");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA = 
      new BridgeSpecificationLiteral("DDLExport.IbmNetezza", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "IBM Netezza Database SQL DDL", "Export", "DDLExport.IbmNetezza", true, true, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Netezza Database", "", "7.0", "http://www.ibm.com/software/data/netezza/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA");


  /**
   * The version string carries both the internal number and the release year, as in "12.x (2014)".
   * The other DDL entries give version numbers only.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER = 
      new BridgeSpecificationLiteral("DDLExport.MicrosoftSqlServer", "BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Microsoft SQL Server Database SQL DDL", "Export", "DDLExport.MicrosoftSqlServer", true, true, true, false, false, false, false, true,
        "", "Undefined", "Microsoft", "Microsoft", "http://technet.microsoft.com/", "SQL Server Database", "", "7.0 to 12.x (2014)", "http://technet.microsoft.com/en-us/library/ff848799.aspx",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_ORACLE = 
      new BridgeSpecificationLiteral("DDLExport.Oracle", "BRIDGE_SPEC_DDLEXPORT_ORACLE",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Oracle Database SQL DDL", "Export", "DDLExport.Oracle", true, true, true, false, false, false, false, true,
        "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Database", "", "6i to 12c", "http://www.oracle.com/database",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_ORACLE");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM = 
      new BridgeSpecificationLiteral("DDLExport.PivotalGreenplum", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Pivotal Greenplum Database SQL DDL", "Export", "DDLExport.PivotalGreenplum", true, true, true, false, false, false, false, true,
        "", "Undefined", "Pivotal", "Pivotal", "http://www.gopivotal.com/", "Greenplum Database", "", "4.x", "http://www.gopivotal.com/products/pivotal-greenplum-database",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_POSTGRESQL = 
      new BridgeSpecificationLiteral("DDLExport.PostgreSql", "BRIDGE_SPEC_DDLEXPORT_POSTGRESQL",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "PostgreSQL Database SQL DDL", "Export", "DDLExport.PostgreSql", true, true, true, false, false, false, false, true,
        "", "Undefined", "PostgreSQL Global Development Group", "PostgreSQL", "http://www.postgresql.org/", "PostgreSQL Database", "", "8.x to 9.x", "http://www.postgresql.org/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_POSTGRESQL");


  /**
   * A new DDL variant belongs after BRIDGE_SPEC_DDL_EXPORT. It needs that field as parent, a key
   * of the form "DDLExport.<Suffix>" repeated as the seventh argument, the second flag set true,
   * and its field name as the second and last arguments.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_SAPSYBASE = 
      new BridgeSpecificationLiteral("DDLExport.SapSybase", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "SAP Sybase ASE Database SQL DDL", "Export", "DDLExport.SapSybase", true, true, true, false, false, false, false, true,
        "", "OEM", "SAP", "SAP", "http://www.sap.com/", "Sybase ASE Database", "", "15", "http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE");

}
