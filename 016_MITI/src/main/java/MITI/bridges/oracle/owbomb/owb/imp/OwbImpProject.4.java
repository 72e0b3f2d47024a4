package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.Util;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;

/**
 * Imports a project's contents from the OMB scripting interface and maps them to MIR objects. Each
 * mapping method creates its MIR object once, caches it, and returns null while a required parent
 * cannot be found or mapped.
 */
public class OwbImpProject extends OwbImpObject
{
	// ------------------------------------------------------------------------------------------
	// Folder
	// ------------------------------------------------------------------------------------------
	
	public static class Folder extends OwbImpObject
	{
		// ------------------------------------------------------------------------------------------
		// DataStoreModel
		// ------------------------------------------------------------------------------------------
		
		public abstract static class DataStoreModel extends Model
		{			
			// ------------------------------------------------------------------------------------------
			// Dimension
			// ------------------------------------------------------------------------------------------
			
			public static class Dimension extends Model.RecSet
			{
				/**
				 * Storage codes set from the STORAGE property: RELATIONAL gives ROLAP, AW gives
				 * MOLAP, and any other value gives Undef.
				 */
				public final static int smcStorageTypeUndef = 0;
				public final static int smcStorageTypeRolap = 1;
				public final static int smcStorageTypeMolap = 2;			
				
				// ------------------------------------------------------------------------------------------
				// Attribute
				// ------------------------------------------------------------------------------------------
				
				public static class Attribute extends Model.RecSet.Field 
				{				
					public Attribute(Dimension dimension, OwbEngine engine, 
							String srcOwbPhysicalName, short srcOwbPosition) 
							throws MIRException
					{
						// Each dimension attribute keeps its position in the GET
						// DIMENSION_ATTRIBUTES result.
						super(dimension, engine, srcOwbPhysicalName, srcOwbPosition);
					}
										
					protected MIRFeature createFeature()
					{
						return new MIRDimensionAttribute();
					}
					
