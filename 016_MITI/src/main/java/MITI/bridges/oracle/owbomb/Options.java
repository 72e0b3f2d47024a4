/*
 * Reads the connection, repository, project and install-path settings from the bridge options into
 * public fields, then validates and normalises them in one constructor pass. A browse request on
 * the project parameter switches on browse mode, which lifts the rule that a project must be given
 * and skips the debug-suffix parsing. The constructor also resets and may set the shared static
 * flag Common.smvIsDebug, so the last Options built decides debug mode for all code reading that
 * flag.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;

public class Options {
    
    public String       imvHost         ;
    public String       imvPort         ;
    public String       imvService      ;
    public String       imvRepository   ;
    public String       imvProject      ;
    public String       imvOverride     ;
    public String       imvLogin        ;
    public String       imvPassword     ;
    public String       imvHomePath     ;
    public boolean      imvValOverride  = false;
    public boolean      imvBrowseRps    = false;    
    
    public Options(String aBrowseParameterId, BridgeOptions aBridgeOptions) throws MIRException {

        imvHost         =  aBridgeOptions.getValue(MBC_OWB.BP_HOST        , true);
        imvPort         =  aBridgeOptions.getValue(MBC_OWB.BP_PORT        , true);
        imvService      =  aBridgeOptions.getValue(MBC_OWB.BP_SERVICE     , true);
        imvRepository   =  aBridgeOptions.getValue(MBC_OWB.BP_REPOSITORY  , false);
        imvProject      =  aBridgeOptions.getValue(MBC_OWB.BP_PROJECT_I   , false);
        imvOverride     =  aBridgeOptions.getValue(MBC_OWB.BP_OVERRIDE    , false);
        imvLogin        =  aBridgeOptions.getValue(MBC_OWB.BP_USER        , true);
        imvPassword     =  aBridgeOptions.getValue(MBC_OWB.BP_PASSWORD    , true);
        imvHomePath     =  aBridgeOptions.getValue(MBC_OWB.BP_OWB_HOME_PATH, true);
                             
        // Browse mode is chosen only when the browse id matches the project parameter's id; a null
        // id leaves it off.
        if ( null != aBrowseParameterId && aBrowseParameterId.equals(MBC_OWB.BP_PROJECT_I.getParameterId()) )
            imvBrowseRps = true;
        
    	if ( false == imvBrowseRps ) {
            if (imvProject ==  null || imvProject.length() <= 0) {
                throw new MIRException(
                        MBC_OWB.MSG_ID_UNDEF_PARAM.getMessage(MBC_OWB.BP_PROJECT_I
                                .getParameterId()));
            }
        }
        
        // Reset on every construction so a DEBUG suffix given to an earlier instance does not
        // carry over.
        Common.smvIsDebug = false;
        
    	if ( false == imvBrowseRps ) {
        	// Only the last space splits, so project names may contain spaces: "MY PROJ DEBUG"
        	// gives project "MY PROJ" with debug on, while "MY PROJ X" throws because "X" is not
        	// "DEBUG" (case-insensitive).
        	int lIndex = imvProject.lastIndexOf(' ');
            if (lIndex != -1) {
                // The part before the last space is the project name, the part
                // after it must be the "DEBUG" switch.
                String lDbProject = imvProject.substring(0, lIndex).trim();
                String lParam = imvProject.substring(lIndex, 
                        imvProject.length()).trim();
                if (lParam.compareToIgnoreCase("DEBUG") != 0)
                    throw new MIRException(MBC_OWB.MSG_ID_WRONG_PARAM
                            .getMessage("debug".toString(), lParam));
                Common.smvIsDebug = true;
                imvProject = lDbProject;
            }        
    	}
        
        // A missing or empty override leaves the default false; otherwise only "true" in any case
        // yields true.
        if (null != imvOverride && imvOverride.length() > 0)
            imvValOverride = Boolean.parseBoolean(imvOverride);
        
        // The port stays a string; parsing here only checks it, so null or "12a" fails with the
        // original exception kept as the cause.
        try { Integer.parseInt(imvPort); }
        catch (Throwable e) {
            throw new MIRException(MBC_OWB.MSG_ID_WRONG_PARAM.getMessage(MBC_OWB.BP_PORT
                    .getParameterId(), imvPort), e);
        }
    }
}
