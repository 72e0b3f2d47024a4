package MITI.bridges.oracle.bianswers.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleBIAnswers.MBI_OBIA;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionClassifier;
import MITI.sdk.MIRConnectionFeature;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * main methods:
 * <ul>
 * <li> methods of the ModelImportInterface
 * <li> test -> we give a test on the input file
 * <li> run -> methods to run the bridge
 * </ul>
 */
public class MIROracleBIAnswersImport extends JavaBridge implements ModelImport, ModelTest {
    private static final String EMPTY_STRING = "";

    /** Path of the input file. */
    private String filePath = EMPTY_STRING;

    /** The the file. */
    private File theFile = null;

    /** The log. */
    public MIRLogger log = MIRLogger.getLogger();

    /** Name of the report defined for the bridge. */
    private String reportName = EMPTY_STRING;

    /** Version of Analytics tool represented by the input file. */
    private int toolVersion = 10; // default to OBIA 10g

    /**  Default schema. */
    private MIRConnectionPackage defaultSchema;
    /**
     * The last criteria whose import began; importColumnSelectorView adds its column here.
     */
    private MIRDataSet defaultCriteria;

    /** Whether or not the created model must be cleaned up at the end of the import. */
    private boolean modelToClean = false;

    /**
     * Set by importActualValue and importTargetSets, and null until then. Variance fields and KPI
     * range expressions read them.
     */
    private MIRDataAttribute targetValue, actualValue;


    /**
     * Created for each run. Their schema field is set before each parse.
     */
    ObiParser obiParser;
    LogicalSQLParser logicalSQLParser;

    /** The model. */
    private MIRStoreModel theModel;

    /** The unique report package. */
    private MIRDesignPackage theReportPackage;

    /** The unique OLAP catalog. */
    private MIRStoreConnection olapCatalog;

    /** The unique report. */
    private MIRReport theReport;

    /**
     * Holds the DOM node of each top-level view between the two rounds of parseFile. All views are
     * created first and imported afterwards, so references between views resolve in any document
     * order.
     */
    private TreeMap<MIRReportItem, MIRDOMElement> viewsWithDOM = new TreeMap<MIRReportItem, MIRDOMElement>(); // to parse
    // views
    // in two
    // rounds

    /**  List of all MIRReportItems created (ordered by their position in the report. */
    private ArrayList<MIRReportItem> views = new ArrayList<MIRReportItem>();

    /**  List of all MIRReportItems created (ordered by their nativeId - name of the view). */
    private HashMap<String, MIRObject> viewsByNativeId = new HashMap<String, MIRObject>();

    /**  List of Criteria columns. */
    private ArrayList<MIRFeature> criteriaColumns = new ArrayList<MIRFeature>();

    /** List of columns not found during report parsing. Keep to avoid printing the message more than once. */
    private HashSet<String> unknownColumns = new HashSet<String>();

    /**
     * Set to true only by checkAllCriteria; run resets them to false.
     */
    private boolean hasLogicalSQL = false;
    private boolean hasPhysicalSQL = false;
    private boolean hasSubjectArea = false;

    private final static String COMPOUND_VIEW = "Compound Layout";
    private final static String TITLE_VIEW = "Title";
    private final static String FILTERS_VIEW = "Filters";
    private final static String COLUMN_SELECTOR_VIEW = "Column Selector";
    private final static String TABLE_VIEW = "Table";
    private final static String STATIC_CHART = "Graph";
    private final static String PIVOT_TABLE_VIEW = "Pivot Table";
    private final static String DVT_CHART = "Graph";
    private final static String DVT_GAUGE = "Gauge";
    private final static String FUNNEL_CHART_VIEW = "Funnel Chart";
    private final static String DVT_FUNNEL = "Funnel";
    private final static String NARRATIVE_VIEW = "Narrative";
    private final static String TICKER_VIEW = "Ticker";
    private final static String HTML_VIEW = "Static Text";
    private final static String VIEW_SELECTOR = "View Selector";

    /**
     * Keyword prefixing the hierarchy level expressions.
     */
    public final static String KEYWORD_HIERARCHY = "hierarchy";

    private final static String ACTUAL_VALUE_COLUMN_NAME = "Actual Value";
    private final static String TARGET_VALUE_COLUMN_NAME = "Target Value";

    private final static String OP_IS_PROMPTED = "is prompted";
    private final static String OP_NOT_IN = "not in";
    private final static String OP_IS_null = "is null";
    private final static String OP_NOT_null = "not null";
    private final static String OP_MULTIPLY = "*";


    /**
     * Maps operator names from the XML to display text, ignoring case. Any other name, such as
     * "between" or "in", is returned unchanged. Callers compare against the mapped values, e.g.
     * "not in".
     */
    private String getOperationDisplayText ( String operation ) {
        if (operation.equalsIgnoreCase("prompted")) {
            return OP_IS_PROMPTED;
        } else if (operation.equalsIgnoreCase("notIn")) {
            return OP_NOT_IN;
        } else if (operation.equalsIgnoreCase("null")) {
            return OP_IS_null;
        } else if (operation.equalsIgnoreCase("notnull")) {
            return OP_NOT_null;
        } else if (operation.equalsIgnoreCase("multiply")) {
            return OP_MULTIPLY;
        }
        return operation;
    }
    /**
     * add wraps each part in double quotes as given, so add("Sales") appends "Sales" including the
     * quotes.
     */
    private class SimpleExpression { // helper class to avoid unnecessary string concat during parsing
        private StringBuilder buffer;

        public SimpleExpression(String start) {
            buffer = new StringBuilder(start);
        }

        SimpleExpression add(String toAdd) {
            buffer.append("\"" + toAdd + "\"");
            return this;
        }

        public SimpleExpression dot() {
            buffer.append(".");
            return this;
        }

        public String toString() {
            return buffer.toString();
        }
    }

    /**
     * Never returns false: an unreadable path or an unknown header throws. Either root tag is
     * accepted.
     */
    public boolean test(BridgeOptions p_options) throws MIRException {

        filePath = p_options.getValue(MBI_OBIA.BP_FILE, true);
        File file = new File(filePath);

        // is the file exists and is it a file?
        if ((!file.exists()) || file.isDirectory() || (!file.canRead())) {
            throw new MIRException(MBI_OBIA.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath));
        }

