package MITI.server.services.common.mir;

/**
 * An operation session of the server: its id, type, status, main object and user.
 */
public class SessionInfo {

	private int id;
	private String type;
	private short status;
	private ObjectIdentifier objectId;
	private String userName;

	public SessionInfo(int id, String type, short status, ObjectIdentifier objectId, String userName) {
		this.id = id;
		this.type = type;
		this.status = status;
		this.objectId = objectId;
		this.userName = userName;
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	/** "#id type on object by user, status s". */
	@Override
	public String toString() {
		return "#" + id + " " + type + (objectId == null ? "" : " on " + objectId) + " by " + userName + ", status " + status;
	}
}
