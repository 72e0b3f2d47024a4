package MITI.bridges.bridgelib;

/**
 * Elapsed times as the bridges report them.
 */
public class SimpleTimer
{
  /**
   * @param elapsedTime a duration in milliseconds
   * @return the duration as hours:minutes:seconds, e.g. "00:01:30" for 90000
   */
  public static String formatElapsedTime(long elapsedTime)
  {
    long seconds = elapsedTime / 1000;
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }
}
