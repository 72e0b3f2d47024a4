package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoSource mapping (transfer rules) - BW XML object
**/
public class BWInfoSourceMapping extends BWObject
{
}
