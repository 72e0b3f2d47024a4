package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;

public class OwbImpProject extends OwbImpObject //project
{
	public static class Folder extends OwbImpObject
	{
		public static class MappingModel extends Model {
			public abstract static class Operator extends OwbImpObject
			{
				public abstract static class Group extends Model.RecSet
				{
					protected MIRClassifierMap imvDstMirClassifierMap;

					public abstract static class Attribute extends Model.RecSet.Field
					{
						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pSrcOperation) throws MIRException
						{
							super(pParent, pOwbEngine );
							imvSrcOwbBusinessName = pSrcOwbBusinessName;
							// The physical name starts out equal to the business name.
							imvSrcOwbPhysicalName = pSrcOwbBusinessName;
							imvSrcOperation = pSrcOperation;
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
						}

						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, short pSrcOwbIndex ) throws MIRException
						{
							super(pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbIndex );
							String[] info = retrieveOwbProperties("EXPRESSION");
							// The first EXPRESSION value becomes the operation. With no value, the
							// operation stays null.
							if(info!= null && info.length > 0) imvSrcOperation = info[0];
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
						}

						public enum eAttributeRole {
							earUndefined,              // undefined
							earLookupActiveDate,       // lookup effective/active date
							earMeasure,                // measure
							earSurrogateKey,           // surrogate key
							earNaturalKey,             // Natural key
							earParentNaturalKey,       // Parent Natural key
							earParentSurrogateKey,     // Parent Surrogate key
							earParentNaturalSurrogateKey, // Parent Natural&Surrogate key
							earPrevValue               // previous value
						}

						@Override
						public boolean compare(MapSearchKey pKey)
						{
							// The result is (role equal) == imvCompare, so a key with imvCompare
							// false matches every attribute whose role differs from the key's
							// role. Keys of other types fall through to the inherited comparison.
							if(pKey instanceof SearchKeyByAttributeRole)
								return ( (SearchKeyByAttributeRole)pKey ).imvAttributeRole == imvSrcAttributeRole
								== pKey.imvCompare;
							return super.compare(pKey);
						}

						protected String         imvSrcOperation;
						protected String         imvSrcBoundObjectName = "";
						public eAttributeRole    imvSrcAttributeRole = eAttributeRole.earUndefined;
						public String            imvSrcAttributeRoleStr = "";
						protected String         imvSrcHistoryAttribute = "";

						protected MIRFeatureMap imvDstMirFeatureMap;

						@Override
						public String[] retrieveOwbProperties(String propertyName) throws MIRException
						{
							// Any MIRException is swallowed here. A missing engine, an incomplete
							// owner chain (group, operator, mapping) or a failed query all yield
							// an empty array, never null.
							try
							{
								if(imvOwbEngine != null &&
										getOwner() != null && getOwner().getOwner() != null &&
										getOwner().getOwner().getOwner() != null)
								{
									return imvOwbEngine.execOmbQuery(
											"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
													"OPERATOR '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
													"GROUP '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
													"ATTRIBUTE '" + getSrcOwbPhysicalName() + "' " +
													"GET PROPERTIES (" + propertyName + ")"
											);
								}
							}
							catch(MIRException e){}
							return new String[0];
						}

						public String retrieveOwbProperty(String propertyName) throws MIRException
						{
							final String[] values = retrieveOwbProperties(propertyName);
							String result = "";
							// An empty string is returned when no value comes back.
							if ( values.length > 0 ) result = values[0];
							return result;
						}

						@Override
						protected String retrieveDataType() throws MIRException
						{
							try
							{
								final String[] types = retrieveOwbProperties("DATATYPE");
								// VARCHAR2 is the fallback when no datatype is returned.
								return types.length > 0 ? types[0] : "VARCHAR2";
							}
							catch(MIRException e){ return "VARCHAR2"; }
						}

						@Override
						protected MIRFeature createFeature()
						{
							return new MIRTransformationDataAttribute();
						}

						@Override
						protected String retrieveDefValue() throws MIRException
						{
							return "";
						}

