package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;
import MITI.sdk.MIRUnionTransformation;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class cDsImporter extends cObject
{

	static class cFolder extends cObject
	{

		static class cParallelJob extends cJob
		{

			/**
			 * Union stage: input pins come from InputPins records. Outputs come from OutputPins
			 * records, or one output pin derived from all input columns.
			 */
			static class cUnion extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{
					/** map class attributs mapping */
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						/**
						 * @param aParent
						 * @param aRecord
						 */
						public cAttribute(cUnion.cInputPin aParent, cElement aRecord)
						{
							super(aParent, aRecord);
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cInputPin(cUnion aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The nearest stage's transformation must be the union created by
						// createMirTransformation. Another type fails the cast.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the union transformation
							MIRUnionTransformation transformation = (MIRUnionTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addInputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				static class cOutputPin extends cTransformation.cOutputPin
				{
					/** map class attributs mapping */
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						/**
						 * @param aParent
						 * @param anElement
						 */
						public cAttribute(cUnion.cOutputPin aParent, cElement anElement)
						{
							super(aParent, anElement);
							// get the derivation from the source column
							String derivation = anElement.findFirstElementValue("Property", "Name", "SourceColumn");
							// A blank SourceColumn keeps the derivation the base constructor set.
							// Otherwise it is stored trimmed.
							if (!derivation.trim().isEmpty())
							{
								imvSrcDerivation = derivation.trim();
							}
						}

						/**
						 * @param aParent
						 * @param aName
						 */
						public cAttribute(cUnion.cOutputPin aParent, String aName)
						{
							super(aParent, aName);
							// no element to read from, so keep the given name
							imvSrcName = aName;
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cOutputPin(cUnion aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					public cOutputPin(cUnion aParent, cElement aRecord)
					{
						// The pin is built from the input pins the union already holds, so it must
						// be created after they are added.
						super(aParent, null, aRecord);
						// create a name
						imvSrcName = aParent.getSrcName() + "Output";
						// search for all input pins and create unique row names
						ArrayList ipList = aParent.selectInChild(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.class) });
						//for all
						for (int i = 0; i < ipList.size(); i++)
						{
							cUnion.cInputPin inPin = (cUnion.cInputPin) ipList.get(i);
							// search the pin's attributes
							ArrayList param = inPin.selectInChild(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.cAttribute.class) });
							// map each of them to this pin
							for (int j = 0; j < param.size(); j++)
							{
								// get the child
								cUnion.cInputPin.cAttribute sourceAtt = (cUnion.cInputPin.cAttribute) param.get(j);
								// search by name to get the attribute
								cAttribute ourAtt = (cAttribute) searchInChild(new cMapObject.MapSearchKey[] { new cObject.cSearchKeyByName(sourceAtt.getSrcName()) });
								// if found
								if (ourAtt != null)
								{
									// A column with the same name on several input pins gets one
									// attribute whose derivation joins every source with '+', e.g.
									// "In1.ID+In2.ID".
									ourAtt.imvSrcDerivation = ourAtt.imvSrcDerivation + (ourAtt.imvSrcDerivation.isEmpty() ? "" : "+") + inPin.getSrcName() + "." + ourAtt.getSrcName();
								}
								else
								{
									// create the attribute based on the source attribute
									ourAtt = new cAttribute(this, sourceAtt.getSrcName());
									// create correct derivation
									ourAtt.imvSrcDerivation = inPin.getSrcName() + "." + ourAtt.getSrcName();
									// add
									addChild(ourAtt);
								}
							}
						}
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					public MIRClassifierMap mapToMirClassifierMap(int aModelID) throws MIRException
					{
						// check
						if (imvDstMirClassifierMap == null)
						{
							// get the union
							cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });
							// check
							if (stage != null)
							{
								// call base
								MIRClassifierMap classifierMap = super.mapToMirClassifierMap(aModelID);
								if (classifierMap != null)
								{
									// the input pins of the union
									ArrayList featureList = stage.selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.class) });
									// if not created as empty only
									if (!featureList.isEmpty())
										for (int i = 0; i < featureList.size(); i++)
										{
											// Every input pin of the union is added once as a
											// source of this output's map.
											MIRClassifier classifier = ((cUnion.cInputPin) featureList.get(i)).mapToMirClassifier(aModelID);
											if (classifier != null)
											{
												// if valid add source part to the map
												if (!classifierMap.containsSourceClassifier(classifier))
												{
													classifierMap.addSourceClassifier(classifier);
													// The ID is a local copy, so each newly added source
													// only raises the ID used for the input pins after
													// it in this loop.
													aModelID++;
												}
											}
										}
								}
							}
						}
						// return
						return imvDstMirClassifierMap;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The same stage lookup as the input pin, but the data set is added as an
						// output of the union.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the union transformation
							MIRUnionTransformation transformation = (MIRUnionTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addOutputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				/**
				 * @param aParent
				 * @param anElement
				 * @param aRecord 
				 */
				public cUnion(cStageContainer aParent, cElement anElement, cElement aRecord)
				{
					super(aParent, anElement, aRecord);
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					property = anElement.findFirstElement("Property", "Name", "OutputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cOutputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					else
					{
						// one single output pin built from the input pins
						addChild(new cUnion.cOutputPin(this, aRecord));
					}
				}

				public cUnion(cStageContainer aParent, cElement anElement, cElement aRecord, cWriter aDataAccess)
				{
					super(aParent, anElement, aRecord);
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					// one single output pin built from the input pins
					addChild(new cUnion.cOutputPin(this, aRecord));
				}

				@Override
				public cUnion.cInputPin createInputPin(cElement anElement, cElement aRecord)
				{
					return new cUnion.cInputPin(this, anElement, aRecord);
				}

				@Override
				public cUnion.cOutputPin createOutputPin(cElement anElement, cElement aRecord)
				{
					return new cUnion.cOutputPin(this, anElement, aRecord);
				}

				/**
				 * Union pins are only created from records, never by name.
				 */
				@Override
				public cUnion.cInputPin createInputPin(String aName)
				{
					return null;
				}

				@Override
				public cUnion.cOutputPin createOutputPin(String aName)
				{
					return null;
				}

				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRUnionTransformation();
				}

			}

			/**
			 * Sorting stage: the sort keys are turned into a "SELECT ORDER BY" condition. Each
			 * output column reads its order and position from that condition.
			 */
			static class cSorting extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{

					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cSorting.cInputPin aParent, cElement anElement)
						{
							super(aParent, anElement);
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cInputPin(cSorting aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The nearest stage's transformation must be the sorting transformation
						// created by createMirTransformation. Another type fails the cast.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the sorting transformation
							MIRSortingTransformation transformation = (MIRSortingTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addInputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{

						/** standard */
						String imvSrcSortPosition = "";
						/** standard */
						String imvSrcSortOrder = "";
						/** standard */
						boolean imvSrcIsGroup;

						/**
						 * @param aParent
						 * @param anElement
						 */
						public cAttribute(cSorting.cOutputPin aParent, cElement anElement)
						{
							super(aParent, anElement);

							// this will be used for the sorting positions
							String condition = "";

							// Only the value "1" (any case) marks the column as a group column.
							imvSrcIsGroup = (anElement.findFirstElementValue("Property", "Name", "Group").equalsIgnoreCase("1"));

							// walk up to find the sorting element that has the conditions
							cSorting mdf = ((cSorting) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cSorting.class) }));
							// if found
							if (mdf != null)
							{
								// e.g. SELECT ORDER BY CUST_KEY ASC,CUST_CODE DESC
								condition = mdf.getCondition().toUpperCase();

								// collapse repeated blanks
								while (condition.indexOf("  ") != -1)
									condition = condition.replace("  ", " ");

								// With an empty condition the sort order and position stay empty
								// and no sort item is created.
								if (!condition.isEmpty())
								{
									// The condition was upper-cased above, so the name is
									// upper-cased before matching.
									String csrch = imvSrcName.toUpperCase();
									// if the name is not in the condition, try the column part of the derivation
									if (condition.indexOf(csrch) == -1)
									{
										// Falls back to the text after the first '.' of the
										// derivation. "In1.CUST_KEY" searches for "CUST_KEY".
										int p = imvSrcDerivation.indexOf(".");
										if (p != -1)
										{
											csrch = imvSrcDerivation.substring(p + 1, imvSrcDerivation.length());
										}
									}
									int idx = condition.indexOf(csrch);
									if (idx != -1)
									{
										if (condition.indexOf(csrch + " ASC") != -1)
										{
											imvSrcSortOrder = "ASC";
										}
										else if (condition.indexOf(csrch + " DESC") != -1)
										{
											imvSrcSortOrder = "DESC";
										}
										// the ASC/DESC is optional, so default to ASC
										else
										{
											imvSrcSortOrder = "ASC";
										}

										// now set the sort position
										if (!imvSrcSortOrder.isEmpty())
										{
											// count the ',' before the column
											int pos = 0;
											int pidx = condition.indexOf(",");
											while ((pidx != -1) && (pidx < idx))
											{
												pos++;
												// search again
												pidx = condition.indexOf(",", pidx + 1);
											}
											imvSrcSortPosition = Integer.toString(pos);
										}
									}
								}
							}
						}

						@Override
						public MIRFeature mapToMirFeature(int aModelID) throws MIRException
						{
							if (imvDstMirFeature == null)
							{
								// the mapped objects
								MIRFeature feature = super.mapToMirFeature(aModelID);
								if (feature != null)
								{
									// defensive
									if (feature.isInstanceOf((short) 255) && !imvSrcSortOrder.isEmpty())
									{
										// create a MIRTransformationSortItem item
										MIRTransformationSortItem tsitem = new MIRTransformationSortItem();
										// set attributes
										tsitem.setPosition(cDsImporter.parseInt(imvSrcSortPosition) + 1);
										tsitem.setAscending(imvSrcSortOrder.equals("ASC"));
										// set the attribute
										tsitem.addTransformationDataAttribute((MIRTransformationDataAttribute) feature);
									}
								}
							}

							return imvDstMirFeature;
						}

						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRTransformationDataAttribute();
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cOutputPin(cSorting aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the sorting transformation
							MIRSortingTransformation transformation = (MIRSortingTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addOutputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				String imvSrcCondition = "";

				public cSorting(cStageContainer aParent, cElement anElement, cElement aRecord)
				{
					super(aParent, anElement, aRecord);

					// look for the "key" custom property first, then fall back to SORTSPEC
					imvSrcCondition = cDsImporter.findCustomPropertyByName(anElement, "key");

					// clean
					imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);
					// re-construct
					if (!imvSrcCondition.isEmpty())
					{
						// drop the placeholder values
						imvSrcCondition = imvSrcCondition.replace("asc\\desc", "").replace("sorted\\clustered", "").trim();
						// collapse repeated separators
						while (imvSrcCondition.indexOf(",,") != -1) imvSrcCondition = imvSrcCondition.replace(",,", ",");

						String csortSpec = "";
						// the list holds "key,<column>,<order>" groups; build "<column> <order>" pairs from them
						{
							// initial index
							AtomicInteger index = new AtomicInteger(0);
							// get first token
							String key = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
							// Walks the cleaned list in groups of three: "key", column, order. For
							// "key,CUST_KEY,asc,key,CUST_CODE,desc" it builds "CUST_KEY
							// asc,CUST_CODE desc". A group is kept only when the value after it is
							// empty or another "key". Otherwise the group is dropped and that
							// extra value is consumed.
							while (!key.isEmpty())
							{
								if (key.equalsIgnoreCase("key"))
								{
									String value = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
									// next mode
									String case_ = cDsImporter.parseNextVal(imvSrcCondition, index, ",");

									// look ahead at the next value
									AtomicInteger scanIndex = new AtomicInteger(index.intValue());
									String val = cDsImporter.parseNextVal(imvSrcCondition, scanIndex, ",");
									if ((val.isEmpty()) || (val.equalsIgnoreCase("key")))
									{
										// append value and case in the order
										if (!value.isEmpty())
										{
											if (!csortSpec.isEmpty()) csortSpec = csortSpec + ",";

											csortSpec = csortSpec + value + " " + case_;
										}
									}
									// When the look-ahead found "key", the index is left before it
									// so the next pass reads it as the key. Any other value is
									// consumed here.
									if (!val.equalsIgnoreCase("key"))
									{
										index = scanIndex;
									}
								}
								// get next key
								key = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
							}
						}
						// An empty csortSpec still yields the bare prefix "SELECT ORDER BY".
						imvSrcCondition = "SELECT ORDER BY " + csortSpec;
					}
					else
					{
						// SORTSPEC is read only when the "key" property is empty after cleaning.
						// The condition is then either empty or starts with "SELECT ORDER BY".
						imvSrcCondition = cDsImporter.findCustomPropertyByName(anElement, "SORTSPEC");
						if (!imvSrcCondition.isEmpty())
						{
							imvSrcCondition = "SELECT ORDER BY " + imvSrcCondition;
						}
					}
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cSorting.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					property = anElement.findFirstElement("Property", "Name", "OutputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cSorting.cOutputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					// if nothing created
					if (searchInChild(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cSorting.cOutputPin.class) }) == null)
						// one single output pin without element
						addChild(new cSorting.cOutputPin(this, null, aRecord));
				}

				String getCondition()
				{
					return imvSrcCondition;
				}

				@Override
				public cSorting.cInputPin createInputPin(cElement anElement, cElement aRecord)
				{
					return new cSorting.cInputPin(this, anElement, aRecord);
				}

				@Override
				public cSorting.cOutputPin createOutputPin(cElement anElement, cElement aRecord)
				{
					return new cSorting.cOutputPin(this, anElement, aRecord);
				}

				/**
				 * Sorting pins are only created from records, never by name.
				 */
				@Override
				public cSorting.cInputPin createInputPin(String aName)
				{
					return null;
				}

				@Override
				public cSorting.cOutputPin createOutputPin(String aName)
				{
					return null;
				}

				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRSortingTransformation();
				}
			}
		}
	}
}
