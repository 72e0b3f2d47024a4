/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): joblet processes and their INPUT/OUTPUT nodes.
 * Objects are EMF objects of the stand-in packages (see JobletPackageImpl), read and written as XMI. */
package org.talend.designer.joblet.model.impl;

import org.talend.designer.core.model.utils.emf.talendfile.impl.NodeTypeImpl;
import org.talend.designer.joblet.model.JobletNode;

public class JobletNodeImpl extends NodeTypeImpl implements JobletNode {
	public void setInput(boolean value) {
		set("input", value);
	}
}
