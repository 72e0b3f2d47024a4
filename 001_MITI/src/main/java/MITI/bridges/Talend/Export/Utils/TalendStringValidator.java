/*
 * Registers five sanitizing rules for Talend names and runs a Talend-specific pre-pass before the
 * base StringValidator rule.
 */
package MITI.bridges.Talend.Export.Utils;

import MITI.messages.MIRTalend.MBE_TALEND;

/**
 * Provides valid string from an invalid input string based on a validation rule.
 */
public final class TalendStringValidator extends StringValidator {
	
	/**
	 * Rule ids returned by registerNewRule, which are passed back as ruleId to getValidString.
	 */
	public final int talendProcessName;
	public final int talendConnectionName;
	public final int talendFileName;
	public int mirClassifierName;
	public int path;
	
	public TalendStringValidator() {
		super();
		
		talendConnectionName = 
			registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 240, "Connection", "Name", ValidationMode.TRACK_CHANGES);
		
		talendFileName = 
			registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 240, "File", "Name", ValidationMode.TRACK_CHANGES);
		
		talendProcessName = 
				registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 240, "Process", "Name", ValidationMode.TRACK_CHANGES);
		
		mirClassifierName = 
				registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 240, "MIRClassifier", "Name", ValidationMode.TRACK_CHANGES);
		
		// Uses the same character set as the other rules, plus ':'.
		path = 
				registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`:]", 240, "Path", "Name", ValidationMode.TRACK_CHANGES);
		
	}
	
	@Override 
	protected void printFixedStringMessage(String objName, String originalName, int replaces, String newName, String sLong)
	{
		MBE_TALEND.WARN_TEXT_CONSTANT_CHANGED
			.log(objName, originalName, newName, sLong, replaces);
	}
	
	@Override
	public String getValidString(int ruleId, String inputString) {
		// Strips leading non-letters, then turns every character outside letters, digits and
		// underscore into '_' before the base rule runs. For example, "9 Sales-Q1" becomes
		// "Sales_Q1".
		String str = inputString.replaceAll("^[^a-zA-Z]+", "");
		str = super.getValidString(ruleId, str.replaceAll("[^a-zA-Z0-9\\_]", "_"));
		return str;
	}
	
}
