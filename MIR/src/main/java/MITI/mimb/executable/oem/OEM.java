package MITI.mimb.executable.oem;

import MITI.util.log.MIRLogger;

/**
 * The OEM partner a MIMB run is made for, named by its caller id: the partner token that the
 * drivers hand to a MIMB agent to tell who calls. It identifies the caller and grants no licence.
 * This build runs for no OEM partner, so the environment's OEM has no caller id.
 */
public class OEM {

	private final String callerId;

	private OEM(String callerId) {
		this.callerId = callerId;
	}

	/** The OEM partner of the running environment. */
	public static OEM getEnvOemCode(MIRLogger log) {
		return new OEM(null);
	}

	/** The caller id to hand to the drivers, or null for none. */
	public String getCallerId() {
		return callerId;
	}
}
