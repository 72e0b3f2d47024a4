package MITI.expression.analyzer;

import MITI.MIRException;
import MITI.expression.MIRExpressionLangType;
import MITI.expression.MIRExpressionToolType;
import MITI.expression.analyzer.decoration.MIRDecoration;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.analyzer.engine.MIRParserError;
import MITI.expression.util.Util;
import MITI.messages.MIRExpressionLib.EXPLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperation;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;

// Base class to be extended by each expression tool
public abstract class MIRExpressionAnalyzer {

  public static class ExpressionOptions {

    private final boolean positionBased;
    private final String name;
    /**
     * position is the only mutable option, so callers can renumber while name and positionBased
     * stay fixed.
     */
    private int position;

    public ExpressionOptions(boolean positionBased, String name, int position) {
      this.positionBased = positionBased;
      this.name = name;
      this.position = position;
    }
    
    public boolean isPositionBased() {
      return positionBased;
    }
    
    public String getName() {
      return name;
    }
    
    public int getPosition() {
      return position;
    }

    public void setPosition(int position) {
      this.position = position;
    }
  }
  /**************************************************************************
   * 
   * Maps currently being parsed.
   * 
   **************************************************************************/

  /** Classifier map being parsed */
  protected MIRClassifierMap cm = null;

  /** Feature map being parsed */
  protected MIRFeatureMap fm = null;

  /** True if data types are applied */
  protected boolean applyDataTypes = false;

  /**************************************************************************
   * 
   * Parser state
   * 
   **************************************************************************/

  private MIRLogger log;
  private int parserType;                 // type of expression engine
  private int dbType;                     // type of language (database / vendor)
  private boolean failed = false;         // true if expression parsing failed
  private MIRParser parser = null;

  protected static final String SQL_CONDITION = "SQL CONDITION";

  /**************************************************************************
   * 
   * Constructor stores the configuration data.
   * 
   * @param logger log sink.
   * @param parserType type of analysis expression parser engine to use.
   * @param dbType type of database expression syntax to expect.
   * 
   **************************************************************************/

  public MIRExpressionAnalyzer(MIRLogger logger, int parserType, int dbType) {
    this.log = logger;
    this.parserType = parserType;
    this.dbType = dbType;
  }

  /**************************************************************************
   * 
   * Query methods to access the classifier and feature maps last handed to
   * the parser.
   * 
   * @return last processed classifier / feature map or null.
   * 
   **************************************************************************/

  public MIRClassifierMap getClassifierMap() {
    return cm;
  }

  public MIRFeatureMap getFeatureMap() {
    return fm;
  }

  /**************************************************************************
   * 
   * Query the status of field that tells if data types were applied or not.
   * 
   * @return getApplyDataTypes.
   * 
   **************************************************************************/

  public boolean getApplyDataTypes() {
    return applyDataTypes;
  }

  /**************************************************************************
   * 
   * Get the failure state of the object.
   * 
   * @return error status of the last run.
   * 
   **************************************************************************/

  public boolean hasFailed() {
    return failed;
  }

  /**************************************************************************
   * 
   * Get the logger currently in use.
   * 
   * @return log to write messages to.
   * 
   **************************************************************************/

  protected MIRLogger getLog() {
    return log;
  }

  /*************************************************************************
   * 
   * Access the parser engine type.
   * 
   * @return parserType.
   * 
   *************************************************************************/

  public int getParserType() {
    return parserType;
  }

  /*************************************************************************
   * 
   * Update the database (language) type, resetting an existing parser.
   * 
   * @param dbType one of MIRExpressionLangType.
   * 
   *************************************************************************/

  public void setDatabaseType(int dbType) {

    // The parser is reset only on a real change and only if it already exists.
    if ( dbType != this.dbType ) {

      // if we change dbType after parser was constructed

      this.dbType = dbType;

      if ( parser != null ) {
        parser.reset(parserType, this.dbType);
      }
    }
  }

