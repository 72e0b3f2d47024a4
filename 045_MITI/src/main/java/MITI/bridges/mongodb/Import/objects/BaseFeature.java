package MITI.bridges.mongodb.Import.objects;

/**
 * A field of a document: its name, the document it belongs to (the collection and database are
 * the document's), and the type of its value (a Type.FieldType name, with a size and a scale).
 */
public class BaseFeature extends DbObject {

	private String documentName = null;
	private String name = null;

	private String typeName = null;
	private String typeDisplayName = null;
	private int size = 0;
	private int scale = 0;

	private DbDocument dbDocument = null;

	public BaseFeature(String db, String collection, String parentName, String name) {
		this.documentName = getNameString(parentName);
		this.name = getNameString(name);
	}

	/**
	 * Two fields are the same when they have the same name, the same type and hold the same
	 * embedded class; a field whose type or embedded class differs between documents is two
	 * features, so that each embedded class keeps its association.
	 */
	public boolean isFeatureEqualTo(BaseFeature feature) {
		return name.equals(feature.name) && String.valueOf(typeName).equals(String.valueOf(feature.typeName))
				&& getEmbeddedClass(this) == getEmbeddedClass(feature);
	}

	/** The class of the embedded document or of the array's documents that the field holds, else null. */
	private static DbDocument getEmbeddedClass(BaseFeature feature) {
		return feature instanceof EmbeddedDocFeature ? ((EmbeddedDocFeature) feature).getDbEmbeddedDocument()
				: feature instanceof ArrayFeature ? ((ArrayFeature) feature).getReferencedDbDocument() : null;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getName() {
		return name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName) {
		this.typeDisplayName = typeDisplayName;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public DbDocument getDbDocument() {
		return dbDocument;
	}

	public void setDbDocument(DbDocument dbDocument) {
		this.dbDocument = dbDocument;
	}
}
