/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.talend.designer.mapper.model.emf.mapper.OutputTable;

public class OutputTableImpl extends AbstractDataMapTableImpl implements OutputTable {
	public void setActivateExpressionFilter(boolean value) {
		set("activateExpressionFilter", value);
	}

	public String getExpressionFilter() {
		return string("expressionFilter");
	}

	public void setExpressionFilter(String value) {
		set("expressionFilter", value);
	}
}
