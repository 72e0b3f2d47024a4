package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  FileSource Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWFileSource extends BWObject
{
}
