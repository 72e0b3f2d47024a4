package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * Source datastore of a dataset, as any source datastore.
 */
public class DataSetInputQueryTableProcessor extends InputQueryTableProcessor {
}
