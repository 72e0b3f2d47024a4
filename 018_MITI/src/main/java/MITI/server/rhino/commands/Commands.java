/*
 * Script functions called from JavaScript, each reading its arguments by position through Util and
 * acting on the session context the call runs in. The static block registers every function with
 * Util, and Shell.run loads this class by name so the block runs before
 * Util.defineJavaScriptFunctions puts the functions on the global scope. The print and counter
 * functions work on the ShellContextFactory, whose warning, error and uncaught-exception counts
 * Shell.run resets before each script. The repository functions first pass Util.assertConnected,
 * then resolve ids or paths against the current ObjectContext, which setRootToModel and
 * setRootToRepository push and pop.
 */
package MITI.server.rhino.commands;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.ConfigurationObjectContext;
import MITI.server.rhino.GlossaryObjectContext;
import MITI.server.rhino.ModelObjectContext;
import MITI.server.rhino.ObjectContext;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.ShellContextFactory;
import MITI.server.rhino.Util;
import MITI.server.rhino.commands.upgrade.Upgrade901Commands;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * The core script functions of the shell: printing and the error counters, the end of a script,
 * and the navigation of the repository through the current object context (cd, ls, getId,
 * getPath, createFolder, move, deleteObject, attributes, links, the model a context shows).
 */
public class Commands
{
	/**
	 * Each call files a function name with the class that implements it; Util later groups the
	 * names by class, so getUdp and setUdp are looked up on Upgrade901Commands even though they
	 * are registered here, and every other name must match a public static method of this class
	 * with the Rhino function signature.
	 */
	static
	{
		Util.registerJavaScriptFunction(Commands.class, "print", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "printStatus", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "printWarning", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "printError", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getErrorsCount", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getWarningsCount", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getUncaughtExceptionsCount", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "startRecordingCallStatistics", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "printCallStatistics", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "useInfoForStatus", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "exit", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getScriptFileDirectory", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "cd", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "ls", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getId", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getPath", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "hasContent", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "createFolder", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "move", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "deleteObject", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "getAttribute", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "setAttribute", RHNO.class);
		Util.registerJavaScriptFunction(Upgrade901Commands.class, "getUdp", RHNO.class);
		Util.registerJavaScriptFunction(Upgrade901Commands.class, "setUdp", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "link", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "unlink", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "setPublishedVersion", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "setRootToModel", RHNO.class);
		Util.registerJavaScriptFunction(Commands.class, "setRootToRepository", RHNO.class);
	}

	/**
	 * The arguments as one text, each in its string form, one after the other.
	 */
	private static String toText(Object[] args)
	{
		// No separator goes between the parts, so print("n=", 3) logs "n=3"; a space must be part
		// of a string argument.
		StringBuilder text = new StringBuilder();
		for (Object arg : args)
		{
			text.append(Context.toString(arg));
		}
		return text.toString();
	}

	private static ShellContextFactory getFactory(Context cx)
	{
		// The cast holds because the shell creates its contexts with a ShellContextFactory as the
		// global factory; the counters read and bumped below live on that factory, not on the
		// context.
		return (ShellContextFactory) cx.getFactory();
	}

	public static void print(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		RHNO.MSG_PRINT.log(toText(args));
	}

	public static void printStatus(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		RHNO.MSG_PRINT_STATUS.log(toText(args));
	}

	/**
	 * Prints on the WARNING level and counts a warning.
	 */
	public static void printWarning(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		// The count raised here is returned by getWarningsCount; Shell.run does not add it to its
		// exit code.
		getFactory(cx).incrementWarningsCount();
		RHNO.MSG_PRINT_WARNING.log(toText(args));
	}

	/**
	 * Prints on the ERROR level and counts an error.
	 */
	public static void printError(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		// Shell.run adds this count to the uncaught exceptions for its exit code when the script
		// does not call exit, so two printError calls and no exceptions end the shell with code 2.
		getFactory(cx).incrementErrorsCount();
		RHNO.MSG_PRINT_ERROR.log(toText(args));
	}

	public static int getErrorsCount(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		return getFactory(cx).getErrorsCount();
	}

	public static int getWarningsCount(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		return getFactory(cx).getWarningsCount();
	}

	public static int getUncaughtExceptionsCount(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		return getFactory(cx).getUncaughtExceptionsCount();
	}

	public static void startRecordingCallStatistics(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		// Only calls that go through Util.assertConnected are counted, because that is where
		// Util.updateCallingStatistics runs; print, the counters, exit and the other functions
		// above cd never appear in the statistics.
		Util.startRecordingCallStatistics();
	}

