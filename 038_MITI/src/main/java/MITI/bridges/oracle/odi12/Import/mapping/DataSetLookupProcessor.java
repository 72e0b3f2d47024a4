package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * Lookup of a dataset, on the projector reading the dataset.
 */
public class DataSetLookupProcessor extends LookupProcessor {
}
