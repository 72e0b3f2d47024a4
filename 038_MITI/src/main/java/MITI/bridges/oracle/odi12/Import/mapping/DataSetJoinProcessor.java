package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * Join of a dataset, on the projector reading the dataset.
 */
public class DataSetJoinProcessor extends JoinProcessor {
}
