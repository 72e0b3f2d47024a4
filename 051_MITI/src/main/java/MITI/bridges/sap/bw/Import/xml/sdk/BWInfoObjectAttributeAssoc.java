package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoObject attribute association: links the attribute InfoObject (attributeInfoObject) to the InfoObjects that have it (infoObject) - BW XML object
**/
public class BWInfoObjectAttributeAssoc extends BWObject
{
}
