package MITI.bridges.Talend.Import.SecureDataCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder: its files go into the archive under the folder's name, with their paths in it.
 */
public class ZipUtil {

	/**
	 * Errors are only printed, as the other steps of SecurDataCleaner do.
	 */
	public void zipIt(String sourceFolder, String zipFile) {
		File source = new File(sourceFolder);
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
			addFolder(zip, source, source.getName());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addFolder(ZipOutputStream zip, File folder, String entryName) throws IOException {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			String name = entryName + "/" + file.getName();
			if (file.isDirectory()) {
				addFolder(zip, file, name);
			} else {
				zip.putNextEntry(new ZipEntry(name));
				try (InputStream in = new FileInputStream(file)) {
					in.transferTo(zip);
				}
				zip.closeEntry();
			}
		}
	}
}
