/*
 * Abstract base for report items, which form a tree: the child and parent links both hold
 * MIRReportItem objects and name each other in their last argument. An item can also reference
 * other items, carry a condition, and link to its report. Children can be added, iterated, counted
 * or found by name.
 */
package MITI.sdk;

import java.util.Iterator;

public abstract class MIRReportItem extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportItem.class, 124, MIRModelObject.META);
	/**
	 * ChildReportItem pairs with ParentReportItem, and ReferencedReportItem with
	 * ReferencedByReportItem, through the names in each link's last argument.
	 */
	static final MIRMetaLink L_CHILD_REPORT_ITEM = META.link(262, "ChildReportItem", 124, true, 3, "ParentReportItem");
	static final MIRMetaLink L_REFERENCED_REPORT_ITEM = META.link(263, "ReferencedReportItem", 124, true, 0, "ReferencedByReportItem");
	static final MIRMetaLink L_CONDITION = META.link(264, "Condition", 84, false, 0, "ReportItem");
	static final MIRMetaLink L_REPORT = META.link(265, "Report", 119, false, 2, "ReportItem");
	static final MIRMetaLink L_PARENT_REPORT_ITEM = META.link(266, "ParentReportItem", 124, false, 2, "ChildReportItem");
	static final MIRMetaLink L_REFERENCED_BY_REPORT_ITEM = META.link(267, "ReferencedByReportItem", 124, true, 0, "ReferencedReportItem");

	public boolean addChildReportItem(MIRReportItem value) { return _addLink(L_CHILD_REPORT_ITEM, value); }
	public <T extends MIRReportItem> Iterator<T> getChildReportItemIterator() { return this.<T>_getLinkIterator(L_CHILD_REPORT_ITEM); }
	public int getChildReportItemCount() { return _getLinkCount(L_CHILD_REPORT_ITEM); }
	/**
	 * Finds the child through _findLink using the given name and casts the match to MIRReportItem.
	 */
	public MIRReportItem getChildReportItem(String name) { return (MIRReportItem) _findLink(L_CHILD_REPORT_ITEM, name); }
	public boolean addReferencedReportItem(MIRReportItem value) { return _addLink(L_REFERENCED_REPORT_ITEM, value); }
	public boolean addCondition(MIRCondition value) { return _addLink(L_CONDITION, value); }
	public boolean addParentReportItem(MIRReportItem value) { return _addLink(L_PARENT_REPORT_ITEM, value); }
	public MIRReport getReport() { return (MIRReport) _getLink(L_REPORT); }
}
