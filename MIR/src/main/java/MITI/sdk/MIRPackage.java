package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MIRPackage extends MIRNamespace {
	static final MIRMetaClass META = new MIRMetaClass(MIRPackage.class, 65, MIRNamespace.META);

	/** The namespace elements, then the imported ones. */
	public Iterator<MIRNamespaceElement> getAllNamespaceElementIterator() {
		List<MIRNamespaceElement> all = new ArrayList<MIRNamespaceElement>(getNamespaceElements());
		all.addAll(getImportedNamespaceElements());
		return all.iterator();
	}
}
