/*
 * Connects a MimbServiceProvider to ServiceProviderServlet, creating it once per servlet instance
 * and returning it from getServiceProvider, and extends the statistics page with the provider's
 * own figures.
 */
package MITI.mimbagent;

import MITI.providers.mimb.MimbServiceProvider;
import MITI.sf.common.ServiceProvider;

import java.io.PrintWriter;

import javax.servlet.annotation.MultipartConfig;

@MultipartConfig
public class MimbServiceProviderServlet extends ServiceProviderServlet
{
private static final long serialVersionUID = 1L;
   private MimbServiceProvider provider = null;
 
   public MimbServiceProviderServlet ()
   {
       super();
       this.provider = new MimbServiceProvider ();
   }   // End of constructor

   protected ServiceProvider getServiceProvider() {return provider;}
   
  /**
   * The inherited statistics are written first, then the provider's own figures are appended to
   * the same writer.
   */
  protected void printHtmlStatistics (PrintWriter writer)
  {
    super.printHtmlStatistics (writer);
    provider.printHtmlStatistics (writer);
  }  // End of printHtmlStatistics
}
