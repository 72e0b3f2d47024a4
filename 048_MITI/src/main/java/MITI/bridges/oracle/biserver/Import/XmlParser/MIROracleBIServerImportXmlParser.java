/*
 * Streams a repository XML export through SAX callbacks and turns each recognized element into OBI
 * model objects collected in the shared OBIParsedObjects result. startElement and endElement look
 * the tag up in a name-to-handler table built once in init. Unless the entry is a no-op, skip or
 * pop marker, they call the named public method by reflection. Two stacks carry state between
 * callbacks: the object stack holds the element being filled, and the context stack tells nested
 * reference and expression tags how to read themselves. Every push made for a start tag must be
 * undone by the end-tag action of the same element.
 */
package MITI.bridges.oracle.biserver.Import.XmlParser;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.oracle.biserver.Import.MIROracleBIServerImport;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIAggregateRule;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBICatalogFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumnMapping;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIConnectionPool;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabase;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseCatalog;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseSchema;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDimension;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIEntityFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIExpression;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIFolderAttribute;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIJoin;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILevel;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalDisplayFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSource;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSourceJoinInfo;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIMeasure;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIObject;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIParsedObjects;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPhysicalDisplayFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPresentationAliases;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPresentationHierarchy;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPresentationLevel;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPresentationObject;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRole;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRoleRelationship;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBISubjectArea;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITableKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariableInitBlock;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.util.log.MIRLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX content handler; its stacks, skip counter and text buffer persist across callbacks, so
 * callbacks must arrive in document order for one document at a time.
 */
public class MIROracleBIServerImportXmlParser extends DefaultHandler {
    /**
     * Marker handler names that are compared against table entries instead of being invoked. The
     * start and end no-op markers hold the same string, so a no-op on either side matches.
     */
    public static final String TSH_NOP  = "THV_NOP";
    public static final String TEH_NOP  = "THV_NOP";
    /**
     * A start entry with this value makes startElement ignore the element and everything nested in
     * it. The closing tag is consumed by the skip counter, so the end marker itself is never
     * examined.
     */
    public static final String TSH_SKIP = "THV_SKIP";
    public static final String TEH_SKIP = "THV_SKIP";
    /**
     * End-only markers: TEH_POP pops the top object together with the context layer that
     * pushObject added. TEH_POP_CONTEXT pops only the context stack, for tags whose start handler
     * pushed a context but no object.
     */
    public static final String TEH_POP  = "THV_POP";
    public static final String TEH_POP_CONTEXT  = "THV_POP_CONTEXT";
    
    
    /**
     * Supplies the logger, id lookups over result collections through findOBIObject, database type
     * conversion and the permission check for unsupported-object warnings.
     */
    MIROracleBIServerImport bridge = null;
    MIRLogger   log = null;
    /**
     * Maps an XML tag name to a pair of handler names, one for the start tag and one for the end
     * tag; a tag missing from this map is treated as unrecognized.
     */
    public HashMap<String, TagHandler> handlers = new HashMap<String, TagHandler>();
    /**
     * Holds one entry per open element that pushed a context, either directly or through
     * pushObject. Handlers read the top entry, or the one beneath it, to decide what a nested
     * reference or expression means.
     */
    private Stack<PWDContext> contextStack = new Stack<PWDContext>();
    /**
     * Holds the object whose element is open. Null entries are pushed on purpose for elements that
     * produced no object, so the matching pop stays balanced and child handlers, which test for
     * null, do nothing.
     */
    private Stack<OBIObject>  objectStack  = new Stack<OBIObject>();

    /**
     * Creating handlers add their objects to these collections, and findOBIObject calls are passed
     * the same collections. A reference therefore resolves only against objects already added by
     * the time its tag is reached.
     */
    public OBIParsedObjects result = null;
    
    /**
     * Takes the bridge's logger and fills the handler table at once, so the instance can be given
     * to a SAX reader right after construction.
     */
    public MIROracleBIServerImportXmlParser(MIROracleBIServerImport bridge, OBIParsedObjects result) {  
        super();
        this.bridge = bridge;
        this.log = bridge.log;
        this.result = result;
        this.init();
    }

    /**
     * Holds the nesting depth inside a skipped element; while it is positive, the start, text and
     * end callbacks return early. Example: a DefaultFactCol nested in another DefaultFactCol
     * raises the count from 1 to 2, and it falls back to 0 only at the outer closing tag.
     */
    public int skipCount ;
    /**
     * Holds the name of the skipped tag. Only tags with exactly this name change skipCount; other
     * nested tags are passed over without counting.
     */
    public String skipUntil;
    /**
     * Text of the current element, recreated on every start tag that is not skipped. End handlers
     * therefore see only the characters that arrived after the most recent start tag. For an
     * element that has child elements, that is only the text after its last child opened.
     */
    public StringBuilder value;    

    /**
     * Empties the handler table along with both stacks. init runs only from the constructor, so
     * after this call startElement treats every tag as unrecognized.
     */
    public void clearInternalCollection(){
        handlers.clear();
        contextStack.clear();
        objectStack.clear();
    }
    
    /**
     * Registers every supported tag. A start name of the form sP_ attaches a property or reference
     * to the object on top of the stack, and an eP_ name stores the collected text. The reflective
     * lookup requires each named method to be public and to take exactly (String, Attributes) for
     * a start handler or (String) for an end handler.
     */
    private void init(){
        
        // Description does nothing at its start. Its end stores the text, and only when the top
        // context is CONTEXT_NONE, meaning the tag sits directly inside an object element.
        this.handlers.put("Description",           new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, "eP_description"));       
        
