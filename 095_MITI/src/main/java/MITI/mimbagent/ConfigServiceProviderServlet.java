/*
 * Wires a ConfigServiceProvider into the shared ServiceProviderServlet handling: each servlet
 * instance creates one provider in its constructor, and getServiceProvider returns that same
 * instance on every call.
 */
package MITI.mimbagent;

import MITI.providers.config.ConfigServiceProvider;
import MITI.sf.common.ServiceProvider;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class ConfigServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private ConfigServiceProvider provider = null;
 
   public ConfigServiceProviderServlet ()
   {
       super();
       this.provider = new ConfigServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}
} // End of ConfigServiceProviderServlet class
