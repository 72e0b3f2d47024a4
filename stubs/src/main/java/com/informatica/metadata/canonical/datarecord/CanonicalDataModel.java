/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.core.NamedElement;

import java.util.ArrayList;
import java.util.List;

/** A data model: its entities. */
public class CanonicalDataModel extends NamedElement {
	public static final Class<?> ICLASS = CanonicalDataModel.class;

	private final List<CanonicalDataObject> entities = new ArrayList<CanonicalDataObject>();

	public CanonicalDataModel(String name) {
		super(name);
	}

	public List<CanonicalDataObject> getEntities() {
		return entities;
	}
}
