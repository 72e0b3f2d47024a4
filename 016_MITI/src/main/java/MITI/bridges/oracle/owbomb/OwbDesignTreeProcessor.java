/*
 * Sets up the shared design-tree processing for this bridge by building the list of parameter
 * finders, stored in the inherited imvParameterFinder field. It also fixes three lookups: the
 * expression database type is always 1, query parameter names are the text after a leading '#',
 * and task variable names are always empty.
 */
package MITI.bridges.oracle.owbomb;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRPredefinedParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

public class OwbDesignTreeProcessor extends DesignTreeProcessor {

    // Constructor. 
	public OwbDesignTreeProcessor(
			MIRLogger aLogger, 
			MIRMixManager aMixManager, 
			MIRDirectoryStructureModel aFolderStructure)
	{
		super(aLogger, aMixManager, null, 0, aFolderStructure);
		// Supported parameter sets.
        MIRPredefinedParameterFinder lParamFinder = 
        	new MIRPredefinedParameterFinder(false);
        lParamFinder.addParameter("$$$SessStartTime");
        lParamFinder.addParameter("SESSSTARTTIME");
        lParamFinder.addParameter("SYSDATE");
        lParamFinder.addParameter("WORKFLOWSTARTTIME");
            
        // The first two "$" finders differ only in whether '.' is among their separator
        // characters; the "$$" finder adds '@' as well.
        MIRSimpleParameterFinder lParamFinder1 = new MIRSimpleParameterFinder("$", "", 
                " ,()[]+-*/|\\\"'!`~%^&$#?<>\t\n\r");
        MIRSimpleParameterFinder lParamFinder2 = new MIRSimpleParameterFinder("$", "", 
                " .,()[]+-*/|\\\"'!`~%^&$#?<>\t\n\r");
        MIRSimpleParameterFinder lParamFinder3 = new MIRSimpleParameterFinder("$$", "", 
                " .,()[]+-*/|\\\"'!`~%^&$#@?<>\t\n\r");
        // The predefined-name finder goes in first, ahead of the three prefix finders.
        ArrayList lParamFinders = new ArrayList();
        lParamFinders.add(lParamFinder);
        lParamFinders.add(lParamFinder1);
        lParamFinders.add(lParamFinder2);
        lParamFinders.add(lParamFinder3);
        imvParameterFinder = lParamFinders;
    }

	public int getTransformationExpressionDbType(MIRFeatureMap aFeatureMap) {
		return 1;
	}


	/**
	 * Requires a non-null argument: "#P1" gives "P1", while "#" alone or text without a leading
	 * '#' gives "".
	 */
	public String getQueryParameterName(String aParamString) {
		String lParamName = "";
		if(aParamString.length() > 1)
		{
			if(aParamString.startsWith("#"))
				lParamName = aParamString.substring(1, aParamString.length());
		}
		
		return lParamName;
	}

	public String getTransformationTaskVariableName(MIRElement aElement,
			String aVariableName) {
		
		String lVar = "";
		return lVar;
	}

}
