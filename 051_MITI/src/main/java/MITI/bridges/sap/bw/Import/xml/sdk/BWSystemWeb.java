package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Web service source system - BW XML object
**/
public class BWSystemWeb extends BWSystemGeneric
{
}
