package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
* Class: cDsImporter
* 
* Consider this the main class of the import. This will handle all reading of the input stream, including handling any specific logic required
* to import nodes of specific types.
* 
*/
class cDsImporter extends cObject {
	/**
	 * Each entry pairs a code with its readable name. The same code must not be listed twice,
	 * because the lookup stops at the first match.
	 */
	static sDataTypeTranslation stcDataTypeTranslation[] = {
		new sDataTypeTranslation("0", "Unknown"),
		new sDataTypeTranslation("-5", "BigInteger"),
		new sDataTypeTranslation("-2", "Binary"),
		new sDataTypeTranslation("-7", "Boolean"),
		new sDataTypeTranslation("1", "Char"),
		new sDataTypeTranslation("9", "Date"),
		new sDataTypeTranslation("3", "Decimal"),
		new sDataTypeTranslation("8", "Double"),
		new sDataTypeTranslation("6", "Float"), 	
		new sDataTypeTranslation("4", "Integer"),
		new sDataTypeTranslation("-10", "LongNVarChar"),
		new sDataTypeTranslation("-4", "LongVarBinary"),
		new sDataTypeTranslation("-1", "LongVarChar"),
		new sDataTypeTranslation("-8", "NChar"),
		new sDataTypeTranslation("2", "Numeric"),
		new sDataTypeTranslation("-9", "NVarChar"),
		new sDataTypeTranslation("7", "Real"),
		new sDataTypeTranslation("5", "SmallInt"),
		new sDataTypeTranslation("10", "Time"),
		new sDataTypeTranslation("11", "TimeStamp"),
		new sDataTypeTranslation("-6", "TinyInt"),
		new sDataTypeTranslation("-3", "VarBinary"),
		new sDataTypeTranslation("12", "VarChar") } ;

	static String translateDataType(String dsReadableType) {
		for (int i = 0; i < stcDataTypeTranslation.length; i++) {
			// The lookup compares readable names without regard to case and returns the matching
			// code. For example, "varchar" gives "12".
			if (stcDataTypeTranslation[i].imvReadableType.equalsIgnoreCase(dsReadableType))
				return stcDataTypeTranslation[i].imvMetaDateType;
		}

		// A name that is not in the table returns entry 0's readable name, not its code. Entry 0
		// must therefore stay the Unknown one.
		return stcDataTypeTranslation[0].imvReadableType;
	}

    static class sDataTypeTranslation {
        String imvMetaDateType;
        String imvReadableType;

        public sDataTypeTranslation(String dsMetaDataType, String dsReadableType) {
            imvMetaDateType = dsMetaDataType;
            imvReadableType = dsReadableType;
        }
    }

    abstract static class cRecordSet extends cObject {
        MIRClassifier imvDstMirClassifier;
        MIRClassifierMap imvDstMirClassifierMap;
        /**
         * This starts empty rather than null, so the identifier comparison always has a string to
         * compare against.
         */
        String imvSrcIdentifier = "";

        // sub classes *********************************
        abstract static class cDataField extends cObject {
            String imvSrcSqlType = "";
            String imvSrcPrecision = "";
            String imvSrcScale = "";
            String imvSrcNullable = "";

            // typically: '0' or '1' -- value 1 is used when this field is a key
            String imvSrcKeyPosition = "";

            String imvSrcSortKey = "";
            String imvSrcDataElement = "";

            // results
            MIRFeature imvDstMirFeature;
            MIRFeatureMap imvDstMirFeatureMap;

