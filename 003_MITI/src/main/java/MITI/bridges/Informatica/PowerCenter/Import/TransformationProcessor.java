/*
 * Converts the transformation elements of an XML repository export into transformation objects of
 * a DI model. createTransformation picks a builder from the instance's TRANSFORMATION_TYPE,
 * falling back to the definition's TYPE. Each builder first calls processTransformation to attach,
 * name and tag the new object. It then builds named input, output, variable or connection data
 * sets from TRANSFORMFIELD children and joins columns with feature and classifier maps. Connection
 * names, table names and queries are stored as mapping parameters such as "$<name>.READER.Query",
 * and the maps refer to those names. The only mutable static state is the list of unsupported
 * types already warned about.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCustomTransformation;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stateless apart from the static warning list; every builder is static and takes the owning DI
 * model, the definition element and the instance element.
 */
public class TransformationProcessor
{
    /**
     * Quoted type names already reported as unsupported, concatenated in one string. It lives as
     * long as the class, so a type is warned about once across every mapping processed, not once
     * per mapping.
     */
    private static String listOfUnsuportedTransformations = "";
    /**
     * Table attribute name that processTransformation reads; the same text is used as the name of
     * the user-defined property that stores the expression.
     */
    private static String scUpdateStrategyExpression = "Update Strategy Expression";


    // DESIGNN TREE ELEMENT XXX => TRANSFORMATIONS
    static void processTransformation(MIRDiModel ownwer, MIRTransformation tran, Element element, Element elementINSTANCE)
    {
        // Every builder calls this first. Adding the transformation to the owner and naming it
        // from the instance element must come before anything else, because later steps build
        // parameter names from tran.getName(). Examples are "$<name>.SP.Connection" and the
        // TOINSTANCE checks in createReader.
        ownwer.addTransformation(tran);
        Util.setNamesAndDescriptions(ownwer, elementINSTANCE, tran);
        // Records which instance element produced this model object, so other code can get from
        // the object back to its XML source.
        MIRInformaticaPowerCenterImport.bridgeInstance.mappetObject.put(tran, elementINSTANCE);
        // element is the definition and elementINSTANCE the instance placed in the mapping. The
        // display name comes from the instance, while the native type and technical name come from
        // the definition. For a reusable definition handled on its own, both arguments are the
        // same element (see createLookup).
        String nativeType = element.getAttribute("TYPE");

        tran.setNativeType(nativeType);

        // Additional Properties
        String expression = Util.getTableAttributeValue(element, scUpdateStrategyExpression);

        // An empty value means no property is created, so only transformations that carry an
        // update strategy expression get this property.
        if (!expression.isEmpty())
        {
            // Obtains the property type by name from the owner's UDP library on each call, then
            // attaches the expression text to this transformation only.
            MIRPropertyType propType = MIRUdpLib.fetchPropertyType(ownwer, (short)79, scUpdateStrategyExpression, (byte)2, "USER", "", "SQL_CHAR", true);

            MIRUdpLib.setPropertyValue(propType, expression, tran);
        }
        // Set last from the definition's NAME, so it can differ from the display name taken from
        // the instance.
        tran.setTechnicalName(element.getAttribute("NAME"));
        MIRInformaticaPowerCenterImport.processTableMetadataExtensions(ownwer, tran, element);
    }


    /**
     * Makes tranFeature computed as a call of funcName over every column of srcClassifier, and
     * returns the feature map that holds it. For source columns A and B and function "SP1", the
     * text is "SP1([A],[B])". If the feature already had an operation "X", the result is "X +
     * SP1([A],[B])", so calling this once per input data set builds a sum of calls. It also makes
     * sure one classifier map joins srcClassifier to tranFeature's classifier and holds the
     * feature map.
     */
    static MIRFeatureMap linkColumnAsFunc(String funcName, MIRClassifier srcClassifier, MIRFeature tranFeature)
    {
        // Comma-separated list of bracketed physical column names, built in the sorted order of
        // the source's feature set.
        String paramas = "";

        for (MIRFeature srcFeature : (SortedSet<MIRFeature>)(SortedSet)srcClassifier.getFeatures())
        {
            if (!paramas.isEmpty()) paramas += ",";
            paramas += "[";
            paramas += MIRBridgeLib.getPhysicalName(srcFeature);
            paramas += "]";
        }
        // The call wrapper is added only when there is at least one column; an empty source leaves
        // the text empty.
        if (!paramas.isEmpty()) paramas = funcName + "(" + paramas + ")";

        // An existing destination map is reused, so repeated calls for different sources add to
        // one map instead of creating competing ones.
        MIRFeatureMap featureMap = tranFeature.getDestinationOfFeatureMap();

        if (featureMap == null)
        {
            featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(tranFeature);
        }
        // Prior operation text is kept and joined with " + ", so nothing written by an earlier
        // call is lost.
        String oldOper = featureMap.getOperation();

        if (!oldOper.isEmpty()) paramas = oldOper + " + " + paramas;
        featureMap.setOperation(paramas);
        // add Classifier Mapping
        MIRClassifier tranClassifier = tranFeature.getClassifier();
        // A classifier map is found through the destination classifier, so every feature of that
        // classifier shares the one map.
        MIRClassifierMap classifierMap = tranFeature.getClassifier().getDestinationOfClassifierMap();

        if (classifierMap != null)
        {
            // A source classifier is added at most once, however many destination features of this
            // classifier are linked from it.
            if (!classifierMap.containsSourceClassifier(srcClassifier)) classifierMap.addSourceClassifier(srcClassifier);
        }
        else
        {
            // A new map needs a home. It goes to the transformation when both classifiers belong
            // to the same one; otherwise it goes to the DI model that owns the source or the
            // destination side.
            classifierMap = new MIRClassifierMap();
            classifierMap.addSourceClassifier(srcClassifier);
            classifierMap.addDestinationClassifier(tranClassifier);
            MIRObject or = srcClassifier.getParent();
            MIRObject ow = tranClassifier.getParent();

            // 79 = transformation, 258 = DI model
            if (or.isInstanceOf((short)79) && ow.isInstanceOf((short)79))
            {
                // Both sides belong to transformations. The same transformation keeps the map
                // internally; different transformations put it on the source transformation's DI
                // model.
                if (or == ow)
                    ((MIRTransformation) or).addClassifierMap(classifierMap);
                else
                    ((MIRTransformation) or).getDiModel().addClassifierMap(classifierMap);
            }
            else if (or.isInstanceOf((short)258))
                ((MIRDiModel)or).addClassifierMap(classifierMap);
                else if (ow.isInstanceOf((short)258))
                    ((MIRDiModel)ow).addClassifierMap(classifierMap);
                else
                    assert(false);
        }

        // Only a map that is not yet attached is added, so a feature map reused from an earlier
        // call is not added twice.
        if (featureMap.getClassifierMap() == null)
            classifierMap.addFeatureMap(featureMap);
        // The caller may ignore the return value; the maps are already attached to the model at
        // this point.
        return featureMap;
    }


    /**
     * Sorts the list that getFeatureByPosition returns so that features with no feature map in
     * either direction come first and linked ones after. Within each of the two groups the order
     * follows the stored position. With A(position 0, linked), B(1, unlinked) and C(2, unlinked),
     * the result is B, C, A. createSQL uses it on its INPUT set before building the query map.
     */
    static void sortByFeatureMap(MIRTransformationDataSet dataset)
    {
        // try sort features base on genenrated features
        Collections.sort(dataset.getFeatureByPosition(), new Comparator<MIRFeature>()
        {
            @Override
            public int compare(MIRFeature o1, MIRFeature o2)
            {
                // Positions are read as short, the same width used when they are set.
                short r1 = (short) o1.getPosition();
                short r2 = (short) o2.getPosition();

                // A feature counts as linked if it is the destination of a feature map or the
                // source of at least one.
                boolean coo1 = o1.getDestinationOfFeatureMap() != null || o1.getSourceOfFeatureMapCount() > 0;
                boolean coo2 = o2.getDestinationOfFeatureMap() != null || o2.getSourceOfFeatureMapCount() > 0;

                // Unlinked features score 0 and linked ones 1, so unlinked features sort first.
                int ret = (coo1 ? 1 : 0) - (coo2 ? 1 : 0);

                // Within the same linkage group, the lower stored position comes first.
                if (ret == 0) ret = r1 - r2;

                // Equal positions never compare as 0; the first argument is reported as greater.
                if (ret == 0) ret = 1;
                return ret;
            }
        });
    }


    /**
     * Builds a custom transformation with createFeatures, then pairs every input column X with an
     * output column named "out_X". It then reads per-column masking options from an XML document
     * stored in the "Masking Rules" metadata extension. Each option becomes a property on the
     * matching output column.
     */
    static MIRCustomTransformation createDataMasking(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        MIRCustomTransformation tran = new MIRCustomTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

           // Data sets are named after each field's GROUP and OUTPUTGROUP attributes, with "INPUT"
           // and "OUTPUT" as defaults.
           createFeatures(tran, mapping, element);

           // Nothing more is done when the definition produced no output data set.
           if (tran.getOutputTransformationDataSetCount() > 0)
           {
               // LINK OUTPUT FEATURES
               for (MIRFeature inAtrr : (SortedSet<MIRFeature>)(SortedSet)((MIRTransformationDataSet)tran.getInputTransformationDataSets().first()).getFeatures())
               {
                   // The pairing relies only on the "out_" naming rule: input "SSN" links to
                   // output "out_SSN". Outputs that have no such input stay unlinked.
                   MIRFeature outAtrr = ((MIRTransformationDataSet)tran.getOutputTransformationDataSets().first()).getFeature("out_" + inAtrr.getName());

                   if (outAtrr != null)
                       DesignTreeProcessor.linkAttributes(inAtrr, outAtrr, null);
               }
               // Extensions are scanned in document order; any name other than "Masking Rules"
               // (compared without regard to case) and any empty value is skipped.
               ArrayList<Element> metadataExtensions = Util.getElements(element, "METADATAEXTENSION");

               for (Element metadataExtesion : metadataExtensions)
               {
                   String extName = metadataExtesion.getAttribute("NAME");
                   String extValue = metadataExtesion.getAttribute("VALUE");

                   if (0 != extName.compareToIgnoreCase("Masking Rules")) continue;
                   if (extValue.isEmpty()) continue;
                   Element xmlExtension = null;

                   try
                   {
                       // The value is itself an XML document. Its PORTINFO element lists one PORT
                       // per masked column, with NAME, TYPE and MASKING_OPTION attributes.
                       Document doc = MIRBridgeLib.parseXmlString(extValue, MIRInformaticaPowerCenterImport.logger);
                       xmlExtension = doc.getDocumentElement();

                       xmlExtension = XmlUtil.getFirstElement(xmlExtension, "PORTINFO");

                       if (xmlExtension != null)
                       {
                           // The PORT children of PORTINFO, cast to a list of DOM elements.
                           ArrayList<Element> elements = (ArrayList<Element>)(ArrayList)XmlUtil.getChildElements(xmlExtension, "PORT");

                           for (Element ni : elements)
                           {
                               String fname = ni.getAttribute("NAME");
                               String ftype = ni.getAttribute("TYPE");
                               String flist = ni.getAttribute("MASKING_OPTION");
                               // PORT names are matched to outputs by the same "out_" prefix rule;
                               // a PORT with no matching output is ignored.
                               MIRElement feature = ((MIRTransformationDataSet)tran.getOutputTransformationDataSets().first()).getFeature("out_" + fname);

                               if (feature != null)
                               {
                                   // The property type is keyed by the extension name and the
                                   // column's element type. The DOMAINNAME attribute of the
                                   // extension is passed as its domain.
                                   MIRPropertyType propType = MIRUdpLib.fetchPropertyType(mapping, feature.getElementType(), extName, (byte)0, "INFA", metadataExtesion.getAttribute("DOMAINNAME"), "SQL_VARCHAR", true);

                                   // The MASKING_OPTION text becomes the property value on this
                                   // output column.
                                   MIRUdpLib.setPropertyValue(propType, flist, feature);
                                   // The PORT's TYPE goes on the property type's description, not
                                   // on the column.
                                   propType.setDescription(ftype);
                               }
                           }
                       }
                   }
                   catch (Exception e)
                   {
                       // Any failure, including malformed XML, is printed, and the loop still
                       // reaches the break below, so no later extension is tried.
                       e.printStackTrace();
                   }
                   // only the first masking rules extension is used
                   break;
               }
           }
        return tran;
    }


    /**
     * Builds a generic connected transformation for the SQL template. The SQL_Mode extension
     * decides the shape. In mode 0, output columns are read from a "QUERY OUTPUT" connection data
     * set that an INPUT-to-query classifier map fills with the SQL_Query text. In any other mode,
     * each unlinked output is written as a call of the transformation name over all inputs.
     */
    static MIRGenericConnectedTransformation createSQL(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        MIRGenericConnectedTransformation tran = new MIRGenericConnectedTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);
        // The native type is forced to the template's name instead of the TYPE attribute set by
        // processTransformation.
        tran.setNativeType("SQL Transform");

        String sqlQuery = "";
        int sqlMode = 0;

        ArrayList<Element> metadataExtensions = Util.getElements(element, "METADATAEXTENSION");

        // If an extension occurs more than once, the last one wins. A missing SQL_Mode leaves 0,
        // and a non-numeric one makes Integer.parseInt throw NumberFormatException, which aborts
        // the whole build.
        for (Element metadataExtesion : metadataExtensions)
        {
            String extName = metadataExtesion.getAttribute("NAME");
            String extValue = metadataExtesion.getAttribute("VALUE");

            if (0 == extName.compareToIgnoreCase("SQL_Query"))
            {
                sqlQuery = extValue;
            }
            else if (0 == extName.compareToIgnoreCase("SQL_Mode"))
            {
                sqlMode = Integer.parseInt(extValue);
            }
        }
        // A reusable instance may override the connection, so the instance's attribute is tried
        // first and the definition's second; an empty result passes through both helpers unchanged
        // in shape.
        boolean isReusable = Util.getBooleanValue(elementINSTANCE.getAttribute("REUSABLE"));

        String connNameAtrr = "";

        if (isReusable)
        {
            // try parental DI model has a connection attribute
            connNameAtrr = Util.getTableAttributeValue(elementINSTANCE, "Connection Information");
        }
        if (connNameAtrr.isEmpty())
        {
            // try transformation's TEMPLATE EXTENSION connection attribute
            connNameAtrr = Util.getTableAttributeValue(element, "Connection Information");
        }
        String connName = Util.getConnectionNameAlias(Util.normalizeConnectionName(connNameAtrr));
        // The transformation stores the parameter's name, not the connection itself. For a
        // transformation named "SQL_1", the parameter is "$SQL_1.TEMPLATEEXTENSION.Connection" and
        // its value is the connection alias.
        MIRParameterDefinition param = MIRInformaticaPowerCenterImport.defineParameter(mapping, "$" + tran.getName() + ".TEMPLATEEXTENSION.Connection", connName);

