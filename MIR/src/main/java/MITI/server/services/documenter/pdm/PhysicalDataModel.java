/*
 * Declares the remote calls that edit physical data models held on the server. Each call takes the
 * caller's session handle first and names its target by ObjectIdentifier, and the three create
 * calls return the new object's identifier. All declare the documenter, repository, remote,
 * authentication and authorization exceptions. Most also declare LicenseException, but loading a
 * diagram, setting, reading or removing a glossary, and reading a term or a domain do not.
 */
package MITI.server.services.documenter.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterException;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The documenter service of physical data models: documentable contents, whose models are edited
 * on the server (candidate tables and columns, physical names and types, glossary terms and
 * domains, naming standards, diagrams).
 */
public interface PhysicalDataModel {

	ObjectIdentifier createPhysicalModelContent(SessionHandle sessionId, ObjectIdentifier parentId, String name) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Creates a candidate table under parentId, taking a physical name next to the logical one;
	 * the returned identifier is what createCandidateColumn takes as tableId.
	 */
	ObjectIdentifier createCandidateTable(SessionHandle sessionId, ObjectIdentifier parentId, String name, String physicalName, String description) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Adds a candidate column to a table made by createCandidateTable; typeName names its type.
	 */
	ObjectIdentifier createCandidateColumn(SessionHandle sessionId, ObjectIdentifier tableId, String name, String physicalName, String description, String typeName) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Sets one attribute of the object; PdmConstants lists the attributes the documenter edits,
	 * the physical name and the data type, with their repository attribute types.
	 */
	void setAttribute(SessionHandle sessionId, ObjectIdentifier id, Attribute attribute) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void delete(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The diagram of the model as text. */
	String loadDiagram(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Counterpart of loadDiagram: takes the diagram as text for the same id.
	 */
	void saveDiagram(SessionHandle sessionId, ObjectIdentifier id, String diagram) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * getGlossary and removeGlossary are its read and clear counterparts; unlike the term and
	 * domain calls, none of the three declares LicenseException.
	 */
	void setGlossary(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier glossaryId) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectDefinition getGlossary(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void removeGlossary(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Term calls pair as set, get and remove: removal names the termId to drop, while the getter
	 * returns a single identifier.
	 */
	void setGlossaryTerm(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier termId) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectIdentifier getGlossaryTerm(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void removeGlossaryTerm(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier termId) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Domain calls mirror the term calls: removal names the domainId, and the getter returns one
	 * identifier.
	 */
	void setGlossaryDomain(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier domainId) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectIdentifier getGlossaryDomain(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void removeGlossaryDomain(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier domainId) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The naming standards of the documentable content, or null. */
	NamingStandards getNamingStandards(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * id names a documentable content, as for getNamingStandards; the standards carry the glossary
	 * category, capitalization, prefixes, suffixes and the common-prefix and learning flags.
	 */
	void setNamingStandards(SessionHandle sessionId, ObjectIdentifier id, NamingStandards standards) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Deletes the standards that setNamingStandards stored for the same id.
	 */
	void deleteNamingStandards(SessionHandle sessionId, ObjectIdentifier id) throws DocumenterException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
