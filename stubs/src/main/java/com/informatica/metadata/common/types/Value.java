/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.types;

/** A literal value, e.g. a feature's default. */
public interface Value {
}
