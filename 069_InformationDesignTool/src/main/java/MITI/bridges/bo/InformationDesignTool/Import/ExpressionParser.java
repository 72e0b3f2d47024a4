/*
 * Resolves table and column references found in parsed expressions into model objects of the
 * import bridge, as the callbacks the inherited expression analyzer invokes. The public context
 * field picks the mode: reference mode only looks names up and reports misses to the bridge, while
 * SQL mode creates missing tables and columns and also supplies destination columns and a
 * condition feature. Original texts resolved through a qualified name are kept in featureNameMap,
 * and postprocessOperation later swaps them for the feature names in the operation text and
 * empties the map. Context must be set before parsing and starts at 0, reference mode.
 */
package MITI.bridges.bo.InformationDesignTool.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Expression parser for BO Information Design Tool import
 *
 */
public class ExpressionParser extends MIRExpressionAnalyzer
{
    /**
     * Supplies every lookup, creation and not-found report used here, plus the
     * objectsByQualifiedName map read in reference mode.
     */
    private MIRBoInformationDesignToolImport bridge = null;

    /**
     * Constants for parsing context.
     */
    public final static int PARSING_CONTEXT_REF = 0;
    public final static int PARSING_CONTEXT_SQL = 1;

    /**
     * Not set by the constructor, so it starts at 0, which equals PARSING_CONTEXT_REF. With any
     * value other than the two constants, getSrcElements adds nothing and both getDst methods
     * return null.
     */
    public int context;

    // Map to keep correspondance between original text and the features found for it
    private Map<String, MIRFeature> featureNameMap = null;

    /***********************************************************************************************
     * @brief : Constructor.
     *
     * @param  log    : a log
     * @param  bridge : a pointer to the bridge class
     **********************************************************************************************/
    public ExpressionParser(MIRLogger log, MIRBoInformationDesignToolImport bridge)
    {
        super(log, 3, 0);
        this.bridge = bridge;
        // Created once and reused across parses; postprocessOperation clears it after each one.
        this.featureNameMap = new HashMap<String, MIRFeature>();
    }

    /***********************************************************************************************
     * @brief : Gets the destination feature using the specified parser options.
     *
     * @return  the destination feature, or null if not found
     **********************************************************************************************/
    public MIRFeature getDstFeature(MIRClassifier dstClassifier, ExpressionOptions options)
    {
        // Stays null in reference mode, so no destination column is resolved there.
        MIRFeature dstFeature = null;

        /*
         * Only when parsing SQL expressions, look up the destination column.
         */
        if (context == PARSING_CONTEXT_SQL)
        {
            // Quotes are removed via removeQuotes before lookup; if findColumn finds nothing, null
            // is returned unchanged.
            String columnName = MIRBridgeLib.removeQuotes(options.getName());
            dstFeature = bridge.findColumn(dstClassifier, columnName);
        }
        return dstFeature;
    }

    /***********************************************************************************************
     * @brief : Gets the destination condition using the specified parser options.
     *
     * @return  the destination condition 
     **********************************************************************************************/
    public MIRCondition getDstCondition(MIRClassifier dstClassifier)
    {
        if (context == PARSING_CONTEXT_SQL)
        {
            // Each classifier gets one shared condition feature named "SQL CONDITION", reused on
            // later calls instead of being created again.
            MIRFeature dstCondition = dstClassifier.getFeature("SQL CONDITION");
            // If a feature with that name exists but is not of type 84, a new condition is added
            // through addFeatureUniqueName with '_' rather than replacing the existing feature.
            if ((dstCondition == null) || (!dstCondition.isInstanceOf((short) 84)))
            {
                dstCondition = new MIRCondition();
                dstCondition.setName("SQL CONDITION");
                dstClassifier.addFeatureUniqueName(dstCondition, '_');
            }
            // The cast holds because the feature either passed the type 84 check or was just
            // created as a MIRCondition.
            return (MIRCondition) dstCondition;
        }
        return null;
    }

