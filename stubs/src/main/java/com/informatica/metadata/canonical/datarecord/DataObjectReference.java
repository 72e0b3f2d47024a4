/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.core.NamedElement;

import java.util.ArrayList;
import java.util.List;

/** A reference of an entity to a key of another: the paths of its features, in the key's order. */
public class DataObjectReference extends NamedElement {
	public static final Class<?> ICLASS = DataObjectReference.class;

	private final DataObjectKey referencedKey;
	private final List<FeaturePath> featurePath = new ArrayList<FeaturePath>();

	public DataObjectReference(String name, DataObjectKey referencedKey) {
		super(name);
		this.referencedKey = referencedKey;
	}

	public DataObjectKey getReferencedKey() {
		return referencedKey;
	}

	public List<FeaturePath> getFeaturePath() {
		return featurePath;
	}
}
