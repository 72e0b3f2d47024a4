package MITI.bridges.hive.Import;

import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of a Hive import: besides the connection and the filters of a database import, the
 * table name expression, the SerDe jars to add, the Kerberos login, the worker threads and the
 * folder of the HiveQL export.
 */
public class HiveImportOptions extends ImportOptions
{
    /** Also makes the debug connection under the keytab login before the real one. */
    public boolean debugIsON = false;

    private String oneTableFilter = "";
    private List<String> serDeJars = new ArrayList<String>();
    private String keytabFile = "";
    private String kerberosUser = "";
    private String kerberosProxyUser = "";
    private int maxWorkerThreads = 1;
    private String hqlExportFolder = null;

    public HiveImportOptions(String driver, String connectionString)
    {
        super(driver, connectionString);
    }

    /**
     * A regular expression the whole table name must match; empty for all tables.
     */
    public void setOneTableFilter(String oneTableFilter)
    {
        this.oneTableFilter = oneTableFilter == null ? "" : oneTableFilter.trim();
    }

    public String getOneTableFilter()
    {
        return oneTableFilter;
    }

    /**
     * The SerDe jars, separated by semicolons.
     */
    public void setSerDeJars(String jars)
    {
        serDeJars.clear();
        for (String jar : (jars == null ? "" : jars).split(";"))
        {
            serDeJars.add(jar.trim());
        }
    }

    public List<String> getSerDeJars()
    {
        return serDeJars;
    }

    public void setKeytabFile(String keytabFile)
    {
        this.keytabFile = keytabFile == null ? "" : keytabFile;
    }

    public String getKeytabFile()
    {
        return keytabFile;
    }

    public void setKerberosUser(String kerberosUser)
    {
        this.kerberosUser = kerberosUser;
    }

    public String getKerberosUser()
    {
        return kerberosUser;
    }

    public void setKerberosProxyUser(String kerberosProxyUser)
    {
        this.kerberosProxyUser = kerberosProxyUser;
    }

    public String getKerberosProxyUser()
    {
        return kerberosProxyUser;
    }

    public void setMaxWorkerThreads(int maxWorkerThreads)
    {
        this.maxWorkerThreads = maxWorkerThreads;
    }

    public int getMaxWorkerThreads()
    {
        return maxWorkerThreads;
    }

    /**
     * The folder the CREATE statements are written and zipped into; null for none.
     */
    public void setHqlExportFolder(String hqlExportFolder)
    {
        this.hqlExportFolder = hqlExportFolder;
    }

    public String getHqlExportFolder()
    {
        return hqlExportFolder;
    }
}
