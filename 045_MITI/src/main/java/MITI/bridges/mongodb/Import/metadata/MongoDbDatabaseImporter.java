package MITI.bridges.mongodb.Import.metadata;

import MITI.MIRException;
import MITI.bridges.mongodb.Import.DatabaseImporter;
import MITI.bridges.mongodb.Import.MongoDbImportOptions;
import MITI.bridges.mongodb.Import.objects.ArrayFeature;
import MITI.bridges.mongodb.Import.objects.BaseFeature;
import MITI.bridges.mongodb.Import.objects.DbCollection;
import MITI.bridges.mongodb.Import.objects.DbDocument;
import MITI.bridges.mongodb.Import.objects.EmbeddedDocFeature;
import MITI.bridges.mongodb.Import.objects.RefDocFeature;
import MITI.bridges.mongodb.Import.objects.SimpleFeature;
import MITI.bridges.mongodb.Import.objects.Type;
import MITI.messages.MIRModelBridge.BLIB;

import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.MongoIterable;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;
import org.bson.types.ObjectId;

/**
 * Holds the MongoDB metadata imported from one database. Embedded and in-array documents become
 * DbDocuments in their own right, and documents of the same shape are merged into one.
 */
public class MongoDbDatabaseImporter extends DatabaseImporter{

	enum EmbeddedDocLocation{
		IN_NATIVE,	// Embedded documents are located wherever they were found.
		IN_FAKE_EMBEDDED // Embedded documents are located in "Embedded documents" collection.
	}
	/**
	 * Nothing in this class reassigns this, so embedded documents always go to the "Embedded
	 * documents" collection.
	 */
	EmbeddedDocLocation embeddedDocLocation = EmbeddedDocLocation.IN_FAKE_EMBEDDED;
	
	private static String EmbeddedDocCollection = "Embedded documents";
	

	
	MongoDbDatabaseImporter(MongoDbImportOptions options) throws MIRException {
		super(options);
	}

	@Override
	protected boolean isSingleThreaded() {
		return true;
	}

	@Override
	protected boolean isCaseSensitive() {
		return false;
	}

	@Override
	protected void loadProperties(MongoClient mongoClient, MongoDatabase database) throws MIRException {
		ServerAddress address = mongoClient.getAddress();
		hostName = address.getHost();
		vendorName = "MongoDB";
		productName = "MongoDB";
		dbName = database.getName();
		dbDescription = "";
		// Kept equal to the system type that MongoDbImportBridge.getSystemType returns.
		dbType = "HIVE";
	}
	
	@Override
	protected boolean testConnection() {
		return super.testConnection();
	}

	@Override
	protected void loadTimeProperties(MongoDatabase database) throws MIRException {
		// Empty method.
	}
	


