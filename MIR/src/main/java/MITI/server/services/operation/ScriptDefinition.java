package MITI.server.services.operation;

/**
 * A user-defined script stored on the server: its name and description.
 */
public class ScriptDefinition {

	private String name;
	private String description;

	public ScriptDefinition(String name, String description) {
		this.name = name;
		this.description = description;
	}

	@Override
	public String toString() {
		return name + (description == null ? "" : ": " + description);
	}
}
