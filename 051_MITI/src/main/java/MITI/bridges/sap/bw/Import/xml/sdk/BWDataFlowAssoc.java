package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  DataFlowAssoc Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWDataFlowAssoc extends BWObject
{
}
