/*
 * Runs the shared MimbDriverSample flow against a remote MIMB server. The local MIMB_HOME argument
 * is used only to build the path of the input model file.
 */
package MITI.samples.mimb.driver;

import MITI.sf.client.mimb.RemoteMimbDriver;

import java.io.File;

public class RemoteMimbDriverSample {

	public static void main(String[] argv) {
		// Both the home path and the server URL are required, and the OEM token is an optional
		// third argument.
		if (argv.length < 2) {
            System.out.print("Use: RemoteMimbDriverSample <MIMB_HOME> <remote_MIMB_server_URL> [<OEM_partner_token>]");
            System.exit(1);
		}
		String mimbHome = argv[0];
		String mimbUrl = argv[1];
		String mimbOEM = null;
		if (argv.length > 2) {
			mimbOEM = argv[2];
		}
		BridgeConfig bridge = new BridgeConfig("CaErwin9Xml");
		bridge.addParameter("File", new File(mimbHome, "../_AddOns/Models/MetadataIntegration/Samples/Import/CaErwin9Xml/eMovies-MITI-Erwin9.xml").getPath());
		try {
			// The driver is created inline and passed straight to run, which deinitializes it when
			// it finishes.
			MimbDriverSample.run(new RemoteMimbDriver(mimbUrl, mimbOEM), mimbHome, bridge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
