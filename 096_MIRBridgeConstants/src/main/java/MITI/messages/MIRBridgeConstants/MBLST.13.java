package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Each constant is built once when the class initializes, and every constructor argument is
 * positional. A swapped boolean or string in these long lists still compiles, so a new spec is
 * best copied from a neighbour of the same shape and then checked field by field.
 */
public class MBLST extends TextLiteralsCollection {

	/**
	 * The long summary string is assembled by hand from values further down and has to be kept in
	 * step with them. It is "[" + category + "] " + scope + " via " + file label, which here gives
	 * "[Object Modeling] " + "Data Store (...), Graphical Layout" + " via " + "MDL File". The file
	 * label is the API name + " API on " + format + " File" when an API name is given. With an
	 * empty API name it is just format + " File", so "" and "MDL" give "MDL File". A null parent
	 * marks a base spec. The second and the last arguments both repeat this field's own name, as
	 * in every spec here, so a rename has to change both strings.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport", "BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IBM Rational Rose 7.x (2000e and newer)", "Export", "IbmRationalRoseDm",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Rose", "", "7.x (2000e and newer)",
			"http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			false,
			false, false,
			true, true, false,
			false, true, true,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT");

	/**
	 * The fourth argument links this child to a parent spec. Java runs static initializers in
	 * textual order, so the parent must stay declared above it. Moved below, the simple-name
	 * reference becomes an illegal forward reference. A class-qualified reference would compile
	 * but pass null. The child's id is the parent's id, a dot and a suffix, and the same dotted
	 * form repeats in the third common argument. A base spec instead drops the "Export" suffix
	 * there. The child reuses the parent's description key, so editing the text behind that key
	 * changes both.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalRsa", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Software Architect (RSA) (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalRsa",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Architect (RSA)", "", "6.x to 7.x",
			"http://www.ibm.com/software/awdtools/architect/swarchitect/index.html", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA");

	/**
	 * This sibling follows the same rules as the child above. Its parent must precede it, and its
	 * dotted id also appears as the third common argument. It shares the parent's description key,
	 * and its second capability flag is true as in every child. Its scope is narrower than the
	 * parent's, and its bridging flags are narrower to match, so the two have to change together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalRsm", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Software Modeler (RSM) (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalRsm",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Modeler (RSM)", "", "6.x to 7.x",
			"http://www.ibm.com/software/awdtools/modeler/swmodeler/index.html", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM");

	/**
	 * This sibling has the same shape as the two above: its parent is declared earlier, its id is
	 * dotted, its description key is shared and its second capability flag is true. Its bridging
	 * flags follow its own narrower scope, not the parent's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalXde", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Rose XDE Developer (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalXde",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Rose XDE Developer", "", "2002",
			"http://www.ibm.com/software/awdtools/developer/rosexde/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE");

	//----------------------------------------------------------------------
	// IBM InfoSphere Information Server (IIS) (Common Model) Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XML_EXPORT
		= new BridgeSpecificationLiteral("IbmWisCm8XmlExport", "BRIDGE_SPEC_IBMWISCM8XML_EXPORT",
			"", null,
			//Common Things for all export bridges
			"IBM InfoSphere Information Server (IIS) 9.x (Common Model)", "Export", "IbmWisCm8Xml",
			//Bridge capabilities
			true, false, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Server (IIS) (Common Model)", "", "9.x",
			"http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm8XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM8XML_EXPORT");

	/**
	 * Here the file label is "IIS eCore Java" + " API on " + "XML" + " File", giving "IIS eCore
	 * Java API on XML File". That label also ends the summary string. The "OLAP/ROLAP/MOLAP"
	 * argument repeats the token inside the scope text, so changing one without the other leaves
	 * them disagreeing. This base spec is the parent of the child below and must stay above it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XML_EXPORT
		= new BridgeSpecificationLiteral("IbmWisCm9XmlExport", "BRIDGE_SPEC_IBMWISCM9XML_EXPORT",
			"", null,
			//Common Things for all export bridges
			"IBM InfoSphere Information Server (IIS) 11.x (Common Model)", "Export", "IbmWisCm9Xml",
			//Bridge capabilities
			true, false, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Server (IIS) (Common Model)", "", "11.x",
			"http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm9XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM9XML_EXPORT");

	/**
	 * This child follows the same rules as the other children. Its parent must stay declared
	 * above, its id is dotted, and it shares the parent's description key. Its second capability
	 * flag is true, as in every child spec in this class and unlike every base spec. Its other
	 * capability flags, its bridging flags and its scope text match the parent's. A change to the
	 * parent's values is not inherited here and has to be repeated by hand.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC
		= new BridgeSpecificationLiteral("IbmWisCm9XmlExport.IbmIgc", "BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC",
			"",BRIDGE_SPEC_IBMWISCM9XML_EXPORT,
			//Common Things for all export bridges
			"IBM InfoSphere Information Governance Catalog (IGC)", "Export", "IbmWisCm9XmlExport.IbmIgc",
			//Bridge capabilities
			true, true, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Governance Catalog (IGC)", "", "11.x",
			"http://www.ibm.com/software/products/en/infosphere-information-governance-catalog", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm9XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC");


	//----------------------------------------------------------------------
	// Informatica Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaDeveloperExport", "BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Developer", "Export", "InformaticaDeveloper",
			//Bridge capabilities
			true, false, false,
			true, false, false,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Developer", "", "9.x",
			"http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Modeling] Data Store (Logical Data Model) via Eclipse Java API on XML File",
			//Metamodel Bridging
			"Data Modeling", "Data Store (Logical Data Model)",
			false,
			false, false,
			false, false, true,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "Eclipse Java API on XML File",
			"Eclipse Java", "XML",
			"InformaticaDeveloperExportDescription",
			"BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT");

	/**
	 * With an empty API name, the format "XML" gives the label "XML File". The summary is the
	 * bracketed category, the scope text, " via " and that label, and it has to be updated when
	 * any of them changes.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaPowerAnalyzerExport", "BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Data Analyzer", "Export", "InformaticaPowerAnalyzer",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Data Analyzer", "Power Analyzer", "8.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_data_analyze.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File",
			//Metamodel Bridging
			"Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			true,
			false, true,
			true, false,
			false, false,
			false,
			false,
			false,
			false, "XML File",
			"", "XML",
			"InformaticaPowerAnalyzerExportDescription",
			"BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT");

	/**
	 * The "ETL" marker string is set only in specs whose scope has an "ETL (" section. This one,
	 * RowGen and SortCL all have it. The business rules spec is also "Data Integration" but has no
	 * ETL section, and it leaves the marker empty. The summary is "[Data Integration] " + scope +
	 * " via " + "XML File", with "XML File" coming from an empty API name and the format "XML".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaPowerCenterExport", "BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica PowerCenter", "Export", "InformaticaPowerCenter",
			//Bridge capabilities
			true, false, true,
			false, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"PowerCenter", "", "5.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) via XML File",
			//Metamodel Bridging
			"Data Integration", "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, true, false,
			true, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "XML File",
			"", "XML",
			"InformaticaPowerCenterExportDescription",
			"BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT");

	/**
	 * The format "IME" with an empty API name gives the label "IME File", and the summary ends in
	 * " via IME File". The scope text repeats the category's contents without the "Multi-Model"
	 * prefix that the common-model specs carry. The summary must be edited along with it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT
		= new BridgeSpecificationLiteral("InformaticaSuperGlueExport", "BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Metadata Manager (MM)", "Export", "InformaticaSuperGlue",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Metadata Manager (MM)", "SuperGlue", "8.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_metadata_manager.aspx", "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via IME File",
			//Metamodel Bridging
			"Metadata Management", "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "IME File",
			"", "IME",
			"InformaticaSuperGlueExportDescription",
			"BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT");


	//----------------------------------------------------------------------
	// IRI CoSORT Data Integration Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT
		= new BridgeSpecificationLiteral("IriCoSortRowGenExport", "BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IRI CoSORT RowGen Data Definition File", "Export", "IriCoSortRowGen",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "IRI, Inc. (CoSort)", "IRI", "http://www.cosort.com/",
			"CoSORT RowGen", "", "8.2 to 9.x",
			"http://www.cosort.com/products/rowgen", "[Data Integration] ETL (Source and Target Data Stores) via DDF Text File",
			//Metamodel Bridging
			"Data Integration", "ETL (Source and Target Data Stores)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "DDF Text File",
			"", "DDF Text",
			"IriCoSortRowGenExportDescription",
			"BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT");

	/**
	 * This spec is identical in shape to RowGen above, apart from its names. The label "DDF Text
	 * File" is "DDF Text" + " File" because the API name is empty. The "ETL" marker matches the
	 * "ETL (" section in the scope.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT
		= new BridgeSpecificationLiteral("IriCoSortSortClExport", "BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IRI CoSORT SortCL Data Definition File", "Export", "IriCoSortSortCl",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "IRI, Inc. (CoSort)", "IRI", "http://www.cosort.com/",
			"CoSORT SortCL", "", "8.2 to 9.x",
			"http://www.cosort.com/products/CoSort/SortCL", "[Data Integration] ETL (Source and Target Data Stores) via DDF Text File",
			//Metamodel Bridging
			"Data Integration", "ETL (Source and Target Data Stores)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "DDF Text File",
			"", "DDF Text",
			"IriCoSortSortClExportDescription",
			"BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT");


	//----------------------------------------------------------------------
	// MITI Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT
		= new BridgeSpecificationLiteral("MetaIntegrationBusinessRulesExport", "BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Meta Integration Business Rules", "Export", "MetaIntegrationBusinessRules",
			//Bridge capabilities
			true, false, true,
			false, false, true,
			false, false,
			//Bridge Information
			"", "Undefined", "Meta Integration Technology, Inc.", "MITI", "http://metaintegration.com/",
			"Meta Integration Business Rules", "", "8.x",
			"http://metaintegration.com/Products/MIMB/", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Expression Conversion) via Java, PL/SQL File",
			//Metamodel Bridging
			"Data Integration", "Multi-Model, Data Store (Physical Data Model), (Expression Conversion)",
			false,
			false, false,
			false, true, false,
			false, false, false,
			"",
			false, false, false,
			true, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "Java, PL/SQL File",
			"", "Java, PL/SQL",
			"MetaIntegrationBusinessRulesExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT");

	/**
	 * The label "MIR XMI File" comes from the empty API name and the format "MIR XMI". The summary
	 * "[Data Modeling] Data Store (Logical Data Model) via MIR XMI File" is built from the
	 * category, the scope and that label, so all three must change together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT
		= new BridgeSpecificationLiteral("MetaIntegrationGlossaryExport", "BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Meta Integration Repository (MIR) XMI Business Glossary", "Export", "MetaIntegrationGlossary",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "Meta Integration Technology, Inc.", "MITI", "http://metaintegration.com/",
			"Meta Integration Repository (MIR) XMI Business Glossary", "", "8.x",
			"http://metaintegration.com/Products/MIMB/", "[Data Modeling] Data Store (Logical Data Model) via MIR XMI File",
			//Metamodel Bridging
			"Data Modeling", "Data Store (Logical Data Model)",
			false,
			false, false,
			false, false, true,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "MIR XMI File",
			"", "MIR XMI",
			"MetaIntegrationGlossaryExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT");

}
