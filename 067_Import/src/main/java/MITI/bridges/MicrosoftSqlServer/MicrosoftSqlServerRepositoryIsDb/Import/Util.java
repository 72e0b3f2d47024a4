/*
 * Helpers that work on the in-memory project archive. One streams a single named entry into a
 * caller's stream, and the other extracts every entry matching a suffix into a folder. There is
 * also a null-or-empty string test and a recursive delete. Entry names are URL-decoded as UTF-8
 * before they are compared, so an entry stored as "My%20Pkg.dtsx" matches "My Pkg.dtsx".
 */
package MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Util {
    public static boolean isNullOrEmpty(final String value) {
        return null == value || value.isEmpty();
    }
    
    /**
     * Returns true once the first matching entry has been copied in full. Returns false if no
     * entry matches or an IOException occurs.
     */
    public static boolean unZip(final byte[] bytes, final String entryName, final OutputStream out) {
        final int buKB = 5120;
        final byte[] buffer = new byte[buKB];
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new ByteArrayInputStream(bytes));
            for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
                final String fileName = URLDecoder.decode(ze.getName(), "utf-8");
                if (fileName.equals(entryName)) {
                    int len;
                    // read returns -1 at the end of the current entry, so this loop stops at the
                    // entry's end rather than at the end of the archive.
                    while ((len = zis.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    return true;
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
        finally {
            try {
                if (zis != null) {
                    zis.closeEntry();
                    zis.close();
                }
            }
            catch (IOException ex2) {}
        }
        return false;
    }
    
    /**
     * A null or empty filter extracts all entries. Otherwise the suffix is compared in lower case,
     * so ".conmgr" matches "A.CONMGR".
     */
    public static void unZip(final byte[] bytes, final String target, final String extentionFilter) {
        final int buKB = 5120;
        final byte[] buffer = new byte[buKB];
        try {
            // Only the parent of target is created here, and just one level. Deeper folders are
            // created for each entry at the mkdirs call below.
            final File folder = new File(target).getParentFile();
            if (folder != null && !folder.exists()) {
                folder.mkdir();
            }
            // Gives the canonical base folder, which the check below uses to skip entries whose
            // names, such as "../x.conmgr", would resolve outside target.
            final File baseDir = new File(target + File.separator).getCanonicalFile();
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(bytes));
            for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
                final String fileName = URLDecoder.decode(ze.getName(), "utf-8");
                if (extentionFilter == null || extentionFilter.isEmpty() || fileName.toLowerCase().endsWith(extentionFilter.toLowerCase())) {
                    final File newFile = new File(target + File.separator + fileName);
                    if (!newFile.getCanonicalFile().toPath().startsWith(baseDir.toPath())) {
                        continue;
                    }
                    // A file that already exists is kept rather than overwritten.
                    if (newFile.exists()) {
                        continue;
                    }
                    if (ze.isDirectory()) {
                        newFile.mkdirs();
                        continue;
                    }
                    new File(newFile.getParent()).mkdirs();
                    final FileOutputStream fos = new FileOutputStream(newFile);
                    try {
                        int len;
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    }
                    finally {
                        fos.close();
                    }
                }
            }
            zis.closeEntry();
            zis.close();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
    }
    
    /**
     * Deletes depth-first, removing the children before their folder. listFiles returns null for a
     * plain file, which ends the recursion.
     */
    public static void deleteDir(final File file) {
        final File[] contents = file.listFiles();
        if (contents != null) {
            for (final File f : contents) {
                deleteDir(f);
            }
        }
        file.delete();
    }
}
