package MITI.util;

/**
 * String helpers.
 */
public class StringUtil
{
	/**
	 * Joins the items' texts in iteration order, with separator between them; for example
	 * ("a","b") and "" give "ab".
	 */
	public static String join(Iterable<?> items, String separator)
	{
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (Object item : items)
		{
			if (!first)
				result.append(separator);
			result.append(item);
			first = false;
		}
		return result.toString();
	}
}
