package MITI.bridges.datatypelib;

/**
 * A data store (a database, a tool's type system) and its version, e.g. "ORACLE" 11.0.0. The
 * data store type names the data types a converter reads; a version without a type is not valid.
 */
public class MIRDataStoreVersion implements Comparable<MIRDataStoreVersion>
{
  protected String dataStoreType = "";
  protected int majorVersion;
  protected int minorVersion;
  protected int releaseVersion;

  /**
   * A version that is not valid.
   */
  public MIRDataStoreVersion()
  {
  }

  public MIRDataStoreVersion(String dataStoreType, int majorVersion, int minorVersion, int releaseVersion)
  {
    this.dataStoreType = dataStoreType == null ? "" : dataStoreType;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.releaseVersion = releaseVersion;
  }

  public boolean isValid()
  {
    return !dataStoreType.isEmpty();
  }

  public String getDataStoreType()
  {
    return dataStoreType;
  }

  public int getMajorVersion()
  {
    return majorVersion;
  }

  public int getMinorVersion()
  {
    return minorVersion;
  }

  public int getReleaseVersion()
  {
    return releaseVersion;
  }

  /**
   * Orders by data store type, then major, minor and release version.
   */
  public int compareTo(MIRDataStoreVersion other)
  {
    int result = dataStoreType.compareTo(other.dataStoreType);
    if (result == 0)
      result = Integer.compare(majorVersion, other.majorVersion);
    if (result == 0)
      result = Integer.compare(minorVersion, other.minorVersion);
    if (result == 0)
      result = Integer.compare(releaseVersion, other.releaseVersion);
    return result;
  }

  /**
   * @return e.g. "ORACLE 11.0.0"
   */
  public String toString()
  {
    return dataStoreType + " " + majorVersion + "." + minorVersion + "." + releaseVersion;
  }
}
