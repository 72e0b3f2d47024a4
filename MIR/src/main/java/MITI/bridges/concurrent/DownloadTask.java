package MITI.bridges.concurrent;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;

/**
 * A task that fetches one file of a bridge's cache from the source system: download writes
 * nativeResource's file, which is marked written when the download succeeds.
 */
public abstract class DownloadTask extends Task {

	/** The cache file the download writes, or null. */
	protected MIMBCacheResourceFile nativeResource;

	public DownloadTask() {
	}

	public DownloadTask(MIMBCacheResourceFile nativeResource) {
		this.nativeResource = nativeResource;
	}

	/** Gets what the download needs; run first. */
	public void prepareParameters() throws MIRException {
	}

	/**
	 * Fetches the file; success is true when it starts.
	 *
	 * @return whether the download succeeded
	 */
	public abstract boolean download() throws Exception;

	public Boolean call() {
		initializeLog();
		exception = null;
		try {
			prepareParameters();
			displayStartMessage();
			success = true;
			success = download();
			if (success && nativeResource != null) {
				nativeResource.setWritten();
			}
		} catch (Exception e) {
			exception = e;
			success = false;
		}
		if (!success) {
			displayErrorMessage();
		}
		printMessagesToMainLog();
		return success;
	}
}
