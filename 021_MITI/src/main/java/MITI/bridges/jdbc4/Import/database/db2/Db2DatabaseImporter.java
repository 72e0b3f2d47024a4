package MITI.bridges.jdbc4.Import.database.db2;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

/**
 * DB2-specific importer. Apart from one static lookup set it holds no state of its own, so every
 * override reads and writes fields of the base class.
 */
public class Db2DatabaseImporter extends DatabaseImporter {

        /**
         * Only forwards the options to the base class, which can fail with MIRException.
         */
        public Db2DatabaseImporter(ImportOptions options) throws MIRException{
                super(options);
        }


        /**
         * Returns true for every connection and every option set.
         */
        @Override
        protected boolean isCaseSensitive() {
                //NOTE: IBM DB2 is case sensitive
                return true;
        }

        /**
         * Fills productName, dbDescription, dbName, domainName, hostName and dbType for the
         * connected server.
         */
        @Override
        protected void loadProperties(Connection connection) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // Three single-value SELECTs are combined with UNION: the current server name, the
                // instance name and the host name. The rows are then read positionally in the
                // order they come back.
                String sql = "SELECT (current server) AS val FROM SYSIBM.SYSDUMMY1 "+
                "UNION SELECT inst_name AS val FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) AS INSTANCEINFO "+
                "UNION SELECT host_name FROM TABLE(SYSPROC.ENV_GET_SYS_INFO()) AS SYSTEMINFO";
                try {
                        // The product name comes from the JDBC driver metadata rather than from
                        // the query, and the description is always reset to an empty string.
                        productName = connection.getMetaData().getDatabaseProductName();
                        dbDescription = "";
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);

                        // The first row fills dbName. If the query returns no rows, dbName and the
                        // two fields below keep whatever values they held before.
                        if (rset.next()){
                                dbName = rset.getString(1);
                                // An empty server name falls back to the catalog given in the
                                // import options.
                                if (dbName.isEmpty()){
                                        dbName = options.getCatalog();
                                }
                        }

                        // The second row fills domainName and the third fills hostName. UNION
                        // drops duplicate values, so fewer than three rows can come back, and the
                        // fields that are not reached keep their earlier values.
                        if (rset.next()){
                                domainName = rset.getString(1);
                        }

