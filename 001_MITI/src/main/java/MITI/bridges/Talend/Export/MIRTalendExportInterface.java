/*
 * Describes the export bridge to the host and launches it. getParameters declares six options. run
 * and test build a class path from the install folder option and start MIRTalendExport by class
 * name through JavaBridgeExec: run exports the working folder's multi-model file, and test checks
 * the options. browse always throws, and getSpecification builds the description from the message
 * constants.
 */
package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.Talend.Common.MIRTalendCommon;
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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTalendExportInterface implements BridgeInterface
{

	/**
	 * Install folder, project folder and date format are required; report folder, data folder and
	 * miscellaneous are optional. Only the install folder is opened read-only.
	 */
	public Parameters getParameters() throws MIRException
	{
		Parameters p = new Parameters();
		p.addParameter(MBE_TALEND.BP_INSTALL_DIR, true, null,  Parameter.OpenMode.READ, false);
		p.addParameter(MBE_TALEND.BP_PROJECT_FOLDER, true, null,  Parameter.OpenMode.READWRITE, true);		
		p.addParameter(MBE_TALEND.BP_REPORT_FILES_FOLDER, false, null,  Parameter.OpenMode.READWRITE, true);		
		p.addParameter(MBE_TALEND.BP_DATE_FORMAT, true, null,  Parameter.OpenMode.DEFAULT, true);		
		p.addParameter(MBE_TALEND.BP_DATA_FILES_FOLDER, false, null,  Parameter.OpenMode.READWRITE, true);
		p.addParameter(MBE_TALEND.BP_MISCELLANEOUS, false, null,  Parameter.OpenMode.READWRITE, true);
		
		return p;
	}

	@Override
	public boolean run(String sourceIdentifier, File workingDir, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		
		// The class path is derived from the install folder option, so that option must resolve
		// before the export class can be started.
		ClassPath cp = configureClassPath(options, env, log);
		JavaBridgeExec jb = new JavaBridgeExec(log, "MITI.bridges.Talend.Export.MIRTalendExport", cp, env);
		// The input handed to the export is the multi-model file kept in the working folder.
		File file = MIRMixManager.getMultiModelFile(workingDir);
		jb.javaExport(file, options);

		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException {
		return MIRTalendCommon.configureClassPath(options.getOptionValue(MBI_TALEND.BP_INSTALL_DIR.getParameterId(), true), log, env);
	}

	@Override
	public boolean test(String arg0, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath cp = configureClassPath(options, env, log);
		JavaBridgeExec jb = new JavaBridgeExec(log, "MITI.bridges.Talend.Export.MIRTalendExport", cp, env);
		jb.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String interfaceId, File workingFolder, String nodeId, MimbOptions bridgeOptions, BridgeEnvironment environment, MIRLogger log) throws MIRException	{
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TalendExport", "browse"));
	}

	@Override		
	public BridgeSpecification getSpecification(String interfaceId) throws MIRException {
		return MIRModelBridges.buildSpecification(interfaceId, true, MBLST.BRIDGE_SPEC_TALEND_EXPORT,
				MBE_TALEND.prefix(), getClass());
	}
}
