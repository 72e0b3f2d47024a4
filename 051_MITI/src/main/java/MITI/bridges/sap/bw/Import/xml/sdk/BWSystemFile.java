package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  File source system - BW XML object
**/
public class BWSystemFile extends BWSystemGeneric
{
}
