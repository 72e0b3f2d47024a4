/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the package of the Storm job properties.
 * The package has no classes here; it is registered so that EMF knows its namespace. */
package org.talend.repository.storm.stormProperties;

import standin.emf.StandinPackage;

public interface StormPropertiesPackage {
	StormPropertiesPackage eINSTANCE = init();

	static StormPropertiesPackage init() {
		new StandinPackage("stormProperties", "http://www.talend.org/stormProperties", "stormProperties");
		return new StormPropertiesPackage() {
		};
	}
}
