package MITI.server.services.common;

import MITI.sdk.MIRElementType;

import java.util.ArrayList;
import java.util.List;

/**
 * One object of the repository's directory structure as the repository server browses it: its
 * name, its element type (folder, content, ...) and the objects it holds (its links), each a
 * directory structure of its own.
 */
public class RepositoryDirectoryStructure {

	private String objectName;
	private short objectType;
	private List<RepositoryDirectoryStructure> links;

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/** True when the object's element type is that type or one of its subtypes. */
	public boolean isInstanceOf(short type) {
		return MIRElementType.isSubType(objectType, type);
	}

	/** The objects held, or null when it holds none. */
	public List<RepositoryDirectoryStructure> getLinks() {
		return links;
	}

	public void addLink(RepositoryDirectoryStructure link) {
		if (links == null)
			links = new ArrayList<RepositoryDirectoryStructure>();
		links.add(link);
	}
}
