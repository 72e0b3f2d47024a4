/*
 * Exports repository objects as a generated JavaScript restore script written to a directory.
 * exportAsScript reads its arguments from the Rhino call and hands them to
 * generateRepositoryStructureImportScript. That method turns each root object into a
 * ScriptGenerator from a backup or deploy factory and collects children, plus user groups and
 * matching custom attributes when includeAll is set. createDependenciesMap then adds every
 * required object and builds a map of pending dependencies. Finally the generators are written in
 * dependency order between a header and a footer. The objList set and the dependency map are
 * shared and mutated by both methods, and an abort request stops writing with the script left
 * unfinished.
 */
package MITI.server.rhino.commands;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.rhino.generator.common.LinkScriptGenerator;
import MITI.server.rhino.generator.common.ScriptGenerator;
import MITI.server.rhino.generator.factory.BackupScriptGeneratorFactory;
import MITI.server.rhino.generator.factory.DeployScriptGeneratorFactory;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.Services;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigurationException;
import MITI.server.services.mapping.MappingException;
import MITI.server.services.operation.OperationException;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.ModelInfo;
import MITI.util.VersionInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * The Class ScriptGenerationCommands.
 */
public class ScriptGenerationCommands
{

	/**
	 * Loaded once when the class is initialized; the header uses its version number for the
	 * setBackupVersion call in every generated script.
	 */
	private static VersionInfo info = VersionInfo.loadMitiJar(ScriptGenerationCommands.class);

	/**
	 * Register functions with Rhino
	 */
	static {
		// Runs when the class is initialized and exposes exportAsScript to scripts under that
		// name.
		Util.registerJavaScriptFunction(ScriptGenerationCommands.class, "exportAsScript", RHNO.class);
	}

