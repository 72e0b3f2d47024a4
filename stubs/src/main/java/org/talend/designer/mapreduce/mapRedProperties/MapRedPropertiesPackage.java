/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the package of the MapReduce job properties.
 * The package has no classes here; it is registered so that EMF knows its namespace. */
package org.talend.designer.mapreduce.mapRedProperties;

import standin.emf.StandinPackage;

public interface MapRedPropertiesPackage {
	MapRedPropertiesPackage eINSTANCE = init();

	static MapRedPropertiesPackage init() {
		new StandinPackage("mapRedProperties", "http://www.talend.org/mapRedProperties", "mapRedProperties");
		return new MapRedPropertiesPackage() {
		};
	}
}
