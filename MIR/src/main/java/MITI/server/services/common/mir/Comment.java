package MITI.server.services.common.mir;

import MITI.server.services.common.external.Entity;

/**
 * A comment of a user on an object: its id on that object, the text, status and importance.
 */
public class Comment {

	private int id;
	private Entity entity;
	private String text;
	private String userName;
	private int status;
	private int importance;
	private long time;

	public Comment(int id, Entity entity, String text, String userName, int status, int importance, long time) {
		this.id = id;
		this.entity = entity;
		this.text = text;
		this.userName = userName;
		this.status = status;
		this.importance = importance;
		this.time = time;
	}

	public int getId() {
		return id;
	}

	/** The commented object. */
	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public String getText() {
		return text;
	}

	public String getUserName() {
		return userName;
	}

	public int getStatus() {
		return status;
	}

	public int getImportance() {
		return importance;
	}

	public long getTime() {
		return time;
	}

	/** "#id userName: text (status s, importance i)". */
	@Override
	public String toString() {
		return "#" + id + " " + userName + ": " + text + " (status " + status + ", importance " + importance + ")";
	}
}