	/**
	 * Generate script.
	 *
	 * @param context the session context
	 * @param objects the objects
	 * @param dir the dir
	 * @param includeAll the include all
	 * @param includeAllXMIs the include all X mis
	 * @param services the adaptation services
	 * @throws MIRException the MIR exception
	 * @throws RemoteException when a communication error occurred
	 * @throws AuthenticationException when authentication failed
	 * @throws AuthorizationException when authorization failed
	 * @throws FileNotFoundException the file not found exception
	 * @throws OperationException the operation exception
	 * @throws MappingException the mapping exception
	 * @throws ConfigurationException the configuration exception
	 * @throws UnsupportedEncodingException the unsupported encoding exception
	 */
	private static void generateRepositoryStructureImportScript(SessionContext context,
			ObjectIdentifier objects[], File dir, boolean includeAll, boolean includeAllXMIs, Services services)
			throws MIRException, RemoteException, AuthenticationException,
			AuthorizationException, FileNotFoundException, OperationException,
			MappingException, ConfigurationException, UnsupportedEncodingException {

		// One session handle serves every repository call made during this export.
		SessionHandle session = context.getSessionId();

		// Definitions keep the order of the given identifiers, and the header lists them in that
		// order; an empty array produces a script with no roots unless includeAll adds objects.
		ObjectDefinition objectDefinitions[] = new ObjectDefinition[objects.length];
		for (int i = 0; i < objects.length; i++) {
			objectDefinitions[i] = services.getRepository().singleGet(session, objects[i], null);
		}

		// The result of mkdirs is not checked; if the directory still cannot be used, the
		// FileOutputStream below throws FileNotFoundException.
		if ( !dir.exists() ) {
			dir.mkdirs();
		}

		// Overwrites any existing script.js, encodes it as UTF-8 and flushes on println; the
		// finally block closes it on every exit, including the early returns on abort, which leave
		// a script without a footer.
		PrintStream script = new PrintStream( new FileOutputStream( new File(dir, "script.js") ), true, "utf-8" );
		try {

		printScriptHeader( script, objectDefinitions, includeAllXMIs );

		RHNO.MSG_COLLECTING_OBJECTS_FOR_EXPORT.log();
		HashSet<ScriptGenerator> objList = new HashSet<ScriptGenerator>();
		// includeAllXMIs selects the backup factory, otherwise the deploy factory; both get the
		// includeAll flag.
		ScriptGeneratorFactory generatorFactory = includeAllXMIs ? new BackupScriptGeneratorFactory(session, services, includeAll) :
			new DeployScriptGeneratorFactory( session, services, includeAll );

		// Each root is flagged as root before collectChildren adds its descendants to the same
		// HashSet, so a generator equal to one already present is not added twice.
		for (ObjectDefinition objectDefinition : objectDefinitions) {
			if ( context.isAbortRequested() ) {
				return;
			}
			ScriptGenerator rootObject = generatorFactory.createGenerator(objectDefinition);
			rootObject.setRoot(true);
			objList.add(rootObject);
			rootObject.collectChildren(objList);
		}

		if ( includeAll ) {
			// add all user groups
			UserGroup[] userGroups = context.getAuthorization().listUserGroups(context.getSessionId());
			for (UserGroup userGroup : userGroups) {
				if ( context.isAbortRequested() ) {
					return;
				}
				// 170 is the user group object type
				ScriptGenerator groupObject = generatorFactory.createGenerator( new ObjectDefinition( userGroup.getId(), (short) 170, userGroup.getName() ) );
				objList.add( groupObject );
				groupObject.collectChildren(objList);
			}

			//collect all profile ids that correspond to the "objList" repository elements.
			TreeSet<Integer> profileIds = new TreeSet<Integer>();
			// Gathers both the technical and the business profile id of every collected object
			// that has model info; this runs before custom attributes are added, so only these
			// objects decide which attributes are exported.
			for (ScriptGenerator aScriptObj : objList) {
				ModelInfo modelInfo = services.getRepository().getModelInfo(session, aScriptObj);
				if (modelInfo!=null) {
					profileIds.add(modelInfo.getTechnicalProfileId());
					profileIds.add(modelInfo.getBusinessProfileId());
				}
			}
			
			CustomAttribute[] customAttribute = services.getRepository().listCustomAttributes(session);
			// A custom attribute is exported when any of its scopes maps to a collected profile
			// id; the break stops after the first match so that one attribute yields one
			// generator.
			for (CustomAttribute anAttr : customAttribute) {
				if ( context.isAbortRequested() ) {
					return;
				}
				EntityType[] scopes = anAttr.getScopes();
				for (EntityType aScope : scopes) {
					if( profileIds.contains(MIRProfileId.getProfileId(aScope.getId())) ){
						// 70 is the custom attribute object type
						objList.add( generatorFactory.createGenerator( new ObjectDefinition(0, anAttr.getId(), (short) 70, anAttr.getName() ) ) );
						break;
					}
				}

			}
		}

		RHNO.MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT.log();
		// Besides returning the pending dependencies, this call adds a generator to objList for
		// every required object, so objList grows here.
		HashMap<ObjectDefinition, Set<ObjectDefinition>> unresolvedDependenciesTree = createDependenciesMap( generatorFactory, objList);
		if ( context.isAbortRequested() ) {
			return;
		}
		
		// objectCount is fixed after objList is complete, so the restore progress messages count
		// from 1 up to the total number of objects.
		int currentObjectNumber = 0;
		int objectCount = objList.size();
		HashSet<ScriptGenerator> generatorsAlreadyWrittenOut = new HashSet<ScriptGenerator>();
		// write out objects whose dependencies are all written, until none remain
		while (objList.size() > 0) {
			// Objects that become ready in one round are written in the TreeSet's ordering of
			// ScriptGenerator, which makes the order within a round stable.
			TreeSet<ScriptGenerator> pruneLists = new TreeSet<ScriptGenerator>();
			Iterator<ScriptGenerator> iter2 = objList.iterator();
			while (iter2.hasNext()) {
				ScriptGenerator curObj = (ScriptGenerator) iter2.next();
				Set<ObjectDefinition> dependencies = unresolvedDependenciesTree.get(curObj);
				// A null entry means the object never had dependencies; an empty set means all of
				// them have already been written.
				if (dependencies == null || dependencies.size() == 0) {
					pruneLists.add(curObj);
				}
			}

			if ( context.isAbortRequested() ) {
				return;
			}
			
			// An empty ready list while objects remain means no remaining object can be written;
			// for example, if A requires B and B requires A, neither set ever empties, so the loop
			// stops with an exception instead of spinning forever.
			if (pruneLists.size() > 0) {
				Iterator<ScriptGenerator> iter = pruneLists.iterator();
				while (iter.hasNext()) {
					if ( context.isAbortRequested() ) {
						return;
					}
					
					ScriptGenerator depObj = (ScriptGenerator) iter.next();

					RHNO.MSG_GENERATING_SCRIPT_FOR_OBJECT.log(depObj.toString());
					script.println();
					script.println();
					script.println();
					// Each object's block in the generated script first checks for an abort and
					// then logs its position, for example 3 of 10, with the object name escaped to
					// fit inside a JavaScript string literal.
					script.println("if(isAbortRequested()) { exit(1); }");
					script.println("RHNO.MSG_RESTORE__RESTORING_OBJECT.log(" + (++currentObjectNumber) + ", " + objectCount + ", \"" + ScriptGenerator.escapeJavaScript(depObj.toString()) + "\");");
					// The generator writes its own statements into the script and may also write
					// files into dir.
					depObj.generateScript(dir, script);
					script.flush();
					// Removing the written object from every remaining pending set is what lets
					// its dependents become ready; for example, if A requires B and C, A's set
					// becomes {C} after B is written and empty after C, at which point A's entry
					// is removed and A is picked up in the next round.
					objList.remove(depObj);
					generatorsAlreadyWrittenOut.add(depObj);
					iter2 = objList.iterator();
					while (iter2.hasNext()) {
						ScriptGenerator curObj = (ScriptGenerator) iter2.next();
						Set<ObjectDefinition> dependencies = unresolvedDependenciesTree.get(curObj);
						if (dependencies == null) {
							continue;
						}

						dependencies.remove(depObj);
						if (dependencies.size() == 0) {
							unresolvedDependenciesTree.remove(curObj);
						}
					}
				}
			} else {
				throw new IllegalStateException("Unresolvable export tree.");
			}
		}

		// Reached only when every object was written without an abort, so only complete scripts
		// end with the statistics footer.
		printScriptFooter( script );
		} finally {
			script.close();
		}
	}

