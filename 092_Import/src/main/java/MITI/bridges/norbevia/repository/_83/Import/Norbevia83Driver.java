package MITI.bridges.norbevia.repository._83.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;

import com.norbevia.developer.schemas.bibus._3.Account;
import com.norbevia.developer.schemas.bibus._3.BaseClass;
import com.norbevia.developer.schemas.bibus._3.BaseClassArrayProp;
import com.norbevia.developer.schemas.bibus._3.BaseReport;
import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.CAMException;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_Port;
import com.norbevia.developer.schemas.bibus._3.DataSourceConnection;
import com.norbevia.developer.schemas.bibus._3.DateTimeProp;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_Port;
import com.norbevia.developer.schemas.bibus._3.EncodingEnum;
import com.norbevia.developer.schemas.bibus._3.Folder;
import com.norbevia.developer.schemas.bibus._3.Guid;
import com.norbevia.developer.schemas.bibus._3.GuidProp;
import com.norbevia.developer.schemas.bibus._3.Message;
import com.norbevia.developer.schemas.bibus._3.Model;
import com.norbevia.developer.schemas.bibus._3.OrderEnum;
import com.norbevia.developer.schemas.bibus._3.PingReply;
import com.norbevia.developer.schemas.bibus._3.PromptInfo;
import com.norbevia.developer.schemas.bibus._3.PropEnum;
import com.norbevia.developer.schemas.bibus._3.Query;
import com.norbevia.developer.schemas.bibus._3.QueryOptions;
import com.norbevia.developer.schemas.bibus._3.Report;
import com.norbevia.developer.schemas.bibus._3.SearchPathMultipleObject;
import com.norbevia.developer.schemas.bibus._3.SearchPathSingleObject;
import com.norbevia.developer.schemas.bibus._3.Shortcut;
import com.norbevia.developer.schemas.bibus._3.Sort;
import com.norbevia.developer.schemas.bibus._3.StringProp;
import com.norbevia.developer.schemas.bibus._3.UiClass;
import com.norbevia.developer.schemas.bibus._3._package;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.axis.AxisFault;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Stub;

/**
 * Driver for a Norbevia 8.3 repository, built on the Content Manager and dispatcher SDK ports. Every
 * Content Manager query here adds its duration to the timing counters of NorbeviaDriver.
 */
public class Norbevia83Driver extends NorbeviaDriver
{
	/**
	 * Property list for fetching one object in full. Unlike the tree list it requests
	 * specification and model, which queryObjectSpecification reads.
	 */
	private static final PropEnum[] FETCH_MODEL_PROPERTIES = { PropEnum.defaultName, PropEnum.searchPath,
			PropEnum.defaultDescription, PropEnum.creationTime, PropEnum.modificationTime, PropEnum.storeID,
			PropEnum.contact, PropEnum.contactEMail, PropEnum.owner, PropEnum.metadataModel,
			PropEnum.metadataModelPackage, PropEnum.model, PropEnum.specification };

	/**
	 * Property list for walking the repository tree. It includes target and connectionString so
	 * that getShortcutTarget and getConnectionString can read them from these results. It does not
	 * request specification.
	 */
	private static final PropEnum[] FETCH_REPOSITORY_STRUCTURE = { PropEnum.defaultName, PropEnum.searchPath,
			PropEnum.defaultDescription, PropEnum.creationTime, PropEnum.modificationTime,
			PropEnum.storeID,
			PropEnum.contact, PropEnum.contactEMail, PropEnum.owner, PropEnum.metadataModel,
			PropEnum.metadataModelPackage,
			PropEnum.target,
			PropEnum.connectionString
	};

	private ContentManagerService_Port cmService = null;
	private Dispatcher_Port dispatcherService = null;

	public Norbevia83Driver(ContentManagerService_Port cmService, Dispatcher_Port dispatcherService)
	{
		super();
		this.cmService = cmService;
		this.dispatcherService = dispatcherService;
	}

