package MITI.server.rhino;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.repository.Repository;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ErrorReporter;

/**
 * Constructed to create customized context parameters. We create our own sub-class
 * of Context called SessionContext.
 *
 */
public class ShellContextFactory extends ContextFactory
{
	/**
	 * One reporter instance is shared by every context of every factory of this class; it keeps no
	 * state of its own.
	 */
	private static ErrorReporter errorReporter = new ShellErrorReporter();
	
	/**
	 * Session identifier.
	 */
	private SessionHandle sessionId = null;
	
	/**
	 * The services to map.
	 */
	private Services services = null;
	
	/**
	 * The exit action.
	 */
	private ExitAction exitAction = null;
	
	/**
	 * The number of uncaught exceptions.
	 */
	private int uncaughtExceptionsCount = 0;
	
	/**
	 * The errors count.
	 */
	private int errorsCount = 0;
	
	/**
	 * The warnings count.
	 */
	private int warningsCount = 0;

	@Override
	protected boolean hasFeature(Context cx, int featureIndex) 
	{
		switch (featureIndex) 
		{
			case Context.FEATURE_NON_ECMA_GET_YEAR:
				/*
				 * Return 1900 for java.util.Date.getYear() exactly as in
				 * JavaScript 1.3 instead of the default 1900+X in EcmaScript
				 * ed 3.
				 */
				return true;
	
			// Lets a function be declared with a member expression as its name, such as "function
			// obj.f() {}".
			case Context.FEATURE_MEMBER_EXPR_AS_FUNCTION_NAME:
				return true;
	
			case Context.FEATURE_RESERVED_KEYWORD_AS_IDENTIFIER:
				// allow using reserved keywords such as 'yield' as identifiers
				return true;
	
			// Feature 5 is turned off. Features not listed fall back to the Rhino defaults.
			case 5:
				return false;
		}
		return super.hasFeature(cx, featureIndex);
	}

	@Override
	protected Context makeContext() 
	{
		// onContextCreated casts every new context to SessionContext, so this must keep returning
		// one.
		return new SessionContext();
	}

	@Override
	protected void onContextCreated(Context cx) 
	{
		// configure the session context passing on the connected services
		SessionContext sessionContext = (SessionContext)cx;
		// Each new context receives the values the factory holds at creation time. Later setter
		// calls on the factory do not reach contexts already made.
		sessionContext.setServices(services);
		sessionContext.setSessionId(sessionId); 
		// The current object is set to the root only when a session exists.
		if (sessionId != null)
		{
			sessionContext.setCurrentRepositoryObjectId(Repository.ROOT); 
		}
		sessionContext.setExitAction(exitAction);
		
		// set the standard error reporter for the shell
		cx.setErrorReporter(errorReporter);
		
		// we do not want any optimizations
		cx.setOptimizationLevel(-1);
		// Called last so that Rhino's context listeners see the fully configured context.
		super.onContextCreated(cx);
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
	 * Get the exit action to be performed upon termination.
	 * 
	 * @return the action to perform
	 */
	public ExitAction getExitAction() 
	{
		return exitAction;
	}

	/**
	 * Sets the the exit action to be performed upon termination.
	 * 
	 * @param action the action to perform
	 */
	public void setExitAction(ExitAction action) 
	{
		this.exitAction = action;
	}

	/**
	 * Gets the services mapped by the context.
	 * 
	 * @return the mapped services
	 */
	public Services getServices() 
	{
		return services;
	}

	/**
	 * Sets the mapped services by the context.
	 * 
	 * @param services the mapped services
	 */
	public void setServices(Services services) 
	{
		this.services = services;
	}

	/**
	 * Get the number of uncaught exceptions in scripts.
	 * 
	 * @return the uncaught exceptions count
	 */
	public synchronized int getUncaughtExceptionsCount() 
	{
		return uncaughtExceptionsCount;
	}

	/**
	 * Sets the number of uncaught exceptions in scripts.
	 * 
	 * @param uncaughtExceptionsCount the uncaught exceptions count to set
	 */
	public synchronized void setUncaughtExceptionsCount(int uncaughtExceptionsCount) 
	{
		this.uncaughtExceptionsCount = uncaughtExceptionsCount;
	}
	
	/**
	 * Increment the number of uncaught exceptions in scripts.
	 * 
	 * @return the previous uncaught exceptions count
	 */
	public synchronized int incrementUncaughtExceptionsCount() 
	{
		// The post-increment returns the previous value: from 0, the call returns 0 and the count
		// becomes 1. Synchronized so that concurrent increments are not lost.
		return uncaughtExceptionsCount ++;
	}

	/**
	 * Get the errors count.
	 * 
	 * @return the errors count
	 */
	public synchronized int getErrorsCount() 
	{
		return errorsCount;
	}

	/**
	 * Set the error count.
	 * 
	 * @param errorsCount the error count to set
	 */
	public synchronized void setErrorsCount(int errorsCount) 
	{
		this.errorsCount = errorsCount;
	}
	
	/**
	 * Increment the error count.
	 * 
	 * @return the previous error count
	 */
	public synchronized int incrementErrorsCount()
	{
		return errorsCount ++;
	}

	/**
	 * Gets the warnings count.
	 * 
	 * @return the warnings count
	 */
	public synchronized int getWarningsCount() 
	{
		return warningsCount;
	}

	/**
	 * Sets the warnings count.
	 * 
	 * @param warningsCount the warnings count to set
	 */
	public synchronized void setWarningsCount(int warningsCount) 
	{
		this.warningsCount = warningsCount;
	}

	/**
	 * Increment the warning count.
	 * 
	 * @return the previous warning count
	 */
	public synchronized int incrementWarningsCount()
	{
		return warningsCount ++;
	}
}
