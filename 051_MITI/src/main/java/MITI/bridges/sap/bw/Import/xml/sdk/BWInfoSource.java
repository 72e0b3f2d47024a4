package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoSource, with its communication and transfer structures - BW XML object
**/
public class BWInfoSource extends BWObject
{
}
