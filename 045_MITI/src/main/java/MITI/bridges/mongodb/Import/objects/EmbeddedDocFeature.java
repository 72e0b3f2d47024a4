/*
 * Feature for a field whose value is a nested document, carrying both the raw BSON Document and
 * its modeled DbDocument; both start unset and are filled only through their setters.
 */
package MITI.bridges.mongodb.Import.objects;

import org.bson.Document;

public class EmbeddedDocFeature extends BaseFeature {
	Document embeddedDocument;
	DbDocument dbDocument;
	
	DbDocument dbEmbeddedDocument;
	
	public EmbeddedDocFeature(String db, String collection, String parentName, String name) {
		super(db, collection, parentName, name);
	}

	public Document getEmbeddedDocument() {
		return embeddedDocument;
	}

	public DbDocument getDbEmbeddedDocument() {
		return dbEmbeddedDocument;
	}

	public void setEmbeddedDocument(Document embeddedDocument) {
		this.embeddedDocument = embeddedDocument;
	}
	
	public void setDbEmbeddedDocument(DbDocument dbEmbeddedDocument) {
		this.dbEmbeddedDocument = dbEmbeddedDocument;
	}
}
