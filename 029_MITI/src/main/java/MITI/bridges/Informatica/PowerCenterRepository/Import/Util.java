/*
 * Resolves where an install's client tools, jars and javac sit under a home directory, and
 * provides temp-file and buffered line I/O helpers. Each path helper tries one layout under the
 * home and, if that is absent, returns a second layout's path without checking it exists.
 * areAllInfaFilesPresent is where a missing file is finally detected. getInfaHome finds the home
 * by walking up from a file and looking for marker files. FileHelper streams must be opened with
 * openWrite or openRead before write or readLine, and released with close.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.InvalidParameterException;
import java.util.Vector;

public class Util
{
	static final String STR_EMPTY = "";

	/**
	 * For home H, returns H/client/bin when that directory exists, else
	 * H/clients/PowerCenterClient/client/bin even if that path is missing too.
	 */
	static String getPmClientBin(String infaHome)
	{
		String clientBinSubPath = "client" + File.separator + "bin";
		File clientBinPath = new File(infaHome + File.separator + clientBinSubPath);
		if (clientBinPath.exists())
		{
			return clientBinPath.getPath();
		}
		else
		{
			clientBinSubPath = "clients" + File.separator + "PowerCenterClient"
					+ File.separator + "client" + File.separator + "bin";
			return infaHome + File.separator + clientBinSubPath;
		}
	}
	
	String getPmJtxJarPath(String infaHome)
	{
		 return getPmClientBin(infaHome) + File.separator + "pmjtx.jar";
	}
	
	String getPmServerSdkJarPath(String infaHome)
	{
		 return getPmClientBin(infaHome) + File.separator + "pmserversdk.jar";
	}
	
	/**
	 * Overwrites an existing target. On I/O failure it prints the stack trace and returns false
	 * instead of throwing.
	 */
	static boolean fileCopy(File sourceInfaLocation, File targetFile) 
	{
		try
		{
			Files.copy(sourceInfaLocation.toPath(),
				       targetFile.toPath(),
				       StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Same fallback pattern as getPmClientBin: java/bin/javac.exe under the home if present,
	 * otherwise the unchecked clients/java/bin/javac.exe path.
	 */
	String getJavacExePath(String infaHome)
	{
		String javacSubPath = "java" + File.separator + "bin" + File.separator + "javac.exe";
		File file = new File(infaHome + File.separator + javacSubPath);
		if (file.exists())
		{
			return infaHome + File.separator + javacSubPath;
		}

		javacSubPath = "clients" + File.separator + "java" + File.separator + "bin" + File.separator + "javac.exe";
		return infaHome + File.separator + javacSubPath;
	}
	
	/**
	 * Looks for pmrep.exe directly in the home first, then in the client bin directory, whose path
	 * may itself be an unchecked fallback.
	 */
	static String getPmrepExePath(String infaHome)
	{
		String pmrepPath = infaHome + File.separator + "pmrep.exe";
		File file = new File(pmrepPath);
		if (file.exists())
		{
			return pmrepPath;
		}

		pmrepPath = getPmClientBin(infaHome) + File.separator + "pmrep.exe";
		return pmrepPath;
	}
	
	/**
	 * True only when all three resolved files exist, so a fallback path that was never verified is
	 * caught here.
	 */
	Boolean areAllInfaFilesPresent(String infaHome)
	{
		File pmjtxJarFile = new File(getPmJtxJarPath(infaHome));
		File pmServerSdkJarFile = new File(getPmServerSdkJarPath(infaHome));
		File javacExeFile = new File(getJavacExePath(infaHome));
		return pmjtxJarFile.exists() && pmServerSdkJarFile.exists() && javacExeFile.exists();
	}
	
	/**
	 * UNKNOWN maps to the wildcard "*". Any other unlisted constant trips the assert only when
	 * assertions are enabled; otherwise it returns the empty string.
	 */
	static String getObjectTypeName(Common.InfaObjectType objectType)
	{
		String typeName = "";
		switch (objectType)
		{
		case OBJECT_TYPE_SOURCE:
			typeName = "source";
			break;
		case OBJECT_TYPE_TARGET:
			typeName = "target";
			break;
		case OBJECT_TYPE_MAPPING:
			typeName = "mapping";
			break;
		case OBJECT_TYPE_WORKFLOW:
			typeName = "workflow";
			break;
		case OBJECT_TYPE_WORKLET:
			typeName = "worklet";
			break;
		case OBJECT_TYPE_MAPPLET:
			typeName = "mapplet";
			break;
		case OBJECT_TYPE_TRANSFORMATION:
			typeName = "transformation";
			break;
		case OBJECT_TYPE_SESSION:
			typeName = "session";
			break;
		case OBJECT_TYPE_UNKNOWN:
			typeName = "*";
			break;
		default:
			assert false;
		}
		return typeName;
	}
	
	
	/**
	 * Matches plural folder names case-insensitively, so "mappings" gives MAPPING. Any other name
	 * gives UNKNOWN, and a null name throws NullPointerException.
	 */
	Common.InfaObjectType getObjectTypeForName(String folderName)
	{
		if (folderName.equalsIgnoreCase("WORKFLOWS"))
			return Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;
		else if (folderName.equalsIgnoreCase("MAPPINGS"))
			return Common.InfaObjectType.OBJECT_TYPE_MAPPING;
		else if (folderName.equalsIgnoreCase("SOURCES"))
			return Common.InfaObjectType.OBJECT_TYPE_SOURCE;
		else if (folderName.equalsIgnoreCase("TARGETS"))
			return Common.InfaObjectType.OBJECT_TYPE_TARGET;
		else if (folderName.equalsIgnoreCase("WORKLETS"))
			return Common.InfaObjectType.OBJECT_TYPE_WORKLET;
		else if (folderName.equalsIgnoreCase("Mapplets"))
			return Common.InfaObjectType.OBJECT_TYPE_MAPPLET;
		else if (folderName.equalsIgnoreCase("Transformations"))
			return Common.InfaObjectType.OBJECT_TYPE_TRANSFORMATION;
		else if (folderName.equalsIgnoreCase("Sessions"))
			return Common.InfaObjectType.OBJECT_TYPE_SESSION;
		return Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;
	}
	
	static int GetInt(String value)
	{
		// Null or empty gives 0 and "12" gives 12, while non-numeric text throws
		// NumberFormatException.
		return value != null && !value.isEmpty() ? Integer.parseInt(value) : 0;
	}
	
	public static String getTempDirPath()
	{
		return System.getProperty("java.io.tmpdir");
	}

	/**
	 * Creates a new empty file in java.io.tmpdir named prefix, a generated middle part, then
	 * ".tmp". An I/O failure becomes an MIRException naming the directory.
	 */
	public static File makeTempFile(String filePrefix) throws MIRException
	{
		File tempFile = null;
		File tempDir = new File(getTempDirPath());
		try
		{
			tempFile = Files.createTempFile(tempDir.toPath(), filePrefix, ".tmp").toFile();
		}
		catch (IOException e)
		{
			throw new MIRException(BLIB.WRN_FILE_NOT_OPENED.getMessage(tempDir.getAbsolutePath()), e);
		}
		return tempFile;
	}

	public static boolean isNullOrEmpty(String str)
	{
		return null == str || str.isEmpty();
	}
	
	/**
	 * A File that can also hold at most one open writer and one open reader. Each is non-null only
	 * between its open call and close.
	 */
	static public class FileHelper extends File
	{
		private static final long serialVersionUID = 1L;

		public FileHelper(String pathname)
		{
			super(pathname);
		}

		/**
		 * Same as makeTempFile but with the caller's suffix. The created file is rewrapped as a
		 * FileHelper so its stream methods are available.
		 */
		public static FileHelper makeTempFileWitheEtension(String filePrefix, String extension) throws MIRException
		{
			FileHelper tempFile = null;
			File tempDir = new File(getTempDirPath());
			try
			{
				File jxtFile = Files.createTempFile(tempDir.toPath(), filePrefix, extension).toFile();
				tempFile = new FileHelper(jxtFile.getPath());
			}
			catch (IOException e)
			{
				throw new MIRException(BLIB.WRN_FILE_NOT_OPENED.getMessage(tempDir.getAbsolutePath()), e);
			}
			return tempFile;
		}

		public static FileHelper makeTempFile(String filePrefix) throws MIRException
		{
			return makeTempFileWitheEtension(filePrefix, ".tmp");
		}

		/**
		 * Opening again before close throws InvalidParameterException. FileWriter truncates the
		 * file, and on failure it returns false with _writer still null.
		 */
		public boolean openWrite()
		{
			if (_writer != null)
			{
				throw new InvalidParameterException();
			}

			try
			{
				_writer = new BufferedWriter(new FileWriter(this));
			}
			catch (IOException e)
			{
				return false;
			}

			return true;
		}

		/**
		 * Mirrors openWrite: a second open without close throws, and a failed open returns false
		 * with _reader left null.
		 */
		public boolean openRead()
		{
			if (_reader != null)
			{
				throw new InvalidParameterException();
			}

			try
			{
				_reader = new BufferedReader(new FileReader(this));
			}
			catch (IOException e)
			{
				return false;
			}

			return true;
		}

		/**
		 * Requires a prior successful openWrite. Output is buffered, so it reaches the file only
		 * when close flushes it.
		 */
		public void write(String str) throws MIRException
		{
			if (_writer == null)
				throw new InvalidParameterException();

			try
			{
				_writer.write(str);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				throw new MIRException(e.getMessage());
			}
		}

		/**
		 * Requires a prior successful openRead, and returns null at end of file.
		 */
		public String readLine() throws IOException
		{
			if (_reader == null)
				throw new InvalidParameterException();

			return _reader.readLine();
		}

		/**
		 * Close errors are printed and swallowed. Nulling both fields lets openWrite or openRead
		 * be called again.
		 */
		public void close()
		{
			if (_writer != null)
			{
				try
				{
					_writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				_writer = null;
			}

			if (_reader != null)
			{
				try
				{
					_reader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				_reader = null;
			}
		}

		protected BufferedWriter _writer;
		protected BufferedReader _reader;
	}

	/**
	 * Collects every ancestor of curFile with the root first, but never checks curFile itself.
	 */
	public static String getInfaHome(File curFile)
	{
		File file = curFile;
		Vector<File> stack = new Vector<File>(8);
		while (file.getParentFile() != null)
		{
			stack.add(0, file.getParentFile());
			file = file.getParentFile();
		}

		for (File directory : stack) 
		{
			if (!directory.isDirectory() || !directory.exists())
			{
				continue;
			}

			String[] files = directory.list(new FilenameFilter() 
			{
				@Override
				public boolean accept(File dir, String name)  { return
					name.equalsIgnoreCase("domains.infa") ||
							name.equalsIgnoreCase("version.txt") ||
							name.equalsIgnoreCase("version");
				}});

			// At least two of the three marker names must be present, and because the list runs
			// root-first, the matching ancestor nearest the root wins.
			if (files != null && files.length > 1)
			{
				return directory.getPath();
			}
		}
		
		// After the loop, file is the topmost ancestor, so with no match this returns the root, or
		// curFile itself when it has no parent.
		return file.getPath();
	}
}
