/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface ASCLBIFactory {
	ASCLBIFactory eINSTANCE = ASCLModel.impl.ASCLModelPackageImpl.factory();

	ASCLModel.ASCLBI.BIFolder createBIFolder();

	ASCLModel.ASCLBI.BIServer createBIServer();

	ASCLModel.ASCLBI.OLAPAggregation createOLAPAggregation();

	ASCLModel.ASCLBI.OLAPCollection createOLAPCollection();

	ASCLModel.ASCLBI.OLAPCollectionSource createOLAPCollectionSource();

	ASCLModel.ASCLBI.OLAPCube createOLAPCube();

	ASCLModel.ASCLBI.OLAPCubeDimension createOLAPCubeDimension();

	ASCLModel.ASCLBI.OLAPCubeMeasure createOLAPCubeMeasure();

	ASCLModel.ASCLBI.OLAPFilter createOLAPFilter();

	ASCLModel.ASCLBI.OLAPHierarchy createOLAPHierarchy();

	ASCLModel.ASCLBI.OLAPHierarchyAssociation createOLAPHierarchyAssociation();

	ASCLModel.ASCLBI.OLAPHierarchyMember createOLAPHierarchyMember();

	ASCLModel.ASCLBI.OLAPJoin createOLAPJoin();

	ASCLModel.ASCLBI.OLAPLevel createOLAPLevel();

	ASCLModel.ASCLBI.OLAPLevelElement createOLAPLevelElement();

	ASCLModel.ASCLBI.OLAPMember createOLAPMember();

	ASCLModel.ASCLBI.OLAPMemberSource createOLAPMemberSource();

	ASCLModel.ASCLBI.OLAPModel createOLAPModel();

	ASCLModel.ASCLBI.ReportDataItem createReportDataItem();

	ASCLModel.ASCLBI.ReportDataItemSource createReportDataItemSource();

	ASCLModel.ASCLBI.ReportDataSet createReportDataSet();

	ASCLModel.ASCLBI.ReportDataSetSource createReportDataSetSource();

	ASCLModel.ASCLBI.ReportDef createReportDef();

	ASCLModel.ASCLBI.ReportField createReportField();

	ASCLModel.ASCLBI.ReportGroup createReportGroup();
}
