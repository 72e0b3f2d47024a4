package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  External source system - BW XML object
**/
public class BWSystemExternal extends BWSystemGeneric
{
}
