package MITI.bridges.MicrosoftExcel.Import;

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
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Set;

/**
 * Bridge entry point. The import runs through JavaBridgeExec, using the class path built by
 * configureClassPath, and writes a multi-model file next to the input.
 */
public class MIRMicrosoftExcelImportInterface implements BridgeInterface
{
	/**
	 * @return The bridge parameters: a mandatory input file of type 'xlsx'
	 */
	public Parameters getParameters()
	{
		Parameters parmsIn = new Parameters();
		String[] fileTypes = { "xlsx" };
		parmsIn.addParameter(MBI_EXCL.BP_FILE, true, fileTypes,  Parameter.OpenMode.DEFAULT, true);
		return parmsIn;
	}

	/**
	 * Executor method, used by the launch manager to run the import
	 * 
	 * @param processID The jobs ID
	 * @param input The path to the excel file
	 * @param options bridge options
	 * @param bridgeEnvironment the environment being used
	 * @param log the logger
	 * @return always true returns (exception in case of error)
	 * @throws MIRException depending on the import problem
	 */
	public boolean run(String processID, File input, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
	{
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
		// The import class is named by string, so a rename of MIRMicrosoftExcelImport must be
		// mirrored here and in test().
		JavaBridgeExec bridge = new JavaBridgeExec(log, "MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImport", classPath, bridgeEnvironment);
		File multiModelFile = MIRMixManager.getMultiModelFile(input);
		bridge.javaImport(multiModelFile, options, getSpecification(processID));
		
		// If the multi-model holds a single model, export it as a plain model file
		MIRMixManager mixManager = new MIRMixManager(MIRLogger.getLogger(), multiModelFile);
		MIRDirectoryStructureModel directoryStructure = mixManager.loadDirectoryStructure();
		// Every object collected here is cast to MIRContent below, so the type code must stay in
		// step with that cast.
		ObjectCollector objectCollector = new ObjectCollector(new short[] { 159 });
		directoryStructure.depthTraversal(objectCollector);
		Set contentObjects = objectCollector.getObjects();
		// Only a multi-model with exactly one content is flattened. With zero or several, the
		// multi-model file is left as the result.
		if (contentObjects.size() == 1) {
			MIRContent content = (MIRContent)contentObjects.iterator().next();
			MIRModel model = mixManager.loadModel(content);
			if (model != null) {
				// A model that fails this type check keeps the multi-model file, but it is still
				// released by model.delete() below.
				if (model.isInstanceOf((short) 2)) {
					File modelFile = MIRMixManager.getModelFile(input);
					new MIRMIXExport().run(modelFile, model, log);
					// The content file and the multi-model file are deleted only after the export
					// returns. If the export throws, both files remain. Delete results are
					// ignored.
					mixManager.getFile(content).delete();
					multiModelFile.delete();
				}
				model.delete();
			}
		}
		
		// Errors surface as MIRException, never as a false result.
		return true;
	}
	
	/* The bridge's Java code depends(indirectly) on Apache POI 3.8 Final plus few dependencies */
	private static final String [] APACHE_POI_38 = new String [] {
		"MicrosoftExcel/dom4j-1.6.1.jar", 
		"MicrosoftExcel/poi-3.8-20120326.jar",
		"MicrosoftExcel/poi-ooxml-3.8-20120326.jar",
		"MicrosoftExcel/poi-ooxml-schemas-3.8-20120326.jar",
		"MicrosoftExcel/xmlbeans-2.3.0.jar",
	};
	
	/**
	 * {@link #run}: Preparation for the class path
	 * "test" Method: Preparation for the class path
	 * 
	 * @param options bridge options
	 * @param bridgeEnvironment the environment being used
	 * @param log the logger
	 * @throws MIRException if there are any problems when configuring classPath
	 */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment,MIRLogger log) throws MIRException
	{
		ClassPath cp = new ClassPath();
		File auxJavaDir = bridgeEnvironment.getJavaDirectory();
		// The &= operator does not short-circuit, so every jar is appended even after one is
		// missing.
		boolean done = true;
		done &= cp.appendRelativeFilePath(auxJavaDir, "MIRSummaryUtil.jar", log, true);
		done &= cp.appendRelativeFilePath(auxJavaDir, "MIRStitchingUtil.jar", log, true);
		done &= cp.appendRelativeFilePath(auxJavaDir, "MIREtlBridgeLib.jar", log, true);
		done &= cp.appendRelativeFilePath(auxJavaDir, "MicrosoftExcel.jar", log, true);
		done &= cp.appendRelativeFilePaths(auxJavaDir, APACHE_POI_38, log);

		// Missing jars are only logged. The partial class path is still returned.
		if (!done)
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return cp;
	}
	
	/**
	 * Test method
	 * 
	 * @param processID The jobs ID
	 * @param options bridge options
	 * @param bridgeEnvironment the environment being used
	 * @param log the logger
	 * @return always true (exception in a case of error)
	 * @throws MIRException depending on the import problem (if there are any problems when configuring classPath)
	 */
	public boolean test(String processID, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
	{
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
		JavaBridgeExec bridge = new JavaBridgeExec(log, "MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImport", classPath, bridgeEnvironment);
		bridge.javaTest(options);
		return true;

	}
	
	/**
	 * Browsing is not supported by this bridge.
	 * 
	 * @throws MIRException always (operation not supported by the bridge)
	 */
	public boolean browse(String processID, File input, String filter, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
	{
		// Always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftExcelImport", "browse"));
	}
	

	/**
	 * @param processID for error messages specifies the process which loaded the bridge specification
	 * @return The complete specification of the bridge
	 */
	public BridgeSpecification getSpecification(String processID) throws MIRException
	{
		return MIRModelBridges.buildSpecification(processID, false, MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT, MBI_EXCL.prefix(),
				getClass());
	}
}
