/*
 * Walks a directory tree depth first and turns what it finds into two flat lists: classifiers for
 * directories, files, workbooks and sheets, and features for their fields, which the getters then
 * hand out. The constructor fixes the reading options and compiles the file filter into one
 * regular expression. load() must run before the getters, since it sets the dates and fills both
 * lists. Each file is read by a delimited or a workbook reader, and addFeature marks fields whose
 * names repeat within one file or sheet.
 */
package MITI.bridges.flatexcelfile.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.flatexcelfile.Import.excel.ExcelColumn;
import MITI.bridges.flatexcelfile.Import.excel.ExcelSheet;
import MITI.bridges.flatexcelfile.Import.flatfilereader.CSVFormat;
import MITI.bridges.flatexcelfile.Import.flatfilereader.CSVReader;
import MITI.bridges.flatexcelfile.Import.flatfilereader.ExcelReader;
import MITI.bridges.flatexcelfile.Import.objects.Classifier;
import MITI.bridges.flatexcelfile.Import.objects.Feature;
import MITI.bridges.flatexcelfile.Import.objects.Type;
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;
import MITI.sdk.MIRDate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads a directory of files into classifiers and features: one directory classifier for the
 * directory and each subdirectory, one file classifier for each delimited file and, for each .xlsx
 * workbook, a workbook classifier holding one sheet classifier per sheet. Each directory comes
 * before what it holds. The fields of a file or sheet are named by its header row and typed from
 * its sample rows.
 */
public class DatabaseImporter {

    private final String fileDirectory;
    private final Pattern fileFilter;
    private final String columnSeparator;
    private final String encoding;
    private final int headerLineNumber;
    private final int numberOfRows;

    /**
     * Filled by load() in visiting order, each container before its contents; the getters return
     * these lists themselves, not copies.
     */
    private List<Classifier> classifiers = new ArrayList<Classifier>();
    private List<Feature> features = new ArrayList<Feature>();
    private MIRDate creationDate, modificationDate;
    private MIRDataTypeConverter typeConverter;