	// --- query Object (folders and reports) from the repository
	/**
	 * Performs a query operation and returns the results for the specified search path in the Norbevia repository.
	 * The request is sent directly via the Norbevia repository interface in chunks of 200 objects per query.
	 *
	 * @param searchPath The search path for which to query the contents, i.e. the full path starting at the top of the Norbevia namespace hierarchy
	 *                   (including leading double slash).
	 * @return An array of all individual objects retrieved from the server.
	 * @throws RemoteException if a Norbevia related error occurred during the search operation or the transfer of the results.
	 */
	public Object[] queryObjects(final String searchPath) throws RemoteException
	{
		final long startTime = System.currentTimeMillis();

		// create sort parameter for the query operation
		final Sort[] sort = new Sort[] { new Sort() };
		// The skip count only matches the earlier pages if every page is sorted the same way, so
		// the name sort is set once and reused for all pages.
		sort[0].setOrder(OrderEnum.ascending);
		sort[0].setPropName(PropEnum.defaultName);

		// results will be returned piecewise, i.e. we must specify the expected number of objects
		final int pageSize = 200;
		final QueryOptions options = new QueryOptions();
		options.setMaxObjects(BigInteger.valueOf(pageSize));

		// perform query - retrieve results piecewise
		final ArrayList<Object> results = new ArrayList<Object>();
		BaseClass[] chunk;
		// Pages through the results 200 at a time and stops at the first short or empty page. With
		// exactly 400 matching objects this takes three queries, and the third returns nothing.
		do
		{
			// query next chunk - skip all results we already got
			options.setSkipObjects(BigInteger.valueOf(results.size()));
			chunk = this.cmService.query(new SearchPathMultipleObject(searchPath), FETCH_REPOSITORY_STRUCTURE, sort, options);

			// exit loop if query didn't return any results
			if (chunk == null || chunk.length == 0) break;

			// add new results to result list
			results.addAll(Arrays.asList(chunk));

			// keep querying as long as full chunks are returned
		} while (chunk.length >= pageSize);

		// determine time taken for the query and transfer operation
		this.lastQueryExecutionTime = System.currentTimeMillis() - startTime;
		this.totalQueryExecutionTime += this.lastQueryExecutionTime;

		// The elements are BaseClass instances even though the declared type is Object[].
		return results.toArray(new BaseClass[results.size()]);
	}

	// --- fetch single object (with full specification) from the repository
	/**
	 * Queries the specification of a single object and saves it to a local file for importing.
	 * For model objects, the XML contained in the attachment is copied to the file
	 * given in the <tt>spec</tt> parameter of this method.
	 *
	 * @param searchPath The search path for which to query the specification, i.e. the full
	 *                   path starting at the top of the Norbevia namespace hierarchy.
	 *                   (including leading double slash).
	 * @param spec       A file name where the retrieved object XML will be written.
	 * @param compress   Set <tt>true</tt> to turn on compression of the object XML.
	 * @return <tt>true</tt> if the object specification could be written to a non-empty file,<br>
	 *         <tt>false</tt> otherwise
	 * @throws Exception if a Norbevia related error occurred during the search operation or the transfer
	 *                   of the results, or if the file system handling failed when saving the results.
	 */
	public boolean queryObjectSpecification(final String searchPath, final File spec, final boolean compress) throws Exception
	{
		final long startTime = System.currentTimeMillis();

		final Sort[] sort = new Sort[] { new Sort() };
		sort[0].setOrder(OrderEnum.ascending);
		sort[0].setPropName(PropEnum.defaultName);

		final QueryOptions options = new QueryOptions();
		if (compress)
			options.setDataEncoding(EncodingEnum.MIMECompressed);

		// Only the first result is used, so for a path that matches several objects the name sort
		// decides which one is written.
		final BaseClass[] results = this.cmService.query(new SearchPathMultipleObject(searchPath), FETCH_MODEL_PROPERTIES, sort, options);

		// determine time taken for the query and transfer operation
		this.lastQueryExecutionTime = System.currentTimeMillis() - startTime;
		this.totalQueryExecutionTime += this.lastQueryExecutionTime;

		if (results == null || results.length == 0) return false;

		// depending on object type, write the object XML to file
		final BaseClass result = results[0];
		boolean successful = false;
		if (result instanceof Report)
		{
			final Report report = ((Report) result);
			final String reportXML = report.getSpecification().getValue();
			if (reportXML != null && !reportXML.isEmpty())
			{
				MIRBridgeLib.writeXmlFile(reportXML, spec);
				// File.length() is 0 for a missing file, so success means a non-empty file now
				// exists.
				successful = (spec.length() > 0);
			}
		}
		else if (result instanceof Query)
		{
			final String queryXML = ((Query) result).getSpecification().getValue();
			if (queryXML != null && !queryXML.isEmpty())
			{
				MIRBridgeLib.writeXmlFile(queryXML, spec);
				successful = (spec.length() > 0);
			}
		}
		else if (result instanceof Model)
		{
			// With compression the model XML arrives as a SOAP attachment on the stub from the
			// query above, otherwise as the model property. The attachment is read only for Model
			// results, and must be read before another call on cmService replaces the attachments.
			if (compress)
			{
				final AttachmentPart contentPart = (AttachmentPart) ((Stub) this.cmService).getAttachments()[0];
				final InputStream rawStream = (InputStream) contentPart.getContent();
				final String xmlContents = readZippedAttachmentPart(rawStream);
				MIRBridgeLib.writeXmlFile(xmlContents, spec);
				successful = (spec.length() > 0);
			}
			else if (((Model) result).getModel() != null)
			{
				final Object modelValue = ((Model) result).getModel().getValue();
				final String modelXML = (modelValue == null) ? null : modelValue.toString();
				if (modelXML != null && !modelXML.isEmpty())
				{
					MIRBridgeLib.writeXmlFile(modelXML, spec);
					successful = (spec.length() > 0);
				}
			}
		}

		return successful;
	}

