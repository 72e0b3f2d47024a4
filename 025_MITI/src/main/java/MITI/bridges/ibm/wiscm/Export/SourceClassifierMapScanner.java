package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.MainObject;

import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;

import java.util.Iterator;

/**
 * Recreates the lineage of a classifier: for each source of the classifier maps it is the
 * destination of (or the objects matched to that source in a connected model), the common model
 * objects of the source and of the classifier are linked by recreateLinks, with the map's
 * operation as filter expression.
 */
public abstract class SourceClassifierMapScanner {

	/**
	 * Links one source to the target; false when the link cannot be made.
	 */
	protected abstract boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr);

	public void scanSourceClassifierMaps(MIRClassifier classifier) {
		ExportUtil util = ExportUtil.getInstance();
		MainObject target = util.getMdsObject(classifier);
		if (target == null)
			return;
		for (Iterator<MIRClassifierMap> maps = classifier.getDestinationOfClassifierMaps().iterator(); maps.hasNext();) {
			MIRClassifierMap map = maps.next();
			for (MIRClassifier source : map.getSourceClassifiers()) {
				for (MainObject mdsSource : util.getSameMdsObjects(source)) {
					if (mdsSource == null || !recreateLinks(mdsSource, target, map.getOperation()))
						MBC_IBMCM.WRN_CANNOT_EXPORT_CLASSIFIER_MAP.log(source.getName(), classifier.getName(), map.getName());
				}
			}
		}
	}
}
