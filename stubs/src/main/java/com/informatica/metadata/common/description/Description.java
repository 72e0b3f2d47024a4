/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.description;

import com.informatica.metadata.common.core.Annotation;

/** The description of an element. */
public class Description implements Annotation {
	private final String body;

	public Description(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
