package MITI.server.services.schedule;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A scheduled run of a user-defined script on an object, at the times of a cron expression.
 */
public class ScheduledEvent {

	private ObjectIdentifier id;
	private String name;
	private String scriptName;
	private ObjectIdentifier objectId;
	private String cron;

	public ScheduledEvent(ObjectIdentifier id, String name, String scriptName, ObjectIdentifier objectId, String cron) {
		this.id = id;
		this.name = name;
		this.scriptName = scriptName;
		this.objectId = objectId;
		this.cron = cron;
	}

	@Override
	public String toString() {
		return name + " (" + id + "): " + scriptName + (objectId == null ? "" : " on " + objectId) + " at " + cron;
	}
}
