package MITI.sdk;

import java.util.Iterator;

public abstract class MIRNamespaceElement extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRNamespaceElement.class, 60, MIRModelObject.META);
	static final MIRMetaLink L_DATA_PACKAGE = META.link(13, "DataPackage", 141, false, 2, "Classifier");
	static final MIRMetaLink L_NAMESPACE = META.link(14, "Namespace", 64, false, 2, "NamespaceElement");
	static final MIRMetaLink L_IMPORTED_BY_PACKAGE = META.link(15, "ImportedByPackage", 65, true, 0, "ImportedNamespaceElement");

	/**
	 * The data package (schema) of this element: the one it is linked to, else its namespace when
	 * that is a data package, else a data package that imports it.
	 */
	public MIRDataPackage getDataPackage() {
		MIRDataPackage dataPackage = (MIRDataPackage) _getLink(L_DATA_PACKAGE);
		if (dataPackage == null && getNamespace() instanceof MIRDataPackage)
			dataPackage = (MIRDataPackage) getNamespace();
		for (Iterator<MIRPackage> i = getImportedByPackageIterator(); dataPackage == null && i.hasNext();) {
			MIRPackage p = i.next();
			if (p instanceof MIRDataPackage)
				dataPackage = (MIRDataPackage) p;
		}
		return dataPackage;
	}
	public boolean addDataPackage(MIRDataPackage value) { return _addLink(L_DATA_PACKAGE, value); }
	public MIRNamespace getNamespace() { return (MIRNamespace) _getLink(L_NAMESPACE); }
	public boolean addNamespace(MIRNamespace value) { return _addLink(L_NAMESPACE, value); }
	public boolean removeNamespace() { return _removeLinks(L_NAMESPACE); }
	public boolean addImportedByPackage(MIRPackage value) { return _addLink(L_IMPORTED_BY_PACKAGE, value); }
	public boolean removeImportedByPackages() { return _removeLinks(L_IMPORTED_BY_PACKAGE); }
	public <T extends MIRPackage> Iterator<T> getImportedByPackageIterator() { return this.<T>_getLinkIterator(L_IMPORTED_BY_PACKAGE); }
	public boolean containsImportedByPackage(MIRPackage value) { return _containsLink(L_IMPORTED_BY_PACKAGE, value); }
	/**
	 * The names from below the given namespace down to this element, separated by '.'; only the
	 * element's name when top is not one of its namespaces.
	 */
	public String getNamespaceName(MIRNamespace top) {
		String name = getName();
		for (MIRNamespace ns = getNamespace(); ns != null; ns = ns.getNamespace()) {
			if (ns == top) {
				return name;
			}
			name = ns.getName() + "." + name;
		}
		return getName();
	}
}
