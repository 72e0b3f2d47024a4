/*
 * Runs the shared MimbDriverSample flow on a local driver whose environment tells the driver to
 * abort after a set count. The count comes from the second argument, and StopEnvironment's
 * isAbortRequested counts it down by one on each call.
 */
package MITI.samples.mimb.driver;

import MITI.sf.client.mimb.InterruptibleEnvironment;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;

public class StopMimbDriverSample {

	public static void main(String[] argv) {
		if (argv.length < 2) {
            System.out.print("Use: StopMimbDriverSample <MIMB_HOME> <STOP_AFTER_SECONDS> [<oem_partner_token>]");
            System.exit(1);
		}
		String mimbHome = argv[0];
		// Integer.valueOf runs before the try block, so a non-numeric count ends main with a
		// NumberFormatException.
		int stopAfterSeconds = Integer.valueOf(argv[1]);
		String mimbOEM = null;
		if (argv.length > 2) {
			mimbOEM = argv[2];
		}

        BridgeConfig bridge = new BridgeConfig("CaErwin9Xml");
        // This input path is joined with plain string concatenation and points to the _Custom
        // folder under MIMB_HOME.
        bridge.addParameter("File", mimbHome + "/_Custom/MITI/Models/MetadataIntegration/Samples/Import/CaErwin9Xml/eMovies-MITI-Erwin9.xml");
		try {
			MimbDriver mimb = new LocalMimbDriver(mimbHome, mimbOEM);
			mimb.setEnvironment(new StopEnvironment(stopAfterSeconds));
            MimbDriverSample.run(mimb, mimbHome, bridge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static class StopEnvironment implements InterruptibleEnvironment {
    	private int seconds;

    	public StopEnvironment(int seconds) {
    		this.seconds = seconds;
    	}

		public boolean isAbortRequested() {
			// The counter is decremented before it is compared, so a start value of 3 returns
			// false, false, and then true on the third call. A start value of 0 or less aborts on
			// the first call, and every later call also returns true.
			return (--seconds < 1);
		}
    }
}
