package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  EventChain Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWEventChain extends BWObject
{
}
