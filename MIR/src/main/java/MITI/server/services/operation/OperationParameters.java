package MITI.server.services.operation;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters handed to an operation, in order.
 */
public class OperationParameters {

	private List<OperationParameter> parameters = new ArrayList<OperationParameter>();

	public void addParameter(OperationParameter parameter) {
		parameters.add(parameter);
	}

	@Override
	public String toString() {
		return parameters.toString();
	}
}
