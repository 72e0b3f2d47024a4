/*
 * Reads a PowerCenter parameter file into the parameter model by overriding three methods of
 * MIRParameterFileLoader. isContextLine spots bracketed section headers, getContext turns a header
 * into a chain of named parameter contexts built on demand under the parameter model, and
 * setParameterValue cleans each value before storing it. Connection type and alias entries and the
 * directory prefix entry are not stored as parameters; they go into static settings on
 * MIRInformaticaPowerCenterImport and its bridgeInstance, which this loader shares with the
 * import.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAnyParameterContext;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterContext;

import java.util.Vector;

/**
 * This class encapsulates logic for loading a PowerCenter parameter file.
 */

public class InfaParameterFileLoader extends MIRParameterFileLoader {
	InfaParameterFileLoader(MIRDiModel dimodel, MIRFolderContent folder) {
		super(dimodel, folder);
	}

	/**
	 * Returns true when the first character after leading spaces and tabs is '['; empty or blank
	 * lines return false.
	 */
	protected boolean isContextLine(String line) {
		int i = 0;
		while (i < line.length() && (line.getBytes()[i] == ' ' || line.getBytes()[i] == '\t')) {
			i++;
		}
		if (i < line.length() && line.getBytes()[i] == '[') {
			return true;
		}
		return false;
	}

	/**
	 * Header text runs to ']', a NUL or the end of the line. For example "[Folder.WF:wf1.ST:s1]"
	 * yields folder context Folder (type 157), then "Workflows", then wf1 (278), an anonymous
	 * child context, and mapping s1 (283, native type "MAPPING").
	 */
	protected MIRElement getContext(String line) {
		int i = 0;
		while (i < line.length() && (line.getBytes()[i] == ' ' || line.getBytes()[i] == '\t')) {
			i++;
		}
		assert (i < line.length() && line.getBytes()[i] == '[');
		int j = i + 1;
		while (j < line.length() && line.getBytes()[j] != '\0' && line.getBytes()[j] != ']') {
			j++;
		}
		String contextName = line.substring(i + 1, j);
		// An empty header such as "[]" or "[global]" in any case maps to the parameter model
		// itself.
		if (contextName.isEmpty() || contextName.equalsIgnoreCase("GLOBAL")) {
			return getParameterModel();
		}
        // split the header into its dot separated parts
        Vector<String> parts = new Vector<String>();
        // "a.b.c" splits to [a, b, c]; a leading or doubled dot yields empty parts.
        j = contextName.indexOf(".");
        while (j >= 0) {
            parts.add(contextName.substring(0, j));
            contextName = contextName.substring(j + 1);
            j = contextName.indexOf(".");
        }
        parts.add(new String(contextName));
		
		MIRNamedParameterContext ctx = null;
		if (parts.size() == 1) {
			contextName = parts.get(0);
			// A single part containing a colon resolves to the model only for a "SERVICE:" prefix;
			// any other such name leaves ctx null, so null is returned.
			if (contextName.indexOf(":") >= 0) {
				if (contextName.toUpperCase().startsWith("SERVICE:")) {
				    return getParameterModel();
				}
			}
			else {
				// A bare mapping name hangs under the model-level anonymous context named "",
				// which is created the first time it is needed.
				MIRAnyParameterContext mprmCtx = (MIRAnyParameterContext)getParameterModel().getParameterContext("");
				if (mprmCtx == null) {
					mprmCtx = new MIRAnyParameterContext();
					getParameterModel().addParameterContext(mprmCtx);
				}
			    ctx = getParameterContext((MIRParameterContext)mprmCtx, contextName, (short) 283, "MAPPING");
			}
		}
		else {
			int iPart = 0;
			contextName = (String)parts.get(iPart++);
	        ctx = getParameterContext(getParameterModel(), contextName, (short) 157, "");

		    contextName = (String)parts.get(iPart++);
		    if (contextName.toUpperCase().startsWith("WF:") ) {
		        ctx = getParameterContext((MIRParameterContext)ctx, "Workflows", (short) 157);
		        ctx = getParameterContext((MIRParameterContext)ctx, contextName.substring(3), (short) 278);
		        
		        // Parts after the workflow part are read in order, each nesting under the last; a
		        // part with a prefix other than WT: or ST: leaves ctx unchanged.
		        while (iPart < parts.size()) {
		            contextName = (String)parts.get(iPart++);
		            String shortName = contextName.substring(3);
		            if (contextName.toUpperCase().startsWith("WT:")) {
		                ctx = getParameterContext((MIRParameterContext)ctx, shortName, (short) 283, "WORKLET");
		        	}
		        	else if (contextName.toUpperCase().startsWith("ST:")) {
		                MIRAnyParameterContext mprmCtx = (MIRAnyParameterContext)ctx.getChildParameterContext("");
		                if (mprmCtx == null) {
		                    mprmCtx = new MIRAnyParameterContext();
		                    ctx.addChildParameterContext(mprmCtx);
		                }
		                ctx = getParameterContext((MIRParameterContext)mprmCtx, shortName, (short) 283, "MAPPING");
		        	} 
		        }
		    }
		    else {
                // Without a WF: prefix the second part is a mapping under the folder's anonymous
                // child context; any further parts are not read.
                MIRAnyParameterContext mprmCtx = (MIRAnyParameterContext)ctx.getChildParameterContext("");
                if (mprmCtx == null) {
                    mprmCtx = new MIRAnyParameterContext();
                    ctx.addChildParameterContext(mprmCtx);
                }
		        ctx = getParameterContext((MIRParameterContext)mprmCtx, contextName, (short) 283, "MAPPING");
		    }
		}
		return ctx;
	}

