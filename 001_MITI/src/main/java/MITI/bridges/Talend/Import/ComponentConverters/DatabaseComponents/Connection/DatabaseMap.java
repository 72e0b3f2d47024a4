package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

/**
 * A database type of Talend and the MIR database it stands for (id, version and name).
 */
public class DatabaseMap {
	public final String talendDbmsId;
	public final byte majorVersion;
	public final byte minorVersion;
	public final byte releaseVersion;
	public final String mirDbmsId;
	public final byte mirDbmsVersion;
	public final String mirDbmsName;

	public DatabaseMap(String talendDbmsId, byte majorVersion, byte minorVersion, byte releaseVersion, String mirDbmsId,
			byte mirDbmsVersion, String mirDbmsName) {
		this.talendDbmsId = talendDbmsId;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.releaseVersion = releaseVersion;
		this.mirDbmsId = mirDbmsId;
		this.mirDbmsVersion = mirDbmsVersion;
		this.mirDbmsName = mirDbmsName;
	}
}
