/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): joblet processes and their INPUT/OUTPUT nodes.
 * Objects are EMF objects of the stand-in packages (see JobletPackageImpl), read and written as XMI. */
package org.talend.designer.joblet.model.impl;

import org.talend.designer.joblet.model.JobletProcess;
import org.talend.designer.joblet.model.JobletNode;
import org.talend.designer.joblet.model.JobletFactory;

public class JobletFactoryImpl implements JobletFactory {
	public JobletProcess createJobletProcess() {
		JobletPackageImpl.init();
		return (JobletProcess) JobletPackageImpl.PACKAGE.create(JobletPackageImpl.JOBLET_PROCESS);
	}

	public JobletNode createJobletNode() {
		JobletPackageImpl.init();
		return (JobletNode) JobletPackageImpl.PACKAGE.create(JobletPackageImpl.JOBLET_NODE);
	}
}
