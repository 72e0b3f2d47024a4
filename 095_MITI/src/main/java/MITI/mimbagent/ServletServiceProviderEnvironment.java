package MITI.mimbagent;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.providers.config.ConfigServiceProvider;
import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.log.LogServiceProvider;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.web.common.config.MetaIntegrationConfiguration;

import javax.servlet.ServletConfig;

/**
 * {@link ServiceProviderEnvironment} implemented with a servlet config.
 */
public class ServletServiceProviderEnvironment extends ServiceProviderEnvironment
{
    /**
     * The servlet config
     */
    private ServletConfig servletConfig;

    /**
     * Creates a new instance connecting it to the servlet.
     * 
     * @param servletConfig
     *            the servlet config that defines the context of the environment and
     *            optionally any custom parameters.
     */
    public ServletServiceProviderEnvironment(ServletConfig servletConfig)
    {
        this.servletConfig = servletConfig;
    }

    /**
     * Looks the parameter up in the configuration file, the servlet init
     * parameters and the servlet context init parameters before calling the
     * default implementation, and finally in the system properties.
     * 
     * @see MITI.sf.common.ServiceProviderEnvironment#getParameter(java.lang.String)
     */
    @Override
    public String getParameter(String pname)
    {
        // check properties from cfg file first
        String ret = MetaIntegrationConfiguration.getProperty(pname);
        if (ret != null)
            return (ret);

        ret = servletConfig.getInitParameter(pname);
        if (ret != null)
            return (ret);
        ret = servletConfig.getServletContext().getInitParameter(pname);
        if (ret != null)
            return (ret);

        ret = super.getParameter(pname);
        if (ret != null)
            return (ret);

        // as last resort use a system property
        ret = System.getProperty(pname);
        if (ret != null)
            return (ret);

        return null;
    }

    /**
     * Adds Java version info for the MIRBridgeLib library and the
     * providers to the base Java version info record.
     * 
     * @see MITI.sf.common.ServiceProviderEnvironment#initEnvironmentInfo()
     */
    @Override
    protected void initEnvironmentInfo()
    {
        super.initEnvironmentInfo();
        addVersionInfo(MIRBridgeLib.class);
        addVersionInfo(ConfigServiceProvider.class);
        addVersionInfo(FileAccessServiceProvider.class);
        addVersionInfo(FileBrowseServiceProvider.class);
        addVersionInfo(LicenseServiceProvider.class);
        addVersionInfo(LogServiceProvider.class);
        addVersionInfo(MimbServiceProvider.class);
    }

}
