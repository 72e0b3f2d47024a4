package MITI.bridges.oracle.biee.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleBIEE.MBI_OBIEE;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class MIROracleBIEEImportInterface implements BridgeInterface
{
/**
 * Set by configureVersion and read by configureClassPath, so configureVersion must run first. Left
 * at 0, the classpath gets the version 10 jar.
 */
private int versionMajor = 0;
private int versionMinor = 0;
    
    /** Class to call */
    private static final String OBIEE_CLASS = "MITI.bridges.oracle.biee.Import.MIROracleBIEEImport";
    /**
     * Sent as the User-Agent on both version downloads.
     */
    private static final String FIREFOX_USER_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.10) Gecko/20100914 Firefox/3.6.10";


   /*
    *  (non-Javadoc)
    * 
    * @see
    * MITI.bridges.javabridgeinterface.BridgeInterface#getParameters()
    */
/********************************************************************
* Returns the collection of parameters specific to the OBIEE Import bridge
*
* @return metadata collection of params for this bridge 
********************************************************************/
    @Override
public Parameters getParameters()
{
Parameters params = new Parameters();
        params.addParameter(MBI_OBIEE.BP_VERSION             , true,  null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBIEE.BP_SERVER_URL          , true,  null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBIEE.BP_LOGIN_USER          , true,  null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBIEE.BP_LOGIN_PASSWORD      , false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_OBI.BP_FILE             , true,  null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBI.BP_VARIABLE_VALUES_FILE , false, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBIEE.BP_REPOSITORY_SUBSET   , true,  null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_OBI.BP_OPTIMIZE_FOR_LARGE_MODELS,false,null, Parameter.OpenMode.DEFAULT,false);
        params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_OBI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
        
        return params;
}


   /*
    *  (non-Javadoc)
    * 
    * @see
    * MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String,
    * java.io.File, MITI.bridges.javabridgeinterface.MimbOptions,
    * MITI.bridges.javabridgeinterface.BridgeEnvironment,
    * MITI.util.log.MIRLogger)
    */
/********************************************************************
* Runs the import to produce the imported model into the specified multimodel
*
* @param specName specified spec name used to build the bridge specification
* @param outputFile the path to the Multi Model to put the imported model into 
* @param origOptions the parms to run import with 
* @param env the Bridge execution environment driving the import run  
* @param logger the working log file to capture messages to     
* 
* @return always true
********************************************************************/
   @Override
public boolean run(final String specName, final File outputFile, final MimbOptions origOptions,
final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
        // Must come before configureClassPath, which picks its jar from the version set here.
        configureVersion(origOptions, env, logger);
        
ClassPath classPath = configureClassPath(origOptions, env, logger);
JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, OBIEE_CLASS, classPath, env);

        //Add jars required to talk to OBIEE webservices
        javaBridgeExec.appendMitiWebServicesJars();
        
javaBridgeExec.javaImport(MIRMixManager.getMultiModelFile(outputFile), origOptions, getSpecification(specName));


return true;
}


   /*
    *  (non-Javadoc)
    * 
    * @see
    * MITI.bridges.javabridgeinterface.BridgeInterface#configureClassPath(MITI.
    * bridges.javabridgeinterface.MimbOptions,
    * MITI.bridges.javabridgeinterface.BridgeEnvironment,
    * MITI.util.log.MIRLogger)
    */
/********************************************************************
* Sets up the classpath required for Oracle import 
*
* @param ops the bridge options
* @param env the Bridge execution environment driving the import run  
* @param logger the working log file to capture messages to     
* 
* @return the built classpath
* @throws MIRException on bridge errors
********************************************************************/
   @Override
