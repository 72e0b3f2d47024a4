/*
 * Builds the keyword and token-pattern tables for an expression parser engine, choosing which
 * tables apply from the language type and tool type in a MIRParserOptions. Each table is an
 * instance array, either of MIRBisonRule entries or of MIRFlexRule entries. A MIRBisonRule entry
 * holds a space-separated token pattern, a second string (empty or a joined spelling such as ==
 * for = =), an integer code and sometimes a MIRParserFlags value. A MIRFlexRule entry pairs a
 * source text with another text. loadRules, overriding the MIRRuleEngine hook, registers arrays in
 * four stages through the inherited ADD_ALL_BISON_RULES and ADD_ALL_FLEX_RULES. getBisonCode
 * separately maps one integer code to another through a fixed table.
 */
package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;

/**
 * Every table is a non-static field, so each instance builds its own arrays when it is
 * constructed, and the arrays reach the engine only through the calls in loadRules.
 */
public class MIRGenericRules extends MIRRuleEngine {

	/**
	 * Registered first on every path, before any base, language or tool table. Each two-character
	 * operator is written as two space-separated tokens, with the joined spelling as the second
	 * string, so the pattern = = pairs with ==. All eight operator entries share one code, and
	 * TRUE and FALSE share another with an empty second string.
	 */
	MIRBisonRule genericBisonRules[] = {
			new MIRBisonRule("= ="        , "=="            , 383),
			new MIRBisonRule("! ="        , "!="            , 383),
			new MIRBisonRule("> ="        , ">="            , 383),
			new MIRBisonRule("= >"        , "=>"            , 383),
			new MIRBisonRule("< ="        , "<="            , 383),
			new MIRBisonRule("< >"        , "<>"            , 383),
			new MIRBisonRule("| |"        , "||"            , 383), //string concatenation
			new MIRBisonRule("& &"        , "&&"            , 383),
			new MIRBisonRule("TRUE"       , ""              , 338),
			new MIRBisonRule("FALSE"      , ""              , 338),
	};



	/**
	 * Loaded only when getLangType() returns 8, in the same branch as basicFlexRules. The
	 * $$SUBSTRING entry matches the text that basicFlexRules pairs with an opening square bracket,
	 * so changing either array's spelling of $$SUBSTRING means changing both. AND, NOT, OR, THEN
	 * and ELSE carry the same codes as in sqlBasicBisonRules but with empty second strings, and IF
	 * takes a different code from the IF in sqlFullBisonRules.
	 */
	MIRBisonRule basicBisonRules[] = {
			new MIRBisonRule("@ <STRING>" , ""              , 336),
			new MIRBisonRule("@ NULL"     , ""              , 341), //@constVar is null
			new MIRBisonRule("@ NULL . STR", ""             , 343), //@constVar is null
			new MIRBisonRule(":"          , ""            , 382),
			new MIRBisonRule("AND"        , ""            , 370),
			new MIRBisonRule("NOT"        , ""            , 371),
			new MIRBisonRule("OR"         , ""            , 369),
			new MIRBisonRule("IF"         , ""            , 364),
			new MIRBisonRule("THEN"       , ""            , 365),
			new MIRBisonRule("ELSE"       , ""            , 366),
			new MIRBisonRule("$$SUBSTRING", ""            , 267),
	};

	/**
	 * Uses the two-argument MIRFlexRule form. The opening bracket is paired with the text
	 * $$SUBSTRING ( and the closing bracket with ), so the two entries open and close one
	 * parenthesis.
	 */
	MIRFlexRule basicFlexRules[] = {  
			new MIRFlexRule("["                   , "$$SUBSTRING ("                        ),
			new MIRFlexRule("]"                   , ")"                        ),
	};

	/**
	 * Replaces the SQL base sets when getLangType() returns 7. For that language type,
	 * sqlBasicBisonRules and sqlFullBisonRules are never added, because tool types 16 and 17 add
	 * SQL sets only for language type 9. The two increment-style entries share one code. The lone
	 * ! takes the same code as NOT in basicBisonRules and sqlBasicBisonRules. The entry . <STRING>
	 * ( shares its code with $$SUBSTRING in basicBisonRules.
	 */
	MIRBisonRule javaBisonRules[] = {
			new MIRBisonRule("+ +"        , ""            , 386),
			new MIRBisonRule("- -"        , ""            , 386),
			new MIRBisonRule("!"          , ""            , 371),
			new MIRBisonRule("NULL"       , ""            , 260),
			new MIRBisonRule("NEW"        , ""            , 262),
			new MIRBisonRule(". <STRING> (", ""           , 267),
			new MIRBisonRule(";"          , ""            , 270),
	};

