package MITI.bridges.ibm.DataStage.Import;

import MITI.EtlBridgeLib.TreeProcessor;
import MITI.MIRException;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;

class cDsImporter extends cObject
{
	static class cFolder extends cObject
	{
		static class cParallelJob extends cJob
		{
			static class cQueryStage extends cTransformation
			{
				static class cVariablePin extends cTransformation.cVariablePin
				{
					static class cAttribute extends cTransformation.cVariablePin.cAttribute
					{
						public cAttribute(cVariablePin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
					}
					public cVariablePin(cTransformation iOwner, cElement record, cElement records)
					{
						super(iOwner, record, records);
					}


					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cQueryStage stage = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addVariableTransformationDataSet			((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRQueryColumn();
						}
					}
					String imvSrcConstraint		= "";
					boolean imvSrcIsReject;
					
					public cOutputPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc);
						imvSrcConstraint		=	iDstRecord.findFirstElementValue("Property", "Name", "Constraint");
						imvSrcIsReject = (iDstRecord.findFirstElementValue("Property", "Name", "Reject").equalsIgnoreCase("1"));	
						if(!iDstRecord.findFirstElementValue("Property", "Name", "Constraint").isEmpty())
							addChild(new cStage.cPin.cQueryFilter(this, iDstRecord));
					}
					

					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}

					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					
					@Override
					public MIRClassifier mapToMirClassifier(int iNumRepository) throws MIRException
					{
						return super.mapToMirClassifier(iNumRepository) ; 
					}

					MIRQueryFilter imvDstMirMappingFilter;
					@Override
					public MIRClassifierMap mapToMirClassifierMap(int iNumRepository) throws MIRException
					{
						if(imvDstMirClassifierMap==null)
						{
							cStage stage = (cStage)searchInPath
							(
								new cMapObject.MapSearchKey[]
								{
									new cMapObject.MapSearchKeyByClass(cStage.class),
								}
							);
							if(stage!=null)
							{
							    MIRTransformation dstMirTransformation = stage.mapToMirTransformation(iNumRepository);
								if(dstMirTransformation!=null )
								{
									if( (imvDstMirClassifierMap = super.mapToMirClassifierMap(iNumRepository))!=null)	
									{
										// Variable PIN
										MIRClassifier srcMirClassifier = null;
										cVariablePin ownerStage = (cVariablePin)stage.searchInChild
										(
											new cMapObject.MapSearchKey[]
											{
												new cMapObject.MapSearchKeyByClass(cVariablePin.class),
											}
										);
										if(ownerStage!=null && ( (srcMirClassifier = ownerStage.mapToMirClassifier(iNumRepository))!=null) && !imvDstMirClassifierMap.containsSourceClassifier(srcMirClassifier))
											imvDstMirClassifierMap.addSourceClassifier(srcMirClassifier);
										
										// OutPin
										
										if(!dstMirTransformation.containsClassifierMap(imvDstMirClassifierMap))
											dstMirTransformation.addClassifierMap(imvDstMirClassifierMap);

										// LookUp PINs
										ArrayList children = stage.selectInChild(new ArrayList(),
														new cMapObject.MapSearchKey[]{
														 new cMapObject.MapSearchKeyByClass(cLookUpPin.class),
														});
										for (int i = 0; i < children.size(); i++) {
											cLookUpPin childLookUpPin = (cLookUpPin) children.get(i);
											srcMirClassifier =childLookUpPin.mapToMirClassifier(iNumRepository);
											if(srcMirClassifier!=null && !imvDstMirClassifierMap.containsSourceClassifier(srcMirClassifier))
												imvDstMirClassifierMap.addSourceClassifier(srcMirClassifier);
										}
									}
								}
	                        }		
						}
						return imvDstMirClassifierMap;
					}		

					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cQueryStage stage = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addOutputTransformationDataSetUniqueName((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}

					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRQueryTable();	
					}
				}
				static class cLookUpPin extends cTransformation.cOutputPin 
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						MIRQueryColumn	imvDstMirMappingDataAttribute;	

