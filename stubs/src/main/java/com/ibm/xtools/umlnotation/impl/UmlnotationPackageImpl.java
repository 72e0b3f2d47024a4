/* Stand-in for the modeling tools' UML diagram notation API (com.ibm.xtools.umlnotation, not
 * served by a registry): registers the notation packages (see
 * com.ibm.xtools.notation.impl.NotationPackageImpl). */
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.notation.impl.NotationPackageImpl;

public class UmlnotationPackageImpl {
	public static void init() {
		NotationPackageImpl.init();
	}
}
