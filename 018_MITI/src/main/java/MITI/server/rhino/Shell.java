package MITI.server.rhino;

import MITI.server.rhino.commands.AuthorizationCommands;
import MITI.server.rhino.commands.BusinessViewCommands;
import MITI.server.rhino.commands.Commands;
import MITI.server.rhino.commands.ConfigurationCommands;
import MITI.server.rhino.commands.DataPreviewCommands;
import MITI.server.rhino.commands.DocumenterCommands;
import MITI.server.rhino.commands.OperationCommands;
import MITI.server.rhino.commands.RepositoryCommands;
import MITI.server.rhino.commands.ScheduleCommands;
import MITI.server.rhino.commands.ScriptGenerationCommands;
import MITI.server.rhino.commands.UpgradeCommands;
import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ImporterTopLevel;

import standin.server.RepositoryServer;

/**
 * The script shell (MIRshelljs): runs a script file in a session of the repository server, here
 * the stand-in server of stubs/server, then prints what its repository holds.
 * <p>
 * Usage: {@code Shell script.js}; the exit code is the script's exit(code), else the number of
 * its errors (uncaught exceptions and printError calls); -1 when the file cannot be read.
 */
public class Shell
{
	/**
	 * The classes whose static blocks register the script functions.
	 */
	private static final Class<?>[] COMMANDS = { Commands.class, AuthorizationCommands.class, BusinessViewCommands.class,
		ConfigurationCommands.class, DataPreviewCommands.class, DocumenterCommands.class, OperationCommands.class,
		RepositoryCommands.class, ScheduleCommands.class, ScriptGenerationCommands.class, UpgradeCommands.class };

	/**
	 * The Java packages whose classes scripts (and the scripts exportAsScript writes) name.
	 */
	private static final String IMPORTS = "importPackage(java.util, Packages.MITI.sdk, Packages.MITI.messages.MIRRhino, "
		+ "Packages.MITI.server.services.common, Packages.MITI.server.services.common.mir, "
		+ "Packages.MITI.server.services.repository, Packages.MITI.server.services.operation);";

	public static void main(String[] args) throws Exception
	{
		if (args.length != 1)
		{
			System.err.println("Usage: MITI.server.rhino.Shell <script file>");
			System.exit(1);
		}
		RepositoryServer server = new RepositoryServer(null);
		int errors;
		try
		{
			errors = run(server.getServices(), server.login("Administrator"), new File(args[0]));
		}
		catch (IOException e)
		{
			System.err.println("Cannot read the script file " + args[0] + ": " + e);
			System.exit(-1);
			return;
		}
		server.dump(System.out);
		System.exit(errors);
	}

	/**
	 * The global context factory, which makes the session contexts (a SessionContext reaches the
	 * factory it was made by as the global one).
	 */
	private static ShellContextFactory getFactory()
	{
		if (!ContextFactory.hasExplicitGlobal())
		{
			ContextFactory.initGlobal(new ShellContextFactory());
		}
		return (ShellContextFactory) ContextFactory.getGlobal();
	}

	/**
	 * Runs the script file with the services in the session: a new session context with the
	 * global scope, the Java packages and the script functions, each complete unit of lines run in
	 * turn.
	 *
	 * @return the code the script gave to exit(), else the count of uncaught exceptions and errors
	 */
	public static synchronized int run(Services services, SessionHandle session, File script) throws IOException
	{
		ShellContextFactory factory = getFactory();
		factory.setServices(services);
		factory.setSessionId(session);
		factory.setUncaughtExceptionsCount(0);
		factory.setErrorsCount(0);
		factory.setWarningsCount(0);
		final int[] exitCode = { -1 };
		factory.setExitAction((context, code) -> exitCode[0] = code);
		SessionContext context = (SessionContext) factory.enterContext();
		try
		{
			ImporterTopLevel global = new ImporterTopLevel(context);
			context.setGlobal(global);
			context.evaluateString(global, IMPORTS, "Shell", 1, null);
			for (Class<?> commands : COMMANDS)
			{
				Class.forName(commands.getName());
			}
			Util.defineJavaScriptFunctions(global);
			context.setScriptFile(script);
			context.call(global, Files.readAllLines(script.toPath(), StandardCharsets.UTF_8), script.getName());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		finally
		{
			Context.exit();
		}
		return exitCode[0] >= 0 ? exitCode[0] : factory.getUncaughtExceptionsCount() + factory.getErrorsCount();
	}
}
