package MITI.converter.etl;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;

/**
 * Where a converter copied the features of a model: the copy of an original feature in a data set
 * of the converted model.
 */
public interface FeatureMapper {

	/** The copy of original in dataSet, or null when dataSet holds none. */
	MIRFeature getCopyOfOriginalFeature(MIRClassifier dataSet, MIRFeature original);
}
