package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;

class cDsImporter extends cObject
{
    //#########################
    //#########################
    //#########################
    //          Folder
    //#########################
    //#########################
    //#########################
    static class cFolder extends cObject
    {
        //#########################
        //#########################
        //#########################
        //          Parallel Job
        //#########################
        //#########################
        //#########################
        static class cParallelJob extends cJob
        {
            //#########################
            //#########################
            //#########################
            //           Stage
            //#########################
            //#########################
            //#########################
            abstract static class cStage extends cStageContainer
            {
                //#########################
                //#########################
                //#########################
                //           Pin
                //#########################
                //#########################
                //#########################
                abstract static class cPin extends cRecordSet
                {
                    //#########################
                    //#########################
                    MIRClassifier createMirClassifier() { return new MIRTransformationDataSet(); }
                    //#########################
                    //#########################
                    //#########################
                    String    imvSrcPartnerStage = "";
                    /**
                     * These start empty and serve as the seed values handed to parsePartnerId.
                     */
                    String    imvSrcPartnerPin   = "";
                    String    imvSrcSqlText      = "";
                    //#########################
                    //#########################
                    //#########################
                    public cPin(cStage parent, cElement srcElement, cElement srcStageElement)
                    {
                        super(parent, srcElement);
                        // With no source element, only the name is set. The partner ids stay empty
                        // and no attributes are created.
                        if(srcElement != null)
                        {
                            // get name
                            this.imvSrcName = srcElement.findFirstElementValue("Property", "Name", "Name");
                            // get descr
                            this.imvSrcDescr = srcElement.findFirstElementValue("Property", "Name", "Description");
                            // get identifier
                            this.imvSrcIdentifier = srcElement.getAttributeValue("Identifier");
                            // get partner identifier
                            StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                            // Each builder is seeded with the current id, and whatever
                            // parsePartnerId leaves in it becomes the new value.
                            StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                            parsePartnerId(srcElement.findFirstElementValue("Property", "Name", "Partner"), stageId, pinId);
                            imvSrcPartnerStage = stageId.toString();
                            imvSrcPartnerPin = pinId.toString();
                            if(imvSrcPartnerStage.startsWith("C"))// it's a container pin, find the inside partner 
                            {
                                // The virtual link stage id is the container stage id with "C"
                                // swapped for "V", for example "C7" becomes "V7". String.replace
                                // swaps every "C" in the id, not only the first.
                                String virtualLinkStageId = imvSrcPartnerStage.replace("C", "V");
                                cElement containerStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", imvSrcPartnerStage);
                                cElement virtualLinkStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageId);
                                // The ids are only rewritten when both stage records and all four
                                // pin records exist under the same owner element; otherwise the
                                // partner ids stay as parsed.
                                if(containerStageElement != null && virtualLinkStageElement != null)
                                {
                                    String containerStageInputPinId = containerStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String containerStageOutputPinId = containerStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    String virtualLinkStageInputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String virtualLinkStageOutputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    cElement containerStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageInputPinId);
                                    cElement containerStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageOutputPinId);
                                    cElement virtualLinkStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageInputPinId);
                                    cElement virtualLinkStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageOutputPinId);
                                    if(containerStageInputPinElement != null && containerStageOutputPinElement != null && virtualLinkStageInputPinElement != null && virtualLinkStageOutputPinElement != null)
                                    {
                                        String virtualLinkStageInputPartner = virtualLinkStageInputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        String virtualLinkStageOutputPartner = virtualLinkStageOutputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        // A link into the container's input pin really feeds
                                        // whatever is attached to the virtual link's output pin
                                        // inside the container. Pins that match neither container
                                        // pin keep the partner ids as read.
                                        if(imvSrcPartnerPin.equalsIgnoreCase(containerStageInputPinId))
                                        {
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(virtualLinkStageOutputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                        else if(imvSrcPartnerPin.equalsIgnoreCase(containerStageOutputPinId))
                                        {
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(virtualLinkStageInputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                    }
                                }
                            }
                            else if(imvSrcPartnerStage.indexOf("S") == -1)// it's a virtual link pin, find the outside partner
                            {
                                String containerStageId = imvSrcPartnerStage.replace("V", "C");
                                cElement containerStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageId);
                                cElement virtualLinkStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", imvSrcPartnerStage);
                                if(containerStageElement != null && virtualLinkStageElement != null)
                                {
                                    String containerStageInputPinId = containerStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String containerStageOutputPinId = containerStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    String virtualLinkStageInputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String virtualLinkStageOutputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    cElement containerStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageInputPinId);
                                    cElement containerStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageOutputPinId);
                                    cElement virtualLinkStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageInputPinId);
                                    cElement virtualLinkStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageOutputPinId);
                                    if(containerStageInputPinElement != null && containerStageOutputPinElement != null && virtualLinkStageInputPinElement != null && virtualLinkStageOutputPinElement != null)
                                    {
                                        String containerStageInputPartner = containerStageInputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        String containerStageOutputPartner = containerStageOutputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        // The ends cross over here. The virtual link's input pin
                                        // pairs with the container's output partner, and its
                                        // output pin pairs with the container's input partner.
                                        if(imvSrcPartnerPin.equalsIgnoreCase(virtualLinkStageInputPinId))
                                        {
                                            // for a virtual link input pin, the real partner is the container pin 
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(containerStageOutputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                        else if(imvSrcPartnerPin.equalsIgnoreCase(virtualLinkStageOutputPinId))
                                        {
                                            // for a virtual link output pin, the real partner is the container pin 
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(containerStageInputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                    }
                                }
                            }
                            // get columns
                            cElement srcColumns = srcElement.findFirstElement("Collection", "Name", "Columns");
                            // Columns are searched in order: on the pin itself, then on the
                            // partner pin record inside srcStageElement, then by scanning the
                            // partner's pins. srcStageElement must be non-null whenever the pin
                            // has no Columns collection.
                            if(srcColumns == null)
                            {
                                srcColumns = srcStageElement.findFirstElement("Record", "Identifier", imvSrcPartnerPin);
                                if(srcColumns != null)
                                    srcColumns = srcColumns.findFirstElement("Collection", "Name", "Columns");
                            }
                            // Third fallback. It walks the '|'-separated OutputPins of the record
                            // whose Identifier is the partner pin id, and keeps the Columns of
                            // every listed pin whose Partner equals the owning stage's identifier.
                            // It stops at the first one whose Name also matches this pin's name,
                            // ignoring case, and only then repoints imvSrcPartnerPin to it. With
                            // no name match, the columns of the last partner match are kept and
                            // the partner pin id is left unchanged.
                            if(srcColumns == null) // the pin may not have any column, the meta is then on the other partner pin; parse all the other pins on that partner stage and get the pin which has the same name
                            {
                                cElement partnerStageElement = srcElement.getOwner();
                                cElement partnerElement = partnerStageElement.findFirstElement("Record", "Identifier", imvSrcPartnerPin);
                                if(partnerElement != null)
                                {
                                    cElement outputPinsElement = partnerElement.findFirstElement("Property", "Name", "OutputPins");
                                    if(outputPinsElement != null)
                                    {
                                        // Pin ids in OutputPins are separated by '|'.
                                        EscapedStringTokenizer tokens = new EscapedStringTokenizer(outputPinsElement.getValue(), '|', '\0');
                                        String partnerPinId = tokens.getNextToken();
                                        while(partnerPinId != null)
                                        {
                                            cElement partnerPinElement = partnerStageElement.findFirstElement("Record", "Identifier", partnerPinId);
                                            if(partnerPinElement != null)
                                            {
                                                cElement pinPartnerPropertyElement = partnerPinElement.findFirstElement("Property", "Name", "Partner");
                                                // The Partner value is compared case-sensitively
                                                // against the stage identifier, while the pin name
                                                // below is compared ignoring case.
                                                if(pinPartnerPropertyElement != null && pinPartnerPropertyElement.getValue().equals(parent.imvSrcIdentifier))
                                                {
                                                    srcColumns = partnerPinElement.findFirstElement("Collection", "Name", "Columns");
                                                    // A name match settles the partner pin and ends the
                                                    // scan early.
                                                    if(partnerPinElement.findFirstElementValue("Property", "Name", "Name").equalsIgnoreCase(imvSrcName))
                                                    {
                                                        imvSrcPartnerPin = partnerPinId;
                                                        break;
                                                    }
                                                }
                                            }
                                            partnerPinId = tokens.getNextToken();
                                        }
                                    }
                                }
                            }
                            if(srcColumns != null)
                            {
                                // Every column SubRecord becomes one attribute, in document order,
                                // through the subclass's factory.
                                ArrayList<cElement> elements = srcColumns.selectElements(new ArrayList<cElement>(), "SubRecord");
                                for(int i = 0; i < elements.size(); i++)
                                    addChild(createAttribute(elements.get(i)));
                            }

                            // get the data connection, the SQL command and the data set name from the properties
                            String databaseName = "";
                            String dataSetName = "";
                            // Connection names are only looked up when both a cDsImporter and a
                            // cParallelJob are ancestors of this pin. The checks run in priority
                            // order and the first non-empty value wins.
                            if((cDsImporter)this.searchInPath(new MapSearchKeyByClass(cDsImporter.class)) != null && this.searchInPath(new MapSearchKeyByClass(cParallelJob.class)) != null)
                            {
                                // Custom properties
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "data_source");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DBNAME");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DSN");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DATABASE");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "db_cs");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "SERVICENAME");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "Directory");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "filename");
                                
                                if(databaseName.isEmpty())
                                    databaseName = srcElement.getPropertyValue("Directory");
                            }

