/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

/** A procedure: an OdiUserProcedure element in its folder (name, options: option names, comma separated). */
public class OdiUserProcedure extends AbstractOdiEntity {
	OdiUserProcedure(Element element) {
		super(element);
	}

	public OdiUserProcedure(OdiFolder folder, String name) {
		super("OdiUserProcedure");
		set("name", name);
		folder.add(this);
	}

	public OdiFolder getFolder() {
		return ancestor("OdiFolder");
	}

	public Collection<String> getOptionNames() {
		List<String> names = new ArrayList<String>();
		String options = attribute("options");
		if (options != null && !options.isEmpty())
			for (String option : options.split(","))
				names.add(option.trim());
		return names;
	}
}
