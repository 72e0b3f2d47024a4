package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreConnection;
import MITI.statistics.Statistics;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The importer for DataStage.
 */
class cDsImporter extends cObject {
	enum tJobType {
		jtUndefined, jtParallel, jtServer, jtSequence, jtParameter, jtStore;
	}

	/**
	 * Shared by all importers; when null, no statistics are collected.
	 */
	public static Statistics smvEtlStat = null;

	static class cFolder extends cObject {

		/**
		 * A sequence DataStage job.
		 */
		static class cSequenceJob extends cJob {
			static class cActivity extends cObject {
				static class cPin extends cObject {
					MIRStepReference imvDstStepReference;

					// Partner holds '|'-separated identifiers; only the first one is kept
					String imvSrcPartner = "";
					String imvSrcTriggerExpression = "";

					/**
					 * The constructor for the parsing object.
					 */
					public cPin(cActivity pvParent, cElement pvElement, cElement pvSrcRootElement) {
						super(pvParent, pvElement);
						// pvElement - Record
						imvSrcPartner = pvElement.findFirstElementValue("Property", "Name", "Partner");
						imvSrcTriggerExpression = pvElement.findFirstElementValue("Property", "Name", "TriggerExpression");
						AtomicInteger vlSeparatorCount = new AtomicInteger();
						// The separator count is filled in by parseNextVal but not read here.
						imvSrcPartner = parseNextVal(imvSrcPartner, vlSeparatorCount, "|");
					}

					@Override
					public boolean mapToMir(int pvLevel) throws MIRException {
						// A pin counts as completed only when its step reference was built.
						boolean vlIsNodeCompleted = mapToMirStepReference(pvLevel) != null;
						imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
						return vlIsNodeCompleted;
					}

