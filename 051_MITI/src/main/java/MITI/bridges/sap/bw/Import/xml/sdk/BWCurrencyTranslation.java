package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  CurrencyTranslation Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWCurrencyTranslation extends BWObject
{
}
