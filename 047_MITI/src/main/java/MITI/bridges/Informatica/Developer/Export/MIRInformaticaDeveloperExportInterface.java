package MITI.bridges.Informatica.Developer.Export;

import MITI.MIRException;
import MITI.bridges.Informatica.Developer.common.InformaticaDeveloperClassPath;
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
import MITI.messages.MIRInformaticaDesigner.MBE_IDES;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge interface for Informatica Developer data model export bridge.
 *
 */
public class MIRInformaticaDeveloperExportInterface implements BridgeInterface
{
	//=============================================================================//
	// Fields

	private static final String MAIN_CLASS = "MITI.bridges.Informatica.Developer.Export.MIRInformaticaDeveloperExport";

	//=============================================================================//
	//

	public Parameters getParameters()
	{
		// BP_FILE is limited to the "xml" extension. The install directory is opened in READ mode.
		Parameters result = new Parameters();
		String[] xml = { "xml" };

		result.addParameter(MBE_IDES.BP_VERSION,
			true,
			null,
			Parameter.OpenMode.DEFAULT,
			false);

		result.addParameter(MBE_IDES.BP_FILE,
			true,
			xml,
			Parameter.OpenMode.DEFAULT,
			true);

		result.addParameter(MBE_IDES.BP_INSTALL_DIRECTORY,
			true,
			null,
			Parameter.OpenMode.READ,
			false);

		return result;
	}

	//---------------------------------------------------------------------------
	//
	// public boolean run(String model, File file, MimbOptions options,
	// BridgeEnvironment environment,
	// MIRLogger logger)
	//
	/**
	 * <P>
	 * Runs the bridge.
	 *
	 *
	 * @param model
	 *          a <CODE>String</CODE> parameter.
	 * @param file
	 *          a <CODE>File</CODE> parameter.
	 * @param options
	 *          an MimbOptions parameter.
	 * @param environment
	 *          a BridgeEnvironment parameter.
	 * @param logger
	 *          a MIRLogger parameter.
	 * @return a <CODE>boolean</CODE> return value.
	 */
	//
	public boolean run(String model, File file, MimbOptions options,
		BridgeEnvironment environment,
		MIRLogger logger) throws MIRException
	{
		// The class path depends on the chosen version and install directory. It is built before
		// the export runs, and a missing directory fails here.
		ClassPath classpath = configureClassPath(options, environment, logger);

		// MAIN_CLASS must stay equal to the export class's fully qualified name. JavaBridgeExec
		// loads it by that string, so renaming or moving the class breaks the launch.
		JavaBridgeExec exec = new JavaBridgeExec(logger, MAIN_CLASS, classpath, environment);
		exec.javaExport(MIRMixManager.getModelFile(file), options);
		return true;
	}

	//---------------------------------------------------------------------------
	//
	// public ClassPath configureClassPath(MimbOptions aOptions,
	// BridgeEnvironment aEnvironment,
	// MIRLogger aLogger) throws MIRException
	//
	/**
	 * <P>
	 * Builds the class path for the selected Informatica Developer version and install directory.
	 *
	 * @param aOptions
	 *          bridge options.
	 * @param aEnvironment
	 *          bridge environment.
	 * @param aLogger
	 *          logger for warnings/errors.
	 * @return the configured class path.
	 * @throws MIRException
	 *           if the install directory does not exist.
	 */
	//
	public ClassPath configureClassPath(MimbOptions aOptions,
		BridgeEnvironment aEnvironment,
		MIRLogger aLogger) throws MIRException
	{
		// The version id maps to an integer. For example, the 9.6 id gives 96.
		String version = aOptions.getOptionValue(MBE_IDES.BP_VERSION.getParameterId(), true);
		int iVersion;

		if (version.equals(MBE_IDES.BP_VERSION_ENUM_10_0.getId()))
			iVersion = 100;
		else if (version.equals(MBE_IDES.BP_VERSION_ENUM_9_6.getId()))
			iVersion = 96;
		else if (version.equals(MBE_IDES.BP_VERSION_ENUM_9_5.getId()))
			iVersion = 95;
		else if (version.equals(MBE_IDES.BP_VERSION_ENUM_9_1.getId()))
			iVersion = 91;
		else if (version.equals(MBE_IDES.BP_VERSION_ENUM_9_0.getId()))
			iVersion = 90;
		else
		// Default to 9.6.
			iVersion = 96;

		String installDirPath = aOptions.getOptionValue(MBE_IDES.BP_INSTALL_DIRECTORY.getParameterId(), true);

		File installDir = new File(installDirPath);
		// Only existence is checked. A path that names a file rather than a directory passes this
		// check.
		if (!installDir.exists())
		{
			throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(installDir.getPath()));
		}

		return InformaticaDeveloperClassPath.configureClassPath(
			aEnvironment.getJavaDirectory(),
			iVersion,
			installDirPath,
			aLogger);
	}

	//---------------------------------------------------------------------------
	//
	// public boolean test(String model, MimbOptions options,
	// BridgeEnvironment environment,
	// MIRLogger logger)
	//
	/**
	 * <P>
	 * Tests if the bridge is available.
	 *
	 *
	 * @param model
	 *          a <CODE>String</CODE> parameter.
	 * @param options
	 *          an MimbOptions parameter.
	 * @param environment
	 *          a BridgeEnvironment parameter.
	 * @param logger
	 *          a MIRLogger parameter.
	 * @return a <CODE>boolean</CODE> return value.
	 */
	public boolean test(String model, MimbOptions options, BridgeEnvironment environment,
		MIRLogger logger) throws MIRException
	{
		// The test builds the same class path as run, so a wrong version or install directory is
		// reported by the test as well.
		ClassPath classpath = configureClassPath(options, environment, logger);
		JavaBridgeExec exec = new JavaBridgeExec(logger, MAIN_CLASS, classpath, environment);
		exec.javaTest(options);
		return true;
	}

	//---------------------------------------------------------------------------
	//
	// public boolean browse(String model, File file, String directory, MimbOptions options,
	// BridgeEnvironment environment,
	// MIRLogger logger)
	//
	/**
	 * <P>
	 * Browsing is not supported by this bridge; always throws.
	 *
	 *
	 * @param model
	 *          name of the bridge to browse.
	 * @param file
	 *          file containing the details of the browse request.
	 * @param directory
	 *          where to put the browse results.
	 * @param options
	 *          bridge options.
	 * @param environment
	 *          bridge environment.
	 * @param logger
	 *          logger for warnings/errors.
	 * @return never returns normally.
	 */
	public boolean browse(String model, File file, String directory, MimbOptions options,
		BridgeEnvironment environment,
		MIRLogger logger) throws MIRException
	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("InformaticaDesignerExport",
			"browse"));
	}

	//---------------------------------------------------------------------------
	//
	// public BridgeSpecification getSpecification(String model)
	//
	/**
	 * <P>
	 * Return the bridge specification.
	 *
	 *
	 * @param model
	 *          a <CODE>String</CODE> parameter.
	 * @return a <CODE>BridgeSpecification</CODE> return value.
	 */
	public BridgeSpecification getSpecification(String model) throws MIRException
	{
		return MIRModelBridges.buildSpecification(model,
			true,
			MBLST.BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT,
			MBE_IDES.prefix(),
			getClass());
	}
}
