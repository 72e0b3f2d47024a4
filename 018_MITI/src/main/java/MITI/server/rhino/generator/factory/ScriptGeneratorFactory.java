package MITI.server.rhino.generator.factory;

import MITI.MIRException;
import MITI.server.rhino.generator.common.ScriptGenerator;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;

/**
 * This is the base class for script generator factories that create ScriptGenerator
 * objects that understand how to generate scripts from repository objects.
 * Differences between types of generators are managed by
 * implementing child classes.  
 */
public abstract class ScriptGeneratorFactory { 

	/**
	 * These are set once by the constructor and never changed, and subclasses read them only
	 * through the getters.
	 */
	private SessionHandle session = null;
	private Services services = null;
	private boolean exportSystemObjects = false;

	/**
	 * The session is passed on to every repository call a subclass makes while choosing a
	 * generator.
	 */
	public ScriptGeneratorFactory(SessionHandle session, Services services, 
			boolean exportSystemObjects) 
	{
		this.session = session;
		this.services = services;
		this.exportSystemObjects = exportSystemObjects;
	}

	/**
	 * The ScriptGeneratorFactory method that creates ScriptGenerator objects possibly
	 * configured with the appropriate underlying ContentGenerator.
	 */
	public abstract ScriptGenerator createGenerator(ObjectDefinition obj) 
		throws RemoteException, MIRException, AuthenticationException, AuthorizationException;


	public SessionHandle getSession() {
		return session;
	}

	public Services getServices() {
		return services;
	}

	/**
	 * Subclasses check this to decide whether user, user group and property type objects get a
	 * generator.
	 */
	public boolean isExportSystemObjects() {
		return exportSystemObjects;
	}
}