	/**
	 * Prints the script header.
	 *
	 * @param script the script
	 * @param objectDefinition the object definition
	 * @param withAll the with all
	 */
	private static void printScriptHeader(PrintStream script, ObjectDefinition objectDefinition[], boolean withAll) {
		// Writes the banner with the current year and then the version call used on restore. It
		// adds a comment listing the root objects and the defineScriptMetadata block between its
		// marker lines, then the preamble that resolves the import root folder and sets up the
		// counters that the footer reports.
		script.println("/*");
		script.println(" * #########################################################################");
		script.println(" * ##       Copyright (c) Example Software Vendor Corp.     1997-" + Calendar.getInstance().get(Calendar.YEAR) + "     ##");
		script.println(" * ##                        All Rights Reserved.                         ##");
		script.println(" * #########################################################################");
		script.println(" * ##                  http://www.vendor.example                          ##");
		script.println(" * #########################################################################");
		script.println(" */");
		script.println();
		script.println("setBackupVersion(\"" + info.getVersionNumber().toString() + "\");");
		script.println( "/******************************************************************************" );
		script.println( "*******************************************************************************" );
		script.println( "** Script was generated by backup of the following objects:" );
		for (ObjectDefinition id : objectDefinition) {
			script.println( "** " + id.toString() );
		}
		// One timestamp serves the comment, the script name and the description, so all three
		// agree.
		final String timestamp = LogEvent.formatLogEventTime(System.currentTimeMillis());
		script.println( "** On " + timestamp );
		script.println( "*/" );
		script.println( "//__SCRIPT_DEFINITION_METADATA_START__" );
		script.println( "function defineScriptMetadata(scriptDefinition) {" );
		script.println( "\tscriptDefinition.setName(\"Restore from backup " + timestamp + "\");" );
		script.print( "\tscriptDefinition.setDescription(\"Restore objects backed up from:" );
		for (ObjectDefinition id : objectDefinition) {
			// The doubled backslash writes the characters backslash and n into the JavaScript
			// string, so the line break appears only when the script runs; escaping keeps object
			// names from ending the string literal.
			script.print( "\\n" + ScriptGenerator.escapeJavaScript(id.toString()));
		}
		script.println( "\\non " + timestamp + "\");" );
		script.println( "\tscriptDefinition.addObjectType(MIRElementType.REPOSITORY);");
		script.println( "\tscriptDefinition.addEventType(ScriptDefinition.EVENT_ADMIN_MENU);" );
		script.println( "}" );
		script.println( "//__SCRIPT_DEFINITION_METADATA_END__" );
		script.println();
		script.println();
		script.println( "var IMPORT_FILE_PATH = getScriptFileDirectory();" );
		script.println();
		script.println( "// Set IMPORT_ROOT_PATH variable to desired root path if you want all" );
		script.println( "// imported objects to belong there." );
		script.println( "// var IMPORT_ROOT_PATH = \"/my import location\";" );
		// Reading an undeclared IMPORT_ROOT_PATH throws in JavaScript, so the catch sets it to "/"
		// unless the user uncomments the assignment above.
		script.println( "try {" );
		script.println( "    print(\"Restore objects to:\" + IMPORT_ROOT_PATH);" );
		script.println( "} catch(e) {" );
		script.println( "    IMPORT_ROOT_PATH = \"/\";" );
		script.println( "}" );
		// If the import root does not exist on restore, the script creates it as a folder before
		// any object is imported.
		script.println( "var rootId = getId(IMPORT_ROOT_PATH)" );
		script.println( "if(rootId == null) {" );
		script.println( "    rootId = createFolder(IMPORT_ROOT_PATH);" );
		script.println( "}" );
		script.println();
		script.println( "var importedObjectsCount = 0;" );
		script.println( "var failedImportsCount = 0;" );
		script.println( "var reusedObjectsCount = 0;" );
		script.println();
	}

