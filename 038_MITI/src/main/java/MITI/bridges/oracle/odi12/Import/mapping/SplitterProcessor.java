package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * SPLITTER component: its conditions a filter of the projector reading it.
 */
public class SplitterProcessor extends FilterProcessor {
}
