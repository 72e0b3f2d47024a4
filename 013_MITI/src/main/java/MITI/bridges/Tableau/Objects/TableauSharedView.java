package MITI.bridges.Tableau.Objects;

/**
 * A shared view of a workbook: the filters that the worksheets on the same data sources share.
 */
public class TableauSharedView extends TableauView {
}
