/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.core;

/** A note attached to an element: a description or a constraint. */
public interface Annotation {
}
