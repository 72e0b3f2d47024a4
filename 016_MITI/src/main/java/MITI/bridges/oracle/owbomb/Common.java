package MITI.bridges.oracle.owbomb;

import MITI.MIRException;

/**
 * State and helpers shared by the import and the export.
 */
public abstract class Common {

    /** Set by the "DEBUG" switch after the project name: the OMB commands are logged. */
    public static boolean smvIsDebug = false;

    /** The text of an error for a log line: its message, then the messages of its causes. */
    public static String createMessage(MIRException aException) {
        StringBuilder lMessage = new StringBuilder(String.valueOf(aException.getMessage()));
        for (Throwable lCause = aException.getCause(); lCause != null && lCause != lCause.getCause(); lCause = lCause.getCause()) {
            if (lCause.getMessage() != null && lMessage.indexOf(lCause.getMessage()) < 0)
                lMessage.append(" ").append(lCause.getMessage());
        }
        return lMessage.toString();
    }
}
