package MITI.server.rhino;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.services.Services;
import MITI.server.services.audit.Audit;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.connection.Connection;
import MITI.server.services.datapreview.DataPreview;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.log.Log;
import MITI.server.services.mapping.Mapping;
import MITI.server.services.operation.Operation;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryException;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.search.Search;
import MITI.sf.client.mimb.InterruptibleEnvironment;

import java.io.File;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Stack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * Especially tailored context to hold a Rhino session.
 */
public class SessionContext extends Context implements InterruptibleEnvironment
{
	/**
	 * Exception thrown on termination request.
	 */
	public static class ScriptTerminationException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
	}
	
	/**
	 * Session identifier.
	 */
	private SessionHandle sessionId = null;
	
	/**
	 * Stack to keep track of the visited objects and directories.
	 */
	private Stack<ObjectContext> objectContextStack = new Stack<ObjectContext>();
	
	/**
	 * The exit action.
	 */
	private ExitAction exitAction = null;
	
	/**
	 * Set to true when we must terminate the execution.
	 * 
	 * @see #isTerminated()
	 */
	private boolean isTerminated = false;
	
	/**
	 * The mapped services.
	 */
	private Services services = null;
	
	/**
	 * The file being executed.
	 */
	private File scriptFile = null;
	
	/**
	 * The global scope.
	 */
	private ImporterTopLevel global = null;
	
	/**
	 * Optional script line upgrader.
	 */
	private ScriptUpgrader upgrader = null;
	
	/**
	 * Constructor.  
	 */
	public SessionContext() 
	{
		// The stack starts with the repository root, so peek never meets an empty stack.
		objectContextStack.push(new RepositoryObjectContext(Repository.ROOT));
	}
	
	/**
	 * Get the global scope.
	 * 
	 * @return the global scope
	 */
	public ImporterTopLevel getGlobal() 
	{
		return global;
	}

	/**
	 * Sets the global scope.
	 * 
	 * @param global the global scope to set
	 */
	public void setGlobal(ImporterTopLevel global) 
	{
		this.global = global;
	}

	/**
	 * Add an optional script upgrader where each line is first passed to before being compiled.
	 * 
	 * @param upgrader the upgrader to add
	 */
	public void setScriptUpgrader(ScriptUpgrader upgrader) 
	{
		this.upgrader = upgrader;
	}
	
	/**
	 * Execute the script lines, compiling and running each complete unit as soon as it is available.
	 * 
	 * @param scope the scope in which every unit is executed
	 * @param lines the lines of the script
	 * @param source the source name for error reports
	 */
	public void call(Scriptable scope, final List<String> lines, String source) 
	{
		// Lines accumulate here until they form a complete unit, so a statement spanning several
		// lines is compiled once as a whole.
		StringBuffer combinedSource = new StringBuffer();
		int lineNo = 0;
		int startLineNo = 0;
		for (String sourceLine : lines) 
		{
			// stop if a termination has been requested
			if (isTerminated())
			{
				// Termination is checked before every line, so no new unit starts once it is
				// requested. A unit that is already running stops only through
				// ScriptTerminationException.
				break;
			}
			
			// upgrade the line if needed
			lineNo = lineNo + 1;
			if (combinedSource.length() == 0)
			{
				startLineNo = lineNo;
			}
			if (upgrader != null)
			{
				// The upgrader sees each raw line before it joins the buffer.
				sourceLine = upgrader.processLine(sourceLine);
			}
			
			// combine the lines
			combinedSource.append(sourceLine).append("\n");
			String line = combinedSource.toString();
			
			// wait for more lines until the source forms a complete unit
			if (!stringIsCompilableUnit(line))
			{
				// An incomplete unit still buffered when the list ends is not executed.
				continue;
			}
			
			// reset the buffer
			combinedSource = new StringBuffer();
			
			try 
			{
				// compile the line
				Script script = compileString(line, source, startLineNo, null);
				if (script != null)
				{
					// apply the script in the given scope
					script.exec(this, scope);
				}
			} 
			catch (ScriptTerminationException e) 
			{
				// script terminated
				break;
			} 
			catch (WrappedException e1) 
			{
				// exception occurred in the script
				Throwable cause = e1.getCause();
				// Java exceptions thrown from inside the script arrive wrapped, and the cause
				// decides whether this was a termination request. A wrapper without a cause is
				// treated as the error itself.
				if (cause == null)
				{
					cause = e1;
				}
				if (!cause.getClass().equals(ScriptTerminationException.class))
				{
					// not a requested termination: log it
					((ShellContextFactory)getFactory()).incrementUncaughtExceptionsCount();
					RHNO.ERR_SCRIPT_ERROR.log(cause, cause.getMessage());
				}
				else 
				{
					// script terminated
					break;
				}
			}
			catch (Exception e) 
			{
				((ShellContextFactory)getFactory()).incrementUncaughtExceptionsCount();
				// Any other failure is counted and logged, and execution goes on with the next
				// unit. The cast assumes this context was made by ShellContextFactory.
				RHNO.ERR_SCRIPT_ERROR.log(e, e.getMessage());
			}
		}
	}
	
	/**
	 * Initialize the context for the same session.
	 * 
	 * @param sessionHandle the session identifier
	 * @param initialDirectoryId the object in which the session is to be initialized
	 * @param services the services to map
	 */
	public void init(SessionHandle sessionHandle, ObjectIdentifier initialDirectoryId, Services services)
	{
		this.sessionId = sessionHandle;
		this.services = services;
		// Reinitialising drops every pushed context and restarts from the given object.
		objectContextStack.clear();
		objectContextStack.push(new RepositoryObjectContext(initialDirectoryId));
	}
	
	/**
	 * Pushes the object context.
	 * 
	 * @param context the context to push
	 */
	public void pushObjectContext(ObjectContext context)
	{
		objectContextStack.push(context);
	}
	
	/**
	 * Pops the current object context.
	 * 
	 * @return the current object context
	 */
	public ObjectContext popObjectContext()
	{
		// we never go beyond the root ('/' for the Repository)
		if (objectContextStack.size() > 1)
		{
			// The bottom context is never popped. At that level null is returned and the stack is
			// left unchanged.
			return objectContextStack.pop();
		}
		return null;
	}
	
	/**
	 * Gets the object context.
	 * 
	 * @return the object context
	 */
	public ObjectContext getObjectContext()
	{
		// The stack is never empty, because the bottom entry cannot be popped and init pushes
		// again right after clearing.
		return objectContextStack.peek();
	}

	/**
	 * Logout the current session.
	 */
	public void logout() throws RemoteException, AuthenticationException
	{
		try 
		{
			if (sessionId != null)
			{
				services.getAuthentication().logout(sessionId);
			}
		}
		finally
		{
			// The handle is cleared even if the remote logout throws, so isLoggedIn reports false
			// afterwards.
			sessionId = null;
		}
	}

	/**
	 * Check if there is a valid session identifier.
	 * 
	 * @return true if logged in
	 */
	public boolean isLoggedIn() 
	{
		return sessionId != null;
	}
	
	@Override
	public boolean isAbortRequested() 
	{
		// This always returns false; this context signals stopping only through isTerminated.
		return false;
	}

	/**
	 * Get the repository object path.
	 * 
	 * @param id the object to qualify
	 */
	public String getMirPath(ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		// special case of the repository
		if (Repository.ROOT.equals(id))
		{
			// The root is answered locally as "/", without a repository call.
			return "/";
		}
		
		// asks the repository for the object path
		Entity path[] = services.getRepository().getTechnicalEntityPath(sessionId, id);
		if (path == null) 
		{
			// A null path from the repository is passed on as null.
			return null;
		}
		
		// prepend each name with a slash
		StringBuffer b = new StringBuffer();
		for (Entity node : path) 
		{
			// Each entity name gets a leading slash, so names "a" and "b" give "/a/b".
			b.append("/").append(node.getName());
		}
		return b.toString();
	}
	
	/**
	 * Record the current repository object.
	 * 
	 * @param id the object identifier or the root object identifier
	 */
	public void setCurrentRepositoryObjectId(ObjectIdentifier id)
	{
		// Only the top context's current object changes; the contexts below keep theirs.
		objectContextStack.peek().setCurrentObject(id);
	}

	/**
	 * Get the current repository object identifier.
	 * 
	 * @return the request repository object identifier
	 */
	public ObjectIdentifier getCurrentRepositoryObjectId() 
	{
		return objectContextStack.peek().getCurrentObject();
	}

	public Audit getAudit()
	{
		// This and the other service getters need setServices or init to have run first, since
		// services starts as null.
		return services.getAudit();
	}
	
	public Authentication getAuthentication()
	{
		return services.getAuthentication();
	}
	
	public Authorization getAuthorization()
	{
		return services.getAuthorization();
	}
	
	public FileAccess getFileAccess()
	{
		return services.getFileAccess();
	}
	
	public Log getLog()
	{
		return services.getLog();
	}
	
	public Repository getRepository()
	{
		return services.getRepository();
	}
	
	public Glossary getGlossary()
	{
		return services.getGlossary();
	}
	
	public Configuration getConfiguration()
	{
		return services.getConfiguration();
	}
	
	public LogicalDataModel getLogicalDataModel()
	{
		return services.getLogicalDataModel();
	}
	
	public PhysicalDataModel getPhysicalDataModel()
	{
		return services.getPhysicalDataModel();
	}
	
	public DataPreview getDataPreview()
	{
		return services.getDataPreview();
	}
	
	public BusinessView getBusinessView()
	{
		return services.getBusinessView();
	}
	
	public Mapping getMapping()
	{
		return services.getMapping();
	}
	
	public IntegrationServer getIntegrationServer()
	{
		return services.getIntegrationServer();
	}
	
	public Operation getOperation()
	{
		return services.getOperation();
	}
	
	public Search getSearch()
	{
		return services.getSearch();
	}
	
	public Lineage getLineage()
	{
		return services.getLineage();
	}
	
	public Comparison getComparison()
	{
		return services.getComparison();
	}
	
	public Connection getConnection()
	{
		return services.getConnection();
	}
	
	public Schedule getSchedule()
	{
		return services.getSchedule();
	}

	/**
	 * Get the session identifier.
	 * 
	 * @return the sessionId
	 */
	public SessionHandle getSessionId() 
	{
		return sessionId;
	}
	
	/**
	 * Sets the session identifier.
	 * 
	 * @param sessionId the sessionId to set
	 */
	public void setSessionId(SessionHandle sessionId) 
	{
		this.sessionId = sessionId;
	}

	/**
	 * Get the exit action to do before quitting.
	 * 
	 * @return the exitAction
	 */
	public ExitAction getExitAction() 
	{
		return exitAction;
	}

	/**
	 * Sets the exit action to do on quitting.
	 * 
	 * @param exitAction the exitAction to set
	 */
	public void setExitAction(ExitAction exitAction) 
	{
		this.exitAction = exitAction;
	}
	
	/**
	 * Checks if the session as been terminated or not.
	 * 
	 * @return true if the session has been terminated by the exit action, false otherwise.
	 */
	public boolean isTerminated() 
	{
		return isTerminated;
	}

	/**
	 * Sets the session as terminated or not.
	 * 
	 * @param isTerminated true if the session has been terminated by the exit action, false otherwise.
	 */
	public void setTerminated(boolean isTerminated) 
	{
		this.isTerminated = isTerminated;
	}
	
	/**
	 * Gets the mapped services.
	 * 
	 * @return the mapped services
	 */
	public Services getServices()
	{
		return services;
	}
	
	/**
	 * Sets the mapped services.
	 * 
	 * @param services the mapped services
	 */
	public void setServices(Services services)
	{
		this.services = services;
	}

	/**
	 * Gets the file being interpreted.
	 * 
	 * @return the file being interpreted or null if interactive mode
	 */
	public File getScriptFile() 
	{
		return scriptFile;
	}

	/**
	 * Sets the file being interpreted.
	 * 
	 * @param file the file being interpreted or null if interactive mode
	 */
	public void setScriptFile(File file) 
	{
		this.scriptFile = file;
	}
	
}
