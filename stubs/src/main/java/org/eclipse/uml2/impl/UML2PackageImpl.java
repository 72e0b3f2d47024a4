/* Stand-in for the UML2 1.x API (org.eclipse.uml2, not served by a registry): the UML2 metamodel
 * as an EMF package (namespace http://www.eclipse.org/uml2/1.0.0/UML), so that EMF reads a .emx or
 * .uml2 XMI file into objects implementing the org.eclipse.uml2 interfaces. Features: Element
 * (eAnnotations, ownedComment, appliedStereotype), NamedElement (name, visibility), Classifier
 * (isAbstract, generalization), Class and Interface (ownedAttribute, ownedOperation; Class also
 * implementation), Property (isStatic, isDerived, isOrdered, lower, upper (-1 many), aggregation,
 * default, type; association from the association's memberEnd), Operation (type, isAbstract,
 * isStatic, concurrency, ownedParameter), Parameter (default, type), Association (memberEnd,
 * ownedEnd), Generalization (general), Dependency, Realization and Implementation (client,
 * supplier), Enumeration (ownedLiteral), Comment (body), Package and Model (ownedMember). */
package org.eclipse.uml2.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.AggregationKind;
import org.eclipse.uml2.Association;
import org.eclipse.uml2.CallConcurrencyKind;
import org.eclipse.uml2.Classifier;
import org.eclipse.uml2.Element;
import org.eclipse.uml2.Type;
import org.eclipse.uml2.UML2Package;
import org.eclipse.uml2.VisibilityKind;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

/**
 * Builds the EMF package in init: first the three enumerations, then the metaclasses with their
 * supertypes and a factory for each, then their attributes and references. The result is cached in
 * a static field, so later calls return the same package. UMLObject answers every interface getter
 * by reading a feature by name, and each Impl class only binds one interface to it. Real UML2 1.x
 * has a generated metamodel with many more metaclasses and a typed implementation class for each;
 * this package holds only the metaclasses and features declared here.
 */
public class UML2PackageImpl {

	private static EPackage ePackage;

