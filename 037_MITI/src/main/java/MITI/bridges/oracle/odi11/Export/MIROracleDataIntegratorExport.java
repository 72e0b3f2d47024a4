/*
 * Exports a directory structure into an ODI repository. The structure is loaded from the mix
 * manager, an ODI instance is opened from the bridge's JDBC, master, work repository and
 * supervisor options, and the export processor runs inside a transaction template. Any failure is
 * rethrown as an MIRException, and the ODI instance is closed once the connection attempt has
 * begun.
 */
package MITI.bridges.oracle.odi11.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.transaction.support.TransactionTemplate;

public class MIROracleDataIntegratorExport extends JavaBridge implements MultiModelExport {

  public void run(MIRDirectoryStructureModel dsmodel, BridgeOptions options, MIRMixManager mixManager) throws MIRException {
    MIRDirectoryStructureModel mirdsmodel = dsmodel;
    // The structure that is used is the one loaded from the mix manager; if that is null, the
    // method returns before logging or connecting.
    mirdsmodel = mixManager.loadDirectoryStructure();
    if (mirdsmodel == null) {
      return;
    }
    MBE_ODI.MSG_START_EXPORTING.log();
    OdiInstance odiInstance = null;
    try {
      // The JDBC URL and driver class are read with a true flag, and the credentials and
      // repository names with false.
      odiInstance = BridgeUtils.getOdiInstance(options.getValue(MBE_ODI.BP_URL_JDBC, true),
                                               options.getValue(MBE_ODI.BP_DRIVER_CLASS, true),
                                               options.getValue(MBE_ODI.BP_USER_MASTER, false),
                                               options.getValue(MBE_ODI.BP_PASSWORD_MASTER, false),
                                               options.getValue(MBE_ODI.BP_WORK_REPOSITORY, false),
                                               options.getValue(MBE_ODI.BP_SUPERVISOR_NAME, false),
                                               options.getValue(MBE_ODI.BP_SUPERVISOR_PASSWORD, false));
      TransactionTemplate tmpl = new TransactionTemplate(odiInstance.getTransactionManager());
      try {
        // The processor does the export within the transaction that the template builds on the
        // instance's transaction manager.
        tmpl.execute(new OdiExportProcessor(odiInstance, mixManager, mirdsmodel));
      } finally {
        if (!OdiExportProcessor.IsSuccessfullyCompleted) {
        }
      }
      // Authentication is closed only when the transaction returns normally; a thrown failure goes
      // straight to the catch.
      BridgeUtils.closeAuthentication();
    } catch (Throwable th) {
      // When the logger level is at least DEBUG, the failure is also printed; in every case it
      // surfaces as an MIRException.
      if (MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG) {
        th.printStackTrace(System.err);
      }
      throw new MIRException("Export failed due to an ODI API exception.");
    } finally {
      // This runs on success and on failure, including when getOdiInstance itself threw.
      BridgeUtils.closeOdiInstance();
    }
  }

}
