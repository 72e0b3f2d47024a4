/*
 * Base for objects read from the XMI export. It holds an id, name, annotation and source-system
 * string, each defaulting to "", plus a map of named link lists. It also carries the MIR model
 * object that a converter later attaches to it.
 */
package MITI.bridges.sap.bw.Import.xml;

import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.HashMap;

public class BW_Object {

    /**
     * Keyed by link role name, for example "infoObject" or "dimInfoObject", each mapping to the
     * XMILinks found under that role; the constructor replaces the null with an empty map.
     */
    public HashMap<String, ArrayList<XMILink>> links = null;

    public BW_Object() {
        links = new HashMap<String, ArrayList<XMILink>>();
    }
    /**
     * Null until a converter stores the resulting MIR element here; later steps cast it to
     * MIRAttribute or MIRClass.
     */
    public MIRObject mirObject = null;

    protected String xmiId = "";

    public void setxmiId(String obj) {
        xmiId = obj;
    }

    public String getxmiId() {
        return xmiId;
    }
    protected String name = "";

    public void setname(String obj) {
        name = obj;
    }

    public String getname() {
        return name;
    }
    protected String annotation = "";

    public void setannotation(String obj) {
        annotation = obj;
    }

    public String getannotation() {
        return annotation;
    }
    protected String originalSystem = "";

    public void setoriginalSystem(String obj) {
        originalSystem = obj;
    }

    public String getoriginalSystem() {
        return originalSystem;
    }
}
