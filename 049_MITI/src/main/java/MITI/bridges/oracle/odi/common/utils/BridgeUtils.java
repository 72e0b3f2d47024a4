/*
 * Holds the static helpers shared by the ODI bridge code: naming and path helpers for MIR objects,
 * a single ODI repository connection with its thread authentication, data type conversion to Java
 * types, and rate-limited debug logging. getOdiInstance stores the opened instance in a static
 * field that closeAuthentication and closeOdiInstance later read. closeAuthentication must run
 * before closeOdiInstance, because closing clears that field and the authentication step then does
 * nothing. Standard error is redirected to a memory buffer while the instance is created or
 * closed, and restored afterwards.
 */
package MITI.bridges.oracle.odi.common.utils;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Set;
import java.util.SortedSet;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.config.MasterRepositoryDbInfo;
import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.config.PoolingAttributes;
import oracle.odi.core.config.WorkRepositoryDbInfo;
import oracle.odi.core.security.Authentication;
import oracle.odi.domain.project.OdiFolder;

public class BridgeUtils {
	/**
	 * Limit on extra debug writes per call site: debugMsg writes once when a call site is first
	 * seen, then up to this many more times.
	 */
	private final static Integer MaxLogErrors = 3;
	
	public static boolean isNullOrEmpty(String s) {
		return ((s == null) || (s.trim().length() == 0));
	}
	/*
	 * Merge the ODI object description (text concatination)
	 */
	
	public String mergeOdiDescriptions(String d1, String d2) {
		// Empty or blank inputs give way to the other value, and two empty inputs give "". When
		// both are present, d2 is appended on a new line unless it already occurs inside d1. For
		// example, "abc def" with "def" stays "abc def", while "a" with "b" becomes "a\nb".
		if (isNullOrEmpty(d1)) {
			if (isNullOrEmpty(d2))
				return "";
			else
				return d2;
		} else if (isNullOrEmpty(d2)) {
			return d1;
		} 
		if (d1.indexOf(d2) >= 0)
			return d1; // The string is already exists in the combined description
		else
			return d1 + "\n" + d2;
	}

	/* ======================================
	 * Suppress the Java standard Error Stream:
	 */
	static ByteArrayOutputStream byteStream = null;
	/**
	 * Holds the real System.err while it is redirected; restoreSystemError sets it back to null,
	 * so extra restore calls do nothing.
	 */
	private static PrintStream origErrStream = null;

	/*
	 * Suppress Java Error Stream
	 */
	private static PrintStream suppressSystemError() {
		// Output written to standard error from here on lands in this buffer and is dropped when
		// the buffer reference is cleared.
		byteStream = new ByteArrayOutputStream();
		origErrStream = System.err;
		System.setErr(new PrintStream(byteStream));
		return origErrStream;
	}

	/*
	 * Restore Java Error Stream
	 */
	private static void restoreSystemError() {
		if (null != origErrStream)
			System.setErr(origErrStream);
		origErrStream = null;
		byteStream = null;
	}

	/*
	 * Check whether the MIRObject has neither a physical name nor a name.
	 * When the object is not MIRModelObject return 'true'.
	 */
	public static boolean isNoNamed(MIRObject o) {
		if (o instanceof MIRModelObject) {
			MIRModelObject mo = (MIRModelObject) o;
			// An object counts as unnamed only if both names are null or blank; any object that is
			// not a model object is always treated as unnamed.
			return isNullOrEmpty(mo.getPhysicalName()) && isNullOrEmpty(mo.getName());
		} else
			return true;
	}

	/**
	 * Prefers the bridge-library physical name for model objects, falls back to getName, and
	 * throws IllegalStateException when both are null or blank.
	 */
	public static String getObjectPhysicalName(MIRObject o) {
		String pName = "";
		if (o instanceof MIRModelObject) {
			pName = MIRBridgeLib.getPhysicalName(o);
		}
		if (isNullOrEmpty(pName))
			pName = o.getName();
		if (isNullOrEmpty(pName)) {
			throw new java.lang.IllegalStateException("The object '" + o + "' hasn't any physical name!");
		}
		return pName;

	}

