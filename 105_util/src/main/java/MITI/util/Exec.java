package MITI.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts child processes, and reads the "Miscellaneous" option strings of the bridges.
 */
public class Exec
{
	/**
	 * Starts cmd in dir (null: the current directory). The entries of env (may be null) are added
	 * to, or replace, the environment of this process.
	 */
	public static Process exec(String[] cmd, Map<String, String> env, File dir) throws IOException
	{
		ProcessBuilder builder = new ProcessBuilder(cmd);
		if (env != null)
			builder.environment().putAll(env);
		if (dir != null)
			builder.directory(dir);
		return builder.start();
	}

	/**
	 * Runs cmd to its end. The child's output and error text, read in the given encoding, are
	 * printed line by line to out and err (null: dropped).
	 *
	 * @return the exit code of the child
	 */
	public static int exec(String[] cmd, Map<String, String> env, File dir, PrintStream out, PrintStream err,
			Charset encoding) throws IOException
	{
		Process process = exec(cmd, env, dir);
		process.getOutputStream().close();
		Thread outThread = copy(process.getInputStream(), out, encoding);
		Thread errThread = copy(process.getErrorStream(), err, encoding);
		// Interrupts do not stop the wait: the child and both readers always finish first.
		while (true)
			try
			{
				outThread.join();
				errThread.join();
				return process.waitFor();
			}
			catch (InterruptedException e)
			{
				// wait again
			}
	}

	private static Thread copy(final InputStream in, final PrintStream out, final Charset encoding)
	{
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding)))
				{
					String line;
					while ((line = reader.readLine()) != null)
						if (out != null)
							out.println(line);
				}
				catch (IOException e)
				{
					// the child closed its stream
				}
				if (out != null)
					out.flush();
			}
		};
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/**
	 * Reads an option string such as "-c -m 4G -p \"out dir\" -j -Dname=value -Xms1G". Words are
	 * split at blanks; double quotes keep blanks in a word and stay in it. A word starting with
	 * '-' is a key, and the word after it is its value unless that one starts with '-' too; a key
	 * without a value maps to "". "-j" takes the whole rest of the string as its value. Any other
	 * word is a key of its own, "KEY=value" giving value, else "". A later key replaces an
	 * earlier one. A null or empty string gives an empty map.
	 */
	public static Map<String, String> getArguments(String arguments)
	{
		Map<String, String> result = new HashMap<String, String>();
		if (arguments == null)
			return result;
		int pos = 0;
		int length = arguments.length();
		String key = null;
		while (true)
		{
			while (pos < length && Character.isWhitespace(arguments.charAt(pos)))
				pos++;
			if (pos >= length)
				break;
			if ("-j".equals(key))
			{
				result.put(key, arguments.substring(pos).trim());
				return result;
			}
			int start = pos;
			boolean quoted = false;
			while (pos < length && (quoted || !Character.isWhitespace(arguments.charAt(pos))))
			{
				if (arguments.charAt(pos) == '"')
					quoted = !quoted;
				pos++;
			}
			String word = arguments.substring(start, pos);
			if (word.startsWith("-"))
			{
				key = word;
				result.put(key, "");
			}
			else if (key != null)
			{
				result.put(key, word);
				key = null;
			}
			else
			{
				int eq = word.indexOf('=');
				if (eq > 0)
					result.put(word.substring(0, eq), word.substring(eq + 1));
				else
					result.put(word, "");
			}
		}
		return result;
	}
}
