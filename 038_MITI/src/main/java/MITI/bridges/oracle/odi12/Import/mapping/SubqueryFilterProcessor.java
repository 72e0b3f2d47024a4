package MITI.bridges.oracle.odi12.Import.mapping;

/**
 * SUBQUERYFILTER component: its condition a filter of the projector reading it.
 */
public class SubqueryFilterProcessor extends FilterProcessor {
}
