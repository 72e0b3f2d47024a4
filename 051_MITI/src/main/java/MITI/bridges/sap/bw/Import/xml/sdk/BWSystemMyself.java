package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Source system of the BW system itself (Myself) - BW XML object
**/
public class BWSystemMyself extends BWSystemGeneric
{
}
