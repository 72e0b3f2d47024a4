/*
 * Registers the Data Modeler import with the bridge host. It declares four parameters: the design
 * file, the model selection, the relational model name and the installation directory. It builds a
 * class path holding one jar from the environment's Java directory. Import and test are handed to
 * JavaBridgeExec with the binary name of the chosen nested class. That choice is the same in run
 * and test because both go through isMultiModel. Browse is refused with an exception.
 */
package MITI.bridges.oracle.odm.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROracleDataModeler.MBI_ODM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Host side of the Data Modeler import: the logical model or one relational model is imported as
 * a model (SingleModelImport), all models of the design as a multi-model (ManyModelsImport).
 */
public class MIROracleDataModeler4ImportInterface implements BridgeInterface
{
	/**
	 * These are binary class names, with '$' before the nested class, because JavaBridgeExec
	 * receives a class name as a string and not a Class object.
	 */
	private static final String SINGLE_MODEL_CLASS_NAME = "MITI.bridges.oracle.odm.Import.MIROracleDataModeler4Import$SingleModelImport";
	private static final String MANY_MODELS_CLASS_NAME = "MITI.bridges.oracle.odm.Import.MIROracleDataModeler4Import$ManyModelsImport";
	private static final String BRIDGE_NAME = "OracleDataModeler4Import";
	/**
	 * Resolved against the environment's Java directory in configureClassPath.
	 */
	private static final String JAR_NAME = "OracleDataModeler.jar";

	@Override
	public Parameters getParameters() throws MIRException
	{
		Parameters parameters = new Parameters();
		final String[] extensions = { "dmd" };
		// Only the dmd extension is offered for the design file; the file and the installation
		// directory are opened for reading.
		parameters.addParameter(MBI_ODM.BP_FILE, true, extensions, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_ODM.BP_MODEL_SELECTION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODM.BP_RELATIONAL_MODEL_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODM.BP_INSTALLATION_DIRECTORY, true, null, Parameter.OpenMode.READ, true);
		return parameters;
	}

	/**
	 * "All models" makes a multi-model; the other selections make a model.
	 */
	private static boolean isMultiModel(MimbOptions options)
	{
		// The constant's id is the receiver of equals, so a missing option value gives false and
		// selects the single-model import.
		return MBI_ODM.BP_MODEL_SELECTION_ENUM_ALL_MODELS.getId().equals(options.getOption(MBI_ODM.BP_MODEL_SELECTION.getParameterId()).getValue());
	}

	@Override
	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = configureClassPath(options, environment, logger);
		// The target file is passed through MIRMixManager to get a multi-model file or a model
		// file, matching the class that is started.
		if (isMultiModel(options))
			new JavaBridgeExec(logger, MANY_MODELS_CLASS_NAME, classPath, environment).javaImport(MIRMixManager.getMultiModelFile(file), options,
					getSpecification(bridgeName));
		else
			new JavaBridgeExec(logger, SINGLE_MODEL_CLASS_NAME, classPath, environment).javaImport(MIRMixManager.getModelFile(file), options,
					getSpecification(bridgeName));
		// The result is true whenever javaImport returns normally.
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		// A missing jar is only logged; the class path is returned either way.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), JAR_NAME, logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	/**
	 * The bridge checks the design file, the installation and its types.xml.
	 */
	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = configureClassPath(options, environment, logger);
		// The test runs through the same class choice and class path as run, so it checks the same
		// import that run would start.
		new JavaBridgeExec(logger, isMultiModel(options) ? MANY_MODELS_CLASS_NAME : SINGLE_MODEL_CLASS_NAME, classPath, environment).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File file, String selection, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException
	{
		// This bridge has no browse, so every call throws, naming the bridge and the operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(BRIDGE_NAME, "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// The specification is built from this class together with the Data Modeler message
		// prefix.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT, MBI_ODM.prefix(), this.getClass());
	}
}
