package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;

class cDsImporter extends cObject
{
	//
	//	Types
	//
	enum tJobType
	{
		jtUndefined,
		jtParallel,
		jtServer,
		jtSequence,
		jtParameter,
		jtStore
	}

	public static MIRMixManager smvMixManager = null;

	//
	// Types
	//
	static class cFolder extends cObject
	{
		//
		//	Types
		//
		abstract static class cStageContainer extends cObject
		{
			//
			//	Types
			//
			enum eDsStageTypes
			{
				dstUnknown,
				dstDefault,
				dstDataAccess,
				dstExpression,
				dstAggregator,
				dstLookup,
				dstJoiner,
				dstUnion,
				dstSorting,
				dstFilter,
				dstSequence,
				dstTask,
				dstCustom,
				dstContainer,
				dstSkip
			}

			/**
			 * One table row links a stage type name to its display name, database type and
			 * transform category.
			 */
			static class sDsStageTypeToMirTransformType
			{
				String imvDsStageType;
				String imvDsDisplayName;
				String imvDbType;
				eDsStageTypes imvMirTransformType;

				public sDsStageTypeToMirTransformType(String imvDsStageType, String imvDsDisplayName, String imvDbType, eDsStageTypes imvMirTransformType)
				{
					this.imvDsStageType = imvDsStageType;
					this.imvDsDisplayName = imvDsDisplayName;
					this.imvDbType = imvDbType;
					this.imvMirTransformType = imvMirTransformType;
				}
			}

			//
			//	Methods
			//
			static sDsStageTypeToMirTransformType findDsStageType(String srchDsType)
			{
				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					// The match is exact and case-sensitive, unlike the case-insensitive checks in
					// scanStages.
					if (srchDsType.compareTo(dst.imvDsStageType) == 0)
						return dst;
				}

				// When no entry matches, the last table entry is returned instead of null, so the
				// table's final row acts as the fallback; an empty table would throw
				// ArrayIndexOutOfBoundsException.
				return smcDsStageTypeToMirTransformType[smcDsStageTypeToMirTransformType.length - 1];
			}

			static eDsStageTypes translateDsStageTypeToMirTransformType(String dsStageType)
			{
				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					if (dsStageType.compareTo(dst.imvDsStageType) == 0)
						return dst.imvMirTransformType;
				}

				return eDsStageTypes.dstUnknown;
			}

			static String translateDsStageTypeToMirDbType(String dsStageType)
			{
				// The substring checks run before the table lookup and in this order, so a type
				// name containing both "ORA" and "SQL" maps to ORACLE, and any name containing
				// "ORA" never reaches the table.
				if (dsStageType.toUpperCase().indexOf("ORA") != -1)
					return "ORACLE";

				if (dsStageType.toUpperCase().indexOf("DB2") != -1)
					return "DB2/MVS";

				if (dsStageType.toUpperCase().indexOf("SQL") != -1)
					return "MICROSOFT SQL SERVER";

				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					if (dsStageType.compareTo(dst.imvDsStageType) == 0)
						return dst.imvDbType;
				}

