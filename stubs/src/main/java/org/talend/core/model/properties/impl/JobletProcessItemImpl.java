/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.JobletProcessItem;
import org.talend.designer.joblet.model.JobletProcess;

public class JobletProcessItemImpl extends ItemImpl implements JobletProcessItem {
	public void setJobletProcess(JobletProcess value) {
		set("jobletProcess", value);
	}
}