	/**
	 * Prints the script footer.
	 *
	 * @param script the script
	 */
	private static void printScriptFooter(PrintStream script) {
		script.println();
		script.println();
		script.println();
		// Reports the counters declared in the header; the restore counts as failed when any
		// uncaught exception or failed import occurred.
		script.println( "RHNO.MSG_RESTORE__FINAL_STATISTICS.log(importedObjectsCount, failedImportsCount, reusedObjectsCount);" );
		script.println( "if(getUncaughtExceptionsCount() > 0 || failedImportsCount > 0) {" );
		script.println( "    RHNO.ERR_RESTORE__FAILURE.log(getUncaughtExceptionsCount(), failedImportsCount);" );
		script.println( "} else {" );
		script.println( "    RHNO.MSG_RESTORE__SUCCESS.log();" );
		script.println( "}" );
	}

	/**
	 * Creates the dependencies tree.
	 *
	 * @param generatorFactory
	 * @param objList the obj list
	 * @throws MIRException the MIR exception
	 * @throws RemoteException when a communication error occurred
	 * @throws AuthenticationException when authentication failed
	 * @throws AuthorizationException when authorization failed
	 */
	private static HashMap<ObjectDefinition, Set<ObjectDefinition>> createDependenciesMap(ScriptGeneratorFactory generatorFactory, HashSet<ScriptGenerator> objList) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		// Repeats until a full pass finds no new object with dependencies. Each pass stores the
		// required objects of every generator not yet in the map and then adds generators for them
		// to objList, so they are examined in the next pass. New generators are added only after
		// the scan, so objList is not changed while it is being iterated, and generators already
		// present are not added twice.
		HashMap<ObjectDefinition, Set<ObjectDefinition>> unresolvedDependenciesMap = new HashMap<ObjectDefinition, Set<ObjectDefinition>>();
		boolean allResolved = false;
		while (!allResolved) {
			allResolved = true;
			List<ObjectDefinition> lst = new ArrayList<ObjectDefinition>();
			Iterator<ScriptGenerator> iter = objList.iterator();
			while (iter.hasNext()) {
				ScriptGenerator curObj = (ScriptGenerator) iter.next();
				Set<ObjectDefinition> deps = unresolvedDependenciesMap.keySet();
				if (deps.contains(curObj)) {
					continue;
				}

				Set<ObjectDefinition> dependencies = curObj.getRequiredObjects();
				// The set is stored as returned, possibly null, and the writing loop later removes
				// entries from this same set.
				unresolvedDependenciesMap.put(curObj, dependencies);
				if ((dependencies != null) && (dependencies.size() > 0)) {
					allResolved = false;
					lst.addAll(dependencies);
				}
			}
			if (lst.size() > 0) {
				Iterator<ObjectDefinition> iter2 = lst.iterator();
				while (iter2.hasNext()) {
					ObjectDefinition curObj = (ObjectDefinition) iter2.next();
					objList.add(generatorFactory.createGenerator(curObj));
				}
			}
		}

