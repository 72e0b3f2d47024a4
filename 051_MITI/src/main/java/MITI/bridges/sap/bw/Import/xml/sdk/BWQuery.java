package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Query - BW XML object
**/
public class BWQuery extends BWObject
{
}
