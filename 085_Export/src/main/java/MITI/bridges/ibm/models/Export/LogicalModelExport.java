/*
 * Builds a logical data model from a stored model and saves it to a file. exportModel runs its
 * steps in a fixed order: domains, then entities with their attributes and keys, then
 * relationships, generalizations and diagrams. Each step records what it creates in mir2Rda, keyed
 * by the source object, and later steps look their ends up there, skipping any object whose
 * counterpart was not made. Domains and entity attributes also go into static maps of
 * MIRIbmRationalDataArchitectExport, and exportEntity reads the domain map back to link each
 * attribute to its domain. exportDiagram is static, so the physical export draws its diagrams from
 * its own map.
 */
package MITI.bridges.ibm.models.Export;

import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.list;
import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.set;

import MITI.MIRException;
import MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataNotationFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.xtools.notation.Bounds;
import com.ibm.xtools.notation.Edge;
import com.ibm.xtools.notation.Node;
import com.ibm.xtools.notation.NotationFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Writes a model as a logical data model (.ldm): its user-defined types as domains, its entities
 * (the classes) with their attributes and candidate keys, its associations as
 * relationships owned by the child entity, its generalizations, and its class diagrams.
 */
public class LogicalModelExport {

	private final MIRLogger logger;
	private final LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
	/**
	 * Source object to created object: classes and attributes from exportEntity, associations from
	 * exportRelationship, generalizations from exportGeneralization. Keys, relationships,
	 * generalizations and diagrams find their targets here, so entities must be made before any of
	 * them.
	 */
	private final Map<MIRModelObject, EObject> mir2Rda = new HashMap<MIRModelObject, EObject>();

	public LogicalModelExport(MIRLogger logger) {
		this.logger = logger;
	}

	/**
	 * True when the factory instance of the logical model package is available.
	 */
	public boolean test() {
		return factory != null;
	}

	public void exportModel(MIRStoreModel model, String fileName) throws Exception {
		MBC_RDA.STS_CREATING_LOGICAL_MODEL.log(logger, fileName);
		EObject root = factory.createPackage();
		set(root, "name", model.getName());
		set(root, "description", model.getDescription());

		MBC_RDA.STS_CREATING_DOMAINS.log(logger);
		for (Iterator<MIRType> types = model.getTypeIterator(); types.hasNext();) {
			MIRType type = types.next();
			// Only user-defined derived types become domains. Each one also goes into the shared
			// domain map before any entity is made, so an attribute of that type can point to its
			// domain.
			if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getUserDefined()) {
				Domain domain = factory.createDomain();
				set(domain, "name", type.getName());
				set(domain, "description", type.getDescription());
				set(domain, "baseType", type.getDataType());
				set(domain, "length", type.getLength());
				set(domain, "scale", type.getScale());
				list(root, "contents").add(domain);
				MIRIbmRationalDataArchitectExport.Mir2RdaDomains.put(type, domain);
			}
		}

		MBC_RDA.STS_CREATING_ENTITIES.log(logger);
		// Entities come before relationships and generalizations, because those look both ends up
		// in mir2Rda and are dropped when an end is missing.
		for (MIRClass mirClass : new ObjectCollector<MIRClass>(new short[] { 13 }).collect(model))
			exportEntity(root, mirClass);

		MBC_RDA.STS_CREATING_RELATIONSHIPS.log(logger);
		for (MIRAssociation association : new ObjectCollector<MIRAssociation>(new short[] { 17 }).collect(model))
			exportRelationship(association);
		for (MIRGeneralization generalization : new ObjectCollector<MIRGeneralization>(new short[] { 16 }).collect(model))
			exportGeneralization(generalization);

		// Diagrams come last because they draw only objects that mir2Rda already holds.
		for (MIRClassDiagram diagram : new ObjectCollector<MIRClassDiagram>(new short[] { 11 }).collect(model))
			list(root, "diagrams").add(exportDiagram(diagram, mir2Rda, "Logical"));

