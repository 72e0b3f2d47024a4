package MITI.bridges.flatexcelfile.Import.excel;

import MITI.bridges.flatexcelfile.Import.objects.Type;

/**
 * One column of a sheet: its zero-based position, its header name and the type inferred from the
 * sample rows.
 */
public class ExcelColumn {
    private int position;
    private String name;
    private Type dataType;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getDataType() {
        return dataType;
    }

    public void setDataType(Type dataType) {
        this.dataType = dataType;
    }
}
