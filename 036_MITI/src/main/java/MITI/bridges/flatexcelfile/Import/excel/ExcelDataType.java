/*
 * An empty class with no fields or methods.
 */
package MITI.bridges.flatexcelfile.Import.excel;

public class ExcelDataType {
}
