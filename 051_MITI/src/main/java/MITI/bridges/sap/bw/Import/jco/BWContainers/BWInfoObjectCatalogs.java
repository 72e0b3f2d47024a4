/*
 * Loads SAP BW info object catalogs from three system tables. Rows from RSDIOBC create catalogs
 * with their timestamps and a dependency on their info area. Rows from RSDIOBCT add long
 * descriptions in the language held in _lng. Rows from RSDIOBCIOBJ link info objects back to their
 * catalogs. queryBaseData must load catalogs before texts. setConnections borrows a separate info
 * object container for the length of the call, while the detail and modification-date queries only
 * call throwUnimplementedException.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoObjectCatalog;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

public class BWInfoObjectCatalogs extends BWContainerBase<BWInfoObjectCatalog>
{
    public BWInfoObjectCatalogs(IDBCaller gateway) {
        super(gateway);
    }

    @Override
    protected void queryBaseData() throws MIRException {
        // Order matters: the text pass finds catalogs by name with getItem, so if it ran first
        // every description would be dropped.
        initInfoObjectCatalogs();
        initInfoObjectCatalogTexts();

        // Set only after both passes return; an exception from either pass leaves the import
        // marked incomplete.
        _isImportCompleted = true;
    }

    @Override
    protected void queryDetails(Collection<BWInfoObjectCatalog> items, boolean readXRefs) throws MIRException {
        throwUnimplementedException();
    }

    @Override
    protected String queryLatestModificationDate() throws MIRException {
        throwUnimplementedException();
        return null;
    }

    private void initInfoObjectCatalogs() throws MIRException
    {
        getDataFromSapSystemTable(getQuery_initInfoObjectCatalogs(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] row) throws MIRException
                    {
                        // Column positions follow selectFields in getQuery_initInfoObjectCatalogs:
                        // catalog name, info area, content timestamp, then active timestamp.
                        String infoObjCat   = row[0].trim();
                        String infoArea     = row[1].trim();
                        String contentTimes = row[2].trim();
                        String actTimes     = row[3].trim();

                        BWInfoObjectCatalog item = new BWInfoObjectCatalog(infoObjCat);

                        // TIMESTMP becomes the last modification and CONTTIMESTMP the last system
                        // modification, so the two are crossed relative to their order in the row.
                        item.setLastModification( actTimes );
                        item.setLastSystemModification( contentTimes );

                        // Each catalog records its info area as a dependent, typed with the
                        // INFOAREA string value.
                        BWObjectDependency dep = new BWObjectDependency(infoArea, BWObjectType2.INFOAREA.getStrValue());
                        item.getDependents().add( dep );

                        addItem(item);
                    }
                });
    }

    private void initInfoObjectCatalogTexts() throws MIRException
    {
        getDataFromSapSystemTable(getQuery_initInfoObjectCatalogTexts(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] row) throws MIRException
                    {
                        String infoObjCat   = row[0].trim();
                        String description  = row[1].trim();

                        // Text rows for catalogs the first pass did not add are skipped, and a
                        // second row for the same catalog overwrites the earlier description.
                        BWInfoObjectCatalog item = getItem(infoObjCat);
                        if(item != null) {
                            item.setLongDescription( description );
                        }
                    }
                });
    }

    /**
     * Kept in a field only so the anonymous processor in setConnections can reach it, and cleared
     * when that call finishes normally.
     */
    BWInfoObjects _infoObjects;
    public void setConnections(BWInfoObjects infoObjects) throws MIRException
    {
        _infoObjects = infoObjects;

        getDataFromSapSystemTable(getQuery_setConnections(),
                new ResponseProcessor()
                {
                    @Override
                    public void launch(String[] row) throws MIRException
                    {
                        String infoCatName      = row[0].trim();
                        String infoObjectName   = row[1].trim();

                        // The dependency goes on the info object and points at the catalog; rows
                        // naming info objects missing from the container are ignored.
                        BWInfoObject infoObject = _infoObjects.getItem( infoObjectName );

                        if(infoObject != null) {
                            BWObjectDependency dep = new BWObjectDependency(infoCatName, BWObjectType2.INFOOBJECTCATALOG.getStrValue());
                            infoObject.getDependents().add( dep );
                        }
                    }
                });

        _infoObjects = null;
    }

    public SQLQuery getQuery_initInfoObjectCatalogs() throws MIRException
    {
        String[] selectFields = new String[]{
                "INFOOBJCAT",   "INFOAREA",     "CONTTIMESTMP",     "TIMESTMP"
        };

        SQLQuery query = new SQLQuery("RSDIOBC", selectFields);
        // Only rows with object version 'A' are read.
        query.addWhereClauseItem( new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true) );

        return query;
    }

    public SQLQuery getQuery_initInfoObjectCatalogTexts() throws MIRException
    {
        String[] selectFields = new String[]{
                "INFOOBJCAT",   "TXTLG"
        };

        SQLQuery query = new SQLQuery("RSDIOBCT", selectFields);
        // _lng is inserted directly into the condition, so only descriptions in that one language
        // are returned.
        query.addWhereClauseItem( new WhereClauseItem( String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true) );

        return query;
    }

    public SQLQuery getQuery_setConnections() throws MIRException
    {
        String[] selectFields = new String[]{
                "INFOOBJCAT",   "IOBJNM"
        };

        // Each row pairs one catalog with one member info object, so a catalog appears once for
        // each of its info objects.
        SQLQuery query = new SQLQuery("RSDIOBCIOBJ", selectFields);
        query.addWhereClauseItem( new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true) );

        return query;
    }
}