	/**
	 * Extracts the error messages contained in a Norbevia server exception
	 *
	 * @param camException The exception object returned by the Norbevia server.
	 * @return The error messages, each preceded by a line break.
	 */
	public String getCAMExceptionMessage(final CAMException camException)
	{
		// Each part is prefixed with a line break, so a non-empty result starts with one. An
		// exception that carries no codes, messages or captions gives "".
		String errorMessage = "";
		final PromptInfo promptInfo = camException.getPromptInfo();

		if (camException.getErrorCode() != null)
			errorMessage += "\n" + camException.getErrorCode();

		if (camException.getErrorCodeString() != null)
			errorMessage += "\n" + camException.getErrorCodeString();

		final Message[] messages = camException.getMessages();

		if (messages != null)
			for (final Message message : messages)
				errorMessage += "\n" + message.getMessageString();

		final String[] captions = (promptInfo != null) ? promptInfo.getCaptions() : null;

		if (captions != null)
			for (final String caption : captions)
				errorMessage += "\n" + caption;

		return errorMessage;
	}

	/**
	 * Formats an exception to be returned by a bridge at runtime.
	 *
	 * @param caughtException an exception thrown by the repository.
	 * @return formatted exception message
	 */
	@Override
	public String getExceptionMessage(final Exception caughtException)
	{
		String errorMessage = "";

		if (caughtException instanceof AxisFault)
		{
			final AxisFault axisFault = (AxisFault) caughtException;

			if (axisFault.getFaultString() != null)
				errorMessage += axisFault.getFaultString();

			// Only the Content Manager stub's biBusHeader is inspected for CAM details; the
			// dispatcher stub's header is never read.
			final org.apache.axis.message.SOAPHeaderElement responseHeader = ((Stub) this.cmService).getResponseHeader("", "biBusHeader");
			final BiBusHeader CMbiBusHeader = responseHeader == null ? null : (BiBusHeader) responseHeader.getObjectValue();
			if (CMbiBusHeader != null)
			{
				final CAM camInfo = CMbiBusHeader.getCAM();

				if (camInfo != null)
				{
					final CAMException camException = camInfo.getException();

					if (camException != null)
						errorMessage += this.getCAMExceptionMessage(camException);
				}
			}
		}
		else
			errorMessage = caughtException.toString();

		return errorMessage;
	}

	//
	// methods for detecting types of Norbevia objects
	//

	@Override
	public boolean isReport(final Object object)
	{
		// Covers both Report and Query, the same two types the model and package reference lookups
		// accept.
		return (object instanceof Report) || (object instanceof Query);
	}

	@Override
	public boolean isModel(final Object object)
	{
		return (object instanceof Model);
	}

	@Override
	public boolean isFolder(final Object object)
	{
		// Packages and accounts also count as folders, so an object for which isPackage or
		// isAccount is true is also true here.
		return (object instanceof Folder) || (object instanceof _package) || (object instanceof Account);
	}