		// Holds every optional link whose source and destination are both exported; after the
		// owner moves below, these links get their dependency entries.
		List<LinkScriptGenerator> opt = new ArrayList<LinkScriptGenerator>();

		// Optional links with a side that is not exported are dropped. Links with both sides exported
		// are moved to their owner's optional links and get a dependency on the opposite side object.
		HashMap<LinkScriptGenerator, ScriptGenerator> removeFromOptionalAddToParent = new HashMap<LinkScriptGenerator, ScriptGenerator>();
		Iterator<ScriptGenerator> iter = objList.iterator();
		while (iter.hasNext()) {
			ScriptGenerator curObj = (ScriptGenerator) iter.next();
			List<LinkScriptGenerator> optionalLinks = curObj.getOptionalLinks();

			if (optionalLinks == null || optionalLinks.size() <= 0) {
				continue;
			}

			ArrayList<LinkScriptGenerator> removeFromCurrentTemp = new ArrayList<LinkScriptGenerator>();
			Iterator<LinkScriptGenerator> iter22 = optionalLinks.iterator();
			while (iter22.hasNext()) {
				LinkScriptGenerator optionalLink = (LinkScriptGenerator) ((LinkScriptGenerator) iter22.next());

				// A link with either end outside objList is removed from this object's optional
				// links and is not exported.
				if ( !objList.contains(optionalLink.getSource()) || !objList.contains(optionalLink.getDestination())) {
					removeFromCurrentTemp.add(optionalLink);
					continue;
				}

				opt.add(optionalLink);
				ObjectDefinition owner = optionalLink.getOwner();
				// Reference comparison: the link stays where it is when this generator itself owns
				// it.
				if (owner == curObj) {
					continue;
				}

				if ( !(owner instanceof ScriptGenerator) ) { // find the exported generator equal to the owner
					Iterator<ScriptGenerator> iter23 = objList.iterator();
					while (iter23.hasNext()) {
						ScriptGenerator aObjDef = iter23.next();
						if ( aObjDef.equals(owner) ) {
							removeFromOptionalAddToParent.put(optionalLink, aObjDef);
							break;
						}
					}
				} else {
					removeFromOptionalAddToParent.put( optionalLink, (ScriptGenerator) owner );
				}
				// The link is queued for its owner and taken off the current list; the removals
				// happen after the scan so the list is not changed while it is being iterated.
				removeFromCurrentTemp.add(optionalLink);
			}

			optionalLinks.removeAll(removeFromCurrentTemp);
		}

