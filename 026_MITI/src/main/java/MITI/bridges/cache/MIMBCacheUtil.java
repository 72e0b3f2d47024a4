/*
 * Shared constants and helpers for the cache classes: locating the cache root from system
 * properties, building hash-based names, testing whether a name works on the file system, claiming
 * files atomically, reading and writing id files as UTF-8, and sending log events.
 */
package MITI.bridges.cache;

import MITI.messages.MIRModelBridge.MBCCH;
import MITI.sdk.MIRDate;
import MITI.server.services.common.LogEvent;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

class MIMBCacheUtil {
	final static int BRIDGE_CACHE_MAJOR_VERSION = 2;

	final static int IO_BUF_SIZE = 4096;
	final static String UTF8 = "UTF-8";

	final static String ID_FILE_NAME = "id.txt";
	final static String NATIVE_FILE_NAME = "model.";
	final static String XMI_FILE_NAME = "model.xml";

	final static int MAX_SEQ = 10000;

	/**
	 * Read once when the class loads, so later changes to these properties are not seen.
	 */
	private final static String mimbDataPath = System.getProperty("mimb.data");
	private final static String mimbHomePath = System.getProperty("mimb.home");

	/**
	 * Uses mimb.data, or else mimb.home plus "data", then appends MIMB/cache. It throws
	 * FileNotFoundException when neither property is set, and the folder is not created here.
	 */
	static File getMimbCacheDir() throws IOException {
		String basePath = mimbDataPath;

		if (isEmpty(mimbDataPath)) {
			if (isEmpty(mimbHomePath)) {
				throw new FileNotFoundException(MBCCH.ERR_MIMB_HOME_NOT_SET.getMessage());
			}

			basePath = mimbHomePath + File.separator + "data"; 
		}

		String targetPath = basePath + 
				File.separatorChar + "MIMB" + 
				File.separatorChar + "cache";

		return new File(targetPath);
	}

	static boolean isEmpty(String s) {

		return (s == null || s.length() == 0);
	}

	/**
	 * A base-31 polynomial hash over a long, seeded with the length shifted left by 24, negated
	 * when negative and returned as decimal text. Example: "ab" starts at 2<<24 = 33554432, then
	 * 31*33554432+97 = 1040187489, then 31*1040187489+98 = 32245812257.
	 */
	static String getStringHashCode(final String text) {
		long h = text.length() << 24;
		final int len = text.length();
		for (int i = 0; i < len; ++i) {
			h = 31 * h + text.charAt(i);
		}

		if (h < 0) {
			h = -h;
		}

		return String.valueOf(h);
	}

	private static String invalidFileNameChars = "\\/:*?\"<>|";

	/**
	 * Rejects names containing any character from the list above, then tests the name by actually
	 * creating and deleting a folder "<name>__" in dir. mkdirs also creates dir itself if it is
	 * missing. A name whose test folder already exists counts as invalid.
	 */
	static boolean isValidFileName(final File dir, final String fileName) {
		final int l = fileName.length();
		for (int i = 0; i < l; ++i) {
			final char ch = fileName.charAt(i);
			if (invalidFileNameChars.indexOf(ch) >= 0) {
				return false;
			}
		}

		final File testFile = new File(dir, fileName + "__");
		if (testFile.exists())
			return false;

		if (!testFile.mkdirs()) {
			return false;
		}

		return testFile.delete();
	}

	static String readFile(File file) throws IOException {
		return FileUtil.readContent(file, FileUtil.UTF8);
	}

	static void writeFile(File file, String value) throws IOException {
		FileUtil.writeContent(file, value, FileUtil.UTF8);
	}

	/**
	 * Returns true only when this call created the file, so of several callers racing for one name
	 * at most one gets true. A file that was created but is not writable is left behind and
	 * reported as false.
	 */
	static boolean createForWriting(File file) throws IOException {
		return file.createNewFile() && file.canWrite();
	}

	/**
	 * Returns up to len characters from start, clipped at the end of the text; for example,
	 * mid("abcdef", 4, 5) gives "ef". Null text, a start past the end or a len of 0 give "".
	 */
	static String mid(String text, int start, int len) {
		if (text == null || start > text.length() || len == 0) {
			return "";
		}
		else {
			final int e = start + len;
			if (e > text.length()) {
				return text.substring(start);
			}
			else {
				return text.substring(start, start + len);
			}
		}
	}

	/**
	 * Returns the first len characters, or the whole text if it is shorter. Null text or a len of
	 * zero or less gives "".
	 */
	static String left(String text, int len) {
		if (text == null || len <= 0) {
			return "";
		}
		else {
			if (len > text.length())
				return text;
			else {
				return text.substring(0, len);
			}
		}
	}
	
	/**
	 * Builds a LogEvent with the given level and text, attaches the stack trace only when t is
	 * given, and passes the event to the shared logger.
	 */
	static void log(int level, String message, Throwable t) {
		LogEvent event = new LogEvent();
		event.setLevel(level);
		event.setText(message);
		if (t != null) 
			event.setStackTrace(t);
		
		MIRLogger.getLogger().log(event);
	}
	
	static final void logInfo(final String message, final Throwable t) {
		log(MessageLiteral.INFO, message, t);
	}
	static final void logDebug(final String message, final Throwable t) {
		log(MessageLiteral.DEBUG, message, t);
	}
	static final void logWarning(final String message, final Throwable t) {
		log(MessageLiteral.WARNING, message, t);
	}
	static final void logError(final String message, final Throwable t) {
		log(MessageLiteral.ERROR, message, t);
	}	
	
	/**
	 * The date's millisecond value forms the time part of cache file names, so a resource for the
	 * same date maps to the same names.
	 */
	static long getTimeInMillis(MIRDate date) {
		return date.get().getTimeInMillis();
	}
}
