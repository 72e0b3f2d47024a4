package MITI.server.services.common.mir;

/**
 * A label (a tag) put on objects, with the number of objects that carry it.
 */
public class Label {

	private String name;
	private int count;

	public Label(String name, int count) {
		this.name = name;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name + " (" + count + ")";
	}
}