public ClassPath configureClassPath(final MimbOptions ops,
final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
ClassPath cp = new ClassPath();
// Results are ANDed together, so every jar is still attempted. A missing jar is only logged, and
// the partial classpath is returned.
boolean isOk = true;
File javaHome = env.getJavaDirectory();

            // version specific OracleBIEE__.jar
        if ( versionMajor <= 10 ) {
            isOk &= cp.appendRelativeFilePath(javaHome, "OracleBIEE10.jar", logger, true);
        } else {
            isOk &= cp.appendRelativeFilePath(javaHome, "OracleBIEE11.jar", logger, true);
        }
        
        isOk &= cp.appendRelativeFilePath(javaHome, "OracleBIServer.jar", logger, true);

        // MIRBiBridgeLib.jar 
        isOk &= cp.appendRelativeFilePath(javaHome, "MIRBiBridgeLib.jar", logger, true);

        isOk &= cp.appendRelativeFilePath(javaHome, "MIRStitchingUtil.jar", logger, true);
        
            //JSoup for parsing HTML in OBIEE
        isOk &= cp.appendRelativeFilePath(javaHome, "OracleBIEE/jsoup-1.7.2.jar", logger, true);
        // handle failure to get access path to required jars
        if (!isOk) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }
return cp;
}


   /*
    *  (non-Javadoc)
    * 
    * @see
    * MITI.bridges.javabridgeinterface.BridgeInterface#test(java.lang.String,
    * MITI.bridges.javabridgeinterface.MimbOptions,
    * MITI.bridges.javabridgeinterface.BridgeEnvironment,
    * MITI.util.log.MIRLogger)
    */
/********************************************************************
* Runs the bridge test with the given options  
*
* @param specificationName specified spec name 
* @param origOptions the parms to run test for import with 
* @param env the Bridge execution environment driving the import run  
* @param logger the working log file to capture messages to     
* 
* @return always true
* @throws MIRException on bridge errors
********************************************************************/
   @Override
public boolean test(final String specificationName,final MimbOptions origOptions,
final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
        configureVersion(origOptions, env, logger);

        ClassPath classPath = configureClassPath(origOptions, env, logger);
JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, OBIEE_CLASS, classPath, env);
        javaBridgeExec.appendMitiWebServicesJars();

javaBridgeExec.javaTest(origOptions);

return true;
}


   /*
    *  (non-Javadoc)
    * 
    * @see
    * MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String,
    * java.io.File, java.lang.String,
    * MITI.bridges.javabridgeinterface.MimbOptions,
    * MITI.bridges.javabridgeinterface.BridgeEnvironment,
    * MITI.util.log.MIRLogger)
    */
/********************************************************************
* Runs the bridge browse with the given options
*
* @param specificationName specified spec name used to build the bridge specification 
* @param inputFile the file passed to the browse
* @param vstring the string passed to the browse
* @param origOptions the parms to run browse with 
* @param env the Bridge execution environment driving the import run  
* @param logger the working log file to capture messages to     
* 
* @return always true
* @throws MIRException on bridge errors
********************************************************************/
   @Override
public boolean browse(final String specificationName,
                      final File         inputFile,
                      final String       vstring,
                      final MimbOptions  origOptions,
                      final BridgeEnvironment env, 
      final MIRLogger logger)
throws MIRException
{
        configureVersion(origOptions, env, logger);

        ClassPath classPath = configureClassPath(origOptions, env, logger);
JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, OBIEE_CLASS, classPath, env);
        javaBridgeExec.appendMitiWebServicesJars();

javaBridgeExec.javaBrowse(inputFile, origOptions, getSpecification(specificationName), vstring);

return true;
}


/********************************************************************
* Builds the bridge specification for this bridge
*
* @param specificationName specified spec name 
*  
* @return the bridge specification
* @throws MIRException on bridge errors
* 
********************************************************************/
public BridgeSpecification getSpecification(final String specificationName)
throws MIRException
{
return MIRModelBridges.buildSpecification(specificationName, false,
MBLST.BRIDGE_SPEC_ORACLEBIEE_IMPORT, MBI_OBIEE.prefix(),
this.getClass());
}



