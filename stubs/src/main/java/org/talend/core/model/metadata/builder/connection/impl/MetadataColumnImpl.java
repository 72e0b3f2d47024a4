/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.talend.core.model.metadata.builder.connection.MetadataColumn;
import standin.emf.StandinObject;

public class MetadataColumnImpl extends StandinObject implements MetadataColumn {
	public String getComment() {
		return string("comment");
	}

	public void setComment(String value) {
		set("comment", value);
	}

	public boolean isKey() {
		return bool("key");
	}

	public void setKey(boolean value) {
		set("key", value);
	}

	public String getLabel() {
		return string("label");
	}

	public void setLabel(String value) {
		set("label", value);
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

	public boolean isNullable() {
		return bool("nullable");
	}

	public void setNullable(boolean value) {
		set("nullable", value);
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

	public String getTalendType() {
		return string("talendType");
	}

	public void setTalendType(String value) {
		set("talendType", value);
	}
}
