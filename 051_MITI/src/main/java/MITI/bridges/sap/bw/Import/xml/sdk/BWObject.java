package MITI.bridges.sap.bw.Import.xml.sdk;

import MITI.bridges.sap.bw.Import.xml.BW_Object;

/**
*  Base of the BW XML objects converted to model elements (name, annotation, links) - BW XML object
**/
public class BWObject extends BW_Object
{
}
