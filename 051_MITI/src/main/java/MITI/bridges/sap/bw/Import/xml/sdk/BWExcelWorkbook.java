package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  ExcelWorkbook Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWExcelWorkbook extends BWObject
{
}
