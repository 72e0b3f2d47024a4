package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;

class cDsImporter extends cObject
{
    static class cFolder extends cObject
    {
        static class cParallelJob extends cJob
        {
            /**
             * The constructor adds one variable pin and at most one input pin and one output pin.
             * Output column derivations are read from the modifyspec custom property.
             */
            static class cExpression extends cTransformation {

                /**
                 * Input pin.
                 *
                 */
                static class cInputPin extends cTransformation.cInputPin {

                    public cInputPin(cExpression _expression, cElement _element, cElement indexedElementByIdentifier) {
                        super(_expression, _element, indexedElementByIdentifier);
                    }

                    @Override
                    cExpression.cInputPin.cAttribute createAttribute(cElement _element) {
                        return new cExpression.cInputPin.cAttribute(this, _element);
                    }

                    /**
                     * Name-based creation is not supported for these pins and yields null.
                     */
                    @Override
                    cExpression.cInputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with source input transformation dataset.
                     *
                     * @param _dataSet - Input dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        // Without an enclosing stage, the dataset is left unlinked and no error is
                        // raised. The cast below expects the stage to produce a
                        // MIRExpressionTransformation.
                        if (stage == null)
                            return;

                        // Add input link
                        MIRExpressionTransformation transformation = (MIRExpressionTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null)
                            transformation.addInputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    /**
                     * Input pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cExpression.cInputPin _inputPin, cElement _record) {
                            super(_inputPin, _record);
                        }
                    }
                }

                /**
                 * Output pin.
                 *
                 */
                static class cOutputPin extends cTransformation.cOutputPin {

                    /**
                     * Constructor.
                     * @param _expression
                     * @param _element
                     * @param _indexedElementByIdentifier
                     */
                    public cOutputPin(cExpression _expression, cElement _element, cElement _indexedElementByIdentifier) {
                        super(_expression, _element, _indexedElementByIdentifier);
                    }

                    @Override
                    cExpression.cOutputPin.cAttribute createAttribute(cElement _element) {
                        return new cExpression.cOutputPin.cAttribute(this, _element);
                    }

                    @Override
                    cExpression.cOutputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * The classifier map is built only on the first call, while
                     * imvDstMirClassifierMap is still null, and it gets the cleaned modify spec as
                     * its operation. Later calls return the stored map unchanged. Without an
                     * enclosing cExpression, nothing is built and null is returned, so a later
                     * call tries again.
                     */
                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int _x) throws MIRException {
                        // Initialize
                        if (imvDstMirClassifierMap == null) {
                            // Search for parent transformation
                            cExpression expressionTransformation = (cExpression)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cExpression.class)});
                            if (expressionTransformation == null)
                                return null;

                            // Create Map
                            MIRClassifierMap classifierMap = super.mapToMirClassifierMap(_x);
                            if (classifierMap != null) {
                                // Add operation to collect references
                                String operation = expressionTransformation.getSrcModifySpec();
                                // An empty spec leaves the operation unset. The spec is never null
                                // here, because the constructor calls String methods on it.
                                if (!operation.isEmpty())
                                    classifierMap.setOperation(operation);
                            }
                        }

                        // Done;
                        return imvDstMirClassifierMap;
                    }

                    /**
                     * Create link with output transformation dataset.
                     *
                     * @param _dataSet - Output dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage transformation = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (transformation == null)
                            return;

                        // Add output link
                        MIRExpressionTransformation expressionTransformation = (MIRExpressionTransformation)transformation.mapToMirTransformation(_x);
                        if (expressionTransformation != null)
                            expressionTransformation.addOutputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    /**
                     * Output pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cExpression.cOutputPin _outputPin, cElement _record) {
                            super(_outputPin, _record);
                        }
                    }
                }

                /**
                 * Variable pin definition.
                 *
                 */
                static class cVariablePin extends cTransformation.cVariablePin {
                    public cVariablePin(cTransformation _stage, cElement _record, cElement indexedElementByIdentifier) {
                        super(_stage, _record, indexedElementByIdentifier);
                    }

