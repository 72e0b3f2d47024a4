/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.adapter.topology.IDataType;
import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A data type of a technology: an OdiDataType element in it (name, genericType). */
public class OdiDataType extends AbstractOdiEntity implements IDataType {
	OdiDataType(Element element) {
		super(element);
	}

	/** The type of the other technology named like this one's genericType (else its name), or null. */
	public IDataType getConvertedDataType(OdiTechnology technology) {
		String generic = attribute("genericType");
		return technology.getDataType(generic != null ? generic : getName());
	}
}
