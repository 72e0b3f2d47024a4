/*
 * Unchecked argument exception that carries only a message supplied by the caller.
 */
package MITI.bridges.Talend.Exceptions;

public class NullStartNodes extends IllegalArgumentException {

    public NullStartNodes (String message) { super(message); }

}
