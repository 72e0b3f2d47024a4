/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A folder of a project: an OdiFolder element, in its project or its parent folder, holding its
 * sub-folders, interfaces (OdiInterface) or mappings (Mapping, ReusableMapping), packages
 * (OdiPackage) and procedures (OdiUserProcedure).
 */
public class OdiFolder extends AbstractOdiEntity {
	OdiFolder(Element element) {
		super(element);
	}

	/** A new folder of the project. */
	public OdiFolder(OdiProject project, String name) {
		super("OdiFolder");
		set("name", name);
		project.getElement().appendChild(element);
	}

	public Number getFolderId() {
		return id();
	}

	/** The folder's parent folder, null for a folder of the project. */
	public OdiFolder getParentFolder() {
		return element.getParentNode() instanceof Element && ((Element) element.getParentNode()).getTagName().equals("OdiFolder")
				? OdiFolder.<OdiFolder> of((Element) element.getParentNode()) : null;
	}

	public OdiProject getProject() {
		return ancestor("OdiProject");
	}

	public List<OdiFolder> getSubFolders() {
		return children("OdiFolder");
	}

	public List<OdiInterface> getInterfaces() {
		return children("OdiInterface");
	}

	public List<OdiPackage> getPackages() {
		return children("OdiPackage");
	}

	public List<Mapping> getMappings() {
		return children("Mapping");
	}

	/** Places a new interface, mapping or package in the folder. */
	public void add(AbstractOdiEntity entity) {
		addChild(entity);
	}
}
