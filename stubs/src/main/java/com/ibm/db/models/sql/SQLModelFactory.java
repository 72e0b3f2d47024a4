/* Stand-in for the data modeling tool's physical data model API (com.ibm.db.models.sql, not
 * served by a registry): the physical data model (.dbm file) as an EMF package (namespace
 * http://standin/sql), read and written as XMI by EMF; the RDA bridges set and read the features
 * reflectively. Database (name, vendor, version, schemas), Schema (name, tables, diagrams),
 * PersistentTable and ViewTable (name, description, columns; a persistent table also constraints
 * and indexes, a view queryExpression), Column (name, description, dataType, length, scale,
 * nullable, defaultValue), PrimaryKey and UniqueConstraint (name, members), ForeignKey (name,
 * members, uniqueConstraint: the referenced key), Index (name, unique, members). */
package com.ibm.db.models.sql;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.xtools.notation.impl.NotationPackageImpl;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

public interface SQLModelFactory {
	SQLModelFactory eINSTANCE = Impl.build();

	EObject createDatabase();

	EObject createSchema();

	EObject createPersistentTable();

	EObject createViewTable();

	EObject createColumn();

	EObject createPrimaryKey();

	EObject createUniqueConstraint();

	EObject createForeignKey();

	EObject createIndex();

	class Impl implements SQLModelFactory {
		private StandinPackage p;
		private EClass database, schema, persistentTable, viewTable, column, primaryKey, uniqueConstraint, foreignKey, index;

		static SQLModelFactory build() {
			NotationPackageImpl.init();
			Impl f = new Impl();
			StandinPackage p = f.p = new StandinPackage("sql", "http://standin/sql", "sql");
			f.database = p.type("Database", StandinObject::new);
			f.schema = p.type("Schema", StandinObject::new);
			EClass table = p.type("Table", null);
			f.persistentTable = p.type("PersistentTable", StandinObject::new, table);
			f.viewTable = p.type("ViewTable", StandinObject::new, table);
			f.column = p.type("Column", StandinObject::new);
			EClass constraint = p.type("TableConstraint", null);
			f.uniqueConstraint = p.type("UniqueConstraint", StandinObject::new, constraint);
			f.primaryKey = p.type("PrimaryKey", StandinObject::new, f.uniqueConstraint);
			f.foreignKey = p.type("ForeignKey", StandinObject::new, constraint);
			f.index = p.type("Index", StandinObject::new);
			for (EClass named : new EClass[] { f.database, f.schema, table, f.column, constraint, f.index }) {
				p.attribute(named, "name", StandinPackage.STRING);
				p.attribute(named, "description", StandinPackage.STRING);
			}
			p.attribute(f.database, "vendor", StandinPackage.STRING);
			p.attribute(f.database, "version", StandinPackage.STRING);
			p.reference(f.database, "schemas", f.schema, true, true);
			p.reference(f.schema, "tables", table, true, true);
			p.reference(f.schema, "diagrams", EcorePackage.Literals.EOBJECT, true, true);
			p.reference(table, "columns", f.column, true, true);
			p.reference(f.persistentTable, "constraints", constraint, true, true);
			p.reference(f.persistentTable, "indexes", f.index, true, true);
			p.attribute(f.viewTable, "queryExpression", StandinPackage.STRING);
			p.attribute(f.column, "dataType", StandinPackage.STRING);
			p.attribute(f.column, "length", StandinPackage.INT);
			p.attribute(f.column, "scale", StandinPackage.INT);
			p.attribute(f.column, "nullable", StandinPackage.BOOLEAN, "true");
			p.attribute(f.column, "defaultValue", StandinPackage.STRING);
			p.reference(constraint, "members", f.column, true, false);
			p.reference(f.foreignKey, "uniqueConstraint", f.uniqueConstraint, false, false);
			p.attribute(f.index, "unique", StandinPackage.BOOLEAN);
			p.reference(f.index, "members", f.column, true, false);
			return f;
		}

		public EObject createDatabase() { return p.create(database); }
		public EObject createSchema() { return p.create(schema); }
		public EObject createPersistentTable() { return p.create(persistentTable); }
		public EObject createViewTable() { return p.create(viewTable); }
		public EObject createColumn() { return p.create(column); }
		public EObject createPrimaryKey() { return p.create(primaryKey); }
		public EObject createUniqueConstraint() { return p.create(uniqueConstraint); }
		public EObject createForeignKey() { return p.create(foreignKey); }
		public EObject createIndex() { return p.create(index); }
	}
}
