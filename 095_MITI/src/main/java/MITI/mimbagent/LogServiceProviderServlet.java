/*
 * Connects a LogServiceProvider to ServiceProviderServlet; the provider is built once per servlet
 * instance in the constructor, getServiceProvider returns that instance, and @MultipartConfig
 * enables multipart request parsing.
 */
package MITI.mimbagent;

import MITI.providers.log.LogServiceProvider;
import MITI.sf.common.ServiceProvider;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class LogServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private LogServiceProvider provider = null;
 
   public LogServiceProviderServlet ()
   {
       super();
       this.provider = new LogServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}

} // End of LogServiceProviderServlet class
