package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoObject catalog - BW XML object
**/
public class BWInfoObjectCatalog extends BWObject
{
}
