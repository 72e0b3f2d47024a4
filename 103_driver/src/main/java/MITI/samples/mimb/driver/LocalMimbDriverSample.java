/*
 * Runs the shared MimbDriverSample flow against a local installation, with the bridge input file
 * taken from the sample models that sit relative to MIMB_HOME.
 */
package MITI.samples.mimb.driver;

import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;

public class LocalMimbDriverSample {

	public static void main(String[] argv) {
		if (argv.length < 1) {
            System.out.print("Use: LocalMimbDriverSample <MIMB_HOME> [<oem_partner_token>]");
            System.exit(1);
		}
		String mimbHome = argv[0];
		String mimbOEM = null;
		// The OEM token is optional, and null is passed when it is missing.
		if (argv.length > 1) {
			mimbOEM = argv[1];
		}
		BridgeConfig bridge = new BridgeConfig("CaErwin9Xml");
		bridge.addParameter("File", new File(mimbHome, "/../_AddOns/Models/MetadataIntegration/Samples/Import/CaErwin9Xml/eMovies-MITI-Erwin9.xml").getPath());
		try {
			LocalMimbDriver mimb = new LocalMimbDriver(mimbHome, mimbOEM);
			// The language is set before run, so every request that run sends goes out with
			// English texts.
			MimbDriver.setLanguage("en"); // request English texts/reports from MIMB
			MimbDriverSample.run(mimb, mimbHome, bridge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