				// Unmatched stage types pass through unchanged as the database type.
				return dsStageType;
			}

			/**
			 * Constructor cStageContainer
			 *
			 * @param moParent
			 * @param moSrcElement
			 */
			protected cStageContainer(cObject moParent, cElement moSrcElement)
			{
				super(moParent, moSrcElement);
			}

			/**
			 * Constructor cStageContainer
			 *
			 * @param moParent
			 * @param dsStageTypeName
			 */
			protected cStageContainer(cObject moParent, String dsStageTypeName)
			{
				super(moParent, dsStageTypeName);
			}

			/**
			 * Turns each stage named in the job's StageList into child objects, chosen by the
			 * stage's transform category and its links.
			 */
			void scanStages(cElement moDsObjectsRoot, cElement imvSrcJobElement) throws MIRException
			{
				String stages = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageList");
				EscapedStringTokenizer st = new EscapedStringTokenizer(stages, '|', (char) 0);

				for (String stageListElement = st.getNextToken(); stageListElement != null; stageListElement = st.getNextToken())
				{
					// The StageList can name the job itself; that entry is skipped, compared
					// case-insensitively.
					if (stageListElement.equalsIgnoreCase(imvSrcJobElement.getAttributeValue("Identifier")))
						continue;

					cElement stageElement = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageListElement);

					// Missing records and records whose Type contains "Unattached" are ignored.
					if (stageElement != null && stageElement.getAttributeValue("Type").indexOf("Unattached") == -1)
					{
						String stageTypeName = stageElement.findFirstElementValue("Property", "Name", "StageType");

						// Falls back to the record's Type attribute when the StageType property is
						// empty.
						if (stageTypeName.isEmpty())
							stageTypeName = stageElement.getAttributeValue("Type");

						cElement stageInputsElement = stageElement.findFirstElement("Property", "Name", "InputPins");
						cElement stageOutputsElement = stageElement.findFirstElement("Property", "Name", "OutputPins");

						// Stages with neither InputPins nor OutputPins are skipped entirely, as
						// are those with no type name.
						if (!stageTypeName.isEmpty() &&	(stageInputsElement != null || stageOutputsElement != null))
						{
							String imputLinkListStr = (stageInputsElement != null) ? stageInputsElement.getValue() : "";
							String outputLinkListStr = (stageOutputsElement != null) ? stageOutputsElement.getValue() : "";

							switch (translateDsStageTypeToMirTransformType(stageTypeName))
							{
								case dstDefault:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstDataAccess:
									if (stageTypeName.equalsIgnoreCase("MERGE"))
									{
										if (stageOutputsElement != null)
										{
											// The whole OutputPins value is looked up as one
											// identifier, and both readers are built from that
											// same link record.
											cElement mergeElement = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageOutputsElement.getValue());

											if (mergeElement != null)
											{
												cParallelJob.cReader leftReader = new cParallelJob.cReader(this, mergeElement, stageElement, moDsObjectsRoot, "FIRST");
												cParallelJob.cReader rightReader = new cParallelJob.cReader(this, mergeElement, stageElement, moDsObjectsRoot, "SECOND");
												addChild(leftReader);
												addChild(rightReader);
												// Both readers are added before the joiner that
												// references them.
												addChild(new cParallelJob.cJoiner(this, stageElement, moDsObjectsRoot, leftReader, rightReader));
											}
										}
									}
									else if (stageTypeName.equalsIgnoreCase("PxSequentialFile"))
									{
										cElement dataFileStageElement = null;
										cElement rejectFileStageElement = null;
										EscapedStringTokenizer sta = new EscapedStringTokenizer(outputLinkListStr, '|', (char) 0);

										for (String stageLinkId = sta.getNextToken(); stageLinkId != null; stageLinkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageLinkId);

											if (dsStage != null)
											{
												cElement dsStageCollections = dsStage.findFirstElement("Collection", "Name", "Columns");

												if (dsStageCollections != null)
												{
													ArrayList<cElement> dsStageCollectionsElements = dsStageCollections.selectElements(new ArrayList<cElement>(), "SubRecord");

													if (dsStageCollectionsElements != null)
													{
														if (dsStageCollectionsElements.size() == 1)
														{
															// An output link whose only column is named
															// "rejected" (any case) is taken as the reject link;
															// every other link becomes the data link, and a
															// later link overwrites an earlier one.
															if (dsStageCollectionsElements.get(0).findFirstElementValue("Property", "Name", "Name").equalsIgnoreCase("rejected"))
																rejectFileStageElement = dsStage;
															else
																dataFileStageElement = dsStage;
														}
														else
															dataFileStageElement = dsStage;
													}
												}
											}
										}

										// A stage with only a reject link has that link promoted
										// to the data link, so the reader never gets a reject link
										// without a data link.
										if (dataFileStageElement == null && rejectFileStageElement != null)
										{
											dataFileStageElement = rejectFileStageElement;
											rejectFileStageElement = null;
										}

										addChild(new cParallelJob.cReader(this, dataFileStageElement, rejectFileStageElement, stageElement, moDsObjectsRoot));
									}
									else
									{
										EscapedStringTokenizer sta;

										sta = new EscapedStringTokenizer(imputLinkListStr, '|', (char) 0);

										for (String linkId = sta.getNextToken(); linkId != null; linkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", linkId);

											if (dsStage != null)
												addChild(new cParallelJob.cWriter(this, dsStage, stageElement, moDsObjectsRoot));
										}

										sta = new EscapedStringTokenizer(outputLinkListStr, '|', (char) 0);

										for (String linkId = sta.getNextToken(); linkId != null; linkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", linkId);

											if (dsStage != null)
												addChild(new cParallelJob.cReader(this, dsStage, null, stageElement, moDsObjectsRoot));
										}

										// At least one pins property exists here, but both values
										// can be empty; a reader with no link then still records
										// the stage.
										if (imputLinkListStr.isEmpty() && outputLinkListStr.isEmpty())
											addChild(new cParallelJob.cReader(this, null, null, stageElement, moDsObjectsRoot));
									}
									break;

								case dstExpression:
									// Exactly one input and one output link (no '|' in either
									// list) gives a plain expression; any fan-in or fan-out
									// becomes a query stage.
									if (imputLinkListStr.indexOf("|") == -1 && outputLinkListStr.indexOf("|") == -1)
										addChild(new cParallelJob.cExpression(this, stageElement, moDsObjectsRoot));
									else
										addChild(new cParallelJob.cQueryStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstAggregator:
									addChild(new cParallelJob.cAggregator(this, stageElement, moDsObjectsRoot));
									break;

								case dstLookup:
									addChild(new cParallelJob.cQueryStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstJoiner:
									addChild(new cParallelJob.cJoiner(this, stageElement, moDsObjectsRoot));
									break;

								case dstUnion:
									addChild(new cParallelJob.cUnion(this, stageElement, moDsObjectsRoot));
									break;

								case dstSorting:
									addChild(new cParallelJob.cSorting(this, stageElement, moDsObjectsRoot));
									break;

								case dstFilter:
									addChild(new cParallelJob.cFilter(this, stageElement, moDsObjectsRoot));
									break;

								case dstSequence:
									// A sequence stage with no InputPins property maps to
									// cSequence; one that has inputs is treated as a default
									// stage.
									if (stageInputsElement == null)
										addChild(new cParallelJob.cSequence(this, stageElement, moDsObjectsRoot));
									else
										addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstTask:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstCustom:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								// Container stages add no child here.
								case dstContainer:
									break;

								case dstSkip:
									addChild(new cParallelJob.cSkipped(this, stageElement, moDsObjectsRoot));
									break;

								default:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

							}
						}
					}
				}
			}

			/**
			 * Copies designer positions onto stages and activities, matching the five
			 * '|'-separated lists by position within each list.
			 */
			void processXYPositions(cElement imvSrcJobElement)
			{
				String stageNames = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageList");
				String xposList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageXPos");
				String yposList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageYPos");
				String xSizesList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageXSize");
				String ySizesList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageYSize");

				EscapedStringTokenizer stageNamesTok = new EscapedStringTokenizer(stageNames, '|', (char) 0);
				EscapedStringTokenizer xposListTok = new EscapedStringTokenizer(xposList, '|', (char) 0);
				EscapedStringTokenizer yposListTok = new EscapedStringTokenizer(yposList, '|', (char) 0);
				EscapedStringTokenizer xSizesListTok = new EscapedStringTokenizer(xSizesList, '|', (char) 0);
				EscapedStringTokenizer ySizesListTok = new EscapedStringTokenizer(ySizesList, '|', (char) 0);

				for (String stageName = stageNamesTok.getNextToken(); stageName != null; stageName = stageNamesTok.getNextToken())
				{
					// All five lists advance once per stage name, even when no stage or activity
					// matches it, which keeps them aligned by position.
					String stageXPos = xposListTok.getNextToken();
					String stageYPos = yposListTok.getNextToken();
					String stageXSize = xSizesListTok.getNextToken();
					String stageYSize = ySizesListTok.getNextToken();

					// stages sharing one identifier are offset from each other
					ArrayList stages = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.cStage.class), new cObject.cSearchKeyByIdentifier(stageName)});

					for (int idx = 0; idx < stages.size(); idx++)
					{
						cParallelJob.cStage stage = (cParallelJob.cStage) stages.get(idx);
						// The n-th stage with the same identifier is shifted by n*40 in X and n*25
						// in Y; for example, index 2 at (100, 50) is placed at (180, 100).
						stage.setStageXPos(cDsImporter.parseInt(stageXPos) + idx * 40);
						stage.setStageYPos(cDsImporter.parseInt(stageYPos) + idx * 25);
					}

					ArrayList activities = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.cActivity.class), new cObject.cSearchKeyByIdentifier(stageName)});

					for (int idx = 0; idx < activities.size(); idx++)
					{
						cSequenceJob.cActivity activity = (cSequenceJob.cActivity) activities.get(idx);
						activity.imvStageXPos = cDsImporter.parseInt(stageXPos) + idx * 40;
						activity.imvStageYPos = cDsImporter.parseInt(stageYPos) + idx * 25;
						// For activities the sizes grow by the same steps as the positions.
						activity.imvStageXSize = cDsImporter.parseInt(stageXSize) + idx * 40;
						activity.imvStageYSize = cDsImporter.parseInt(stageYSize) + idx * 25;
					}
				}
			}
		}

		/**
		 * A job maps to one MIR content inside a folder or directory structure model, holding one
		 * model.
		 */
		abstract static class cJob extends cStageContainer
		{
			//
			//	Variables
			//

			protected String	imvSrcJobControlCode = "";
			protected tJobType	imvJobType;
			protected MIRContent	imvDstMirContent;
			protected MIRModel	imvDstMirModel;
			protected MIRDate imvDstCreationTime;
			protected MIRDate imvDstModificationTime;

			private static cElement findJobDefnElement(cElement moDsObjectsRoot) {
				// A JobDefn record is preferred and a MetaTable record is the fallback; the result
				// can be null, which the constructor guards against.
				cElement ret = moDsObjectsRoot.findFirstElement("Record", "Type", "JobDefn");
				if (ret == null) {
					ret = moDsObjectsRoot.findFirstElement("Record", "Type", "MetaTable");
				}
				return ret;
			}
			public cJob(cObject moParent, String srcJobDsName, cElement moDsObjectsRoot, tJobType jobType)
			{
				super(moParent, findJobDefnElement(moDsObjectsRoot));
				imvSrcName = srcJobDsName;
				imvJobType = jobType;

				if (imvSrcElement != null)
				{
					imvSrcJobControlCode = imvSrcElement.findFirstElementValue("Property", "Name", "JobControlCode");
				}
				// The creation time is the root's DateModified and TimeModified joined by a space;
				// the modification time is set to the same MIRDate.
				imvDstCreationTime = new MIRDate(moDsObjectsRoot.getAttributeValue("DateModified") + " " + moDsObjectsRoot.getAttributeValue("TimeModified"));
				imvDstModificationTime = imvDstCreationTime;
			}

			public cJob(cObject moParent, String jobIdentifier, tJobType jobType)
			{
				super(moParent, jobIdentifier);
				imvJobType = jobType;

			}

			MIRContent mapToMirContent(int DiagramOrderIdx)
			{
				// The content is built once and cached; later calls return it whatever index they
				// pass.
				if (imvDstMirContent == null)
				{
					MIRFolder dstDirFolder = null;
					MIRDirectoryStructureModel dstDirStructureModel = null;

					cFolder srcDsFolder = (cFolder) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cFolder.class)});

					// An enclosing folder takes precedence over the importer's directory structure
					// model; when neither is found, null is returned and the job is reported as
					// failed.
					if (srcDsFolder != null)
						dstDirFolder = srcDsFolder.mapToMirDirectoryFolder(DiagramOrderIdx);
					else
					{
						cDsImporter srcDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});

						if (srcDsImporter != null)
							dstDirStructureModel = srcDsImporter.mapToMirDirectoryStructureModel(DiagramOrderIdx);
					}

					if (dstDirFolder != null || dstDirStructureModel != null)
					{
						imvDstMirContent = createMirContentInstance();
						imvDstMirContent.setName(imvSrcName);
						imvDstMirContent.setDescription(imvSrcDescr);
						imvDstMirContent.setNativeId(getPath() + "-" + imvDstMirContent); // for the case of two or more objects with the same name in the same folder.
						imvDstMirContent.setNativeType("Mapping");
						imvDstMirContent.setLastModificationTime(imvDstModificationTime);

						if (dstDirFolder != null)
							dstDirFolder.addFolderContentUniqueName(imvDstMirContent, '_');
						if (dstDirStructureModel != null)
							dstDirStructureModel.addFolderContentUniqueName(imvDstMirContent, '_');
						DiagramOrderIdx++;
					}
				}

				return imvDstMirContent;
			}

			MIRModel mapToMirModel(int diagramOrderIdx) throws MIRException
			{
				// The model is built once and cached; it is created only when the importer, the
				// parent content and the metadata origin are all available.
				if (imvDstMirModel == null)
				{
					cDsImporter srcDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});

					if (srcDsImporter != null)
					{
						MIRContent dstParentContent = mapToMirContent(diagramOrderIdx);

						if (dstParentContent != null)
						{
							MIRMetadataOrigin dstMetadataOrigin = srcDsImporter.mapToMirMetadataOrigin(diagramOrderIdx);

							if (dstMetadataOrigin != null)
							{
								imvDstMirModel = createMirModelInstance();
								imvDstMirModel.setName(imvSrcName);
								imvDstMirModel.setDescription(imvSrcDescr);
								imvDstMirModel.addMetadataOrigin(new MIRMetadataOrigin(dstMetadataOrigin));

								// The job control code is stored as a property only when it is
								// non-empty.
								if (!imvSrcJobControlCode.isEmpty())
								{
									MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(imvDstMirModel,
											(short) 218,
											"Job Control",
											(byte) 2,
											"USER", "", "SQL_VARCHAR", true), imvSrcJobControlCode, imvDstMirModel);
								}
								dstParentContent.addModel(imvDstMirModel);

								if (imvSrcElement != null)
								{
									cElement dsParameters = imvSrcElement.findFirstElement("Collection", "Type", "Parameters");

									if (dsParameters != null)
									{
										for (int idx = 0; idx < dsParameters.getElementsCount(); idx++)
										{
											cElement dsParameter = dsParameters.getElement(idx);
											String paramName = dsParameter.findFirstElementValue("Property", "Name", "Name");
											String paramDf = dsParameter.findFirstElementValue("Property", "Name", "Default");

											// The MIRDiModel casts below depend on this type
											// check; parameters with empty names are skipped.
											if (!paramName.isEmpty() && imvDstMirModel.isInstanceOf((short) 258))
											{
												MIRConnectionDataSet cds = ((MIRDiModel) imvDstMirModel).getVariableConnectionDataSet();

												// The "Variables" data set is created lazily once
												// per model and then reused.
												if (cds == null)
												{
													cds = new MIRConnectionDataSet();
													cds.setName("Variables");
													((MIRDiModel) imvDstMirModel).addVariableConnectionDataSet(cds);
												}

												// A repeated parameter name adds no second
												// attribute; its definition is added through the
												// unique-name method.
												if (cds.getFeature(paramName) == null)
												{
													MIRFeature feat = new MIRConnectionDataAttribute();
													feat.setName(paramName);
													cds.addFeature(feat);
												}

												MIRParameterDefinition prmDefn = new MIRParameterDefinition();
												prmDefn.setName(paramName);
												prmDefn.setValue(paramDf);
												((MIRDiModel) imvDstMirModel).addParameterDefinitionUniqueName(prmDefn);
											}
										}
									}
								}
								diagramOrderIdx++;
							}
						}
					}
				}

				return imvDstMirModel;
			}

			String getJobTypeStr()
			{
				switch (imvJobType)
				{
					case jtUndefined:
						return "Undefined";
					case jtParallel:
						return "Parallel";
					case jtServer:
						return "Server";
					case jtSequence:
						return "Sequence";
					case jtParameter:
						return "Parameter";
					case jtStore:
						return "Store";
					default:
						return "Unkown";
				}
			}

			public abstract MIRContent createMirContentInstance();

			public abstract MIRModel createMirModelInstance();

			/**
			 * Maps the job to a MIR model
			 *
			 * @return true if the model was created.
			 */
			@Override
			public boolean mapToMir(int diagramOrderIdx) throws MIRException
			{
				MIRModel	dstDiModel = mapToMirModel(diagramOrderIdx);

				// Both flags are set to the same result, success meaning a model exists.
				return imvIsNodeCompleted = imvIsNodeSuccess = dstDiModel != null;
			}
		}

		/**
		 * A parameter job loads parameter files into a DI model and saves the content as a partial
		 * model.
		 */
		static class cParametersJob extends cJob
		{
			//
			//	Variables
			//
			MIRDiDesignContent  imvMirContent;

			/**
			 * DsParameterFileLoader class loads a parameter file and creates all corresponding MIR objects
			 */
			static class DsParameterFileLoader extends MIRParameterFileLoader
			{
				//
				//	Variables
				//
				String imvParameterSetName = "";

				/**
				 * No line of a parameter file is treated as a comment.
				 */
				boolean isCommentLine(char line0)
				{
					return false;
				}

				/**
				 * Constructor DsParameterFileLoader
				 *
				 * @param dsDiModel
				 */
				public DsParameterFileLoader(MIRDiModel dsDiModel)
				{
					super(dsDiModel, null);
				}

				public void setParameterSetName(String parameterSetName)
				{
					imvParameterSetName = parameterSetName;
				}

				/**
				 *
				 * @param dsObject
				 * @param prmdefnName
				 * @param prmValue
				 */
				@Override
				public void setParameterValue(MIRElement dsObject, String prmdefnName, String prmValue)
				{
					// Names are qualified by the parameter set; for example, set "Env" and
					// parameter "Host" give "Env.Host", while an empty set name leaves the name
					// unprefixed.
					super.setParameterValue(dsObject, ((imvParameterSetName.isEmpty()) ? "" : imvParameterSetName + ".") + prmdefnName, prmValue);
				}
			}

			/**
			 * Constructor cParametersJob
			 *
			 * @param moParent
			 * @param srcIdentifier
			 */
			public cParametersJob(cObject moParent, String srcIdentifier)
			{
				super(moParent, srcIdentifier, tJobType.jtParameter);
				imvSrcName = srcIdentifier;
			}

			MIRContent mapToMirParameterDefinitions(int DiagramOrderIdx) throws MIRException
			{
				// Runs once; an empty source name yields null and the job is reported as failed.
				if (imvMirContent == null && !imvSrcName.isEmpty())
				{
					MIRDiModel dstDiModel = (MIRDiModel) mapToMirModel(DiagramOrderIdx);

					if (dstDiModel != null)
					{
						// The source name is used as a file system path. A plain file is loaded
						// without a set prefix, while a directory is read as one parameter set per
						// subdirectory.
						File dsParameterFile = new File(imvSrcName);
						DsParameterFileLoader fileParser = new DsParameterFileLoader(dstDiModel);

						if (!dsParameterFile.isDirectory())
							fileParser.loadFile(MIRLogger.getLogger(), dsParameterFile);
						else
						{
							File[] parameterSetDirs = dsParameterFile.listFiles();

							for (int idx = 0; idx < parameterSetDirs.length; idx++)
							{
								File parameterSetDir = parameterSetDirs[idx];

								if (parameterSetDir.isDirectory())
								{
									File[] parameters = parameterSetDir.listFiles();

									for (int i = 0; i < parameters.length; i++)
									{
										File parameter = parameters[i];

										if (!parameter.isDirectory())
										{
											// The set name must be set before loadFile, because
											// setParameterValue reads it during loading.
											fileParser.setParameterSetName(parameterSetDir.getName());
											fileParser.loadFile(MIRLogger.getLogger(), parameter);
											break; // only the first file is taken into account.
										}
									}
								}
							}
						}

						imvMirContent = (MIRDiDesignContent) dstDiModel.getContent();

						// smvMixManager must be assigned before this point, since it is null until
						// then.
						if (imvMirContent != null)
							smvMixManager.savePartialModel(imvMirContent);
					}
				}

				return imvMirContent;
			}

			/**
			 * Converts the source object
			 *
			 * @param DiagramOrderIdx
			 * @return true if conversion is successful.
			 */
			@Override
			public boolean mapToMir(int DiagramOrderIdx) throws MIRException
			{
				MIRContent dstContent = mapToMirParameterDefinitions(DiagramOrderIdx);

				// Succeeds only when the parameter content was produced.
				return imvIsNodeCompleted = imvIsNodeSuccess = dstContent != null;
			}

			@Override
			public MIRContent createMirContentInstance()
			{
				return new MIRDiDesignContent();
			}

			@Override
			public MIRDiModel createMirModelInstance()
			{
				return new MIRDiModel();
			}

		}
	}

}
