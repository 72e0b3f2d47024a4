/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.types;

/** The type of a feature or of a data object: a data type or a complex type. */
public interface Type {
}
