package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  MultiProvider - BW XML object
**/
public class BWMultiProvider extends BWInfoProvider
{
}
