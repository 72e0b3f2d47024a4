package MITI.bridges.bo.mm;

import java.io.File;
import java.io.FileFilter;

/** Accepts the XML files of a directory.
 *
 */
public class XmlFilter implements FileFilter
{
    public boolean accept(File file)
    {
        return file.isFile() && file.getName().toLowerCase().endsWith(".xml");
    }
}