        tran.setConnectionName(param.getName());

        // Its returned store connection is not kept here.
        Util.GetStroreConnection(connName, mapping, "");
        // The data sets are created lazily at the first port of each kind, so a transformation
        // without inputs has no INPUT set. SQLError and NumRowsAffected are held back here so they
        // can be appended last.
        MIRTransformationDataSet inputDataset = null;
        MIRTransformationDataSet outputDataset = null;
        MIRConnectionDataSet expressionQueryDataset = null;
        MIRStructuralFeature sqlErrorFeature = null;
        MIRStructuralFeature numRowsAffectedFeature = null;
        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        for (Element item : items)
        {
            String portType = item.getAttribute("PORTTYPE");
            String fname = item.getAttribute("NAME");
            MIRFeature featureConn = null;

            // Port types are matched as substrings. An "INPUT/OUTPUT" port therefore enters both
            // this block and the output block below, giving one input attribute and one output
            // attribute.
            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataset == null)
                {
                    inputDataset = new MIRTransformationDataSet();
                    inputDataset.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataset);
                }
                MIRTransformationDataAttribute inputAttr = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                // Positions here are taken before the add, so they are zero-based: the first input
                // gets 0.
                inputAttr.setPosition((short)inputDataset.getFeatureCount());
                inputDataset.addFeature(inputAttr);
            }

            // Output, local variable and return ports are all treated as outputs.
            if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOCAL VARIABLE") >= 0 || (portType.indexOf("RETURN") >= 0))
            {
                if (outputDataset == null)
                {
                    outputDataset = new MIRTransformationDataSet();
                    outputDataset.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataset);
                }
                MIRClassifier dataSet = outputDataset;
                if (inputDataset != null)
                {
                    // A name ending in "_output" is paired with the input of the same name without
                    // the suffix: "CUST_ID_output" has its 7-character suffix removed and pairs
                    // with input "CUST_ID". The pair becomes a pass-through link at the end of
                    // this iteration.
                    if (fname.endsWith("_output"))
                    {
                        String inpName = fname.substring(0, fname.length() - 7);

                        for (MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)inputDataset.getFeatures())
                        {
                            if (f.getName().equals(inpName))
                            {
                                // find mapped Input feature
                                featureConn = f;
                                break;
                            }
                        }
                    }
                }
                // external connection query output
                if (sqlMode == 0)
                {
                    if (expressionQueryDataset == null)
                    {
                        expressionQueryDataset = new MIRConnectionDataSet();
                        expressionQueryDataset.setName("QUERY OUTPUT");
                        tran.addConnectionDataSet(expressionQueryDataset);
                    }
                }
                MIRStructuralFeature featureOut = null;

                // In mode 0, only true query columns (not paired, and not one of the two system
                // ports) become connection attributes placed in QUERY OUTPUT. Everything else
                // becomes a transformation attribute in OUTPUT, the default value of dataSet.
                if (featureConn == null && sqlMode == 0 && !fname.equals("SQLError") && !fname.equals("NumRowsAffected"))
                {
                    featureOut = Util.createConnectionDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                    dataSet = expressionQueryDataset;
                }
                else
                    featureOut = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                // In mode 0 the two system ports are held for the final step, so they end up after
                // every other output. Every other column is added to its data set in document
                // order.
                if (sqlMode == 0)
                {
                    if (featureOut.getName().equals("SQLError"))
                    {
                        sqlErrorFeature = featureOut;
                    }
                    else if (featureOut.getName().equals("NumRowsAffected"))
                    {
                        // strafnge but works numsRowsAffected feature will  be created as last one (without need of sorting)
                        numRowsAffectedFeature = featureOut;
                    }
                    else
                    {
                        featureOut.setPosition((short)dataSet.getFeatureCount());
                        dataSet.addFeature(featureOut);
                        // A query column gets a twin OUTPUT port, linked from the query column, so
                        // downstream consumers see it as a regular output. The connection
                        // attribute is tagged "output port".
                        if (featureConn == null)
                        {
                            MIRTransformationDataAttribute outputPort = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                            outputPort.setPosition((short)outputDataset.getFeatureCount());
                            outputDataset.addFeature(outputPort);
                            featureOut.setNativeType("output port");
                            DesignTreeProcessor.linkAttributes(featureOut, outputPort, null);
                        }
                    }
                }
                else
                {
                    // In other modes every output port goes straight into OUTPUT in document
                    // order, including SQLError and NumRowsAffected.
                    featureOut.setPosition((short)dataSet.getFeatureCount());
                    dataSet.addFeature(featureOut);
                }
                // A paired "_output" port is linked from its input.
                if (featureConn != null)
                    DesignTreeProcessor.linkAttributes(featureConn, featureOut, null);
            }
        }

        // Mode 0 finishing steps. With OUTPUT holding A and B at positions 0 and 1, SQLError is
        // appended at 2 and NumRowsAffected at 3.
        if (sqlMode == 0)
        {
            if (sqlErrorFeature != null && outputDataset != null)
            {
                sqlErrorFeature.setPosition((short)outputDataset.getFeatureCount());
                outputDataset.addFeature(sqlErrorFeature);
            }
            if (numRowsAffectedFeature != null && outputDataset != null)
            {
                numRowsAffectedFeature.setPosition((short)outputDataset.getFeatureCount());
                outputDataset.addFeature(numRowsAffectedFeature);
            }
            if (inputDataset != null)
            {
                // Unlinked input columns are moved ahead of linked ones before the query map is
                // built.
                sortByFeatureMap(inputDataset);
            }

            // Marked position based, so query result columns are matched to output columns by
            // position.
            tran.setPositionBasedQuery(true);
            // Create the <require> mapping from input to expression
            MIRClassifierMap classifierMap = new MIRClassifierMap();
            tran.addClassifierMap(classifierMap);
            classifierMap.addDestinationClassifier(expressionQueryDataset);
            classifierMap.setOperation(sqlQuery);
            if (inputDataset != null)
                classifierMap.addSourceClassifier(inputDataset);
        }
        else
        {
            // two vs more connection scheme => link all columns as Functions
            if (inputDataset != null && outputDataset != null)
            {
                // Outputs that already have a map, such as paired "_output" ports, are skipped.
                // For a transformation "SQL_1" with inputs A and B, every other output gets
                // "SQL_1([A],[B])".
                for (MIRFeature tranfeature : (SortedSet<MIRFeature>)(SortedSet)outputDataset.getFeatures())
                {
                    if ((null == tranfeature.getDestinationOfFeatureMap()) && tranfeature.getSourceOfFeatureMapCount() == 0)
                        linkColumnAsFunc(tran.getName(), inputDataset, tranfeature);
                }
            }
        }
        return tran;
    }


    /**
     * Builds a generic connected transformation that models a stored procedure call. Each
     * output-like port becomes an OUTPUT column fed from a matching parameter column in a "STORE
     * PROCEDURE PARAMS" connection data set. One classifier map from INPUT to that data set
     * carries the EXECUTE statement.
     */
    static MIRGenericConnectedTransformation createStoredProcedure(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        MIRGenericConnectedTransformation tran = new MIRGenericConnectedTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);
        tran.setNativeType("Stored Procedure");

        // Read from the definition only; an empty name still gives an EXECUTE statement, with an
        // empty procedure name.
        String procedureName = Util.getTableAttributeValue(element, "Stored procedure name");

        boolean isReusable = Util.getBooleanValue(elementINSTANCE.getAttribute("REUSABLE"));
        String connNameAtrr = "";

        if (isReusable)
        {
            // try parental DI model has a connection attribute
            connNameAtrr = Util.getTableAttributeValue(elementINSTANCE, "Connection Information");
        }
        if (connNameAtrr.isEmpty())
        {
            // try transformation's TEMPLATE EXTENSION connection attribute
            connNameAtrr = Util.getTableAttributeValue(element, "Connection Information");
        }
        String connName = Util.getConnectionNameAlias(Util.normalizeConnectionName(connNameAtrr));

        // For a transformation "SP_1", the parameter is "$SP_1.SP.Connection", holding the
        // resolved connection alias.
        MIRParameterDefinition param = MIRInformaticaPowerCenterImport.defineParameter(mapping, "$" + tran.getName() + ".SP.Connection", connName);

        tran.setConnectionName(param.getName());

        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");
        String portType;

        MIRTransformationDataSet inputDataset = null;
        MIRTransformationDataSet outputDataset = null;
        MIRConnectionDataSet inputParamDataset = null;

        // Created before the loop, so the parameter data set and the classifier map exist even
        // when there are no ports.
        inputParamDataset = new MIRConnectionDataSet();
        inputParamDataset.setName("STORE PROCEDURE PARAMS");
        tran.addConnectionDataSet(inputParamDataset);

        for (Element item : items)
        {
            portType = item.getAttribute("PORTTYPE");
            MIRTransformationDataAttribute inFeature = null;

            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataset == null)
                {
                    inputDataset = new MIRTransformationDataSet();
                    inputDataset.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataset);
                }

                inFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                // Positions are taken after the add, so they are one-based here, unlike createSQL.
                inputDataset.addFeature(inFeature);
                inFeature.setPosition((short)inputDataset.getFeatureCount());
            }

            MIRTransformationDataAttribute outFeature = null;

            if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOCAL VARIABLE") >= 0 || portType.indexOf("RETURN") >= 0)
            {
                if (outputDataset == null)
                {
                    outputDataset = new MIRTransformationDataSet();
                    outputDataset.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataset);
                }
                outFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataset.addFeature(outFeature);
                outFeature.setPosition((short)outputDataset.getFeatureCount());
                // Each output-like port also gets a parameter column, linked from the parameter to
                // the output, so the output value comes from the procedure call.
                MIRConnectionDataAttribute oParam = Util.createConnectionDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                oParam.setPosition((short)inputParamDataset.getFeatureCount());
                inputParamDataset.addFeature(oParam);
                DesignTreeProcessor.linkAttributes(oParam, outFeature, null);
            }
            // An "INPUT/OUTPUT" port is also linked input-to-output, so such an output has two
            // sources.
            if (inFeature != null && outFeature != null)
            {
                DesignTreeProcessor.linkAttributes(inFeature, outFeature, null);
            }
        }

        // Create the <require> mapping from input to expression
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        tran.addClassifierMap(classifierMap);
        classifierMap.addDestinationClassifier(inputParamDataset);
        if (inputDataset != null)
            classifierMap.addSourceClassifier(inputDataset);
        // Example: procedure "SP_LOAD" gives the operation "EXECUTE SP_LOAD " with its trailing
        // space.
        classifierMap.setOperation("EXECUTE " + procedureName + " ");
        return tran;
    }


    // createExternalProcedure
    static MIRGenericTransformation createExternalProcedure(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a plain generic transformation for an external procedure. No connection parameter
        // is defined. No per-port pass-through link is made, so every output is written as a call
        // of the procedure name over all inputs.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);
        tran.setNativeType("External Procedure");

        // An empty "Procedure name" falls back to the transformation's name, so the function text
        // always has a name.
        String procedureName = Util.getTableAttributeValue(element, "Procedure name");

        // fall back to the transformation name
        if (procedureName.isEmpty())
            procedureName = tran.getName();

        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");
        String portType;

        MIRTransformationDataSet inputDataset = null;
        MIRTransformationDataSet outputDataset = null;

        for (Element item : items)
        {
            portType = item.getAttribute("PORTTYPE");
            MIRTransformationDataAttribute inFeature = null;

            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataset == null)
                {
                    inputDataset = new MIRTransformationDataSet();
                    inputDataset.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataset);
                }
                inFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                // One-based positions, taken after the add.
                inputDataset.addFeature(inFeature);
                inFeature.setPosition((short)inputDataset.getFeatureCount());
            }
            MIRTransformationDataAttribute outFeature = null;

            if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOCAL VARIABLE") >= 0 || portType.indexOf("RETURN") >= 0)
            {
                if (outputDataset == null)
                {
                    outputDataset = new MIRTransformationDataSet();
                    outputDataset.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataset);
                }
                outFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataset.addFeature(outFeature);
                outFeature.setPosition((short)outputDataset.getFeatureCount());
            }
        }
        // Links are made only when both sides exist; with no inputs or no outputs the data sets
        // stay unlinked.
        if (inputDataset != null && outputDataset != null)
        {
            // two vs more connection scheme => link all columns as Functions
            for (MIRFeature tranfeature : (SortedSet<MIRFeature>)(SortedSet)outputDataset.getFeatures())
            {
                // Nothing in this method links ports earlier, so every OUTPUT column qualifies.
                // For procedure "EP" with inputs A and B, each output gets "EP([A],[B])".
                if ((null == tranfeature.getDestinationOfFeatureMap()) && tranfeature.getSourceOfFeatureMapCount() == 0)
                    linkColumnAsFunc(procedureName, inputDataset, tranfeature);
            }
        }
        return tran;
    }


    static MIRGenericTransformation createGeneric(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Fallback builder for types with no dedicated builder, and for "Custom Transformation"
        // only through createCustom's own path. It creates INPUT and OUTPUT sets and links
        // pass-through ports one to one. The native type stays the definition's TYPE from
        // processTransformation.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");
        String portType;

        MIRTransformationDataSet inputDataset = null;
        MIRTransformationDataSet outputDataset = null;

        for (Element item : items)
        {
            portType = item.getAttribute("PORTTYPE");
            MIRTransformationDataAttribute inFeature = null;

            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataset == null)
                {
                    inputDataset = new MIRTransformationDataSet();
                    inputDataset.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataset);
                }

                inFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                inputDataset.addFeature(inFeature);
                inFeature.setPosition((short)inputDataset.getFeatureCount());
            }
            MIRTransformationDataAttribute outFeature = null;

            if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOCAL VARIABLE") >= 0 || portType.indexOf("RETURN") >= 0)
            {
                if (outputDataset == null)
                {
                    outputDataset = new MIRTransformationDataSet();
                    outputDataset.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataset);
                }
                outFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataset.addFeature(outFeature);
                outFeature.setPosition((short)outputDataset.getFeatureCount());
            }
            // Only ports whose type contains both INPUT and OUTPUT are linked. An input port whose
            // output side came only from LOCAL VARIABLE or RETURN is left unlinked.
            if (inFeature != null && outFeature != null && portType.contains("OUTPUT"))
            {
                DesignTreeProcessor.linkAttributes(inFeature, outFeature, null);
            }
        }
        return tran;
    }


    /**
     * Creates transformation data sets named after each field's group, so a multi-group definition
     * keeps its groups. An input field with GROUP "G1" goes to input set "G1", and an output field
     * with OUTPUTGROUP "O2" goes to output set "O2". Empty attributes mean "INPUT" and "OUTPUT".
     * Sets are looked up by name before one is created, so fields of one group share a set. RETURN
     * ports are not handled here.
     */
    public static void createFeatures(MIRTransformation tran, MIRDiModel mapping, Element element)
    {
        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");
        String portType;

        for (Element item : items)
        {
            portType = item.getAttribute("PORTTYPE");

            MIRTransformationDataAttribute inFeature = null;

            if (portType.indexOf("INPUT") >= 0)
            {
                String dsname = item.getAttribute("GROUP");

                if (dsname.isEmpty())
                    dsname = "INPUT";
                // The set is found by name on tran, so the lookup only finds sets that an earlier
                // field attached.
                MIRTransformationDataSet dataset = tran.getInputTransformationDataSet(dsname);

                if (dataset == null)
                {
                    dataset = new MIRTransformationDataSet();
                    // A new set is attached only when tran is one of the three kinds checked
                    // below; for any other kind it is filled but not attached to tran.
                    dataset.setName(dsname);
                    // 259 = union, 221 = custom, 238 = generic connected
                    if (tran.isInstanceOf((short)259))
                        ((MIRUnionTransformation)tran).addInputTransformationDataSet(dataset);
                    else
                        if (tran.isInstanceOf((short)221))
                            ((MIRCustomTransformation)tran).addInputTransformationDataSet(dataset);
                        else
                            if (tran.isInstanceOf((short)238))
                                ((MIRGenericConnectedTransformation)tran).addInputTransformationDataSet(dataset);
                }
                inFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                dataset.addFeature(inFeature);
                // One-based positions within each group.
                inFeature.setPosition((short)dataset.getFeatureCount());
            }
            // Output and local variable ports both go to an output group; a port with both INPUT
            // and OUTPUT gets a column on each side.
            if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOCAL VARIABLE") >= 0)
            {
                String dsname = item.getAttribute("OUTPUTGROUP");

                if (dsname.isEmpty())
                    dsname = "OUTPUT";
                MIRTransformationDataSet dataset = tran.getOutputTransformationDataSet(dsname);

                if (dataset == null)
                {
                    dataset = new MIRTransformationDataSet();
                    dataset.setName(dsname);
                    if (tran.isInstanceOf((short)259))
                        ((MIRUnionTransformation)tran).addOutputTransformationDataSet(dataset);
                    else
                        if (tran.isInstanceOf((short)221))
                            ((MIRCustomTransformation)tran).addOutputTransformationDataSet(dataset);
                        else
                            if (tran.isInstanceOf((short)238))
                                ((MIRGenericConnectedTransformation)tran).addOutputTransformationDataSet(dataset);
                }
                MIRTransformationDataAttribute outFeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                dataset.addFeature(outFeature);
                outFeature.setPosition((short)dataset.getFeatureCount());
            }
        }
    }


    /**
     * Shared builder for custom-template transformations, typed so callers get their own subclass
     * back. It collects the five code-snippet extensions, builds the grouped data sets with
     * createFeatures, and then links columns. Without any FIELDDEPENDENCY, every output depends on
     * every input group. Otherwise only the declared input/output pairs are linked. The
     * concatenated snippet text becomes the description of the first output data set.
     */
    public static <T extends MIRTransformation >T createCustom(T tran, MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        processTransformation(mapping, tran, element, elementINSTANCE);

        // collect code snippets
        String expression = "";
        // The snippets are matched without regard to case and appended in document order with no
        // separator. Each one is also stored on the transformation as a user-defined property.
        ArrayList<Element> metadataExtensions = Util.getElements(element, "METADATAEXTENSION");

        for (Element metadataExtesion : metadataExtensions)
        {
            String extName = metadataExtesion.getAttribute("NAME");
            String extValue = metadataExtesion.getAttribute("VALUE");

            if (0 == extName.compareToIgnoreCase("Helper_Code_Snippet"))
            {
                expression += extValue;
                Util.AddMetadataExtensionUDP(mapping, tran, metadataExtesion);
            }
            else if (0 == extName.compareToIgnoreCase("Infa_Functions_Snippet"))
            {
                expression += extValue;
                Util.AddMetadataExtensionUDP(mapping, tran, metadataExtesion);
            }
            else if (0 == extName.compareToIgnoreCase("OnEndOfData_Method_Snippet"))
            {
                expression += extValue;
                Util.AddMetadataExtensionUDP(mapping, tran, metadataExtesion);
            }
            else if (0 == extName.compareToIgnoreCase("OnInputRow_Method_Snippet"))
            {
                expression += extValue;
                Util.AddMetadataExtensionUDP(mapping, tran, metadataExtesion);
            }
            else if (0 == extName.compareToIgnoreCase("OnTransaction_Method_Snippet"))
            {
                expression += extValue;
                Util.AddMetadataExtensionUDP(mapping, tran, metadataExtesion);
            }
        }

        // LINK INPUT/OUTPUT FEATURES
        createFeatures(tran, mapping, element);

        // linkage if any
        boolean noMappingFields = Util.getElements(element, "FIELDDEPENDENCY").size() == 0;

        // Example: input groups I1(a) and I2(b) and output column o, on a transformation named T,
        // give o the operation "T([a]) + T([b])", because linkColumnAsFunc appends to the existing
        // map.
        if (noMappingFields)
        {
            for (MIRTransformationDataSet tdi : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getInputTransformationDataSets())
            {
                for (MIRTransformationDataSet tdo : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getOutputTransformationDataSets())
                {
                    for (MIRFeature tofeature : (SortedSet<MIRFeature>)(SortedSet)tdo.getFeatures())
                    {
                        linkColumnAsFunc(tran.getName(), tdi, tofeature);
                    }
                }
            }
        }

        // When noMappingFields is true this list is empty, so the two linking branches never both
        // run.
        for (Element field : Util.getElements(element, "FIELDDEPENDENCY"))
        {
            String fieldInput = field.getAttribute("INPUTFIELD");
            String fieldOutput = field.getAttribute("OUTPUTFIELD");
            MIRTransformationDataAttribute mirInput = null;
            MIRTransformationDataAttribute mirOutput = null;

            // Every input group is searched; if several groups hold the field name, the last one
            // wins.
            for (MIRTransformationDataSet dataset : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getInputTransformationDataSets())
            {
                MIRTransformationDataAttribute found = (MIRTransformationDataAttribute)dataset.getFeature(fieldInput);
                if (found != null) mirInput = found;
            }
            for (MIRTransformationDataSet dataset : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getOutputTransformationDataSets())
            {
                // Checked before each lookup. Once the input is known, the first output group that
                // holds the field wins. Without an input the pair is not linked at all.
                if (mirInput != null && mirOutput != null) break;
                MIRTransformationDataAttribute found = (MIRTransformationDataAttribute)dataset.getFeature(fieldOutput);
                if (found != null) mirOutput = found;
            }
            if (mirInput != null && mirOutput != null)
            {
                DesignTreeProcessor.linkAttributes(mirInput, mirOutput, null);
            }
        }
        // The snippet text is kept only when there is an output data set to carry it.
        if (!expression.isEmpty() && tran.getOutputTransformationDataSetCount() > 0)
        {
            ((MIRTransformationDataSet)tran.getOutputTransformationDataSets().first()).setDescription(expression);
        }
        return tran;
    }


    /**
     * Builds a custom transformation and then links every input group to the single output set
     * column by column. Each input group must hold exactly as many columns as the output,
     * otherwise MIRException is thrown. The same exception is thrown when there is no single
     * output data set.
     */
    static MIRUnionTransformation createUnion(MIRDiModel mapping, Element element, Element elementINSTANCE) throws MIRException
    {
        MIRUnionTransformation tran = createCustom(new MIRUnionTransformation(), mapping, element, elementINSTANCE);

        // The no-argument getter is used; a null result means the definition yields no usable
        // output set and is reported as corrupted.
        MIRTransformationDataSet tranDataSetOut = tran.getOutputTransformationDataSet();

        if (tranDataSetOut == null)
            throw new MIRException(MBI_IPC.ERR_CORRUPTED_UNION_TRANSFORMATION.getMessage(element.getAttribute("NAME")));

        int outerr = 0;

        boolean isEmptyOutput = true;

        for (MIRFeature tranfeature : (SortedSet<MIRFeature>)(SortedSet)tranDataSetOut.getFeatures())
        {
            if (tranfeature.getDestinationOfFeatureMap() == null)
            {
                isEmptyOutput = false;
            }
        }
        if (outerr != 0)
        {
            if (!isEmptyOutput)
                throw new MIRException(MBI_IPC.ERR_CORRUPTED_UNION_TRANSFORMATION.getMessage(element.getAttribute("NAME")));
        }
        else
        {
            // link input and output features by position
            List<MIRFeature> skeyAttr = tranDataSetOut.getFeatureByPosition();

            for (MIRTransformationDataSet dataset : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getInputTransformationDataSets())
            {
                if (tranDataSetOut.getFeatureCount() != dataset.getFeatureCount())
                    throw new MIRException(MBI_IPC.ERR_CORRUPTED_UNION_TRANSFORMATION.getMessage(element.getAttribute("NAME")));

                List<MIRFeature> sourceAttributes = dataset.getFeatureByPosition();

                for (int i = 0; i < tranDataSetOut.getFeatureCount(); i++)
                    DesignTreeProcessor.linkAttributes(sourceAttributes.get(i),skeyAttr.get(i),null);
            }
        }
        return tran;
    }


    /**
     * Builds a custom transformation whose outputs are modeled as read through a fixed-name
     * internal reader store connection. Each output data set is mirrored by a connection data set
     * in that connection's package. Each mirrored column is linked to its output column and
     * controlled by the first column of the first input data set.
     */
    static MIRGenericConnectedTransformation createIDocInterpreter(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        MIRGenericConnectedTransformation tran = createCustom(new MIRGenericConnectedTransformation(), mapping, element, elementINSTANCE);
        tran.setNativeType("SAP/ALE IDoc Interpreter");
        //  create internal MIRConnection
        MIRStoreConnection connection = new MIRStoreConnection();
        // The fixed name and native type mark this store connection as internal to the bridge;
        // addStoreConnectionUniqueName is used to add it to the mapping.
        connection.setName("__MITI_BRIDGE_TRANSPORT_READER_CONNECTION__");
        connection.setNativeType("__MITI_BRIDGE_TRANSPORT_READER_CONNECTION__");
        mapping.addStoreConnectionUniqueName(connection);

        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
        connection.addConnectionPackage(connectionPackage);
        // The first input data set in sorted order supplies the control column; the first column
        // of its sorted feature set is used.
        MIRTransformationDataSet dataset = (MIRTransformationDataSet)tran.getInputTransformationDataSets().first();

        if (dataset != null)
        {
            if (dataset.getFeatureCount() > 0)
            {
                // try get control feature
                MIRFeature controlFeature = (MIRFeature)dataset.getFeatures().first();

                for (MIRTransformationDataSet outDataset : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getOutputTransformationDataSets())
                {
                    MIRConnectionDataSet expressionQueryDataset = new MIRConnectionDataSet();

                    // setFrom copies the output data set's properties onto its connection mirror.
                    expressionQueryDataset.setFrom(outDataset);
                    tran.addConnectionDataSet(expressionQueryDataset);
                    connectionPackage.addClassifier(expressionQueryDataset);

                    for (MIRFeature outfeat : (SortedSet<MIRFeature>)(SortedSet)outDataset.getFeatures())
                    {
                        MIRConnectionDataAttribute fcon = new MIRConnectionDataAttribute();

                        fcon.setFrom(outfeat);
                        expressionQueryDataset.addFeature(fcon);
                        // create feature mapping
                        MIRFeatureMap fmap = DesignTreeProcessor.linkAttributes(fcon, outfeat, null);

                        // Each link gets the control column, and the classifier map created for it
                        // gets the input set as a control classifier once.
                        fmap.addControlFeature(controlFeature);
                        // add classifier mapping
                        MIRClassifierMap cmap = fmap.getClassifierMap();

                        if (!cmap.containsControlClassifier(dataset))
                            cmap.addControlClassifier(dataset);
                    }
                }
            }
        }
        return tran;
    }


    /**
     * Mirror image of createIDocInterpreter for writing. A fixed-name internal writer connection
     * is added, and each input data set is mirrored by a connection data set. Every input column
     * feeds both its mirrored connection column and the first output column.
     */
    static MIRGenericConnectedTransformation createIDocPrepare(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        MIRGenericConnectedTransformation tran = createCustom(new MIRGenericConnectedTransformation(), mapping, element, elementINSTANCE);
        tran.setNativeType("SAP/ALE IDoc Prepare");
        // create internal MIRConnection
        MIRStoreConnection connection = new MIRStoreConnection();
        connection.setName("__MITI_BRIDGE_TRANSPORT_WRITER_CONNECTION__");
        connection.setNativeType("__MITI_BRIDGE_TRANSPORT_WRITER_CONNECTION__");
        mapping.addStoreConnectionUniqueName(connection);

        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
        connection.addConnectionPackage(connectionPackage);
        // The first output data set in sorted order supplies the column that every input feeds.
        MIRTransformationDataSet dataset = (MIRTransformationDataSet)tran.getOutputTransformationDataSets().first();

        if (dataset != null)
        {
            if (dataset.getFeatureCount() > 0)
            {
                MIRFeature controlFeature = (MIRFeature)dataset.getFeatures().first();

                for (MIRTransformationDataSet inDataset : (SortedSet<MIRTransformationDataSet>)(SortedSet)tran.getInputTransformationDataSets())
                {
                    MIRConnectionDataSet expressionQueryDataset = new MIRConnectionDataSet();

                    expressionQueryDataset.setFrom(inDataset);
                    tran.addConnectionDataSet(expressionQueryDataset);
                    connectionPackage.addClassifier(expressionQueryDataset);

                    for (MIRFeature infeature : (SortedSet<MIRFeature>)(SortedSet)inDataset.getFeatures())
                    {
                        MIRConnectionDataAttribute fcon = new MIRConnectionDataAttribute();

                        fcon.setFrom(infeature);
                        expressionQueryDataset.addFeature(fcon);
                        // create features mapping
                        DesignTreeProcessor.linkAttributes(infeature, fcon, null);
                        // With inputs a and b and first output column c, the links are a→a', b→b'
                        // (the connection mirrors), plus a→c and b→c.
                        DesignTreeProcessor.linkAttributes(infeature, controlFeature, null);
                    }
                }
            }
        }
        return tran;
    }


    // createReader
    static MIRReaderTransformation createReader(MIRDiDesignContent content, MIRDiModel mapping, Element element, Element elementINSTANCE) throws MIRException
    {
        // Builds a reader for a source qualifier. The connection comes from the first source
        // feeding it. It creates one OUTPUT set with a column per field and, unless a query
        // override exists, builds a SELECT from the connectors and source tables. The query is
        // stored as "$<name>.READER.Query", and that parameter name is the operation of the
        // classifier map that fills OUTPUT.
        MIRReaderTransformation tran = new MIRReaderTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);
        // Marked position based, so the positions given to output columns below define how query
        // result columns map onto them.
        tran.setPositionBasedQuery(true);

        String parPrefix = "";

        if (content.getNativeType() == "MAPPLET")
        {
        }

        // Defined first with an empty value and filled at the first usable source below. For
        // "SQ_ORDERS" it is "$SQ_ORDERS.READER.Connection".
        MIRParameterDefinition param = MIRInformaticaPowerCenterImport.defineParameter(mapping, ("$" + parPrefix + tran.getName() + ".READER.Connection"), "");
        tran.setConnectionName(param.getName());

        String transformationType = element.getAttribute("TYPE");

        String sourceFlatFileName = "";
        Element srcFile = null;

        // CONNECTOR elements are siblings of the instance under its parent, so that parent is
        // searched for links into and out of this qualifier.
        Element designInstances = (Element)elementINSTANCE.getParentNode();

        // A connector belongs to this qualifier when its TOINSTANCETYPE equals the definition TYPE
        // and its TOINSTANCE equals the transformation name. Only the first connector whose source
        // instance and definition both resolve sets the connection, because of the break below.
        for (Element sourceQualifier : Util.getElements(designInstances, "CONNECTOR"))
        {
            String toInstType = sourceQualifier.getAttribute("TOINSTANCETYPE");

            // find designInstances to current Source Qualifier
            if (!toInstType.equals(transformationType) || !sourceQualifier.getAttribute("TOINSTANCE").equals(tran.getName()))
                continue;
            Element fromElementInstance = Util.findInstanceElement(designInstances, sourceQualifier.getAttribute("FROMINSTANCETYPE"), sourceQualifier.getAttribute("FROMINSTANCE"));

            if (fromElementInstance == null) continue;
            Element fromElementSource = Util.findElementByInstance(fromElementInstance); // SOURCE DEFINITION

            if (fromElementSource == null) continue;
            String DBDTYPE = fromElementSource.getAttribute("DATABASETYPE");
            String designConnName = Util.getDesignConnectionName(DBDTYPE, fromElementSource.getAttribute("DBDNAME"));

            // The connection parameter takes the design connection name derived from the source's
            // database type and DBDNAME.
            param.setValue(designConnName);
            MIRStoreConnection storeConnection = Util.GetStroreConnection(designConnName, mapping, DBDTYPE);

            // store type 2 = flat file
            if (storeConnection.getStoreType() == 2)
            {
                // For a file source the file name becomes the whole query later, and srcFile
                // selects the offset-based positioning below.
                sourceFlatFileName = fromElementSource.getAttribute("NAME");
                srcFile = fromElementSource;
                tran.addFlatFileDescriptor(Util.createFlatFileMetadata(fromElementSource));
            }
            break;
        }
        // CREATE OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        outputDataSet.setName("OUTPUT");
        tran.addOutputTransformationDataSet(outputDataSet);
        ArrayList<String> fromInstancesToTable = new ArrayList<String>();
        String firstTable = "";
        String joinCondition = "";
        ArrayList<Element> additionalLinkConnector = new ArrayList<Element>();

        // "Sql Query" is tried first and "Extract Override" second. Any non-empty value is used
        // verbatim as a user-defined query, with no FROM or WHERE added below because no tables or
        // filter are collected.
        String sqlQuery = Util.getTableAttributeValue(element, "Sql Query");

        if (sqlQuery.isEmpty())
        {
            sqlQuery = Util.getTableAttributeValue(element, "Extract Override");
        }
        String sourceFilter = "";

        // query override
        if (sqlQuery.isEmpty())
        {
            // Without an override, the SELECT is built from the connected tables, with the "Source
            // Filter" attribute as the WHERE clause.
            sourceFilter = Util.getTableAttributeValue(element, "Source Filter");
            // find all linked tables!
            for (Element sourceQualifier : Util.getElements(designInstances, "CONNECTOR"))
            {
                String toInstType = sourceQualifier.getAttribute("TOINSTANCETYPE");

                // find designInstances to current Source Qualifier
                if (!toInstType.equals(transformationType) || !sourceQualifier.getAttribute("TOINSTANCE").equals(tran.getName()))
                    continue;
                String tableName = sourceQualifier.getAttribute("FROMINSTANCETYPE");
                String tableAlias = sourceQualifier.getAttribute("FROMINSTANCE");

                Element fromElementInstance = Util.findInstanceElement(designInstances, tableName, tableAlias); //SOURCE TABLE
                if (fromElementInstance == null)
                {
                    assert (false);
                    continue;
                }
                // source db source
                Element fromElementSource = Util.findElementByInstance(fromElementInstance); // SOURCE TABLE OBJECT

                // Unlike the first loop, an unresolvable source definition here is an error and
                // stops the build.
                if (fromElementSource == null)
                    throw new MIRException(MBI_IPC.ERR_CANT_FIND_REFERENCED_OBJECT.getMessage(tran.getPath()));
                String source_physical_table = fromElementSource.getAttribute("NAME"); //SOURCE TABLE PHYSICAL TABLE NAME

                // Tables are collected once per source instance alias; the n-th distinct alias is
                // referred to as "T<n>" in the query.
                boolean isUnique = true;

                for (int i = 0; i < fromInstancesToTable.size(); i++)
                {
                    if (tableAlias.equals(fromInstancesToTable.get(i)))
                    {
                        isUnique = false;
                        break;
                    }
                }
                if (isUnique)
                {
                    fromInstancesToTable.add(tableAlias);

                    // For alias "ORDERS", "$ORDERS.READER.TableName" takes the instance's "Source
                    // Table Name" or else the physical table name. If that value itself starts
                    // with "$", it is also defined as a parameter holding the physical name.
                    String srcTableName = "$" + parPrefix + tableAlias + ".READER.TableName";
                    String attrivaluesrcTableName = Util.getTableAttributeValue(elementINSTANCE, "Source Table Name");

                    if (attrivaluesrcTableName.isEmpty())
                        attrivaluesrcTableName = source_physical_table;
                    if (attrivaluesrcTableName.startsWith("$"))
                    {
                        MIRInformaticaPowerCenterImport.defineParameter(mapping, attrivaluesrcTableName, source_physical_table);
                    }
                    MIRInformaticaPowerCenterImport.defineParameter(mapping, srcTableName, attrivaluesrcTableName);
                    // define schema
                    String schemaName = "$" + parPrefix + tableAlias + ".READER.SchemaName";

                    MIRInformaticaPowerCenterImport.defineParameter(mapping, schemaName, "");
                    // The first table gets a separate FROM text. It is the quoted physical name
                    // when that name contains "/", otherwise schema parameter, quoted table
                    // parameter and alias "T1". Every table, the first included, is appended to
                    // the comma list, e.g. $A.READER.SchemaName"$A.READER.TableName" T1,
                    // $B.READER.SchemaName"$B.READER.TableName" T2.
                    if (!joinCondition.isEmpty())
                        joinCondition += ", ";
                    else
                        if (source_physical_table.indexOf("/") >= 0)
                            firstTable = "\"" + source_physical_table + "\"";
                        else
                            firstTable = schemaName + "\"" + srcTableName + "\" T1";

                    joinCondition += schemaName + "\"" + srcTableName + "\" T" + fromInstancesToTable.size();
                }
                // Every matching connector is kept, including repeats of an alias, so each column
                // mapping can be found later.
                additionalLinkConnector.add(sourceQualifier);
            }
        }
        else
        {
            tran.setUserDefinedQuery(true);
        }

        // sqSrcColumns holds the distinct field names leaving this qualifier, used to decide which
        // columns the query actually needs. mappedFields holds the connectors entering it, used
        // for flat files.
        ArrayList<String> sqSrcColumns = new ArrayList<String>();
        ArrayList<Element> mappedFields = new ArrayList<Element>();

        if (srcFile == null)
        {
            for (Element sourceFields : Util.getElements(designInstances, "CONNECTOR"))
            {
                String fromInstanceType = sourceFields.getAttribute("FROMINSTANCETYPE");

                // Only connectors whose FROMINSTANCETYPE is exactly "Source Qualifier" count as
                // leaving this qualifier.
                if (fromInstanceType.equals("Source Qualifier") && sourceFields.getAttribute("FROMINSTANCE").equals(tran.getName()))
                {
                    String fromField = sourceFields.getAttribute("FROMFIELD");
                    boolean found = false;

                    for (int i = 0; i < sqSrcColumns.size(); i++)
                        if (fromField.equals(sqSrcColumns.get(i)))
                            found = true;
                    if (!found)
                        sqSrcColumns.add(fromField);
                }
            }
        } // database
        else
        {
            for (Element sourceFields : Util.getElements(designInstances, "CONNECTOR"))
            {
                // find designInstances to current Source Qualifier
                String toInstType = sourceFields.getAttribute("TOINSTANCETYPE");

                if (!toInstType.equals(transformationType) || !sourceFields.getAttribute("TOINSTANCE").equals(tran.getName()))
                    continue;
                mappedFields.add(sourceFields);
            }
        }  //float

        // i numbers columns used downstream and k numbers the unused ones, which are placed after
        // all used columns. With used columns {B, C} and fields A, B, C, the positions are B=0,
        // C=1, A=2+0=2.
        int i = 0;
        int k = 0;

        for (Element trItem : Util.getElements(element, "TRANSFORMFIELD"))
        {
            String trFieldName = trItem.getAttribute("NAME");
            MIRTransformationDataAttribute outFeature = Util.createTransformationDataAtribute(mapping, trItem, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outFeature);
            if (sourceFlatFileName.isEmpty())
            {
                // check if column is present in linkage
                boolean skip = sqSrcColumns.size() != 0;

                for (int j = 0; j < sqSrcColumns.size(); j++)
                    if (trFieldName.equals(sqSrcColumns.get(j)))
                    {
                        skip = false;
                        break;
                    }

                if (skip)
                {
                    outFeature.setPosition((short)(sqSrcColumns.size() + k++));
                }
                else
                {
                    outFeature.setPosition((short)i++);
                    // A used column adds one select item from the first connector whose TOFIELD
                    // matches without regard to case. The first item gives SELECT T1."ID" AS "ID"
                    // and a later one appends , T2."NAME" AS "NAME". With a query override this
                    // list is empty, so the override text is left alone.
                    for (int j = 0; j < additionalLinkConnector.size(); j++)
                    {
                        Element lelement = additionalLinkConnector.get(j);

                        String sqField = lelement.getAttribute("TOFIELD");

                        if (sqField.compareToIgnoreCase(trFieldName) == 0)
                        {
                            String fromInstance = lelement.getAttribute("FROMINSTANCE");
                            String fromField = lelement.getAttribute("FROMFIELD");

                            String sqQueryString;

                            if ((sqlQuery.isEmpty()))
                                sqQueryString = "SELECT ";
                            else
                                sqQueryString = sqlQuery + ", ";
                            // rename column be fully qual
                            String rtname = "T";
                            // The alias index is one-based, matching the "T<n>" names given in the
                            // FROM list.
                            for (int c = 0; c < fromInstancesToTable.size(); c++)
                            {
                                if (fromInstance.equals(fromInstancesToTable.get(c)))
                                {
                                    rtname += (c + 1);
                                    break;
                                }
                            }
                            sqlQuery = sqQueryString + rtname + ".\"" + fromField + "\" AS \"" + sqField + "\"";
                            break;
                        }
                    }
                }
            }
            else  // in case of flat source file
            {
                if (srcFile != null)
                {
                    // Position -1 stays unless a connector maps this field to a source field,
                    // whose PHYSICALOFFSET then becomes the position.
                    outFeature.setPosition((short)-1);
                    for (int j = 0; j < mappedFields.size(); j++)
                    {
                        Element lelement = mappedFields.get(j);

                        String sqField = lelement.getAttribute("TOFIELD");

                        if (sqField.compareToIgnoreCase(trFieldName) == 0)
                        {
                            String fromField = lelement.getAttribute("FROMFIELD");

                            for (Element sqCol : Util.getElements(srcFile, "SOURCEFIELD"))
                            {
                                if (sqCol.getAttribute("NAME").compareToIgnoreCase(fromField) == 0)
                                {
                                    outFeature.setPosition((short)Util.GetInt(sqCol.getAttribute("PHYSICALOFFSET")));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        // One table uses the FROM text prepared for it; two or more use the comma list. Both are
        // empty in the override case, where no table was collected.
        if (fromInstancesToTable.size() == 1)
        {
            sqlQuery = sqlQuery + " FROM " + firstTable;
        }
        else if (fromInstancesToTable.size() > 1)
        {
            sqlQuery = sqlQuery + " FROM " + joinCondition;
        }
        if (!sourceFilter.isEmpty())
            sqlQuery += " WHERE " + sourceFilter;
        // For a file source the whole query is replaced by the source definition's name.
        if (!sourceFlatFileName.isEmpty())
        {
            sqlQuery = sourceFlatFileName;
        }
        // The map below stores this parameter name, not the query text; for "SQ_ORDERS" it is
        // "$SQ_ORDERS.READER.Query".
        String queryParam = "$" + parPrefix + tran.getName() + ".READER.Query";

        MIRInformaticaPowerCenterImport.defineParameter(mapping, queryParam, sqlQuery);
        MIRClassifierMap classifierElementMap = new MIRClassifierMap();

        tran.addClassifierMap(classifierElementMap);
        classifierElementMap.addDestinationClassifier(outputDataSet);
        classifierElementMap.setOperation(queryParam);
        return tran;
    }


    static MIRWriterTransformation createWriter(MIRDiDesignContent content, MIRDiModel mapping, Element element, Element elementINSTANCE)
        throws MIRException
    {
        // Builds a writer for a target instance. File targets get byte-offset positions and the
        // file name as their query. Database targets get an INSERT over the connected columns, and
        // an extra "UPDATE" map when an update override exists. The query goes into
        // "$<alias>.WRITER.Query", the operation of the map from INPUT to the OUTPUT connection
        // set. Null is returned, after logging, when the target definition cannot be found.
        MIRWriterTransformation rtran = new MIRWriterTransformation();

        processTransformation(mapping, rtran, element, elementINSTANCE);

        String parPrefix = "";

        if (content.getNativeType().equals("MAPPLET"))
        {
        }
        // Lets find corrresponding target table
        Element tartgetTable = Util.findElementByInstance(elementINSTANCE);

        if (tartgetTable == null)
        {
            MBI_IPC.ERR_CANT_FIND_REFERENCED_OBJECT.log(rtran.getPath());

            return null;
        }
        // try define parameter for connection if any exists
        String dbdtype = tartgetTable.getAttribute("DATABASETYPE");
        // The connection name comes from the database type alone, with an empty second argument.
        String connName = Util.getDesignConnectionName(dbdtype, "");

        // For target instance "T_ORDERS" the parameter is "$T_ORDERS.WRITER.Connection".
        MIRParameterDefinition param = MIRInformaticaPowerCenterImport.defineParameter(mapping, ("$" + parPrefix + rtran.getName() + ".WRITER.Connection"), connName);

        rtran.setConnectionName(param.getName());
        MIRStoreConnection storeConnection = Util.GetStroreConnection(connName, mapping, dbdtype);

        // create in port
        MIRTransformationDataSet inputTransformationSet = new MIRTransformationDataSet();

        inputTransformationSet.setName("INPUT");
        rtran.addInputTransformationDataSet(inputTransformationSet);
        // create output port
        MIRConnectionDataSet outputConnectionSet = new MIRConnectionDataSet();

        outputConnectionSet.setName("OUTPUT");
        rtran.addConnectionDataSet(outputConnectionSet);

        // create transaformation map, to connect input to query (output)
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        rtran.addClassifierMap(classifierMap);
        classifierMap.addSourceClassifier(inputTransformationSet);
        classifierMap.addDestinationClassifier(outputConnectionSet);
        //  build target string
        String tartgetALias = elementINSTANCE.getAttribute("NAME");

        String queryString = "";

        // store type 2 = flat file
        if (storeConnection.getStoreType() == 2)
        {
            int fieldOffset = 0;

            for (Element pf : Util.getElements(element, "TARGETFIELD"))
            {
                MIRTransformationDataAttribute targetFeature = Util.createTransformationDataAtribute(mapping, pf, dbdtype);

                inputTransformationSet.addFeature(targetFeature);
                targetFeature.setPosition((short)fieldOffset);
                // File target positions are running byte offsets: precisions 10, 5 and 8 give
                // positions 0, 10 and 15. A missing or non-numeric PRECISION makes
                // Integer.parseInt throw.
                fieldOffset += Integer.parseInt(pf.getAttribute("PRECISION"));
            }
            // CREATE FLAT FILE METADATA
            queryString = element.getAttribute("NAME");
            rtran.addFlatFileDescriptor(Util.createFlatFileMetadata(tartgetTable));
        } // database
        else
        {
            Element parentalInstance = (Element)elementINSTANCE.getParentNode();
            ArrayList<String> linkedFields = new ArrayList<String>();

            for (Element connector : Util.getElements(parentalInstance, "CONNECTOR"))
            {
                // Only connectors aimed at a "Target Definition" instance with this
                // transformation's name are counted; TOFIELD names are kept once each.
                if (!connector.getAttribute("TOINSTANCETYPE").equals("Target Definition")) continue;
                if (connector.getAttribute("TOINSTANCE").equals(rtran.getName()))
                {
                    String fieldTO = connector.getAttribute("TOFIELD");
                    boolean found = false;

                    for (int j = 0; j < linkedFields.size(); j++)
                        if (fieldTO.equals(linkedFields.get(j)))
                            found = true;
                    if (!found)
                        linkedFields.add(fieldTO);
                }
            }

            // For alias "T_ORDERS", "$T_ORDERS.WRITER.TableName" takes the instance's "Target
            // Table Name" or else the definition name. A "$"-prefixed value is also defined as a
            // parameter holding the definition name.
            String parameterName = "$" + parPrefix + tartgetALias + ".WRITER.TableName";
            String tartgetName = Util.getTableAttributeValue(elementINSTANCE, "Target Table Name");

            if (tartgetName.isEmpty())
                tartgetName = element.getAttribute("NAME");
            // if attribute contains reference lets define it to appropriate parameter name defined on mapping level!
            if (tartgetName.startsWith("$"))
            {
                MIRInformaticaPowerCenterImport.defineParameter(mapping, tartgetName, element.getAttribute("NAME"));
            }

            MIRInformaticaPowerCenterImport.defineParameter(mapping, parameterName, tartgetName);
            // define schema
            String schemaName = "$" + parPrefix + tartgetALias + ".WRITER.SchemaName";

            MIRInformaticaPowerCenterImport.defineParameter(mapping, schemaName, "");
            String queryValuesString = "";

            for (Element instanceColumn : Util.getElements(element, "TARGETFIELD"))
            {
                String instNAME = instanceColumn.getAttribute("NAME");
                MIRTransformationDataAttribute targetFeature = Util.createTransformationDataAtribute(mapping, instanceColumn, dbdtype);

                // try find correct ordering
                targetFeature.setPosition((short)inputTransformationSet.getFeatureCount());
                inputTransformationSet.addFeature(targetFeature);
                // With no connectors every column goes into the INSERT; otherwise only connected
                // columns do, though every column still becomes an input feature.
                boolean found = linkedFields.size() == 0;

                for (int i = 0; i < linkedFields.size(); i++)
                {
                    if (instNAME.equals(linkedFields.get(i)))
                    {
                        found = true;
                        break;
                    }
                }
                if (found)
                {
                    if (!queryString.isEmpty())
                    {
                        queryString += ", ";
                        queryValuesString += ", ";
                    }
                    queryString += "\"" + MIRBridgeLib.getPhysicalName(targetFeature) + "\"";
                    queryValuesString += "?" + MIRBridgeLib.getPhysicalName(targetFeature) + "?";
                }
            }

            // Example: INSERT INTO $T.WRITER.SchemaName"$T.WRITER.TableName" ("ID", "NAME") VALUES
            // (?ID?, ?NAME?), with a ?name? placeholder for each column.
            queryString = "INSERT INTO " + schemaName + "\"" + parameterName + "\" (" + queryString + ") VALUES (" + queryValuesString + ")";

            String updateOverride = Util.getTableAttributeValue(elementINSTANCE, "Update Override");

            // An update override adds a second map named "UPDATE" with INPUT as source and the
            // override text as operation, with no destination; the INSERT map stays.
            if (!updateOverride.isEmpty())
            {
                rtran.setUserDefinedQuery(true);
                // --------------------------------------------------- update connection
                MIRClassifierMap updateClassifierMap = new MIRClassifierMap();

                updateClassifierMap.setName("UPDATE");
                updateClassifierMap.addSourceClassifier(inputTransformationSet);
                updateClassifierMap.setOperation(updateOverride);
                rtran.addClassifierMap(updateClassifierMap);
            }
        }
        // --------------------------------------------------- parameter for the query
        String queryParam = "$" + parPrefix + tartgetALias + ".WRITER.Query";

        MIRInformaticaPowerCenterImport.defineParameter(mapping, queryParam, queryString);
        classifierMap.setOperation(queryParam);
        return rtran;
    }


    static MIRTransformation createSqLookup(MIRDiDesignContent content, MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Models a lookup over a source qualifier as a generic transformation. It has three input
        // sets (INPUT, CONTROL, DATA) and OUTPUT. The map "data" fills DATA from INPUT and
        // CONTROL, and the map "output" fills OUTPUT from DATA and CONTROL. Ports that include
        // INPUT feed OUTPUT through CONTROL. Output and lookup ports reach OUTPUT through DATA,
        // with an INPUT twin feeding the DATA column.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //----------------------------------------------------- Create features
        //  INPUT
        MIRTransformationDataSet inputparameterElement = new MIRTransformationDataSet();

        inputparameterElement.setName("INPUT");
        tran.addInputTransformationDataSet(inputparameterElement);
        // CONTROL
        MIRTransformationDataSet controlElement = new MIRTransformationDataSet();

        controlElement.setName("CONTROL");
        tran.addInputTransformationDataSet(controlElement);
        // DATA
        MIRTransformationDataSet dataRowElement = new MIRTransformationDataSet();

        dataRowElement.setName("DATA");
        tran.addInputTransformationDataSet(dataRowElement);

        // OUTPUT
        MIRTransformationDataSet outputElement = new MIRTransformationDataSet();

        outputElement.setName("OUTPUT");
        tran.addOutputTransformationDataSet(outputElement);

        //-----------------------------------------------------------
        MIRClassifierMap classifierElementMap = new MIRClassifierMap();

        classifierElementMap.setName("data");
        classifierElementMap.addDestinationClassifier(dataRowElement);
        classifierElementMap.addSourceClassifier(inputparameterElement);
        classifierElementMap.addSourceClassifier(controlElement);
        tran.addClassifierMap(classifierElementMap);

        //------------------------------------------------------
        MIRClassifierMap outputElementMap = new MIRClassifierMap();

        outputElementMap.setName("output");
        outputElementMap.addSourceClassifier(dataRowElement);
        outputElementMap.addSourceClassifier(controlElement);
        outputElementMap.addDestinationClassifier(outputElement);
        tran.addClassifierMap(outputElementMap);
        for (Element item : items)
        {
            String portType = item.getAttribute("PORTTYPE");

            // LOOKUP(s) ADDED TO OUPUT INTERFAACE
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
            outputElement.addFeature(outputColumn);
            // The branches exclude each other, so an "INPUT/OUTPUT" port takes only the CONTROL
            // path.
            if (portType.indexOf("INPUT") >= 0)
            {
                // LOOP, CONTROL
                MIRTransformationDataAttribute controlColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                controlElement.addFeature(controlColumn);
                controlColumn.setPosition((short)controlElement.getFeatureCount());
                DesignTreeProcessor.linkAttributes(controlColumn, outputColumn, outputElementMap);
            }
            else if ((portType.indexOf("OUTPUT") >= 0) || (portType.indexOf("LOOKUP") >= 0))
            {
                //process columns
                MIRTransformationDataAttribute fromLookuproupcolumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                dataRowElement.addFeature(fromLookuproupcolumn);
                fromLookuproupcolumn.setPosition((short)dataRowElement.getFeatureCount());

                DesignTreeProcessor.linkAttributes(fromLookuproupcolumn, outputColumn, outputElementMap);
                // link INPUT -> DATA ROW
                MIRTransformationDataAttribute dataRowColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");
                inputparameterElement.addFeature(dataRowColumn);
                dataRowColumn.setPosition((short)dataRowElement.getFeatureCount());
                DesignTreeProcessor.linkAttributes(dataRowColumn, fromLookuproupcolumn, classifierElementMap);
            }
        }

        // --------- CONDITION
        String lookupCondition = Util.getTableAttributeValue(element, "Lookup Condition");

        // The condition is a named feature on DATA, made unique with '_' if the name clashes. Its
        // operation is the raw condition text, held in the "data" map.
        if (!lookupCondition.isEmpty())
        {
            MIRCondition condition = new MIRCondition();

            condition.setName("LOOKUP CONDITION");
            dataRowElement.addFeatureUniqueName(condition,'_');
            MIRFeatureMap rowMap = new MIRFeatureMap();

            rowMap.addDestinationFeature(condition);
            rowMap.setOperation(lookupCondition);
            classifierElementMap.addFeatureMap(rowMap);
        }
        return tran;
    }


    static MIRTransformation createLookup(MIRDiDesignContent content, MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // "Source Qualifier" source types are delegated to createSqLookup. "Database" lookups get
        // an override or a generated SELECT. Any other source type is treated as a flat file.
        String type = Util.getTableAttributeValue(element, "Source Type");
        boolean isReusable = Util.getBooleanValue(elementINSTANCE.getAttribute("REUSABLE"));
        // The same element for definition and instance means a reusable definition is being
        // processed on its own, not an instance placed in a mapping.
        boolean isReusableTransformation = element == elementINSTANCE;

        String parPrefix = "";

        if (content.getNativeType().equals("MAPPLET") || content.getParent().getName().equals("Transformations"))
        {
        }

        // Parameters go into nc, which is the mapping unless an instance of a reusable lookup
        // needs a named parameter context.
        MIRElement nc = mapping;

        if (type.compareToIgnoreCase("Source Qualifier") == 0)
        {
            // A reusable instance may override the table name, so its attribute is read there
            // instead of the definition's.
            String tableName = Util.getTableAttributeValue(isReusable ? elementINSTANCE : element, "Lookup table name");
            MIRTransformation tran = createSqLookup(content, mapping, element, elementINSTANCE);

            // An instance of a reusable lookup uses a named context and the bare name
            // "$LOOKUP.Table". Otherwise the name is prefixed, e.g. "$LKP_CUST.LOOKUP.Table" in
            // the mapping.
            if (isReusableTransformation == false && isReusable == true)
            {
                nc = Util.getNamedParameterContext(mapping, tran.getName(), tran.getNativeType());
            }
            else
                parPrefix = tran.getName() + ".";
            MIRInformaticaPowerCenterImport.defineParameter(nc, ("$" + parPrefix + "LOOKUP.Table"), tableName);
            return tran;
        }
        MIRLookupTransformation tran = new MIRLookupTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        String lookupConnectionName = "";

        // Same precedence as the SQL and stored procedure builders: a reusable instance's
        // connection overrides the definition's.
        if (isReusable)
        {
            // try parental DI model has a connection attribute
            lookupConnectionName = Util.getTableAttributeValue(elementINSTANCE, "Connection Information");
        }
        if (lookupConnectionName.isEmpty())
        {
            // try transformation's TEMPLATE EXTENSION connection attribute
            lookupConnectionName = Util.getTableAttributeValue(element, "Connection Information");
        }
        String connName = Util.getConnectionNameAlias(Util.normalizeConnectionName(lookupConnectionName));

        Util.GetStroreConnection(connName, mapping, "");

        // A reusable definition on its own keeps bare names in the mapping. An instance of a
        // reusable lookup uses a named context. A non-reusable instance prefixes its name:
        // "LKP_CUST" gives "$LKP_CUST.LOOKUP.Connection".
        if (isReusableTransformation == false)
        {
            if (isReusable)
                nc = Util.getNamedParameterContext(mapping, tran.getName(), tran.getNativeType());
            else
                parPrefix = tran.getName() + ".";
        }

        MIRParameterDefinition param = MIRInformaticaPowerCenterImport.defineParameter(nc, ("$" + parPrefix + "LOOKUP.Connection"), connName);

        tran.setConnectionName(param.getName());

        //----------------------------------------------------- Create features
        // CONTROL
        MIRTransformationDataSet controlElement = new MIRTransformationDataSet();

        controlElement.setName("CONTROL");
        tran.addControlTransformationDataSet(controlElement);
        // DATA
        MIRTransformationDataSet dataRowElement = new MIRTransformationDataSet();

        dataRowElement.setName("DATA");
        tran.addDataTransformationDataSet(dataRowElement);

        // OUTPUT
        MIRTransformationDataSet outputElement = new MIRTransformationDataSet();

        outputElement.setName("OUTPUT");
        tran.addOutputTransformationDataSet(outputElement);

        //-----------------------------------------------------------
        MIRClassifierMap classifierElementMap = new MIRClassifierMap();

        classifierElementMap.setName("data");
        classifierElementMap.addDestinationClassifier(dataRowElement);
        classifierElementMap.addSourceClassifier(controlElement);
        tran.addClassifierMap(classifierElementMap);

        //------------------------------------------------------
        MIRClassifierMap classifierElementMapLookup = new MIRClassifierMap();

        classifierElementMapLookup.setName("output");
        classifierElementMapLookup.addSourceClassifier(dataRowElement);
        classifierElementMapLookup.addSourceClassifier(controlElement);
        classifierElementMapLookup.addDestinationClassifier(outputElement);
        tran.addClassifierMap(classifierElementMapLookup);

        //------------------------------------------------------ --- add input / output atrributes
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");
        boolean buildQuery = false;
        String queryString = "";

        String tableName = Util.getTableAttributeValue(element, "Lookup table name");
        // For a database lookup a non-empty override is used verbatim and marks the query
        // user-defined; an empty one asks for a generated SELECT. Other source types get a
        // flat-file descriptor built from the definition, and the query stays empty.
        if (type.compareToIgnoreCase("Database") == 0)
        {
            queryString = Util.getTableAttributeValue(element, "Lookup Sql Override");
            if (queryString.isEmpty())
            {
                buildQuery = true;
            }
            else tran.setUserDefinedQuery(true);
        }
        else tran.addFlatFileDescriptor(Util.createFlatFileMetadata(element));

        ArrayList<String> linkedLOOKUPfields = new ArrayList<String>();

        // Gathers the distinct FROMFIELD names of connectors leaving this lookup, only for
        // non-reusable instances whose query is generated.
        if (!isReusable && buildQuery)
        {
            // get parental structure
            Element parental = (Element)elementINSTANCE.getParentNode();

            for (Element connector : Util.getElements(parental, "CONNECTOR"))
            {
                if (!connector.getAttribute("FROMINSTANCETYPE").equals("Lookup Procedure")) continue;
                if (connector.getAttribute("FROMINSTANCE").equals(tran.getName()))
                {
                    String fromfield = connector.getAttribute("FROMFIELD");
                    boolean found = false;

                    for (int j = 0; j < linkedLOOKUPfields.size(); j++)
                        if (fromfield.equals(linkedLOOKUPfields.get(j)))
                            found = true;
                    if (!found)
                        linkedLOOKUPfields.add(fromfield);
                }
            }
        }

        for (Element item : items)
        {
            String portType = item.getAttribute("PORTTYPE");

            // LOOKUP(s) ADDED TO OUPUT INTERFAACE
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputElement.addFeature(outputColumn);
            // One-based positions; the port type string, e.g. "INPUT/OUTPUT", is kept as the
            // column's native type.
            outputColumn.setPosition((short)outputElement.getFeatureCount());
            outputColumn.setNativeType(portType);
            if (portType.indexOf("INPUT") >= 0)
            {
                // LOOP, CONTROL
                MIRTransformationDataAttribute controlColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                controlElement.addFeature(controlColumn);
                controlColumn.setPosition((short)controlElement.getFeatureCount());
                DesignTreeProcessor.linkAttributes(controlColumn, outputColumn, classifierElementMapLookup);
            }
            else if (portType.indexOf("OUTPUT") >= 0 || portType.indexOf("LOOKUP") >= 0)
            {
                //process columns
                MIRTransformationDataAttribute fromLookuproupcolumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                dataRowElement.addFeature(fromLookuproupcolumn);
                fromLookuproupcolumn.setPosition((short)dataRowElement.getFeatureCount());
                DesignTreeProcessor.linkAttributes(fromLookuproupcolumn, outputColumn, classifierElementMapLookup);

                // modify this column condition
                if ((portType.indexOf("LOOKUP") >= 0) && (buildQuery) && linkedLOOKUPfields.size() >= 0)
                {
                    String fname = item.getAttribute("NAME");

                    if (queryString.isEmpty())
                        queryString = "SELECT ";
                    else
                        queryString += ", ";
                    queryString += tableName + ".\"" + fname + "\" AS \"" + fname + "\"";
                }
            }
        }
        // FROM uses the table name unquoted. A "Lookup Source Filter" adds a WHERE clause and
        // marks the generated query as user-defined.
        if (buildQuery && !queryString.isEmpty())
        {
            queryString += " FROM " + tableName;
            String filterValue = Util.getTableAttributeValue(element, "Lookup Source Filter");

            if (!filterValue.isEmpty())
            {
                tran.setUserDefinedQuery(true);
                queryString += " WHERE " + filterValue;
            }
        }

        // --------- CONDITION
        String lookupCondition = Util.getTableAttributeValue(element, "Lookup Condition");

        if (!lookupCondition.isEmpty())
        {
            MIRCondition condition = new MIRCondition();

            condition.setName("LOOKUP CONDITION");
            dataRowElement.addFeatureUniqueName(condition,'_');
            MIRFeatureMap rowMap = new MIRFeatureMap();

            rowMap.addDestinationFeature(condition);
            rowMap.setOperation(lookupCondition);
            classifierElementMap.addFeatureMap(rowMap);
        }
        // The "data" map gets the parameter name as its operation, not the query text. The
        // parameter is "$LOOKUP.Query" or, with a prefix, e.g. "$LKP_CUST.LOOKUP.Query", and holds
        // an empty value for flat-file lookups.
        String queryParam = "$" + parPrefix + "LOOKUP.Query";

        MIRParameterDefinition param2 = MIRInformaticaPowerCenterImport.defineParameter(nc, queryParam, queryString);

        classifierElementMap.setOperation(param2.getName());
        return tran;
    }


    // createSequence
    static MIRSequenceGeneratorTransformation createSequence(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a sequence generator with one OUTPUT set. Unless "Reset" is true, its CURRVAL and
        // NEXTVAL columns are modeled as read from a table in an internal repository store, so
        // runs share state. Start, end and increment are copied as strings at the end.
        MIRSequenceGeneratorTransformation tran = new MIRSequenceGeneratorTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // CREATE OUTPUT
        MIRTransformationDataSet outputDataset = new MIRTransformationDataSet();

        outputDataset.setName("OUTPUT");
        tran.addOutputTransformationDataSet(outputDataset);
        ArrayList<Element> fields = Util.getElements(element, "TRANSFORMFIELD");
        MIRTransformationDataAttribute currValColumn = null;
        MIRTransformationDataAttribute nextValColumn = null;

        for (Element item : fields)
        {
            MIRTransformationDataAttribute mirfeature = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            String fname = mirfeature.getName();

            // Names are matched without regard to case and normalized to upper case, so "currval"
            // becomes "CURRVAL".
            if (fname.compareToIgnoreCase("CURRVAL") == 0)
            {
                mirfeature.setName("CURRVAL");
                currValColumn = mirfeature;
            }
            else if (fname.compareToIgnoreCase("NEXTVAL") == 0)
            {
                mirfeature.setName("NEXTVAL");
                nextValColumn = mirfeature;
            }
            outputDataset.addFeature(mirfeature);
        }

        // Read with Util.getAttribute, not the table-attribute helper used for the other settings.
        boolean isReset = Util.getBooleanValue(Util.getAttribute(element, "Reset"));

        if (!isReset)
        {
            // test scoped name, try find project
            String stname = tran.getName();
            MIRObject folder = mapping.getParent();
            String name = folder.getName() + "@" + stname;

            folder = folder.getParent();
            String tablename = folder.getName() + "@" + name;

            folder = folder.getParent();
            String connName = folder.getName() + " [" + tran.getNativeType() + "]";
            // running parameter internal reference
            MIRConnectionDataSet dataset = new MIRConnectionDataSet();

            dataset.setName(tablename);
            tran.addConnectionDataSet(dataset);
            // Without both columns the method returns here, after adding the empty connection set,
            // and start, end and increment are never set.
            if (currValColumn == null || nextValColumn == null) return tran;
            MIRConnectionDataAttribute currValCol = new MIRConnectionDataAttribute();

            currValCol.setName("CURRVAL");
            // Each stored column copies the type of the output column it feeds.
            currValCol.addType(currValColumn.getType());
            dataset.addFeature(currValCol);
            DesignTreeProcessor.linkAttributes(currValCol, currValColumn, null);

            MIRConnectionDataAttribute nextValCol = new MIRConnectionDataAttribute();

            nextValCol.setName("NEXTVAL");
            nextValCol.addType(nextValColumn.getType());
            dataset.addFeature(nextValCol);
            DesignTreeProcessor.linkAttributes(nextValCol, nextValColumn, null);

            // The set is placed in a package of the internal store connection named by connName.
            Util.getConnectionPackage(mapping, "Internal PowerCenter Repository Store", connName).addClassifier(dataset);
            // try to link existing connection to store content
            MIRContent mirContent = mapping.getContent();

            // A client connection from this mapping's content to the bridge's internal store
            // content is created only when the content has none under this name, so it is shared
            // by every sequence in the content.
            if (mirContent.getClientOfConnection("Internal PowerCenter Repository Store") == null)
            {
                MIRConnection connection = new MIRConnection();

                connection.setName("Internal PowerCenter Repository Store");
                connection.addClientContent(mirContent);
                connection.addSupplierStoreContent(MIRInformaticaPowerCenterImport.bridgeInstance.internalStoreContent);
            }
        }

        String startValue = Util.getTableAttributeValue(element, "Start Value");
        String endValue = Util.getTableAttributeValue(element, "End Value");
        String incValue = Util.getTableAttributeValue(element, "Increment By");

        tran.setStartValue(startValue);
        tran.setEndValue(endValue);
        tran.setIncrement(incValue);
        return tran;
    }


    static MIRJoinTransformation createJoiner(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a join with master ports in LEFT, detail ports in RIGHT, and every port mirrored
        // into OUTPUT through one classifier map. The "Join Condition" text becomes a condition
        // feature on OUTPUT, and "Join Type" picks the type code.
        MIRJoinTransformation tran = new MIRJoinTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        MIRTransformationDataSet inputMaster = new MIRTransformationDataSet();

        inputMaster.setName("LEFT");
        tran.addLeftTransformationDataSet(inputMaster);
        MIRTransformationDataSet inputDetail = new MIRTransformationDataSet();

        inputDetail.setName("RIGHT");
        tran.addRightTransformationDataSet(inputDetail);
        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        outputDataSet.setName("OUTPUT");
        tran.addOutputTransformationDataSet(outputDataSet);

        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        classifierMap.addSourceClassifier(inputMaster);
        classifierMap.addSourceClassifier(inputDetail);
        classifierMap.addDestinationClassifier(outputDataSet);
        tran.addClassifierMap(classifierMap);
        // Join all columns
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //------------------------------------------------------ --- add input / output atrributes
        for (Element item : items)
        {
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());

            // A port type containing "MASTER" goes to LEFT and everything else to RIGHT, so each
            // port has exactly one input side.
            MIRTransformationDataSet dataset = item.getAttribute("PORTTYPE").indexOf("MASTER") >= 0 ? inputMaster : inputDetail;
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            dataset.addFeature(inputColumn);
            inputColumn.setPosition((short)dataset.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, classifierMap);
        }
        //  CREATE CONDITION
        String joinCondition = Util.getTableAttributeValue(element, "Join Condition");
        MIRCondition condition = new MIRCondition();

        condition.setName("JOIN CONDITION");
        outputDataSet.addFeatureUniqueName(condition,'_');
        MIRFeatureMap rowMap = new MIRFeatureMap();

        rowMap.addDestinationFeature(condition);
        rowMap.setOperation(joinCondition);
        classifierMap.addFeatureMap(rowMap);

        // JOIN TYPE
        String joinType = Util.getTableAttributeValue(element, "Join Type");
        // Text not matched below keeps 0, the same code as a normal join.
        byte joinTypeValue = 0;  // inner

        if (joinType.compareToIgnoreCase("Normal Join") == 0)
            joinTypeValue = 0;  // inner
        else if (joinType.compareToIgnoreCase("Master Outer Join") == 0)
            joinTypeValue = 2;
        else if (joinType.compareToIgnoreCase("Detail Outer Join") == 0)
            joinTypeValue = 3;
        else if (joinType.compareToIgnoreCase("Full Outer Join") == 0)
            joinTypeValue = 1;
        else
            assert (false);
        tran.setType(joinTypeValue);
        tran.setSortedInput(Util.getBooleanValue(Util.getTableAttributeValue(element, "Sorted Input")));
        return tran;
    }


    static MIRFilteringTransformation createFilter(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a filter in which each port becomes an INPUT column linked one to one to an
        // OUTPUT column. The "Filter Condition" text is held in a uniquely named condition feature
        // on OUTPUT, mapped through the same classifier map.
        MIRFilteringTransformation tran = new MIRFilteringTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);

        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        tran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setName("OUTPUT");
        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        tran.addClassifierMap(classifierMap);
        classifierMap.addSourceClassifier(inputDataSet);
        classifierMap.addDestinationClassifier(outputDataSet);
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //------------------------------------------------------ --- add input / output atrributes
        for (Element item : items)
        {
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            inputDataSet.addFeature(inputColumn);
            inputColumn.setPosition((short)inputDataSet.getFeatureCount());

            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, classifierMap);
        }
        //  CREATE CONDITION
        MIRCondition multyCondition_ = new MIRCondition();

        multyCondition_.setName("FILTER CONDITION");
        outputDataSet.addFeatureUniqueName(multyCondition_,'_');
        String filterCondition = Util.getTableAttributeValue(element, "Filter Condition");
        MIRFeatureMap multyConditionMap_ = new MIRFeatureMap();

        multyConditionMap_.setOperation(filterCondition);
        multyConditionMap_.addDestinationFeature(multyCondition_);
        classifierMap.addFeatureMap(multyConditionMap_);
        return tran;
    }


    static MIRFilteringTransformation createRouter(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a router. The input group names the single INPUT set, and each output group
        // becomes its own output set with a classifier map from INPUT. A group's expression
        // becomes its filter condition, and the default group is registered as default output.
        // Fields of output groups are then linked to the input column named by REF_FIELD.
        MIRFilteringTransformation tran = new MIRFilteringTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);
        ArrayList<Element> items = Util.getElements(element, "GROUP");

        // INIT ALL DEFERED ROUTING GROUPS
        for (Element rItem : items)
        {
            String fname = rItem.getAttribute("NAME");
            String filterCondition = rItem.getAttribute("EXPRESSION");
            String gtype = rItem.getAttribute("TYPE");

            // Group types are compared in upper case as substrings; the input group only renames
            // the already created INPUT set.
            if (gtype.toUpperCase().indexOf("INPUT") >= 0)
            {
                inputDataSet.setName(fname);
            }
            else if (gtype.toUpperCase().indexOf("OUTPUT") >= 0)
            {
                MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

                outputDataSet.setName(fname);
                tran.addOutputTransformationDataSet(outputDataSet);
                MIRClassifierMap routerMap = new MIRClassifierMap();

                tran.addClassifierMap(routerMap);
                routerMap.addSourceClassifier(inputDataSet);
                routerMap.addDestinationClassifier(outputDataSet);
                // A default group gets no condition; a non-default group with an empty expression
                // also gets none.
                if (gtype.toUpperCase().indexOf("DEFAULT") >= 0)
                {
                    tran.addDefaultOutputTransformationDataSet(outputDataSet);
                }
                else if (!filterCondition.isEmpty())
                {
                    MIRCondition multyCondition_ = new MIRCondition();

                    multyCondition_.setName("FILTER CONDITION");
                    // Added with plain addFeature, unlike the other builders' unique-name add, so
                    // each output group holds its own condition.
                    outputDataSet.addFeature(multyCondition_);
                    MIRFeatureMap multyConditionMap_ = new MIRFeatureMap();

                    multyConditionMap_.setOperation(filterCondition);
                    multyConditionMap_.addDestinationFeature(multyCondition_);
                    routerMap.addFeatureMap(multyConditionMap_);
                }
            }
        }
        // populate inpud
        for (Element item : Util.getElements(element, "TRANSFORMFIELD"))
        {
            String FromGROUP = item.getAttribute("GROUP");

            // Only fields whose GROUP equals the input group's name, compared without regard to
            // case, become input columns.
            if (FromGROUP.compareToIgnoreCase(inputDataSet.getName()) != 0) continue;
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            inputDataSet.addFeature(inputColumn);
            inputColumn.setPosition((short)inputDataSet.getFeatureCount());
        }
        for (Element item : Util.getElements(element, "TRANSFORMFIELD"))
        {
            String ref_from_input = item.getAttribute("REF_FIELD");
            String targetGroupName = item.getAttribute("GROUP");

            // Every other field is an output-group copy and must name its source through
            // REF_FIELD. For example, field "AMT1" in group "HIGH" with REF_FIELD "AMT" becomes
            // HIGH.AMT1 linked from INPUT.AMT.
            if (targetGroupName.compareToIgnoreCase(inputDataSet.getName()) == 0) continue;

            MIRTransformationDataAttribute inputColumn = (MIRTransformationDataAttribute)inputDataSet.getFeature(ref_from_input);

            MIRTransformationDataSet outputDataSet = tran.getOutputTransformationDataSet(targetGroupName);
            // couple outputs
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, null);
        }

        return tran;
    }


    static MIRSortingTransformation createSorter(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a sorter in which each port is mirrored from INPUT to OUTPUT, and sort keys are
        // numbered in field order. With fields A (key, ascending), B and C (key, descending), the
        // outputs get ordering A=1 ascending, B=-1, C=2 descending.
        MIRSortingTransformation tran = new MIRSortingTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);

        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        tran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setName("OUTPUT");
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        classifierMap.addSourceClassifier(inputDataSet);
        classifierMap.addDestinationClassifier(outputDataSet);
        tran.addClassifierMap(classifierMap);

        // Counts sort keys in document order; the first key gets 1.
        short keyOrder = 0;

        //------------------------------------------------------ --- add input / output atrributes
        for (Element item : items)
        {
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            inputDataSet.addFeature(inputColumn);
            inputColumn.setPosition((short)inputDataSet.getFeatureCount());

            short columnOrdering = -1;
            boolean ascending = true;

            if (Util.getBooleanValue(item.getAttribute("ISSORTKEY")))
            {
                keyOrder++;
                columnOrdering = keyOrder;
                // Any SORTDIRECTION starting with "A" (in upper case) is ascending; anything else,
                // including empty, is descending.
                ascending = (item.getAttribute("SORTDIRECTION").toUpperCase().startsWith("A") ? true : false);
            }
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER", columnOrdering, ascending);
            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, classifierMap);
        }
        return tran;
    }


    static MIRGenericTransformation createUpdateStrategy(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds an update strategy with each port mirrored from INPUT to OUTPUT. The expression
        // becomes a uniquely named "UPDATE CONDITION" feature on OUTPUT. processTransformation has
        // also stored the same expression as a property, so it appears in both places.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);

        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        tran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setName("OUTPUT");
        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        classifierMap.addSourceClassifier(inputDataSet);
        classifierMap.addDestinationClassifier(outputDataSet);
        tran.addClassifierMap(classifierMap);
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //------------------------------------------------------ --- add input / output atrributes
        for (Element item : items)
        {
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            inputDataSet.addFeature(inputColumn);
            inputColumn.setPosition((short)inputDataSet.getFeatureCount());

            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, classifierMap);
        }
        String filterCondition = Util.getTableAttributeValue(element, "Update Strategy Expression");

        if (!filterCondition.isEmpty())
        {
            MIRCondition multyCondition_ = new MIRCondition();

            multyCondition_.setName("UPDATE CONDITION");
            outputDataSet.addFeatureUniqueName(multyCondition_,'_');
            MIRFeatureMap multyConditionMap_ = new MIRFeatureMap();

            classifierMap.addFeatureMap(multyConditionMap_);
            multyConditionMap_.addDestinationFeature(multyCondition_);
            multyConditionMap_.setOperation(filterCondition);
        }
        return tran;
    }


    static MIRGenericTransformation createRank(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a rank with every port in OUTPUT and every port except the rank index mirrored
        // from INPUT. The rank index gets a feature map with no source, controlled by the group-by
        // output columns.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);
        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        tran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setName("OUTPUT");
        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        classifierMap.addSourceClassifier(inputDataSet);
        classifierMap.addDestinationClassifier(outputDataSet);
        tran.addClassifierMap(classifierMap);
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        //------------------------------------------------------ --- add input / output atrributes
        MIRTransformationDataAttribute rankIndex = null;
        HashSet<MIRFeature> rankGroup = new HashSet<MIRFeature>();

        for (Element item : items)
        {
            MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            outputDataSet.addFeature(outputColumn);
            outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            String expressionType = item.getAttribute("EXPRESSIONTYPE");

            // The rank index is output only: its OUTPUT column is made and the input side is
            // skipped.
            if (expressionType.equals("RANKINDEX"))
            {
                // rank index has no input port
                rankIndex = outputColumn;
                continue;
            }
            else if (expressionType.equals("GROUPBY"))
            {
                // The output column, not the input one, is kept as a group-by column.
                rankGroup.add(outputColumn);
            }
            MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            inputDataSet.addFeature(inputColumn);
            inputColumn.setPosition((short)inputDataSet.getFeatureCount());
            DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, classifierMap);
        }
        if (rankIndex != null)
        {
            MIRFeatureMap rankMap = new MIRFeatureMap();

            classifierMap.addFeatureMap(rankMap);
            rankMap.addDestinationFeature(rankIndex);
            // The group-by columns are held in a HashSet, so the order in which control features
            // are added is not fixed.
            for (MIRFeature sourceElement : rankGroup)
                rankMap.addControlFeature(sourceElement);
        }
        return tran;
    }


    static MIRGenericTransformation createNormalizer(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds a normalizer in which ports with type exactly "INPUT" (compared without regard to
        // case) go to INPUT and all others to OUTPUT. A second pass links each input column to the
        // output column named by its REF_SOURCE_FIELD.
        MIRGenericTransformation tran = new MIRGenericTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // INPUT
        MIRTransformationDataSet inputDataSet = new MIRTransformationDataSet();

        inputDataSet.setName("INPUT");
        tran.addInputTransformationDataSet(inputDataSet);

        // OUTPUT
        MIRTransformationDataSet outputDataSet = new MIRTransformationDataSet();

        tran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setName("OUTPUT");
        //-----------------------------------------------------------
        MIRClassifierMap classifierMap = new MIRClassifierMap();

        classifierMap.addSourceClassifier(inputDataSet);
        classifierMap.addDestinationClassifier(outputDataSet);
        tran.addClassifierMap(classifierMap);
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        for (Element item : items)
        {
            if (item.getAttribute("PORTTYPE").compareToIgnoreCase("INPUT") == 0)
            {
                MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                inputDataSet.addFeature(inputColumn);
                inputColumn.setPosition((short)inputDataSet.getFeatureCount());
            }
            else
            {
                MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataSet.addFeature(outputColumn);
                outputColumn.setPosition((short)outputDataSet.getFeatureCount());
            }
        }
        // The second pass runs after every column exists, so a reference to an output declared
        // later in the document still resolves; unknown names are skipped.
        for (Element item : items)
        {
            if (item.getAttribute("PORTTYPE").compareToIgnoreCase("INPUT") == 0)
            {
                String rcolumnname = item.getAttribute("NAME");
                String ref_from_source = item.getAttribute("REF_SOURCE_FIELD");
                MIRFeature inputColumn = inputDataSet.getFeature(rcolumnname);
                MIRFeature outputColumn = outputDataSet.getFeature(ref_from_source);

                if (inputColumn != null && outputColumn != null)
                    DesignTreeProcessor.linkAttributes(inputColumn, outputColumn, null);
            }
        }

        return tran;
    }


    static MIRCallTransformation createMapplet(MIRDiModel mapping, Element element, Element elementINSTANCE) throws MIRException
    {
        // Builds a call of a mapplet. The mapplet definition's ports become connection attributes
        // grouped by MAPPLETGROUP into input and output connection sets. A DI embedding named
        // after the call and keyed by TRANSFORMATION_NAME is added to the content, so the
        // implementation can be bound later.
        MIRCallTransformation tran = new MIRCallTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        // A missing definition is reported as a corrupted mapplet and aborts the build.
        Element mappletDefinition = Util.findElementByNameAndType(element, "TRANSFORMATION", element.getAttribute("NAME"), "");

        if (mappletDefinition == null)
            throw new MIRException(MBI_IPC.ERR_CORRUPTED_MAPPLET.getMessage(element.getAttribute("NAME")));
        ArrayList<Element> items = Util.getElements(mappletDefinition, "TRANSFORMFIELD");

        for (Element item : items)
        {
            MIRConnectionDataAttribute featureData = Util.createConnectionDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            // LINK FEATURE with element
            String refName = item.getAttribute("REF_FIELD");

            // REF_FIELD, when present, is kept as the attribute's native id so it can be matched
            // to the field inside the mapplet.
            if (!refName.isEmpty())
                featureData.setNativeId(refName);

            String portType = item.getAttribute("PORTTYPE");
            String mappletGroup = item.getAttribute("MAPPLETGROUP");
            MIRConnectionDataSet dataset = null;

            // Port types are compared exactly, so only "INPUT" and "OUTPUT" are placed; any other
            // port is created but not added to a data set.
            if (portType.equals("INPUT"))
            {
                dataset = tran.getInputConnectionDataSet(mappletGroup);
                if (dataset == null)
                {
                    dataset = new MIRConnectionDataSet();
                    dataset.setName(mappletGroup);
                    tran.addInputConnectionDataSet(dataset);
                }
            }
            else
                if (portType.equals("OUTPUT"))
                {
                    dataset = tran.getOutputConnectionDataSet(mappletGroup);
                    if (dataset == null)
                    {
                        dataset = new MIRConnectionDataSet();
                        dataset.setName(mappletGroup);
                        tran.addOutputConnectionDataSet(dataset);
                    }
                }
            assert (dataset != null);
            if (dataset != null)
                dataset.addFeature(featureData);
        }

        // LINK IMPLEMENTATION
        MIRDiDesignContent content = (MIRDiDesignContent)mapping.getContent();
        MIRDiEmbedding internalPsdiEmbedding = new MIRDiEmbedding();

        internalPsdiEmbedding.setName(tran.getName());
        content.addClientOfDiEmbedding(internalPsdiEmbedding);
        String flowuid = elementINSTANCE.getAttribute("TRANSFORMATION_NAME");

        internalPsdiEmbedding.setNativeId(flowuid);
        internalPsdiEmbedding.setNativeType("Mapplets");
        return tran;
    }


    // input output has different flows
    static MIRConnectionDataSet createMappletDataSet(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // The input or output side of a mapplet becomes the mapping's own input or output
        // connection set, not a transformation. Each field becomes a connection attribute, without
        // positions.
        MIRConnectionDataSet dataSet = new MIRConnectionDataSet();

        Util.setNamesAndDescriptions(mapping, elementINSTANCE, dataSet);
        // Recorded in the same object-to-instance map as transformations.
        MIRInformaticaPowerCenterImport.bridgeInstance.mappetObject.put(dataSet, elementINSTANCE);
        String transformationType = elementINSTANCE.getAttribute("TRANSFORMATION_TYPE");

        // Any other type only trips the assertion; the data set is still filled and returned
        // without being attached to the mapping.
        if (transformationType.equals("Input Transformation"))
        {
            mapping.addInputConnectionDataSet(dataSet);
        }
        else
            if (transformationType.equals("Output Transformation"))
            {
                mapping.addOutputConnectionDataSet(dataSet);
            }
            else
                assert (false);

        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        for (Element item : items)
        {
            MIRConnectionDataAttribute attribute = Util.createConnectionDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

            dataSet.addFeature(attribute);
        }
        return dataSet;
    }


    static MIRExpressionTransformation createExpression(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds an expression with lazily created INPUT, OUTPUT and VARIABLES sets. Output and
        // variable ports with an expression get feature maps, collected into one output map and
        // one variable map. The maps' source and destination sets are attached after the loop,
        // once it is known which sets exist.
        MIRExpressionTransformation tran = new MIRExpressionTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);

        MIRTransformationDataSet inputDataSet = null;
        MIRTransformationDataSet outputDataSet = null;
        MIRTransformationDataSet variableDataSet = null;
        MIRClassifierMap outputClassifierMap = null;
        MIRClassifierMap variablesClassifierMap = null;

        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        for (Element item : items)
        {
            String name = item.getAttribute("NAME");
            String portType = item.getAttribute("PORTTYPE");
            String expression = item.getAttribute("EXPRESSION");

            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataSet == null)
                {
                    inputDataSet = new MIRTransformationDataSet();
                    inputDataSet.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataSet);
                }
                MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                inputDataSet.addFeature(inputColumn);
                inputColumn.setPosition((short)inputDataSet.getFeatureCount());
            }
            // A port can be both input and output; the output side gets its own column, and the
            // map made for it has no source feature.
            if (portType.indexOf("OUTPUT") >= 0)
            {
                if (outputDataSet == null)
                {
                    outputDataSet = new MIRTransformationDataSet();
                    outputDataSet.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataSet);
                }
                MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataSet.addFeature(outputColumn);
                outputColumn.setPosition((short)outputDataSet.getFeatureCount());
                //----------------------------------------------------------- create map
                if (!expression.isEmpty())
                {
                    MIRFeatureMap outputFeatureMap = new MIRFeatureMap();

                    outputFeatureMap.addDestinationFeature(outputColumn);
                    outputFeatureMap.setOperation(expression);
                    if (outputClassifierMap == null)
                    {
                        outputClassifierMap = new MIRClassifierMap();
                        tran.addClassifierMap(outputClassifierMap);
                    }
                    outputClassifierMap.addFeatureMap(outputFeatureMap);
                }
            }
            if (portType.indexOf("LOCAL VARIABLE") >= 0)
            {
                if (variableDataSet == null)
                {
                    variableDataSet = new MIRTransformationDataSet();
                    variableDataSet.setName("VARIABLES");
                    tran.addVariableTransformationDataSet(variableDataSet);
                }
                MIRTransformationDataAttribute variableColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                variableDataSet.addFeature(variableColumn);
                variableColumn.setPosition((short)variableDataSet.getFeatureCount());

                //----------------------------------------------------------------------------------------
                if (!expression.isEmpty() && expression.compareToIgnoreCase(name) != 0)
                {
                    MIRFeatureMap variableFeatureMap = new MIRFeatureMap();

                    variableFeatureMap.addDestinationFeature(variableColumn);
                    variableFeatureMap.setOperation(expression);
                    if (variablesClassifierMap == null)
                    {
                        variablesClassifierMap = new MIRClassifierMap();
                        tran.addClassifierMap(variablesClassifierMap);
                    }
                    variablesClassifierMap.addFeatureMap(variableFeatureMap);
                }
            }
        }
        // The output map reads from both INPUT and VARIABLES when they exist.
        if (outputClassifierMap != null)
        {
            assert (outputDataSet != null);
            outputClassifierMap.addDestinationClassifier(outputDataSet);
            if (inputDataSet != null)
                outputClassifierMap.addSourceClassifier(inputDataSet);
            if (variableDataSet != null)
                outputClassifierMap.addSourceClassifier(variableDataSet);
        }
        // VARIABLES is a source of its own map, so variables may be computed from other variables
        // as well as inputs.
        if (variablesClassifierMap != null)
        {
            assert (variableDataSet != null);
            variablesClassifierMap.addDestinationClassifier(variableDataSet);
            variablesClassifierMap.addSourceClassifier(variableDataSet);
            if (inputDataSet != null)
                variablesClassifierMap.addSourceClassifier(inputDataSet);
        }
        return tran;
    }


    //createaggregator
    static MIRAggregationTransformation createAggregator(MIRDiModel mapping, Element element, Element elementINSTANCE)
    {
        // Builds an aggregator along the same lines as createExpression. It also adds group-by
        // handling: group-by ports from every port kind feed one "GROUP BY CONDITION" feature map,
        // and output expressions that only name their own column become "LAST(...)". With sorted
        // input, group-by input columns are numbered in sort order.
        MIRAggregationTransformation tran = new MIRAggregationTransformation();

        processTransformation(mapping, tran, element, elementINSTANCE);
        tran.setSortedInput(Util.getBooleanValue(Util.getTableAttributeValue(element, "Sorted Input")));

        MIRTransformationDataSet inputDataSet = null;
        MIRTransformationDataSet outputDataSet = null;
        MIRTransformationDataSet variableDataSet = null;
        MIRClassifierMap outputClassifierMap = null;
        MIRClassifierMap variablesClassifierMap = null;
        MIRCondition groupCondition = null;
        MIRFeatureMap groupConditionMap = null;
        short columnOrder = 0;
        ArrayList<Element> items = Util.getElements(element, "TRANSFORMFIELD");

        for (Element item : items)
        {
            String name = item.getAttribute("NAME");
            String portType = item.getAttribute("PORTTYPE");
            String expression = item.getAttribute("EXPRESSION");
            String expressionType = item.getAttribute("EXPRESSIONTYPE");

            if (portType.indexOf("INPUT") >= 0)
            {
                if (inputDataSet == null)
                {
                    inputDataSet = new MIRTransformationDataSet();
                    inputDataSet.setName("INPUT");
                    tran.addInputTransformationDataSet(inputDataSet);
                }
                short columnPosition = -1;

                // Only with sorted input do group-by inputs get sort positions 1, 2, 3 in field
                // order; others get -1.
                if ((tran.getSortedInput() && expressionType.compareToIgnoreCase("GROUPBY") == 0))
                {
                    columnPosition = (short)++columnOrder;
                }
                MIRTransformationDataAttribute inputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER", columnPosition, true);

                inputDataSet.addFeature(inputColumn);
                inputColumn.setPosition((short)inputDataSet.getFeatureCount());
                if (expressionType.compareToIgnoreCase("GROUPBY") == 0)
                {
                    // The condition and its map are created by whichever group-by port comes
                    // first, in any of the three port blocks.
                    if (groupConditionMap == null)
                    {
                        groupCondition = new MIRCondition();
                        groupCondition.setName("GROUP BY CONDITION");
                        groupConditionMap = new MIRFeatureMap();
                        groupConditionMap.addDestinationFeature(groupCondition);
                    }
                    groupConditionMap.addSourceFeature(inputColumn);
                }
            }
            if (portType.indexOf("OUTPUT") >= 0)
            {
                if (outputDataSet == null)
                {
                    outputDataSet = new MIRTransformationDataSet();
                    outputDataSet.setName("OUTPUT");
                    tran.addOutputTransformationDataSet(outputDataSet);
                }
                MIRTransformationDataAttribute outputColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                outputDataSet.addFeature(outputColumn);
                outputColumn.setPosition((short)outputDataSet.getFeatureCount());
                // group map
                if (expression.isEmpty())
                    expression = MIRBridgeLib.getPhysicalName(outputColumn);
                if (expressionType.compareToIgnoreCase("GROUPBY") == 0)
                {
                    // A group-by port that is also an input already fed the condition through its
                    // input column, so only output-only group-by ports add their output column.
                    if (portType.indexOf("INPUT") < 0)
                    {
                        if (groupConditionMap == null)
                        {
                            groupCondition = new MIRCondition();
                            groupCondition.setName("GROUP BY CONDITION");
                            groupConditionMap = new MIRFeatureMap();
                            groupConditionMap.addDestinationFeature(groupCondition);
                        }
                        groupConditionMap.addSourceFeature(outputColumn);
                    }
                }
                else
                    if (expression.compareToIgnoreCase(MIRBridgeLib.getPhysicalName(outputColumn)) == 0)
                        expression = "LAST(" + expression + ")";
                //----------------------------------------------------------- create map
                MIRFeatureMap outputFeatureMap = new MIRFeatureMap();

                outputFeatureMap.addDestinationFeature(outputColumn);
                outputFeatureMap.setOperation(expression);

                if (outputClassifierMap == null)
                {
                    outputClassifierMap = new MIRClassifierMap();
                    tran.addClassifierMap(outputClassifierMap);
                }
                outputClassifierMap.addFeatureMap(outputFeatureMap);
            }
            //LOCAL VARIABLE
            if (portType.indexOf("LOCAL VARIABLE") >= 0)
            {
                if (variableDataSet == null)
                {
                    variableDataSet = new MIRTransformationDataSet();
                    variableDataSet.setName("VARIABLES");
                    tran.addVariableTransformationDataSet(variableDataSet);
                }
                MIRTransformationDataAttribute variableColumn = Util.createTransformationDataAtribute(mapping, item, "INFORMATICA POWERCENTER");

                variableDataSet.addFeature(variableColumn);
                variableColumn.setPosition((short)variableDataSet.getFeatureCount());
                //----------------------------------------------------------------------------------------
                if (!expression.isEmpty() && expression.compareToIgnoreCase(name) != 0)
                {
                    MIRFeatureMap variableFeatureMap = new MIRFeatureMap();

                    variableFeatureMap.addDestinationFeature(variableColumn);
                    variableFeatureMap.setOperation(expression);

                    if (variablesClassifierMap == null)
                    {
                        variablesClassifierMap = new MIRClassifierMap();
                        tran.addClassifierMap(variablesClassifierMap);
                    }
                    variablesClassifierMap.addFeatureMap(variableFeatureMap);
                }
                // group map
                if (expressionType.compareToIgnoreCase("GROUPBY") == 0)
                {
                    if (groupConditionMap == null)
                    {
                        groupCondition = new MIRCondition();
                        groupCondition.setName("GROUP BY CONDITION");
                        groupConditionMap = new MIRFeatureMap();
                        groupConditionMap.addDestinationFeature(groupCondition);
                    }
                    groupConditionMap.addSourceFeature(variableColumn);
                }
            }
        }
        // The group-by map is attached only through the output map, so it is kept only when at
        // least one output port exists.
        if (outputClassifierMap != null)
        {
            assert (outputDataSet != null);
            outputClassifierMap.addDestinationClassifier(outputDataSet);
            if (inputDataSet != null)
                outputClassifierMap.addSourceClassifier(inputDataSet);
            if (variableDataSet != null)
                outputClassifierMap.addSourceClassifier(variableDataSet);
            // add groupby condition mapping
            if (groupConditionMap != null)
                outputClassifierMap.addFeatureMap(groupConditionMap);
        }
        if (variablesClassifierMap != null)
        {
            assert (variableDataSet != null);
            variablesClassifierMap.addDestinationClassifier(variableDataSet);
            variablesClassifierMap.addSourceClassifier(variableDataSet);
            if (inputDataSet != null)
                variablesClassifierMap.addSourceClassifier(inputDataSet);
        }
        // handle group by expression
        if (outputDataSet != null && groupCondition != null)
            outputDataSet.addFeatureUniqueName(groupCondition,'_');
        return tran;
    }


    // dispatch by transformation type
    static MIRElement createTransformation(MIRDiDesignContent content, MIRDiModel mapping, Element element, Element elementINSTANCE)
        throws MIRException
    {
        String transformationType = elementINSTANCE.getAttribute("TRANSFORMATION_TYPE");

        if (transformationType.isEmpty())
            transformationType = element.getAttribute("TYPE");
        if (transformationType.equals("Expression"))
        {
            return createExpression(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Mapplet"))
        {
            return createMapplet(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Joiner"))
        {
            return createJoiner(mapping, element, elementINSTANCE);
        }
        // Source definitions produce no object; their data are brought in by the reader built for
        // the qualifier.
        if (transformationType.equals("Source Definition"))
        {
            return null;
        }
        if (transformationType.equals("Source Qualifier"))
        {
            return createReader(content, mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Application Source Qualifier"))
        {
            return createReader(content, mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("App Multi-Group Source Qualifier"))
        {
            return createReader(content, mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Normalizer"))
        {
            // A normalizer whose referenced definition has ISVSAM_NORMALIZER set to true is built
            // as a reader instead.
            Element sourceElement = Util.findElementByInstance(elementINSTANCE);

            if (sourceElement != null)
                if (Util.getBooleanValue(sourceElement.getAttribute("ISVSAM_NORMALIZER")))
                    return createReader(content, mapping, element, elementINSTANCE);
            return createNormalizer(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Target Definition"))
        {
            return createWriter(content, mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Filter"))
        {
            return createFilter(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Router"))
        {
            return createRouter(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Aggregator"))
        {
            return createAggregator(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Lookup Procedure"))
        {
            return createLookup(content, mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Sorter"))
        {
            return createSorter(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Input Transformation"))
        {
            return createMappletDataSet(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Output Transformation"))
        {
            return createMappletDataSet(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Sequence"))
        {
            return createSequence(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Update Strategy"))
        {
            return createUpdateStrategy(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Rank"))
        {
            return createRank(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Stored Procedure"))
        {
            return createStoredProcedure(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("External Procedure"))
        {
            return createExternalProcedure(mapping, element, elementINSTANCE);
        }
        if (transformationType.equals("Custom Transformation"))
        {
            String templateId = element.getAttribute("TEMPLATEID");
            String transformationTemplateName = element.getAttribute("TEMPLATENAME");

            // A template is recognized only when both its name and its TEMPLATEID match; any other
            // template becomes a plain custom transformation.
            if (transformationTemplateName.equals("Union Transformation") && templateId.equals("303001"))
                return createUnion(mapping, element, elementINSTANCE);
            if (transformationTemplateName.equals("SAP/ALE_IDoc_Interpreter") && templateId.equals("301600"))
                return createIDocInterpreter(mapping, element, elementINSTANCE);
            if (transformationTemplateName.equals("SAP/ALE_IDoc_Prepare") && templateId.equals("301800"))
                return createIDocPrepare(mapping, element, elementINSTANCE);
            if (transformationTemplateName.equals("SQL Transform") && templateId.equals("310800"))
                return createSQL(mapping, element, elementINSTANCE);
            if (transformationTemplateName.equals("Data Masking") && templateId.equals("402300"))
                return createDataMasking(mapping, element, elementINSTANCE);

            MIRCustomTransformation tran = createCustom(new MIRCustomTransformation(), mapping, element, elementINSTANCE);

            // The template name replaces the native type when one is given.
            if (!transformationTemplateName.isEmpty()) tran.setNativeType(transformationTemplateName);
            return tran;
        }
        if (!transformationType.equals("Source Definition"))
        {
            // Names are stored in quotes, so the substring test matches whole names: "Foo" is not
            // found inside an earlier "\"FooBar\"".
            String unsuportedTransformationName = "\"" + transformationType + "\"";
            if (listOfUnsuportedTransformations.indexOf(unsuportedTransformationName) < 0)
            {
                listOfUnsuportedTransformations += unsuportedTransformationName;
                MBI_IPC.WRN_UNSUPPORTED_TRANSFORMATION_TYPE.log(transformationType);
            }
        }

        // Unsupported types still produce a transformation, with pass-through links, so the data
        // flow through them is not cut.
        return createGeneric(mapping, element, elementINSTANCE);
    }

}
