package MITI.mimbagent;

import MITI.messages.MIMBWebServices.SVLT;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * "Generic" servlet to include and execute ServiceProviders.<br>
 * A concrete sub class will override the abstract method
 * {@link #getServiceProvider()} and return the provider it's servicing.
 */
public abstract class ServiceProviderServlet extends HttpServlet
{

    private static final long serialVersionUID = 1L;

    /**
     * Generates performance metrics.
     */
    private static ExecutionStatistics statistics = new ExecutionStatistics();

    /**
     * Keeps track of registered servlets to be able to print HTML statistics for
     * all providers.
     */
    private static ArrayList<ServiceProviderServlet> registeredServlets = new ArrayList<ServiceProviderServlet>();

    private ServletServiceProviderEnvironment environment = null;

    /**
     * <p>
     * Initializes the servlet: builds the provider environment from the
     * servlet config, registers the provider and this servlet, loads the
     * configuration and initializes the provider.
     * </p>
     * 
     * <p>
     * When overriding this method, remember to call <code>super.init(config)</code>
     * </p>
     * 
     * @param config
     *            the ServletConfig object.
     * @exception ServletException
     *                if the servlet cannot be initialized.
     */
    @Override
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);

        // construct a global environment from Servlet config
        environment = new ServletServiceProviderEnvironment(config);
        // add the provider to registry
        Uddi.registerProvider(getServiceProvider());
        // add the servlet to static list - to print the statistics
        registerServiceProviderServlet(this);

        MetaIntegrationConfiguration.init(config);

        initProvider();
    }

    public void initProvider() throws ServletException
    {
        // log the initialization
        ServiceProvider provider = getServiceProvider();
        SVLT.INITIALIZING.log(provider.getName());

        if (MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG)
        {
            // check if we are in debugging mode - only in this case the model-bridges
            // would need to print lots of info
            SVLT.DEBUG_IS_ON.log();
        }

        try
        {

            // initialize the provider
            provider.init(environment);
        }
        catch (Throwable ex)
        {
            SVLT.FAILED_TO_INIT.log(MIRLogger.getLogger(), ex, provider.getName(), ex.getMessage());
            throw new ServletException(ex.getMessage(), ex);
        }

        // log successful completion
        SVLT.INITIALIZED.log(provider.getName());
    }

    /**
     * Takes the servlet out of service and deinitializes its provider.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        getServiceProvider().deinit();
    }

    /**
     * 
     * Performs a single request from a client.
     * 
     * Reads the optional license token parts and the XML request part,
     * executes the service provider and writes the XML response (or a SOAP
     * fault) back to the client.
     * 
     * @param req
     *            the client request
     * @param res
     *            the servlet response
     * @throws ServletException
     *             -== encapsulates any exception that occurs
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {
        ServiceProviderEnvironment.updateLastRequestTime();

        Part oemPartnerTokenPart = null;
        Part temporaryLicenseTokenPart = null;
        Part requestPart = null;
        Document requestDoc = null;

        // Factory shall be thread safe, so we'll try to run DocumentBuilder.parse()
        // from a builder that is only used in current thread
        DocumentBuilder localBuilder = null;
        try
        {
            localBuilder = XmlUtil.getDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            throw new ServletException(e.getMessage(), e);
        }

        ServiceProvider provider = getServiceProvider();
        Document responseDoc = localBuilder.newDocument();
        InputStream is;
        boolean succeeded = false;
        long start = System.currentTimeMillis();
        try
        {
            // get the token and XmlRequest parts from the POST object
            oemPartnerTokenPart = req.getPart("oemPartnerToken");
            temporaryLicenseTokenPart = req.getPart("temporaryLicenseToken");
            requestPart = req.getPart("XmlRequest");

            String oemPartnerToken = null;
            String temporaryLicenseToken = null;

            if (oemPartnerTokenPart != null)
            {
                is = null;
                try
                {
                    // read the contents from part stream
                    is = oemPartnerTokenPart.getInputStream();
                    oemPartnerToken = RestUtil.readStream(is, "UTF-8");
                }
                finally
                {
                    if (is != null)
                        is.close();
                }
            }

            if (temporaryLicenseTokenPart != null)
            {
                is = null;
                try
                {
                    // read the contents from part stream
                    is = temporaryLicenseTokenPart.getInputStream();
                    temporaryLicenseToken = RestUtil.readStream(is, "UTF-8");

                }
                finally
                {
                    if (is != null)
                        is.close();
                }
            }

            if (oemPartnerToken != null && oemPartnerToken.length() > 0)
            {
                // Got the OEM partner token, verify it
                ServiceProvider sp = Uddi.getServiceProvider("LicenseServiceProvider");
                Document tempdoc = XmlUtil.getDocumentBuilder().newDocument();
                Element request = XmlUtil.appendNewElement(tempdoc, SoapUtil.NS_COMMON, "VerifyOemLicenseTokenRequest");
                SoapUtil.addNamespaceAttribute(request, SoapUtil.NS_XMLNS_XSD);
                SoapUtil.addNamespaceAttribute(request, SoapUtil.NS_XMLNS_XSI);
                SoapUtil.addNamespaceAttribute(request, SoapUtil.NS_COMMON);
                request.setAttribute("oemPartnerToken", oemPartnerToken);
                request.setAttribute("temporaryLicenseToken", temporaryLicenseToken);
                sp.executeServiceCall(request, null, XmlUtil.getDocumentBuilder().newDocument(), null);
            }

            if (requestPart != null)
            {
                is = null;
                try
                {
                    // read the contents from part stream
                    is = requestPart.getInputStream();

                    // parse client input or get SOAP fault
                    requestDoc = localBuilder.parse(is);
                }
                finally
                {
                    if (is != null)
                        is.close();
                }
            }
            else if (MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG)
            {
                SVLT.REQUEST_PARAMETER_MISSING.log("XmlRequest");
            }

            if (requestDoc != null)
            {
                // parse the request
                Element cr = requestDoc.getDocumentElement();

                // Execute the service provider
                provider.executeServiceCall(cr, req, responseDoc, oemPartnerToken);
                succeeded = true;
            }
            else
            {
                responseDoc = SoapUtil.prepareFaultMessage(new IllegalStateException(), "No Xml request found",
                        "MimbAgentException");
                statistics.registerFailedCall(provider, req, System.currentTimeMillis() - start);
            }

        }
        catch (ServiceFaultException e)
        {
            // log message
            SVLT.RETURNED_FAILURE.log(MIRLogger.getLogger(), e, provider.getName(), e.getMessage());

            // generate the standard service fault message
            responseDoc = e.generateFaultMessage();

            // register failure
            long executionTime = System.currentTimeMillis() - start;
            statistics.registerFailedCall(provider, req, executionTime);
        }
        catch (Throwable ex)
        {
            // log message
            SVLT.FAILED.log(MIRLogger.getLogger(), ex, provider.getName(), ex.getMessage());

            // generate the standard service fault message
            responseDoc = SoapUtil.prepareFaultMessage(ex, "MimbAgentException", "MimbAgentException");

            // register failure
            long executionTime = System.currentTimeMillis() - start;
            statistics.registerFailedCall(provider, req, executionTime);
        }

        try
        {
            // send back the response
            res.setContentType("text/xml");
            PrintStream pWriter = new PrintStream(res.getOutputStream(), false, "utf-8");
            printXml(responseDoc, pWriter);
            pWriter.close();
        }
        catch (TransformerException e)
        {
            throw new ServletException(e.getMessage(), e);
        }

        // register the success
        if (succeeded)
        {
            long executionTime = System.currentTimeMillis() - start;
            statistics.registerSuccessCall(provider, req, executionTime);
        }
    }

    /**
     * Returns the {@link ServiceProvider} handled by this servlet.
     * 
     * @return provider
     */
    protected abstract ServiceProvider getServiceProvider();

    protected void printHtmlStatistics(PrintWriter writer)
    {
        VersionInfo vi = VersionInfo.loadMitiJar(getServiceProvider().getClass());
        if (vi != null)
            writer.println("<h3>" + vi.toString() + "</h3>");
    }

    /**
     * Prints HTML statistics of all already registered {@link ServiceProviderServlet}
     * .
     * 
     * @param writer
     */
    public static void printAllHtmlStatistics(PrintWriter writer)
    {
        statistics.printHtmlStatistics(writer);
        synchronized (registeredServlets)
        {
            for (ServiceProviderServlet sps : registeredServlets)
                sps.printHtmlStatistics(writer);
        }
    }

    /**
     * Prints the {@link Document} XML to output stream.
     * 
     * @param doc
     *            the document to print
     * @param pw
     *            the stream to print to.
     * @throws TransformerException
     *             - signals an exceptional condition that occurred during the
     *             transformation process.
     */
    private void printXml(Document doc, PrintStream pw) throws TransformerException
    {
        StringBuffer sb = new StringBuffer();
        XmlUtil.printXml(doc.getDocumentElement(), sb);
        pw.print(sb.toString());
    }

    /**
     * Adds a {@link ServiceProviderServlet} to the list of registered
     * servlets.
     * 
     * @param sps
     */
    protected static void registerServiceProviderServlet(ServiceProviderServlet sps)
    {
        synchronized (registeredServlets)
        {
            registeredServlets.add(sps);
        }
    }

}
