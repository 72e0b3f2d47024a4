package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  ABAP routine - BW XML object
**/
public class BWRoutineABAP extends BWObject
{
}
