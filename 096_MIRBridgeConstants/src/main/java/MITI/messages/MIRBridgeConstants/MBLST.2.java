package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Bridge specification literals, among them the SAP BusinessObjects, CA and
 * ERwin import bridges.
 */
public class MBLST extends TextLiteralsCollection {

    /**
     * The second argument and the last argument both repeat the field name, a pattern kept by
     * every entry in this class. A renamed field needs all three spelled the same. The first
     * argument is the seventh + "Import". The second-last string here does not follow the seventh
     * + "ImportDescription" pattern the other roots use, so it cannot be found by building it from
     * the name.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoInformationDesignToolUnxImport", 
    				"BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Information Design Tool (IDT) (File)", 
    				"Import", 
    				"BoInformationDesignToolUnx", 
    				true, false, true, true, false, false, false, false, 
    				"", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Information Design Tool", 
    				"", 
    				"14.1", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", 
    				"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Java eclipse API on Universe (.UNX) File", 
    				"Business Intelligence", 
    				"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, false, false, false, false, true, 
    				"Java eclipse API on Universe (.UNX) File", 
    				"Java eclipse", 
    				"Universe (.UNX)", 
    				"BoInformationDesignToolImportDescription", 
    				"BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT");    	

    /**
     * The second-last string is shared by the file and repository variants that follow. Changing
     * it here without changing it there splits the three reporter entries. Giving one of them its
     * own text needs a separate value.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterImport", 
    				"BRIDGE_SPEC_BOREPORTER_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence", 
    				"Import", 
    				"BoReporter", 
    				false, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via COM API on Document (.REP) File", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"COM API on Document (.REP) File", 
    				"COM", 
    				"Document (.REP)", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTER_IMPORT");    	

    /**
     * The technology string is the API part + " API on " + the file part + " File". Here that is
     * "File based COM" + " API on " + "Document (.REP)" + " File". An entry with an empty file
     * part drops the " on ... File" tail, as the repository variant below does.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTERFILE_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterFileImport", 
    				"BRIDGE_SPEC_BOREPORTERFILE_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence (File)", 
    				"Import", 
    				"BoReporterFile", 
    				true, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via File based COM API on Document (.REP) File", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"File based COM API on Document (.REP) File", 
    				"File based COM", 
    				"Document (.REP)", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTERFILE_IMPORT");    	

    /**
     * The file part is empty, so the technology string is only the API part + " API", giving
     * "Repository based COM API". The bracketed summary ends the same way.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTERREPO_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterRepoImport", 
    				"BRIDGE_SPEC_BOREPORTERREPO_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence (Repository)", 
    				"Import", 
    				"BoReporterRepo", 
    				true, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Repository based COM API", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"Repository based COM API", 
    				"Repository based COM", 
    				"", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTERREPO_IMPORT");    	

    /**
     * This entry and the next one carry the same label family, capability list, flags and summary
     * prefix. They differ in names, version strings and the technology string, "Java API" from
     * "Java" with no file part. An edit to the shared capability text needs making in both, in the
     * list and in the summary.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPOSITORY11_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoRepository11Import", 
    				"BRIDGE_SPEC_BOREPOSITORY11_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Repository XI", 
    				"Import", 
    				"BoRepository11", 
    				true, false, true, true, true, true, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Repository", 
    				"", 
    				"11.x to 14.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/information-infrastructure/enterprise", 
    				"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via Java API", 
    				"Business Intelligence", 
    				"Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout", 
    				true, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, true, true, true, true, true, 
    				"Java API", 
    				"Java", 
    				"", 
    				"BoRepository11ImportDescription", 
    				"BRIDGE_SPEC_BOREPOSITORY11_IMPORT");    	

    /**
     * Apart from names and version strings, this entry differs from the one above only in
     * technology: "ODBC" + " API" with no file part. The summary's " via " tail changes with it.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoRepository5to6Import", 
    				"BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Repository 6.x", 
    				"Import", 
    				"BoRepository5to6", 
    				true, false, true, true, true, true, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Repository", 
    				"", 
    				"6.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/information-infrastructure/enterprise", 
    				"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via ODBC API", 
    				"Business Intelligence", 
    				"Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout", 
    				true, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, true, true, true, true, true, 
    				"ODBC API", 
    				"ODBC", 
    				"", 
    				"BoRepository5to6ImportDescription", 
    				"BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT");    	

    /**
     * Its capability list covers only lineage and parsing on the design side, without the source
     * and target parts the repository entries list. Its flag groups differ from theirs in the same
     * places, so it should not be copied from them.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoWebIntelligenceImport", 
    				"BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Web Intelligence (Webi) XI", 
    				"Import", 
    				"BoWebIntelligence", 
    				true, false, true, true, false, false, false, false, 
    				"", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Web Intelligence (Webi)", 
    				"", 
    				"11.x to 14.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/web_intelligence/", 
    				"[Business Intelligence] BI Design (Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", 
    				"Business Intelligence", 
    				"BI Design (Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, true, true, false, true, true, true, true, false, 
    				"Java API", 
    				"Java", 
    				"", 
    				"BoWebIntelligenceImportDescription", 
    				"BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT");    	

    /**
     * The bracketed summary string is written out by hand from three later strings: "[" + category
     * + "] " + capability list + " via " + technology string. Here: "[Data Modeling] " + "Data
     * Store (Logical Data Model)" + " via " + "EXP Export File". When any of the parts changes,
     * the summary must be edited to match. The technology string itself is "EXP Export" + " File"
     * because the API part is empty.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAADW_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaAdwImport", 
    				"BRIDGE_SPEC_CAADW_IMPORT", 
    				"", 
    				null, 
    				"CA COOL:Enterprise (ADW) 2.7", 
    				"Import", 
    				"CaAdw", 
    				true, false, true, false, false, false, false, false, 
    				"", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"COOL:Enterprise", 
    				"Sterling ADW > Now discontinued", 
    				"2.7", 
    				"http://www.ca.com/acq/sterling/", 
    				"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", 
    				"Data Modeling", 
    				"Data Store (Logical Data Model)", 
    				false, false, false, false, false, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"EXP Export File", 
    				"", 
    				"EXP Export", 
    				"CaAdwImportDescription", 
    				"BRIDGE_SPEC_CAADW_IMPORT");    	

    /**
     * This child passes the literal declared above it as its parent, read through the class name.
     * Static finals are set up in textual order, so if this field moved above its parent, the
     * qualified forward reference would still compile but would pass null. Both children here pass
     * true as the second flag and use the dotted form "parent first argument + '.' + suffix" as
     * both first and seventh argument. Root entries pass null, false and a plain name.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ = 
    		new BridgeSpecificationLiteral(
    				"CaAdwImport.CaCoolBiz", 
    				"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ", 
    				"", 
    				MBLST.BRIDGE_SPEC_CAADW_IMPORT, 
    				"CA COOL:Biz 5.1", 
    				"Import", 
    				"CaAdwImport.CaCoolBiz", 
    				true, true, true, false, false, false, false, false, 
    				"", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"COOL:Biz", 
    				"Sterling > Now discontinued", 
    				"5.1", 
    				"http://www.ca.com/acq/sterling/", 
    				"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", 
    				"Data Modeling", 
    				"Data Store (Logical Data Model)", 
    				false, false, false, false, false, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"EXP Export File", 
    				"", 
    				"EXP Export", 
    				"CaAdwImportDescription", 
    				"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ");    	

    /**
     * The technology string is "C" + " API" with an empty file part. Unlike the other roots in
     * this group, it passes its own seventh argument again as the first string after the first
     * flag group.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CACOOLGEN_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaCoolGenImport", 
    				"BRIDGE_SPEC_CACOOLGEN_IMPORT", 
    				"", 
    				null, 
    				"CA Gen", 
    				"Import", 
    				"CaCoolGen", 
    				true, false, true, true, false, false, true, false, 
    				"CaCoolGen", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"Gen", 
    				"TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen", 
    				"4.1a to 8.0", 
    				"http://www.ca.com/us/products/product.aspx?ID=256", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C API", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model)", 
    				false, false, false, false, true, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"C API", 
    				"C", 
    				"", 
    				"CaCoolGenImportDescription", 
    				"BRIDGE_SPEC_CACOOLGEN_IMPORT");    	

    /**
     * This is the parent of the child declared after it, so its field name is read during that
     * child's initialisation and must be declared first. Its technology string has an empty API
     * part, giving "CA ERwin3 (.ERX)" + " File".
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN3ERX_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin3ErxImport", 
    				"BRIDGE_SPEC_CAERWIN3ERX_IMPORT", 
    				"", 
    				null, 
    				"ERwin 3.x (ERX)", 
    				"Import", 
    				"CaErwin3Erx", 
    				true, false, true, false, false, false, true, false, 
    				"", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"LogicWorks ERwin > Now discontinued", 
    				"3.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via CA ERwin3 (.ERX) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"CA ERwin3 (.ERX) File", 
    				"", 
    				"CA ERwin3 (.ERX)", 
    				"CaErwin3ErxImportDescription", 
    				"BRIDGE_SPEC_CAERWIN3ERX_IMPORT");    	

    /**
     * Like the child above, this field must stay below the parent it passes. It reuses the
     * parent's file strings and the parent's second-last string, but it lists fewer capabilities
     * (no stored procedure parsing, no graphical layout). Several of its flags also differ from
     * the parent's, so it cannot be the parent copied with only the names changed.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO = 
    		new BridgeSpecificationLiteral(
    				"CaErwin3ErxImport.MicrosoftOfficeVisio", 
    				"BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO", 
    				"", 
    				MBLST.BRIDGE_SPEC_CAERWIN3ERX_IMPORT, 
    				"Microsoft Office Visio Database Diagram (via ERX)", 
    				"Import", 
    				"CaErwin3ErxImport.MicrosoftOfficeVisio", 
    				true, true, true, false, false, false, true, false, 
    				"", 
    				"Undefined", 
    				"Microsoft", 
    				"Microsoft", 
    				"http://microsoft.com/", 
    				"Office Visio Database Diagram", 
    				"", 
    				"97 to 2016", 
    				"http://microsoft.com/visio", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model)", 
    				false, false, false, false, true, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"CA ERwin3 (.ERX) File", 
    				"", 
    				"CA ERwin3 (.ERX)", 
    				"CaErwin3ErxImportDescription", 
    				"BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO");    	

    /**
     * The technology string is "COM" + " API on " + "Native (.ER1) or Export (.XML)" + " File".
     * This and the following entries of the family share "CaErwin" as the first string after the
     * first flag group.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN4XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin4XmlImport", 
    				"BRIDGE_SPEC_CAERWIN4XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 4.x Data Modeler", 
    				"Import", 
    				"CaErwin4Xml", 
    				true, false, true, false, false, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"Platinum AllFusion ERwin > Now discontinued", 
    				"4.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.ER1) or Export (.XML) File", 
    				"COM", 
    				"Native (.ER1) or Export (.XML)", 
    				"CaErwin4XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN4XML_IMPORT");    	

    /**
     * The category here is "Metadata Management" rather than "Data Modeling", so the bracketed
     * summary starts with that category. The flags match the entry three below, which pairs with
     * this one.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin7ModelManagerImport", 
    				"BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT", 
    				"", 
    				null, 
    				"ERwin 7.x Data Modeler (Single Model from Model Manager)", 
    				"Import", 
    				"CaErwin7ModelManager", 
    				true, false, true, true, true, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"7.x", 
    				"http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", 
    				"[Metadata Management] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", 
    				"Metadata Management", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.erwin) or Export (.XML) File", 
    				"COM", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin7ModelManagerImportDescription", 
    				"BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT");    	

    /**
     * The API part is empty, so the technology string is the file part + " File" and the summary
     * ends "via Native (.erwin) or Export (.XML) File". Its last flag in the first group is true,
     * as in the later file entry of this family and in no other root here.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN7XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin7XmlImport", 
    				"BRIDGE_SPEC_CAERWIN7XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 7.x Data Modeler (File)", 
    				"Import", 
    				"CaErwin7Xml", 
    				true, false, true, false, false, false, true, true, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"7.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"Native (.erwin) or Export (.XML) File", 
    				"", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin7XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN7XML_IMPORT");    	

    /**
     * Apart from the label, the version strings and the second-last string, this repeats the
     * model-manager entry above, including its category and summary prefix. The two need to be
     * edited together when the shared text changes.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin8ModelManagerImport", 
    				"BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT", 
    				"", 
    				null, 
    				"ERwin 8.x Data Modeler (Single Model from mart)", 
    				"Import", 
    				"CaErwin8ModelManager", 
    				true, false, true, true, true, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"8.x", 
    				"http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", 
    				"[Metadata Management] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", 
    				"Metadata Management", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.erwin) or Export (.XML) File", 
    				"COM", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin8ModelManagerImportDescription", 
    				"BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT");    	

    /**
     * Apart from names, version strings and the second-last string, this matches the earlier file
     * entry of the family except for its third flag, which is false here and true there.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN8XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin8XmlImport", 
    				"BRIDGE_SPEC_CAERWIN8XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 8.x Data Modeler (File)", 
    				"Import", 
    				"CaErwin8Xml", 
    				true, false, false, false, false, false, true, true, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"8.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"Native (.erwin) or Export (.XML) File", 
    				"", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin8XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN8XML_IMPORT");    	
}
