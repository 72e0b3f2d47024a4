/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.typesystem.typelibrary;

import com.informatica.metadata.common.types.Type;

import java.util.ArrayList;
import java.util.List;

/** A type made of features, in their order. */
public class ComplexType implements Type {
	private final List<StructuralFeature> features = new ArrayList<StructuralFeature>();

	public List<StructuralFeature> getFeatures() {
		return features;
	}
}
