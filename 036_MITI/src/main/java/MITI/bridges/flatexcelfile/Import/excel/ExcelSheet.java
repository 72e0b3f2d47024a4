package MITI.bridges.flatexcelfile.Import.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one sheet's name, the path of its source document, and its columns in the order they were
 * added.
 */
public class ExcelSheet {
    private String docFilePath;
    private String name;
    private List<ExcelColumn> columns = new ArrayList<ExcelColumn>();

    public String getDocFilePath() {
        return docFilePath;
    }

    public void setDocFilePath(String docFilePath) {
        this.docFilePath = docFilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the backing list itself, so any change a caller makes to it also changes this sheet.
     */
    public List<ExcelColumn> getColumns() {
        return columns;
    }

    public void addColumn(ExcelColumn column) {
        columns.add(column);
    }

    public void addColumns(List<ExcelColumn> columns) {
        this.columns.addAll(columns);
    }

}
