/*
 * Sets up the naming rules used when exporting objects to the repository. Each rule is registered
 * with a pattern of characters, a length limit, the element type and property it names, and a
 * validation mode. The returned id is kept in a public final field, which callers pass with a
 * value to getValidString.
 */
package MITI.bridges.oracle.odi11.Export;

import MITI.messages.MIROracleDataIntegrator.MBE_ODI;

final class OdiStringValidator extends StringValidator {

	public OdiStringValidator()
	{
		// Each field is final, so it must get its rule id here, exactly once. Rules with a null
		// pattern pass only a length limit, for example 400 for model names against 35 for model
		// codes.
		odiDataServerName = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Data Server", "Name", ValidationMode.FIX_ONLY);
        odiPhysicalSchemaName = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Physical Schema", "Name", ValidationMode.FIX_ONLY);
    	odiLogicalSchemaName = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Logical Schema", "Name", ValidationMode.TRACK_CHANGES);
    	odiModelName = registerNewRule(null, 400, "Model", "Name", ValidationMode.TRACK_CHANGES);
    	odiModelCode = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Model", "Code", ValidationMode.TRACK_CHANGES);
    	odiModelFolder = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 400, "Model Folder", "Name", ValidationMode.TRACK_CHANGES);
        odiSubModelName = registerNewRule(null, 400, "Sub-model", "Name", ValidationMode.TRACK_CHANGES);
        odiSubModelCode = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Sub-model", "Code", ValidationMode.TRACK_CHANGES);
        odiKeyName = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 128, "Key", "Name", ValidationMode.TRACK_CHANGES);
        odiReferenceName = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 128, "Reference", "Name", ValidationMode.TRACK_CHANGES);
        odiDatastoreName = registerNewRule(null, 128, "Datastore", "Name", ValidationMode.TRACK_CHANGES);
        odiDatastoreAlias = registerNewRule(null, 128, "Datastore", "Alias", ValidationMode.TRACK_CHANGES);
        odiColumnName = registerNewRule(null, 128, "Column", "Name", ValidationMode.TRACK_CHANGES);
        odiColumnDefaultValue = registerNewRule(null, 100, "Column", "Default Value", ValidationMode.FIX_ONLY);
        odiProjectName = registerNewRule(null, 400, "Project", "Name", ValidationMode.FIX_ONLY);
    	// Project codes take the 35-character limit and the same pattern as model codes;
    	// getOdiProject also runs the project name through the 400-character name rule.
    	odiProjectCode = registerNewRule("[,\\.\\s-~!@#$%^&*()\\[\\]/`]", 35, "Project", "Code", ValidationMode.FIX_ONLY);
	}
	
    /*
     * 
     * Rules for ODI Repository
     * 
     */
    
    public final int odiDataServerName;
    public final int odiPhysicalSchemaName;
    public final int odiLogicalSchemaName;
    public final int odiModelName;
    public final int odiModelCode;
    public final int odiModelFolder;
    public final int odiSubModelName;
    public final int odiSubModelCode;
	public final int odiKeyName;
	public final int odiReferenceName;
	public final int odiDatastoreName;
	public final int odiDatastoreAlias;
	public final int odiColumnName;
	public final int odiColumnDefaultValue;
	public final int odiProjectName;
	public final int odiProjectCode;
	
	/*
	 * 
	 * Common methods
	 * 
	 */   

    @Override
    protected void printFixedStringMessage(String initialValue, String computedValue, int maxLength, String elemType, String elemProperty) {
		// Logs each changed value as a warning with the element type, the property, the original,
		// the result and the limit, as the message names them.
		MBE_ODI.WARN_TEXT_CONSTANT_CHANGED.log(elemType, elemProperty, initialValue, computedValue, maxLength);
    }

}
