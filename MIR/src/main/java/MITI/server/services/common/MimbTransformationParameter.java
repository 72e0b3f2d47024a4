package MITI.server.services.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The bridge a content is harvested with and the values of its options.
 */
public class MimbTransformationParameter {

	private String bridgeId;
	private BridgeParameter[] parameters;

	public MimbTransformationParameter() {
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public void setBridgeId(String bridgeId) {
		this.bridgeId = bridgeId;
	}

	/** The option values, or null when none were set. */
	public BridgeParameter[] getParameters() {
		return parameters;
	}

	/** The option values by option id, as a script gives them (a java.util.Map). */
	public void setParameters(Map<?, ?> values) {
		List<BridgeParameter> list = new ArrayList<BridgeParameter>();
		for (Map.Entry<?, ?> e : values.entrySet()) {
			list.add(new BridgeParameter(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue())));
		}
		parameters = list.toArray(new BridgeParameter[list.size()]);
	}
}
