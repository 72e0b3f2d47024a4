package MITI.server.services.fileaccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files between this machine and the file area of the server, in blocks.
 */
public class FileAccessUtil {

	private static final int BLOCK = 64 * 1024;

	/** Copies the local file into a new file of the area (in its folder dir, or its top when null); returns its path there. */
	public static String uploadFile(FileAccess fileAccess, File file, String dir) throws FileAccessException, IOException {
		String path = fileAccess.createFile(file.getName(), dir);
		try (InputStream in = new FileInputStream(file)) {
			byte[] buffer = new byte[BLOCK];
			long offset = 0;
			for (int n; (n = in.read(buffer)) > 0; offset += n) {
				fileAccess.write(path, offset, buffer, n);
			}
		}
		return path;
	}

	/** Copies the file of the area into the local file. */
	public static void downloadFile(FileAccess fileAccess, String path, File file) throws FileAccessException, IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			long offset = 0;
			for (byte[] block; (block = fileAccess.read(path, offset, BLOCK)).length > 0; offset += block.length) {
				out.write(block);
			}
		}
	}
}