						@Override
						protected String retrieveNotNull() throws MIRException
						{
							return "";
						}

						public MIRFeatureMap bindSrcField(Model.RecSet.Field pSrcField, String pOperationName, boolean pControlFlag, MapObject.Progress pProgress) throws MIRException
						{
							// The nearest enclosing Group of the source field and of this
							// attribute. Both must exist or nothing is bound.
							Group lAGroup = (Group) pSrcField.searchInPath( new MapObject.MapSearchKey[] { 
									new MapObject.MapSearchKeyByClass(Group.class) } );
							Group lBGroup = (Group)searchInPath( new MapObject.MapSearchKey[] {
									new MapObject.MapSearchKeyByClass(Group.class) } );

							if(lAGroup!=null && lBGroup != null)
							{
								MIRClassifier lAMirClassifier = lAGroup.mapToMirClassifier(pProgress);
								MIRClassifier lBMirClassifier = lBGroup.mapToMirClassifier(pProgress);
								MIRClassifierMap lMirClassifierMap= lBGroup.mapToMirClassifierMap(pProgress);

								if(lAMirClassifier != null && lBMirClassifier != null && lMirClassifierMap != null )
								{
									lMirClassifierMap.setName(lAGroup.getSrcOwbPhysicalName() + " --> " +  lBGroup.getSrcOwbPhysicalName());
									MIRFeature lAMirFeature = pSrcField.mapToMirFeature(pProgress);
									MIRFeature lBMirFeature = mapToMirFeature(pProgress);
									if(lAMirFeature != null && lBMirFeature != null )
									{
										// The feature map is created once and kept, so repeated
										// bindings from several source fields accumulate onto the
										// same map.
										if(imvDstMirFeatureMap == null) 
										{ 
											imvDstMirFeatureMap = new MIRFeatureMap(); 
											pProgress.imvProgress++; 
										}
										if(imvDstMirFeatureMap != null)
										{
											// If the feature map is already attached to a
											// classifier map, that map and its destination
											// classifier take precedence over the group's own map
											// for the rest of this binding, including the name
											// below.
											if(imvDstMirFeatureMap.getClassifierMap() != null) 
											{
												lMirClassifierMap = imvDstMirFeatureMap.getClassifierMap();
												if(lMirClassifierMap.getDestinationClassifier() != null) 
													lBMirClassifier = lMirClassifierMap.getDestinationClassifier();
											}
											imvDstMirFeatureMap.setName(
													lAGroup.getSrcOwbPhysicalName() + "." +			pSrcField.getSrcOwbPhysicalName() + " --> " +
													lBGroup.getSrcOwbPhysicalName() + "." + getSrcOwbPhysicalName() +
													"[" + lBMirClassifier.getName() + "]" );

											// The operation name is appended only when it does not
											// already occur anywhere in the existing text. For
											// example, "" then "A" gives "A", and adding "B" next
											// gives "A;B".
											if(pOperationName.length() > 0 &&
													imvDstMirFeatureMap.getOperation().indexOf(pOperationName)==-1)
											{
												imvDstMirFeatureMap.setOperation(imvDstMirFeatureMap.getOperation().length()>0 ?
														imvDstMirFeatureMap.getOperation() + ";" + pOperationName : pOperationName );
												pProgress.imvProgress++;
											}
											if(imvDstMirFeatureMap.getDestinationFeature() != lBMirFeature)
											{
												imvDstMirFeatureMap.addDestinationFeature(lBMirFeature);
												pProgress.imvProgress++;
											}
											// The control flag decides the role of both the source
											// feature and the source classifier: control versus
											// ordinary source.
											if(pControlFlag)
											{
												if(!imvDstMirFeatureMap.containsControlFeature(lAMirFeature))
												{ imvDstMirFeatureMap.addControlFeature( lAMirFeature );
												pProgress.imvProgress++;
												}
											}
											else
											{
												if(!imvDstMirFeatureMap.containsSourceFeature(lAMirFeature))
												{ imvDstMirFeatureMap.addSourceFeature( lAMirFeature );
												pProgress.imvProgress++;
												}
											}
											// Each MIR addition is guarded against duplicates, and
											// only an actual addition advances progress.
											if(lMirClassifierMap.getDestinationClassifier() != lBMirClassifier)
											{
												lMirClassifierMap.addDestinationClassifier(lBMirClassifier );
												pProgress.imvProgress++;
											}

											if(pControlFlag)
											{
												if(!lMirClassifierMap.containsControlClassifier(lAMirClassifier))
												{ lMirClassifierMap.addControlClassifier(lAMirClassifier);
												pProgress.imvProgress++;
												}
											}
											else
											{
												if(!lMirClassifierMap.containsSourceClassifier(lAMirClassifier))
												{ lMirClassifierMap.addSourceClassifier(lAMirClassifier);
												pProgress.imvProgress++;
												}
											}
											if(lMirClassifierMap.containsFeatureMap(imvDstMirFeatureMap)==false)
											{ lMirClassifierMap.addFeatureMap(imvDstMirFeatureMap);
											pProgress.imvProgress++;
											}
										} // additions to MIR
									}
								}
							}
							// Returns null when a group, classifier, classifier map or feature
							// could not be mapped, and the map from an earlier binding otherwise.
							return imvDstMirFeatureMap;
						}

