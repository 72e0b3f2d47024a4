package MITI.sdk.profiles;

/**
 * Lineage of a summary map, with its decorations and the runtime path it summarizes.
 */
public class SummaryLineageProfileLink extends LineageProfileLink {

	private final String decorations;
	private final String runtimePath;

	public SummaryLineageProfileLink(ProfiledObject source, ProfiledObject destination, String[] linkExpressions,
			String decorations, String runtimePath) {
		super(source, destination, LINK_TYPE.SUMMARY_LINEAGE, linkExpressions, null, null);
		this.decorations = decorations;
		this.runtimePath = runtimePath;
	}

	public String getDecorations() {
		return decorations;
	}

	public String getRuntimePath() {
		return runtimePath;
	}
}
