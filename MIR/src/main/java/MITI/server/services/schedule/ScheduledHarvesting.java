package MITI.server.services.schedule;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The harvesting schedule of a content: the cron expression of its harvesting times.
 */
public class ScheduledHarvesting {

	private ObjectIdentifier contentId;
	private String cron;

	public ScheduledHarvesting(ObjectIdentifier contentId, String cron) {
		this.contentId = contentId;
		this.cron = cron;
	}

	@Override
	public String toString() {
		return contentId + ": " + cron;
	}
}
