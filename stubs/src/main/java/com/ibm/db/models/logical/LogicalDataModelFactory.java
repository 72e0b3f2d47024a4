/* Stand-in for the data modeling tool's logical data model API (com.ibm.db.models.logical, not
 * served by a registry): the logical data model (.ldm file) as an EMF package (namespace
 * http://standin/logical), read and written as XMI by EMF; the RDA bridges set and read the
 * features reflectively. Package (name, description, contents: entities, domains and packages;
 * diagrams), Entity (name, description, attributes, keys, relationships, generalizations),
 * Attribute (name, description, dataType, length, scale, required, defaultValue, domain), Key
 * (name, primaryKey, attributes), Relationship (name, identifying, ends: two RelationshipEnds with
 * entity, multiplicity and roleName; the first is the parent's), Generalization (supertype),
 * Domain (name, description, baseType, length, scale). */
package com.ibm.db.models.logical;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.xtools.notation.impl.NotationPackageImpl;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

public interface LogicalDataModelFactory {
	LogicalDataModelFactory eINSTANCE = Impl.build();

	EObject createPackage();

	EObject createEntity();

	Attribute createAttribute();

	EObject createKey();

	EObject createRelationship();

	EObject createRelationshipEnd();

	Generalization createGeneralization();

	Domain createDomain();

	class Impl implements LogicalDataModelFactory {
		private StandinPackage p;
		private EClass pkg, entity, attribute, key, relationship, end, generalization, domain;

		static LogicalDataModelFactory build() {
			NotationPackageImpl.init();
			Impl f = new Impl();
			StandinPackage p = f.p = new StandinPackage("logical", "http://standin/logical", "logical");
			f.pkg = p.type("Package", StandinObject::new);
			f.entity = p.type("Entity", StandinObject::new);
			f.attribute = p.type("Attribute", AttributeImpl::new);
			f.key = p.type("Key", StandinObject::new);
			f.relationship = p.type("Relationship", StandinObject::new);
			f.end = p.type("RelationshipEnd", StandinObject::new);
			f.generalization = p.type("Generalization", GeneralizationImpl::new);
			f.domain = p.type("Domain", DomainImpl::new);
			for (EClass named : new EClass[] { f.pkg, f.entity, f.attribute, f.key, f.relationship, f.generalization, f.domain }) {
				p.attribute(named, "name", StandinPackage.STRING);
				p.attribute(named, "description", StandinPackage.STRING);
			}
			p.reference(f.pkg, "contents", EcorePackage.Literals.EOBJECT, true, true);
			p.reference(f.pkg, "diagrams", EcorePackage.Literals.EOBJECT, true, true);
			p.reference(f.entity, "attributes", f.attribute, true, true);
			p.reference(f.entity, "keys", f.key, true, true);
			p.reference(f.entity, "relationships", f.relationship, true, true);
			p.reference(f.entity, "generalizations", f.generalization, true, true);
			p.attribute(f.attribute, "dataType", StandinPackage.STRING);
			p.attribute(f.attribute, "length", StandinPackage.INT);
			p.attribute(f.attribute, "scale", StandinPackage.INT);
			p.attribute(f.attribute, "required", StandinPackage.BOOLEAN);
			p.attribute(f.attribute, "defaultValue", StandinPackage.STRING);
			p.reference(f.attribute, "domain", f.domain, false, false);
			p.attribute(f.key, "primaryKey", StandinPackage.BOOLEAN);
			p.reference(f.key, "attributes", f.attribute, true, false);
			p.attribute(f.relationship, "identifying", StandinPackage.BOOLEAN);
			p.reference(f.relationship, "ends", f.end, true, true);
			p.reference(f.end, "entity", f.entity, false, false);
			p.attribute(f.end, "multiplicity", StandinPackage.STRING);
			p.attribute(f.end, "roleName", StandinPackage.STRING);
			p.reference(f.generalization, "supertype", f.entity, false, false);
			p.attribute(f.domain, "baseType", StandinPackage.STRING);
			p.attribute(f.domain, "length", StandinPackage.INT);
			p.attribute(f.domain, "scale", StandinPackage.INT);
			return f;
		}

		public EObject createPackage() { return p.create(pkg); }
		public EObject createEntity() { return p.create(entity); }
		public Attribute createAttribute() { return (Attribute) p.create(attribute); }
		public EObject createKey() { return p.create(key); }
		public EObject createRelationship() { return p.create(relationship); }
		public EObject createRelationshipEnd() { return p.create(end); }
		public Generalization createGeneralization() { return (Generalization) p.create(generalization); }
		public Domain createDomain() { return (Domain) p.create(domain); }
	}

	class AttributeImpl extends StandinObject implements Attribute {}
	class GeneralizationImpl extends StandinObject implements Generalization {}
	class DomainImpl extends StandinObject implements Domain {}
}
