package MITI.server.rhino;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.datapreview.DataPreviewSettings;
import MITI.server.services.repository.RepositoryException;

import java.lang.reflect.Array;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * The script functions of the shell and the reading of their arguments. Each command class
 * registers its functions in a static block; the shell defines them on its global scope. A
 * function reads its arguments by position: a missing required argument, a path that names no
 * object or a value of the wrong type ends the call with an IllegalArgumentException whose message
 * names the function (the command method calling in) and the argument.
 */
public class Util
{
	/**
	 * The registered functions, by name.
	 */
	private static final TreeSet<CommandDescription> commands = new TreeSet<CommandDescription>();

	/**
	 * The calls per function since startRecordingCallStatistics, or null when not recording.
	 */
	private static Map<String, Integer> callStatistics = null;

	/**
	 * Registers a script function: the public static method name(Context, Scriptable, Object[],
	 * Function) of the implementation class, with its help texts NAME_HELP and NAME_DETAILED_HELP in
	 * the literals class.
	 */
	public static void registerJavaScriptFunction(Class<?> implementation, String name, Class<?> literals)
	{
		synchronized (commands)
		{
			commands.add(new CommandDescription(name, literals, implementation));
		}
	}

	/**
	 * Defines every registered function on the scope, not enumerable.
	 */
	public static void defineJavaScriptFunctions(ScriptableObject scope)
	{
		Map<Class<?>, List<String>> byClass = new LinkedHashMap<Class<?>, List<String>>();
		synchronized (commands)
		{
			for (CommandDescription command : commands)
			{
				byClass.computeIfAbsent(command.getCommandImplementation(), c -> new ArrayList<String>()).add(command.getName());
			}
		}
		for (Map.Entry<Class<?>, List<String>> e : byClass.entrySet())
		{
			scope.defineFunctionProperties(e.getValue().toArray(new String[e.getValue().size()]), e.getKey(), ScriptableObject.DONTENUM);
		}
	}

	/**
	 * The session context of the call, which must be logged in.
	 */
	public static SessionContext assertConnected(Context cx) throws AuthenticationException
	{
		updateCallingStatistics();
		SessionContext context = (SessionContext) cx;
		if (!context.isLoggedIn())
		{
			throw new AuthenticationException(RHNO.ERR_NOT_LOGGED_IN.getMessage());
		}
		return context;
	}

	/**
	 * Counts a call of the function calling in, while the statistics are recorded.
	 */
	public static void updateCallingStatistics()
	{
		synchronized (commands)
		{
			if (callStatistics != null)
			{
				callStatistics.merge(getFunctionName(), 1, Integer::sum);
			}
		}
	}

	/**
	 * Starts recording the calls of the functions, from zero.
	 */
	public static void startRecordingCallStatistics()
	{
		synchronized (commands)
		{
			callStatistics = new LinkedHashMap<String, Integer>();
		}
	}

	/**
	 * The calls per function since the recording started, or null when it did not.
	 */
	public static Map<String, Integer> getCallStatistics()
	{
		synchronized (commands)
		{
			return callStatistics == null ? null : Collections.unmodifiableMap(new LinkedHashMap<String, Integer>(callStatistics));
		}
	}

	/**
	 * The name of the command method that called into this class.
	 */
	private static String getFunctionName()
	{
		return StackWalker.getInstance().walk(frames -> frames.filter(f -> !f.getClassName().equals(Util.class.getName())).findFirst())
			.map(StackWalker.StackFrame::getMethodName).orElse("?");
	}

	/**
	 * The argument at the index, unwrapped from its script value; null when absent, null or
	 * undefined.
	 */
	private static Object getArgument(Object[] args, int index)
	{
		return unwrap(index < args.length ? args[index] : null);
	}

	private static Object unwrap(Object value)
	{
		if (value instanceof Wrapper)
		{
			value = ((Wrapper) value).unwrap();
		}
		return value == Undefined.instance ? null : value;
	}

	private static IllegalArgumentException missingArgument(int index, String name)
	{
		return new IllegalArgumentException(RHNO.ERR_MISSING_ARGUMENT.getMessage(getFunctionName(), index + 1, name));
	}

	private static IllegalArgumentException unsupportedType(int index, Object value, Class<?> type)
	{
		return new IllegalArgumentException(RHNO.ERR_UNSUPPORTED_PARAM_TYPE.getMessage(index + 1, value.getClass().getName(), type.getName()));
	}

