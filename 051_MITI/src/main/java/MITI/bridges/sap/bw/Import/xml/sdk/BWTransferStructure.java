package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Transfer structure of an InfoSource, with its fields - BW XML object
**/
public class BWTransferStructure extends BWObject
{
}
