/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;

import java.util.ArrayList;
import java.util.List;

/** The path to a feature: the features from the entity down to it. */
public class FeaturePath {
	private final List<StructuralFeature> features = new ArrayList<StructuralFeature>();

	public List<StructuralFeature> getFeatures() {
		return features;
	}
}
