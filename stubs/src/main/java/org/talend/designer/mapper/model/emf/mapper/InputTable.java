/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper;


public interface InputTable extends AbstractDataMapTable {
	void setActivateExpressionFilter(boolean value);

	String getExpressionFilter();

	void setExpressionFilter(String value);

	boolean isInnerJoin();

	void setInnerJoin(boolean value);

	void setLookupMode(String value);

	void setMatchingMode(String value);
}
