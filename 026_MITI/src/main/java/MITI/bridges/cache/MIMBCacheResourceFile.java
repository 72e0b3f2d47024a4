/*
 * Names and claims one cached resource for a native id and date inside a cache folder. The
 * constructor resolves the final ready name, falling back to a hashed prefix recorded in an id
 * file when the plain name cannot be used. If the ready file already exists, the resource counts
 * as written. Otherwise the constructor claims a unique flag file and picks a matching working
 * file. Callers write to getFile() and then call setWritten(), which renames the working file to
 * the ready name and removes the flag.
 */
package MITI.bridges.cache;

import MITI.messages.MIRModelBridge.MBCCH;
import MITI.sdk.MIRDate;

import java.io.File;
import java.io.IOException;

public class MIMBCacheResourceFile {

	private File directory;
	private String nativeId;
	private MIRDate date;
	private String name;

	private String fileNamePrefix;

	private File readyFile;
	private File flagFile;
	private File newFile;
	private boolean written = false;

	public MIMBCacheResourceFile(File directory, String nativeId, MIRDate date, String name) throws IOException {
		int n = 0;

		this.directory = directory;
		this.nativeId = nativeId.toLowerCase();
		this.date = date;
		this.name = name;

		this.fileNamePrefix = this.nativeId;

		long ms = MIMBCacheUtil.getTimeInMillis(this.date);

		String hash = null;
		// Plain ready name: id "abc" with ms 500 and name "model.xml" gives
		// "abc..500.r.model.xml". The empty second part stands where the hashed form puts its
		// sequence number.
		String currentFileName = String.format("%s..%d.r.%s", this.nativeId, ms, this.name);
		readyFile = new File(this.directory, currentFileName);

		if (!readyFile.exists()) {
			if (!MIMBCacheUtil.isValidFileName(this.directory, currentFileName)) {
				hash = MIMBCacheUtil.getStringHashCode(this.nativeId);

				do {
					// The id file "<hash>.<n>.<ms>.r.id.txt" holds the native id and ties each n
					// to one id, so an id whose hash collides with another moves on to the next n.
					currentFileName = String.format("%s.%d.%d.r.%s", hash, n, ms, MIMBCacheUtil.ID_FILE_NAME);
					File idFile = new File(this.directory, currentFileName);

					if (idFile.exists()) {
						String existingId = MIMBCacheUtil.readFile(idFile);
						if (!this.nativeId.equals(existingId)) {
							n++;
							continue;
						}
					}
					else {
						if (!MIMBCacheUtil.createForWriting(idFile)) {
							n++;
							continue;
						}

						MIMBCacheUtil.writeFile(idFile, this.nativeId);
					}

					this.fileNamePrefix = hash;
					currentFileName = String.format("%s.%d.%d.r.%s", hash, n, ms, this.name);

					break;

				} while (n < MIMBCacheUtil.MAX_SEQ);
				
				if (n >= MIMBCacheUtil.MAX_SEQ) {
					throw new IOException(MBCCH.ERR_GENERATE_FILE_NAME.getMessage(this.nativeId, this.directory.getCanonicalPath()));
				}
			}

			this.readyFile = new File(this.directory, currentFileName);
		}

		// Each seq tries to claim a distinct flag file f<seq> through an atomic create, and the
		// paired w<seq> working file is not created here. seq runs from 0 to MAX_SEQ inclusive
		// before the constructor gives up.
		if (!this.readyFile.exists()) {
			written = false;

			int seq = 0;

			do {
				if (MIMBCacheUtil.isEmpty(hash)) {
					currentFileName = String.format("%s..%d.w%d.%s", this.nativeId, ms, seq, this.name);
					newFile = new File(this.directory, currentFileName);

					currentFileName = String.format("%s..%d.f%d.%s", this.nativeId, ms, seq, this.name);
					flagFile = new File(this.directory, currentFileName);
				}
				else {
					currentFileName = String.format("%s.%d.%d.w%d.%s", hash, n, ms, seq, this.name);
					newFile = new File(this.directory, currentFileName);

					currentFileName = String.format("%s.%d.%d.f%d.%s", hash, n, ms, seq, this.name);
					flagFile = new File(this.directory, currentFileName);
				}

				if (MIMBCacheUtil.createForWriting(flagFile)) {
					return;
				}
			} while (seq++ < MIMBCacheUtil.MAX_SEQ);
			
			throw new IOException(MBCCH.ERR_GENERATE_FILE_NAME.getMessage(currentFileName, this.directory.getCanonicalPath()));
		}

		written = true;
	}

	public boolean isWritten() {
		return written;
	}

	public File setWritten() throws IOException {
		if (written)
			return readyFile;

		int n = 0;
		String remark = "";

		// Tries the rename up to six times, one second apart. If the ready file appears in the
		// meantime, another writer has finished the same resource, so this working file is dropped
		// and theirs is used.
		while (!newFile.renameTo(readyFile)) {
			if (readyFile.exists()) {
				newFile.delete();
				break;
			}

			if (n >= 5) {
				throw new IOException(MBCCH.ERR_FILE_RENAME.getMessage(newFile.getAbsolutePath(), remark));
			}

			n++;

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				//ignore this exception
			}
		}

		// A leftover flag is only logged, because the resource is already in place.
		if (!flagFile.delete()) {
			MBCCH.ERR_FILE_DELETE.log(flagFile.getAbsolutePath());
		}

		written = true;

		return readyFile;
	}
	
	/**
	 * Before setWritten this is the working file to fill; afterwards it is the ready file.
	 */
	public File getFile() {
		if (written)
			return readyFile;
		
		return newFile;
	}

	public String getNativeId() {
		return nativeId;
	}

	public MIRDate getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	public String getFileNamePrefix() {
		return fileNamePrefix;
	}
}
