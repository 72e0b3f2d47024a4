package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers. copy, move and delete work on single files and on whole directory trees.
 */
public class FileUtil
{
	public static final Charset UTF8 = StandardCharsets.UTF_8;

	/**
	 * Copies a file, or a directory with all its content, to target; existing files are
	 * replaced, target's parent directories are created.
	 *
	 * @return false when source does not exist or a file could not be copied
	 */
	public static boolean copy(File source, File target)
	{
		if (source.isDirectory())
		{
			if (!target.isDirectory() && !target.mkdirs())
				return false;
			File[] children = source.listFiles();
			if (children == null)
				return false;
			boolean ok = true;
			for (File child : children)
				ok &= copy(child, new File(target, child.getName()));
			return ok;
		}
		if (!source.isFile())
			return false;
		File parent = target.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs())
			return false;
		try
		{
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.COPY_ATTRIBUTES);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Moves a file or directory to target: a rename when target does not exist and the file
	 * system allows it, else a copy (into an existing directory target) followed by deleting
	 * source.
	 *
	 * @return false when source could not be moved; source may then be partly copied
	 */
	public static boolean move(File source, File target)
	{
		if (!source.exists())
			return false;
		if (!target.exists())
		{
			File parent = target.getAbsoluteFile().getParentFile();
			if (parent != null)
				parent.mkdirs();
			if (source.renameTo(target))
				return true;
		}
		// a target naming the same file (e.g. only the letter case differs) can only be renamed
		if (isSameFile(source, target))
			return source.renameTo(target);
		if (!copy(source, target))
			return false;
		return delete(source);
	}

	private static boolean isSameFile(File a, File b)
	{
		try
		{
			return Files.isSameFile(a.toPath(), b.toPath());
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Deletes a file, or a directory with all its content.
	 *
	 * @return true when nothing is left at that path
	 */
	public static boolean delete(File file)
	{
		// a link to a directory is removed, not what it points to
		File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
		return !file.exists();
	}

	/**
	 * @return whether path is root itself or lies below it, both compared in canonical form
	 */
	public static boolean isSubPath(File root, String path) throws IOException
	{
		String rootPath = root.getCanonicalPath();
		String subPath = new File(path).getCanonicalPath();
		if (subPath.equals(rootPath))
			return true;
		// a root such as "/" or "C:\" already ends in the separator
		return subPath.startsWith(rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator);
	}

	/**
	 * readContent and writeContent report I/O errors as UncheckedIOException, since some callers
	 * (the script commands) declare no IOException.
	 */
	public static String readContent(File file, Charset encoding)
	{
		try
		{
			return new String(Files.readAllBytes(file.toPath()), encoding);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes content to file, replacing it.
	 */
	public static void writeContent(File file, String content, Charset encoding)
	{
		try
		{
			Files.write(file.toPath(), content.getBytes(encoding));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
