/*
 * Queues GET URLs built from a base URL and sends them one after another, adding each non-null
 * response body to a shared list. addTask builds a URL from the variables registered at that
 * moment, so registerVar must come before the addTask calls it should affect. The user.name
 * variable is added only by clear(), so clear() must run before the first addTask for that
 * variable to appear. registerResponse is synchronized because the subclass calls it from many
 * threads.
 */
package MITI.bridges.apache.hive.metastore.webhcat.http;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.fluent.Request;

public class HttpTransport
{
	protected ArrayList<String> tasks = new ArrayList<String>();
	private ArrayList<String> responses = new ArrayList<String>();

	private ArrayList<String> vars = new ArrayList<String>();

	private final int timeout = 60 * 1000; // 1 min.

	private String baseUrl = null;

	String user = null;

	public HttpTransport(String baseUrl, String user)
	{
		this.baseUrl = baseUrl;
		this.user = user;
	}

	public void addTask(String path)
	{
		String url = buildUrl(path);

		tasks.add(url);
	}

	/**
	 * ArrayList.toString gives "[a=1, b=2]"; replacing ", " with "&" and dropping the brackets
	 * turns that into "a=1&b=2". With no variables the URL ends in a bare "?".
	 */
	private String buildUrl(String path)
	{
		// registered variables are joined with '&' into the query string
		String query = vars.toString().replaceAll(",\\s", "&").replaceAll("(\\[)|(\\])", "");

		return (baseUrl + path + "?" + query);
	}

	public void run() throws ClientProtocolException, IOException
	{
		for (String task : tasks)
		{
			String response = processTask(task);

			BLIB.DBG_DEBUG.log(task);

			BLIB.DBG_DEBUG.log(response);

			if (response != null)
			{
				registerResponse(response);
			}
		}
	}

	synchronized protected void registerResponse(String response)
	{
		responses.add(response);
	}

	/**
	 * On any failure it logs the error and returns null, so run() skips that task and goes on to
	 * the next.
	 */
	private String processTask(String url)
	{
		String res = null;
		try
		{
			res = Request.Get(url).connectTimeout(timeout).socketTimeout(timeout).execute().returnContent().asString();
		} catch (Exception e)
		{
			BLIB.DBG_DEBUG.log("Failed request: " + url + " with error '" + e.getMessage() + "'");
		}

		return res;

	}

	public ArrayList<String> getResponsesText()
	{
		return responses;
	}

	public void clear()
	{
		tasks.clear();
		responses.clear();
		vars.clear();

		initVars();
	}

	public void registerVar(String var)
	{
		vars.add(var);
	}

	public void close()
	{
	}

	/*
	 * mandatory variables
	 */
	private void initVars()
	{
		vars.add("user.name=" + user);
	}

	public int getTasksCount()
	{
		return tasks.size();
	}

	public void release()
	{
		
	}

}
