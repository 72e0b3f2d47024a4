package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;

class cDsImporter
    extends cObject
{
static class cFolder
    extends cObject
{
    static class cParallelJob
        extends cJob
    {
        /**
         * Base for stages that read or write data. The constructor derives the access mode,
         * database or file name, and statements from the stage and properties elements according
         * to the stage type.
         */
        abstract static class cDataAccess
            extends cStage
        {
            enum eAccessMode
            {
                eamUndefined,
                eamTable,
                eamSql,
                eamVarTable,
                eamVarSql,
                eamFlatFile,
            }
            /**
             * Stays eamUndefined whenever the matching branch finds no recognised setting.
             */
            eAccessMode imvSrcAccessMode = eAccessMode.eamUndefined;
            String imvSrcAccessTableName = "";
            String imvSrcAccessSelectStatement = "";
            String imvSrcAccessInsertStatement = "";
            String imvSrcAccessUpdateStatement = "";
            String imvSrcAccessDeleteStatement = "";
            String imvSrcAccessUserDefinedStatement = "";
            String imvSrcWhereClause = "";
            String imvSrcUser= "";
            String imvSrcPassword = "";
            String imvSrcDdlCreate = "";
            String imvSrcDdlDrop = "";
            /**
             * Has no initializer: it is null only when the constructor returns early.
             */
            eDbBrand imvSrcDbBrand;
            String imvSrcDbName = "";
            boolean imvSrcIsFixedWidth;
            String imvSrcSpaces = "";
            String imvSrcDelimiter = "";
            String imvSrcQuoteChar = "";
            String imvSrcDefaultnull = "";
            String imvSrcDefaultPadding = "";
            
            /**
             * With a null properties element, only the base stage is set up. Every field here
             * keeps its default: mode eamUndefined, empty strings, null brand, not fixed width,
             * and no "Default" database name.
             */
            public cDataAccess(cStageContainer container, cElement propertiesElement, cElement stagesElement, cElement jobsElement) throws MIRException
            {
                super(container, stagesElement, jobsElement);
                
                if(propertiesElement == null)
                    return;
                
                String stageType;
                String selection;
                String genSql;
                String dsnName;
                
                // Stage and properties names are joined with an underscore. For example, "Load"
                // and "Out" give "Load_Out".
                imvSrcName = stagesElement.findFirstElementValue("Property", "Name", "Name") + "_" + propertiesElement.findFirstElementValue("Property", "Name", "Name");
                
                // The Property value wins; the Type attribute is read only when it is empty.
                stageType = stagesElement.findFirstElementValue("Property", "Name", "StageType");
                if(stageType.isEmpty())
                    stageType = stagesElement.getAttributeValue("Type");

                // The brand is set for every stage type, including those that reach the final SQL
                // branch.
                imvSrcDbBrand = translateDsStageTypeToDbBrand(stageType);
                if(stageType.equals("DB2ConnectorPX") || stageType.equals("DB2Connector") || 
                   stageType.equals("DTStagePX") || 
                   stageType.equals("ODBCConnectorPX") ||  
                   stageType.equals("TeradataConnectorPX") || stageType.equals("OracleConnectorPX") || stageType.equals("TeradataConnector") || stageType.equals("OracleConnector") ||
                   stageType.equals("NetezzaConnectorPX")) {
                    //connector stages: the access mode is read from the stage element first, then from the properties element
                    StringBuilder dbNameBuilder = new StringBuilder(imvSrcDbName);
                    StringBuilder tableNameBuilder = new StringBuilder(imvSrcAccessTableName);
                    StringBuilder selectBuilder = new StringBuilder(imvSrcAccessSelectStatement);
                    StringBuilder insertBuilder = new StringBuilder(imvSrcAccessInsertStatement);
                    StringBuilder updateBuilder = new StringBuilder(imvSrcAccessUpdateStatement);
                    StringBuilder deleteBuilder = new StringBuilder(imvSrcAccessDeleteStatement);
                    StringBuilder userDefinedBuilder = new StringBuilder(imvSrcAccessUserDefinedStatement);
                    // The same builders go to both calls, so the second call starts from whatever
                    // the first wrote into them. The fields are copied back only after both calls.
                    imvSrcAccessMode = retrieveAccessMode(stagesElement, dbNameBuilder, tableNameBuilder, selectBuilder, insertBuilder, updateBuilder, deleteBuilder, userDefinedBuilder);
                    // The properties element is consulted only when the stage element yielded no
                    // mode.
                    if(imvSrcAccessMode == eAccessMode.eamUndefined)
                        imvSrcAccessMode = retrieveAccessMode(propertiesElement, dbNameBuilder, tableNameBuilder, selectBuilder, insertBuilder, updateBuilder, deleteBuilder, userDefinedBuilder);
                    imvSrcDbName = dbNameBuilder.toString();
                    imvSrcAccessTableName = tableNameBuilder.toString();
                    imvSrcAccessSelectStatement = selectBuilder.toString();
                    imvSrcAccessInsertStatement = insertBuilder.toString();
                    imvSrcAccessUpdateStatement = updateBuilder.toString();
                    imvSrcAccessDeleteStatement = deleteBuilder.toString();
                    imvSrcAccessUserDefinedStatement = userDefinedBuilder.toString();
                }
                else if(stageType.equals("STPPX") || stageType.equals("STP")) {
                    // The STDPROC value is held as the table name under table access.
                    imvSrcAccessMode = eAccessMode.eamTable;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATASRC");
                    imvSrcAccessTableName = findCustomPropertyByName(stagesElement, "STDPROC");
                }
                else if(stageType.equals("SYBASEOCPX")) {
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE"); 
                    imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                }
                else if(stageType.equals("InfmxCLIPX")) {
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATASOURCE");
                    imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    // The one USERSQL value serves as both the select and the user-defined
                    // statement.
                    imvSrcAccessUserDefinedStatement = imvSrcAccessSelectStatement;
                }
                else if(stageType.equals("ORAOCI7") || stageType.equals("ORAOCI8") || stageType.equals("ORAOCI9")) {
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE"); 
                
                    // SOURCETABLES wins; TABLE is read only when SOURCETABLES is empty.
                    imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "SOURCETABLES"); 
                    if(imvSrcAccessTableName.isEmpty())
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "TABLE");
                    imvSrcWhereClause = findCustomPropertyByName(propertiesElement, "WHERE_CLAUSE");
                    imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                
                    genSql = findCustomPropertyByName(propertiesElement, "GENSQL");
                    // Yes gives table access and No gives SQL access, both ignoring case. Any
                    // other GENSQL value, including empty, leaves the mode eamUndefined and keeps
                    // the table name found above.
                    if(genSql.equalsIgnoreCase("Yes"))
                        imvSrcAccessMode = eAccessMode.eamTable;
                    else if(!genSql.equalsIgnoreCase("sqlfile") && genSql.equalsIgnoreCase("No")) {
                        imvSrcAccessMode = eAccessMode.eamSql;
                        // The table name read from SOURCETABLES or TABLE is cleared, so SQL mode
                        // is described by the USERSQL select alone.
                        imvSrcAccessTableName = "";
                    }
                }
                else if(stageType.equals("PXClassicFederation") || 
                        stageType.equals("Pxiway") || 
                        stageType.equals("PxDB2") || 
                        stageType.equals("Pxsqlsvr") || 
                        stageType.equals("PxOracle") || 
                        stageType.equals("PxNetezza") || 
                        stageType.equals("PxSybase")) {
                    //the access mode is given by the selection property, or else by the operator property
                    selection = findCustomPropertyByName(propertiesElement, "selection");
                    // When both selection and operator are empty, this branch sets nothing. The
                    // mode stays eamUndefined and the database name later becomes "Default".
                    if(selection.isEmpty())
                        selection = findCustomPropertyByName(propertiesElement, "operator");
                
                    if(!selection.isEmpty()) {
                        // The database name is searched in the order data_source, server, dbname;
                        // the first non-empty one wins.
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "data_source");
                        if(imvSrcDbName.isEmpty())
                            imvSrcDbName = findCustomPropertyByName(propertiesElement, "server");
                        if(imvSrcDbName.isEmpty())
                            imvSrcDbName = findCustomPropertyByName(propertiesElement, "dbname");
                    
                        // All selection tests ignore case. The write selections map to table
                        // access with the name from tablename.
                        if(selection.equalsIgnoreCase("table") || 
                           selection.equalsIgnoreCase("sqlsrvrwrite") || 
                           selection.equalsIgnoreCase("ClassicFedWrite") || 
                           selection.equalsIgnoreCase("sybasewrite") || 
                           selection.equalsIgnoreCase("orawrite")) {
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");
                        }
                        else if(selection.equalsIgnoreCase("query") || 
                                selection.equalsIgnoreCase("userquery")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");
                            // The select statement is always overwritten. The user-defined
                            // statement is set only when the query is non-empty, so it stays empty
                            // otherwise.
                            if(!imvSrcAccessSelectStatement.isEmpty())
                                imvSrcAccessUserDefinedStatement = imvSrcAccessSelectStatement;
                        }
                        else if(selection.equalsIgnoreCase("sqlbuilder")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery");
                        }
                        else if(selection.equalsIgnoreCase("db2upsert") || 
                                selection.equalsIgnoreCase("sqlsrvrupsert") || 
                                selection.equalsIgnoreCase("ClassicFedUpsert") || 
                                selection.equalsIgnoreCase("asesybaseupsert") || 
                                selection.equalsIgnoreCase("sybaseupsert")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessInsertStatement = findCustomPropertyByName(propertiesElement, "insert");                    
                            imvSrcAccessUpdateStatement = findCustomPropertyByName(propertiesElement, "update");
                            imvSrcAccessDeleteStatement = findCustomPropertyByName(propertiesElement, "delete");
                        }
                        else if(selection.equalsIgnoreCase("db2load")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename"); 
                        }
                        else if(selection.equalsIgnoreCase("db2write")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename"); 
                        }
                        else if(selection.equalsIgnoreCase("db2upsert\\(20)")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessDeleteStatement = findCustomPropertyByName(propertiesElement, "update\\(20)");
                        }
                        else if(selection.equalsIgnoreCase("nzwrite")) {
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "table");
                        }
                    }
                }
                else if(stageType.equals("PxInformixXPS")) {
                    // readop is preferred; writeop is read only when readop is empty.
                    imvSrcDbName = findCustomPropertyByName(propertiesElement, "readop"); 
                    if(imvSrcDbName.isEmpty())
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "writeop"); 
                    
                    selection = findCustomPropertyByName(propertiesElement, "selection"); 
                    
                    // Unlike the other Px branch, an empty selection here still gives table access
                    // from tablename. An unrecognised non-empty selection sets nothing.
                    if(!selection.isEmpty()) {
                        if(selection.equalsIgnoreCase("query")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");                    
                        }
                        else if(selection.equalsIgnoreCase("sqlbuilder")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery");
                        }
                        else if(selection.equalsIgnoreCase("table")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");                    
                        }
                        else if(selection.equalsIgnoreCase("userquery")) { 
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");
                        }
                    }
                    else {
                        imvSrcAccessMode = eAccessMode.eamTable;
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");                    
                    }
                }
                else if(stageType.equals("PxSequentialFile") || 
                        stageType.equals("CSeqFileStage") ||
                        stageType.equals("PxExternalTarget") ||
                        stageType.equals("SeqFileStage") ||
                        stageType.equals("HashedFileStage") ||
                        stageType.equals("PxDataSet") ||
                        stageType.equals("CHashedFileStage")) {
                    // The mode is set before the file name search, so the stage stays eamFlatFile
                    // even when no name is found. The name then falls back to "Default".
                    imvSrcAccessMode = eAccessMode.eamFlatFile;
                    // Each candidate is cleaned before its empty test. If cleaning leaves a value
                    // empty, the next source is tried.
                    imvSrcDbName = findCustomPropertyByName(propertiesElement, "file"); 
                    imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);

                    if(imvSrcDbName.isEmpty()) {
                        // The literal yields file\(20) with one backslash, matched as a property
                        // name in full.
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "file\\(20)"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "filepattern"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        // filepattern is tried twice: first as a custom property, then as a plain
                        // Property element.
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "filepattern");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) { 
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "FileName");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                        if(!imvSrcDbName.isEmpty()) {
                            // Directory comes from the stage element while FileName comes from the
                            // properties element. It is joined only when FileName gave a name. For
                            // example, "C:\data" and "in.txt" give "C:\data\in.txt", and "/data/"
                            // and "in.txt" give "/data/in.txt".
                            String dir = stagesElement.findFirstElementValue("Property", "Name", "Directory");
                            if(!dir.isEmpty())
                                imvSrcDbName = dir + (dir.endsWith("\\") || dir.endsWith("/") ? "" : "\\") + imvSrcDbName;
                        }
                    }
                    
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "destination");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "dataset"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(stagesElement, "Account"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    // These four types read their format straight from plain Property elements;
                    // the other flat-file types derive only the fixed-width flag from
                    // SchemaFormat.
                    if(stageType.equals("CHashedFileStage") || stageType.equals("SeqFileStage") || stageType.equals("CSeqFileStage") || stageType.equals("PxSequentialFile")) {
                        String fw = propertiesElement.findFirstElementValue("Property", "Name", "FixedWidth");
                        // Only "1", case-insensitively, means fixed width. A missing or other
                        // value gives false.
                        imvSrcIsFixedWidth = fw.equalsIgnoreCase("1");
                        imvSrcSpaces = propertiesElement.findFirstElementValue("Property", "Name", "ColSpace");
                        imvSrcDelimiter = propertiesElement.findFirstElementValue("Property", "Name", "Delimiter");
                        imvSrcQuoteChar = propertiesElement.findFirstElementValue("Property", "Name", "QuoteChar");
                        imvSrcDefaultnull = propertiesElement.findFirstElementValue("Property", "Name", "Flushrow");
                        imvSrcDefaultPadding = propertiesElement.findFirstElementValue("Property", "Name", "PadChar");
                    }
                    else {
                        String sf = findCustomPropertyByName(propertiesElement, "SchemaFormat");
                        
                        //fixed width when the schema format declares a record length
                        imvSrcIsFixedWidth = sf.indexOf("record_length=") != -1;
                    }
                
                    // replace drops every "file," in the name, not just the leading one. For
                    // example, "file,a/file,b" becomes "a/b".
                    if(imvSrcDbName.startsWith("file,"))
                        imvSrcDbName = imvSrcDbName.replace("file,", "");
                }
                else if(stageType.equals("CComplexFFStage") || stageType.equals("CFixedWidthFFStage") || stageType.equals("CFTPStage")) {
                    imvSrcAccessMode = eAccessMode.eamFlatFile;
                    imvSrcDbName = stagesElement.findFirstElementValue("Property", "Name", "FileName");
                    imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                
                    // Always fixed width, whatever the properties say. The file name is read from
                    // the stage element here, not the properties element.
                    imvSrcIsFixedWidth = true;
                }
                else if(stageType.equals("DRS")) {
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE");
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                    imvSrcPassword = findCustomPropertyByName(stagesElement, "PASSWORD");
                    genSql = findCustomPropertyByName(propertiesElement, "GENSQL");
                    // Compared case-sensitively, unlike the ORAOCI branch: only exactly "Yes" or
                    // "No" sets a mode. Other values leave eamUndefined while the connection
                    // fields are still filled.
                    if(genSql.equals("Yes")) {
                        imvSrcAccessMode = eAccessMode.eamTable;
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "TABLE");
                        imvSrcWhereClause = findCustomPropertyByName(propertiesElement, "WHERE_CLAUSE");
                    }
                    else if(genSql.equals("No")) {
                        imvSrcAccessMode = eAccessMode.eamSql;
                        imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    }
                }
                else { 
                    // Reached by any unrecognised stage type, including an empty one. The mode is
                    // always eamSql, even when no statement is found.
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    if(imvSrcAccessUserDefinedStatement .isEmpty())
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "query"); 
                    // A statement starting with '<' is discarded and the search goes on with
                    // sqlBuilderQuery. Only the USERSQL and query values get this check; the later
                    // sources are kept whatever they start with.
                    if(!imvSrcAccessUserDefinedStatement.isEmpty() && imvSrcAccessUserDefinedStatement.charAt(0) == '<')
                        imvSrcAccessUserDefinedStatement = "";
                    
                    if(imvSrcAccessUserDefinedStatement.isEmpty())
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery"); 
                    
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlPrimary");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlRef");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlInsert");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlUpdate");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlDelete");
                    }
                    
                    // The same five names are searched again as plain Property elements, only
                    // after none of them gave a custom property value.
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlPrimary"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlRef"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlInsert"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlUpdate"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlDelete"); 
                    }
                    
                    // The first non-empty source in this order wins. The result always replaces
                    // imvSrcDbName, which "Default" covers later when empty.
                    dsnName = findCustomPropertyByName(stagesElement, "DBNAME");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "DSN"); 
                    if(dsnName.isEmpty())
                        dsnName = stagesElement.findFirstElementValue("Property", "Name", "DSN");
                    
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "DATABASE");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "db_cs");
                    
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "SERVICENAME"); 
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "Directory");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "Directory");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "filename");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "file");
                    
                    imvSrcDbName = dsnName;
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                    imvSrcPassword = findCustomPropertyByName(stagesElement, "PASSWORD");
                }

                // Read for every stage type. The "Default" database fallback that follows runs
                // after all branches, so even flat-file stages with no file name end up with it.
                imvSrcDdlCreate = propertiesElement.findFirstElementValue("Property", "Name", "DDLCreate");
                imvSrcDdlDrop = propertiesElement.findFirstElementValue("Property", "Name", "DDLDrop");

                //fall back to a default database name
                if(imvSrcDbName.isEmpty())
                    imvSrcDbName = "Default";

                //strip special characters from the collected attributes
                imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                // Cleaning runs after the fallback, so "Default" passes through it too. User,
                // password, DDL and the flat-file format fields are kept as read.
                imvSrcWhereClause = cleanNameFromSpecialAsclCodes(imvSrcWhereClause);
                imvSrcAccessTableName = cleanNameFromSpecialAsclCodes(imvSrcAccessTableName);
                imvSrcAccessSelectStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessSelectStatement);
                imvSrcAccessInsertStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessInsertStatement);
                imvSrcAccessUpdateStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessUpdateStatement);
                imvSrcAccessDeleteStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessDeleteStatement);
                imvSrcAccessUserDefinedStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessUserDefinedStatement);
            }
        }
    }
}
}
