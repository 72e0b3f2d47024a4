/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.canonical.datarecord;

import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.typesystem.typelibrary.ComplexType;
import com.informatica.metadata.common.types.Type;

import java.util.ArrayList;
import java.util.List;

/** The structure of an entity: a complex type of features, keys (one of them primary) and references. */
public class DataObjectElement extends NamedElement {
	private final ComplexType type = new ComplexType();
	private final List<DataObjectKey> keys = new ArrayList<DataObjectKey>();
	private final List<DataObjectReference> references = new ArrayList<DataObjectReference>();
	private DataObjectKey primaryKey;

	public DataObjectElement(String name) {
		super(name);
	}

	public Type getType() {
		return type;
	}

	public List<DataObjectKey> getKeys() {
		return keys;
	}

	public DataObjectKey getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(DataObjectKey primaryKey) {
		this.primaryKey = primaryKey;
	}

	public List<DataObjectReference> getReferences() {
		return references;
	}
}
