/*
 * Report element with two groups of links: classifiers and report items. Classifiers can be added,
 * listed in sorted order, iterated, or looked up by name; report items can be added, listed,
 * iterated or counted.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRReport extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRReport.class, 119, MIRModelElement.META);
	static final MIRMetaLink L_CLASSIFIER = META.link(259, "Classifier", 75, true, 3, "Report");
	static final MIRMetaLink L_REPORT_ITEM = META.link(260, "ReportItem", 124, true, 3, "Report");

	public boolean addClassifier(MIRClassifier value) { return _addLink(L_CLASSIFIER, value); }
	public SortedSet<MIRClassifier> getClassifiers() { return this.<MIRClassifier>_getLinks(L_CLASSIFIER); }
	public <T extends MIRClassifier> Iterator<T> getClassifierIterator() { return this.<T>_getLinkIterator(L_CLASSIFIER); }
	/**
	 * Finds the classifier through the inherited _findLink using the given name and casts the
	 * match to MIRClassifier.
	 */
	public MIRClassifier getClassifier(String name) { return (MIRClassifier) _findLink(L_CLASSIFIER, name); }
	public boolean addReportItem(MIRReportItem value) { return _addLink(L_REPORT_ITEM, value); }
	public SortedSet<MIRReportItem> getReportItems() { return this.<MIRReportItem>_getLinks(L_REPORT_ITEM); }
	public <T extends MIRReportItem> Iterator<T> getReportItemIterator() { return this.<T>_getLinkIterator(L_REPORT_ITEM); }
	public int getReportItemCount() { return _getLinkCount(L_REPORT_ITEM); }
}
