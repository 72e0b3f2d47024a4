package MITI.bridges.oracle.odi11.Export;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.util.ObjectCollector;

import java.util.Set;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.interfaces.DataSet;
import oracle.odi.domain.project.interfaces.SourceDataStore;
import oracle.odi.domain.project.interfaces.TargetMapping;

/**
 * Writes the mappings of a DI model as interfaces of the export's project folder: one per
 * classifier map whose target is a classifier of an exported store model, with the classifiers of
 * the exported store models it reads as sources (aliased by their names in the mapping) and the
 * operation of each feature map as the expression of its target column.
 */
public class MappingExporter extends AbstractExporter {

	public MappingExporter(OdiExportProcessor exportProcessor) {
		super(exportProcessor);
	}

	@SuppressWarnings("unchecked")
	public void export(MIRDiModel model, OdiFolder folder) throws MIRException {
		for (MIRClassifierMap map : (Set<MIRClassifierMap>) (Set<?>) new ObjectCollector(new short[] { 81 }).collect(model)) {
			OdiDataStore target = getDataStore(model, map.getDestinationClassifier());
			if (target == null) {
				continue;
			}
			String name = model.getName() + (map.getName().isEmpty() || map.getName().equals("mapping-links") ? "" : " " + map.getName());
			OdiInterface odiInterface = new OdiInterface(folder, uniqueName(folder, name), exportProcessor.getExportODIContext());
			odiInterface.setTargetDataStore(target);
			DataSet dataSet = new DataSet(odiInterface, "DEFAULT");
			for (MIRClassifier source : map.getSourceClassifiers()) {
				OdiDataStore dataStore = getDataStore(model, source);
				if (dataStore != null) {
					new SourceDataStore(dataSet, source.getName(), dataStore);
				}
			}
			for (MIRFeatureMap featureMap : map.getFeatureMaps()) {
				MIRFeature destination = featureMap.getDestinationFeature();
				if (destination != null && destination.getClassifier() == map.getDestinationClassifier()) {
					new TargetMapping(dataSet, destination.getName(), getExpression(featureMap));
				}
			}
			BridgeUtils.debugMsg("Created Interface '" + odiInterface.getName() + "' loading " + target.getName());
		}
	}

	/** The operation of a feature map, else its sources as alias.column. */
	private String getExpression(MIRFeatureMap featureMap) {
		if (!BridgeUtils.isNullOrEmpty(featureMap.getOperation())) {
			return featureMap.getOperation();
		}
		StringBuilder expression = new StringBuilder();
		for (MIRFeature source : featureMap.getSourceFeatures()) {
			expression.append(expression.length() > 0 ? " || " : "").append(source.getClassifier().getName()).append('.').append(source.getName());
		}
		return expression.toString();
	}

	private String uniqueName(OdiFolder folder, String name) {
		String unique = name;
		for (int i = 1; hasInterface(folder, unique); i++) {
			unique = name + "_" + i;
		}
		return unique;
	}

	private boolean hasInterface(OdiFolder folder, String name) {
		for (OdiInterface odiInterface : folder.getInterfaces()) {
			if (odiInterface.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The data store exported for a classifier of the mapping: the classifier itself, or the one
	 * its connection element stands for in the store model its store connection connects to (by
	 * native id, else by name).
	 */
	private OdiDataStore getDataStore(MIRDiModel model, MIRClassifier classifier) throws MIRException {
		if (classifier == null) {
			return null;
		}
		OdiDataStore dataStore = exportProcessor.getDatastore(classifier);
		MIRConnectionElement element = classifier.getDefinedByConnectionElement();
		if (dataStore != null || element == null || !(element.getParent() instanceof MIRStoreConnection) || !(model.getContent() instanceof MIRContent)) {
			return dataStore;
		}
		MIRConnection connection = model.getContent().getClientOfConnection(element.getParent().getName());
		MIRStoreContent store = connection != null ? connection.getSupplierStoreContent() : null;
		MIRModel storeModel = store != null ? store.getModel() : null;
		if (storeModel == null) {
			return null;
		}
		for (MIRObject object : (Set<MIRObject>) (Set<?>) new ObjectCollector(new short[] { 75 }).collect(storeModel)) {
			MIRClassifier candidate = (MIRClassifier) object;
			if (!element.getExternalId().isEmpty() && element.getExternalId().equals(candidate.getNativeId()) || element.getName().equalsIgnoreCase(candidate.getName())
					|| element.getName().equalsIgnoreCase(candidate.getPhysicalName())) {
				dataStore = exportProcessor.getDatastore(candidate);
				if (dataStore != null) {
					return dataStore;
				}
			}
		}
		return null;
	}
}
