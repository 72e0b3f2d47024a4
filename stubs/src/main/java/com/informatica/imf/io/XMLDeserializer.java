/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.imf.io;

import java.util.List;

/** Reads the objects of a model file. */
public interface XMLDeserializer {
	/** The top objects of the file, in their order. */
	List<Object> deserialize() throws Exception;
}
