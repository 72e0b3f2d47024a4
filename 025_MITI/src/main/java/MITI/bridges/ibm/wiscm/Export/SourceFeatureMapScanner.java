package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.MainObject;

import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;

import java.util.Iterator;

/**
 * Recreates the lineage of a feature: for each source of the feature maps it is the destination
 * of (or the objects matched to that source in a connected model), the common model objects of the
 * source and of the feature are linked by recreateLinks, with the map's operation as filter
 * expression.
 */
public abstract class SourceFeatureMapScanner {

	/**
	 * Links one source to the target; false when the link cannot be made.
	 */
	protected abstract boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr);

	public void scanSourceFeatureMaps(MIRFeature feature) {
		ExportUtil util = ExportUtil.getInstance();
		MainObject target = util.getMdsObject(feature);
		if (target == null)
			return;
		for (Iterator<MIRFeatureMap> maps = feature.getDestinationOfFeatureMaps().iterator(); maps.hasNext();) {
			MIRFeatureMap map = maps.next();
			for (Iterator<MIRFeature> sources = map.getSourceFeatureIterator(); sources.hasNext();) {
				MIRFeature source = sources.next();
				for (MainObject mdsSource : util.getSameMdsObjects(source)) {
					if (mdsSource == null || !recreateLinks(mdsSource, target, map.getOperation()))
						MBC_IBMCM.WRN_CANNOT_EXPORT_FEATURE_MAP.log(source.getName(), feature.getName(), map.getName());
				}
			}
		}
	}
}
