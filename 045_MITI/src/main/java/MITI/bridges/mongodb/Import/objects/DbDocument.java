/*
 * Models one MongoDB document as a list of features, built from a BSON Document and tagged by
 * where it sits: directly in a collection, embedded, or inside an array. Features join through
 * addFeature or merge, which point each feature back to this document, and setName keeps their
 * document names in step. The comparison methods match features with isFeatureEqualTo, and
 * areFeaturesSimilar applies the threshold set by comparisonType, which starts as FULL.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.ArrayList;

import org.bson.Document;
import org.bson.types.ObjectId;

public class DbDocument extends DbObject {

	public enum DocumentType{
		IN_COLLECTION_DOC,
		EMBEDDED_DOC,
		IN_ARRAY_DOC,
	};
	
	
	public enum ComparisonType{
		FULL,
		TREE_QUARTER, //75%
		ONE_HALF, //50%
		QUARTER, //25%
		AT_LEAST_ONE, 
	};

	DocumentType documentType;
	ComparisonType comparisonType = ComparisonType.FULL;
	
	private String id;

	private String databaseName = null;
	private String collectionName = null;
	private String name = null;
	private String comment = null;

	//todo replace by hash-map
	ArrayList<BaseFeature> features;
	
	Document document;
	ArrayList<Document> documents = new ArrayList<Document>();
	
	/**
	 * Only collection-level documents take their id from the BSON _id; embedded and array
	 * documents get a newly generated ObjectId string instead.
	 */
	public DbDocument(String databaseName, String collectionName, Document document, DocumentType documentType, String name)
	{
		this.features = new ArrayList<BaseFeature>();
		this.databaseName = getNameString(databaseName);
		this.collectionName = getNameString(collectionName);
		this.documentType = documentType;
		this.document = document;
		this.name = name;

		if (this.documentType == DocumentType.IN_COLLECTION_DOC) {
			id = getObjectIdString(document);
		} else {
			id = ObjectId.get().toString();
		}
	}

	public void setName(String name) {
		this.name = name;
		
		//we need also to update the parent name of the features
		for (BaseFeature feature: features) {
			feature.setDocumentName(name);
		}
	}

	public void add(Document document)
	{
		documents.add(document);
	}
	
	public String getId()
	{
		return id;
	}

	public ObjectId getObjectId(Document document) {
		
	    return document.getObjectId("_id");
	}

	/**
	 * Returns null when _id holds a non-ObjectId value, since the cast in getObjectId then throws
	 * ClassCastException.
	 */
	public String getObjectIdString(Document document) {
		ObjectId id;
		
		try {
			id = getObjectId(document);
		} catch (java.lang.ClassCastException ex) {
			return null;
		}
		
	    return id.toString();
	}
	
	private boolean isFeatureExist(BaseFeature baseFeature)
	{
		for(BaseFeature feature : features){
			if (feature.isFeatureEqualTo(baseFeature)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Counts how many features of the shorter list occur in the other and divides by that length;
	 * when the sizes are equal, the argument's features are checked here. For example, 3 matches
	 * out of 4 gives 0.75, which passes ONE_HALF but not TREE_QUARTER, since the tests are
	 * strictly greater. If the shorter list is empty, FULL returns true while the other modes
	 * return false, the percentage being NaN.
	 */
	public boolean areFeaturesSimilar(DbDocument document)
	{
		int limit;
		int counter = 0;
		double percentage;
		boolean isSimilar;
		ArrayList<BaseFeature> inputFeatures = document.getFeatures();
		
		if (this.features.size() < inputFeatures.size()) {
			limit = this.features.size();
			
            for (BaseFeature feature : this.features) {
            	if (document.isFeatureExist(feature)) {
            		counter++;
            	}
            }
        } else {
            limit = inputFeatures.size();
            
            for (BaseFeature feature : document.features) {
            	if (isFeatureExist(feature)) {
            		counter++;
            	}
            }
        }
        
        percentage = (double)counter / limit;
        
    	if (comparisonType == ComparisonType.FULL) {
    		isSimilar = (counter == limit);
    	} else if (comparisonType == ComparisonType.TREE_QUARTER) {
    		isSimilar = (percentage > 0.75);
    	} else if (comparisonType == ComparisonType.ONE_HALF) {
    		isSimilar = (percentage > 0.5);
    	} else if (comparisonType == ComparisonType.QUARTER) {
    		isSimilar = (percentage > 0.25);
    	} else if (comparisonType == ComparisonType.AT_LEAST_ONE) {
    		isSimilar = (counter >= 1);
    	} else {
    		isSimilar = false;
    	}
		
		
		return isSimilar;
	}
	
	/**
	 * Checks one direction only: true when every feature here is found in the argument, whatever
	 * extras it has, and true when this list is empty.
	 */
	public boolean areFeaturesEqual(DbDocument document)
	{
		for (BaseFeature feature : features) {
			if (document.isFeatureExist(feature) == false) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean isAtLeastOneFeatureEqual(DbDocument document)
	{
		for (BaseFeature feature : features) {
			if (document.isFeatureExist(feature)) {
				return true;
			}
		}
		
		return false;
	}

	public boolean containsId()
	{
		for (BaseFeature feature : features) {
			if (feature.getName().equals("_id")) {
				return true;
			}
		}
		
		return false;
	}
	
		
	/**
	 * Adds each of the argument's features not matched here through addFeature, which also sets
	 * this document on that same feature object, and returns only those added.
	 */
	public ArrayList<BaseFeature> merge(DbDocument document)
	{
		ArrayList<BaseFeature> featuresAdded = new ArrayList<BaseFeature>();
		
		for (BaseFeature feature : document.features ) {
			if (!isFeatureExist(feature)) {
				addFeature(feature);
				featuresAdded.add(feature);
			}
		}
		
		return featuresAdded;
	}
	
	/**
	 * Unlike merge, this skips the duplicate check.
	 */
	public void addFeature(BaseFeature feature)
	{
		feature.setDbDocument(this);
		features.add(feature);
	}
	
	public ArrayList<BaseFeature> getFeatures()
	{
		return features;
	}

	public String getCollectionName()
	{
		return collectionName;
	}

	public String getName() {
		return name;
	}
	
	Document getDocument()
	{
		return document;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public DbCollection getCollection()
	{
		return new DbCollection(databaseName, collectionName);
	}
	
	public DocumentType getDocumentType()
	{
		return documentType;
	}
}