  public int getDatabaseType() {
    return dbType;
  }

  /*************************************************************************
   * 
   * Based on the database vendor name, determine the SQL dialect to parse.
   * If the vendor string is not recognized, 0 (undefined) is returned.
   * 
   * @param databaseName vendor name identifying the database.
   * 
   * @return the expression language type constant or 0 if undefined.
   * 
   *************************************************************************/

  public static int getExpressionDatabaseType(String databaseName) {
    // Matching is case-insensitive substring search, and the first match wins. For example,
    // "Oracle ADF" gives 14 and "Microsoft SQL Server" gives 2. A null name throws
    // NullPointerException.
    String upperName = databaseName.toUpperCase();
    if (upperName.contains("ORACLE")) {
      if (upperName.contains("ADF"))
        return 14;
      else
        return 1;
    }
    else if (upperName.contains("SQL SERVER") || upperName.contains("SYBASE"))
      return 2;
    else if (upperName.contains("DB2"))
      return 3;
    else if (upperName.contains("TERADATA"))
      return 4;
    else if (upperName.contains("GREENPLUM") || upperName.contains("NETEZZA")
        || upperName.contains("POSTGRESQL"))
      return 5;
    else if (upperName.contains("MYSQL"))
      return 10;
    else if (upperName.contains("HIVE"))
      return 11;
    else if (upperName.contains("ACCESS"))
      return 12;
    else if (upperName.contains("VECTORWISE"))
      return 13;
    else if (upperName.contains("CASSANDRA"))
      return 15;
    else
      return 0;
  }

  /**************************************************************************
   * 
   * API for any implementing classes to call the expression parser. The parsed
   * expression is added to the passed map.
   * 
   * If the map has already been parsed (its expression is not null), a
   * MIRException is thrown.
   * 
   * NOTE: this method's communication with the host occurs via the callback
   * methods defined below.
   * 
   * @param cm the classifier map to parse.
   * @param fm the feature map to parse.
   * 
   * @return true on success, false on failure.
   * 
   * @throws MIRException if the map already has an expression.
   * 
   **************************************************************************/

  public boolean parse(MIRClassifierMap cm) throws MIRException {

    boolean rval = false;

    // fm is cleared so that parse(String) attaches the expression to this classifier map. A null
    // map returns false and leaves both maps null.
    this.cm = cm;
    this.fm = null;

    if (this.cm == null)
      return (rval);

    if (this.cm.getExpression() != null)
      throw (new MIRException(EXPLIB.ERR_INVALID_MAP.getMessage(this.cm
          .getPath())));

    rval = (parse(cm.getOperation()) != null);
    
    return (rval);
  }

  public boolean parse(MIRFeatureMap fm) throws MIRException {

    boolean rval = false;

    // cm is cleared for the same reason, so the expression goes to this feature map.
    this.cm = null;
    this.fm = fm;

    if (this.fm == null)
      return (rval);

    if (this.fm.getExpression() != null)
      throw (new MIRException(EXPLIB.ERR_INVALID_MAP.getMessage(this.fm
          .getPath())));

    MIRExpression expr = parse(fm.getOperation());
    MIRFeature dest = fm.getDestinationFeature();
      
    // The drop needs a destination feature that is not of element type 84, optimization turned on,
    // a simple expression and exactly one source feature. After the drop the map has no expression
    // and an empty operation, yet the call still returns true.
    if ( expr != null ) {
      rval = true;
      
      // A simple single-source feature mapping is dropped when optimization
      // is enabled, unless the destination feature is of element type 84
      
      if ( dest != null && dest.getElementType() != 84 
           && optimizeSimpleExpression() && Util.isSimpleFmExpression(expr)
           && this.fm.getSourceFeatureCount() == 1 ) {
        
        expr.delete();
        this.fm.setOperation("");
      }
    }
    
    return rval;
  }

