package MITI.bridges.Tableau.Import.server;

import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps one name-to-value cookie map per host name. Each response replaces that host's whole map.
 */
public class CookieManager {

   /** Cookie store. */
   private Map<String, Map<String, String>> store = new HashMap<String, Map<String, String>>();

   /**
    * Java Pattern for splitting a set of cookies into tokens. Note, this should only be used on a
    * single cookie; or on the Name value pair section of a Set-Cookie header, i.e. an unquoted ';'.
    */
   private static Pattern
         _pattern = Pattern.compile("([^;\"']|\"[^\"]*\"|'[^']*')+"); // don't split ; inside
   // quotes

   /**
    * Returns a collection of cookie values from the HTTP response.
    * 
    * @param connection
    *           Connection to search.
    * @param headerName
    *           Name of the header to search for (case-insensitive).
    * @return Map of name value of the cookies.
    */
   @SuppressWarnings("unchecked")
   public static Map<String, String> getHeaderFields(URLConnection connection, String headerName)
   {
      Map headers = new HashMap();
      // The header map can hold a null key, used for the status line, so it is skipped before the
      // name comparison.
      for (String key : connection.getHeaderFields().keySet()) {
         if (key == null) continue;
         if (key.equalsIgnoreCase(headerName)) {
            // Every value is parsed when the same header occurs more than once, so each
            // Set-Cookie line is seen here.
            for (String header : connection.getHeaderFields().get(key)) {
            Matcher m = _pattern.matcher(header);
            // Each match is a run of text between unquoted ';' characters: a=1; b="x;y" yields
            // "a=1" and " b="x;y"".
            while (m.find()) {
               String cookie = m.group(0);
               // "a=b" stores a with value b. "Secure" stores Secure with null. A value that
               // itself holds '=' is split only at the first '=' and kept whole. Names
               // are trimmed; values are not. Attributes such as Path end up in the map like
               // cookies.
               String[] nv = cookie.split("=", 2);
               if (nv.length == 2) {
                  headers.put(nv[0].trim(), nv[1]);
               } else {
                  headers.put(nv[0].trim(), null);
               }
            }
            }
         }
      }
      return headers;
   }

   /**
    * Replaces the stored cookies of the connection's host with those of the response.
    * 
    * @param connection
    *           Connection to the server.
    * @throws IOException
    *            Failed to communicate.
    */
   public void storeCookies(URLConnection connection) throws IOException
   {
      String host = connection.getURL().getHost();
      Map cookies = new HashMap();
      // The empty map is stored before it is filled, so a response with no Set-Cookie clears the
      // host's cookies.
      store.put(host, cookies);
      cookies.putAll(getHeaderFields(connection, SET_COOKIE));
   }

   /**
    * Sets cookies in the URL Connection so that the server can process.
    * 
    * @param connection
    *           Connection to server to process cookies.
    * @throws IOException
    *            Failed to communicate.
    */
   @SuppressWarnings("unchecked")
   public void setCookies(URLConnection connection) throws IOException
   {
      String host = connection.getURL().getHost();
      Map cookies = (Map) store.get(host);
      // Nothing is stored for this host, so the request is left without a Cookie header.
      if (cookies == null) {
         return;
      }
      StringBuilder cookieBuilder = new StringBuilder();
      for (Iterator it2 = cookies.keySet().iterator(); it2.hasNext();) {
         String key = (String) it2.next();
         // A null value is written as the bare name. Pairs are joined with "; ".
         cookieBuilder.append(key);
         String value = (String) cookies.get(key);
         if (value != null) {
            cookieBuilder.append(NAME_VALUE_SEPARATOR);
            cookieBuilder.append(value);
         }
         if (it2.hasNext()) {
            cookieBuilder.append(SET_VALUE_SEPARATOR);
         }
      }
      // setRequestProperty throws IllegalStateException once the connection is open, so this must
      // run before connecting. The exception is rethrown as IOException.
      try {
         connection.setRequestProperty(CookieManager.COOKIE, cookieBuilder.toString());
      }
      catch (java.lang.IllegalStateException ise) {
         IOException ioe = new IOException("Illegal State! Cookies cannot be set on a URLConnection "
               + "that is already connected. Only call " + "setCookies(java.net.URLConnection) " +
               "AFTER calling java.net.URLConnection.connect().");
         throw ioe;
      }
   }

   /**
    * Gets a string representation of the cookies.
    * 
    * @return String representation of the cookies.
    */
   @Override
   public String toString()
   {
      return store.toString();
   }

   /** Set-Cookie header. */
   private static final String SET_COOKIE = "Set-Cookie";

   /** Set-Cookie separator. */
   private static final String SET_VALUE_SEPARATOR = "; ";

   /** Cookie Header. */
   private static final String COOKIE = "Cookie";
   
   /** Separator for name-value pairs. */
   private static final String NAME_VALUE_SEPARATOR = "=";
}
