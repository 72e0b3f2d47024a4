/*
 * Generates the JavaScript that restores one version object: it collects the version's attributes
 * into a versionAttributes list and then emits a block guarded by the version's object-id
 * variable. That block marks the version as published, emits optional links and post-scripts,
 * restores attachments and archives the version. Subclasses override
 * generateVersionHarvestingScript so that it also defines that variable, and they leave it null
 * when the version is not created. The constructor resolves the parent content object, which
 * getRequiredObjects then reports as a dependency. Two per-instance collections are shared by
 * every processAttachments call: one keeps an attachment linked from several places from being
 * written twice, and the other keeps a version's id variable from being declared twice.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.sdk.MIRAttributeType;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.RepositoryException;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class VersionGenerator extends ScriptGenerator {
	private ObjectDefinition contentId = null;
	/**
	 * Maps a version's object id to the content object id found for it, so the lookup and its "var
	 * id..." declaration happen once per version.
	 */
	private TreeMap<Integer, Integer> modelToContentMap = new TreeMap<Integer, Integer>();
	/**
	 * Attachment objects already written by processAttachments, across this version and all
	 * context model versions.
	 */
	private TreeSet<ObjectIdentifier> processeAttachemntIds = new TreeSet<ObjectIdentifier>();

	public VersionGenerator(ScriptGeneratorFactory factory,
			ObjectDefinition objectDefinition) throws MIRException,
			RemoteException, AuthenticationException, AuthorizationException {
		super(factory, objectDefinition);
		// Parent of the version in the repository; kept so subclasses can reference its script
		// variable.
		contentId = factory.getServices().getRepository().getParent(factory.getSession(), objectDefinition);
	}
	
	@Override
	public void generateScript(File importFolder, PrintStream out)
			throws MIRException, RemoteException, AuthenticationException,
			AuthorizationException {
		generateVersionHarvestingScript(importFolder, out);
		// Everything up to the closing brace runs only if the harvesting step produced the version
		// object.
		out.println("if(" + getObjectIdVariableName() + " != null) {");
		// links of this version to its published-version holder
		ObjectDefinition publishedVersion = getFactory().getServices()
				.getRepository()
				.singleList(getFactory().getSession(), this, new short[] { 853 },
						null);
		// Marks the version as published only when the query finds at least one link.
		if (publishedVersion != null && publishedVersion.getLinks() != null
				&& publishedVersion.getLinks().length > 0) {
			out.println("    setPublishedVersion(" + getObjectIdVariableName()
					+ ");");
		}
		for (LinkScriptGenerator link : getOptionalLinks()) {
			link.generateLink(out);
		}
		for (PostScriptGenerator postScript : getPostScripts()) {
			postScript.generate(out);
		}
		// The container is this version, whose variable already exists, so no id declaration is
		// needed.
		processAttachments(this, getObjectIdVariableName(), false, importFolder, out);
		// For each context entry that has a parent, resolves a model version id and restores that
		// version's attachments under the variable "id" plus its object id; passing true makes
		// processAttachments declare that variable first.
		for (ContextInfo ci : getFactory().getServices().getRepository().getContextInfo(getFactory().getSession(), this, true)) {
			if (ci.getParentId() != null) {
				ObjectIdentifier id = getFactory().getServices().getRepository().getModelVersionId(getFactory().getSession(), ci);
				processAttachments(id, "id" + id.getObjectId(), true, importFolder, out);
			}
		}
		// archived flag of the version
		if(getAttributeValueBooleanValue((short) 448)) {
			out.println("    archiveVersion(" + getObjectIdVariableName() + ");");
		}
		// Closes the null-check block opened before the published-version step.
		out.println("}");		
	}

	/**
	 * Lists attachment-holding objects reachable from the container and from its unary link 396,
	 * requesting attribute 65. For each linked object not yet seen, it restores the file into the
	 * import folder and emits an addAttachment call that points at the same relative path under
	 * IMPORT_FILE_PATH.
	 */
	private void processAttachments(ObjectIdentifier containerId, String containerIdVariableName, boolean requiresImport, File importFolder, PrintStream out) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
		ObjectDefinition af = getFactory().getServices().getRepository().getUnaryLink(getFactory().getSession(), containerId, (short) 396, null);
		for (ObjectDefinition attachment : getFactory().getServices().getRepository().list(getFactory().getSession(), new ObjectIdentifier[] {containerId, af}, new short[] {400, 1014}, new AttributeIdentifier[] { new AttributeIdentifier((short) 65)})) {
			if (attachment.getLinks() != null && attachment.getLinks().length > 0) {
				for (LinkedObject link : attachment.getLinks()) {
					if (!processeAttachemntIds.contains(link.getObject())) {
						processeAttachemntIds.add(link.getObject());
						if (requiresImport) {
							// Declares the container's id variable before the first addAttachment
							// that uses it; later calls are served from the cache and print
							// nothing.
							getMultiModelContentObjectId(containerId, out);
						}
						// Relative folder: the holder's variable name, then the attachment id,
						// then ".attach"; for attachment id 57 it ends in ".57.attach".
						String path = getObjectIdVariableName(attachment) + "." + link.getObject().getObjectId() + ".attach";
						String attachmentPath = importFolder.getAbsolutePath() + File.separator + path;
						// The directory must exist before restoreAttachment writes the file into
						// it.
						new File(attachmentPath).mkdirs();
						String name = link.getObject().getObjectName();
						getFactory().getServices().getRepository().restoreAttachment(getFactory().getSession(), link.getObject(), attachmentPath + File.separator + name);
						// Name and path are escaped because they are embedded in JavaScript string
						// literals; the fourth argument is true only when the holder is an
						// instance of type 159.
						out.println("    var attach" + link.getObject().getObjectId() + " = addAttachment(IMPORT_FILE_PATH + \"/" + escapeJavaScript(path) + "/" + escapeJavaScript(name) + "\", \"" + escapeJavaScript(link.getObject().getObjectName()) + "\", " + containerIdVariableName + ", " + (attachment.isInstanceOf((short) 159) ? "true" : "false") + ", true);");
						String description = link.getObject().getAttributeValueValue((short) 65);
						// Empty or missing values produce no setDescription call.
						if (description != null && description.length() > 0) {
							out.println("setDescription(\"" + escapeJavaScript(description) + "\", attach" + link.getObject().getObjectId() + ");");
						}
					}
				}				
			}
		}
	}

	/**
	 * User-defined attributes are written by name. Other attributes are written by their
	 * MIRAttributeType constant name when they pass the a.equals((short) 174) test or when their
	 * type is not in NON_EXPORTABLE_ATTRIBUTES. All values are escaped.
	 */
	protected void generateVersionHarvestingScript(File importFolder, PrintStream out)
			throws MIRException, RemoteException, AuthenticationException,
			AuthorizationException {
		out.println("var versionAttributes = new ArrayList();");
		for (AttributeValue a : getAttributes()) {
			if (a._isUdp()) {
				out.println("versionAttributes.add(new AttributeValue(\""
						+ escapeJavaScript(a.getName()) + "\", \"" + escapeJavaScript(a.getValue())
						+ "\"));");
			} else if (a.equals((short) 174)
					|| !NON_EXPORTABLE_ATTRIBUTES.contains(a.getType())) {
				out.println("versionAttributes.add(new AttributeValue(MIRAttributeType."
						+ MIRAttributeType.toCppString(a.getType())
						+ ", \"" + escapeJavaScript(a.getValue()) + "\"));");
			}
		}
		// Always appends an explicit archived entry, true or false, so the list carries the flag
		// in both cases.
		if(getAttributeValueBooleanValue((short) 448)) {
			out.println("versionAttributes.add(new AttributeValue(MIRAttributeType.VERSION__ARCHIVED, \"true\"));");
		} else {
			out.println("versionAttributes.add(new AttributeValue(MIRAttributeType.VERSION__ARCHIVED, \"false\"));");			
		}
	}

	@Override
	protected short[] getSupportedChildrenLinks() {
		return null;
	}

	@Override
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException,
			RemoteException, AuthenticationException, AuthorizationException {
		// Adds the parent content from the constructor to the base set of required objects.
		Set<ObjectDefinition> result = super.getRequiredObjects();
		result.add(contentId);
		return result;
	}

	public ObjectDefinition getContentId() {
		return contentId;
	}

	/**
	 * Returns the cached content id, or queries the version's 853 links for the first object whose
	 * model id equals this generator's object id. For version 42 with content 7, it records 42 to
	 * 7 and emits "var id42 = ..." using 7. It returns null, with no output, when no link matches.
	 */
	protected Integer getMultiModelContentObjectId(ObjectIdentifier version, PrintStream out) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
		Integer contentId = modelToContentMap.get(version.getObjectId());
		if (contentId == null) {
			ObjectDefinition v = getFactory()
					.getServices()
					.getRepository()
					.singleList(
							getFactory().getSession(),
							version,
							new short[] { 853 },
							null);
			if (v.getLinks() != null) {
				for (LinkedObject l : v.getLinks()) {
					if (l.getObject().getModelId() == getObjectId()) {
						contentId = l.getObject().getObjectId();
						modelToContentMap.put(version.getObjectId(),
								contentId);
						// Points the root at the content model only long enough to read its model
						// id, then resets the root to the repository on the same line.
						out.print("var id"
								+ version.getObjectId()
								+ " = new ObjectIdentifier(Repository.ROOT.getModelId(), setRootToModel(new ObjectIdentifier("
								+ getObjectIdVariableName() + ".getObjectId(), "
								+ contentId + ")).getModelId());");
						out.println(" setRootToRepository();");
						break;
					}
				}
			}
		}
		return contentId;
	}

}
