package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

// Bridge specification literals for Norbevia, DDL script, and ER/Studio import bridges, each built from its
// identifying name, display strings, vendor and version details, and descriptive flags.
public class MBLST extends TextLiteralsCollection {
    /**
     * BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnModelRepositoryImport", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager Packages", "Import", "NorbeviaRnModelRepository", true, false, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager Packages", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via Java API", "Business Intelligence", "Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT");

    /**
     * The long summary string repeats three other arguments in the form "[category] capabilities
     * via access". Here those are "[Business Intelligence]", the BI Report list and "XML File".
     * Nothing here derives it, so editing the category, the capability list or the access text
     * means editing the summary as well. The two fields after the access text hold the API name
     * and the file type, and this spec fills only the file type.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnQueryStudioImport", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT", "", null, "IBM Norbevia QueryStudio", "Import", "NorbeviaRnQueryStudio", true, false, true, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia QueryStudio", "", "C8 v8.3 to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Report (Dimensional Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "XML File", "", "XML", "NorbeviaRnQueryStudioImportDescription", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT");

    /**
     * The description key is shared with the model repository and the combined repository specs,
     * while each of the two file-based studio specs has its own key. The first flag after the
     * category texts is true in this file exactly for the specs that list Metadata Repository, so
     * keep it in step with the summary.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager ReportStudio", "Import", "NorbeviaRnReportRepository", true, false, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager ReportStudio", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportRepositoryImport.NorbeviaRnQueryStudioReportRepository", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY", "", BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT, "IBM Norbevia Content Manager QueryStudio", "Import", "NorbeviaRnReportRepositoryImport.NorbeviaRnQueryStudioReportRepository", true, true, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager QueryStudio", "", "C8 v8.3 to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY");

    /**
     * Compared with the report repository spec, this one keeps the same report flags, the seventh
     * through tenth of the late block. It clears the repository flags and reads an XML file rather
     * than going through the Java API, so its access text, API field and file type change
     * together.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportStudioImport", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT", "", null, "IBM Norbevia ReportStudio", "Import", "NorbeviaRnReportStudio", true, false, true, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia ReportStudio", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "XML File", "", "XML", "NorbeviaRnReportStudioImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT");

    /**
     * This spec covers both model and report content, so its eleven-flag block near the end is the
     * union of the two repository specs above it. The model spec sets the first five of those
     * flags and the report spec sets the seventh through tenth, which gives five true, one false,
     * four true, one false here. Its sixth flag in the first block is also set, matching
     * "Multi-Model" in its summary, so update the flag and the summary together.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager", "Import", "NorbeviaRnRepository", true, false, true, true, true, true, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, true, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT");

    /**
     * BRIDGE_SPEC_DDLSCRIPT_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPT_IMPORT 					   =new BridgeSpecificationLiteral ("DdlScriptImport", "BRIDGE_SPEC_DDLSCRIPT_IMPORT", "", null, "Database SQL Data Definition Language (DDL) - Beta bridge", "Import", "DdlScript", true, false, false, false, false, false, false, false, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPT_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ApacheHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Apache Hadoop HiveQL DDL", "Import", "DdlScriptImport.ApacheHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Apache", "Apache", "http://hive.apache.org/", "Hadoop Hive", "", "0.10", "http://hive.apache.org/", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL");

        /**
         * A variant passes its base spec as the fourth argument, and that base must be declared
         * above it. Static fields initialize in textual order, so a base declared further down
         * would still be null when this constructor runs. The variant's name is the base name, a
         * dot and a suffix, and the same dotted name is repeated in the seventh argument.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ClouderaEnterpriseHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Cloudera Enterprise Hadoop HiveQL DDL", "Import", "DdlScriptImport.ClouderaEnterpriseHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL");

        /**
         * Apart from its names, vendor, product, version and links, every argument matches the
         * base spec, including the shared description key and all flag blocks. A change to the
         * base's flags or capability text has to be copied into each variant by hand.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ClouderaImpalaHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Cloudera Impala Hadoop HiveQL DDL", "Import", "DdlScriptImport.ClouderaImpalaHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Impala Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL");

        /**
         * Like the other HiveQL variants, this one gives a single release as its version rather
         * than a "first to last" range.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.HortonworksHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Hortonworks Hadoop HiveQL DDL", "Import", "DdlScriptImport.HortonworksHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Hortonworks", "Hortonworks", "http://hortonworks.com/", "Hadoop Hive", "", "0.10", "http://hortonworks.com/products/hortonworksdataplatform/ ", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL");

        /**
         * The second string argument and the final string argument both repeat the field name, so
         * renaming the field means changing both.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.MapRHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "MapR Hadoop HiveQL DDL", "Import", "DdlScriptImport.MapRHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "MapR", "MapR", "http://www.mapr.com/", "Hadoop Hive", "", "0.10", "http://www.mapr.com/products", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL");

        /**
         * This variant's version text is a range written as "first to last", in the same form as
         * the base spec's range. Its display name carries its own beta wording, separate from the
         * base's display name.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE 					   =new BridgeSpecificationLiteral ("DdlScriptImport.Oracle", "BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Oracle Database SQL DDL - New Beta bridge", "Import", "DdlScriptImport.Oracle", true, true, false, false, false, false, false, false, "", "Undefined", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Database", "", "6i to 12c", "http://www.oracle.com/database", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE");

    /**
     * BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT", "", null, "IDERA ER/Studio Data Architect", "Import", "EmbarcaderoErStudio", true, false, true, false, false, true, true, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "5.1 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioImport.EmbarcaderoEaStudio", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO", "", BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT, "IDERA ER/Studio Business Architect (via DM1)", "Import", "EmbarcaderoErStudioImport.EmbarcaderoEaStudio", true, true, true, false, false, true, true, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Business Architect", "Embarcadero ER/Studio < EA/Studio", "1.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO");

        /**
         * Although it sits under the variants heading, this spec passes null as its parent and
         * false as the second flag, like the other base specs. Its seventh argument is also the
         * short name without "Import". It sets the fourth and fifth flags of the first block,
         * which in this file are set exactly for the specs whose summary lists Metadata
         * Repository.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioRepositoryImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT", "", null, "IDERA ER/Studio Repository", "Import", "EmbarcaderoErStudioRepository", true, false, true, true, true, true, true, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Repository", "Embarcadero ER/Studio", "5.1 to 9.6", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on DM1 File", "Data Modeling", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", true, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on DM1 File", "COM", "DM1", "EmbarcaderoErStudioRepositoryImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT");

}
