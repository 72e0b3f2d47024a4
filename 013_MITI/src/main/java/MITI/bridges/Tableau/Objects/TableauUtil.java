package MITI.bridges.Tableau.Objects;

import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * An utility class that provides various static helper methods for the Tableau BI Bridge.
 * This class includes methods for string formatting, file operations, HTTP response handling,
 * and comparison operations used throughout the bridge's operations.
 */
public class TableauUtil {
    
    /**
     * A comparator implementation for MIRObject that compares objects based on their names.
     * This comparator is null-safe and handles null objects appropriately:
     * - If the first object is null, it is considered less than the second
     * - If the second object is null, it is considered greater than the first
     * - When both objects are non-null, their names are compared using String.compareTo()
     *
     * Usage example:
     * <pre>
     * List&lt;MIRObject&gt; objects = new ArrayList&lt;&gt;();
     * Collections.sort(objects, TableauUtil.nameComparator);
     * </pre>
     */
    public static Comparator<MIRObject> nameComparator = new Comparator<MIRObject>()
    {

        @Override
        public int compare(MIRObject o1, MIRObject o2) {
            if(o1 == null) return -1; //Return -1 => o1 is less than o2, avoids a null pointer
            if(o2 == null) return 1;
            // String.compareTo compares UTF-16 code units, so the order is case-sensitive, with
            // upper-case ASCII letters before lower-case ones.
            return o1.getName().compareTo(o2.getName());
        }
    };

    /**
     * Replace all double quotes with single quotes on the beginning and end of a string
     * @param value -> {@link String} the string to replace the characters in
     * @return -> {@link String} the string with replaced characters
     */
    public static String replaceDoubleQuoteWithSingle(String value)
    {
        // Only the first and last character are changed; inner double quotes stay. A value written
        // as "a"b" becomes 'a"b', and a lone double quote becomes a single quote.
        if(value == null || value.isEmpty()) return value;

        //Replace starting double quotes
        if(value.startsWith("\""))
            value = "'" + value.substring(1, value.length());
        //replace ending double quotes
        if(value.endsWith("\""))
            value = value.substring(0, value.length() - 1) + "'";

        return value;
    }

    /**
     * Remove the square brackets of a string, regardless if they are at the beginning or end
     * of a string. Also removes duplicate closing brackets "]]".
     * @param value -> {@link String} the string to remove the brackets from
     * @return -> {@link String} The string without brackets
     */
    public static String removeSquareBrackets(String value)
    {
        // Outer brackets are stripped before "]]" is collapsed: "[a]]" becomes "a]", whereas
        // collapsing first would give "a". At most one bracket is removed on each side.
        if(value == null || value.isEmpty()) return value;

        //Remove starting square bracket
        if(value.startsWith("["))
            value = value.substring(1, value.length());
        //Removing ending square bracket
        if(value.endsWith("]"))
            value = value.substring(0, value.length() - 1);
        //Replacing duplicate closing bracket
        value = value.replace("]]", "]");

        return value;
    }

    /**
     * This method removes the double quotes from the {@link String} value if they start / end.
     * @param value {@link String} The {@link String} to remove the double quotes from.
     * @return {@link String} the {@link String} without the double quotes.
     */
    public static String removeDoubleQuates(String value)
    {
        // Strips at most one quote per side; a lone double quote becomes "".
        if(value == null || value.isEmpty()) return value;

        //Remove starting double quotes
        if(value.startsWith("\""))
            value = value.substring(1, value.length());
        //Remove ending double quotes
        if(value.endsWith("\""))
            value = value.substring(0, value.length() - 1);

        return value;
    }

    /**
     * This method puts square brackets around a {@link String} if it doesn't have them already
     * @param value {@link String} the {@link String} to put square brackets around
     * @return {@link String} the {@link String} with the added square brackets
     */
    public static String putIntoSquareBrackets(String value)
    {
        if(value == null || value.isEmpty()) return value;

        StringBuilder result = new StringBuilder();

        // Each side is checked separately, so "[a" and "a]" both become "[a]".
        if(!value.startsWith("["))
            result.append("[");

        result.append(value);

        if(!value.endsWith("]"))
            result.append("]");

        return result.toString();
    }

