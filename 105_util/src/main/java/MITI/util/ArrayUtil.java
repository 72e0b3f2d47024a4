package MITI.util;

import java.util.Collection;

/**
 * Array and collection helpers.
 */
public class ArrayUtil
{
	/**
	 * @return the items' texts joined by ", ", e.g. "a, b, c"
	 */
	public static String toString(Collection<?> items)
	{
		return StringUtil.join(items, ", ");
	}
}
