/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter.topology;

import oracle.odi.domain.topology.OdiTechnology;

/** A data type of a technology. */
public interface IDataType {
	/** The matching type of another technology, or null. */
	IDataType getConvertedDataType(OdiTechnology technology);
}