    /***********************************************************************************************
     * @brief : Gets the source elements using the specified element node.
     **********************************************************************************************/
    public void getSrcElements(MIRElementNode elementNode,
                               Collection<MIRClassifier> srcClassifiers,
                               Collection<MIRElement> srcElements)
    {
        /*
         * Parse the source element name parts according to the element type.
         */
        MIRClassifier srcClassifier;
        MIRFeature srcFeature;

        // Used as the key in featureNameMap and as the text passed to complainObjectNotFound.
        String originalName = elementNode.getOriginalText();
        String qualifiedName = null;
        short elementType = elementNode.getDestinationElementType();

        // Parts the name lacks stay empty. Parts are read from the end, so for a column "T.C" (two
        // parts) entity is T, attribute is C, and database and server stay empty. Part counts
        // outside the handled sizes leave all four empty.
        String database = "";
        String server   = "";
        String entity    = "";
        String attribute = "";

        List<MIRElementNamePart> nameParts = elementNode.getElementNamePartByPosition();
        // The element type, not the part count, picks which layout applies; a three-part name is
        // database.server.table for a table but server.table.column for a column.
        int nameSize = nameParts.size();
        // 75: table reference
        if (elementType == 75)
        {
            if (nameSize == 3)
            {
                database  = nameParts.get(0).getName();
                server    = nameParts.get(1).getName();
                entity    = nameParts.get(2).getName();
            }
            else if (nameSize == 2)
            {
                server   = nameParts.get(0).getName();
                entity   = nameParts.get(1).getName();
            }
            else if (nameSize == 1)
            {
                entity = nameParts.get(0).getName();
            }
        }
        // 77: column reference
        else if (elementType == 77)
        {
            if (nameSize == 4)
            {
                database  = nameParts.get(0).getName();
                server    = nameParts.get(1).getName();
                entity    = nameParts.get(2).getName();
                attribute = nameParts.get(3).getName();
            }
            else if (nameSize == 3)
            {
                server    = nameParts.get(0).getName();
                entity    = nameParts.get(1).getName();
                attribute = nameParts.get(2).getName();
            }
            else if (nameSize == 2)
            {
                entity    = nameParts.get(0).getName();
                attribute = nameParts.get(1).getName();
            }
            else if (nameSize == 1)
            {
                attribute = nameParts.get(0).getName();
            }
        }

        /*
         * depending on parse context,
         * get actual database objects if any or create dummy object as requested.
         */
        if (context == PARSING_CONTEXT_REF)
        {
            // A backslash marks a qualified path that is looked up directly in
            // bridge.objectsByQualifiedName after unescaping the § sequences; for example original
            // text X§(1§) is looked up as X(1).
            if (originalName.indexOf('\\') != -1)
            {
                qualifiedName = originalName.replace("§(", "(");
                qualifiedName = qualifiedName.replace("§)", ")");
                qualifiedName = qualifiedName.replace("§§", "§");
                srcFeature = (MIRFeature) bridge.objectsByQualifiedName.get(qualifiedName);
                if (srcFeature != null)
                {
                    // Only this branch records into featureNameMap, so only backslash-qualified
                    // names are rewritten later by postprocessOperation.
                    srcElements.add(srcFeature);
                    // Keep feature in a map to make correspondance between original text and metadata object
                    featureNameMap.put(originalName, srcFeature);
                }                                
                else
                {
                    bridge.complainObjectNotFound(originalName);
                }

            }
            else if (originalName.indexOf('.') != -1)
            {
                // Dotted names are resolved part by part. Names with neither a backslash nor a dot
                // add nothing in reference mode and raise no complaint.
                if (elementType == 75)
                {
                    srcClassifier = bridge.findTable(database, server, entity);
                    if (srcClassifier != null)
                    {
                        srcElements.add(srcClassifier);
                    }
                    else
                    {
                        bridge.complainObjectNotFound(originalName);
                    }
                }
                else if (elementType == 77)
                {
                    srcClassifier = bridge.findTable(database, server, entity);
                    if (srcClassifier != null)
                    {
                        // A missing table and a missing column both report the whole original
                        // text.
                        srcFeature = bridge.findColumn(srcClassifier, attribute);
                        if (srcFeature != null)
                        {
                            srcElements.add(srcFeature);
                        }
                        else
                        {
                            bridge.complainObjectNotFound(originalName);
                        }
                    }
                    else
                    {
                        bridge.complainObjectNotFound(originalName);
                    }
                }
            }                
        }
        else if (context == PARSING_CONTEXT_SQL)
        {
            // SQL mode never reports a miss: an unknown table is created, so a table reference
            // always adds exactly one element.
            if (elementType == 75)
            {
                srcClassifier = bridge.findTable(database, server, entity);
                if (srcClassifier == null)
                {
                    srcClassifier = bridge.createTable(database, server, entity);
                }
                srcElements.add(srcClassifier);
            }
            else if (elementType == 77)
            {
                // The column is searched in every source classifier gathered for the expression,
                // not in the parsed entity part, so one name can add several features. A column is
                // created only on a type 13 classifier that isClassifierDefined reports as not
                // defined.
                for (MIRClassifier classifier : srcClassifiers)
                {
                    srcFeature = bridge.findColumn(classifier, attribute);
                    if ((srcFeature == null) && (classifier.getElementType() == 13) && (!isClassifierDefined(classifier)))
                    {
                        srcFeature = bridge.createColumn((MIRClass) classifier, attribute);
                    }
                    if (srcFeature != null)
                    {
                        srcElements.add(srcFeature);
                    }
                }
            }                
        }
    }

