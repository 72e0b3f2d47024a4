/*
 * Copies any file byte for byte into the destination in 1024-byte chunks, without changing its
 * content.
 */
package MITI.bridges.Talend.Import.SecureDataCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Just copy 'other' files.
 *
 * 
 */
public class JustCopy implements ICopyMethod {

	@Override
	public String doCopy(File source,File dest) {
		
		InputStream is = null;
		OutputStream os = null;
		try
		{
		    is = new FileInputStream(source);
		    os = new FileOutputStream(dest);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		byte[] buffer = new byte[1024];
	    int length;
	    // Copying runs only when both streams opened; if either failed to open, nothing is written
	    // and the method still returns.
	    if (is != null && os != null) {
		    try
		    {
			    // read returns -1 at the end of the stream, which ends the loop.
			    while ((length = is.read(buffer)) > 0) {
			    	os.write(buffer, 0, length);
			    }
			    is.close();
			    os.close();
		    } catch (IOException e) {
				e.printStackTrace();
			}
	    }
	    // Callers get an empty string whether or not the copy succeeded.
	    return "";
	}

}
