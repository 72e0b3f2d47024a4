/*
 * Names a database collection and gathers the BSON documents added to it.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.ArrayList;

import org.bson.Document;

public class DbCollection extends DbObject{
	private String db = null;
	private String name = null;
	
	ArrayList<Document> documents = new ArrayList<Document>();
	
	/**
	 * Both names go through getNameString, so they are interned and, in truncate mode, trimmed
	 * first.
	 */
	public DbCollection(String db, String name){
		this.db = getNameString(db);
		this.name = getNameString(name);
	}

	public String getDatabase(){
		return db;
	}
	
	public String getName(){
		return name;
	}

	@Override
	public String toString(){
		return name;
	}
	
	/**
	 * Null documents are dropped silently, while duplicates are kept.
	 */
	public void addDocument(Document document)
	{
		if (document != null) {
			documents.add(document);
		}
	}
}
