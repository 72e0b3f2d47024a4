package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * Filter of a dataset, on the projector reading the dataset.
 */
public class DataSetFilterProcessor extends FilterProcessor {
}
