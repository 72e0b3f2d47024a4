/*
 * Wires a FileAccessServiceProvider into ServiceProviderServlet; the constructor creates the
 * provider once, after super(), and getServiceProvider returns that instance on every call, with
 * @MultipartConfig enabling multipart request parsing.
 */
package MITI.mimbagent;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.sf.common.ServiceProvider;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class FileAccessServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private FileAccessServiceProvider provider = null;
 
   public FileAccessServiceProviderServlet ()
   {
       super();
       this.provider = new FileAccessServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}
   
} // End of FileAccessServiceProviderServlet class
