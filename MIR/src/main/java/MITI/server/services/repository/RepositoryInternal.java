package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The repository service as the server itself uses it.
 */
public interface RepositoryInternal extends Repository {

	/** True when an object of that id exists. */
	boolean exists(ObjectIdentifier id);
}
