/*
 * Loads a variable values file into the parameter contexts of a data-integration model. The
 * inherited loader supplies the lines. This class decides which lines open a section, maps each
 * section name either to the model itself or to named contexts, and cleans each value before the
 * loader stores it. Contexts are found or created by the getParameterContext helpers, so a section
 * named twice reuses the same context.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterContext;

import java.util.Vector;

class ParameterProcessor extends MIRParameterFileLoader
{

   public ParameterProcessor(MIRDiModel model, MIRFolderContent folder)
   {
      super(model, folder);
   }
   /**
    * Leading spaces and tabs are skipped, and the line opens a section only when the next
    * character is '['; an empty or blank line gives false. Example: "  [Load]" is true and
    * "Load=1" is false.
    */
   protected boolean isContextLine(String _line)
   {
      int start = 0;
      while (start < _line.length() &&
            (_line.getBytes()[start] == ' ' ||
                    _line.getBytes()[start] == '\t')) ++start;
      if (start < _line.length() ? _line.getBytes()[start] == '[' : false) return true;
      return false;
   }

   @Override
   protected MIRElement getContext(String _line)
   {
      int start = 0;
      while (start < _line.length() &&
            (_line.getBytes()[start] == ' ' ||
            _line.getBytes()[start] == '\t')) ++start;

      assert start < _line.length() ? _line.getBytes()[start] == '[' : false;

      // The name ends at ']', at a NUL character or at the end of the line, so an unclosed "[Load"
      // still yields Load.
      int stop = start + 1;
      while (stop < _line.length() && 
            _line.charAt(stop) != 0 &&
            _line.charAt(stop) != ']') ++stop;

      String contextName = _line.substring(start + 1, stop);
      // An empty name, as in "[]", or GLOBAL in any letter case, selects the parameter model
      // itself.
      if (contextName.isEmpty() || contextName.equalsIgnoreCase("GLOBAL"))
      {
         //global context
         return (MIRElement) getParameterModel();
      }

      //else it is a task context
      Vector contextNametoken = new Vector();
      int dotIndex = (int) contextName.indexOf(".");
      // Splits on each dot, so "Load.Lookup" becomes Load and Lookup; a name with no dot gives one
      // token.
      while (dotIndex >= 0)
      {
         contextNametoken.add(contextName.substring(0, dotIndex));
         contextName = contextName.substring(dotIndex + 1);
         dotIndex = (int) contextName.indexOf(".");
      }

      contextNametoken.add(new String(contextName));

      MIRNamedParameterContext taskContext = null;
      int currentIndexContextName = 0;
      String rootTaskName = (String) contextNametoken.get(currentIndexContextName++);

      // task element type
      int contextElemType = 157;
      taskContext = getParameterContext((MIRDiModel) getParameterModel(), rootTaskName, (short) contextElemType, "");
      
      // Only exactly two tokens add a child context. With three tokens, as in A.B.C, only the root
      // context A is returned.
      if (contextNametoken.size() == 2) //that mean it is a sub component
      {
         String subtaskName = (String) contextNametoken.get(currentIndexContextName++);
         taskContext = getParameterContext(taskContext,  subtaskName, (short) 278);
      }

      return (MIRElement) taskContext;
   }

   @Override
   protected void setParameterValue(MIRElement context, String parameterName,
            String parameterValue) {
        // The value is trimmed before quote removal, so a quoted value with spaces around it still
        // loses its quotes.
        parameterValue = _removeSurroundingQuotes(parameterValue.trim());

        super.setParameterValue(context, parameterName, parameterValue);
    }
   
    private String _removeSurroundingQuotes(String stringValue) {
        // The literal <null> becomes an empty string. Otherwise only a pair of double quotes at
        // both ends is stripped: "x" gives x, while a lone " or single-quoted text is kept as it
        // is.
        if (stringValue.equals("<null>")) {
            stringValue = "";
        }
        else if (stringValue.length() > 0) {
            char quoteChar = stringValue.charAt(0);
            if (quoteChar == '"' && stringValue.length() > 1 && stringValue.charAt(stringValue.length() - 1) == quoteChar) {
                stringValue = stringValue.substring(1, stringValue.length() - 1);
            }
        }
        return stringValue;
   }

   MIRNamedParameterContext getParameterContext(MIRDiModel diModel, String name, short cxtType, String namedParameterContextNativeType)
   {
      // The name is looked up on the model first, and a new context is created and registered only
      // when none exists, so repeated sections add no duplicates.
      MIRNamedParameterContext namedParameterContext = (MIRNamedParameterContext)diModel.getParameterContext(name);
      if(null==namedParameterContext)
      {
         namedParameterContext = new MIRNamedParameterContext();
         namedParameterContext.setName(name);
         namedParameterContext.setContextElementType(cxtType);
         namedParameterContext.setNativeType(namedParameterContextNativeType);
         diModel.addParameterContext(namedParameterContext);
      }
      return namedParameterContext;
   }

   MIRNamedParameterContext getParameterContext(MIRParameterContext parentContext, String name, short cxtType)
   {
      return getParameterContext(parentContext, name, cxtType, "");
   }

   MIRNamedParameterContext getParameterContext(MIRParameterContext parentContext, String name, short cxtType, String namedParameterContextNativeType)
   {
      // Uses the same find-or-create rule as the model overload, but searches the children of the
      // given parent context.
      MIRNamedParameterContext namedParameterContext = (MIRNamedParameterContext)parentContext.getChildParameterContext(name);
      if(null==namedParameterContext)
      {
         namedParameterContext = new MIRNamedParameterContext();
         namedParameterContext.setName(name);
         namedParameterContext.setContextElementType(cxtType);
         namedParameterContext.setNativeType(namedParameterContextNativeType);
         parentContext.addChildParameterContext(namedParameterContext);
      }
      return namedParameterContext;
   }
}
