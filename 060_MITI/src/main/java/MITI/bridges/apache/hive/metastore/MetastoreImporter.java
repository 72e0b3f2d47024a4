package MITI.bridges.apache.hive.metastore;

import MITI.MIRException;
import MITI.bridges.apache.hive.metastore.objects.Schema;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.messages.MIRApacheWebHCat.MBI_HIVEMETA;

import java.util.ArrayList;

/**
 * Reads the databases (as schemas), tables, columns and partitions of a Hive metastore into the
 * objects of the JDBC import. Each kind of access lists the databases and reads the tables of the
 * selected ones in its own way; a metastore that lists no database at all (not even "default")
 * did not answer.
 */
public abstract class MetastoreImporter extends DatabaseImporter
{
    protected ImportOptions options;

    protected MetastoreImporter(ImportOptions options) throws MIRException
    {
        super(options);
        this.options = options;
        dbType = "HIVE";
        dbName = options.getSchemas();
        MBI_HIVEMETA.INFO_CONNECTED.log();
    }

    /** The metastore is reached by each request of the importer. */
    @Override
    protected void connect()
    {
    }

    /**
     * Adds the databases of the metastore as schemas.
     */
    protected abstract void loadSchemas() throws MIRException;

    /**
     * Adds the tables of the databases, with their columns and indexes.
     */
    protected abstract void loadClassifiers(ArrayList<Schema> addedSchemas) throws MIRException;

    @Override
    public boolean test() throws MIRException
    {
        MBI_HIVEMETA.MSG_TEST_EXECUTED.log();
        loadSchemas();
        return !getSchemas().isEmpty();
    }

    @Override
    public void loadSchemaList() throws MIRException
    {
        loadSchemas();
    }

    /**
     * Reads the databases the options name (separated by semicolons, in any case), all of them
     * when none is named.
     */
    @Override
    public void load() throws MIRException
    {
        loadSchemas();
        if (getSchemas().isEmpty())
        {
            throw new MIRException(MBI_HIVEMETA.MSG_CONNECTION_TEST_FAILED.getMessage());
        }
        ArrayList<String> names = new ArrayList<String>();
        for (String name : options.getSchemas().split(";"))
        {
            if (!name.trim().isEmpty())
            {
                names.add(name.trim().toLowerCase());
            }
        }
        ArrayList<Schema> selected = new ArrayList<Schema>();
        for (MITI.bridges.jdbc4.Import.database.objects.Schema schema : getSchemas())
        {
            if (names.isEmpty() || names.contains(schema.getName().toLowerCase()))
            {
                selected.add((Schema) schema);
            }
        }
        getSchemas().retainAll(selected);
        loadClassifiers(selected);
    }

    /**
     * Ends the import with the error of a step.
     */
    protected void handleSqlException(Exception e, String curStage) throws MIRException
    {
        throw new MIRException(MBI_HIVEMETA.ERR_EXCEPTION.getMessage(curStage + ": " + e), e);
    }
}
