/*
 * Holds references to six server services (authentication, file access, integration server, log,
 * operation and repository) in a plain mutable holder. The no-argument constructor leaves each one
 * null, the full constructor fills all six at once, and the setters replace them one by one with
 * no checks, so callers of a getter must handle null. Services extends this class, and reset here
 * clears only these six.
 */
package MITI.server.services;

import MITI.server.services.authentication.Authentication;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.log.Log;
import MITI.server.services.operation.Operation;
import MITI.server.services.repository.Repository;

public class MimbServices {

	private Authentication authentication = null;
	private FileAccess fileAccess = null;
	private IntegrationServer integrationServer = null;
	private Log log = null;
	private Operation operation = null;
	private Repository repository = null;

	public MimbServices() {
	}

	/**
	 * Any argument may be null; each is stored as given, with no validation.
	 */
	public MimbServices(Authentication authentication, FileAccess fileAccess, IntegrationServer integrationServer, Log log, Operation operation, Repository repository) {
		
		this.authentication = authentication;
		this.fileAccess = fileAccess;
		this.integrationServer = integrationServer;
		this.log = log;
		this.operation = operation;
		this.repository = repository;
	}

	/**
	 * Returns the holder to the state the no-argument constructor gives, so every getter yields
	 * null until a setter supplies a service again.
	 */
	public void reset() {
		this.authentication = null;
		this.fileAccess = null;
		this.integrationServer = null;
		this.log = null;
		this.operation = null;
		this.repository = null;
	}

	public Authentication getAuthentication() {
		return authentication;
	}

	public void setAuthentication(Authentication authentication) {
		this.authentication = authentication;
	}

	public FileAccess getFileAccess() {
		return fileAccess;
	}

	public void setFileAccess(FileAccess fileAccess) {
		this.fileAccess = fileAccess;
	}

	public IntegrationServer getIntegrationServer() {
		return integrationServer;
	}

	public void setIntegrationServer(IntegrationServer integrationServer) {
		this.integrationServer = integrationServer;
	}

	public Log getLog() {
		return log;
	}

	public void setLog(Log log) {
		this.log = log;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Repository getRepository() {
		return repository;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}
}
