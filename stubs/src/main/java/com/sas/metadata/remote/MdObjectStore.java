package com.sas.metadata.remote;

/**
 * Stand-in for an object store of the SAS Java Metadata Interface (see MdFactoryImpl); the
 * stand-in keeps no objects in it.
 */
public class MdObjectStore {

	public void dispose() {
	}
}