            public cDataField(cObject owner, cElement srcElement) {
                super(owner, srcElement);
                // Without a source element, every property stays an empty string. The emptiness
                // checks in mapToMirFeature rely on that.
                if (srcElement != null) {
                    // read the column properties from the source element
                    imvSrcSqlType = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.SQL_TYPE);
                    imvSrcPrecision = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.PRECISION);
                    imvSrcScale = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.SCALE);
                    imvSrcNullable = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.NULLABLE);
                    imvSrcDataElement = srcElement.findFirstElementValue("Property", "Name", "DataType");
                }
            }

            public cDataField(cObject owner, String name) {
                super(owner, name);
            }

            boolean getIsKey() {
                // An empty key position counts as not a key. Only a leading '1' marks a key.
                return imvSrcKeyPosition.length() > 0 && imvSrcKeyPosition.charAt(0) == '1';
            }

            public abstract MIRFeature createDstMirFeature();

            public MIRFeature mapToMirFeature(int pass) throws MIRException {
                // The feature is built once and cached. Later passes return the same object and do
                // not add another type or feature to the model.
                if (imvDstMirFeature == null) {
                    cFolder.cJob parentJob = (cFolder.cParallelJob) this
                            .searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cFolder.cJob.class) });
                    // The feature is built only when the field sits under a job and a record set
                    // whose classifier and model are already mapped. Otherwise null is returned,
                    // and mapToMir leaves the node incomplete.
                    if (parentJob != null) {
                        cRecordSet parentRecordSet = (cRecordSet) this
                                .searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cRecordSet.class) });
                        if (parentRecordSet != null) {
                            // The base mapToMirClassifier always returns null, so only record set
                            // subclasses that override it let fields get features.
                            MIRClassifier dstMirClassifier = parentRecordSet.mapToMirClassifier(pass);
                            if (dstMirClassifier != null) {
                                MIRModel dstMirModel = parentJob.mapToMirModel(pass);
                                if (dstMirModel != null) {
                                    // Creating the associated data type
                                    MIRDataStoreVersion version = new MIRDataStoreVersion("IBM ASCENTIAL DATA STAGE",
                                            8, 5, 0);
                                    MIRDataTypeConverter dstMirDataTypeConverter = new MIRDataTypeConverter(version,
                                            "IBM ASCENTIAL DATA STAGE");
                                    MIRDerivedType dstMirDerivedType = dstMirDataTypeConverter.getImportType(
                                            imvSrcSqlType, cDsImporter.parseInt(imvSrcPrecision), cDsImporter.parseInt(imvSrcScale),
                                            imvSrcSqlType);
                                    // The derived type is tied to the base type whose logical name
                                    // matches its data type. It is added to the model before the
                                    // feature refers to it.
                                    dstMirDerivedType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(dstMirModel,
                                            MIRBaseTypeList.getLogicalName(dstMirDerivedType.getDataType())));
                                    // SetPattern
                                    if (imvSrcDataElement.isEmpty()) {
                                        if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_DATE")) {
                                            dstMirDerivedType.setPattern("yyyy-MM-dd");
                                        } else if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_TIMESTAMP")) {
                                            dstMirDerivedType.setPattern("yyyy-MM-dd HH:mm:ss");
                                        } else if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_TIME")) {
                                            dstMirDerivedType.setPattern("HH:mm:ss");
                                        }
                                    } else
                                        dstMirDerivedType.setPattern(imvSrcDataElement);

                                    dstMirModel.addType(dstMirDerivedType);

                                    imvDstMirFeature = createDstMirFeature();
                                    // The field's index in its owner becomes the position,
                                    // narrowed to a short.
                                    imvDstMirFeature.setPosition((short) this.getIndex());
                                    imvDstMirFeature.setName(imvSrcName);
                                    imvDstMirFeature.setDescription(imvSrcDescr);
                                    imvDstMirFeature.setPhysicalName(imvSrcName);
                                    imvDstMirFeature.addType(dstMirDerivedType);
                                    // Only when this instance check passes is the feature cast to
                                    // MIRTransformationDataAttribute. An empty nullable value
                                    // leaves optionality at its default, and only a leading '1'
                                    // makes the attribute optional.
                                    if (imvDstMirFeature.isInstanceOf((short) 255)) {
                                        if (imvSrcNullable.length() > 0) {
                                            ((MIRTransformationDataAttribute) imvDstMirFeature)
                                                    .setOptional(imvSrcNullable.charAt(0) == '1');
                                        }
                                    }
                                    if (this instanceof cFolder.cParallelJob.cStage.cPin.cAttribute) {
                                    }
                                    dstMirClassifier.addFeatureUniqueName(imvDstMirFeature, '_');
                                    pass++;
                                }
                            }
                        }
                    }
                }
                return imvDstMirFeature;
            }

            /**
             * This returns null in the base class, so a field subclass must override it or
             * mapToMir never succeeds.
             */
            public MIRFeatureMap mapToMirFeatureMap(int pass) throws MIRException {
                return null;
            }

            @Override
            public boolean mapToMir(int pass) throws MIRException {
                // The feature map is requested only after a feature was produced. The completed
                // flag mirrors success, so a failed node is still open for another pass.
                imvIsNodeSuccess = mapToMirFeature(pass) != null && mapToMirFeatureMap(pass) != null;
                imvIsNodeCompleted = imvIsNodeSuccess;
                return imvIsNodeSuccess;
            }
        }

        // ---------------------------------------------------

        public cRecordSet(cObject owner, cElement srcElement) {
            super(owner, srcElement);
        }

        public cRecordSet(cObject owner, String name) {
            super(owner, name);
        }

        @Override
        public boolean compare(cMapObject.MapSearchKey searchKey) {
            // A classifier key matches only the same object, by reference. An identifier key
            // matches without regard to case. Any other key falls back to the inherited
            // comparison.
            if (searchKey instanceof cSearchKeyByDstClassifier)
                return ((cSearchKeyByDstClassifier) searchKey).imvMirClassifier == imvDstMirClassifier;
            if (searchKey instanceof cSearchKeyByIdentifier)
                return ((cSearchKeyByIdentifier) searchKey).imvIdentifier.equalsIgnoreCase(imvSrcIdentifier);
            return super.compare(searchKey);
        }

        public MIRClassifier mapToMirClassifier(int pass) throws MIRException {
            return null; 
        }

        public MIRClassifierMap mapToMirClassifierMap(int pass) throws MIRException { 
            return null; 
        }

        @Override
        public boolean mapToMir(int pass) throws MIRException {
            // Both the classifier and the classifier map must be non-null, and the base versions
            // of both return null. A subclass therefore has to override each of them.
            imvIsNodeSuccess = mapToMirClassifier(pass) != null && mapToMirClassifierMap(pass) != null;
            imvIsNodeCompleted = imvIsNodeSuccess;
            return imvIsNodeSuccess;
        };
    }

    static class cFolder extends cObject {
        abstract static class cStageContainer extends cObject {
            // sub classes
            enum eDsStageTypes {
                dstUnknown, dstDefault, dstDataAccess, dstExpression, dstAggregator, dstLookup, dstJoiner,
                dstUnion, dstSorting, dstFilter, dstSequence, dstTask, dstCustom, dstContainer, dstSkip
            }

            static class sDsStageTypeToMirTransformType {
                String imvDsStageType;
                String imvDsDisplayName;
                String imvDbType;
                eDsStageTypes imvMirTransformType;

                public sDsStageTypeToMirTransformType(String dsStageType, String dsDisplayName, String dsDbType,
                        eDsStageTypes mirTransformType) {
                    imvDsStageType = dsStageType;
                    imvDsDisplayName = dsDisplayName;
                    imvDbType = dsDbType;
                    imvMirTransformType = mirTransformType;
                }
            }
        }

        // ---------------------------------------------------

        protected MIRFolder imvDstMirDirectoryFolder;
    }

    public static class DsXmlParser extends DefaultHandler {
        // constants
        public static final String COLUMN_REFERENCE = "ColumnReference";
        public static final String CONTAINER_NAME = "ContainerName";
        public static final String CUSTOM_PROPERTY = "CustomProperty";
        public static final String DERIVATION = "Derivation";
        public static final String DESCRIPTION = "Description";
        public static final String OUTPUT_PINS = "OutputPins";
        public static final String PARSED_DERIVATION = "ParsedDerivation";
        public static final String PARSED_EXPRESSION = "ParsedExpression";
        public static final String CONTAINER_VIEW = "ContainerView";
        public static final String EXPRESSION = "Expression";
        public static final String INITIAL_VALUE = "InitialValue";
        public static final String INPUT_PINS = "InputPins";
        public static final String JOB_NAME = "Jobname";
        public static final String META_PROPERTY = "MetaProperty";
        public static final String NAME = "Name";
        public static final String NLS_MAP_NAME = "NLSMapName";
        public static final String NULLABLE = "nullable";
        public static final String PARTNER_LINK = "PartnerLink";
        public static final String STAGE_TYPE = "StageType";
        public static final String COLLECTION_TYPE_STAGE_VAR = "StageVar";
        public static final String META_COLUMN = "MetaColumn";
        public static final String TABLE_DEF = "TableDef";
        public static final String CATEGORY = "Category";
        public static final String SHORT_DESC = "ShortDesc";
        public static final String a_ALL_Identifier = "Identifier";
        public static final String PARTNER = "Partner";
        public static final String PRECISION = "Precision";
        public static final String SCALE = "Scale";
        public static final String SOURCE_COLUMN = "SourceColumn";
        public static final String SQL_TYPE = "SqlType";
        public static final String VALUE = "Value";

        public static final String a_ALL_DateModified = "DateModified";
        public static final String a_ALL_TimeModified = "TimeModified";
        public static final String FULL_DESCRIPTION = "FullDescription";

        public static final String XML_HEADER = "<?xml";
        public static final String XML_TYPE = "Type";
        public static final String ANNOTATION = "Annotation";
        public static final String ANNOTATION_TEXT = "AnnotationText";
        public static final String COLLECTION_TYPE_OUTPUT_COLUMN = "OutputColumn";
        public static final String RECORD_TYPE_JOB_DEFN = "JobDefn";
        public static final String RECORD_TYPE_CONTAINER_DEFN = "ContainerDefn";
        public static final String RECORD_TYPE_JOB_ACTIVITY = "JSJobActivity";
        /**
         * These names are aliases that share another constant's value, so both spellings match the
         * same XML text.
         */
        public static final String RECORD_TYPE_CONTAINER_VIEW = CONTAINER_VIEW;
        
        public static final String a_ALL_Type = XML_TYPE;

        public static final String SEQ_FIXED_WIDTH = "SEQ-FixedWidth";
        public static final String SEQ_COL_HEADERS = "SEQ-ColHeaders";
        public static final String SEQ_DELIMITER = "SEQ-Delimiter";

        protected cDsImporter imvDsImporter;
        protected cElement imvRootElement; // only one root in the tree
        protected cElement imvCrntElement;

        public DsXmlParser(cDsImporter dsImporter) {
            imvDsImporter = dsImporter;
            imvRootElement = null;
            imvCrntElement = null;
        }

        // ---------------------------------------------------

        public cElement parse(MIRLogger logger, File srcInputFile) throws MIRException {
            // initialize

            if (imvRootElement != null)
                imvRootElement = null;

            // parsing errors are reported through the SAXErrorHandler

            try {
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // no external entities or DTDs are resolved
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    // This feature name is parser-specific. A factory that does not recognise it
                    // throws a SAXException, which is caught below and reported as a MIRException
                    // before any parsing starts.
                    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    SAXParser parser = factory.newSAXParser();
                    DefaultHandler handler = this;

                    SAXErrorHandler saxErrorHandler = new SAXErrorHandler(MIRLogger.getLogger());
                    parser.getXMLReader().setErrorHandler(saxErrorHandler);

                    parser.parse(srcInputFile, handler);
                } catch (FileNotFoundException e) {
                    throw new MIRException(e);
                } catch (IOException e) {
                    throw new MIRException(e);
                } catch (ParserConfigurationException e) {
                    throw new MIRException(e);
                } catch (SAXException e) {
                    // A MIRException raised inside a handler callback reaches here wrapped in a
                    // SAXException. It is rethrown as itself so callers see the original error,
                    // not a second wrapper.
                    if (e.getException() instanceof MIRException)
                        throw (MIRException) e.getException();
                    else
                        throw new MIRException(e);
                }
            } catch (Throwable e) {
                throw e;
            }
            return imvRootElement;
        }

        public cElement getRootElement() {
            return imvRootElement;
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {
            // The new element's owner is the element still open, and its value starts empty so
            // text chunks can be appended to it.
            cElement element = new cElement(imvCrntElement, qName, "");
            for (int i = 0; i < atts.getLength(); i += 1)
                element.addAttribute(new cElement.cAttribute(atts.getQName(i), atts.getValue(i)));

            if (imvCrntElement != null)
                imvCrntElement.addElement(element);

            imvCrntElement = element;

            // The first element opened becomes the root, and later elements never replace it.
            if (imvRootElement == null)
                imvRootElement = imvCrntElement;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Text under a SubRecord is collected whole; other values stop growing
            // once they reach MAX_CHARS_PROPERTY_VALUE characters

            if (imvCrntElement != null) {
                int MAX_CHARS_PROPERTY_VALUE = 1024;

                boolean isLine = true;
                cElement owner = imvCrntElement.getOwner();
                // Text directly under a SubRecord element is kept at full length. All other text
                // is capped.
                if (owner != null && owner.getName().equalsIgnoreCase("SubRecord")) {
                    imvCrntElement.imvValue += new String(ch, start, length);
                    isLine = false;
                }

                if (isLine) {
                    // A chunk is appended whole while the value is still under the limit, so the
                    // limit can be passed. For example, a value at 1000 characters followed by a
                    // 100-character chunk becomes 1100, and every later chunk for that element is
                    // dropped.
                    if (imvCrntElement.imvValue.length() < MAX_CHARS_PROPERTY_VALUE)
                        imvCrntElement.imvValue += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
            if (imvCrntElement != null) {
                // The completion callback runs while this element is still current, after all of
                // its children have closed.
                imvDsImporter.onElementCompleted(imvCrntElement);

                // Moving back to the owner leaves current null once the root closes, so a
                // following parse starts a fresh tree.
                imvCrntElement = imvCrntElement.getOwner();
            }
        }
    }
}