	/**
	 * Prints "function: calls" for each function called since the recording started.
	 */
	public static void printCallStatistics(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		Map<String, Integer> statistics = Util.getCallStatistics();
		if (statistics == null)
		{
			// Logged, not thrown, so a script that prints statistics without starting them keeps
			// running.
			RHNO.ERR_CALL_STATISTICS_WAS_NOT_RECORDED.log();
			return;
		}
		for (Map.Entry<String, Integer> e : statistics.entrySet())
		{
			RHNO.MSG_PRINT.log(e.getKey() + ": " + e.getValue());
		}
	}

	/**
	 * While on, status messages are logged on the INFO level.
	 */
	public static void useInfoForStatus(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		// The argument is required; a text such as "true" or " false " is parsed after trimming,
		// any other value goes through the JavaScript boolean conversion.
		MIRLogger.getLogger().useInfoForStatus(Util.getBooleanParameterValue(args, 0, "use", true));
	}

	/**
	 * Ends the script: exit([code]) hands the code (default 0) to the exit action of the session.
	 */
	public static void exit(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		SessionContext context = (SessionContext) cx;
		// An absent code reads as 0; a text such as "3" is parsed, other text fails with an
		// unsupported-type error.
		int code = Util.getIntParameterValue(args, 0, "exitCode", false);
		// The flag is set before the exit action runs, and the exception thrown afterwards is what
		// actually stops the script, whether or not an exit action is set.
		context.setTerminated(true);
		if (context.getExitAction() != null)
		{
			// In Shell.run the action stores the code, and run returns it only when it is 0 or
			// more; exit(-2) therefore leaves run returning the error count instead.
			context.getExitAction().exit(context, code);
		}
		throw new SessionContext.ScriptTerminationException();
	}

	/**
	 * The folder of the script file run, or null in an interactive session.
	 */
	public static String getScriptFileDirectory(Context cx, Scriptable thisObj, Object[] args, Function funObj)
	{
		File file = ((SessionContext) cx).getScriptFile();
		// getAbsoluteFile makes a relative script path such as "job.js" give the process's working
		// folder rather than null.
		return file == null ? null : file.getAbsoluteFile().getParent();
	}

