package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  SAP R/3 source system - BW XML object
**/
public class BWSystemR3 extends BWSystemGeneric
{
}
