/*
 * An immutable value holding the two ends and the kind of a link. The constructor checks nothing,
 * so the source can be null, as for the root link that Profiler.createIterator adds first.
 */
package MITI.sdk.profiles;

/**
 * A link between two profiled objects, as a profiler's iterator returns them.
 */
public abstract class ProfileLink {

	/**
	 * ReferenceProfileLink sets REFERENCE and SummaryLineageProfileLink sets SUMMARY_LINEAGE;
	 * Profiler passes DATA_LINEAGE or CONTROL_LINEAGE.
	 */
	public enum LINK_TYPE {
		AGGREGATION, REFERENCE, DATA_LINEAGE, CONTROL_LINEAGE, SUMMARY_LINEAGE, SEMANTIC_LINK, STITCHING
	}

	private final ProfiledObject sourceNode;
	private final ProfiledObject destinationNode;
	private final LINK_TYPE linkType;

	protected ProfileLink(ProfiledObject sourceNode, ProfiledObject destinationNode, LINK_TYPE linkType) {
		this.sourceNode = sourceNode;
		this.destinationNode = destinationNode;
		this.linkType = linkType;
	}

	public ProfiledObject getSourceNode() {
		return sourceNode;
	}

	public ProfiledObject getDestinationNode() {
		return destinationNode;
	}

	public LINK_TYPE getLinkType() {
		return linkType;
	}
}
