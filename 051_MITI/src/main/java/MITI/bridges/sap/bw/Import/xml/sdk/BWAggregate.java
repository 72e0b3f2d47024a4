package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Aggregate Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWAggregate extends BWObject
{
}