	/**
	 * Populates DbDocument object with document feature attributes.
	 *
	 * @param database
	 * 		Name of MongoDb database.
	 * @param collectionName
	 * 		Name of collection.
	 * @param documentRecord
	 * 		Mongo Document.
	 */
	private void loadDocumentFeatures(String database, String collectionName, Document documentRecord, 
			DbDocument dbDocument) {
		try {
			BaseFeature feature = null;
			DbDocument dbEmbeddedDocument = null;
			String documentName = dbDocument.getName();
			String currentDatabaseName = database;
			
			// Features are added in the document's own field order. An embedded document is fully
			// registered, through getDocument, before its parent is.
			for (Map.Entry<String, Object> entry : documentRecord.entrySet()) {
				
				String name = entry.getKey();
				Object value = entry.getValue();
				
				// determine type of field of document
				Type.FieldType fieldType = Type.determineFieldType(value, name);
				if (fieldType == Type.FieldType.EMBEDDED_DOCUMENT) {
					Document embeddedDocument = (Document) value;
					EmbeddedDocFeature embeddedDocFeature = new EmbeddedDocFeature(database, collectionName,
							documentName, name);
					embeddedDocFeature.setEmbeddedDocument(embeddedDocument);
	
					dbEmbeddedDocument = getDocument(currentDatabaseName, collectionName, 
							embeddedDocument, DbDocument.DocumentType.EMBEDDED_DOC, name);
					embeddedDocFeature.setDbEmbeddedDocument(dbEmbeddedDocument);
					embeddedDocFeature.setEmbeddedDocument(embeddedDocument);
					feature = embeddedDocFeature;
					
				} else if (fieldType == Type.FieldType.REFERENCED_DOCUMENT) {
					// The ObjectId's hex string becomes the referenced document name.
					ObjectId embeddedDocument = (ObjectId) value;
					String embeddedDocName = embeddedDocument.toString();
					feature = new RefDocFeature(database, collectionName,	documentName, name, embeddedDocName);
				
				} else if (fieldType == Type.FieldType.ARRAY){
					ArrayFeature arrayFeature = new ArrayFeature(database, collectionName,
							documentName, name, processArray(database, collectionName, name, value));
					feature = arrayFeature; 
					
				} else {
					feature = new SimpleFeature(database, collectionName, documentName, name);
				}
			
				// The type name is the enum constant name, e.g. "ARRAY".
				String type = fieldType.name();
				feature.setTypeName(type);
				feature.setTypeDisplayName(type);
				Type documentType = new Type(collectionName, type, type);
				documentType.calculateSizeScale(value, fieldType);

				feature.setSize(documentType.getSize());
				feature.setScale(documentType.getScale());
				dbDocument.addFeature(feature);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Analyses array inner objects.
	 * 
	 * @param currentDatabaseName - database name.
	 * @param collectionName - collection name.
	 * @param arrayName - array name.
	 * @param array - array object.
	 * @return DbDocument.
	 */
	private DbDocument processArray(String currentDatabaseName, String collectionName,
			String arrayName, Object array){
		// Assumes a value classified as ARRAY is an ArrayList; any other class throws
		// ClassCastException here.
		ArrayList<?> arrArray = (ArrayList<?>) array;
		// Only the first element is examined, so the array's element shape is taken from it alone.
		// Empty arrays and arrays of scalars yield null.
		if (!arrArray.isEmpty()) {
			Object object = arrArray.get(0);
			Type.FieldType objectType = Type.determineFieldType(object, "");
			if (objectType != Type.FieldType.ARRAY){
				if (objectType == Type.FieldType.EMBEDDED_DOCUMENT){
					return getDocument(currentDatabaseName, collectionName, (Document) object, 
							DbDocument.DocumentType.IN_ARRAY_DOC, arrayName);
				} else {
					return null;
				}
			} else {
				// nested array: analyse its first item
				return processArray(currentDatabaseName, collectionName, arrayName + "_1", object);
			}
		}
		
		return null; 
	}

	/**
	 * Returns existing DB Document if it has a similar type. 
	 * 
	 * @param newDbDocument a new DbDocument.
	 * @return DbDocument - the same document if any and null if not.
	 */	
	private DbDocument getSimilarExistingDocument(DbDocument newDbDocument) {
		
		// The first match in getDocuments() order wins.
		for(DbDocument currentDbDocument: getDocuments()){
			// loadDocuments passes the collection name as the document name, so all top-level
			// documents of one collection match the first DbDocument built for it.
			if(newDbDocument.getDocumentType() == DbDocument.DocumentType.IN_COLLECTION_DOC){
				if(newDbDocument.getName().equals(currentDbDocument.getName()) && 
						currentDbDocument.getCollectionName().equals(newDbDocument.getCollectionName()))
				{	
					return currentDbDocument;
				}
			} else if (newDbDocument.getDocumentType() == DbDocument.DocumentType.EMBEDDED_DOC ||
					newDbDocument.getDocumentType() == DbDocument.DocumentType.IN_ARRAY_DOC) {
				if (embeddedDocLocation == EmbeddedDocLocation.IN_NATIVE) {
					if(currentDbDocument.getCollectionName().equals(newDbDocument.getCollectionName()) &&
							currentDbDocument.areFeaturesSimilar(newDbDocument)) {
						return currentDbDocument;
					}
				} else if (embeddedDocLocation == EmbeddedDocLocation.IN_FAKE_EMBEDDED) {
					// Embedded documents all share one collection here, so only their features are
					// compared, across every source collection.
					if (currentDbDocument.getCollectionName().equals(newDbDocument.getCollectionName()) &&
							currentDbDocument.areFeaturesSimilar(newDbDocument)) {
						return currentDbDocument;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Checks if a DB document name exists in the database.
	 * 
	 * @param name DbDocument name.
	 * @return true if the name exists, false otherwise.
	 */
	private boolean isDbDocumentNameExist(String name) {
		Collection<DbDocument> docs = getDocuments();
		for (Iterator<DbDocument> i = docs.iterator(); i.hasNext();) {
			DbDocument document = i.next();
			if (name.equals(document.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Renames a DB Document with a name that does not occur in the database.
	 *  
	 * @param dbDocument the document is going to renamed.
	 */
	private void renameDbDocument(DbDocument dbDocument) {
		// Suffixes start at 1: with "orders" and "orders1" taken, the result is "orders2".
		int i = 1;
		String name = dbDocument.getName();
		String newName = name + String.valueOf(i);
		while (isDbDocumentNameExist(newName)) {
			i++;
			newName = name + String.valueOf(i);
		}
		dbDocument.setName(newName);
	}
	
	/**
	 * Builds a DbDocument for a Mongo document and registers it, or merges it into a similar existing one.
	 * 
	 * @param database
	 * @param collectionName
	 * @param document
	 * @return the new or the similar existing DbDocument.
	 */
	private DbDocument getDocument(String database, String collectionName, 
			Document document, DbDocument.DocumentType docType, String name) {
		String currentCollectionName = collectionName;
		if ((embeddedDocLocation == EmbeddedDocLocation.IN_FAKE_EMBEDDED) &&
				((docType == DbDocument.DocumentType.EMBEDDED_DOC) ||
						docType == DbDocument.DocumentType.IN_ARRAY_DOC)) {
			// The features are built with this collection name too, so they belong to the shared
			// collection, not the source one.
			currentCollectionName = EmbeddedDocCollection;
		} 
		DbDocument dbDocument = new DbDocument(database, currentCollectionName, document, docType, name);
		// Features must be loaded before the similarity check, which compares them.
		loadDocumentFeatures(database, currentCollectionName, document, dbDocument);
		DbDocument similar = getSimilarExistingDocument(dbDocument);
		if (similar == null) {
			// A name clash without similar features gets a numeric suffix instead of merging.
			if (isDbDocumentNameExist(dbDocument.getName()))
				renameDbDocument(dbDocument);
			addDocument(dbDocument);
			addFeatures(dbDocument.getFeatures());
			return dbDocument;
		} else {
			// Only the features returned by merge are registered; the similar document is returned
			// so callers link to it rather than to the discarded one.
			addFeatures(similar.merge(dbDocument));
			dbDocument.add(document);
			return similar;
		}
	}
	
	/**
	 * Populates Document objects.
	 * 
	 * @param mongoDatabase
	 * 		Actual MongoDb database object.
	 * @throws MIRException
	 */
	@Override
	protected void loadDocuments(MongoDatabase mongoDatabase) throws MIRException {
		try {
			String database = mongoDatabase.getName();
			
			Collection<DbCollection> collections = getCollections();
			for (DbCollection dbCollection : collections) {
				String collectionName = dbCollection.getName();
				MongoCollection<Document> collection = mongoDatabase.getCollection(collectionName);

				// allocates document iterators
				MongoCursor<Document> docIterator = collection.find().iterator();
				// Every document of every collection is scanned here; no sample limit applies.
				while (docIterator.hasNext()) {
					Document document = docIterator.next();
					getDocument(database, collectionName, document, DbDocument.DocumentType.IN_COLLECTION_DOC, collectionName);
					dbCollection.addDocument(document);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Populates the Collection objects.
	 *
	 * @param mongoDatabase
	 * 		MongoDb database object.
	 * @param collectionsFilter
	 * 		Filter represents a list of collection names to be imported.
	 * @throws MIRException
	 */
	@Override
	protected void loadCollections(MongoDatabase mongoDatabase, Set<String> collectionsFilter) throws MIRException {
		String database = mongoDatabase.getName();
		MongoIterable<String> collections = mongoDatabase.listCollectionNames();

		// An empty filter is treated like no filter and imports all collections.
		if (collectionsFilter != null && !collectionsFilter.isEmpty()) {
			loadFilteredCollections(database, collections, collectionsFilter);
		} else {
			loadAllCollections(database, collections);
		}
		// Added after the real collections so that it exists before loadDocuments places embedded
		// documents in it.
		if (embeddedDocLocation == EmbeddedDocLocation.IN_FAKE_EMBEDDED) {
			addCollection(new DbCollection(database, EmbeddedDocCollection));
		}
	}
	
	private void loadFilteredCollections(String database, MongoIterable<String> collections, Set<String> collectionsFilter) {
		// The collection names are listed again for each filter entry. Filter names missing from
		// the database are skipped without notice.
		for (String collectionToFind : collectionsFilter) {
			MongoCursor<String> mongoIterator = collections.iterator();
			while (mongoIterator.hasNext()) {
				String name = mongoIterator.next();
				if (collectionToFind.equals(name)) {
					addCollection(new DbCollection(database, name));
					break;
				}
			}
			mongoIterator.close();
		}
	}

	private void loadAllCollections(String database, MongoIterable<String> collections) {
		MongoCursor<String> mongoIterator = collections.iterator();
		while (mongoIterator.hasNext()) {
			String collectionName = mongoIterator.next();
			addCollection(new DbCollection(database, collectionName));
		}
	}

	
	/**
	 * Matches "key" : "text" where the key holds no '$', '"' or ':', e.g. { "name" : "Bob" }. Keys
	 * starting with '$' such as "$oid" are left alone.
	 */
	static String textualValues = "(\"[^$\":]*\"\\s:\\s\")[^\"]*(\")";
	/**
	 * Matches an array opening with a string up to the first ']', e.g. ["a", "b"].
	 */
	static String arrayTextualValues = "\\[\"[^\\[]*\\]";
	/**
	 * Matches a 13-digit millisecond date, e.g. { "$date" : 1500000000000 }.
	 */
	static String dateValues = "(\\{\\s\"\\$date\"\\s:\\s)\\d{13}(\\s\\})";
	static Pattern textualValuesPattern = Pattern.compile(textualValues);
	static Pattern arrayTextualValuesPattern = Pattern.compile(arrayTextualValues);
	static Pattern dateValuesPattern = Pattern.compile(dateValues);
	/**
	 *  Saves MongoDB documents, defined in the collections-parameter, as json files to a given folder.
	 */
	@Override
	protected void docToFiles(MongoDatabase mongoDatabase, Set<String> collectionsFilter) throws MIRException {
		String mongoJsonPath = options.getMongoJsonPath();
		if (mongoJsonPath == null) {
			BLIB.DBG_DEBUG.log("Target export directory for JSON documents was not set");
			return;
		} else {
			BLIB.DBG_DEBUG.log("Exports JSON documents to '" + mongoJsonPath + "'");
		}
		File jsonDir = new File(mongoJsonPath);
		// Creates only the last directory level; a missing parent is not created.
		jsonDir.mkdir();
		// accumulates collection names to export
		Set<String> collectionsToExport = collectionsFilter; 
		// A null or empty filter exports every collection, as in loadCollections.
		if (collectionsToExport == null || collectionsToExport.isEmpty()) {
			collectionsToExport = new HashSet<String>();
			for (MongoCursor<String> mongoIterator = mongoDatabase.listCollectionNames().iterator(); 
					mongoIterator.hasNext(); ) {
				collectionsToExport.add(mongoIterator.next());
			}
		}
		// exports documents in all collections in the database
		for (String collectionName : collectionsToExport) {
			// One file per collection, named "<collection>.json", with one JSON document per line.
			Path jsonFilePath = Paths.get(jsonDir.getAbsolutePath(), collectionName + ".json");
			File jsonFile = new File(jsonFilePath.toString());
			List<String> lines = new ArrayList<String>();
			try {
				// Created before the query, so a failed query leaves an empty file behind.
				jsonFile.createNewFile();
				MongoCollection<Document> collection = mongoDatabase.getCollection(collectionName);
				MongoCursor<Document> docIterator = collection.find()
						.limit(options.getSampleDocumentsNumber()).iterator();
				while (docIterator.hasNext()) {
					Document document = docIterator.next();
					String documentJson = document.toJson();
					documentJson = truncateValues(documentJson);
					lines.add(documentJson);
				}
				// Overwrites any earlier export of the same collection.
				Files.write(Paths.get(jsonFile.toURI()), lines, Charset.defaultCharset());
			} catch (Exception e) {
				// A failure skips only this collection; the export continues with the next one.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Replaces actual textual, textual array and date values of a MongoDB-document by ".".
	 * @param document
	 * 		MongoDB-document.
	 * @return String
	 * 		Document with truncated values.
	 */
	private String truncateValues(String document) {
		String result = document;
		Matcher m = textualValuesPattern.matcher(result);
        // ["a","b"] would not match the first pattern, which needs " : " between key and value.
        // The textual pattern only touches key/value pairs.
        result = m.replaceAll("$1.$2");
        Matcher am = arrayTextualValuesPattern.matcher(result);
        // The whole array collapses to one element: ["a", "b"] becomes ["."].
        result = am.replaceAll("[\".\"]");
        Matcher dm = dateValuesPattern.matcher(result);
        // The number becomes the string "." so the line stays valid JSON: { "$date" : "." }.
        result = dm.replaceAll("$1\".\"$2");
		return result;
	}
}
