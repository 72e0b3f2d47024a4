package MITI.bridges.ibm.wiscm.Export;

import MITI.MIRException;
import MITI.bridges.ibm.wiscm.common.MIRIbmWisCm9ClassPath;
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
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;

/**
 * The launcher side of the WIS CM9 export: a multi-model into one common model XML file, no
 * browse. Given the information server's install directory, its model jars come on the class path
 * after the bridge's; without it the bridge runs on the model classes shipped with MIR.jar. The
 * CM8 export is launched the same way.
 */
public class MIRIbmWisCm9XmlExportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		return parameters(MBC_IBMCM.BP_FILE_E, MBC_IBMCM.BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY, MBC_IBMCM.BP_IIS_VERSION, MBC_IBMCM.BP_EXPORT_JOINS,
				MBC_IBMCM.BP_EXPORT_LEVELS, MBC_IBMCM.BP_QUALIFY_TABLE_NAMES, MBC_IBMCM.BP_MODEL_NAMESPACE, MBC_IBMCM.BP_HOST_SYSTEM_NAME,
				MBC_IBMCM.BP_DATABASE_NAME_OVERRIDE, MBC_IBMCM.BP_DATABASE_NAME, MBC_IBMCM.BP_SCHEMA_NAME_OVERRIDE, MBC_IBMCM.BP_SCHEMA_NAME,
				MBC_IBMCM.BP_DBMS_NAME_OVERRIDE, MBC_IBMCM.BP_DBMS_NAME, MBC_IBMCM.BP_DBMS_SERVER_INSTANCE_NAME);
	}

	/** The output file (required), the install directory, then the other options, all optional. */
	protected static Parameters parameters(BridgeOptionLiteral file, BridgeOptionLiteral installDirectory, BridgeOptionLiteral... options) {
		Parameters parameters = new Parameters();
		parameters.addParameter(file, true, new String[] { "xml" }, Parameter.OpenMode.WRITE, true);
		parameters.addParameter(installDirectory, false, null, Parameter.OpenMode.READ, false);
		for (BridgeOptionLiteral option : options)
			parameters.addParameter(option, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	/** The bridge's name; its jar and its class are named after it. */
	protected String bridge() {
		return "IbmWisCm9Xml";
	}

	/** The class path with the information server's jars of its install directory. */
	protected ClassPath configureClassPath(String installDirectory, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		return MIRIbmWisCm9ClassPath.configureClassPath(installDirectory, logger, env);
	}

	@Override
	public boolean run(String bridgeName, File contextDirectory, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, env, logger);
		new JavaBridgeExec(logger, "MITI.bridges.ibm.wiscm.Export.MIR" + bridge() + "Export", classPath, env).javaExport(MIRMixManager.getMultiModelFile(contextDirectory), options);
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		String installDirectory = options.getOptionValue(MBC_IBMCM.BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY.getParameterId(), false);
		if (!installDirectory.isEmpty())
			return configureClassPath(installDirectory, env, logger);
		ClassPath classPath = new ClassPath();
		boolean ok = classPath.appendRelativeFilePath(env.getJavaDirectory(), "MIRStitchingUtil.jar", logger, true);
		ok &= classPath.appendRelativeFilePath(env.getJavaDirectory(), bridge() + ".jar", logger, true);
		if (!ok)
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File contextDirectory, String selection, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridge() + "Export", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_IBMWISCM9XML_EXPORT, MBC_IBMCM.prefix(), this.getClass());
	}
}