					/**
					 * Names the owning dimension and then this attribute, so the owner must be a
					 * Dimension whose physical name is already set.
					 */
					public String [] retrieveOwbProperties(String owbProperties)
							throws MIRException
					{
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' DIMENSION_ATTRIBUTE '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					protected String retrieveDataType() throws MIRException
					{
						// Only the first returned value is used. The query must return at least
						// one element.
						String [] dataType = retrieveOwbProperties("DATATYPE");
						return dataType[0];
					}
					
					protected String retrieveDefValue() throws MIRException
					{
						return "";
					}
					
					protected String retrieveNotNull() throws MIRException
					{
						return "";
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Level
				// ------------------------------------------------------------------------------------------
				
				public static class Level extends Model.RecSet
				{
					// ------------------------------------------------------------------------------------------
					// Attribute
					// ------------------------------------------------------------------------------------------
					
					public static class Attribute extends Model.RecSet.Field 
					{				
						protected String imvSrcDimAttrName = "";
						protected String imvSrcImpColName = "";						
						
						public Attribute(Level level, OwbEngine engine, 
								String srcOwbPhysicalName, short srcOwbPosition) 
								throws MIRException
						{
							// The owner is the Level and the owner's owner is the Dimension. Both
							// physical names are needed in every query below.
							super(level, engine, srcOwbPhysicalName, srcOwbPosition);
							
							//OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'L1' LEVEL_ATTRIBUTE 'DIM1L1' GET REF DIMENSION_ATTRIBUTE
							String [] dimAttr = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' LEVEL '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' LEVEL_ATTRIBUTE '" 
								+ getSrcOwbPhysicalName()
								+ "' GET REF DIMENSION_ATTRIBUTE");
							// Only the first reference is kept. It is matched later against
							// Dimension.Attribute children by physical name in mapToMirFeature.
							imvSrcDimAttrName = dimAttr[0];
							
							// If ROLAP
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							// The implemented column is only asked for on ROLAP dimensions. This
							// works because the Dimension constructor sets its storage type before
							// it builds any levels. For MOLAP or Undef the column name stays
							// empty.
							if (dimension.getStorageType() == Dimension.smcStorageTypeRolap)
							{
								// OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'L1' LEVEL_ATTRIBUTE 'DIM1L1' GET IMPLEMENTED COLUMN
								String [] impCol = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
									+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() 
									+ "' LEVEL '" 
									+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName()
									+ "' LEVEL_ATTRIBUTE '" 
									+ getSrcOwbPhysicalName()
									+ "' GET IMPLEMENTED COLUMN");
								
								// An empty result leaves the column name as an empty string.
								if (impCol.length > 0)
									imvSrcImpColName = impCol[0];
							}
						}
						
						public String [] retrieveOwbProperties(String owbProperties)
								throws MIRException
						{
							return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
									+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() 
									+ "' LEVEL '" 
									+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName()
									+ "' LEVEL_ATTRIBUTE '" 
									+ getSrcOwbPhysicalName()
									+ "' GET PROPERTIES (" + owbProperties +")");
						}
												
						protected MIRFeature createFeature()
						{
							return new MIRLevelAttribute();
						}		
						
						protected String retrieveDataType() throws MIRException
						{
							return "";
						}
						
						protected String retrieveDefValue() throws MIRException
						{
							return "";
						}
						
						protected String retrieveNotNull() throws MIRException
						{
							return "";
						}
						
						public MIRFeature mapToMirFeature(MapObject.Progress progress) throws MIRException
						{							
							// A level attribute is mapped only if its referenced dimension
							// attribute exists and maps first. Until then it stays null and is
							// retried on the next call.
							if (imvDstMirFeature == null)
							{							
								// Search the MIRDimensionAttribute from the parent dimension
								Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(Dimension.class)});
								
								if (dimension != null)
								{
									// First search for the equivalent dimension attribute (Dim(Dimension-Attr))
									Dimension.Attribute attribute = 
											(Dimension.Attribute)dimension.searchInChild(new MapObject.MapSearchKey[]{
											new MapObject.MapSearchKeyByClass(
												Dimension.Attribute.class)
											,new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcDimAttrName)
											});
							
									if (attribute	!= null)
									{
										MIRDimensionAttribute mirAttribute = 
											(MIRDimensionAttribute)attribute.mapToMirFeature(progress);
								
										// If everything was found then create one
										if (mirAttribute != null)
										{
											// The level attribute is created by the base class and
											// then linked to the dimension attribute that was
											// already mapped.
											imvDstMirFeature = super.mapToMirFeature(progress);
										
											// Link the level attribute to its dimension attribute
											if (imvDstMirFeature != null)
											{
												((MIRLevelAttribute)imvDstMirFeature).addDimensionAttribute(mirAttribute);
											}
											
											// Progress is counted once for the lookup, even when
											// super returns no feature.
											progress.imvProgress++;
										}
									}
								}
							}
							
							return imvDstMirFeature;
						}
					}
										
					protected String imvSrcImpObjTypeName = "";
					protected String imvSrcImpObjName = "";
					
					
					/**
					 * The owner must be a Dimension. Its physical name is used in every OMB
					 * command issued for this level.
					 */
					public Level(Dimension dimension, OwbEngine engine, String srcOwbPhysicalName) throws MIRException
					{
						super(dimension, engine, srcOwbPhysicalName);
						
						// OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'LEV' GET IMPLEMENTED_OBJECT
						String implObj = imvOwbEngine.execOmbCommand("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
								+ "' LEVEL '" 
								+ getSrcOwbPhysicalName()
								+ "' GET IMPLEMENTED_OBJECT").trim();
						
						if(implObj != null)
						{						
							// The reply is expected as "<type> <name>". For example, "TABLE
							// DIM1_TAB" gives type TABLE and name DIM1_TAB. With fewer than two
							// space-separated tokens, both fields stay empty. Any tokens after the
							// second are ignored.
							String[] implObjValues = implObj.split(" ");
							if (implObjValues != null && implObjValues.length >= 2)
							{
								imvSrcImpObjTypeName = implObjValues[0];
								imvSrcImpObjName = implObjValues[1];
							}
						}
						
						String [] allAttrs = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' LEVEL '" 
								+ getSrcOwbPhysicalName() + "' GET LEVEL_ATTRIBUTES"); 
						// Each level attribute's position is its index in the GET LEVEL_ATTRIBUTES
						// result.
						for(int i=0; i<allAttrs.length; i++)
							addChild(new Attribute(this, imvOwbEngine, allAttrs[i], (short)i));
					}
										
