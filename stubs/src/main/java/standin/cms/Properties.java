/*
 * Part of the BusinessObjects Enterprise SDK stand-in (see Cms): a bag of properties, by name in
 * upper case. A bag written as a list (SI_UNIVERSE, SI_DOCUMENTS, ...) holds its values under
 * the names "1", "2", ... and their count under SI_TOTAL. Each property name has a number, its id.
 */
package standin.cms;

import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("rawtypes")
public class Properties extends LinkedHashMap implements IProperties
{
	private static final long serialVersionUID = 1L;
	private static final List<String> NAMES = new ArrayList<String>();

	/** The name of a property id, null for a number that is no id. */
	public static synchronized String idToName(Integer id)
	{
		return id != null && id.intValue() > 0 && id.intValue() <= NAMES.size() ? NAMES.get(id.intValue() - 1) : null;
	}

	private static synchronized Integer nameToId(String name)
	{
		int index = NAMES.indexOf(name);
		if (index < 0)
		{
			NAMES.add(name);
			index = NAMES.size() - 1;
		}
		return Integer.valueOf(index + 1);
	}

	@SuppressWarnings("unchecked")
	public void set(String name, Object value)
	{
		final String key = name.toUpperCase(Locale.ROOT);
		final Integer id = nameToId(key);
		put(key, new IProperty()
		{
			public Integer getID()
			{
				return id;
			}

			public Object getValue()
			{
				return value;
			}

			public String toString()
			{
				return String.valueOf(value);
			}
		});
	}

	/** The property of a name, or of a number (a position in a list). */
	public IProperty getProperty(Object name)
	{
		return name == null ? null : (IProperty) get(name.toString().toUpperCase(Locale.ROOT));
	}

	public Object getValue(String name)
	{
		IProperty property = getProperty(name);
		return property == null ? null : property.getValue();
	}

	/** The values of a list bag, 1 to SI_TOTAL. */
	public List<Object> values(String name)
	{
		List<Object> values = new ArrayList<Object>();
		Object bag = getValue(name);
		if (bag instanceof Properties)
		{
			Object total = ((Properties) bag).getValue("SI_TOTAL");
			for (int i = 1; total instanceof Integer && i <= ((Integer) total).intValue(); i++)
				values.add(((Properties) bag).getValue(String.valueOf(i)));
		}
		return values;
	}
}
