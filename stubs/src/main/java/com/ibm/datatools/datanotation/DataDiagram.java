/* Stand-in for the data modeling tool's diagram API (com.ibm.datatools.datanotation, not served by
 * a registry): the diagram of a data model (see com.ibm.xtools.notation.impl.NotationPackageImpl). */
package com.ibm.datatools.datanotation;

import com.ibm.xtools.notation.Diagram;

public interface DataDiagram extends Diagram {
}
