package MITI.bridges.bo.repository.Import;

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
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBoDesigner.MBI_BODSR;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

/**
 * Bridge entry point of the multi-model import of a BusinessObjects Enterprise repository (11.x to
 * 14.x): runs MIRBoRepositoryImport through JavaBridgeExec with BoRepository.jar and the jars of
 * the Java API path (the Enterprise SDK) on the class path. Its universes and documents are
 * imported by the bridges of their kinds, run by id from the repository import. Browse lists the
 * folders, universes, connections and documents of the repository.
 */
public class MIRBoRepositoryImportInterface implements BridgeInterface {

	private static final String IMPORT_CLASS = "MITI.bridges.bo.repository.Import.MIRBoRepositoryImport";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters params = new Parameters();
		params.addParameter(MBI_BOREP.BP_VERSION11, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY11_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY11_USER_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_JAVA_API_PATH, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_REPOSITORY_SUBSET11, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_ADD_DEPENDENT_OBJECTS, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, false);

		// The options the repository import passes on to the bridges of its universes and documents.
		params.addParameter(MBI_BODSR.BP_CLASS_REPRESENTATION, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOREP.BP_UNIVERSE_DIRECTORY, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	private JavaBridgeExec createExec(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		return new JavaBridgeExec(logger, IMPORT_CLASS, configureClassPath(options, env, logger), env);
	}

	/**
	 * Runs the import. The hidden universe directory, where the imported universes are copied for
	 * the document bridges, is a new folder of the temporary directory of the home unless given,
	 * removed after the run (the bridge deletes the universes it copied there when it ends).
	 */
	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		String universes = MBI_BOREP.BP_UNIVERSE_DIRECTORY.getParameterId();
		File directory = null;
		if (options.getOptionValue(universes, false).isEmpty()) {
			File temp = new File(env.getHomeDirectory(), "temp");
			temp.mkdirs();
			try {
				directory = File.createTempFile("BoRepository11Universes", "", temp);
			} catch (IOException e) {
				throw new MIRException(e);
			}
			directory.delete();
			options.addOption(universes, directory.getAbsolutePath(), MBI_BOREP.BP_UNIVERSE_DIRECTORY.getDescription());
		}
		try {
			createExec(options, env, logger).javaImport(MIRMixManager.getMultiModelFile(target), options, getSpecification(actionName));
		} finally {
			if (directory != null) {
				directory.delete();
			}
		}
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), "BoRepository.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		String javaApiPath = options.getOptionValue(MBI_BOREP.BP_JAVA_API_PATH.getParameterId(), false);
		if (!javaApiPath.isEmpty()) {
			classPath.appendFilesInDirectory(new File(javaApiPath), logger);
		}
		return classPath;
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		createExec(options, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		createExec(options, env, logger).javaBrowse(source, options, getSpecification(actionName), node);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOREPOSITORY11_IMPORT, MBI_BOREP.prefix(), this.getClass());
	}
}
