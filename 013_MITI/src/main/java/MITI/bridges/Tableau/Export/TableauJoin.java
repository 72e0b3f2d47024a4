/*
 * Describes one join derived from a foreign key for the Tableau export. It records which class is
 * the join's source, which is its destination, and how each key column pairs across them. The
 * source is resolved through the JoinContext alias logic, so it may differ from the raw class that
 * owns the key. Source attributes are then looked up by name on that resolved class. The object
 * cannot be changed after construction, and getAssociations hands out a read-only view.
 */
package MITI.bridges.Tableau.Export;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRForeignKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;

public class TableauJoin {

	final private String _name;
	final private MIRForeignKey _foreignKey;
	final private List<TableauAssociationMap> _associations;
	private final MIRClass sourceClassifier;
	private final MIRClass destinationClassifier;

	public TableauJoin(MIRForeignKey fk, boolean isFromSide, JoinContext context) {
		_foreignKey = fk;
		_name = fk.getName();

		MIRClass fkClass = fk.getAssociatedClass();
		MIRClass candidateClass = fk.getCandidateKey().getAssociatedClass();
		// With isFromSide, the referenced candidate class becomes the source and the key's owner
		// the destination; otherwise the roles swap. For example, a key on ORDERS referencing
		// CUSTOMERS with isFromSide true gives source CUSTOMERS, or its resolved alias, and
		// destination ORDERS.
		if (isFromSide)
			sourceClassifier = context.getCorrectJoinClass(candidateClass, true, context.getJoinClassAlias(candidateClass, fkClass, _foreignKey.getAttributes()));
		else
			sourceClassifier = context.getCorrectJoinClass(fkClass, true, context.getJoinClassAlias(fkClass, candidateClass, _foreignKey.getAttributes()));

		destinationClassifier = isFromSide ? fkClass : candidateClass;

		_associations = new ArrayList<TableauAssociationMap>();
		// The raw double cast lets the key's attribute set be iterated as MIRAttribute.
		for (MIRAttribute fkFeat : (SortedSet<MIRAttribute>) (SortedSet) fk.getAttributes()) {
			// Each foreign-key attribute is paired with the candidate-key attribute it refers to.
			MIRAttribute candFeat = MIRBridgeLib.findParentAttribute(fkFeat, fk);
			if (isFromSide) {
				// The source attribute is fetched by name from the resolved source class rather
				// than taken from the key, so the pair points at the class getCorrectJoinClass
				// returned.
				MIRAttribute sourceAttribute = (MIRAttribute) sourceClassifier.getFeature(candFeat.getName());
				_associations.add(new TableauAssociationMap(sourceAttribute, fkFeat));
			}
			else {
				MIRAttribute sourceAttribute = (MIRAttribute) sourceClassifier.getFeature(fkFeat.getName());
				_associations.add(new TableauAssociationMap(sourceAttribute, candFeat));
			}
		}
	}

	public MIRForeignKey getForeignKey() {
		return _foreignKey;
	}

	public String getName() {
		return _name;
	}

	public List<TableauAssociationMap> getAssociations() {
		// Callers get an unmodifiable view of the internal list.
		return Collections.unmodifiableList(_associations);
	}

	public Integer getAssociationSize() {
		return _associations.size();
	}

	public MIRClass getSourceClass() {
		return sourceClassifier;
	}

	public MIRClass getDestinationClass() {
		return destinationClassifier;
	}

	public static class TableauAssociationMap {

		public final MIRAttribute sourceAttribute;
		public final MIRAttribute destinationAttribute;

		public TableauAssociationMap(MIRAttribute source, MIRAttribute destination) {
			sourceAttribute = source;
			destinationAttribute = destination;
		}

	}

}
