package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Application Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWApplication extends BWObject
{
}