/********************************************************************
* Sets the server version from the version option, or detects it
* from the server when the option names no known version.
* Detection failure is only logged.
* 
* @param origOptions the bridge options
* @param env the Bridge execution environment driving the import run  
* @param logger the working log file to capture messages to
* @throws MIRException on bridge errors
********************************************************************/
private void configureVersion(final MimbOptions origOptions, 
                              final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
boolean obieeOk = true;
String version_BP = origOptions.getOption(MBI_OBIEE.BP_VERSION.getParameterId()).getValue();
String detVersion;

            // Only these two enum ids fix the version without contacting the server. Any other
            // value triggers detection against the server URL.
            if ( version_BP.equals(MBI_OBIEE.BP_VERSION_ENUM_OBIEE_10.getId())) {
                versionMajor = 10 ;
                versionMinor = 1;
            } else
            if ( version_BP.equals(MBI_OBIEE.BP_VERSION_ENUM_OBIEE_11.getId())) {
                versionMajor = 11 ;
                versionMinor = 1;
            } else {
                obieeOk = false;
            }
            
            if ( obieeOk) {
                // Logs only the major, e.g. "11.x"; the minor is always 1 on this path.
                detVersion = Integer.toString(versionMajor) + ".x";
                MBI_OBIEE.SPECIFIED_SERVER_VERSION.log(detVersion);
            } else {
                final String serverLoc = origOptions.getOptionValue(MBI_OBIEE.BP_SERVER_URL.getParameterId(), true).trim();
                
         // First try with obiee11 check
                detVersion = getServerVersion11(serverLoc, env, logger);
                if ( detVersion.isEmpty()) {
                    // did not find new format let's try with old format
                    detVersion = getServerVersion10(serverLoc, env, logger);
                }
                
                // Failing to detect is not an error. parseVersionString has already set 11.1, so
                // the run goes on with the version 11 jar.
                if ( !parseVersionString(detVersion.trim()) ) {
                    // Leave defaults
                    MBI_OBIEE.COULD_NOT_DETECT_SERVER_VERSION.log();
                } else {
                    MBI_OBIEE.DETECTED_SERVER_VERSION.log( 
                            Integer.toString(versionMajor)+"."+
                            Integer.toString(versionMinor)); 
                }

            }
}



