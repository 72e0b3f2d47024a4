package MITI.bridges.norbevia.repository._10.Import;

import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.CAMException;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_PortType;
import com.norbevia.developer.schemas.bibus._3.Message;
import com.norbevia.developer.schemas.bibus._3.PromptInfo;

import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * The logon error that a Norbevia service reports in the biBusHeader of its last response.
 */
public class BiBusHeaderException {

  /**
   * @return the error code, its text, the messages and the prompt captions of the CAM exception
   *         of the last response header of the service's stub, one a line; "" without one
   */
  public static String convertToString(ContentManagerService_PortType service) {
    SOAPHeaderElement element = ((Stub) service).getResponseHeader(Norbevia10Driver.BIBUS_NS, Norbevia10Driver.BIBUS_HDR);
    if (element == null || !(element.getObjectValue() instanceof BiBusHeader)) {
      return "";
    }
    CAM cam = ((BiBusHeader) element.getObjectValue()).getCAM();
    CAMException exception = cam == null ? null : cam.getException();
    if (exception == null) {
      return "";
    }
    StringBuilder text = new StringBuilder();
    append(text, exception.getErrorCode());
    append(text, exception.getErrorCodeString());
    if (exception.getMessages() != null) {
      for (Message message : exception.getMessages()) {
        append(text, message.getMessageString());
      }
    }
    PromptInfo promptInfo = exception.getPromptInfo();
    if (promptInfo != null && promptInfo.getCaptions() != null) {
      for (String caption : promptInfo.getCaptions()) {
        append(text, caption);
      }
    }
    return text.toString();
  }

  private static void append(StringBuilder text, String line) {
    if (line != null) {
      text.append(line).append('\n');
    }
  }
}
