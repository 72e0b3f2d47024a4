/*
 * Bridge entry point that exports a stored model as a glossary file: run reads the output path
 * from the File option, converts the store through GlossaryConverter, which picks the converter by
 * the model's metadata origin profile, and serializes the resulting glossary to that path.
 */
package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
import MITI.sdk.MIRGlossaryModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

public class MIRMetaIntegrationGlossaryExport extends JavaBridge implements ModelExport, ModelTest {

	@Override
	public void run(MIRStoreModel store, BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		String filename = options.getValue(MBE_GLCVT.BP_FILE, true);
		GlossaryConverter converter = new GlossaryConverter();
		MIRGlossaryModel glossary =  converter.convert(store);
		MIRBridgeLib.serialize(glossary, MIRLogger.getLogger(), filename);
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		// No precondition is checked here, so the test always passes.
		return true;
	}
}
