/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): joblet processes and their INPUT/OUTPUT nodes.
 * Objects are EMF objects of the stand-in packages (see JobletPackageImpl), read and written as XMI. */
package org.talend.designer.joblet.model.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.impl.ProcessTypeImpl;
import org.talend.designer.joblet.model.JobletNode;
import org.talend.designer.joblet.model.JobletProcess;

public class JobletProcessImpl extends ProcessTypeImpl implements JobletProcess {
	public EList<JobletNode> getJobletNodes() {
		return list("jobletNodes");
	}
}
