/*
 * Finds a fixed parameter name in a string where it begins a token, and reports the match range to
 * the shared parameter processing.
 */
package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;

/**
 * Implementation of GlobalVariableFinder using string identifier
 */

public class TalendGlobalVariableFinder extends MIRParameterFinder {

  public TalendGlobalVariableFinder(String paramName) {
    paramName_ = paramName;
  }

  public String findParameter(String str, Positions pos) {
    int start = str.indexOf(paramName_, pos.imvStartPos);
    // Only the first occurrence at or after imvStartPos is checked, and it must start the string
    // or follow a character that is not a letter or digit. A match sets the range and returns
    // jobName.
    if (start >= 0 && (start == 0 || !Character.isLetterOrDigit(str.charAt(start - 1)))) {
      pos.imvStartPos = start;
      pos.imvEndPos = start + paramName_.length();
      return "jobName";
    }
    return "";
  }

  private String paramName_;
}
