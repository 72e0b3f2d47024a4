package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * Source file of a dataset, as any source file.
 */
public class DataSetInputFileProcessor extends InputFileProcessor {
}
