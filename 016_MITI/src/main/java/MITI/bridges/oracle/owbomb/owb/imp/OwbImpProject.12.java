package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRCustomTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;

/**
 * This is an OWB project in the import tree. A mapping model nests operators, their groups and
 * attributes, and connections between attributes.
 */
public class OwbImpProject extends OwbImpObject
{
	//
	// Inner class Folder
	public static class Folder extends OwbImpObject
	{
		//
		// Inner class MappingModel
		public static class MappingModel extends Model
		{
			//
			// Inner class Pluggable
			public static class Pluggable extends Operator
			{
				//
				// Inner class InputGroup
				public static class InputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final InputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }

						//
						// Create
						@Override
						protected MIRFeature createFeature() { return new MIRConnectionDataAttribute(); }
					}

					//
					// (Con|De)struction
					public InputGroup(final Pluggable pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					@Override
                    protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * Pluggable groups build connection data sets, where Generic and Custom groups
					 * use transformation data sets.
					 */
					@Override
                    protected MIRClassifier createDataSet() { return new MIRConnectionDataSet(); }
					/**
					 * The cast fails with ClassCastException unless the transformation is a
					 * MIRCallTransformation, which is what Pluggable creates.
					 */
					@Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCallTransformation) mir_trans).addOutputConnectionDataSetUniqueName((MIRConnectionDataSet) mir_ds); }
				}

				//
				// Inner class OutputGroup
				public static class OutputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }

						//
						// Create
						@Override
						protected MIRFeature createFeature() { return new MIRConnectionDataAttribute(); }
					}

					//
					// (Con|De)struction
					public OutputGroup(final Pluggable pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					@Override
                    protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					@Override
                    protected MIRClassifier createDataSet() { return new MIRConnectionDataSet(); }
					@Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCallTransformation) mir_trans).addOutputConnectionDataSetUniqueName((MIRConnectionDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Pluggable(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					// The super call must come first. The queries below use the owner's physical
					// name as the mapping name and this operator's physical name, and the owner
					// must be an OwbImpObject or the cast fails.
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT  GROUPS
					String[] lIG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET INPUT  GROUPS");
					// One child is added per returned name. An empty result adds no input groups.
					for (int i = 0; i < lIG.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lIG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET OUTPUT GROUPS
					String[] lOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET OUTPUT GROUPS");
					for (int i = 0; i < lOG.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lOG[i])); }
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (JOIN_CONDITION COMMIT_CONTROL
					// SHOW_ON_INSERT SHOW_ON_UPDATE SHOW_ON_DELETE DISABLE_INSERT DISABLE_UPDATE DISABLE_DELETE
					// GENERATED_RUN_OBJECT_ID BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					// The result is returned as the query gave it. pList goes verbatim between the
					// parentheses as space-separated property names, as in the example above.
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRCallTransformation(); }
			}

			//
			// Inner class Generic
			public static class Generic extends Operator
			{
				//
				// Inner class InGroup
				public static class InGroup extends Operator.InGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.InGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final Group pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public InGroup(final Generic pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * This requires a MIRGenericTransformation, as Generic creates, and registers
					 * the data set as a transformation input.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRGenericTransformation) mir_trans).addInputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// Inner class OutGroup
				public static class OutGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public OutGroup(final Generic pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{
						super(pPlu, pEngine, pName, pName);

						//
						// JOIN_CONDITION
						try
						{
							// Any failure here is swallowed, whether the property query fails or
							// returns an empty array. The group is then built without a Condition
							// child. Every OutGroup of the same operator asks the owning Generic
							// for the same property, so each one gets the same condition text.
							String lJoinCondition = pPlu.retrieveOwbProperties("JOIN_CONDITION")[0];
							addChild(new Condition(this, imvOwbEngine, "JOIN CONDITION", lJoinCondition));
						}
						catch (Exception lx)
						{ ; }
					}

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * This requires a MIRGenericTransformation and registers the data set as a
					 * transformation output.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRGenericTransformation) mir_trans).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Generic(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT  GROUPS
					String[] lIG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET INPUT  GROUPS");
					// Input groups are added before output groups, and INPUT_OUTPUT groups come
					// last, so child order follows that sequence.
					for (int i = 0; i < lIG.length; i ++)
					{ addChild(new InGroup(this, imvOwbEngine, lIG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET OUTPUT GROUPS
					String[] lOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET OUTPUT GROUPS");
					for (int i = 0; i < lOG.length; i ++)
					{ addChild(new OutGroup(this, imvOwbEngine, lOG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT_OUTPUT GROUPS
					String[] lIOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                          + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                          + "' GET INPUT_OUTPUT GROUPS");
					for (int i = 0; i < lIOG.length; i ++)
					{
						// An INPUT_OUTPUT group becomes two children with the same name, one
						// InGroup and one OutGroup. That lets a Connection find it by class as a
						// source (OutGroup) and as a target (InGroup).
						addChild(new InGroup(this, imvOwbEngine, lIOG[i]));
						addChild(new OutGroup(this, imvOwbEngine, lIOG[i]));
					}
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (JOIN_CONDITION COMMIT_CONTROL
					// SHOW_ON_INSERT SHOW_ON_UPDATE SHOW_ON_DELETE DISABLE_INSERT DISABLE_UPDATE DISABLE_DELETE
					// GENERATED_RUN_OBJECT_ID BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRGenericTransformation(); }
			}

			//
			// Inner class Custom
			public static class Custom extends Operator
			{
				//
				// Inner class InputGroup
				public static class InputGroup extends Operator.InGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.InGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final Group pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public InputGroup(final Custom pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * This requires a MIRCustomTransformation, as Custom creates, and registers
					 * the data set as a transformation input.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCustomTransformation) mir_trans).addInputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// Inner class OutputGroup
				public static class OutputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public OutputGroup(final Sort pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCustomTransformation) mir_trans).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Custom(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					// This operator asks for all groups in one query rather than splitting them by
					// direction.
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET GROUPS
					String[] lGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                             + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                             + "' GET GROUPS");
					// Each returned group name becomes one child group. An empty result leaves the
					// operator with no groups.
					for (int i = 0; i < lGroups.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lGroups[i])); }
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (GENERATED_RUN_OBJECT_ID
					// BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRCustomTransformation(); }
			}

			//
			// Inner class Connection
			public static class Connection extends OwbImpObject
			{
				//
				// Instance data
				protected String imvSrcFromOperName = "";
				/**
				 * The endpoint names default to empty strings and are set once by the constructor.
				 * Each one is matched against a child's OWB physical name, not its display name.
				 */
				protected String imvSrcFromGroupName = "";
				protected String imvSrcFromAttrName = "";
				protected String imvSrcToOperName = "";
				protected String imvSrcToGroupName = "";
				protected String imvSrcToAttrName = "";
				/**
				 * This caches the feature map built by mapToFeatureMap. It stays null until every
				 * lookup succeeds.
				 */
				protected MIRFeatureMap imvDstMirFeatureMap = null;

				//
				// (Con|De)struction
				public Connection(MappingModel pMod, final OwbEngine pEngine, final String pName,
				                  final String pSrcFromO, final String pSrcFromG, final String pSrcFromA,
				                  final String pSrcToO, final String pSrcToG, final String pSrcToA
				                  ) throws MIRException
				{
					// The six endpoint names are stored here and resolved only later, in
					// mapToFeatureMap. Operators and groups therefore need not exist yet when the
					// connection is built.
					super(pMod, pEngine, pName);

					imvSrcFromOperName = pSrcFromO;
					imvSrcFromGroupName = pSrcFromG;
					imvSrcFromAttrName = pSrcFromA;

					imvSrcToOperName = pSrcToO;
					imvSrcToGroupName = pSrcToG;
					imvSrcToAttrName = pSrcToA;
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					// A connection holds no OWB properties of its own, so no query is made. Index
					// 0 is an empty string and index 1 is this object's physical name.
					String[] lProperties = { "" , imvSrcOwbPhysicalName };

					return lProperties;
				}

				//
				// Mapping
				@Override
				public boolean mapToMir(MapObject.Progress p) throws MIRException { return mapToFeatureMap(p) != null; }
				public MIRFeatureMap mapToFeatureMap(MapObject.Progress p) throws MIRException
				{
					// The result is cached only once it is non-null. A connection that failed to
					// resolve is tried again on the next call.
					if (imvDstMirFeatureMap == null)
					{
						// Without an enclosing MappingModel nothing is looked up and null is
						// returned.
						MappingModel lModel = (MappingModel) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(MappingModel.class) });

						Operator lOperFrom = null;
						Operator lOperTo = null;

						if (lModel != null)
						{
							ArrayList lOperatorsFrom = lModel.selectInChild(new ArrayList(), new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.class),
							                                                                                            new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromOperName)
							                                                                                          });
							ArrayList lOperatorsTo = lModel.selectInChild(new ArrayList(), new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.class),
							                                                                                          new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToOperName)
							                                                                                        });

							// Several operators can share a physical name. This picks the first
							// pair where the source has an OutGroup named by the source group and
							// the target has an InGroup named by the target group.
							for (int i = 0; i < lOperatorsFrom.size(); i ++)
							{
								for (int j = 0; j < lOperatorsTo.size(); j ++)
								{
									// The list entries were selected by Operator class, so these
									// casts hold.
									Operator lO = (Operator) lOperatorsFrom.get(i);
									Operator lD = (Operator) lOperatorsTo.get(j);

									Operator.Group lSrcG = (Operator.Group) lO.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.OutGroup.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                 });
									Operator.Group lDstG = (Operator.Group) lD.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.InGroup.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                 });
									// A pair counts only when both named groups exist on it with
									// the required direction.
									if ((lSrcG != null && lDstG != null))
									{
										lOperFrom = lO;
										lOperTo = lD;
										break;
									}
								}

								// This leaves the outer loop once the inner loop has found a pair,
								// so the first matching pair wins.
								if (lOperFrom != null && lOperTo != null)
								{ break; }
							}

							// The pair loop sets both operators together or neither, so both are
							// null only when no pair had matching groups. The fallback then takes
							// the first operator found by name on each side, whatever groups it
							// has.
							if (lOperFrom == null && lOperTo == null)
							{
								lOperFrom = (Operator) lModel.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class),
					                                                                                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromOperName)
					                                                                                   });
								lOperTo = (Operator) lModel.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class),
					                                                                                  new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToOperName)
					                                                                                });
							}

							// If either operator is still missing, no feature map is made.
							if (lOperFrom != null && lOperTo != null)
							{
								// The groups are searched again on the chosen pair because the
								// fallback path may have picked operators that the pair loop never
								// checked.
								Operator.Group lSrcG = (Operator.Group) lOperFrom.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.OutGroup.class),
					                                                                                      new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                    });
								Operator.Group lDstG = (Operator.Group) lOperTo.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.InGroup.class),
					                                                                                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                  });

								// For a Reader target the relaxed search below is skipped. The
								// target group then stays whatever the strict InGroup search
								// found, so a mapping is made only if that search succeeded.
								if (lOperTo instanceof Reader) //No inGroup for Reader
								{ ; }
								else
								{
									//
									//Pluggable have not the correct group connection
									if (lSrcG == null)
									{ lSrcG = (Operator.Group) lOperFrom.searchInChild(new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.Group.class),
					                                                                                     new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                   }); }
									// This widens the search to any Group class by name. It covers
									// a group that was built under the other direction's class.
									if (lDstG == null)
									{ lDstG = (Operator.Group) lOperTo.searchInChild(new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.Group.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                 }); }
								}

								// Attributes are looked up only when both groups were found.
								if (lSrcG != null && lDstG != null)
								{
									Operator.Group.Attribute lSrcA = (Operator.Group.Attribute) lSrcG.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.Group.Attribute.class),
					                                                                                                         new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromAttrName)
					                                                                                                       });
									Operator.Group.Attribute lDstA = (Operator.Group.Attribute) lDstG.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.Group.Attribute.class),
					                                                                                                         new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToAttrName)
					                                                                                                       });
									// The map is created from the target attribute, bound to the
									// source attribute. Both attributes must be found by physical
									// name inside their groups.
									if (lSrcA != null && lDstA != null)
									{ imvDstMirFeatureMap = lDstA.bindSrcField(lSrcA, "", false, p); }
								}
							}
						}
					}

					// This is null when the model, an operator, a group or an attribute could not
					// be found, or when binding gave nothing.
					return imvDstMirFeatureMap;
				}
			}



			//
			// Static utilities
			protected static enum eReaderWriter
			{
				erwUndefined,
				erwReader,
				erwWriter,
				erwReaderWriter
			}

			//
			// Instance data
			protected MIRTransformation imvDstSumMirTransf = null;
		}
	}
}
