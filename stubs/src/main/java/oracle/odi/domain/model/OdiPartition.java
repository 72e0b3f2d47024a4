/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A partition of a data store: an OdiPartition element (name). */
public class OdiPartition extends AbstractOdiEntity {
	OdiPartition(Element element) {
		super(element);
	}
}
