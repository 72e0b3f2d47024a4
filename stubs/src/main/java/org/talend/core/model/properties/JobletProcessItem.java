/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.properties.impl.PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties;

import org.talend.designer.joblet.model.JobletProcess;

public interface JobletProcessItem extends Item {
	void setJobletProcess(JobletProcess value);
}
