package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Registry of export bridge specifications, one public static final literal per bridge. Each
 * literal is built from a long positional argument list. An inserted or dropped argument shifts
 * the meaning of every argument after it without any compile error when the types still line up,
 * so copy a neighbouring entry and edit values in place. Static fields initialize in textual
 * order, so an entry that passes another literal as its fourth argument must be declared after
 * that literal.
 */
public class MBLST extends TextLiteralsCollection
{
	/**
	 * The fourth argument is read through the class name. Java accepts that even for a field
	 * declared later in the class, but such a field would still be null when this initializer
	 * runs, so the referenced literal has to be initialized first. As in every entry here with a
	 * non-null fourth argument, the second flag is true and the seventh argument repeats the
	 * dotted id. The description key is the base's "DDLExportDescription", not one built from this
	 * entry's own id.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_TERADATA = 
		new BridgeSpecificationLiteral("DDLExport.Teradata",
									       "BRIDGE_SPEC_DDLEXPORT_TERADATA",
									       "",
									       MBLST.BRIDGE_SPEC_DDL_EXPORT, 
									       "Teradata Database SQL DDL", 
									       "Export",
									       "DDLExport.Teradata", true, true, true, false, false, false, false, true, "", "Undefined", "Teradata", "Teradata", "http://www.teradata.com/", "Teradata Database", "", "12.x to 15.x", "http://www.teradata.com/t/page/44083/index/html", "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_TERADATA");
	
	/**
	 * In every entry here the second and last arguments repeat the field name. In entries with a
	 * null fourth argument, the seventh argument is the first string without its trailing
	 * "Export". The bracketed string is the category, the detail and the format strings joined, as
	 * "[" + category + "] " + detail + " via " + format. Nothing derives one from the others, so
	 * editing the category, detail or format string means editing the bracketed copy too.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio700Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 7.0", 
														    "Export",
														    "EmbarcaderoErStudio700", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio700ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT");
	
	/**
	 * The per-version entries share every argument except the ids, display name, version range and
	 * description key. Keep the shared strings and flags identical across them.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio750Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 7.5", 
														    "Export",
														    "EmbarcaderoErStudio750", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio750ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio800Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 8.0", 
														    "Export",
														    "EmbarcaderoErStudio800", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio800ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio850Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 8.5", 
														    "Export",
														    "EmbarcaderoErStudio850", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.5 to 9.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio850ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio950Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 9.5", 
														    "Export",
														    "EmbarcaderoErStudio950", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "9.5 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio950ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT");
														    
	/**
	 * The version range "7.0 to 10.0" spans the five per-version entries above. Apart from the
	 * identifying strings and the version range, this entry differs from them only in the first
	 * and eighth flags, which are true here and false there.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudioDM1Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect", 
														    "Export",
														    "EmbarcaderoErStudioDM1", true, false, true, false, false, true, false, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.0 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT");

	/**
	 * The base literal is named by its simple name. Java rejects such a forward reference in a
	 * static initializer, so the base must stay declared above this line. The description key
	 * reuses the base's key rather than one derived from this entry's id.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO = new BridgeSpecificationLiteral("EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO",
														    "",
														    BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT,
														    "IDERA ER/Studio Business Architect (via DM1)", 
														    "Export",
														    "EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio", true, true, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Business Architect", "Embarcadero ER/Studio < EA/Studio", "1.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO");
														    
	/**
	 * In every entry here, the last flag before the format strings is true exactly when the detail
	 * string lists Graphical Layout. The DM1 entries pass true, and this one passes false. Keep
	 * that flag in step when the detail string changes.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONEIS_EXPORT = new	BridgeSpecificationLiteral("HyperionEisExport",
														    "BRIDGE_SPEC_HYPERIONEIS_EXPORT",
														    "",
														    null,
														    "Oracle Hyperion Essbase Integration Services (EIS)", 
														    "Export",
														    "HyperionEis", true, false, true, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Hyperion Essbase Integration Services (EIS)", "Hyperion Essbase Integration Services", "7.x to 9.x", "http://www.oracle.com/technetwork/middleware/essbase/overview/index.html", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "XML File", "", "XML", "HyperionEisExportDescription", "BRIDGE_SPEC_HYPERIONEIS_EXPORT");
														    
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT = new BridgeSpecificationLiteral("IbmDb2CubeViewsExport",
														    "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT",
														    "",
														    null,
														    "IBM DB2 Cube Views", 
														    "Export",
														    "IbmDb2CubeViews", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Cube Views", "", "8.x", "http://www.ibm.com/software/data/infosphere/warehouse/olap.html", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "IbmDb2CubeViewsExportDescription", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT");

	/**
	 * The format string is the API piece and the file piece joined, as api + " API on " + file + "
	 * File". When the API piece is empty, as in the DM1 entries, it reduces to file + " File",
	 * giving "DM1 File" from "DM1".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMIMWMAPS_EXPORT = new BridgeSpecificationLiteral("IbmImwMapsExport",
																											    "BRIDGE_SPEC_IBMIMWMAPS_EXPORT",
																											    "",
																											    null,
																											    "IBM InfoSphere Metadata Workbench Extension Mappings - Beta bridge",
																											    "Export",
																											    "IbmImwMaps", true, false, true, true, false, true, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Information Server (IIS) Workbench", "", "9.1", "http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP via IIS eCore Java API on XML and CSV File", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP", true, true, true, true, true, false, false, false, false, "ETL", true, true, false, false, "OLAP/ROLAP/MOLAP", false, false, false, false, false, false, false, false, false, false, false, "IIS eCore Java API on XML and CSV File", "IIS eCore Java", "XML and CSV", "IbmImwMapsExportDescription", "BRIDGE_SPEC_IBMIMWMAPS_EXPORT");

	/**
	 * This is the base for the entry below. It must stay declared first, and its description key
	 * is shared with that entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT = new BridgeSpecificationLiteral("IbmRationalDataArchitectExport",
																												 "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT",
																												 "",
																												 null,
																												 "IBM InfoSphere Data Architect (IDA)",
																												 "Export",
																												 "IbmRationalDataArchitect", true, false, false, true, false, true, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Data Architect (IDA)", "Rational Data Architect (RDA)", "6.1 to 9.1", "http://www.ibm.com/software/data/integration/rda/", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via IDA Eclipse Java API on LDM or DBM or DDM XML File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "IDA Eclipse Java API on LDM or DBM or DDM XML File", "IDA Eclipse Java", "LDM or DBM or DDM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT");

	/**
	 * Compared with its base, the detail omits Graphical Layout and the file piece drops "or DDM".
	 * The bracketed string and the format string carry those same changes, and the last layout
	 * flag is false to match.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE = new BridgeSpecificationLiteral("IbmRationalDataArchitectExport.IbmDb2DataWarehouse",
																																										    "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE",
																																										    "",
																																										    BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT,
																																										    "IBM InfoSphere Warehouse - InfoSphere Data Architect",
																																										    "Export",
																																										    "IbmRationalDataArchitectExport.IbmDb2DataWarehouse", true, true, false, true, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Warehouse / Data Architect", "", "9.x", "http://www.ibm.com/software/data/infosphere/warehouse/", "[Data Warehousing] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via IDA Eclipse Java API on LDM or DBM XML File", "Data Warehousing", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "IDA Eclipse Java API on LDM or DBM XML File", "IDA Eclipse Java", "LDM or DBM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE");
																																										    
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT = new BridgeSpecificationLiteral("IbmRationalRose40Export",
																											    "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT",
																											    "",
																											    null,
																											    "IBM Rational Rose 4.0",
																											    "Export",
																											    "IbmRationalRose40", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "4.0", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "MDL File", "", "MDL", "IbmRationalRose40ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT");
																											    
	/**
	 * This is the base for the entry below. It must stay declared first, and its description key
	 * is shared with that entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT = new BridgeSpecificationLiteral("IbmRationalRose98Export",
																											    "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT",
																											    "",
																											    null,
																											    "IBM Rational Rose 6.0(98i) to 6.5(2000)",
																											    "Export",
																											    "IbmRationalRose98", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "6.0 (98i) to 6.5 (2000)", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT");
																											    
	/**
	 * Compared with its base, the detail omits Graphical Layout, so the bracketed string and the
	 * last layout flag change with it. The second flag is true because the fourth argument is
	 * non-null.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER = new BridgeSpecificationLiteral("IbmRationalRose98Export.MicrosoftVisualStudioModeler",
																																											"BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER",
																																											"",
																																											BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT,
																																											"Microsoft Visual Studio / Modeler 2.0 (via MDL)",
																																											"Export",
																																											"IbmRationalRose98Export.MicrosoftVisualStudioModeler", true, true, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "http://msdn.microsoft.com/", "Visual Studio / Modeler 2.0 (MDL)", "", "2.0", "http://msdn.microsoft.com/vstudio/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER");
}
