package MITI.bridges.Talend.Import.SecureDataCleaner;

import java.io.File;

/**
 * How SecurDataCleaner copies one file of a project.
 */
public interface ICopyMethod {
	String doCopy(File source, File dest);
}