        // is the header of the file valid?
        if (MIRBridgeLib.checkFileHeader(file, "sawkpi:kpi")
            || MIRBridgeLib.checkFileHeader(file, "saw:report")) {
            return true;
        } else {
            throw new MIRException(MBI_OBIA.INVALID_FILE_FORMAT.getMessage(filePath));
        }
    }

    /*
     ********************************************************************************
     * Global method
     ********************************************************************************
     */

    /**
     *
     * public method to create MIRStoreModel containing the metadata provided by an Oracle BI Answers report or KPI file.
     *
     * @throws MIRException
     */
    public MIRStoreModel run(BridgeOptions p_options) throws MIRException {

        // Initializations
        obiParser = new ObiParser(this);
        logicalSQLParser = new LogicalSQLParser(this);
        theModel = new MIRStoreModel();
        views.clear();
        viewsByNativeId.clear();
        viewsWithDOM.clear();
        criteriaColumns.clear();
        hasLogicalSQL = false;
        hasPhysicalSQL = false;
        hasSubjectArea = false;
        // Set before any parsing, so cleanup in the finally block prunes empty packages and an
        // empty OLAP catalog even when the import fails.
        modelToClean = true;

        theModel.setStoreType((byte) 4);

        // Read text from file
        try {
            // Read the file name
            filePath = p_options.getValue(MBI_OBIA.BP_FILE, true);
            theFile = new File(filePath);

            // Is the name correct?
            if ((!theFile.exists()) || theFile.isDirectory() || (!theFile.canRead())) {
                throw new MIRException(MBI_OBIA.UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath));
            }
            // Check the file header


            int profileId = ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__ANSWERS_REPORT;
            // Same header check as test: either root tag is accepted.
            if (!MIRBridgeLib.checkFileHeader(theFile, "sawkpi:kpi") && !MIRBridgeLib.checkFileHeader(theFile, "saw:report")) {
                throw new MIRException(MBI_OBIA.INVALID_FILE_FORMAT.getMessage(filePath));
            }

            // Open the file as XML and get the root element
            MIRDOMElement root = new MIRDOM().parseFile(theFile, log);
            // The root tag chooses between the KPI and report parsers and sets the profile id.
            boolean isKPI = root.getTagName().equals("sawkpi:kpi");
            boolean isReport = root.getTagName().equals("saw:report");

            // Read the report name

            reportName = p_options.getValue(MBI_OBIA.BP_REPORT_NAME, false);
            // Without a report name option, the file name minus its extension is used: "Sales.xml"
            // gives "Sales".
            if (reportName.isEmpty()) {
                String dataFileNameAll = theFile.getName();
                int dot = dataFileNameAll.lastIndexOf(".");
                reportName = dot >= 0 ? dataFileNameAll.substring(0, dot) : dataFileNameAll;
            }
            MBI_OBIA.PARSING_FILE.log(log);

            // Create the main package
            theReportPackage = new MIRDesignPackage();
            theReportPackage.setName("Report"); //$NON-NLS-1$
            theModel.addDesignPackage(theReportPackage);

            // Create the OLAP catalog
            olapCatalog = new MIRStoreConnection();
            olapCatalog.setName("Presentation Layer"); //$NON-NLS-1$
            olapCatalog.setStoreType((byte) 1);
            olapCatalog.setNativeType("Olap Catalog"); //$NON-NLS-1$
            theModel.addStoreConnection(olapCatalog);

            // Create a report with this name
            theReport = new MIRReport();
            theReport.setName(reportName);
            theReportPackage.addNamespaceElement(theReport);

            if (theModel.getName().isEmpty()) {
                theModel.setName(reportName);
            }

            if (isKPI) {
                profileId = ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__KPI;
                parseKPIFile(root);
            } else if (isReport) {
                parseFile(root);
            }


            // Find out the datatypes
            MIRTypeLib.factorizeTypes(theModel);

            // generate the metadata origin


            MIRMetadataOrigin mo = generateMetadataOrigin();
            mo.setProfileId(profileId);
            theModel.addMetadataOrigin(mo);
            mo.setFormatName("XML");
            mo.setSource(theFile.getPath());


        } finally {
            // Always runs, on success or failure.
            cleanup();
        }

        return theModel;
    }

    private void cleanup() {
        if (theModel != null && modelToClean) {
            MIRBridgeLib.deleteEmptyDesignPackages(theModel);
            MIRBridgeLib.deleteEmptyDataPackages(theModel);

            // olap catalog can be deleted when empty!
            if (olapCatalog != null && olapCatalog.getConnectionPackageCount() == 0 && olapCatalog.getConnectionElementCount() == 0) {
                // The catalog is removed only when no subject area or element was created in it.
                MBI_OBIA.DELETING_EMPTY_CONNECTION.log(log, olapCatalog.getName());
                olapCatalog.delete();
                olapCatalog = null;
            }
        }
        // Reset so the next run starts with no pending cleanup and reports unknown columns again.
        modelToClean = false;
        unknownColumns.clear();

    }

    /*
     ************************************************************************************
     * Report
     ************************************************************************************
     */

    /**
     * Scans the criteria tree and records whether it uses a subject area, logical SQL or physical SQL.
     *
     * @param crit
     */
    private void checkAllCriteria(MIRDOMElement crit)
    {
        // The flags are only ever set to true, so they describe the whole tree. Derived criteria
        // are followed through saw:from/saw:criteria, and set criteria through each child.
        if (crit == null)
            return;
        if (!crit.getAttribute("subjectArea").isEmpty())
            hasSubjectArea = true;
        String type = crit.getAttribute("xsi:type");
        if (type.equals("saw:customizedSqlCriteria") && crit.getFirstElement("saw:from") != null)
            hasLogicalSQL = true;
        if (type.equals("saw:derivedCriteria") || type.equals("saw:derived")) {
            MIRDOMElement dcrit = crit.getFirstElement("saw:from");
            MIRDOMElement cr = (dcrit == null) ? null : dcrit.getFirstElement("saw:criteria");
            if (cr != null)
                checkAllCriteria(cr);
        } else {
            if (type.equals("saw:setCriteria") || type.equals("saw:set")) {
                for (int i = 0; i < crit.getElementCount("saw:criteria"); i++)
                    checkAllCriteria(crit.getElement("saw:criteria", i));
            } else {
                if (type.equals("saw:physicalCriteria") && crit.getFirstElement("saw:sql") != null)
                    hasPhysicalSQL = true;
            }
        }
    }

    /**
     *
     * Main method that take a DOM elements and create the MIRStoreModel.
     *
     * @param root
     *            Root element of the DOM
     * @throws MIRException
     */
    private void parseFile(MIRDOMElement root) throws MIRException {

        // Must be a SAW:Report
        if (!root.getTagName().equals("saw:report")) {
            throw new MIRException(MBI_OBIA.INVALID_FILE_FORMAT.getMessage(theFile.getPath()));
        }
        // Name the model with his native type
        theModel.setNativeType("Answers Report"); //$NON-NLS-1$

        // Detect the version of the report
        String xmlns = root.getAttribute("xmlns:saw"); //$NON-NLS-1$
        // "v1.1" found after the first character of the saw namespace means version 11. Any other
        // value, including a missing attribute, means 10.
        if (xmlns.indexOf("v1.1") > 0) //$NON-NLS-1$
        {
            toolVersion = 11;
        } else {
            toolVersion = 10; // works for any other case
        }
        MBI_OBIA.DETECTED_REPORT_VERSION.log(log, Integer.toString(toolVersion));

        // Get the Criteria Node
        // The criteria is the root criteria (associated with the whole report)
        // We could have 2 types : saw:criteria and saw:simpleCriteria
        // We take the first existing node.
        MIRDOMElement criteria = root.getFirstElement("saw:criteria");
        // saw:criteria takes precedence over saw:simpleCriteria. The root criteria has no parent,
        // so nothing is copied into it when it is empty.
        if (criteria == null)
            criteria = root.getFirstElement("saw:simpleCriteria");

        // process the criteria and its correpondent datas
        if (criteria != null) {
            checkAllCriteria(criteria);
            // Physical SQL anywhere in the criteria tree stops the import.
            if (hasPhysicalSQL) {
                throw new MIRException(MBI_OBIA.PHYSICAL_SQL_REPORT.getMessage());
            }

            if (!hasSubjectArea) {
                MBI_OBIA.CRITERIA_NO_SUBJECT_AREA.log(log, theModel.getName());
            }
            if (hasLogicalSQL)
                MBI_OBIA.LOGICAL_SQL_REPORT.log(log);
            // here the criteria is not attached to any report item
            importCriteria(criteria, null);

        }

        // Now we parse the views
        // We create a MIRPage that represents the layout. Consequently, all the views will be under this page
        MIRDOMElement views = root.getFirstElement("saw:views");
        if (views != null) {
            // Create an unique page for this report
            MIRReportPage page = new MIRReportPage();
            page.setName("Layout"); //$NON-NLS-1$
            theReport.addReportItem(page);

            int lastNode = views.getElementCount("saw:view");

            // Process all the views
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement node = views.getElement("saw:view", i);
                MIRReportItem reportItem = createView(page, node);
                if (reportItem != null) {
                    viewsWithDOM.put(reportItem, node); // add to list of views
                }
            }

            // Create each view inside the page
            for (int i = 0; i < this.views.size(); i++) {
                MIRReportItem reportItem = this.views.get(i);
                MIRDOMElement node = viewsWithDOM.get(reportItem);
                // The entry is cleared once it is taken, so a view is imported at most once from
                // this map.
                viewsWithDOM.put(reportItem, null);
                if (node != null)
                    importView(reportItem, node);
            }
        }
        // In version 10 the native ids of the criteria columns are cleared
        if (toolVersion == 10) {
            for (MIRFeature feature : criteriaColumns) {
                feature.setNativeId(""); //$NON-NLS-1$
            }
        }

    }

    /**
     *
     * Import the Criteria: creates a new MIRDataSet (suffixed with Criteria).
     * When the criteria has no columns, the columns of parentCriteria are copied.
     */
    private MIRDataSet importCriteria(MIRDOMElement criteria, MIRDataSet parentCriteria) throws MIRException {

        String subjectArea = MIRBridgeLib.removeQuotes(criteria.getAttribute("subjectArea"));
        // the operator
        String operator = criteria.getAttribute("op");
        String type = criteria.getAttribute("xsi:type");

        MIRConnectionPackage tempSubjectArea;
        MIRConnectionPackage subjectAreaObject = null;
        String sqlCommand = EMPTY_STRING;

        // take into account the subject area
        if (!subjectArea.isEmpty()) {
            tempSubjectArea = createConnectionPackage(subjectArea);
            // it becomes the default schema of the report
            subjectAreaObject = tempSubjectArea;
            defaultSchema = subjectAreaObject;
        }

        // create the criteria object
        MIRDataSet criteriaObject = new MIRDataSet();
        // Every call overwrites defaultCriteria, including the nested calls for child criteria.
        // After the root criteria is imported, it therefore refers to the last criteria whose
        // import began. defaultSchema likewise refers to the last subject area seen.
        // importColumnSelectorView reads both.
        defaultCriteria = criteriaObject;
        if (subjectArea.isEmpty()) {
            criteriaObject.setName("Criteria"); //$NON-NLS-1$
        } else {
            criteriaObject.setName("Criteria (" + subjectArea + ")");
        }
        criteriaObject.setNativeType("Criteria");
        theReport.getNamespace().addNamespaceElementUniqueName(criteriaObject, '_');

        // get the columns node
        MIRDOMElement report_columns = criteria.getFirstElement("saw:columns");

        if (report_columns != null) {

            int lastNode = report_columns.getElementCount("saw:column");

            // loop to create the structure of the criteria
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement column = report_columns.getElement("saw:column", i);
                importCriteriaColumn(EMPTY_STRING, column, criteriaObject, subjectAreaObject);
            }
        }

        // An empty criteria takes copies of all of its parent's features. The copies get an empty
        // native id, so findCriteriaAttribute still resolves ids to the parent's columns. The
        // copies are also listed in criteriaColumns.
        if (criteriaObject.getFeatureCount() == 0) {
            // in case the criteria is empty
            // we duplicate all the objects from its parent criteria
            if (parentCriteria != null) {
                for (MIRFeature feature: parentCriteria.getFeatures()) {
                    MIRDataAttribute parentFeature = (MIRDataAttribute) feature;
                    MIRDataAttribute attrib = new MIRDataAttribute(parentFeature); // create an identical copy, but it will be create as new
                    attrib.setNativeId(""); //$NON-NLS-1$
                    criteriaColumns.add(attrib);
                    criteriaObject.addFeature(attrib); // we add it

                    attrib.addType(parentFeature.getType()); // and its type
                }
            }
        }

        // Get the filter
        MIRDOMElement filterNode = criteria.getFirstElement("saw:filter");

        // Parse the filter to create the conditions
        if (filterNode != null) {

            // Get the subject area
            String subjectArea1 = filterNode.getAttribute("subjectArea");

            // if no subject area is specified, take the subject area used for the columns
            // @ToDo: is it correct to use subject_area of the criteria node here?
            if (subjectArea1.isEmpty())
                subjectArea1 = subjectArea;

            // take into account the subject area
            tempSubjectArea = createConnectionPackage(MIRBridgeLib.removeQuotes(subjectArea1)); // add it to the list of created database

            // Find all the children expression of the filter
            MIRDOMElement filterExpression = null;
            if (filterNode.getElementCount("sawx:expr") > 0) {
                // Check the expression
                filterExpression = filterNode.getElement("sawx:expr", 0);
            }
            if (filterExpression != null) {

                // define the condition
                MIRCondition condition = new MIRCondition();
                condition.setName("Filter");
                // The filter condition is placed after the columns, and only the first sawx:expr
                // is used. It is parsed with delete, so the operation holds the display text and
                // only the links remain.
                condition.setPosition((short) criteriaObject.getFeatureCount());
                criteriaObject.addFeature(condition); // add the condition to the list of DataAttribute

                MIRFeatureMap composition = fetchDestinationOfFeatureMap(condition);
                // create new expressions
                composition.setOperation(parseExpressionNodes(filterExpression, composition, tempSubjectArea, true));

            }

        }

        // according the criteria type get all the information
        if (type.equals("saw:derived") || type.equals("saw:derivedCriteria")) {
            // import the child criteria inside the node /saw:criteria/saw:from/saw:criteria
            MIRDOMElement importCriteria = criteria.getFirstElement("saw:from");
            if (importCriteria != null) {
                MIRDOMElement second_criteria = importCriteria.getFirstElement("saw:criteria");
                if (second_criteria != null) {
                    importChildCriteria(criteria, criteriaObject, second_criteria);
                }
            }


            // if it's a set criteria
        } else if ((type.equals("saw:set")) || (type.equals("saw:setCriteria"))) {

            // The set logic between the child criteria is not built;
            // only the operator is kept on the classifier map of the criteria.
            // TODO: need to implement
            MIRClassifierMap clMap = fetchDestinationOfClassifierMap(criteriaObject);
            // import each child criteria
            for (int i = 0; i < criteria.getElementCount("saw:criteria"); i++) {
                MIRDOMElement child_criteria = criteria.getElement("saw:criteria", i);
                importChildCriteria(criteria, criteriaObject, child_criteria);

            }
            clMap.setOperation(operator);

        } else if ((type.equals("saw:simpleCriteria")) || (type.equals("saw:simple")) || type.equals("")) {
            // nothing to do here

        } else if (type.equals("saw:customizedSqlCriteria")) {
            // The text of saw:from is logical SQL. It is parsed against the columns of this
            // criteria by parseLogicalSql.
            MIRDOMElement customSql = criteria.getFirstElement("saw:from");
            if (customSql != null) {
                String customSQL = customSql.getValue();
                if (customSql != null && !customSQL.isEmpty())
                    parseLogicalSql(criteriaObject, customSQL);
            }
        } else if (type.equals("saw:physicalCriteria")) {
            MIRDOMElement physicalSql = criteria.getFirstElement("saw:sql");
            if (physicalSql != null) {
                String customSQL = physicalSql.getValue();
                if (physicalSql != null && !customSQL.isEmpty()) {
                }
            }
        }
        return criteriaObject;
    }

    /**
     * Imports the child with criteriaObject as its parent, then makes the i-th child feature a
     * source of the i-th feature of criteriaObject, for each position of criteriaObject. An empty
     * child first copies the parent's features, so they map one to one.
     */
    private void importChildCriteria(MIRDOMElement criteria, MIRDataSet criteriaObject, MIRDOMElement second_criteria) throws MIRException {
        MIRDataSet childCriteria = importCriteria(second_criteria, criteriaObject);
        List<MIRFeature> leftFeatures = criteriaObject.getFeatureByPosition();
        List<MIRFeature> righFeatures = childCriteria.getFeatureByPosition();
        // Create each column inside the dataset
        for (int i = 0; i < criteriaObject.getFeatureCount(); i++) {
            MIRFeature col_report = leftFeatures.get(i);
            MIRFeature childDataAttribute = righFeatures.get(i);
            MIRFeatureMap map = fetchDestinationOfFeatureMap(col_report);

            if (childDataAttribute != null) { //incoming attributes
                MIRBridgeLib.addSourceFeature(map, childDataAttribute);
                // Avoid having the native id of the report column being the same as the one of the child column.
                String n = col_report.getNativeId();
                // Clearing the report column's id means only the child column still matches that
                // id in findCriteriaAttribute.
                if (!n.isEmpty() && n.equals(childDataAttribute.getNativeId()))
                    col_report.setNativeId("");
            }
        }
    }
    /*
     ************************************************************************************
     * Methods used for the criteria
     ************************************************************************************
     */

    // Builds hierarchy."schema"."table"."hierarchy"."level"
    private String buildLevelExpression(MIRConnectionPackage schema, String caption, String hierarchy, String level) {
        // With schema "S", caption "T", hierarchy "H" and level "L", this gives
        // hierarchy."S"."T"."H"."L". Without a schema, the first part is "".
        SimpleExpression builder = new SimpleExpression(KEYWORD_HIERARCHY);
        builder.dot().add(schema == null ? EMPTY_STRING : schema.getName()).dot().add(caption).dot().add(hierarchy).dot().add(level);
        return builder.toString();
    }

    /**
     * context is empty for ordinary columns. For the choices of a switch group column, it is the
     * group column's columnID: the group column was added to its dataset before its choices were
     * imported, so the lookup finds it and each choice becomes a source of it.
     */
    private void importCriteriaColumn(String context, MIRDOMElement column, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea) throws MIRException {
        String type = column.getAttribute("xsi:type");
        if (type.equals("saw:hierarchicalColumn")) {
            importCriteriaHierarchicalColumn(column, criteriaObject, subjectArea);
            return;
        }

        // the name of the column
        String columnName = column.getAttribute("columnID");
        /* Just keep Xml Path as context now (to avoid name collisions)
         */
        MIRDataAttribute attrib = findCriteriaAttribute(context);
        // define the DataAttribute of the DataSet
        MIRDataAttribute feature = new MIRDataAttribute();
        feature.setName(columnName);
        feature.setNativeType("Column");
        feature.setNativeId(columnName);
        // Position is the feature count before adding, so columns are numbered from 0 in the order
        // they are read.
        feature.setPosition((short) criteriaObject.getFeatureCount());
        criteriaObject.addFeatureUniqueName(feature, '_');
        // Fetched only after the feature is added, because the map is attached to the dataset's
        // classifier map.
        MIRFeatureMap composition = fetchDestinationOfFeatureMap(feature);


        // we calculate the formula
        String formula = column.getAttribute("formula");

        // A formula attribute takes precedence. Otherwise the saw:columnFormula expression tree is
        // parsed and its expression is kept (no delete).
        if (formula.isEmpty()) {
            MIRDOMElement formulaNode = column.getFirstElement("saw:columnFormula");
            MIRDOMElement lnode = formulaNode == null ? null : formulaNode.getFirstElement("sawx:expr");
            if (lnode != null) {
                formula = parseExpressionNodes(lnode, composition, subjectArea, false);
            } else {
                MBI_OBIA.EMPTY_COLUMN_FORMULA.log(log, columnName);
            }
        }
        // Now we create the column title from the table and column headings
        MIRDOMElement tableHeading = column.getFirstElement("saw:tableHeading");
        String tableHeadingTxt = getCaptionText(tableHeading);

        MIRDOMElement columnHeading = column.getFirstElement("saw:columnHeading");
        String columnHeadingTxt = getCaptionText(columnHeading);

        String repName = EMPTY_STRING;
        // Display name precedence: both headings, e.g. "Time" and "Year" give "Time"."Year" with
        // quotes; then the column heading alone; then the formula; then the columnID.
        if (!tableHeadingTxt.isEmpty() && !columnHeadingTxt.isEmpty()) {
            repName = "\"" + tableHeadingTxt + "\".\"" + columnHeadingTxt + "\"";
        } else if (!columnHeadingTxt.isEmpty()) {
            repName = columnHeadingTxt;
        } else {
            repName = formula;
        }

        if (repName.isEmpty())
            repName = columnName;

        feature.setUniqueName(repName, '_');

        // add the feature to the criteriaObject
        criteriaColumns.add(feature);
        feature.addType(getBaseType(MIRBaseTypeList.getLogicalName("undefined")));

        // The textual formula is parsed only when no earlier step left an expression on the map,
        // as when it came from the formula attribute.
        if (composition.getExpression() == null && !formula.isEmpty()) {
            // set operation will create expression before setting it
            // this is a workaround and should be rewritten using the composition getExpression and making new
            // expressions yourself.
            composition.setOperation(formula);
            // The parser resolves names against this schema. The field is shared, so it must be
            // set before each parse.
            obiParser.schema = subjectArea;
            obiParser.parse(composition);
        }


        if (attrib != null) {
            MIRFeatureMap sourceComposition = fetchDestinationOfFeatureMap(attrib);
            MIRBridgeLib.addSourceFeature(sourceComposition, feature);
        }

        // if it's a group, say so
        if (type.equals("saw:switchGroupColumn")) {
            // Runs after the group column was added, so each choice finds it as its context. The
            // choice attribute names the column shown initially.
            importCriteriaGroupColumn(columnName, column, criteriaObject, subjectArea);
            feature.setUniqueName("Selectable column",'_');
            feature.setDescription("The columns that are to be displayed as the choices in the drop-down list for the column in the UI");
            MIRDataAttribute choiceAtribute = findCriteriaAttribute(column.getAttribute("choice"));
            if (choiceAtribute != null)
                feature.setInitialValue(choiceAtribute.getName());
        }

    }


    /**
     * The column is named "table"."hierarchy", and a subjectArea on the column overrides the
     * criteria's. Each level expression is parsed with delete, so only its links remain. Without
     * levels, a single "*" level is parsed. The operation is then set to the column name.
     */
    private void importCriteriaHierarchicalColumn(MIRDOMElement column, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea) throws MIRException {
        String columnId = column.getAttribute("columnID");
        String hierarchyId = column.getAttribute("hierarchyID");
        String tableName = MIRBridgeLib.removeQuotes(column.getAttribute("tableName"));
        String subjectAreaName = MIRBridgeLib.removeQuotes(column.getAttribute("subjectArea"));
        if (!subjectAreaName.isEmpty()) {
            subjectArea = createConnectionPackage(subjectAreaName);
        }
        final MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName("undefined"));
        // define the DataAttribute of the DataSet
        MIRDataAttribute hierarchy = new MIRDataAttribute();
        String name = "\"" + tableName + "\".\"" + hierarchyId + "\"";
        hierarchy.setName(name);
        hierarchy.setNativeType("Hierarchical Column");
        hierarchy.setPosition((short) criteriaObject.getFeatureCount());
        hierarchy.setNativeId(columnId);
        hierarchy.addType(baseType);
        criteriaObject.addFeatureUniqueName(hierarchy, '_');
        criteriaColumns.add(hierarchy);

        MIRFeatureMap formula = fetchDestinationOfFeatureMap(hierarchy);


        MIRDOMElement node = column.getFirstElement("saw:hierarchyLevels");
        int last = node == null ? 0 : node.getElementCount("saw:hierarchyLevel");
        if (last == 0) {
            parseExpressionString(buildLevelExpression(subjectArea, tableName, hierarchyId, "*"), formula, subjectArea, true);
        }
        for (int i = 0; i < last; i++) {
            MIRDOMElement level = node.getElement("saw:hierarchyLevel", i);
            String levelId = level.getAttribute("levelID");
            parseExpressionString(buildLevelExpression(subjectArea, tableName, hierarchyId, levelId), formula, subjectArea, true);
        }
        formula.setOperation(name);
        formula.setDescription("Presentation Level -> Analysis Hierarchical Column" );
    }


    private void importCriteriaGroupColumn(String context, MIRDOMElement column, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea) throws MIRException {
        // in case of error or empty
        MIRDOMElement choicesNode = column.getFirstElement("saw:choices");
        if (choicesNode == null)
            return;

        // create a list of columns
        int childSize = choicesNode.getElementCount("saw:choice");

        // get each child node of the choice column
        for (int i = 0; i < childSize; i++) {
            MIRDOMElement choice = choicesNode.getElement("saw:choice", i);
            MIRDOMElement colChoice = choice.getFirstElement("saw:column");
            // if it's null, we skip to the next one
            if (colChoice == null)
                continue;
            // get the criteria column stored to have the path
            importCriteriaColumn(context, colChoice, criteriaObject, subjectArea);
        }
    }

    /***********************************************************************************
     * Methods to handle the logical dataType
     ************************************************************************************
     */
    private MIRDataAttribute findCriteriaAttribute(String context) {
        // Returns the first feature whose native id equals context, searching datasets directly
        // under the report package. An empty context returns null without a message; an unknown
        // one is reported once per id.
        final MIRDataAttribute emptyPathDummy = null; // dummy variable to make empty path case explicit in first if
        if (context.isEmpty()) {
            return emptyPathDummy;
        }

        // all report related datasets are under 1 package
        int total = theReportPackage.getNamespaceElementCount();
        for (MIRNamespaceElement element : theReportPackage.getNamespaceElements()) {
            if (element.getElementType() == 106) {
                for (MIRFeature nextFeature : ((MIRDataSet) element).getFeatures()) {
                    if (context.equals(nextFeature.getNativeId())) {
                        if (nextFeature.getElementType() == 105) {
                            return (MIRDataAttribute) nextFeature;
                        } else {
                            MBI_OBIA.ERR_GENERIC_ERROR.log("We expect to find DataAttribute but find element with type ="+nextFeature.getElementType());
                        }
                    }
                }
            }
        }

        complainColumnNotFound(context);
        return emptyPathDummy;
    }

    /**
     * unknownColumns stops repeated messages; cleanup clears it, so each run reports again.
     */
    private void complainColumnNotFound(String context) {
        if (!context.isEmpty() && !unknownColumns.contains(context)) {
            MBI_OBIA.COLUMN_NOT_FOUND.log(log, context);
            unknownColumns.add(context);
        }

    }

    /*
     ********************************************************************************
     * Methods used to handle the views
     ********************************************************************************
     */

    /**
     *
     * Import the views (different types of views) to get all the components (report column).
     */
    private void importView(MIRReportItem view, MIRDOMElement node) throws MIRException {

        // local variables
        String type = node.getAttribute("xsi:type");

        if (type.equals("saw:pivotTableView")) {

            // get the edges node
            MIRDOMElement edges = node.getFirstElement("saw:edges");
            // If there is no edges node, in this case the parent node contains the edge
            if (edges == null) {
                // Edges may sit directly under the view, and edge layers directly under the edge.
                edges = node;
            }

            // get all the child edges nodes
            int lastNode = edges.getElementCount("saw:edge");
            // process all the edges (could be rows, column, section or sections)
            for (int j = 0; j < lastNode; j++) {
                MIRDOMElement edge = edges.getElement("saw:edge", j);
                // get the edgeLayers node
                MIRDOMElement edgeLayers = edge.getFirstElement("saw:edgeLayers");
                if (edgeLayers == null) {
                    edgeLayers = edge;
                }

                // count the number of edgeLayer into the current edge
                int maxCol = edgeLayers.getElementCount("saw:edgeLayer");
                // An edge without layers yields no axis.
                if (maxCol == 0) {
                    continue;
                }
                // Get the axis name
                String axisName = edge.getAttribute("axis");
                // create layers
                MIRReportAxis layers = new MIRReportAxis();
                // set the type (row or column)
                if (axisName.equals("row")) {
                    // An unrecognized axis name leaves the axis without a name or role.
                    layers.setName("Rows");
                    layers.setRole((byte) 2);
                } else if (axisName.equals("column")) {
                    layers.setName("Columns");
                    layers.setRole((byte) 1);
                } else if (axisName.equals("measure")) {
                    layers.setName("Measures");
                    layers.setRole((byte) 3);
                } else if (axisName.equals("page")) {
                    layers.setName("Pages");
                    layers.setRole((byte) 0);
                } else if (axisName.equals("section")) {
                    layers.setName("Sections");
                    layers.setRole((byte) 0);
                } else if (axisName.equals("logical")) {
                    layers.setName("Logical");
                    layers.setRole((byte) 0);
                }

                // Go through all the edgeLayers
                for (int i = 0; i < maxCol; i++) {
                    // Create the report field
                    MIRDOMElement edgeLayer = edgeLayers.getElement("saw:edgeLayer", i);

                    // get the name of the column
                    MIRDOMElement colName = edgeLayer.getFirstElement("saw:columnHeading");
                    String name = getCaptionText(colName);
                    // The header falls back to the total label. When both are empty,
                    // importReportField names the field after the criteria column.
                    if (name.isEmpty()) {
                        colName = edgeLayer.getFirstElement("saw:totalLabel");
                        name = getCaptionText(colName);
                    }
                    // insert the report field into the view field
                    importReportField(edgeLayer.getAttribute("columnID"), name, layers);
                }

                // add the layers into the view
                if (layers.getChildReportItemCount() == 0) {
                    // An axis whose column ids all failed to resolve is deleted rather than added
                    // empty.
                    layers.delete();
                } else {
                    layers.setPosition((short) view.getChildReportItemCount());
                    view.addChildReportItem(layers);
                }
            }

            // Get all the measures elements
            MIRDOMElement measuresList = node.getFirstElement("saw:measuresList");
            int maxCol = measuresList == null ? 0 : measuresList.getElementCount("saw:measure");

            // if there is no measure we don't create the layer
            if (maxCol != 0) {
                // get the measures layer
                MIRReportAxis measuresReport = (MIRReportAxis) view.getChildReportItem("Measures");
                // Measures in saw:measuresList go into the "Measures" axis already built from a
                // measure edge when one exists, or else into a new one.
                if (measuresReport == null) {
                    measuresReport = new MIRReportAxis();
                    measuresReport.setName("Measures");
                    measuresReport.setRole((byte) 3);
                    measuresReport.setPosition((short) view.getChildReportItemCount());
                    view.addChildReportItem(measuresReport);
                }

                // Go through all the measures
                for (int i = 0; i < maxCol; i++) {
                    // Create the report field
                    MIRDOMElement measure = measuresList.getElement("saw:measure", i);
                    // insert the report field into the view field
                    importReportField(measure.getAttribute("columnID"), EMPTY_STRING, measuresReport);
                }
            }

        } else if (type.equals("saw:staticchart")) {

            // get the view name and add it
            MIRDOMElement canvas = node.getFirstElement("saw:canvasFormat");
            if (canvas != null) {
                // get the title
                MIRDOMElement title = canvas.getFirstElement("saw:title");
                // get the name of the column
                String titleName = getCaptionText(title);
                // in case of title
                if (!titleName.isEmpty()) {
                    MIRReportText reportText = new MIRReportText();
                    reportText.setName("Title");
                    reportText.setValue(titleName);
                    reportText.setPosition((short) view.getChildReportItemCount());
                    view.addChildReportItem(reportText);
                }
            }


            MIRDOMElement selections = node.getFirstElement("saw:selections");
            if (selections != null) {
                // get all the measures elements
                MIRDOMElement measuresList = selections.getFirstElement("saw:measures");
                int maxCol = measuresList == null ? 0 : measuresList.getElementCount("saw:column");
                // Go through all the measures
                for (int i = 0; i < maxCol; i++) {
                    MIRDOMElement measure = measuresList.getElement("saw:column", i);
                    // insert the report field into the view field
                    importReportField(measure.getAttribute("columnID"), EMPTY_STRING, view);
                }

                // get all the categories elements
                MIRDOMElement categoriesList = selections.getFirstElement("saw:categories");
                int maxCat = categoriesList == null ? 0 : categoriesList.getElementCount("saw:category");
                // Go through all the categories (in case more than one column per category)
                for (int i = 0; i < maxCat; i++) {
                    MIRDOMElement categories = categoriesList.getElement("saw:category", i);
                    int maxCol2 = categories.getElementCount("saw:column");

                    for (int j = 0; j < maxCol2; j++) {
                        MIRDOMElement categ = categories.getElement("saw:column", j);
                        // insert the report field into the view field
                        importReportField(categ.getAttribute("columnID"), EMPTY_STRING, view);
                    }
                }
            }

        } else if (type.equals("saw:tableView")) {

            // get the edges node
            MIRDOMElement edges = node.getFirstElement("saw:edges");
            int lastNode = edges == null ? 0 : edges.getElementCount("saw:edge");
            // get each child node of the edges node
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement edge = edges.getElement("saw:edge", i);
                MIRDOMElement edgeLayers = edge.getFirstElement("saw:edgeLayers");
                int max = edgeLayers == null ? 0 : edgeLayers.getElementCount("saw:edgeLayer");
                // go through all the edgeLayers
                for (int j = 0; j < max; j++) {
                    MIRDOMElement edgeLayer = edgeLayers.getElement("saw:edgeLayer", j);
                    importReportField(edgeLayer.getAttribute("columnID"), EMPTY_STRING, view);
                }
            }

        } else if (type.equals("saw:htmlview")) {
            // get the static text and add it
            MIRDOMElement staticText = node.getFirstElement("saw:staticText");
            String staticTextStr = getCaptionText(staticText);
            if (staticTextStr != null)
                ((MIRReportText) view).setValue(staticTextStr);

        } else if (type.equals("saw:titleView")) {
            // Only when includeName="true". Title and subtitle combine as "Revenue (by region)";
            // with no title, the report name is used.
            if (node.getAttribute("includeName").equals("true")) {
                MIRReportText txt = new MIRReportText();
                String txtTitle = getCaptionText(node, "saw:title");
                String txtSubTitle = getCaptionText(node, "saw:subTitle");
                if (!txtTitle.isEmpty()) {
                    if (!txtSubTitle.isEmpty()) {
                        txtTitle += " ("+txtSubTitle+")";
                    }
                    txt.setValue(txtTitle);
                } else {
                    txt.setValue(theReport.getName());
                }
                view.addChildReportItem(txt);
            }
        } else if (type.equals("saw:legendView")) {
            // legend views are ignored

        } else if (type.equals("saw:compoundView")) {
            MIRDOMElement table = node.getFirstElement("saw:cvTable");
            if (table != null) {
                // Each cell's view is referenced by name. This works for any cell because all
                // top-level views were created before any was imported. The view itself is never
                // referenced.
                for (int i = 0; i < table.getElementCount("saw:cvRow"); i++) {
                    MIRDOMElement row = table.getElement("saw:cvRow", i);
                    for (int j = 0; j < row.getElementCount("saw:cvCell"); j++) {
                        MIRDOMElement cell = row.getElement("saw:cvCell", j);
                        String cellViewName = cell.getAttribute("viewName");
                        if (!cellViewName.isEmpty()) {
                            MIRReportItem cellView = lookupView(cellViewName);
                            if (cellView != null && cellView != view) {
                                view.addReferencedReportItem(cellView); // for containers its useful to keep their children in dependancy graph
                            }
                        }
                    }
                }
            }
            // workaround: add the Caption without importing the whole structure
        } else if (type.equals("saw:narrativeView")) {
            MIRDOMElement narrative = node.getFirstElement("saw:narrative");
            if (narrative != null) {
                String captionText = getCaptionText(narrative);
                MIRReportText narrativeText = new MIRReportText();
                narrativeText.setName("Caption");
                narrativeText.setValue(captionText);
                view.addChildReportItem(narrativeText);
            }
        } else if (type.equals("saw:viewSelector")) {
            // get the caption and add it
            MIRDOMElement caption = node.getFirstElement("saw:viewSelectorCaption");
            String captionText = getCaptionText(caption);
            if (captionText != null) {
                MIRReportText reportText = new MIRReportText();
                reportText.setName("Caption");
                reportText.setValue(captionText);
                reportText.setPosition((short) view.getChildReportItemCount());
                view.addChildReportItem(reportText);
            }

            MIRDOMElement list = node.getFirstElement("saw:viewList");
            if (list != null) {
                // One text item per entry; entries of type "view" also reference the named view.
                for (int i = 0; i < list.getElementCount("saw:viewItem"); i++) {
                    MIRDOMElement item = list.getElement("saw:viewItem", i);
                    // get the caption of the item
                    MIRDOMElement itemCaption = item.getFirstElement("saw:viewCaption");
                    String itemCaptionText = getCaptionText(itemCaption);
                    MIRReportText reportText = new MIRReportText();
                    reportText.setPosition((short)view.getChildReportItemCount());
                    reportText.setValue(itemCaptionText);
                    view.addChildReportItem(reportText);
                    if (item.getAttribute("type").equals("view")) {
                        String selectedViewName = item.getAttribute("name");
                        if (!selectedViewName.isEmpty()) {
                            MIRReportItem selectedViewObject = lookupView(selectedViewName);
                            if (selectedViewObject != null) {
                                reportText.addReferencedReportItem(selectedViewObject);
                            }
                        }
                    }
                }
            }
        } else if (type.equals("saw:columnSelectorView") && toolVersion == 10) {
            // Version 10 only, matching createView, which creates no item for this type in other
            // versions.
            importColumnSelectorView(node, view);
        }
        else if (type.equals("saw:filtersView")) {
        } else if (type.equals("saw:sqlview")) {
        }
        else if (type.equals("saw:funnelchart")) {
            String actual= node.getAttribute("actualCol");
            String target = node.getAttribute("targetCol");
            String stage = node.getAttribute("stageCol");
            // Fields are added in the order stage, actual, target. An empty id adds no field.
            importReportField(stage, EMPTY_STRING, view);
            importReportField(actual, EMPTY_STRING, view);
            importReportField(target, EMPTY_STRING, view);
        } else if (type.equals("saw:tickerview")) {
            MIRDOMElement tickerCaption = node.getFirstElement("saw:rowText");
            String candidateText = getCaptionText(tickerCaption);
            MIRReportText reportText = new MIRReportText();
            reportText.setPosition((short) view.getChildReportItemCount());
            reportText.setValue(candidateText);
            view.addChildReportItem(reportText);
            String referencedObjectName = node.getAttribute("name");
            MIRReportItem referencedObject = lookupView(referencedObjectName);
            if (referencedObject != null) {
                reportText.addReferencedReportItem(referencedObject);
            }
        } else if (type.equals("saw:dvtchart")
                || type.equals("saw:dvtgauge")
                || type.equals("saw:dvtfunnel")) {
            // get the view name and add it
            MIRDOMElement canvas = node.getFirstElement("saw:canvasFormat");
            if (canvas != null) {
                // get the title
                String candidateText = getCaptionText(canvas, "saw:title");
                // in case of title
                if (!candidateText.isEmpty()) {
                    MIRReportText reportText = new MIRReportText();
                    reportText.setName("Title");
                    reportText.setValue(candidateText);
                    reportText.setPosition((short) view.getChildReportItemCount());
                    view.addChildReportItem(reportText);
                }
            }

            MIRDOMElement selections = node.getFirstElement("saw:selections");
            if (selections != null) {
                // put all the dimensions
                MIRDOMElement categories = selections.getFirstElement("saw:categories");
                int lastNode = categories == null ? 0 : categories.getElementCount("saw:category");
                for (int i = 0; i < lastNode; i++) {
                    MIRDOMElement dimension = categories.getElement("saw:category", i);
                    MIRDOMElement column = dimension == null ? null : dimension.getFirstElement("saw:columnRef");
                    if (column != null) {
                        // insert the report field into the view field
                        importReportField(column.getAttribute("columnID"), EMPTY_STRING, view);
                    }
                }

                // put all the measures
                MIRDOMElement measuresList = selections.getFirstElement("saw:measures");
                lastNode = measuresList == null ? 0 : measuresList.getElementCount("saw:column");
                for (int i = 0; i < lastNode; i++) {
                    MIRDOMElement measure = measuresList.getElement("saw:column", i);
                    MIRDOMElement column = measure == null ? null : measure.getFirstElement("saw:columnRef");
                    if (column != null) {
                        importReportField(column.getAttribute("columnID"), EMPTY_STRING, view);
                    }
                }

                // put all the series generators
                MIRDOMElement seriesGenerators = selections.getFirstElement("saw:seriesGenerators");
                lastNode = seriesGenerators == null ? 0 : seriesGenerators.getElementCount("saw:seriesGenerator");
                for (int i = 0; i < lastNode; i++) {
                    MIRDOMElement dimension = seriesGenerators.getElement("saw:seriesGenerator", i);
                    MIRDOMElement column = dimension.getFirstElement("saw:columnRef");
                    if (column != null) {
                        // insert the report field into the view field
                        importReportField(column.getAttribute("columnID"), EMPTY_STRING, view);
                    }
                }

                // put all the sections
                MIRDOMElement sections = selections.getFirstElement("saw:sections");
                lastNode = sections == null ? 0 : sections.getElementCount("saw:section");
                for (int i = 0; i < lastNode; i++) {
                    MIRDOMElement section = sections.getElement("saw:section", i);
                    MIRDOMElement column = section.getFirstElement("saw:columnRef");
                    if (column != null) {
                        // insert the report field into the view field
                        importReportField(column.getAttribute("columnID"), EMPTY_STRING, view);
                    }
                }
            }

        }

        // Some times there are some embedded view under the view
        int max = node.getElementCount("saw:view");
        // get each child view
        for (int i = 0; i < max; i++) {
            // Nested views are created and imported at once, depth first. They also enter the view
            // list and the native id map, so only views imported after them can look them up.
            MIRDOMElement childElement = node.getElement("saw:view", i);
            // create an embedded view
            MIRReportItem aView = createView(view, childElement);
            if (aView != null)
                // analyze the new view
                importView(aView, childElement);
        }
    }

    private void importReportField(String attributeID, String name, MIRReportItem view) {
        // An empty id returns before the lookup, so nothing is logged for it. An unresolved id
        // adds no field.
        if (attributeID.isEmpty())
            return;
        // search the correspondent MIRDataAttribute with the path
        MIRDataAttribute criteriaColumn = findCriteriaAttribute(attributeID);
        // if it's found create a MIRReportField
        if (criteriaColumn != null) {
            MIRReportField reportField = new MIRReportField();
            if (!name.isEmpty())
                reportField.setName(name);
            else
                reportField.setName(criteriaColumn.getName());
            reportField.setPosition((short) view.getChildReportItemCount());
            view.addChildReportItem(reportField);

            // add the feature
            reportField.addFeature(criteriaColumn);
        }
    }

    /*
     ********************************************************************************
     * Methods used to handle MIRReportItem
     ********************************************************************************
     */

    /**
     * Create the corresponding view to the node. Keep the XMLnode in order to parse all the nodes after creating all the
     * ReportItem.
     *
     * @param parentViewObject
     *            The parent MIRReportItem object to add the report item (could be a Page or a Container like CV nodes).
     * @param node
     *            thr XML Node to parse to create the corresponding MIRReportItem
     */
    private MIRReportItem createView(MIRReportItem parentViewObject, MIRDOMElement node) {

        MIRReportItem newReportItem = null;
        String origType = node.getAttribute("xsi:type");
        String nativeId = node.getAttribute("name");
        String viewName = nativeId;
        // Without a name attribute, the type minus its "saw:" prefix is used. Next, a trailing
        // "View" or "view" is dropped and any text after "!" becomes a suffix in parentheses. For
        // example, "compoundView!1" becomes "compound (1)", and an unnamed "saw:pivotTableView"
        // becomes "pivotTable".
        if (viewName.isEmpty()) {
            viewName = origType;
            if (viewName.startsWith("saw:"))
                viewName = viewName.substring(4);
        }

        String niType = EMPTY_STRING;

        if (!viewName.isEmpty()) {
            int i = viewName.indexOf("!");
            String appendToName = "";
            String cleanViewName = "";
            if (i != -1) {
                appendToName = viewName.substring(i + 1);
                cleanViewName = viewName.substring(0, i);
            } else {
                cleanViewName = viewName;
            }
            if (cleanViewName.endsWith("View")) {
                cleanViewName = cleanViewName.substring(0, cleanViewName.lastIndexOf("View"));
            }
            else if (cleanViewName.endsWith("view")) {
                cleanViewName = cleanViewName.substring(0, cleanViewName.lastIndexOf("view"));
            }

            if (!appendToName.isEmpty())
                viewName = cleanViewName + " (" + appendToName + ")";
            else
                viewName = cleanViewName;
        }

        // n is read before the item is added, so positions are 0-based and follow the order in
        // which children are added.
        int n = parentViewObject.getChildReportItemCount();

        if (origType.equals("saw:pivotTableView")) {
            newReportItem = new MIRReportMatrix();
            niType = PIVOT_TABLE_VIEW;
        } else if (origType.equals("saw:staticchart")) {
            newReportItem = new MIRReportChart();
            niType = STATIC_CHART;
        } else if (origType.equals("saw:funnelchart")) {
            newReportItem = new MIRReportChart();
            niType = FUNNEL_CHART_VIEW;
        } else if (origType.equals("saw:tableView")) {
            newReportItem = new MIRReportTable();
            niType = TABLE_VIEW;
        } else if (origType.equals("saw:titleView")) {
            newReportItem = new MIRReportRectangle();
            niType = TITLE_VIEW;
        } else if (origType.equals("saw:htmlview")) {
            newReportItem = new MIRReportText();
            niType = HTML_VIEW;
        } else if (origType.equals("saw:legendView")) {
            // legend views are ignored
        } else if (origType.equals("saw:compoundView")) {
            newReportItem = new MIRReportRectangle();
            niType = COMPOUND_VIEW;
        } else if (origType.equals("saw:narrativeView")) {
            newReportItem = new MIRReportRectangle();
            niType = NARRATIVE_VIEW;
        } else if (origType.equals("saw:viewSelector")) {
            newReportItem = new MIRReportRectangle();
            niType = VIEW_SELECTOR;
        } else if (origType.equals("saw:columnSelectorView") && toolVersion == 10) {
            newReportItem = new MIRReportRectangle();
            niType = COLUMN_SELECTOR_VIEW;
        } else if (origType.equals("saw:filtersView")) {
            newReportItem = new MIRReportRectangle();
            niType = FILTERS_VIEW;
        } else if (origType.equals("saw:sqlview")) {
            // Ignore
        } else if (origType.equals("saw:dvtchart")) {
            newReportItem = new MIRReportChart();
            niType = DVT_CHART;
        } else if (origType.equals("saw:dvtgauge")) {
            newReportItem = new MIRReportChart();
            niType = DVT_GAUGE;
        } else if (origType.equals("saw:dvtfunnel")) {
            newReportItem = new MIRReportChart();
            niType = DVT_FUNNEL;
        } else if (origType.equals("saw:tickerview")) {
            newReportItem = new MIRReportRectangle();
            niType = TICKER_VIEW;
        } else {
            MBI_OBIA.REPORT_VIEW_NOT_SUPPORTED.log(log, origType);
        }

        // When no item is created, the caller also never imports the views nested inside this
        // node.
        if (newReportItem != null) {
            newReportItem.setName(viewName);
            newReportItem.setNativeId(nativeId); // unique identifer used refs to this report item
            if (!niType.isEmpty()) {
                newReportItem.setNativeType(niType);
            }
            newReportItem.setPosition((short) n); // to keep view order
            views.add(newReportItem); // keep for later when importing
            // The first view with a given native id keeps it. A later one is logged and gets an
            // empty native id, so lookupView always returns the first.
            if (viewsByNativeId.containsKey(newReportItem.getNativeId())) {
                MBI_OBIA.DUPLICATE_VIEW.log(log, nativeId);
                newReportItem.setNativeId("");
            } else {
                viewsByNativeId.put(newReportItem.getNativeId(), newReportItem); // for easy lookup
            }
            parentViewObject.addChildReportItem(newReportItem);
        }

        return newReportItem;
    }
    /*
     ********************************************************************************
     * Utility Methods
     ********************************************************************************
     */

    /**
     * Same as the single argument version, but first looks up the child element with the given name.
     */
    private String getCaptionText(MIRDOMElement viewElement, String labelName) {
        return getCaptionText(viewElement.getFirstElement(labelName));

    }

    /**
     * Returns the text of the saw:caption/saw:text child of the node, or an empty string when it is missing or blank.
     */
    private String getCaptionText(MIRDOMElement node) {
        // find the caption element
        MIRDOMElement textCaption = node != null ? node.getFirstElement("saw:caption") : null;
        String titleName = "";
        // check if there is a caption node
        if (textCaption != null) {
            // retrieve the value from the saw:caption/saw:text
            titleName = textCaption.getFirstElementValue("saw:text");
            // Only spaces and tabs count as blank: " \t " gives "". Text containing other
            // whitespace, such as a newline, is kept.
            if (titleName.replace(" ", "").replace("\t", "").isEmpty()) {
                titleName = "";
            }
        }
        return titleName;
    }

    /**
     * Lookup view given native id.
     *
     * @param nativeId
     * @return view or null if not found
     */
    private MIRReportItem lookupView(String nativeId) {
        // Returns the first view registered under the id, or null.
        MIRReportItem o = (MIRReportItem) viewsByNativeId.get(nativeId);
        return o;
    }

    /**
     * Returns the feature map whose destination is f, creating it on first use. f must already
     * belong to a classifier, so call this after addFeature. The new map is attached to that
     * classifier's destination classifier map, which is created when missing with the classifier
     * as both source and destination.
     */
    private MIRFeatureMap fetchDestinationOfFeatureMap(MIRFeature f) {
        MIRFeatureMap comp = f.getDestinationOfFeatureMap();
        MIRClassifierMap clMap = f.getClassifier().getDestinationOfClassifierMap();
        if (comp == null) {
            comp = new MIRFeatureMap();
            comp.addDestinationFeature(f);
            if (clMap == null) {
                clMap = new MIRClassifierMap();
                clMap.addDestinationClassifier(f.getClassifier());
                clMap.addClassifier(f.getClassifier());
            }
            comp.addClassifierMap(clMap);
        }
        return comp;
    }

    /**
     * Returns the classifier map whose destination is c; a new one has c as both source and
     * destination.
     */
    private MIRClassifierMap fetchDestinationOfClassifierMap(MIRClassifier c) {
        MIRClassifierMap clMap = c.getDestinationOfClassifierMap();
        if (clMap == null) {
            clMap = new MIRClassifierMap();
            clMap.addDestinationClassifier(c);
            clMap.addClassifier(c);
        }
        return clMap;
    }

    /*
     ********************************************************************************
     * Methods used to handle the creation of the object => remove duplication
     ********************************************************************************
     */

    /**
     * Return the OLAP schema with the given name, creating it if needed.
     *
     * @param schemaName
     *            name of the schema (the name of the subject area)
     * @return the schema, or null when the name is empty
     */
    public MIRConnectionPackage createConnectionPackage(String schemaName) {
        // Names match exactly. An empty name gives null, which callers pass on as having no
        // schema. The OLAP catalog must already exist, which run ensures before any parsing.
        if (schemaName.isEmpty()) {
            return null;
        }
        // search if the package already exists
        for (MIRConnectionPackage schema : olapCatalog.getConnectionPackages()) {
            if (schema.getName().equals(schemaName)) {
                return schema;
            }
        }
        MIRConnectionPackage schema = new MIRConnectionPackage();
        schema.setName(schemaName);
        schema.setNativeType("Olap Schema");
        olapCatalog.addConnectionPackage(schema);
        return schema;
    }

    /**
     * Create the dimension (if not already exists) or return the existing dimension.
     *
     * @param presentationSubBus
     *            the database containing the dimension
     * @param tableName
     *            the name of the presentation table
     * @return the corresponding created or retrieve dimension
     */
    public MIRDimension createDimension(MIRConnectionPackage presentationSubBus, String tableName) {
        // take into account the case of unexpected call with no presentationSubBus
        if (presentationSubBus == null)
            return null;

        MIRDimension dimension = null;
        // search for the dimension
        for (MIRNamespaceElement current : presentationSubBus.getNamespaceElements()) {
            // Dimensions are matched by exact name among the package's elements; the first match
            // is reused.
            if (current.getName().equals(tableName) && current.getElementType() == 87) {
                dimension = (MIRDimension) current;
                break;
            }
        }
        // create the dimension if it does not exists
        if (dimension == null) {
            dimension = new MIRDimension();
            dimension.setName(tableName);
            dimension.setUserDefined(true);
            dimension.setNativeType("Presentation Table");
            dimension.setType((byte) 2);
            dimension.addNamespace(presentationSubBus);
        }
        return dimension;
    }

    /**
     * Create the attribute of the dimension (if not already exists) or return the existing feature.
     *
     * @param dimension
     *            the dimension with the name caption
     * @param columnName
     *            the column name representing the attribute of the dimension
     * @return the corresponding created or retrieve feature
     */
    private MIRDimensionAttribute createDimensionAttribute(MIRDimension dimension, String columnName) {
        MIRDimensionAttribute feature = null;
        // search for the feature
        for (MIRFeature currentFeat : dimension.getFeatures()) {
            if (currentFeat.getName().equals(columnName) && currentFeat.getElementType() == 88) {
                feature = (MIRDimensionAttribute) currentFeat;
                break;
            }
        }
        // create the MIRDimensionAttribute is does not exists
        if (feature == null) {
            feature = new MIRDimensionAttribute();
            feature.setName(columnName);
            feature.setNativeType("Presentation Column");
            feature.addClassifier(dimension);
            feature.addType(getBaseType(MIRBaseTypeList.getLogicalName("undefined"))); // each feature gets a base type
        }
        return feature;
    }


    private MIRBaseType getBaseType(String baseType) {
        // One type object per name in the model: reused when present, otherwise created and added.
        MIRType result = MIRTypeLib.getType(theModel, baseType, (short) 4);
        if (result == null) {
            result = MIRTypeLib.createBaseType(baseType);
            theModel.addType(result);
        }
        return (MIRBaseType) result;
    }

    /**
     * Create the dimension (if not already exists) and its corresponding attribute. Return the feature.
     *
     * @param presentationSubBus
     *            the database containing the dimension
     * @param tableName
     *            the name of the presentation table
     * @param columnName
     *            the caption name of the report column (from the expression)
     * @return the corresponding created or retrieve feature
     */
    public MIRFeature createPresentationColumn(MIRConnectionPackage presentationSubBus, String tableName, String columnName) {
        // create the dimension
        MIRDimension dimension = createDimension(presentationSubBus, tableName);
        if (dimension == null) {
            return null;
        }

        // create the MIRDimensionAttribute of the dimension
        MIRDimensionAttribute feature = createDimensionAttribute(dimension, columnName);

        return feature;
    }

    /**
     * Find the hierarchy level association with the corresponding position in the hierarchy.
     *
     * @param hierarchy
     *            the hierarchy to analyze
     * @param position
     *            the position to look for
     * @return the found association (null in case not found)
     */
    private MIRHierarchyLevelAssociation findHierarchyLevelAssociationByPosition(MIRHierarchy hierarchy, int position) {
        // search for the association
        for (MIRHierarchyLevelAssociation currentHierarchyLevel : hierarchy.getHierarchyLevelAssociations()) {
            if (currentHierarchyLevel.getPosition() == position) {
                return currentHierarchyLevel;
            }
        }
        return null;
    }

    /**
     * Find the Level in the hierarchy with the corresponding name.
     *
     * @param hierarchy
     *            the parent hierarchy
     * @param levelName
     *            the caption name of the level
     * @return the found level (null in case not found)
     */
    private MIRLevel findLevelByName(MIRHierarchy hierarchy, String levelName) {
        if (hierarchy == null || hierarchy.getHierarchyLevelAssociationCount()==0) {
            return null;
        }
        for (MIRHierarchyLevelAssociation currentHierarchyLevel : hierarchy.getHierarchyLevelAssociations()) {
            MIRLevel del = currentHierarchyLevel.getLevel();
            // compare the physical name, ignoring case
            if (del != null && MIRBridgeLib.getPhysicalName(del).equalsIgnoreCase(levelName)) {
                return del;
            }
        }
        return null;
    }

    /**
     * Create the level (if not already exists) with a corresponding level attribute as only feature. Add the
     * MIRLevel to the hierarchy for the dimension under the name. Create the corresponding dimension if needed.
     *
     * @param presentationSubBus
     *            the parent namespace of the dimension
     * @param tableName
     *            the caption name of the dimension with also the hierarchy
     * @param hierarchy
     *            the caption name of the hierarchy
     * @param levelName
     *            the caption name of the level that will be attribute of the dimension ( named from the column)
     * @return the corresponding created or retrieve level
     */
    public MIRLevel createPresentationLevel(MIRConnectionPackage presentationSubBus, String tableName, String hierarchy, String levelName) {
        // create the dimension
        MIRDimension dimension = createDimension(presentationSubBus, tableName);
        if (dimension == null) {
            return null;
        }
        // search in the dimension if exists the corresponding hierarchy
        MIRHierarchy dimHierarchy = dimension.getHierarchy(hierarchy);
        // create the MIRHierarchy if does not exists
        if (dimHierarchy == null) {
            dimHierarchy = new MIRHierarchy();
            dimHierarchy.setName(hierarchy);
            dimHierarchy.setType((byte) 0);
            dimHierarchy.setNativeType("Presentation Hierarchy");
            dimHierarchy.addDimension(dimension);
        }

        // create the MIRLevel if does not exists
        MIRLevel level = findLevelByName(dimHierarchy, levelName);
        // Levels match by physical name, ignoring case. A level renamed by the unique-name
        // fallback is still found by the requested name.
        if (level != null) {
            return level;
        }

        // create MIRLevel and the corresponding MIRDimensionAttribute
        level = new MIRLevel();
        level.setName(levelName);
        level.setNativeType("Presentation Level");

        MIRLevelAttribute levelAttribute = new MIRLevelAttribute();
        levelAttribute.setName(levelName);
        levelAttribute.setNativeType(level.getNativeType());
        level.addFeature(levelAttribute);
        level.addDefaultLevelAttribute(levelAttribute);


        // get the MIRDimensionAttribute
        MIRDimensionAttribute dimAttr = createDimensionAttribute(dimension, levelName);
        dimAttr.setNativeType(levelAttribute.getNativeType());
        levelAttribute.addDimensionAttribute(dimAttr);

        // add it to the dimension
        try {
            // If addLevel rejects the level, the physical name keeps the requested name before the
            // level gets a unique one.
            dimension.addLevel(level);
        } catch(IllegalArgumentException e){
            // fall back to a unique name
            level.setPhysicalName(level.getName());
            dimension.addLevelUniqueName(level);
        }

        MIRHierarchyLevelAssociation dhl = MIRBridgeLib.fetchHierarchyLevelAssociation(dimHierarchy, level, true);
        // Levels are appended at the bottom in the order first requested, with 1-based positions.
        // For example, Year, Quarter and Month give positions 1, 2, 3: Year is the top, Quarter is
        // Month's parent and Month is the bottom.
        int max = dimHierarchy.getHierarchyLevelAssociationCount();

        if (max > 1) {
            dimHierarchy.setType((byte) 1);
        }
        dhl.setPosition((short) max);

        // Create the correct hierarchy level association if needed
        if (max == 1) {
            dimHierarchy.addTopHierarchyLevelAssociation(dhl);
            dimHierarchy.addBottomHierarchyLevelAssociation(dhl);
        } // else process all the names
        else {
            // search HierarchyLevelAssociation with the previous position
            MIRHierarchyLevelAssociation dhlp = findHierarchyLevelAssociationByPosition(dimHierarchy, max - 1);
            // The previous bottom level, at position max - 1, becomes the parent and stops being
            // the bottom.
            MIRLevel parentDimHierarchyLevel = dhlp.getLevel();
            MIRLevelAssociation hierarchyLevelAssociation = new MIRLevelAssociation();
            hierarchyLevelAssociation.addChildLevel(level);
            hierarchyLevelAssociation.addParentLevel(parentDimHierarchyLevel);
            if (!hierarchyLevelAssociation.containsHierarchyLevelAssociation(dhlp))
                hierarchyLevelAssociation.addHierarchyLevelAssociation(dhlp);
            dimHierarchy.removeBottomHierarchyLevelAssociation(dhlp);
            dimHierarchy.addBottomHierarchyLevelAssociation(dhl);
        }

        return level;
    }

    /**
     * Create the variable group if not already exists or return the existing one.
     *
     * @param variableGroupName Group name
     * @return the Variable container
     */
    private MIRDataSet createVariables(String variableGroupName) {
        MIRDataSet dataSet = (MIRDataSet) theReportPackage.getNamespaceElement(variableGroupName);
        if (dataSet == null) {
            dataSet = new MIRDataSet();
            dataSet.setName(variableGroupName);
            theReportPackage.addNamespaceElement(dataSet);
        }
        return dataSet;
    }


    /**
     * Create variable(if not already exists) or return the existing feature.
     * @param variableName Name
     * @param dataSet Data Set
     * @return the variable attribute
     */

    private MIRDataAttribute createVariable(String variableName, MIRDataSet dataSet) {
        MIRDataAttribute variableAttribute = null;
        // Names match ignoring case; with no break, the last match wins.
        for (MIRFeature currentFeat : dataSet.getFeatures()) {
            if (currentFeat.getName().equalsIgnoreCase(variableName)) {
                variableAttribute = (MIRDataAttribute) currentFeat;
            }
        }
        if (variableAttribute == null) {
            variableAttribute = new MIRDataAttribute();
            variableAttribute.setName(variableName);
            dataSet.addFeature(variableAttribute);
            variableAttribute.addType(getBaseType(MIRBaseTypeList.getLogicalName("undefined"))); // each feature gets a base type
        }
        return variableAttribute;
    }

    /**
     * create or return the existing Variable Connection Feature
     * @param variableName Name
     * @return the created or existed connection feature
     */
    private MIRConnectionFeature getOrCreateVariableConnectionFeature(String variableName) {
        MIRStoreConnection storeConnection = getOrCreateVariablesStoreConnection();
        MIRConnectionClassifier connectionClassifier = storeConnection.getConnectionClassifier("Variables");
        if (connectionClassifier == null) {
            connectionClassifier = new MIRConnectionClassifier();
            connectionClassifier.setName("Variables");
            storeConnection.addConnectionClassifier(connectionClassifier);
        }
        MIRConnectionFeature connectionFeature = null;
        for (MIRFeature currentFeat : connectionClassifier.getFeatures()) {
            if (currentFeat.getName().equalsIgnoreCase(variableName)) {
                connectionFeature = (MIRConnectionFeature) currentFeat;
            }
        }
        if (connectionFeature == null) {
            connectionFeature = new MIRConnectionFeature();
            connectionFeature.setName(variableName);
            // The external id is the upper-cased name, e.g. "UserName" gives "USERNAME". Names
            // match ignoring case.
            connectionFeature.setExternalId(variableName.toUpperCase());
            connectionClassifier.addFeature(connectionFeature);
        }
        return connectionFeature;
    }

    /**
     * Creates or return existing store connection holding the variables
     *
     * @return the store connection
     */
    private MIRStoreConnection getOrCreateVariablesStoreConnection() {
        MIRStoreConnection storeConnection = theModel.getStoreConnection("Variables");
        if (storeConnection == null) {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName("Variables");
            storeConnection.setStoreType((byte) 1);
            storeConnection.setNativeType("Variables");
            theModel.addStoreConnection(storeConnection);
        }
        return storeConnection;
    }

    /**
     * Creates or returns existing presentation variable
     * @param variableName Name
     * @return the Variable Attribute
     */
    public MIRDataAttribute createPresentationVariable(String variableName) {
        // Presentation variables get no stitching feature. Repository and session variables are
        // linked to a feature of the "Variables" store connection.
        MIRDataSet variableSet = createVariables("Presentation Variables");
        MIRDataAttribute variableAttribute = createVariable(variableName, variableSet);
        variableAttribute.setNativeType("Presentation Variable");
        return variableAttribute;
    }

    /**
     * Creates or returns existing repository variable
     * @param variableName Name
     * @return the Variable Attribute.
     */
    public MIRDataAttribute createRepositoryVariable(String variableName) {
        MIRDataSet variableSet = createVariables("Repository Variables");
        MIRDataAttribute variableAttribute = createVariable(variableName, variableSet);
        variableAttribute.setNativeType("Repository Variable");
        createStitchingObjectForVariable(variableAttribute);
        return variableAttribute;
    }

    /**
     * Creates or returns existing session variable
     * @param variableName Name
     * @return the Variable Attribute.
     */
    public MIRDataAttribute createSessionVariable(String variableName) {
        MIRDataSet variableSet = createVariables("Session Variables");
        MIRDataAttribute variableAttribute = createVariable(variableName, variableSet);
        variableAttribute.setNativeType("Session Variable");
        createStitchingObjectForVariable(variableAttribute);
        return variableAttribute;
    }

    private void createStitchingObjectForVariable(MIRDataAttribute variableAttribute) {
        // The connection feature becomes a source of the variable's feature map.
        MIRConnectionFeature connectionFeature = getOrCreateVariableConnectionFeature(variableAttribute.getName());
        connectionFeature.setNativeType(variableAttribute.getNativeType());
        MIRFeatureMap stitchingComposition = MIRBridgeLib.getDestinationOfFeatureMap(variableAttribute, true);
        MIRBridgeLib.addSourceFeature(stitchingComposition, connectionFeature);// add stitching object to stitching composition of the variable
    }


    /**
     * Import a column selector view: adds a column to the default criteria whose formula combines the
     * column choices of the selector, and a report field referencing it.
     *
     * @param node
     *            the XML node that represents the ColumnSelectorView
     * @throws MIRException
     */
    private void importColumnSelectorView(MIRDOMElement node, MIRReportItem view) throws MIRException {
        // Needs an earlier criteria with a subject area; otherwise the view is skipped. The new
        // column goes into defaultCriteria, the last criteria imported.
        if (this.defaultCriteria == null || this.defaultSchema == null) {
            return;
        }

        // get the selectorID if available (coming from the selector node)
        MIRDOMElement selector = node.getFirstElement("saw:selector");
        String selectorColumnName = selector.getAttribute("columnID"); // define the column that is the selector of the view
        MIRDataAttribute selectorFeatureOfView = findCriteriaAttribute(selectorColumnName); // convert it to the report column

        // Take the name of the column selector view
        String colName = node.getAttribute("name");

        // get all the column to create the formula of the column selector
        int lastNode = selector.getElementCount("saw:choice");


        MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName("undefined"));

        // define the DataAttribute of the DataSet
        MIRDataAttribute feature = new MIRDataAttribute();
        // The column gets no native id, so findCriteriaAttribute never returns it. This view adds
        // its own report field for it.
        feature.setName(colName);
        feature.setNativeType("Column");
        feature.setPosition((short) defaultCriteria.getFeatureCount());
        if (selectorFeatureOfView != null)
            feature.setInitialValue(selectorFeatureOfView.getName());
        feature.addType(baseType);
        defaultCriteria.addFeatureUniqueName(feature, '_');

        MIRFeatureMap composition = fetchDestinationOfFeatureMap(feature);

        String expression = "";
        // Column choices are joined with " || ": formulas A and B give "A || B". Choices of other
        // types are ignored. The parsed expression is kept (no delete).
        for (int i = 0; i < lastNode; i++) {
            MIRDOMElement expr = selector.getElement("saw:choice", i);
            String type = expr.getAttribute("type");
            // in case the type is column
            if (type.equals("column")) {
                if (expression.isEmpty())
                    expression = expr.getAttribute("formula");
                else
                    expression += " || " + expr.getAttribute("formula");
            }
        }
        parseExpressionString(expression, composition, defaultSchema, false);

        if (feature != null) {
            MIRReportField reportField = new MIRReportField();
            if (!colName.isEmpty())
                reportField.setName(colName);
            else
                reportField.setName(feature.getName());
            reportField.setPosition((short) view.getChildReportItemCount());
            view.addChildReportItem(reportField);

            // add the feature
            reportField.addFeature(feature);
        }
    }

    /**
     * Empty text is a no-op. The parser reads its schema field, so the field is set before every
     * call. With delete set, only the links the parser added to the map remain: the parsed
     * expression and the operation text are both removed, and the caller can set its own
     * operation.
     */
    private void parseExpressionString(String expression, MIRFeatureMap map, MIRConnectionPackage localDatabase, boolean delete)
        throws MIRException {
        if (!expression.isEmpty()) {
            map.setOperation(expression);
            obiParser.schema = localDatabase;
            obiParser.parse(map);
            // keep only the links, remove the parsed expression
            if (delete) {
                MIRExpression ex = map.getExpression();
                if (ex != null) {
                    map.removeExpression();
                    ex.delete();
                }
                map.setOperation("");
            }
        }
    }

    /**
     * Method that return the string version of the root of expr. It contains the method used to process the node.
     *
     * @param expressionNode
     *            the expression node to process
     * @return the expression in a string form
     */
    private String parseExpressionNodes(MIRDOMElement expressionNode, MIRFeatureMap map, MIRConnectionPackage schema, boolean delete) throws MIRException {
        // Returns a display text for the expression tree. Links to variables, KPI values and
        // parsed SQL text are added to map as a side effect. Unsupported node types are logged and
        // contribute an empty string.
        String expressionType = expressionNode.getAttribute("xsi:type");
        String expression = EMPTY_STRING; // generated expression (method parametrized)
        int lastNode = expressionNode.getElementCount();

        // Process the SQL object
        if (expressionType.equals("sawx:logical")) {
            String operator = getOperationDisplayText(expressionNode.getAttribute("op"));
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement expressionChildNode = expressionNode.getElement(i);
                // Operands are joined with the operator on its own line, e.g. "A\nand\nB".
                if (i != 0) {
                    expression += "\n" + operator + "\n";
                }
                String singleExpression = parseExpressionNodes(expressionChildNode, map, schema, delete);
                expression += singleExpression;
            }
            // Expressions that have one operator (like Ends with)
        } else if (expressionType.equals("sawx:special")) {
            String operator = getOperationDisplayText(expressionNode.getAttribute("op"));
            // we should always get just one root object
            MIRDOMElement exprNode = expressionNode.getElement(0);
            if (exprNode != null) {
                String singleExpression = parseExpressionNodes(exprNode, map, schema, delete);
                // A single operand is followed by the operator, e.g. "X is null\n" for op "null".
                expression += singleExpression + " " + operator + "\n";
            }
        }
        else if (expressionType.equals("sawx:sqlExpression")) {
            String sqlExpr = expressionNode.getValue();
            parseExpressionString(sqlExpr, map, schema, delete);
            expression += sqlExpr;
        } else if (expressionType.equals("sawx:sql")) {
            String sqlExpr = expressionNode.getValue();
            parseExpressionString(sqlExpr, map, schema, delete);
            expression += expressionNode.getValue();
        }
            else if (expressionType.equals("sawx:comparison")) {

            String operator = getOperationDisplayText(expressionNode.getAttribute("op"));

            // in case of expression of comparison
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement newComparison = expressionNode.getElement(i);
                if (i != 0) {
                    // For "between", the second operand follows the operator and any later one
                    // follows "and": A, B, C give "A between B and C". Other operators go between
                    // each pair, as in "A = B".
                    if (operator.equals("between")) {
                        if (i == 1)
                            expression += " " + operator + " ";
                        else
                            expression += " and ";
                    } else
                        expression += " " + operator + " ";
                }
                // A comparison with a single child, such as op "prompted", puts the operator after
                // it: "X is prompted ".
                expression += parseExpressionNodes(newComparison, map, schema, delete);
                // add the operator to a plain expression (like prompted expression)
                if (lastNode == 1)
                    expression += " " + operator + " ";
            }

        } else if (expressionType.equals("sawx:list")) {

            String operator = getOperationDisplayText(expressionNode.getAttribute("op"));
            // This test relies on getOperationDisplayText having turned "notIn" into "not in". For
            // in and not in, the operands after the first are wrapped in parentheses. A, B, C give
            // "A in (B , C)", and two children give "A in (B)".
            boolean prt = operator.equalsIgnoreCase("in") || operator.equals("not in");
            // in case of expression of comparison
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement newComparison = expressionNode.getElement(i);
                if (i != 0) {
                    if (i == 1) {
                        expression += " " + operator + " ";
                    } else {
                        expression += " , ";
                    }
                }
                if (prt && i == 1) {
                    expression += "(";
                }

                expression += parseExpressionNodes(newComparison, map, schema, delete);
                if (prt && i == lastNode - 1) {
                    expression += ")";
                }
            }
        }

        else if (expressionType.equals("sawx:rank")) {
            /*<sawx:nary xsi:type="sawx:rank" op="RankWithTies">*/
            String operator = expressionNode.getAttribute("op");
            // TODO: translate the rank operator when needed
            expression += "rank( ";
            // Operands are listed as "rank( A , B )". The op attribute does not appear in the
            // text.
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement comparison = expressionNode.getElement(i);
                if (i != 0) {
                    expression += " , ";
                }
                expression += parseExpressionNodes(comparison, map, schema, delete);
            }
            expression += " )";
            /*<sawx:untypedLiteral>'1.5'</sawx:untypedLiteral>*/
        } else if (expressionType.equals("sawx:untypedLiteral")) {
            expression += expressionNode.getValue();
        } else if (expressionType.equals("xsd:string")) {
            // String literals get single quotes: abc becomes 'abc'.
            expression += "'" + expressionNode.getValue() + "'";
        } else if (expressionType.equals("xsd:decimal")) {

            expression += expressionNode.getValue();
        } else if (expressionType.equals("xsd:dateTime")) {
            expression += expressionNode.getValue();

        } else if (expressionType.equals("sawx:variable")) {
            // The variable name is kept verbatim in the text. If NQ_SESSION is the database or
            // schema part of the split name, it becomes a session variable; otherwise it is a
            // repository variable. The variable is named after the last part and linked as a
            // source of map.
            String variableName = expressionNode.getValue();
            expression += variableName;
            MIRDataAttribute variable = null;
            // Variables qualified with NQ_SESSION are session variables, the others are repository variables
            MIRRelationalLib.ClassifierParsedName parse = MIRRelationalLib.splitClassifierQualifiedName(variableName);
            String db = parse.databaseName;
            String schem = parse.schemaName;
            String table = parse.classifierName;

            // For example, NQ_SESSION.USER creates the session variable USER.
            if (db.equals("NQ_SESSION") || schem.equals("NQ_SESSION")) {
                variable = createSessionVariable(table);
            } else {
                variable = createRepositoryVariable(table);
            }
            MIRBridgeLib.addSourceFeature(map, variable);

        } else if (expressionType.equals("saw:subQuery")
            || expressionType.equals("sawx:subQuery")) {
            String operator = expressionNode.getAttribute("op");
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement comparison = expressionNode.getElement(i);
                if (i != 0) {
                    expression += " " + operator + " ";
                }
                expression += parseExpressionNodes(comparison, map, schema, delete);
            }
        } else if (expressionType.equals("saw:savedFilter")) {
            String path = expressionNode.getAttribute("path");
            MIRDOMElement filterNode = expressionNode.getFirstElement("saw:filter");
            if (filterNode != null) {
                expression += parseExpressionNodes(filterNode, map, schema, delete);
            } else {
                // A saved filter without an inline definition is shown as Filter(path).
                expression += "Filter(" + path + ")";
            }
        } else if (expressionType.equals("sawx:binExpression")) {
            String formulaFromAttribute = expressionNode.getAttribute("formula");
            parseExpressionString(formulaFromAttribute, map, schema, delete);
            expression += formulaFromAttribute;

        } else if (expressionNode.getTagName().equals("saw:filter")) {
            // This branch is chosen by tag name, not xsi:type. A subjectArea attribute replaces
            // the schema for the nested expression; otherwise the caller's schema is kept.
            String databaseName = expressionNode.getAttribute("subjectArea");
            MIRConnectionPackage connectionPackage = schema;
            if (!databaseName.isEmpty()) {
                connectionPackage = createConnectionPackage(MIRBridgeLib.removeQuotes(databaseName));
            }
            MIRDOMElement exprNode = expressionNode.getFirstElement("sawx:expr");
            if (exprNode != null)
                expression = parseExpressionNodes(exprNode, map, connectionPackage, delete);
        } else if (expressionNode.getTagName().equals("saw:columnRef")) {
            String path = expressionNode.getAttribute("path");
            String columnID = expressionNode.getAttribute("columnID");
            // Only text is produced here; a column reference adds no link.
            expression += "columnRef(\"" + path + "\",\"" + columnID + "\")";
        } else if (expressionType.equals("sawx:columnExpression")) {

            MIRDOMElement formula = expressionNode.getFirstElement("saw:columnFormula");
            // Only a column formula marked formulaUse="display" contributes; any other use gives
            // empty text.
            MIRDOMElement exprNode = formula != null && formula.getAttribute("formulaUse").equals("display") ?
                formula.getFirstElement("sawx:expr") : null;
            if (exprNode != null)
                expression += parseExpressionNodes(exprNode, map, schema, delete);
        } else if (expressionType.equals("sawkpi:kpiSpecExpr")) {
            String val = expressionNode.getAttribute("valueType");
            MIRDataAttribute feature = null;
            // The actual and target columns exist only after importActualValue and
            // importTargetSets have run. An unset value contributes nothing.
            if (val.equals("actualVal")) {
                feature = getKPIActualValue();
            } else if (val.equals("targetVal")) {
                feature = getKPITargetValue();
            }
            if (feature != null) {
                MIRBridgeLib.addSourceFeature(map, feature);
                expression += feature.getName();
            }
        } else if (expressionType.equals("sawx:arithmetic") ) {
            // "multiply" is shown as "*", giving "A * B". A single operand is followed by the
            // operator.
            String operator = getOperationDisplayText(expressionNode.getAttribute("op"));
            for (int i = 0; i < lastNode; i++) {
                MIRDOMElement op = expressionNode.getElement(i);
                if (i != 0) {
                    expression += " " + operator + " ";
                }
                expression += parseExpressionNodes(op, map, schema, delete);
                if (lastNode == 1)
                    expression += " " + operator + " ";
            }
        } else {
            MBI_OBIA.EXPRESSION_NODE_NOT_SUPPORTED.log(log, expressionNode.getTagName(), expressionType);
        }
        return expression;
    }

    /**
     * Builds "select <operation> as <native id>,... from <sql>" from the features that have a
     * feature map, an operation and a native id. For example, columns c1 and c2 with operations
     * "T"."A" and "T"."B" give select "T"."A" as c1,"T"."B" as c2 from <sql>. Nothing is parsed
     * when the criteria has no features. A parse failure is only logged at debug level.
     */
    private void parseLogicalSql(MIRDataSet criteriaObject, String sql) throws MIRException {

        MIRClassifierMap dummyMap = fetchDestinationOfClassifierMap(criteriaObject);
        String expression = "select ";
        int count = 0;
        int totalAtributes =  criteriaObject.getFeatureCount();
        for (MIRFeature f : criteriaObject.getFeatures()) {
            MIRFeatureMap c = f.getDestinationOfFeatureMap();
            if (c == null) continue;
            String expr = c.getOperation();
            String alias = f.getNativeId();
            if (expr.isEmpty() || alias.isEmpty())
                continue;
            if (count > 0)
                expression += ",";
            expression += expr + " as " + alias;
            count++;
        }
        if (totalAtributes > 0) {
            dummyMap.setOperation(expression + " from " + sql);
            if (!logicalSQLParser.parse(dummyMap)) {
                BLIB.DBG_DEBUG.log(log, "Failed to parse logical SQL!");
            }
        }
        if (dummyMap.getExpression() != null) {
        }
    }


    /*
     ********************************************************************************
     * methods to manage the KPI
     ********************************************************************************
     */

    /**
     * Main method that take a DOM elements and create the MIRStoreModel.
     *
     * @param root
     *            Root element of the DOM
     * @throws MIRException in case of error in the format of the file processed.
     */
    private void parseKPIFile(MIRDOMElement root) throws MIRException {

        // Must be a KPI
        if (!root.getTagName().equals("sawkpi:kpi")) {
            throw new MIRException(MBI_OBIA.INVALID_FILE_FORMAT.getMessage(theFile.getPath()));
        }

        // use the KPI name as model name, if any
        String nameFromFile = root.getAttribute("name");
        // A name attribute replaces the model name taken from the report.
        if (!nameFromFile.isEmpty())
            theModel.setName(nameFromFile);

        // create the connectionPackage
        MIRConnectionPackage localDatabase = importKPISubjectArea(root);

        // Name the model with his native type
        theModel.setNativeType("KPI"); //$NON-NLS-1$

        // create a criteria associated with this report
        MIRDataSet criteriaObject = new MIRDataSet();
        criteriaObject.setName("KPI Criteria"); //$NON-NLS-1$
        criteriaObject.setNativeType("KPI Criteria"); //$NON-NLS-1$
        theReport.getNamespace().addNamespaceElementUniqueName(criteriaObject, '_');

        // create the views
        // Create an unique page for this report
        MIRReportPage page = new MIRReportPage();
        page.setName("Layout"); //$NON-NLS-1$
        theReport.addReportItem(page);

        /*
         * Now we start to parse the single component of the KPI
		 */
        MutableInt lastPositionCreated = new MutableInt(0);
        // Get all the dimension columns, if any
        importDimensions(root, criteriaObject, localDatabase, lastPositionCreated, page);

        // get the actual value
        importActualValue(root, criteriaObject, localDatabase, lastPositionCreated, page);

        // get the target sets
        importTargetSets(root, criteriaObject, localDatabase, lastPositionCreated, page);

        // get the status report field
        importStatusReportField(criteriaObject, lastPositionCreated, page, root, localDatabase);

        // Now the variance
        importVarianceReportField(criteriaObject, lastPositionCreated, page);

        // Now the percentage variance
        importPercentVarianceReportFiled(criteriaObject, lastPositionCreated, page);

        // Now the other column
        importCustomColumns(root, criteriaObject, localDatabase, lastPositionCreated, page);

        // The steps above share one position counter starting at 0, and each report field
        // pre-increments it, so fields are numbered 1, 2, ... in that order. Actual and target
        // must come before status, variance and % variance, which read those columns. The trend
        // column joins the criteria without a report field.
        importTrend(root, criteriaObject, localDatabase);

    }

    /**
     * Return the connection package of the KPI subject area.
     *
     * @param node
     *            Root element of the KPI (sawkpi:kpi)
     * @return  the database used as reference for the KPI, or null when there is no subject area
     */
    private MIRConnectionPackage importKPISubjectArea(MIRDOMElement node) {
        // Get the subject area (default subject area)
        String subjectArea = MIRBridgeLib.removeQuotes(node.getAttribute("subjectArea"));

        MIRConnectionPackage localDatabase = null;

        // if it's not empty, create the connectionPackage
        if (!subjectArea.isEmpty()) {
            localDatabase = createConnectionPackage(subjectArea);
        }
        return localDatabase;
    }

    /**
     * Import the column defined by the node and create a report field for it.
     *
     * @param node
     *            The column node.
     * @param criteriaObject
     *            The criteriaObject to add the column.
     * @param subjectArea
     *            The subject area in case of the columns have one.
     * @param name
     *            The name of the report field (the column name when empty).
     * @param number
     *            The position of the last report field. updated at the end.
     * @param parent
     *            The page to add the report field to.
     * @return the column
     */
    private MIRDataAttribute importKPISourceColumn(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea, String name, MutableInt number, MIRReportPage parent)
        throws MIRException {

        MIRDataAttribute r = null;
        if (node != null) {

            final String columnID = node.getAttribute("columnID");

            // find the path
            r = findCriteriaAttribute(columnID);
            // An unknown id is imported into criteriaObject and looked up again.
            // importCriteriaColumn gives the column its columnID as native id, so the second
            // lookup finds it.
            if (r == null) {
                importCriteriaColumn("", node, criteriaObject, subjectArea);
                r = findCriteriaAttribute(columnID);
            }

            if (name.isEmpty())
                name = r.getName();

            MIRReportField field = new MIRReportField();
            field.setName(name);
            parent.addChildReportItem(field);
            // The field's native id is its display name.
            field.setNativeId(name);
            // Pre-increment: the first field gets position 1.
            field.setPosition((short) ++number.value);

            field.addFeature(r);

        }
        return r;

    }

    /**
     * Create a new Feature with the input name and position
     *
     * @param name
     *            name of the feature
     * @param position
     *            position of the feature
     */
    private MIRDataAttribute createSpecificKPISourceColumn(String name, int position) {
        MIRDataAttribute feature = new MIRDataAttribute();
        feature.setName(name);
        feature.setNativeType("Column");
        feature.setPosition((short) position);
        feature.addType(getBaseType(MIRBaseTypeList.getLogicalName("undefined")));
        return feature;
    }

    private void importStatusReportField(MIRDataSet criteriaObject, MutableInt number, MIRReportPage parent, MIRDOMElement node,
                                         MIRConnectionPackage localDatabase) throws MIRException {
        MIRDataAttribute feature = createSpecificKPISourceColumn("Status", criteriaObject.getFeatureCount());
        // add the feature to the dataSet
        criteriaObject.addFeatureUniqueName(feature, '_');


        MIRFeatureMap composition = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);

        // Take all the expression and process them
        MIRDOMElement statusNode = node.getFirstElement("sawkpi:targetSets");
        if (statusNode != null) {
            // we chosse the first node for now
            int length = statusNode.getElementCount("sawkpi:targetSet");
            // Only the first target set is used, as in importTargetSets.
            if (length > 0) {


                MIRDOMElement selectedStatusNode = statusNode.getElement("sawkpi:targetSet", 0);

                // Get the threshold ranges
                final MIRDOMElement selectedThreshold = selectedStatusNode.getFirstElement("sawkpi:thresholds");
                length = selectedThreshold.getElementCount("sawkpi:thresholdRange");
                // Go through all the threshold to create the expression
                for (int i = 0; i < length; i++) {
                    // Get the first range
                    final MIRDOMElement thresholdRange = selectedThreshold.getElement("sawkpi:thresholdRange", i);

                    // Get the threshold expression
                    final MIRDOMElement rangeExpression = thresholdRange.getFirstElement("sawkpi:rangeExpression");

                    // Get the main expression node
                    final MIRDOMElement exprNode = rangeExpression.getFirstElement("sawx:expr");

                    // Read before parsing, because parsing with delete can clear the map's
                    // operation. Each range is appended with " || ": ranges "A > 10" and "A < 5"
                    // give "A > 10 || A < 5". Only their links stay on the map.
                    String initialExpression = composition.getOperation();
                    if (!initialExpression.isEmpty()) {
                        initialExpression += " || ";
                    }

                    // define the expression inside the dataAttribute
                    String newExpression = parseExpressionNodes(exprNode, composition, localDatabase, true);
                    composition.setOperation(initialExpression + newExpression);


                }
            }
        }

        MIRReportField reportField = new MIRReportField();
        reportField.setName("Status");
        reportField.setPosition((short) ++number.value);
        parent.addChildReportItem(reportField);
        // add the feature
        reportField.addFeature(feature);

        return;
    }

    /**
     * Method that create the attribute variance as feature and its report field.
     *
     * @param criteriaObject
     *            The criteria DataSet where to add the feature.
     * @param number
     *            The position of the last report field.
     * @param parent
     *            The page to add the report field to.
     */
    private void importVarianceReportField(MIRDataSet criteriaObject, MutableInt number, MIRReportPage parent) {
        if (getKPIActualValue() == null || getKPITargetValue() == null)
            return;
        // Setup the variance dataAttribute
        MIRDataAttribute feature = createSpecificKPISourceColumn("Variance", criteriaObject.getFeatureCount());
        // add the feature to the dataSet
        criteriaObject.addFeatureUniqueName(feature, '_');

        // get the actualValue and the target
        MIRDataAttribute actualValue = getKPIActualValue();
        MIRDataAttribute targetValue = getKPITargetValue();

        MIRFeatureMap composition = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);

        // Reads "Target Value-Actual Value", because both columns were renamed when imported.
        composition.setOperation(targetValue.getName() + "-" + actualValue.getName());

        MIRBridgeLib.addSourceFeature(composition, actualValue);
        MIRBridgeLib.addSourceFeature(composition, targetValue);

        MIRReportField reportField = new MIRReportField();
        reportField.setName("Variance");
        reportField.setPosition((short) ++number.value);
        parent.addChildReportItem(reportField);

        // add the feature
        reportField.addFeature(feature);
    }

    /**
     * Method that create the attribute % variance as feature and its report field.
     *
     * @param criteriaObject
     *            The criteria DataSet where to add the feature.
     * @param number
     *            The position of the last report field.
     * @param parent
     *            The page to add the report field to.
     */
    private void importPercentVarianceReportFiled(MIRDataSet criteriaObject, MutableInt number, MIRReportPage parent) {
        if (getKPIActualValue() == null || getKPITargetValue() == null)
            return;
        // Setup the variance dataAttribute
        MIRDataAttribute feature = createSpecificKPISourceColumn("% Variance", criteriaObject.getFeatureCount());
        // add the feature to the dataSet
        criteriaObject.addFeatureUniqueName(feature, '_');

        // get the actualValue and the target
        MIRDataAttribute actualValue = getKPIActualValue();
        MIRDataAttribute targetValue = getKPITargetValue();

        // The operation reads "Target Value/Actual Value*100%".
        MIRFeatureMap composition = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);

        // calculate the expression
        composition.setOperation(targetValue.getName() + "/" + actualValue.getName() + "*" + "100%" );

        MIRBridgeLib.addSourceFeature(composition, actualValue);
        MIRBridgeLib.addSourceFeature(composition, targetValue);

        MIRReportField reportField = new MIRReportField();
        reportField.setName("% Variance");
        reportField.setPosition((short) ++number.value);
        parent.addChildReportItem(reportField);

        // add the feature
        reportField.addFeature(feature);
    }

    /**
     * Method that add the dimension in the criteria.
     *
     * @param node
     *            The root node containing the dimension ( <sawkpi:kpi>)
     * @param criteriaObject
     *            The criteria DataSet where to add the generate column.
     * @param subjectArea
     *            The subject area to add.
     * @param lastPositionCreated
     *            The last position of the column in the report.
     * @param parent
     *            The page to add the report fields to.
     */
    private void importDimensions(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea, MutableInt lastPositionCreated,
                                  MIRReportPage parent) throws MIRException {
        // Get the main dimension node
        MIRDOMElement dimensions = node.getFirstElement("sawkpi:dimensions");
        if (dimensions != null) {

            // get the number of dimension
            int lastDimension = dimensions.getElementCount("sawkpi:dimension");

            // process all dimensions
            for (int i = 0; i < lastDimension; i++) {
                // Get the dimension node
                MIRDOMElement dimension = dimensions.getElement("sawkpi:dimension", i);
                final String newColumnName = dimension.getAttribute("dimensionID");

                // store the feature
                importKPISourceColumn(dimension.getFirstElement("saw:column"), criteriaObject, subjectArea, newColumnName, lastPositionCreated, parent);
            }
        }
    }

    /**
     * Method that import into the criteria the target value column of the first target set (sawkpi:targetSets).
     * The name of the ReportField is set to "Target".
     *
     * @param node
     *            The root node containing the target sets node ( <sawkpi:kpi>)
     * @param criteriaObject
     *            The criteria DataSet where to add the generate column.
     * @param subjectArea
     *            The subject area to add.
     * @param lastPositionCreated
     *            The last position of the column in the report.
     * @param parent
     *            The page to add the report field to.
     */
    private void importTargetSets(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea, MutableInt lastPositionCreated,
                                  MIRReportPage parent) throws MIRException {
        // Get the main targetSets node
        MIRDOMElement targetSets = node.getFirstElement("sawkpi:targetSets");
        if (targetSets != null) {
            int lastTSet = targetSets.getElementCount("sawkpi:targetSet");
            // More than one target set is logged; only the first is used.
            if (lastTSet > 1)
                MBI_OBIA.UNSUPPORTED_MULTIPLE_TARGET_SETS.log(log);

            if (lastTSet > 0) {
                // Get the first target set node
                MIRDOMElement targetSet = targetSets.getElement("sawkpi:targetSet", 0);
                // Get the target value node
                MIRDOMElement targetValue = targetSet.getFirstElement("sawkpi:targetValue");
                final String newColumnName = "Target"; //$NON-NLS-1$
                if (targetValue != null) {
                    MIRDataAttribute r = importKPISourceColumn(targetValue.getFirstElement("saw:column"), criteriaObject, subjectArea, newColumnName, lastPositionCreated, parent);
                    // The column is renamed "Target Value" while its report field keeps "Target".
                    // Variance expressions use the column name.
                    r.setName(TARGET_VALUE_COLUMN_NAME);
                    this.targetValue = r;
                }
            }
        }
    }

    /**
     * Method that import into the criteria the actual value column. It use the main node sawkpi:actualValue. For the
     * column MIRReportItem the name of the ReportField is set according to the value "Actual".
     *
     * @param node
     *            The root node containing the actualValue node ( <sawkpi:kpi>)
     * @param criteriaObject
     *            The criteria DataSet where to add the generate column.
     * @param subjectArea
     *            The subject area to add.
     * @param lastPositionCreated
     *            The last position of the column in the report.
     * @param parent
     *            The page to add the report field to.
     */
    private void importActualValue(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea, MutableInt lastPositionCreated,
                                   MIRReportPage parent) throws MIRException {
        // Get the actualValue node
        MIRDOMElement selectedActualNode = node.getFirstElement("sawkpi:actualValue");
        if (selectedActualNode != null) {
            final String newColumnName = "Actual"; //$NON-NLS-1$
            // Save the column
            MIRDataAttribute r = importKPISourceColumn(selectedActualNode.getFirstElement("saw:column"), criteriaObject, subjectArea, newColumnName, lastPositionCreated, parent);
            // The column is renamed "Actual Value" while its report field keeps "Actual".
            r.setName(ACTUAL_VALUE_COLUMN_NAME);
            this.actualValue = r;
        }
    }

    /**
     * Method that import into the criteria all the custom columns. It use the main node sawkpi:customColumns.
     *
     * @param node
     *            The root node containing the custom columns node ( <sawkpi:kpi>)
     * @param criteriaObject
     *            The criteria DataSet where to add the generate column.
     * @param subjectArea
     *            The subject area to add.
     * @param lastPositionCreated
     *            The last position of the column in the report.
     * @param parent
     *            The page to add the report fields to.
     */
    private void importCustomColumns(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea, MutableInt lastPositionCreated,
                                     MIRReportPage parent) throws MIRException {
        // Get the customColumns node
        MIRDOMElement selectedNode = node.getFirstElement("sawkpi:customColumns");
        if (selectedNode != null) {
            int max = selectedNode.getElementCount("saw:column");
            // Process all the custom columns
            for (int i = 0; i < max; i++) {
                MIRDOMElement n = selectedNode.getElement("saw:column", i);
                importKPISourceColumn(n, criteriaObject, subjectArea, "", lastPositionCreated, parent);
            }
        }
    }

    private void importTrend(MIRDOMElement node, MIRDataSet criteriaObject, MIRConnectionPackage subjectArea) throws MIRException {
        // Get the kpiPeriod node
        MIRDOMElement selectedNode = node.getFirstElement("sawkpi:kpiPeriod");
        if (selectedNode != null) {
            MIRDOMElement column = selectedNode.getFirstElement("saw:column");
            String id = column.getAttribute("columnID");
            importCriteriaColumn("", column, criteriaObject, subjectArea);
            MIRDataAttribute r = findCriteriaAttribute(id);
            r.setName("Trend");
        }
    }

    /**
     * Return mir data attribute assigned to actual value
     * @return actual value
     */
    private MIRDataAttribute getKPIActualValue() {
        return this.actualValue;
    }

    /**
     * Return mir data attribute assigned to target value
     * @return target value
     */
    private MIRDataAttribute getKPITargetValue() {
        return this.targetValue;
    }


    /**
     * A counter shared by the KPI import steps. Each step receives the same object, so it sees the
     * last position used.
     */
    private class MutableInt {
        private MutableInt(int i) {
            value = i;
        }

        int value = 0;
    }

}