                    /**
                     * Create link with variable transformation dataset.
                     *
                     * @param _dataSet - Variable dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cExpression transformation = (cExpression)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cExpression.class)});
                        // The variable pin looks for the enclosing cExpression rather than a
                        // cStage. Without one, the dataset is left unlinked.
                        if (transformation == null)
                            return;

                        // Add variable link
                        MIRExpressionTransformation transformationInstance = (MIRExpressionTransformation)transformation.mapToMirTransformation(_x);
                        if (transformationInstance != null)
                            transformationInstance.addVariableTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    static class cAttribute extends cTransformation.cVariablePin.cAttribute {

                        public cAttribute(cExpression.cVariablePin _variablePin, cElement _element) {
                            super(_variablePin, _element);
                        }
                    }
                }


                /**
                 * Modify specification transformation code.
                 */
                String imvSrcModifySpec = "";

                /**
                 * Transformation instance.
                 */
                public cExpression(cStageContainer _stageContainer, cElement _element, cElement indexedElementByIdentifier) {
                    // Call the real constructor
                    super(_stageContainer, _element, indexedElementByIdentifier);

                    // Get code
                    imvSrcModifySpec = cDsImporter.findCustomPropertyByName(_element, "modifyspec");
                    // Cleaning runs before the textual replacements below, which match against the
                    // cleaned text.
                    imvSrcModifySpec = cleanNameFromSpecialAsclCodes(imvSrcModifySpec);
                    // Removes the "modifyspec," and ",specsuffix,;" wrappers and turns every
                    // remaining comma into "|", so the lookup below reads one assignment per
                    // "|"-separated entry. Example: "modifyspec,A=B,C=D,specsuffix,;" becomes
                    // "A=B|C=D".
                    imvSrcModifySpec = imvSrcModifySpec.replace("modifyspec,", "").replace(",specsuffix,;","").replaceAll(",", "|");

                    // Define variable pin
                    addChild(new cVariablePin(this, _element, indexedElementByIdentifier));

                    // Define input pin
                    cElement property = _element.findFirstElement("Property", "Name", "InputPins");
                    if (property != null) {
                        // Get first pin
                        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = tokenizer.getNextToken();
                        // Identifiers that match no Record are skipped. The first one that matches
                        // becomes the single input pin, and the rest are ignored.
                        while (identifier != null) {
                            // Search the pin element
                            cElement inputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (inputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cInputPin(this, inputPinElement, indexedElementByIdentifier));
                                break;
                            }

                            // Get next pin
                            identifier= tokenizer.getNextToken();
                        }
                    }

                    // Define output pin
                    property = _element.findFirstElement("Property", "Name", "OutputPins");
                    if (property != null) {
                        // Get first pin
                        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = tokenizer.getNextToken();
                        // The same rule applies to the output pin: only the first identifier that
                        // resolves to a Record is used.
                        while (identifier != null) {
                            // Search the pin element
                            cElement outputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (outputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cOutputPin(this, outputPinElement, indexedElementByIdentifier));
                                break;
                            }

                            // Get next pin
                            identifier= tokenizer.getNextToken();
                        }

