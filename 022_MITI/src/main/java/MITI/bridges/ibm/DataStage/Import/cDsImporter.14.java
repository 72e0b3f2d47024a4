package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class cDsImporter extends cObject {

	// Folders
	static class cFolder extends cObject {

		static class cParallelJob extends cJob {

			// Join stage: two input pins joined into one output pin
			static class cJoiner extends cTransformation {

				static class cInputPin extends cTransformation.cInputPin {

					static class cAttribute extends cTransformation.cInputPin.cAttribute {

						public cAttribute(cJoiner.cInputPin iParentPin,cElement iElement) {
							super(iParentPin, iElement);
						}

					}

					public cInputPin(cJoiner iParentStage,cElement iElement,cElement iElementRS) {
						super(iParentStage,iElement,iElementRS);
					}

					@Override
					cAttribute createAttribute(cElement iElement) {
						return(new cAttribute(this,iElement));
					}

					@Override
					cAttribute createAttribute(String iString) {
						return((cAttribute)null);
					}

					// The first input becomes the left data set, the second the right one
					@Override
					void addMirTransformationDataSet(MIRClassifier iMutDataSet, int iFlags) throws MIRException {
						cStage lStage = (cStage)searchInPath(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.class)
						});
						if (lStage != null) {
							// The nearest enclosing stage is this joiner. It returns null while
							// fewer than two input pins exist; the data set is then not attached
							// and no error is raised.
							MIRJoinTransformation lMutJoinTransformation = (MIRJoinTransformation)lStage.mapToMirTransformation(iFlags);
							if (lMutJoinTransformation != null) {
								// Which side a data set lands on depends only on call order. Once
								// both sides are filled, further input data sets are dropped.
								if (lMutJoinTransformation.getLeftTransformationDataSet() == null) {
									lMutJoinTransformation.addLeftTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
								} else if (lMutJoinTransformation.getRightTransformationDataSet() == null) {
									lMutJoinTransformation.addRightTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
								}
							}
						}
					}

				}

				static class cOutputPin extends cTransformation.cOutputPin {

					static class cAttribute extends cTransformation.cOutputPin.cAttribute {

						public cAttribute(cJoiner.cOutputPin iParentPin,cElement iElement) {
							super(iParentPin, iElement);
						}

					}

					public cOutputPin(cJoiner iParentStage,cElement iElement,cElement iElementRs) {
						super(iParentStage,iElement,iElementRs);
						// The condition is read once, at construction. Later changes to the
						// joiner's condition do not reach this pin.
						cJoiner lParentStage = (cJoiner)searchInPath(new MapSearchKey[] {new MapSearchKeyByClass(cJoiner.class)});
						if (lParentStage != null) {
							addChild(new cCondition(this,"JOIN CONDITION",lParentStage.getCondition()));
						}
					}

					@Override
					cAttribute createAttribute(cElement iElement) {
						return(new cAttribute(this,iElement));
					}

					@Override
					cAttribute createAttribute(String iString) {
						return((cAttribute)null);
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier iMutDataSet, int iFlags) throws MIRException {
						cStage lStage = (cStage)searchInPath(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.class)
						});
						if (lStage != null) {
							MIRJoinTransformation lMutJoinTransformation = (MIRJoinTransformation)lStage.mapToMirTransformation(iFlags);
							if (lMutJoinTransformation != null) {
								lMutJoinTransformation.addOutputTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
							}
						}
					}

				}

				String imvSrcCondition = "";

				byte imvDstJoinType;

				public cJoiner(cStageContainer iParentObject, cElement iElement, cElement iElementRs) {
					super(iParentObject,iElement,iElementRs);
					imvDstJoinType = 0;
					imvSrcCondition = findCustomPropertyByName(iElement,"key");
					imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);
					// Turns the key property into a single-space list of column names, e.g. "key
					// a, key b" becomes "a b", so the space-separated parse below yields no empty
					// tokens.
					imvSrcCondition = imvSrcCondition.replace("key"," ").replace(",", " ").trim();
					// One replace pass halves runs of spaces but can leave doubles, e.g. four
					// spaces become two, so repeat until none remain.
					while (imvSrcCondition.indexOf("  ") != -1) {
						imvSrcCondition = imvSrcCondition.replace("  ", " ");
					}
					cElement lPropertyElement = iElement.findFirstElement("Property","Name","InputPins");
					if (lPropertyElement != null) {
						String lInputPins = lPropertyElement.getValue();
						AtomicInteger lPos = new AtomicInteger(0);
						String lIn1 = cDsImporter.parseNextVal(lInputPins, lPos, "|");
						String lIn2 = cDsImporter.parseNextVal(lInputPins, lPos, "|");
						cInputPin lIn1InputPin = (cInputPin)null;
						cInputPin lIn2InputPin = (cInputPin)null;
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lIn1);
						// A pin is created only for a non-empty identifier that matches a record.
						if ((lRecordElement != null) && (!lIn1.isEmpty())) {
							addChild(lIn1InputPin = new cInputPin(this,lRecordElement,iElementRs));
						}
						lRecordElement = iElementRs.findFirstElement("Record","Identifier",lIn2);
						if ((lRecordElement != null) && (!lIn2.isEmpty())) {
							addChild(lIn2InputPin = new cInputPin(this,lRecordElement,iElementRs));
						}
						// With both pins, keys "a b" on pins In1 and In2 become "In1.a = In2.a AND
						// In1.b = In2.b". Otherwise the condition stays as the plain key list.
						if ((lIn1InputPin != null) && (lIn2InputPin != null)) {
							lPos = new AtomicInteger(0);
							String lNewCondition = "";
							String lCondPart = cDsImporter.parseNextVal(imvSrcCondition, lPos, " ");
							while (!lCondPart.isEmpty()) {
								if (!lNewCondition.isEmpty()) {
									lNewCondition += " AND ";
								}
								lNewCondition += lIn1InputPin.getSrcName() + "." + lCondPart + " = " + lIn2InputPin.getSrcName() + "." + lCondPart;
								lCondPart = cDsImporter.parseNextVal(imvSrcCondition, lPos, " ");
							}
							imvSrcCondition = lNewCondition;

						}
					}
					// The output pin is built after the condition is rewritten, because it copies
					// getCondition() when it is constructed.
					lPropertyElement = iElement.findFirstElement("Property","Name","OutputPins");
					if (lPropertyElement != null) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lPropertyElement.getValue());
						if (lRecordElement != null) {
							addChild(new cOutputPin(this,lRecordElement,iElementRs));
						}
					}
					// Guarantees an output pin even without an OutputPins property or a matching
					// record.
					if (searchInChild(new MapSearchKey[] {new MapSearchKeyByClass(cOutputPin.class)}) == null) {
						addChild(new cOutputPin(this,(cElement)null,iElementRs));
					}
				}

				public cJoiner(cStageContainer iParentObject, cElement iElement, cElement iElementRs, cReader iReader1,cReader iReader2)
				{
					super(iParentObject,iElement,iElementRs);
					cOutputPin lOutputPin = (cOutputPin)null;
					cInputPin lInputPin1 = (cInputPin)null;
					cInputPin lInputPin2 = (cInputPin)null;
					cElement lPropertyElement = iElement.findFirstElement("Property","Name","OutputPins");
					if (lPropertyElement != null) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lPropertyElement.getValue());
						if (lRecordElement != null) {
							String lFirstFileKey = findCustomPropertyByName(lRecordElement,"FIRSTFILEKEY");
							String lSecondFileKey = findCustomPropertyByName(lRecordElement,"SECONDFILEKEY");
							int lPos1 = 0;
							int lPos2 = 0;
							int lPos3 = 0;
							// Walks both comma lists in parallel until both are used up. A missing
							// or empty entry becomes "EmptyName", e.g. "a,b" with "x" gives
							// "File1.a = File2.x AND File1.b = File2.EmptyName".
							while ((lPos1 < lFirstFileKey.length()) || (lPos2 < lSecondFileKey.length())) {
								int lPos1End = lFirstFileKey.indexOf(",",lPos1);
								if (lPos1End == -1) {
									lPos1End = lFirstFileKey.length();
								}
								int lPos2End = lSecondFileKey.indexOf(",",lPos2);
								if (lPos2End == -1) {
									lPos2End = lSecondFileKey.length();
								}
								String lFile1Key = "EmptyName";
								String lFile2Key = "EmptyName";
								if (lPos1 < lPos1End) {
									lFile1Key = lFirstFileKey.substring(lPos1,lPos1End);
								}
								if (lPos2 < lPos2End) {
									lFile2Key = lSecondFileKey.substring(lPos2,lPos2End);
								}
								imvSrcCondition +=(imvSrcCondition.isEmpty() ? "" : " AND ") + "File1." + lFile1Key + " = File2." + lFile2Key;
								lPos1 = lPos1End + 1;
								lPos2 = lPos2End + 1;
							}
							// Created after the loop so its JOIN CONDITION holds the complete
							// condition.
							addChild(lOutputPin = new cOutputPin(this, lRecordElement, iElementRs));
						}
					}
					if (iReader1 != null) {
						// Identifiers are taken from toString() so the partner fields below can
						// refer to them. The reader's output pin and the joiner's new input pin
						// point at each other in both directions.
						iReader1.imvSrcIdentifier = iReader1.toString();
						cStage.cOutputPin lPin = (cStage.cOutputPin)iReader1.searchInChild(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cOutputPin.class)
							});
						if (lPin != null) {
							lPin.imvSrcIdentifier = lPin.toString();
							addChild(lInputPin1 = new cInputPin(this,(cElement)null,iElementRs));
							// Must match the "File1" prefix used in the condition built above.
							lInputPin1.imvSrcName = "File1";
							lInputPin1.imvSrcIdentifier = lInputPin1.toString();
							lInputPin1.imvSrcPartnerStage = iReader1.imvSrcIdentifier;
							lInputPin1.imvSrcPartnerPin = lPin.imvSrcIdentifier;
							lPin.imvSrcPartnerStage = imvSrcIdentifier;
							lPin.imvSrcPartnerPin = lInputPin1.imvSrcIdentifier;
							ArrayList lInAttributes = lPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							// These input attributes have no element, so their name, type,
							// precision, scale, nullability and key data come only from the
							// reader's output attributes.
							for (int lPass = 0; lPass < lInAttributes.size(); ++lPass) {
								cStage.cPin.cAttribute lInputAttribute = (cStage.cPin.cAttribute)lInAttributes.get(lPass);
								cInputPin.cAttribute lJoinerAttribute;
								lInputPin1.addChild(lJoinerAttribute = new cInputPin.cAttribute(lInputPin1,(cElement)null));
								lJoinerAttribute.imvSrcName = lInputAttribute.imvSrcName;
								lJoinerAttribute.imvSrcSqlType = lInputAttribute.imvSrcSqlType;
								lJoinerAttribute.imvSrcPrecision = lInputAttribute.imvSrcPrecision;
								lJoinerAttribute.imvSrcScale = lInputAttribute.imvSrcScale;
								lJoinerAttribute.imvSrcNullable = lInputAttribute.imvSrcNullable;
								lJoinerAttribute.imvSrcKeyPosition = lInputAttribute.imvSrcKeyPosition;
								lJoinerAttribute.imvSrcSortKey = lInputAttribute.imvSrcSortKey;
							}
						}
					}
					if (iReader2 != null) {
						iReader2.imvSrcIdentifier = iReader2.toString();
						cStage.cOutputPin lPin = (cStage.cOutputPin)iReader2.searchInChild(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cOutputPin.class)
							});
						if (lPin != null) {
							lPin.imvSrcIdentifier = lPin.toString();
							addChild(lInputPin2 = new cInputPin(this,(cElement)null,iElementRs));
							// Must match the "File2" prefix used in the condition built above.
							lInputPin2.imvSrcName = "File2";
							lInputPin2.imvSrcIdentifier = lInputPin2.toString();
							lInputPin2.imvSrcPartnerStage = iReader2.imvSrcIdentifier;
							lInputPin2.imvSrcPartnerPin = lPin.imvSrcIdentifier;
							lPin.imvSrcPartnerStage = imvSrcIdentifier;
							lPin.imvSrcPartnerPin = lInputPin2.imvSrcIdentifier;
							ArrayList lInAttributes = lPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							for (int lPass = 0; lPass < lInAttributes.size(); ++lPass) {
								cStage.cPin.cAttribute lInputAttribute = (cStage.cPin.cAttribute)lInAttributes.get(lPass);
								cInputPin.cAttribute lJoinerAttribute;
								lInputPin2.addChild(lJoinerAttribute = new cInputPin.cAttribute(lInputPin2,(cElement)null));
								lJoinerAttribute.imvSrcName = lInputAttribute.imvSrcName;
								lJoinerAttribute.imvSrcSqlType = lInputAttribute.imvSrcSqlType;
								lJoinerAttribute.imvSrcPrecision = lInputAttribute.imvSrcPrecision;
								lJoinerAttribute.imvSrcScale = lInputAttribute.imvSrcScale;
								lJoinerAttribute.imvSrcNullable = lInputAttribute.imvSrcNullable;
								lJoinerAttribute.imvSrcKeyPosition = lInputAttribute.imvSrcKeyPosition;
								lJoinerAttribute.imvSrcSortKey = lInputAttribute.imvSrcSortKey;
							}
						}
					}
					// Join type and column list are applied only when the output pin and both
					// input pins exist. Otherwise the join type keeps the byte default 0.
					if ((lOutputPin != null) &&
						(lInputPin1 != null) &&
						(lInputPin2 != null)) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",
								iElement.findFirstElementValue("Property","Name","OutputPins"));
						if (lRecordElement != null) {
							String lJoinType = findCustomPropertyByName(lRecordElement,"JOINTYPE");
							String lColumnList = findCustomPropertyByName(lRecordElement,"COLUMNLIST");
							// Names are compared ignoring case. An unrecognised JOINTYPE leaves
							// the type at 0.
							if (lJoinType.equalsIgnoreCase("Pure Inner Join")) {
								imvDstJoinType = 0;
							} else if (lJoinType.equalsIgnoreCase("Right and Left Only")) {
								imvDstJoinType = 1;
							} else if ((lJoinType.equalsIgnoreCase("Left Outer Join")) || (lJoinType.equalsIgnoreCase("Left Only"))) {
								imvDstJoinType = 2;
							} else if ((lJoinType.equalsIgnoreCase("Right Outer Join")) || (lJoinType.equalsIgnoreCase("Right Only"))) {
								imvDstJoinType = 3;
							} else if ((lJoinType.equalsIgnoreCase("Complete Set")) || (lJoinType.equalsIgnoreCase("Right Only"))) {
								imvDstJoinType = 4;
							}
							// Column list entries become the derivations of the output attributes, in order
							ArrayList lOutAttributes = lOutputPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							int lPos1 = 0;
							int lPass = 0;
							int lPosEnd = 0;
							// Entries are assigned by position, e.g. "A,B,C" with two output
							// attributes sets A and B and drops C. With fewer entries, the
							// remaining attributes keep their derivation.
							while (lPos1 < lColumnList.length()) {
								lPosEnd = lColumnList.indexOf(",",lPos1);
								if (lPosEnd == -1) {
									lPosEnd = lColumnList.length();
								}
								if (lPass < lOutAttributes.size()) {
									((cStage.cPin.cAttribute)lOutAttributes.get(lPass)).imvSrcDerivation = lColumnList.substring(lPos1,lPosEnd);
								}
								lPos1 = lPosEnd + 1;
								++lPass;
							}
						}
					}
				}

				String getCondition() {
					return(imvSrcCondition);
				}

				@Override
				public cInputPin createInputPin(cElement iElement,cElement iElementRs) {
					return(new cInputPin(this,iElement,iElementRs));
				}

				@Override
				public cOutputPin createOutputPin(cElement iElement,cElement iElementRs) {
					return(new cOutputPin(this,iElement,iElementRs));
				}

				@Override
				public cInputPin createInputPin(String iString) {
					return((cInputPin)null);
				}

				@Override
				public cOutputPin createOutputPin(String iString) {
					return ((cOutputPin)null);
				}

				// Mapped only once both input pins are present
				@Override
				MIRTransformation mapToMirTransformation(int iFlags) throws MIRException {
					// The result is cached, so every pin gets the same join. Until exactly two
					// input pins exist, this returns null and creates nothing, so later calls can
					// still map it.
					if (imvDstMirTransformation == null) {
						if (selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cInputPin.class)
							}).size() == 2) {
							// The super call creates the object through createMirTransformation,
							// so the cast holds. The type is set only on this first mapping.
							super.mapToMirTransformation(iFlags);
							((MIRJoinTransformation)imvDstMirTransformation).setType(imvDstJoinType);
						}
					}
					return(imvDstMirTransformation);
				}

				@Override
				public MIRTransformation createMirTransformation() {
					return(new MIRJoinTransformation());
				}

			}

		}

	}

}
