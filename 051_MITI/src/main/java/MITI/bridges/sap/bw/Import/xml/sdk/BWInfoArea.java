package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoArea Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWInfoArea extends BWObject
{
}
