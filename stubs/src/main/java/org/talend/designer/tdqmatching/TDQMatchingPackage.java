/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the package of the data quality matching node data.
 * The package has no classes here; it is registered so that EMF knows its namespace. */
package org.talend.designer.tdqmatching;

import standin.emf.StandinPackage;

public interface TDQMatchingPackage {
	TDQMatchingPackage eINSTANCE = init();

	static TDQMatchingPackage init() {
		new StandinPackage("tdqmatching", "http://www.talend.org/tdqmatching", "tdqmatching");
		return new TDQMatchingPackage() {
		};
	}
}
