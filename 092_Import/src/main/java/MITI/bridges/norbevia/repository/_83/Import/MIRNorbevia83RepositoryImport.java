package MITI.bridges.norbevia.repository._83.Import;

import MITI.MIRException;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.bridges.norbevia.repository.common.NorbeviaRepositoryImport;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_Port;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_Port;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.FormFieldVar;
import com.norbevia.developer.schemas.bibus._3.FormatEnum;
import com.norbevia.developer.schemas.bibus._3.HdrSession;
import com.norbevia.developer.schemas.bibus._3.Query;
import com.norbevia.developer.schemas.bibus._3.Report;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;

/**
 * Base for the Norbevia 8.3 repository import. The nested subclasses choose models, reports or both
 * via doImportModels and doImportReports.
 */
public abstract class MIRNorbevia83RepositoryImport extends NorbeviaRepositoryImport
{
	/**
	 * Performs a logon to the given Norbevia repository and returns a driver object through which
	 * the repository is accessed.
	 *
	 * @param url             The login URL for the repository to connect with
	 * @param namespace       The namespace for login
	 * @param user            The username for login; leave namespace, user and password empty to log on as anonymous.
	 * @param password        The password corresponding to the account.
	 * @param failOnMismatch  if set to true, then the bridge will fail if the repository version is older than the desired server version - if set to <tt>false</tt>, a warning will be logged.
	 * @return a {@link NorbeviaDriver} object bound to the connected repository.
	 * @throws MIRException if an exception occurs while obtaining connection or accessing the data within the repository.
	 */
	@Override
	protected NorbeviaDriver norbeviaConnect(final String url, final String namespace, final String user, final String password, final boolean failOnMismatch) throws MIRException
	{
		URL loginUrl = null;

		// handle URL string
		try
		{
			loginUrl = new URL(url);
			// check mandatory part of URL string
			if (!url.contains("://")) throw new MalformedURLException(url);
		}
		catch (final MalformedURLException e)
		{
			throw new MIRException(MBI_COGNR.ERR_MALFORMED_URL.getMessage());
		}

		// Service locators
		final ContentManagerService_ServiceLocator csl = new ContentManagerService_ServiceLocator();
		final Dispatcher_ServiceLocator dsl = new Dispatcher_ServiceLocator();

		// Object representing the connection.
		ContentManagerService_Port cms = null;
		Dispatcher_Port dsp = null;
		BiBusHeader CMbiBusHeader;

		// make content manager connection
		try
		{
			cms = csl.getcontentManagerService(loginUrl);
			dsp = dsl.getdispatcher(loginUrl);
			((Stub) cms).setTimeout(0);
		}
		catch (final ServiceException e)
		{
			throw new MIRException(MBI_COGNR.ERR_SERVICE_EXCEPTION.getMessage(e.getMessage()));
		}

		// Set authorization
		try
		{
			// add namespace, user and password to FormFieldVar's
			final CAM camHeader = new CAM();
			camHeader.setAction("logonAs");

			final HdrSession sessionHeader = new HdrSession();

			// The three credentials must be all set or all empty. All set uses "logonAs" with form
			// fields; all empty uses the anonymous "logon" action. Any mix, such as a user and
			// password without a namespace, is an error.
			if ((namespace != null) && (namespace.compareTo("") != 0) &&
					(user != null) && (user.compareTo("") != 0) &&
					(password != null) && (password.compareTo("") != 0))
			{
				// loginMsg is cleared after the first message, so repeated connects log the login
				// only once.
				if (loginMsg)
				{
					MBI_COGNR.MSG_LOGGING_IN.log(user);
					loginMsg = false;
				}
				final FormFieldVar[] loginVars = new FormFieldVar[3];
				loginVars[0] = new FormFieldVar();
				loginVars[0].setName("CAMNamespace");
				loginVars[0].setValue(namespace);
				loginVars[0].setFormat(FormatEnum.not_encrypted);
				loginVars[1] = new FormFieldVar();
				loginVars[1].setName("CAMUsername");
				loginVars[1].setValue(user);
				loginVars[1].setFormat(FormatEnum.not_encrypted);
				loginVars[2] = new FormFieldVar();
				loginVars[2].setName("CAMPassword");
				loginVars[2].setValue(password);
				loginVars[2].setFormat(FormatEnum.not_encrypted);
				sessionHeader.setFormFieldVars(loginVars);
			}
			else if (((namespace == null) || (namespace.compareTo("") == 0)) &&
					((user == null) || (user.compareTo("") == 0)) &&
					((password == null) || (password.compareTo("") == 0)))
			{
				if (loginMsg)
				{
					MBI_COGNR.MSG_CONNECTING_AS_ANONYMOUS.log();
					loginMsg = false;
				}
				camHeader.setAction("logon");
			}
			else
				throw new MIRException(MBI_COGNR.ERR_LOGIN_DATA_INCOMPLETE.getMessage());

			CMbiBusHeader = new BiBusHeader();
			CMbiBusHeader.setCAM(camHeader);
			CMbiBusHeader.setHdrSession(sessionHeader);
			((Stub) cms).setHeader("", "biBusHeader", CMbiBusHeader);
			((Stub) dsp).setHeader("", "biBusHeader", CMbiBusHeader);
		}
		catch (final MIRException merr)
		{
			// Rethrown on its own so the incomplete-login error is not swallowed by the generic
			// handler below, which only logs.
			throw merr;
		}
		catch (final Exception e)
		{
			MBI_COGNR.ERR_CONNECT_FAILED.log(e.toString());
		}

		// The logon is carried in the header, so getLogonAccount is the first request to the
		// server. A rejected logon, or an earlier setup failure that left a port null, surfaces
		// there as the connect error.
		final Norbevia83Driver cc83d = new Norbevia83Driver(cms, dsp);
		try
		{
			// fails if the logon did not succeed
			cc83d.getLogonAccount();
		}
		catch (final RemoteException e)
		{
			throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(cc83d.getExceptionMessage(e)), e);
		}
		catch (final Throwable e) // unexpected
		{
			throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(e.getMessage()), e);
		}

		MBI_COGNR.STS_FETCHING_DISPATCHER_INFO.log();
		String[] dispatchers = null;
		String version = null;
		try
		{
			dispatchers = cc83d.getAvailableDispatchers("//dispatcher");
			if (dispatchers != null)
				for (int loopIdx = 0; loopIdx < dispatchers.length; loopIdx++)
				{
					final String dispatcher = dispatchers[loopIdx];

					// ping the dispatcher and get Norbevia version
					version = cc83d.getDispatcherVersion(dispatcher);

					// print information message and check version
					if (version != null)
					{
						MBI_COGNR.STS_FOUND_DISPATCHER_VERSION.log(dispatcher, version);
						// Compares the first three characters of the version as text. With a
						// desired version of "8.3", "8.4.x" passes and "8.2.x" fails, and a
						// version shorter than three characters always counts as a mismatch.
						if ((version.length() < 3) || (version.substring(0, 3).compareTo(getDesiredServerVersion()) < 0))
							if (failOnMismatch)
								throw new MIRException(MBI_COGNR.VERSION_MISMATCH.getMessage(getDesiredServerVersion(),
										version));
							else
								MBI_COGNR.VERSION_MISMATCH.log(getDesiredServerVersion(), version);
					}
				}
			else
				MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO.log();
		}
		catch (final RemoteException e)
		{
			// A failed dispatcher lookup only warns; the driver is still returned.
			printNorbeviaError(cc83d.getExceptionMessage(e), MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO, e);
		}

		return cc83d;
	}

	/**
	 * @param report a Norbevia SDK object of type "Report" or "Query".
	 * @return The corresponding bridge name (for use in pre-/postscripts)
	 *         ("NorbeviaRnReportStudio" for objects of type "Report",
	 *         "NorbeviaRnQueryStudio" for objects of type "Query")
	 *         or <tt>null</tt>
	 *         if the object is not suitable for use in pre-/postscripts.
	 */
	@Override
	protected String getReportBridgeId(final Object report)
	{
		// These fixed bridge names are what pre- and postscripts see; any other object type gets
		// null.
		if (report instanceof Report)
			return "NorbeviaRnReportStudio";
		else if (report instanceof Query)
			return "NorbeviaRnQueryStudio";
		else
			return null;
	}

	/**
	 * Returns the model bridge name
	 *
	 * @return The corresponding bridge name (for use in pre-/postscripts)
	 */
	@Override
	protected String getModelBridgeId()
	{
		return "CognosRnFrameworkManager2";
	}

	/**
	 * Norbevia Repository Import interface for Norbevia Framework Manager models.
	 * This interface extends {@link MIRNorbevia83RepositoryImport} to import Norbevia models from the repository.
	 */
	public static class RepositoryModelImport extends MIRNorbevia83RepositoryImport implements ModelImport
	{
		protected boolean doImportModels()
		{
			return true;
		}

		protected boolean doImportReports()
		{
			return false;
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * Norbevia Repository Import interface for Norbevia reports.
	 * This interface extends {@link MIRNorbevia83RepositoryImport} to import Norbevia reports from the repository.
	 */
	public static class RepositoryReportImport extends MIRNorbevia83RepositoryImport implements ModelImport
	{
		protected boolean doImportModels()
		{
			return false;
		}

		protected boolean doImportReports()
		{
			return true;
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * Norbevia Repository Import interface for Norbevia Framework Manager models and reports.
	 * This interface extends {@link MIRNorbevia83RepositoryImport} to import Norbevia Framework Manager models and reports from the repository.
	 */
	public static class RepositoryMultiModelImport extends MIRNorbevia83RepositoryImport implements MultiModelImport
	{
		protected boolean doImportModels()
		{
			return true;
		}

		protected boolean doImportReports()
		{
			return true;
		}
	}
}
