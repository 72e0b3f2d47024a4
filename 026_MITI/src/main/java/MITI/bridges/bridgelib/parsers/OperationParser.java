/*
 * Resolves names met while parsing stored procedure code into model elements. Where a name is
 * missing, it creates arguments, parameter features, temporary or external tables, alias features
 * and output columns as it goes. The static processOperations collects every element of type code
 * 67 and runs a fresh parser on each one whose semantics text is not empty. It then deletes
 * classifier maps that carry nothing and any result data set that nothing maps into. The
 * overriding methods below give the base parser source elements, target features and a condition
 * column, and all of them work on the procedure held in op.
 */
package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRExpressionLib.EXPLIB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public class OperationParser extends RelationalParser
{
    /**
     * Name of the model data package where temporary tables are looked up, and where they are
     * created for database types 2 and 5.
     */
    private static final String             TEMP_SCHEMA_NAME = "__temp__";
    /**
     * Prefix for output columns that have no name; an unnamed column at index 3 becomes
     * "Output_3".
     */
    private static final String OUTPUT = "Output_";
    
    /**
     * The procedure being parsed, also passed to super; its arguments, parameter data set and
     * classifier maps are read and extended here.
     */
    private MIROperation op = null;

    public OperationParser(MIRLogger log, MIRStoreModel model, MIROperation op)
    {
        super(log, model, op, 0, 0);
        this.op = op;
    }
    
    /**
     * Branches on the node's destination element type code and adds found or newly created
     * elements to result; nothing is returned. Only the last name part is used, so for a.b.c only
     * c is searched, and the node must have at least one name part.
     */
    @Override
    /** Get source objects for a link name */
    public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> srcClassifiers, Collection<MIRElement> result)
    {
        List<MIRElementNamePart> nameParts = node.getElementNamePartByPosition();
        String nameStr = nameParts.get(nameParts.size() - 1).getName();

        // Looks the argument up by name, ignoring case, or by position when the node has no name
        // text and its position is below the argument count. If neither finds it, a new argument
        // is appended at position equal to the current count (with 2 arguments it gets position
        // 2), typed from the node's data type, with the node's description as its default value.
        if (node.getDestinationElementType() == 24) {
            String name = node.getOriginalText();
            MIRArgument arg = null;
            if (name != null && !name.isEmpty()) arg = (MIRArgument) getObjectIgnoreCase(op.getArguments(), name);
            else if (node.getPosition() < op.getArgumentCount()) arg = (MIRArgument) op.getArgumentByPosition().get(node.getPosition());
            if (arg == null) {
                arg = new MIRArgument();
                arg.setName(name);
                arg.setKind(node.getKind());
                arg.setPosition((short) op.getArgumentCount());
                arg.setDefaultValue(node.getDescription());
                arg.addType(getDataType(node));
                op.addArgument(arg);
            }

            // The parameter feature is found the same way, or created with native type "out" when
            // the node kind is 2 and "in" otherwise; only this feature, not the argument, goes
            // into result.
            if (op instanceof MIRStoredProcedure) {
                MIRDataSet params = ((MIRStoredProcedure)op).getParametersDataSet();
                MIRFeature feature = null;
                if (name != null && !name.isEmpty()) feature = (MIRFeature) getObjectIgnoreCase(params.getFeatures(), name);
                else feature = getFeatureByPosition(params, node.getPosition());

                if (feature == null) {
                    feature = new MIRDataAttribute();
                    feature.setName(name);
                    feature.addType(arg.getType());
                    feature.setNativeType(node.getKind() == 2 ? "out" : "in");
                    params.addFeature(feature);
                }
                result.add(feature);
            }
        }
        else if (node.getDestinationElementType() == 75) {
            // Searches the node's own data package first, then each alternative package until the
            // first hit, then temporary tables, then external tables. External table creation is
            // forced for create-table statements or database type 2; if every step fails, a
            // warning is logged and result is left unchanged.
            MIRDataPackage sch = getDataPackage(node, true);
            MIRElement cls = getClassifier(nameStr, sch);
            if (cls == null) {
                for (MIRDataPackage altPackage : getAlternativeDataPackages(node)) {
                    cls = getClassifier(nameStr, altPackage);
                    if (cls != null) break;
                }
            }
            // if it's temp table - create it
            if (cls == null) cls = getOrCreateTemporaryTable(nameStr, node);
            // if it's in external table
            if (cls == null) cls = getOrCreateExternalTable(nameStr, sch, isCreateTable(node) || getDatabaseType() == 2);
            if (cls != null) result.add(cls);
            else EXPLIB.WRN_CANNOT_FIND_SRC_CLASSIFIER.log(getLog(), node.getName());
        }
        else if (node.getDestinationElementType() == 23) {
            // The whole parameters data set is the source here, not a single feature.
            if (op instanceof MIRStoredProcedure) result.add(((MIRStoredProcedure)op).getParametersDataSet());
        }
        else if (node.getDestinationElementType() == 77) {
            // When no source classifier has a column of this name and there is exactly one source
            // classifier of type 101, an undefined-typed alias is added to it. If that classifier
            // is mapped from a source, the first source classifier gets a same-named attribute,
            // created if needed, that a new feature map links to the alias.
            List<MIRFeature> features = getFeatures(nameStr, srcClassifiers);
            if (features.size() == 0) {
                MIRClassifier classifier = null;
                if (srcClassifiers.size() == 1) classifier = srcClassifiers.iterator().next();
                if (classifier != null && classifier.getElementType() == 101) {
                    MIRAliasFeature alias = new MIRAliasFeature();
                    alias.setName(nameStr);
                    alias.addType(MIRTypeLib.getUndefinedBaseType(model));
                    classifier.addFeature(alias);
                    features.add(alias);
                    // make sure feature properly linked to the source
                    MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
                    if (map != null) {
                        MIRClassifier srcClassifier = map.getSourceClassifierCount() > 0 ? (MIRClassifier) map.getSourceClassifiers().iterator().next() : null;
                        if (srcClassifier != null) {
                            MIRFeature srcFeature = srcClassifier.getFeature(nameStr);
                            if (srcFeature == null) {
                                srcFeature = new MIRAttribute();
                                srcFeature.setName(nameStr);
                                srcFeature.addType(MIRTypeLib.getUndefinedBaseType(model));
                                srcClassifier.addFeature(srcFeature);
                            }
                            MIRFeatureMap fm = new MIRFeatureMap();
                            fm.addSourceFeature(srcFeature);
                            fm.addDestinationFeature(alias);
                            map.addFeatureMap(fm);
                        }
                    }
                }
                else {
                    // Otherwise the column is invented on each source classifier carrying lineage
                    // option 2048 or 1024 (as the tables made below do) or whose parent has
                    // element type 215. If no classifier qualifies, result gets nothing.
                    List<MIRClassifier> cs = new ArrayList<>();
                    for (MIRClassifier c: srcClassifiers) {
                        if (c.hasLineageOption(2048) || c.hasLineageOption(1024) || 
                                c.getParent().getElementType() == 215)
                            cs.add(c);
                    }
                    for (MIRClassifier c: cs) {
                        MIRFeature f = new MIRAttribute();
                        f.setName(nameStr);
                        f.setNativeType(c.getNativeType());
                        f.addType(MIRTypeLib.getUndefinedBaseType(model));
                        // Option 1 is set only when the name was spread over several classifiers;
                        // two candidate tables give two flagged attributes.
                        if (cs.size() > 1) f.setLineageOption(1);
                        c.addFeature(f);
                        features.add(f);
                    }
                }
            }
            result.addAll(features);
        }
    }
    
    /** 
     * Look for the table in the schema and create it as external table if it does not exist
     * and creation is requested or allowed by the schema
     * 
     * @param name table name
     * @param sch schema of the external table
     * @param create should create?
     * 
     * @return classifier
     */
    private MIRElement getOrCreateExternalTable(String name, MIRDataPackage sch, boolean create)
    {
        // A null schema returns null without any search.
        if (sch == null) return null;
        MIRElement cls = getClassifier(name, sch);
        // create external table if it does not exists
        if (cls == null && (create || "Candidate".equals(sch.getNativeType()) || 
                sch.getElementType() == 215)) {
            MIRClass newCls = new MIRClass();
            newCls.setName(name);
            newCls.setLineageOption(2048);
            sch.addNamespaceElement(newCls);
            cls = newCls;
        }
        return cls;
    }
    
    /** 
     * @param name table name
     * @param node source xml node
     * 
     * @return classifier, null if classifier could not be found or created
     */
    private MIRElement getOrCreateTemporaryTable(String name, MIRElementNode node)
    {
        MIRDataPackage tempSchema = null;
        boolean create = false;
        // For database type 2, only names starting with "#" qualify, and they are always created.
        // For type 5, any name is looked up but is created only inside a TEMP create statement.
        // Other database types return null at once.
        if (getDatabaseType() == 2 && name.startsWith("#")) {
            tempSchema = model.getDataPackage(TEMP_SCHEMA_NAME);
            create = true;
        }
        else if (getDatabaseType() == 5) {
            tempSchema = model.getDataPackage(TEMP_SCHEMA_NAME);
            create = isCreateTmpTable(node);
        }
        else return null;
        
        // The temp schema is added to the model lazily, only when a table is to be created.
        if (tempSchema == null) {
            if (!create) return null;
            tempSchema = new MIRDatabaseSchema();
            tempSchema.setName(TEMP_SCHEMA_NAME);
            model.addDataPackage(tempSchema);
        }
        
        MIRElement cls = getClassifier(name, tempSchema);
        if (cls == null && create) {
            MIRClass newCls = new MIRClass();
            newCls.setName(name);
            // Lineage option 1024 marks the table so columns can be added to it later.
            newCls.setLineageOption(1024);
            tempSchema.addNamespaceElement(newCls);
            cls = newCls;
        }
        return cls;
    }

    /** 
     * @param obj node to check
     * @return true if object is inside a create statement whose last expression starts with TEMP
     */
    private boolean isCreateTmpTable(MIRObject obj)
    {
        // Climbs parents until it reaches a node of element type 134, giving up with false on a
        // null or non-expression parent. Then it needs statement type 5 and a last expression
        // whose text starts with TEMP in any case, so "temporary" gives true.
        while (obj.getElementType() != 134) {
            obj = obj.getParent();
            if (obj == null || !(obj instanceof MIRExpressionNode)) return false;
        }
        MIRStatementNode xmlNode = (MIRStatementNode)obj;
        if (xmlNode.getStatementType() == 5) {
            MIRExpressionNode targetName = (MIRExpressionNode) xmlNode.getExpressionNodeByPosition().get(xmlNode.getExpressionNodeCount() - 1);
            return targetName.getOriginalText().toUpperCase().startsWith("TEMP");
        }
        return false;
    }

    /**
     * Same climb as isCreateTmpTable, but any statement of type 5 counts, whatever its text.
     */
    private boolean isCreateTable(MIRObject obj)
    {
        while (obj.getElementType() != 134) {
            obj = obj.getParent();
            if (obj == null || !(obj instanceof MIRExpressionNode)) return false;
        }
        MIRStatementNode xmlNode = (MIRStatementNode)obj;
        if (xmlNode.getStatementType() == 5) return true;
        return false;
    }

    private MIRType getDataType(MIRElementNode node)
    {
        MIRType result = null;
        // The "SQL_" prefix forms the name the base type list tests, so "int" becomes "SQL_INT";
        // anything neither numeric nor string stays "undefined".
        String sqlType = "SQL_" + node.getDataType().toUpperCase();
        String mirType = "undefined";
        if (MIRBaseTypeList.isMIRNumeric(sqlType)) mirType = "number";
        else if (MIRBaseTypeList.isMIRString(sqlType)) mirType = "text";

        Set<MIRType> types = (Set<MIRType>) (Set) model.getTypes();
        // Reuses a model type of element type 4 with that name; otherwise one is created and
        // registered, so later calls find it.
        for (MIRType t : types) {
            if (t.getElementType() == 4 && t.getName().equals(mirType)) {
                result = t;
                break;
            }
        }
        if (result == null) {
            result = MIRTypeLib.createBaseType(mirType);
            model.addType(result);
        }
        return result;
    }
    /** 
     * @param elements search collection
     * @param name object name
     * @return found object or null.
     */
    @SuppressWarnings("unchecked")
    private <T extends MIRObject> T getObjectIgnoreCase(Collection<T> elements, String name)
    {
        // The first match in iteration order wins; a null name gives null.
        if (name == null) return null;
        for (MIRObject obj : elements) {
            if (name.equalsIgnoreCase(obj.getName())) return (T)obj;
        }
        return null;
    }
    
    /** Get source objects for a procedure call */
    public void getSrcElements(MIROperationNode node, Collection<MIRElement> result)
    {
        String opName = node.getName();
        // Special handling for sp_rename
        if (getDatabaseType() == 2 && "sp_rename".equals(opName) && node.getExpressionNodeCount() > 1) {
            MIRClassifier c1 = getClassifier(((MIRExpressionNode) node.getExpressionNodeByPosition().get(0)).getName());
            MIRClassifier c2 = getClassifier(((MIRExpressionNode) node.getExpressionNodeByPosition().get(1)).getName());
            // If either name fails to resolve, no map is made.
            if (c1 != null && c2 != null) {
                MIRClassifierMap cm = new MIRClassifierMap();
                cm.addDestinationClassifier(c2);
                cm.addSourceClassifier(c1);
                op.addClassifierMap(cm);
                
                // Add feature map to it
                SortedSet<MIRFeature> c2Features = (SortedSet<MIRFeature>) (SortedSet) c2.getFeatures();
                for (MIRFeature f: c2Features) {
                    MIRFeature f2 = c1.getFeature(f.getName());
                    if (f2 != null) {
                        MIRFeatureMap fm = new MIRFeatureMap();
                        fm.addDestinationFeature(f);
                        fm.addSourceFeature(f2);
                        cm.addFeatureMap(fm);
                    }
                }
            }
        }
        else if (defaultSchema == null) {}
        else {
            MIROperation srcOp = getOperation(opName, defaultSchema);
            if (srcOp != null) result.add(srcOp);
        }
    }
    
    /**
     * Splits the name on dots and strips quotes from each part. One part uses defaultSchema;
     * otherwise the second-to-last part is matched, ignoring case, against physical names of
     * packages of element type 72. For example "db.dbo.T" looks up T in dbo, and db is ignored.
     * Gives null when no schema matches or the element found is not a classifier.
     */
    private MIRClassifier getClassifier(String clsName)
    {
        MIRClassifier cls = null;
        if (clsName != null && !clsName.isEmpty()) {
            String[] parts = clsName.split("\\.");
            for (int i = 0; i < parts.length; i++) 
                parts[i] = MIRBridgeLib.removeQuotes(parts[i]);
            MIRDataPackage schema = null;
            if (parts.length > 0) {
                if (parts.length == 1) schema = defaultSchema;
                else {
                    String schemaName = parts[parts.length - 2];
                    for (MIRDataPackage sch: model.getDataPackages()) {
                        if (sch.getElementType() == 72 && 
                                MIRBridgeLib.getPhysicalName(sch).equalsIgnoreCase(schemaName)) {
                            schema = sch;
                            break;
                        }
                    }
                }
                
                if (schema != null) {
                    MIRElement element = getClassifier(parts[parts.length - 1], schema);
                    if (element instanceof MIRClassifier) cls = (MIRClassifier)element;
                }
            }
        }
        return cls;
    }

    /**
     * Find the target feature for expression, creating it for data sets and middle-layer classifiers
     * when it does not exist yet.
     * 
     * @param  cls         the target classifier
     * @param  options     name and position of the target column
     * 
     * @return the target feature
     */
    @Override
    public MIRFeature getDstFeature(MIRClassifier cls, MIRExpressionAnalyzer.ExpressionOptions options)
    {
        // Looks the column up by position or by name, ignoring case. A missing column is created
        // only on classifiers of type 106, as a data attribute with a unique name, or on
        // classifiers with lineage option 2048 or 1024, as an attribute with option 2048. Other
        // classifiers give null. An empty name at index 2 becomes "Output_2".
        MIRFeature f = null;
        String name = options.getName();
        int index = options.getPosition();
        
        if (options.isPositionBased()) f = getFeatureByPosition(cls, index);
        else f = (MIRFeature) getObjectIgnoreCase(cls.getFeatures(), name);
        if (f == null) {
            if (cls.getElementType() == 106) {
                f = new MIRDataAttribute();
                if (name.isEmpty()) f.setName(OUTPUT + index);
                else f.setName(name);
                f.setPosition((short)index);
                f.addType(MIRTypeLib.getUndefinedBaseType(model));
                cls.addFeatureUniqueName(f);
            }
            // Middle-layer: dynamic or intermediate classifier, we'll construct its structure on the fly
            else if (cls.hasLineageOption(2048) || cls.hasLineageOption(1024)) {
                f = new MIRAttribute();
                f.setLineageOption(2048);
                f.addType(MIRTypeLib.getUndefinedBaseType(model));
                f.setPosition((short)index);
                if (name.isEmpty()) f.setName(OUTPUT + index);
                else f.setName(name);
                cls.addFeature(f);
            }
        }
        return f;
    }
    
    /** @return feature by position raising warning if feature not found */
    private MIRFeature getFeatureByPosition(MIRClassifier cls, int position)
    {
        // Positions are zero-based, so position 3 needs at least four features; otherwise a
        // warning names the position, classifier and procedure, and null is returned.
        if (cls.getFeatureCount() > position) return (MIRFeature) cls.getFeatureByPosition().get(position);
        else BLIB.WRN_CANNOT_FIND_FEATURE_BY_POSITION.log(String.valueOf(position), cls.getName(), op.getName());
        return null;
    }

    @Override
    public MIRCondition getDstCondition(MIRClassifier cls)
    {
        // Only the procedure's own result data set gets a condition. An existing "SQL CONDITION"
        // feature is reused only if it is an instance of type 84; otherwise a new condition is
        // added, with '_' used when the name must be made unique. Every other classifier gives
        // null.
        if (op instanceof MIRStoredProcedure) {
            MIRStoredProcedure sp = (MIRStoredProcedure)op;
            if (sp.getResultDataSet() == cls) {
                MIRFeature result = cls.getFeature("SQL CONDITION");
                if (result == null || !result.isInstanceOf((short) 84)) {
                    result = new MIRCondition();
                    result.setName("SQL CONDITION");
                    cls.addFeatureUniqueName((MIRFeature)result, '_');
                    // Make it the last column
                    result.setPosition(Short.MAX_VALUE);
                }
                return (MIRCondition)result;
            }
        }
        return null;
    }
    
    /**
     * Does nothing here, so the destination classifier is left as it is.
     */
    @Override
    public void setDstClassifier(MIRElementNode node) {}

    @Override
    public boolean isStarCandidate(MIRFeature feature, boolean isDestination)
    {
        // Every feature except those of element type 84, the type getDstCondition creates, is a
        // candidate, whatever isDestination is.
        return !(feature.getElementType() == 84);
    }

    @Override
    /** Classifiers in external schemas are not considered defined */
    public boolean isClassifierDefined(MIRClassifier cls)
    {
        // Element type 215 is also the namespace type in which getOrCreateExternalTable creates
        // tables without a request.
        if (cls.getNamespace().getElementType() == 215) return false;
        return true;
    }

    // ======================================================================
    // 				Static functions
    // ======================================================================
    /** 
     * Go through the model and parse all operations 
     * @throws MIRException 
     */
    public static void processOperations(MIRLogger log, MIRStoreModel model) throws MIRException
    {
		// Gathers all model elements of type code 67 in one depth traversal; each is then cast to
		// MIRStoredProcedure.
		ObjectCollector collector = new ObjectCollector(new short[] {67});
		model.depthTraversal(collector);
	    // The status message is logged only when at least one procedure was collected.
	    if (collector.getObjects().size() > 0) BLIB.STS_PARSING_PROCEDURES.log(log);

		Set<?> elements = collector.getObjects();
        for (Object obj : elements) {
            MIRStoredProcedure sp = (MIRStoredProcedure) obj;
            try {
                // Procedures with empty semantics text are skipped, so their maps and result data
                // set are not cleaned up either.
                if (sp.getSemantics().isEmpty()) continue;
                BLIB.DBG_PARSING_PROCEDURE.log(sp.getName());
                OperationParser parser = new OperationParser(log, model, sp);
                parser.parse(sp);
            } catch (Throwable e) {
                BLIB.ERR_CANNOT_PARSE_EXPRESSION.log(e.getMessage());
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                BLIB.DBG_DEBUG.log(sw.toString());
            }
            // Perform cleanup
            ArrayList<MIRClassifierMap> maps = new ArrayList<MIRClassifierMap>();
            // Walks a copy, so maps deleted in the loop are not removed from the collection being
            // iterated.
            maps.addAll(sp.getClassifierMaps());
            for (MIRClassifierMap cm: maps) {
                // A map is deleted when it has neither source classifiers nor feature maps, or
                // when it has no feature maps and targets this procedure's own parameter or result
                // data set. Any other map with an expression has its expressions cleaned.
                if (cm.getSourceClassifierCount() == 0 && cm.getFeatureMapCount() == 0) cm.delete();
                // Maps into the procedure's own parameter or result data set without feature maps are useless
                else if (cm.getFeatureMapCount() == 0 && cm.getDestinationClassifier() instanceof MIRDataSet && 
                        (((MIRDataSet)cm.getDestinationClassifier()).getParametersOfStoredProcedure() == sp || 
                         ((MIRDataSet)cm.getDestinationClassifier()).getResultOfStoredProcedure() == sp))
                    cm.delete();
                else if (cm.getExpression() != null) cleanupExpressions(cm);
            }
            // A result data set that no classifier map targets is deleted.
            if (sp.getResultDataSet().getDestinationOfClassifierMapCount() == 0) sp.getResultDataSet().delete();
        }
    }
}
