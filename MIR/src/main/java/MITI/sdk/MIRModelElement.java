/*
 * Adds the flags and options that model elements carry to namespace elements, plus an association
 * to diagrams, all stored through the generic attribute and link calls.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRModelElement extends MIRNamespaceElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRModelElement.class, 12, MIRNamespaceElement.META);
	static final MIRMetaAttribute A_USER_DEFINED = META.attribute(11, "UserDefined", false);
	static final MIRMetaAttribute A_CPP_SCOPE = META.attribute(12, "CppScope", (byte) 0);
	static final MIRMetaAttribute A_CPP_STATIC = META.attribute(215, "CppStatic", false);
	static final MIRMetaAttribute A_GENERATE = META.attribute(13, "Generate", false);
	static final MIRMetaAttribute A_LINEAGE_OPTIONS = META.attribute(14, "LineageOptions", 0);
	static final MIRMetaLink L_DIAGRAM = META.link(16, "Diagram", 10, true, 0, "ModelElement");

	public boolean getUserDefined() { return (Boolean) _getAttribute(A_USER_DEFINED); }
	public void setUserDefined(boolean value) { _setAttribute(A_USER_DEFINED, value); }
	public void setCppScope(byte value) { _setAttribute(A_CPP_SCOPE, value); }
	public void setCppStatic(boolean value) { _setAttribute(A_CPP_STATIC, value); }
	public boolean getGenerate() { return (Boolean) _getAttribute(A_GENERATE); }
	public void setGenerate(boolean value) { _setAttribute(A_GENERATE, value); }
	public int getLineageOptions() { return (Integer) _getAttribute(A_LINEAGE_OPTIONS); }
	public <T extends MIRDiagram> Iterator<T> getDiagramIterator() { return this.<T>_getLinkIterator(L_DIAGRAM); }
	public SortedSet<MIRDiagram> getDiagrams() { return this.<MIRDiagram>_getLinks(L_DIAGRAM); }
	/**
	 * Replaces the whole option mask rather than adding a bit: with options 5, setLineageOption(2)
	 * leaves 2, so adding a flag takes getLineageOptions() | flag.
	 */
	public void setLineageOption(int value) { _setAttribute(A_LINEAGE_OPTIONS, value); }
	/**
	 * True when any bit of option is set: with options 5 (binary 101), option 4 gives 5 & 4 = 4,
	 * true, option 2 gives 0, false, and option 0 is always false.
	 */
	public boolean hasLineageOption(int option) { return (getLineageOptions() & option) != 0; }
}
