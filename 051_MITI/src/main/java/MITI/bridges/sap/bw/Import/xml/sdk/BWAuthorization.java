package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Authorization Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWAuthorization extends BWObject
{
}
