package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BW source system - BW XML object
**/
public class BWSystemBW extends BWSystemGeneric
{
}
