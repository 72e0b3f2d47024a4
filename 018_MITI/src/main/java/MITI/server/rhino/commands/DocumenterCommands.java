/*
 * Exposes operations on the session's physical data model to JavaScript run by Rhino: deleting
 * editable objects, creating candidate tables and columns, setting attributes, storing diagrams,
 * and linking glossaries, terms, domains and naming standards. The static initializer registers
 * each public method by name through Util.registerJavaScriptFunction with RHNO.class. Every method
 * follows one path: Util.assertConnected turns the Rhino Context into a SessionContext, positional
 * values are pulled from args, and one or two physical data model calls are made with the session
 * id. Argument 0 is always an object identifier read with the session context, and the class keeps
 * no fields, so no state survives between calls.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterException;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.server.services.repository.RepositoryException;
import MITI.util.file.FileUtil;

import java.io.File;
import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * This class holds all the functions that can be used from JavaScript for data documenter.
 *
 */
public class DocumenterCommands {

	static {
		// Every string listed here matches the name of a public static method below, and all of
		// those methods use Rhino's variable-argument function signature (Context, Scriptable,
		// Object[], Function). A method whose name is not listed in this block is never passed to
		// registerJavaScriptFunction. The block runs once, when the class is initialized.
		Util.registerJavaScriptFunction(DocumenterCommands.class, "deleteEditableObject",
				RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "createCandidateTable",
				RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "createCandidateColumn",
				RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setPhysicalName", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setType", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "backupDiagram", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "restoreDiagram", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setGlossary", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "getGlossary", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "removeGlossary", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setTerm", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "getTerm", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "removeTerm", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setDomain", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "getDomain", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "removeDomain", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "setNamingStandards", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "hasNamingStandards", RHNO.class);
		Util.registerJavaScriptFunction(DocumenterCommands.class, "deleteNamingStandards",
				RHNO.class);
	}

	/**
	 * JavaScript API: void deleteEditableObject(objectId)
	 */
	public static void deleteEditableObject(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException, LicenseException {
		// The SessionContext obtained here supplies both the session id and the physical data
		// model for the call below. Every command in this class takes this step first, so script
		// arguments are read only after the session context has been obtained.
		final SessionContext sessionContext = Util.assertConnected(cx);

		// Object identifiers at index 0 are read through the overload that takes the
		// SessionContext. Later identifiers in the glossary commands use the overload that takes a
		// parameter name instead.
		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// Delete receives only the session id and the identifier, and nothing is returned to the
		// script.
		sessionContext.getPhysicalDataModel().delete(sessionContext.getSessionId(), id);
	}

	/**
	 * JavaScript API: ObjectIdentifier createCandidateTable(objectId, physicalName)
	 */
	public static ObjectIdentifier createCandidateTable(Context cx, Scriptable thisObj,
			Object[] args, Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException, LicenseException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String physicalName = Util.getStringParameterValue(args, 1, "physicalName", true);

		// The same physicalName is passed as two consecutive string arguments, followed by an
		// empty string, so a script cannot give those arguments different values through this
		// command. The identifier the model returns goes straight back to the script.
		return sessionContext.getPhysicalDataModel().createCandidateTable(
				sessionContext.getSessionId(), id, physicalName, physicalName, "");
	}

	/**
	 * JavaScript API: ObjectIdentifier createCandidateColumn(objectId, physicalName, typeName)
	 */
	public static ObjectIdentifier createCandidateColumn(Context cx, Scriptable thisObj,
			Object[] args, Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException, LicenseException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String physicalName = Util.getStringParameterValue(args, 1, "physicalName", true);

		// Unlike every other argument in this class, typeName is read with the last flag false,
		// and the code below handles a null result. A null or empty value is replaced by the
		// literal string "undefined". For example, createCandidateColumn(id, "CUST_ID") creates
		// the column with typeName "undefined", while createCandidateColumn(id, "CUST_ID",
		// "INTEGER") passes "INTEGER" through unchanged.
		String typeName = Util.getStringParameterValue(args, 2, "typeName", false);
		// The null test comes first, so isEmpty is never called on a null reference.
		if (typeName == null || typeName.isEmpty()) {
			typeName = "undefined";
		}

		return sessionContext.getPhysicalDataModel().createCandidateColumn(
				sessionContext.getSessionId(), id, physicalName, physicalName, "", typeName);
	}

	/**
	 * JavaScript API: setPhysicalName(objectId, physicalName)
	 */
	public static void setPhysicalName(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException, LicenseException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String physicalName = Util.getStringParameterValue(args, 1, "physicalName", true);

		// The attribute key is the integer technical type of PdmConstants.PHYSICAL_NAME. setType
		// builds its Attribute the same way with DATATYPE, so the two commands differ only in that
		// constant and in the argument name.
		sessionContext.getPhysicalDataModel().setAttribute(
				sessionContext.getSessionId(),
				id,
				new Attribute(PdmConstants.PHYSICAL_NAME.getTechnicalType().intValue(),
						physicalName));
	}

	/**
	 * JavaScript API: setType(objectId, typeName)
	 */
	public static void setType(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, DocumenterException,
			RepositoryException, RemoteException, LicenseException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String typeName = Util.getStringParameterValue(args, 1, "typeName", true);

		sessionContext.getPhysicalDataModel().setAttribute(
				sessionContext.getSessionId(),
				id,
				new Attribute(PdmConstants.DATATYPE.getTechnicalType().intValue(), typeName));
	}

	// ------------------------
	// Diagram API
	// ------------------------

	/**
	 * JavaScript API: void backupDiagram(objectId, filePath)
	 */
	public static void backupDiagram(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, DocumenterException,
			RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String filePath = Util.getStringParameterValue(args, 1, "filePath", true);

		// The diagram is fetched before any file is touched, so an exception from loadDiagram
		// leaves the file at filePath unwritten. The returned string is written as UTF-8 text. A
		// relative filePath is resolved by java.io.File against the working directory of the
		// process running this code, not the script's location.
		final String diagram = sessionContext.getPhysicalDataModel().loadDiagram(
				sessionContext.getSessionId(), id);
		FileUtil.writeContent(new File(filePath), diagram, FileUtil.UTF8);
	}

	/**
	 * JavaScript API: void restoreDiagram(objectId, filePath)
	 */
	public static void restoreDiagram(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			LicenseException, DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final String filePath = Util.getStringParameterValue(args, 1, "filePath", true);

		// The file is read as UTF-8, the same encoding backupDiagram writes, so its output can be
		// fed back here. The read happens before any model call, so if it throws, the model is not
		// called at all.
		final String diagram = FileUtil.readContent(new File(filePath), FileUtil.UTF8);
		sessionContext.getPhysicalDataModel().loadDiagram(sessionContext.getSessionId(), id);
		// The file text is passed to saveDiagram unchanged, and this method does no parsing or
		// checking of it.
		sessionContext.getPhysicalDataModel().saveDiagram(sessionContext.getSessionId(), id,
				diagram);
	}

	// ============================================================
	// Glossary API
	// ============================================================

	/**
	 * JavaScript API: void setGlossary(objectId, glossaryId)
	 */
	public static void setGlossary(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, DocumenterException,
			RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		// glossaryId is read with the overload that takes a parameter name rather than the
		// SessionContext. termId and domainId below are read the same way.
		final ObjectIdentifier glossaryId = Util.getIdParameterValue(args, 1, "glossaryId", true);

		sessionContext.getPhysicalDataModel().setGlossary(sessionContext.getSessionId(), id,
				glossaryId);
	}

	/**
	 * JavaScript API: ObjectDefinition getGlossary(objectId)
	 */
	public static ObjectDefinition getGlossary(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// The ObjectDefinition produced by the model is returned to the script as is.
		return sessionContext.getPhysicalDataModel().getGlossary(sessionContext.getSessionId(), id);
	}

	/**
	 * JavaScript API: void removeGlossary(objectId)
	 */
	public static void removeGlossary(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, DocumenterException,
			RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		sessionContext.getPhysicalDataModel().removeGlossary(sessionContext.getSessionId(), id);
	}

	/**
	 * JavaScript API: void setTerm(objectId, termId)
	 */
	public static void setTerm(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, LicenseException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		// setTerm and removeTerm both take the object and term identifiers, while getTerm takes
		// only the object and returns a single ObjectIdentifier.
		final ObjectIdentifier termId = Util.getIdParameterValue(args, 1, "termId", true);

		sessionContext.getPhysicalDataModel().setGlossaryTerm(sessionContext.getSessionId(), id,
				termId);
	}

	/**
	 * JavaScript API: ObjectIdentifier getTerm(objectId)
	 */
	public static ObjectIdentifier getTerm(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// The model's result is returned unchanged.
		return sessionContext.getPhysicalDataModel().getGlossaryTerm(sessionContext.getSessionId(),
				id);
	}

	/**
	 * JavaScript API: void removeTerm(objectId, termId)
	 */
	public static void removeTerm(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, LicenseException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		final ObjectIdentifier termId = Util.getIdParameterValue(args, 1, "termId", true);

		sessionContext.getPhysicalDataModel().removeGlossaryTerm(sessionContext.getSessionId(), id,
				termId);
	}

	/**
	 * JavaScript API: void setDomain(objectId, domainId)
	 */
	public static void setDomain(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, LicenseException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		// Domains follow the same shape as terms: set and remove take both identifiers, and get
		// takes only the object identifier.
		final ObjectIdentifier domainId = Util.getIdParameterValue(args, 1, "domainId", true);

		sessionContext.getPhysicalDataModel()
				.setGlossaryDomain(sessionContext.getSessionId(), id, domainId);
	}

	/**
	 * JavaScript API: ObjectIdentifier getDomain(objectId)
	 */
	public static ObjectIdentifier getDomain(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		return sessionContext.getPhysicalDataModel()
				.getGlossaryDomain(sessionContext.getSessionId(), id);
	}

	/**
	 * JavaScript API: void removeDomain(objectId, domainId)
	 */
	public static void removeDomain(Context cx, Scriptable thisObj, Object[] args, Function funObj)
			throws AuthenticationException, AuthorizationException, LicenseException,
			DocumenterException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);
		// The domain identifier is read by name at index 1, like termId in removeTerm.
		final ObjectIdentifier domainId = Util.getIdParameterValue(args, 1, "domainId", true);

		sessionContext.getPhysicalDataModel().removeGlossaryDomain(sessionContext.getSessionId(),
				id, domainId);
	}