	@Override
	public boolean isPackage(final Object object)
	{
		return (object instanceof _package);
	}

	@Override
	public boolean isAccount(final Object object)
	{
		return (object instanceof Account);
	}

	@Override
	public boolean isShortcut(final Object object)
	{
		return (object instanceof Shortcut);
	}

	@Override
	public boolean isConnection(final Object object)
	{
		return (object instanceof DataSourceConnection);
	}

	//
	// methods for retrieving properties of a Norbevia object
	//

	@Override
	public String getObjectDefaultName(final Object object)
	{
		if (object instanceof Report)
			return ((Report) object).getDefaultName().getValue();
		else if (object instanceof Model)
			return ((Model) object).getDefaultName().getValue();
		else if (object instanceof Query)
			return ((Query) object).getDefaultName().getValue();
		else if (object instanceof Folder)
			return ((Folder) object).getDefaultName().getValue();
		else if (object instanceof BaseClass)
			return ((BaseClass) object).getDefaultName().getValue();
		else if (object instanceof Account)
			return ((Account) object).getDefaultName().getValue();
		else
			return null;
	}

	@Override
	public String getObjectDescription(final Object object)
	{
		// Returns "" rather than null whenever no description is available, including for objects
		// that are not UiClass.
		if (object instanceof UiClass)
		{
			final StringProp descr = ((UiClass) object).getDefaultDescription();
			if ((descr == null) || (descr.getValue() == null))
				return "";
			else
				return descr.getValue();
		}

		return "";
	}

	/**
	 * Returns the search path for the given object.
	 *
	 * @param object a repository object.
	 * @return The object's search path or <tt>null</tt> if the given object is not a suitable repository object.
	 */
	@Override
	public String getObjectSearchPath(final Object object)
	{
		if (object instanceof BaseClass)
			return ((BaseClass) object).getSearchPath().getValue();
		else
			return null;
	}

	/**
	 * Returns the search path of the model that the given report references.
	 *
	 * @param object a repository object (either a Reportstudio report or a Querystudio query).
	 * @return The search path of the model referenced by the object or <tt>null</tt>
	 *         if unable to find the model reference.
	 */
	@Override
	public String getReportModelReference(final Object object)
	{
		BaseClassArrayProp property = null;
		if (object instanceof Report)
			property = ((Report) object).getMetadataModel();
		else if (object instanceof Query)
			property = ((Query) object).getMetadataModel();

		if (property != null)
		{
			final BaseClass[] modelInfo = property.getValue();
			// When several models are referenced, only the first one's search path is returned.
			if ((modelInfo != null) && (modelInfo.length > 0))
				return modelInfo[0].getSearchPath().getValue();
		}

		return null;
	}

	/**
	 * Returns the search path of the package that the given report references.
	 *
	 * @param object a repository object (either a Reportstudio report or a Querystudio query).
	 * @return The search path of the package referenced by the object or <tt>null</tt>
	 *         if unable to find the package reference.
	 */
	@Override
	public String getReportPackageReference(final Object object)
	{
		BaseClassArrayProp property = null;
		if (object instanceof Report)
			property = ((Report) object).getMetadataModelPackage();
		else if (object instanceof Query)
			property = ((Query) object).getMetadataModelPackage();

		if (property != null)
		{
			final BaseClass[] modelInfo = property.getValue();
			if ((modelInfo != null) && (modelInfo.length > 0))
				return modelInfo[0].getSearchPath().getValue();
		}

		return null;
	}

	@Override
	public String getConnectionString(final Object object)
	{
		if (object instanceof DataSourceConnection)
			return ((DataSourceConnection) object).getConnectionString().getValue();

		return null;
	}

	@Override
	public Calendar getCreationTime(final Object norbeviaReport)
	{
		DateTimeProp prop = null;
		if (norbeviaReport instanceof BaseClass)
			prop = ((BaseClass) norbeviaReport).getCreationTime();

		if (prop != null)
			return (prop.getValue());
		else
			return null;
	}

