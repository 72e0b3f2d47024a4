/*
 * A command-line tool that copies a Talend project folder into a working folder under the
 * destination, zips that copy, and then deletes it. Top-level entries whose names are in a fixed
 * skip set are left out, and other top-level files are copied as they are. Top-level folders of
 * five Talend types are copied with password values blanked, and all other folders are dropped.
 * cleanAndCompress drives this flow, copyFolder walks a tree and applies one ICopyMethod to each
 * file, and deleteDirectory removes the working copy once the zip exists.
 */
package MITI.bridges.Talend.Import.SecureDataCleaner;

import MITI.bridges.Talend.Import.DirectoryProcessor;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Clean Talend 'PASSWORD' fields from Talend sources.
 * Use under your own risk. Good luck!
 * 
 *
 */
public class SecurDataCleaner {
	/**
	 * Exact names matched against direct children of the project folder; matching entries are
	 * neither copied nor zipped.
	 */
	private static HashSet<String> _unsupportedFolders = null;
	static {
		_unsupportedFolders = new HashSet<String>();
		_unsupportedFolders.add(".svn");
		_unsupportedFolders.add(".svnlog");
		_unsupportedFolders.add("code");
		_unsupportedFolders.add("sqlPatterns");
		_unsupportedFolders.add("context");
		_unsupportedFolders.add("lib");
		_unsupportedFolders.add("Rules");
		_unsupportedFolders.add("Patterns");
		_unsupportedFolders.add("Indicators");
	}

	public static void main(String[] args) 
	{
		// Exactly two arguments are needed. If the source is not a directory, nothing happens and
		// no message is printed.
		if (args.length == 2)
		{
			String source = args[0];
			String dest = args[1];
			File sourceDir = new File(source);
			if (sourceDir.isDirectory()) {
				System.out.println("Source: " + source);		
				cleanAndCompress(sourceDir,new File(dest));
			}
		}
		else
		{
			System.out.println("Wrong arguments count (" + args.length + "). Please specify 'source' (project) folder and destination (zip file location) folder.");
		}	
	}
	
	/**
	 * Returns the shared set itself, so anything added to it also changes the filter used by
	 * cleanAndCompress.
	 */
	public static Set<String> getUnsupportedFolders(){return _unsupportedFolders;}


	public static void cleanAndCompress(File source,File dest)
	{
		// The filter applies only to direct children of source; copyFolder never consults it, so a
		// nested folder named lib is still copied.
		File[] files = source.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File file) {
				return !SecurDataCleaner.getUnsupportedFolders().contains(file.getName());
			}
		});
		String pName = source.getName();
		// For example, source /x/Proj with destination /out gives the working folder /out/Proj and
		// later the zip /out/Proj.zip; mkdir does not create a missing /out.
		File wrkDir = new File(dest, pName);
		if (!wrkDir.exists()) wrkDir.mkdir();
		for (File f : files) {
			if (f.isDirectory()) {
				// Only these five folder types are copied, through CleanPasswords; a directory of
				// any other type falls to default and is left out of the zip.
				switch (DirectoryProcessor.TalendFolderType.getFolderType(f.getName())) {
				case JobDesign:
				case JobletDesign:
				case MapReduceJob:
				case Metadata:
				case StormJob:
					try {
						File tmpPath = new File(wrkDir,f.getName());
						copyFolder(f, tmpPath,new CleanPasswords());
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				
				}
			}
			else {
				try {
					// A plain file goes straight to doCopy inside copyFolder, so it is copied
					// unchanged.
					copyFolder(f,new File(wrkDir,f.getName()),new JustCopy());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The zip is written beside the working folder, and the folder is then removed, so only
		// the zip remains.
		new ZipUtil().zipIt(wrkDir.getAbsolutePath(), wrkDir.getAbsolutePath() + ".zip");
		deleteDirectory(wrkDir);
		
	}
		
	/**
	 * Recreates the directory tree under dest and hands each file to the same method instance; a
	 * non-directory src is copied directly.
	 */
	public static void copyFolder(File src, File dest,ICopyMethod method) throws IOException{
		
		if(src.isDirectory()){
			
			//if directory not exists, create it
			if(!dest.exists()){
			   dest.mkdir();
			}
			//list all the directory contents
			String files[] = src.list();
			for (String file : files) {
			   //construct the src and dest file structure
			   File srcFile = new File(src, file);
			   File destFile = new File(dest, file);
			   //recursive copy
			   copyFolder(srcFile,destFile,method);
			}
		}
		else {
			method.doCopy(src, dest);
		}
	}
		
   /**
    * Deletes depth first, removing files and then each emptied folder; the result reflects only
    * the deletion of the given path and is false if it did not exist.
    */
   static public boolean deleteDirectory(File valueObjectPath)
   {
       if (valueObjectPath.exists()) 
       {
           File [] files = valueObjectPath.listFiles();
           if(null!=files)
           {
               for(int i=0; i<files.length; i++) 
               {
                   if(files[i].isDirectory()) 
                   {
                       deleteDirectory(files[i]);
                   }
                   else 
                   {
                       files[i].delete();
                   }
               }
           }
       }
       return( valueObjectPath.delete() );
   }

}
