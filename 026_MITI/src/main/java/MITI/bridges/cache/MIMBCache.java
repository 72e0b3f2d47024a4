/*
 * Manages an on-disk model cache under the shared cache root. The constructor picks or creates one
 * folder per environment id, makes the versioned native and mir subfolders inside it, and clears
 * stale or reset folders. getNativeFile and getXmiFile then hand out MIMBCacheResourceFile objects
 * bound to those two subfolders. garbageCollectOldFiles prunes both subfolders, keeping, per cache
 * entry, the newest file and the newest finished one. The two static reset flags are shared by all
 * instances and are read only while the constructor runs, so they must be set before an instance
 * is built.
 */
package MITI.bridges.cache;

import MITI.messages.MIRModelBridge.MBCCH;
import MITI.sdk.MIRDate;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class MIMBCache {

	public static boolean isResetXmiCache() {
		return resetXmiCache;
	}

	public static void setResetXmiCache(boolean resetCache) {
		MIMBCache.resetXmiCache = resetCache;
	}
	public static boolean isResetNativeCache() {
		return resetNativeCache;
	}

	public static void setResetNativeCache(boolean resetNativeCache) {
		MIMBCache.resetNativeCache = resetNativeCache;
	}

	/**
	 * Process-wide switches read only in the constructor: resetXmiCache empties the mir folder and
	 * resetNativeCache empties the native folder of each cache built while the flag is set.
	 */
	private static boolean resetXmiCache = false;
	private static boolean resetNativeCache = false;
	
	/**
	 * Parses a cache file name made of six dot-separated parts. For example,
	 * "abc..500.r.model.xml" splits into abc, "", 500, r, model and xml, giving id "abc.", ready
	 * true and resource "model.xml". "abc..500.w0.model.xml" gives the same id but is not ready. A
	 * name with any other part count, such as one whose native id contains a dot, leaves fileId
	 * null and is treated as invalid.
	 */
	private class CacheFile {
		private String fileId = null;
		private long time = 0;
		private boolean ready = false;
		private String resource = null;
		private File file = null;
		
		CacheFile(final File f) {
			file = f;
			
			String[] split = file.getName().split("\\.");
			if (split.length == 6) {
				fileId = split[0] + "." + split[1];
				ready = (split[3].charAt(0) == 'r');
				resource = split[4] + "." + split[5];
				
				// Every entry gets its last modified time.
				time = file.lastModified();
			}
		}
		
		boolean isValid() {
			return fileId != null;
		}
		
		String getId() {
			return fileId;
		}
		
		boolean isInternal() {
			// True for the id.txt entries that map a hashed prefix back to its native id. It is
			// only reached for valid entries, since resource stays null otherwise.
			return resource.equals(MIMBCacheUtil.ID_FILE_NAME);
		}
		
		boolean isReady() {
			return ready;
		}
		
		File getFile() {
			return file;
		}
	}
	
	/**
	 * Orders newest first by last-modified time and breaks ties by file name. A TreeSet drops
	 * elements that compare as equal, so the tie-break lets two distinct files with the same time
	 * both be kept.
	 */
	private static final Comparator<CacheFile> ByLatestTime = new Comparator<CacheFile>() {
		public int compare(CacheFile o1, CacheFile o2) {
			long diff = o1.time - o2.time;
			if (diff < 0) return 1;
			if (diff > 0) return -1;
			return o1.file.getName().compareTo(o2.file.getName());
		}
	};
	

	
	/**
	 * Works in two passes. The first groups every entry of the directory by id and deletes any
	 * whose name does not parse. The second walks each group newest first: it skips id files,
	 * keeps the first entry seen and the first ready entry, and deletes the rest. Example: for one
	 * id with w0 at time 300, r at 200 and r at 100, w0 stays as latest, r at 200 stays as newest
	 * ready, and r at 100 is deleted. If the newest entry is itself ready, everything older goes.
	 */
	private void garbageCollectOldFiles(File directory) throws IOException {
		Map<String, TreeSet<CacheFile>> all = new HashMap<String, TreeSet<CacheFile>>();
		File[] files = directory.listFiles();
		for (int i = 0; i < files.length; i++) {
			File f = files[i];
			if (!f.exists())
				continue;
			
			CacheFile cacheFile = new CacheFile(f);
			if (!cacheFile.isValid()) {
				f.delete();
				continue;
			}
			
			TreeSet<CacheFile> forId = all.get(cacheFile.getId());
			if (forId == null) {
				forId = new TreeSet<CacheFile>(ByLatestTime);
				all.put(cacheFile.getId(), forId);
			}
			
			forId.add(cacheFile);
		}
		
		for (TreeSet<CacheFile> forId : all.values()) {
			boolean leaveLatest = false;
			boolean leaveReady = false;
			
			for (CacheFile cacheFile : forId) {
				if (cacheFile.isInternal())
					continue;
				
				boolean remove = true;
				
				if (!leaveLatest) {
					leaveLatest = true;
					remove = false;
				}
				
				if (!leaveReady && cacheFile.isReady()) {
					leaveReady = true;
					remove = false;
				}
				
				if (remove) {
					cacheFile.getFile().delete();
				}
			}
		}
	}



	/**
	 * Builds "<cache dir>/<application>/" with a trailing separator, which the constructor relies
	 * on when it appends a folder name directly.
	 */
	private final String getRootPath(String application) throws IOException {
		final StringBuilder result = new StringBuilder(MIMBCacheUtil.getMimbCacheDir().getAbsolutePath());
		result.append(File.separatorChar).append(application).append(File.separatorChar);
		return result.toString();
	}
	
	private String environmentId;
	private File nativeDirectory;
	private File internalDirectory;
	
	public MIMBCache(String commonFolder, String environmentId, int internalVersion, int nativeVersion) throws IOException {
		// The id is lowercased, so ids that differ only in case share one folder.
		this.environmentId = environmentId.toLowerCase();
		
		final String rootPath = getRootPath(commonFolder);
		String targetPath = null;
		
		// When the id cannot serve as a folder name, folders named "<hash>.<n>" are probed from n
		// = 0. An existing folder is reused only if its id.txt holds this id, and a new one is
		// claimed by creating its id.txt. As a result, two ids with the same hash get different
		// values of n.
		if (!MIMBCacheUtil.isValidFileName(new File(rootPath), this.environmentId)) {
			int n = 0;
			String hash = MIMBCacheUtil.getStringHashCode(this.environmentId);
			
			do {
				String currentPath = String.format("%s%s.%d", rootPath, hash, n);
				File currentFolder = new File(currentPath);
				File currentIdFile = new File(currentFolder, MIMBCacheUtil.ID_FILE_NAME);
				if (currentFolder.exists()) {
					String existingId = MIMBCacheUtil.readFile(currentIdFile);
					if (!this.environmentId.equals(existingId)) {
						n++;
						continue;
					}
				}
				else {
					if (!currentFolder.mkdirs()) {
						throw new IOException(MBCCH.ERR_CANT_CREATE_FOLDER.getMessage(currentFolder.getPath()));
					}
					
					if (!MIMBCacheUtil.createForWriting(currentIdFile)) {
						n++;
						continue;
					}
					
					MIMBCacheUtil.writeFile(currentIdFile, this.environmentId);
				}
				
				targetPath = currentPath;
				break;
				
			} while (n < MIMBCacheUtil.MAX_SEQ);
			
			// All MAX_SEQ candidates were held by other ids or could not be claimed.
			if (targetPath == null) {
				throw new IOException(MBCCH.ERR_GENERATE_FILE_NAME.getMessage(MIMBCacheUtil.ID_FILE_NAME, rootPath + this.environmentId));
			}
		}
		else {
			StringBuilder sb = new StringBuilder()
								.append(rootPath);
			if (!rootPath.endsWith(File.separator))
				sb.append(File.separatorChar);
			sb.append(this.environmentId);

			targetPath = sb.toString();
		}
		
		File targetDir = new File(targetPath);
		if (!targetDir.exists())
			if (!targetDir.mkdirs()) {
				throw new IOException(MBCCH.ERR_CANT_CREATE_FOLDER.getMessage(targetPath));
			}
		
		// Example: with nativeVersion 3 the folder is native_2.3, and with 0 or less it is just
		// native_2. The mir folder always carries its version, for example mir_2.0.
		String nativePrefix = "native_" + MIMBCacheUtil.BRIDGE_CACHE_MAJOR_VERSION;
		if (nativeVersion > 0)
			nativePrefix += "." + nativeVersion;

		nativeDirectory = new File(targetDir, nativePrefix);
		if (!nativeDirectory.exists()) {
			if (!nativeDirectory.mkdirs()) {
				throw new IOException(MBCCH.ERR_CANT_CREATE_FOLDER.getMessage(nativeDirectory.getAbsolutePath()));
			}
		}
		
		internalDirectory = new File(targetDir, "mir_" + MIMBCacheUtil.BRIDGE_CACHE_MAJOR_VERSION + "." + internalVersion);
		if (!internalDirectory.exists()) {
			if (!internalDirectory.mkdirs()) {
				throw new IOException(MBCCH.ERR_CANT_CREATE_FOLDER.getMessage(internalDirectory.getAbsolutePath()));
			}
		}
		
		// Clearing pass over the environment folder. The current mir and native folders are
		// emptied only when their reset flag is set. Any other subfolder, such as one left by a
		// different version, is emptied and removed. Loose files other than id.txt are deleted.
		// Names are compared ignoring case.
		if (resetXmiCache || resetNativeCache)
			MBCCH.MSG_CLEARING_CACHE.log();
		File[] cacheDirs = targetDir.listFiles();
		for (File cacheFile : cacheDirs){
			if (cacheFile.isDirectory()){
				if (resetXmiCache && cacheFile.getName().equalsIgnoreCase(internalDirectory.getName())) {
					deleteFiles(cacheFile);
				}
				else if (resetNativeCache && cacheFile.getName().equalsIgnoreCase(nativeDirectory.getName())) {
					deleteFiles(cacheFile);
				}
				else if (!cacheFile.getName().equalsIgnoreCase(nativeDirectory.getName()) &&
						!cacheFile.getName().equalsIgnoreCase(internalDirectory.getName())) {
					deleteFiles(cacheFile);
					cacheFile.delete();
				}
			}
			else{
				if (!cacheFile.getName().equalsIgnoreCase(MIMBCacheUtil.ID_FILE_NAME))
					cacheFile.delete();
			}
		}
	}

	/**
	 * Empties a folder depth first, deleting each child after its own contents so that directory
	 * deletes can succeed. The folder itself is kept.
	 */
	private void deleteFiles(File file){
		File[] files = file.listFiles();
		if (files != null){
			for (File subFile : files){
				if (subFile.isDirectory()){
					deleteFiles(subFile);
				}
				subFile.delete();
			}
		}
	}
	
	/**
	 * Prunes the native folder, then the mir folder, using the per-id rules of the private
	 * overload.
	 */
	public void garbageCollectOldFiles() throws IOException {
		garbageCollectOldFiles(nativeDirectory);
		garbageCollectOldFiles(internalDirectory);
	}
	
	public MIMBCacheResourceFile getNativeFile(String nativeId, MIRDate date, String extension) throws IOException {
		// The extension must not contain a dot, so "model.<ext>" stays two parts and fits the
		// six-part names parsed by CacheFile. For example, "ERX" becomes "model.erx".
		assert extension.indexOf(".") < 0;
		return new MIMBCacheResourceFile(nativeDirectory, nativeId, date, MIMBCacheUtil.NATIVE_FILE_NAME + extension.toLowerCase());
	}
	
	public MIMBCacheResourceFile getXmiFile(String nativeId, MIRDate date) throws IOException  {
		return new MIMBCacheResourceFile(internalDirectory, nativeId, date, MIMBCacheUtil.XMI_FILE_NAME);
	}
}