		MBC_RDA.STS_SAVING_LOGICAL_MODEL.log(logger, fileName);
		// Any save failure is rethrown as a MIRException that names the file and keeps the cause.
		try {
			IbmRationalDataArchitectCommon.save(root, fileName);
		} catch (Exception e) {
			throw new MIRException(MBC_RDA.ERR_EXCEPTION_SAVING_FILE.getMessage(fileName), e);
		}
	}

	private void exportEntity(EObject root, MIRClass mirClass) {
		EObject entity = factory.createEntity();
		set(entity, "name", mirClass.getName());
		set(entity, "description", mirClass.getDescription());
		list(root, "contents").add(entity);
		mir2Rda.put(mirClass, entity);
		// Attributes keep the order of getFeatureByPosition; features that are not attributes are
		// skipped.
		for (Object feature : mirClass.getFeatureByPosition()) {
			if (!(feature instanceof MIRAttribute))
				continue;
			MIRAttribute mirAttribute = (MIRAttribute) feature;
			// required is the negation of optional, so an optional attribute is written as not
			// required.
			Attribute attribute = factory.createAttribute();
			set(attribute, "name", mirAttribute.getName());
			set(attribute, "description", mirAttribute.getDescription());
			set(attribute, "required", !mirAttribute.getOptional());
			set(attribute, "defaultValue", mirAttribute.getInitialValue());
			MIRType type = mirAttribute.getType();
			// An attribute with no type gets no data type, length, scale or domain; the domain
			// lookup finds nothing for a type that was not made a domain.
			if (type != null) {
				set(attribute, "dataType", type.getDataType());
				set(attribute, "length", type.getLength());
				set(attribute, "scale", type.getScale());
				set(attribute, "domain", MIRIbmRationalDataArchitectExport.Mir2RdaDomains.get(type));
			}
			list(entity, "attributes").add(attribute);
			// The attribute is mapped here so the key loop below can find it by its source object;
			// this is why keys are read only after all attributes.
			mir2Rda.put(mirAttribute, attribute);
			// The attribute is also registered in a static map by class and attribute name, for
			// example "Customer.id".
			MIRIbmRationalDataArchitectExport.Mir2RdaEntityAttributes.put(mirClass.getName() + "." + mirAttribute.getName(), attribute);
		}
		for (Iterator<MIRKey> keys = mirClass.getKeyIterator(); keys.hasNext();) {
			MIRKey mirKey = keys.next();
			// Only candidate keys become entity keys; the primary flag is set when the key is the
			// same object as the class's primary candidate key.
			if (!(mirKey instanceof MIRCandidateKey))
				continue;
			EObject key = factory.createKey();
			set(key, "name", mirKey.getName());
			set(key, "primaryKey", mirClass.getPrimaryCandidateKey() == mirKey);
			for (Iterator<MIRAttribute> attributes = mirKey.getAttributeIterator(); attributes.hasNext();) {
				// A key attribute with no entry in mir2Rda is left out of the key.
				EObject attribute = mir2Rda.get(attributes.next());
				if (attribute != null)
					list(key, "attributes").add(attribute);
			}
			list(entity, "keys").add(key);
		}
	}

	/**
	 * The parent end comes first; the child is the role whose class holds the foreign key, else the
	 * second role. The relationship belongs to the child entity.
	 */
	private void exportRelationship(MIRAssociation association) {
		// Worked cases. With roles A and B where only B has a foreign key, A becomes the parent
		// and B the child. With no foreign key on either, the first role is the parent and the
		// second the child. With only A holding a foreign key, A is the child and B the parent. A
		// later role that finds both slots filled is ignored.
		MIRAssociationRole parent = null, child = null;
		for (MIRAssociationRole role : association.getAssociationRoles()) {
			if (child == null && role.getForeignKey() != null)
				child = role;
			else if (parent == null)
				parent = role;
			else if (child == null)
				child = role;
		}
		// An association with fewer than two roles is not exported, and neither is one whose
		// parent or child class has no entity.
		if (parent == null || child == null || mir2Rda.get(parent.getAssociatedClass()) == null || mir2Rda.get(child.getAssociatedClass()) == null)
			return;
		// The identifying flag takes the association's aggregation value.
		EObject relationship = factory.createRelationship();
		set(relationship, "name", association.getName());
		set(relationship, "description", association.getDescription());
		set(relationship, "identifying", association.getAggregation());
		// The ends are written parent first, then child, and each end points to its class's
		// entity.
		for (MIRAssociationRole role : new MIRAssociationRole[] { parent, child }) {
			EObject end = factory.createRelationshipEnd();
			set(end, "entity", mir2Rda.get(role.getAssociatedClass()));
			set(end, "multiplicity", role.getMultiplicity());
			set(end, "roleName", role.getName());
			list(relationship, "ends").add(end);
		}
		list(mir2Rda.get(child.getAssociatedClass()), "relationships").add(relationship);
		// The relationship is recorded here so exportDiagram can draw it as an edge.
		mir2Rda.put(association, relationship);
	}

	private void exportGeneralization(MIRGeneralization mirGeneralization) {
		// The supertype is the entity of the last supertype role. When that role's class has no
		// entity, the whole generalization is skipped, even if an earlier role had one.
		EObject supertype = null;
		for (Iterator<MIRGeneralizationRole> roles = mirGeneralization.getSupertypeGeneralizationRoleIterator(); roles.hasNext();)
			supertype = mir2Rda.get(roles.next().getAssociatedClass());
		if (supertype == null)
			return;
		// One Generalization is made for each subtype that has an entity, and that subtype owns
		// it. With several subtypes, mir2Rda keeps only the last one made.
		for (Iterator<MIRGeneralizationRole> roles = mirGeneralization.getSubtypeGeneralizationRoleIterator(); roles.hasNext();) {
			EObject subtype = mir2Rda.get(roles.next().getAssociatedClass());
			if (subtype == null)
				continue;
			Generalization generalization = factory.createGeneralization();
			set(generalization, "name", mirGeneralization.getName());
			set(generalization, "supertype", supertype);
			list(subtype, "generalizations").add(generalization);
			mir2Rda.put(mirGeneralization, generalization);
		}
	}

	/**
	 * A data diagram of the class diagram: a node for each shown object that the model file holds,
	 * at its place (the presentation element's x and y are its center), and an edge for each shown
	 * relationship between two of them.
	 */
	static DataDiagram exportDiagram(MIRClassDiagram mirDiagram, Map<MIRModelObject, EObject> mir2Rda, String type) throws MIRException {
		MBC_RDA.STS_CREATING_DIAGRAM.log(mirDiagram.getName());
		DataDiagram diagram = DataNotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName(mirDiagram.getName());
		diagram.setType(type);
		Map<EObject, Node> nodes = new HashMap<EObject, Node>();
		// These are the subjects of the first collector's elements; only associations among them
		// get edges.
		Set<MIRModelObject> shown = new HashSet<MIRModelObject>();
		for (MIRPresentationElement element : new ObjectCollector<MIRPresentationElement>(new short[] { 61 }).collect(mirDiagram))
			shown.add(element.getSubjectModelObject());
		// Nodes come from the second collector's elements. An element is skipped when its subject
		// was not exported, is not a MIRClass, or already has a node, so the first element of a
		// class wins.
		for (MIRPresentationElement element : new ObjectCollector<MIRPresentationElement>(new short[] { 62 }).collect(mirDiagram)) {
			EObject subject = mir2Rda.get(element.getSubjectModelObject());
			if (subject == null || nodes.containsKey(subject) || !(element.getSubjectModelObject() instanceof MIRClass))
				continue;
			Node node = NotationFactory.eINSTANCE.createNode();
			node.setType("entity");
			node.setElement(subject);
			Bounds bounds = NotationFactory.eINSTANCE.createBounds();
			// The element's position is its center, so half its size is subtracted. For example, x
			// 200 with width 100 gives a left edge of 150, which is then scaled to the diagram.
			bounds.setX(DiagramExport.scale(element.getX() - element.getWidth() / 2, diagram));
			bounds.setY(DiagramExport.scale(element.getY() - element.getHeight() / 2, diagram));
			// The last argument tells setBoundsSize whether the element's width is 0.
			DiagramExport.setBoundsSize(bounds, DiagramExport.scale(element.getWidth(), diagram), DiagramExport.scale(element.getHeight(), diagram),
					element.getWidth() == 0);
			node.setLayoutConstraint(bounds);
			DiagramExport.insertChild(diagram, node);
			nodes.put(subject, node);
		}
		// Edges are looked up in mir2Rda, so a shown association gets one only when the export
		// mapped it. Edges are inserted in the map's iteration order.
		for (Map.Entry<MIRModelObject, EObject> entry : mir2Rda.entrySet()) {
			if (!(entry.getKey() instanceof MIRAssociation) || !shown.contains(entry.getKey()))
				continue;
			Node source = null, target = null;
			// With two roles, the edge is drawn only when both classes have nodes on this diagram:
			// the source comes from the first role and the target from the second.
			for (MIRAssociationRole role : ((MIRAssociation) entry.getKey()).getAssociationRoles()) {
				Node node = nodes.get(mir2Rda.get(role.getAssociatedClass()));
				if (source == null)
					source = node;
				else
					target = node;
			}
			if (source == null || target == null)
				continue;
			Edge edge = NotationFactory.eINSTANCE.createEdge();
			edge.setType("relationship");
			edge.setElement(entry.getValue());
			edge.setSource(source);
			edge.setTarget(target);
			DiagramExport.insertEdge(diagram, edge);
		}
		return diagram;
	}
}
