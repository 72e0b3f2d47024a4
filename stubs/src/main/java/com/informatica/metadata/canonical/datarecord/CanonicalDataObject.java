/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.core.NamedElement;

/** An entity of a data model: its data object element holds its features, keys and references. */
public class CanonicalDataObject extends NamedElement {
	public static final Class<?> ICLASS = CanonicalDataObject.class;

	private final DataObjectElement dataObject;

	public CanonicalDataObject(String name, DataObjectElement dataObject) {
		super(name);
		this.dataObject = dataObject;
	}

	public DataObjectElement getDataObject() {
		return dataObject;
	}
}
