package MITI.bridges.ibm.wiscm.Export;

/**
 * The subtype an exported object gets from the kind of the model object it comes from, for the
 * kinds of models: relational (tables and views), COBOL (records) and XML (elements). The first
 * map whose element type the object is an instance of gives the subtype.
 */
public class ObjectSubType {

	/** A model element type and the subtype of the objects made of its instances. */
	public static class Map {
		private final short mirType;
		private final String subType;

		public Map(short mirType, String subType) {
			this.mirType = mirType;
			this.subType = subType;
		}

		public short getMirType() {
			return mirType;
		}

		public String getSubType() {
			return subType;
		}
	}

	/** SQL view entities (25) are views, classes (13) tables. */
	public static final Map[] RELATIONAL = { new Map((short) 25, "View"), new Map((short) 13, "Table") };

	/** Classes (13) are records. */
	public static final Map[] COBOL = { new Map((short) 13, "Record") };

	/** Classes (13) are elements. */
	public static final Map[] XML = { new Map((short) 13, "Element") };
}
