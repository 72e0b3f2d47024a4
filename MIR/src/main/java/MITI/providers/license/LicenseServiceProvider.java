package MITI.providers.license;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * License service of the agent. It verifies the OEM partner token a request carries: this build
 * accepts no OEM partner token, so every verification is refused. It also tells the version and
 * build date of MIR.jar.
 */
public class LicenseServiceProvider extends ServiceProvider
{
	public static final String SERVICE_PROVIDER_NAME = "LicenseServiceProvider";

	/* operation names */
	public static final String CMD_VERIFY_OEM_LICENSE_TOKEN_REQUEST = "VerifyOemLicenseTokenRequest";

	/** The manifest attribute of MIR.jar with the build date */
	public static final String BUILD_DATE = "Build-Date";

	@Override
	public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
	{
	}

	@Override
	public String getName()
	{
		return SERVICE_PROVIDER_NAME;
	}

	/**
	 * VerifyOemLicenseTokenRequest always fails: no token is accepted.
	 */
	@Override
	public void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException
	{
		String operationLocalName = request.getLocalName();
		if (CMD_VERIFY_OEM_LICENSE_TOKEN_REQUEST.equals(operationLocalName))
			throw new ServiceFaultException(SFCM.OEM_TOKEN_REFUSED.getMessage());
		throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
	}

	/**
	 * @return the Implementation-Version of MIR.jar, "unknown" when not run from the jar
	 */
	public static String getMimbVersion()
	{
		return getManifestValue(Attributes.Name.IMPLEMENTATION_VERSION.toString());
	}

	/**
	 * @return the Build-Date of MIR.jar, "unknown" when not run from the jar
	 */
	public static String getMimbBuildDate()
	{
		return getManifestValue(BUILD_DATE);
	}

	private static String getManifestValue(String name)
	{
		String value = null;
		try
		{
			CodeSource source = LicenseServiceProvider.class.getProtectionDomain().getCodeSource();
			if (source != null && source.getLocation() != null)
			{
				File file = new File(source.getLocation().toURI());
				if (file.isFile())
				{
					try (JarFile jar = new JarFile(file))
					{
						Manifest manifest = jar.getManifest();
						if (manifest != null)
							value = manifest.getMainAttributes().getValue(name);
					}
				}
			}
		}
		catch (IOException | URISyntaxException | IllegalArgumentException | SecurityException e)
		{
			// no value
		}
		return value != null ? value : "unknown";
	}
}
