package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  CommunicationStructure Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWCommunicationStructure extends BWObject
{
}
