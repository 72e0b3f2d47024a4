package MITI.bridges.flatexcelfile.Import.objects;

/**
 * One field of a file or sheet: its name, zero-based position and the type inferred from the
 * sample rows. A field whose name repeats an earlier one of the same file is a duplicate, which
 * the model keeps only once.
 */
public class Feature extends DbObject {

	private Classifier classifier;
	private String name, comment;
	private int position;
	private Type type;
	private boolean duplicate = false;

	public Feature(Classifier classifier, String name, int position, Type type) {
		this.classifier = classifier;
		this.name = getNameString(name);
		this.position = position;
		this.type = type;
	}

	public Classifier getClassifier() {
		return classifier;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	public int getPosition() {
		return position;
	}

	public Type getType() {
		return type;
	}

	/**
	 * A field is optional when some sample row leaves it empty.
	 */
	public boolean isNullable() {
		return type.isNullable();
	}

	public boolean isDuplicate() {
		return duplicate;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
}
