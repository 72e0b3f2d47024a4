/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): joblet processes and their INPUT/OUTPUT nodes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.joblet.model.impl.JobletPackageImpl), read and written as XMI. */
package org.talend.designer.joblet.model;

import org.talend.designer.core.model.utils.emf.talendfile.NodeType;

public interface JobletNode extends NodeType {
	void setInput(boolean value);
}
