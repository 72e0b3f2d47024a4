package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRApacheHive.MBI_APACHE_HIVE;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;

import java.io.File;

/**
 * The bridge side of a Hive import. The Hive importer reads the server; its objects are those of
 * the JDBC import, whose model processor builds the model of them.
 */
public abstract class ImportBridge extends MITI.bridges.jdbc4.Import.database.ImportBridge
{
    /** The name of the bridge run, which tells the Hive distributions apart. */
    public static String bridgeName = "";

    @Override
    protected abstract HiveImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

    /**
     * The Hive importer for the current options.
     */
    protected abstract DatabaseImporter getHiveDatabaseImporter() throws MIRException;

    @Override
    public MITI.bridges.jdbc4.Import.database.DatabaseImporter getDatabaseImporter(String uri) throws MIRException
    {
        return new HiveModel(getHiveDatabaseImporter());
    }

    @Override
    public String getSystemType()
    {
        return "HIVE";
    }

    /**
     * Reads the options of the miscellaneous parameter that concern the import: -f the fetch size,
     * -i the indexes, -t the worker threads, -zip the folder of the HiveQL export (which must be
     * empty, since it is zipped and emptied). The Java options (-m, -v, -j and what follows -j) are
     * the launcher's.
     */
    @Override
    public void setMiscellaneous(BridgeOptions bridgeOptions, ImportOptions importOptions) throws MIRException
    {
        HiveImportOptions options = (HiveImportOptions) importOptions;
        String[] words = bridgeOptions.getValue(MBI_APACHE_HIVE.BP_MISCELLANEOUS, false).trim().split("\\s+");
        for (int i = 0; i < words.length; i++)
        {
            String word = words[i];
            boolean hasValue = i + 1 < words.length && !words[i + 1].startsWith("-");
            if (word.equals("-j"))
            {
                break;
            }
            else if ((word.equals("-m") || word.equals("-v")) && hasValue)
            {
                i++;
            }
            else if (word.equals("-i"))
            {
                options.setImportIndexes(true);
            }
            else if (word.equals("-f") && hasValue && words[i + 1].matches("\\d+"))
            {
                options.setFetchSize(Integer.parseInt(words[++i]));
            }
            else if (word.equals("-t") && hasValue)
            {
                String threads = words[++i];
                if (threads.matches("\\d+") && Integer.parseInt(threads) >= 1)
                    options.setMaxWorkerThreads(Integer.parseInt(threads));
                else
                    MBI_JDBC4.WRN_BAD_MISCELLANEOUS_OPTION.log("-t " + threads);
            }
            else if (word.equals("-zip") && hasValue || word.startsWith("-zip:"))
            {
                File folder = new File(word.equals("-zip") ? words[++i] : word.substring("-zip:".length()));
                folder.mkdirs();
                String[] files = folder.list();
                if (files != null && files.length > 0)
                    MBI_APACHE_HIVE.WRN_NON_EMPTY_EXPORT_DIRECTORY.log(folder.getPath());
                else
                    options.setHqlExportFolder(folder.getPath());
            }
            else if (!word.isEmpty())
            {
                MBI_JDBC4.WRN_BAD_MISCELLANEOUS_OPTION.log(word);
            }
        }
    }

    /**
     * The Hive importer seen as a database importer of the JDBC import: it reads nothing itself but
     * takes over what the Hive importer read.
     */
    private static class HiveModel extends MITI.bridges.jdbc4.Import.database.DatabaseImporter
    {
        private final DatabaseImporter hive;

        HiveModel(DatabaseImporter hive) throws MIRException
        {
            super(hive.options);
            this.hive = hive;
        }

        /** The Hive importer makes its own connections. */
        @Override
        protected void connect()
        {
        }

        @Override
        protected boolean isCaseSensitive()
        {
            return hive.isCaseSensitive();
        }

        @Override
        public boolean test() throws MIRException
        {
            return hive.test();
        }

        @Override
        public void loadSchemaList() throws MIRException
        {
            hive.loadSchemaList();
            getSchemas().addAll(hive.getSchemas());
            dbName = hive.dbName;
        }

        @Override
        public void load() throws MIRException
        {
            hive.load();
            vendorName = hive.vendorName;
            productName = hive.productName;
            hostName = hive.hostName;
            domainName = hive.domainName;
            dbName = hive.dbName;
            dbDescription = hive.dbDescription;
            dbType = hive.dbType;
            majorVersion = hive.majorVersion;
            minorVersion = hive.minorVersion;
            creationDate = hive.creationDate;
            modificationDate = hive.modificationDate;
            getSchemas().addAll(hive.getSchemas());
            getClassifiers().addAll(hive.getClassifiers());
            getFeatures().addAll(hive.getFeatures());
            getIndexMembers().addAll(hive.getIndexMembers());
            getSqlTexts().addAll(hive.getSqlTexts());
        }
    }
}
