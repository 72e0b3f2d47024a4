/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import standin.emf.StandinObject;

public class ColumnTypeImpl extends StandinObject implements ColumnType {
	public String getComment() {
		return string("comment");
	}

	public void setComment(String value) {
		set("comment", value);
	}

	public void setKey(boolean value) {
		set("key", value);
	}

	public int getLength() {
		return integer("length");
	}

	public void setLength(int value) {
		set("length", value);
	}

	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public void setNullable(boolean value) {
		set("nullable", value);
	}

	public String getOriginalDbColumnName() {
		return string("originalDbColumnName");
	}

	public String getPattern() {
		return string("pattern");
	}

	public void setPattern(String value) {
		set("pattern", value);
	}

	public int getPrecision() {
		return integer("precision");
	}

	public void setPrecision(int value) {
		set("precision", value);
	}

	public void setSourceType(String value) {
		set("sourceType", value);
	}

	public String getType() {
		return string("type");
	}

	public void setType(String value) {
		set("type", value);
	}
}
