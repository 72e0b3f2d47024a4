package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoProvider: its cube type (B basic, V virtual, M MultiProvider) - BW XML object
**/
public class BWInfoProvider extends BWObject
{
	protected String infoCubeType = "";
	public void setinfoCubeType(String val) {
		infoCubeType = val;
	}
	public String getinfoCubeType() {
		return infoCubeType;
	}
}
