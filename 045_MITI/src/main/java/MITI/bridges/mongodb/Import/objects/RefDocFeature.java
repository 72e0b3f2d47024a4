/*
 * Feature for a field that refers to another document by an id string, which is resolved later
 * against a list of DbDocuments.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.List;

public class RefDocFeature extends BaseFeature {
	private String referencedDbDocumentId;
	
	public RefDocFeature(String db, String collection,  String parentName, String name, String referencedDocId ) {
		super(db, collection, parentName, name);
		
		this.referencedDbDocumentId = referencedDocId;
	}

	/**
	 * Scans the list in order and returns the first document whose getId equals the stored id, or
	 * null when none match.
	 */
	public DbDocument getReferencedDbDocument(List<DbDocument> documents) {
		for (DbDocument dbDoc : documents) {
			if (dbDoc.getId().equals(referencedDbDocumentId)) {
				return dbDoc;
			}
		}
		
		return null;
	}
}