					// Links the step of the owning activity to the step of the partner activity
					MIRStepReference mapToMirStepReference(int pvLevel) throws MIRException {
						// Built once and cached; if any lookup fails, null is returned and the
						// next call tries again from scratch.
						if (imvDstStepReference == null) {
							cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
							if (vlSequenceJob != null) {
								cActivity vlSrcActivity = (cActivity) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cActivity.class)});
								if (vlSrcActivity != null) {
									// The partner is searched across the whole sequence job, not
									// only among siblings, and matched by identifier without
									// regard to case (see compare).
									cActivity vlDstActivity = (cActivity) vlSequenceJob.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cActivity.class),
											new cObject.cSearchKeyByIdentifier(this.imvSrcPartner)});
									if (vlDstActivity != null) {
										// Both activities' steps are mapped on demand here, so a
										// link can be built before the activities' own mapToMir
										// has run; each step is cached, so it is still created
										// only once.
										MIRActivityStep vlSrcActivityStep = vlSrcActivity.mapToMirEmbeddedCallStep(pvLevel);
										MIRActivityStep vlDstActivityStep = vlDstActivity.mapToMirEmbeddedCallStep(pvLevel);
										// No reference is created unless both ends map to a step;
										// the pin then stays not completed.
										if ((vlSrcActivityStep != null) && (vlDstActivityStep != null)) {
											imvDstStepReference = new MIRStepReference();

											imvDstStepReference.addPredecessorStepElement(vlSrcActivityStep);
											imvDstStepReference.addSuccessorStepElement(vlDstActivityStep);

											imvDstStepReference.setCondition(this.imvSrcTriggerExpression);
										}
									}
								}
							}
						}
						return imvDstStepReference;
					}
				}

				String imvSrcIdentifier = "";
				String imvSrcSupplierJobName = "";
				String imvSrcDsType = "";
				String imvSrcSequencerType = "";
				MIRActivityStep imvDstMirEmbeddedCallStep;
				MIRDiEmbedding imvDstMirDiEmbedding;
				int imvStageXPos;
				int imvStageYPos;
				int imvStageXSize;
				int imvStageYSize;
				boolean imvIsCalledJobResolved;

				public cActivity(cSequenceJob pvParent, cElement pvElement, cElement pvSrcRootElement) {
					super(pvParent, pvElement);
					imvSrcIdentifier = pvElement.getAttributeValue("Identifier");
					String vlOutputPins = pvElement.findFirstElementValue("Property", "Name", "OutputPins");
					imvSrcDsType = pvElement.getAttributeValue("Type");
					// Each output pin is a Record of the root element, referenced by its identifier
					EscapedStringTokenizer vlTokenizer = new EscapedStringTokenizer(vlOutputPins, '|', '\0');
					for (String vlPinId = vlTokenizer.getNextToken(); vlPinId != null; vlPinId = vlTokenizer.getNextToken()) {
						cElement vlPinElement = pvSrcRootElement.findFirstElement("Record", "Identifier", vlPinId);
						if (vlPinElement != null) {
							addChild(new cPin(this, vlPinElement, pvSrcRootElement));
						}
					}
					imvSrcSupplierJobName = pvElement.findFirstElementValue("Property", "Name", "Jobname");
					imvSrcSequencerType = pvElement.findFirstElementValue("Property", "Name", "SequencerType");
				}

				@Override
				public boolean compare(cMapObject.MapSearchKey pvKey) {
					if (pvKey instanceof cObject.cSearchKeyByIdentifier) {
						// Identifier keys are matched without regard to case; other keys fall back
						// to the parent comparison.
						return ((cObject.cSearchKeyByIdentifier) pvKey).imvIdentifier.equalsIgnoreCase(imvSrcIdentifier);
					}
					return super.compare(pvKey);
				}

				@Override
				public boolean mapToMir(int pvLevel) throws MIRException {
					// Short-circuit: the embedding is attempted only after the call step exists,
					// and the node counts as completed only when a called job named by Jobname was
					// found and both contents were mapped.
					boolean vlIsNodeCompleted = mapToMirEmbeddedCallStep(pvLevel) != null && mapToMirDiEmbedding(pvLevel) != null;
					imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
					return vlIsNodeCompleted;
				}

				// Copies the named property of the element, if not empty, to a user-defined property of the step
				void setUdp(MIRDiModel pvModel, cElement pvElement, MIRActivityStep pvStep, String pvPropertyName) {
					String vlValue = pvElement.findFirstElementValue("Property", "Name", pvPropertyName);
					// Empty values are skipped, so absent properties leave no user-defined
					// property on the step.
					if (!vlValue.isEmpty()) {
						MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(pvModel, (short) 297, pvPropertyName, (byte) 2, "USER",
								"", "SQL_VARCHAR", true), vlValue, pvStep);
					}
				}

				MIRActivityStep mapToMirEmbeddedCallStep(int pvLevel) throws MIRException {
					// Guarded by the cache, so the statistics counter and all properties below are
					// written once per activity.
					if (imvDstMirEmbeddedCallStep == null) {
						cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
						if (vlSequenceJob != null) {
							MIRDiModel vlDstMirDiModel = (MIRDiModel) vlSequenceJob.mapToMirModel(pvLevel);
							if (vlDstMirDiModel != null) {
								// Only job activities become an embedded call step with an
								// embedding into the called job; every other activity type becomes
								// a generic step.
								if (imvSrcDsType.equalsIgnoreCase("JSJobActivity")) {
									imvDstMirEmbeddedCallStep = new MIREmbeddedCallStep();
									// Called before the step is named and added to the model; its
									// result is cached in imvDstMirDiEmbedding and not checked
									// here.
									mapToMirDiEmbedding(pvLevel);
								} else {
									imvDstMirEmbeddedCallStep = new MIRGenericStep();
								}
								// Statistics are optional; with no collector set, counting is
								// skipped.
								if (cDsImporter.smvEtlStat != null) {
									cDsImporter.smvEtlStat.incCounter(vlDstMirDiModel.getPath(false), vlDstMirDiModel.getName(),
											vlSequenceJob.getJobTypeStr(), vlDstMirDiModel.getElementType(), imvSrcDsType,
											imvDstMirEmbeddedCallStep.getElementType(),
											cStageContainer.findDsStageType(imvSrcDsType).imvDsDisplayName, "Sequence",
											1);
								}
								imvDstMirEmbeddedCallStep.setName(imvSrcName);
								imvDstMirEmbeddedCallStep.setDescription(imvSrcDescr);
								imvDstMirEmbeddedCallStep.setNativeType(imvSrcDsType);
								vlDstMirDiModel.addActivityStepUniqueName(imvDstMirEmbeddedCallStep);
								// Positions and sizes are stored as decimal text, e.g. an X
								// position of 120 becomes "120".
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageXPos",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageXPos),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageYPos",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageYPos),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageXSize",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageXSize),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageYSize",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageYSize),
										imvDstMirEmbeddedCallStep);
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "TerminationType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Path");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "WaitToAppear");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Waitperiod");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "DontTimeOut");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ExceptionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CmdType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Path");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Parameters");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "JobType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ExecutionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Jobname");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ConditionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "TransportType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "FullDescription");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Servername");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "RecipientAddress");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "SendersAddress");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Subject");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Body");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "IncludeJobReports");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Routinename");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CatalogueName");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LoopType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopStart");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopIncrement");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopEnd");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "DelimitedLoopValues");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Delimiter");
								// Each variable becomes a user-defined property "<activity>.<variable>" holding its description
								cElement vlVariables = imvSrcElement.findFirstElement("Collection", "Name", "Variables");
								if (vlVariables != null) {
									for (int i = 0; i < vlVariables.getElementsCount(); i++) {
										cElement vlVariable = vlVariables.getElement(i);
										String vlVarName = vlVariable.findFirstElementValue("Property", "Name", "Name");
										String vlVarDescr = vlVariable.findFirstElementValue("Property", "Name", "Description");
										// Unlike setUdp, the description is written even when it
										// is empty.
										MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297,
												imvSrcName + "." + vlVarName, (byte) 2, "USER", "", "SQL_VARCHAR", true), vlVarDescr,
												imvDstMirEmbeddedCallStep);
									}
								}
								if (!imvSrcSequencerType.isEmpty()) {
									MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297,
											"SequencerType", (byte) 2, "USER", "", "SQL_VARCHAR", true),
											imvSrcSequencerType, imvDstMirEmbeddedCallStep);
								}
								pvLevel++;
							}
						}
					}
					return imvDstMirEmbeddedCallStep;
				}

				// Embeds the content of the called job into the content of this sequence job
				MIRDiEmbedding mapToMirDiEmbedding(int pvLevel) {
					if (imvDstMirDiEmbedding == null) {
						cDsImporter vlDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
						if (vlDsImporter != null) {
							cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
							if (vlSequenceJob != null) {
								// The called job is looked up by name across the whole importer,
								// so a sequence can call a job from any folder.
								cJob vlCalledJob = (cJob) vlDsImporter.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cJob.class),
										new cObject.cSearchKeyByName(imvSrcSupplierJobName)});
								if (vlCalledJob != null) {
									// The called job supplies the content and this sequence job is
									// the client that embeds it.
									MIRContent vlSupplierContent = vlCalledJob.mapToMirContent(pvLevel);
									MIRContent vlClientContent = vlSequenceJob.mapToMirContent(pvLevel);
									if (vlClientContent != null && vlSupplierContent != null) {
										imvDstMirDiEmbedding = new MIRDiEmbedding();
										imvDstMirDiEmbedding.setName(imvSrcName);
										imvDstMirDiEmbedding.setNativeType("Mappings");
										imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent) vlSupplierContent);
										imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent) vlClientContent);
										pvLevel++;
									}
								} else if (!imvIsCalledJobResolved) {
									// Report a missing called job only once
									if (!imvSrcSupplierJobName.isEmpty()) {
										MBI_ASCL.CALLED_JOB_NOT_FOUND.log(imvSrcSupplierJobName, imvSrcName,
												vlSequenceJob.getSrcName());
									}
									imvIsCalledJobResolved = true;
								}
							}
						}
					}
					return imvDstMirDiEmbedding;
				}
			}

			public cSequenceJob(cObject pvParent, String pvName, cElement pvElement) {
				super(pvParent, pvName, pvElement, tJobType.jtSequence);
				this.imvSrcName = pvName;
				// Every Record under the job element is scanned; pins are also Records but are
				// skipped by the check below unless they carry both a stage type and a name.
				ArrayList vlRecords = pvElement.selectElements(new ArrayList<cElement>(), "Record");
				for (int i = 0; i < vlRecords.size(); i++) {
					cElement vlRecord = (cElement) vlRecords.get(i);
					cElement vlStageType = vlRecord.findFirstElement("Property", "Name", "StageType");
					cElement vlName = vlRecord.findFirstElement("Property", "Name", "Name");
					// Only records with a stage type and a name are activities
					if (vlStageType != null && vlName != null) {
						addChild(new cActivity(this, vlRecord, pvElement));
					}
				}
				// Read after all activities have been added as children.
				cElement vlViewRecord = pvElement.findFirstElement("Record", "Identifier", "V0");
				if (vlViewRecord != null) {
					processXYPositions(vlViewRecord);
				}
			}

			@Override
			public boolean mapToMir(int pvLevel) throws MIRException {
				boolean vlIsNodeCompleted = super.mapToMir(pvLevel);
				imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
				return vlIsNodeCompleted;
			}

			@Override
			MIRContent mapToMirContent(int pvLevel) {
				if (imvDstMirContent == null) {
					MIRDiDesignContent vlDstMirDiContent = (MIRDiDesignContent) super.mapToMirContent(pvLevel);
					if (vlDstMirDiContent != null) {
						vlDstMirDiContent.setNativeType("Sequence");
						// Sequence contents are marked executable; the called jobs they embed are
						// mapped by their own classes.
						vlDstMirDiContent.setExecutable(true);
						cDsImporter vlDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
						if (vlDsImporter != null) {
							// The first parameters job found in the importer is attached as
							// parameter content to every sequence job.
							cParametersJob vlParametersJob = (cParametersJob) vlDsImporter.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParametersJob.class)});
							if (vlParametersJob != null) {
								MIRDiDesignContent vlParameterContent = (MIRDiDesignContent) vlParametersJob.mapToMirContent(pvLevel);
								if (vlParameterContent != null) {
									vlDstMirDiContent.addParameterDiDesignContent(vlParameterContent);
								}
							}
						}
						pvLevel++;
					}
				}
				return imvDstMirContent;
			}

			@Override
			public MIRContent createMirContentInstance() {
				return new MIRDiDesignContent();
			}

			@Override
			public MIRDiModel createMirModelInstance() {
				return new MIRDiModel();
			}
		}

		static class cParallelJob extends cJob {
			static class cConnection extends cObject {
				MIRStoreConnection imvDstMirStoreConnection;

				static class cConnectionPackage extends cObject {
					MIRConnectionPackage imvDstMirConnectionPackage;

					public cConnectionPackage(cConnection pvParent, String pvName) {
						super(pvParent, pvName);
					}

					/**
					 * A package can only be created once the parent connection has a store
					 * connection; until then null is returned and the node is not completed.
					 */
					MIRConnectionPackage mapToMirConnectionPackage(int pvLevel) {
						if (imvDstMirConnectionPackage == null) {
							cConnection vlConnection = (cConnection) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cConnection.class)});
							if (vlConnection != null) {
								MIRStoreConnection vlDstMirStoreConnection = vlConnection.mapToMirStoreConnection(pvLevel);
								if (vlDstMirStoreConnection != null) {
									imvDstMirConnectionPackage = new MIRConnectionPackage();
									imvDstMirConnectionPackage.setName(imvSrcName);
									imvDstMirConnectionPackage.setPhysicalName(imvSrcName);
									imvDstMirConnectionPackage.setDescription(imvSrcDescr);
									vlDstMirStoreConnection.addConnectionPackageUniqueName(imvDstMirConnectionPackage);
									pvLevel++;
								}
							}
						}
						return imvDstMirConnectionPackage;
					}

					@Override
					public boolean mapToMir(int pvLevel) {
						boolean vlIsNodeCompleted = mapToMirConnectionPackage(pvLevel) != null;
						imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
						return vlIsNodeCompleted;
					}
				}

				public cConnection(cParallelJob pvParent, String pvName) {
					super(pvParent, pvName);
				}

				/**
				 * Keeps at most one package per name within a connection; repeated names return
				 * the existing child.
				 */
				cConnectionPackage findOrCreateConnectionPackage(String pvName) {
					cConnectionPackage vlConnectionPackage = (cConnectionPackage) searchInChild(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cConnectionPackage.class),
							new cObject.cSearchKeyByName(pvName)});
					if (vlConnectionPackage == null) {
						addChild(vlConnectionPackage = new cConnectionPackage(this, pvName));
					}
					return vlConnectionPackage;
				}

				/**
				 * Returns the store connection already set, if any; nothing is created here.
				 */
				MIRStoreConnection mapToMirStoreConnection(int pvLevel) {
					return imvDstMirStoreConnection;
				}

				@Override
				public boolean mapToMir(int pvLevel) {
					boolean vlIsNodeCompleted = mapToMirStoreConnection(pvLevel) != null;
					imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
					return vlIsNodeCompleted;
				}
			}

			abstract static class cStage extends cStageContainer {
				protected cElement imvSrcStageElement;
			}
		}
	}
}
