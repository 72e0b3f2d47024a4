/*
 * Holds one xmi.idref reference and a slot for its target.
 */
package MITI.bridges.sap.bw.Import.xml;

public class XMILink {

    public String idref;
    public BW_Object bw_Object;

}
