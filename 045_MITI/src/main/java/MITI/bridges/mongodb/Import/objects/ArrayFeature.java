/*
 * Describes an array-valued field of a document, keeping the DbDocument passed in at construction
 * alongside the database, collection, parent and field names handed to the base feature.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.ArrayList;

public class ArrayFeature extends BaseFeature {
	private ArrayList<?> array;

	private DbDocument referencedDbDoc;
	
	public ArrayFeature(String db, String collection,  String parentName, String name, DbDocument referencedDbDoc ) {
		super(db, collection, parentName, name);
		
		this.referencedDbDoc = referencedDbDoc;
	}

	public ArrayList<?> getArray() {
		return array;
	}
	
	public DbDocument getReferencedDbDocument() {
		return referencedDbDoc;
	}
}
