package MITI.bridges.oracle.odi.common.postprocessor;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The ETL post-processor of an ODI import: the runtime contents of the executable design contents,
 * each referred to by the folders of the contexts it runs in; the expressions of the maps are
 * parsed in the SQL of the technology their native type names.
 */
public class ODIPostProcessor extends DesignTreeProcessor {
	/** The folders of the imported contexts. */
	protected final List<MIRFolderContent> topLevelFolders;
	protected final AbstractMetadataImporter.ContextEvaluator contextEvaluator;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ODIPostProcessor(MIRLogger mirLogger, MIRMixManager mixManager, List<MIRParameterFinder> parameterFinderList, int importSession,
			MIRDirectoryStructureModel directoryStructure, List<MIRFolderContent> topLevelFolders, AbstractMetadataImporter.ContextEvaluator contextEvaluator) {
		super(mirLogger, mixManager, new ArrayList(parameterFinderList), importSession, directoryStructure);
		this.topLevelFolders = topLevelFolders;
		this.contextEvaluator = contextEvaluator;
	}

	/** The native id a store content keeps; the one it has here. */
	protected String getModelNativeId(MIRStoreContent content, String nativeId) {
		return nativeId;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void processStoreModels() throws MIRException {
		for (MIRStoreContent content : (Set<MIRStoreContent>) (Set<?>) new ObjectCollector(new short[] { 295 }).collect(imvDirectory)) {
			content.setNativeId(getModelNativeId(content, content.getNativeId()));
		}
	}

	/** The folders of the contexts the executed design content runs in refer to the runtime content. */
	@Override
	protected void updateNewRuntimeContent(MIRDiRuntimeContent resultContent, MIRDiEmbedding instance) {
		if (contextEvaluator == null || topLevelFolders == null) {
			return;
		}
		for (MIRDiDesignContent design : resultContent.getExecutedByDiDesignContents()) {
			for (String context : contextEvaluator.getExecutionContexts(design)) {
				for (MIRFolderContent folder : topLevelFolders) {
					if (folder instanceof MIRFolder && context.equals(folder.getNativeId())
							&& !((MIRFolder) folder).containsReferencedFolderContent(resultContent)) {
						((MIRFolder) folder).addReferencedFolderContent(resultContent);
					}
				}
			}
		}
	}

	@Override
	public String getDefaultRelationalStoreType() {
		return "ORACLE";
	}

	/** The SQL of a map's technology (its native type, a technology code), Oracle when unknown. */
	@Override
	public int getTransformationExpressionDbType(MIRFeatureMap map) {
		MIRDataTypeConverter converter = map.getNativeType() == null || map.getNativeType().isEmpty() ? null
				: AbstractSystemTypesMapper.getTypeConverter(map.getNativeType(), map.getName());
		return MIRExpressionAnalyzer.getExpressionDatabaseType(converter != null ? converter.getTargetDataStore().getDataStoreType() : getDefaultRelationalStoreType());
	}
}