	/** Builds and registers the package once. */
	public static synchronized EPackage init() {
		if (ePackage != null)
			return ePackage;
		StandinPackage p = new StandinPackage("uml", UML2Package.eNS_URI, "uml");
		EEnum visibility = p.enumeration("VisibilityKind", "public", "private", "protected", "package");
		EEnum aggregation = p.enumeration("AggregationKind", "none", "shared", "composite");
		EEnum concurrency = p.enumeration("CallConcurrencyKind", "sequential", "guarded", "concurrent");

		EClass element = p.type("Element", null, EcorePackage.Literals.EMODEL_ELEMENT);
		EClass named = p.type("NamedElement", null, element);
		EClass packageable = p.type("PackageableElement", null, named);
		EClass type = p.type("Type", null, packageable);
		EClass relationship = p.type("Relationship", null, element);
		EClass classifier = p.type("Classifier", null, type);
		EClass clazz = p.type("Class", ClassImpl::new, classifier);
		EClass iface = p.type("Interface", InterfaceImpl::new, classifier);
		EClass property = p.type("Property", PropertyImpl::new, named);
		EClass operation = p.type("Operation", OperationImpl::new, named);
		EClass parameter = p.type("Parameter", ParameterImpl::new, named);
		EClass association = p.type("Association", AssociationImpl::new, classifier, relationship);
		EClass generalization = p.type("Generalization", GeneralizationImpl::new, relationship);
		EClass dependency = p.type("Dependency", DependencyImpl::new, packageable, relationship);
		EClass realization = p.type("Realization", RealizationImpl::new, dependency);
		p.type("Implementation", ImplementationImpl::new, realization);
		EClass enumeration = p.type("Enumeration", EnumerationImpl::new, classifier);
		EClass literal = p.type("EnumerationLiteral", EnumerationLiteralImpl::new, named);
		p.type("PrimitiveType", PrimitiveTypeImpl::new, classifier);
		EClass comment = p.type("Comment", CommentImpl::new, element);
		EClass stereotype = p.type("Stereotype", StereotypeImpl::new, clazz);
		EClass pkg = p.type("Package", PackageImpl::new, packageable);
		p.type("Model", ModelImpl::new, pkg);
		EClass behavior = p.type("Behavior", BehaviorImpl::new, clazz);
		p.type("Activity", ActivityImpl::new, behavior);
		EClass stateMachine = p.type("StateMachine", StateMachineImpl::new, behavior);
		p.type("ProtocolStateMachine", ProtocolStateMachineImpl::new, stateMachine);
		p.type("Interaction", InteractionImpl::new, behavior);
		p.type("AssociationClass", AssociationClassImpl::new, clazz, association);
		p.type("Component", ComponentImpl::new, clazz);
		EClass node = p.type("Node", NodeImpl::new, clazz);
		p.type("Device", DeviceImpl::new, node);
		p.type("ExecutionEnvironment", ExecutionEnvironmentImpl::new, node);

		p.reference(element, "ownedComment", comment, true, true);
		p.reference(element, "appliedStereotype", stereotype, true, false);
		p.attribute(named, "name", StandinPackage.STRING);
		p.attribute(named, "visibility", visibility);
		p.attribute(classifier, "isAbstract", StandinPackage.BOOLEAN);
		p.reference(classifier, "generalization", generalization, true, true);
		p.reference(clazz, "ownedAttribute", property, true, true);
		p.reference(clazz, "ownedOperation", operation, true, true);
		p.reference(clazz, "implementation", realization, true, true);
		p.reference(iface, "ownedAttribute", property, true, true);
		p.reference(iface, "ownedOperation", operation, true, true);
		p.attribute(property, "isStatic", StandinPackage.BOOLEAN);
		p.attribute(property, "isDerived", StandinPackage.BOOLEAN);
		p.attribute(property, "isOrdered", StandinPackage.BOOLEAN);
		p.attribute(property, "lower", StandinPackage.INT, "1");
		p.attribute(property, "upper", StandinPackage.INT, "1");
		p.attribute(property, "aggregation", aggregation);
		p.attribute(property, "default", StandinPackage.STRING);
		p.reference(property, "type", type, false, false);
		p.reference(operation, "type", type, false, false);
		p.attribute(operation, "isAbstract", StandinPackage.BOOLEAN);
		p.attribute(operation, "isStatic", StandinPackage.BOOLEAN);
		p.attribute(operation, "concurrency", concurrency);
		p.reference(operation, "ownedParameter", parameter, true, true);
		p.attribute(parameter, "default", StandinPackage.STRING);
		p.reference(parameter, "type", type, false, false);
		StandinPackage.opposite(p.reference(association, "memberEnd", property, true, false),
				p.reference(property, "association", association, false, false));
		p.reference(association, "ownedEnd", property, true, true);
		p.reference(generalization, "general", classifier, false, false);
		p.reference(dependency, "client", named, true, false);
		p.reference(dependency, "supplier", named, true, false);
		p.reference(enumeration, "ownedLiteral", literal, true, true);
		p.attribute(comment, "body", StandinPackage.STRING);
		p.reference(pkg, "ownedMember", packageable, true, true);
		ePackage = p.getEPackage();
		return ePackage;
	}

	/**
	 * The members of the interfaces, read from the object's features; a feature the object's
	 * class does not have reads as empty.
	 */
	static class UMLObject extends StandinObject {
		/**
		 * Classifiers that have no ownedAttribute or implementation feature here, such as
		 * Enumeration, read as empty. In UML2, a data type such as an enumeration can own
		 * attributes of its own.
		 */
		private EList listOrEmpty(String name) {
			return eClass().getEStructuralFeature(name) == null ? ECollections.EMPTY_ELIST : list(name);
		}

		public EList getEAnnotations() {
			return list("eAnnotations");
		}

		public EAnnotation getEAnnotation(String source) {
			for (Object annotation : getEAnnotations())
				if (source.equals(((EAnnotation) annotation).getSource()))
					return (EAnnotation) annotation;
			return null;
		}

		public EList getOwnedComments() {
			return list("ownedComment");
		}

		public Element getOwner() {
			return eContainer() instanceof Element ? (Element) eContainer() : null;
		}

		public EList getAppliedStereotypes() {
			return list("appliedStereotype");
		}

		public String getName() {
			return string("name");
		}

		public VisibilityKind getVisibility() {
			// Each call gives a new VisibilityKind object, so compare getValue results rather than
			// the objects; the same holds for aggregation and concurrency below. In UML2, get
			// returns the shared literal for each value.
			return VisibilityKind.get(enumValue("visibility"));
		}

		public boolean isAbstract() {
			return bool("isAbstract");
		}

		public EList getAttributes() {
			return listOrEmpty("ownedAttribute");
		}

