package MITI.bridges.datatypelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.DTLIB;
import MITI.sdk.MIRSystemPackage;

import java.util.ArrayList;

/**
 * Various datatype library functions are contained in this class
 *
 */
public class MIRDataTypeLib
{
  /**
   * Whitespace-only strings count as non-empty here.
   */
  public static boolean isEmpty(String s)
  {
    return (s == null || s.length() == 0);
  }

  /**
   * Given a MIRSystemPackage extracts the data store information from it
   * @param sp the MIRSystemPackage
   * @return a MIRDataStoreVersion instance. Check for validity if you need to use
   *         this information.
   */
  public static MIRDataStoreVersion getDataStore(MIRSystemPackage sp)
  {
    // A null package gives an invalid default rather than null.
    if (sp != null)
    {
      MIRDataStoreVersion dsv = new MIRDataStoreVersion(sp.getSystemType(), sp.getSystemMajorVersion(), sp.getSystemMinorVersion(), sp.getSystemReleaseVersion());
      if (dsv.isValid())
        return dsv;
      // Used only when the newer type and version fields don't form a valid version: the legacy
      // system type name is then looked up instead.
      dsv = getMappedDataStoreVersion(sp.getSystemTypeOld());
      if (dsv.isValid())
        return dsv;
    }
    // Never null; callers must check isValid().
    return new MIRDataStoreVersion();
  }

  /**
   * Sets data store information in a MIRSystemPackage
   * @param sp a MIRSystemPackage
   * @param dsv a MIRDataStoreVersion instance
   * @return false if either sp or dsv is null or if dsv is not valid. true otherwise
   */
  public static boolean setDataStore(MIRSystemPackage sp, MIRDataStoreVersion dsv)
  {
    // On a false return sp is left untouched; no field is written partially.
    if (sp != null && dsv != null && dsv.isValid())
    {
      sp.setSystemType(dsv.getDataStoreType());
      sp.setSystemMajorVersion(dsv.getMajorVersion());
      sp.setSystemMinorVersion(dsv.getMinorVersion());
      sp.setSystemReleaseVersion(dsv.getReleaseVersion());
      return true;
    }
    return false;
  }

  /**
   * Given an old style system type, gives back the equivalent version datatype library
   * information.
   * @param oldTypeName the name of the old system type
   * @return a new MIRDataStoreVersion instance. Check for validity if you need to use
   *         this information.
   */
  public static MIRDataStoreVersion getMappedDataStoreVersion(String oldTypeName)
  {
    MIRDataStoreVersion dsv = MIRSystemTypeHandler.versionMap.get(oldTypeName);
    // An unknown or null name yields a fresh invalid instance, never null.
    if (dsv == null)
      dsv = new MIRDataStoreVersion();
    return dsv;
  }

  /**
   * A SQL type split into its name, length and scale. The lengths and scales are in string form.
   */
  public static class MIRParsedType
  {
    /**
     * These fields are never null: every setter maps null to "" and trims.
     */
    private String name = "";
    private String length = "";
    private String scale = "";
    /**
     * Only parseSqlType creates instances.
     */
    private MIRParsedType() {}

    /**
     * Set the name of this datatype
     * @param name the type name
     */
    private void setTypeName(String name)
    {
      this.name = (name == null) ? "" : name.trim();
    }


    /**
     * Get the name of this datatype
     * @return the name. never null. Can be an empty string.
     */
    public String getTypeName()
    {
      return name;
    }

    /**
     * Set the length of this datatype
     * @param length the length
     */
    public void setLength(String length)
    {
      this.length = (length == null) ? "" : length.trim();
    }

    /**
     * Get the length of this datatype
     * @return the length. never null. Can be an empty string.
     */
    public String getLength()
    {
      return length;
    }

    /**
     * Set the scale of this datatype
     * @param scale the scale
     */
    public void setScale(String scale)
    {
      this.scale = (scale == null) ? "" : scale.trim();
    }

    /**
     * Get the scale of this datatype
     * @return the scale. never null. Can be an empty string.
     */
    public String getScale()
    {
      return scale;
    }

    /**
     * Get the integer value of length of this datatype
     * @return the integer value of length. if length is empty,
     * zero is returned.
     * @throws NumberFormatException if length is not a valid integer
     */
    public int getIntLength() throws NumberFormatException
    {
      // Empty means 0; any non-integer text throws NumberFormatException.
      if (length.equals(""))
        return 0;
      return Integer.parseInt(length);
    }

    /**
     * Get the integer value of scale of this datatype
     * @return the integer value of scale. if scale is empty,
     * zero is returned.
     * @throws NumberFormatException if scale is not a valid integer
     */
    public int getIntScale() throws NumberFormatException
    {
      if (scale.equals(""))
        return 0;
      return Integer.parseInt(scale);
    }


