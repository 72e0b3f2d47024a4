package MITI.bridges.bo.mm.common;

/**
 * The version and build date of the bridges, as the manifest of MIR.jar gives them.
 */
public class MitiVersionInfo
{
   private final String mitiVersion;
   private final String buildDate;

   public MitiVersionInfo(String mitiVersion, String buildDate)
   {
      this.mitiVersion = mitiVersion;
      this.buildDate = buildDate;
   }

   public String getMitiVersion()
   {
      return mitiVersion;
   }

   /** "Version 1.0 (Build 2024-01-31)"; the build part only with a build date.
    */
   @Override
   public String toString()
   {
      return buildDate == null ? String.format("Version %s", mitiVersion)
         : String.format("Version %s (Build %s)", mitiVersion, buildDate);
   }
}