                        // Build derivation list
                        ArrayList selectedAttributeList = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.cAttribute.class)});
                        for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                            // Create derivation data
                            cOutputPin.cAttribute attribute = (cOutputPin.cAttribute) selectedAttributeList.get(_x);
                            // The derivation is the text after the first "=" that follows the
                            // first occurrence of the column name, up to the next "|" or the end.
                            // With spec "A=B|C=D", column "A" gets "B" (name at 0, "=" at 1, "|"
                            // at 3) and column "C" gets "D" (name at 4, "=" at 5, no "|", so the
                            // end at 7). Columns whose name does not occur keep the derivation
                            // they already had.
                            int index = imvSrcModifySpec.indexOf(attribute.imvSrcName);
                            if (index >= 0) {
                                int index2 = imvSrcModifySpec.indexOf("=", index+1);
                                if (index2 >= 0) {
                                    int index3 = imvSrcModifySpec.indexOf("|", index2+1);
                                    if (index3 < 0)
                                        index3 = imvSrcModifySpec.length();
                                    // When "=" is the last character, the substring is empty and
                                    // the column gets an empty derivation.
                                    if(index2 < index3) {
                                        attribute.imvSrcDerivation = imvSrcModifySpec.substring(index2+1, index3);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public cInputPin createInputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cInputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cOutputPin createOutputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cOutputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cInputPin createInputPin(String _name) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String _name) {
                    return null;
                }

                /**
                 * Returns the spec after cleaning and comma-to-"|" conversion, not the raw custom
                 * property.
                 */
                String getSrcModifySpec() {
                    return imvSrcModifySpec;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    // The pins cast the stage's transformation to MIRExpressionTransformation, so
                    // the type returned here must stay in step with those casts.
                    return new MIRExpressionTransformation();
                }
            }

            /**
             * Any number of input pins and one output pin. The group by comes either from the key
             * custom property or from the columns marked as group.
             */
            static class cAggregator extends cTransformation {

                /**
                 * Input pin.
                 *
                 */
                static class cInputPin extends cTransformation.cInputPin {

                    public cInputPin(cAggregator _stage, cElement _element, cElement indexedElementByIdentifier) {
                        super(_stage, _element, indexedElementByIdentifier);
                    }

                    @Override
                    cAggregator.cInputPin.cAttribute createAttribute(cElement _element) {
                        return new cAggregator.cInputPin.cAttribute(this, _element);
                    }

                    @Override
                    cAggregator.cInputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with source dataset.
                     *
                     * @param _dataSet - Input dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage == null)
                            return;

                        // Add input link
                        MIRAggregationTransformation transformation = (MIRAggregationTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null)
                            transformation.addInputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }


                    /**
                     * Input pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cInputPin.cAttribute {
                        /**
                         * Sorting type.
                         */
                        String imvSrcSortType = "";

                        public cAttribute(cAggregator.cInputPin _inputPin, cElement _element) {
                            super(_inputPin, _element);
                            // A SortKey that is empty or "0" marks an unsorted column.
                            // createDstMirFeature then builds a plain
                            // MIRTransformationDataAttribute; any other value gives a
                            // MIRQueryColumn.
                            imvSrcSortKey = _element.findFirstElementValue("Property", "Name", "SortKey");
                            imvSrcSortType = _element.findFirstElementValue("Property", "Name", "SortType");
                        }

                        /**
                         * Create and return instance of pin's column.
                         *
                         * @return newly created pin's column instance.
                         */
                        @Override
                        public MIRFeature createDstMirFeature() {
                            // Initialize member
                            return (imvSrcSortKey.isEmpty() || "0".equals(imvSrcSortKey)) ?
                                        new MIRTransformationDataAttribute() :
                                        new MIRQueryColumn();
                        }

                        /**
                         * Map <b>this</b> to MIR feature, adding a sort item for it.
                         *
                         * @param _x
                         *
                         * @return MIR feature instance.
                         *
                         * @throws MIRException - Error accessing MIR Api.
                         */
                        @Override
                        public MIRFeature mapToMirFeature(int _x) throws MIRException {
                            // Initialize
                            if (imvDstMirFeature == null) {
                                // Build Mir feature
                                MIRFeature feature = super.mapToMirFeature(_x);
                                // The sort item is added only on the first call, while
                                // imvDstMirFeature is still null. It is added only when the
                                // feature passes the type test, which the cast below relies on.
                                if ((feature != null) &&
                                    feature.isInstanceOf((short) 242)) {
                                    // Set sort key
                                    MIRTransformationSortItem sortItem = new MIRTransformationSortItem();
                                    // The position is the parsed SortKey, so "2" gives position 2.
                                    sortItem.setPosition(cDsImporter.parseInt(imvSrcSortKey));
                                    // SortType "0" means ascending; any other value, including an
                                    // empty one, means descending.
                                    sortItem.setAscending(imvSrcSortType.equals("0"));
                                    sortItem.addTransformationDataAttribute((MIRTransformationDataAttribute)feature);
                                }
                            }

                            // Done;
                            return imvDstMirFeature;
                        }
                    }
                }


                /**
                 * Output pin.
                 *
                 */
                static class cOutputPin extends cTransformation.cOutputPin {

                    /**
                     * Constructor.
                     * @param _stage
                     * @param _element
                     * @param _indexedElementByIdentifier
                     */
                    public cOutputPin(cAggregator _stage, cElement _element, cElement _indexedElementByIdentifier) {
                        super(_stage, _element, _indexedElementByIdentifier);

                        // Load parent transformation
                        cAggregator transformation = (cAggregator)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.class)});
                        if (transformation != null) {
                            // Get partner container
                            cAggregator.cInputPin inputPin = (cAggregator.cInputPin)transformation.searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cInputPin.class)});
                            // Without an input pin, no group by condition is added, and the
                            // constructor taking a reader then finds none to update.
                            if (inputPin != null) {
                                // Get already defined group
                                String group = "";
                                // A non-empty key condition on the aggregator takes precedence
                                // over the Group columns.
                                if (!transformation.getCondition().isEmpty())
                                    group = transformation.getCondition();
                                else {
                                    // Search for group
                                    ArrayList selectedAttributeList = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cOutputPin.cAttribute.class)});
                                    for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                                        cAggregator.cOutputPin.cAttribute attribute = (cAggregator.cOutputPin.cAttribute) selectedAttributeList.get(_x);
                                        if (attribute.imvSrcIsGroup) {
                                            // Group columns are joined with commas, each prefixed
                                            // by the input pin name. Example: input pin "In" with
                                            // group derivations "A" and "B" gives
                                            // "GroupBy(In.A,In.B)". With no group column, the
                                            // condition is "GroupBy()".
                                            group += (group.isEmpty() ? "" : ",") + inputPin.getSrcName() + "." + attribute.getDerivation();
                                        }

                                    }
                                }

                                // Define group by
                                cTransformation.cOutputPin.cCondition condition = new cTransformation.cOutputPin.cCondition(this, "GROUP BY CONDITION", "GroupBy(" + group + ")");
                                addChild(condition);
                            }
                        }
                    }

                    @Override
                    cAggregator.cOutputPin.cAttribute createAttribute(cElement _element) {
                        return new cAggregator.cOutputPin.cAttribute(this, _element);
                    }

                    @Override
                    cAggregator.cOutputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with output dataset, deleting the dataset when an output is already linked.
                     *
                     * @param _dataSet
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage == null)
                            return;

                        // Add output link
                        MIRAggregationTransformation transformation = (MIRAggregationTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null) {
                            // Only the first output dataset is linked; any later one is deleted.
                            // In that case the caller must not use _dataSet after this call.
                            if (transformation.getOutputTransformationDataSet() == null)
                                transformation.addOutputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                            else _dataSet.delete();
                        }
                    }

                    /**
                     * Output pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        boolean imvSrcIsGroup;

                        public cAttribute(cAggregator.cOutputPin _outputPin, cElement _element) {
                            super(_outputPin, _element);

                            // Extract transformation property
                            imvSrcIsGroup = _element.findFirstElementValue("Property", "Name", "Group").equalsIgnoreCase("1");
                            if (!imvSrcIsGroup) {
                                String transform = _element.findFirstElementValue("Property", "Name", "Transform");
                                if (!transform.isEmpty())
                                    imvSrcDerivation = transform + "(" + imvSrcDerivation + ")";
                            }
                        }
                    }
                }


                /**
                 * Aggregation key condition.
                 */
                String imvSrcCondition = "";

                /**
                 * Aggregator instance.
                 */
                public cAggregator(cStageContainer _stageContainer, cElement _element, cElement indexedElementByIdentifier) {
                    // Call the real constructor
                    super(_stageContainer, _element, indexedElementByIdentifier);

                    // Get code
                    imvSrcCondition += cDsImporter.findCustomPropertyByName(_element, "key").replace("key", "");
                    // The condition must be final before any pin is created, because the output
                    // pin constructor reads it through getCondition. The line above removes every
                    // occurrence of "key" from the property value, not only a leading one.
                    imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);

                    // Define input pin
                    cElement property = _element.findFirstElement("Property", "Name", "InputPins");
                    if (property != null) {
                        EscapedStringTokenizer linkArray = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = linkArray.getNextToken();
                        // Every identifier that resolves to a Record becomes an input pin. Only
                        // the output pin loop below stops at the first match.
                        while (identifier != null) {
                            cElement inputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (inputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cInputPin(this, inputPinElement, indexedElementByIdentifier));
                            }

                            // Get next pin
                            identifier= linkArray.getNextToken();
                        }
                    }

                    // Define output pins
                    property = _element.findFirstElement("Property", "Name", "OutputPins");
                    if (property != null) {
                        EscapedStringTokenizer linkArray = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = linkArray.getNextToken();
                        while (identifier != null) {
                            cElement outputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (outputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cOutputPin(this, outputPinElement, indexedElementByIdentifier));
                                // Only the first resolved output pin is used. If none resolves, an
                                // output pin with a null element is added below, so the aggregator
                                // has at least one.
                                break;
                            }

                            // Get next pin
                            identifier= linkArray.getNextToken();
                        }
                    }

                    // No output pin found: create an empty one
                    if ((searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.class)})) == null)
                        addChild(new cOutputPin(this, null, indexedElementByIdentifier));
                }


                // Aggregator inserted behind a reader: input and output pins are built from the same pin element,
                // key columns become the group by, the other columns take their first value.
                public cAggregator(cStageContainer _stageContainer, cElement _inputPinElement, cElement _outputPinElement, cElement indexedElementByIdentifier, cReader _reader)
                {
                    // Call the real constructor
                    super(_stageContainer, _outputPinElement, indexedElementByIdentifier);
                    // Cleared before the output pin is created, so its constructor builds the
                    // group from the columns rather than from a key condition.
                    imvSrcCondition = "";

                    // Replace input link from reader to transformer
                    cInputPin inputPin = new cInputPin(this, _inputPinElement, indexedElementByIdentifier);
                    // The input pin must be added before the output pin, because the output pin
                    // constructor looks for it among this aggregator's children to build the group
                    // by.
                    addChild(inputPin);
                    // The output pin is built from the input pin element, so its columns match the
                    // input columns one for one.
                    cOutputPin outputPin = new cOutputPin(this, _inputPinElement, indexedElementByIdentifier);
                    addChild(outputPin);

                    // Duplicate link for readers
                    cReader.cOutputPin readerOutputPin = (cReader.cOutputPin)_reader.searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cReader.cOutputPin.class)});
                    if (readerOutputPin != null)
                    {
                        // The suffixes make the reader output pin and the aggregator input pin
                        // differ. Example: identifier "L" becomes "L_Reader" on the reader and
                        // "L_Aggregator" here.
                        readerOutputPin.imvSrcIdentifier += "_Reader";
                        readerOutputPin.imvSrcName += "_Reader";
                        inputPin.imvSrcIdentifier += "_Aggregator";
                        inputPin.imvSrcName += "_Aggregator";
                        // Partners are assigned after the renaming, so each pin points at the
                        // other's suffixed identifier.
                        readerOutputPin.imvSrcPartnerPin = inputPin.imvSrcIdentifier;
                        inputPin.imvSrcPartnerPin = readerOutputPin.imvSrcIdentifier;
                    }

                    // Define derivation
                    String group = "";
                    ArrayList selectedAttributeList = outputPin.selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cOutputPin.cAttribute.class)});
                    for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                        cAggregator.cOutputPin.cAttribute attribute = (cAggregator.cOutputPin.cAttribute) selectedAttributeList.get(_x);
                        // KeyPosition "1", in any case, makes a group column that passes its value
                        // through; every other column takes first(). Example: input pin
                        // "L_Aggregator" with key column K and column V gives derivations
                        // "L_Aggregator.K" and "first(L_Aggregator.V)", and group
                        // "L_Aggregator.K". The input pin name here carries the suffix only when
                        // the reader has an output pin.
                        String keyPositionValue = attribute.imvSrcElement.findFirstElementValue("Property", "Name", "KeyPosition");
                        if (keyPositionValue.equalsIgnoreCase("1")) {
                            attribute.imvSrcDerivation = inputPin.imvSrcName + "." + attribute.getSrcName();
                            attribute.imvSrcIsGroup = true;

                            group += (group.isEmpty() ? "" : ",") + attribute.imvSrcDerivation;
                        } else attribute.imvSrcDerivation = "first(" + inputPin.imvSrcName + "." + attribute.getSrcName() + ")";
                    }

                    // Define group by
                    cTransformation.cOutputPin.cCondition condition = (cTransformation.cOutputPin.cCondition)searchInTree(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cOutputPin.cCondition.class)});
                    // Overwrites the group by that the output pin constructor built from the Group
                    // property. That constructor ran before KeyPosition was applied above. Without
                    // a condition, no group by is set.
                    if (condition != null)
                        condition.imvSrcCondition = "GroupBy(" + group + ")";
                }

                /**
                 * Returns the key condition with "key" removed and cleaned. It is empty for an
                 * aggregator created behind a reader.
                 */
                String getCondition() {
                    return imvSrcCondition;
                }

                @Override
                public cAggregator.cInputPin createInputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cAggregator.cInputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cAggregator.cOutputPin createOutputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cAggregator.cOutputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cAggregator.cInputPin createInputPin(String _name) {
                    return null;
                }

                @Override
                public cAggregator.cOutputPin createOutputPin(String _name) {
                    return null;
                }


                @Override
                public MIRTransformation createMirTransformation() {
                    // The pins cast the stage's transformation to MIRAggregationTransformation, so
                    // the type returned here must stay in step with those casts.
                    return new MIRAggregationTransformation();
                }
            }
        }
    }
}
