/*
 * Chooses the ScriptGenerator that writes a backup script for one repository object, keyed on the
 * object's numeric type code. createGenerator passes this factory and the object to the chosen
 * generator, so the generator can reach the session, services and system-object flag kept by
 * ScriptGeneratorFactory. Type 31 costs one remote repository call to fetch its parent, and the
 * parent's type then picks the generator. Here the configuration, external and glossary content
 * generators come from the common package and the external version generator from the backup
 * package, where the deploy factory uses its own deploy versions.
 */
package MITI.server.rhino.generator.factory;

import MITI.MIRException;
import MITI.server.rhino.generator.backup.ExternalVersionGenerator;
import MITI.server.rhino.generator.common.ConfigurationContentGenerator;
import MITI.server.rhino.generator.common.ConfigurationVersionGenerator;
import MITI.server.rhino.generator.common.DataMappingContentGenerator;
import MITI.server.rhino.generator.common.ExternalComponentVersionGenerator;
import MITI.server.rhino.generator.common.ExternalContentGenerator;
import MITI.server.rhino.generator.common.FolderGenerator;
import MITI.server.rhino.generator.common.GlossaryContentGenerator;
import MITI.server.rhino.generator.common.GlossaryVersionGenerator;
import MITI.server.rhino.generator.common.IntegrationServerGenerator;
import MITI.server.rhino.generator.common.MappingVersionGenerator;
import MITI.server.rhino.generator.common.PropertyTypeGenerator;
import MITI.server.rhino.generator.common.RepositoryGenerator;
import MITI.server.rhino.generator.common.ScriptGenerator;
import MITI.server.rhino.generator.common.SemanticMappingContentGenerator;
import MITI.server.rhino.generator.common.UserGenerator;
import MITI.server.rhino.generator.common.UserGroupGenerator;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;

/**
 * This is the backup script generator factory that creates ScriptGenerator
 * objects that understand how to generate scripts from repository objects.  
 */
public class BackupScriptGeneratorFactory extends ScriptGeneratorFactory { 

	/**
	 * All state is stored by the base class; exportSystemObjects later decides whether types 176,
	 * 170 and 70 get any generator.
	 */
	public BackupScriptGeneratorFactory(SessionHandle session, Services services, 
			boolean exportSystemObjects) 
	{
		super(session, services, exportSystemObjects);
	}

	/**
	 * The ScriptGeneratorFactory method that creates ScriptGenerator objects possibly
	 * configured with the appropriate underlying ContentGenerator.
	 */
	@Override
	public ScriptGenerator createGenerator(ObjectDefinition obj) 
		throws RemoteException, MIRException, AuthenticationException, AuthorizationException 
	{
		// Stays null unless a case assigns it: unknown types, the three system-object types with
		// the flag off, and type 31 with an unmatched parent type all return null.
		ScriptGenerator generator = null;

		switch(obj.getObjectType()){
		case 156: {
			generator = new RepositoryGenerator(this,obj);
			break;
		}
		case 157: {
			generator = new FolderGenerator(this,obj);
			break;
		}
		case 308: {
			generator = new ExternalContentGenerator(this,obj);
			break;
		}
		case 199: {
			generator = new GlossaryContentGenerator(this,obj);
			break;
		}
		case 212: {
			generator = new SemanticMappingContentGenerator(this,obj);
			break;
		}
		case 310:
		case 338: {
			generator = new DataMappingContentGenerator(this,obj);
			break;
		}
		case 168: {
			generator = new ConfigurationContentGenerator(this,obj);
			break;
		}
		case 169: {
			generator = new ConfigurationVersionGenerator(this,obj);
			break;
		}
		case 179: {
			generator = new IntegrationServerGenerator(this,obj);
			break;
		}
		case 176: {
			// With the flag off the case breaks with generator still null, so the object gets no
			// script; types 170 and 70 below work the same way.
			if(isExportSystemObjects()) {
				generator = new UserGenerator(this,obj);
			}
			break;
		}
		case 170: {
			if(isExportSystemObjects()) {
				generator = new UserGroupGenerator(this,obj);
			}
			break;
		}
		case 70: {
			if(isExportSystemObjects()) {
				generator = new PropertyTypeGenerator(this,obj);
			}
			break;
		}
		case 31: {
			// A version's generator depends on the type of its parent content.
			ObjectDefinition parent = getServices().getRepository().getParent(getSession(), obj);
			// For example, a type 31 object whose parent is type 212 gets a
			// MappingVersionGenerator, and so does one whose parent is 310 or 338; a parent of any
			// unlisted type leaves generator null.
			switch(parent.getObjectType()) {
			case 199: {
				generator = new GlossaryVersionGenerator(this,obj);
				break;
			}
			case 212: {
				generator = new MappingVersionGenerator(this,obj);
				break;
			}
			case 310:
			case 338: {
				generator = new MappingVersionGenerator(this,obj);
				break;
			}
			case 308: {
				generator = new ExternalVersionGenerator(this,obj);
				break;
			}
			case 311: {
				generator = new ExternalComponentVersionGenerator(this,obj);
				break;
			}
			}
			break;
		}
		default:{
			// Return null.
			break;
		}
		}
		// Null here is a regular outcome meaning no generator exists for this object, not a
		// failure; failures surface as the declared exceptions.
		return generator;
	}

}
