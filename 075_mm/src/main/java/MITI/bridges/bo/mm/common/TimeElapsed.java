package MITI.bridges.bo.mm.common;

/**
 * The time since the object was created, as h:mm:ss.SSS.
 */
public class TimeElapsed
{
   private final long start = System.currentTimeMillis();

   @Override
   public String toString()
   {
      long ms = System.currentTimeMillis() - start;
      return String.format("%d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
   }
}
