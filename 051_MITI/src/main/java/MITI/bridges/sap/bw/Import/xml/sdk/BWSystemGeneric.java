package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Source system; the subclasses are its kinds - BW XML object
**/
public class BWSystemGeneric extends BWObject
{
}
