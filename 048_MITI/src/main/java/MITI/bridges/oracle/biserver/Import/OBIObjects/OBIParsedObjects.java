/*
 * Collects a parser's objects in one OBIObjectSet per kind, each a LinkedHashMap from a key string
 * to the object. A set keys either by the object's id or by its qualified name; tables, columns,
 * logical tables, logical columns, levels and variables each have a second, QName set for lookups
 * by qualified name. The two sets of a kind are separate maps, so an object is found by qualified
 * name only if it was added to the QName set too. The first object under a key stays and later
 * ones are refused. Iteration follows the order objects were added and cannot remove.
 */
package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The objects a parser read from a repository file, by kind: each kind once by id and, for the
 * kinds that other objects refer to by qualified name, once by qualified name.
 */
public class OBIParsedObjects {

	/**
	 * Objects of one kind in the order they were read, each key once.
	 */
	public static class OBIObjectSet<T extends OBIObject> implements Iterable<T> {
		/**
		 * Fixed when the set is made: true keys every object by its qualified name, false by its
		 * id.
		 */
		private final boolean byQualifiedName;
		/**
		 * Insertion order is kept, so iteration and findObjectByName's first match follow the
		 * order objects were added.
		 */
		private final Map<String, T> objects = new LinkedHashMap<String, T>();

		/**
		 * Package-private, so sets are made only inside this package, here by the fields below.
		 */
		OBIObjectSet(boolean byQualifiedName) {
			this.byQualifiedName = byQualifiedName;
		}

		private String getKey(OBIObject object) {
			return byQualifiedName ? object.qualifiedNameId.id : object.id.id;
		}

		/**
		 * @return false, and the set unchanged, when an object with the same key is there already
		 */
		public boolean add(T object) {
			String key = getKey(object);
			// First one wins: adding a second object whose key is already present leaves the
			// stored one in place and returns false, so callers can tell a duplicate.
			if (objects.containsKey(key))
				return false;
			objects.put(key, object);
			return true;
		}

		/** The object of a key (an id, or a qualified name), null when there is none. */
		public T find(String key) {
			// The key is trimmed, so " 3001:1234 " finds the object stored under 3001:1234; a null
			// key is looked up as empty instead of failing.
			return objects.get(key == null ? "" : key.trim());
		}

		/**
		 * A linear scan in add order that returns the first object whose name matches; a null name
		 * matches nothing, so the result is null.
		 */
		public T findObjectByName(String name, boolean ignoreCase) {
			for (T object : objects.values()) {
				if (ignoreCase ? object.name.equalsIgnoreCase(name) : object.name.equals(name))
					return object;
			}
			return null;
		}

		public int size() {
			return objects.size();
		}

		@Override
		public Iterator<T> iterator() {
			// Wrapped unmodifiable so the iterator's remove throws; the set changes only through
			// add.
			return Collections.unmodifiableCollection(objects.values()).iterator();
		}
	}

	// physical layer
	public OBIObjectSet<OBIDatabase> obiDatabases = new OBIObjectSet<OBIDatabase>(false);
	public OBIObjectSet<OBIDatabaseCatalog> obiCatalogs = new OBIObjectSet<OBIDatabaseCatalog>(false);
	public OBIObjectSet<OBIDatabaseSchema> obiSchemas = new OBIObjectSet<OBIDatabaseSchema>(false);
	public OBIObjectSet<OBIConnectionPool> obiConnectionPools = new OBIObjectSet<OBIConnectionPool>(false);
	public OBIObjectSet<OBITable> obiTables = new OBIObjectSet<OBITable>(false);
	/**
	 * Keyed by qualified name, unlike obiTables: a lookup such as "Orcl"."SALES"."ORDERS" works
	 * only for tables added here as well.
	 */
	public OBIObjectSet<OBITable> obiTablesQName = new OBIObjectSet<OBITable>(true);
	public OBIObjectSet<OBIColumn> obiColumns = new OBIObjectSet<OBIColumn>(false);
	public OBIObjectSet<OBIColumn> obiColumnsQName = new OBIObjectSet<OBIColumn>(true);
	public OBIObjectSet<OBITableKey> obiTableKeys = new OBIObjectSet<OBITableKey>(false);
	public OBIObjectSet<OBIForeignKey> obiForeignKeys = new OBIObjectSet<OBIForeignKey>(false);
	public OBIObjectSet<OBIJoin> obiJoins = new OBIObjectSet<OBIJoin>(false);
	public OBIObjectSet<OBIPhysicalDisplayFolder> obiPhysicalDisplayFolders = new OBIObjectSet<OBIPhysicalDisplayFolder>(false);