private String getServerVersion10(final String serverLoc, final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
    File tmpFile = null;
    String something = "";
    
    try
    {
        tmpFile = MIRBridgeLib.makeTempFile(env.getSetup().getTempDirectory(), "obieeversion", ".xml");

        // check if it exists
        if ( !tmpFile.exists() || !tmpFile.isFile() ) {
            // A missing temp file throws MIRException. The IOException handler below does not
            // catch it, so it propagates out of configureVersion and the calling operation.
            throw new MIRException(BLIB.WRN_FILE_NOT_OPENED.getMessage(tmpFile.getPath()));
        }

        URL u = null;
        final String versionFileLoc = "res/version.xml";
        // Is this already full name? e.g. path to saw.dll
        if ( serverLoc.endsWith("saw.dll")) {
            String versoinFullPath;
            // Replaces the last "saw.dll" with "res/version.xml", e.g. "x/analytics/saw.dll"
            // becomes "x/analytics/res/version.xml". A location not ending in "saw.dll" is taken as
            // the directory holding "res/version.xml".
            int i = serverLoc.lastIndexOf("saw.dll");
            String s = serverLoc.substring(0, i);
            versoinFullPath = s+versionFileLoc;
            u = new URL(versoinFullPath);
        } else {
            // Assume it is directory to where reside versionFileLoc
            u = new URL(serverLoc.endsWith("/") ? serverLoc + versionFileLoc : serverLoc + "/" + versionFileLoc);
        }
        
        // download File
        MIRBridgeLib.downloadWebPageToFile(u, tmpFile, FIREFOX_USER_AGENT, logger);

        // An empty download returns early with an empty string, and the finally block still runs.
        if (tmpFile.length() == 0L) {
            BLIB.DBG_DEBUG.log("Empty file, no data to interpret ");
            return something;   // short circuit
        }

        String str = FileUtil.readContent(tmpFile, FileUtil.UTF8);
        MBI_OBIEE.DBG_SERVER_RESPONSE.log(str);

        // For this file an HTML reply is taken as an error page instead of the expected XML, so
        // the result stays empty.
        if (MIRBridgeLib.checkFileHeader(tmpFile, "html") ) {
            BLIB.DBG_DEBUG.log("Server returns HTML file instead of expected XML. Probably it is HTML error page (404)");
        } else {
            String serverName = "";
            MIRDOMElement root = null;
            // Parse errors are caught here, so a malformed reply only logs and returns empty
            // instead of ending the run.
            try {
                root = new MIRDOM().parseFile(tmpFile, logger);
            }
            catch (final MIRException e) {
                BLIB.DBG_DEBUG.log("Cannot parser XML file. Error message is " + e.getMessage());
            }
            
            if (root == null) {
                BLIB.DBG_DEBUG.log("Cannot parser XML file. " + u);
            } else if (!root.getTagName().equals("BuildInfo")) {
                BLIB.DBG_DEBUG.log("Wrong xml format. " + u);
            } else {
                MIRDOMElement elem = root.getFirstElement("OracleBusinessIntelligence");
                if (elem != null) {
                    serverName = elem.getFirstElementValue("Build");
                } else {
                    BLIB.DBG_DEBUG.log("Cannot find OracleBusinessIntelligence node in." + u);
                }
            }
            something = serverName;
        }
    }
    catch (final IOException e) {
        // I/O failures while downloading or reading are logged and give an empty result, letting
        // detection fall through to the next step.
        MBI_OBIEE.ERR_GENERIC_ERROR.log(e, e.toString());
    }
    finally
    {
        // Deletion is attempted on every exit path, including the early return, and any exception
        // it throws is ignored.
        if (tmpFile != null) {
            try {
                // remove temporary file
                tmpFile.delete();
            } catch (Exception ignore) {
            }
        }
    }
    return something;
}


/**
 * Sets versionMajor and versionMinor from a dotted string and reports whether it parsed. Both are
 * reset to 11.1 first, so a failure leaves 11.1 rather than earlier values. A major that parsed is
 * kept even when the minor then fails. Example: "11.1.1.7.0" gives 11 and 1, while "12" with no
 * dot returns false and leaves 11.1.
 */
private boolean parseVersionString( final String whatever )
{
    boolean parseWorked;
    
        // set default version just in case
    versionMajor = 11 ;
    versionMinor = 1;

    final String MAJOR_MINOR_SEPARATOR = ".";

            // Find version string in the response from the OBIEE server
        if (whatever.isEmpty()) { 
            parseWorked = false;
        } else {
                // Find substring with major version
            int iVerEnd = whatever.indexOf(MAJOR_MINOR_SEPARATOR);
            if (iVerEnd < 0) { 
                parseWorked = false;
            } else {
                String jdbcVersionMajor = whatever.substring(0, iVerEnd);
                // A leading dot, as in ".5", leaves the major empty, so parsing fails.
                if ( jdbcVersionMajor.isEmpty() ) {
                    parseWorked = false;
                } else {
                    try {
                        versionMajor = Integer.parseInt(jdbcVersionMajor);
                        parseWorked = true;
                    }
                    catch ( NumberFormatException nfx ) { 
                        parseWorked = false;
                    }
                    if ( parseWorked ) {
                        String jdbcVersionMinor = "";
                        // With no second dot, indexOf returns -1 and the minor stays empty, so the
                        // default 1 is kept. For example, "10.3" yields 10.1, not 10.3.
                        iVerEnd = whatever.indexOf(MAJOR_MINOR_SEPARATOR, iVerEnd+1);
                        if ( iVerEnd > 0) {
                            // Starts one past the first dot, since the major text ends there. For
                            // "11.1.1" this takes the "1" between the first and second dots.
                            jdbcVersionMinor = whatever.substring(jdbcVersionMajor.length()+1, iVerEnd);
                        }
                        // a missing minor version keeps the default
                        if ( !jdbcVersionMinor.isEmpty() ) {
                            try {
                                versionMinor = Integer.parseInt(jdbcVersionMinor);
                            }
                            catch ( NumberFormatException nfx ) { 
                                parseWorked = false;
                            }
                        }
                    }
                }
            }
        }
        
return parseWorked;
}

