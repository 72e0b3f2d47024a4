/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.core;

import java.util.ArrayList;
import java.util.List;

/** An element of a model with a name and annotations (descriptions, constraints). */
public class NamedElement {
	private final String name;
	private final List<Annotation> annotations = new ArrayList<Annotation>();

	public NamedElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Annotation> getAnnotations() {
		return annotations;
	}
}
