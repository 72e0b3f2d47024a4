package MITI.bridges.flatexcelfile.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;

/**
 * The flat file import: a directory of delimited files and .xlsx workbooks into one store model
 * with a flat file for each file and each sheet, its fields typed from the sampled rows.
 */
public class ImportBridge extends JavaBridge implements ModelImport, ModelTest {

    /**
     * The kind of data store the model is of.
     */
    public String getSystemType() {
        return "FILE";
    }

    /**
     * The importer for the options; a directory that does not exist is an error.
     */
    private DatabaseImporter createImporter(BridgeOptions options) throws MIRException {
        String directory = options.getValue(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY, true);
        if (!new File(directory).isDirectory()) {
            throw new MIRException(MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.getMessage(directory,
                    new FileNotFoundException(directory).toString()));
        }
        String header = options.getValue(MBI_FLAT_EXCEL_FILE.BP_HEADER_LINE_NUMBER).trim();
        String rows = options.getValue(MBI_FLAT_EXCEL_FILE.BP_NUMBER_OF_ROWS).trim();
        String encoding = options.getValue(MBI_FLAT_EXCEL_FILE.BP_ENCODING).trim();
        return new DatabaseImporter(directory, options.getValue(MBI_FLAT_EXCEL_FILE.BP_FILE_FILTER),
                options.getValue(MBI_FLAT_EXCEL_FILE.BP_COLUMN_SEPARATOR).trim(),
                encoding.isEmpty() ? Charset.defaultCharset().name() : encoding,
                header.isEmpty() ? 1 : Integer.parseInt(header),
                rows.isEmpty() ? 1000 : Integer.parseInt(rows), getSystemType());
    }

    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        DatabaseImporter importer = createImporter(options);
        importer.load();
        return new ModelProcessor().importMetadata(this, importer);
    }

    public boolean test(BridgeOptions options) throws MIRException {
        createImporter(options);
        return true;
    }
}