	/**
	 * Added for every language type except 7, 8 and 9, whatever the tool type, and for language
	 * type 9 only under tool types 16 and 17. Longer forms often share a shorter entry's code, for
	 * example IS NOT with IS. Braced groups separated by |, such as {YEAR|MONTH}, list
	 * alternatives. The type names from CHAR to VARCHAR and the INTERVAL-prefixed forms share one
	 * code. The bare unit forms without INTERVAL take another code, and the <INT> unit and
	 * INTERVAL <CONST_STRING> forms take a third.
	 */
	MIRBisonRule sqlBasicBisonRules[] = {  
			new MIRBisonRule("ON"         , "ON"          , 359),
			new MIRBisonRule("CASE"       , "CASE"        , 312),
			new MIRBisonRule("WHEN"       , "WHEN"        , 301),
			new MIRBisonRule("THEN"       , "THEN"        , 365),
			new MIRBisonRule("ELSE"       , "ELSE"        , 366),
			new MIRBisonRule("END"        , "END"         , 314),
			new MIRBisonRule("BETWEEN"    , "BETWEEN"     , 380),
			new MIRBisonRule("LIKE"       , "LIKE"        , 377),
			new MIRBisonRule("NULL"       , "NULL"        , 329),    
			new MIRBisonRule("AND"        , "AND"         , 370),    
			new MIRBisonRule("EXISTS"     , "EXISTS"      , 372),
			new MIRBisonRule("IS"         , "IS"          , 379),
			new MIRBisonRule("IS NOT"         , "IS NOT"  , 379), //TOKENIZER ONLY case
			new MIRBisonRule("NOT"        , "NOT"         , 371),    
			new MIRBisonRule("OR"         , "OR"          , 369),
			new MIRBisonRule("OVERLAPS"   , "" 			  , 383),
			new MIRBisonRule("ALL"        , "ALL"         , 357),
			new MIRBisonRule("DISTINCT"   , "DISTINCT"    , 357),
			new MIRBisonRule("ANY"        ,  "ANY"        , 357),
			new MIRBisonRule("BOTH"       ,  "BOTH"       , 357),
			new MIRBisonRule("LEADING"    ,  "LEADING"    , 357),
			new MIRBisonRule("TRAILING"   , "TRAILING"    , 357),			
			new MIRBisonRule("PREFILTER"  , "PREFILTER"   , 356),		
			new MIRBisonRule("ASC"        , "ASC"         , 356),		
			new MIRBisonRule("DESC"       , "DESC"        , 356),			
			new MIRBisonRule("AS"         , "AS"          , 323),
			new MIRBisonRule("FOR"        , "FOR"         , 322),
			new MIRBisonRule("FROM"       , "FROM"        , 295),
			new MIRBisonRule("IN"         , "IN"          , 374),
			new MIRBisonRule("OUT"        ,  "" 		  , 375),
			new MIRBisonRule("IN OUT"     ,  "" 		  , 376),
			new MIRBisonRule("USING"      ,  ""     	  , 360),
			new MIRBisonRule("BY"         , ""     	 	  , 318), //GROUP BY, ORDER BY
			new MIRBisonRule("CAST"       , "CAST"        , 320),
			new MIRBisonRule("CONVERT"    , "CONVERT"     , 321),
			new MIRBisonRule("CHAR"       , ""     	 	  , 344), 
			new MIRBisonRule("CHARACTER"  , ""     	 	  , 344), //ALIAS OF CHAR
			new MIRBisonRule("CHARACTER VARYING" , ""  	  , 344), //ALIAS OF VARCHAR
			new MIRBisonRule("DATE"       , ""   	 	  , 344), 
			new MIRBisonRule("NUMBER"     , ""     	 	  , 344), 
			new MIRBisonRule("NUMERIC"    , ""     	 	  , 344), 
			new MIRBisonRule("DEC"        , ""    	 	  , 344), //ALIAS OF NUMERIC
			new MIRBisonRule("DECIMAL"    , ""    	 	  , 344), //ALIAS OF NUMERIC
			new MIRBisonRule("DOUBLE"     , ""   	 	  , 344), 
			new MIRBisonRule("DOUBLE PRECISION" , "" 	  , 344), 
			new MIRBisonRule("FLOAT"      , "" 	 	      , 344), 
			new MIRBisonRule("INT"        , "" 	 	      , 344), //ALIAS OF INTEGER
			new MIRBisonRule("INTEGER"    , "" 	 	      , 344), 
			new MIRBisonRule("LONGVARCHAR", "" 	 	      , 344),
			new MIRBisonRule("SMALLINT"   , "" 	 	      , 344), 
			new MIRBisonRule("TIME"       , "" 	 	      , 344), 
			new MIRBisonRule("TIMESTAMP"  , ""    	 	  , 344), 
			new MIRBisonRule("VARCHAR"    , ""      	  , 344), 
			new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 344), 
			new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "" , 344), 
			new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 344), 
			new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 344), 
			new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "" , 344), 
			new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "" , 262), 
			new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 262), 
			new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 262), 
			new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "" , 262), 
			new MIRBisonRule("<INT> {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 339),
			new MIRBisonRule("INTERVAL <CONST_STRING>", "" , 339),
			new MIRBisonRule("INTERVAL <CONST_STRING> {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 339),
			new MIRBisonRule("INTERVAL <CONST_STRING> {YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "" , 339),			
			new MIRBisonRule("OVER (" , "OVER"  , 333) ,
			new MIRBisonRule("PARTITION BY" , "PARTITION BY"  , 334) ,
			new MIRBisonRule("RANGE" , "RANGE"  , 272) ,
			new MIRBisonRule("ROWS" , "ROWS"  , 348) ,
			new MIRBisonRule("UNBOUNDED" , "UNBOUNDED"  , 260) ,
			new MIRBisonRule("CURRENT ROW" , "CURRENT ROW"  , 260) ,
			new MIRBisonRule("FOLLOWING" , "FOLLOWING"  , 356) ,
			new MIRBisonRule("PRECEDING" , "PRECEDING"  , 356) ,
			new MIRBisonRule("EXCLUDE CURRENT ROW" , ""  , 262) ,
			new MIRBisonRule("EXCLUDE GROUP" , ""  		 , 262) ,
			new MIRBisonRule("EXCLUDE TIES" , ""  		 , 262) ,
			new MIRBisonRule("EXCLUDE NO OTHERS" , ""    , 262) ,
	};
	
	/**
	 * Added right after sqlBasicBisonRules when the language type is not 7, 8 or 9 and the tool
	 * type is not 7, and also for language type 9 with tool type 17. Longer forms fold onto the
	 * short keyword's second string and code. UNION ALL and UNION DISTINCT carry UNION, MINUS
	 * carries EXCEPT, and every JOIN variant carries JOIN with one shared code. TRUNCATE followed
	 * by an opening parenthesis takes a different code from bare TRUNCATE, and IF here differs in
	 * code from the IF in basicBisonRules.
	 */
	MIRBisonRule sqlFullBisonRules[] = {  
			new MIRBisonRule("IF"         , "IF"          , 362),
			new MIRBisonRule("BEGIN"      , "BEGIN"       , 268),
			new MIRBisonRule("DROP"       , "DROP"        , 275),
			new MIRBisonRule("CREATE"     , "CREATE"      , 274),
			new MIRBisonRule("ALTER"      , ""            , 287),
			new MIRBisonRule("GRANT"      , "GRANT"       , 285),
			new MIRBisonRule("REVOKE"     , ""            , 286),
			new MIRBisonRule("TO"         , ""            , 361),
			new MIRBisonRule("ADD"        , ""            , 288),//to complete ALTER/REVOKE/CREATE
			new MIRBisonRule("DATABASE"   , ""            , 283),
			new MIRBisonRule("TABLE"      , "TABLE"       , 280),
			new MIRBisonRule("VIEW"       , "VIEW"        , 276),      //Extended SQL
			new MIRBisonRule("FUNCTION"   , "FUNCTION"    , 347),  //Extended SQL
			new MIRBisonRule("PROCEDURE" , "PROCEDURE"    , 277), //SQL Server & extended SQL
			new MIRBisonRule("INDEX"      , ""    , 284), 
			new MIRBisonRule("UNIQUE INDEX" , "" , 284), 
			new MIRBisonRule("RETURN"     , "RETURN"    , 279),  //Extended SQL
			new MIRBisonRule("CURSOR"     , ""    , 324),  //Extended SQL
			new MIRBisonRule("DEFAULT" , "DEFAULT"   	, 328), //in sql create table statement
			new MIRBisonRule("PRIMARY KEY" , ""   		, 350), //in sql create table statement
			new MIRBisonRule("PRIMARY KEY {CLUSTERED|NONCLUSTERED}" , ""   		, 350), //in sql create table statement
			new MIRBisonRule("FOREIGN KEY" , ""   		, 350),  //in sql create table statement
			new MIRBisonRule("UNIQUE" , ""   			, 352),  //in sql create table statement
			new MIRBisonRule("REFERENCES" , ""       	, 351),  //in sql create table statement
			new MIRBisonRule("CONSTRAINT" , ""       	, 349),  //in sql create table statement
			new MIRBisonRule("UNION" , "UNION"       	, 353),
			new MIRBisonRule("UNION ALL" , "UNION"      , 353),
			new MIRBisonRule("UNION DISTINCT" , "UNION" , 353),  //MySql and BigQuery
			new MIRBisonRule("EXCEPT" , "EXCEPT"       	, 354),
			new MIRBisonRule("EXCEPT ALL" , "EXCEPT"    , 354),
			new MIRBisonRule("EXCEPT DISTINCT" , "EXCEPT" , 354),  // MySql and BigQuery
			new MIRBisonRule("MINUS" ,  "EXCEPT"        , 354),  //ORACLE
			new MIRBisonRule("INTERSECT" , "INTERSECT"       	, 355),
			new MIRBisonRule("INTERSECT ALL" , "INTERSECT"    , 355),
			new MIRBisonRule("INTERSECT DISTINCT" , "INTERSECT" , 355),  // MySql and BigQuery
			new MIRBisonRule("WITH", "WITH"                   , 291),//WITH (WITH INSIDE FROM CLAUSE)
			new MIRBisonRule("WITH RECURSIVE", "WITH"         , 291),//WITH (WITH INSIDE FROM CLAUSE)
			new MIRBisonRule("SELECT"     , "SELECT"          , 293),
			new MIRBisonRule("SELECT ALL" , "SELECT"          , 293),
			new MIRBisonRule("SELECT DISTINCT" , "SELECT"     , 293),
			new MIRBisonRule("WHERE"      , "WHERE"           , 297),
			new MIRBisonRule("GROUP BY"   , "GROUP BY"        , 298),
			new MIRBisonRule("HAVING"     , "HAVING"          , 299),
			new MIRBisonRule("ORDER BY"   , "ORDER BY"        , 300),
			new MIRBisonRule("INSERT"     , "INSERT"          , 302),
			new MIRBisonRule("INTO"       , "INTO"            , 304),
			new MIRBisonRule("VALUES"     , "VALUES"          , 316), //MySql and extended SQL
			new MIRBisonRule("UPDATE"     , "UPDATE"          , 305),
			new MIRBisonRule("SET"        , "SET"             , 306),
			new MIRBisonRule("DELETE"     , "DELETE"          , 307),
			new MIRBisonRule("PIVOT"      ,  ""           	  , 296), 		 
			new MIRBisonRule("UNPIVOT"    ,  ""           	  , 296), //SIMILAR TO PVT //SQL SERVER 
			new MIRBisonRule("MERGE"      ,  ""               , 311), //SQL SERVER
			new MIRBisonRule("MATCHED"    ,  ""               , 315), //SQL SERVER MERGE CASE
			new MIRBisonRule("JOIN"       ,  "JOIN"           , 358), 
			new MIRBisonRule("{CROSS|INNER|UNION|LEFT|RIGHT|FULL} JOIN" ,   "JOIN", 358), 
			new MIRBisonRule("NATURAL {INNER|UNION|LEFT|RIGHT|FULL} JOIN" , "JOIN", 358), 
			new MIRBisonRule("{LEFT|RIGHT|FULL} OUTER JOIN" ,               "JOIN", 358), 
			new MIRBisonRule("NATURAL {LEFT|RIGHT|FULL} OUTER JOIN" , 		"JOIN", 358), 
			new MIRBisonRule("TRUNCATE"   , "TRUNCATE"     , 308),//extended SQL
			new MIRBisonRule("TRUNCATE (" , "TRUNCATE"     , 336), //MySql
			new MIRBisonRule("CALL"   	  , "CALL"         , 310), // in extended SQL
	};
	
	/**
	 * Added only on the SQL base path when the tool type is 0, or for language type 9 with tool
	 * type 17. Its single ; entry uses the same code as the ; entries in several language and tool
	 * arrays below.
	 */
	MIRBisonRule sqlScriptBisonRules[] = {  
			new MIRBisonRule(";" , ""                       , 270), 
	};

	/**
	 * Added for language type 3. Each <INT> unit entry, such as <INT> DAYS, shares its code with
	 * the <INT> {YEAR|...} entry in sqlBasicBisonRules. The cursor, view, table and lock option
	 * clauses all share one code with an empty second string. CREATE OR REPLACE folds to CREATE
	 * with the CREATE code from sqlFullBisonRules.
	 */
	MIRBisonRule db2BisonRules[] = {
			new MIRBisonRule("CREATE OR REPLACE", "CREATE"       , 274),
			new MIRBisonRule("SUMMARY TABLE", "TABLE"            , 280),
			new MIRBisonRule("CONCAT", "CONCAT"                  , 382),
			new MIRBisonRule("CURRENT DATE", ""                  , 260),
			new MIRBisonRule("CURRENT SERVER", ""                , 260),
			new MIRBisonRule("CURRENT TIMESTAMP", ""             , 260),
			new MIRBisonRule("FETCH FIRST <INT> ROWS ONLY", ""   , 262),			
			new MIRBisonRule("<INT> YEARS", ""                   , 339),			
			new MIRBisonRule("<INT> MONTHS", ""                  , 339),			
			new MIRBisonRule("<INT> DAYS", ""                    , 339),			
			new MIRBisonRule("<INT> HOURS", ""                   , 339),			
			new MIRBisonRule("<INT> MINUTES", ""                 , 339),			
			new MIRBisonRule("<INT> SECONDS", ""                 , 339),			
			new MIRBisonRule("<INT> MICROSECOND", ""             , 339),			
			new MIRBisonRule("<INT> MICROSECONDS", ""            , 339),			
			new MIRBisonRule("FOR READ ONLY", ""                 , 262),//for cursor			
			new MIRBisonRule("FOR FETCH ONLY", ""                , 262),//for cursor			
			new MIRBisonRule("FOR UPDATE", ""                    , 262),//for cursor			
			new MIRBisonRule("OPTIMIZE FOR <INT> ROW", ""        , 262),//for cursor			
			new MIRBisonRule("OPTIMIZE FOR <INT> ROWS", ""       , 262),//for cursor			
			new MIRBisonRule("WITH RR", ""                       , 262),//with repeatable read for fetchable view			
			new MIRBisonRule("WITH RS", ""                       , 262),//with read stability for fetchable view			
			new MIRBisonRule("WITH CS", ""                       , 262),//with cursor stability for fetchable view			
			new MIRBisonRule("WITH UR", ""                       , 262),//with uncommitted read for fetchable view			
			new MIRBisonRule("WITH CHECK OPTION", ""             , 262),//with check option	for view		
			new MIRBisonRule("WITH CASCADED CHECK OPTION", ""    , 262),//with cascaded check option	for view		
			new MIRBisonRule("WITH LOCAL CHECK OPTION", ""       , 262),//with local check option	for view		
			new MIRBisonRule("WITH NO ROW MOVEMENT", ""          , 262),//with no row movement for table	
			new MIRBisonRule("WITH ROW MOVEMENT", ""             , 262),//with row movement	for table	
			new MIRBisonRule("USE AND KEEP SHARE LOCKS", ""      , 262),
			new MIRBisonRule("USE AND KEEP UPDATE LOCKS", ""     , 262),
			new MIRBisonRule("USE AND KEEP EXCLUSIVE LOCKS", ""  , 262),
			new MIRBisonRule("{DAYS|MONTHS|YEARS|DAY|MONTH|YEAR}","" , 356),			
			new MIRBisonRule("TABLE (","" , 336), //TABLE IN FROM
	};

	/**
	 * Added for language type 11. The < = > entry passes the char literal '=' as its code, which
	 * Java widens to an int. The three entries pairing <INT> with a single letter share one code.
	 * The ROW FORMAT, STORED AS and TABLESAMPLE clause forms all share a single code with an empty
	 * second string.
	 */
	MIRBisonRule hiveBisonRules[] = {
			new MIRBisonRule("DEFAULT"            , "", 336), 				
			new MIRBisonRule(";"                  , "", 270), 
			new MIRBisonRule("CALL"               , "", 336),
			new MIRBisonRule("CASCADE"            , "", 262), 			 
			new MIRBisonRule("RESTRICT"           , "", 262), 			 
			new MIRBisonRule("TEMPORARY FUNCTION" , "", 347), 				
			new MIRBisonRule("MACRO"              , "", 347), 				
			new MIRBisonRule("TEMPORARY MACRO"    , "", 347), 				
			new MIRBisonRule("INTO TABLE"         , "", 304), 				
			new MIRBisonRule("OVERWRITE TABLE"    , "", 304), 				
			new MIRBisonRule("CLUSTER BY"         , "", 300), //this has same sense of ORDER BY
			new MIRBisonRule("DISTRIBUTE BY"      , "", 300), 				
			new MIRBisonRule("SORT BY"            , "", 300),
			new MIRBisonRule("< = >"              , "=", '='),
			new MIRBisonRule("RLIKE"              , "", 383), 			
			new MIRBisonRule("REGEXP"             , "", 383), 			
			new MIRBisonRule("DIV"                , "", 382), 			
			new MIRBisonRule("ROW FORMAT DELIMITED" , "", 262), //*** in create table 
			new MIRBisonRule("FIELDS TERMINATED BY <STRING>" , "", 262), //*** in row format delimited 
			new MIRBisonRule("FIELDS TERMINATED BY <STRING> ESCAPED BY <STRING>" , "", 262), //*** in row format delimited 
			new MIRBisonRule("COLLECTION ITEMS TERMINATED BY <STRING>" , "", 262), //*** in row format delimited 
			new MIRBisonRule("MAP KEYS TERMINATED BY <STRING>" , "", 262), //*** in row format delimited 
			new MIRBisonRule("LINES TERMINATED BY <STRING>" , "", 262), //*** in row format delimited 
			new MIRBisonRule("ROW FORMAT SERDE <STRING>" , "", 262), //*** in create table 
			new MIRBisonRule("STORED AS <STRING>" , "", 262), //*** in create table 
			new MIRBisonRule("IF EXISTS" 		  , "", 262),  
			new MIRBisonRule("IF NOT EXISTS" 	  , "", 262),  			
			new MIRBisonRule("<INT> Y"            , "", 341), //*** TINY INT LITERAL                 
			new MIRBisonRule("<INT> S"            , "", 341), //*** SMALLINT LITERAL                 
			new MIRBisonRule("<INT> L"            , "", 341), //*** BIGINT LITERAL		
			new MIRBisonRule("FORMAT <CONST_STRING>" , "", 262),			
			new MIRBisonRule("ARRAY<>"            , "", 344),			
			new MIRBisonRule("MAP<>"              , "", 344),			
			new MIRBisonRule("STRUCT<>"            , "", 344),			
			new MIRBisonRule("UNIONTYPE<>"         , "", 344),			
			new MIRBisonRule("TABLESAMPLE ( <INT> ROWS )", "", 262),			
			new MIRBisonRule("TABLESAMPLE ( <FLOAT> PERCENT )", "", 262),			
			new MIRBisonRule("TABLESAMPLE ( <INT> <STRING> )", "", 262),			
			new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> )", "", 262),			
			new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> ON <STRING> )", "", 262),			
			new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> ON RAND ( ) )", "", 262),			
			new MIRBisonRule("COMMENT <CONST_STRING>", "", 262),			
	};


	/**
	 * Added for language type 10. IF appears twice with different codes, the second carrying
	 * MIRParserFlags.NEW_STATEMENT, and both entries go to ADD_ALL_BISON_RULES, leaving the choice
	 * between them to the engine. The : = entry uses the char '=' as its code. The three
	 * {USE|IGNORE|FORCE} forms cover one, two and three <STRING> arguments. A fourth argument
	 * count would need its own entry, since no entry here marks a part as optional.
	 */
	MIRBisonRule mySqlBisonRules[] = {  
			new MIRBisonRule("NUMBER"   , ""              , 336),
			new MIRBisonRule("LIMIT <INT>" , ""           , 262),
			new MIRBisonRule("LIMIT <INT> , <INT>" , ""   , 262),
			new MIRBisonRule(";",           ""            , 270), 
			new MIRBisonRule("@ <STRING>",  ""            , 336), 
			new MIRBisonRule(": =",         "="           , '='), //:=
			new MIRBisonRule("USING"      ,  ""     	  , 360),//In sql procedure
			new MIRBisonRule("IF"         , ""            , 364),
			new MIRBisonRule("IF"         , ""            , 363, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("END IF"     ,  "" 		  , 314), //END IF
			new MIRBisonRule("ELSEIF"     , ""            , 367), 
			new MIRBisonRule("DECLARE"    , "DECLARE"     , 271),		
			new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> , <STRING> , <STRING> )", ""  , 262), 		
			new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> , <STRING> )", ""  		    , 262), 		
			new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> )", ""  		    		, 262), 		
	};


	
	/**
	 * Added for language type 5, together with postgresFlexRules. IS NULL followed by an opening
	 * parenthesis carries ISNULL, the text postgresFlexRules pairs with IS NULL. In NEXT VALUE FOR
	 * <STRING>, ${4} is the one-based position of <STRING> among the four pattern elements. Every
	 * ${n} in these tables uses this position rule. IF again appears twice, once with
	 * NEW_STATEMENT, and COMMIT ; carries that flag as well.
	 */
	MIRBisonRule postgresBisonRules[] = {  
			new MIRBisonRule("DEC" , ""                , 336),
			new MIRBisonRule(";" , ""                   , 270), 
			new MIRBisonRule("/ = /",  "/=/"            , 379), //OPERATOR /=/
			new MIRBisonRule(": :" , "::"               , 388), //::
			new MIRBisonRule("~" , ""                   , 383), //regex
			new MIRBisonRule("! ~" , ""                 , 383), //regex
			new MIRBisonRule("~ *" , ""                 , 383), //regex
			new MIRBisonRule("! ~ *" , ""               , 383), //regex
			new MIRBisonRule("~ ~" , "~~"               , 383), //regex
			new MIRBisonRule("! ~ ~" , "!~~"            , 383), //regex
			new MIRBisonRule("~ ~ *" , ""               , 383), //regex
			new MIRBisonRule("! ~ ~ *" , ""             , 383), //regex
			new MIRBisonRule("* *"     , "**"           , '^'), //raise to
			new MIRBisonRule(": =" , ""                 , 381),
			new MIRBisonRule("LIMIT <INT>" , ""   		, 262), 
			new MIRBisonRule("OFFSET <INT>" , ""   		, 262), 
			new MIRBisonRule("IS NULL ("    , "ISNULL"  , 336), 
			new MIRBisonRule("NULLS {FIRST|LAST}", "" 	, 262), 
			new MIRBisonRule("SELECT DISTINCT ON (" , "SELECT"	, 294), 
			new MIRBisonRule("AT TIME ZONE" , ""		, 387), 
			new MIRBisonRule("{WITH|WITHOUT} TIME ZONE" , ""	, 345), 
			new MIRBisonRule("ARRAY" , ""				, 260),
			new MIRBisonRule("DECLARE" ,  "DECLARE"     , 271),		 
			new MIRBisonRule("LOOP" 	, ""			, 269), //IN EXTENDED SQL
			new MIRBisonRule("WHILE"  , ""				, 368), //IN EXTENDED SQL
			new MIRBisonRule("{TEMP|TEMPORARY} TABLE" , "", 280), 
			new MIRBisonRule("{E|B|X} <CONST_STRING>" ,  "" , 343), //SQL STRING
			new MIRBisonRule("IN REVERSE" ,  "" , 374), //SQL CURSOR
			new MIRBisonRule("CREATE OR REPLACE" ,  "" , 274), 
			new MIRBisonRule("OPEN" ,  "" , 327), 
			new MIRBisonRule("PERFORM" ,  "" , 309), 
			new MIRBisonRule("FETCH" ,  "" , 326), 
			new MIRBisonRule("CURRENT_DATE" ,  "" , 339), 
			new MIRBisonRule("IS DISTINCT FROM" ,  "" , 372), 
			new MIRBisonRule("IS NOT DISTINCT FROM" ,  "" , 372), 
			new MIRBisonRule("ONLY" ,  "" , 262), //FROM
			new MIRBisonRule("COMMIT ;"			, ""   , 270,MIRParserFlags.NEW_STATEMENT), //New Statement
			new MIRBisonRule("SIMILAR TO" , ""                        , 377), 
			new MIRBisonRule("WINDOW" 	, ""			       		  , 335),
			new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {SHARE|EXCLUSIVE} MODE NOWAIT"  , "" , 262), 
			new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {ACCESS|ROW} SHARE MODE NOWAIT" , "" , 262), 
			new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {ROW|ACCESS} EXCLUSIVE MODE NOWAIT" , "" , 262), 
			new MIRBisonRule("LOCK TABLE ONLY <STRING> IN SHARE {UPDATE|ROW} EXCLUSIVE MODE NOWAIT" , "" , 262), 
			new MIRBisonRule("LOCK TABLE <STRING> . <STRING> IN {SHARE|EXCLUSIVE} MODE" , "" , 262), 
			new MIRBisonRule("{OIDS|APPENDONLY} = {TRUE|FALSE}"  , "" , 325), 
			new MIRBisonRule("{COMPRESSLEVEL|FILLFACTOR} = <INT>", "" , 325), 
			new MIRBisonRule("ORIENTATION = {COLUMN|ROW}", "" , 325), 
			new MIRBisonRule("COMPRESSTYPE = {ZLIB|QUICKLZ}", "" , 325), 
			new MIRBisonRule("EXIT WHEN <NAME> % NOTFOUND ;" , "" , 262),
			new MIRBisonRule("NEXT VALUE FOR <STRING>", "${4}" , 341),
			new MIRBisonRule("FORMAT <CONST_STRING>", "" , 345),			
			new MIRBisonRule("RETURNS", ""       , 278),			
			new MIRBisonRule("IF"         , ""            , 364),
			new MIRBisonRule("IF"         , ""            , 363, MIRParserFlags.NEW_STATEMENT), //IF IN PROCEDURE
			new MIRBisonRule("END IF"     ,  "" 		  , 314), //END IF
			new MIRBisonRule("ELSIF"      , ""            , 367), 
			
			new MIRBisonRule("EXECUTE"    , "" , 309), //EXECUTE IN FOR STATEMENT 
			new MIRBisonRule("EXCEPTION"  , "" , 289), //EXCEPTION 
			new MIRBisonRule("RAISE"      , "" , 317), //RAISE 
			new MIRBisonRule("RAISE {DEBUG|LOG|INFO|NOTICE|WARNING|EXCEPTION}","" , 317), //RAISE 		
			new MIRBisonRule("% ROWTYPE"  , "" , 346), //RECORD TYPE
	};


	/**
	 * Each entry pairs a joined word with the spaced form that sqlBasicBisonRules covers through
	 * its IS, IS NOT and NULL entries.
	 */
	MIRFlexRule postgresFlexRules[] = {  
			new MIRFlexRule("ISNULL"                , "IS NULL"                        ),
			new MIRFlexRule("NOTNULL"               , "IS NOT NULL"                        ),
	};
	
	
	/**
	 * Added for language type 1. CREATE FORCE, CREATE OR REPLACE and CREATE OR REPLACE FORCE all
	 * carry CREATE with the CREATE code, and VARCHAR2 carries VARCHAR with the shared type-name
	 * code. The <INT> D, <FLOAT> D and <REAL> D entries share one code. CASE here carries
	 * NEW_STATEMENT and a code different from the CASE in sqlBasicBisonRules, so both CASE entries
	 * reach the engine for this language. The FETCH {FIRST|NEXT} forms spell out ONLY and WITH
	 * TIES as separate entries.
	 */
	MIRBisonRule oracleBisonRules[] = {  
			new MIRBisonRule("MATERIALIZED VIEW"  , "VIEW"            , 276),
			new MIRBisonRule("IF", "IF", 363),//ALIAS FOR SQL FUNCTION IF 
			new MIRBisonRule("TABLE (", "TABLE", 336),//TABLE CAST BASED ON AN OBJECT TYPE
			new MIRBisonRule("SELECT UNIQUE"	, "SELECT"       , 293),
			new MIRBisonRule("CREATE FORCE"     ,"CREATE" 	 	 , 274),
			new MIRBisonRule("CREATE OR REPLACE",  "CREATE" 	 , 274),//CREATE OR REPLACE
			new MIRBisonRule("CREATE OR REPLACE FORCE"  ,  "CREATE" 	 , 274),//CREATE OR REPLACE
			new MIRBisonRule("WITH READ",  ""            	 , 262),// for createview 
			new MIRBisonRule("WITH READ ONLY",  ""            	 , 262),// for createview  
			new MIRBisonRule("WITH READ WRITE",  ""            	 , 262),// for createview 
			new MIRBisonRule("( + )",  ""            		 , 262),// outer join 
			new MIRBisonRule(";",  ""            			 , 270),// ; in sql query after query block
			new MIRBisonRule("START WITH",  ""             	 , 266),// hierarchical query 
			new MIRBisonRule("CONNECT BY" , ""               , 266),// hierarchical query 
			new MIRBisonRule("CONNECT_BY_ROOT", ""           , 357),//hierarchical query
			new MIRBisonRule("PRIOR" 	  , ""               , 357),//hierarchical query
			new MIRBisonRule("@"          , "@"              , 265),// dblink
			new MIRBisonRule("VARCHAR2"   , "VARCHAR"        , 344),// ALIAS  
			new MIRBisonRule(": ="        , ""               , 381),
			new MIRBisonRule("END IF", ""                	 , 314),//end extended SQL IF
			new MIRBisonRule("ELSIF", ""                	 , 367),// extended SQL
			new MIRBisonRule("END CASE", ""                	 , 314),//end extended SQL CASE
			new MIRBisonRule("END <NAME> ;", ""             	 , 314),//end extended SQL PROCEDURE
			new MIRBisonRule("LOOP"      , "LOOP"            , 269),// extended SQL
			new MIRBisonRule("EXCEPTION", ""              	 , 289),// extended SQL
			new MIRBisonRule("EXECUTE IMMEDIATE", "EXECUTE"  , 309),//execute string
			new MIRBisonRule("EXECUTE IMMEDIATE (", "EXECUTE", 309),//execute string
			new MIRBisonRule("EXIT WHEN <NAME> % NOTFOUND ;" , "" , 262),
			new MIRBisonRule("CASE" , "CASE"    		,  313,MIRParserFlags.NEW_STATEMENT),//extended SQL case when 
			new MIRBisonRule("GROUP BY {CUBE|ROLLUP}","GROUP BY" , 298),//in GROUP BY
			new MIRBisonRule("GROUP BY GROUPING SETS","GROUP BY" , 298), //in GROUP BY
			new MIRBisonRule("COMMIT ;"			, ""   , 270), // in SQL
			new MIRBisonRule("USER"               , ""   	, 260),// sql security 
			new MIRBisonRule("CURRENT_DATE"       , ""   	, 260),
			new MIRBisonRule("CURRENT_TIMESTAMP"  , ""   	, 260),
			new MIRBisonRule("DBTIMEZONE"         , ""   	, 260),
			new MIRBisonRule("LOCALTIMESTAMP"     , ""   	, 260),
			new MIRBisonRule("SESSIONTIMEZONE"    , ""   	, 260),
			new MIRBisonRule("SYSDATE"            , ""   	, 260),
			new MIRBisonRule("SYSTIMESTAMP"       , ""   	, 260),
			new MIRBisonRule("UID"                , ""   	, 260),
			new MIRBisonRule("LEVEL"              , ""   	, 260), // HIERARCHICAL QUERIES PSEUDOCOLUMN
			new MIRBisonRule("SYSDATE"            , ""   	, 260),
			new MIRBisonRule("DUAL" 	   	      , ""      ,  260), //IN FROM CLAUSE
			new MIRBisonRule("ROWNUM"             , ""   	, 260),
			new MIRBisonRule("RAISE"   			  , ""   	, 317),
			new MIRBisonRule("FETCH"   			  , ""   	, 326), // CURSORS 
			new MIRBisonRule("OPEN"   			  , ""   	, 262), // CURSORS 
			new MIRBisonRule("CLOSE"   			  , ""   	, 262), // CURSORS 
			new MIRBisonRule("FOR UPDATE"   	  , ""   	, 262), // CURSORS 
			new MIRBisonRule("FOR UPDATE ON"   	  , ""   	, 266), // CURSORS
			new MIRBisonRule("WHERE CURRENT OF <STRING>"   	  , "", 262), // CURSORS 
			new MIRBisonRule("DATE <CONST_STRING>", "", 339), 		
			new MIRBisonRule("TIME <CONST_STRING>", "", 339), 		
			new MIRBisonRule("TIMESTAMP <CONST_STRING>", "", 339), 		
			new MIRBisonRule("AT TIME ZONE", "" , 387), 
			new MIRBisonRule("<INT> D" ,  "" 		, 342), 			 
			new MIRBisonRule("<FLOAT> D" ,  ""      , 342), 			 
			new MIRBisonRule("<REAL> D" ,  ""      	, 342), 			 
			new MIRBisonRule("KEEP (" ,  "KEEP"    	, 332), 	//FIRST/LAST AGGREGATE FUNCTION		 
			new MIRBisonRule("WITHIN GROUP" ,  ""   , 332), //AVG(SALES) WITHIN GROUP (...)		
			new MIRBisonRule("DENSE_RANK FIRST" ,  ""   , 262), //KEEP (DENSE_RANK FIRST)		
			new MIRBisonRule("DENSE_RANK LAST" ,  ""    , 262), //KEEP (DENSE_RANK LAST)		
			new MIRBisonRule("ORDER SIBLINGS BY" , "ORDER BY"     , 300), // hierarchical query
			new MIRBisonRule("IGNORE NULLS" ,  "" , 262), //FUNCTION (VALUE IGNORE NULLS)		
			new MIRBisonRule("NULLS FIRST" ,  "" , 262), //ANALYTIC FUNCTION ORDER BY		
			new MIRBisonRule("NULLS LAST" ,  "" , 262), //ANALYTIC FUNCTION ORDER BY		
			new MIRBisonRule("PARTITION ( <STRING> )" ,  "" 	, 262), //DML ONLY
			new MIRBisonRule("BITMAP INDEX" ,  "" 	, 284),  
			new MIRBisonRule("% ROWTYPE" ,  ""                      , 346), //RECORD TYPE
			new MIRBisonRule("% TYPE" ,  ""                         , 345), //OBJECT TYPE
			new MIRBisonRule("% FOUND" ,  ""                        , 262), //CURSOR FOUND
			new MIRBisonRule("AUTHID {DEFINER|CURRENT_USER}" ,  ""  , 262), //PROCEDURE AUTHID DETERMINE WHICH SCHEMA WILL BE CHECKED FOR THE USER PRIVILEGES
			new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} ONLY" ,  ""  , 262), 
			new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} WITH TIES" ,  ""  , 262), 
			new MIRBisonRule("OFFSET <INT> {ROW|ROWS}" ,  ""  , 262), 
	};

	/**
	 * Added for language type 2, together with sqlServerFlexRules, which pairs PRINT with EXEC
	 * PRINT. The {EXEC|EXECUTE} entry here covers the EXEC in that text. The eight TOP forms list
	 * each mix of a literal or @ <NAME> count, parentheses, WITH TIES and PERCENT separately, so a
	 * new mix needs a new entry. DELETED . <NAME> and INSERTED . <NAME> use ${3}, the position of
	 * <NAME>. The four XML method forms carry XML$-prefixed names and share the code of . <STRING>
	 * ( in javaBisonRules.
	 */
	MIRBisonRule sqlServerBisonRules[] = {  
			new MIRBisonRule("PROC" , "PROCEDURE"       , 277),//CREATE PROC (SQL Server)
			new MIRBisonRule("OUTPUT" , ""			   	, 373),// EXEC PROC (OUTPUT) 
			new MIRBisonRule("READONLY" , ""			, 262), 
			new MIRBisonRule("{EXEC|EXECUTE}" , "EXECUTE" , 310), 
			new MIRBisonRule("{EXEC|EXECUTE} (", "EXECUTE", 309),//(Dynamic SQL) 
			new MIRBisonRule("RAISERROR ("      ,  ""  	, 337),
			new MIRBisonRule("GO"           ,  ""     	, 270), //SQL-Server SEPARATOR 
			new MIRBisonRule(";"            ,  ""   	, 270), //Semicolon For SQL-Server 
			new MIRBisonRule("TOP <INT>" ,  "" 	 		, 262), 	 
			new MIRBisonRule("TOP @ <NAME>" ,  "" 	 	, 262), 	 
			new MIRBisonRule("TOP <INT> WITH TIES" ,  "" , 262), 	 
			new MIRBisonRule("TOP @ <NAME> WITH TIES" ,  "" , 262), 	 
			new MIRBisonRule("TOP ( <INT> )" ,  "" 	 	, 262), 	 
			new MIRBisonRule("TOP ( @ <NAME> )" ,  "" 	, 262), 	 
			new MIRBisonRule("TOP <INT> PERCENT" ,  "" 	, 262), 	 
			new MIRBisonRule("TOP @ <NAME> PERCENT" ,  "" , 262), 	 
			new MIRBisonRule("COLLATE <STRING>" ,  "" 	, 262), 	 
			new MIRBisonRule("CROSS APPLY" , "JOIN"     , 358), 
			new MIRBisonRule("OUTER APPLY" , "JOIN"     , 358), 
			new MIRBisonRule("DECLARE" , "DECLARE"      , 271), 
			new MIRBisonRule("RETURN" ,  ""            	, 278), 
			new MIRBisonRule("RETURNS" , ""			   	, 278), 
			new MIRBisonRule("ESCAPE <CONST_STRING>"    ,  ""  , 262), 
			new MIRBisonRule("# <STRING>"               ,  ""  , 336), 
			new MIRBisonRule("# # <STRING>"             ,  ""  , 336), 
			new MIRBisonRule("@ <STRING>"               ,  ""  , 336), 
			new MIRBisonRule("@ @ <STRING>"             ,  ""  , 336), 
			new MIRBisonRule(": : <STRING> ("           ,  ""  , 336), 
			new MIRBisonRule("OPTION ( {MAXDOP|MAXRECURSION} <INT> )"  ,  ""  , 262), 
			new MIRBisonRule("OPTION ( <STRING> )"   ,  ""  , 262), 
			new MIRBisonRule("OPTION ( <STRING> <STRING> )"   ,  ""  , 262), 
			new MIRBisonRule("OPTION ( <STRING> , <STRING> )"   ,  ""  , 262), 
			new MIRBisonRule("OPTION ( <STRING> <STRING> , <STRING> )"   ,  ""  , 262), 
			new MIRBisonRule("OPTION ( <STRING> , <STRING> <STRING> )"   ,  ""  , 262), 
			new MIRBisonRule("WHILE"                    , "WHILE", 368),  //IN EXTENDED SQL
			new MIRBisonRule("~"                        , "~"  , 386), 
			new MIRBisonRule("BEGIN TRY"                            , ""  , 268),  
			new MIRBisonRule("BEGIN CATCH"                          , ""  , 268),  
			new MIRBisonRule("END TRY"                              , ""  , 314),  
			new MIRBisonRule("END CATCH"                            , ""  , 314),  
			new MIRBisonRule("GOTO <STRING>"                        , ""  , 270),  
			new MIRBisonRule("WITH GRANT OPTION"                    , ""  , 262),  
			new MIRBisonRule("WITH GRANT OPTION AS PRINCIPAL"       , ""  , 262),  
			new MIRBisonRule("UPDATE STATISTICS <STRING>"           , ""  , 262),  
			new MIRBisonRule("DELETED . <NAME>"                     , "${3}",  336),
			new MIRBisonRule("INSERTED . <NAME>"                    , "${3}", 336),
			new MIRBisonRule("$ACTION"                              , "", 343), //EXTENDED SQL
			new MIRBisonRule("* /"                                  , "", 262), 
			new MIRBisonRule("MERGE INTO"                         , "", 311), 
			new MIRBisonRule("MATCHED BY TARGET"                    , "", 315), 
			new MIRBisonRule("WITH ("								,"", 292),
			new MIRBisonRule("OPENXML ("                            , "", 281), 
			new MIRBisonRule("FOR READ ONLY"                       , "", 262), 
			new MIRBisonRule("( NOLOCK )"							, "", 262),
			new MIRBisonRule("WITH VIEW_METADATA"					, "", 262),
			new MIRBisonRule("WITH SCHEMABINDING"					, "", 262),
			new MIRBisonRule("WITH ( <STRING> )"					, "", 262),
			new MIRBisonRule("WITH ( <STRING> <STRING> )"			, "", 262),
			new MIRBisonRule("WITH ( <STRING> <STRING> ( <INT> ) )"	, "", 262),
			new MIRBisonRule("WITH ( <STRING> <STRING> ( <INT> ) <STRING> )"	, "", 262),
			new MIRBisonRule("WITH ( <STRING> , <STRING> )"			, "", 262),
			new MIRBisonRule("WITH ( <STRING> , <STRING> ( <STRING> ) )"	, "", 262),
			new MIRBisonRule("WITH ( INDEX ( <STRING> ) )"			, "", 262),
			new MIRBisonRule("WITH ( INDEX = <STRING> )"	, "", 262),
			new MIRBisonRule("NCHAR"                               , "", 344), 
			new MIRBisonRule("NVARCHAR"                            , "", 344), 
			new MIRBisonRule("NVARCHAR ( MAX )"                    , "", 344), 
			new MIRBisonRule("VARBINARY ( MAX )"                   , "", 344), 
			new MIRBisonRule("VARCHAR ( MAX )"                     , "", 344), 
			new MIRBisonRule("DATETIME"                            , "", 344), 
			new MIRBisonRule("SMALLDATETIME"                       , "", 344), 
			new MIRBisonRule("TINYINT"                             , "", 344), 
			new MIRBisonRule("USER"                                , "", 260), 
			new MIRBisonRule("CURRENT_TIMESTAMP"                   , "", 260), 
			new MIRBisonRule("WITH XMLNAMESPACES ( <STRING> AS <STRING> )", "", 262), 
			new MIRBisonRule(". QUERY ("                  , "XML$QUERY" , 267), //XML QUERY
			new MIRBisonRule(". VALUE ("                  , "XML$VALUE" , 267), 
			new MIRBisonRule(". EXIST ("                  , "XML$EXIST" , 267), 
			new MIRBisonRule(". NODES ("                  , "XML$NODES" , 267), 
			new MIRBisonRule("FOR XML {AUTO|RAW|EXPLICIT|PATH}", "", 262),
			new MIRBisonRule("FOR XML {AUTO|RAW|PATH} , ELEMENTS", "", 262), 
			new MIRBisonRule("FOR XML {PATH|RAW} ( <CONST_STRING> )", "", 262), 
		
			new MIRBisonRule("SET {ANSI_DEFAULTS|ANSI_NULL_DFLT_OFF|ANSI_NULL_DFLT_ON|ANSI_NULLS|ANSI_PADDING|ANSI_WARNINGS} {ON|OFF}", "", 262), 
			new MIRBisonRule("SET DATEFORMAT <CONST_STRING>", "", 262), 			
			new MIRBisonRule("SET DATEFORMAT @ <STRING>", "", 262), 			
			new MIRBisonRule("SET DEADLOCK_PRIORITY {LOW|NORMAL|HIGH}", "", 262), 			
			new MIRBisonRule("SET {QUOTED_IDENTIFIER|CONCAT_NULL_YIELDS_NULL|CURSOR_CLOSE_ON_COMMIT|OFFSETS} {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET DB_CHAINING {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET {NOCOUNT|ARITHABORT|ARITHIGNORE|FMTONLY|NOEXEC|NUMERIC_ROUNDABORT|PARSEONLY} {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET {FORCEPLAN|SHOWPLAN_ALL|SHOWPLAN_TEXT|SHOWPLAN_XML} {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET STATISTICS {IO|XML|PROFILE|TIME} {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET {IMPLICIT_TRANSACTIONS|REMOTE_PROC_TRANSACTIONS|XACT_ABORT} {ON|OFF}", "", 262), 			
			new MIRBisonRule("SET TRANSACTION ISOLATION LEVEL <STRING>", "", 262), 			
			new MIRBisonRule("SET TRANSACTION ISOLATION LEVEL <STRING> <STRING>", "", 262), //SQL-Server Syntax with embedded blanks IN READ UNCOMMITTED			
			new MIRBisonRule("IDENTITY"                            , "", 262), //TABLE auto-increment primary key
			new MIRBisonRule("IDENTITY ( <INT> , <INT> )"          , "", 262), //TABLE auto-increment primary key
			new MIRBisonRule("BEGIN {TRAN|TRANSACTION}"            , "", 262), 
			new MIRBisonRule("BEGIN {TRAN|TRANSACTION} <NAME>"     , "", 262), 
			new MIRBisonRule("BEGIN {TRAN|TRANSACTION} <NAME> :"   , "", 262),
			new MIRBisonRule("COMMIT"                              , "", 270), 
			new MIRBisonRule("COMMIT {TRAN|TRANSACTION}"           , "", 270), 
			new MIRBisonRule("COMMIT {TRAN|TRANSACTION} <NAME>"    , "", 270), 
			new MIRBisonRule("COMMIT {TRAN|TRANSACTION} <NAME> :"  , "", 270),
			new MIRBisonRule("ROLLBACK"                            , "", 270), 
			new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION}"         , "", 270), 
			new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION} <NAME>"  , "", 270), 
			new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION} <NAME> :" , "", 270),
			new MIRBisonRule("{CLUSTERED|NONCLUSTERED} INDEX"      , "", 284), 
			new MIRBisonRule("UNIQUE {CLUSTERED|NONCLUSTERED} INDEX", "", 284),
			new MIRBisonRule("WITH DATA_COMPRESSION = {NONE|ROW|PAGE}" , "", 262),
			new MIRBisonRule("WITH {FILLFACTOR|MAXDOP} = <INT>" , "", 262),
			new MIRBisonRule("WITH {PAD_INDEX|SORT_IN_TEMPDB|IGNORE_DUP_KEY|STATISTICS_NORECOMPUTE|STATISTICS_INCREMENTAL|DROP_EXISTING|ONLINE|ALLOW_ROW_LOCKS|ALLOW_PAGE_LOCKS} = {ON|OFF}" , "", 262),
			new MIRBisonRule("{ENCRYPTION|RECOMPILE|SCHEMABINDING}"            , "", 325), //SQL server execute with
			new MIRBisonRule("RETURNS NULL ON NULL INPUT"       , "", 325), //CREATE FUNCTION SYNTAX
			new MIRBisonRule("CALLED ON NULL INPUT"             , "", 325), //CREATE FUNCTION SYNTAX
			new MIRBisonRule("{EXEC|EXECUTE} AS {CALLER|SELF|OWNER}"  , "", 325), //EXECUTE WITH OPTION
			new MIRBisonRule("{EXEC|EXECUTE} AS <NAME>"               , "", 325), //EXECUTE WITH OPTION
			new MIRBisonRule("{EXEC|EXECUTE} AS <STRING>"             , "", 325), //EXECUTE WITH OPTION
			new MIRBisonRule("{LOCAL|GLOBAL}"                        , "", 325), //DECLARE CURSOR
			new MIRBisonRule("{FORWARD_ONLY|SCROLL}"                 , "", 325), //DECLARE CURSOR
			new MIRBisonRule("{STATIC|KEYSET|DYNAMIC|FAST_FORWARD}"    , "", 325), //DECLARE CURSOR
			new MIRBisonRule("{READ_ONLY|SCROLL_LOCKS|OPTIMISTIC}"   , "", 325), //DECLARE CURSOR
			new MIRBisonRule("TYPE_WARNING"                         , "", 325), //DECLARE CURSOR
			new MIRBisonRule("{OPEN|CLOSE} <NAME>"                  , "", 262), //procedure Variable OPEN CURSOR
			new MIRBisonRule("FETCH FROM"                    ,"",326), //Standard DB
			new MIRBisonRule("FETCH"                                  ,"",326), //Sql-server
			new MIRBisonRule("FETCH {NEXT|PRIOR|FIRST|LAST} FROM"        , "", 326), //Standard
			new MIRBisonRule("FETCH {ABSOLUTE|RELATIVE} <INT> FROM"   , "", 326), //Standard
			new MIRBisonRule("FETCH {ABSOLUTE|RELATIVE} @ <NAME> FROM", "", 326), //Standard
			new MIRBisonRule("{ FN"  		 , ""          , 262),//ODBC convert
			new MIRBisonRule("}"             , ""          , 262),//ODBC convert
			new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR}" 	, "", 262),  //RAISERROR WITH OPTIONS
			new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR}", ""  		   , 262),//RAISERROR WITH OPTIONS 
			new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR}", "", 262),//RAISERROR WITH OPTIONS 
			new MIRBisonRule("INNER REMOTE JOIN"                , "JOIN", 358), 
			new MIRBisonRule("{INNER|LEFT|RIGHT|FULL} {LOOP|HASH|MERGE} JOIN"    , "JOIN", 358), 
			new MIRBisonRule("{LEFT|RIGHT|FULL} OUTER {LOOP|HASH|MERGE} JOIN"    , "JOIN", 358), 
			new MIRBisonRule("WITH {CUBE|ROLLUP}"               , "", 262), //GROUP BY OPTIONS
			new MIRBisonRule("<NAME> :", "", 270), 
			new MIRBisonRule("NEXT VALUE FOR <NAME>"                     , "${4}", 336), 
			
	};

	/**
	 * The three type-name entries pair each name with itself and pass a third argument, while
	 * PRINT uses the two-argument form. NVARCHAR, VARBINARY and VARCHAR also appear with ( MAX )
	 * in sqlServerBisonRules.
	 */
	MIRFlexRule sqlServerFlexRules[] = {  
			new MIRFlexRule("NVARCHAR" , "NVARCHAR"     , 257), 
			new MIRFlexRule("VARBINARY" , "VARBINARY"   , 257), 
			new MIRFlexRule("VARCHAR" , "VARCHAR"        , 257), 
			new MIRFlexRule("PRINT", "EXEC PRINT"), 
	};
	

	/**
	 * Added for language type 4. SEL and DEL carry SELECT and DELETE with the codes those keywords
	 * have in sqlFullBisonRules. INSERT and INS take a code different from INSERT there. NE, EQ,
	 * LT, LE, GT, GE, NOT = and ^ = carry the symbol spellings with the code of the operator
	 * entries in genericBisonRules. IF appears twice, once with NEW_STATEMENT. The last six
	 * entries all carry NEW_STATEMENT with one shared code.
	 */
	MIRBisonRule teradataBisonRules[] = {
			new MIRBisonRule("IF", "", 364), 
			new MIRBisonRule("IF", "", 363, MIRParserFlags.NEW_STATEMENT),//IF IN STORED PROCEDURE
			new MIRBisonRule("END IF" , ""                 , 314), //ALIAS
			new MIRBisonRule("ELSEIF", "", 367), 
			new MIRBisonRule("REPLACE" ,  "CREATE" 	 	   , 274),//CREATE OR REPLACE ALIAS
			new MIRBisonRule("REPLACE RECURSIVE" , "CREATE" , 274),//CREATE OR REPLACE ALIAS
			new MIRBisonRule("CREATE RECURSIVE" , "CREATE"  , 274),
			new MIRBisonRule("SEL" ,  "SELECT"     , 293), //ALIAS
			new MIRBisonRule("INSERT" ,  "INSERT"     , 303), 
			new MIRBisonRule("INS" ,  "INSERT"        , 303), //ALIAS
			new MIRBisonRule("DEL" ,  "DELETE"        , 307), 
			new MIRBisonRule("QUALIFY", "QUALIFY"     , 266),
			new MIRBisonRule(";"      ,  ""        , 270), 
			new MIRBisonRule("ADD_MONTHS (", ""        , 337),
			new MIRBisonRule("MERGE INTO" ,  ""        , 311), 
			
			//LOCKING PART
			new MIRBisonRule("{LOCK|LOCKING} ROW {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"                 , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} ROW {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} NOWAIT"          , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} ROW {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"        , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} ROW {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} MODE"   , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"                 , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"               , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> . <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"              , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> . <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"    , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"    							 , "", 262), 
			new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}"    					 , "", 262), 
			
			new MIRBisonRule("BEGIN ("  ,  "BEGIN"         , 336), //ALIAS
			
			new MIRBisonRule("* *"     , "**"                , '^'), //raise to	
			new MIRBisonRule("^ ="     , "<>"                , 383), //logical not equals
			new MIRBisonRule("NE"     , "<>"                 , 383), //logical not equals
			new MIRBisonRule("NOT ="   , "<>"                 , 383), //logical not equals
			new MIRBisonRule("EQ"      , "="                  , 383), //logical equals
			new MIRBisonRule("LT"      , "<"                  , 383), //less than
			new MIRBisonRule("LE"      , "<="                 , 383), //less than or equals
			new MIRBisonRule("GT"      , ">"                  , 383), //greater than
			new MIRBisonRule("GE"      , ">="                 , 383), //greater than or equals
			new MIRBisonRule("NAMED" 	, "AS"                   , 319),
			new MIRBisonRule("TITLE" 	, "AS"                   , 319), //SQL ONLY  titleof column
			new MIRBisonRule("CONTAINS"  ,                        "", 383), //BOOLEAN                
			new MIRBisonRule("MOD"       ,                        "", 382), //MODULO                
			new MIRBisonRule("P_INTERSECT" , "",                   382),
			new MIRBisonRule("RESET WHEN" , "",                   382),
			new MIRBisonRule("IN ANY" , "",                   374), //operator // in / in any 
			
			new MIRBisonRule("DATE <CONST_STRING>", ""   , 339),             
			new MIRBisonRule("TIMESTAMP <CONST_STRING>", "" , 339), 
			new MIRBisonRule("_LATIN <CONST_STRING>" , "" , 343),					
			new MIRBisonRule("CHARACTER SET <STRING>" , "" , 345),					
			new MIRBisonRule("CASESPECIFIC" , "" 			 , 345),					
			new MIRBisonRule("NOT CASESPECIFIC" , "" 		 , 345),					
			new MIRBisonRule("FORMAT <CONST_STRING>" , "" , 345),					
			
			new MIRBisonRule("X <CONST_STRING>" , "" , 343),		//HEX STRING		
			new MIRBisonRule("<CONST_STRING> {XB|XBF|XBV|XC|XCF|XCV}" , "" , 343),		
			new MIRBisonRule("_UNICODE <CONST_STRING> {XC|XCF|XCV}" , "" , 343),		
			
			//DATA TYPES
			new MIRBisonRule("<CONST_STRING> {X|XI|XI1|XI2|XI4|XI8}" , "", 341),		
			
			new MIRBisonRule("USER"               , ""   	, 260),// sql security 
			new MIRBisonRule("CURRENT_DATE"               , ""   			, 339),
			new MIRBisonRule("CURRENT_TIME"               , ""   			, 339),
			new MIRBisonRule("CURRENT_TIMESTAMP"          , ""   			, 339),
			new MIRBisonRule("CURRENT_TIMESTAMP ( <INT> )", ""   			, 339),
			new MIRBisonRule("SESSION"                  , ""   	, 260),//SHOW SESSION			
			new MIRBisonRule("DATABASE"                 , ""   	, 260),//SHOW DATABASE			
			new MIRBisonRule("ACCOUNT"                  , ""   	, 260),//SHOW ACCOUNT			
			
			new MIRBisonRule("BIGINT" , "" , 344),					
			new MIRBisonRule("BYTEINT" , "" , 344),					
			new MIRBisonRule("REAL" 	, "" , 344),					
			
			new MIRBisonRule("{DAY|MONTH|YEAR}" , "" , 356), 			
			new MIRBisonRule("{ D <CONST_STRING> }" , "" , 339), 			
			new MIRBisonRule("WITH CHECK OPTION" , ""    , 262),//with check option	
			new MIRBisonRule("WITH NO CHECK OPTION" , "" , 262),//with check option	
			new MIRBisonRule("USING {UNICODE_TO_LOCALE|LOCALE_TO_UNICODE}" , ""    , 262),//using UNICODE_TO_LOCALE	
			new MIRBisonRule("USING {UNICODE_TO_LOCALE|LOCALE_TO_UNICODE} WITH ERROR" , ""    , 262),//using UNICODE_TO_LOCALE with error	
			new MIRBisonRule("BEGIN TRANSACTION ;" 	, "" , 262), 		
			new MIRBisonRule("BT" 					, "" , 262), 		
			new MIRBisonRule("END TRANSACTION ;"    , "" , 262), 		
			new MIRBisonRule("ET" 					, "" , 262), 		
			new MIRBisonRule(": <STRING>" ,  		"${2}" , 336), //FOR TERADATA HOST VARIABLE REQUEST
			new MIRBisonRule("EXECUTE" ,  			"" , 309), //FOR BTEQ SCRIPTS                
			new MIRBisonRule("COMMIT" ,  			"" , 270), //FOR BTEQ SCRIPTS                
			new MIRBisonRule("TOP <INT>" , "" 	 	, 262),
			new MIRBisonRule("{COLLECT|DROP} {STAT|STATS|STATISTICS}" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("ECHO" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("DROP INDEX" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("RENAME TABLE" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("CREATE INDEX" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
			new MIRBisonRule("CREATE UNIQUE INDEX" , "" 	, 290, MIRParserFlags.NEW_STATEMENT),
	};

	/**
	 * Added for language type 13. WITHIN GROUP takes a code different from the same pattern in
	 * oracleBisonRules, and WITH TIME ZONE shares the code of the {WITH|WITHOUT} TIME ZONE entry
	 * in postgresBisonRules.
	 */
	MIRBisonRule vectorWiseBisonRules[] = {
			new MIRBisonRule("CALL VECTORWISE"    , ""              , 273),//ENGINE SPECIFIC
			new MIRBisonRule("X <CONST_STRING>" , "" , 343),		//HEX STRING
			new MIRBisonRule("WITHIN GROUP"       , ""              , 333),//AGGREGATE FUNCTION GROUP 
			new MIRBisonRule("WITH TIME ZONE"     , ""              , 345),//WITH TIME ZONE 
	};

	
	
	/**
	 * Added for language type 15. Its one entry folds MATERIALIZED VIEW onto VIEW with the same
	 * code that VIEW has in sqlFullBisonRules, matching the entry in oracleBisonRules.
	 */
	MIRBisonRule cassandraBisonRules[] = {  
			new MIRBisonRule("MATERIALIZED VIEW"  , "VIEW" , 276), 
	};


	/**
	 * Added for tool type 3. Both spellings carry = as their second string and share one code.
	 */
	MIRBisonRule boDesignerBisonRules[] = {
			new MIRBisonRule("* =", "=", 382), // A*=B -- BODesigner syntax
			new MIRBisonRule("= *", "=", 382), 
	};
	
	/**
	 * Added for tool type 2. The ; entry carries a comma as its second string with a small integer
	 * code. BETWEEN here takes a code different from BETWEEN in sqlBasicBisonRules, and it shares
	 * that code with INLIST, FORALL and FOREACH.
	 */
	MIRBisonRule boReporterBisonRules[] = {
			new MIRBisonRule("IF"       , ""                , 364), 
			new MIRBisonRule(";"        , ","               , 44), //TOKEN INSIDE INLIST()
			new MIRBisonRule("BETWEEN"  , ""                , 374), 
			new MIRBisonRule("INLIST"   , ""                , 374), 
			new MIRBisonRule("FORALL"   , ""                , 374), 
			new MIRBisonRule("FOREACH"  , ""                , 374), 
	};

	/**
	 * Added for tool type 4, together with boWebiFlexRules. INLIST, FORALL and FOREACH all carry
	 * IN, but INLIST takes a different code from the other two. WHERE carries WHERE with a code
	 * different from the WHERE entry in sqlFullBisonRules.
	 */
	MIRBisonRule boWebiBisonRules[] = {  
			new MIRBisonRule("IF"       , ""                , 364),
			new MIRBisonRule("WHERE"    , "WHERE"           , 382),
			new MIRBisonRule("INLIST"   , "IN"              , 383), 
			new MIRBisonRule("FORALL"   , "IN"              , 374), 
			new MIRBisonRule("FOREACH"  , "IN"              , 374), 
	};

	/**
	 * ELSEIF is paired with the spaced ELSE IF, and boWebiBisonRules has no ELSEIF entry of its
	 * own.
	 */
	MIRFlexRule boWebiFlexRules[] = {  
			new MIRFlexRule("ELSEIF"                , "ELSE IF"                        ),
	};
	
	/**
	 * Added for tool type 1. IN RANGE and IN both carry IN with one code. CONTAINS, STARTS WITH,
	 * ENDS WITH and the four WITHIN forms share a single code with empty second strings.
	 */
	MIRBisonRule norbeviaBisonRules[] = {
			new MIRBisonRule("IF"       , ""                , 364), 
			new MIRBisonRule("AUTO"     , ""    , 356),
			new MIRBisonRule("CONTAINS" , ""    , 383), //OPERATOR
			new MIRBisonRule("STARTS WITH" , ""    , 383), //OPERATOR
			new MIRBisonRule("ENDS WITH" , ""    , 383), //OPERATOR
			new MIRBisonRule("WITHIN SET" , ""    , 383), //OPERATOR
			new MIRBisonRule("WITHIN SET SET" , ""    , 383), //OPERATOR
			new MIRBisonRule("WITHIN DETAIL" , ""    , 383), //OPERATOR
			new MIRBisonRule("WITHIN AGGREGATE" , ""    , 383), //OPERATOR
			new MIRBisonRule("IN RANGE"     , "IN"        , 374),
			new MIRBisonRule("IN"           , "IN"        , 374),
			new MIRBisonRule("MISSING"        , ""        , 260)
	};

	
	/**
	 * Added for tool type 11 unless the language type is 8, so that combination gets nothing from
	 * the tool stage. The % <STRING> ( entry and the % CURRENT...IN group take codes already used
	 * elsewhere in these tables, while the ...OUT group takes a different code from the ...IN
	 * group.
	 */
	MIRBisonRule datastageSqlBisonRules[] = {
			new MIRBisonRule("?" , ""                            , 336), 
			new MIRBisonRule(": <INT>" , ""                      , 336), 
			new MIRBisonRule("RANGE (" , "RANGE"                 , 336),
			new MIRBisonRule(";"        , ""                     , 270),  
			new MIRBisonRule("% <STRING> ("  , ""                 , 336),
			new MIRBisonRule("% CONCAT"                , ""  , 382), 
			new MIRBisonRule("% {CURRENTDATEIN|CURRENTDATETIMEIN|CURRENTTIMEIN}", ""  , 339),
			new MIRBisonRule("% {CURRENTDATEOUT|CURRENTDATETIMEOUT|CURRENTTIMEOUT}", ""  , 343),
	};

	/**
	 * Added for tool type 10 with any language type. AND, NOT and OR repeat the codes from
	 * basicBisonRules with empty second strings, so they stay available when language type 9 skips
	 * the SQL base sets.
	 */
	MIRBisonRule informaticaBisonRules[] = { 
			new MIRBisonRule("DEFAULT"          , "DEFAULT"     , 336), 
			new MIRBisonRule(": <STRING>"      , ""              , 336),
			new MIRBisonRule(";"                , ""            , 270), //Semicolon
			new MIRBisonRule("AND"            , ""              , 370),
			new MIRBisonRule("NOT"            , ""              , 371),
			new MIRBisonRule("OR"             , ""              , 369),
	};

	/**
	 * Added with informaticaBisonRules only when the language type is not 9. The opening brace is
	 * paired with EXISTS ( SELECT <INT> FROM and the closing brace with ), so the pair opens and
	 * closes one parenthesis.
	 */
	MIRFlexRule informaticaFlexRules[] = {  
			new MIRFlexRule("{"           , "EXISTS ( SELECT <INT> FROM"), 
			new MIRFlexRule("}"           , ")"                        ),
	};

	/**
	 * Added for tool type 14. The : and @ entries share one small integer code, and the two &
	 * <STRING> forms share another.
	 */
	MIRBisonRule microStrategyBisonRules[] = {
			new MIRBisonRule(":" , ""                            , 46), 
			new MIRBisonRule("@" , ""                            , 46),//Template
			new MIRBisonRule("& <STRING>" , ""                   , 260), 
			new MIRBisonRule("& <STRING> &" , ""                 , 260), //template filter
	};
	
	/**
	 * Added both for language type 14 and for tool type 7. When both settings hold, loadRules
	 * passes this array to ADD_ALL_BISON_RULES twice. SPARSE and DENSE share one code, and FOR
	 * repeats the code that FOR has in sqlBasicBisonRules.
	 */
	MIRBisonRule oracleBiBisonRules[] = { 
			new MIRBisonRule("FOR"              , "FOR"         , 322),
			new MIRBisonRule("SPARSE"           , "SPARSE"      , 357),
			new MIRBisonRule("DENSE"            , "DENSE"       , 357),
			new MIRBisonRule("PROMPTED"          , "" , 260),
			new MIRBisonRule("AT"                  , ""   , 44),
			
	};
	
	/**
	 * Added for tool type 15. Each QUALIFY variant uses ${3}, the position of <STRING> in its
	 * four-element pattern, as its second string.
	 */
	MIRBisonRule oracleDiBisonRules[] = {   
			
			//DI ORACLE SYNTAX
			new MIRBisonRule("QUALIFY ( <STRING> )" , "${3}" , 336), //SOURCE CONNECTOR
			new MIRBisonRule("QUALIFY_DS ( <STRING> )" , "${3}" , 336), //SOURCE CONNECTOR
			new MIRBisonRule("QUALIFY_SDS ( <STRING> )" , "${3}" , 336), //SOURCE CONNECTOR
			new MIRBisonRule("QUALIFY_REMOTE ( <STRING> )" , "${3}" , 336), //SOURCE CONNECTOR
			new MIRBisonRule("DEFAULT", ""                       , 336),
								 
	};
	
	/**
	 * Added for tool type 5. The opening and closing braces take two distinct small integer codes,
	 * while & alone takes the shared option-clause code.
	 */
	MIRBisonRule sqlServerAsBisonRules[] = { 
			new MIRBisonRule("VBA ! <STRING>"      , ""              , 336),
			new MIRBisonRule("MEMBER"              , ""              , 282),
			new MIRBisonRule("CALCULATE"           , ""              , 262),
			new MIRBisonRule(";"                   , ""              , 270), //Semicolon
			new MIRBisonRule("{"                   , ""              , 91),
			new MIRBisonRule("}"                   , ""              , 93),
			new MIRBisonRule("&"                   , ""              , 262), //filter parameter
			
	};
	
	
	/**
	 * Added for tool type 13 when the language type is not 9. For language type 9,
	 * sqlServerIsToolBisonRules is added instead.
	 */
	MIRBisonRule sqlServerIsSqlBisonRules[] = { 
			new MIRBisonRule("?"      , ""                       , 336), //ODBC Host Variable
			
	};

	/**
	 * Added for tool type 13 with language type 9, a path on which the base step added no SQL
	 * sets. NULL and ! repeat the codes of NULL and NOT from sqlBasicBisonRules. Every DT_ name,
	 * with or without trailing , <INT> arguments, shares the type-name code from
	 * sqlBasicBisonRules.
	 */
	MIRBisonRule sqlServerIsToolBisonRules[] = { 
			new MIRBisonRule("NULL"       , ""              , 329),
			new MIRBisonRule("!"           , ""             , 371),
			new MIRBisonRule("DT_BOOL"    , ""              , 344), 
			new MIRBisonRule("DT_BYTES"    , ""             , 344), 
			new MIRBisonRule("DT_BYTES , <INT>" , ""        , 344),  
			new MIRBisonRule("DT_CY"    , ""                , 344), 
			new MIRBisonRule("DT_DATE"    , ""              , 344), 
			new MIRBisonRule("DT_DBDATE"    , ""            , 344), 
			new MIRBisonRule("DT_DBTIME"    , ""            , 344), 
			new MIRBisonRule("DT_DBTIME2"    , ""           , 344), 
			new MIRBisonRule("DT_DBTIMESTAMP"    , ""       , 344), 
			new MIRBisonRule("DT_DBTIMESTAMP2"    , ""      , 344), 
			new MIRBisonRule("DT_DBTIMESTAMPOFFSET"    , "" , 344), 
			new MIRBisonRule("DT_DECIMAL"    , ""           , 344), 
			new MIRBisonRule("DT_DECIMAL , <INT>" , ""      , 344),  //attribute is scale
			new MIRBisonRule("DT_FILETIME"    , ""          , 344), 
			new MIRBisonRule("DT_GUID"    , ""              , 344), 
			new MIRBisonRule("DT_I1"    , ""                , 344), 
			new MIRBisonRule("DT_I2"    , ""                , 344), 
			new MIRBisonRule("DT_I4"    , ""                , 344), 
			new MIRBisonRule("DT_I8"    , ""                , 344), 
			new MIRBisonRule("DT_NUMERIC"    , ""           , 344), 
			new MIRBisonRule("DT_NUMERIC , <INT> , <INT>" , ""   , 344),  //attribute is scale and precision
			new MIRBisonRule("DT_R4"    , ""                , 344), 
			new MIRBisonRule("DT_R8"    , ""                , 344), 
			new MIRBisonRule("DT_STR"    , ""               , 344), 
			new MIRBisonRule("DT_STR , <INT> , <INT>" , ""   , 344),  //attribute is CodePage
			new MIRBisonRule("DT_UI1"    , ""                , 344), 
			new MIRBisonRule("DT_UI2"    , ""                , 344), 
			new MIRBisonRule("DT_UI4"    , ""                , 344), 
			new MIRBisonRule("DT_UI8"    , ""                , 344), 
			new MIRBisonRule("DT_WSTR"    , ""               , 344), 
			new MIRBisonRule("DT_WSTR , <INT>" , ""     , 344),
			new MIRBisonRule("DT_IMAGE"    , ""                , 344), 
			new MIRBisonRule("DT_NTEXT"    , ""                , 344), 
			new MIRBisonRule("DT_TEXT"    , ""                 , 344), 
			new MIRBisonRule("DT_TEXT , <INT>" , "" , 344),  //attribute is CodePage
			
	};

	/**
	 * Added for tool type 16, together with tableauFlexRules. For language type 9,
	 * sqlBasicBisonRules is added just before it. The host-variable entry's second string wraps
	 * ${4}, the position of the second <STRING>, in question marks. ELSEIF takes the same code as
	 * ELSIF and ELSEIF in the language arrays.
	 */
	MIRBisonRule tableauBisonRules[] = {  
			new MIRBisonRule("IF"       , ""                , 364),
			new MIRBisonRule("ELSEIF"       , ""                , 367),// extended SQL
			new MIRBisonRule("< <STRING> . <STRING> >", "?${4}?", 336),//hostVariable
			new MIRBisonRule("<INT> ."      , ""              , 340),
	};

	/**
	 * The prefixed brace forms pass a third argument, while the bare braces use the two-argument
	 * form. A bare opening brace is paired with the same FIXED ( text as the prefixed {FIXED
	 * entry, and the closing brace with ).
	 */
	MIRFlexRule tableauFlexRules[] = {  
			new MIRFlexRule("{FIXED"                , "FIXED ("                    , 258), 
			new MIRFlexRule("{INCLUDE"              , "INCLUDE ("                  , 258), 
			new MIRFlexRule("{EXCLUDE"              , "EXCLUDE ("                  , 258), 
			new MIRFlexRule("{"                     , "FIXED ("                    ), //FIXED {a,b,c}: dimension 
			new MIRFlexRule("}"                     , ")"                          ), //FIXED {a,b,c}: dimension 
	};

	
	
	/**
	 * Added for tool type 17 with language type 9, after sqlBasicBisonRules, sqlFullBisonRules and
	 * sqlScriptBisonRules. LOAD and LOAD DISTINCT carry SELECT with the SELECT code, and
	 * FROM_FIELD and RESIDENT carry FROM with the FROM code. The four compound assignments carry =
	 * with one shared code, and ( = carries ( with the char literal '(' as its code.
	 */
	MIRBisonRule qlikViewToolBisonRules[] = {  
			new MIRBisonRule("IF"               , ""    , 364), 
			new MIRBisonRule(";"                , ""    , 270),  
			new MIRBisonRule("DISTINCTROW"  , "DISTINCTROW" , 357),
			new MIRBisonRule("TOTAL"        , ""            , 357),
			new MIRBisonRule("LOAD"         , "SELECT"      , 293),  
			new MIRBisonRule("LOAD DISTINCT" , "SELECT"     , 293),  
			new MIRBisonRule("WHILE"        , ""    , 297),  
			new MIRBisonRule("FROM_FIELD"   , "FROM"        , 295),
			new MIRBisonRule("RESIDENT"     , "FROM"        , 295),
			new MIRBisonRule("NULL"         , ""            , 260),
			new MIRBisonRule("DATE"         , ""            , 336),
			new MIRBisonRule("END"          , ""            , 336),
			new MIRBisonRule("TIMESTAMP"    , ""            , 260),
			new MIRBisonRule("+ ="          , "="           , 382),
			new MIRBisonRule("- ="          , "="           , 382),
			new MIRBisonRule("* ="          , "="           , 382),
			new MIRBisonRule("/ ="          , "="           , 382),
			new MIRBisonRule("( ="          , "("          , '('),
			new MIRBisonRule("TRUE ("       , ""           , 336), 
			new MIRBisonRule("FALSE ("      , ""           , 336), 
			new MIRBisonRule("TIME ("       , ""           , 336), 
			new MIRBisonRule("$ ("          , ""           , 337), //CONST VARIABLE
			new MIRBisonRule("YEAR ( <INT> )" , ""         , 341), //YEAR(10)

	};

	/**
	 * Added for tool type 17 with any language type other than 9. In that case, the language's
	 * base sets stay as the base step chose them.
	 */
	MIRBisonRule qlikViewBisonRules[] = {  
			new MIRBisonRule(";"                , ""    		, 270),  
			new MIRBisonRule("$ ( <STRING> )"   , ""    		, 261),  
	};

	/**
	 * Registers tables in a fixed order on each call: genericBisonRules, then a base set chosen by
	 * language type, then the language switch, then the tool switch. Nothing here clears earlier
	 * registrations. For language 5 with tool 0, the order is generic, sqlBasic, sqlFull,
	 * sqlScript, postgres bison and postgres flex, with no tool-stage additions. For language 9
	 * with tool 16, it is generic, then sqlBasic, tableau bison and tableau flex from the tool
	 * stage.
	 */
	@Override
	protected void loadRules(MIRParserOptions options){

		ADD_ALL_BISON_RULES(genericBisonRules);
		
		
		// Language types 8 and 7 each take their own base set. Every other value except 9 takes
		// the SQL base sets. Type 9 takes nothing here and gets SQL entries only where the tool
		// switch adds them.
		if(options.getLangType() == 8 ){
			// Bison and flex arrays for this language go in together, because the $$SUBSTRING
			// entry relies on the bracket pairing in basicFlexRules.
			ADD_ALL_BISON_RULES(basicBisonRules); 
			ADD_ALL_FLEX_RULES(basicFlexRules);
		}else if(options.getLangType() == 7 ){
			ADD_ALL_BISON_RULES(javaBisonRules); 
		}else{
			if(options.getLangType() != 9){
				// The tool checks nested under this call run only on the SQL base path, so tool
				// type 0 adds sqlScriptBisonRules only with an SQL base language.
				ADD_ALL_BISON_RULES(sqlBasicBisonRules);
				
				// Tool type 7 stops at sqlBasicBisonRules here. Its own array, oracleBiBisonRules,
				// comes from the tool switch below.
				if(options.getToolType() != 7){
					ADD_ALL_BISON_RULES(sqlFullBisonRules);
					
					//Application scripts extended SQL
					if(options.getToolType() == 0){
						ADD_ALL_BISON_RULES(sqlScriptBisonRules); 
					}
				}
			}
		}
		
		// Per-language additions, applied after the base set. Values with no case, including 7, 8
		// and 9, add nothing in this switch.
		switch(options.getLangType()){
		case 1:
		{
			ADD_ALL_BISON_RULES(oracleBisonRules);  
		}
		break;

		case 2:
		{
			ADD_ALL_BISON_RULES(sqlServerBisonRules);  
			ADD_ALL_FLEX_RULES(sqlServerFlexRules);
		}
		break;

		case 3:
		{
			ADD_ALL_BISON_RULES(db2BisonRules);
		}
		break;

		case 4:
		{
			ADD_ALL_BISON_RULES(teradataBisonRules);
		}
		break;

		case 5:
		{
			ADD_ALL_BISON_RULES(postgresBisonRules);
			ADD_ALL_FLEX_RULES(postgresFlexRules);
		}
		break;
		
		case 15:
		{
			ADD_ALL_BISON_RULES(cassandraBisonRules); 
		}
		break;
		
		case 10:
		{
			ADD_ALL_BISON_RULES(mySqlBisonRules); 
		}
		break;
			
		case 11:
		{
			ADD_ALL_BISON_RULES(hiveBisonRules); 
		}
		break;
			// Has the same effect as the other cases, even though the break sits inside the braces
			// rather than after them.
			case 13: {
				ADD_ALL_BISON_RULES(vectorWiseBisonRules);
				break;
			}
		// Adds the same array that tool type 7 adds in the tool switch.
		case 14:
		{
			ADD_ALL_BISON_RULES(oracleBiBisonRules); 
		}
		break;
		
		default:
			break;
		}
		
		// Per-tool additions, applied last. Tool types with no case, including 0, 6, 8, 9 and 12,
		// add nothing here. Tool 0's only effect is the sqlScriptBisonRules step above.
		switch(options.getToolType()){
		case 1:
		{
			ADD_ALL_BISON_RULES(norbeviaBisonRules);
		}
		break;
		
		case 2:
		{
			ADD_ALL_BISON_RULES(boReporterBisonRules); 
		}
		break;
	
		case 3:
		{
			ADD_ALL_BISON_RULES(boDesignerBisonRules); 
		}
		break;
		
		case 4:
		{
			ADD_ALL_BISON_RULES(boWebiBisonRules);  
			ADD_ALL_FLEX_RULES(boWebiFlexRules);
		}
		break;
		
		case 5:
		{
			ADD_ALL_BISON_RULES(sqlServerAsBisonRules); 
		}
		break;
		
		case 7:
		{
			ADD_ALL_BISON_RULES(oracleBiBisonRules);
		}
		break;
		
		case 11:
		{
			// Language type 8 is excluded, so the basic-language path under this tool receives no
			// tool-stage entries.
			if(options.getLangType() != 8){
				ADD_ALL_BISON_RULES(datastageSqlBisonRules);
			}
		}
		break;
		
		case 15:
		{
			ADD_ALL_BISON_RULES(oracleDiBisonRules);
		}
		break;
		
		case 13:
		{
			// Picks one of the two tool-13 arrays by whether the language type is 9. Exactly one
			// of them is added for any language type.
			if(options.getLangType() != 9){
				ADD_ALL_BISON_RULES(sqlServerIsSqlBisonRules);
			}else{
				ADD_ALL_BISON_RULES(sqlServerIsToolBisonRules);
			}
		}
		break;
						
		case 10:
		{
			ADD_ALL_BISON_RULES(informaticaBisonRules);
			
			//SPECIAL CASE
			if(options.getLangType() != 9){
				ADD_ALL_FLEX_RULES(informaticaFlexRules);
			}
		}
		break;
		
		case 14:
		{
			ADD_ALL_BISON_RULES(microStrategyBisonRules);
		}
		break;
		
		case 16:
		{
			//SPECIAL CASE IS NOT BASIC
			if(options.getLangType() == 9){
				ADD_ALL_BISON_RULES(sqlBasicBisonRules);
			}
			ADD_ALL_BISON_RULES(tableauBisonRules);
			ADD_ALL_FLEX_RULES(tableauFlexRules);
		}
		break;
		
		case 17:
		{
			//SPECIAL CASE IS NOT BASIC
			if(options.getLangType() == 9){
				ADD_ALL_BISON_RULES(sqlBasicBisonRules);
				ADD_ALL_BISON_RULES(sqlFullBisonRules);
				ADD_ALL_BISON_RULES(sqlScriptBisonRules);
				ADD_ALL_BISON_RULES(qlikViewToolBisonRules);
				
			}else{
				ADD_ALL_BISON_RULES(qlikViewBisonRules);
			}
		}
		break;

		default:
			break;
		}
	}

	
	//Maps a generic token code to the bison token code used by the rules
	@Override
	protected int getBisonCode(int genericToken){
		
		//single character tokens keep their code
		if(genericToken < 256){
			// Negative values also fall in this range and are returned unchanged.
			return genericToken;
		}
		
		// Codes from 256 up go through a fixed table: 257 and 258 both give 336, and 266 gives
		// 270. The table is not stable on its own results. Input 262 gives 340 and input 263 gives
		// 341, so feeding a result back in can change it.
		switch(genericToken){
		
		case 256:
			// One call turns 256 into 263. That result is itself a listed input that maps to 341,
			// but the method does not apply the table a second time.
			return 263;
		case 257:
		case 258:
			return 336;
		case 259:
			return 382;
		case 260:
			return 338;
		case 261:
			return 339;
		case 262:
			return 340;
		case 263:
			return 341;
		case 264:
			return 342;
		case 265:
			return 343;
		case 266:
			return 270;
		case 269:
			return 344;
		default:
			// Catches every unlisted code from 256 up, including 267 and 268, which sit between
			// listed cases, and every value from 270 upward.
			return 262;
		}
	}
}