		// move the links to their owners
		Iterator<Map.Entry<LinkScriptGenerator, ScriptGenerator>> iter24 = removeFromOptionalAddToParent.entrySet().iterator();
		while (iter24.hasNext()) {
			Map.Entry<LinkScriptGenerator, ScriptGenerator> entry = (Map.Entry<LinkScriptGenerator, ScriptGenerator>) iter24.next();
			entry.getValue().getOptionalLinks().add(entry.getKey());
		}

		// Makes the owner depend on the far end of each kept link; for example, a link owned by S
		// with source S and destination D gives S a dependency on D, so D is written before S.
		Iterator<LinkScriptGenerator> iter3 = opt.iterator();
		while (iter3.hasNext()) {
			LinkScriptGenerator optionalLink = iter3.next();
			ObjectDefinition rootObj = optionalLink.getOwner();
			ObjectDefinition objectToBeDropped = optionalLink.getOwner() == optionalLink.getSource() ? optionalLink.getDestination() : optionalLink.getSource();

			Set<ObjectDefinition> objDepList = unresolvedDependenciesMap.get(rootObj);
			// Objects whose required set was null, and owners that were not yet keys, get a new
			// set here.
			if (objDepList == null) {
				objDepList = new HashSet<ObjectDefinition>();
				unresolvedDependenciesMap.put(rootObj, objDepList);
			}

			// Skipping objects already present keeps each dependency once; a plain definition is
			// wrapped in a generator created by the owner, which is cast to ScriptGenerator for
			// this.
			if (!objDepList.contains(objectToBeDropped)) {
				objDepList.add( objectToBeDropped instanceof ScriptGenerator ? (ScriptGenerator ) objectToBeDropped : ((ScriptGenerator) optionalLink.getOwner()).createGenerator( objectToBeDropped ) );
			}
		}

		return unresolvedDependenciesMap;
	}

	/**
	 * Export specified Folder, ObjectIdentifier or matching Folders and ObjectIdentifiers as Script
	 * 
	 * Exports the specified objects with their dependants and generates a JavaScript used for
	 * importing them into the repository.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param scope the scope
	 * @param args the args
	 * @param function the function
	 * @throws IllegalNameException the illegal name exception
	 * @throws MIRException the MIR exception
	 * @throws RemoteException when a communication error occurred
	 * @throws AuthenticationException when authentication failed
	 * @throws AuthorizationException when authorization failed
	 * @throws FileNotFoundException the file not found exception
	 * @throws UnsupportedEncodingException the unsupported encoding exception
	 */
	public static void exportAsScript(
			Context rhinoCtx,
			Scriptable scope,
			Object[] args,
			Function function )
	throws IllegalNameException, MIRException, RemoteException, AuthenticationException, AuthorizationException, FileNotFoundException, UnsupportedEncodingException {
		// Every later service call uses the session held by this context.
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// Argument 0 is the target directory, and arguments 1 and 2 set includeAll and
		// includeAllXMIs; the second of these chooses the backup factory over the deploy factory.
		String path = Util.getStringParameterValue( args, 0, "dir", true );
		boolean includeAll = Util.getBooleanParameterValue( args, 1, "system", false );
		boolean includeAllXMIs = Util.getBooleanParameterValue( args, 2, "useXmi", false );
		// Identifiers read from argument index 3 become the root objects of the export.
		ObjectIdentifier[] objects =
			Util.getObjectIdArray(context, args, 3, false, "roodId_or_path", true);

		// A relative path is resolved against the server process's working directory, as
		// java.io.File does.
		generateRepositoryStructureImportScript(
				context,
				objects,
				new File( path ),
				includeAll,
				includeAllXMIs,
				context.getServices() );
	}
}
