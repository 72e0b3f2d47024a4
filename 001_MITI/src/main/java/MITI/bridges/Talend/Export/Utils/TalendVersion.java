/*
 * Holds the target Talend version for the export as static state. setTalendVersion resolves the
 * input through MIRTalendCommon and derives the major and minor numbers from it.
 */
package MITI.bridges.Talend.Export.Utils;

import MITI.MIRException;
import MITI.bridges.Talend.Common.MIRTalendCommon;
import MITI.util.log.MIRLogger;

public class TalendVersion {
	
	public static int  TalendVersionMajor;
	public static int  TalendVersionMinor;
	/**
	 * "5" has no dot, so major and minor stay 0 until setTalendVersion runs.
	 */
	public static String version = "5";
	
	public static void setTalendVersion(String version) throws MIRException  {
		TalendVersion.version = MIRTalendCommon.getTalendVersion(version, MIRLogger.getLogger());
		parseVersion(TalendVersion.version);
	}	
	
	private static void parseVersion(String versionStr){
		
		String [] parts = versionStr.split("\\.");
		
		// "7.3.1" gives 7 and 3. With fewer than two parts, nothing changes; a non-numeric part
		// leaves that number, and any after it, unchanged.
		if(parts.length >= 2){
			try{		
				TalendVersionMajor = Integer.parseInt(parts[0]);
				TalendVersionMinor = Integer.parseInt(parts[1]);
			}catch(NumberFormatException e){
				// Not a meaningful Number do nothing										
			}
		}		
	}
}
