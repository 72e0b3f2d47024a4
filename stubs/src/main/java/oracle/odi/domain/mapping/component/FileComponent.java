/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import org.w3c.dom.Element;

/** A file of a mapping: a FileComponent element (dataStore: the id of the file's data store). */
public class FileComponent extends DatastoreComponent {
	protected FileComponent(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "FILE";
	}
}
