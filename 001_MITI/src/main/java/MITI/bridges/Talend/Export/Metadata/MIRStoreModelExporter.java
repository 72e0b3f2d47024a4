/*
 * Walks the store contents of a directory structure model, loads the model behind each through the
 * cache, and hands each store model to a writer chosen by its store type. Type 0 goes to the class
 * exporter and type 2 to the flat-file exporter; any other type is only logged. Each model is
 * recorded once handled, whatever the outcome, so a model reached again through another content is
 * skipped. The static MIRTalendExport.exportedModelsCount grows by one for each database
 * connection written and by the count the flat-file exporter returns.
 */
package MITI.bridges.Talend.Export.Metadata;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Set;

import org.talend.core.model.properties.User;

/**
 * Writes the store models of a multi-model as metadata of the project: a database as a database
 * connection (MIRClassExporter), a file store as file connections (MIRFlatFileExporter), each in
 * the folders of its content.
 */
public class MIRStoreModelExporter extends AbstractExporter {

	/**
	 * Loads the model referred to by each store content.
	 */
	private MIRMixCache xmiManager;
	private String connectionPath;
	private String validationRulesPath;
	private MIRClassExporter classExporter;
	private MIRFlatFileExporter flatFileExporter;
	/**
	 * Models already handled by this instance, including those with an unknown store type.
	 */
	private Set<MIRObject> exported = new HashSet<MIRObject>();

	public MIRStoreModelExporter(MIRMixCache xmiManager, MIRLogger logger, TalendStringValidator stringValidator, User user,
			CwmResourceFactoryWrapper fileFactory, String connectionPath, String validationRulesPath, MIRClassExporter classExporter,
			MIRFlatFileExporter flatFileExporter) {
		super(logger, stringValidator, user, fileFactory);
		this.xmiManager = xmiManager;
		this.connectionPath = connectionPath;
		this.validationRulesPath = validationRulesPath;
		this.classExporter = classExporter;
		this.flatFileExporter = flatFileExporter;
	}

	@Override
	protected boolean isExported(MIRObject miObject) {
		return exported.contains(miObject);
	}

	/**
	 * Each store written counts as a model exported.
	 */
	public void export(MIRDirectoryStructureModel directoryStructureModel) throws MIRException {
		for (MIRStoreContent content : new ObjectCollector<MIRStoreContent>(new short[] { 295 }).collect(directoryStructureModel)) {
			MIRModel model = xmiManager.loadModel(content);
			// Models that are not store models are passed over; a content whose loaded model
			// object was seen before is skipped too.
			if (!(model instanceof MIRStoreModel) || isExported(model))
				continue;
			MIRStoreModel store = (MIRStoreModel) model;
			String folderPath = MIRTalendExport.computeFolderPath(content, "");
			// The connection is named after the content, made valid as a connection name, not
			// after the model.
			String label = stringValidator.getValidString(stringValidator.talendConnectionName, content.getName());
			switch (store.getStoreType()) {
			case 0:
				// Null from the class exporter (unknown system type, no converter or a failed
				// save) leaves the count unchanged.
				if (classExporter.export(store, label, folderPath) != null)
					MIRTalendExport.exportedModelsCount++;
				break;
			case 2:
				// The flat-file exporter reports how many connections it wrote, and that number is
				// added as is.
				MIRTalendExport.exportedModelsCount += flatFileExporter.export(store, folderPath);
				break;
			default:
				MBE_TALEND.WARN_UNKNOWN_DATASTORE_TYPE.log(logger, store.getStoreType(), content.getName());
			}
			// Marked after the switch, so a store that wrote nothing is still not tried again by
			// this instance.
			exported.add(model);
		}
	}
}
