/*
 * Holds a repository user's identifier, name and optional description, all fixed at construction;
 * the description has no getter and is read only by toString.
 */
package MITI.server.services.authorization;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A registered user of the repository.
 */
public class User {

	private ObjectIdentifier id;
	private String name;
	private String description;

	public User(ObjectIdentifier id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** "name (id): description". */
	@Override
	public String toString() {
		// With description "x" the text ends in ": x"; with a null or empty description nothing
		// follows the closing parenthesis.
		return name + " (" + id + ")" + (description == null || description.length() == 0 ? "" : ": " + description);
	}
}
