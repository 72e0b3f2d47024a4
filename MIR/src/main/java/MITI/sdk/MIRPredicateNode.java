/*
 * Expression node that keeps an ordered group of predicates: they are added one at a time and read
 * back as a list in position order.
 */
package MITI.sdk;

import java.util.List;

public class MIRPredicateNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRPredicateNode.class, 118, MIRExpressionNode.META);
	static final MIRMetaLink L_PREDICATE = META.link(258, "Predicate", 117, true, 3, "PredicateNode");

	public boolean addPredicate(MIRPredicate value) { return _addLink(L_PREDICATE, value); }
	public List<MIRPredicate> getPredicateByPosition() { return this.<MIRPredicate>_getLinksByPosition(L_PREDICATE); }
}
