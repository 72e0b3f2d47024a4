/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import standin.emf.StandinObject;

public class ContextParameterTypeImpl extends StandinObject implements ContextParameterType {
	public void setComment(String value) {
		set("comment", value);
	}

	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public void setPrompt(String value) {
		set("prompt", value);
	}

	public void setPromptNeeded(boolean value) {
		set("promptNeeded", value);
	}

	public String getType() {
		return string("type");
	}

	public void setType(String value) {
		set("type", value);
	}

	public String getRawValue() {
		return string("value");
	}

	public void setValue(String value) {
		set("value", value);
	}
}
