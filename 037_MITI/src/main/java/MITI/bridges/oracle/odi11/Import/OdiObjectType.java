package MITI.bridges.oracle.odi11.Import;

/**
 * The kinds of objects whose import progress is told.
 */
public enum OdiObjectType {
	OdiModel(1), OdiInterface(2), InterfaceTempTarget(3), OdiPackage(4), OdiScenario(5), OdiLoadPlan(6);

	private final int value;

	OdiObjectType(int value) {
		this.value = value;
	}

	public int getInt() {
		return value;
	}
}