    /**
     * @param fileFilter wildcard patterns separated by commas (* any characters, ? one character);
     *        empty for all files
     * @param columnSeparator the field separator of the delimited files; empty to detect it in
     *        each file
     */
    public DatabaseImporter(String fileDirectory, String fileFilter, String columnSeparator, String encoding, int headerLineNumber,
            int numberOfRows, String systemType) {
        // Made absolute so the paths put on classifiers, which all start from this one, do not
        // depend on the working directory.
        this.fileDirectory = new File(fileDirectory).getAbsolutePath();
        this.fileFilter = toPattern(fileFilter);
        this.columnSeparator = columnSeparator;
        this.encoding = encoding;
        this.headerLineNumber = headerLineNumber;
        this.numberOfRows = numberOfRows;
        this.typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(systemType, 0, 0, 0), "MIRGENERIC");
    }

    /**
     * Each comma-separated wildcard becomes one alternative, and every ordinary character is
     * quoted so that dots match literally. For example, "*.csv, data?.txt" gives .* plus quoted
     * .csv, or quoted data plus . plus quoted .txt; the pattern is matched case-insensitively
     * against the whole name, so Data1.TXT passes. A filter of only commas and blanks matches
     * every name, and a null filter fails at split.
     */
    private static Pattern toPattern(String filter) {
        StringBuilder regex = new StringBuilder();
        for (String wildcard : filter.split(",")) {
            wildcard = wildcard.trim();
            if (wildcard.isEmpty())
                continue;
            if (regex.length() > 0)
                regex.append('|');
            for (char c : wildcard.toCharArray())
                regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.length() == 0 ? ".*" : regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    /**
     * Reads the directory and everything below it.
     */
    public void load() {
        File root = new File(fileDirectory);
        // The root's last-modified time serves as both creation and modification date;
        // java.io.File reports 0 when the root cannot be read.
        creationDate = new MIRDate(root.lastModified());
        modificationDate = creationDate;
        loadDirectory(root);
    }

    private void loadDirectory(File directory) {
        Classifier classifier = new Classifier(directory.getParent(), directory.getName());
        classifier.setAbsolutePath(directory.getPath());
        classifier.setType(Classifier.ClassifierType.DIRECTORY);
        classifiers.add(classifier);

        File[] files = directory.listFiles();
        // listFiles gives null when the directory cannot be listed; its classifier is kept, with
        // nothing below it.
        if (files == null)
            return;
        // Sorting by path name makes the order of the classifiers repeat from run to run.
        Arrays.sort(files);
        for (File file : files)
            if (file.isFile() && fileFilter.matcher(file.getName()).matches()) {
                MBI_FLAT_EXCEL_FILE.MSG_COMMON_LOADING.log(file.getPath());
                // The extension test ignores case, so Book.XLSX is a workbook; every other
                // matching file, .xls included, goes to the delimited reader.
                if (file.getName().toLowerCase(Locale.ROOT).endsWith(".xlsx"))
                    loadWorkbook(file);
                else
                    loadDelimitedFile(file);
            }
        // A second pass, so that all files of a directory come before any of its subdirectories.
        for (File file : files)
            if (file.isDirectory())
                loadDirectory(file);
    }

    private Classifier newClassifier(String directoryPath, String name, String path, Classifier.ClassifierType type) {
        Classifier classifier = new Classifier(directoryPath, name);
        classifier.setAbsolutePath(path);
        classifier.setType(type);
        // The extension is what follows the last dot: sales.q1.csv gives csv and README gives an
        // empty string. Sheet names go through the same rule.
        int dot = name.lastIndexOf('.');
        classifier.setFileExtension(dot < 0 ? "" : name.substring(dot + 1));
        return classifier;
    }

    /**
     * A file whose header or records cannot be read is left out (the reader logs why).
     */
    private void loadDelimitedFile(File file) {
        CSVFormat format = columnSeparator.isEmpty() ? new CSVFormat() : new CSVFormat(columnSeparator);
        format.setEncoding(encoding);
        format.setRecordCount(numberOfRows);
        format.setHeaderStartRowNumber(headerLineNumber - 1);
        CSVReader reader = new CSVReader(file.getPath(), format);
        try {
            // The classifier is added only after a successful read, so an unreadable file leaves
            // no classifier behind; close still runs through finally.
            if (!reader.read())
                return;
            Classifier classifier = newClassifier(file.getParent(), file.getName(), file.getPath(), Classifier.ClassifierType.FILE);
            classifier.setColumnSeparator(format.getDelimiter());
            classifiers.add(classifier);
            List<String> headers = reader.getHeaders();
            // Types are looked up by header name, so two columns with the same header share one
            // map entry and both get the type stored under it.
            Map<String, Type> types = reader.getColumnDataTypes();
            Set<String> names = new HashSet<String>();
            for (int i = 0; i < headers.size(); i++)
                addFeature(classifier, headers.get(i), i, types.get(headers.get(i)), names);
        } finally {
            reader.close();
        }
    }

    private void loadWorkbook(File file) {
        ExcelReader reader = new ExcelReader(file.getPath(), new CSVFormat(), numberOfRows, headerLineNumber);
        try {
            if (!reader.read())
                return;
            // The workbook classifier comes before its sheets, and each sheet takes the workbook
            // path as its directory path, which places it under the workbook.
            classifiers.add(newClassifier(file.getParent(), file.getName(), file.getPath(), Classifier.ClassifierType.XLSX));
            for (ExcelSheet sheet : reader.getExcelSheets()) {
                Classifier classifier = newClassifier(file.getPath(), sheet.getName(), sheet.getDocFilePath(), Classifier.ClassifierType.SHEET);
                classifiers.add(classifier);
                Set<String> names = new HashSet<String>();
                for (ExcelColumn column : sheet.getColumns())
                    addFeature(classifier, column.getName(), column.getPosition(), column.getDataType(), names);
            }
        } finally {
            reader.close();
        }
    }

    private void addFeature(Classifier classifier, String name, int position, Type type, Set<String> names) {
        Feature feature = new Feature(classifier, name, position, type);
        // Set.add returns false for a name already seen, so a second ID is marked duplicate but
        // still added. When names are not case sensitive they are upper-cased first, so id after
        // ID also counts.
        feature.setDuplicate(!names.add(isCaseSensitive() ? name : name.toUpperCase(Locale.ROOT)));
        features.add(feature);
    }

    public List<Classifier> getClassifiers() {
        return classifiers;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    /**
     * The directory imported, which names the model's top package.
     */
    public String getFileDirectory() {
        return fileDirectory;
    }

    /**
     * File names are case sensitive where the file system tells two names apart by case.
     */
    public boolean isCaseSensitive() {
        // java.io.File.equals compares paths by the file system's rules, so on a case-insensitive
        // system A equals a and this returns false.
        return !new File("A").equals(new File("a"));
    }

    public MIRDataTypeConverter getTypeConverter() {
        return typeConverter;
    }

    public int getMajorVersion() {
        return 0;
    }

    public int getMinorVersion() {
        return 0;
    }

    public int getSystemReleaseVersion() {
        return 0;
    }

    public String getDescription() {
        return "";
    }

    public MIRDate getCreationDate() {
        return creationDate;
    }

    public MIRDate getModificationDate() {
        return modificationDate;
    }
}