	@Override
	protected void setParameterValue(MIRElement ctx, String inputName, String inputValue) {
		// The value is trimmed, "<null>" becomes empty, and one pair of enclosing double quotes is
		// removed, so "\"abc\"" becomes abc, while a lone quote character is kept.
		String parmValue = inputValue.trim();
		if (parmValue.equals("<null>")) {
			parmValue = "";
		}
		else if (parmValue.length() > 0) {
			char quote = parmValue.charAt(0);
			if (quote == '\"' && parmValue.length() > 1 && parmValue.charAt(parmValue.length()-1) == quote) {
				parmValue = parmValue.substring(1, parmValue.length()-1);
			}
		}
		try {
            String parmName = inputName.trim();
			if ( parmName.startsWith("CONNECTION.") && (
			        parmName.endsWith(".DBTYPE") || parmName.endsWith(".ALIAS")) ) {
			    if ( parmName.endsWith(".DBTYPE") ) {
	                String dbName = parmName.substring("CONNECTION.".length(), parmName.length() - ".DBTYPE".length());
	                if ( dbName.equals("*") ) {
	                    // "CONNECTION.*.DBTYPE" sets the default database type for all connections
	                    // instead of one named connection.
	                    MIRInformaticaPowerCenterImport.defaultDbType = parmValue;
	                }
	                else {
	                    Util.getConnectionModel(dbName, parmValue, (byte) 0);
	                }
                    // The type is checked with version 1.0.0 against the bridge's import versions
                    // only after it has been recorded. An unsupported type throws a warning that
                    // the catch below prints, so the setting stays in place.
                    MIRDataStoreVersion importVersion = MIRDataTypeConverter.findClosestImportVersion(
                            new MIRDataStoreVersion(parmValue, 1, 0, 0), "INFORMATICA POWERCENTER");
                    if ( ! (null != importVersion && importVersion.isValid()) ) {
                        throw new MIRException(MBI_IPC.WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS.getMessage(parmName, inputValue));
                    }
			    }
			    else {
			        String dbName = parmName.substring("CONNECTION.".length(), parmName.length() - ".ALIAS".length());
	                MIRInformaticaPowerCenterImport.bridgeInstance.aliasConnectionNames.put(dbName, new String(parmValue));
			    }
			}
			else if ( parmName.equals("$Static_Directory_Prefix@@")) {
				MIRInformaticaPowerCenterImport.bridgeInstance.parameterFilePathPrefix = parmValue;
			}
            else {
    			// A name such as "mplt1.$$Var" targets a mapplet execution context mplt1 holding
    			// parameter $$Var. The dot must come after position 0, so a name beginning with
    			// ".$" falls through to the general branch below.
    			int idx = parmName.indexOf(".$");
    			if ( idx > 0 ) {
    				String ctxName = parmName.substring(0, idx);
    				String prpName = parmName.substring(idx+1);
    				
    				MIRAnyParameterContext mprmCtx = null;
    				// The anonymous parent is taken from the model for element type 258 and from
    				// ctx itself for type 303; any other type sets nothing.
    				if (ctx.isInstanceOf((short) 258)) {
    	                mprmCtx = (MIRAnyParameterContext)getParameterModel().getParameterContext("");
    	                if (mprmCtx == null) {
    	                    mprmCtx = new MIRAnyParameterContext();
    	                    getParameterModel().addParameterContext(mprmCtx);
    	                }
    				}
    				else if (ctx.isInstanceOf((short) 303)) {
        	            mprmCtx = (MIRAnyParameterContext)((MIRParameterContext)ctx).getChildParameterContext("");
        	            if (mprmCtx == null) {
        	                mprmCtx = new MIRAnyParameterContext();
        	                ((MIRParameterContext)ctx).addChildParameterContext(mprmCtx);
        	            }
        			}
    				if (mprmCtx != null) {
    		            ctx = getParameterContext((MIRParameterContext)mprmCtx, ctxName, (short) 283, "MAPPLET execution");
    		            super.setParameterValue(ctx, prpName, parmValue);
    				}
    			}
    			else if (parmName.length() > 0) {
                    // Plain names are turned into mapping variables, so "myVar" becomes "$$MYVAR".
                    // Names starting with '$', names wrapped in '~', and the three built-in time
                    // names keep their spelling.
                    if ( parmName.getBytes()[0] != '$' 
                       && !(parmName.getBytes()[0] == '~' && parmName.getBytes()[parmName.length()-1] == '~')
                       && !parmName.equals("SESSSTARTTIME") 
                       && !parmName.equals("SYSDATE") 
                       && !parmName.equals("WORKFLOWSTARTTIME")
                      ) {
                        parmName = "$$" + parmName.toUpperCase();
                    }					
					super.setParameterValue(ctx, parmName, parmValue);
				}
            }
		}   
        catch (MIRException e) {
            // Errors from this entry are printed and swallowed, so loading goes on with the next
            // line.
            e.printStackTrace();
        }
	}
	