					public String [] retrieveOwbProperties(String owbProperties) 
							throws MIRException
					{
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' LEVEL '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					protected String getSrcImpObjTypeName()
					{
						return imvSrcImpObjTypeName;
					}
					
					protected String getSrcImpObjName()
					{
						return imvSrcImpObjName;
					}
					
					public MIRClassifier mapToMirClassifier(MapObject.Progress progress) 
							throws MIRException
					{
						// A level becomes a MIRLevel under the mapped MIRDimension. Mapping the
						// dimension first guarantees the parent exists before the level is
						// registered on it.
						if (imvDstMirClassifier == null)
						{												
							// Search for dimension
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							
							if (dimension != null)
							{
								// First search for the equivalent dimension(ROOT(Packages(Dimension)))
								MIRDimension mirLogicalDimension = 
										(MIRDimension)dimension.mapToMirClassifier(progress);								
								
								// If everything was found then create one
								if (mirLogicalDimension != null)
								{
									imvDstMirClassifier = new MIRLevel();
									imvDstMirClassifier.setName(imvSrcOwbBusinessName);
									imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirClassifier.setDescription(imvSrcOwbDescription);
									imvDstMirClassifier.setDesignLevel((byte) 0);
									// The level is registered by unique name on the dimension.
									mirLogicalDimension.addLevelUniqueName((MIRLevel)imvDstMirClassifier);	
									
									progress.imvProgress++;
								}
							}								
						}

						return imvDstMirClassifier;
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Hierarchy
				// ------------------------------------------------------------------------------------------
				
				public static class Hierarchy extends OwbImpObject
				{
					/**
					 * A hierarchy's reference to a dimension level. Its position and top/bottom
					 * flags come from its order in GET REF LEVELS.
					 */
					public static class Level extends OwbImpObject
					{
						protected short imvSrcPosition;
						protected boolean imvSrcIsTop;
						protected boolean imvSrcIsBottom;
						protected MIRHierarchyLevelAssociation imvDstMirHirerarchyLevel;
						
						public Level(Hierarchy hierarchy, OwbEngine engine, String srcOwbPhysicalName, 
								short srcPosition, boolean srcIsTop, boolean srcIsBottom) 
								throws MIRException
						{
							super(hierarchy, engine, srcOwbPhysicalName);
							
							imvSrcPosition = srcPosition;
							imvSrcIsTop = srcIsTop;
							imvSrcIsBottom = srcIsBottom;
						}
						
						public String [] retrieveOwbProperties(String owbProperties) 
								throws MIRException
						{							
							// No OMB query is made here. The result is always two elements: an
							// empty first value and this level's physical name.
							return new String [] {"", imvSrcOwbPhysicalName};
						}
						
						public boolean mapToMir(MapObject.Progress progress) throws MIRException
						{
							return mapToMirHierarchyLevelAssociation(progress) != null;
						}
						
						public MIRHierarchyLevelAssociation mapToMirHierarchyLevelAssociation(MapObject.Progress progress)
							throws MIRException
						{
							// Requires a Dimension.Level with the same physical name under the
							// enclosing dimension. If it is missing, no association is made and
							// null is returned.
							if (imvDstMirHirerarchyLevel == null)
							{
								// Search for Hierarchy(Dimension)
								Hierarchy hierarchy = (Hierarchy)searchInPath(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(Hierarchy.class)});
								
								if (hierarchy != null)
								{
									// Search for Dimension
									Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
											new MapObject.MapSearchKeyByClass(Dimension.class)});
									
									if (dimension != null)
									{	
										// First search for the equivalent level (L(Levels(Dim(Dimension))))
										Dimension.Level level = (Dimension.Level)dimension.searchInChild(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(
											Dimension.Level.class)
										,new OwbImpObject.SearchKeyBySrcOwbPhysicalName(getSrcOwbPhysicalName())
										});
								
										// Map the hierarchy and the level
										if (level	!= null)
										{
											// The hierarchy and the level are both mapped, and
											// both attach to the same MIRDimension. So the
											// dimension is mapped before the association links
											// them.
											MIRHierarchy mirHierarchy = hierarchy.mapToMirHirerarchy(progress);
											MIRLevel mirLevel = (MIRLevel)level.mapToMirClassifier(progress);
																				
											if (mirHierarchy != null
												&& mirLevel != null)
											{														
												// Create the hierarchy level association
												imvDstMirHirerarchyLevel = new MIRHierarchyLevelAssociation();
												imvDstMirHirerarchyLevel.setName(imvSrcOwbBusinessName);
												imvDstMirHirerarchyLevel.setPhysicalName(imvSrcOwbPhysicalName);
												imvDstMirHirerarchyLevel.setDescription(imvSrcOwbDescription);
												imvDstMirHirerarchyLevel.setDesignLevel((byte) 0);
												imvDstMirHirerarchyLevel.setPosition(imvSrcPosition);
												imvDstMirHirerarchyLevel.addHierarchy(mirHierarchy);
												imvDstMirHirerarchyLevel.addLevel(mirLevel);
												// A hierarchy with a single level marks that level
												// as both top and bottom.
												if (imvSrcIsTop)
													mirHierarchy.addTopHierarchyLevelAssociation(imvDstMirHirerarchyLevel);
												if (imvSrcIsBottom)
													mirHierarchy.addBottomHierarchyLevelAssociation(imvDstMirHirerarchyLevel);
												
												progress.imvProgress++;
											}
										}
									}
								}
							}							
							
							return imvDstMirHirerarchyLevel;
						}
					}
					
					protected boolean imvSrcIsDefault = false;
					protected MIRHierarchy imvDstMirHierarchy = null;
					
					public Hierarchy(Dimension dimension, OwbEngine engine, String srcOwbPhysicalName) 
							throws MIRException
					{
						super(dimension, engine, srcOwbPhysicalName);
						
						// Read if it's the default hierarchy or not
						String [] defaultHierarchyStr = retrieveOwbProperties("DEFAULT_DISPLAY");
						// Only the first returned value is read, and it is converted from an OMB
						// boolean.
						imvSrcIsDefault = Util.OmbBoolToJavaBool(defaultHierarchyStr[0]);
						
						// OMBRETRIEVE DIMENSION 'DIMENSION1' HIERARCHY 'HIER1' GET REF LEVELS
						String [] allLevels = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' HIERARCHY '" 
							+ getSrcOwbPhysicalName()
							+ "' GET REF LEVELS"); 
						
						// Levels keep their GET REF LEVELS order. Index 0 is the top and the last
						// index is the bottom. For three levels the positions are 0, 1, 2: level 0
						// is top and level 2 is bottom. With no levels, no children are added.
						for(int i=0; i<allLevels.length; i++)
							addChild(new Level(this, imvOwbEngine, allLevels[i], (short)i, i == 0, i == allLevels.length-1));
					}
					
					public String [] retrieveOwbProperties(String owbProperties) 
							throws MIRException
					{
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' HIERARCHY '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					public boolean mapToMir(MapObject.Progress progress) throws MIRException
					{
						return mapToMirHirerarchy(progress) != null;
					}
					
					public MIRHierarchy mapToMirHirerarchy(MapObject.Progress progress)
						throws MIRException
					{
						// Creates the MIRHierarchy once, only after the enclosing dimension has
						// mapped, and registers it by unique name on that dimension.
						if (imvDstMirHierarchy == null)
						{							
							// Search for Dimension
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							
							if (dimension != null)
							{									
								// First search for the equivalent dimension (ROOT(Packages(Dimension)))
								MIRDimension mirLogicalDimension = 
										(MIRDimension)dimension.mapToMirClassifier(progress);

								if (mirLogicalDimension != null)
								{														
									// Create the hierarchy
									imvDstMirHierarchy = new MIRHierarchy();
									imvDstMirHierarchy.setName(imvSrcOwbBusinessName);
									imvDstMirHierarchy.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirHierarchy.setDescription(imvSrcOwbDescription);
									imvDstMirHierarchy.setDesignLevel((byte) 0);
									mirLogicalDimension.addHierarchyUniqueName(imvDstMirHierarchy	);
									
									// If we have to set it as the default hierarchy
									if (imvSrcIsDefault)
										mirLogicalDimension.addDefaultHierarchy(imvDstMirHierarchy);
									
									progress.imvProgress++;
								}
							}							
						}

						return imvDstMirHierarchy;
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Dimension
				// ------------------------------------------------------------------------------------------
				
				protected int imvSrcStorageType = smcStorageTypeUndef;
				
				public Dimension(Model model, OwbEngine engine, String srcOwbPhysicalName) 
						throws MIRException
				{
					// The storage type must be known before levels are built, because
					// Level.Attribute constructors read it through getStorageType.
					super(model, engine, srcOwbPhysicalName);
					
					// Retrieve the storage type
					String [] owbStyorageNames = retrieveOwbProperties("STORAGE");
					String owbStyorageName = owbStyorageNames[0];
					// Matching ignores case, so "relational" also gives ROLAP.
					imvSrcStorageType =
						(owbStyorageName.compareToIgnoreCase("RELATIONAL") == 0) ?
							smcStorageTypeRolap :
							(owbStyorageName.compareToIgnoreCase("AW") == 0) ? smcStorageTypeMolap : smcStorageTypeUndef;
					
					// Add all attributes
					String [] allAttrs = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET DIMENSION_ATTRIBUTES");
					// Children are added in this order: attributes, then levels, then hierarchies.
					// Hierarchy levels find Dimension.Level children by physical name when they
					// are mapped.
					for(int i=0; i<allAttrs.length; i++)
						addChild(new Attribute(this, imvOwbEngine, allAttrs[i], (short)i));
					
					// Add all levels
					String [] allLevels = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET LEVELS");
					for(int i=0; i<allLevels.length; i++)
						addChild(new Level(this, imvOwbEngine, allLevels[i]));
					
					// Add all hierarchy
					String [] allHierarchy = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET HIERARCHIES");
					for(int i=0; i<allHierarchy.length; i++)
						addChild(new Hierarchy(this, imvOwbEngine, allHierarchy[i]));
				}
				
				public String [] retrieveOwbProperties(String owbProperties) 
						throws MIRException
				{
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET PROPERTIES (" + owbProperties +")");
				}

				public int getStorageType()
				{
					return imvSrcStorageType;
				}

				public MIRClassifier mapToMirClassifier(MapObject.Progress progress) 
						throws MIRException
				{
					// If the classifier has not yet been created
					if (imvDstMirClassifier == null)
					{
						// Search for the PDM(Model) package
						DataStoreModel model = (DataStoreModel)searchInPath(new MapObject.MapSearchKey[]{
								new MapObject.MapSearchKeyByClass(DataStoreModel.class)}); 
					
						// A dimension is created only inside a DataStoreModel whose data package
						// maps.
						if (model != null)
						{
							MIRDataPackage mirPdmPackage = 
									model.mapToMirDataPackage(progress);
						
							if (mirPdmPackage	!= null)
							{							
								// Create the dimension
								imvDstMirClassifier = new MIRDimension();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);
								// The dimension is registered by unique name in the model's
								// package.
								mirPdmPackage.addNamespaceElementUniqueName(imvDstMirClassifier);
								
								progress.imvProgress++;
							}
						}
					}
					
					return imvDstMirClassifier;
				}
			}			
		}
	}
}
