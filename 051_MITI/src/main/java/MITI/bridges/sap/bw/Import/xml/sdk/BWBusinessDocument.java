package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BusinessDocument Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWBusinessDocument extends BWDocument
{
}
