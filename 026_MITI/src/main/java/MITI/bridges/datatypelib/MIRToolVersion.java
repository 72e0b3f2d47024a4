package MITI.bridges.datatypelib;

/**
 * The version of a tool as one number, major version times ten plus minor version (e.g. 91 for
 * 9.1), against which the data stores a tool supports are checked.
 */
public class MIRToolVersion
{
  private int versionNumber;

  public MIRToolVersion(int versionNumber)
  {
    this.versionNumber = versionNumber;
  }

  public int getVersionNumber()
  {
    return versionNumber;
  }
}
