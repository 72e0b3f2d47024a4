/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.typesystem;

import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.types.Type;

/** A simple data type of the platform (see Platform). */
public class DataType extends NamedElement implements Type {
	public DataType(String name) {
		super(name);
	}
}