    /**
     * This method removes the greater-less signs from the string.
     * e.g.:
     *
     * input: "&lt;&lt;@ajsdnj&gt;&gt;"
     *
     * output: "&lt;@ajsdnj&gt;"
     * @param value {@link String} the {@link String} to remove the signs from
     * @return {@link String} the {@link String} with the foubled up signs removed
     */
    public static String removeDoubleGreaterLessSign(String value)
    {
        // Each replace is one left-to-right pass over non-overlapping pairs, so ">>>" becomes
        // ">>", and so does ">>>>".
        if(value == null || value.isEmpty()) return value;

        //Replacing double greater smaller signs
        value = value.replace(">>", ">");
        value = value.replace("<<", "<");

        return value;
    }

    /**
     * Gets the name of a {@link MIRModelObject} as a String, if its name is <code>null</code> or an empty String
     * it will return the physical name instead.
     * <br>
     * Is null-safe
     * @param object The model object to get the name from
     * @return {@link String} The name of the object
     */
    public static String getName(MIRModelObject object)
    {
        String result = null;
        if(object == null) return result;

        result = object.getName();
        // The physical name is used when the name is null or empty; whatever getPhysicalName
        // returns is passed on unchanged.
        if(result == null || result.length() == 0)
            result = object.getPhysicalName();
        return result;
    }

    /**
     * Returns the key of a given feature [table__feature] if needed, or [feature]
     * @param feature       {@link MIRFeature}      The Feature to get the key from
     * @param isForeignKey  {@link boolean}         True, if the parent classifier name should be included
     * @return {@link String} The column key of the feature
     */
    public static String getColumnKey(MIRFeature feature, boolean isForeignKey)
    {
        // Example: feature physical name "c" in classifier "T" gives "[T__c]" as a foreign key and
        // "[c]" otherwise. The parent must be a MIRClassifier or the cast throws
        // ClassCastException.
        if(isForeignKey) //if parent classifier is needed then include it with __ -> [parent__feature]
            return "[" + getName((MIRClassifier) feature.getParent()) + "__" + MIRBridgeLib.getPhysicalName(feature) + "]";
        else //otherwise put feature physical name in square brackets
            return "[" + MIRBridgeLib.getPhysicalName(feature) + "]";
    }

    /**
     * Gets the name of the file of the path and returns it without extension, e.g '.twb', '.tds'
     * @param filePath {@link String} the path to the file
     * @return {@link String} Returns the name of the file without the extension
     */
    public static String getFileName(String filePath)
    {
        String fileName = new File(filePath).getName();
        int pos = fileName.lastIndexOf('.');
        // pos > 0 keeps names whose only dot is the first character: ".twb" stays ".twb", while
        // "a.b.twb" becomes "a.b".
        return pos > 0 ? fileName.substring(0, pos) : fileName;
    }

    /**
     * This method returns the {@link MIRFeature} by the physical name or by the name as a fallback
     * If no feature has been found, it will return <code>null</code>
     * @param classifier    {@link MIRClassifier}    The {@link MIRClassifier classifier} all the {@link MIRFeature fields}
     *                                              should be checked on.
     * @param physicalName  {@link String}          The physical name the {@link MIRFeature} must have
     * @return {@link MIRFeature} The feature with the given physical name / name. If no feature has been found, it will return <code>null</code>
     */
    public static MIRFeature getFeatureByPhysicalName(MIRClassifier classifier, String physicalName)
    {
        MIRFeature result = null;
        Iterator<MIRFeature> fields = classifier.getFeatureIterator();
        //Looping through fields of the classifier, looking for the field that matches the name
        while (fields.hasNext())
        {
            MIRFeature tmp = fields.next();
            // Each feature is tested on physical name and name together, so an earlier feature
            // matching by name wins over a later one matching by physical name. Matching is exact
            // and case-sensitive.
            if (tmp.getPhysicalName().equals(physicalName) || tmp.getName().equals(physicalName))
            {
                result = tmp;
                break;
            }
        }
        return result;
    }

