/*
 * Holds a glossary model's categories as a many-valued link end to element type 8. The class
 * offers only add and iterator access to them.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRGlossaryModel extends MIRModel {
	static final MIRMetaClass META = new MIRMetaClass(MIRGlossaryModel.class, 266, MIRModel.META);
	static final MIRMetaLink L_CATEGORY = META.link(44, "Category", 8, true, 3, "GlossaryModel");

	public boolean addCategory(MIRCategory value) { return _addLink(L_CATEGORY, value); }
	public <T extends MIRCategory> Iterator<T> getCategoryIterator() { return this.<T>_getLinkIterator(L_CATEGORY); }
}
