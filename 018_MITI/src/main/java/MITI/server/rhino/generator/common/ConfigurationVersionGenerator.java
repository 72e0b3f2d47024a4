/*
 * Generates the restore script for a configuration version and exports that configuration to XML
 * for re-import. The constructor collects the configured items from containers linked to the
 * configuration's model, each with its version, content and optional multi-model version. Those
 * items determine the required objects and fill two paired lists passed to the emitted import
 * operation. Any existing version at the target path is deleted, so the script always re-imports.
 * After emitting the script, the configuration is exported to the XML file the script names, and a
 * validation post-script is queued.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.commands.OperationCommands;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public class ConfigurationVersionGenerator extends VersionGenerator {
	/**
	 * One configured item: the linked object, its version, the version's parent content, and
	 * optionally a multi-model version with the internal object inside it.
	 */
	private class ConfigurationObject {
		public ObjectDefinition object = null;
		public ObjectDefinition version = null;
		public ObjectIdentifier content = null;
		public ObjectDefinition mmVersion = null;
		/**
		 * Set only when mmVersion is non-null; the emitted script dereferences it in that case
		 * only.
		 */
		public ObjectIdentifier mmObject = null;
		
		public ConfigurationObject(ObjectDefinition object, ObjectDefinition version, ObjectIdentifier content, ObjectDefinition mmVersion) {
			this.object = object;
			this.version = version;
			this.content = content;
			this.mmVersion = mmVersion;
		}
	}
	
	/**
	 * Filled once in the constructor; the lists in getRequiredObjects and the harvesting script
	 * follow its order.
	 */
	private ArrayList<ConfigurationObject> configObjects = new ArrayList<>();
	
	public ConfigurationVersionGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
		
		ObjectIdentifier id = getFactory().getServices().getRepository().getModelId(getFactory().getSession(), this);
		// Objects reached from the model through link 159 serve as containers for the configured
		// items.
		LinkedObject[] objects = getFactory().getServices().getRepository().listObjects(getFactory().getSession(), id, new short[] { 159 }, null);
		if((objects != null) && (objects.length > 0)) {
			ObjectDefinition[] containers = new ObjectDefinition[objects.length];
			
			for(int i = 0; i < objects.length; i++) {
				containers[i] = objects[i].getObject();
			}
			
			// One batched list call fetches links 811 and 1032 for all containers.
			for(ObjectDefinition object2 : getFactory().getServices().getRepository().list(getFactory().getSession(), containers, new short[] { 811, 1032 }, null)) {
				if(object2.getLinks() == null) {
					continue;
				}
				
				ObjectDefinition version = null;
				ObjectDefinition mmVersion = null;
				
				// If a container has several links of one kind, the last one wins.
				for(LinkedObject link : object2.getLinks()) {
					if(link.getLinkIdentifier().equals((short) 811)) {
						version = link.getObject();
					} else if(link.getLinkIdentifier().equals((short) 1032)) {
						mmVersion = link.getObject();
					}
				}
				
				// A container without a version link is not configured and is skipped.
				if(version == null) {
					continue;
				}
				
				// Containers of type 311 are kept only when they also carry a multi-model version.
				if((mmVersion == null) && (object2.getObjectType() == 311)) {
					continue;
				}
				
				ObjectDefinition content = getFactory().getServices().getRepository().getParent(getFactory().getSession(), version);
				ConfigurationObject configObject = new ConfigurationObject(object2, version, content, mmVersion);
				if(configObject.mmVersion != null) {
					// Resolves the version's internal object within the multi-model version so the
					// script can address it.
					configObject.mmObject = getFactory().getServices().getRepository().getInternalContentId(getFactory().getSession(), version, mmVersion);
				}
				
				configObjects.add(configObject);
			}
			 
			// The validation post-script is added whenever link 159 returned any objects, even if
			// all containers were skipped.
			getPostScripts().add(new ValidateConfiguration(this));			
		}
	}
	
	@Override
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		// Unlike other generators, this set does not start from the base class's result: it holds
		// the content plus, for each item, its multi-model version if present, otherwise its
		// version.
		Set<ObjectDefinition> result = new TreeSet<>();
		
		result.add(getContentId());
		for(ConfigurationObject configObject : configObjects) {
			result.add(configObject.mmVersion != null ? configObject.mmVersion : configObject.version);
		}
		
		return result;
	}
	
	@Override
	protected void generateVersionHarvestingScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super.generateVersionHarvestingScript(tmpFolder, out);
		
		out.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getObjectIdVariableName(getContentId()) + ") + \"/" + getEscapedName() + "\");");
		// Unlike the external-version case, any existing object is deleted regardless of content,
		// so the import branch always runs.
		out.println("if(" + getObjectIdVariableName() + " != null) {");
		out.println("    deleteObject(" + getObjectIdVariableName() + ");");
		out.println("    " + getObjectIdVariableName() + " = null;");
		out.println("}");
		out.println("if(" + getObjectIdVariableName() + " == null) {");
		// If the version variable is v, the lists are named vVersionList and vContentList.
		String variable = getObjectIdVariableName() + "VersionList";
		out.println("    var " + variable + " = new ArrayList();");
		for(ConfigurationObject configObject : configObjects) {
			if(configObject.mmVersion != null) {
				// For a multi-model item, the version variable is declared here as an identifier
				// inside the multi-model version, because it is not declared elsewhere.
				out.println("    var " + getObjectIdVariableName(configObject.version) + " = new ObjectIdentifier(" + getObjectIdVariableName(configObject.mmVersion) + ".getObjectId(), " + configObject.mmObject.getObjectId() + ");");
			}
			
			// The version list alternates entries: the container's identifier, then its version
			// variable.
			out.println("    " + variable + ".add(new ObjectIdentifier(" + configObject.object.getModelId() + ", " + configObject.object.getObjectId() + "));");
			out.println("    " + variable + ".add(" + getObjectIdVariableName(configObject.version) + ");");
		}
		String variable2 = getObjectIdVariableName() + "ContentList";
		out.println("    var " + variable2 + " = new ArrayList();");
		for(ConfigurationObject configObject : configObjects) {
			out.println("    " + variable2 + ".add(new ObjectIdentifier(" + configObject.content.getModelId() + ", " + configObject.content.getObjectId() + "));");
			// The content list alternates too: the content's identifier, then the version variable
			// for multi-model items or the content variable otherwise.
			out.println("    " + variable2 + ".add(" + getObjectIdVariableName(configObject.mmVersion != null ? configObject.version : configObject.content) +");");
		}
		out.println("    var opId = startConfigurationImportXmiOperation(IMPORT_FILE_PATH + \"/" + getObjectIdVariableName() + ".xml\", versionAttributes, false, " + getObjectIdVariableName(getContentId()) + ", " + variable + ", " + variable2 + ");");
		out.println("    try {");
		out.println("        useInfoForStatus(true);");
		out.println("        if(!waitOperationCompletion(opId)) {");
		out.println("            RHNO.MSG_RESTORE__FAILED_TO_RESTORE_OBJECT.log();");
		out.println("            failedImportsCount++;");
		out.println("        } else {");
		out.println("            " + getObjectIdVariableName() + " = getOperationObject(opId);");
		out.println("            RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		out.println("            importedObjectsCount++;");
		out.println("        }");
		out.println("    } finally {");
		out.println("        useInfoForStatus(false);");
		out.println("    }");
		out.println("}");
		
		MIRLogger.getThreadLogger().useInfoForStatus(true);
		try {
			// Exports to tmpFolder under the variable name plus ".xml", the same name the emitted
			// import reads from IMPORT_FILE_PATH.
			int id = getFactory().getServices().getOperation().startConfigurationExportXmi(getFactory().getSession(), this, tmpFolder.getAbsolutePath() + File.separator + getObjectIdVariableName() + ".xml");
			// Any completion code other than 3 stops generation with an exception.
			if(OperationCommands.wait(getFactory().getSession(), getFactory().getServices().getOperation(), getFactory().getServices().getLog(), id) != 3) {
				throw new MIRException(RHNO.ERR_FAILED_TO_RETRIEVE_VERSION.getMessage());
			}
		} finally {
			MIRLogger.getLogger().useInfoForStatus(false);
		}		
	}
}