						public cAttribute(cLookUpPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
							imvSrcDerivation = iOwner.getSrcName()+"."+getSrcName();		
						}

						@Override
						public MIRFeature createDstMirFeature() 
						{
							return new MIRQueryColumn();
						}
						
						
						@Override
						public MIRFeature mapToMirFeature(int iNumRepository)
								throws MIRException 
						{
							return  super.mapToMirFeature(iNumRepository);
						}
						
						@Override
						public MIRFeatureMap mapToMirFeatureMap(int iNumRepository) throws MIRException 
						{
							if(imvDstMirFeatureMap==null)
							{
								cQueryStage stage = (cQueryStage)searchInPath
								(
									new cMapObject.MapSearchKey[]
									{
										new cMapObject.MapSearchKeyByClass(cQueryStage.class),
									}
								);
								
									if(stage!=null)
									{
										   //assign source map feature
										cQueryStage.cInputPin pin = (cQueryStage.cInputPin)stage.searchInChild
											(
												new cMapObject.MapSearchKey[]
												{
												 new cMapObject.MapSearchKeyByClass(cQueryStage.cInputPin.class),
												 new cObject.cSearchKeyByName(((cStage.cPin)imvOwner).imvSrcName),
												}
											);
									
										if(pin!=null)
										{
											cQueryStage.cInputPin.cAttribute  featData = (cQueryStage.cInputPin.cAttribute)pin.searchInChild
											(
												new cMapObject.MapSearchKey[]
												{
												 new cMapObject.MapSearchKeyByClass(cQueryStage.cInputPin.cAttribute.class),
												 new cObject.cSearchKeyByName(imvSrcName),
												}
											);
										
											if(featData!=null)
											{
											   bindSrcAttribute(featData, "", iNumRepository);
											}
										}
									}
							}	
								
							return imvDstMirFeatureMap;
						}		

					}
					
					String imvSrcConnectionName = "";
					MIRStoreConnection imvDstMirStoreConnection;
					MIRConnectionPackage imvDstMIRConnectionPackage;
					MIRQueryTable imvDstMirQueryTable;
					
					public cLookUpPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super(iOwner,iDstRecord, iSrcDoc);
						
