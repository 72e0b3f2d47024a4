package MITI.bridges.Tableau.Import.server;

import java.util.List;

/**
 * One value a server response handler reads: the path of element names from the root down to an
 * element, whose text is the value, or ending with "@name", an attribute of the last element. An
 * empty element name in the path matches any element.
 */
public class TableauServerHandlerProperty
{
	private final String[] _path;
	private final String _attribute;
	private StringBuilder _value;

	public TableauServerHandlerProperty(String... path)
	{
		String last = path[path.length - 1];
		if (last.startsWith("@"))
		{
			_attribute = last.substring(1);
			_path = new String[path.length - 1];
			System.arraycopy(path, 0, _path, 0, _path.length);
		}
		else
		{
			_attribute = null;
			_path = path;
		}
	}

	/** Whether the value is an attribute of the element rather than its text. */
	public boolean isAttribute()
	{
		return _attribute != null;
	}

	public String getAttributeName()
	{
		return _attribute;
	}

	/** Whether the open elements, from the root, are those of the path. */
	public boolean matches(List<String> elementPath)
	{
		if (elementPath.size() != _path.length)
			return false;
		for (int i = 0; i < _path.length; i++)
		{
			if (!_path[i].isEmpty() && !_path[i].equals(elementPath.get(i)))
				return false;
		}
		return true;
	}

	/** A new value: the attribute's value, or an empty text that the element's characters fill. */
	public void setValue(String value)
	{
		_value = value == null ? null : new StringBuilder(value);
	}

	public void appendValue(char[] ch, int start, int length)
	{
		if (_value == null)
			_value = new StringBuilder();
		_value.append(ch, start, length);
	}

	/** The value without surrounding white space, null when the element or attribute was not read. */
	public String getValue()
	{
		return _value == null ? null : _value.toString().trim();
	}

	public void reset()
	{
		_value = null;
	}
}
