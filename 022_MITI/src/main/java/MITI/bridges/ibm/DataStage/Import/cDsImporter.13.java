package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class cDsImporter extends cObject
{
	static public MIRMixManager smvMixManager = null; 
	
	//================================
	// DataStage readed File Structure 
	//--------------------------------
	static class cFolder extends cObject
	{ 
		static class cParallelJob extends cJob
		{
			
			/**
			 * A DataStage lookup stage. It has a control pin, a data pin, one output pin and a
			 * lookup condition attached to the data pin.
			 */
			static class cLookup extends cTransformation 
			{
				static class cControlPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cControlPin InputPin, cElement DsParametersElement)
						{
							super(InputPin, DsParametersElement); 
							// Spezielle Attributes
							// --------------------
							imvSrcDerivation = DsParametersElement.findFirstElementValue("Property", "Name", "KeyExpression"); 
						}
					}
					//----------------------------------

					public cControlPin(cLookup Lookup, cElement DsParametersElement, cElement DsStageElement)
					{
						super(Lookup, DsParametersElement, DsStageElement);
					}	
					
					cAttribute createAttribute(cElement DsParametersElement)
					{
						return new cAttribute(this, DsParametersElement);
					}

					/**
					 * Lookup pins only get attributes from stage elements. Creating one by column
					 * name yields none.
					 */
					cAttribute createAttribute(String SourceColumn)
					{
						return null;
					}
					
					
					 /**
					  * Adds the data set as the control data set of the enclosing stage's lookup
					  * transformation. Does nothing if there is no stage or transformation.
					  */
					 void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					 {				
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addControlTransformationDataSet((MIRTransformationDataSet)DataSet);				 	
					 }
				}
				//----------------------------------

				static class cDataPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cDataPin InputPin, cElement DsParametersElement)
						{
							super(InputPin, DsParametersElement);
							// Spezielle Attributes
							// --------------------
							imvSrcDerivation = DsParametersElement.findFirstElementValue("Property", "Name", "KeyExpression"); 
						}						
						
						
						/**
						 * Data-pin key attributes produce no feature map.
						 */
						public MIRFeatureMap mapToMirFeatureMap(int info)
						{
							return null;
						}						
					}				
					//----------------------------------
					
					public cDataPin(cLookup Lookup, cElement DsInputElement, cElement DsStageElement)
					{
						super(Lookup, DsInputElement, DsStageElement);
						// Spezielle Attributes
						// --------------------
						 Lookup.imvSrcCondition = DsInputElement.findFirstElementValue("Property", "Name", "Condition"); 									
					}	
					
					cAttribute createAttribute(cElement DsInputElement)
					{
						return new cAttribute(this, DsInputElement);
					}

					cAttribute createAttribute(String DsInputElement)
					{
						return null;
					}					
					
					
					/**
					 * Adds the data set as the data data set of the enclosing stage's lookup
					 * transformation. Does nothing if there is no stage or transformation.
					 */
					void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					{
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addDataTransformationDataSet((MIRTransformationDataSet)DataSet);												
					}
					
					
					public MIRClassifierMap mapToMirClassifierMap(int info)	throws MIRException
					{
						// Caches the classifier map and registers it with the lookup
						// transformation once. While there is no enclosing stage or transformation
						// it stays null, so a later call tries again.
						if(imvDstMirClassifierMap==null)
						{
							 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
							 if (Stage == null) return imvDstMirClassifierMap;
							 
							 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
							 if (Transformation == null) return imvDstMirClassifierMap;

							 imvDstMirClassifierMap = super.mapToMirClassifierMap(info);
							 if(imvDstMirClassifierMap!=null)
							 {								 
								 // The operation text is built for the table name "Table_1".
								 imvDstMirClassifierMap.setOperation(makeSelectText("Table_" + 1));								 								
							     Transformation.addClassifierMap(imvDstMirClassifierMap);
							     
							     info++;
							 }
						}
						
						return imvDstMirClassifierMap;
					}
				}
				//----------------------------------

				static class cOutputPin extends cTransformation.cOutputPin
				{
					//----------------------------------

					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin OutputPin, cElement DsColumnElement)
						{
							super(OutputPin, DsColumnElement);
						}
					}
					//----------------------------------					

					public cOutputPin(cLookup Lookup, cElement DsOutputElement, cElement DsStageElement)
					{
						super(Lookup, DsOutputElement, DsStageElement);
					}	
					
					
					cAttribute createAttribute(cElement DsColumnElement)
					{
						return new cAttribute(this, DsColumnElement);
					}
												
					cAttribute createAttribute(String SourceColumn)
					{
						return null;
					}
					
					/**
					 * Adds the data set as the output data set of the enclosing stage's lookup
					 * transformation. Does nothing if there is no stage or transformation.
					 */
					void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					{
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addOutputTransformationDataSet((MIRTransformationDataSet)DataSet);												
					}				
				}
								
				
				//----------------------------------
				
				String	imvSrcCondition = "";
				
				public cLookup(cStageContainer ParentStage, cElement DsStageElement, cElement DsFolderElement)
				{					
					super(ParentStage, DsStageElement, DsFolderElement);
					
					String					ReferenceKeys;
					AtomicInteger			Index;
					cElement				DsStageInputElement, DsInputElement;					
					cElement				DsStageOutputElement, DsOutputElement;
					cDataPin				DataPin = null;
					

					// Create InputPins
					//-----------------				
					DsStageInputElement = DsStageElement.findFirstElement("Property", "Name", "InputPins");			
					if(DsStageInputElement!=null)
					{ 
						ReferenceKeys = DsStageInputElement.getValue();

						Index = new AtomicInteger(0);

						// Only the first two identifiers in the "|"-separated InputPins value are
						// read. Any further input links are ignored.
						DsInputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
						DsOutputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
						if(DsInputElement!=null && DsOutputElement!=null)
						{
							String LinkType = DsInputElement.findFirstElementValue("Property", "Name", "LinkType"); 
							// The LinkType of the first record decides the roles. Without a "2",
							// the first record is the control pin and the second the data pin;
							// with a "2", the roles swap.
							if(LinkType.indexOf("2") == -1)
							{
								cControlPin ControlPin = new cControlPin(this, DsInputElement, DsFolderElement);
								addChild(ControlPin);
								
								addChild((DataPin = new cDataPin(this, DsOutputElement, DsFolderElement)));
							}
							else
							{
								cControlPin ControlPin = new cControlPin(this, DsOutputElement, DsFolderElement);
								addChild(ControlPin);
								
								addChild((DataPin = new cDataPin(this, DsInputElement, DsFolderElement)));								
							}
						}
					}					

					// Create Condition
					//-----------------
					String Condition = "";
					ArrayList DsAttributeElements = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cInputPin.cAttribute.class)});					
					// Each match overwrites Condition, so only the last data-pin attribute with a
					// key expression is used. For example, pin "REF", column "ID" and derivation
					// "IN.ID" give "REF.ID = IN.ID".
					for(int Index_A=0; Index_A<DsAttributeElements.size(); Index_A++)
					{
						cStage.cInputPin.cAttribute Attribute = (cStage.cInputPin.cAttribute) DsAttributeElements.get(Index_A);						
						if(DataPin!=null && Attribute.getDerivation().isEmpty()==false && Attribute instanceof cDataPin.cAttribute)
						{
							Condition = DataPin.getSrcName()+"."+Attribute.getSrcName()+" = "+ Attribute.getDerivation();								
						}
					}
					// Otherwise build the condition from all key expressions
					if(Condition.isEmpty())
					{
						DsAttributeElements = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cInputPin.cAttribute.class)});					
						for(int Index_A=0; Index_A<DsAttributeElements.size(); Index_A++)
						{
							cStage.cInputPin.cAttribute Attribute = (cStage.cInputPin.cAttribute) DsAttributeElements.get(Index_A);
							if(Attribute.getDerivation().isEmpty()==false)
							{
								if(Attribute instanceof cControlPin.cAttribute)
								{
									// Chains every key expression with " And ". The first term is
									// wrapped in parentheses only once. For example, A, B and C
									// give "(A) And (B) And (C)". A first term that already starts
									// with '(' is not wrapped again.
									Condition = Condition.isEmpty() == true ? Attribute.getDerivation() : (Condition.charAt(0)!='(' ? "("+Condition+")" : Condition) + " And ("+ Attribute.getDerivation() + ")";
								}
								else if(Attribute instanceof cDataPin.cAttribute)
								{
									Condition = Condition.isEmpty() == true ? Attribute.getDerivation() : (Condition.charAt(0)!='(' ? "("+Condition+")" : Condition) + " And ("+ Attribute.getDerivation() + " = " + Attribute.getSrcName() + ")";
								}
							}
						}
					}
					// Joins the data pin's own Condition property, which the cDataPin constructor
					// stores here, with the key condition. For example, "X > 0" and "K = 1" give
					// "(X > 0) And K = 1". If either is empty the other is kept as is, so the data
					// pin must be built before this line.
					imvSrcCondition = Condition.isEmpty() == true ? imvSrcCondition : imvSrcCondition.isEmpty()  == true ? Condition : "("+imvSrcCondition+") And "+Condition;
					// The lookup condition is attached only when both input records were found.
					if(DataPin!=null)
						DataPin.addChild(new cTransformation.cOutputPin.cCondition(DataPin, "LOOKUP CONDITION", imvSrcCondition));
				
					
					// Create OutputPins
					//-----------------
					DsStageOutputElement = DsStageElement.findFirstElement("Property", "Name", "OutputPins");
				
					if(DsStageOutputElement!=null)
					{					
						ReferenceKeys = DsStageOutputElement.getValue();
						Index = new AtomicInteger(0);						
						// Runs until Index drops below zero or a record with a Columns collection
						// is found. Only that first record becomes an output pin.
						while(Index.intValue()>=0)
						{
							DsOutputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
							if(DsOutputElement!=null)
							{ 
								if(DsOutputElement.findFirstElement("Collection", "Name", "Columns")!=null)
								{
									addChild(new cOutputPin(this, DsOutputElement, DsFolderElement));
									break;
								}
							}
						}
					}
					// Makes sure the lookup always has one output pin, built from a null element
					// when no record qualified.
					if(searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.class)})==null)
						addChild(new cOutputPin(this, null, DsFolderElement));					
				}

				
				String getCondition()
				{
					return imvSrcCondition;
				}
				
				
				/**
				 * Pins are built only in the constructor from the stage's InputPins and
				 * OutputPins. These factory variants yield none.
				 */
				public cTransformation.cInputPin createInputPin(cElement DsInputElement, cElement DsStageElement)
				{
					return null;
				}

				public cOutputPin createOutputPin(cElement DsOutputElement, cElement DsStageElement)
				{
					return null;
				}

			
				public cTransformation.cInputPin createInputPin(String SourceTable)
				{
					return null;
				}

				public cOutputPin createOutputPin(String SourceTable)
				{
					return null;
				}
				
				
				/**
				 * Builds the mapped transformation only once; later calls return the cached
				 * result. It names the connection "Connection" and marks the query as user
				 * defined.
				 */
				MIRTransformation mapToMirTransformation(int info) throws MIRException
				{
					if(imvDstMirTransformation==null)
					{
						MIRLookupTransformation Transformation = (MIRLookupTransformation)super.mapToMirTransformation(info);
						if(Transformation!=null)
						{
							Transformation.setConnectionName("Connection");						
							Transformation.setUserDefinedQuery(true);
					
							cDsImporter DsImporter = (cDsImporter)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
							if(DsImporter!=null)
							{
								MIRDirectoryStructureModel RootElement = DsImporter.mapToMirDirectoryStructureModel(info);
								if(RootElement!=null)
								{
									MIRConnectedTransformation TechnicalComponent = (MIRConnectedTransformation) (Object) super.mapToMirTransformation(info);
									// Only one "Connection" store content exists per directory
									// structure model. The first lookup mapped here creates it and
									// fixes its system type; later lookups reuse it.
									if(TechnicalComponent!=null && RootElement.getConnectionStoreContent("Connection")==null)
									{	
										MIRStoreContent StoreContent = new MIRStoreContent();
										StoreContent.setName("Connection");
										String Value;
										MIRStoreModel StoreModel = new MIRStoreModel();
										StoreModel.setName("Connection");
										// Substrings are tested in this order, so the first match
										// wins. A stage type with no match falls back to ORACLE.
										// Only FILE also sets a store type.
										Value = imvSrcStageElement.findFirstElementValue("Property", "Name", "StageType").toUpperCase();
										if(Value.indexOf("DB2")!=-1)			
											StoreModel.setSystemType("DB2/390");
										else if(Value.indexOf("MSSQL")!=-1)
											StoreModel.setSystemType("MICROSOFT SQL SERVER");
										else if(Value.indexOf("SQLSVR")!=-1)			
											StoreModel.setSystemType("MICROSOFT SQL SERVER");
										else if(Value.indexOf("ORACLE")!=-1)
											StoreModel.setSystemType("ORACLE");
										else if(Value.indexOf("TERADATA")!=-1)			
											StoreModel.setSystemType("TERADATA");
										else if(Value.indexOf("SYB")!=-1)
											StoreModel.setSystemType("SYBASE SQL SERVER");
										else if(Value.indexOf("INFORMIX")!=-1)			
											StoreModel.setSystemType("INFORMIX");
										else if(Value.indexOf("INFMX")!=-1)			
											StoreModel.setSystemType("INFORMIX");
										else if(Value.indexOf("CUVSTAGE")!=-1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("UVSTAGE")!=-1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("ODBC") != -1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("FILE") != -1)
										{	StoreModel.setSystemType("FILE");
											StoreModel.setStoreType((byte) 2);	
										}										
										else
											StoreModel.setSystemType("ORACLE");	
										StoreContent.addModel(StoreModel);
										RootElement.addConnectionStoreContent(StoreContent);
										
										// Needs smvMixManager to be set before any lookup is
										// mapped to a transformation.
										smvMixManager.savePartialModel(StoreContent);
										
										TechnicalComponent.setTechnicalName(StoreModel.getSystemType());
									}
								}
							}
						}
					}
					return imvDstMirTransformation;
				}				
				
				
				/**
				 * The casts to MIRLookupTransformation in this class expect the transformation to
				 * be of this type.
				 */
				public MIRTransformation createMirTransformation()
				{
					return new MIRLookupTransformation();
				}
			}
		}
	}
}