	// business models
	public OBIObjectSet<OBISubjectArea> obiSubjectAreas = new OBIObjectSet<OBISubjectArea>(false);
	public OBIObjectSet<OBILogicalTable> obiLogicalTables = new OBIObjectSet<OBILogicalTable>(false);
	public OBIObjectSet<OBILogicalTable> obiLogicalTablesQName = new OBIObjectSet<OBILogicalTable>(true);
	public OBIObjectSet<OBILogicalColumn> obiLogicalColumns = new OBIObjectSet<OBILogicalColumn>(false);
	public OBIObjectSet<OBILogicalColumn> obiLogicalColumnsQName = new OBIObjectSet<OBILogicalColumn>(true);
	public OBIObjectSet<OBILogicalKey> obiLogicalKeys = new OBIObjectSet<OBILogicalKey>(false);
	public OBIObjectSet<OBILogicalForeignKey> obiLogicalForeignKeys = new OBIObjectSet<OBILogicalForeignKey>(false);
	public OBIObjectSet<OBILogicalTableSource> obiLogicalTableSources = new OBIObjectSet<OBILogicalTableSource>(false);
	public OBIObjectSet<OBIRole> obiRoles = new OBIObjectSet<OBIRole>(false);
	public OBIObjectSet<OBIRoleRelationship> obiRoleRelationships = new OBIObjectSet<OBIRoleRelationship>(false);
	public OBIObjectSet<OBIDimension> obiDimensions = new OBIObjectSet<OBIDimension>(false);
	public OBIObjectSet<OBILevel> obiLevels = new OBIObjectSet<OBILevel>(false);
	public OBIObjectSet<OBILevel> obiLevelsQName = new OBIObjectSet<OBILevel>(true);
	public OBIObjectSet<OBIMeasure> obiMeasures = new OBIObjectSet<OBIMeasure>(false);
	public OBIObjectSet<OBIAggregateRule> obiAggregateRules = new OBIObjectSet<OBIAggregateRule>(false);
	public OBIObjectSet<OBILogicalDisplayFolder> obiLogicalDisplayFolders = new OBIObjectSet<OBILogicalDisplayFolder>(false);

	// presentation layer
	public OBIObjectSet<OBICatalogFolder> obiCatalogFolders = new OBIObjectSet<OBICatalogFolder>(false);
	public OBIObjectSet<OBIEntityFolder> obiEntityFolders = new OBIObjectSet<OBIEntityFolder>(false);
	public OBIObjectSet<OBIFolderAttribute> obiFolderAttributes = new OBIObjectSet<OBIFolderAttribute>(false);
	public OBIObjectSet<OBIPresentationHierarchy> obiPresentationHierarchies = new OBIObjectSet<OBIPresentationHierarchy>(false);
	public OBIObjectSet<OBIPresentationLevel> obiPresentationLevels = new OBIObjectSet<OBIPresentationLevel>(false);

	// variables
	public OBIObjectSet<OBIVariable> obiVariables = new OBIObjectSet<OBIVariable>(false);
	public OBIObjectSet<OBIVariable> obiVariablesQName = new OBIObjectSet<OBIVariable>(true);
	public OBIObjectSet<OBIVariableInitBlock> obiVariableInitBlocks = new OBIObjectSet<OBIVariableInitBlock>(false);
}
