package MITI.util;

/**
 * A three-part version number major.minor.release, ordered part by part.
 */
public class VersionNumber implements Comparable<VersionNumber>
{
	private final int major;
	private final int minor;
	private final int release;

	public VersionNumber(int major, int minor, int release)
	{
		this.major = major;
		this.minor = minor;
		this.release = release;
	}

	/**
	 * Reads the leading digits of the first three '.'-separated parts; missing parts are 0 and
	 * anything after the third part is ignored. "10.1" gives 10.1.0, "11.0.0.2 (build 5)" gives
	 * 11.0.0.
	 *
	 * @throws NumberFormatException when the text does not start with a digit
	 */
	public static VersionNumber parse(String text)
	{
		String[] parts = text.trim().split("\\.", 4);
		int[] numbers = new int[3];
		for (int i = 0; i < 3 && i < parts.length; i++)
		{
			int end = 0;
			while (end < parts[i].length() && Character.isDigit(parts[i].charAt(end)))
				end++;
			if (end == 0)
			{
				if (i == 0)
					throw new NumberFormatException(text);
				break;
			}
			numbers[i] = Integer.parseInt(parts[i].substring(0, end));
			if (end < parts[i].length())
				break;
		}
		return new VersionNumber(numbers[0], numbers[1], numbers[2]);
	}

	@Override
	public int compareTo(VersionNumber other)
	{
		if (major != other.major)
			return Integer.compare(major, other.major);
		if (minor != other.minor)
			return Integer.compare(minor, other.minor);
		return Integer.compare(release, other.release);
	}

	@Override
	public String toString()
	{
		return major + "." + minor + "." + release;
	}
}
