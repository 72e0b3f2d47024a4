package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformationDataAttribute;

/**
 * Nested types mirror the ownership path folder, parallel job, stage, pin, attribute; lookups
 * below walk that path by class to find the enclosing stage, pin or job.
 */
class cDsImporter extends cObject {

	static class cFolder extends cObject {

		static class cParallelJob extends cJob {

			static abstract class cStage extends cStageContainer {

				abstract static class cPin extends cRecordSet {
					static class cAttribute extends cDataField {
						String imvSrcDerivation = "";
						String imvSrcKeyExpression = "";

						public cAttribute(cPin parent, cElement element) {
							super(parent, element);
							// With no element, only the base constructor runs, so the derivation
							// and key expression stay empty.
							if (element == null) {
								return;
							}
							imvSrcKeyExpression = element.findFirstElementValue("Property", "Name", "KeyExpression");
							String srcDerivation1 = element.findFirstElementValue("Property", "Name", "ColumnReference");
							String srcDerivation2 = element.findFirstElementValue("Property", "Name", "SourceColumn");
							String srcDerivation3 = element.findFirstElementValue("Property", "Name", "Expression");
							String srcDerivation4 = element.findFirstElementValue("Property", "Name", "Derivation");
							String srcDerivation5 = element.findFirstElementValue("Property", "Name", "ParsedExpression");
							String srcDerivation6 = element.findFirstElementValue("Property", "Name", "ParsedDerivation");

							// prefer the first candidate that holds a qualified (dotted) reference
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation4.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation4;
							}
							// && binds tighter than ||, so an empty value is always replaced, even
							// by another empty one, while a non-empty value is replaced only when
							// it has no dot and the candidate has one. Example: Derivation "X" and
							// Expression "lnk.X" give "lnk.X"; a later ColumnReference "in.Y" is
							// then ignored.
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation3.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation3;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation6.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation6;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation5.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation5;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation2.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation2;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation1.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation1;
							}

							// Cleaning runs after the choice, so the dot tests above see the raw
							// property values.
							imvSrcDerivation = cleanNameFromSpecialAsclCodes(imvSrcDerivation);