                        if (rset.next()){
                                hostName = rset.getString(1);
                        }
                } catch (SQLException e) {
                        // Wraps the failure together with the combined SQL, so the caller sees
                        // which statement broke.
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        // The result set is closed before its statement, and this runs on both the
                        // success path and the failure path.
                        close(rset);
                        close(stmt);
                }

                // This line is only reached when no exception was thrown, so a failed query leaves
                // dbType unchanged.
                dbType = "DB2/UDB";
        }

        /**
         * Deliberately empty: no catalog objects are loaded for DB2, and every object below is
         * built with a null first constructor argument.
         */
        @Override
        protected void loadCatalogs(Connection connection) throws MIRException {
        }

        /**
         * Schema names that are marked as system schemas. CASE_INSENSITIVE_ORDER makes contains()
         * match regardless of letter case, so "sysibm" and "SYSIBM" are treated the same.
         */
        private final static TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        static {
                // Filled once when the class loads. The set is never modified afterwards.
                Collections.addAll(SYSTEM_SCHEMAS, new String[] { "QSYS", "QSYS2", "SQLJ",
                "NULLID", "SYSCAT", "SYSFUN", "SYSIBM", "SYSPROC", "SYSSTAT", "SYSTOOLS", "SYSIBMADM", "SYSPUBLIC" });
        }

        /**
         * Creates one Schema for each distinct table schema that passes the schema filter and the
         * system-object filter.
         */
        @Override
        protected void loadSchemas(Connection connection) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;
                // Schemas are discovered through syscat.tables, so a schema that owns no row there
                // is never found. The trailing helper call receives the NOT LIKE 'SYS%' pattern,
                // which the base class uses to build its system-object clause.
                String sql = "SELECT DISTINCT tabschema FROM syscat.tables WHERE 1=1 " +
                buildSchemaCondition("tabschema") +
                buildSystemObjectsCondition("tabschema", "NOT LIKE", "'SYS%'");
                try{
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while(rset.next()){
                                // The name is trimmed before use, so trailing padding from the
                                // catalog column does not stop it from matching SYSTEM_SCHEMAS or
                                // other lookups.
                                String schemaName = rset.getString(1).trim();
                                Schema schema = new Schema(null, schemaName);
                                // A schema is flagged as system only when its trimmed name appears
                                // in SYSTEM_SCHEMAS. All other schemas are still added, unflagged.
                                if (SYSTEM_SCHEMAS.contains(schemaName)){
                                        schema.setSystem(true);
                                }
                                addSchema(schema);
                        }
                }
                catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Reads tables, views, aliases and packages in a single query and routes each row by its
         * type code.
         */
        @Override
        protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;
                // The second branch of the UNION adds packages under the same column layout. It
                // supplies the literal type 'P' and two NULLs in place of the base-object columns,
                // and it is filtered by schema only, not by table name.
                String sql = "SELECT tabschema, tabname, type, remarks, base_tabschema, base_tabname FROM syscat.tables " +
                "WHERE type IN ('T', 'V', 'A', 'S') " +
                buildSchemaCondition("tabschema") +
                buildTableCondition("tabname") +
                " UNION SELECT pkgschema AS tabschema, pkgname AS tabname, 'P' AS type, remarks, NULL, NULL " +
                "FROM syscat.packages  WHERE 1=1 "+
                buildSchemaCondition("pkgschema");

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String classifierName = rset.getString(2);
                                String classifierType = rset.getString(3);
                                String comment = rset.getString(4);

                                // Type 'T' becomes a TABLE classifier that carries the catalog
                                // remarks as its comment.
                                if (classifierType.equals("T")){
                                        Classifier classifier = new Classifier(null, schemaName, classifierName);
                                        classifier.setType(Classifier.ClassifierType.TABLE);
                                        classifier.setComment(comment);
                                        addClassifier(classifier);
                                }
                                else if (classifierType.equals("V") || classifierType.equals("S")){
                                        Classifier classifier = new Classifier(null, schemaName, classifierName);
                                        classifier.setType(Classifier.ClassifierType.VIEW);
                                        classifier.setComment(comment);
                                        addClassifier(classifier);
                                }
                                else if(classifierType.equals("A")){
                                        // For an alias, columns 5 and 6 name the object the alias
                                        // points to. They are only read on this branch because
                                        // they are NULL for packages.
                                        String basedSchemaName = rset.getString(5);
                                        String basedClassifierName = rset.getString(6);

                                        // Aliases become Synonym objects rather than classifiers.
                                        // This is the only place where synonyms are added, which
                                        // is why loadSynonyms is empty.
                                        Synonym synonym = new Synonym(null, schemaName, classifierName, null, basedSchemaName, basedClassifierName);
                                        addSynonym(synonym);
                                }
                                else if (classifierType.equals("P")){
                                        // Rows from the package branch become PACKAGE classifiers.
                                        // No row types are dropped here, because the WHERE clause
                                        // and the literal 'P' limit the result to the four handled
                                        // cases.
                                        Classifier classifier = new Classifier(null, schemaName, classifierName);
                                        classifier.setType(Classifier.ClassifierType.PACKAGE);
                                        classifier.setComment(comment);
                                        addClassifier(classifier);
                                }
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Turns every column in syscat.columns that passes the schema and table filters into a
         * Feature.
         */
        @Override
        protected void loadFeatures(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // The ninth select item is an empty string literal, so every column is given the
                // same default value rather than the one stored in the catalog.
                String sql = "SELECT tabschema, tabname, colname, typename, length, scale, nulls, colno, '', remarks " +
                "FROM syscat.columns WHERE 1=1 " +
                buildSchemaCondition("tabschema") +
                buildTableCondition("tabname");
                try {
                        // Sets the connection itself to read-only before the query. The setting
                        // stays on the connection for any later calls made with it.
                        connection.setReadOnly(true);
                        // A forward-only, read-only cursor is enough because the loop reads each
                        // row exactly once, in order.
                        stmt = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,  ResultSet.CONCUR_READ_ONLY);
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String tableName = rset.getString(2);
                                String columnName = rset.getString(3);
                                String typeName = rset.getString(4);
                                // Length and scale use getInt, so a NULL in the catalog is read as
                                // 0.
                                int length = rset.getInt(5);
                                int scale = rset.getInt(6);
                                // A column is nullable only when the nulls flag is exactly "Y".
                                // Any other value marks it NOT NULL.
                                boolean nullable = rset.getString(7).equals("Y");
                                int position = rset.getInt(8);
                                String defaultValue = rset.getString(9);
                                String comment = rset.getString(10);

                                Feature column = new Feature(null, schemaName, tableName, columnName);
                                column.setComment(comment);
                                column.setTypeName(typeName);
                                // The raw DB2 type name is used both as the type name and as its
                                // display name, with no mapping.
                                column.setTypeDisplayName(typeName);
                                column.setSize(length);
                                column.setScale(scale);
                                column.setNullable(nullable);
                                column.setPosition(position);
                                column.setDefaultValue(defaultValue);
                                addFeature(column);
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Produces one KeyColumn for each column of every primary key and unique constraint.
         */
        @Override
        protected void loadCandidateKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // Key columns are joined to their constraint by constraint name and table name.
                // DISTINCT collapses identical rows, so each column of a constraint is added once.
                String sql = "SELECT DISTINCT k.tabschema, k.tabname, k.constname, k.colname, k.colseq, t.type "+
                "FROM syscat.keycoluse k, syscat.tabconst t WHERE " +
                "t.type IN ('P', 'U') AND k.constname = t.constname AND k.tabname = t.tabname " +
                buildSchemaCondition("k.tabschema") +
                buildTableCondition("k.tabname");
                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String tableName = rset.getString(2);
                                String constraintName = rset.getString(3);
                                String columnName = rset.getString(4);
                                short position = rset.getShort(5);
                                String type = rset.getString(6);

                                KeyColumn column = new KeyColumn(null, schemaName, tableName, constraintName, columnName);
                                column.setPosition(position);
                                // Only 'P' and 'U' pass the filter, so every row is marked unique,
                                // and only primary-key rows are also marked primary.
                                column.setPrimary(type.equals("P"));
                                column.setUnique(type.equals("P") || type.equals("U"));
                                addCandidateKeyColumn(column);
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Expands each foreign-key reference into one Association per column pair, linking the
         * referenced key column to the referencing one.
         */
        @Override
        protected void loadForeignKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;
                String sql = "SELECT reftabschema, reftabname, refkeyname, pk_colnames, " +
                "\ttabschema, tabname, constname, fk_colnames, " +
                "\tdeleterule, updaterule, " +
                "\tcolcount FROM syscat.references WHERE 1=1 "+
                buildSchemaCondition("tabschema") +
                buildTableCondition("tabname");

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String pkSchemaName = rset.getString(1);
                                String pkTableName = rset.getString(2);
                                String pkConstraintName = rset.getString(3);
                                String pkColumnName = rset.getString(4);

                                String fkSchemaName = rset.getString(5);
                                String fkTableName = rset.getString(6);
                                String fkConstraintName = rset.getString(7);
                                String fkColumnName = rset.getString(8);

                                String deleteRule = rset.getString(9);
                                String updateRule = rset.getString(10);

                                // colCount is the number of column pairs in the reference, and it
                                // drives how many slots are cut from the packed name strings.
                                short colCount = rset.getShort(11);

                                // column names are packed into fixed-width slots of 20 characters
                                for (short i=0; i<colCount; ++i){
                                        // The slot for pair i covers characters i*20 up to
                                        // (i+1)*20. For example, with colCount 2 the second pair
                                        // is taken from characters 20 to 40 of both strings. Each
                                        // packed string must therefore be at least colCount*20
                                        // characters long, or substring throws.
                                        int start = i*20;
                                        int end = start+20;

                                        // Trimming removes the padding that fills each fixed-width
                                        // slot, leaving the bare column name.
                                        String primaryColumnName = pkColumnName.substring(start, end).trim();
                                        String foreignColumnName = fkColumnName.substring(start, end).trim();

                                        KeyColumn pKeyColumn = new KeyColumn(null, pkSchemaName, pkTableName, pkConstraintName, primaryColumnName);
                                        KeyColumn fKeyColumn = new KeyColumn(null, fkSchemaName, fkTableName, fkConstraintName, foreignColumnName);
                                        // Only the foreign-key side gets a position, and it is the
                                        // zero-based slot index, not a catalog sequence number.
                                        fKeyColumn.setPosition(i);
                                        Association fKey = new Association(pKeyColumn, fKeyColumn);
                                        // Delete rule codes map as follows: C to CASCADE, N to
                                        // SET_NULL, A to NONE, and any other code to UNSPECIFIED.
                                        // The mapping is repeated for every column pair of the
                                        // same reference.
                                        if (deleteRule.equals("C"))
                                        {
                                                fKey.setDeleteRule(Association.RuleType.CASCADE);
                                        }
                                        else if (deleteRule.equals("N")){
                                                fKey.setDeleteRule(Association.RuleType.SET_NULL);
                                        }
                                        else if (deleteRule.equals("A")){
                                                fKey.setDeleteRule(Association.RuleType.NONE);
                                        }
                                        else{
                                                fKey.setDeleteRule(Association.RuleType.UNSPECIFIED);
                                        }

                                        // Only the update code N is mapped, to SET_NULL. Every
                                        // other update code becomes UNSPECIFIED.
                                        if (updateRule.equals("N")){
                                                fKey.setUpdateRule(Association.RuleType.SET_NULL);
                                        }
                                        else{
                                                fKey.setUpdateRule(Association.RuleType.UNSPECIFIED);
                                        }

                                        // Registration happens once per column pair, so a
                                        // three-column foreign key results in three
                                        // addForeignKeyColumn calls.
                                        addForeignKeyColumn(fKey);
                                }
                        }
                }
                catch (SQLException e){
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Builds one IndexMember for each column of each index, by joining the indexes to their
         * column-usage rows.
         */
        @Override
        protected void loadIndexMembers(Connection connection, Collection<Schema> schemas)
                        throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // The join matches both index schema and index name, so indexes with the same name
                // in different schemas are not mixed. Filtering uses the index schema and the
                // table name.
                String sql = "SELECT i.indschema, i.indname, i.indextype, i.unique_colcount, " +
                "\ti.tabschema, i.tabname, " +
                "\tu.colname, u.colseq, u.colorder FROM syscat.indexes AS i " +
                "\tINNER JOIN syscat.indexcoluse AS u "+
                "\tON (i.indschema = u.indschema AND i.indname = u.indname) " +
                "WHERE 1=1 "+
                buildSchemaCondition("i.indschema") +
                buildTableCondition("i.tabname");

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String indexSchemaName = rset.getString(1);
                                String indexName = rset.getString(2);
                                // An index counts as clustered only when its type is exactly
                                // "CLUS".
                                boolean clustered = rset.getString(3).equals("CLUS");
                                // The value -1 in unique_colcount marks a non-unique index. Any
                                // other count, including 0, is treated as unique.
                                boolean unique = rset.getShort(4) != -1;
                                String tableSchemaName = rset.getString(5);
                                String tableName = rset.getString(6);

                                String columnName = rset.getString(7);
                                short position = rset.getShort(8);
                                // Only the order code "A" (in any case) is ascending. Every other
                                // order code yields false.
                                boolean ascending = rset.getString(9).equalsIgnoreCase("A");

                                // The member is keyed by the table's schema and name. The index's
                                // own schema is kept apart as the qualifier, because it can differ
                                // from the table schema.
                                IndexMember indexMember = new IndexMember(null, tableSchemaName, tableName, indexName, columnName);
                                indexMember.setPosition(position);

                                indexMember.setIndexQualifier(indexSchemaName);
                                indexMember.setUnique(unique);
                                indexMember.setClustered(clustered);
                                indexMember.setAscending(ascending);

                                addIndexMember(indexMember);
                        }
                }
                catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Registers a Procedure for each routine, and also its SQL text when code import is
         * enabled.
         */
        @Override
        protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // The first half selects routines that are not tied to a package, with a NULL
                // package name. The NOT IN subquery removes routine names that have a package
                // dependency of type 'K'. Because it compares names only, any routine that shares
                // a name with a packaged routine is left out of this half.
                String sql =
                "SELECT R.ROUTINESCHEMA, R.ROUTINENAME, " +
                ((options.isImportStoredProceduresCode()) ? "R.TEXT, " : "'' AS TEXT, ")+
                "R.ROUTINETYPE, R.REMARKS, NULL AS PKGNAME " +
                "FROM SYSCAT.ROUTINES R " +
                "WHERE 1=1 "+
                buildSchemaCondition("R.ROUTINESCHEMA") +
                "AND R.ROUTINENAME NOT IN ((" +
                "SELECT R.ROUTINENAME FROM SYSCAT.ROUTINES AS R " +
                "INNER JOIN SYSCAT.ROUTINEDEP AS RD ON (R.SPECIFICNAME = RD.SPECIFICNAME) "+
                "INNER JOIN SYSCAT.PACKAGES AS P ON (RD.BNAME = P.PKGNAME AND RD.BSCHEMA = P.PKGSCHEMA) "+
                "WHERE 1=1 " +
                buildSchemaCondition("R.ROUTINESCHEMA") +
                " AND RD.BTYPE = 'K'" +
                ")) UNION ALL SELECT R.ROUTINESCHEMA, R.ROUTINENAME, " +
                ((options.isImportStoredProceduresCode()) ? "R.TEXT, " : "'' AS TEXT, ")+
                "R.ROUTINETYPE, R.REMARKS, P.PKGNAME " +
                "FROM SYSCAT.ROUTINES AS R " +
                "INNER JOIN SYSCAT.ROUTINEDEP AS RD ON (R.SPECIFICNAME = RD.SPECIFICNAME) "+
                "INNER JOIN SYSCAT.PACKAGES AS P ON (RD.BNAME = P.PKGNAME AND RD.BSCHEMA = P.PKGSCHEMA) "+
                "WHERE 1=1 "+
                buildSchemaCondition("R.ROUTINESCHEMA") + " AND RD.BTYPE = 'K'";

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String name = rset.getString(2);
                                String text = rset.getString(3);

                                String type = rset.getString(4);
                                String procedureType;
                                // Routine types P and M are reported as PROCEDURE. Every other
                                // routine type, including functions, becomes FUNCTION.
                                if (type.equals("P") || type.equals("M")){
                                        procedureType = "PROCEDURE";
                                }
                                else{
                                        procedureType = "FUNCTION";
                                }

                                String comment = rset.getString(5);
                                // The package name is NULL for rows from the first half of the
                                // query, so those procedures are registered without a package.
                                String packageName = rset.getString(6);

                                Procedure procedure = new Procedure(null, schemaName, packageName, name, procedureType);
                                procedure.setComment(comment);
                                addProcedure(procedure);

                                // This checks the same option that chose the text column. When it
                                // is off, no SqlText is registered, so the empty text from the
                                // query is never stored.
                                if(options.isImportStoredProceduresCode()){
                                        SqlText procedureText = new SqlText(null, schemaName, name, packageName);
                                        procedureText.setObjectType(SqlText.ObjectType.PROCEDURE);
                                        procedureText.setSqlText(text);
                                        addSqlText(procedureText);
                                }
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }


        }

        /**
         * Registers one Argument for each routine parameter. It uses the same two-part split as
         * loadProcedures, so that each argument carries the same package name as its routine.
         */
        @Override
        protected void loadArguments(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                 // The first half lists parameters of routines that have no 'K' package
                 // dependency, with a NULL package name. The half after UNION ALL joins parameters
                 // to their routine and package to supply P.PKGNAME.
                 String sql =
                          "SELECT RP.ROUTINESCHEMA, RP.ROUTINENAME, RP.PARMNAME, RP.ORDINAL, "+
        "RP.TYPENAME, RP.LENGTH, RP.SCALE, RP.ROWTYPE, NULL PKGNAME FROM SYSCAT.ROUTINEPARMS RP WHERE 1=1 "+
        buildSchemaCondition("RP.ROUTINESCHEMA") +
        "AND RP.ROUTINENAME NOT IN ((" +
                "SELECT R.ROUTINENAME FROM SYSCAT.ROUTINES AS R " +
                "INNER JOIN SYSCAT.ROUTINEDEP AS RD ON "+
        "(R.SPECIFICNAME = RD.ROUTINENAME) "+
                "INNER JOIN SYSCAT.PACKAGES AS P ON (RD.BNAME = P.PKGNAME AND RD.BSCHEMA = P.PKGSCHEMA) "+
                "WHERE 1=1 "+
                buildSchemaCondition("R.ROUTINESCHEMA") +
                 "AND RD.BTYPE = 'K'" +
                ")) UNION ALL "+
                        "SELECT RP.ROUTINESCHEMA, RP.ROUTINENAME, RP.PARMNAME, RP.ORDINAL, "+
        "RP.TYPENAME, RP.LENGTH, RP.SCALE, RP.ROWTYPE, P.PKGNAME FROM syscat.ROUTINEPARMS RP "+
        "INNER JOIN SYSCAT.ROUTINES AS R ON (RP.ROUTINENAME = R.ROUTINENAME AND RP.SPECIFICNAME = R.SPECIFICNAME)"+
                "INNER JOIN SYSCAT.ROUTINEDEP AS RD "+
        "ON (R.SPECIFICNAME = RD.ROUTINENAME) INNER JOIN SYSCAT.PACKAGES AS P ON (RD.BNAME = P.PKGNAME AND RD.BSCHEMA = P.PKGSCHEMA) "+
                "WHERE 1=1 "+
                buildSchemaCondition("RP.ROUTINESCHEMA") +
                "AND RD.BTYPE = 'K'";

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String procedureName = rset.getString(2);
                                String argumentName = rset.getString(3);
                                // Length, scale and ordinal are read with getInt, so a NULL value
                                // becomes 0.
                                int ordinalPosition = rset.getInt(4);
                                String typeName = rset.getString(5);
                                int length = rset.getInt(6);
                                int scale = rset.getInt(7);
                                String type = rset.getString(8);
                                String packageName = rset.getString(9);

                                Argument argument = new Argument(null, schemaName, packageName, procedureName, argumentName);
                                argument.setTypeName(typeName);
                                argument.setTypeDisplayName(typeName);
                                argument.setSize(length);
                                argument.setScale(scale);
                                argument.setPosition(ordinalPosition);

                                // The row type sets the direction: P is IN; O, C and R are OUT; B
                                // is IN_OUT. Any other code leaves the kind at whatever the
                                // Argument already holds.
                                if (type.equals("P"))
                                {
                                        argument.setKind(Argument.ArgumentType.IN);
                                }
                                else if (type.equals("O") || type.equals("C") || type.equals("R"))
                                {
                                        argument.setKind(Argument.ArgumentType.OUT);
                                }
                                else if (type.equals("B"))
                                {
                                        argument.setKind(Argument.ArgumentType.IN_OUT);
                                }

                                addArgument(argument);
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        @Override
        protected void loadSynonyms(Connection connection, Collection<Schema> schemas) throws MIRException {
                //NOTE: all synonyms are loaded from the loadClassifiers method
        }

        /**
         * Stores the SQL definition text of every view as a VIEW SqlText.
         */
        @Override
        protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException {
                Statement stmt = null;
                ResultSet rset = null;

                // The schema filter is applied to the qualifier column, not to viewschema. Which
                // views are kept therefore depends on the qualifier value stored with each view.
                String sql = "SELECT viewschema, viewname, text FROM syscat.views WHERE 1=1 " +
                buildSchemaCondition("qualifier");

                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(sql);
                        while (rset.next()){
                                String schemaName = rset.getString(1);
                                String viewName = rset.getString(2);
                                String sqlText = rset.getString(3);

                                // View texts use the three-argument constructor, with no package,
                                // unlike the routine texts built in loadProcedures.
                                SqlText viewText = new SqlText(null, schemaName, viewName);
                                viewText.setObjectType(SqlText.ObjectType.VIEW);
                                viewText.setSqlText(sqlText);
                                addSqlText(viewText);
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                }
                finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Sets creationDate and modificationDate for the database, with two separate queries.
         */
        @Override
        protected void loadTimeProperties(Connection connection, Collection<Schema> schemas) throws MIRException{
                // Both dates start from the base-class default before any query runs, so they
                // always hold a value, even if the first query fails partway through.
                creationDate = getDefaultDate();
                modificationDate = getDefaultDate();

                Statement stmt = null;
                ResultSet rset = null;
                // The creation date is taken as the earliest creation time among the tablespaces
                // owned by SYSIBM.
                String creationDateSql = "SELECT MIN(create_time) FROM syscat.TABLESPACES WHERE owner = 'SYSIBM'";
                try {
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(creationDateSql);
                        if (rset.next()){
                                // Each date is read with getDate, which keeps the date and drops
                                // the time of day.
                                creationDate = new MIRDate(rset.getDate(1));
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(creationDateSql, e);
                } finally{
                        close(rset);
                        close(stmt);
                }

                // The modification date is the latest ALTER_TIME across all of syscat.tables.
                String modeificationDateSql = "SELECT MAX(ALTER_TIME) from syscat.TABLES WHERE 1=1 ";
                // the schema condition is built but not applied to the query
                buildSchemaCondition("TABSCHEMA");
                try {
                        // The same stmt and rset variables are reused here. That is only possible
                        // because the finally block above has already closed the first pair.
                        stmt = connection.createStatement();
                        rset = stmt.executeQuery(modeificationDateSql);
                        if (rset.next()){
                                modificationDate = new MIRDate(rset.getDate(1));
                        }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(modeificationDateSql, e);
                } finally{
                        close(rset);
                        close(stmt);
                }
        }

        /**
         * Registers triggers, one entry for each event a trigger fires on, and reads a different
         * column layout depending on the server's major version.
         */
        @Override
        protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException {

                Statement stmt = null;
                ResultSet rset = null;

                // After version 9 the catalog provides separate Y/N flags for update, delete and
                // insert in columns 9 to 11. Up to version 9 a single trigevent code is read into
                // column 9.
                String sql = "SELECT t.trigschema, t.trigname, " +
                                "\t    t.trigtime, "+
                                "\t    t.tabschema, t.tabname, c.type, " +
                                "\t\tt.remarks, " +
                                "\t    t.text, " +
                                ((getMajorVersion() > 9) ?
                                "\tt.eventupdate, t.eventdelete, t.eventinsert " :
                                " t.trigevent ") +
                                "FROM syscat.triggers AS t "+
                        "INNER JOIN syscat.tables AS c ON(t.tabschema=c.tabschema AND t.tabname=c.tabname) "+
                                "WHERE 1=1 "+
                                buildSchemaCondition("t.tabschema");
                 try {
                    stmt = connection.createStatement();
                    rset = stmt.executeQuery(sql);
                    while(rset.next()) {
                            String triggerSchemaName = rset.getString(1);
                            String triggerName = rset.getString(2);
                            String timeKey = rset.getString(3);

                            // Only the first character of the time code is checked, for B
                            // (before), A (after) or I (instead of).
                            boolean before = timeKey.startsWith("B");
                            boolean after = timeKey.startsWith("A");
                            boolean instead = timeKey.startsWith("I");

                            String ownerSchemaName = rset.getString(4);
                            String ownerName = rset.getString(5);
                            String ownerKey = rset.getString(6);
                                String comment = rset.getString(7);
                            String triggerText = rset.getString(8);

                            boolean onUpdate;
                            boolean onDelete;
                            boolean onInsert;

                            // The same version test must be used here as when the SQL was built.
                            // Otherwise columns 10 and 11 would be read from a query that does not
                            // return them.
                            if(getMajorVersion() > 9) {
                                    onUpdate = rset.getString(9).startsWith("Y");
                                    onDelete = rset.getString(10).startsWith("Y");
                                    onInsert = rset.getString(11).startsWith("Y");
                            }
                            else {
                                    // With a single event code, at most one of the three flags can
                                    // be true, because the code starts with only one letter.
                                    String eventKeys = rset.getString(9);
                                    onUpdate = eventKeys.startsWith("U");
                                    onDelete = eventKeys.startsWith("D");
                                    onInsert = eventKeys.startsWith("I");
                            }


                            // 0 = before, 1 = after, 2 = instead of
                            int triggerWhen = 1;
                            // "Instead of" is checked first. For example, time code "B" gives 0
                            // and "I" gives 2, while an unrecognised code keeps the default of 1.
                            if(instead) {
                                    triggerWhen = 2;
                            }
                            else if(before) {
                                    triggerWhen = 0;
                            }
                            else if(after) {
                                    triggerWhen = 1;
                            }

                            // The owner is a VIEW only when the joined table type starts with "V".
                            // Every other type is treated as a TABLE.
                            Trigger.TriggerOwnerType triggerOwnerType = Trigger.TriggerOwnerType.TABLE;
                            if(ownerKey.startsWith("V")) {
                                    triggerOwnerType = Trigger.TriggerOwnerType.VIEW;
                            }


                            // isAdded holds only the result of the last registerTrigger call made.
                            // A trigger that fires on insert and update leads to two
                            // registrations, one for each event.
                            boolean isAdded = false;
                            if (onInsert){
                                    isAdded = registerTrigger(triggerOwnerType, triggerSchemaName, triggerName, comment, ownerSchemaName, ownerName,
                                                    (byte) triggerWhen, Trigger.TriggerEventType.INSERT, triggerText);
                            }
                            if (onUpdate){
                                    isAdded = registerTrigger(triggerOwnerType, triggerSchemaName, triggerName, comment, ownerSchemaName, ownerName,
                                                    (byte) triggerWhen, Trigger.TriggerEventType.UPDATE, triggerText);
                            }
                            if (onDelete){
                                    isAdded = registerTrigger(triggerOwnerType, triggerSchemaName, triggerName, comment, ownerSchemaName, ownerName,
                                                    (byte) triggerWhen, Trigger.TriggerEventType.DELETE, triggerText);
                            }

                            // An UNDEFINED registration happens when no event flag was set, or
                            // when the last event registration returned false.
                            if (!isAdded){
                                    registerTrigger(triggerOwnerType, triggerSchemaName, triggerName, comment, ownerSchemaName, ownerName,
                                                    (byte) triggerWhen, Trigger.TriggerEventType.UNDEFINED, triggerText);
                            }
                    }
              } catch (SQLException e) {
                    throw prepareLoadDbObjectsException(sql, e);
              } finally{
                    close(rset);
                    close(stmt);
            }

        }

        /**
         * Reads identity and user sequences together with their data type.
         */
        @Override
        protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException {
                // Servers below major version 9 skip the sequence import entirely and only log a
                // debug message.
                if(majorVersion < 9) {
                        BLIB.DBG_DEBUG.log("Ignored sequences import for database version "+majorVersion);
                        return;
                }

                Statement stmt = null;
                ResultSet rset = null;

                String sql = "SELECT s.SEQSCHEMA, s.SEQNAME, "+
                "\ts.\"START\", s.\"INCREMENT\", s.\"MINVALUE\", s.\"MAXVALUE\", "+
                "\ts.\"CYCLE\","+
                "s.\"CACHE\", s.\"ORDER\", "+
                "\tt.TYPENAME, t.\"LENGTH\", t.\"SCALE\", \"PRECISION\", "+
                "\ts.REMARKS " +
                "FROM syscat.SEQUENCES s LEFT OUTER JOIN SYSCAT.DATATYPES t ON s.DATATYPEID = t.TYPEID "+
                "WHERE s.SEQTYPE IN('I','S') "+
                buildSchemaCondition("s.SEQSCHEMA");
                try {
                        stmt = connection.createStatement();
                rset = stmt.executeQuery(sql);
               while(rset.next()) {
                       String schemaName = rset.getString(1);
                       String sequenceName = rset.getString(2);
                       // Start, increment, minimum, maximum and cache values are read as strings,
                       // so large bounds are stored without being converted to a Java numeric
                       // type.
                       String startValue = rset.getString(3);
                       String incrementValue = rset.getString(4);
                       String minValue = rset.getString(5);
                       String maxValue = rset.getString(6);
                       // The cycle option is true only when the flag starts with "Y".
                       boolean cycleOption = rset.getString(7).startsWith("Y");
                       String cacheOption = rset.getString(8);

                       String typeName = rset.getString(10);
                       int length = rset.getInt(11);
                       int scale = rset.getInt(12);

                       Sequence sequence = new Sequence(null, schemaName, sequenceName, startValue, incrementValue);
                       // Every sequence gets an empty comment; REMARKS, ORDER and PRECISION from
                       // the query are not copied to the Sequence.
                       sequence.setComment("");
                       sequence.setTypeName(typeName);
                       sequence.setTypeDisplayName(typeName);
                       sequence.setSize(length);
                       sequence.setScale(scale);
                       sequence.setMinValue(minValue);
                       sequence.setMaxValue(maxValue);
                       sequence.setCycleOption(cycleOption);
                       sequence.setCacheOption(cacheOption);

                       addSequence(sequence);
               }
                } catch (SQLException e) {
                        throw prepareLoadDbObjectsException(sql, e);
                } finally{
                        close(rset);
                        close(stmt);
                }
        }
}
