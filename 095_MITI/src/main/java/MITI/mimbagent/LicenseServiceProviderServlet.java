/*
 * Binds a LicenseServiceProvider to ServiceProviderServlet: the constructor creates one provider
 * per servlet instance after super(), getServiceProvider always returns it, and @MultipartConfig
 * lets the container parse multipart request bodies.
 */
package MITI.mimbagent;

import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceProvider;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class LicenseServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private LicenseServiceProvider provider = null;
 
   public LicenseServiceProviderServlet ()
   {
       super();
       this.provider = new LicenseServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}
   
} // End of LicenseServiceProviderServlet class
