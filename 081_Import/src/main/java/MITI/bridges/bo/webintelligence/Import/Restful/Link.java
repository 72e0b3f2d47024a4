package MITI.bridges.bo.webintelligence.Import.Restful;

import java.util.ArrayList;
import java.util.List;

/**
 * A merged dimension (a link): an expression with the ids of the data provider expressions it
 * merges.
 */
public class Link extends Expression {
	private final List<String> linkedIds = new ArrayList<String>();

	public Link(String id, String name) {
		super(id, name);
	}

	public void addLinkedId(String id) {
		linkedIds.add(id);
	}

	public List<String> getLinkedIds() {
		return linkedIds;
	}
}