	@Override
	public Calendar getModificationTime(final Object norbeviaReport)
	{
		DateTimeProp prop = null;
		if (norbeviaReport instanceof BaseClass)
			prop = ((BaseClass) norbeviaReport).getModificationTime();

		if (prop != null)
			return (prop.getValue());
		else
			return null;
	}

	/**
	 * Retrieves the search path of the target object pointed to by a shortcut object.
	 *
	 * @param shortcut a shortcut object.
	 * @return The target's search path or <tt>null</tt> if the given shortcut doesn't have a target reference.
	 */
	@Override
	public String getShortcutTarget(final Object shortcut)
	{
		// The argument must be a Shortcut; any other object throws ClassCastException here.
		Shortcut shortcutObject = (Shortcut) shortcut;
		final BaseClassArrayProp targetProperty = shortcutObject.getTarget();

		if (targetProperty != null)
		{
			final BaseClass[] targetObjects = targetProperty.getValue();

			if ((targetObjects != null) && (targetObjects.length > 0))
				return targetObjects[0].getSearchPath().getValue();
		}

		return null;
	}

	/**
	 * Queries the dispatcher objects found at the given search path.
	 *
	 * @param searchPath the search path of the dispatchers
	 * @return the dispatcher objects with their names and search paths.
	 * @throws RemoteException if a problem occurred while accessing the repository.
	 */
	private BaseClass[] getDispatcherInfo(final String searchPath) throws RemoteException
	{
		final PropEnum[] props = {
				PropEnum.defaultName, PropEnum.searchPath
		};
		final Sort[] sort = new Sort[] { new Sort() };
		sort[0].setOrder(OrderEnum.ascending);
		sort[0].setPropName(PropEnum.defaultName);
		final QueryOptions options = new QueryOptions();

		// get the list of objects
		return this.cmService.query(new SearchPathMultipleObject(searchPath), props, sort, options);
	}

	/**
	 * Extracts the IDs of all dispatchers at the given search path and returns them in an array of search paths.
	 *
	 * @param searchPath the search path of the dispatchers
	 * @return a String[] with the search paths of the available dispatchers, or <tt>null</tt> if none were found.
	 * @throws RemoteException if a problem occurred while accessing the repository.
	 */
	@Override
	public String[] getAvailableDispatchers(final String searchPath) throws RemoteException
	{
		// get the list of objects
		final BaseClass[] results = this.getDispatcherInfo(searchPath);

		final String[] ids;
		// Returns null rather than an empty array when nothing is found; norbeviaConnect tests for
		// null.
		if (results != null && results.length != 0)
		{
			ids = new String[results.length];
			for (int i = 0; i < results.length; i++)
				ids[i] = results[i].getSearchPath().getValue();
		}
		else
			ids = null;

		return ids;
	}

	/**
	 * Returns the version of the dispatcher specified by the given search path.
	 *
	 * @param dispatcherPath A string with the search path of the dispatcher
	 * @return A string with the version of the dispatcher specified by <tt>dispatcherPath</tt>.
	 */
	@Override
	public String getDispatcherVersion(final String dispatcherPath)
	{
		// run a ping and read version in result
		final SearchPathSingleObject path = new SearchPathSingleObject(dispatcherPath);
		String version = null;
		try
		{
			final PingReply reply = this.dispatcherService.ping(path);
			if (reply != null)
				version = reply.getVersion();
		}
		catch (final RemoteException e) // ignore ping error
		{
			// A failed ping yields null, and norbeviaConnect then skips the version check for that
			// dispatcher.
			version = null;
		}

		return version;
	}

	/**
	 * Extracts the names of all installed components of the given service.
	 *
	 * @param searchPath a valid search path pointing to the service of interest
	 * @return a String[] with the names of the components of the selected service, or <tt>null</tt>
	 *         if none were found or the repository could not be contacted.
	 */
	@Override
	public String[] queryServiceComponents(final String searchPath)
	{
		final PropEnum[] props = {
				PropEnum.defaultName,
				PropEnum.searchPath,
				PropEnum.componentID,
				PropEnum.version
		};
		final Sort[] sort = new Sort[] {
				new Sort()
		};
		sort[0].setOrder(OrderEnum.ascending);
		sort[0].setPropName(PropEnum.defaultName);
		final QueryOptions options = new QueryOptions();

		// get the components
		BaseClass[] results = null;
		try
		{
			// Queries the installedComponent children of the given service path and returns their
			// default names, not their search paths.
			results = this.cmService.query(new SearchPathMultipleObject(searchPath + "/installedComponent"), props, sort, options);
		}
		catch (final RemoteException e)
		{
			return null;
		}

		final String[] ids;
		if (results != null && results.length != 0)
		{
			ids = new String[results.length];
			for (int i = 0; i < results.length; i++)
				ids[i] = results[i].getDefaultName().getValue();
		}
		else
			ids = null;

		return ids;
	}