	private static OdiInstance odiInstance = null;
	/*
	 * Create ODI connection
	 */
	public static OdiInstance getOdiInstance(String masterUrl, String jdbcDriver, String masterSchema, String masterSchemaPwd, String workRepName, String user, String password) {

		// Trims every argument first, so a null argument fails here with a NullPointerException.
		masterUrl     = masterUrl.trim();
		jdbcDriver    = jdbcDriver.trim();
		masterSchema  = masterSchema.trim();
		masterSchemaPwd = masterSchemaPwd.trim();
		workRepName   = workRepName.trim();
		user          = user.trim();
		password      = password.trim();
		
		MasterRepositoryDbInfo masterInfo = new MasterRepositoryDbInfo(masterUrl, jdbcDriver, masterSchema, masterSchemaPwd.toCharArray(),
				new PoolingAttributes());
		try {
			WorkRepositoryDbInfo workInfo = new WorkRepositoryDbInfo(workRepName, new PoolingAttributes());

			// Silences standard error only around instance creation; the finally block restores it
			// on every path.
			suppressSystemError();
			odiInstance = OdiInstance.createInstance(new OdiInstanceConfig(masterInfo, workInfo));
			restoreSystemError();
			
			// Both branches create an authentication for the given user and bind it to the current
			// thread; the external-authentication branch also logs the JPS configuration property,
			// which shows "null" when it is unset.
			if (odiInstance.getSecurityManager().isUsingExternalAuthentication()){
				debugMsg("Create ODI Instance:: ODI uses external authentication");
				String jpsConfigPath = System.getProperty("oracle.security.jps.config", "null");
				debugMsg("oracle.security.jps.config=" + jpsConfigPath);
				Authentication authentication = odiInstance.getSecurityManager().createAuthentication(user, password.toCharArray());
				debugMsg("Created authentication");
				odiInstance.getSecurityManager().setCurrentThreadAuthentication(authentication);
				debugMsg("Added authentication to thread");
			} else {
				Authentication auth = odiInstance.getSecurityManager().createAuthentication(user, password.toCharArray());
				odiInstance.getSecurityManager().setCurrentThreadAuthentication(auth);
			}
		} catch (RuntimeException e) {
			// On a runtime failure, standard error is put back and any partly opened instance is
			// closed before the exception is rethrown.
			restoreSystemError();
			closeOdiInstance();
			throw e;
		} finally {
			restoreSystemError();
		}
		return odiInstance;
	}

	/*
	 * Close ODI security authentication
	 */
	public static void closeAuthentication() {
		// Does nothing once closeOdiInstance has cleared the instance. With external
		// authentication it only logs and leaves the thread authentication in place.
		if (odiInstance != null) {
			if (odiInstance.getSecurityManager().isUsingExternalAuthentication()) {
				debugMsg("Close authentication:: ODI uses external authentication");
			} else {
				Authentication authentication = odiInstance.getSecurityManager().getCurrentAuthentication();
				odiInstance.getSecurityManager().clearCurrentThreadAuthentication();
				authentication.close();
			}
		}
	}
	/*
	 * Close ODI connection
	 */
	public static void closeOdiInstance() {
		// Skips an instance that is already closed; closing also clears the shared field, so a
		// later getOdiInstance call opens a new one.
		if ((odiInstance != null) && (!odiInstance.isClosed())) {
			suppressSystemError();
			odiInstance.close();
			odiInstance = null;
			restoreSystemError();
		}
	}

	/* ========================================
	 * Utilities to fix the DI Step name
	 * ========================================
	 */
	public static String fixStepName(String stepName) {
		// Turns both slash kinds into '+', so "a/b\c" becomes "a+b+c" and the '/' separators built
		// by getReference stay unambiguous.
		return stepName.replace('/', '+').replace('\\', '+');
	}

	/*
	 * Builds the reference from the object tree position
	 */
	public static String getReference(MIRObject o) {
		// Builds a '/'-joined path of cleaned names from the first level below the model down to
		// the object. For example, B under A under the model gives "A/B", and the model itself
		// gives "".
		if (o instanceof MIRModel) {
			return ""; // model
		} else {
			String objName = fixStepName((o instanceof MIRModelObject) ? MIRBridgeLib.getPhysicalName(o) : o.getName());
			if ((o.getParent() == null) || (o.getParent() instanceof MIRModel)) {
				return objName; // first level object
			} else {
				return getReference(o.getParent()) + "/" + objName; // inner DI object
			}
		}

	}

	public static String getStoreConnectionSystemType(MIRStoreConnection o) {
		MIRModel model = getStoreConnectionStoreModel(o);
		if (model != null)
			return model.getSystemType();
		else
			return null;
	}

	private static MIRModel getStoreConnectionStoreModel(MIRStoreConnection o) {

		// Finds the first connection in the root model whose name matches the store connection's
		// name, ignoring case. The search stops at that first match even when it leads to no store
		// model, and null is returned in that case.
		MIRModel model = o.getRootModel();
		String name = o.getName();
		for (MIRConnection c : (SortedSet<MIRConnection>) (SortedSet) model.getContent().getClientOfConnections()) {
			if (c.getName().equalsIgnoreCase(name)) {
				MIRStoreContent content = c.getSupplierStoreContent();
				if (content != null) {
					if (content.getModel() != null) {
						return content.getModel();
					}
				}
				break;
			}
		}
		return null;
	}