	// ============================================================
	// Naming standards API
	// ============================================================

	/**
	 * JavaScript API: void setNamingStandards(objectId, category, capitalize, prefixes, suffixes,
	 * commonPrefix, supervisedLearning)
	 */
	public static void setNamingStandards(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, LicenseException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// A fresh NamingStandards is filled from six positional arguments after the object id, all
		// read with the flag true: category at 1, capitalize at 2, prefixes at 3, suffixes at 4,
		// commonPrefix at 5 and supervisedLearning at 6. A script that swaps two of these changes
		// which setter receives each value.
		final NamingStandards standards = new NamingStandards();
		// Category is an object identifier read with the SessionContext overload, like index 0,
		// rather than by parameter name.
		standards.setCategory(Util.getIdParameterValue(sessionContext, args, 1, true));
		standards.setCapitalize(Util.getBooleanParameterValue(args, 2, "capitalize", true));
		// Prefixes and suffixes each arrive as one string and are turned into lists by
		// NamingStandards.toList before being set.
		standards.setPrefixes(NamingStandards.toList(Util.getStringParameterValue(args, 3,
				"prefixes", true)));
		standards.setSuffixes(NamingStandards.toList(Util.getStringParameterValue(args, 4,
				"suffixes", true)));
		standards.setCommonPrefix(Util.getBooleanParameterValue(args, 5, "commonPrefix", true));
		standards.setSupervisedLearning(Util.getBooleanParameterValue(args, 6,
				"supervisedLearning", true));

		// The fully built object is handed to the model in a single call, with the target
		// identifier from index 0.
		sessionContext.getPhysicalDataModel().setNamingStandards(sessionContext.getSessionId(), id,
				standards);
	}

	/**
	 * JavaScript API: boolean hasNamingStandards(objectId)
	 */
	public static boolean hasNamingStandards(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, LicenseException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// Only whether getNamingStandards returns non-null reaches the script, so the script sees
		// true or false and never the standards themselves.
		return sessionContext.getPhysicalDataModel()
				.getNamingStandards(sessionContext.getSessionId(), id) != null;
	}

	/**
	 * JavaScript API: void deleteNamingStandards(objectId)
	 */
	public static void deleteNamingStandards(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) throws AuthenticationException, AuthorizationException,
			DocumenterException, LicenseException, RepositoryException, RemoteException {
		final SessionContext sessionContext = Util.assertConnected(cx);

		final ObjectIdentifier id = Util.getIdParameterValue(sessionContext, args, 0, true);

		// Deletion is keyed by the session id and object identifier only, the same pair
		// hasNamingStandards uses for its lookup.
		sessionContext.getPhysicalDataModel()
				.deleteNamingStandards(sessionContext.getSessionId(), id);
	}

}