	public static String getStringParameterValue(Object[] args, int index, String name, boolean required)
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return null;
		}
		return Context.toString(value);
	}

	/**
	 * A boolean, or a text "true"/"false"; false when absent and not required.
	 */
	public static boolean getBooleanParameterValue(Object[] args, int index, String name, boolean required)
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return false;
		}
		if (value instanceof CharSequence)
		{
			return Boolean.parseBoolean(value.toString().trim());
		}
		return Context.toBoolean(value);
	}

	/**
	 * A number, or a text of one; 0 when absent and not required.
	 */
	public static int getIntParameterValue(Object[] args, int index, String name, boolean required)
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return 0;
		}
		if (value instanceof Number)
		{
			return ((Number) value).intValue();
		}
		try
		{
			return Integer.parseInt(Context.toString(value).trim());
		}
		catch (NumberFormatException e)
		{
			throw unsupportedType(index, value, int.class);
		}
	}

	/**
	 * A Java object of the type; null when absent and not required.
	 */
	public static Object getParameterValue(Object[] args, int index, String name, Class<?> type, boolean required)
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return null;
		}
		if (!type.isInstance(value))
		{
			throw unsupportedType(index, value, type);
		}
		return value;
	}

	/**
	 * An object id (not a path); null when absent and not required.
	 */
	public static ObjectIdentifier getIdParameterValue(Object[] args, int index, String name, boolean required)
	{
		return (ObjectIdentifier) getParameterValue(args, index, name, ObjectIdentifier.class, required);
	}

	/**
	 * An object given by its id or its path (absolute, or relative to the current object); the
	 * current object when absent and not required.
	 */
	public static ObjectIdentifier getIdParameterValue(SessionContext context, Object[] args, int index, boolean required) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, "id_or_path");
			}
			return context.getCurrentRepositoryObjectId();
		}
		return toId(context, index, value);
	}

	private static ObjectIdentifier toId(SessionContext context, int index, Object value) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		if (value instanceof ObjectIdentifier)
		{
			return (ObjectIdentifier) value;
		}
		if (!(value instanceof CharSequence))
		{
			throw unsupportedType(index, value, ObjectIdentifier.class);
		}
		ObjectIdentifier id = context.getObjectContext().getId(context, value.toString());
		if (id == null)
		{
			throw new IllegalArgumentException(RHNO.ERR_PATH_DOESNT_EXIST.getMessage(value.toString()));
		}
		return id;
	}

	/**
	 * The values of an array argument (isArray: a script array, a Java array or a list at the
	 * index), or of the arguments from the index on; null when there is no such argument.
	 */
	private static List<Object> getValues(Object[] args, int index, boolean isArray, Class<?> type)
	{
		List<Object> values = new ArrayList<Object>();
		if (isArray)
		{
			Object value = getArgument(args, index);
			if (value == null)
			{
				return null;
			}
			if (value instanceof List)
			{
				values.addAll((List<?>) value);
			}
			else if (value.getClass().isArray())
			{
				for (int i = 0; i < Array.getLength(value); i++)
				{
					values.add(Array.get(value, i));
				}
			}
			else
			{
				throw unsupportedType(index, value, Array.newInstance(type, 0).getClass());
			}
		}
		else
		{
			for (int i = index; i < args.length; i++)
			{
				values.add(args[i]);
			}
			if (values.isEmpty())
			{
				return null;
			}
		}
		for (int i = 0; i < values.size(); i++)
		{
			values.set(i, unwrap(values.get(i)));
		}
		return values;
	}

	/**
	 * An array of the element type (see getValues); text values of a String array are converted.
	 */
	public static Object getObjectArray(SessionContext context, Object[] args, int index, boolean isArray, String name, Class<?> type, boolean required)
	{
		List<Object> values = getValues(args, index, isArray, type);
		if (values == null)
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return null;
		}
		Object array = Array.newInstance(type, values.size());
		for (int i = 0; i < values.size(); i++)
		{
			Object value = values.get(i);
			if (type == String.class && value != null)
			{
				value = Context.toString(value);
			}
			if (value != null && !type.isInstance(value))
			{
				throw unsupportedType(index + (isArray ? 0 : i), value, type);
			}
			Array.set(array, i, value);
		}
		return array;
	}

	/**
	 * Objects given by their ids or paths (see getValues).
	 */
	public static ObjectIdentifier[] getObjectIdArray(SessionContext context, Object[] args, int index, boolean isArray, String name, boolean required) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		List<Object> values = getValues(args, index, isArray, ObjectIdentifier.class);
		if (values == null || values.isEmpty())
		{
			if (required)
			{
				throw missingArgument(index, name);
			}
			return null;
		}
		ObjectIdentifier[] ids = new ObjectIdentifier[values.size()];
		for (int i = 0; i < ids.length; i++)
		{
			if (values.get(i) == null)
			{
				throw missingArgument(index + (isArray ? 0 : i), name);
			}
			ids[i] = toId(context, index + (isArray ? 0 : i), values.get(i));
		}
		return ids;
	}

	/**
	 * Data preview settings: as a service returned them, or a script object with the properties
	 * enableDataPreview and dataSource.
	 */
	public static DataPreviewSettings getDataPreviewSettingsValue(SessionContext context, Object[] args, int index, boolean required)
	{
		Object value = getArgument(args, index);
		if (value == null)
		{
			if (required)
			{
				throw missingArgument(index, "settings");
			}
			return null;
		}
		if (value instanceof DataPreviewSettings)
		{
			return (DataPreviewSettings) value;
		}
		if (!(value instanceof Scriptable))
		{
			throw unsupportedType(index, value, DataPreviewSettings.class);
		}
		Scriptable object = (Scriptable) value;
		DataPreviewSettings settings = new DataPreviewSettings();
		Object enable = ScriptableObject.getProperty(object, "enableDataPreview");
		settings.setEnableDataPreview(enable != Scriptable.NOT_FOUND && Context.toBoolean(enable));
		Object dataSource = ScriptableObject.getProperty(object, "dataSource");
		settings.setDataSource(dataSource == Scriptable.NOT_FOUND ? null : Context.toString(dataSource));
		return settings;
	}
}