	/**
	 * Makes the object given by its path the current object; returns its id.
	 */
	public static ObjectIdentifier cd(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		// The argument is required here, unlike most functions below, so cd() with no argument
		// fails instead of staying put; a path that names nothing fails with
		// ERR_PATH_DOESNT_EXIST.
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, true);
		context.setCurrentRepositoryObjectId(id);
		return id;
	}

	/**
	 * Prints the path of each object in the object given (the current one by default); returns
	 * their ids.
	 */
	public static ObjectIdentifier[] ls(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, false);
		ObjectContext objectContext = context.getObjectContext();
		// The children come from the current object context, so after setRootToModel this lists
		// objects of the model rather than repository folders.
		ObjectIdentifier[] children = objectContext.ls(context, id);
		for (ObjectIdentifier child : children)
		{
			RHNO.MSG_PRINT.log(objectContext.getPath(context, child));
		}
		return children;
	}

	/**
	 * The id of the object at the path, or null.
	 */
	public static ObjectIdentifier getId(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		String path = Util.getStringParameterValue(args, 0, "path", true);
		// The path goes to the object context directly, not through Util's path resolution, so an
		// unknown path gives null here instead of an error.
		return context.getObjectContext().getId(context, path);
	}

	/**
	 * The path of the object given (the current one by default).
	 */
	public static String getPath(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, false);
		return context.getObjectContext().getPath(context, id);
	}

	public static boolean hasContent(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, false);
		// This asks the repository service directly with the session id, bypassing the object
		// context, so the answer does not change with setRootToModel.
		return context.getRepository().hasContent(context.getSessionId(), id);
	}

	/**
	 * createFolder(name[, id_or_path]): the folder (or the folders of a path) in the object given,
	 * the current one by default.
	 */
	public static ObjectIdentifier createFolder(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException
	{
		SessionContext context = Util.assertConnected(cx);
		String name = Util.getStringParameterValue(args, 0, "name", true);
		// The parent is the second argument, so createFolder("a/b") creates in the current object.
		ObjectIdentifier parentId = Util.getIdParameterValue(context, args, 1, false);
		return context.getObjectContext().createFolder(context, parentId, name);
	}

	public static void move(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, true);
		// Both arguments are required; neither falls back to the current object.
		ObjectIdentifier folderId = Util.getIdParameterValue(context, args, 1, true);
		context.getObjectContext().move(context, id, folderId);
	}

	public static void deleteObject(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, true);
		context.getObjectContext().delete(context, id);
	}

	/**
	 * getAttribute(attrId[, id_or_path]): the value of the attribute type (see MIRAttributeType).
	 */
	public static String getAttribute(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		// The attribute id comes first so the object can be left out and default to the current
		// one.
		int attribute = Util.getIntParameterValue(args, 0, "attrId", true);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 1, false);
		return context.getObjectContext().getAttributeValue(context, id, attribute);
	}

	/**
	 * setAttribute(attrId, value[, id_or_path]).
	 */
	public static void setAttribute(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException
	{
		SessionContext context = Util.assertConnected(cx);
		int attribute = Util.getIntParameterValue(args, 0, "attrId", true);
		String value = Util.getStringParameterValue(args, 1, "value", true);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 2, false);
		// The attribute id is read as an int and passed narrowed to short.
		context.getObjectContext().setAttributeValue(context, id, (short) attribute, value);
	}

	/**
	 * link(srcId_or_path, dstId_or_path, linkId), linkId a repository association type.
	 */
	public static void link(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier source = Util.getIdParameterValue(context, args, 0, true);
		ObjectIdentifier destination = Util.getIdParameterValue(context, args, 1, true);
		// The link type comes last and is required, after two required ids or paths.
		int link = Util.getIntParameterValue(args, 2, "linkId", true);
		context.getObjectContext().link(context, source, destination, link);
	}

	public static void unlink(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier source = Util.getIdParameterValue(context, args, 0, true);
		ObjectIdentifier destination = Util.getIdParameterValue(context, args, 1, true);
		int link = Util.getIntParameterValue(args, 2, "linkId", true);
		context.getObjectContext().unlink(context, source, destination, (short) link);
	}

	/**
	 * Makes the version given (the current object by default) the published version of its content.
	 */
	public static void setPublishedVersion(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, false);
		// The object reached from the version by link type 396 is the one the code treats as its
		// content; no such object means the argument is not a version.
		ObjectDefinition content = context.getRepository().getUnaryLink(context.getSessionId(), id, (short) 396, null);
		if (content == null)
		{
			throw new IllegalArgumentException(RHNO.ERR_NOT_A_VERSION.getMessage());
		}
		// The link of type 811 from the content to the version is the same link setRootToModel
		// follows to find the published version of a content.
		context.getRepository().link(context.getSessionId(), content, id, (short) 811);
	}

	/**
	 * Makes the model of the version (or of the version a content stands for, else its published
	 * version) the new context: a configuration, a glossary or another model. Returns the current
	 * object, the model's root.
	 */
	public static ObjectIdentifier setRootToModel(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext context = Util.assertConnected(cx);
		ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, true);
		short type = context.getRepository().getObjectType(context.getSessionId(), id);
		ObjectIdentifier version = id;
		// Objects of type 31 or 169 are used as the version itself; any other object is mapped to
		// a version, first as the version it represents, then by its 811 link.
		if (type != 31 && type != 169)
		{
			version = context.getRepository().getRepresentedVersion(context.getSessionId(), id);
			if (version == null)
			{
				version = context.getRepository().getUnaryLink(context.getSessionId(), id, (short) 811, null);
			}
			if (version == null)
			{
				throw new IllegalArgumentException(RHNO.ERR_UNSUPPORTED_OBJECT_TYPE.getMessage(id.toString(), String.valueOf(type)));
			}
			// The type is read again for the version found, because the choice of context below is
			// made on the version's type, not the argument's.
			type = context.getRepository().getObjectType(context.getSessionId(), version);
		}
		ObjectIdentifier root = context.getRepository().getModelId(context.getSessionId(), version);
		ObjectDefinition content = context.getRepository().getUnaryLink(context.getSessionId(), version, (short) 396, null);
		// The branch order matters: type 169 takes a configuration context, which is given the
		// version as well as the root; only otherwise does the type of the content reached by link
		// 396 decide between a glossary and a plain model.
		if (type == 169)
		{
			context.pushObjectContext(new ConfigurationObjectContext(version, root));
		}
		else if (content != null && content.getObjectType() == 199)
		{
			context.pushObjectContext(new GlossaryObjectContext(root));
		}
		else
		{
			context.pushObjectContext(new ModelObjectContext(root));
		}
		// After the push the current object belongs to the new context, so this returns the
		// model's root rather than the object passed in.
		return context.getCurrentRepositoryObjectId();
	}

	/**
	 * Goes back to the context the last setRootToModel left; returns the current object.
	 */
	public static ObjectIdentifier setRootToRepository(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException
	{
		SessionContext context = Util.assertConnected(cx);
		// Contexts form a stack, so each setRootToModel needs its own setRootToRepository to get
		// back to the context that was current before it.
		context.popObjectContext();
		return context.getCurrentRepositoryObjectId();
	}
}
