/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.core.NamedElement;

import java.util.ArrayList;
import java.util.List;

/** A unique key of an entity: the paths of its features, in key order. */
public class DataObjectKey extends NamedElement {
	public static final Class<?> ICLASS = DataObjectKey.class;

	private final List<FeaturePath> featurePath = new ArrayList<FeaturePath>();

	public DataObjectKey(String name) {
		super(name);
	}

	public List<FeaturePath> getFeaturePath() {
		return featurePath;
	}
}
