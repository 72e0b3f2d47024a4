/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A project: an OdiProject element (name, code) holding its folders (OdiFolder), variables
 * (OdiVariable), sequences (OdiSequence) and user functions (OdiUserFunction).
 */
public class OdiProject extends AbstractOdiEntity {
	OdiProject(Element element) {
		super(element);
	}

	public OdiProject(String name, String code) {
		super("OdiProject");
		set("name", name);
		set("code", code);
	}

	public Number getProjectId() {
		return id();
	}

	public String getCode() {
		return attribute("code");
	}

	public List<OdiFolder> getFolders() {
		return children("OdiFolder");
	}

	public List<OdiVariable> getVariables() {
		return children("OdiVariable");
	}

	public List<OdiSequence> getSequences() {
		return children("OdiSequence");
	}
}
