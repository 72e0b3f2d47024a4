package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.ArrayList;

/**
 * Import-side wrapper whose nested types read a writer cube operator of a mapping through OMB
 * queries and map it to MIR objects.
 */
public class OwbImpProject extends OwbImpObject {
	
	// Nested class Folder
	public static class Folder extends OwbImpObject {
		
		// Nested class MappingModel
		public static class MappingModel extends Model {
			
			// Nested class WriterCube
			public static class WriterCube extends DataAccess {
				
				// Nested class InGroup
				public static class InGroup extends DataAccess.InGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.InGroup.Attribute {
						
						// Attributes
						public String imvSrcRefLevelName = "";
						public String imvSrcRefLevelAttributeName = "";
						public String imvImplTableName = "";
						
						// Constructors
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
							// The binding column name replaces whatever the base constructor
							// stored in imvSrcBoundObjectName.
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
							imvSrcRefLevelName = retrieveOwbProperty("REFERENCED_LEVEL_NAME");
							imvSrcRefLevelAttributeName = retrieveOwbProperty("REFERENCED_LEVEL_ATTRIBUTE_NAME");
							if (!imvSrcRefLevelName.isEmpty()) {
								// Only the last two dot-separated parts are used, as dimension and
								// level: "A.B.C" queries dimension "B", level "C"; with fewer than
								// two parts imvImplTableName stays empty.
								String[] lvStrings = imvSrcRefLevelName.split("\\.");
								if (lvStrings.length >= 2) {
									String lvDimensionName = lvStrings[lvStrings.length - 2];
									String lvLevelName = lvStrings[lvStrings.length - 1];
									lvStrings = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" + lvDimensionName + "' " +
																		  "LEVEL '" + lvLevelName + "' GET IMPLEMENTED_OBJECT");
									// The implemented table is taken from the second entry of the
									// reply; a shorter reply leaves imvImplTableName empty.
									if (lvStrings.length >= 2) {
										imvImplTableName = lvStrings[1];
									}
								}
							}			
						}
						
