/*
 * Loads BW InfoObject metadata from SAP system tables into this container of BWInfoObject items,
 * which the code looks up by name through getItem. Each init method takes an SQLQuery from its
 * matching getQuery_ method and passes it to getDataFromSapSystemTable together with a
 * ResponseProcessor. That processor's launch handles one row at a time, reading fields by position
 * in the column order the getter lists. queryBaseData first creates every object and then enriches
 * them by name, while queryDetails fills further detail for a given collection. The container's
 * items and _navAttributeIndex are the state these steps share, and rows naming an object that was
 * never created are skipped.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Container specialised for info objects; it supplies the base-data and detail hooks of
 * BWContainerBase and keeps one extra index for navigation attributes.
 */
public class BWInfoObjects extends BWContainerBase<BWInfoObject> {

    public BWInfoObjects(IDBCaller dbCaller) {
        super(dbCaller);
    }

    /**
     * Maps a navigation attribute's own name (the ATRNAVNM column) to the info object that owns
     * it. Only initNavigationAttributes fills it, and nothing shown clears it. A later row with
     * the same name replaces the earlier owner, as HashMap.put does.
     */
    private Map<String, BWInfoObject> _navAttributeIndex = new HashMap<String, BWInfoObject>();


    @Override
    protected void queryBaseData() throws MIRException {
        initInfoObjects();
        initInfoObjectTexts();
        initRefFromCharacteristics();
        initRefFromDataPackageCharacteristics();
        initRefFromTimeCharacteristics();
        initRefFromUnits();
        // Navigation attributes are loaded for all objects during the base pass. With explicitly
        // false the null collection is never iterated, and the filled index is then ready for
        // initNavigationAttributeTexts in the detail pass.
        initNavigationAttributes(null, false);
        initCompoundAttributes();
    }

    @Override
    protected void queryDetails(Collection<BWInfoObject> linkedInfoObjects, boolean explicitly) throws MIRException {
        initInfoObjectsAttributes(linkedInfoObjects, explicitly);
        initCharacteristicsDetails(linkedInfoObjects, explicitly);
        initKeyFiguresDetails(linkedInfoObjects, explicitly);
        initDataPackageCharacteristicsDetails(linkedInfoObjects, explicitly);
        initNavigationAttributeTexts(linkedInfoObjects, explicitly);
    }

    @Override
    protected String queryLatestModificationDate() throws MIRException {
        throwUnimplementedException();
        return null;
    }

    /**
     * Creates one BWInfoObject per active row of RSDIOBJ and adds it to the container, giving
     * every other step the objects it looks up by name.
     */
    private void initInfoObjects() throws MIRException {
        getDataFromSapSystemTable(getQuery_initInfoObjects(),
                new ResponseProcessor() {

                    @Override
                    public void launch(String[] data) throws MIRException {

                        // Every field is trimmed, so the names stored here match the trimmed names
                        // the other steps pass to getItem.
                        String name = data[0].trim();
                        String creationTimestamp = data[1].trim();
                        String updateTimestamp = data[2].trim();
                        String sType = data[3].trim();

                        BWInfoObject newObj = new BWInfoObject(name);
                        // The TIMESTMP column becomes the modification value and CONTTIMESTMP the
                        // system modification value.
                        newObj.setLastModification(updateTimestamp);
                        newObj.setLastSystemModification(creationTimestamp);
                        newObj.setInfoObjectType(sType);

                        addItem(newObj);
                    }
                });
    }

