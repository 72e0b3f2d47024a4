/*
 * Shared base for the OWB import and export launcher classes, supplying the class-path setup and
 * an executor that starts the child bridge JVM. configureClassPath locates the bridge jar and the
 * OMB Plus jars under the OWB home. OwbJavaBridgeExec either defers to the standard command line
 * or, for OWB 11 on Windows, builds a cmd /C call to a batch file in the OWB home.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.util.MachineInfo;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class MIROracleWarehouseBuilderOmbInterface implements BridgeInterface {

    /**
     * For OWB 11.2 on Windows the child is started through cmd and mimbexec.bat instead of the
     * java executable chosen by the base class.
     */
    protected static class OwbJavaBridgeExec extends JavaBridgeExec {

        /**
         * Taken from the bridge environment and passed to the batch file as one of its arguments.
         */
        private String  imvMimbHomeDir    = null;
        private boolean imvIsOwb11        = false;

        public OwbJavaBridgeExec(MIRLogger iomLogger, String iomClass, ClassPath iomClassPath, BridgeEnvironment iomBridgeEnvironment, boolean isOwb11)
                throws MIRException {
            super(iomLogger, iomClass, iomClassPath, iomBridgeEnvironment);
            imvMimbHomeDir = iomBridgeEnvironment.getHomeDirectory().getPath();
            // The mimbexec.bat start is for Windows; elsewhere the child starts the usual way.
            imvIsOwb11 = isOwb11 && MachineInfo.isWindows();
            // Off Windows, or on another OWB version, the base class's Java executable is kept.
            if (imvIsOwb11) {
                setJavaExe("cmd");//$NON-NLS-1$
            }
        }

        @Override
        protected List<String> buildCommandLine(File iomRequestFile, MimbOptions iomMimbOptions) throws MIRException {
            List<String> iomCommandLine = new ArrayList<String>();
            if (imvIsOwb11) {

                String owbHome = iomMimbOptions.getOptionValue(MBC_OWB.BP_OWB_HOME_PATH.getParameterId(), true);

                setJavaExe("cmd");//$NON-NLS-1$

                iomCommandLine.add("/C");//$NON-NLS-1$
                iomCommandLine.add(owbHome + "\\owb\\lib\\ext\\mimbexec.bat");//$NON-NLS-1$
                iomCommandLine.add("MITI.bridges.javabridge.JavaBridge");//$NON-NLS-1$
                iomCommandLine.add("-r");//$NON-NLS-1$
                iomCommandLine.add(iomRequestFile.getPath());
                iomCommandLine.add(imvMimbHomeDir);
                iomCommandLine.add(owbHome);
                iomCommandLine.add(MachineInfo.getJavaHome());
            } else {
                iomCommandLine = super.buildCommandLine(iomRequestFile, iomMimbOptions);
            }
            return iomCommandLine;
        }
    }

    public ClassPath configureClassPath(MimbOptions iomMimbOptions, BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger) throws MIRException {

        ClassPath classPath = new ClassPath();

        // Read once and used both for user.dir and as the root for the OWB jars.
        String iomOwbHomePath = iomMimbOptions.getOptionValue(MBC_OWB.BP_OWB_HOME_PATH.getParameterId(), true);
        File rootdir = new File(iomOwbHomePath);

        // This sets user.dir in the launcher's own JVM, using Windows separators, before any child
        // is started.
        System.setProperty("user.dir", iomOwbHomePath + "\\owb\\bin\\admin");
        // The bridge's own jar comes from the environment's Java directory; the others are
        // resolved under the OWB home.
        classPath.appendRelativeFilePath(iomBridgeEnvironment.getJavaDirectory(), "OracleWarehouseBuilderOmb.jar", iomLogger, true); //$NON-NLS-1$
        classPath.appendRelativeFilePath(rootdir, "owb/lib/int/tcljava.jar", iomLogger, true); //$NON-NLS-1$
        classPath.appendRelativeFilePath(rootdir, "owb/lib/int/OMBPlus_jdev.jar", iomLogger, true); //$NON-NLS-1$
        // Only this jar's append result is checked; when it returns false, SOME_JARS_NOT_FOUND is
        // logged and the class path is still returned.
        if (!classPath.appendRelativeFilePath(rootdir, "owb/lib/int/OMBPlusHelp.jar", iomLogger, true)) { //$NON-NLS-1$
            BLIB.SOME_JARS_NOT_FOUND.log(iomLogger);
        }
        return classPath;
    }
}
