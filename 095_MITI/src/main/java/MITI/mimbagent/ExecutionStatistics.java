package MITI.mimbagent;

import MITI.sf.common.ServiceProvider;

import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Accumulates call counts, failure counts and total running time per client address, per provider
 * name and per client/provider pair.
 */
public class ExecutionStatistics
{
  // The key of clients is the remote address of the client; the key of providers is the provider name.
  private HashMap <String, Entry> clients = new HashMap <String, Entry>();
  private HashMap <String, Entry> providers = new HashMap <String, Entry>();
  
  // The key of providersForClients is composed from the address of the client and the name of the provider.
  private HashMap <String, Entry> providersForClients = new HashMap <String, Entry>();
  
  /**
   * Set when this object is created; the running time printed in the report is measured from here.
   */
  private long startTime = System.currentTimeMillis();
  
  /**
   * Updates execution statistics of the give provider for the successfully
   * called client.
   * @param provider Provider for which a client successfully called.
   * @param request Client for which statistics to be updated.
   * @param runningTime Execution (running) time in milliseconds of the call. 
   */
  public void registerSuccessCall (ServiceProvider provider, HttpServletRequest request, long runningTime)
  {
    registerCall (provider, request, runningTime, true);
  }  // End of registerSuccessCall

  /**
   * Updates execution statistics of the give provider for the failedly
   * called client.
   * @param provider Provider for which a client failedly called.
   * @param request Client for which statistics to be updated.
   * @param runningTime Execution (running) time in milliseconds of the call. 
   */
  public void registerFailedCall (ServiceProvider provider, HttpServletRequest request, long runningTime)
  {
    registerCall (provider, request, runningTime, false);
  }  // End of registerFailedCall

  /**
   * Each call is counted in all three maps. Each map is locked separately, so a reader may see a
   * call in one map before another.
   */
  private void registerCall (ServiceProvider provider, HttpServletRequest request, long runningTime, boolean success)
  {
    String providerName = provider.getName ();
    String clientName = request.getRemoteAddr ();
      
    updateStatistics (clients, clientName, runningTime, success);
    updateStatistics (providers, providerName, runningTime, success);
    updateStatistics (providersForClients, getProviderForClientKey (providerName, clientName), runningTime, success);
  }  // End of registerCall

  private String getProviderForClientKey (String providerName, String clientName)
  {
    // Separate the provider and client name by '\'.
    return clientName + "\\" + providerName;
  }  // End of getProviderForClientKey
  
  private void updateStatistics (HashMap <String, Entry> map, String key, long runningTime, boolean success)
  {
    // The lock covers both the lookup-or-insert and the counter updates, since Entry fields have
    // no locking of their own.
    synchronized (map)
    {
      Entry entry = map.get (key);
      if (entry == null)
      {
        entry = new Entry ();
        map.put (key, entry);
      }
      entry.totalTime += runningTime;
      entry.countCalls++;
      if (! success)
        entry.countFailed++;
    }  // End of synchronized
  }  // End of updateStatistics
  
  private static class Entry
  {
    long totalTime = 0;
    int countCalls = 0;
    int countFailed = 0;
    
    public String toString ()
    {
      StringBuffer sb = new StringBuffer ();
      
      sb.append (countCalls).append (" calls; ").append (countFailed).append (" failures; ").append (timeIntervalToString (totalTime));
      return sb.toString ();
    }  // End of toString
  }  // End of Entry class 
  
  /**
   * Splits milliseconds into days, hours, minutes, seconds and milliseconds. E.g. 90061001 gives
   * "1 days 1:01:01.001"; days are shown only when above zero.
   */
  private static String timeIntervalToString (long timeInterval)
  {
    long milliseconds = timeInterval % 1000;
    long seconds = timeInterval / 1000;
    long minutes = seconds / 60;
    seconds = seconds % 60;
    long hours = minutes / 60;
    minutes = minutes % 60;
    long days = hours / 24;
    hours = hours % 24;
    
    StringBuffer sb = new StringBuffer ();
    if (days > 0)
      sb.append (days).append (" days ");
    sb.append (hours).append (':');
    if (minutes < 10)
      sb.append ('0');
    sb.append (minutes).append (':');
    if (seconds < 10)
      sb.append ('0');
    sb.append (seconds).append ('.').append (String.format ("%03d", milliseconds));
    return sb.toString ();
  }  // End of timeIntervalToString
  
  public void printHtmlStatistics (PrintWriter writer)
  {
    // Output the header.
    writer.println ("<h3>Start time: " + new Date (startTime).toString () + "</h3>");
    writer.println ("<h3>Running time: " + timeIntervalToString (System.currentTimeMillis () - startTime) + "</h3>");
    writer.println ("<table border='1'>");
    // Writers lock one map at a time, so holding all three here cannot deadlock.
    synchronized (clients) { synchronized (providers) { synchronized (providersForClients) {
    
    // Output providers as Head columns.
    writer.print ("<tr><th>&nbsp;</th>");   // Left upper empty cell
    // Provider names become the column headers; each row below walks the same key set so cells
    // line up with the headers.
    Iterator <String> iter = providers.keySet ().iterator ();
    while (iter.hasNext ())
    {
      String providerName = iter.next ();
      Entry providerEntry = providers.get (providerName);
      writer.print ("<th>" + providerName + "<br>" + providerEntry + "</th>");
    }  // End of while
    writer.println ("</tr>");
    
    // Iterate the all clients. When print the client (the row) print all providers called by this client.
    iter = clients.keySet ().iterator ();
    while (iter.hasNext ())
    {
      String clientName = iter.next ();
      Entry clientEntry = clients.get (clientName);
      writer.print ("<tr><td class=\"client\">" + clientName + "<br>" + clientEntry + "</td>");
      // Record the statistics of the current client for each provider.
      // The sequence of the cells should be the same as the sequence of the heads.
      Iterator <String> heads = providers.keySet ().iterator ();
      while (heads.hasNext ())
      {
        String providerName = heads.next ();
        String key = getProviderForClientKey (providerName, clientName);
        Entry providerForClientEntry = providersForClients.get (key);
        // A client that never called this provider gets an empty cell.
        if (providerForClientEntry == null)
          writer.print ("<td>&nbsp;</td>");
        else
          writer.print ("<td>" + providerForClientEntry + "</td>");
      }  // End of while
      writer.println ("</tr>");
    }  // End of while
    
    } } }  // End of synchronized
    writer.println ("</table>");
  }  // End of printHtmlStatistics
}
