/*
 * Stand-in helper (not outside code): the Java object of a stand-in EMF class (see
 * StandinPackage). The stand-ins of the tools' interfaces read and write its features by name.
 */
package standin.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class StandinObject extends DynamicEObjectImpl {

	protected EStructuralFeature feature(String name) {
		EStructuralFeature feature = eClass().getEStructuralFeature(name);
		if (feature == null)
			throw new IllegalArgumentException(eClass().getName() + " has no feature " + name);
		return feature;
	}

	public Object get(String name) {
		return eGet(feature(name));
	}

	@SuppressWarnings("unchecked")
	public <T> EList<T> list(String name) {
		return (EList<T>) eGet(feature(name));
	}

	public void set(String name, Object value) {
		eSet(feature(name), value);
	}

	public String string(String name) {
		return (String) get(name);
	}

	public int integer(String name) {
		return (Integer) get(name);
	}

	public boolean bool(String name) {
		return (Boolean) get(name);
	}

	/** The value of an enumeration feature, 0 for the first literal. */
	public int enumValue(String name) {
		return ((Enumerator) get(name)).getValue();
	}
}
