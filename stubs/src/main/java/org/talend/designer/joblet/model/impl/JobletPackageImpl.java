/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): joblet processes and their INPUT/OUTPUT nodes.
 * Objects are EMF objects of the stand-in packages (see JobletPackageImpl), read and written as XMI. */
package org.talend.designer.joblet.model.impl;

import org.eclipse.emf.ecore.EClass;

import org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace http://www.talend.org/joblet) once; the factories create its objects.
 */
public class JobletPackageImpl {

	public static StandinPackage PACKAGE;
	public static EClass JOBLET_PROCESS;
	public static EClass JOBLET_NODE;

	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		TalendFilePackageImpl.init();
		PACKAGE = new StandinPackage("joblet", "http://www.talend.org/joblet", "joblet");
		JOBLET_PROCESS = PACKAGE.type("JobletProcess", JobletProcessImpl::new, TalendFilePackageImpl.PROCESS_TYPE);
		JOBLET_NODE = PACKAGE.type("JobletNode", JobletNodeImpl::new, TalendFilePackageImpl.NODE_TYPE);
		PACKAGE.reference(JOBLET_PROCESS, "jobletNodes", JOBLET_NODE, true, true);
		PACKAGE.attribute(JOBLET_NODE, "input", StandinPackage.BOOLEAN);
	}
}
