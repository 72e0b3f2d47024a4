/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the package of the tXMLMap node data.
 * The package has no classes here; it is registered so that EMF knows its namespace. */
package org.talend.designer.xmlmap.model.emf.xmlmap;

import standin.emf.StandinPackage;

public interface XmlmapPackage {
	XmlmapPackage eINSTANCE = init();

	static XmlmapPackage init() {
		new StandinPackage("xmlmap", "http://www.talend.org/xmlmap", "xmlmap");
		return new XmlmapPackage() {
		};
	}
}