							// Quoted literals and values starting with @ are kept exactly as
							// chosen.
							if (imvSrcDerivation.startsWith("\"") || imvSrcDerivation.endsWith("\"") || imvSrcDerivation.startsWith("@")) {
								;// nothing to do
							} else {
								if (element.findFirstElement("Property", "Name", "StageVars") != null) {

								}
								if (!imvSrcDerivation.isEmpty() && imvSrcDerivation.indexOf(".") < 0) {
									cStage stage = (cStage) parent.searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cStage.class) });
									if (stage != null) {
										cInputPin inputPin = (cInputPin) stage.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class) });
										if (inputPin != null && imvSrcDerivation.indexOf("(") < 0 && imvSrcDerivation.indexOf("=") < 0
												&& imvSrcDerivation.indexOf("<") < 0) {
										}
									}
								}
							}
						}

						/**
						 * Built by name only, this attribute keeps an empty derivation and key
						 * expression.
						 */
						public cAttribute(cPin parent, String name) {
							super(parent, name);
						}

						String getDerivation() {
							return imvSrcDerivation;
						}

						/**
						 * A nullable value starting with '1' marks the attribute optional; any
						 * other first character marks it required, and an empty value leaves the
						 * default.
						 */
						public MIRFeature createDstMirFeature() {
							MIRTransformationDataAttribute transformationDataAttribute = new MIRTransformationDataAttribute();
							if (imvSrcNullable.length() > 0) {
								transformationDataAttribute.setOptional('1' == imvSrcNullable.charAt(0));
							}
							return transformationDataAttribute;
						}

						public MIRFeatureMap mapToMirFeatureMap(int level) throws MIRException {
							// Created once; later calls return the same map.
							if (imvDstMirFeatureMap == null) {
								imvDstMirFeatureMap = new MIRFeatureMap();
								level++;
							}
							return imvDstMirFeatureMap;
						}

						/**
						 * This attribute is the destination and srcAttribute the source. If any of
						 * the pins, classifier map, classifiers or features is missing, nothing is
						 * linked and the current map, possibly null, is returned.
						 */
						MIRFeatureMap bindSrcAttribute(cAttribute srcAttribute, String function, int level) throws MIRException {
							cParallelJob job = (cParallelJob) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cParallelJob.class) });
							if (job != null) {
								cPin fromPin = (cPin) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
								if (fromPin != null) {
									cPin toPin = (cPin) srcAttribute.searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
									if (toPin != null) {
										MIRClassifierMap mirClassifierMap = fromPin.mapToMirClassifierMap(level);
										MIRClassifier fromMirClassifier = fromPin.mapToMirClassifier(level);
										MIRClassifier toMirClassifier = toPin.mapToMirClassifier(level);
										MIRFeature fromMirFeature = mapToMirFeature(level);
										MIRFeature toMirFeature = srcAttribute.mapToMirFeature(level);
										if (mirClassifierMap != null && fromMirClassifier != null && toMirClassifier != null && fromMirFeature != null && toMirFeature != null) {
											if (imvDstMirFeatureMap == null) {
												imvDstMirFeatureMap = new MIRFeatureMap();
											}
											// The contains and identity checks let the same pair
											// be bound again without adding duplicate sources,
											// destinations or feature maps.
											if (!mirClassifierMap.containsSourceClassifier(toMirClassifier)) {
												mirClassifierMap.addSourceClassifier(toMirClassifier);
												level++;
											}
											if (mirClassifierMap.getDestinationClassifier() != fromMirClassifier) {
												mirClassifierMap.addDestinationClassifier(fromMirClassifier);
												level++;
											}
											if (!imvDstMirFeatureMap.containsSourceFeature(toMirFeature)) {
												imvDstMirFeatureMap.addSourceFeature(toMirFeature);
											}
											level++;
											if (imvDstMirFeatureMap.getDestinationFeature() != fromMirFeature) {
												imvDstMirFeatureMap.addDestinationFeature(fromMirFeature);
											}
											level++;
											if (!mirClassifierMap.containsFeatureMap(imvDstMirFeatureMap)) {
												mirClassifierMap.addFeatureMap(imvDstMirFeatureMap);
											}
											level++;
											// The function is appended, after a space, only when
											// the operation does not already contain it and both
											// classifiers share a parent; "@null" adds just the
											// space. Example: "" with "UPCASE" becomes " UPCASE".
											if (imvDstMirFeatureMap.getOperation().indexOf(function) < 0 && fromMirClassifier.getParent() == toMirClassifier.getParent()) {
												imvDstMirFeatureMap.setOperation(imvDstMirFeatureMap.getOperation() + " "
														+ (function.equalsIgnoreCase("@null") ? "" : function));
											}
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}
					}

					static class cConstraint extends cAttribute {
						String imvSrcConstrain = "";

						public cConstraint(cPin parent, cElement element) {
							super(parent, element);
						}

						public cConstraint(cPin parent, String name) {
							super(parent, name);
						}

						public MIRFeature mapToMirFeature(int level) throws MIRException {
							return super.mapToMirFeature(level);
						}

						public MIRFeatureMap mapToMirFeatureMap(int level) throws MIRException {
							// Only the first successful call links the map; if the pin or
							// classifier map is missing it stays null and a later call tries
							// again.
							if (imvDstMirFeatureMap == null) {
								cPin pin = (cPin) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
								if (pin != null) {
									MIRClassifierMap mirClassfierMap = pin.mapToMirClassifierMap(level);
									// The base call creates imvDstMirFeatureMap, which the
									// following lines depend on.
									if (mirClassfierMap != null && super.mapToMirFeatureMap(level) != null) {
										if (!mirClassfierMap.containsFeatureMap(imvDstMirFeatureMap)) {
											mirClassfierMap.addFeatureMap(imvDstMirFeatureMap);
										}
										MIRFeature mirConstraint = mapToMirFeature(level);
										if (mirConstraint != null) {
											if (imvDstMirFeatureMap.getDestinationFeature() != mirConstraint) {
												imvDstMirFeatureMap.addDestinationFeature(mirConstraint);
											}
											// The operation is the constraint text, replacing any
											// earlier operation.
											imvDstMirFeatureMap.setOperation(imvSrcConstrain);
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}
					}

					static class cQueryFilter extends cConstraint {
						public cQueryFilter(cPin parent, cElement element) {
							super(parent, element);
							// The element is dereferenced here, so it must not be null, unlike the
							// base constructor.
							imvSrcConstrain = element.findFirstElementValue("Property", "Name", "Constraint");
						}

						public MIRFeature createDstMirFeature() {
							return new MIRQueryFilter();
						}
					}

					static class cQueryJoin extends cConstraint {
						String imvSrcLeftTableName = "";
						String imvSrcRightTableName = "";

						public cQueryJoin(cPin parent, cElement element) {
							super(parent, element);
						}

						/**
						 * tableName names the join attribute; table1 and table2 are the names of
						 * the left and right input pins.
						 */
						public cQueryJoin(cPin parent, String tableName, String constraint, String table1, String table2) {
							super(parent, tableName);
							imvSrcConstrain = constraint;
							imvSrcLeftTableName = table1;
							imvSrcRightTableName = table2;
						}

						public MIRFeature mapToMirFeature(int level) throws MIRException {
							if (imvDstMirFeature == null) {
								cQueryStage stage = (cQueryStage) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cQueryStage.class) });
								if (stage != null) {
									MIRSqlQuery mirSqlQuery = (MIRSqlQuery) stage.mapToMirTransformation(level);
									if (mirSqlQuery != null) {
										cInputPin pin1 = (cInputPin) stage
												.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class), new cSearchKeyByName(imvSrcLeftTableName) });
										cInputPin pin2 = (cInputPin) stage
												.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class), new cSearchKeyByName(imvSrcRightTableName) });
										if (pin1 != null && pin2 != null) {
											MIRQueryTable qt1 = (MIRQueryTable) pin1.mapToMirClassifier(level);
											MIRQueryTable qt2 = (MIRQueryTable) pin2.mapToMirClassifier(level);
											// Both tables must map and be distinct; a table is
											// never joined to itself.
											if (qt1 != null && qt2 != null && qt1 != qt2) {
												MIRQueryJoin j1 = qt1.getLeftOfQueryJoin() != null ? qt1.getLeftOfQueryJoin() : qt1.getRightOfQueryJoin();
												MIRQueryJoin j2 = qt2.getRightOfQueryJoin() != null ? qt2.getRightOfQueryJoin() : qt2.getLeftOfQueryJoin();
												// walk up to the outermost join of each table
												for (; j1 != null && (j1.getLeftOfQueryJoin() != null || j1.getRightOfQueryJoin() != null); j1 = j1.getLeftOfQueryJoin() != null ? j1
														.getLeftOfQueryJoin() : j1.getRightOfQueryJoin())
													;
												for (; j2 != null && (j2.getRightOfQueryJoin() != null || j2.getLeftOfQueryJoin() != null); j2 = j2.getRightOfQueryJoin() != null ? j2
														.getRightOfQueryJoin() : j2.getLeftOfQueryJoin())
													;
												// Two tables already under the same outermost join
												// are not joined again, which would form a cycle.
												if (j1 != null && j2 != null && j1 == j2) {
													;// do not create recursive joins
												} else {
													imvDstMirFeature = super.mapToMirFeature(level);
													if (imvDstMirFeature != null) {
														MIRQueryJoin queryJoin = (MIRQueryJoin) imvDstMirFeature;
														// Each side takes the outermost existing join when
														// there is one, otherwise the bare table.
														if (j1 != null) {
															queryJoin.addLeftQueryJoin(j1);
														} else {
															queryJoin.addLeftQueryTable(qt1);
														}
														if (j2 != null) {
															queryJoin.addRightQueryJoin(j2);
														} else {
															queryJoin.addRightQueryTable(qt2);
														}
														MIRQueryJoin topQueryJoin = mirSqlQuery.getTopQueryJoin();
														if (topQueryJoin != null) {
															// The top join is replaced only when it has become
															// part of another join; a top join that is still
															// outermost is kept.
															if (topQueryJoin.getLeftOfQueryJoin() != null || topQueryJoin.getRightOfQueryJoin() != null) {
																mirSqlQuery.removeTopQueryJoin();
																mirSqlQuery.addTopQueryJoin(queryJoin);
															}
														} else {
															mirSqlQuery.addTopQueryJoin(queryJoin);
														}
													}
												}
											}
										}
									}
								}
							}
							return imvDstMirFeature;
						}

						public MIRFeature createDstMirFeature() {
							return new MIRQueryJoin();
						}
					}

					String imvSrcPartnerStage = "";
					String imvSrcPartnerPin = "";
					String imvSrcSqlText = "";

				}

			}
		}
	}
}