    /***********************************************************************************************
     * @brief : Tests if the specified feature can be applied the star operator.
     *
     * @return  true if the feature can be applied the star operator, otherwise false 
     **********************************************************************************************/
    public boolean isStarCandidate(MIRFeature feature, boolean isSrcFeature)
    {
        // Every feature except type 84 qualifies; isSrcFeature does not affect the result.
        return feature.getElementType() != 84;
    }

    /***********************************************************************************************
     * @brief : Tests if the specified classifier has been defined.
     *
     * @return  true if the classifier has been defined, otherwise false 
     **********************************************************************************************/
    public boolean isClassifierDefined(MIRClassifier classifier)
    {
        // Classifiers of any type other than 13 are treated as defined, so SQL mode never creates
        // columns on them.
        boolean defined = true;
        switch(classifier.getElementType())
        {
            case 13 :
                defined = bridge.isTableDefined((MIRClass) classifier);
                break;
        }
        return defined;
    }

    /***********************************************************************************************
     * @brief : Make adjustments after parsing has been performed.
     *
     * @return  nothing 
     **********************************************************************************************/
    public void postprocessOperation()
    {
        // Replace in operation text original names with metadata objects names
        if (fm != null)
        {
            // fm is inherited from the analyzer. For each entry, every occurrence of the original
            // text in the current operation is replaced with the feature's name, and the result is
            // written back before the next entry is applied.
            Entry<String, MIRFeature> entry;
            Set<Entry<String, MIRFeature>> table = featureNameMap.entrySet();
            for(Iterator<Entry<String, MIRFeature>> it = table.iterator(); it.hasNext(); )
            {
                entry = (Entry<String, MIRFeature>) it.next();
                String originalName = (String) entry.getKey();
                String objectName   = ((MIRFeature) entry.getValue()).getName();
                String newOperation = fm.getOperation().replace(originalName, objectName);
                fm.setOperation(newOperation);
            }
        }
        // Cleared even when fm is null, so names from one parse do not carry into the next.
        featureNameMap.clear();
    }
}