// Starting with OBIEE v11g the about page has to be parsed for a version string
private String getServerVersion11(final String serverLoc, final BridgeEnvironment env, final MIRLogger logger)
throws MIRException
{
    File tmpFile = null;
    String jdbcVersion = "";
    
    try
    {
        tmpFile = MIRBridgeLib.makeTempFile(env.getSetup().getTempDirectory(), "obieeversion", ".xml");

        // check if it exists
        if ( !tmpFile.exists() || !tmpFile.isFile() ) {
            throw new MIRException(BLIB.WRN_FILE_NOT_OPENED.getMessage(tmpFile.getPath()));
        }



        // The query flag requests the about page, and the version is read from its HTML after the
        // product-name token.
        final String locWithParam = serverLoc + "?aboutPage";

        final URL u = new URL(locWithParam);
        // download File
        MIRBridgeLib.downloadWebPageToFile(u, tmpFile, FIREFOX_USER_AGENT, logger);

        if (tmpFile.length() == 0L) {
            BLIB.DBG_DEBUG.log("Empty file, no data to interpret ");
            return jdbcVersion;   // short circuit
        }

        final String str = FileUtil.readContent(tmpFile, FileUtil.UTF8);
        MBI_OBIEE.DBG_SERVER_RESPONSE.log(str);

        // Only an HTML response is parsed here; any other format returns an empty string.
        if (MIRBridgeLib.checkFileHeader(tmpFile, "html") ) {
            // parse the version out of the about page HTML
            if ( !str.isEmpty() ) {
                String version = "";
                final String TOKEN = "Oracle Business Intelligence&nbsp;";
                int iTokenPos = str.indexOf(TOKEN);
                if ( iTokenPos >= 0) {
                    String verStr;
                    // Skips to the first digit or dot after the token, then keeps the run of such
                    // characters. Example: "Oracle Business Intelligence&nbsp;11.1.1.7.0 (Build
                    // x)" yields "11.1.1.7.0". If the token is absent, the result stays empty.
                    verStr = str.substring(iTokenPos + TOKEN.length());
                    int i = 0;
                    for (i = 0; i < verStr.length(); i++) {
                        char ch = verStr.charAt(i);
                        if (isVersionChar(ch)) {
                            break;
                        }
                    }
                    verStr = verStr.substring(i);
                    for (i = 0; i < verStr.length(); i++) {
                        char ch = verStr.charAt(i);
                        if (!isVersionChar(ch)) {
                            break;
                        }
                        version = version + verStr.charAt(i); // Store the parsed version string
                    }
                }
                // Copy parsed version string to the calling method
                jdbcVersion = version;
            }
        } // HTML header
        else {
            BLIB.DBG_DEBUG.log(locWithParam + " is not in HTML format");
        }
    } // Try
    catch (final IOException e) {
        MBI_OBIEE.ERR_GENERIC_ERROR.log(e, e.toString());
    }
    finally
    {
        if (tmpFile != null) {
            try {
                // remove temporary file
                tmpFile.delete();
            } catch (Exception ignore) {
            }
        }
    }
    return jdbcVersion;
}


/**
 * Only digits and dots count, so a version ends at the first other character; "11.1.1.7.0-x" gives
 * "11.1.1.7.0".
 */
private boolean isVersionChar(final char ch)
{
return Character.isDigit(ch) || ch == '.';
}



}