						@Override
						public MIRFeature mapToMirFeature(MapObject.Progress pProgress) throws MIRException
						{
							if(imvDstMirFeature == null)
							{
								// Attributes with the earPrevValue role never get a new feature.
								// They only return whatever is already cached, which may be null.
								if(imvSrcAttributeRole != eAttributeRole.earPrevValue )
								{
									MIRFeature lMirFeature = super.mapToMirFeature(pProgress);
									// The comment records the raw role text and the enum name. For
									// example, role text "SK" with earSurrogateKey gives
									// "SK":earSurrogateKey.
									lMirFeature.setComment("\"" + imvSrcAttributeRoleStr + "\":" + imvSrcAttributeRole.toString() );
									return lMirFeature;
								}
							}
							return imvDstMirFeature;
						}

						public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress pProgress) throws MIRException
						{
							if(imvDstMirFeatureMap == null)
							{
								Group lGroup = (Group)searchInPath(new MapSearchKey[]{new MapSearchKeyByClass(Group.class)});

								if(lGroup != null)
								{
									MIRClassifierMap lClassifierMap = lGroup.mapToMirClassifierMap(pProgress);
									if(lClassifierMap != null)
									{
										MIRFeature lMirFeature = mapToMirFeature(pProgress);
										if(lMirFeature != null )
										{
											// An existing map in which this feature is the
											// destination is reused. Only a freshly created map
											// takes this attribute's operation.
											imvDstMirFeatureMap = 
													(MIRFeatureMap)lMirFeature.getDestinationOfFeatureMap();
											if(imvDstMirFeatureMap == null)
											{ imvDstMirFeatureMap = new MIRFeatureMap(); 
											imvDstMirFeatureMap.setOperation(imvSrcOperation); 
											}
											if(imvDstMirFeatureMap.getDestinationFeature() != lMirFeature)
											{ imvDstMirFeatureMap.addDestinationFeature(lMirFeature); 
											pProgress.imvProgress++; 
											}
											if(lClassifierMap.containsFeatureMap(imvDstMirFeatureMap)==false)
											{ lClassifierMap.addFeatureMap(imvDstMirFeatureMap); 
											pProgress.imvProgress++; 
											}

											// One extra progress step for each first mapping of
											// this attribute, on top of the steps for each
											// addition.
											pProgress.imvProgress++;
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}

						@Override
						public boolean mapToMir(MapObject.Progress pProgress) throws MIRException
						{
							// Short-circuit: the feature map is built only after the inherited
							// mapping succeeds.
							return super.mapToMir(pProgress) &&
									mapToMirFeatureMap(pProgress) != null;
						}
					}

					public static class Condition extends Attribute
					{
						public Condition(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOperation) throws MIRException
						{
							super(pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOperation );
						}

						@Override
						protected MIRFeature createFeature()
						{
							return new MIRCondition();
						}
					}

					public Group(Operator pParent, OwbEngine pOwbEngine ) throws MIRException
					{
						super(pParent, pOwbEngine );
					}

					public Group(Operator pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOwbType ) throws MIRException
					{
						super( pParent, pOwbEngine, pSrcOwbPhysicalName );

						{
							// The mapping is the grandparent and the operator is the parent. Both
							// owners must be present.
							String[] lAttrArray = imvOwbEngine.execOmbQuery(
									"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
									"OPERATOR '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
									"GROUP '" + getSrcOwbPhysicalName() + "' GET ATTRIBUTES");
							for(int i=0;i<lAttrArray.length;i++)
							{
								// One child per returned attribute name, in query order. The
								// position is passed as the attribute index.
								addChild(createAttribute(imvOwbEngine, lAttrArray[i], (short)i ) );
							}
						}
					}


					@Override
					public String[] retrieveOwbProperties(String propertyName) throws MIRException
					{
						// Unlike the attribute version, query failures here propagate to the
						// caller.
						return imvOwbEngine.execOmbQuery(
								"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
										"OPERATOR '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
										"GROUP '" + getSrcOwbPhysicalName() + "' " +
										"GET PROPERTIES (" + propertyName + ")"
								);
					}

					public String retrieveOwbProperty(String propertyName) throws MIRException
					{
						final String[] values = retrieveOwbProperties(propertyName);
						if ( values.length > 0 ) return values[0];
						else return "";
					}

					/**
					 * Subclasses supply the concrete attribute type, given the attribute name and
					 * its position within the group.
					 */
					protected abstract Attribute createAttribute(OwbEngine pOwbEngine, String pName, short pId) throws MIRException;

					protected MIRClassifier createDataSet()
					{
						return new MIRTransformationDataSet();
					}

					public abstract void addMirDataSetToMirTransformation(MIRClassifier pMirDataSet, MIRTransformation pMirTransformation);

					@Override
					public MIRClassifier mapToMirClassifier(MapObject.Progress pProgress) throws MIRException
					{
						// The data set is created once, and only when an enclosing Operator yields
						// a transformation. Otherwise null is returned and a later call retries.
						if ( imvDstMirClassifier == null )
						{
							final Operator op = (Operator)searchInPath( new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) } );

							if ( op != null )
							{
								final MIRTransformation tr = op.mapToTransformation(pProgress);

								if ( tr != null )
								{
									imvDstMirClassifier = createDataSet();
									imvDstMirClassifier.setName(imvSrcOwbBusinessName);
									imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirClassifier.setDescription(imvSrcOwbDescription);
									// Data sets are created at design level 0.
									imvDstMirClassifier.setDesignLevel((byte)0);
									addMirDataSetToMirTransformation(imvDstMirClassifier, tr);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirClassifier;
					}


					public MIRClassifierMap mapToMirClassifierMap(MapObject.Progress pProgress) throws MIRException
					{
						if ( imvDstMirClassifierMap == null )
						{
							final MIRClassifier ds = mapToMirClassifier(pProgress);

							if ( ds != null )
							{
								// A classifier map in which this data set is already the
								// destination is reused. Only a new map is registered through
								// addClassifierMap.
								imvDstMirClassifierMap = (MIRClassifierMap)ds.getDestinationOfClassifierMap();

								if(imvDstMirClassifierMap == null  )
								{
									imvDstMirClassifierMap = new MIRClassifierMap();
									imvDstMirClassifierMap.addDestinationClassifier( ds );
									addClassifierMap( imvDstMirClassifierMap, pProgress);
								}

								// This runs only on the first call, so the operation is computed
								// once per group.
								imvDstMirClassifierMap.setOperation( makeOperation( pProgress ) );
								pProgress.imvProgress++;
							}
						}
						return imvDstMirClassifierMap;
					}

					public abstract void addClassifierMap(MIRClassifierMap pMirClassifierMap, MapObject.Progress pProgress) throws MIRException;

					public String makeOperation(MapObject.Progress pProgress )
					{
						return "";
					}

					public String makeSelectStatement(String pSource )
					{
						String lResult = "SELECT ";
						// For example, attributes A and B with source T give "SELECT A,B FROM T".
						ArrayList<MapObject> chld = selectInChild( new ArrayList<MapObject>(),
								new MapSearchKey[] { new MapSearchKeyByClass(Attribute.class) } );
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							lResult += (i!=0 ? "," : "") + a.imvSrcOwbPhysicalName;
						}
						lResult +=" FROM " + pSource;
						return lResult;
					}

					public String makeInsertStatement(String pTarget )
					{
						String lResult = "INSERT INTO "+ pTarget + "(";
						ArrayList<MapObject> chld = selectInChild( new ArrayList<MapObject>(), new MapSearchKey[] {
								new MapSearchKeyByClass(Attribute.class) } );
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							// Attributes with the earPrevValue and earParentNaturalKey roles are
							// left out of both the column list and the value list.
							if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earPrevValue &&
							  a.imvSrcAttributeRole != Attribute.eAttributeRole.earParentNaturalKey)
							{
								// A bound column name, when present, replaces the physical name in
								// the column list. The value list always uses the physical name.
								lResult += (i!=0 ? "," : "") + (a.imvSrcBoundObjectName.isEmpty() ?
									a.imvSrcOwbPhysicalName : a.imvSrcBoundObjectName);
								if(! a.imvSrcHistoryAttribute.isEmpty())
								{
									// a column name was just written, so a separator is always needed
									lResult += "," + a.imvSrcHistoryAttribute;
								}
							}
						}
						lResult +=") VALUES (";
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earPrevValue &&
							 a.imvSrcAttributeRole != Attribute.eAttributeRole.earParentNaturalKey)
							{
								if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earSurrogateKey)
								{
									lResult += (i!=0 ? "," : "") + a.imvSrcOwbPhysicalName;
									// A history column gets the same value as its attribute. For
									// example, attribute B with history column H gives "(...,B,H)
									// VALUES (...,B,B)".
									if(! a.imvSrcHistoryAttribute.isEmpty())
									{
										lResult += "," + a.imvSrcOwbPhysicalName;
									}
								}
								else
								{
									lResult += (i!=0 ? "," : "") + a.imvSrcOwbPhysicalName;
								}
							}
						}
						lResult +=")";
						return lResult;
					}
				}

				public abstract static class InGroup extends Group
				{
					public abstract static class Attribute extends Group.Attribute
					{
						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pSrcOperation) throws MIRException
						{
							super( pParent, pOwbEngine, pSrcOwbBusinessName, pSrcOperation );
						}

						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, short pSrcOwbIndex ) throws MIRException
						{
							super( pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbIndex );
						}

						@Override
						public boolean mapToMir(MapObject.Progress pProgress) throws MIRException
						{
							return super.mapToMir(pProgress) &&
									mapToMirFeatureMap(pProgress) != null;
						}
					}

					public InGroup(Operator pParent, OwbEngine pOwbEngine ) throws MIRException
					{
						super(pParent, pOwbEngine );
					}

					public InGroup(Operator pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOwbType ) throws MIRException
					{
						super( pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbType );
					}

					@Override
					public void addClassifierMap(MIRClassifierMap pMirClassifierMap, MapObject.Progress pProgress) throws MIRException
					{
						// The map is added only when an enclosing MappingModel maps to a model.
						// Otherwise nothing is registered and no error is raised.
						MappingModel os = (MappingModel)searchInPath( new MapSearchKey[] { 
								new MapSearchKeyByClass(MappingModel.class) } );
						if ( os != null )
						{
							MIRModel lMirModel = os.mapToMirModel(pProgress);
							if ( lMirModel != null )
							{
								((MIRDiModel)lMirModel).addClassifierMap( pMirClassifierMap );
							}
						}
					}

				}
			}
		}
	}
}