	/**
	 * Retrieves the SDK handle of a Norbevia account object matching the credentials used for logging in.
	 *
	 * @return The Norbevia account object or null if the account could not be retrieved (this may also indicate
	 *         a severe problem with the connection or Norbevia server itself, e.g. if the account no longer exists).
	 * @throws RemoteException if a problem occurs while contacting the repository.
	 */
	@Override
	public Account getLogonAccount() throws RemoteException
	{
		Account ret = null;

		final PropEnum[] props = { PropEnum.searchPath, PropEnum.defaultName, PropEnum.policies, PropEnum.userName,
				PropEnum.notificationEMail };
		// An empty sort array means no ordering is requested.
		final Sort[] sort = new Sort[0]; // no sort
		final QueryOptions options = new QueryOptions();
		// "~" addresses the account of the current session. norbeviaConnect uses this call as its
		// logon check.
		final BaseClass[] results = this.cmService.query(new SearchPathMultipleObject("~"), props, sort, options);

		// If several objects come back, the last one is returned.
		if ((results != null) && (results.length > 0))
			for (int loopIdx = 0; loopIdx < results.length; loopIdx++)
			{
				ret = (Account) results[loopIdx];
			}

		return ret;
	}

	/**
	 * Retrieves the value of the object's StoreID parameter.
	 *
	 * @param norbeviaObject a repository object.
	 * @return StoreID or <tt>null</tt> if no valid StoreID could be retrieved.
	 */
	@Override
	public String getStoreID(final Object norbeviaObject)
	{
		GuidProp prop = null;
		Guid guid = null;

		if (norbeviaObject instanceof BaseClass)
			prop = ((BaseClass) norbeviaObject).getStoreID();

		// A missing storeID property or Guid gives null instead of an exception.
		if (prop != null) guid = prop.getValue();

		if (guid != null) return guid.getValue();

		return null;
	}

	/**
	 * Retrieve the search path of the contact of the given object.
	 *
	 * @param object a repository object.
	 * @return a string containing the contact's search path.
	 */
	@Override
	public String getContact(final Object object)
	{
		// Only BaseReport objects have a contact here; every other case yields "" rather than
		// null.
		String ret = "";
		if (object instanceof BaseReport)
		{
			final BaseClassArrayProp contactProp = ((BaseReport) object).getContact();
			if (contactProp != null)
			{
				final BaseClass[] contacts = contactProp.getValue();
				if ((contacts != null) && (contacts.length > 0))
					ret = contacts[0].getSearchPath().getValue();
			}
		}

		return ret;
	}

	/**
	 * @param object a repository object.
	 * @return a string containing the contact email address.
	 */
	@Override
	public String getContactEmail(final Object object)
	{
		String email = "";
		if (object instanceof BaseReport)
		{
			final StringProp contactEMailProp = ((BaseReport) object).getContactEMail();
			if ((contactEMailProp != null) && (contactEMailProp.getValue() != null))
				email = contactEMailProp.getValue();
		}

		return email;
	}

	/**
	 * @param object a repository object.
	 * @return a string containing the owning account's search path.
	 */
	@Override
	public String getOwner(final Object object)
	{
		String ret = "";
		if (object instanceof BaseClass)
		{
			final BaseClassArrayProp ownerProp = ((BaseClass) object).getOwner();
			if (ownerProp != null)
			{
				final BaseClass[] owners = ownerProp.getValue();
				if ((owners != null) && (owners.length > 0))
					ret = ((Account) owners[0]).getSearchPath().getValue();
			}
		}

		return ret;
	}

	@Override
	public void logoff() throws RemoteException
	{
		// Does nothing if the driver was created without a Content Manager port.
		if (this.cmService != null)
			this.cmService.logoff();
	}
}
