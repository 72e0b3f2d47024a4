/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

import org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl;
import org.talend.core.model.properties.PropertiesPackage;
import org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl;
import org.talend.designer.joblet.model.impl.JobletPackageImpl;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace http://www.talend.org/properties) once; the factories create its objects.
 */
public class PropertiesPackageImpl implements PropertiesPackage {

	public static StandinPackage PACKAGE;
	public static EClass PROPERTY;
	public static EClass ITEM_STATE;
	public static EClass USER;
	public static EClass ITEM;
	public static EClass PROCESS_ITEM;
	public static EClass JOBLET_PROCESS_ITEM;
	public static EClass CONTEXT_ITEM;
	public static EClass CONNECTION_ITEM;
	public static EClass ROUTINE_ITEM;
	public static EClass BYTE_ARRAY;

	public EClass getProperty() {
		init();
		return PROPERTY;
	}

	public EClass getItemState() {
		init();
		return ITEM_STATE;
	}

	/**
	 * This init returns nothing, unlike the static init of an EMF-generated package, which returns
	 * the package instance; once PACKAGE is set, later calls return at once.
	 */
	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		ConnectionPackageImpl.init();
		JobletPackageImpl.init();
		TalendFilePackageImpl.init();
		PACKAGE = new StandinPackage("TalendProperties", "http://www.talend.org/properties", "TalendProperties");
		PROPERTY = PACKAGE.type("Property", PropertyImpl::new);
		ITEM_STATE = PACKAGE.type("ItemState", ItemStateImpl::new);
		USER = PACKAGE.type("User", UserImpl::new);
		ITEM = PACKAGE.type("Item", null);
		PROCESS_ITEM = PACKAGE.type("ProcessItem", ProcessItemImpl::new, ITEM);
		JOBLET_PROCESS_ITEM = PACKAGE.type("JobletProcessItem", JobletProcessItemImpl::new, ITEM);
		CONTEXT_ITEM = PACKAGE.type("ContextItem", ContextItemImpl::new, ITEM);
		CONNECTION_ITEM = PACKAGE.type("ConnectionItem", ConnectionItemImpl::new, ITEM);
		ROUTINE_ITEM = PACKAGE.type("RoutineItem", RoutineItemImpl::new, ITEM);
		BYTE_ARRAY = PACKAGE.type("ByteArray", ByteArrayImpl::new);
		PACKAGE.attribute(PROPERTY, "creationDate", EcorePackage.Literals.EDATE);
		PACKAGE.attribute(PROPERTY, "description", StandinPackage.STRING);
		PACKAGE.attribute(PROPERTY, "id", StandinPackage.STRING);
		PACKAGE.attribute(PROPERTY, "label", StandinPackage.STRING);
		PACKAGE.attribute(PROPERTY, "modificationDate", EcorePackage.Literals.EDATE);
		PACKAGE.attribute(PROPERTY, "purpose", StandinPackage.STRING);
		PACKAGE.attribute(PROPERTY, "statusCode", StandinPackage.STRING);
		PACKAGE.attribute(PROPERTY, "version", StandinPackage.STRING);
		PACKAGE.reference(PROPERTY, "author", USER, false, false);
		PACKAGE.reference(PROPERTY, "item", ITEM, false, false);
		PACKAGE.attribute(ITEM_STATE, "deleted", StandinPackage.BOOLEAN);
		PACKAGE.attribute(ITEM_STATE, "path", StandinPackage.STRING);
		PACKAGE.attribute(USER, "login", StandinPackage.STRING);
		PACKAGE.reference(ITEM, "property", PROPERTY, false, false);
		PACKAGE.reference(ITEM, "state", ITEM_STATE, false, false);
		PACKAGE.reference(PROCESS_ITEM, "process", TalendFilePackageImpl.PROCESS_TYPE, false, false);
		PACKAGE.reference(JOBLET_PROCESS_ITEM, "jobletProcess", JobletPackageImpl.JOBLET_PROCESS, false, false);
		PACKAGE.attribute(CONTEXT_ITEM, "defaultContext", StandinPackage.STRING);
		PACKAGE.reference(CONTEXT_ITEM, "context", TalendFilePackageImpl.CONTEXT_TYPE, true, false);
		PACKAGE.reference(CONNECTION_ITEM, "connection", ConnectionPackageImpl.CONNECTION, false, false);
		PACKAGE.reference(ROUTINE_ITEM, "content", BYTE_ARRAY, false, false);
		PACKAGE.attribute(BYTE_ARRAY, "innerContent", EcorePackage.Literals.EBYTE_ARRAY);
	}
}