						// Overridden methods
						@Override
						public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress vpProgress) throws MIRException {
							// Binding runs only while imvDstMirFeatureMap is null; this method
							// never assigns it and returns whatever it holds.
							if (imvDstMirFeatureMap == null) {
								WriterCube lvWriterCube = (WriterCube)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.class)});
								if (lvWriterCube != null) {
							 		// A surrogate key binds the out-group column to the connected
							 		// table's referenced level attribute, then also to each parent
							 		// natural key that resolves to the same implementing table;
							 		// the first binding passes false and the later ones true, so
							 		// keep that order.
							 		if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
							 			InGroupConnected lvConnectedGroup = (InGroupConnected)lvWriterCube.searchInTree(
																							   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.class),
										 	 								        			new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvImplTableName)});
							 			OutGroup lvOutGroup = (OutGroup)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
							 			Operator.Group lvInGroupExt = (Operator.Group)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.InGroup.class)});
							 			if (lvConnectedGroup != null && lvOutGroup != null) {
							 				InGroupConnected.Attribute lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
											 								  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
											 									           new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcRefLevelAttributeName)});
							 				OutGroup.Attribute lvOutGroupAttribute = (OutGroup.Attribute)lvOutGroup.searchInTree(
																							 		  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.Attribute.class),
																										 		                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcBoundObjectName)});
							 				// The connected attribute is mapped to a feature here,
							 				// even if no out-group column matches, because its own
							 				// mapToMir does nothing.
							 				if (lvConnectedAttribute != null) {
							 					lvConnectedAttribute.mapToMirFeature(vpProgress);
							 				}
							 				if (lvConnectedAttribute != null && lvOutGroupAttribute != null) {
							 					lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", false, vpProgress);
							 					ArrayList<DataAccess.InGroup.Attribute> lvInGroupAttributeList = lvInGroupExt.selectInChild(
							 						    														 new ArrayList<    >(),
							 						    														 new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.Attribute.class)});
							 				    for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
							 				    	InGroup.Attribute lvParentNaturalAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
							 				    	// Table names are compared ignoring case.
							 				    	if (lvParentNaturalAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalKey &&
							 				    		lvParentNaturalAttribute.imvImplTableName.compareToIgnoreCase(imvImplTableName) == 0) {
							 				    		lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
							 											       		   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
							 											    		     		                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(lvParentNaturalAttribute.imvSrcRefLevelAttributeName)});
							 				    		if (lvConnectedAttribute != null) {
							 				    			lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", true, vpProgress);
							 			 			    }
							 			 			}
							 				    }
							 				}
							 			}
							 		} else if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earMeasure ||
							 				   this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalSurrogateKey) {
							 			OutGroup lvOutGroup = (OutGroup)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
							 			if (lvOutGroup != null) {
							 				OutGroup.Attribute lvOutGroupAttribute = (OutGroup.Attribute)lvOutGroup.searchInTree(
							 												  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.Attribute.class),
							 						 		  														   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcBoundObjectName)});
							 				if (lvOutGroupAttribute != null) {
							 					lvOutGroupAttribute.bindSrcField(this, "", false, vpProgress);
									 			if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalSurrogateKey) {
									 				InGroupConnected lvConnectedGroup = (InGroupConnected)lvWriterCube.searchInTree(
																							   	     new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.class),
														                                     		  		                      new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvImplTableName)});
									 				if (lvConnectedGroup != null) {
									 					InGroupConnected.Attribute lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
									 											    	   						   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
									 																				        		        new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcRefLevelAttributeName)});
									 					if (lvConnectedAttribute != null) {
									 						lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", true, vpProgress);
									 					}
									 				}
									 			}
							 				}
							 			}
							 		}
								}
							}
							return imvDstMirFeatureMap;
						}
					}
					
					// Constructors	
					public InGroup(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName);
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						return new Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}

					/**
					 * The writer in-group is registered as an input data set, while connected and
					 * out-groups are registered as connection data sets.
					 */
					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addInputTransformationDataSet((MIRTransformationDataSet)vpMirDataSet);
					}
				}
				
				// Nested class InGroupConnected
				public static class InGroupConnected extends DataAccess.InGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.InGroup.Attribute {
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
						}
						
						// Overridden methods
						@Override
						protected MIRFeature createFeature() {
							return new MIRConnectionDataAttribute();
						}

						@Override
						public String[] retrieveOwbProperties(String vpPropertyNames) throws MIRException {
							// A failed property query yields an empty array instead of an
							// exception, so a missing table or column reads as having no
							// properties.
							try {
								return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
										 						 "COLUMN '" + this.getSrcOwbPhysicalName() + "' GET PROPERTIES (" + vpPropertyNames + ")");
							} catch (MIRException Ex) {
								return new String[0];
							}
						}
						
						/**
						 * Reports success without mapping; these attributes get their features
						 * only when a writer in-group attribute maps them.
						 */
						@Override
						public boolean mapToMir(MapObject.Progress vpProgress) throws MIRException {
							return true;
						}
					}
					
					// Attributes
					public String imvSrcLevelName = "";
					
					// Constructors
					public InGroupConnected(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						// The group name is stored first so the two property reads below run with
						// it; the physical and business names then become the target table, whose
						// columns become the children, and lookups by imvImplTableName match on
						// that table name.
						super(vpOwner, vpOwbEngine);
						imvSrcOwbPhysicalName = vpSrcOwbPhysicalName;
						imvSrcLevelName = retrieveOwbProperty("LEVEL_NAME");
						imvSrcOwbPhysicalName = retrieveOwbProperty("TARGET_TABLE_NAME");
						imvSrcOwbBusinessName = imvSrcOwbPhysicalName;
						String[] lvSrcColumns = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + this.getSrcOwbPhysicalName() + "' GET COLUMNS");
						for (int i = 0; i < lvSrcColumns.length; i++) {
							// Positions are column indices narrowed to short; past 32767 columns
							// they wrap negative.
							this.addChild(createAttribute(imvOwbEngine, lvSrcColumns[i], (short)i));
						}
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						return new Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}
					
					@Override
					protected MIRClassifier createDataSet() {
						return new MIRConnectionDataSet();
					}	
					
					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addConnectionDataSet((MIRConnectionDataSet)vpMirDataSet);
					}

					@Override
					public MIRClassifier mapToMirClassifier(MapObject.Progress vpProgress) throws MIRException {
						if (imvDstMirClassifier == null) {
							// The classifier is added to the store connection's package only on
							// the first successful mapping; later calls return the cached
							// classifier.
							if (super.mapToMirClassifier(vpProgress) != null) {
								DataAccess lvDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
								if (lvDataAccess != null) {
									MIRStoreConnection lvMirStoreConnection = lvDataAccess.mapToStoreConnection(vpProgress);
									if (lvMirStoreConnection != null) {
										MIRConnectionPackage lvMirConnectionPackage = lvMirStoreConnection.getConnectionPackage("");
										if (lvMirConnectionPackage != null) {
											lvMirConnectionPackage.addImportedNamespaceElement(imvDstMirClassifier);
										}
									}
								}
							}
						}
						return imvDstMirClassifier;
					}
				}

				// Nested class OutGroup
				public static class OutGroup extends DataAccess.OutGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.OutGroup.Attribute {
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
						}
						
						// Overridden methods
						@Override
						protected MIRFeature createFeature() {
							return new MIRConnectionDataAttribute();
						}

						@Override
						public String[] retrieveOwbProperties(String vpPropertyNames) throws MIRException {
							try {
								return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
										 						 "COLUMN '" + this.getSrcOwbPhysicalName() + "' GET PROPERTIES (" + vpPropertyNames + ")");
							} catch (MIRException Ex) {
								return new String[0];
							}
						}
					}
					
					// Constructors
					public OutGroup(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						super(vpOwner, vpOwbEngine);
						imvSrcOwbPhysicalName = vpSrcOwbPhysicalName;
						imvSrcOwbBusinessName = vpSrcOwbPhysicalName;
						String[] lvSrcColumns = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + this.getSrcOwbPhysicalName() + "' GET COLUMNS");
						for (int i = 0; i < lvSrcColumns.length; i++) {
							this.addChild(createAttribute(imvOwbEngine, lvSrcColumns[i], (short)i));
						}
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						return new WriterCube.OutGroup.Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}
					
					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addConnectionDataSet((MIRConnectionDataSet)vpMirDataSet);
					}
					
					@Override
					protected MIRClassifier createDataSet() {
						return new MIRConnectionDataSet();
					}

					@Override
					public boolean mapToMir(MapObject.Progress vpProgress) throws MIRException {
						// The classifier map is built only when the base mapping succeeds, because
						// of the short-circuit.
						return super.mapToMir(vpProgress) && 
							   mapToMirClassifierMap(vpProgress) != null;
					}					
					
					@Override
					public String makeOperation(MapObject.Progress vpProgress) {
						WriterCube lvWriterCube = (WriterCube)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.class)});
						if (lvWriterCube != null) {
							InGroup lvInGroup = (InGroup)lvWriterCube.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
							if (lvInGroup != null) {
								ArrayList<DataAccess.InGroup.Attribute> lvInGroupAttributeList = lvInGroup.selectInChild(
															 									   new ArrayList<    >(),
																		 						   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.Attribute.class)});
								// Measures add both a column and a value qualified by the in-group
								// name; surrogate keys follow all measures and add a column only.
								// With measures M1, M2, key K, in-group G and table T this returns
								// "INSERT INTO T (M1,M2,K) VALUES (G.M1,G.M2)".
								String lvDstColumnClause = "";
								String lvSrcValueClause = "";
								for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
									InGroup.Attribute lvInGroupAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
									if (lvInGroupAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earMeasure) {
								    	lvDstColumnClause +=  (lvDstColumnClause.isEmpty() ? "" : ",") + lvInGroupAttribute.imvSrcBoundObjectName;
								 		lvSrcValueClause +=  (lvSrcValueClause.isEmpty() ? "" : ",") + lvInGroup.imvSrcOwbPhysicalName + "." + lvInGroupAttribute.imvSrcBoundObjectName;
									}
								}
								
								for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
									InGroup.Attribute lvInGroupAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
									if (lvInGroupAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
								    	lvDstColumnClause +=  (lvDstColumnClause.isEmpty() ? "" : ",") + lvInGroupAttribute.imvSrcBoundObjectName;
									}
								}
									
							 	return "INSERT INTO " + this.imvSrcOwbPhysicalName + " (" + lvDstColumnClause + ") " +
							 		   "VALUES (" + lvSrcValueClause + ")";		
							 }
						}
						// An empty string is returned when no enclosing writer cube or in-group
						// exists.
						return "";
					}

				}

				// Constructors
				public WriterCube(MappingModel vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
					// Children are the writer in-group, one connected group per input group, and
					// an out-group for the bound object's implemented table.
					super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, true);
					
					// SrcOwbInGroups
					String[] lvSrcInOutputGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																			 "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
					// Only the first input/output group becomes the writer in-group; any further
					// ones are ignored.
					if (lvSrcInOutputGroups.length > 0) {
					 	this.addChild(new InGroup(this, imvOwbEngine, lvSrcInOutputGroups[0]));
				 	}

					// SrcOwbInGroupConnecteds
					String[] lvSrcInputGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																		  "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET INPUT GROUPS");
					// Every input group becomes a connected group backed by its target table.
					for (int i = 0; i < lvSrcInputGroups.length; i++) {
						this.addChild(new InGroupConnected(this, imvOwbEngine, lvSrcInputGroups[i]));
					}
					
					// MainSrcOwbOutGroups
					String[] lvSrcBoundObjects = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																		   "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET BOUND_OBJECT");
					if (lvSrcBoundObjects.length >= 1) {
						// Each space in the first bound-object entry becomes " '" and a closing
						// quote is appended, so "DIMENSION D" is sent as "OMBRETRIEVE DIMENSION
						// 'D' GET IMPLEMENTED_OBJECT"; a name that itself holds a space gets an
						// extra quote too.
						lvSrcBoundObjects = imvOwbEngine.execOmbQuery("OMBRETRIEVE " + lvSrcBoundObjects[0].replace(" ", " '") + "' GET IMPLEMENTED_OBJECT");
						// The out-group is created only when the implemented-object reply has a
						// second entry, which names its table.
						if (lvSrcBoundObjects.length >= 2) {
							this.addChild(new OutGroup(this, imvOwbEngine, lvSrcBoundObjects[1]));
						}
					}
				}
				
				// Overridden methods
				@Override
				protected MIRTransformation createMirTransformation() {
					MIRWriterTransformation lvMirWriterTransformation = new MIRWriterTransformation();
					// Writer transformations built here always use position-based queries;
					// attribute positions come from the column order read from the query replies.
					lvMirWriterTransformation.setPositionBasedQuery(true);
					return lvMirWriterTransformation;
				}
			}
		}
	}
}