  /**************************************************************************
   * 
   * API for any implementing classes to call the expression parser for an
   * operation. Stored procedures (element type 67) get their result and
   * parameter data sets prepared; other operations get a new classifier map.
   * 
   * NOTE: this method's communication with the host occurs via the callback
   * methods defined below.
   * 
   * @param operation operation whose semantics are parsed.
   * 
   * @returns true on success, false on failure.
   * 
   **************************************************************************/

  public boolean parse(MIROperation operation) throws MIRException {

    boolean rval = false;

    // A stored procedure (element type 67) sets cm to its result data set's map inside
    // prepareStoredProcedure. Any other operation gets a fresh map carrying its semantics. Either
    // way, the parse below reads cm.
    if ( operation.getElementType() == 67 ) {
      prepareStoredProcedure((MIRStoredProcedure)operation);
    }
    else {
      cm = new MIRClassifierMap();
      cm.setOperation(operation.getSemantics());
      operation.addClassifierMap(cm);
    }

    // If the stored procedure's result map already existed, its own operation text is parsed here,
    // not the procedure's current semantics.
    rval = (parse(cm.getOperation()) != null);
    
    return (rval);
  }

  // prepare destination data set and its classifier map for stored procedure
  
  private void prepareStoredProcedure(MIRStoredProcedure proc) throws MIRException
  {
    // The physical name is preferred, and the logical name is used only when the physical name is
    // empty. For example, physical name "P1" gives data sets "P1" and "P1_params".
    String name = proc.getPhysicalName().isEmpty() ? proc.getName() : proc.getPhysicalName();
    MIRDataSet ds = proc.getResultDataSet();
    
    if ( ds == null ) {
      ds = new MIRDataSet();
      ds.setName(name);
      proc.addResultDataSet(ds);
    }
    
    // An existing result map with an expression makes the procedure count as already parsed and
    // raises the same error as parse(map).
    MIRClassifierMap map = ds.getDestinationOfClassifierMap();
    
    if ( map == null ) {
      map = new MIRClassifierMap();
      map.setOperation(proc.getSemantics());
      map.addDestinationClassifier(ds);
      proc.addClassifierMap(map);
    }
    else if ( map.getExpression() != null )
      throw(new MIRException(EXPLIB.ERR_INVALID_MAP.getMessage(map.getPath())));
    
    // also check "in" arguments data set
    // -add attributes based on arguments if no attributes in data set already!
    
    ds = proc.getParametersDataSet();
    
    if ( ds == null ) {
      ds = new MIRDataSet();
      ds.setName(name + "_params");
      proc.addParametersDataSet(ds);
    }
    
    // Attributes are derived from the arguments only when the parameters data set has no features.
    // Existing attributes are never merged or replaced.
    if ( ds.getFeatureCount() == 0 ) {

      for ( MIRArgument arg : (SortedSet<MIRArgument>) (SortedSet) proc.getArguments() ) {
        MIRDataAttribute attr = new MIRDataAttribute();
        
        attr.setName(arg.getName());
        attr.addType(arg.getType());
        ds.addFeature(attr);
      }
    }
    
    // The parameters map has no operation text. It only links the parameters data set as a
    // destination, and it is created at most once.
    if ( ds.getDestinationOfClassifierMap() == null ) {
      MIRClassifierMap paramsMap = new MIRClassifierMap();
      paramsMap.addDestinationClassifier(ds);
      proc.addClassifierMap(paramsMap);
    }
    
    // This must come last, after both data sets are prepared, so that parse(MIROperation) parses
    // the result map.
    cm = map;
  }
  
  /**************************************************************************
   * 
   * Mark the current parse as failed.
   * 
   **************************************************************************/

  public void fail() {
    failed = true;
  }

  /**************************************************************************
   * 
   * Return the parser's comments. If there is no parser or the last parse
   * failed, an empty string is returned.
   * 
   **************************************************************************/

