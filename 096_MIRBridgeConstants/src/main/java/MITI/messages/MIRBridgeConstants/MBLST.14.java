package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Each constant here is built from one long positional argument list, so a value's meaning comes
 * only from its position. Moving, adding or dropping one boolean still compiles and silently
 * shifts every later flag. A constant that passes another constant as its fourth argument must
 * stay declared below it, because Java rejects a simple-name forward reference to a static field
 * inside a static initializer.
 */
public class MBLST extends TextLiteralsCollection
{
  // Meta Integration Exports
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationMultiModelXmlExport", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT", "",null,
          "Meta Integration Repository (MIR) XMI multimodel content", "Export", "MetaIntegrationMultiModelXml",true,false,false,false,false,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/","Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR XMI File","","MIR XMI","MetaIntegrationMultiModelXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT");

  /**
   * Top-level entries pass null as the fourth argument. Their seventh argument is the first one
   * with the trailing "Export" removed, so "MetaIntegrationProfilingXmlExport" gives
   * "MetaIntegrationProfilingXml". The bracketed text is built by hand as "[" + category + "] " +
   * the later scope string + " via Profiling XML File", and that suffix matches the file label
   * near the end. All of these copies must be edited together.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationProfilingXmlExport", "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT", "",null,
          "Meta Integration Repository (MIR) Profiling (XML)", "Export", "MetaIntegrationProfilingXml",true,false,false,false,false,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) Profiling XML file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via Profiling XML File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"Profiling XML File","","Profiling XML","MetaIntegrationProfilingXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT");

  /**
   * This differs from the multimodel XMI export only in its names, in the fifth flag of the first
   * group (true here), and in the "MIR API File"/"MIR API" labels. It is the parent of the next
   * constant, so it must stay above it.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT", "",null,
          "Meta Integration Repository (MIR) Application Server", "Export", "MetaIntegrationRepository",true,false,false,false,true,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) Application Server","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR API File","","MIR API","MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT");

  /**
   * As a child entry, its first argument is the parent's first argument plus ".CaErwinWebPortal".
   * Its seventh argument repeats that full key instead of trimming it. It passes the parent's
   * "...Description" key rather than one of its own. Its scope text drops the leading
   * "Multi-Model, " that the parent keeps.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL =
      new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport.CaErwinWebPortal", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL", "",BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT,
          "ERwin Web Portal", "Export", "MetaIntegrationRepositoryExport.CaErwinWebPortal",true,true,true,false,true,false,false,false,"","OEM","ERwin, Inc.","ERwin","http://erwin.com/",
          "ERwin Web Portal","CA ERwin Web Portal","9.0","http://erwin.com/products/detail/ca_erwin_web_portal/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR API File","","MIR API","MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL");

  /**
   * This is the parent of the five variants below. All of them pass it as their fourth argument
   * and reuse "MetaIntegrationXmlExportDescription". In its first flag group only the first flag
   * is true, while the multimodel export also sets the sixth.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT", "",null,
           "Meta Integration Repository (MIR) XMI file", "Export", "MetaIntegrationXml",true,false,false,false,false,false,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/","Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT");

  /**
   * The XMI variants differ from their parent in the tail: the last boolean before "MIR XMI File"
   * is false here, while the parent passes true. Their scope strings also omit "Graphical Layout"
   * in both places. This one is the only variant whose first flag is false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Adaptive", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
           "Adaptive Metadata Manager (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Adaptive",false,true,false,false,false,false,false,true,"","OEM","Adaptive","Adaptive","http://www.adaptive.com/",
           "Metadata Manager (MM)", "", "current","http://www.adaptive.com/solutions/mm.html","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE");

  /**
   * This variant narrows the scope to Data Store and ETL/EAI/EII parts, and the flag runs follow
   * that. In the nine flags after the category text, only the fifth and sixth are true.
   * "ETL/EAI/EII" is followed by true,true,false,false. All eleven booleans in the last run are
   * false, against eleven true in the parent.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Bomm", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "SAP BusinessObjects Information Steward (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Bomm",true,true,false,true,false,false,false,false,"","OEM","SAP","SAP","http://go.sap.com/",
          "BusinessObjects Information Steward","BusinessObjects Metadata Management (BOMM)","11.7 to 12.x","http://go.sap.com/product/data-mgmt/data-profiling-steward.html","[Metadata Management] Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage) via MIR XMI File","Metadata Management","Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage)",false,false,false,false,true,true,false,false,false,"ETL/EAI/EII",true,true,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM");

  /**
   * Its flags and scope text match the last constant in the class position for position. Only
   * keys, labels, vendor fields and links differ, so comparing the two exposes a shifted argument.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.LiveDataMap", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Informatica Live Data Map (LDM) (via MIR XMI)", "Export", "MetaIntegrationXmlExport.LiveDataMap",true,true,false,false,false,false,false,true,"","OEM","Informatica","Informatica","http://www.informatica.com/",
          "Live Data Map (LDM)", "", "10.x","http://www.informatica.com/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP");

  /**
   * The category here is "Data Modeling" instead of "Metadata Management", and only Data Store
   * stays in scope. In the nine flags after the category only the first is false. The
   * "ETL/EAI/EII" slot is "", and its four following booleans and the final eleven are all false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.MetaIntegrationDataModelXml", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Meta Integration Repository (MIR) XMI Data Model", "Export", "MetaIntegrationXmlExport.MetaIntegrationDataModelXml",true,true,false,false,false,false,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Data Modeling] Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via MIR XMI File","Data Modeling","Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)",false,true,true,true,true,true,true,true,true,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML");

  /**
   * The class body closes on this line. A new constant goes before the closing brace and below any
   * constant it names as its parent.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Oracle", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Oracle Metadata Management (OMM for OBI and OEMM) (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Oracle",true,true,false,false,false,false,false,true,"","OEM","Oracle","Oracle","http://www.oracle.com/",
          "Oracle Metadata Management (OMM for OBI and OEMM)", "", "current","http://www.oracle.com/us/products/middleware/data-integration/enterprise-metadata-management/overview/index.html","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE"); }
