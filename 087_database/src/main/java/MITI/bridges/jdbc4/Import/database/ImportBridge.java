package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

/**
 * The bridge side of a database import: each database builds its options from the bridge
 * parameters and names its importer; the importer reads the catalog and the ModelProcessor makes
 * the model of it.
 */
public abstract class ImportBridge extends JavaBridge implements ModelImport, ModelTest, Browse
{
  protected ImportOptions options = null;

  /** The importer of the last operation. */
  private DatabaseImporter importer = null;

  protected abstract ImportOptions createOptions(BridgeOptions brOptions) throws MIRException;

  /**
   * The importer for the current options; the argument is the connection string.
   */
  public abstract DatabaseImporter getDatabaseImporter(String uri) throws MIRException;

  /**
   * Whether the parameter of that id lists schemas, so that browsing it lists the schemas of the
   * database.
   */
  protected boolean isSchemaParameter(final String paramNameId)
  {
    return paramNameId.equals(MBI_JDBC4.BP_SCHEMA_GENERIC.getParameterId());
  }

  /**
   * The kind of database the model is of, as the importer found it.
   */
  public String getSystemType()
  {
    return importer.getSystemType();
  }

  public MIRStoreModel run(BridgeOptions brOptions) throws MIRException
  {
    options = createOptions(brOptions);
    importer = getDatabaseImporter(options.getConnectionString());
    importer.load();
    return new ModelProcessor().importMetadata(this, importer);
  }

  public boolean test(BridgeOptions brOptions) throws MIRException
  {
    options = createOptions(brOptions);
    importer = getDatabaseImporter(options.getConnectionString());
    if (!importer.test())
    {
      throw new MIRException(MBI_JDBC4.MSG_CONNECTION_TEST_FAILED.getMessage());
    }
    return true;
  }

  /**
   * Browsing the schema parameter lists the schemas of the database, one folder each; other
   * parameters have nothing to list.
   */
  public MIRDirectoryStructureModel browse(String path, BridgeOptions brOptions) throws MIRException
  {
    MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
    model.setImportDate(MIRDate.getCurrentDate());
    model.addMetadataOrigin(generateMetadataOrigin());
    if (path != null && isSchemaParameter(path))
    {
      options = createOptions(brOptions);
      importer = getDatabaseImporter(options.getConnectionString());
      importer.loadSchemaList();
      model.setName(importer.getDbName());
      for (Schema schema : importer.getSchemas())
      {
        MIRStoreContent folder = new MIRStoreContent();
        folder.setName(schema.getName());
        model.addFolderContent(folder);
      }
    }
    return model;
  }

  /**
   * Reads the options of the miscellaneous parameter that concern the import: -f the fetch size,
   * -s the system objects. The Java options (-m, -v, -j and what follows -j) are the launcher's.
   */
  public void setMiscellaneous(BridgeOptions brOptions, ImportOptions options) throws MIRException
  {
    String[] words = brOptions.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false).trim().split("\\s+");
    for (int i = 0; i < words.length; i++)
    {
      String word = words[i];
      if (word.equals("-j"))
      {
        break;
      }
      else if (word.equals("-m") || word.equals("-v"))
      {
        i++;
      }
      else if (word.equals("-s"))
      {
        options.setIsSystemObjectsImport(true);
      }
      else if (word.equals("-f") && i + 1 < words.length && words[i + 1].matches("\\d+"))
      {
        options.setFetchSize(Integer.parseInt(words[++i]));
      }
      else if (!word.isEmpty())
      {
        MBI_JDBC4.WRN_BAD_MISCELLANEOUS_OPTION.log(word);
      }
    }
  }
}