  public String getComments() {
    // A failed last run reports no comments, even though the parser may still hold some.
    if ( parser != null && !failed )
      return (parser.getComments());

    return ("");
  }

  /**************************************************************************
   * 
   * Return the parser's extra options. If there is no parser or the last parse
   * failed, an empty list is returned.
   * 
   **************************************************************************/

  public List<String> getExtraOptions() {
    // Same rule as getComments: after a failure, an empty immutable list is returned.
    if ( parser != null && !failed )
      return (parser.getExtraOptions());

    return (Collections.emptyList());
  }

  /**************************************************************************
   * 
   * Given any expression node, build an expression with a single reference
   * statement (statement type 4) to that node and add it to the passed
   * feature map.
   * 
   * @param map Feature map to store reference in.
   * @param node Source (referenced) expression node.
   * 
   * @return true on success, false on failure.
   * 
   **************************************************************************/

  public boolean buildReference(MIRFeatureMap map, MIRExpressionNode node) {

    // On null input nothing is created and the map is left unchanged.
    if ( map == null || node == null )
      return (false);

    MIRExpression expr = new MIRExpression();

    MIRStatementNode stmnt = new MIRStatementNode();
    // Statement type 4 marks the statement as a reference to the given node rather than a parsed
    // operation.
    stmnt.setStatementType(4);
    stmnt.addReferencedExpressionNode(node);

    expr.addStatementNode(stmnt);
    map.addExpression(expr);

    return (true);
  }

  /**************************************************************************
   * 
   * Resolve the source elements referenced by an element node.
   * 
   * @param node element node to resolve.
   * @param classifierTypes classifiers collected for the node.
   * @param elements elements collected for the node.
   * 
   **************************************************************************/

  public abstract void getSrcElements(MIRElementNode node,
      Collection<MIRClassifier> classifierTypes, Collection<MIRElement> elements);

  /**************************************************************************
   * 
   * Resolve the source elements referenced by an operation node. Does nothing
   * by default.
   * 
   * @param node operation node to resolve.
   * @param elements elements collected for the node.
   * 
   **************************************************************************/
  
  public void getSrcElements(MIROperationNode node,
      Collection<MIRElement> elements) {
  }

  /**************************************************************************
   * 
   * Return the destination feature for the given classifier and options.
   * 
   * @param dstType destination classifier of the map.
   * @param options name / position of the destination feature.
   * 
   * @return the destination feature or null if none can be found / created.
   * 
   **************************************************************************/

  public abstract MIRFeature getDstFeature(MIRClassifier dstType,
      ExpressionOptions options);

  /**************************************************************************
   * 
   * Return the destination condition for the given classifier. Returns null
   * by default.
   * 
   * @param dstType destination classifier of the map.
   * 
   * @return the destination condition or null if none can be found / created.
   * 
   **************************************************************************/

  public MIRCondition getDstCondition(MIRClassifier dstType) {
    return (null);
  }

  /**************************************************************************
   * 
   * Notify the implementor of the destination classifier node. Does nothing
   * by default.
   * 
   **************************************************************************/

  public void setDstClassifier(MIRElementNode node) {
  }

  /**************************************************************************
   * 
   * Notify the implementor of an unknown operation. Does nothing by default.
   * 
   * @param node operation node of the unknown operation.
   * 
   **************************************************************************/

  public void setUnknownOperation(MIROperationNode node) {
  }

  /**************************************************************************
   * 
   * Notify the implementor that a statement is being constructed at the parser.
   * 
   **************************************************************************/

  public void startStatement(MIRStatementNode statement) {
  }

  /**************************************************************************
   * 
   * Match a data type name to a model data type. Returns null by default.
   * 
   * @param name name of the data type.
   * 
   * @return the datatype.
   * 
   **************************************************************************/

  public MIRType getDataType(String name) {
    return (null);
  }

