/*
 * Stand-in for the repository server, the host program that runs the script shell (018) and the
 * server events (032); the server itself is not part of this program. It keeps one repository in
 * memory: the repository model 0 with its root (Repository.ROOT), folders, contents and their
 * versions, users and user groups, custom attributes, comments, labels, security roles, the
 * harvesting parameters of contents, and the operations it was asked to start (a model import
 * records a new version of its content; every other operation is recorded with its arguments and
 * log). It holds no model data. Its user-defined scripts are the *.js files of a folder. It is
 * compiled with MIR.jar (it implements the program's own service interfaces) from stubs/server.
 */
package standin.server;

import MITI.server.events.ScheduledEvent;
import MITI.server.services.Services;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.Comment;
import MITI.server.services.common.mir.Label;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkPart;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.log.Log;
import MITI.server.services.operation.Operation;
import MITI.server.services.operation.OperationException;
import MITI.server.services.operation.OperationIsntRunningException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.ScriptDoesNotExistException;
import MITI.server.services.operation.SpecColumnInfo;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.ObjectNotFoundException;
import MITI.server.services.repository.RepositoryException;
import MITI.server.services.repository.RepositoryInternal;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaClass;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class RepositoryServer implements RepositoryInternal, Authorization, Authentication, Operation, Log, IntegrationServer {

	static final short VERSION = 31, PROPERTY_TYPE = 70, REPOSITORY = 156, FOLDER = 157, CONTENT = 159, USER_GROUP = 170, USER = 176;
	static final short NAME = 174, DESCRIPTION = 3, USER_DESCRIPTION = 65, BUSINESS_USER_GROUP = 263, PASSWORD = 265, FULL_NAME = 295, EMAIL = 296, ARCHIVED = 448;
	static final short TOP_CHILDREN = 890, FOLDER_CHILDREN = 893, VERSIONS = 395, CONTENT_OF_VERSION = 396, PUBLISHED_VERSION = 811,
		GROUP_USERS = 453, USER_GROUPS = 454, DEFAULT_CONFIGURATION_GROUPS = 456;

	/** A repository object: its place in the tree, attributes, UDPs, links, comments, labels, roles. */
	static class Node {
		final int id;
		final short type;
		Node parent;
		final List<Node> children = new ArrayList<Node>();
		final Map<Short, String> attributes = new TreeMap<Short, String>();
		final Map<String, String> udps = new TreeMap<String, String>();
		final Map<Short, List<Node>> links = new TreeMap<Short, List<Node>>();
		final List<Comment> comments = new ArrayList<Comment>();
		final TreeSet<String> labels = new TreeSet<String>();
		final Map<Integer, Integer> roles = new TreeMap<Integer, Integer>();
		boolean overrideRoles;
		CustomAttribute customAttribute;
		MimbTransformationParameter harvesting;

		Node(int id, short type, String name) {
			this.id = id;
			this.type = type;
			attributes.put(NAME, name);
		}

		String name() {
			return attributes.get(NAME);
		}

		ObjectIdentifier oid() {
			return new ObjectIdentifier(0, id);
		}

		List<Node> linked(short linkType) {
			return links.computeIfAbsent(linkType, t -> new ArrayList<Node>());
		}
	}

	/** An operation session: what it was asked, its status and log. */
	static class OperationRecord {
		final int id;
		final String type;
		final ObjectIdentifier objectId;
		final String userName;
		final String arguments;
		short status = 1;
		ObjectIdentifier result;
		final List<LogEvent> events = new ArrayList<LogEvent>();

		OperationRecord(int id, String type, ObjectIdentifier objectId, String userName, String arguments) {
			this.id = id;
			this.type = type;
			this.objectId = objectId;
			this.userName = userName;
			this.arguments = arguments;
		}

		SessionInfo info() {
			return new SessionInfo(id, type, status, objectId, userName);
		}
	}

	private final Map<Integer, Node> nodes = new TreeMap<Integer, Node>();
	private final Map<SessionHandle, Node> sessions = new LinkedHashMap<SessionHandle, Node>();
	private final Map<Integer, OperationRecord> operations = new TreeMap<Integer, OperationRecord>();
	private final File scriptFolder;
	private final Node root;
	private final Node administrator;
	private final Services services = new Services();
	private int nextId = 1;
	private int nextSession = 1;
	private int nextOperation = 1;
	private int nextComment = 1;

	/**
	 * An empty repository (its root and the user Administrator); scriptFolder holds the
	 * user-defined scripts (null: none).
	 */
	public RepositoryServer(File scriptFolder) {
		this.scriptFolder = scriptFolder;
		root = add(REPOSITORY, "Repository", null);
		administrator = add(USER, "Administrator", null);
		services.setRepository(this);
		services.setAuthorization(this);
		services.setAuthentication(this);
		services.setOperation(this);
		services.setLog(this);
		services.setIntegrationServer(this);
	}

	/** The services of the server; those it does not hold (e.g. schedule, search) are null. */
	public Services getServices() {
		return services;
	}

	/** Opens a session of the user (the stand-in checks no password). */
	public synchronized SessionHandle login(String userName) throws AuthenticationException {
		for (Node n : nodes.values()) {
			if (n.type == USER && n.name().equals(userName)) {
				SessionHandle session = new SessionHandle("session-" + nextSession++);
				sessions.put(session, n);
				return session;
			}
		}
		throw new AuthenticationException("Unknown user: " + userName);
	}

	private Node add(short type, String name, Node parent) {
		Node n = new Node(nextId++, type, name);
		nodes.put(n.id, n);
		if (parent != null) {
			n.parent = parent;
			parent.children.add(n);
		}
		return n;
	}

	private Node user(SessionHandle sessionId) throws AuthenticationException {
		Node user = sessionId == null ? null : sessions.get(sessionId);
		if (user == null) {
			throw new AuthenticationException("Not logged in: " + sessionId);
		}
		return user;
	}

	private Node node(ObjectIdentifier id) throws ObjectNotFoundException {
		Node n = id == null || id.getModelId() != 0 ? null : nodes.get(id.getObjectId());
		if (n == null) {
			throw new ObjectNotFoundException("No repository object " + id);
		}
		return n;
	}

	private Node node(SessionHandle sessionId, ObjectIdentifier id) throws ObjectNotFoundException, AuthenticationException {
		user(sessionId);
		return node(id);
	}

	private static boolean isContainer(Node n) {
		return n.type == REPOSITORY || n.type == FOLDER;
	}

	private static boolean isContent(Node n) {
		return MIRElementType.isSubType(n.type, CONTENT);
	}

	/** The link type from the object to its children. */
	private static short childrenLink(Node n) {
		return n.type == REPOSITORY ? TOP_CHILDREN : n.type == FOLDER ? FOLDER_CHILDREN : VERSIONS;
	}

	private static void checkName(Node parent, String name, Node except) throws IllegalNameException {
		if (name == null || name.trim().length() == 0 || name.indexOf('/') >= 0) {
			throw new IllegalNameException("Invalid name: '" + name + "'");
		}
		for (Node sibling : parent.children) {
			if (sibling != except && sibling.name().equals(name)) {
				throw new IllegalNameException("'" + name + "' already exists in " + path(parent));
			}
		}
	}

	private static String path(Node n) {
		return n.parent == null ? "/" : (n.parent.parent == null ? "" : path(n.parent)) + "/" + n.name();
	}

	private ObjectDefinition definition(Node n, boolean withAttributes) {
		List<AttributeValue> values = new ArrayList<AttributeValue>();
		for (Map.Entry<Short, String> a : n.attributes.entrySet()) {
			values.add(new AttributeValue(a.getKey(), a.getValue()));
		}
		for (Map.Entry<String, String> u : n.udps.entrySet()) {
			values.add(new AttributeValue(u.getKey(), u.getValue()));
		}
		return new ObjectDefinition(n.oid(), n.type, n.name(), withAttributes ? values.toArray(new AttributeValue[values.size()]) : null);
	}

	private static Entity entity(Node n) {
		return new Entity(n.oid(), n.name(), new EntityType(n.type, MIRElementType.getName(n.type)), null);
	}

	/** The objects the object reaches through the link type. */
	private List<Node> linked(Node n, short linkType) {
		List<Node> result = new ArrayList<Node>();
		if (linkType == childrenLink(n) && (isContainer(n) || isContent(n))) {
			result.addAll(n.children);
		} else if (linkType == CONTENT_OF_VERSION && n.type == VERSION) {
			result.add(n.parent);
		} else if (n.links.containsKey(linkType)) {
			result.addAll(n.links.get(linkType));
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------
	// Repository

	public synchronized boolean exists(ObjectIdentifier id) {
		return id != null && id.getModelId() == 0 && nodes.containsKey(id.getObjectId());
	}

	public synchronized ObjectIdentifier create(SessionHandle sessionId, short objectType, String name, AttributeValue[] attributes, ObjectIdentifier parentId) throws RepositoryException, AuthenticationException {
		Node parent = node(sessionId, parentId);
		if (!isContainer(parent) || !(objectType == FOLDER || MIRElementType.isSubType(objectType, CONTENT))) {
			throw new RepositoryException("Cannot create a " + MIRElementType.getName(objectType) + " in " + path(parent));
		}
		checkName(parent, name, null);
		Node n = add(objectType, name, parent);
		if (attributes != null) {
			set(sessionId, n.oid(), attributes);
		}
		return n.oid();
	}

	public synchronized ObjectDefinition singleGet(SessionHandle sessionId, ObjectIdentifier id, short[] attributeTypes) throws RepositoryException, AuthenticationException {
		ObjectDefinition o = definition(node(sessionId, id), true);
		if (attributeTypes != null) {
			List<AttributeValue> kept = new ArrayList<AttributeValue>();
			for (AttributeValue a : o.getAttributes()) {
				for (short t : attributeTypes) {
					if (a.getType() == t) {
						kept.add(a);
					}
				}
			}
			o.setAttributes(kept.toArray(new AttributeValue[kept.size()]));
		}
		return o;
	}

	public synchronized ObjectDefinition singleList(SessionHandle sessionId, ObjectIdentifier id, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		ObjectDefinition o = definition(n, false);
		List<LinkedObject> links = new ArrayList<LinkedObject>();
		LinkedHashSet<Short> types = new LinkedHashSet<Short>();
		if (linkTypes == null) {
			types.add(childrenLink(n));
			types.add(CONTENT_OF_VERSION);
			types.addAll(n.links.keySet());
		} else {
			for (short t : linkTypes) {
				types.add(t);
			}
		}
		for (short t : types) {
			for (Node linked : linked(n, t)) {
				links.add(new LinkedObject(new LinkIdentifier(n.type, new LinkPart[] { new LinkPart(t, linked.type) }), definition(linked, attributes != null)));
			}
		}
		o.setLinks(links.toArray(new LinkedObject[links.size()]));
		return o;
	}

	public synchronized ObjectDefinition[] list(SessionHandle sessionId, ObjectIdentifier[] ids, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, AuthenticationException {
		List<ObjectDefinition> result = new ArrayList<ObjectDefinition>();
		for (ObjectIdentifier id : ids) {
			if (id != null) {
				result.add(singleList(sessionId, id, linkTypes, attributes));
			}
		}
		return result.toArray(new ObjectDefinition[result.size()]);
	}

	public synchronized LinkedObject[] listObjects(SessionHandle sessionId, ObjectIdentifier id, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, AuthenticationException {
		return singleList(sessionId, id, linkTypes, attributes).getLinks();
	}

	public synchronized ObjectDefinition getUnaryLink(SessionHandle sessionId, ObjectIdentifier id, short linkType, AttributeIdentifier[] attributes) throws RepositoryException, AuthenticationException {
		List<Node> linked = linked(node(sessionId, id), linkType);
		return linked.isEmpty() ? null : definition(linked.get(0), attributes != null);
	}

	public synchronized ObjectDefinition getParent(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		return n.parent == null ? null : definition(n.parent, false);
	}

	public synchronized short getObjectType(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		return node(sessionId, id).type;
	}

	/**
	 * Sets the attributes (174 renames: the name must stay unique among the siblings; a folder or a
	 * content takes the attributes of its metaclass) and UDPs, which a custom attribute must define.
	 */
	public synchronized void set(SessionHandle sessionId, ObjectIdentifier id, AttributeValue[] values) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		MIRMetaClass meta = n.type == FOLDER || isContent(n) ? MIRMetaClass.getByElementType(n.type == FOLDER ? FOLDER : CONTENT) : null;
		for (AttributeValue v : values) {
			if (meta != null && !v._isUdp() && !hasAttribute(meta, v.getType())) {
				throw new RepositoryException("A " + MIRElementType.getName(n.type) + " has no attribute " + v.getType());
			}
			if (v._isUdp()) {
				if (customAttribute(v.getName()) == null) {
					throw new RepositoryException("No custom attribute named '" + v.getName() + "'");
				}
				n.udps.put(v.getName(), v.getValue());
			} else {
				if (v.getType() == NAME && n.parent != null) {
					checkName(n.parent, v.getValue(), n);
				}
				n.attributes.put(v.getType(), v.getValue());
			}
		}
	}

	private static boolean hasAttribute(MIRMetaClass meta, short type) {
		for (int i = 0; i < meta.getAttributeCount(); i++) {
			if (meta.getAttribute(i).getAttributeType() == type) {
				return true;
			}
		}
		return false;
	}

	private Node customAttribute(String name) {
		for (Node n : nodes.values()) {
			if (n.type == PROPERTY_TYPE && n.name().equals(name)) {
				return n;
			}
		}
		return null;
	}

	public synchronized void move(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier folderId) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		Node folder = node(folderId);
		if (n.parent == null || !isContainer(n.parent) || !isContainer(folder)) {
			throw new RepositoryException("Cannot move " + path(n) + " to " + path(folder));
		}
		for (Node f = folder; f != null; f = f.parent) {
			if (f == n) {
				throw new RepositoryException("Cannot move " + path(n) + " into itself");
			}
		}
		checkName(folder, n.name(), n);
		n.parent.children.remove(n);
		n.parent = folder;
		folder.children.add(n);
	}

	/** Deletes the object (not the root, a user or a group) with everything under it. */
	public synchronized void singleDelete(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		if (n == root || n.type == USER || n.type == USER_GROUP) {
			throw new RepositoryException("Cannot delete " + path(n));
		}
		delete(n);
	}

	private void delete(Node n) {
		for (Node child : new ArrayList<Node>(n.children)) {
			delete(child);
		}
		if (n.parent != null) {
			n.parent.children.remove(n);
		}
		nodes.remove(n.id);
		for (Node other : nodes.values()) {
			for (List<Node> linked : other.links.values()) {
				linked.remove(n);
			}
		}
	}

	/** Links a content to its published version (811), the one link this repository holds. */
	public synchronized void link(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier destinationId, short linkType) throws RepositoryException, AuthenticationException {
		Node source = node(sessionId, sourceId);
		Node destination = node(destinationId);
		if (linkType != PUBLISHED_VERSION) {
			throw new RepositoryException("This repository holds no links of type " + linkType);
		}
		if (destination.type != VERSION || destination.parent != source) {
			throw new RepositoryException(path(destination) + " is not a version of " + path(source));
		}
		source.linked(linkType).clear();
		source.linked(linkType).add(destination);
	}

	public synchronized void unlink(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier destinationId, short linkType) throws RepositoryException, AuthenticationException {
		node(sessionId, sourceId).linked(linkType).remove(node(destinationId));
	}

	public synchronized Entity getRepositoryObjectByPath(SessionHandle sessionId, ObjectIdentifier rootId, String path) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, rootId);
		for (String name : path.split("/")) {
			if (name.length() == 0) {
				continue;
			}
			Node next = null;
			for (Node child : n.children) {
				if (child.name().equals(name)) {
					next = child;
				}
			}
			if (next == null) {
				return null;
			}
			n = next;
		}
		return entity(n);
	}

	/** The objects from the top folder down to the object (the root left out). */
	public synchronized Entity[] getTechnicalEntityPath(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		List<Entity> path = new ArrayList<Entity>();
		for (Node n = node(sessionId, id); n != null && n != root; n = n.parent) {
			path.add(0, entity(n));
		}
		return path.toArray(new Entity[path.size()]);
	}

	public synchronized Entity getTechnicalEntityByPath(SessionHandle sessionId, ObjectIdentifier modelId, Entity[] path) throws RepositoryException, AuthenticationException {
		StringBuilder names = new StringBuilder();
		for (int i = 0; path != null && i < path.length; i++) {
			names.append('/').append(path[i].getName());
		}
		return getRepositoryObjectByPath(sessionId, modelId, names.toString());
	}

	public synchronized Attribute getMirAttribute(SessionHandle sessionId, ObjectIdentifier id, int attributeType) throws RepositoryException, AuthenticationException {
		String value = node(sessionId, id).attributes.get((short) attributeType);
		return value == null ? null : new Attribute(attributeType, value);
	}

	public synchronized Attribute getMirUdp(SessionHandle sessionId, ObjectIdentifier id, String udpName) throws RepositoryException, AuthenticationException {
		String value = node(sessionId, id).udps.get(udpName);
		AttributeType type = new AttributeType();
		type.setDisplayName(udpName);
		return value == null ? null : new Attribute(type, value);
	}

	/** False: the stand-in holds no model data. */
	public synchronized boolean hasContent(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		node(sessionId, id);
		return false;
	}

	/** The root of the model: the version's own model, or the model the object belongs to. */
	public synchronized ObjectIdentifier getModelId(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		user(sessionId);
		if (id.getModelId() == 0 && node(id).type == VERSION) {
			return new ObjectIdentifier(id.getObjectId(), 1);
		}
		return new ObjectIdentifier(id.getModelId(), 1);
	}

	public synchronized ObjectIdentifier getModelVersionId(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		user(sessionId);
		ObjectIdentifier version = id.getModelId() == 0 ? id : new ObjectIdentifier(0, id.getModelId());
		if (node(version).type != VERSION) {
			throw new RepositoryException(id + " is not in a model version");
		}
		return version;
	}

	/** The repository model (0) is shown with the repository's own profile, 0. */
	public synchronized ModelInfo getModelInfo(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		node(sessionId, id);
		return new ModelInfo(0, 0);
	}

	/** Null: only the contents inside multi-model versions stand for versions. */
	public synchronized ObjectIdentifier getRepresentedVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, AuthenticationException {
		node(sessionId, contentId);
		return null;
	}

	public synchronized ObjectDefinition getLatestMultiModelVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, AuthenticationException {
		node(sessionId, contentId);
		return null;
	}

	public synchronized ObjectIdentifier getInternalContentId(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier multiModelVersionId) throws RepositoryException, AuthenticationException {
		node(sessionId, contentId);
		return null;
	}

	public synchronized ContextInfo[] getContextInfo(SessionHandle sessionId, ObjectIdentifier versionId, boolean recursive) throws RepositoryException, AuthenticationException {
		return new ContextInfo[] { new ContextInfo(getModelId(sessionId, versionId), null) };
	}

	public synchronized void setArchivedVersion(SessionHandle sessionId, ObjectIdentifier versionId) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, versionId);
		if (n.type != VERSION) {
			throw new RepositoryException(path(n) + " is not a version");
		}
		n.attributes.put(ARCHIVED, "true");
	}

	public synchronized ObjectDefinition saveAttachment(SessionHandle sessionId, ObjectIdentifier id, String name, String description, String path) throws RepositoryException, AuthenticationException {
		throw new RepositoryException("This repository holds no attachments");
	}

	public synchronized void restoreAttachment(SessionHandle sessionId, ObjectIdentifier attachmentId, String path) throws RepositoryException, AuthenticationException {
		throw new RepositoryException("This repository holds no attachments");
	}

	private int indexOfComment(Node n, int commentId) {
		for (int i = 0; i < n.comments.size(); i++) {
			if (n.comments.get(i).getId() == commentId) {
				return i;
			}
		}
		return -1;
	}

	public synchronized Comment addComment(SessionHandle sessionId, ObjectIdentifier id, String text, int infoObjectId) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		Comment c = new Comment(nextComment++, entity(n), text, user(sessionId).name(), 0, 0, System.currentTimeMillis());
		n.comments.add(c);
		return c;
	}

	private boolean replaceComment(SessionHandle sessionId, ObjectIdentifier id, int commentId, String text, Integer status, Integer importance) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		int i = indexOfComment(n, commentId);
		if (i < 0) {
			return false;
		}
		Comment c = n.comments.get(i);
		n.comments.set(i, new Comment(c.getId(), c.getEntity(), text != null ? text : c.getText(), c.getUserName(),
				status != null ? status : c.getStatus(), importance != null ? importance : c.getImportance(), c.getTime()));
		return true;
	}

	public synchronized boolean editComment(SessionHandle sessionId, ObjectIdentifier id, int commentId, String text) throws RepositoryException, AuthenticationException {
		return replaceComment(sessionId, id, commentId, text, null, null);
	}

	public synchronized void setCommentStatus(SessionHandle sessionId, ObjectIdentifier id, int commentId, int status) throws RepositoryException, AuthenticationException {
		if (!replaceComment(sessionId, id, commentId, null, status, null)) {
			throw new RepositoryException("No comment #" + commentId + " on " + id);
		}
	}

	public synchronized void setCommentImportance(SessionHandle sessionId, ObjectIdentifier id, int commentId, int importance) throws RepositoryException, AuthenticationException {
		if (!replaceComment(sessionId, id, commentId, null, null, importance)) {
			throw new RepositoryException("No comment #" + commentId + " on " + id);
		}
	}

	public synchronized boolean deleteComment(SessionHandle sessionId, int commentId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		int i = indexOfComment(n, commentId);
		return i >= 0 && n.comments.remove(i) != null;
	}

	/** The comments on the repository object; none on model objects, which the stand-in does not hold. */
	public synchronized Comment[] getComments(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		user(sessionId);
		if (id.getModelId() != 0) {
			return new Comment[0];
		}
		List<Comment> comments = node(id).comments;
		return comments.toArray(new Comment[comments.size()]);
	}

	/** None: the stand-in holds no model objects to comment on. */
	public synchronized Comment[] listCommentedTechnicalEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException {
		user(sessionId);
		return new Comment[0];
	}

	private int labelCount(String name) {
		int count = 0;
		for (Node n : nodes.values()) {
			count += n.labels.contains(name) ? 1 : 0;
		}
		return count;
	}

	public synchronized Label addLabel(SessionHandle sessionId, String name, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, id);
		if (!n.labels.add(name)) {
			throw new DuplicateLabelException(path(n) + " already has the label " + name);
		}
		return new Label(name, labelCount(name));
	}

	public synchronized void removeLabel(SessionHandle sessionId, String name, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		node(sessionId, id).labels.remove(name);
	}

	/** The objects at the id (the repository root for model 0's root) and, when recursive, under it. */
	private List<Node> subtree(ObjectIdentifier id, boolean recursive) throws RepositoryException {
		List<Node> result = new ArrayList<Node>();
		if (id.getModelId() != 0) {
			return result;
		}
		result.add(node(id));
		for (int i = 0; recursive && i < result.size(); i++) {
			result.addAll(result.get(i).children);
		}
		return result;
	}

	public synchronized Label[] listTechnicalLabels(SessionHandle sessionId, ObjectIdentifier modelId, boolean recursive) throws RepositoryException, AuthenticationException {
		user(sessionId);
		TreeSet<String> names = new TreeSet<String>();
		for (Node n : subtree(modelId, recursive)) {
			names.addAll(n.labels);
		}
		List<Label> labels = new ArrayList<Label>();
		for (String name : names) {
			labels.add(new Label(name, labelCount(name)));
		}
		return labels.toArray(new Label[labels.size()]);
	}

	public synchronized Entity[] listLabeledTechnicalEntities(SessionHandle sessionId, String name, ObjectIdentifier modelId, boolean recursive) throws RepositoryException, AuthenticationException {
		user(sessionId);
		List<Entity> entities = new ArrayList<Entity>();
		for (Node n : subtree(modelId, recursive)) {
			if (n.labels.contains(name)) {
				entities.add(entity(n));
			}
		}
		return entities.toArray(new Entity[entities.size()]);
	}

	public synchronized Relationship[] listTechnicalRelationships(SessionHandle sessionId, ObjectIdentifier id, AttributeType[] attributes) throws RepositoryException, AuthenticationException {
		List<Relationship> result = new ArrayList<Relationship>();
		for (LinkedObject o : singleList(sessionId, id, null, null).getLinks()) {
			short type = o.getLinkIdentifier().getAssociations()[0].getAssociationType();
			result.add(new Relationship(new RelationshipType(type, String.valueOf(type)), entity(node(o.getObject()))));
		}
		return result.toArray(new Relationship[result.size()]);
	}

	/** None: the stand-in holds no model data. */
	public synchronized Entity[] listDataPackagingEntities(SessionHandle sessionId, ObjectIdentifier modelId, int[] types, int[] levels, AttributeType[] attributes) throws AuthenticationException {
		user(sessionId);
		return new Entity[0];
	}

	public synchronized CustomAttribute createCustomAttribute(SessionHandle sessionId, CustomAttribute attribute) throws RepositoryException, AuthenticationException {
		user(sessionId);
		if (attribute.getName() == null || attribute.getName().length() == 0 || customAttribute(attribute.getName()) != null) {
			throw new IllegalNameException("Invalid or existing custom attribute name: '" + attribute.getName() + "'");
		}
		Node n = add(PROPERTY_TYPE, attribute.getName(), null);
		n.customAttribute = new CustomAttribute(n.id);
		n.customAttribute.setName(attribute.getName());
		n.customAttribute.setDataType(attribute.getDataType());
		n.customAttribute.setDefaultValue(attribute.getDefaultValue());
		n.customAttribute.setPossibleValues(attribute.getPossibleValues());
		for (EntityType scope : attribute.getScopes()) {
			n.customAttribute.addScope(scope);
		}
		return n.customAttribute;
	}

	public synchronized CustomAttribute getCustomAttribute(SessionHandle sessionId, int id) throws RepositoryException, AuthenticationException {
		Node n = node(sessionId, new ObjectIdentifier(0, id));
		if (n.customAttribute == null) {
			throw new ObjectNotFoundException("No custom attribute " + id);
		}
		return n.customAttribute;
	}

	/** Deletes the custom attribute and its values. */
	public synchronized void deleteCustomAttribute(SessionHandle sessionId, int id) throws RepositoryException, AuthenticationException {
		String name = getCustomAttribute(sessionId, id).getName();
		for (Node n : nodes.values()) {
			n.udps.remove(name);
		}
		nodes.remove(id);
	}

	public synchronized CustomAttribute[] listCustomAttributes(SessionHandle sessionId) throws AuthenticationException {
		user(sessionId);
		List<CustomAttribute> result = new ArrayList<CustomAttribute>();
		for (Node n : nodes.values()) {
			if (n.customAttribute != null) {
				result.add(n.customAttribute);
			}
		}
		return result.toArray(new CustomAttribute[result.size()]);
	}

	public synchronized CustomAttribute[] listCustomAttributes(SessionHandle sessionId, short objectType) throws AuthenticationException {
		List<CustomAttribute> result = new ArrayList<CustomAttribute>();
		for (CustomAttribute a : listCustomAttributes(sessionId)) {
			for (EntityType scope : a.getScopes()) {
				if (MIRElementType.isSubType(objectType, (short) (scope.getId() % 1000000))) { // the element type part of the profile entity id (MIRProfileId)
					result.add(a);
					break;
				}
			}
		}
		return result.toArray(new CustomAttribute[result.size()]);
	}

	// ---------------------------------------------------------------------------------------
	// Authorization

	private List<Node> ofType(short type) {
		List<Node> result = new ArrayList<Node>();
		for (Node n : nodes.values()) {
			if (n.type == type) {
				result.add(n);
			}
		}
		return result;
	}

	private Node ofType(ObjectIdentifier id, short type) throws ObjectNotFoundException {
		Node n = node(id);
		if (n.type != type) {
			throw new ObjectNotFoundException("No " + MIRElementType.getName(type) + " " + id);
		}
		return n;
	}

	private void checkUnique(short type, String name, Node except) throws IllegalNameException {
		if (name == null || name.trim().length() == 0) {
			throw new IllegalNameException("Invalid name: '" + name + "'");
		}
		for (Node n : ofType(type)) {
			if (n != except && n.name().equals(name)) {
				throw new IllegalNameException("'" + name + "' already exists");
			}
		}
	}

	public synchronized UserGroup[] listUserGroups(SessionHandle sessionId) throws AuthenticationException {
		user(sessionId);
		List<UserGroup> groups = new ArrayList<UserGroup>();
		for (Node n : ofType(USER_GROUP)) {
			groups.add(new UserGroup(n.oid(), n.name(), n.attributes.get(USER_DESCRIPTION)));
		}
		return groups.toArray(new UserGroup[groups.size()]);
	}

	public synchronized User[] listUsers(SessionHandle sessionId, boolean includeDisabled) throws AuthenticationException {
		user(sessionId);
		List<User> users = new ArrayList<User>();
		for (Node n : ofType(USER)) {
			users.add(new User(n.oid(), n.name(), n.attributes.get(FULL_NAME)));
		}
		return users.toArray(new User[users.size()]);
	}

	public synchronized UserGroup createUserGroup(SessionHandle sessionId, String name, String description, String distinguishedName, boolean isBusinessUserGroup, boolean isExternal) throws RepositoryException, AuthenticationException {
		user(sessionId);
		checkUnique(USER_GROUP, name, null);
		Node n = add(USER_GROUP, name, null);
		if (description != null) {
			n.attributes.put(USER_DESCRIPTION, description);
		}
		n.attributes.put(BUSINESS_USER_GROUP, Boolean.toString(isBusinessUserGroup));
		return new UserGroup(n.oid(), name, description);
	}

	public synchronized User createUser(SessionHandle sessionId, String name, String encodedPassword, String fullName, String email, String description, String distinguishedName, boolean isExternal) throws RepositoryException, AuthenticationException {
		user(sessionId);
		checkUnique(USER, name, null);
		Node n = add(USER, name, null);
		n.attributes.put(PASSWORD, encodedPassword);
		for (AttributeValue v : new AttributeValue[] { new AttributeValue(FULL_NAME, fullName), new AttributeValue(EMAIL, email), new AttributeValue(USER_DESCRIPTION, description) }) {
			if (v.getValue() != null) {
				n.attributes.put(v.getType(), v.getValue());
			}
		}
		return new User(n.oid(), name, fullName);
	}

	private void update(Node n, AttributeValue[] values) throws IllegalNameException {
		for (AttributeValue v : values) {
			if (v.getType() == NAME) {
				checkUnique(n.type, v.getValue(), n);
			}
			n.attributes.put(v.getType(), v.getValue());
		}
	}

	public synchronized void updateUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId, AttributeValue[] values) throws RepositoryException, AuthenticationException {
		user(sessionId);
		update(ofType(userGroupId, USER_GROUP), values);
	}

	public synchronized void updateUser(SessionHandle sessionId, ObjectIdentifier userId, AttributeValue[] values) throws RepositoryException, AuthenticationException {
		user(sessionId);
		update(ofType(userId, USER), values);
	}

	public synchronized void addUserToGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		Node user = ofType(userId, USER);
		Node group = ofType(userGroupId, USER_GROUP);
		if (!group.linked(GROUP_USERS).contains(user)) {
			group.linked(GROUP_USERS).add(user);
			user.linked(USER_GROUPS).add(group);
		}
	}

	public synchronized void removeUserFromGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		Node user = ofType(userId, USER);
		Node group = ofType(userGroupId, USER_GROUP);
		group.linked(GROUP_USERS).remove(user);
		user.linked(USER_GROUPS).remove(group);
	}

	public synchronized void setUserGroupDefaultConfiguration(SessionHandle sessionId, ObjectIdentifier userGroupId, ObjectIdentifier configurationId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		Node group = ofType(userGroupId, USER_GROUP);
		for (Node n : nodes.values()) {
			n.linked(DEFAULT_CONFIGURATION_GROUPS).remove(group);
		}
		if (configurationId != null) {
			ofType(configurationId, (short) 168).linked(DEFAULT_CONFIGURATION_GROUPS).add(group);
		}
	}

	public synchronized void deleteUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		Node group = ofType(userGroupId, USER_GROUP);
		for (Node n : nodes.values()) {
			n.roles.remove(group.id);
		}
		delete(group);
	}

	public synchronized void deleteUser(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier newOwnerId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		Node user = ofType(userId, USER);
		if (user == administrator || sessions.containsValue(user)) {
			throw new RepositoryException("Cannot delete the user " + user.name() + " (administrator or logged in)");
		}
		delete(user);
	}

	/** Administrator, or a member of a group named Administrators. */
	private boolean isAdmin(Node user) {
		for (Node group : user.linked(USER_GROUPS)) {
			if (group.name().equals("Administrators")) {
				return true;
			}
		}
		return user == administrator;
	}

	/** Whether a group of the user holds the role (or a higher one) on the object, or on an object above it up to one that overrides. */
	private boolean hasRole(SessionHandle sessionId, ObjectIdentifier id, int role) throws RepositoryException, AuthenticationException {
		Node user = user(sessionId);
		if (isAdmin(user)) {
			return true;
		}
		for (Node n = node(id); n != null; n = n.overrideRoles ? null : n.parent) {
			for (Node group : user.linked(USER_GROUPS)) {
				Integer r = n.roles.get(group.id);
				if (r != null && r >= role) {
					return true;
				}
			}
		}
		return false;
	}

	public synchronized boolean isAdmin(SessionHandle sessionId) throws AuthenticationException {
		return isAdmin(user(sessionId));
	}

	public synchronized boolean canViewObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		return hasRole(sessionId, id, 1);
	}

	public synchronized boolean canUpdateObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		return hasRole(sessionId, id, 2);
	}

	public synchronized boolean canAdminObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, AuthenticationException {
		return hasRole(sessionId, id, 3);
	}

	public synchronized void grantSecurityRole(SessionHandle sessionId, ObjectIdentifier id, int roleId, ObjectIdentifier userGroupId, boolean override) throws RepositoryException, AuthenticationException, AuthorizationException {
		if (!isAdmin(sessionId)) {
			throw new AuthorizationException("Only an administrator grants roles");
		}
		Node n = node(id);
		n.roles.merge(ofType(userGroupId, USER_GROUP).id, roleId, Math::max);
		n.overrideRoles |= override;
	}

	public synchronized void revokeSecurityRole(SessionHandle sessionId, ObjectIdentifier id, int roleId, ObjectIdentifier userGroupId) throws RepositoryException, AuthenticationException, AuthorizationException {
		if (!isAdmin(sessionId)) {
			throw new AuthorizationException("Only an administrator revokes roles");
		}
		Node n = node(id);
		int group = ofType(userGroupId, USER_GROUP).id;
		if (n.roles.containsKey(group) && n.roles.get(group) >= roleId) {
			if (roleId > 1) {
				n.roles.put(group, roleId - 1);
			} else {
				n.roles.remove(group);
			}
		}
	}

	// ---------------------------------------------------------------------------------------
	// Authentication

	public synchronized void logout(SessionHandle sessionId) throws AuthenticationException {
		user(sessionId);
		sessions.remove(sessionId);
	}

	public synchronized SessionInfo[] listOperationSessions(SessionHandle sessionId, String[] types, ObjectIdentifier[] objectIds) throws AuthenticationException {
		user(sessionId);
		List<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
		for (int i = 0; objectIds != null && i < objectIds.length; i++) {
			if (objectIds[i] != null) {
				ids.add(objectIds[i]);
			}
		}
		List<SessionInfo> result = new ArrayList<SessionInfo>();
		for (OperationRecord op : operations.values()) {
			if ((types == null || Arrays.asList(types).contains(op.type)) && (ids.isEmpty() || ids.contains(op.objectId))) {
				result.add(op.info());
			}
		}
		return result.toArray(new SessionInfo[result.size()]);
	}

	private OperationRecord operation(int operationId) throws RepositoryException {
		OperationRecord op = operations.get(operationId);
		if (op == null) {
			throw new RepositoryException("No operation #" + operationId);
		}
		return op;
	}

	public synchronized ObjectIdentifier getOperationObject(SessionHandle sessionId, int operationId) throws RepositoryException, AuthenticationException {
		user(sessionId);
		OperationRecord op = operation(operationId);
		return op.result != null ? op.result : op.objectId;
	}

	public synchronized void updateOperationStatus(SessionHandle sessionId, int operationId, short status) throws RepositoryException, AuthenticationException {
		user(sessionId);
		operation(operationId).status = status;
	}

	// ---------------------------------------------------------------------------------------
	// Operation, Log, IntegrationServer

	private static String text(Object value) {
		if (value instanceof Object[]) {
			return Arrays.deepToString((Object[]) value);
		}
		return String.valueOf(value);
	}

	/** Records the operation with its arguments (those given); it succeeds at once (status 3). */
	private synchronized OperationRecord start(SessionHandle sessionId, String type, ObjectIdentifier objectId, Object... arguments) throws AuthenticationException {
		Node user = user(sessionId);
		StringBuilder args = new StringBuilder();
		for (Object a : arguments) {
			if (a != null) {
				args.append(args.length() == 0 ? "" : ", ").append(text(a));
			}
		}
		OperationRecord op = new OperationRecord(nextOperation++, type, objectId, user.name(), args.toString());
		operations.put(op.id, op);
		LogEvent event = new LogEvent(type + (objectId == null ? "" : " on " + objectId) + (args.length() == 0 ? "" : ": " + args), MessageLiteral.INFO, "", (String) null);
		event.setSessionId(sessionId);
		op.events.add(event);
		op.status = 3;
		return op;
	}

	/**
	 * A model import makes a new version of the content (published when it is the first), named by
	 * its name attribute, else "Version n"; the description is the version's description.
	 */
	private synchronized int startImport(SessionHandle sessionId, String type, ObjectIdentifier contentId, String versionDescription, AttributeValue[] attributes, boolean setDefault, Object... arguments) throws OperationException, AuthenticationException {
		Node content;
		try {
			content = node(sessionId, contentId);
		} catch (ObjectNotFoundException e) {
			throw new OperationException(e.getMessage(), e);
		}
		if (!isContent(content)) {
			throw new OperationException(path(content) + " is not a content");
		}
		Node version = add(VERSION, "Version " + (content.children.size() + 1), content);
		if (versionDescription != null) {
			version.attributes.put(DESCRIPTION, versionDescription);
		}
		for (int i = 0; attributes != null && i < attributes.length; i++) {
			if (attributes[i]._isUdp()) {
				version.udps.put(attributes[i].getName(), attributes[i].getValue());
			} else {
				version.attributes.put(attributes[i].getType(), attributes[i].getValue());
			}
		}
		if (setDefault || content.linked(PUBLISHED_VERSION).isEmpty()) {
			content.linked(PUBLISHED_VERSION).clear();
			content.linked(PUBLISHED_VERSION).add(version);
		}
		OperationRecord op = start(sessionId, type, contentId, arguments);
		op.result = version.oid();
		return op.id;
	}

	public int startModelImport(SessionHandle sessionId, ObjectIdentifier contentId, String versionDescription, AttributeValue[] attributes) throws OperationException, AuthenticationException {
		return startImport(sessionId, "Model import", contentId, versionDescription, attributes, false, versionDescription);
	}

	public int startModelImportXmi(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier glossaryId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath) throws OperationException, AuthenticationException {
		return startImport(sessionId, "Model import from XMI", contentId, versionDescription, attributes, setDefault, xmiFilePath);
	}

	public int startRestoreModel(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier glossaryId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath) throws OperationException, AuthenticationException {
		return startImport(sessionId, "Model restore", contentId, versionDescription, attributes, setDefault, xmiFilePath);
	}

	public int startModelExport(SessionHandle sessionId, ObjectIdentifier versionId, byte validationLevel, byte logLevel, String exportName, boolean isLocal, ObjectIdentifier serverId, MimbTransformationParameter parameters, boolean isMultiModel) throws AuthenticationException {
		return start(sessionId, "Model export", versionId, parameters == null ? null : parameters.getBridgeId(), parameters == null ? null : parameters.getParameters()).id;
	}

	public int startModelExportXmi(SessionHandle sessionId, ObjectIdentifier versionId, String xmiFilePath) throws AuthenticationException {
		return start(sessionId, "Model export to XMI", versionId, xmiFilePath).id;
	}

	public int startBackupModel(SessionHandle sessionId, ObjectIdentifier versionId, String filePath) throws AuthenticationException {
		return start(sessionId, "Model backup", versionId, filePath).id;
	}

	public int startConfigurationExportXmi(SessionHandle sessionId, ObjectIdentifier versionId, String xmiFilePath) throws AuthenticationException {
		return start(sessionId, "Configuration export to XMI", versionId, xmiFilePath).id;
	}

	public int startConfigurationImportXmi(SessionHandle sessionId, ObjectIdentifier contentId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath, ObjectIdentifier[] references, ObjectIdentifier[] contents) throws AuthenticationException {
		return start(sessionId, "Configuration import from XMI", contentId, versionDescription, xmiFilePath, references, contents).id;
	}

	public int startConfigurationValidate(SessionHandle sessionId, ObjectIdentifier versionId) throws AuthenticationException {
		return start(sessionId, "Configuration validation", versionId).id;
	}

	public int startConfigurationUpdate(SessionHandle sessionId, ObjectIdentifier versionId) throws AuthenticationException {
		return start(sessionId, "Configuration update", versionId).id;
	}

	public int startMappingExportAsExcel(SessionHandle sessionId, ObjectIdentifier mappingId, ObjectIdentifier serverId, String excelFilePath) throws AuthenticationException {
		return start(sessionId, "Mapping export to Excel", mappingId, excelFilePath).id;
	}

	public int startMappingImportFromExcel(SessionHandle sessionId, ObjectIdentifier mappingId, ObjectIdentifier sourceVersionId, ObjectIdentifier targetVersionId, ObjectIdentifier serverId, String excelFilePath) throws AuthenticationException {
		return start(sessionId, "Mapping import from Excel", mappingId, excelFilePath).id;
	}

	/** The names of the *.js files of the script folder, without .js. */
	private List<String> scripts() {
		List<String> names = new ArrayList<String>();
		File[] files = scriptFolder == null ? null : scriptFolder.listFiles((dir, name) -> name.endsWith(".js"));
		for (int i = 0; files != null && i < files.length; i++) {
			names.add(files[i].getName().substring(0, files[i].getName().length() - 3));
		}
		names.sort(null);
		return names;
	}

	public int startUserDefinedScript(SessionHandle sessionId, ObjectIdentifier objectId, String operationType, String scriptName, OperationParameters parameters) throws ScriptDoesNotExistException, AuthenticationException {
		user(sessionId);
		if (!scripts().contains(scriptName)) {
			throw new ScriptDoesNotExistException("No user-defined script " + scriptName);
		}
		return start(sessionId, operationType != null ? operationType : "User-defined script", objectId, scriptName, parameters == null ? null : parameters.toString()).id;
	}

	public int startLDAPUsersImport(SessionHandle sessionId) throws AuthenticationException {
		return start(sessionId, "LDAP users import", null).id;
	}

	public int startRepositoryDbMaintenance(SessionHandle sessionId, boolean buildOnlyIndices, boolean waitForImports) throws AuthenticationException {
		return start(sessionId, "Repository database maintenance", null, buildOnlyIndices, waitForImports).id;
	}

	public int startRepositoryImport(SessionHandle sessionId, ObjectIdentifier folderId, String dirPath) throws AuthenticationException {
		return start(sessionId, "Repository import", folderId, dirPath).id;
	}

	public int startRepositoryExport(SessionHandle sessionId, ObjectIdentifier[] ids, String dirPath, boolean allVersions, boolean systemObjects) throws AuthenticationException {
		return start(sessionId, "Repository export", null, ids, dirPath, allVersions, systemObjects).id;
	}

	public int startDataLineageSpecsExport(SessionHandle sessionId, ObjectIdentifier connectionId, ObjectIdentifier[] startIds, boolean isImpact, SpecColumnInfo[] columns, String csvFilePath, String udpName) throws AuthenticationException {
		return start(sessionId, "Data lineage specification export", connectionId, startIds, isImpact, csvFilePath, udpName).id;
	}

	public int startDataLineageSpecsComparisonExport(SessionHandle sessionId, ObjectIdentifier connectionId, ObjectIdentifier otherConnectionId, ObjectIdentifier[] startIds, boolean isImpact, SpecColumnInfo[] columns, String csvFilePath) throws AuthenticationException {
		return start(sessionId, "Data lineage specification comparison export", connectionId, otherConnectionId, startIds, isImpact, csvFilePath).id;
	}

	public int startCopyDocumentation(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier targetId, String versionName) throws AuthenticationException {
		return start(sessionId, "Documentation copy", sourceId, targetId, versionName).id;
	}

	public int startApplyNamingStandards(SessionHandle sessionId, ObjectIdentifier id, boolean overwrite) throws AuthenticationException {
		return start(sessionId, "Naming standards application", id, overwrite).id;
	}

	public int startGenerateNamingStandards(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier targetId, String prefix, String suffix) throws AuthenticationException {
		return start(sessionId, "Naming standards generation", sourceId, targetId, prefix, suffix).id;
	}

	/** The status; 4 (failed) for an operation the server does not know. */
	public synchronized short getOperationStatus(SessionHandle sessionId, int operationId) throws AuthenticationException {
		user(sessionId);
		OperationRecord op = operations.get(operationId);
		return op == null ? 4 : op.status;
	}

	public synchronized void abortOperation(SessionHandle sessionId, int operationId) throws OperationException, AuthenticationException {
		user(sessionId);
		OperationRecord op = operations.get(operationId);
		if (op == null || op.status > 1) {
			throw new OperationIsntRunningException("Operation #" + operationId + " is not running");
		}
		op.status = 2;
	}

	public synchronized void purgeOperation(SessionHandle sessionId, int operationId) throws OperationException, AuthenticationException {
		user(sessionId);
		if (operations.remove(operationId) == null) {
			throw new OperationException("No operation #" + operationId);
		}
	}

	public synchronized SessionInfo[] listObjectEventOperations(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException {
		List<SessionInfo> result = new ArrayList<SessionInfo>();
		for (SessionInfo info : listOperationSessions(sessionId, null, new ObjectIdentifier[] { objectId })) {
			if (info.getType().toLowerCase().startsWith("object event")) {
				result.add(info);
			}
		}
		return result.toArray(new SessionInfo[result.size()]);
	}

	public synchronized SessionInfo[] listScheduledOperations(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier schedulerId) throws AuthenticationException {
		return listOperationSessions(sessionId, new String[] { ScheduledEvent.getScheduledEventOperationType(schedulerId) }, new ObjectIdentifier[] { objectId });
	}

	public synchronized ScriptDefinition[] listUserDefinedScripts(SessionHandle sessionId, short objectType, String eventType) throws AuthenticationException {
		user(sessionId);
		List<ScriptDefinition> result = new ArrayList<ScriptDefinition>();
		for (String name : scripts()) {
			result.add(new ScriptDefinition(name, null));
		}
		return result.toArray(new ScriptDefinition[result.size()]);
	}

	public synchronized LogEvent[] getNextEvents(SessionHandle sessionId, int operationId, int level, long last, int max) throws AuthenticationException {
		user(sessionId);
		List<LogEvent> result = new ArrayList<LogEvent>();
		OperationRecord op = operations.get(operationId);
		for (int i = 0; op != null && i < op.events.size() && result.size() < max; i++) {
			LogEvent e = op.events.get(i);
			if (e.getSequenceNumber() > last && e.getLevel() <= level) {
				result.add(e);
			}
		}
		return result.toArray(new LogEvent[result.size()]);
	}

	/** Null: the stand-in registers no integration server. */
	public ObjectIdentifier getDefaultServer() {
		return null;
	}

	public synchronized MimbTransformationParameter getMimbTransformationParameter(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, AuthenticationException {
		return node(sessionId, contentId).harvesting;
	}

	public synchronized void saveMimbTransformationParameter(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier serverId, MimbTransformationParameter parameter, boolean replace) throws RepositoryException, AuthenticationException {
		Node content = node(sessionId, contentId);
		if (!isContent(content)) {
			throw new RepositoryException(path(content) + " is not a content");
		}
		if (replace || content.harvesting == null) {
			content.harvesting = parameter;
		}
	}

	// ---------------------------------------------------------------------------------------

	/**
	 * Prints what the repository holds: the tree (path, type, attributes, UDPs, labels, comments,
	 * harvesting bridge; siblings by name), then user groups, users, custom attributes and
	 * operations.
	 */
	public synchronized void dump(PrintStream out) {
		out.println("Repository:");
		List<Node> tree = byName(root.children);
		for (int i = 0; i < tree.size(); i++) {
			tree.addAll(i + 1, byName(tree.get(i).children));
			Node n = tree.get(i);
			out.println("  " + path(n) + " [" + MIRElementType.getName(n.type) + "]" + values(n));
			for (String label : n.labels) {
				out.println("    label " + label);
			}
			for (Comment c : n.comments) {
				out.println("    comment " + c);
			}
			if (n.harvesting != null) {
				out.println("    harvested with " + n.harvesting.getBridgeId() + " " + text(n.harvesting.getParameters()));
			}
		}
		out.println("User groups:");
		for (Node g : ofType(USER_GROUP)) {
			StringBuilder members = new StringBuilder();
			for (Node u : g.linked(GROUP_USERS)) {
				members.append(members.length() == 0 ? " members " : ", ").append(u.name());
			}
			out.println("  " + g.name() + values(g) + members);
		}
		out.println("Users:");
		for (Node u : ofType(USER)) {
			out.println("  " + u.name() + values(u));
		}
		out.println("Custom attributes:");
		for (Node a : ofType(PROPERTY_TYPE)) {
			StringBuilder scopes = new StringBuilder();
			for (EntityType scope : a.customAttribute.getScopes()) {
				scopes.append(scopes.length() == 0 ? " on " : ", ").append(scope.getName());
			}
			out.println("  " + a.name() + " " + a.customAttribute.getDataType() + scopes);
		}
		out.println("Operations:");
		for (OperationRecord op : operations.values()) {
			out.println("  #" + op.id + " " + op.type + (op.objectId == null || !exists(op.objectId) ? "" : " on " + path(nodes.get(op.objectId.getObjectId())))
				+ (op.arguments.length() == 0 ? "" : " (" + op.arguments + ")") + " by " + op.userName + ", status " + op.status);
		}
	}

	private static List<Node> byName(List<Node> nodes) {
		List<Node> sorted = new ArrayList<Node>(nodes);
		sorted.sort((a, b) -> a.name().compareTo(b.name()));
		return sorted;
	}

	/** The attributes (but the name and password) and UDPs, as " {type=value, name=value}". */
	private static String values(Node n) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (Map.Entry<Short, String> a : n.attributes.entrySet()) {
			if (a.getKey() != NAME && a.getKey() != PASSWORD) {
				values.put(String.valueOf(a.getKey()), a.getValue());
			}
		}
		values.putAll(n.udps);
		return values.isEmpty() ? "" : " " + values;
	}
}