    /**
     * Given an sql type creates a corresponding MIRParsedType object
     * @param string the sql type to be parsed
     * @return the MIRParsedType object.
     */
    static public MIRParsedType parseSqlType(String string) 
    {
      MIRParsedType pt = new MIRParsedType();
      String type = null;
      String len = null;
      String scale = null;
      // A null argument throws NullPointerException here; extractDataType filters null and ""
      // first.
      int i = string.indexOf('(');
      if (i != -1)
      {
        type = string.substring(0, i).trim();
        len = "";
        scale = "";
        String tmp = string.substring(i + 1, string.length());
        i = tmp.indexOf(')');
        int comma = tmp.indexOf(',');
        // With both a comma and ')', "DECIMAL(10,2)" gives name DECIMAL, length 10, scale 2. A
        // comma after ')' is not a scale separator, so only the length is kept.
        if (comma != -1 && i != -1)
        {
          if (comma < i)
          {
            len = tmp.substring(0, comma);
            scale = tmp.substring(comma + 1, i);
            type += tmp.substring(i + 1);
          }
          else
          {
            len = tmp.substring(0, i);
            scale = "";
            type += tmp.substring(i + 1);
          }
        }
        else if (comma != -1 && i == -1)
        {
          len = tmp.substring(0, comma);
          scale = tmp.substring(comma + 1);
        }
        else if (comma == -1 && i != -1)
        {
          // Text after ')' is joined back onto the name. For example, "TIMESTAMP(6) WITH TIME
          // ZONE" gives name "TIMESTAMP WITH TIME ZONE" and length 6.
          len = tmp.substring(0, i);
          tmp = tmp.substring(i + 1);
          if (tmp != null)
          {
            // a second parenthesized part after the length holds the scale
            int paren = tmp.indexOf('(');
            int paren2;
            // A second parenthesised part becomes the scale. For example, "INTERVAL DAY(2) TO
            // SECOND(6)" gives name "INTERVAL DAY TO SECOND", length 2 and scale 6.
            if (paren != -1)
            {
              type += tmp.substring(0, paren);
              paren2 = tmp.indexOf(')', paren);
              if (paren2 != -1)
              {
                scale = tmp.substring(paren + 1, paren2);
                type += tmp.substring(paren2 + 1);
              }
              else
              {
                scale = tmp.substring(paren + 1);
              }
            }
            else
            {
              type += tmp;
            }
          }
        }
        else if (comma == -1 && i == -1)
        {
          // Neither comma nor ')': "CHAR(10" takes everything after '(' as length.
          len = tmp;
        }
        // The setters trim, so spaces inside or around the parentheses are dropped.
        pt.setTypeName(type);
        pt.setLength(len);
        pt.setScale(scale);
      }
      else
      {
        pt.setTypeName(string);
        pt.setLength("");
        pt.setScale("");
      }
      return pt;
    }
  }

  /**
   * Extracts data type information from an sql type definition.
   * @param type the type to check
   * @return data type information only. if type is null or empty, type is returned
   */
  public static String extractDataType(String type) 
  {
    // Null and "" come back unchanged, so parseSqlType never sees null.
    if (isEmpty(type))
      return type;
    MIRParsedType parsedType = MIRParsedType.parseSqlType(type);
    return parsedType.getTypeName();
  }

  /**
   * Given a list of versions and a desired version returns the closest matching version index to the
   * desired version.
   * @param versions list of MIRDataStoreVersion objects
   * @param version the desired version
   * @return -1 if the list is empty or if version is null or not valid.
   * @throws MIRException if no close version can be found
   */
  static int findClosestVersionIndex(ArrayList<MIRDataStoreVersion> versions, MIRDataStoreVersion version) throws MIRException
  {
    // An invalid desired version returns -1 before the list is touched.
    if (version == null || !version.isValid())
      return -1;

    int noOfInformation = versions.size();
    if (noOfInformation == 0)
      return -1;

    // Relies on the list being in ascending compareTo order. A version at or below the first entry
    // maps to the first.
    MIRDataStoreVersion current = versions.get(0);
    if (current.compareTo(version) >= 0)
      return 0;

    // A version at or beyond the last entry maps to the last, so the loop always finds an entry
    // above the desired one.
    current = versions.get(noOfInformation - 1);
    if (current.compareTo(version) <= 0)
      return noOfInformation - 1;

    // closestVersionIndex tracks the latest entry still below the desired version.
    for (int closestVersionIndex = 0, i = 1; i < noOfInformation; ++i)
    {
      current = versions.get(i);
      int result = current.compareTo(version);
      if (result == 0)
        return i;
      if (result < 0)
        closestVersionIndex = i;
      else
      {
        MIRDataStoreVersion lastVersion = versions.get(closestVersionIndex);
        // A newer entry with the same major version is preferred over an older major. For example,
        // with 9.2 and 10.1, desired 10.0 picks 10.1.
        if (lastVersion.getMajorVersion() < current.getMajorVersion() &&
          version.getMajorVersion() == current.getMajorVersion())
          return i;
        if (lastVersion.compareTo(version) < 0)
          return closestVersionIndex;
        break;
      }
    }
    throw new MIRException(DTLIB.NO_DATASTORE_VERSION.getMessage(version.toString()));
  }
}