    /**
     * Checks a {@link Map map} for a {@link Map#containsKey(Object) key} and the corresponding value.
     * @param attributeMap  {@link Map} &lt;{@link String}, {@link String}&gt; the attributes in a {@link Map attribute map}
     * @param key           {@link String}  the {@link Map#containsKey(Object) key}, which should exist in the {@link Map attribute map}
     * @param value         {@link String}  the {@link Map#containsKey(Object) value} associated to the {@link Map#containsKey(Object) key}
     * @return {@link boolean} returns <code>true</code> if both parameters are found, otherwise it returns <code>false</code>
     */
    public static boolean containsAttribute(Map<String, String> attributeMap, String key, String value)
    {
        // The value must match exactly, case included; a missing key gives false.
        if (attributeMap.containsKey(key) && attributeMap.get(key).equals(value))
            return true;
        return false;
    }

    /**
     * This method reads the response of a {@link HttpURLConnection HTTP connection} and saves it to a given {@link File file}.
     * @param connection    {@link HttpURLConnection} the {@link HttpURLConnection connection} to the request the {@link File file}
     * @param file          {@link File} the {@link File file} to save the request to.
     * @throws IOException See <br>
     * <ul>
     *     <li>{@link HttpURLConnection#getInputStream()}</li>
     *     <li>{@link BufferedInputStream#read(byte[], int, int)}</li>
     *     <li>{@link FileOutputStream#write(byte[], int, int)}</li>
     *     <li>{@link FileOutputStream#close()}</li>
     * </ul>
     */
    public static void persistResponse(HttpURLConnection connection, File file) throws IOException
    {
        BufferedInputStream in = null;
        FileOutputStream fout = null;
        try
        {
            // read the data from the connection
            in = new BufferedInputStream(connection.getInputStream());
            // open a stream to where we want to save the data we read, a local file
            fout = new FileOutputStream(file);

            byte data[] = new byte[1024];
            int count;

            // write the data read to local file
            while ((count = in.read(data, 0, 1024)) != -1) {
                // Only count bytes are written, since the last read usually fills less than the
                // 1024-byte buffer.
                fout.write(data, 0, count);
            }
        }
        finally
        {
            //close the stream of the connection
            if (in != null)
                in.close();
            //close the stream to the file
            if (fout != null)
                fout.close();
        }
    }

    /**
     * This method makes sure, that a fileNames name doesn't contain invalid characters and
     * start with characters that are invalid.
     * @param fileName The name of the file
     * @return {@link String} The normalized file name
     */
    public static String normalizeFileName(String fileName)
    {
        // The first alternative removes at most one leading character, and only there may that be
        // a dot; the second removes \ / : * ? " < > | anywhere. Example: "..a/b:c.twb" becomes
        // ".abc.twb". Nothing left throws, e.g. for "/".
        String result = fileName.replaceAll("^[.\\\\/:*?\"<>|]?|[\\\\/:*?\"<>|]*", "");
        if (result.length() == 0)
            throw new IllegalStateException("File Name " + fileName + " results in a empty fileName!");
        return result;
    }