		public EList getGeneralizations() {
			return list("generalization");
		}

		public EList getOwnedOperations() {
			return list("ownedOperation");
		}

		public EList getImplementations() {
			return listOrEmpty("implementation");
		}

		public boolean isStatic() {
			return bool("isStatic");
		}

		public boolean isDerived() {
			return bool("isDerived");
		}

		public boolean isOrdered() {
			return bool("isOrdered");
		}

		public int getLower() {
			return integer("lower");
		}

		public int getUpper() {
			return integer("upper");
		}

		public AggregationKind getAggregation() {
			return AggregationKind.get(enumValue("aggregation"));
		}

		public String getDefault() {
			return string("default");
		}

		public Type getType() {
			return (Type) get("type");
		}

		public Association getAssociation() {
			return (Association) get("association");
		}

		public CallConcurrencyKind getConcurrency() {
			return CallConcurrencyKind.get(enumValue("concurrency"));
		}

		public EList getOwnedParameters() {
			return list("ownedParameter");
		}

		public EList getMemberEnds() {
			return list("memberEnd");
		}

		public Classifier getGeneral() {
			return (Classifier) get("general");
		}

		public EList getClients() {
			return list("client");
		}

		public EList getSuppliers() {
			return list("supplier");
		}

		public EList getOwnedLiterals() {
			return list("ownedLiteral");
		}

		public String getBody() {
			return string("body");
		}

		public EList getOwnedMembers() {
			return list("ownedMember");
		}

		/**
		 * Builds a filtered copy on each call, so adding to or removing from it does not change
		 * the model. In UML2, nested packages are a live subset of the owned members.
		 */
		public EList getNestedPackages() {
			EList packages = new BasicEList();
			for (Object member : getOwnedMembers())
				if (member instanceof org.eclipse.uml2.Package)
					packages.add(member);
			return packages;
		}
	}

	static class ClassImpl extends UMLObject implements org.eclipse.uml2.Class {}
	static class InterfaceImpl extends UMLObject implements org.eclipse.uml2.Interface {}
	static class PropertyImpl extends UMLObject implements org.eclipse.uml2.Property {}
	static class OperationImpl extends UMLObject implements org.eclipse.uml2.Operation {}
	static class ParameterImpl extends UMLObject implements org.eclipse.uml2.Parameter {}
	static class AssociationImpl extends UMLObject implements org.eclipse.uml2.Association {}
	static class GeneralizationImpl extends UMLObject implements org.eclipse.uml2.Generalization {}
	static class DependencyImpl extends UMLObject implements org.eclipse.uml2.Dependency {}
	static class RealizationImpl extends UMLObject implements org.eclipse.uml2.Realization {}
	static class ImplementationImpl extends UMLObject implements org.eclipse.uml2.Implementation {}
	static class EnumerationImpl extends UMLObject implements org.eclipse.uml2.Enumeration {}
	static class EnumerationLiteralImpl extends UMLObject implements org.eclipse.uml2.EnumerationLiteral {}
	static class PrimitiveTypeImpl extends UMLObject implements org.eclipse.uml2.PrimitiveType {}
	static class CommentImpl extends UMLObject implements org.eclipse.uml2.Comment {}
	static class StereotypeImpl extends UMLObject implements org.eclipse.uml2.Stereotype {}
	static class PackageImpl extends UMLObject implements org.eclipse.uml2.Package {}
	static class ModelImpl extends UMLObject implements org.eclipse.uml2.Model {}
	static class BehaviorImpl extends UMLObject implements org.eclipse.uml2.Behavior {}
	static class ActivityImpl extends UMLObject implements org.eclipse.uml2.Activity {}
	static class StateMachineImpl extends UMLObject implements org.eclipse.uml2.StateMachine {}
	static class ProtocolStateMachineImpl extends UMLObject implements org.eclipse.uml2.ProtocolStateMachine {}
	static class InteractionImpl extends UMLObject implements org.eclipse.uml2.Interaction {}
	static class AssociationClassImpl extends UMLObject implements org.eclipse.uml2.AssociationClass {}
	static class ComponentImpl extends UMLObject implements org.eclipse.uml2.Component {}
	static class NodeImpl extends UMLObject implements org.eclipse.uml2.Node {}
	static class DeviceImpl extends UMLObject implements org.eclipse.uml2.Device {}
	static class ExecutionEnvironmentImpl extends UMLObject implements org.eclipse.uml2.ExecutionEnvironment {}
}
