/* Stand-in for the data modeling tool's logical data model API (com.ibm.db.models.logical, not
 * served by a registry): see LogicalDataModelFactory. */
package com.ibm.db.models.logical;

import org.eclipse.emf.ecore.EObject;

public interface Generalization extends EObject {
}
