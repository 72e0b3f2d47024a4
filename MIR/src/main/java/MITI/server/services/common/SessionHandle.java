package MITI.server.services.common;

/**
 * The handle of a session opened on the repository server: an opaque id that the server hands out
 * at the log in and that each service call names.
 */
public class SessionHandle {

	private final String id;

	public SessionHandle(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SessionHandle && id.equals(((SessionHandle) obj).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
