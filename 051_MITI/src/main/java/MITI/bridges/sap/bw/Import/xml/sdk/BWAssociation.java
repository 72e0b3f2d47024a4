package MITI.bridges.sap.bw.Import.xml.sdk;

import MITI.bridges.sap.bw.Import.xml.BW_Object;

/**
*  Association Object Class - used to capture BW association data between objects for custom use
**/
public class BWAssociation extends BW_Object
{
}
