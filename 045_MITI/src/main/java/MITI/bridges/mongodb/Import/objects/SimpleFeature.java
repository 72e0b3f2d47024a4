/*
 * Feature for a plain scalar field; generateId returns a new ObjectId string on each call.
 */
package MITI.bridges.mongodb.Import.objects;

import org.bson.types.ObjectId;

public class SimpleFeature extends BaseFeature {

	public SimpleFeature(String db, String collection, String parentName,
			String name) {
		super(db, collection, parentName, name);
	}

	public String generateId()
	{
		return ObjectId.get().toString();
	}
	
}
