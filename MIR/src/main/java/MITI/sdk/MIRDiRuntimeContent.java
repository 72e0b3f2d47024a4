package MITI.sdk;

import java.util.SortedSet;

/**
 * Exposes the design contents that execute this runtime content as a set or a count. The link is
 * the reverse end of MIRDiDesignContent's ExecutedDiRuntimeContent.
 */
public class MIRDiRuntimeContent extends MIRContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRDiRuntimeContent.class, 283, MIRContent.META);
	static final MIRMetaLink L_EXECUTED_BY_DI_DESIGN_CONTENT = META.link(297, "ExecutedByDiDesignContent", 278, true, 0, "ExecutedDiRuntimeContent");

	public SortedSet<MIRDiDesignContent> getExecutedByDiDesignContents() { return this.<MIRDiDesignContent>_getLinks(L_EXECUTED_BY_DI_DESIGN_CONTENT); }
	public int getExecutedByDiDesignContentCount() { return _getLinkCount(L_EXECUTED_BY_DI_DESIGN_CONTENT); }
}
