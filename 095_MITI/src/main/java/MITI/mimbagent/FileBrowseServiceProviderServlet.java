/*
 * Binds a FileBrowseServiceProvider to the shared ServiceProviderServlet handling; each servlet
 * instance builds its own provider at construction, and getServiceProvider keeps returning it,
 * with @MultipartConfig letting the container parse multipart requests.
 */
package MITI.mimbagent;

import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.sf.common.ServiceProvider;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class FileBrowseServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private FileBrowseServiceProvider provider = null;
 
   public FileBrowseServiceProviderServlet ()
   {
       super();
       this.provider = new FileBrowseServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}

} // End of FileBrowseServiceProviderServlet class
