/*
 * A model object whose only member is a container end to a predicate node.
 */
package MITI.sdk;

public class MIRPredicate extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRPredicate.class, 117, MIRModelObject.META);
	static final MIRMetaLink L_PREDICATE_NODE = META.link(257, "PredicateNode", 118, false, 2, "Predicate");
}
