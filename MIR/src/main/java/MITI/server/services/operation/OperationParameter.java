package MITI.server.services.operation;

/**
 * A named value handed to an operation, e.g. to a user-defined script.
 */
public class OperationParameter {

	private String name;
	private Object value;

	public OperationParameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
