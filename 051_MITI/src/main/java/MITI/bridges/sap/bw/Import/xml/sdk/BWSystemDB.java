package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  DB Connect source system - BW XML object
**/
public class BWSystemDB extends BWSystemGeneric
{
}
