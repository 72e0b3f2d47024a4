package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.util.EscapedStringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

class cDsImporter extends cObject {

    static class cFolder extends cObject {

        static class cParallelJob extends cJob {

            /**
             * Filter stage: turns the stage's condition property into one rule per output pin,
             * then builds its input and output pins from the InputPins and OutputPins lists.
             */
            static class cFilter extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute
                            extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cFilter.cInputPin srcP, cElement srcE) {
                            super(srcP, srcE);
                        }
                    }

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cInputPin(cFilter srcT, cElement srcE, cElement rootE) {
                        super(srcT, srcE, rootE);
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        // Attaches the data set to the nearest enclosing stage's MIR
                        // transformation. Nothing is added when there is no stage or it maps to
                        // null.
                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            // The cast holds because cFilter.createMirTransformation builds a
                            // MIRFilteringTransformation.
                            MIRFilteringTransformation mirStage = (MIRFilteringTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addInputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute
                            extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cFilter.cOutputPin srcP, cElement srcE) {
                            super(srcP, srcE);

                            //Prefix the derivation with the name of the stage's input pin
                            cStage stage = (cStage) srcP.searchInPath(new MapSearchKey[]{
                                    new MapSearchKeyByClass(cStage.class)});

                            if (stage != null) {

                                // Takes the first input pin of the enclosing stage. If there is no
                                // stage or no input pin, the derivation is left unchanged.
                                cInputPin inputPin = (cInputPin) stage.searchInChild(new MapSearchKey[]{
                                        new MapSearchKeyByClass(cStage.cInputPin.class)});

                                if (inputPin != null) {
                                    // The pin prefix is added only if "<pin name>." does not
                                    // already appear anywhere in the derivation. When it is added,
                                    // it replaces the derivation rather than extending it. For
                                    // example, pin "lnk" and attribute "COL" give "lnk.COL".
                                    if (imvSrcDerivation.indexOf(inputPin.getSrcName() + ".") == -1) {
                                        imvSrcDerivation = inputPin.getSrcName() + "." + imvSrcName;
                                    }
                                }
                            }
                        }
                    }

