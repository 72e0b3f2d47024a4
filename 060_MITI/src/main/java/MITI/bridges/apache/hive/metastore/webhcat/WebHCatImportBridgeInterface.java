/*
 * Declares the WebHCat import bridge's parameters and launches the bridge class through
 * JavaBridgeExec. The class path holds ApacheWebHCat.jar plus HTTP and JSON library jars. run and
 * test both go through createJavaBridge, which calls configureClassPath. The two library locations
 * come from options, and a "webhcat" folder under the Java directory is tried when any jar set is
 * missing. browse is not supported.
 */
package MITI.bridges.apache.hive.metastore.webhcat;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheWebHCat.MBI_HIVEMETA;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/** Bridge interface launching the WebHCat import bridge */
public class WebHCatImportBridgeInterface implements BridgeInterface {

    /**
     * Resolved under the environment's Java directory when a library option is empty, and again as
     * the fallback in configureClassPath.
     */
    private String defaultJarFolder = "webhcat";

    public WebHCatImportBridgeInterface() {
    }

    /** {@inheritDoc} */
    @Override
    public Parameters getParameters() {
        Parameters parameters = new Parameters();
        // The URL and database are required. The library directories, user and password are
        // optional, and the two library directories are read only by configureClassPath.
        parameters.addParameter(MBI_HIVEMETA.BP_URL, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_HIVEMETA.BP_HIVE_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_HIVEMETA.BP_HTTP_LIB_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_HIVEMETA.BP_JSON_LIB_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_HIVEMETA.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_HIVEMETA.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        return parameters;
    }

    /** {@inheritDoc} */
    @Override
    public BridgeSpecification getSpecification(String specificationName) throws MIRException {
        return MIRModelBridges.buildSpecification(specificationName, false, MBLST.BRIDGE_SPEC_APACHEWEBHCAT_IMPORT, MBI_HIVEMETA.prefix(), this.getClass());
    }

    /**
     * createJavaBridge
     * 
     * @param options
     * @param env
     * @param log
     * @return bridge
     * @throws MIRException
     */
    private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
        ClassPath classpath = configureClassPath(options, env, log);

        // The bridge class is passed by name together with the class path built above.
        String className = "MITI.bridges.apache.hive.metastore.webhcat.WebHCatImportBridge";
        JavaBridgeExec bridge = new JavaBridgeExec(log, className, classpath, env);
        return bridge;
    }

    /** {@inheritDoc} */
    @Override
    public boolean run(String specificationName, File bridgeLogFileName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
        JavaBridgeExec bridge = createJavaBridge(options, env, log);

        // The model file is derived from the log file name and handed to javaImport along with the
        // resolved specification.
        File showArgModelsFile = MIRMixManager.getModelFile(bridgeLogFileName);
        BridgeSpecification spec = getSpecification(specificationName);
        bridge.javaImport(showArgModelsFile, options, spec);

        // Always returns true, so failures can only surface as MIRException.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
        ClassPath classpath = new ClassPath();
        File javaDir = env.getJavaDirectory();
        String httpLibDir, jsonLibDir;

        // add the bridge jar file
        boolean foundJars = classpath.appendRelativeFilePath(javaDir, "ApacheWebHCat.jar", log, true);
        boolean webhcatJarsExists = true;

        httpLibDir = options.getOptionValue(MBI_HIVEMETA.BP_HTTP_LIB_DIR.getParameterId(), false/* isRequired */);

        webhcatJarsExists = appendUserClassPath(classpath, httpLibDir, javaDir, log);
        // The non-short-circuit & keeps any false result. For example, if the bridge jar is found
        // and the HTTP folder adds jars but the JSON folder adds none, foundJars ends false and
        // the fallback runs.
        foundJars = foundJars & webhcatJarsExists;

        jsonLibDir = options.getOptionValue(MBI_HIVEMETA.BP_JSON_LIB_DIR.getParameterId(), false/* isRequired */);
        webhcatJarsExists = appendUserClassPath(classpath, jsonLibDir, javaDir, log);
        foundJars = foundJars & webhcatJarsExists;

        // The fallback appends the default folder's jars to the same class path, and entries
        // already added stay. An empty option has already resolved to that folder in
        // appendUserClassPath. An exception is thrown only when the fallback adds nothing.
        if (!foundJars) {
            BLIB.DBG_DEBUG.log("Required jars were not found. Trying default JARs location - " + javaDir.getAbsolutePath() + defaultJarFolder);
            
            webhcatJarsExists = appendUserClassPath(classpath, null, javaDir, log);
            if (!webhcatJarsExists) {
                throw new MIRException(BLIB.SOME_JARS_NOT_FOUND.getText());
            }
        }

        return classpath;
    }

    /**
     * appendUserClassPath
     * 
     * @param classpath
     * @param userCp
     * @param javaDir
     * @param log
     * @return boolean
     * @throws MIRException
     */
    public boolean appendUserClassPath(ClassPath classpath, String userCp, File javaDir, MIRLogger log) throws MIRException {
        File userClass = null;
        boolean extendClassPath = false;

        // A non-empty path must exist, or MIRException is thrown. A null or empty one means the
        // default folder under javaDir.
        if (userCp != null && !userCp.isEmpty()) {
            userClass = new File(userCp);
            if (!userClass.exists()) {
                throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(userCp, "Path does not exist"));
            }
        } else {
            userClass = new File(javaDir, defaultJarFolder);
        }

        // A file is appended by itself and a directory contributes its files. A path that is
        // neither, such as a missing default folder, returns false.
        if (userClass.isFile()) {
            extendClassPath = classpath.appendFilePath(userClass.getPath(), log);
        } else if (userClass.isDirectory()) {
            extendClassPath = classpath.appendFilesInDirectory(userClass, log);
        }
        return extendClassPath;
    }

    /** {@inheritDoc} */
    @Override
    public boolean test(String specificationName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
        JavaBridgeExec bridge = createJavaBridge(options, env, log);

        // Builds the bridge the same way as run but only calls javaTest. It always returns true.
        bridge.javaTest(options);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean browse(String specificationName, File showArgModelsFile, String bridgeFilters, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
        // Browsing is not supported and always reports false.
        return false;
    }
}