    private void initInfoObjectTexts() throws MIRException {
        getDataFromSapSystemTable(getQuery_initInfoObjectTexts(),
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException {

                        String name = data[0].trim();
                        String longText = data[1].trim();
                        String shortText = data[2].trim();

                        // Texts only decorate existing objects, so a text row for an unknown name
                        // is ignored.
                        BWInfoObject dev = getItem(name);
                        if (dev == null)
                            return;

                        dev.setLongDescription(longText);
                        dev.setShortDescription(shortText);
                    }
                });
    }

    /**
     * Adds an Attribute entry (target object plus position) to the details of each owner
     * characteristic, optionally limited to the given owners.
     */
    private void initInfoObjectsAttributes(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initInfoObjectsAttributes();
        // Builds an IN list on the owner column. For items named X and Y the added clauses read "
        // AND CHABASNM IN (", "'X'", ", 'Y'" and ")", giving IN ('X', 'Y').
        if (explicitly) {
            query.addWhereClauseItem(" AND CHABASNM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            // If the collection was empty, isFirst is still true and the method returns before
            // querying. The half-built query is a fresh local object, so it is simply discarded.
            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query, new ResponseProcessor() {

            @Override
            public void launch(String[] data) throws MIRException {

                String owner = data[0].trim();
                String attribute = data[1].trim();
                String position = data[2].trim();

                // Both the owner and the attribute must already exist as info objects; otherwise
                // the link has no target and the row is dropped.
                BWInfoObject src = getItem(owner);
                BWInfoObject trg = getItem(attribute);

                if (src == null || trg == null)
                    return;

                // An empty position becomes 0, and "3" becomes 3. A value that is not a number or
                // does not fit in a short makes Short.valueOf throw NumberFormatException out of
                // launch.
                short intPosition = (position.length() > 0 ? Short.valueOf(position) : 0);
                src.getDetails().getAttributes().add(new BWInfoObject.Attribute(trg, intPosition));
            }
        });
    }


    /**
     * Reads characteristic flags from RSDVCHA into the object's details, optionally limited to the
     * given names through the same IN-list pattern on CHANM.
     */
    private void initCharacteristicsDetails(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initCharacteristicsDetails();
        if (explicitly){
            query.addWhereClauseItem(" AND CHANM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException {

                        String name = data[0].trim();
                        String hasTextTableString = data[1].trim();
                        String hasShortTextsString = data[2].trim();
                        String hasMediumTextsString = data[3].trim();
                        String hasLongTextsString = data[4].trim();
                        String noLanguageString = data[5].trim();
                        String isTimeDependentString = data[6].trim();

                        BWInfoObject c = getItem(name);
                        if (c == null)
                            return;

                        BWInfoObject.InfoObjectDetails details = c.getDetails();

                        // The text-table flag counts as set only when it is "1", while the other
                        // flags count as set only when they are "X"; any other value, including
                        // empty, gives false.
                        details.hasTextTable = hasTextTableString.equals("1");
                        details.hasShortTexts = hasShortTextsString.equals("X");
                        details.hasMediumTexts = hasMediumTextsString.equals("X");
                        details.hasLongTexts = hasLongTextsString.equals("X");
                        // The column marks the absence of a language, so the value is inverted.
                        // "X" gives isLanguageDependent false, and an empty value gives true.
                        details.isLanguageDependent = !noLanguageString.equals("X");
                        details.isTimeDependent = isTimeDependentString.equals("X");
                    }
                });
    }

    /**
     * Fills aggregation, dictionary data type and decimal places for key figures from RSDKYF,
     * optionally limited on KYFNM.
     */
    private void initKeyFiguresDetails(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initKeyFiguresDetails();
        if (explicitly){
            query.addWhereClauseItem(" AND KYFNM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }
        getDataFromSapSystemTable(query,
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException {

                        String name = data[0].trim();
                        String genericAggregation = data[1].trim();
                        String datatypeInDictionary = data[2].trim();
                        String decimalPlacesString = data[3].trim();

                        BWInfoObject kyf = getItem(name);
                        if (kyf == null)
                            return;

                        kyf.genericAggregation = genericAggregation;
                        // This overwrites any data type already set by the reference steps of the
                        // base pass for the same name.
                        kyf.datatypeInDictionary = datatypeInDictionary;

                        // An empty value leaves decimalPlaces unchanged. A non-numeric value makes
                        // Integer.parseInt throw NumberFormatException.
                        if (decimalPlacesString.length() > 0) {
                            kyf.decimalPlaces = Integer.parseInt(decimalPlacesString);
                        }
                    }
                });
    }

    /**
     * Reads data-package characteristics from RSDDPA, setting the data type, output length and
     * text flags, with an optional limit on DPANM.
     */
    private void initDataPackageCharacteristicsDetails(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initDataPackageCharacteristicsDetails();
        if (explicitly){
            query.addWhereClauseItem(" AND DPANM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException {

                        String name = data[0].trim();
                        String datatype = data[1].trim();
                        String outputLength = data[2].trim();
                        String hasShortTexts = data[3].trim();
                        String hasMediumTexts = data[4].trim();
                        String hasLongTexts = data[5].trim();
                        String hasTextTable = data[6].trim();

                        BWInfoObject c = getItem(name);
                        if (c == null)
                            return;

                        // The data type and output length set here replace those already copied
                        // from the same table by initRefFromDataPackageCharacteristics in the base
                        // pass.
                        c.datatypeInDictionary = datatype;

                        if (outputLength.length() > 0) {
                            c.outputLength = Integer.parseInt(outputLength);
                        }

                        BWInfoObject.InfoObjectDetails details = c.getDetails();

                        // The text-table flag again uses "1" while the other flags use "X",
                        // matching initCharacteristicsDetails.
                        details.hasTextTable = hasTextTable.equals("1");
                        details.hasShortTexts = hasShortTexts.equals("X");
                        details.hasMediumTexts = hasMediumTexts.equals("X");
                        details.hasLongTexts = hasLongTexts.equals("X");
                    }
                });
    }

    /**
     * Links each characteristic to its navigation attributes and records each navigation-attribute
     * name in _navAttributeIndex. It is called with explicitly false from the base pass, so the
     * IN-list branch is not used by the shown callers.
     */
    private void initNavigationAttributes(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initNavigationAttributes();
        if (explicitly){
            query.addWhereClauseItem(" AND CHANM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query, new BWContainerBase.ResponseProcessor() {
            @Override
            public void launch(String[] data) throws MIRException {

                String owner = data[0].trim();
                String attribute = data[1].trim();
                String navatr = data[2].trim();

                BWInfoObject src = getItem(owner);
                if (src == null)
                    return;

                BWInfoObject trg = getItem(attribute);
                if (trg == null)
                    return;

                // NavigationAttribute is an inner class, so it is created through src and bound to
                // that owner object.
                BWInfoObject.NavigationAttribute na =
                        src.new NavigationAttribute(owner, navatr, trg);

                // The owner's map is keyed by the attribute name (ATTRINM).
                // initNavigationAttributeTexts later uses that same key to find the entry.
                src.getNavAttributes().put(attribute, na);

                // The global index is keyed by the navigation-attribute name instead, which is the
                // lookup getInfoObjectByNavigationAttributeName serves.
                _navAttributeIndex.put(navatr, src);
            }
        });
    }

    /**
     * Adds compounding entries (component object plus position) to each info object from
     * RSDIOBJCMP. Rows whose owner or component is unknown are skipped.
     */
    private void initCompoundAttributes() throws MIRException {
        getDataFromSapSystemTable(getQuery_initCompoundAttributes(), new ResponseProcessor() {
            @Override
            public void launch(String[] strings) throws MIRException {

                String owner = strings[0].trim();
                String attribute = strings[1].trim();
                String position = strings[2].trim();

                BWInfoObject infoObject = getItem(owner);
                if (infoObject == null)
                    return;

                BWInfoObject attrElem = getItem(attribute);
                if (attrElem == null)
                    return;

                // Position defaults to 0 when empty, as in initInfoObjectsAttributes. For example,
                // "2" becomes 2.
                short intPosition = 0;
                if (position != null && position.length() > 0)
                    intPosition = Short.valueOf(position);

                BWInfoObject.Attribute attr =
                        new BWInfoObject.Attribute(attrElem, intPosition);

                infoObject.getCompaundAttributes().add(attr);
            }
        });
    }


    /**
     * Sets descriptions on navigation attributes created in the base pass, optionally limited on
     * CHANM. Rows for attributes that were never linked are ignored.
     */
    private void initNavigationAttributeTexts(Collection<BWInfoObject> specificItems, boolean explicitly) throws MIRException
    {
        SQLQuery query = getQuery_initNavigationAttributeTexts();
        if (explicitly){
            query.addWhereClauseItem(" AND CHANM IN (");
            boolean isFirst = true;
            for (BWInfoObject obj : specificItems) {
                String format = (isFirst ? "'%s'" : ", '%s'");
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, obj.getName()), true));
                isFirst = false;
            }

            if (isFirst)
                return;

            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException {

                        String owner = data[0].trim();
                        String attribute = data[1].trim();
                        String description = data[2].trim();

                        BWInfoObject c = getItem(owner);
                        if (c == null)
                            return;

                        // The lookup uses the ATTRINM value, matching the key under which
                        // initNavigationAttributes stored the entry; the map's values need a cast
                        // to NavigationAttribute.
                        BWInfoObject.NavigationAttribute navAttribute =
                                (BWInfoObject.NavigationAttribute) c.getNavAttributes().get(attribute);
                        if (navAttribute == null)
                            return;

                        navAttribute.setDescrption(description);
                    }
                });
    }

    /**
     * For each active data-package characteristic, copies its data type and output length and,
     * when it is a reference, records the base info object it receives data from.
     */
    private void initRefFromDataPackageCharacteristics() throws MIRException {
        getDataFromSapSystemTable(getQuery_initRefFromDataPackageCharacteristics(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] data) throws MIRException
                    {
                        String dataPackageChar = data[0].trim();
                        String infoObject = data[1].trim();
                        String isReference = data[2].trim();
                        String datatype = data[3].trim();
                        String outputLength = data[4].trim();

                        BWInfoObject c = getItem(dataPackageChar);
                        if (c == null)
                            return;

                        c.datatypeInDictionary = datatype;

                        if (outputLength.length() > 0) {
                            c.outputLength = Integer.parseInt(outputLength);
                        }

                        // Only a BCHREFFL value of "X" adds a receive-from dependency on the
                        // CHABASNM object. Any other value leaves the dependency lists untouched.
                        if( isReference.equals("X") ){
                            c.getReceiveDataFrom().add(
                                    new BWObjectDependency(infoObject, BWObjectType2.INFOOBJECT.getStrValue()));
                        }

                    }
                });
    }

    /**
     * For each active characteristic in RSDVCHA, records dependencies on its application or info
     * area, any reference to a base info object, and its data type and output length.
     */
    private void initRefFromCharacteristics() throws MIRException {
        getDataFromSapSystemTable(getQuery_initRefFromCharacteristics(),
                new ResponseProcessor() {
                    @Override
                    public void launch(String[] data) throws MIRException
                    {
                        String characteristic = data[0].trim();
                        String infoObject = data[1].trim();
                        String infoArea = data[2].trim();
                        String application = data[3].trim();
                        String isReference = data[4].trim();
                        String datatype = data[5].trim();
                        String outputLength = data[6].trim();

                        BWInfoObject c = getItem(characteristic);
                        if (c == null)
                            return;

                        // A characteristic that is not a reference is made dependent on its
                        // application. A reference one instead gets the receive-from link below,
                        // so each row takes exactly one of these two branches.
                        if( ! isReference.equals("X") )
                            c.getDependents().add( new BWObjectDependency(application, BWObjectType2.APPLICATION.getStrValue()) );

                        // The info-area dependency is independent of the reference flag and is
                        // added whenever an area name is present. For example, a row (C, B, A1,
                        // APP, "X", ...) gives C an INFOAREA dependency on A1 and a receive-from
                        // link to B, but no application dependency.
                        if( infoArea.length() != 0 )
                            c.getDependents().add( new BWObjectDependency(infoArea, BWObjectType2.INFOAREA.getStrValue()) );

                        if( isReference.equals("X") )
                            c.getReceiveDataFrom().add(
                                    new BWObjectDependency(infoObject, BWObjectType2.INFOOBJECT.getStrValue()));

                        // The data type is set on every matched row, whatever the reference flag
                        // says.
                        c.datatypeInDictionary = datatype;

                        if (outputLength.length() > 0) {
                            c.outputLength = Integer.parseInt(outputLength);
                        }
                    }
                });
    }

    /**
     * Same pattern for units from RSDVUNI: a receive-from link to CHABASNM when BCHREFFL is "X",
     * plus the data type and output length.
     */
    private void initRefFromUnits() throws MIRException {
        getDataFromSapSystemTable(getQuery_initRefFromUnits(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] data) throws MIRException
                    {
                        String unit = data[0].trim();
                        String charName = data[1].trim();
                        String isReference = data[2].trim();
                        String datatype = data[3].trim();
                        String outputLength = data[4].trim();

                        BWInfoObject c = getItem(unit);
                        if (c == null)
                            return;

                        if( isReference.equals("X") )
                            c.getReceiveDataFrom().add(
                                    new BWObjectDependency(charName, BWObjectType2.INFOOBJECT.getStrValue()));

                        c.datatypeInDictionary = datatype;

                        if (outputLength.length() > 0) {
                            c.outputLength = Integer.parseInt(outputLength);
                        }
                    }
                });
    }

    /**
     * Same pattern for time characteristics from RSDVTIM, keyed by the TIMNM column.
     */
    private void initRefFromTimeCharacteristics() throws MIRException {
        getDataFromSapSystemTable(getQuery_initRefFromTimeCharacteristics(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] data) throws MIRException
                    {
                        String timCh = data[0].trim();
                        String ch = data[1].trim();
                        String isReference = data[2].trim();
                        String datatype = data[3].trim();
                        String outputLength = data[4].trim();

                        BWInfoObject c = getItem(timCh);
                        if (c == null)
                            return;

                        if( isReference.equals("X") )
                            c.getReceiveDataFrom().add(
                                    new BWObjectDependency(ch, BWObjectType2.INFOOBJECT.getStrValue()));

                        c.datatypeInDictionary = datatype;

                        if (outputLength.length() > 0) {
                            c.outputLength = Integer.parseInt(outputLength);
                        }
                    }
                });
    }

    /**
     * Returns the owning info object for a navigation-attribute name, or null when the name was
     * not loaded. It is only populated after initNavigationAttributes has run in queryBaseData.
     */
    public BWInfoObject getInfoObjectByNavigationAttributeName(String navAttrName)
    {
        return _navAttributeIndex.get(navAttrName);
    }


    public SQLQuery getQuery_initInfoObjects() throws MIRException {
        String tableName = "RSDIOBJ";
        String[] languageColumns = { "IOBJNM", "CONTTIMESTMP", "TIMESTMP", "IOBJTP" };

        SQLQuery query = new SQLQuery(tableName, languageColumns);
        // Every getter restricts its rows with OBJVERS EQ 'A', so all steps read the same version
        // of each object.
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initInfoObjectTexts() throws MIRException {
        String tableName = "RSDIOBJT";
        String[] languageColumns = { "IOBJNM", "TXTLG", "TXTSH" };

        SQLQuery query = new SQLQuery(tableName, languageColumns);
        // The text query is also filtered by the container's _lng value, so only descriptions in
        // that language are applied.
        query.addWhereClauseItem(
                new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng),
                        false, 0, true));

        return query;
    }


    /**
     * Reads the same table as getQuery_initCharacteristicsDetails but takes the reference, area,
     * application and type columns, in the order the base-pass processor indexes them.
     */
    public SQLQuery getQuery_initRefFromCharacteristics() throws MIRException {
        String tableName = "RSDVCHA";
        String[] objectColumns = { "CHANM", "CHABASNM", "INFOAREA", "APPLNM", "BCHREFFL", "DATATP", "OUTPUTLEN" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initRefFromDataPackageCharacteristics() throws MIRException {
        String tableName = "RSDDPA";
        String[] objectColumns = { "DPANM", "CHABASNM", "BCHREFFL", "DATATP", "OUTPUTLEN" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initRefFromUnits() throws MIRException {
        String tableName = "RSDVUNI";
        String[] objectColumns = { "UNINM", "CHABASNM", "BCHREFFL", "DATATP", "OUTPUTLEN" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initRefFromTimeCharacteristics() throws MIRException {
        String tableName = "RSDVTIM";
        String[] objectColumns = { "TIMNM", "CHABASNM", "BCHREFFL", "DATATP", "OUTPUTLEN" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initNavigationAttributes() throws MIRException {
        String tableName = "RSDATRNAV";

        String[] objectColumns = { "CHANM", "ATTRINM", "ATRNAVNM" };
        SQLQuery bridgeQuery = new SQLQuery(tableName, objectColumns);
        bridgeQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return bridgeQuery;
    }

    public SQLQuery getQuery_initCompoundAttributes() throws MIRException {

        String tableName = "RSDIOBJCMP";
        String[] ioColumns = { "IOBJNM", "IOBJCMP", "POSIT" };

        SQLQuery bridgeQuery = new SQLQuery(tableName, ioColumns);
        // The extra condition keeps only rows whose CMPTP column is empty.
        bridgeQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND CMPTP EQ ''", false, 0, true));

        return bridgeQuery;
    }


    public SQLQuery getQuery_initInfoObjectsAttributes() throws MIRException
    {
        String tableName_attr = "RSDBCHATR";
        String[] Columns = { "CHABASNM", "ATTRINM", "POSIT" };

        SQLQuery query = new SQLQuery(tableName_attr, Columns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }


    public SQLQuery getQuery_initCharacteristicsDetails() throws MIRException {
        // The column order must match the data[0] to data[6] reads in initCharacteristicsDetails;
        // reordering these names would shift every flag.
        String tableName = "RSDVCHA";
        String[] objectColumns = { "CHANM", "TXTTABFL", "TXTSHFL", "TXTMDFL", "TXTLGFL", "NOLANGU", "TIMDEPFL" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initKeyFiguresDetails() throws MIRException {
        String tableName = "RSDKYF";
        String[] objectColumns = { "KYFNM", "AGGRGEN", "DATATP", "KYFDECIM" };

        SQLQuery query = new SQLQuery(tableName, objectColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initDataPackageCharacteristicsDetails() throws MIRException {
        String tableName = "RSDDPA";
        String[] rsdDpaColumns = { "DPANM", "DATATP", "OUTPUTLEN", "TXTSHFL", "TXTMDFL", "TXTLGFL", "TXTTABFL" };

        SQLQuery query = new SQLQuery(tableName, rsdDpaColumns);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initNavigationAttributeTexts() throws MIRException {
        String tableName = "RSDATRNAVT";
        String[] atrNavColumns = { "CHANM", "ATTRINM", "TXTLG" };

        SQLQuery query = new SQLQuery(tableName, atrNavColumns);
        query.addWhereClauseItem(
                new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng),
                        false, 0, true));

        return query;
    }
}