                    String imvSrcCondition = "";

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cOutputPin(cFilter srcT, cElement srcE, cElement rootE, String imvSrcCondition){
                        super(srcT, srcE, rootE);
                        this.imvSrcCondition = imvSrcCondition;

                        // The "FILTER CONDITION" child is added only when this pin sits under a
                        // cFilter. It holds the condition given to this constructor, which may be
                        // "".
                        cTransformation filterRoot = (cFilter) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cFilter.class)});

                        if (filterRoot != null) {
                            addChild(new cCondition(this, "FILTER CONDITION", this.imvSrcCondition));
                        }
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        // Same lookup as the input pin, but this registers the data set as an
                        // output of the filtering transformation.
                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            MIRFilteringTransformation mirStage = (MIRFilteringTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addOutputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                String imvSrcCondition = "";

                public cFilter(cStageContainer srcJ, cElement srcE, cElement rootE) {
                    super(srcJ, srcE, rootE);

                    //Extract XMeta property for filter condition
                    imvSrcCondition = findCustomPropertyByName(srcE, "where");
                    // The marker replacements run before the " 0   target " match, so that match
                    // sees the spaces they produce.
                    imvSrcCondition = imvSrcCondition.replace("\\(1)", " ");
                    imvSrcCondition = imvSrcCondition.replace("\\(2)", " ");
                    imvSrcCondition = imvSrcCondition.replace("\\(3)", " ");
                    imvSrcCondition = imvSrcCondition.replace("where", " ");
                    imvSrcCondition = imvSrcCondition.replace(" 0   target ", "=");

                    //If the filter condition was not found try another property
                    if (imvSrcCondition.isEmpty()) {
                        String imvSrcKeysDelimiter = findCustomPropertyByName(srcE, "key");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace(")key\\", ")\\");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(2)0", "");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(1)", " ");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(2)", " ");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(3)", " ");

                        imvSrcCondition = findCustomPropertyByName(srcE, "case");
                        imvSrcCondition = imvSrcCondition.replace("\\(1)", " ");
                        imvSrcCondition = imvSrcCondition.replace("\\(2)", " ");
                        imvSrcCondition = imvSrcCondition.replace("\\(3)", " ");
                        imvSrcCondition = imvSrcCondition.replace("case", imvSrcKeysDelimiter + "=");
                    }

                    // Strips one leading "0 " or trailing " 0" around the condition. Only the
                    // digit is cut, and the second trim removes the space left behind. For
                    // example, "0 a>5=1 0" becomes "a>5=1".
                    imvSrcCondition = imvSrcCondition.trim();
                    if (imvSrcCondition.startsWith("0 "))
                        imvSrcCondition = imvSrcCondition.substring(1, imvSrcCondition.length());
                    if (imvSrcCondition.endsWith(" 0"))
                        imvSrcCondition = imvSrcCondition.substring(0, imvSrcCondition.length() - 1);
                    imvSrcCondition = imvSrcCondition.trim();

                    final int MAX_OUTPUT_PIN = 100;
                    String[] rules = new String[MAX_OUTPUT_PIN];

                    for (int i = 0; i < rules.length; i++)
                        rules[i] = null;

                    int filterId = 0;
                    AtomicInteger index = new AtomicInteger();

                    // Splits the condition on " 0 " into rules. A rule can end in "=<digits>",
                    // which picks the output pin by position. For example, "a>5=1" gives the rule
                    // part "a>5" for pin 1.
                    while (index.intValue() <= imvSrcCondition.length()) {
                        String ymvRuleOrg = parseNextVal(imvSrcCondition, index, " 0 ");
                        String ymvRule = ymvRuleOrg.trim();
                        int filterVal = 0;
                        int opTag = 0;

                        // The first '<', '>' or '=' is taken as the rule's operator. A later '='
                        // counts as a pin suffix only if it is at least two characters after that
                        // operator and only digits follow it. So "a>=1" keeps its "=1" as part of
                        // the comparison. If several '=' qualify, the last one wins.
                        for (int i = 0; i < ymvRule.length(); i++) {
                            if (opTag != 0) {
                                if (ymvRule.charAt(i) == '=' && i > opTag + 1) {
                                    //It is the output filter (Ex. v1=0)
                                    boolean numOnly = true;

                                    //Check if it is numerical value only
                                    for (int t = i + 1; t < ymvRule.length(); t++) {
                                        if (ymvRule.charAt(t) < '0' || ymvRule.charAt(t) > '9') {
                                            numOnly = false;
                                            break;
                                        }
                                    }

                                    if (numOnly) filterVal = i;
                                }
                            } else {
                                //Check if it is an operator
                                if (ymvRule.charAt(i) == '<' || ymvRule.charAt(i) == '>' || ymvRule.charAt(i) == '=') {
                                    opTag = i;
                                }
                            }
                        }

                        String imvRulePart = ymvRule;
                        // With no pin suffix, filterId keeps the previous rule's value, starting
                        // at 0. A rule without a suffix therefore goes to the same pin as the rule
                        // before it.
                        if (filterVal != 0) {
                            imvRulePart = ymvRule.substring(0, filterVal);
                            filterId = parseInt(ymvRule.substring(filterVal + 1, ymvRule.length()));
                        }

                        // Pin ids of MAX_OUTPUT_PIN or more are dropped. Several rules for the
                        // same pin are joined with " OR ".
                        if (filterId < rules.length) {
                            if (rules[filterId] != null)
                                rules[filterId] += " OR " + imvRulePart;
                            else
                                rules[filterId] = new String(imvRulePart);
                        }

                        index.set(index.intValue() + 2);
                    }

                    //Add input pins
                    cElement pins = srcE.findFirstElement("Property", "Name", "InputPins");
                    if (pins != null) {
                        // Each '|'-separated token names a Record identifier under rootE. Tokens
                        // with no matching Record are skipped.
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String pinRec = tok.getNextToken();
                        while (pinRec != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", pinRec);
                            if (e != null)
                                addChild(new cInputPin(this, e, rootE));
                            pinRec = tok.getNextToken();
                        }
                    }

                    //Add output pins
                    pins = srcE.findFirstElement("Property", "Name", "OutputPins");
                    if (pins != null) {
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String str = tok.getNextToken();
                        // pinId counts every token, even one whose Record is not found. This keeps
                        // rules[n] matched to the n-th entry of OutputPins.
                        int pinId = 0;
                        while (str != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", str);
                            if (e != null)
                                addChild(new cOutputPin(this, e, rootE, rules[pinId] != null ? rules[pinId] : ""));
                            str = tok.getNextToken();
                            pinId++;
                        }
                    }

                    // When no output pin was created, one pin is added with a null element, and it
                    // carries the whole condition.
                    if (searchInChild(new MapSearchKey[]{
                            new MapSearchKeyByClass(cFilter.cOutputPin.class)
                    }) == null) {
                        cElement e = null;
                        addChild(new cOutputPin(this, e, rootE, imvSrcCondition));
                    }

                    //Clean up used references...
                    for (int i = 0; i < rules.length; i++) {
                        if (rules[i] != null)
                            rules[i] = null;
                    }
                }

                @Override
                public cInputPin createInputPin(cElement srcE, cElement rootE) {
                    return new cInputPin(this, srcE, rootE);
                }

                @Override
                public cOutputPin createOutputPin(cElement srcE, cElement rootE) {
                    // With assertions enabled this throws AssertionError. Filter output pins are
                    // expected to come from the constructor, which passes each pin its condition.
                    assert (false);
                    return new cOutputPin(this, srcE, rootE, "");
                }

                @Override
                public cInputPin createInputPin(String str) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String str) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRFilteringTransformation();
                }

                /**
                 * Returns the cleaned-up full condition, not the per-pin rules.
                 */
                String getCondition() {
                    return imvSrcCondition;
                }
            }

            /**
             * Sequence generator stage: it has output pins only, and createInputPin always returns
             * null.
             */
            static class cSequence extends cTransformation {

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute
                            extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cSequence.cOutputPin srcP, cElement srcE) {
                            super(srcP, srcE);
                        }
                    }

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cOutputPin(cSequence srcT, cElement srcE, cElement rootE) {
                        super(srcT, srcE, rootE);
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            // The cast holds because cSequence.createMirTransformation builds a
                            // MIRSequenceGeneratorTransformation.
                            MIRSequenceGeneratorTransformation mirStage = (MIRSequenceGeneratorTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addOutputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                public cSequence(cStageContainer srcJ, cElement srcE, cElement rootE) {
                    super(srcJ, srcE, rootE);

                    //Add output pins
                    cElement pins = srcE.findFirstElement("Property", "Name", "OutputPins");
                    if (pins != null) {
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String str = tok.getNextToken();
                        while (str != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", str);
                            if (e != null)
                                addChild(new cOutputPin(this, e, rootE));
                            str = tok.getNextToken();
                        }
                    }
                }

                @Override
                public cTransformation.cInputPin createInputPin(cElement srcE, cElement rootE) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement srcE, cElement rootE) {
                    return new cOutputPin(this, srcE, rootE);
                }

                @Override
                public cTransformation.cInputPin createInputPin(String str) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String str) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRSequenceGeneratorTransformation();
                }
            }
        }
    }
}
