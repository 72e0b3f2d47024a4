/*
 * Builds the class path needed to load Informatica Developer classes from two sources: one jar
 * taken from a given directory, and the jars of a release-specific list of plugins located under
 * an install directory. The INFADEV_* code passed in chooses which constant plugin-name array is
 * handed to EclipseLib. Each step returns a boolean, and these are folded into one flag. If any
 * step returned false, a single warning is logged, and the class path is returned either way.
 */
package MITI.bridges.Informatica.Developer.common;

import MITI.MIRException;
import MITI.bridges.eclipselib.EclipseLib;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Arrays;

/**
 * Holds no instance state, so each call to configureClassPath builds a new ClassPath from the
 * constant plugin arrays.
 */
public class InformaticaDeveloperClassPath {

  /**
   * These codes are compared against versionInt in configureClassPath. Any other value selects no
   * plugin array at all.
   */
  public static final int INFADEV_90 = 90;
  public static final int INFADEV_91 = 91;
  public static final int INFADEV_95 = 95;
  public static final int INFADEV_96 = 96;
  public static final int INFADEV_100 = 100;

  /*
   * Class path uses plugin infa dev 90, without org.apache.xerces
   */
  private final static String[] PLUGINS_90 = {
      // InformaticaDeveloper dependencies
      "com.informatica.imf",
      "com.informatica.tools.model.common",
      "com.informatica.tools.model.type",
      "com.informatica.tools.model.typelibrary",
      "com.informatica.tools.model.dataobject",
      "com.informatica.tools.model.adapter",
      "com.informatica.tools.model.component",
      "com.informatica.tools.model.mapping",
      "com.informatica.tools.model.expression",
      "com.informatica.tools.model.datahandler",
      "com.informatica.tools.model.transformation",
      "com.informatica.tools.model.sourcespec",
      "com.informatica.tools.model.canonicaldataobject",
      "com.informatica.tools.model.parameter" };
  /*
   * Class path uses plugin infa dev 91
   */
  private final static String[] PLUGINS_91 = {
        // InformaticaDeveloper dependencies
        "com.informatica.imf",
        "com.informatica.tools.model.common",
        "com.informatica.tools.model.type",
        "com.informatica.tools.model.typelibrary",
        "com.informatica.tools.model.dataobject",
        "com.informatica.tools.model.adapter",
        "com.informatica.tools.model.component",
        "com.informatica.tools.model.mapping",
        "com.informatica.tools.model.expression",
        "com.informatica.tools.model.datahandler",
        "com.informatica.tools.model.transformation",
        "com.informatica.tools.model.sourcespec",
        "com.informatica.tools.model.canonicaldataobject",
        "com.informatica.tools.model.parameter",
        "org.apache.xerces" };
  /*
   * Class path uses plugin infa dev 95
   */
  private static final String[] PLUGINS_95= {
    // InformaticaDeveloper dependencies
    "com.informatica.imf.runtime",
    "com.informatica.imf",
    "com.informatica.model.common",
    "com.informatica.model.type",
    "com.informatica.model.typelibrary",
    "com.informatica.model.adapter",
    "com.informatica.model.component",
    "com.informatica.model.mapping",
    "com.informatica.model.expression",
    "com.informatica.model.datahandler",
    "com.informatica.model.transformation",
    "com.informatica.model.sourcespec",
    "com.informatica.model.parameter",
    "com.informatica.tools.model.common",
    "com.informatica.tools.model.dataobject",
    "com.informatica.tools.model.canonicaldataobject",
    "com.informatica.tools.validation"
   };
  /*
   * Class path uses plugin infa dev 96
   * adds binding, datasource and variable plugins
   */
  private static final String[] PLUGINS_96=  {
    // InformaticaDeveloper dependencies
    "com.informatica.imf.runtime",
    "com.informatica.imf",
    "com.informatica.model.common",
    "com.informatica.model.type",
    "com.informatica.model.typelibrary",
    "com.informatica.model.adapter",
    "com.informatica.model.component",
    "com.informatica.model.mapping",
    "com.informatica.model.expression",
    "com.informatica.model.datahandler",
    "com.informatica.model.transformation",
    "com.informatica.model.sourcespec",
    "com.informatica.model.parameter",
    "com.informatica.tools.model.common",
    "com.informatica.tools.model.dataobject",
    "com.informatica.tools.model.canonicaldataobject",
    "com.informatica.tools.validation",
    "com.informatica.model.binding",
    "com.informatica.model.datasource",
    "com.informatica.model.variable"
   };

