package MITI.bridges.apache.hive.metastore.objects;

/**
 * A Hive table; its storage formats are properties of it.
 */
public class Classifier extends MITI.bridges.jdbc4.Import.database.objects.Classifier
{
    public Classifier(String schemaName, String name)
    {
        super(null, schemaName, name);
    }

    public void setInputFormat(String inputFormat)
    {
        addUDP("InputFormat", inputFormat);
    }

    public void setOutputFormat(String outputFormat)
    {
        addUDP("OutputFormat", outputFormat);
    }
}
