package MITI.server.services.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.Comment;
import MITI.server.services.common.mir.Label;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.rmi.RemoteException;

/**
 * The repository service of the server: the folders, contents and versions of the repository
 * (objects of the repository model, whose root is ROOT), the objects of the models the versions
 * hold, and what is attached to them (attributes, user defined properties, links, comments, labels,
 * attachments, custom attribute definitions). Link types are repository association types (e.g.
 * 890 the children of the root, 893 of a folder, 395 the versions of a content, 811 its published
 * version, 396 a version's content).
 */
public interface Repository {

	/** The root object of the repository. */
	ObjectIdentifier ROOT = new ObjectIdentifier(0, 1);

	/** Creates an object of the type with the name (and attribute values, or null) under the parent. */
	ObjectIdentifier create(SessionHandle sessionId, short objectType, String name, AttributeValue[] attributes, ObjectIdentifier parentId) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException;

	/** The object with the values of the attribute types given (all when null). */
	ObjectDefinition singleGet(SessionHandle sessionId, ObjectIdentifier id, short[] attributeTypes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The object with the objects it reaches through the link types given (all when null) as its links. */
	ObjectDefinition singleList(SessionHandle sessionId, ObjectIdentifier id, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** singleList of each object. */
	ObjectDefinition[] list(SessionHandle sessionId, ObjectIdentifier[] ids, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The objects the object reaches through the link types given. */
	LinkedObject[] listObjects(SessionHandle sessionId, ObjectIdentifier id, short[] linkTypes, AttributeIdentifier[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The one object the object reaches through the link type, or null. */
	ObjectDefinition getUnaryLink(SessionHandle sessionId, ObjectIdentifier id, short linkType, AttributeIdentifier[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectDefinition getParent(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	short getObjectType(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Sets attribute and user defined property values of the object. */
	void set(SessionHandle sessionId, ObjectIdentifier id, AttributeValue[] values) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Moves the object into the folder. */
	void move(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier folderId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Deletes the object with everything under it. */
	void singleDelete(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException;

	void link(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier destinationId, short linkType) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void unlink(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier destinationId, short linkType) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The object at the path ("/a/b") under the root object given, or null. */
	Entity getRepositoryObjectByPath(SessionHandle sessionId, ObjectIdentifier rootId, String path) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The objects from the root down to the object, both included, or null. */
	Entity[] getTechnicalEntityPath(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The model object reached from the model through the path of named entities. */
	Entity getTechnicalEntityByPath(SessionHandle sessionId, ObjectIdentifier modelId, Entity[] path) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Attribute getMirAttribute(SessionHandle sessionId, ObjectIdentifier id, int attributeType) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Attribute getMirUdp(SessionHandle sessionId, ObjectIdentifier id, String udpName) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** True when the version (or content) holds a model. */
	boolean hasContent(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The model the version, or the model object, belongs to. */
	ObjectIdentifier getModelId(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The version holding the model of the object. */
	ObjectIdentifier getModelVersionId(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ModelInfo getModelInfo(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The version a content stands for. */
	ObjectIdentifier getRepresentedVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectDefinition getLatestMultiModelVersion(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The version of the content inside a multi-model version. */
	ObjectIdentifier getInternalContentId(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier multiModelVersionId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The models a version refers to (a multi-model's inner models). */
	ContextInfo[] getContextInfo(SessionHandle sessionId, ObjectIdentifier versionId, boolean recursive) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void setArchivedVersion(SessionHandle sessionId, ObjectIdentifier versionId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Stores the file at the server path as an attachment named name of the object. */
	ObjectDefinition saveAttachment(SessionHandle sessionId, ObjectIdentifier id, String name, String description, String path) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Writes the attachment to the server path. */
	void restoreAttachment(SessionHandle sessionId, ObjectIdentifier attachmentId, String path) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** A comment of the session's user on the object (infoObjectId: an object it refers to, or 0). */
	Comment addComment(SessionHandle sessionId, ObjectIdentifier id, String text, int infoObjectId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean editComment(SessionHandle sessionId, ObjectIdentifier id, int commentId, String text) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void setCommentStatus(SessionHandle sessionId, ObjectIdentifier id, int commentId, int status) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void setCommentImportance(SessionHandle sessionId, ObjectIdentifier id, int commentId, int importance) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean deleteComment(SessionHandle sessionId, int commentId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Comment[] getComments(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The comments on the objects of the model. */
	Comment[] listCommentedTechnicalEntities(SessionHandle sessionId, ObjectIdentifier modelId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Label addLabel(SessionHandle sessionId, String name, ObjectIdentifier id) throws DuplicateLabelException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void removeLabel(SessionHandle sessionId, String name, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The labels used in the model (recursive: on its objects too). */
	Label[] listTechnicalLabels(SessionHandle sessionId, ObjectIdentifier modelId, boolean recursive) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Entity[] listLabeledTechnicalEntities(SessionHandle sessionId, String name, ObjectIdentifier modelId, boolean recursive) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	Relationship[] listTechnicalRelationships(SessionHandle sessionId, ObjectIdentifier id, AttributeType[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The data packages (schemas, ...) of the model of the types and depths given, with the attributes. */
	Entity[] listDataPackagingEntities(SessionHandle sessionId, ObjectIdentifier modelId, int[] types, int[] levels, AttributeType[] attributes) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	CustomAttribute createCustomAttribute(SessionHandle sessionId, CustomAttribute attribute) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	CustomAttribute getCustomAttribute(SessionHandle sessionId, int id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void deleteCustomAttribute(SessionHandle sessionId, int id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	CustomAttribute[] listCustomAttributes(SessionHandle sessionId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The custom attributes whose scope holds the object type. */
	CustomAttribute[] listCustomAttributes(SessionHandle sessionId, short objectType) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