  /*
   * Class path uses plugin infa dev 10.0.0
   */
   private static final String[] PLUGINS_100=  {
     // InformaticaDeveloper dependencies
     "com.infa.products.basemodel.core.java",
     "com.infa.products.basemodel.expression.java",
     "com.infa.products.basemodel.mapping.java",
     "com.infa.products.basemodel.validators",
     "com.infa.products.frameworks.exceptionframework",
     "com.infa.products.imf.runtime",
     "com.informatica.imf",
     "com.informatica.tools.model.canonicaldataobject",
     "com.informatica.tools.model.common",
     "com.informatica.tools.model.dataobject",
     "com.informatica.tools.validation",
     "org.apache.xerces"
    };

	/**
	 * Builds the class path for the given Informatica Developer version.
	 *
	 * @param fileClassesDirectory : directory holding InformaticaDesigner.jar
	 * @param versionInt : one of the INFADEV_* versions
	 * @param installDirectory : install directory
	 * @param logger : log pipe
	 * @return ClassPath : configured classpath
	 */
	public static ClassPath configureClassPath(File fileClassesDirectory, int versionInt, String installDirectory, MIRLogger logger) throws MIRException {
	  // jarsChecked starts true and is ANDed with each step's result, so it stays true only if
	  // every step returns true.
	  ClassPath classpath= new ClassPath();
	  boolean jarsChecked= true;

        // add InformaticaDesigner.jar from jars folder
      jarsChecked= jarsChecked & classpath.appendRelativeFilePath(fileClassesDirectory, "InformaticaDesigner.jar", logger, true);

      // A single EclipseLib instance serves whichever version branch runs below.
      EclipseLib eclipseLib = new EclipseLib();

    // At most one branch runs. The arrays build on each other: PLUGINS_91 is PLUGINS_90 plus
    // org.apache.xerces, and PLUGINS_96 is PLUGINS_95 plus the binding, datasource and variable
    // plugins. The non-short-circuit & still calls the plugin lookup when the jar step already
    // returned false, so the found plugin jars are still added. A versionInt matching no INFADEV_*
    // constant adds nothing here, leaving only the jar from fileClassesDirectory.
    if (versionInt == INFADEV_100) {
      jarsChecked = jarsChecked & eclipseLib.computeEclipseClasspathFromPlugins(installDirectory, Arrays.asList(PLUGINS_100), classpath);
    } else if (versionInt == INFADEV_96) {
      jarsChecked = jarsChecked & eclipseLib.computeEclipseClasspathFromPlugins(installDirectory, Arrays.asList(PLUGINS_96), classpath);
    } else if (versionInt == INFADEV_95) {
      jarsChecked = jarsChecked & eclipseLib.computeEclipseClasspathFromPlugins(installDirectory, Arrays.asList(PLUGINS_95), classpath);
	  } else if (versionInt == INFADEV_91) {
        jarsChecked = jarsChecked & eclipseLib.computeEclipseClasspathFromPlugins(installDirectory, Arrays.asList(PLUGINS_91), classpath);
	  } else if (versionInt == INFADEV_90) {
			jarsChecked= jarsChecked & eclipseLib.computeEclipseClasspathFromPlugins(installDirectory, Arrays.asList(PLUGINS_90), classpath);
		}


	  // One warning covers every failed step. A false result does not stop the method, and the
	  // partly filled class path is still returned.
	  if (!jarsChecked) {
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
	  }
	  return classpath;
	}
}
