/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.ProcessItem;
import org.talend.core.model.properties.JobletProcessItem;
import org.talend.core.model.properties.ContextItem;
import org.talend.core.model.properties.ConnectionItem;
import org.talend.core.model.properties.RoutineItem;
import org.talend.core.model.properties.ByteArray;
import org.talend.core.model.properties.PropertiesFactory;

public class PropertiesFactoryImpl implements PropertiesFactory {
	/**
	 * Each create method first calls PropertiesPackageImpl.init, so the package is built on first
	 * use; EMF-generated factories instead construct the Impl class directly.
	 */
	public Property createProperty() {
		PropertiesPackageImpl.init();
		return (Property) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.PROPERTY);
	}

	public ItemState createItemState() {
		PropertiesPackageImpl.init();
		return (ItemState) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.ITEM_STATE);
	}

	public ProcessItem createProcessItem() {
		PropertiesPackageImpl.init();
		return (ProcessItem) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.PROCESS_ITEM);
	}

	public JobletProcessItem createJobletProcessItem() {
		PropertiesPackageImpl.init();
		return (JobletProcessItem) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.JOBLET_PROCESS_ITEM);
	}

	public ContextItem createContextItem() {
		PropertiesPackageImpl.init();
		return (ContextItem) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.CONTEXT_ITEM);
	}

	public ConnectionItem createConnectionItem() {
		PropertiesPackageImpl.init();
		return (ConnectionItem) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.CONNECTION_ITEM);
	}

	public RoutineItem createRoutineItem() {
		PropertiesPackageImpl.init();
		return (RoutineItem) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.ROUTINE_ITEM);
	}

	public ByteArray createByteArray() {
		PropertiesPackageImpl.init();
		return (ByteArray) PropertiesPackageImpl.PACKAGE.create(PropertiesPackageImpl.BYTE_ARRAY);
	}
}
