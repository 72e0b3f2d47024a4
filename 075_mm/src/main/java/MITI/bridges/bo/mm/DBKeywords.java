/*
 * Upper-cases a candidate name with the root locale and looks it up in one fixed set that is built
 * once when the class loads, so the check is case-insensitive and does not depend on the platform
 * locale. A name matches only as a whole: a word that merely contains a keyword is accepted.
 */
package MITI.bridges.bo.mm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Names that cannot be the name of a column in the repository database: the reserved words of
 *  SQL-92 and of the database servers the repository runs on, and the standard columns of the
 *  repository's own tables. The integrator adds a suffix to an attribute name among them.
 */
public class DBKeywords
{
    /**
     * Every entry must be written in upper case, because only the queried name is upper-cased
     * before the lookup; a lower-case entry here would never match. The set collapses any
     * duplicate entries. Hyphenated words such as END-EXEC match only that exact spelling.
     */
    private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
        // SQL-92
        "ABSOLUTE", "ACTION", "ADD", "ALL", "ALLOCATE", "ALTER", "AND", "ANY", "ARE", "AS", "ASC",
        "ASSERTION", "AT", "AUTHORIZATION", "AVG", "BEGIN", "BETWEEN", "BIT", "BIT_LENGTH", "BOTH",
        "BY", "CASCADE", "CASCADED", "CASE", "CAST", "CATALOG", "CHAR", "CHARACTER", "CHAR_LENGTH",
        "CHARACTER_LENGTH", "CHECK", "CLOSE", "COALESCE", "COLLATE", "COLLATION", "COLUMN", "COMMIT",
        "CONNECT", "CONNECTION", "CONSTRAINT", "CONSTRAINTS", "CONTINUE", "CONVERT", "CORRESPONDING",
        "COUNT", "CREATE", "CROSS", "CURRENT", "CURRENT_DATE", "CURRENT_TIME", "CURRENT_TIMESTAMP",
        "CURRENT_USER", "CURSOR", "DATE", "DAY", "DEALLOCATE", "DEC", "DECIMAL", "DECLARE", "DEFAULT",
        "DEFERRABLE", "DEFERRED", "DELETE", "DESC", "DESCRIBE", "DESCRIPTOR", "DIAGNOSTICS",
        "DISCONNECT", "DISTINCT", "DOMAIN", "DOUBLE", "DROP", "ELSE", "END", "END-EXEC", "ESCAPE",
        "EXCEPT", "EXCEPTION", "EXEC", "EXECUTE", "EXISTS", "EXTERNAL", "EXTRACT", "FALSE", "FETCH",
        "FIRST", "FLOAT", "FOR", "FOREIGN", "FOUND", "FROM", "FULL", "GET", "GLOBAL", "GO", "GOTO",
        "GRANT", "GROUP", "HAVING", "HOUR", "IDENTITY", "IMMEDIATE", "IN", "INDICATOR", "INITIALLY",
        "INNER", "INPUT", "INSENSITIVE", "INSERT", "INT", "INTEGER", "INTERSECT", "INTERVAL", "INTO",
        "IS", "ISOLATION", "JOIN", "KEY", "LANGUAGE", "LAST", "LEADING", "LEFT", "LEVEL", "LIKE",
        "LOCAL", "LOWER", "MATCH", "MAX", "MIN", "MINUTE", "MODULE", "MONTH", "NAMES", "NATIONAL",
        "NATURAL", "NCHAR", "NEXT", "NO", "NOT", "NULL", "NULLIF", "NUMERIC", "OCTET_LENGTH", "OF",
        "ON", "ONLY", "OPEN", "OPTION", "OR", "ORDER", "OUTER", "OUTPUT", "OVERLAPS", "PAD",
        "PARTIAL", "POSITION", "PRECISION", "PREPARE", "PRESERVE", "PRIMARY", "PRIOR", "PRIVILEGES",
        "PROCEDURE", "PUBLIC", "READ", "REAL", "REFERENCES", "RELATIVE", "RESTRICT", "REVOKE",
        "RIGHT", "ROLLBACK", "ROWS", "SCHEMA", "SCROLL", "SECOND", "SECTION", "SELECT", "SESSION",
        "SESSION_USER", "SET", "SIZE", "SMALLINT", "SOME", "SPACE", "SQL", "SQLCODE", "SQLERROR",
        "SQLSTATE", "SUBSTRING", "SUM", "SYSTEM_USER", "TABLE", "TEMPORARY", "THEN", "TIME",
        "TIMESTAMP", "TIMEZONE_HOUR", "TIMEZONE_MINUTE", "TO", "TRAILING", "TRANSACTION",
        "TRANSLATE", "TRANSLATION", "TRIM", "TRUE", "UNION", "UNIQUE", "UNKNOWN", "UPDATE", "UPPER",
        "USAGE", "USER", "USING", "VALUE", "VALUES", "VARCHAR", "VARYING", "VIEW", "WHEN", "WHENEVER",
        "WHERE", "WITH", "WORK", "WRITE", "YEAR", "ZONE",
        // database servers
        "ACCESS", "AUDIT", "CLUSTER", "COMMENT", "COMPRESS", "EXCLUSIVE", "FILE", "IDENTIFIED",
        "INCREMENT", "INDEX", "INITIAL", "LOCK", "LONG", "MAXEXTENTS", "MINUS", "MODE", "MODIFY",
        "NOWAIT", "NUMBER", "OFFLINE", "ONLINE", "PCTFREE", "RAW", "RENAME", "RESOURCE", "ROW",
        "ROWID", "ROWNUM", "SHARE", "SORT", "START", "SYNONYM", "SYSDATE", "TRIGGER", "TYPE", "UID",
        "VALIDATE", "VARCHAR2",
        // columns of the repository tables
        "DESCRIPTION", "ANNOTATION"));

    /**
     * Returns false for null instead of failing. For example, "select" becomes "SELECT", which is
     * in the set, so the method returns true. "Selection" becomes "SELECTION", which is not in the
     * set, so it returns false.
     */
    public static boolean isKeyword(String name)
    {
        // Locale.ROOT matters here: under a Turkish default locale, "index".toUpperCase() yields a
        // dotted capital I, which would miss "INDEX".
        return name != null && KEYWORDS.contains(name.toUpperCase(Locale.ROOT));
    }
}
