/*
 * Adapts the QlikView files import to the bridge framework by declaring its parameters and
 * forwarding run, test and browse to a JavaBridgeExec that loads the implementation class by name.
 * Each entry point first builds the class path from the environment's Java directory, so no state
 * is kept between calls.
 */
package MITI.bridges.qlikviewfiles.Import;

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
import MITI.messages.MIRQlikView.MBI_QV;
import MITI.messages.MIRQlikView.MBI_QVF;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * encapsulates the java bridge
 *
 */
public class MIRQlikViewFilesImportInterface implements BridgeInterface
{
	/**
	 * QlikViewFiles java bridge class name
	 */
	private final static String QLIKVIEW_IMPORT = "MITI.bridges.qlikviewfiles.Import.MIRQlikViewFilesImport";   // implementation


	/**
	 * Three parameters are declared in order: the source directory, opened for reading and the
	 * only one passed true as the second argument, then customization and incremental import.
	 */
	@Override
	public Parameters getParameters() throws MIRException
	{
		Parameters parameters = new Parameters();

		parameters.addParameter(MBI_QVF.BP_DIRECTORY, true, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_QV.BP_CUSTOMIZATION, false,null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true );
		return parameters;
	}



	@Override
	public boolean run(String bridgeName, File xmiFile, MimbOptions options, BridgeEnvironment environment, MIRLogger log) throws MIRException
	{
		// The class path is rebuilt on every call rather than cached, so a change to the Java
		// directory takes effect on the next run.
		ClassPath cp = configureClassPath(options, environment, log);

		(new JavaBridgeExec(log, QLIKVIEW_IMPORT, cp, environment)).javaImport(MIRMixManager.getMultiModelFile(xmiFile), options, getSpecification(bridgeName));

		// Returns true whenever javaImport returns without throwing.
		return true;
	}


	@Override
	public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Both jars are looked up relative to the same Java directory.
		ClassPath ret = new ClassPath();

		File home = env.getJavaDirectory();
		ret.appendRelativeFilePath(home, "QlikView.jar", log, true );
		// The warning is logged only when MIRBiBridgeLib.jar cannot be appended; the result for
		// QlikView.jar is not checked.
		if( !ret.appendRelativeFilePath(home, "MIRBiBridgeLib.jar", log, true ) )
			BLIB.SOME_JARS_NOT_FOUND.log(log);

		return ret;
	}



	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath cp = configureClassPath(options, env, log);

		(new JavaBridgeExec(log, QLIKVIEW_IMPORT, cp, env)).javaTest(options);

		return true;
	}



	@Override
	public boolean browse(String bridgeName, File xmiFile, String browserPath, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Unlike run, browse passes the given file to the executor as it is, without resolving a
		// multi-model file first.
		ClassPath cp = configureClassPath(options, env, log);

		(new JavaBridgeExec(log, QLIKVIEW_IMPORT, cp, env)).javaBrowse(xmiFile, options, getSpecification(bridgeName), browserPath);

		return true;
	}



	@Override
	public BridgeSpecification getSpecification(String name) throws MIRException
	{
		// The specification combines the given bridge name, the QlikView files spec constant, the
		// QVF message prefix and this class.
		return MIRModelBridges.buildSpecification(name, false, MBLST.BRIDGE_SPEC_QLIKVIEWFILES_IMPORT, MBI_QVF.prefix(), getClass());
	}
}
