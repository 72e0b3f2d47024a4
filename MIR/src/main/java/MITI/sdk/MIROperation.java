/*
 * An operation of a classifier: C++ flags and a semantics string as attributes, arguments and
 * classifier maps contained through AGGREGATION ends, one return type by plain association, and a
 * single container end to its classifier. Every accessor forwards to the generic attribute and
 * link calls.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class MIROperation extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIROperation.class, 23, MIRModelElement.META);
	static final MIRMetaAttribute A_CPP_CONCURRENCY = META.attribute(61, "CppConcurrency", (byte) 0);
	static final MIRMetaAttribute A_SEMANTICS = META.attribute(62, "Semantics", "");
	static final MIRMetaAttribute A_CPP_ABSTRACT = META.attribute(218, "CppAbstract", false);
	static final MIRMetaAttribute A_CPP_VIRTUAL = META.attribute(219, "CppVirtual", false);
	static final MIRMetaLink L_ARGUMENT = META.link(126, "Argument", 24, true, 3, "Operation");
	/**
	 * The opposite end is named DatabaseOperation, not Operation, so getOpposite looks for that
	 * name on the destination class.
	 */
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(127, "ClassifierMap", 81, true, 3, "DatabaseOperation");
	/**
	 * A single association, not containment: the return type is only referenced, and
	 * removeReturnType clears the link through _removeLinks.
	 */
	static final MIRMetaLink L_RETURN_TYPE = META.link(128, "ReturnType", 3, false, 0, "Operation");
	static final MIRMetaLink L_CLASSIFIER = META.link(129, "Classifier", 75, false, 2, "Operation");

	public void setCppConcurrency(byte value) { _setAttribute(A_CPP_CONCURRENCY, value); }
	public void setCppAbstract(boolean value) { _setAttribute(A_CPP_ABSTRACT, value); }
	public void setCppVirtual(boolean value) { _setAttribute(A_CPP_VIRTUAL, value); }
	public String getSemantics() { return (String) _getAttribute(A_SEMANTICS); }
	public void setSemantics(String value) { _setAttribute(A_SEMANTICS, value); }
	public boolean addArgument(MIRArgument value) { return _addLink(L_ARGUMENT, value); }
	/**
	 * Passes '_' as the separator _addLinkUniqueName uses when it makes the name unique.
	 */
	public boolean addArgumentUniqueName(MIRArgument value) { return _addLinkUniqueName(L_ARGUMENT, value, '_'); }
	public SortedSet<MIRArgument> getArguments() { return this.<MIRArgument>_getLinks(L_ARGUMENT); }
	public <T extends MIRArgument> Iterator<T> getArgumentIterator() { return this.<T>_getLinkIterator(L_ARGUMENT); }
	public int getArgumentCount() { return _getLinkCount(L_ARGUMENT); }
	/**
	 * Returns a List from _getLinksByPosition, where getArguments returns the SortedSet of
	 * _getLinks.
	 */
	public List<MIRArgument> getArgumentByPosition() { return this.<MIRArgument>_getLinksByPosition(L_ARGUMENT); }
	public boolean addClassifierMap(MIRClassifierMap value) { return _addLink(L_CLASSIFIER_MAP, value); }
	public SortedSet<MIRClassifierMap> getClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_CLASSIFIER_MAP); }
	public MIRType getReturnType() { return (MIRType) _getLink(L_RETURN_TYPE); }
	public boolean addReturnType(MIRType value) { return _addLink(L_RETURN_TYPE, value); }
	public boolean removeReturnType() { return _removeLinks(L_RETURN_TYPE); }
}
