package com.sas.metadata.remote;

/**
 * Stand-in for a metadata object of the SAS Java Metadata Interface (see MdFactoryImpl): a
 * repository, with its id and name.
 */
public class CMetadata {
	private final String id;
	private final String name;

	CMetadata(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
