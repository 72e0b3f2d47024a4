/*
 * Generates the restore-script fragment for an external model version and backs up its content so
 * the script can re-import it. The base class's harvesting script is emitted first. The emitted
 * script then finds the version by path under its content, drops an empty copy, and either reuses
 * a found object or restores one from an XML file. On the Java side, when the repository reports
 * content, the model is backed up to that XML file in tmpFolder, and label and comment calls are
 * appended. The document version linked through 1038, if any, is required before this object and
 * is passed to the restore call.
 */
package MITI.server.rhino.generator.backup;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.commands.OperationCommands;
import MITI.server.rhino.generator.common.VersionGenerator;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.Comment;
import MITI.server.services.common.mir.Label;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.RepositoryException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Set;

public class ExternalVersionGenerator extends VersionGenerator {
	/**
	 * Object reached through link 1038, or null when there is none; when present it joins the
	 * required objects and becomes an extra restore argument.
	 */
	private ObjectDefinition docVersion = null;
	
	public ExternalVersionGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
		
		// Resolved once at construction, so getRequiredObjects and script generation see the same
		// value.
		docVersion = getFactory().getServices().getRepository().getUnaryLink(getFactory().getSession(), this, (short) 1038, null);
	}	
	
	@Override
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		Set<ObjectDefinition> result = super.getRequiredObjects();
		// Only a non-null link is added, so a version without one adds nothing to the base set.
		if(docVersion != null) {
			result.add(docVersion);
		}
		
		return result;
	}
	
	@Override
	protected void generateVersionHarvestingScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super.generateVersionHarvestingScript(tmpFolder, out);
		
		// The emitted lookup builds the path from the content variable's path plus "/" and the
		// escaped name, and yields null when nothing is found there.
		out.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getObjectIdVariableName(getContentId()) + ") + \"/" + getEscapedName() + "\");");
		// An existing object without content is deleted and reset to null so the following block
		// restores it; an object with content falls through to the reuse branch.
		out.println("if(" + getObjectIdVariableName() + " != null && !hasContent(" + getObjectIdVariableName() + ")) {");
		out.println("    deleteObject(" + getObjectIdVariableName() + ");");
		out.println("    " + getObjectIdVariableName() + " = null;");
		out.println("}");
		out.println("if(" + getObjectIdVariableName() + " == null) {");
		// The trailing argument is written only when docVersion is non-null, so the restore call
		// takes either four or five arguments.
		out.println("    var opId = startRestoreModelOperation(IMPORT_FILE_PATH + \"/" + getObjectIdVariableName() + ".xml\", versionAttributes, false, " + getObjectIdVariableName(getContentId()) + (docVersion != null ? ", " + getObjectIdVariableName(docVersion) : "") + ");");
		out.println("    try {");
		// The finally block resets the status flag even when waiting throws, so later script steps
		// do not inherit it.
		out.println("        useInfoForStatus(true);");
		out.println("        if(!waitOperationCompletion(opId)) {");
		out.println("            RHNO.MSG_RESTORE__FAILED_TO_RESTORE_OBJECT.log();");
		// A failed wait is counted and logged but does not stop the script; success stores the
		// operation's object in the version variable.
		out.println("            failedImportsCount++;");
		out.println("        } else {");
		out.println("            " + getObjectIdVariableName() + " = getOperationObject(opId);");
		out.println("            RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		out.println("            importedObjectsCount++;");
		out.println("        }");
		out.println("    } finally {");
		out.println("        useInfoForStatus(false);");
		out.println("    }");
		out.println("} else {");
		out.println("    RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		out.println("    reusedObjectsCount++;");
		out.println("}");
		// Backup, labels and comments are produced only when the repository reports content for
		// this object.
		if(getFactory().getServices().getRepository().hasContent(getFactory().getSession(), this)) {
			ObjectIdentifier modelId = getFactory().getServices().getRepository().getModelId(getFactory().getSession(), this);
			// The file name is the variable name plus ".xml", matching the name the emitted
			// restore call appends to IMPORT_FILE_PATH.
			String tmpFile = tmpFolder.getAbsolutePath() + File.separator + getObjectIdVariableName() + ".xml";
		    
			MIRLogger.getThreadLogger().useInfoForStatus(true);
			try {
				int id = getFactory().getServices().getOperation().startBackupModel(getFactory().getSession(), this, tmpFile);
				// Any completion code other than 3 aborts generation with an exception instead of
				// emitting labels for a missing backup.
				if(OperationCommands.wait(getFactory().getSession(), getFactory().getServices().getOperation(), getFactory().getServices().getLog(), id) != 3) {
					throw new MIRException(RHNO.ERR_FAILED_TO_RETRIEVE_VERSION.getMessage());
				}
			} finally {
				MIRLogger.getLogger().useInfoForStatus(false);
			}
			
			// Labels are emitted before comments, and model-level comments before those of each
			// context.
			processLabels(modelId, out);
			processComments(modelId, out);
			
			for(ContextInfo context : getFactory().getServices().getRepository().getContextInfo(getFactory().getSession(), this, true)) {
				// Contexts without a parent are skipped; every other context gets its own comment
				// pass.
				if(context.getParentId() == null) {
					continue;
				}
				
				processComments(context, out);
			}
		}
	}
	
	/**
	 * For each technical label of the model, lists the labeled entities and emits one addLabel
	 * call per entity, using this version's variable for entities of this model and an
	 * "id"-prefixed variable for entities of other models.
	 */
	private void processLabels(ObjectIdentifier modelId, PrintStream out) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
		Label[] labels = getFactory().getServices().getRepository().listTechnicalLabels(getFactory().getSession(), modelId, true);
		if(labels != null) {
			for(Label label : labels) {
				Entity[] entities = getFactory().getServices().getRepository().listLabeledTechnicalEntities(getFactory().getSession(), label.getName(), modelId, true);
				if(entities != null) {
					for(Entity entity : entities) {
						// The entity's model id is compared with this object's id; on a match the
						// label targets this version's variable and the entity is done.
						if(entity.getId().getModelId() == getObjectId()) {
							out.println("addLabel(\"" + escapeJavaScript(label.getName()) + "\", new ObjectIdentifier(" + getObjectIdVariableName() + ".getObjectId(), " + entity.getId().getObjectId() + "));");
							continue;
						}
						
						// The helper receives the entity's model version and may emit lookup
						// script; a null result skips the entity so no addLabel line refers to an
						// undeclared variable.
						Integer content = getMultiModelContentObjectId(getFactory().getServices().getRepository().getModelVersionId(getFactory().getSession(), entity.getId()), out);
						if(content == null) {
							continue;
						}
						
						// For example, an entity with model id 7 and object id 12 yields new
						// ObjectIdentifier(id7.getObjectId(), 12).
						out.println("addLabel(\"" + escapeJavaScript(label.getName()) + "\", new ObjectIdentifier(id" + entity.getId().getModelId() + ".getObjectId(), " + entity.getId().getObjectId() + "));");
					}
				}
			}
		}
	}
	
	/**
	 * Emits addComment calls for every commented entity of the given object, attaching them to
	 * this version's variable or, when the object belongs to another model version, to an
	 * "id"-prefixed variable declared through the multi-model helper.
	 */
	private void processComments(ObjectIdentifier object, PrintStream out) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
		ObjectIdentifier target = getFactory().getServices().getRepository().getModelVersionId(getFactory().getSession(), object);
		
		Comment[] comments = getFactory().getServices().getRepository().listCommentedTechnicalEntities(getFactory().getSession(), object);
		// Nothing is emitted, not even the multi-model lookup, when the list is null or empty.
		if(comments != null && comments.length > 0) {
			String variable = getObjectIdVariableName();
			// When the resolved version differs from this object, the helper is called to emit its
			// lookup before the variable is used, e.g. target object id 5 gives variable id5.
			if(target.getObjectId() != getObjectId()) {
				getMultiModelContentObjectId(target, out);
				variable = "id" + target.getObjectId();
			}
			
			for(Comment comment : comments) {
				// Each comment emits three statements that reuse one script variable named
				// comment; text and user name are escaped because they are placed inside string
				// literals.
				out.println("var comment = addComment(\"" + escapeJavaScript(comment.getText()) + "\", new ObjectIdentifier(" + variable + ".getObjectId(), " + comment.getEntity().getId().getObjectId() + "), getUser(\"" + escapeJavaScript(comment.getUserName())  + "\"));");
				out.println("setCommentStatus(comment, " + comment.getStatus() + ");");
				out.println("setCommentImportance(comment, " + comment.getImportance() + ");");
			}
		}
	}
}