	/**
	 * Finds a top-level context by name or creates one with the given element and native type. An
	 * existing context is returned unchanged even if its types differ from the ones passed in.
	 */
	MIRNamedParameterContext getParameterContext(MIRDiModel diModel, String name, short objectType, String type) {
		MIRNamedParameterContext ppContext = (MIRNamedParameterContext)diModel.getParameterContext(name);
        if (ppContext == null) {
            ppContext = new MIRNamedParameterContext();
            ppContext.setName(name);
            ppContext.setContextElementType(objectType);
            ppContext.setNativeType(type);
            diModel.addParameterContext(ppContext);
        }
        return ppContext;
    }
	
	/**
	 * Same as the four-argument form, with an empty native type.
	 */
	MIRNamedParameterContext getParameterContext(MIRParameterContext ctx, String name, short objectType) {
	    return getParameterContext(ctx, name, objectType, "");
	}
	    
	/**
	 * The child-level counterpart of the model-level lookup: it finds or creates a named child of
	 * ctx, so repeated headers reuse the same context node.
	 */
	MIRNamedParameterContext getParameterContext(MIRParameterContext ctx, String name, short objectType, String type) {
        MIRNamedParameterContext ppContext = (MIRNamedParameterContext)ctx.getChildParameterContext(name);
        if (ppContext == null) {
            ppContext = new MIRNamedParameterContext();
            ppContext.setName(name);
            ppContext.setContextElementType(objectType);
            ppContext.setNativeType(type);
            ctx.addChildParameterContext(ppContext);
        }
        return ppContext;
    }
}
