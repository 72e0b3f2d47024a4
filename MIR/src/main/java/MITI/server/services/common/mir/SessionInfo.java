package MITI.server.services.common.mir;

/**
 * An operation session of the server: its id, type, status, main object and the times it started
 * and ended (0 while running).
 */
public class SessionInfo {

	private int id;
	private String type;
	private short status;
	private ObjectIdentifier objectId;
	private String userName;
	private long startTime;
	private long endTime;

	public SessionInfo(int id, String type, short status, ObjectIdentifier objectId, String userName, long startTime, long endTime) {
		this.id = id;
		this.type = type;
		this.status = status;
		this.objectId = objectId;
		this.userName = userName;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public short getStatus() {
		return status;
	}

	public ObjectIdentifier getObjectId() {
		return objectId;
	}

	public String getUserName() {
		return userName;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	/** "#id type on object by user, status s". */
	@Override
	public String toString() {
		return "#" + id + " " + type + (objectId == null ? "" : " on " + objectId) + " by " + userName + ", status " + status;
	}
}