	public static MIRClassifier getStoreConnectionMappingDatasetClassifier(MIRStoreConnection o, String pName) throws MIRException {
		MIRModel storeModel = getStoreConnectionStoreModel(o);

		if (storeModel != null) {
			// collect the classifiers (object type 75) of the store model
			ObjectCollector objs = new ObjectCollector(new short[] { 75 });
			// Matches on the exact physical name; a collected classifier with no name at all makes
			// getObjectPhysicalName throw.
			for (MIRClassifier c : (Set<MIRClassifier>) (Set) objs.collect(storeModel)) {
				if (getObjectPhysicalName(c).equals(pName)) {
					return c;
				}
			}
		} else {
			debugMsg("Can't find Store Model " + o);
		}
		return null;
	}

	/*
	 * ========================================
	 *              Logging 
	 * ========================================
	 */
	static HashMap<String, Integer> cntErrors = new HashMap<String, Integer>();
	
	/**
	 * Keyed by the caller's file and line, taken from the stack frame above this method, so each
	 * call site is throttled on its own.
	 */
	public static void debugMsg(String message) {
		if (MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG) {
			StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
			String sourceFileName = stackTrace[1].getFileName();
			int line = stackTrace[1].getLineNumber();
			String key = sourceFileName + ":" + line;
			Integer cnt = cntErrors.get(key);
			boolean writeError = false;
			
			// With a limit of 3, the count goes null, 0, 1, 2, 3, so a call site is written at
			// most four times; after that its messages are dropped until the JVM restarts.
			if (cnt == null) {
				cnt = new Integer(0);
				cntErrors.put(key, cnt);
				writeError = true;
			} else if (cnt.intValue() < MaxLogErrors) {
				cnt = cnt + 1;
				cntErrors.remove(key);
				cntErrors.put(key, cnt);
				writeError = true;
			}
			if (writeError) { 
				String message_s = String.format("%s line-%s", sourceFileName, line);
				// The message is followed by ":" and the caller's file and line.
				BLIB.DBG_DEBUG.log(message + ":" + message_s);
			}
		}
	}

	public static void statusMsg(String message) {
		MBI_ODI.MSG_PROGRESS.log(message);
	}

	
	public static MIRAttribute getAttributeByPhysicalName(Set<MIRAttribute> atts, String physicalName) {

		for (MIRAttribute a : atts) {
			// Returns the first attribute whose physical name equals the given one exactly and
			// case-sensitively, or null if none matches; the result depends on the set's iteration
			// order.
			if (a.getPhysicalName().equals(physicalName)) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Walks up through the parent folders, prepending each name followed by '/'. Folder B inside A
	 * gives "A/B/", with a trailing slash, and a null folder gives "".
	 */
	public static String buildFullPath(OdiFolder folder){
		String path="";
		while (folder!=null){
			path = folder.getName()+"/"+path;
			folder = folder.getParentFolder();
		}
		return path;
	}
	
	/**
	 * Returns the MIRDataTypeConverter for the given store version and export user.
	 *   
	 * @param storeName : name of the export concrete store (e.g.: "DITAE", "XML")
	 * @param major : major version number
	 * @param minor : minor version number
	 * @param patch : patch version number
	 * @param exportUser : String containing the export user (typically: the name of your Bridge)
	 * @return a MIRDataTypeConverter object. 
	 * @throws MIRException 
	 */	
	public static MIRDataTypeConverter getTypeConverter(String storeName, int major, int minor, int patch, String exportUser) throws MIRException {
		MIRDataStoreVersion version = new MIRDataStoreVersion(storeName, major, minor, patch);
		MIRDataTypeConverter conv= null;
			conv = new MIRDataTypeConverter(version, exportUser);
		return conv;
	}
	
	/**
	 * Lazily created and cached; it stays null if creation failed, so the next call tries again.
	 */
	private static MIRDataTypeConverter javaTypeConverter = null;
	/*
	 * Create new Java data types converter
	 */
	private static MIRDataTypeConverter getJavaTypeConverter() {
		if (javaTypeConverter != null)
			return javaTypeConverter;
		
		try {
			// Creation errors are only printed, and the method then returns null.
			javaTypeConverter = getTypeConverter("JAVA", 1, 0, 0, "MIRGENERIC");
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return javaTypeConverter;
	}
	/*
	 * Convert MIR object type to Java type
	 */
	public static String getExportJavaDatatype(MIRType t){
		String res="";
		MIRDataTypeConverter jtypeConv = getJavaTypeConverter();
		try {
			// Returns "" if the conversion throws MIRException.
			res = jtypeConv.getExportType(t).getStoreDatatype();
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/*
	 * Create flow Embedding (link)
	 */
	public static MIRDiEmbedding createStepLink(String name, MIRDiDesignContent fromContent, MIRDiDesignContent toContent, String executionScenario){
			// Links fromContent as the client and toContent as the supplier. The executionScenario
			// argument is not set on the link.
			MIRDiEmbedding link = new MIRDiEmbedding();
			link.setName(name);
			link.addClientDiDesignContent(fromContent);
			link.addSupplierDiDesignContent(toContent);
			return link;
		}
}
