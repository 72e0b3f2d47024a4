package MITI.bridges.oracle.odi11.Export;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import oracle.odi.domain.support.AbstractOdiEntity;

/**
 * Makes names unique where ODI needs them to be (among the columns, keys and references of a data
 * store, the schemas and projects of the repository): a taken name gets a counter, "NAME_1",
 * "NAME_2", cut to the property's length. It remembers the name each exported object was given.
 */
class OdiUniqueNamesManager {
	private final Map<Object, String> exportedNames = new IdentityHashMap<Object, String>();

	/** A name no key of the table has: the name, or the name with a counter. */
	static String getOdiUniqueNameFromRepository(Map<String, ?> names, String name, int rule) {
		String unique = name;
		for (int i = 1; names.containsKey(unique); i++) {
			unique = unique(name, i, rule);
		}
		return unique;
	}

	private static String unique(String name, int index, int rule) {
		String suffix = "_" + index;
		String base = StringValidator.fit(rule, name + suffix);
		return base.endsWith(suffix) ? base : base.substring(0, base.length() - suffix.length()) + suffix;
	}

	/** A name none of the entities has (case ignored): the name, or the name with a counter. */
	String getCollectionUniqueName(Collection<? extends AbstractOdiEntity> entities, String name, int rule) {
		Map<String, Boolean> taken = new HashMap<String, Boolean>();
		for (AbstractOdiEntity entity : entities) {
			taken.put(entity.getName().toUpperCase(), true);
		}
		String unique = name;
		for (int i = 1; taken.containsKey(unique.toUpperCase()); i++) {
			unique = unique(name, i, rule);
		}
		return unique;
	}

	/** Records the name an object was exported under. */
	void registerUniqueName(Object source, String validName, String uniqueName) {
		exportedNames.put(source, uniqueName);
	}

	/** The name an object was exported under, or null. */
	String getExportedName(Object source) {
		return exportedNames.get(source);
	}
}
