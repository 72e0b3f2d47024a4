package MITI.server.rhino;

/**
 * Simple callback object to notify when rhino is exiting.
 */
public interface ExitAction {

  /**
   * Notify when rhino is exiting.
   *
   * @param context session context
   * @param exitCode exit code
   */
  void exit(final SessionContext context, final int exitCode);
}
