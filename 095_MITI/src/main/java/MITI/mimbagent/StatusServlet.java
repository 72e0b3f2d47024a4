package MITI.mimbagent;

import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Prints the servlet HTML page with statistics
 */
public class StatusServlet extends HttpServlet
{

    private static final long serialVersionUID = 1L;

    /**
     * Applies the settings passed as request parameters and prints the
     * status page.
     * 
     * @param req
     *            the client request
     * @param res
     *            the servlet response
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {
        PrintWriter pw = new PrintWriter(res.getOutputStream());

        // change the global logging level if so desired
        String sLevel = req.getParameter("logLevel");
        if (sLevel != null)
            try
            {
                int level = Integer.parseInt(sLevel);
                MIRLogger.setGlobalLevel(level);
            }
            catch (NumberFormatException e)
            {
                // we'll ignore the wrong level
                ;
            }

        // set the mimb c++ stop boolean wait value if desired
        String mimbCppDebugStop = req.getParameter("mimbCppDebug");
        if (mimbCppDebugStop != null)
        {
            if (mimbCppDebugStop.equalsIgnoreCase("ON") || mimbCppDebugStop.equalsIgnoreCase("TRUE")
                    || mimbCppDebugStop.equalsIgnoreCase("YES"))
            {
                MIRModelBridgeInterface.setUseCppDebugStop(true);
            }
            else
            {
                MIRModelBridgeInterface.setUseCppDebugStop(false);
            }
        }

        // set the mimb c++ run from _Debug directory value if desired
        String mimbCppDebugDir = req.getParameter("mimbCppDebugDirectory");
        if (mimbCppDebugDir != null)
        {
            if (mimbCppDebugDir.equalsIgnoreCase("ON") || mimbCppDebugDir.equalsIgnoreCase("TRUE")
                    || mimbCppDebugDir.equalsIgnoreCase("YES"))
            {
                MIRModelBridgeInterface.setUseCppDebugDirectory(true);
            }
            else
            {
                MIRModelBridgeInterface.setUseCppDebugDirectory(false);
            }
        }

        // set the mimb java stop boolean wait value if desired
        String mimbJavaDebugStop = req.getParameter("mimbJavaDebug");
        if (mimbJavaDebugStop != null)
        {
            if (mimbJavaDebugStop.equalsIgnoreCase("ON") || mimbJavaDebugStop.equalsIgnoreCase("TRUE")
                    || mimbJavaDebugStop.equalsIgnoreCase("YES"))
            {
                MIRModelBridgeInterface.setUseJavaDebugStop(true);
            }
            else
            {
                MIRModelBridgeInterface.setUseJavaDebugStop(false);
            }
        }

        // set the mimb "keep converted export model" value if desired
        String keepConvertedExportModel = req.getParameter("mimbKeepConvertedExportModel");
        if (keepConvertedExportModel != null)
        {
            if (keepConvertedExportModel.equalsIgnoreCase("ON") || keepConvertedExportModel.equalsIgnoreCase("TRUE")
                    || keepConvertedExportModel.equalsIgnoreCase("YES"))
            {
                MIRModelBridgeInterface.setKeepMimbTempFiles(true);
            }
            else
            {
                MIRModelBridgeInterface.setKeepMimbTempFiles(false);
            }
        }

        // Change the home directory as per request
        String mimbHome = req.getParameter("mimbHome");
        if (mimbHome != null)
        {
            ServiceProviderEnvironment.setGlobalValue("miti.mimb.dir", mimbHome);
        }
        // set to the requested or default dir
        mimbHome = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");


        pw.write("<html>\n");

        String sReloadProfiles = req.getParameter("reloadProfiles");
        if ("0".equals(sReloadProfiles) || "1".equals(sReloadProfiles))
        {
            pw.write("<head>\n<script type=\"text/javascript\">\n  function reloadProfiles() {\n" +
                    "    var url = \"http://" + req.getServerName() + ":" + req.getServerPort() + "" +
                    "/MIMB/ReloadProfilesServlet?dev=" + sReloadProfiles + "\";\n    newWindow = window.open(url,\"_blank\",\"\");\n  }\n</script>\n</head>\n");
        }
        else
        {
            pw.write("<head>\n<script type=\"text/javascript\">\n  function reloadProfiles() {}\n</script>\n</head>\n");
        }

        pw.write("<body onload=\"reloadProfiles()\">\n");
        pw.write("<h2>MIMB server v." + LicenseServiceProvider.getMimbVersion() + " build date: " + 
                             LicenseServiceProvider.getMimbBuildDate() + "</h2>");

        // write the logging level
        pw.write("<p>Log level: ");
        for (int level = MessageLiteral.DEBUG; level >= MessageLiteral.FATAL; level--)
        {
            if (MIRLogger.getGlobalLevel() == level)
                pw.write("<b>" + MessageLiteral.LEVEL_TEXT[level] + "</b>");
            else
                pw.write("<a href=\"?logLevel=" + level + "\">" + MessageLiteral.LEVEL_TEXT[level] + "</a>");
            pw.write("&nbsp;");
        }
        pw.write("</p>");

        // write MIMB home
        pw.write("<p>MIMB home directory: " + escapeHtml(mimbHome) + "</p>");

        // write development profiles file
        File f = MetaIntegrationConfiguration.getProfilesDevFile("profiles");
        if (f != null)
        {
            pw.write("<p>Reload profiles from: <a href=\"?reloadProfiles=1\">" + f.getPath() + "</a>");
            pw.write("<br><a href=\"?reloadProfiles=0\">Revert profiles back to compiled WAR file.</a>");
            pw.write("</p>");
        }

        // mimb c++ debug info
        pw.write("<p>MIMB C++ external debugger wait is set to " + (MIRModelBridgeInterface.getUseCppDebugStop() ? "TRUE" : "FALSE") + " <a href=\"?mimbCppDebug=" + (MIRModelBridgeInterface.getUseCppDebugStop() ? "false" : "true") + "\">(change)</a></p>");
        pw.write("<p>MIMB C++ bridges run from _Debug directory " + (MIRModelBridgeInterface.getUseCppDebugDirectory() ? "TRUE" : "FALSE") + " <a href=\"?mimbCppDebugDirectory=" + (MIRModelBridgeInterface.getUseCppDebugDirectory() ? "false" : "true") + "\">(change)</a></p>");

        // mimb java debug info
        pw.write("<p>MIMB Java external debugger wait is set to " + (MIRModelBridgeInterface.getUseJavaDebugStop() ? "TRUE" : "FALSE") + " <a href=\"?mimbJavaDebug=" + (MIRModelBridgeInterface.getUseJavaDebugStop() ? "false" : "true") + "\">(change)</a></p>");

        // mimb java keep converted export model info
        pw.write("<p>MIMB keep converted export model is set to " + (MIRModelBridgeInterface.isKeepMimbTempFiles() ? "TRUE" : "FALSE") + " <a href=\"?mimbKeepConvertedExportModel=" + (MIRModelBridgeInterface.isKeepMimbTempFiles() ? "false" : "true") + "\">(change)</a></p>");

        // print statistics from all service providers
        ServiceProviderServlet.printAllHtmlStatistics(pw);

        pw.write("</body></html>\n");

        // flush and close the buffer
        pw.flush();
        pw.close();
    }

    /**
     * Encodes the HTML special characters of a plain text value.
     * 
     * @param s
     *            the text to encode
     * @return the encoded text, or null if the text is null
     */
    private static String escapeHtml(String s)
    {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
