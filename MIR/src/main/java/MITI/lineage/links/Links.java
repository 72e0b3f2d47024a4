package MITI.lineage.links;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The lineage links of a set of models, found by the object they start from.
 */
public class Links {

	private final List<Link> links;

	public Links(Collection<Link> links) {
		this.links = new ArrayList<Link>(links);
	}

	/** Adds to result the links from the object whose kind is one of types. */
	public void getLinksFromSourceObject(ObjectIdentifier sourceId, byte[] types, List<Link> result) {
		for (Link link : links) {
			if (link.getSourceId().equals(sourceId)) {
				for (byte type : types) {
					if (link.getType() == type) {
						result.add(link);
						break;
					}
				}
			}
		}
	}
}