						imvSrcConnectionName = retrieveConnectionName(iDstRecord, iSrcDoc, imvSrcPartnerPin);

						
						String iExpr = "";
						ArrayList children = selectInChild(new ArrayList(),
									new cMapObject.MapSearchKey[]{
					                 new cMapObject.MapSearchKeyByClass(cLookUpPin.cAttribute.class),
								});
								for (int i = 0; i < children.size(); i++) {
									cLookUpPin.cAttribute childAttribute = (cLookUpPin.cAttribute) children.get(i);
									iExpr+= (childAttribute.imvSrcKeyExpression.isEmpty())? "" :((iExpr.isEmpty())? "" :" AND " )+childAttribute.imvSrcKeyExpression+" = "+this.imvSrcName+"."+childAttribute.getSrcName();
								}
					
								
						cTransformation.cOutputPin.cCondition condition = new cTransformation.cOutputPin.cCondition(this, "LOOKUP CONDITION", iExpr);
						addChild(condition);
					}
					
					
					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}

					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addInputTransformationDataSetUniqueName((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}

					@Override
					public MIRClassifier mapToMirClassifier(int iNumRepository)
							throws MIRException {
						return super.mapToMirClassifier(iNumRepository);
					}

					@Override
					public MIRClassifierMap mapToMirClassifierMap(int iNumRepository)
							throws MIRException {
						return super.mapToMirClassifierMap(iNumRepository);
					}
					
				}
				static class cInputPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cInputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRQueryColumn();
						}
					}
					String imvSrcConnectionName = "";
					public cInputPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc); 	
						
						imvSrcConnectionName = retrieveConnectionName(iDstRecord, iSrcDoc, imvSrcPartnerPin);
						
						cOutputPin relatedpin = null;
						cQueryStage ownerQuery = null;
						ownerQuery = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
							    new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}
						);
						if(ownerQuery!=null)
						{
							relatedpin = (cOutputPin)ownerQuery.searchInTree
								(
									new cMapObject.MapSearchKey[]
									{
										new cMapObject.MapSearchKeyByClass(cQueryStage.cOutputPin.class),
									}
								);
						}
						
						String iSelExpr = "";
						String iSelExprTab = "";
						String iSelExprSrcName = imvSrcName;
						ArrayList children = selectInChild(new ArrayList(),
								new cMapObject.MapSearchKey[]{
				                 new cMapObject.MapSearchKeyByClass(cStage.cPin.cAttribute.class),
							});
							for (int i = 0; i < children.size(); i++) {
								cQueryStage.cInputPin.cAttribute childAttribute = (cQueryStage.cInputPin.cAttribute) children.get(i);
								int j = childAttribute.imvSrcKeyExpression.indexOf(".");
								if(j!=-1)
									iSelExprTab=childAttribute.imvSrcKeyExpression.substring(0, j);						
								iSelExpr+= (childAttribute.imvSrcKeyExpression.isEmpty())? "" :((iSelExpr.isEmpty())? "" :" AND " )+childAttribute.imvSrcKeyExpression+" = "+this.imvSrcName+"."+childAttribute.getSrcName();
							}
							if(!iSelExpr.isEmpty() && relatedpin!=null)
								relatedpin.addChild(new cStage.cPin.cQueryJoin(relatedpin,"Join",iSelExpr,iSelExprTab,iSelExprSrcName));
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRQueryTable();	
					}
	
					@Override
					cAttribute createAttribute(String iSrcName)
					{								
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null)
	                        	query.addInputTransformationDataSet((MIRTransformationDataSet)iDstMirClassifier);
						}
					}



				}
				public cQueryStage(cStageContainer iOwner, cElement iSrcElement, cElement iSrcDoc)
				{
					super(iOwner, iSrcElement, iSrcDoc);
					
					addChild(new cVariablePin(this,iSrcElement, iSrcDoc));
					
					cElement iDstOutputPins = iSrcElement.findFirstElement("Property", "Name", "OutputPins");
					
					if(iDstOutputPins!=null)
					{
						EscapedStringTokenizer strtok = new  EscapedStringTokenizer(iDstOutputPins.getValue(), '|','\u0000');
						for (String element = strtok.getNextToken(); element != null; element = strtok.getNextToken())
						{
							 cElement pinEl =  iSrcDoc.findFirstElement("Record", "Identifier", element);
							if(pinEl!=null)
								addChild(new cQueryStage.cOutputPin(this, pinEl, iSrcDoc));
						}
						
					}
					
					// create input pins for link types 1 and 2
					cElement iDstInputPins = iSrcElement.findFirstElement("Property", "Name", "InputPins");
					
					if(iDstInputPins!=null)
					{
						EscapedStringTokenizer strtok = new  EscapedStringTokenizer(iDstInputPins.getValue(), '|','\u0000');
						for (String element = strtok.getNextToken(); element != null; element = strtok.getNextToken())
						{
							 cElement pinEl =  iSrcDoc.findFirstElement("Record", "Identifier", element);
							if(pinEl!=null)
							{
								if(pinEl.findFirstElementValue("Property", "Name", "LinkType").compareTo("1") == 0)
									addChild(new cQueryStage.cInputPin(this, pinEl, iSrcDoc));
								else if(pinEl.findFirstElementValue("Property", "Name", "LinkType").compareTo("2") == 0)
									addChild(new cQueryStage.cInputPin(this, pinEl, iSrcDoc));
							}
						}
						
					}
				}
				@Override
				public cInputPin createInputPin(cElement iDstRecord, cElement iSrcDoc) 
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(cElement iDstRecord, cElement iSrcDoc) 
				{
					return null;
				}
				@Override
				public cInputPin createInputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRSqlQuery();
				}

			}
			static class cTaskCallStage extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cInputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRConnectionDataAttribute();
						}
					}
					public cInputPin(cTaskCallStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc); 									
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRConnectionDataSet();	
					}
	
					@Override
					cAttribute createAttribute(String iSrcName)
					{								
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRCallTransformation transformation = (MIRCallTransformation)stage.mapToMirTransformation(iNumRepository);
	                        if(transformation!=null)
	                        {
	                        		transformation.addInputConnectionDataSetUniqueName((MIRConnectionDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRConnectionDataAttribute();
						}
					}
					public cOutputPin(cTaskCallStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc);						
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRConnectionDataSet();	
					
					}
					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRCallTransformation transformation = (MIRCallTransformation)stage.mapToMirTransformation(iNumRepository);
	                        if(transformation!=null)
	                        {
	                        		transformation.addOutputConnectionDataSetUniqueName((MIRConnectionDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				String imvSrcContainerName = "";
				MIRDiEmbedding imvDstMirDiEmbedding;
				
				public cTaskCallStage(cStageContainer iOwner, cElement iSrcElement, cElement iSrcDoc)
				{
					super(iOwner, iSrcElement, iSrcDoc);
					imvSrcContainerName = iSrcElement.findFirstElementValue("Property", "Name", "ContainerName");
					String iDstInputpins = "";
					iDstInputpins = iSrcElement.findFirstElementValue("Property", "Name", "InputPins");
					String iDstoutputpins = "";
					iDstoutputpins =  iSrcElement.findFirstElementValue("Property", "Name", "OutputPins");
					cElement inputpinRec	= iSrcDoc.findFirstElement("Record", "Identifier", iDstInputpins);
					cElement outputpinRec	= iSrcDoc.findFirstElement("Record", "Identifier", iDstoutputpins);
					cInputPin inputpin 		= null;
					cOutputPin outputpin	= null;
					if(inputpinRec!=null && outputpinRec!=null)
					{
						inputpin = new cInputPin(this,inputpinRec, iSrcDoc);
						this.addChild(inputpin);
						outputpin = new cOutputPin(this,outputpinRec, iSrcDoc);
						this.addChild(outputpin);
					}
				}
				@Override
				public cInputPin createInputPin(cElement iDstRecord, cElement iSrcDoc)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(cElement iDstRecord, cElement iSrcDoc)
				{
					return null;
				}
				@Override
				public cInputPin createInputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRCallTransformation();
				}
				@Override
				MIRTransformation mapToMirTransformation(int iNumRepository) throws MIRException 
				{
					if(imvDstMirTransformation==null)
					{
					    MIRCallTransformation transformation = (MIRCallTransformation)super.mapToMirTransformation(iNumRepository);
						if(transformation!=null)
					    {
					    	//search the cJob / container
				    		cDsImporter dstImporter = (cDsImporter)searchInPath
							(
									new cMapObject.MapSearchKey[]
												{
													new cMapObject.MapSearchKeyByClass(cDsImporter.class),
												}
								);
				    		if(dstImporter!=null)
				    		{
				    			cJob job = null;									
								job = (cJob)dstImporter.searchInTree
									(
											new cMapObject.MapSearchKey[]
														{
															new cMapObject.MapSearchKeyByClass(cJob.class),
															new cObject.cSearchKeyByName(imvSrcContainerName),
														}
										);
								if(job!=null)	
								{
									//search the parent cJob/sequence
									cJob superJob = null;									
									superJob = (cSequenceJob)searchInPath
										(
												new cMapObject.MapSearchKey[]
															{
																new cMapObject.MapSearchKeyByClass(cJob.class),
															}
											);
									if(superJob!=null)
									{
								    	MIRContent dependencyContent = job.mapToMirContent(iNumRepository);
								    	MIRContent currentContent =  superJob.mapToMirContent(iNumRepository);
								    	//create embedding
								    	if(currentContent!=null && dependencyContent!=null)
								    	{
								    		imvDstMirDiEmbedding = new MIRDiEmbedding();
								    		imvDstMirDiEmbedding.setName(TreeProcessor.getTransformationTaskCallReference(transformation));
								    		imvDstMirDiEmbedding.setNativeType("Call");
								    		imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent)dependencyContent);
								    		imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent)currentContent);
								    	}
									}
								}
				    		}
					    }
						
					}
					return imvDstMirTransformation;
				}

				
			}
		}
	}
}
