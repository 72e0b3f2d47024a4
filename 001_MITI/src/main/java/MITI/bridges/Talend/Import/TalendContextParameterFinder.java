package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;

/**
 * Finds Talend context parameters ("context." prefixed names) and returns
 * their names without the prefix.
 */
public class TalendContextParameterFinder extends MIRSimpleParameterFinder
{
	private static String prefix = "context.";
	private static String suffix = "";
	/**
	 * Any of these characters ends a parameter name.
	 */
	private static String nonNameChars = " .,()[]+-*/|\\\"'!`~%^&$#@?<>\t\n\r";

	public TalendContextParameterFinder()
	{
		super(prefix, suffix, nonNameChars);
	}

    @Override
    public String findParameter(String s, MIRParameterFinder.Positions p)
    {
    	// returned name may have "context." prefix
    	String paramName =  super.findParameter(s, p);
    	// strip the prefix
    	if (paramName != null && !paramName.isEmpty())
    	{
	    	// Removes every occurrence of "context.", not only the leading one. Null or empty
	    	// results pass through unchanged.
	    	paramName = paramName.replace(prefix, "");
    	}
        return paramName;
    }

}