    /**
     * Returns the unique {@link File file} of the input fileName in the given output directory of the bridge
     * and increments its fileName if necessary.
     * @param outputDirectory {@link File} The directory to place the unique file in
     * @param fileName The fileName name
     * @return File The unique {@link File file}
     */
    public static File getFileUniqueName(File outputDirectory, String fileName)
    {
        // Normalizing removes path separators, so a zip entry "Data/x.twb" is placed directly in
        // outputDirectory as "Datax.twb".
        String resultName = normalizeFileName(fileName);
        File result = new File(outputDirectory, resultName);

        if (result.exists()) {
            String name, ext;
            int extDotPos = resultName.lastIndexOf('.');

            name = resultName.substring(0, extDotPos);
            ext = resultName.substring(extDotPos + 1);

            int index = 0;
            while (result.exists()) {
                // Numbering starts at 0 and takes the first free name: with "a.twb" taken,
                // "a_0.twb" is tried, then "a_1.twb", and so on.
                result = new File(outputDirectory, String.format("%s_%d.%s", name, index, ext));
                ++index;
            }
        }

        return result;
    }

    /**
     * This method unpacks a {@link File file} if it is a package uses the given outputDirectory to store it.
     * If the input {@link File file} already points to a Workbook or Datasource file, it is returned as is.
     * @param outputDirectory The {@link File directory} the input {@link File file} should be unpacked to if its a package
     * @param inputFile The {@link File file} to unpack, if it is a package
     * @return The input {@link File input file} if its not a tableau package file, otherwise returns the {@link File output file}.
     * @throws IOException See:
     * <ul>
     *     <li>{@link Files#copy(InputStream, java.nio.file.Path, java.nio.file.CopyOption...)}</li>
     *     <li>{@link Files#delete(java.nio.file.Path)}</li>
     * </ul>
     * @throws MIRException See {@link MIRTableauImport#getTableauInputType(String)}
     */
    public static File unpackFile(File outputDirectory, File inputFile) throws IOException, MIRException
    {
        //Check if file is a package
        MIRTableauImport.TableauInputType t = MIRTableauImport.getTableauInputType(inputFile.getName());
        // Anything other than a package is returned unchanged and is never deleted.
        if(t != MIRTableauImport.TableauInputType.DatasourcePackage && t != MIRTableauImport.TableauInputType.WorkbookPackage)
            return inputFile; //return here, if not a package

        //its a package -> extract file
        File result = inputFile;
        ZipFile zipFile = null;
        try
        {
            // ZipException, raised here for input that is not a valid zip, is a subclass of
            // IOException; both are wrapped in MIRException below.
            zipFile = new ZipFile(inputFile);
            // entries() is declared as Enumeration<? extends ZipEntry>, hence the cast.
            Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zipFile.entries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                if ((entry.getName().endsWith(MIRTableauImport.TableauInputType.Datasource.getExtension())) || entry.getName().endsWith(MIRTableauImport.TableauInputType.Workbook.getExtension()))
                {
                    // Load the input stream of the entry
                    InputStream is = null;
                    // Files.copy without REPLACE_EXISTING fails on an existing target, which
                    // getFileUniqueName avoids by picking an unused name.
                    try
                    {
                        is = zipFile.getInputStream(entry);
                        // get a unique fileName for the output file, based on the given packaged / tableau file
                        result = getFileUniqueName(outputDirectory, entry.getName());
                        //copy the datasource / workbook file to the output directory
                        Files.copy(is, Paths.get(result.getAbsolutePath()));
                    }
                    finally
                    {
                        //close stream
                        if (is != null)
                            is.close();
                    }
                    // Only the first Datasource or Workbook entry in zip order is extracted,
                    // whichever type it is; later ones stay in the package.
                    break;
                }
            }
            if (result == inputFile)
                throw new IOException("No workbook or data source found in package " + inputFile.getName());
        }
        catch (ZipException e) {throw new MIRException(e);}
        catch (IOException e) {throw new MIRException(e);}
        finally
        {
            // Runs whenever the zip was opened, also after a failure: the zip is closed first,
            // since an open handle can block deletion, then the package file itself is deleted, so
            // inputFile must not be used afterwards.
            try {if(zipFile != null)
            {
                //close zip file
                zipFile.close();
                //delete it
                Files.delete(Paths.get(inputFile.getAbsolutePath()));
            }}
            catch (IOException e) {throw new MIRException(e);}
        }

        return result;
    }
}
