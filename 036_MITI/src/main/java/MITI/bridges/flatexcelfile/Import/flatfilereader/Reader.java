package MITI.bridges.flatexcelfile.Import.flatfilereader;

import MITI.bridges.flatexcelfile.Import.objects.Type;

import java.util.List;
import java.util.Map;

/**
 * The base of the file readers: the file read, its format, and what read() finds in it (the
 * header names, the records and the column types inferred from the sampled records).
 */
public abstract class Reader {

    protected String absoluteFilePath;
    protected Format format;
    protected int columnCount = 0;

    protected Reader(String path, Format format) {
        this.absoluteFilePath = path;
        this.format = format;
    }

    public abstract boolean read();

    public abstract void close();

    protected abstract String getRawRecord();

    protected abstract List<String> getFields(String s);

    protected abstract List<String> getRecord();

    protected abstract List<List<String>> getRecords();

    protected abstract List<String> getRawRecords();

    protected abstract String getHeader(int columnPosition);

    public abstract List<String> getHeaders();

    /**
     * The type of each column, by header name.
     */
    public abstract Map<String,Type> getColumnDataTypes();

    protected abstract List<String> getColumn(int columnPosition);

    protected abstract List<List<String>> getColumns();

    public int getColumnCount() {
        return columnCount;
    }
}
