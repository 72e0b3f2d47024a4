/*
 * Chooses the ScriptGenerator that writes a deployment script for one repository object, keyed on
 * its numeric type code, with the same type-to-generator table as the backup factory. The
 * difference is in which classes fill that table: the configuration, external and glossary content
 * generators and the external version generator come from the deploy package. For type 31 the
 * related object is reached through a typed link instead of the parent, and that object's type
 * selects the generator. Each generator gets this factory, giving it the shared session, services
 * and system-object flag.
 */
package MITI.server.rhino.generator.factory;

import MITI.MIRException;
import MITI.server.rhino.generator.common.ConfigurationVersionGenerator;
import MITI.server.rhino.generator.common.DataMappingContentGenerator;
import MITI.server.rhino.generator.common.ExternalComponentVersionGenerator;
import MITI.server.rhino.generator.common.FolderGenerator;
import MITI.server.rhino.generator.common.GlossaryVersionGenerator;
import MITI.server.rhino.generator.common.IntegrationServerGenerator;
import MITI.server.rhino.generator.common.MappingVersionGenerator;
import MITI.server.rhino.generator.common.PropertyTypeGenerator;
import MITI.server.rhino.generator.common.RepositoryGenerator;
import MITI.server.rhino.generator.common.ScriptGenerator;
import MITI.server.rhino.generator.common.SemanticMappingContentGenerator;
import MITI.server.rhino.generator.common.UserGenerator;
import MITI.server.rhino.generator.common.UserGroupGenerator;
import MITI.server.rhino.generator.deploy.ConfigurationContentGenerator;
import MITI.server.rhino.generator.deploy.ExternalContentGenerator;
import MITI.server.rhino.generator.deploy.ExternalVersionGenerator;
import MITI.server.rhino.generator.deploy.GlossaryContentGenerator;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;

public class DeployScriptGeneratorFactory extends ScriptGeneratorFactory { 

	/**
	 * Only forwards to the base class; exportSystemObjects decides whether types 176, 170 and 70
	 * produce a generator.
	 */
	public DeployScriptGeneratorFactory(SessionHandle session, Services services, 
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
		// Left null for unknown types, for system-object types when the flag is off, and for type
		// 31 objects whose linked object has an unmatched type.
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
			// Without the flag this case assigns nothing, so objects of this type get no
			// generator; types 170 and 70 behave the same way.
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
			// A version's generator depends on the type of the content it is linked to.
			ObjectDefinition parent = getServices().getRepository().
				getUnaryLink(getSession(), obj, (short) 396, null);

			// The object switched on here comes from getUnaryLink with link code 396 rather than
			// getParent; types 212, 310 and 338 all map to MappingVersionGenerator, and any other
			// type leaves generator null.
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
		// A null result means this object has no deploy script generator; it is not an error
		// condition.
		return generator;
	}

}
