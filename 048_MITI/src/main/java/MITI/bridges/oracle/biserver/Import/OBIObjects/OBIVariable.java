/*
 * Beyond the base object it carries only its expression text, which stays empty until set.
 */
package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A repository variable: its expression.
 */
public class OBIVariable extends OBIObject {

	public String expression = "";

	public OBIVariable(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_VARIABLE;
	}
}
