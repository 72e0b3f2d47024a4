/* Stand-in for the data modeling tool's diagram API (com.ibm.datatools.datanotation, not served by
 * a registry): makes the diagrams of data models (see com.ibm.xtools.notation.impl.NotationPackageImpl). */
package com.ibm.datatools.datanotation;

import com.ibm.xtools.notation.impl.NotationPackageImpl;

public interface DataNotationFactory {
	DataNotationFactory eINSTANCE = NotationPackageImpl::createDataDiagram;

	DataDiagram createDataDiagram();
}