  /**************************************************************************
   * 
   * Ask the implementor whether the feature may be matched by a star '*'.
   * 
   * @return primaryAnalysis by default.
   * 
   **************************************************************************/

  public boolean isStarCandidate(MIRFeature feature, boolean primaryAnalysis) {
    // By default a feature is a star candidate exactly when the analysis is primary.
    return (primaryAnalysis);
  }

  public boolean isClassifierDefined(MIRClassifier classifier) {return (false);}
  
  /**
   * Subclasses return true to let parse(MIRFeatureMap) drop simple one-to-one feature mappings.
   */
  public boolean optimizeSimpleExpression() { return (false); }
  
  // Logs a parsing error on the item being parsed (a classifiermap or
  // featuremap).
  protected void setParsingError(String location, String message,
      String context) {
    String mapper;
    String script;

    // The location reported is the map parent's path, then the destination's path, then the map's
    // name, in that order. cm is checked before fm, matching parse(String).
    mapper = "";
    if ( cm != null ) {
      // a) classifiermap?
      if ( cm.getParent() != null )
        mapper = cm.getParent().getPath(false);
      else if ( cm.getDestinationClassifier() != null )
        mapper = cm.getDestinationClassifier().getPath(false);
      else
        mapper = cm.getName();

      script = cm.getOperation();
    }
    else if ( fm != null ) {
      if ( fm.getDestinationFeature() != null )
        mapper = fm.getDestinationFeature().getPath(false);
      else
        mapper = fm.getName();

      script = fm.getOperation();
    }
    else {
      // With no current map, the warning is logged with an empty mapper and script.
      script = "";
    }

    // Write warning
    EXPLIB.WRN_EXPRESSION_PARSING_ERROR.log(log, mapper);

    // Write detailed debug message
    EXPLIB.DBG_EXPRESSION_PARSING_ERROR_DETAILED.log(log, message, context,
        location, MIRExpressionToolType.getName(parserType),
        MIRExpressionLangType.getName(dbType), script);
  }

  // Do the actual parsing work
  private MIRExpression parse(String operation) {
    // Does the actual parsing for whichever map is current. The parser is built once and reused
    // across runs, and failed is cleared on every run, so hasFailed, getComments and
    // getExtraOptions always describe the most recent run only.
    MIRExpression expression = null;
    // Construct if necessary
    if ( parser == null )
      parser = new MIRParser(this);

    // Reset on all runs
    failed = false;

    try {
      // Parse
      expression = parser.parse(operation);

      // The expression is attached to the map before decoration. If decoration throws, the catch
      // marks the run failed and the block below deletes the already attached expression again.
      // When both maps are set, cm wins over fm.
      if ( expression != null ) {
        // Add expression to the map being parsed
        if ( cm != null )
          cm.addExpression(expression);
        else if ( fm != null )
          fm.addExpression(expression);

        // Decorate the expression
        MIRDecoration decorator = new MIRDecoration(parser.getOptions(), this);
        decorator.run(expression);
      }
    }
    catch ( MIRException ex ) {
      // Mark the parse as failed
      fail();

      // Log the parsing error
      setParsingError("", ex.getMessage(), "");
    }

    // A failed run always returns null, even if the parser produced an expression, so callers
    // never see a half-decorated expression.
    if ( failed ) {
      // Drop the expression on failure
      if ( expression != null )
        expression.delete();
      expression = null;
    }

    // Log parser errors in error cases or at debug level
    if ( expression == null || MIRLogger.getGlobalLevel() == MessageLiteral.DEBUG ) {
      // Parser errors are logged only when there is no expression or the global log level is
      // DEBUG. A successful run at normal levels stays silent even if the parser recorded errors.
      for ( int i = 0; i < parser.getErrorCount(); ++i ) {
        MIRParserError error = parser.getError(i);
        setParsingError(error.getLocation(), error.getMessage(),
            error.getContext());
      }
    }

    return (expression);
  }
}
