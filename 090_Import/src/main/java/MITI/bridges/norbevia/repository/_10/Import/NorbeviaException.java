package MITI.bridges.norbevia.repository._10.Import;

import org.apache.axis.AxisFault;

/**
 * The text of a fault of a Norbevia service that has no fault string.
 */
public class NorbeviaException {

  /**
   * @return the fault code, the fault reason and the cause of the fault, one a line
   */
  public static String convertToString(AxisFault fault) {
    StringBuilder text = new StringBuilder();
    if (fault.getFaultCode() != null) {
      text.append(fault.getFaultCode().getLocalPart()).append('\n');
    }
    if (fault.getFaultReason() != null) {
      text.append(fault.getFaultReason()).append('\n');
    }
    if (fault.getCause() != null) {
      text.append(fault.getCause()).append('\n');
    }
    return text.toString();
  }
}
