/*
 * Imports a Rational Software Architect model file into a MIRStoreModel, or checks whether such an
 * import can run. Both run and test read the file option, accept only names ending in .emx or
 * .uml2 in any letter case, and hand the work to RSAModelImport. Any other extension is logged as
 * an error. Both catch every Throwable and log it at DEBUG level. run then throws MIRException
 * when no model was produced, while test simply returns false.
 */
package MITI.bridges.ibm.models.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRIbmRationalSoftwareArchitect.MBI_RSA;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;

public class MIRIbmRationalSoftwareArchitectImport extends JavaBridge implements ModelImport, ModelTest  {
	public static final int MINIMUM_HEIGHT = 300;
	public static final int DEFAULT_HEIGHT = 1350;
	
	public static final int MINIMUM_WIDTH = 300;
	public static final int DEFAULT_WIDTH = 2350;


    @Override
    public MIRStoreModel run(BridgeOptions option) throws MIRException {
        MIRStoreModel model = null;
        try {
            String filePath = option.getValue(MBI_RSA.BP_FILE, true);
            // This value may be empty and is passed unchanged to importRSAModel.
            String rsaInstallDirectory = option.getValue(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY, false);

            //  UML2 ModelImport implementation only supports .emx and .uml2 extensions
            String fileName = new File(filePath).getName().toLowerCase();
            // For example, "Model.EMX" is lowercased to "model.emx" and accepted, while
            // "model.epx" is logged as an unknown extension and leaves model null.
            if ((fileName.endsWith(".emx") || fileName.endsWith(".uml2"))) {
                RSAModelImport rsaModelImport = new RSAModelImport(MIRLogger.getLogger());
                model = rsaModelImport.importRSAModel(filePath, rsaInstallDirectory);
            } else {
                MBI_RSA.ERR_UNKNOWN_FILE_EXTENSION.log(MIRLogger.getLogger(), filePath);
            }
        } 
        catch (Throwable t) {
        	// The logger is switched to DEBUG only around this one exception log, and the saved
        	// level is then restored so later messages keep the caller's level.
        	int oldLevel = MIRLogger.getLogger().getLevel();
        	MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
            MIRSDK.EXCEPTION.log(t, t.getMessage());
        	MIRLogger.getLogger().setLocalLevel(oldLevel);
        }
        
        // This catches both a rejected extension and a caught failure, since each one leaves model
        // null.
        if (model == null) {
           throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
        }
        return model;                
    }

    @Override
	public boolean test(BridgeOptions option) throws MIRException {
        boolean model = false;
        try {
            String filePath = option.getValue(MBI_RSA.BP_FILE, true);

            //  UML2 ModelImport implementation only supports .emx and .uml2 extensions
            String fileName = new File(filePath).getName().toLowerCase();
            // Here the file path only gates on its extension, because RSAModelImport.test takes no
            // arguments.
            if ((fileName.endsWith(".emx") || fileName.endsWith(".uml2"))) {
                RSAModelImport rsaModelImport = new RSAModelImport(MIRLogger.getLogger());
                model = rsaModelImport.test();
            } else {
                MBI_RSA.ERR_UNKNOWN_FILE_EXTENSION.log(MIRLogger.getLogger(), filePath);
            }
        } 
        catch (Throwable t) {
        	int oldLevel = MIRLogger.getLogger().getLevel();
        	MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
            MIRSDK.EXCEPTION.log(t, t.getMessage());
        	MIRLogger.getLogger().setLocalLevel(oldLevel);
        }
		// This stays false when the extension is rejected or an exception was caught.
		return model;
	}
}