        // Database pushes nothing, so its end entry must stay a no-op; nested tags keep addressing
        // whatever object encloses the Database element.
        this.handlers.put("Database",              new TagHandler("sCL_database",MIROracleBIServerImportXmlParser.TEH_NOP));       
        // PhysicalTable has a dedicated end handler that pops the entry pushed at start, even when
        // that entry is null.
        this.handlers.put("PhysicalTable",         new TagHandler("sCL_physicalTable","eCL_physicalTable"));
        // Skipped subtree: nothing inside DefaultFactCol reaches a handler, and no text is
        // collected.
        this.handlers.put("DefaultFactCol",        new TagHandler(MIROracleBIServerImportXmlParser.TSH_SKIP, MIROracleBIServerImportXmlParser.TEH_SKIP));        
        this.handlers.put("Tables",                new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));        
        // Columns pushes a context that its end pops. Inside a logical table, that context
        // switches RefLogicalColumn into column-attach mode.
        this.handlers.put("Columns",               new TagHandler("sP_columns",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));        
        this.handlers.put("Aliases",               new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));        
        this.handlers.put("Levels",                new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));        
        this.handlers.put("Roles",                 new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));        
        // Reference tags only read attributes into the object on top of the stack, so they push
        // nothing and need no end action.
        this.handlers.put("RefPresentationTable",  new TagHandler("sP_refPresentationTable",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefPresentationColumn", new TagHandler("sP_refPresentationColumn",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefLogicalColumn",      new TagHandler("sP_refLogicalColumn",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefBusinessModel",      new TagHandler(MIROracleBIServerImportXmlParser.TSH_SKIP, MIROracleBIServerImportXmlParser.TEH_SKIP));
        this.handlers.put("PreferredDrillDown",    new TagHandler(MIROracleBIServerImportXmlParser.TSH_SKIP, MIROracleBIServerImportXmlParser.TEH_SKIP));        
        this.handlers.put("RefLogicalKey",         new TagHandler("sP_refLogicalKey",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("DefaultFactCol",        new TagHandler(MIROracleBIServerImportXmlParser.TSH_SKIP, MIROracleBIServerImportXmlParser.TEH_SKIP));        
        this.handlers.put("Alias",                 new TagHandler("sP_alias",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefLogicalLevel",       new TagHandler("sP_refLogicalLevel",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("TableSources",          new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));        
        this.handlers.put("RefLogicalTableSource", new TagHandler("sP_refLogicalTableSource",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("WhereClause",           new TagHandler("sP_whereClause",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));        
        this.handlers.put("GroupBy",               new TagHandler("sP_groupBy",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));        
        this.handlers.put("RefPhysicalColumn",     new TagHandler("sP_refPhysicalColumn",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefPhysicalKey",        new TagHandler("sP_refPhysicalKey",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("Role",                  new TagHandler("sP_role",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("RefLogicalTable",       new TagHandler("sP_refLogicalTable",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefDimension",          new TagHandler("sP_refDimension",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefPresentationLevel",  new TagHandler("sP_refPresentationLevel",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefConnectionPool",     new TagHandler("sP_refConnectionPool",MIROracleBIServerImportXmlParser.TEH_NOP));
        // Both join reference tags share one handler, because a logical table source records
        // either kind as a join info with the same id field.
        this.handlers.put("RefPhysicalForeignKey", new TagHandler("sP_refPhysicalFKOrComplexJoin",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefComplexJoin",        new TagHandler("sP_refPhysicalFKOrComplexJoin",MIROracleBIServerImportXmlParser.TEH_NOP));


        // Each of these tags pushes an object, possibly a null placeholder, at start and pops it
        // through TEH_POP at end.
        this.handlers.put("PresentationCatalog",   new TagHandler("sCL_presentationCatalog",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("PresentationTable",     new TagHandler("sCL_presentationTable",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("PresentationColumn",    new TagHandler("sCL_presentationColumn",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("BusinessModel",         new TagHandler("sCL_businessModel",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("Dimension",             new TagHandler("sCL_dimension",MIROracleBIServerImportXmlParser.TEH_POP));
        // RootLevels and DefaultRootLevel only push a context, which tells a RefLogicalLevel
        // inside a dimension which field to fill.
        this.handlers.put("RootLevels",            new TagHandler("sP_rootLevels",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));
        this.handlers.put("Joins",                 new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("DefaultRootLevel",      new TagHandler("sP_defaultRootLevel",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));
        this.handlers.put("LogicalTable",          new TagHandler("sCL_logicalTable",MIROracleBIServerImportXmlParser.TEH_POP));
        // LogicalColumn needs its own end handler. Inside a column mapping, its start pushes an
        // extra marker context beneath the object, and that marker must be removed as well.
        this.handlers.put("LogicalColumn",         new TagHandler("sCL_logicalColumn","eCL_logicalColumn"));
        this.handlers.put("LogicalKey",            new TagHandler("sCL_logicalKey",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("LogicalForeignKey",     new TagHandler("sCL_logicalForeignKey",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("CounterPartKey",        new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("Link",                  new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("Joins",                 new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("Join",                  new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        // Expr has no start action; its end handler copies the text gathered since the start tag
        // into whichever field fits the top object.
        this.handlers.put("Expr",                  new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, "eP_expression"));
        this.handlers.put("DBMap",                 new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        // Item pushes an expression object for SQL-bearing tables, or null otherwise; the nested
        // Value then fills that expression.
        this.handlers.put("Item",                  new TagHandler("sCL_item",MIROracleBIServerImportXmlParser.TEH_POP));
        // Value stores its text only when an expression object pushed by Item is on top.
        this.handlers.put("Value",                 new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, "eP_value"));
        this.handlers.put("LogicalTableSource",    new TagHandler("sCL_logicalTableSource",MIROracleBIServerImportXmlParser.TEH_POP));
        // ColumnMapping's start pushes only a context. The mapping object is pushed later by its
        // RefLogicalTableSource child, so the dedicated end handler may have to pop both.
        this.handlers.put("ColumnMapping",         new TagHandler("sCL_columnMapping","eCL_columnMapping"));

        // PhysicalCatalog, Schema and ConnectionPool record objects without pushing them, so their
        // end entries are no-ops.
        this.handlers.put("PhysicalCatalog",       new TagHandler("sCL_physicalCatalog",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("Schema",                new TagHandler("sCL_schema",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("ConnectionPool",        new TagHandler("sCL_connectionPool",MIROracleBIServerImportXmlParser.TEH_NOP));
        // From PhysicalKey on, physical elements push their objects, so nested column, key, table
        // and variable references attach to them.
        this.handlers.put("PhysicalKey",           new TagHandler("sCL_physicalKey",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("SourceTable",           new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefPhysicalTable",      new TagHandler("sP_refPhysicalTable",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("PhysicalColumn",        new TagHandler("sCL_physicalColumn",MIROracleBIServerImportXmlParser.TEH_POP));
        // SourceColumn marks its RefPhysicalColumn child as the column's source rather than as a
        // key member.
        this.handlers.put("SourceColumn",          new TagHandler("sP_sourceColumn",MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT));
        this.handlers.put("PhysicalForeignKey",    new TagHandler("sCL_physicalForeignKey",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("ComplexJoin",           new TagHandler("sCL_complexJoin",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("Variable",              new TagHandler("sCL_variable",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("InitBlock",             new TagHandler("sCL_initBlock",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("Variables",             new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("RefVariable",           new TagHandler("sP_refVariable",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("InitString",            new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, "eP_initString"));
        this.handlers.put("LogicalComplexJoin",    new TagHandler("sCL_logicalComplexJoin",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("PhysicalDisplayFolder", new TagHandler("sCL_physicalDisplayFolder",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("MeasureDefn",           new TagHandler("sCL_measureDefn",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("AggrRule",              new TagHandler("sCL_aggrRule",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("BasedOnDimension",      new TagHandler(MIROracleBIServerImportXmlParser.TSH_NOP, MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("OverrideAggrRule",      new TagHandler("sCL_overrideAggrRule",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("LogicalLevel",          new TagHandler("sCL_logicalLevel",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("PresentationLevel",     new TagHandler("sCL_presentationLevel",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("PresentationHierarchy", new TagHandler("sCL_presentationHierarchy",MIROracleBIServerImportXmlParser.TEH_POP));
        this.handlers.put("LogicalDisplayFolder",  new TagHandler("sCL_logicalDisplayFolder",MIROracleBIServerImportXmlParser.TEH_POP));
        
        // Cube and analytic-workspace elements only log that they are unsupported. They push
        // nothing, so their end entries are no-ops and their children are parsed against the
        // enclosing object.
        this.handlers.put("CubeTable",             new TagHandler("sCL_cubeTable",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("PhysicalDimension",     new TagHandler("sCL_physicalDimension",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("PhysicalHierarchy",     new TagHandler("sCL_physicalHierarchy",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("PhysicalLevel",         new TagHandler("sCL_physicalLevel",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("CubeColumn",            new TagHandler("sCL_cubeColumn",MIROracleBIServerImportXmlParser.TEH_NOP));
        
        this.handlers.put("AnalyticWorkspace",     new TagHandler("sCL_AnalyticWorkspace",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("AWCube",                new TagHandler("sCL_AWCube",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("AWDimension",           new TagHandler("sCL_AWDimension",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("AWHierarchy",           new TagHandler("sCL_AWHierarchy",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("AWLevel",               new TagHandler("sCL_AWLevel",MIROracleBIServerImportXmlParser.TEH_NOP));
        this.handlers.put("AWColumn",              new TagHandler("sCL_AWColumn",MIROracleBIServerImportXmlParser.TEH_NOP));

    }

    /**
     * Values kept on the context stack. CONTEXT_NONE is the layer added by pushObject, and
     * CONTEXT_SKIP marks an unrecognized element. The rest are pushed by container tags, so that
     * shared child tags such as Expr, RefLogicalLevel, RefLogicalColumn and RefPhysicalColumn know
     * which field of the current object to fill.
     */
    enum PWDContext {
        CONTEXT_NONE,
        CONTEXT_SKIP,
        CONTEXT_PRESENTATION_CATALOG,
        CONTEXT_ROOT_LEVELS,
        CONTEXT_DEFAULT_ROOT_LEVEL,
        CONTEXT_WHERE_CLAUSE,
        CONTEXT_GROUP_BY,
        CONTEXT_COLUMN_MAPPING,
        CONTEXT_COLUMN_MAPPING_LOGICAL_COLUMN,
        CONTEXT_LOGICAL_TABLE_COLUMNS,
        CONTEXT_PHYSICAL_COLUMN_SOURCE_COLUMN;
    }

    /**
     * Dispatches a start tag in a fixed order: skip bookkeeping, text reset, table lookup, then a
     * marker action or a reflective call of the named handler. A failure in the lookup or inside
     * the handler is rethrown as SAXException, which stops the parse.
     */
    @Override
    public void startElement(String uri, String localName, String tagName,
                             Attributes attributes) throws SAXException {
        
        // Inside a skipped subtree only tags with the skipped name matter, because they are needed
        // to find the right closing tag.
        if(this.skipCount > 0){
            if(this.skipUntil.equals(tagName))
                this.skipCount+=1;
            return;
        }
        
        // The buffer is reset before the lookup, so no-op tags such as Expr also start with empty
        // text.
        this.value = new StringBuilder("");
        
        // Unrecognized tags still push a context, which keeps endElement's pop balanced. It also
        // makes a Description nested in them see CONTEXT_SKIP instead of CONTEXT_NONE, so that
        // text is dropped.
        TagHandler th = this.handlers.get(tagName);
        if(th == null){
            pushContext(PWDContext.CONTEXT_SKIP);
            return;
        }
        // The skip starts at depth 1; text and end callbacks stay suppressed until the matching
        // close brings the count back to 0.
        if(th.tagStartHandler.equals(MIROracleBIServerImportXmlParser.TSH_SKIP)){
            this.skipCount = 1;
            this.skipUntil = tagName;
            return;           
        }
        if(th.tagStartHandler.equals(MIROracleBIServerImportXmlParser.TSH_NOP)){
            return;           
        }

        try {

            // The handler is found by exact name and parameter types on this class. A private
            // method, a misspelt name or a different parameter list surfaces as
            // NoSuchMethodException wrapped in SAXException. Exceptions thrown inside the handler
            // arrive wrapped in InvocationTargetException.
            Method m = MIROracleBIServerImportXmlParser.class.getMethod(th.tagStartHandler, new Class[]{String.class, Attributes.class});
            if(m != null)
                m.invoke(this, new Object[]{tagName, attributes});
        } catch (NoSuchMethodException e) {
            throw new SAXException(e);
        } catch (IllegalArgumentException e) {
            throw new SAXException(e);
        } catch (IllegalAccessException e) {
            throw new SAXException(e);
        } catch (InvocationTargetException e) {
            throw new SAXException(e);
        }
    }

    /**
     * SAX may split one text node across several calls, which is why the chunks are appended to a
     * builder.
     */
    @Override
    public void characters(char[] chars, int start, int length) {
        if(this.skipCount > 0)
            return;
        // Text is gathered for every element that is not skipped, including unrecognized ones;
        // only the end handlers decide whether to use it.
        this.value.append(chars, start, length);
    }

    /**
     * Mirrors startElement. It handles skip bookkeeping, pops the CONTEXT_SKIP pushed for unknown
     * tags, applies the marker actions, and otherwise calls the (String) end handler, which
     * usually reads value.
     */
    @Override
    public void endElement(String uri, String localName,
                           String tagName) throws SAXException {
        
        // The closing tag of the skipped element itself brings the count to 0 here and returns, so
        // its end-table entry is never consulted.
        if(this.skipCount > 0){
            if(this.skipUntil.equals(tagName))
                this.skipCount-=1;
            return;
        }
        
        // The lookup has to give the same result as at the start tag, since an unknown end tag
        // pops the CONTEXT_SKIP pushed for it.
        TagHandler th = this.handlers.get(tagName);
        if(th == null){
            popContext();
            return;
        }
        if(th.tagEndHandler.equals(MIROracleBIServerImportXmlParser.TEH_NOP)){
            return;           
        }

        try {
            // TEH_POP belongs with start handlers that call pushObject on every path. If a tag
            // mapped to it had pushed nothing, the pop would remove another element's object.
            if(th.tagEndHandler.equals(MIROracleBIServerImportXmlParser.TEH_POP)){
                popObject();
                return;
            }
        } catch (Exception e) {
            boolean b = true;
        }            

        // Pairs with the start handlers that push only a context: Columns, WhereClause, GroupBy,
        // RootLevels, DefaultRootLevel and SourceColumn.
        if(th.tagEndHandler.equals(MIROracleBIServerImportXmlParser.TEH_POP_CONTEXT)){
            popContext();
            return;
        }
        try {
            // End handlers receive only the tag name; their input is the shared value buffer and
            // the two stacks.
            Method m = MIROracleBIServerImportXmlParser.class.getMethod(th.tagEndHandler, new Class[]{String.class});
            if(m != null)
                m.invoke(this, new Object[]{tagName});
        } catch (NoSuchMethodException e) {
            throw new SAXException(e);
        } catch (IllegalArgumentException e) {
            throw new SAXException(e);
        } catch (IllegalAccessException e) {
            throw new SAXException(e);
        } catch (InvocationTargetException e) {
            throw new SAXException(e);
        }
    }

    /****************************************************************
     * context
     ****************************************************************/
     
    private void pushContext(PWDContext context) {
        this.contextStack.push(context);
    }
    
    /**
     * java.util.Stack.pop throws EmptyStackException on an empty stack, so every pop must match an
     * earlier push.
     */
    private void popContext(){
        this.contextStack.pop();
    }

    /**
     * Each object gets its own CONTEXT_NONE layer, which hides a context pushed by an enclosing
     * container from the object's direct children. getContext(-1) reaches the layer just below.
     */
    private void pushObject(OBIObject o) {
        this.objectStack.push(o);
        this.pushContext(PWDContext.CONTEXT_NONE);
    }

    /**
     * Removes the object and its context layer together. Any context pushed after the object must
     * already be popped, or the wrong layer is removed.
     */
    private void popObject() {
        this.objectStack.pop();
        this.popContext();
    }

    /**
     * Converts cardinality notation to words; for example, "0..n" gives "ZERO TO MANY". Any other
     * text, including an empty attribute, is returned unchanged.
     */
    private static String convertMultiplicity(String multiplicity) {
        if (multiplicity.equals("0..1"))
            return "ZERO TO ONE";
        else if (multiplicity.equals("1..n"))
            return "ONE TO MANY";
        else if (multiplicity.equals("0..n"))
            return "ZERO TO MANY";
        else if (multiplicity.equals("1..1"))
            return "ONE TO ONE";
        else
            return multiplicity;
    }

    /**
     * Addresses entries relative to the top: 0 is the top and -1 the entry beneath it. With three
     * objects, getObject(-1) computes index 1. With an empty stack, getObject(0) computes -1 and
     * returns null, the same result a null placeholder gives.
     */
    private OBIObject getObject(int p) {
        p = p + this.objectStack.size() - 1;
        if(p < 0)
            return null;
        return (OBIObject)this.objectStack.get(p);
    }
    
    /**
     * Uses the same relative addressing as getObject but returns CONTEXT_NONE when the position
     * falls below the bottom. With four entries, getContext(-1) computes 3 and reads index 2; with
     * one entry it computes 0 and yields CONTEXT_NONE.
     */
    private PWDContext getContext(int p){
        p = p + this.contextStack.size();
        if(p < 1)
            return PWDContext.CONTEXT_NONE;
        return (PWDContext)this.contextStack.get(p-1);
    }

    /****************************************************************
     * XML Attribute
     ****************************************************************/

    private static String getId(Attributes attributes) {
        return  getXMLAttribute(attributes, "id");
    }

    private static String getName(Attributes attributes) {
        return  getXMLAttribute(attributes, "name");
    }

    private static String getParentId(Attributes attributes) {
        return  getXMLAttribute(attributes, "parentId");
    }

    private static String getType(Attributes attributes) {
        return  getXMLAttribute(attributes, "type");
    }

    /**
     * A missing attribute yields "" rather than null. That is why callers test isEmpty, and why
     * parsing an absent numeric attribute ends in NumberFormatException.
     */
    private static String getXMLAttribute(Attributes attributes, String attName) {
        String r = attributes.getValue(attName);
        if(r == null)
            return "";
        return r;
        
    }
    
    private static void setParentId(OBIObject o, Attributes attributes) {
        o.parentId = getParentId(attributes);
    }

    /**
     * Appends a quoted name to whatever the object's qualified id already holds. With parentName
     * "Sales"."Orders" (quotes included) and name Amount, the text appended is
     * "Sales"."Orders"."Amount". Without a parentName attribute, only "Amount" in quotes is
     * appended. The column-mapping handling in eP_expression later matches Expr text against these
     * names.
     */
    private static void setQualifiedName(OBIObject o, Attributes attributes) {
        String parentName = getXMLAttribute(attributes, "parentName");
        if(!parentName.isEmpty())
            o.qualifiedNameId.id = o.qualifiedNameId.id +  parentName + ".\"" + o.name + "\"";
        else
            o.qualifiedNameId.id = o.qualifiedNameId.id +  "\"" + o.name + "\"";
    }


    /*************************************************************
     * Handler
     *************************************************************/

    public void eP_description(String tagName) {

        // The CONTEXT_NONE test limits this to a Description placed directly inside an object
        // element. Inside Columns, a WhereClause or an unrecognized tag the top context differs,
        // and the text is dropped.
        if(getContext(0) != PWDContext.CONTEXT_NONE)
            return;
        
        OBIObject d = getObject(0);
        if(d != null)
            d.desc = this.value.toString();
    }

    /**
     * Records the database and its type attribute. Nothing is pushed, so nested tags keep
     * addressing the enclosing object.
     */
    public void sCL_database(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        OBIDatabase o = new OBIDatabase(id, MIRBridgeLib.removeQuotes(name), getType(attributes));
        setParentId(o, attributes);
        result.obiDatabases.add(o);
    }

    /**
     * Creates a physical table unless both the id and the name attribute are absent.
     */
    public void sCL_physicalTable(String tagName, Attributes attributes) {
        String id = getXMLAttribute(attributes, "id");
        String name = getXMLAttribute(attributes, "name");        
        
        OBITable t = null;
        // An element with neither id nor name is logged as empty, and a null placeholder is pushed
        // so that nested references are ignored.
        if(id.isEmpty() && name.isEmpty()){
            MBI_OBI.EMPTY_XML_ELEMENT.log(log, "Physical Table");
        }else{
            t = new OBITable(id, MIRBridgeLib.removeQuotes(name));
            
            setParentId(t, attributes);
            setQualifiedName(t, attributes);
            
            result.obiTables.add(t);
            result.obiTablesQName.add(t);
            
            // Layout coordinates are optional; a missing or non-numeric attribute leaves the field
            // at its prior value.
            try{
                t.x = Integer.parseInt(getXMLAttribute(attributes, "x"));
            }catch(NumberFormatException a){};
            try{
                t.y = Integer.parseInt(getXMLAttribute(attributes, "y"));
            }catch(NumberFormatException a){};
            t.type = getType(attributes);
        }
        // Pushed even when null, so eCL_physicalTable always has an entry to pop.
        this.pushObject(t);    
    }
    
    /**
     * Does the same as a TEH_POP entry, popping the table or its null placeholder together with
     * its context layer.
     */
    public void eCL_physicalTable(String tagName) {
        this.popObject();
    }

    /**
     * The catalog stays on the stack until its end tag, so its RefPresentationTable and Alias
     * children attach to it.
     */
    public void sCL_presentationCatalog(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBICatalogFolder o = new OBICatalogFolder(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(o,attributes);
        
        result.obiCatalogFolders.add(o);
        pushObject(o);
    }

    /**
     * Collects the ids of presentation tables listed under a catalog; under any other object type
     * the reference is ignored.
     */
    public void sP_refPresentationTable(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        
        if(o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_CATALOG_FOLDER)){
            OBICatalogFolder oc = (OBICatalogFolder)o;
            
            String id = getId(attributes);
            oc.entityFolderIds.add(id);
        }        
    }

    /**
     * A presentation table is the target of its RefPresentationColumn and Alias children until
     * TEH_POP removes it at its end tag.
     */
    public void sCL_presentationTable(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBIEntityFolder t = new OBIEntityFolder(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(t,attributes);
        
        result.obiEntityFolders.add(t);
        this.pushObject(t);
    }

    /**
     * One column reference serves three owners, chosen by the type of the top object; under any
     * other owner it is ignored.
     */
    public void sP_refPresentationColumn(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        
        switch(o.getObjectType()){
            case OBI_ENTITY_FOLDER:{
                OBIEntityFolder ot = (OBIEntityFolder)o;
                String id = getId(attributes);
                ot.attributeIds.add(id);
                // The position is the map size before insertion, so references A, B, C get 0, 1,
                // 2. For references A, B, A, the repeated A is overwritten with 2 instead of
                // adding an entry.
                ot.columnPositions.put(id, ot.columnPositions.size());
                }break;
            case OBI_PRESENTATION_HIERARCHY:{
                OBIPresentationHierarchy level = (OBIPresentationHierarchy)o;
                String id = getId(attributes);
                level.columnIds.add(id);
                }break;
            case OBI_PRESENTATION_LEVEL:{
                OBIPresentationLevel level = (OBIPresentationLevel)o;
                String id = getId(attributes);
                level.presentationColumnIds.add(id);
                }break;
            default:
                break;
        }
    }

    public void sCL_presentationColumn(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBIFolderAttribute o = new OBIFolderAttribute(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(o, attributes);
        
        // A false return from add is treated as a duplicate id. The warning names the id, and a
        // null placeholder is pushed so the duplicate's nested references and aliases go nowhere.
        if(!this.result.obiFolderAttributes.add(o)){
            MBI_OBI.DUPLICATE_PRESENTATION_COLUMN.log(log, id);
            o= null;
        }
        pushObject(o);
    }

    /**
     * Aliases are accepted only for the five presentation object types listed, which are all read
     * through their shared aliases collection; under other owners the tag is ignored.
     */
    public void sP_alias(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        
        if(o == null)
            return;
        
        OBIPresentationAliases oA = null;
        switch(o.getObjectType()){
            case OBI_ENTITY_FOLDER:
            case OBI_PRESENTATION_HIERARCHY:
            case OBI_PRESENTATION_LEVEL:
            case OBI_FOLDER_ATTRIBUTE:
            case OBI_CATALOG_FOLDER:
                oA = ((OBIPresentationObject)o).aliases;
                break;
            default:
                break;                
        }
        
        if(oA != null)
            oA.add(getName(attributes));
    }
    
    /**
     * Only init blocks take a connection pool reference; the id is stored as given, without being
     * resolved.
     */
    public void sP_refConnectionPool(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        if(o == null)
            return;
        
        switch(o.getObjectType()){
            case OBI_VARIABLE_INIT_BLOCK:
                OBIVariableInitBlock oI = (OBIVariableInitBlock)o;
                oI.connectionPoolID = getId(attributes);
                break;
            default:
                break;                
        }
    }

    /**
     * The meaning depends on the top object. A presentation column records its logical column, and
     * a logical table attaches and positions its columns. Logical keys and foreign keys collect
     * column ids.
     */
    public void sP_refLogicalColumn(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_FOLDER_ATTRIBUTE:
                OBIFolderAttribute oA = (OBIFolderAttribute)o;
                oA.logicalColumnId = getId(attributes);
                break;
            case OBI_LOGICAL_TABLE:
                OBILogicalTable oLT = (OBILogicalTable)o;
                // Within the table's Columns container, the column is resolved among the logical
                // columns added so far and linked both ways. The column's element must therefore
                // come earlier; an unresolved id is skipped without a message.
                if(this.getContext(0) == PWDContext.CONTEXT_LOGICAL_TABLE_COLUMNS){
                    
                    OBILogicalColumn oC = (OBILogicalColumn)bridge.findOBIObject(this.result.obiLogicalColumns, getId(attributes), false, "");
                    if(oC != null){
                        oC.table = oLT;
                        oLT.columns.add(oC);
                    }
                }
                String id = getId(attributes);
                // Positions count up from 0 in reference order, as for presentation tables. This
                // step runs outside Columns too.
                int pos = oLT.columnPositions.size();
                oLT.columnPositions.put(id, pos);
                break;
            case OBI_LOGICAL_KEY:
                OBILogicalKey oLK = (OBILogicalKey)o;
                id = getId(attributes);
                oLK.columnsIds.add(id);
                break;
            case OBI_LOGICAL_FOREIGN_KEY:
                OBILogicalForeignKey oFK = (OBILogicalForeignKey)o;
                id = getId(attributes);
                oFK.columnsIds.add(id);
                break;
            default:
            	break;
        }
    }

    /**
     * Business models are stored as subject areas. Dimensions and logical tables parsed later find
     * their subject area among these by parentId.
     */
    public void sCL_businessModel(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBISubjectArea model = new OBISubjectArea(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(model, attributes);
        setQualifiedName(model, attributes);
        
        this.result.obiSubjectAreas.add(model);
        this.pushObject(model);
    }

    public void sCL_dimension(String tagName, Attributes attributes) {        
        
        String id = getId(attributes);
        // A dimension without an id gets a null placeholder. Its TEH_POP stays balanced, and the
        // level references nested in it are dropped.
        if(id.isEmpty()){
            this.pushObject(null);
            return;
        }
        
        String name = getName(attributes);
        OBIDimension oD = new OBIDimension(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(oD, attributes);
        setQualifiedName(oD, attributes);
        
        // The time flag is true only for an isTimeDim value of "true" in any letter case.
        oD.isTime = getXMLAttribute(attributes, "isTimeDim").equalsIgnoreCase("true");
        
        this.result.obiDimensions.add(oD);
        this.pushObject(oD);
        
        // Once found among the subject areas parsed so far, the owning subject area records this
        // dimension's id.
        OBISubjectArea oSA = (OBISubjectArea)bridge.findOBIObject(this.result.obiSubjectAreas, 
                getParentId(attributes), true, 
                "XML: Parsing Subject Area for " + oD.getObjectContext());

        if(oSA != null)
            oSA.dimensionIds.add(id);
        
    }

    /**
     * Makes the RefLogicalLevel tags that follow count as root levels of the enclosing dimension
     * until RootLevels closes.
     */
    public void sP_rootLevels(String tagName, Attributes attributes) {
        this.pushContext(PWDContext.CONTEXT_ROOT_LEVELS);
    }

    public void sP_defaultRootLevel(String tagName, Attributes attributes) {
        this.pushContext(PWDContext.CONTEXT_DEFAULT_ROOT_LEVEL);
    }

    /**
     * Column-attach mode applies only when a logical table is on top. Any other owner gets
     * CONTEXT_NONE, so the pop at the end still balances.
     */
    public void sP_columns(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        PWDContext c = PWDContext.CONTEXT_NONE;
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE))
            c = PWDContext.CONTEXT_LOGICAL_TABLE_COLUMNS;
            
            
        this.pushContext(c);
    }

    /**
     * Interprets a level reference by the type of the top object: a presentation level's link, a
     * dimension's root or default root, a logical column's level membership, or a parent link
     * between levels.
     */
    public void sP_refLogicalLevel(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        OBILogicalColumn oc;
        String id;
        switch(o.getObjectType()){
            case OBI_PRESENTATION_LEVEL:
                OBIPresentationLevel ot = (OBIPresentationLevel)o;
                id = getId(attributes);
                ot.logicalLevelId = id;
                break;
            // Outside RootLevels and DefaultRootLevel, the top context under a dimension is
            // CONTEXT_NONE, so the dimension ignores the reference.
            case OBI_DIMENSION:
                OBIDimension od = (OBIDimension)o;
                id = getId(attributes);
                PWDContext c = this.getContext(0);
                
                if(c == PWDContext.CONTEXT_ROOT_LEVELS)
                    od.levelIds.add(id);
                else if(c == PWDContext.CONTEXT_DEFAULT_ROOT_LEVEL)
                    od.defaultRootID = id;
                break;
            // A column can reference a level before that level's LogicalLevel element appears, so
            // a placeholder level is created from the reference. sCL_logicalLevel later finds the
            // placeholder by id and replaces its name.
            case OBI_LOGICAL_COLUMN:
                oc = (OBILogicalColumn)o;
                id = getId(attributes);
                OBILevel l = (OBILevel)bridge.findOBIObject(this.result.obiLevels, id, false, "");
                if(l == null){
                    String qualifiedName = getXMLAttribute(attributes, "qualifiedName");                        
                    
                    // The placeholder takes the last dot-separated segment of qualifiedName; for
                    // example, "Sales"."Time"."Year" gives "Year" in quotes before removeQuotes
                    // runs. A name without a dot is used whole.
                    int pos = qualifiedName.lastIndexOf(".");
                    if (pos != -1)
                        qualifiedName = qualifiedName.substring(pos + 1);
                    l = new OBILevel(id, MIRBridgeLib.removeQuotes(qualifiedName));
                    this.result.obiLevels.add(l);
                }
                l.attributeIds.add(oc.id.id);
                break;
            // Inside a LogicalLevel, the referenced level is found or created as above, then
            // records the current level's id in its parentLevelIds. The current level thereby
            // becomes its parent.
            case OBI_LEVEL:
                OBILevel oFL = (OBILevel)o;
                id = getId(attributes);
                OBILevel oF = (OBILevel)bridge.findOBIObject(this.result.obiLevels, id, false, "");
                if(oF == null){
                    String qualifiedName = getXMLAttribute(attributes, "qualifiedName");                        
                    
                    int pos = qualifiedName.lastIndexOf(".");
                    if (pos != -1)
                        qualifiedName = qualifiedName.substring(pos + 1);
                    
                    oF = new OBILevel(id, MIRBridgeLib.removeQuotes(qualifiedName));
                    this.result.obiLevels.add(oF);
                }
                
                id = oFL.id.id;
                if(!oF.parentLevelIds.add(id))
                    id = null;
            default:
            	break;
        }
    }

    /**
     * Follows the same null-placeholder rule as dimensions for an element without an id.
     */
    public void sCL_logicalTable(String tagName, Attributes attributes) {

        String id = getId(attributes);
        if(id.isEmpty()){
            this.pushObject(null);
            return;
        }
        
        String name = getName(attributes);
        OBILogicalTable t = new OBILogicalTable(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(t, attributes);
        setQualifiedName(t, attributes);
        
        result.obiLogicalTables.add(t);
        result.obiLogicalTablesQName.add(t);
        this.pushObject(t);
        
        // Coordinates are optional here too; parse failures leave the fields unchanged.
        try{
            t.x = Integer.parseInt(getXMLAttribute(attributes, "x"));
        }catch(NumberFormatException a){};
        try{
            t.y = Integer.parseInt(getXMLAttribute(attributes, "y"));
        }catch(NumberFormatException a){};
        
        // The table's id is registered on the subject area given by parentId, provided that
        // subject area was parsed earlier.
        OBISubjectArea oSA = (OBISubjectArea)bridge.findOBIObject(this.result.obiSubjectAreas, 
        		getParentId(attributes), true, "XML: Parsing Subject Area for " + t.getObjectContext());

        if(oSA != null)
            oSA.logicalTableIds.add(id);
    }

    public void sCL_logicalColumn(String tagName, Attributes attributes) {
        // The context one layer down is CONTEXT_COLUMN_MAPPING when this LogicalColumn sits in a
        // ColumnMapping whose RefLogicalTableSource pushed a mapping. No column is created in that
        // case. Instead, the mapping is pushed again above a CONTEXT_COLUMN_MAPPING_LOGICAL_COLUMN
        // marker, so the nested Expr is read as the destination column's qualified name.
        if(getContext(-1) == PWDContext.CONTEXT_COLUMN_MAPPING){
            this.pushContext(PWDContext.CONTEXT_COLUMN_MAPPING_LOGICAL_COLUMN);
            this.pushObject(getObject(0));
            return;
        }
        String id = getId(attributes);
        String name = getName(attributes);
        OBILogicalColumn c = new OBILogicalColumn(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(c, attributes);
        setQualifiedName(c, attributes);
        
        String isDerived = getXMLAttribute(attributes, "isDerived");        
        // isDerived is true only for the text "true" in any letter case; a missing attribute gives
        // false.
        c.isDerived = isDerived.equalsIgnoreCase("true");
        result.obiLogicalColumns.add(c);
        result.obiLogicalColumnsQName.add(c);
        this.pushObject(c);
        
        // Each new column joins the logical table named by its parentId, if that table has already
        // been parsed.
        OBILogicalTable lT = (OBILogicalTable)bridge.findOBIObject(result.obiLogicalTables, getParentId(attributes), true, "XML: Find Logical table for " + c.getObjectContext());
        if(lT != null){
            c.table=lT;
            lT.columns.add(c);
        }        
    }

    /**
     * Pops the column, or the re-pushed mapping, with its layer. If the column-mapping marker is
     * then on top, it came from this element's start and is removed too. Trace: the context stack
     * ends in COLUMN_MAPPING, NONE, marker, NONE. popObject leaves the marker on top, and
     * popContext removes it.
     */
    public void eCL_logicalColumn(String tagName) {
        this.popObject();
        if(getContext(0) == PWDContext.CONTEXT_COLUMN_MAPPING_LOGICAL_COLUMN)
            this.popContext();
    }

    public void sP_refLogicalTableSource(String tagName, Attributes attributes) {
        
        // Inside ColumnMapping, this creates a mapping bound to the referenced table source and
        // pushes it. Because this tag's end action is a no-op, the mapping stays on the stack for
        // the rest of the ColumnMapping and is popped by eCL_columnMapping. If the source is not
        // found, nothing is pushed.
        if(getContext(0) == PWDContext.CONTEXT_COLUMN_MAPPING){
            OBILogicalTableSource oLTS = (OBILogicalTableSource)bridge.findOBIObject(this.result.obiLogicalTableSources,
                    OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE, getId(attributes), true, "XML: Find ref Logical Table Source");
            
            if(oLTS != null){
                OBIColumnMapping oCM = OBIColumnMapping.getNewInstance();
                
                oCM.logicalTableSource = oLTS;
                oLTS.columnMappings.add(oCM);
                this.pushObject(oCM);
            }
            return;
        }
        
        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_LOGICAL_TABLE:
                OBILogicalTable oLT = (OBILogicalTable)o;
                String id = getId(attributes);
                oLT.sourceIds.add(id);
                break;
            // An aggregation rule keeps the parentId of the referenced source, which is the
            // logical table owning it, so that source must be parsed before the rule.
            case OBI_AGGREGATE_RULE:
                OBIAggregateRule oAR = (OBIAggregateRule)o;
                OBILogicalTableSource oLTS = (OBILogicalTableSource)bridge.findOBIObject(result.obiLogicalTableSources, 
                        getId(attributes), true, "XML: Find Logical Table Source for " + oAR.getObjectContext());
                if(oLTS != null)
                   oAR.logicalTableId  = oLTS.parentId;
                break;
            default:
            	break;
        }        
    }

    /**
     * Stores the gathered Expr text in the field that fits the top object; where the right field
     * depends on position, the context stack decides.
     */
    public void eP_expression(String tagName) {
        
        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_LOGICAL_COLUMN:
                OBILogicalColumn oLC = (OBILogicalColumn)o;
                oLC.expression = this.value.toString();
                break;
            case OBI_AGGREGATE_RULE:
                OBIAggregateRule oAR = (OBIAggregateRule)o;
                oAR.expression = this.value.toString();
                break;
            // Within a table source, WhereClause and GroupBy set the top context, so the same Expr
            // tag becomes the filter or the aggregation expression. Under the source with any
            // other context the text is ignored.
            case OBI_LOGICAL_TABLE_SOURCE:
                OBILogicalTableSource oLTS = (OBILogicalTableSource)o;
                PWDContext c = this.getContext(0);
                if(c == PWDContext.CONTEXT_WHERE_CLAUSE)
                    oLTS.filterExpression = this.value.toString();
                if(c == PWDContext.CONTEXT_GROUP_BY)
                    oLTS.aggregateExpression = this.value.toString();
                break;
            // Mapping contexts are read one layer down, because pushObject placed a CONTEXT_NONE
            // above the layer that tells where this Expr sits.
            case OBI_COLUMN_MAPPING:
                OBIColumnMapping oCM = (OBIColumnMapping)o;
                // Inside the mapping's LogicalColumn, the text is a qualified column name looked
                // up among the names built by setQualifiedName. Only a match sets the destination
                // id.
                if( getContext(-1) == PWDContext.CONTEXT_COLUMN_MAPPING_LOGICAL_COLUMN){
                    OBILogicalColumn oLogicalColumn = (OBILogicalColumn)bridge.findOBIObject(this.result.obiLogicalColumnsQName, 
                            this.value.toString(), true, "XML: Find Logical Column for " + o.getObjectContext());
                    if(oLogicalColumn != null)
                        oCM.destinationColumnId = oLogicalColumn.id.id;
                    break;
                }
                // An Expr placed directly inside ColumnMapping holds the mapping's source
                // expression.
                if(getContext(-1) == PWDContext.CONTEXT_COLUMN_MAPPING)
                    oCM.expression = this.value.toString();
                break;
            case OBI_JOIN:
                OBIJoin oJ = (OBIJoin)o;
                oJ.expression = this.value.toString();
                break;
            case OBI_VARIABLE:
                OBIVariable oVar = (OBIVariable)o;
                oVar.expression = this.value.toString();
                break;
            default:
            	break;
        }
    }

    /**
     * The logical key is pushed so its RefLogicalColumn children collect column ids. isPrimary
     * accepts "true" in any letter case.
     */
    public void sCL_logicalKey(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        OBILogicalKey o = new OBILogicalKey(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        setQualifiedName(o, attributes);
        
        result.obiLogicalKeys.add(o);
        o.isPrimary = getXMLAttribute(attributes, "isPrimary").equalsIgnoreCase("true");
        
        this.pushObject(o);
        
        // The key id is registered on the owning logical table found by parentId, if that table
        // was parsed earlier.
        OBILogicalTable lt = (OBILogicalTable)bridge.findOBIObject(this.result.obiLogicalTables, o.parentId, false, "");
        if(lt != null)
            lt.keyIds.add(id);
    }

    public void sCL_logicalForeignKey(String tag_name, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        OBILogicalForeignKey o = new OBILogicalForeignKey(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        
        this.result.obiLogicalForeignKeys.add(o);
        this.pushObject(o);
        
        OBILogicalTable lt = (OBILogicalTable)bridge.findOBIObject(this.result.obiLogicalTables, o.parentId, false, "");
        // The join type is read only when the owning logical table is found. LeftOuter and
        // RightOuter set one flag each and FullOuter sets both; any other type leaves the flags as
        // constructed.
        if(lt != null){
            lt.fkIds.add(id);
            String type = getType(attributes);
            if(type.equals("LeftOuter"))               
                o.leftOuter = true;
            else if(type.equals("RightOuter"))
                o.rightOuter = true;
            else if(type.equals("FullOuter")){
                o.leftOuter = true;
                o.rightOuter = true;
            }
        }        
    }

    /**
     * Records the referenced key id on a logical foreign key; other owners ignore the tag.
     */
    public void sP_refLogicalKey(String tagName, Attributes attributes) {
        
        OBIObject o = getObject(0);
        if(o == null)
            return;
        if(o.getObjectType() == OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_FOREIGN_KEY){
            OBILogicalForeignKey oFK = (OBILogicalForeignKey)o;
            oFK.keyReference = getId(attributes);
        }
    }

    /**
     * The table source is pushed so its WhereClause, GroupBy, join references and Expr children
     * attach to it. Its column mappings are attached later, through id lookups made from
     * ColumnMapping elements.
     */
    public void sCL_logicalTableSource(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBILogicalTableSource oLTS = new OBILogicalTableSource(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(oLTS, attributes);
        this.result.obiLogicalTableSources.add(oLTS);
        pushObject(oLTS);
    }

    /**
     * The filter context is set only when a table source is on top. Otherwise CONTEXT_NONE is
     * pushed, so the TEH_POP_CONTEXT pop still balances.
     */
    public void sP_whereClause(String tagName, Attributes attributes) {

        PWDContext c = PWDContext.CONTEXT_NONE;
        OBIObject o = getObject(0);
        if(o != null && o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE))
            c = PWDContext.CONTEXT_WHERE_CLAUSE;
            
        this.pushContext(c);
    }

    /**
     * Works like sP_whereClause, but selects the aggregation expression for the Expr inside.
     */
    public void sP_groupBy(String tagName, Attributes attributes) {

        PWDContext c = PWDContext.CONTEXT_NONE;
        OBIObject o = getObject(0);
        if(o != null && o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE))
            c = PWDContext.CONTEXT_GROUP_BY;
            
        this.pushContext(c);
    }

    /**
     * Each physical foreign key or complex join reference inside a table source becomes its own
     * join info entry holding only the id.
     */
    public void sP_refPhysicalFKOrComplexJoin(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        if(o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE)){
            OBILogicalTableSource oLTS = (OBILogicalTableSource)o;
            OBILogicalTableSourceJoinInfo oJI = OBILogicalTableSourceJoinInfo.getNewInstance();
            oJI.fkOrJoinId = getId(attributes);
            oLTS.joinInfos.add(oJI);
        }
    }

    /**
     * Pushes only a context; the mapping object comes from sP_refLogicalTableSource.
     */
    public void sCL_columnMapping(String tagName, Attributes attributes) {
        this.pushContext(PWDContext.CONTEXT_COLUMN_MAPPING);
    }

    /**
     * The type check covers a source lookup that failed and pushed no mapping; in that case only
     * the context is popped.
     */
    public void eCL_columnMapping(String tagName) {
        OBIObject o = getObject(0);
        if(o != null && o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_COLUMN_MAPPING))
            this.popObject();
        this.popContext();
        
    }

    /**
     * Catalogs, schemas and connection pools are recorded with their parentId and are not pushed.
     */
    public void sCL_physicalCatalog(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);

        OBIDatabaseCatalog o = new OBIDatabaseCatalog(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        this.result.obiCatalogs.add(o);
    }

    public void sCL_schema(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        
        OBIDatabaseSchema o = new OBIDatabaseSchema(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        this.result.obiSchemas.add(o);
    }

    public void sCL_connectionPool(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        // The connection pool keeps its name as given, and its user attribute is copied.
        OBIConnectionPool o = new OBIConnectionPool(id, name);
        
        setParentId(o, attributes);
        o.user = getXMLAttribute(attributes, "user");
        this.result.obiConnectionPools.add(o);        
    }

    /**
     * The physical key is pushed so its RefPhysicalColumn children add its column ids.
     */
    public void sCL_physicalKey(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBITableKey o = new OBITableKey(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        this.result.obiTableKeys.add(o);
        this.pushObject(o);
    }

    /**
     * The meaning of a physical column reference depends on the top object: a key member, a
     * column's source, or a foreign key column.
     */
    public void sP_refPhysicalColumn(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_TABLE_KEY:
                OBITableKey oK = (OBITableKey)o;
                String id = getId(attributes);
                if(!oK.columnIds.add(id))
                    id = null;
                break;
            // Inside a physical column, the reference counts only under SourceColumn, which pushed
            // the matching context.
            case OBI_COLUMN:
                OBIColumn oC = (OBIColumn)o;
                if(getContext(0) == PWDContext.CONTEXT_PHYSICAL_COLUMN_SOURCE_COLUMN)
                    oC.sourceColumnId = getId(attributes);
                break;
            // Foreign key columns are resolved to column objects at once, so the referenced
            // columns must be parsed earlier; unresolved ids are dropped.
            case OBI_FOREIGN_KEY:
                OBIForeignKey oFK = (OBIForeignKey)o;
                id = getId(attributes);
                OBIColumn oCol = (OBIColumn)bridge.findOBIObject(result.obiColumns, id, true, "XML: Parsing Physical Column for " + o.getObjectContext());
                
                if(oCol != null)
                    oFK.columns.add(oCol);
                break;
            default:
            	break;
        }
    }

    public void sCL_item(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        // With no owner, a null placeholder is still pushed, because Item always ends with
        // TEH_POP.
        if(o == null){
            this.pushObject(null);
            return;
        }
        OBIExpression oTCL = null;
        // Only select and stored-procedure tables collect SQL. The Item name is a database type;
        // the bridge converts it into the expression's starting text, and the type is kept as
        // dbType. The expression is then added to the table's dbSqls.
        if(o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_TABLE)){
            OBITable oT = (OBITable)o;
            if(oT.isSelect() || oT.isStoredProcedure()){
                String dbtype = getName(attributes);
                String expr = this.bridge.convertOBIDatabaseToMIR(dbtype);
               
                oTCL = OBIExpression.getNewInstance(expr);
                oTCL.dbType = dbtype;
                
                oT.dbSqls.addExpression(oTCL);
            }
        }else if(o.isObjectType(OBIObject.OBI_OBJECT_TYPE.OBI_VARIABLE_INIT_BLOCK)){
            
        }
        // Null for every other owner, so a nested Value finds no expression and stores nothing.
        this.pushObject(oTCL);
    }

    public void eP_value(String tagName) {
        OBIObject o = getObject(0);
        // A blank or whitespace-only Value text leaves the expression built by sCL_item unchanged.
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_EXPRESSION)){
            OBIExpression oCL = (OBIExpression)o;
            if(!this.value.toString().trim().isEmpty())
                oCL.expr = this.value.toString();
        }
    }

    public void sP_refPhysicalTable(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_JOIN:
                OBIJoin oJ = (OBIJoin)o;
                String id = getId(attributes);
                // A join fills firstTable first, then secondTable; references after both are set
                // are ignored.
                if(oJ.firstTable.isEmpty())
                    oJ.firstTable = id;
                else if(oJ.secondTable.isEmpty())
                    oJ.secondTable = id;
                break;
            case OBI_TABLE:
                OBITable oT = (OBITable)o;
                // A physical table that references another table records it as its source and has
                // its type set to "none".
                oT.sourceTableId = getId(attributes);
                oT.type = "none";
                break;
            case OBI_PHYSICAL_DISPLAY_FOLDER:
                // A physical display folder collects the ids of the tables it lists.
                OBIPhysicalDisplayFolder oPDF = (OBIPhysicalDisplayFolder)o;
                oPDF.tableIds.add(getId(attributes));
                break;
            default:
            	break;
        }
    }

    public void sCL_physicalColumn(String tagName, Attributes attributes) {
       
        String id = getId(attributes);
        String name = getName(attributes);
        String nullable = getXMLAttribute(attributes, "nullable");
    
        boolean bNullable = false;
        // nullable is true only for "true" in any letter case; a missing attribute gives false.
        if(nullable.equalsIgnoreCase("true"))
        	bNullable = true;
        
        String dataType = getXMLAttribute(attributes, "dataType");
        int precision = 0;
        int scale = 0;
        
        // Precision and scale default to 0 when the attribute is absent or not numeric.
        try{
            precision = Integer.parseInt(getXMLAttribute(attributes, "precision"));
        }catch(NumberFormatException na){};                

        try{
            scale = Integer.parseInt(getXMLAttribute(attributes, "scale"));
        }catch(NumberFormatException na){};        
       
        OBIColumn o= new OBIColumn(id, MIRBridgeLib.removeQuotes(name), MIRBridgeLib.removeQuotes(dataType), precision, scale, bNullable, "");
        setParentId(o, attributes);
        setQualifiedName(o, attributes);
        
        // The owning table is resolved by parentId among the physical tables parsed so far; it
        // stays null if the table is not found.
        OBITable t = (OBITable)bridge.findOBIObject(this.result.obiTables, 
        		OBIObject.OBI_OBJECT_TYPE.OBI_TABLE, o.parentId, true, "Parsing " + o.getObjectContext());
        o.table = t;
        
        // Only a newly added column is linked to its table and indexed by qualified name. A
        // duplicate id is logged and replaced by a null placeholder, so its nested references go
        // nowhere.
        if(this.result.obiColumns.add(o)){
            if(t != null)
                t.columns.add(o);
            result.obiColumnsQName.add(o);
        }
        else{
            MBI_OBI.DUPLICATE_COLUMN.log(log,id);
        	o = null;
        }
        
        pushObject(o);
    }

    public void sP_sourceColumn(String tagName, Attributes attributes) {

        // The source-column context is pushed only when a physical column is on top; otherwise
        // CONTEXT_NONE keeps the pop balanced.
        PWDContext c = PWDContext.CONTEXT_NONE;
        OBIObject o = getObject(0);
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_COLUMN))
            c = PWDContext.CONTEXT_PHYSICAL_COLUMN_SOURCE_COLUMN;                
            
        this.pushContext(c);
    }

    public void sCL_physicalForeignKey(String tagName, Attributes  attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        OBIForeignKey o = new OBIForeignKey(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        this.result.obiForeignKeys.add(o);
        this.pushObject(o);
    }

    public void sP_refPhysicalKey(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        
        // A physical foreign key records the id of the key it references; other owners ignore the
        // tag.
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_FOREIGN_KEY)){
            OBIForeignKey oJ = (OBIForeignKey)o;
            oJ.keyReference = getId(attributes);
        }        
    }

    /**
     * The complex join is pushed so RefPhysicalTable fills its two tables and Expr sets its
     * condition.
     */
    public void sCL_complexJoin(String tagName, Attributes  attributes) {
        String id = getId(attributes);
        String name = getName(attributes);       
        OBIJoin o = new OBIJoin(id, MIRBridgeLib.removeQuotes(name));
        setParentId(o, attributes);
        this.result.obiJoins.add(o);
        this.pushObject(o);
    }

    /**
     * Variables are indexed by id and by qualified name, and pushed so a nested Expr sets their
     * expression.
     */
    public void sCL_variable(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);        
        OBIVariable o = new OBIVariable(id, MIRBridgeLib.removeQuotes(name));
        
        setParentId(o, attributes);
        setQualifiedName(o, attributes);
        
        result.obiVariables.add(o);
        result.obiVariablesQName.add(o);
        
        this.pushObject(o);
    }

    /**
     * sessionScope is true only for an isSessionVar value of "true" in any letter case. The init
     * block is pushed to collect its RefVariable, RefConnectionPool and InitString children.
     */
    public void sCL_initBlock(String tagName, Attributes  attributes) {
        String id = getId(attributes);
        String name = getName(attributes);        
        String isSessionVar = getXMLAttribute(attributes, "isSessionVar");
        
        OBIVariableInitBlock o = new OBIVariableInitBlock(id, MIRBridgeLib.removeQuotes(name));
        o.sessionScope = isSessionVar.equalsIgnoreCase("true");
        this.result.obiVariableInitBlocks.add(o);
        this.pushObject(o);
    }

    /**
     * An init block collects every referenced variable id, while a physical table keeps a single
     * variable id, the last one seen.
     */
    public void sP_refVariable(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_VARIABLE_INIT_BLOCK:
                OBIVariableInitBlock oF = (OBIVariableInitBlock)o;
                String id = getId(attributes);
                oF.variableIds.add(id);
                break;
            case OBI_TABLE:
                OBITable oT = (OBITable)o;
                id = getId(attributes);
                oT.variableId = id;
                break;
            default:
            	break;
        }        
    }

    public void eP_initString(String tag_name) {
        OBIObject o = getObject(0);
        // The InitString text is stored only when an init block is on top.
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_VARIABLE_INIT_BLOCK)){
            OBIVariableInitBlock oF = (OBIVariableInitBlock)o;
            oF.initString = this.value.toString();
        }
    }

    /**
     * A logical complex join becomes a role relationship whose two roles are created by its nested
     * Role elements.
     */
    public void sCL_logicalComplexJoin(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        OBIRoleRelationship o= new OBIRoleRelationship(id, MIRBridgeLib.removeQuotes(name));
        result.obiRoleRelationships.add(o);
        
        String type = getType(attributes);
        if(type.equals("LeftOuter")){
            o.leftOuter = true;
        }
        else if(type.equals("RightOuter")){
            o.rightOuter = true;
        }
        else if(type.equals("FullOuter") || type.equals("FullOuterStitch")){
            o.leftOuter = true;
            o.rightOuter = true;
        }
        
        this.pushObject(o);
    }

    public void sP_role(String tagName, Attributes attributes) {
       
        OBIObject o = getObject(0);
        OBIRole oR = null;
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_ROLE_RELATIONSHIP)){
            OBIRoleRelationship oRR = (OBIRoleRelationship)o;
            
            // The first Role fills role1ID and the second fills role2ID, each with the id of a
            // newly created role. A third Role finds both slots set, so oR stays null.
            if(oRR.role1ID.isEmpty() || oRR.role2ID.isEmpty()){
                oR = OBIRole.getNewInstance();
                result.obiRoles.add(oR);
                
                // The multiplicity attribute is stored in words; for example, "1..n" becomes "ONE
                // TO MANY".
                oR.multiplicity = convertMultiplicity(getXMLAttribute(attributes, "multiplicity"));
                
                if(oRR.role1ID.isEmpty())
                    oRR.role1ID = oR.id.id;
                else                
                    oRR.role2ID = oR.id.id;
            }                
        }
        // Pushed even when null, since Role ends with TEH_POP; a RefLogicalTable inside then names
        // the role.
        this.pushObject(oR);        
    }

    public void sP_refLogicalTable(String tagName, Attributes attributes) {

        OBIObject o = getObject(0);
        if(o == null)
            return;
        switch(o.getObjectType()){
            case OBI_ROLE:
                OBIRole oF = (OBIRole)o;
                // A role takes its name from the reference's qualifiedName attribute, not from
                // name, and the table id becomes its entityID.
                oF.name = getXMLAttribute(attributes, "qualifiedName");
                oF.entityID = getId(attributes);            
                break;
            case OBI_LOGICAL_DISPLAY_FOLDER:
                // A logical display folder collects the ids of the tables it lists.
                OBILogicalDisplayFolder oLDF = (OBILogicalDisplayFolder)o;
                oLDF.tableIds.add(getId(attributes));
                break;
            default:
            	break;
        }
    }

    /**
     * The physical display folder is pushed so RefPhysicalTable children add table ids to it.
     */
    public void sCL_physicalDisplayFolder(String tagName, Attributes  attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        
        OBIPhysicalDisplayFolder oF = new OBIPhysicalDisplayFolder(id, MIRBridgeLib.removeQuotes(name));
        setParentId(oF, attributes);
        
        result.obiPhysicalDisplayFolders.add(oF);
        this.pushObject(oF);
    }

    /**
     * The logical display folder is pushed so RefLogicalTable and RefDimension children add to it.
     */
    public void sCL_logicalDisplayFolder(String tagName, Attributes  attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        
        OBILogicalDisplayFolder oF = new OBILogicalDisplayFolder(id, MIRBridgeLib.removeQuotes(name));
        setParentId(oF, attributes);
        
        this.result.obiLogicalDisplayFolders.add(oF);
        this.pushObject(oF);
    }

    /**
     * The measure is pushed; its rules locate it later through their parentId.
     */
    public void sCL_measureDefn(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        
        OBIMeasure oM = new OBIMeasure(id, MIRBridgeLib.removeQuotes(name));
        setParentId(oM, attributes);
        
        this.result.obiMeasures.add(oM);
        this.pushObject(oM);
    }

    public void sCL_aggrRule(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        
        OBIAggregateRule oAR = new OBIAggregateRule(id, MIRBridgeLib.removeQuotes(name));
        this.result.obiAggregateRules.add(oAR);
        setParentId(oAR, attributes);
        
        // The rule id is registered on the measure found by parentId, so the measure must be
        // parsed before its rules. The rule stays on the stack for its RefDimension,
        // RefLogicalTableSource and Expr children.
        OBIMeasure oM = (OBIMeasure)bridge.findOBIObject(result.obiMeasures, oAR.parentId, false, "");
        if(oM != null)
            oM.ruleIds.add(id);
        
        this.pushObject(oAR);
    }

    public void sP_refDimension(String tagName, Attributes attributes) {
        OBIObject o = getObject(0);
        // A dimension reference sets a single dimension id on an aggregation rule or a
        // presentation hierarchy, but is added to a list on a logical display folder.
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_AGGREGATE_RULE)){
            OBIAggregateRule oAR = (OBIAggregateRule)o;
            oAR.dimensionId = getId(attributes);
        }else if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_PRESENTATION_HIERARCHY)){
            OBIPresentationHierarchy oPH = (OBIPresentationHierarchy)o;
            oPH.dimensionId = getId(attributes);
        }else if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_LOGICAL_DISPLAY_FOLDER)){
            OBILogicalDisplayFolder oDDF = (OBILogicalDisplayFolder)o;
            oDDF.dimensionIds.add(getId(attributes));
        }
    }

    /**
     * Handled like sCL_aggrRule: the rule is added to the same collection and registered on its
     * measure.
     */
    public void sCL_overrideAggrRule(String tagName, Attributes  attributes) {

        String id = getId(attributes);
        String name = getName(attributes);
        
        OBIAggregateRule oAR = new OBIAggregateRule(id, MIRBridgeLib.removeQuotes(name));
        result.obiAggregateRules.add(oAR);
        setParentId(oAR, attributes);
        
        OBIMeasure oM = (OBIMeasure)bridge.findOBIObject(result.obiMeasures, oAR.parentId, false, "");
        if(oM != null)
            oM.ruleIds.add(id);
        
        this.pushObject(oAR);
    }

    public void sCL_logicalLevel(String tagName, Attributes attributes) {
        
        String id = getId(attributes);
        String name = getName(attributes);
        
        // A RefLogicalLevel seen earlier may have created this level as a placeholder; it is
        // reused and given the declared name, which keeps its collected attribute and parent ids.
        OBILevel oL = (OBILevel)bridge.findOBIObject(result.obiLevels, id, false, "");
        if(oL == null){
            oL = new OBILevel(id, MIRBridgeLib.removeQuotes(name));
            result.obiLevels.add(oL);
        }else
            oL.name = MIRBridgeLib.removeQuotes(name);

        setParentId(oL, attributes);
        setQualifiedName(oL, attributes);

        // isGTA is true only for "true" in any letter case.
        oL.isGTA = getXMLAttribute(attributes, "isGTA").equalsIgnoreCase("true");
        
        this.result.obiLevelsQName.add(oL);
        this.pushObject(oL);
    }

    public void sCL_presentationLevel(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        // An empty name falls back to dispName; the name is used as given. dispDescription sets
        // desc at the start, and a later Description child directly inside the level overwrites
        // it.
        if(name.isEmpty())
            name = getXMLAttribute(attributes, "dispName");
        
        OBIPresentationLevel o = new OBIPresentationLevel(id, name);
        
        setParentId(o, attributes);
        setQualifiedName(o, attributes);
        
        String dispDesc = getXMLAttribute(attributes, "dispDescription");
        if(!dispDesc.isEmpty())
            o.desc = dispDesc;
        
        this.result.obiPresentationLevels.add(o);
        this.pushObject(o);
    }

    public void sCL_presentationHierarchy(String tagName, Attributes attributes) {
        String id = getId(attributes);
        String name = getName(attributes);
        // Same name and description fallbacks as presentation levels; RefPresentationLevel,
        // RefPresentationColumn and RefDimension children attach to the hierarchy.
        if(name.isEmpty())
            name = getXMLAttribute(attributes, "dispName");
        
        OBIPresentationHierarchy o = new OBIPresentationHierarchy(id, name);
        
        setParentId(o, attributes);
        setQualifiedName(o, attributes);
        
        String dispDesc = getXMLAttribute(attributes, "dispDescription");
        if(!dispDesc.isEmpty())
        	o.desc = dispDesc;
        
        this.result.obiPresentationHierarchies.add(o);
        this.pushObject(o);
    }

    public void sP_refPresentationLevel(String tag_name, Attributes attributes) {

        OBIObject o = getObject(0);
        
        // A presentation hierarchy lists its level ids in reference order; other owners ignore the
        // tag.
        if(OBIObject.isObjectType(o, OBIObject.OBI_OBJECT_TYPE.OBI_PRESENTATION_HIERARCHY)){
            OBIPresentationHierarchy oPH = (OBIPresentationHierarchy)o;
            String id = getId(attributes);
            oPH.levelIds.add(id);
        }        
    }
    
    /*
     * Cube
     */
    
    public void sCL_cubeTable(String tagname, Attributes attributes){
        // No object or context is pushed and the end entry is a no-op, so the children of these
        // elements are parsed against the enclosing object.
        complainOBIObjectNotSupported("Cube Table");
    }
    
    public void sCL_physicalDimension(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("Physical Dimension");
    }
    public void sCL_physicalHierarchy(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("Physical Hierarchy");
    }
    public void sCL_physicalLevel(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("Physical Level");
    }
    public void sCL_cubeColumn(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("Cube Column");
    }

    /*
     * AW
     */
    
    public void sCL_AnalyticWorkspace(String tagname, Attributes attributes){
        // Analytic-workspace elements follow the same log-only pattern as the cube elements above.
        complainOBIObjectNotSupported("Analytic Workspace");
    }

    public void sCL_AWCube(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("AW Cube");
    }

    public void sCL_AWDimension(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("AW Dimension");
    }

    public void sCL_AWHierarchy(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("AW Hierarchy");
    }

    public void sCL_AWLevel(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("AW Level");
    }

    public void sCL_AWColumn(String tagname, Attributes attributes){
        complainOBIObjectNotSupported("AW Column");
    }
    
    private void complainOBIObjectNotSupported(String obiObjectName){
        // The warning is emitted only when bridge.canComplainAboutObject returns true for this
        // object name.
        if(bridge.canComplainAboutObject(obiObjectName))
            MBI_OBI.OBJECT_NOT_SUPPORTED.log(log,obiObjectName);
    }
}