                            // The field still holds its initial empty string here, so the chain
                            // always runs. The first non-empty source wins: custom USERSQL, then
                            // sqlBuilderQuery, then the Sql* properties, then custom "query".
                            // Every lookup must return non-null for the isEmpty checks to work.
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "USERSQL");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "sqlBuilderQuery");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlPrimary");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlRef");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlInsert");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlUpdate");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlDelete");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "query");

                            // Data set
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "tablename");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "table");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "file");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "file\\(20)");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "dataset");
                            // This fallback reads the owning stage's element, not the pin's.
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(parent.getSrcStageElement(), "Directory");
                            if(dataSetName.isEmpty())
                            {
                                cElement propertyElement = srcElement.findFirstElement("Property", "Name", "FileName");
                                if(propertyElement != null)
                                    dataSetName = propertyElement.getValue();
                            }
                            cleanNameFromSpecialAsclCodes(dataSetName);
                        }
                        else
                            imvSrcName = "No name";
                    }
                    //###########################
                    //          Pin
                    //###########################
                    public cPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //      Specific pin
                    //###########################
                    String getSrcPartnerPin()
                    { return imvSrcPartnerPin; }
                    //###########################
                    //      Attribute
                    //###########################
                    abstract cAttribute createAttribute(cElement srcElement);
                    /**
                     * Subclasses decide which attribute type each pin holds.
                     */
                    abstract cAttribute createAttribute(String srcName);
                    //###########################
                    //  Map the pin to a classifier
                    //###########################
                    abstract void addMirTransformationDataSet(MIRClassifier dstMirClassifier, int indent) throws MIRException;
                    public MIRClassifier mapToMirClassifier(int indent) throws MIRException
                    {
                        // The classifier is created only once, and only after the owning stage
                        // maps successfully. When the stage is missing or fails to map, null is
                        // returned and a later call tries again.
                        if(imvDstMirClassifier == null)
                        {
                            cStage srcParent = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                            if(srcParent != null)
                            {
                                if(srcParent.mapToMir(indent))
                                {
                                    // create a classifier
                                    imvDstMirClassifier = createMirClassifier();
                                    // set its name and descr
                                    imvDstMirClassifier.setName(imvSrcName);
                                    // The comment joins the pin's own id with its resolved partner
                                    // ids. For example, identifier "A", partner stage "B" and
                                    // partner pin "D" give "A.B.D".
                                    imvDstMirClassifier.setComment(imvSrcIdentifier + "." + imvSrcPartnerStage + "." + imvSrcPartnerPin);
                                    imvDstMirClassifier.setDescription(imvSrcDescr);
                                    imvDstMirClassifier.setPhysicalName(imvSrcName);
                                    addMirTransformationDataSet(imvDstMirClassifier, indent++);
                                }
                            }
                        }
                        return imvDstMirClassifier;
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The map is cached before the classifier is resolved. If
                        // mapToMirClassifier returns null, the map stays cached with no
                        // destination and is not retried.
                        if(imvDstMirClassifierMap == null)
                        {
                            imvDstMirClassifierMap = new MIRClassifierMap();
                            // set its name and descr
                            imvDstMirClassifierMap.setName(imvSrcName);
                            imvDstMirClassifierMap.setDescription(getPath());
                                                        
                            MIRClassifier dstMirClassifier = mapToMirClassifier(indent++);
                            if(dstMirClassifier != null)
                                imvDstMirClassifierMap.addDestinationClassifier(dstMirClassifier);
                        }
                        return imvDstMirClassifierMap;
                    }
                    //###########################
                    //  makeSelectStatement
                    //###########################
                    String makeSelectText(String FromClause)
                    {
                        // Derived columns are emitted as expression AS quoted name; plain columns
                        // are emitted bare. For example, attribute A, attribute B derived as
                        // "X+1", and FromClause "T" give: SELECT A,X+1 AS "B" FROM T.
                        String ret = new String("SELECT ");
                        ArrayList<cMapObject> children = selectInChild(new ArrayList<cMapObject>(), new MapSearchKeyByClass(cAttribute.class));
                        for(int i = 0; i < children.size(); i++)
                        {
                            cAttribute attribute = (cAttribute)children.get(i);
                            if(i != 0)
                                ret += ",";
                            if(!attribute.imvSrcDerivation.isEmpty())
                            {
                                ret += attribute.imvSrcDerivation + " AS ";
                                ret += "\"" + attribute.getSrcName() + "\"";
                            }
                            else
                                ret += attribute.getSrcName();
                        }
                        ret += " FROM " + FromClause;
                        // The WHERE clause comes from the nearest cDataAccess ancestor and is only
                        // added when that clause is non-empty.
                        cDataAccess dataAccess = (cDataAccess)searchInPath(new MapSearchKeyByClass(cDataAccess.class));
                        if(dataAccess != null && !dataAccess.imvSrcWhereClause.isEmpty())
                            ret += new String(" WHERE ") + dataAccess.imvSrcWhereClause;
                        return ret;
                    }
                }
                //#########################
                //#########################
                //#########################
                //      Input Pin
                //#########################
                //#########################
                //#########################
                abstract static class cInputPin extends cPin
                {
                    //#########################
                    //#########################
                    //#########################
                    //      Attribute
                    //#########################
                    //#########################
                    //#########################
                    static class cAttribute extends cPin.cAttribute
                    {
                        //###########################
                        //        Attribute
                        //###########################
                        public cAttribute(cInputPin parent, cElement srcElement) { super(parent, srcElement); }
                        public cAttribute(cInputPin parent, String srcName) { super(parent, srcName); }
                        //###########################
                        //  Check and map
                        //###########################
                        public MIRFeatureMap mapToMirFeatureMap(int indent) throws MIRException
                        {
                            // This method never assigns imvDstMirFeatureMap itself. The lookup
                            // therefore runs again on every call while the field is still null.
                            if(imvDstMirFeatureMap == null)
                            {
                                // get parent job
                                cParallelJob parent = (cParallelJob)searchInPath(new MapSearchKeyByClass(cParallelJob.class));
                                if(parent != null)
                                {
                                    cPin srcPartnerPin = (cPin)searchInPath(new MapSearchKeyByClass(cPin.class));
                                    if(srcPartnerPin != null)
                                    {
                                        // The first search only finds the pin owning this
                                        // attribute. This second search looks through the whole
                                        // job for the pin whose identifier is that pin's recorded
                                        // partner.
                                        srcPartnerPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(srcPartnerPin.getSrcPartnerPin()));
                                        if(srcPartnerPin != null)
                                        {
                                            // A partner on a skipped stage is bypassed by taking
                                            // that stage's first input pin and following its
                                            // partner. Only one skipped stage is passed through
                                            // this way.
                                            if(srcPartnerPin instanceof cSkipped.cOutputPin)
                                            {
                                                cStage skippedStage = (cStage)srcPartnerPin.searchInPath(new MapSearchKeyByClass(cStage.class));
                                                if(skippedStage != null)
                                                {
                                                    srcPartnerPin = (cPin)skippedStage.searchInTree(new MapSearchKeyByClass(cInputPin.class));
                                                    if(srcPartnerPin != null)
                                                        srcPartnerPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(srcPartnerPin.getSrcPartnerPin()));
                                                }
                                            }
                                            if(srcPartnerPin != null)
                                            {
                                                // The source attribute is matched by name on the
                                                // resolved partner pin. If none matches, no binding
                                                // is made.
                                                cPin.cAttribute attribute = (cPin.cAttribute)srcPartnerPin.searchInTree(new MapSearchKeyByClass(cPin.cAttribute.class), new cSearchKeyByName(imvSrcName));
                                                if(attribute != null)
                                                    bindSrcAttribute(attribute, imvSrcDerivation, indent++);
                                            }
                                        }
                                    }
                                }
                            }
                            return imvDstMirFeatureMap;
                        }
                    }                
                    //###########################
                    //      Input Pin
                    //###########################
                    public cInputPin(cStage parent, cElement srcElement, cElement srcContainer)
                    {
                        super(parent, srcElement, srcContainer);
                    }
                    public cInputPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The job's model must map first, because the classifier map is added to
                        // it. Returns null when there is no parallel job ancestor or its model
                        // does not map.
                        if(imvDstMirClassifierMap == null)
                        {
                            // get parent job
                            cParallelJob parent = (cParallelJob)searchInPath(new MapSearchKeyByClass(cParallelJob.class));
                            if(parent != null)
                            {
                                // get parent model
                                MIRDiModel dstMirParent = (MIRDiModel)parent.mapToMirModel(indent);
                                if(dstMirParent != null)
                                {
                                    imvDstMirClassifierMap = super.mapToMirClassifierMap(indent);
                                    if(imvDstMirClassifierMap != null)
                                    {
                                        dstMirParent.addClassifierMap(imvDstMirClassifierMap);
                                        // add the classifier of the partner pin as source
                                        cPin srcPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(imvSrcPartnerPin));
                                        if(srcPin != null)
                                        {
                                            MIRClassifier dstMirClassifier = srcPin.mapToMirClassifier(indent++);
                                            if(dstMirClassifier != null)
                                                imvDstMirClassifierMap.addSourceClassifier(dstMirClassifier);
                                        }
                                    }
                                }
                            }
                        }
                        return imvDstMirClassifierMap;
                    }
                }
                //#########################
                //#########################
                //#########################
                //      Output Pin
                //#########################
                //#########################
                //#########################
                abstract static class cOutputPin extends cPin
                {
                    //#########################
                    //#########################
                    //#########################
                    //      Attribute
                    //#########################
                    //#########################
                    //#########################
                    static class cAttribute extends cPin.cAttribute
                    {
                        //#######################################
                        //#######################################
                        //    Attribute
                        //#######################################
                        //#######################################
                        public cAttribute(cOutputPin parent, cElement srcElement) { super(parent, srcElement); }
                        public cAttribute(cOutputPin parent, String srcName) { super(parent, srcName); }
                        //#######################################
                        //  Check and map
                        //#######################################
                        public MIRFeatureMap mapToMirFeatureMap(int indent) throws MIRException
                        {
                            if(imvDstMirFeatureMap == null)
                            {
                                // Only a cTransformation.cOutputPin ancestor matches this search.
                                // Attributes under other output pin classes get no feature map.
                                cOutputPin parent = (cOutputPin)searchInPath(new MapSearchKeyByClass(cTransformation.cOutputPin.class));
                                if(parent != null)
                                {
                                    // The pin's classifier map is built first so the new feature
                                    // map has a parent to be added to.
                                    MIRClassifierMap dstMirParent = parent.mapToMirClassifierMap(indent);
                                    if(dstMirParent != null)
                                    {
                                        MIRFeature dstMirFeature = mapToMirFeature(indent++);
                                        if(dstMirFeature != null)
                                        {
                                            imvDstMirFeatureMap = new MIRFeatureMap();
                                            // Alternatives separated by ';' in the derivation
                                            // become an OR expression, for example "a;b" becomes
                                            // "a OR b". The unchanged derivation is kept as the
                                            // feature's comment.
                                            imvDstMirFeatureMap.setOperation(imvSrcDerivation.replace(";", " OR "));
                                            imvDstMirFeatureMap.addDestinationFeature(dstMirFeature);
                                            dstMirFeature.setComment(imvSrcDerivation);
                                            dstMirParent.addFeatureMap(imvDstMirFeatureMap);
                                        }
                                    }
                                }
                            }
                            return imvDstMirFeatureMap;
                        }
                    }                
                    //###########################
                    //      Output Pin
                    //###########################
                    public cOutputPin(cStage parent, cElement srcElement, cElement srcContainer)
                    {
                        super(parent, srcElement, srcContainer);
                    }
                    public cOutputPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The owning stage must map to a transformation first, because the
                        // classifier map is added to it. Every input pin of the same stage then
                        // becomes a source.
                        if(imvDstMirClassifierMap == null)
                        {
                            // get parent stage
                            cStage transformation = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                            if(transformation != null)
                            {
                                // map the stage to a transformation
                                MIRTransformation dstMirParent = transformation.mapToMirTransformation(indent);
                                if(dstMirParent != null)
                                {
                                    imvDstMirClassifierMap = super.mapToMirClassifierMap(indent);
                                    if(imvDstMirClassifierMap != null)
                                    {
                                        // The map is attached to the stage's transformation before
                                        // the sources are resolved.
                                        dstMirParent.addClassifierMap(imvDstMirClassifierMap);
                                        
                                        // find all the input pins of this stage
                                        ArrayList<cMapObject> sources = new ArrayList<>();
                                        getInputPinsForSourceClassifierMap(sources);
                                        // add their classifiers as sources
                                        for(int i = 0; i < sources.size(); i++)
                                        {
                                            MIRClassifier dstMirClassifier = ((cInputPin)sources.get(i)).mapToMirClassifier(indent);
                                            // Several input pins may share a classifier, so
                                            // sources that are already present are skipped.
                                            if(dstMirClassifier != null && !imvDstMirClassifierMap.containsSourceClassifier(dstMirClassifier))
                                                imvDstMirClassifierMap.addSourceClassifier(dstMirClassifier);
                                        }
                                    }
                                }
                            }
                        }
                        return imvDstMirClassifierMap;
                    }
                    //###########################
                    //  Get input pins
                    //###########################
                    void getInputPinsForSourceClassifierMap(ArrayList<cMapObject> inputPins)
                    {
                        // Matching input pins are appended to the caller's list. Nothing is added
                        // when no owning stage is found.
                        cStage transformation = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                        if(transformation != null)
                            transformation.selectInChild(inputPins, new MapSearchKeyByClass(cInputPin.class));
                    }
                }
                //#########################
                //#########################
                //#########################
                //           Stage
                //#########################
                //#########################
                //#########################
                protected String imvSrcStageType = "";
                protected String imvSrcIdentifier = "";
                protected int    imvStageXPos;
                protected int    imvStageYPos;
                protected MIRTransformation imvDstMirTransformation;
            }
        }
    }
}
