package MITI.bridges.cobolcopybook.Import;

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
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * MIRCobolCopybookImportInterface provides COBOL copybook-specific configuration of
 * the bridge-related operations.
 */
public class MIRCobolCopybookImportInterface implements BridgeInterface {
	// Class name.
	private static final String CLASS_NAME = "MITI.bridges.cobolcopybook.Import.MIRCobolCopybookImport";	

	/** Parameters
	 * @return Bridge parameters
	 * @throws MIRException
	 */
	public Parameters getParameters() throws MIRException {

        // Every option named below is a BridgeOptionLiteral defined and registered in MBI_CBCB, so
        // a new option needs both places.
        Parameters parameters = new Parameters();
        
        // parameter: file
        final String[] extensions = { "txt" };
        // Only the "txt" extension is offered for the copybook file.
        parameters.addParameter(MBI_CBCB.BP_FILE, true, extensions,
        		Parameter.OpenMode.DEFAULT, true);

        // parameter: encoding
        parameters.addParameter(MBI_CBCB.BP_ENCODING, false, null,
        		Parameter.OpenMode.DEFAULT, false);
        
        // parameter: column start
        parameters.addParameter(MBI_CBCB.BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER, true, null, 
        		Parameter.OpenMode.DEFAULT, false);
        
        // parameter: column end
        parameters.addParameter(MBI_CBCB.BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER, true, null, 
        		Parameter.OpenMode.DEFAULT, false);

        // parameter: use parser verbose mode
        parameters.addParameter(MBI_CBCB.BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE, false, null, 
        		Parameter.OpenMode.DEFAULT, false);

        // parameter: expand multiply occuring records
        parameters.addParameter(MBI_CBCB.BP_EXPAND_MULTIPLY_OCCURING_RECORDS, false, null, 
        		Parameter.OpenMode.DEFAULT, false);

 		// parameter: import fillers
        parameters.addParameter(MBI_CBCB.BP_IMPORT_FILLERS, false, null, 
        		Parameter.OpenMode.DEFAULT, false);

        return parameters;
	} // getParameters()


	/** Run
	 * @param bridgeSpecName -- bridge name
	 * @param modelFile -- model file
	 * @param bridgeOptions -- bridge options (parameters)
	 * @param bridgeEnvironment -- bridge environment
	 * @param log -- log
	 * @return true if no abort or MIRException is thrown
	 * @throws MIRException
	 */
	public boolean run(
		 String bridgeSpecName,
		 File modelFile,
		 MimbOptions bridgeOptions,
		 BridgeEnvironment bridgeEnvironment,
		 MIRLogger log)
		 throws MIRException
	{
        // obtain JAR file class-path's
		ClassPath classPath = configureClassPath(
			bridgeOptions, bridgeEnvironment, log);

		// import
		new JavaBridgeExec(log, CLASS_NAME, classPath, bridgeEnvironment) 
			.javaImport(
				MIRMixManager.getModelFile(modelFile),
				bridgeOptions,
				this.getSpecification(bridgeSpecName));

		// This method only returns true. Failure is reported by letting a MIRException from the
		// calls above propagate.
		return true;
	} // run()


	/** Configure class path
	 * @param bridgeOptions
	 * @param bridgeEnvironment
	 * @param log
	 * @return Class path
	 * @throws MIRException
	 */
	public ClassPath configureClassPath(
		MimbOptions bridgeOptions,
		BridgeEnvironment bridgeEnvironment,
		MIRLogger log) throws MIRException {

		// collect class-path files
		ClassPath classPath = new ClassPath();

		// get the directory where the Java jars are stored
        File javaDir = bridgeEnvironment.getJavaDirectory();

        // Starts true so that, after the & steps below, it is false if either jar could not be
        // appended.
        boolean success = true;
        
        // add the bridge jar and the cb2xml parser jar (both are always attempted)
        success = success & classPath.appendRelativeFilePath(javaDir, "CobolCopybook.jar", log, true);
        success = success & classPath.appendRelativeFilePath(javaDir, "CobolCopybook/cb2xml.jar", log, true);
        // A missing jar is only logged. The class path is still returned with whatever was
        // appended, and nothing is thrown here.
        if (!success)
        {
        	BLIB.SOME_JARS_NOT_FOUND.log(log);
        }

		return classPath;
	} // configureClassPath()


	/** Test
	 * @param bridgeSpecName
	 * @param bridgeOptions
	 * @param bridgeEnvironment
	 * @param log
	 * @return true if no MIRException is thrown
	 * @throws MIRException
	 */
	public boolean test(
		String bridgeSpecName,
		MimbOptions bridgeOptions,
		BridgeEnvironment bridgeEnvironment,
		MIRLogger log )
		throws MIRException
	{
        // obtain JAR file class-path's
		ClassPath classPath = configureClassPath(
			bridgeOptions, bridgeEnvironment, log);

		// create JAVA process, send parameters, and run
		new JavaBridgeExec(log, CLASS_NAME, classPath, bridgeEnvironment)
			.javaTest(bridgeOptions);

		// Unlike run, test neither resolves the bridge specification nor uses bridgeSpecName.
		return true;
	} // test()


	/** Browse
	 * @param bridgeSpecName
	 * @param bridgeFile
	 * @param objectType
	 * @param bridgeOptions
	 * @param bridgeEnvironment
	 * @param log
	 * @return never returns; browsing is not supported
	 * @throws MIRException
	 */
	public boolean browse(
		 String bridgeSpecName,
		 File bridgeFile,
		 String objectType,
		 MimbOptions bridgeOptions,
		 BridgeEnvironment bridgeEnvironment,
		 MIRLogger log )
		 throws MIRException	{

		// Browsing is never supported: this always throws, naming the bridge and the operation in
		// the message.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(
			"CobolCopybookImport", "browse"));
	} // browse()


	/**
	 * Return bridges-specific specification.
	 */
    public BridgeSpecification getSpecification(String specName) throws MIRException
    {
        // false marks this as an import bridge. The MBI_CBCB prefix ties the specification to the
        // literals registered in that collection.
        return MIRModelBridges.buildSpecification(
        	specName,
        	false, // we're not an export bridge
        	// We're a COBOL Copybook import bridge
        	MBLST.BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT,
        	MBI_CBCB.prefix(),
        	this.getClass());
    } // getSpecification()
}
