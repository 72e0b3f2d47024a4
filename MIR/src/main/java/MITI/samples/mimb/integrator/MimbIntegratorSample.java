package MITI.samples.mimb.integrator;

import MITI.bridges.bo.mm.MimbIntegrator;

import com.bobj.mm.core.Table;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Does the host metadata manager's part for its integrator MimbIntegrator, no more: it
 * sets the system properties mimb_path (the MIMB home) and WEBAPPDIR (the host's web application
 * folder, which holds integrators/MimbIntegrator), creates the integrator, hands it a configuration
 * and the arguments of its source configuration (bridgeId, validationLevel and the parameters of
 * the import bridge, "name=value" each), runs integrate() and prints the rows the integrator wrote
 * into the repository (the host's stand-in keeps them in memory):
 *
 *     java -cp 'home/java/*' MITI.samples.mimb.integrator.MimbIntegratorSample home webapp bridgeId=... validationLevel=BASIC name=value...
 *
 * Exit code 0 on success, 1 on a bad command line, -1 when the integration fails.
 */
public class MimbIntegratorSample {

	/** The configuration the sample loads. */
	public static final String CONFIGURATION_ID = "1";

	public static void integrate(String mimbHome, String webAppDirectory, String configurationId, Map<String, String> arguments) throws Exception {
		System.setProperty("mimb_path", new File(mimbHome).getAbsolutePath());
		System.setProperty("WEBAPPDIR", new File(webAppDirectory).getAbsolutePath());
		new File(webAppDirectory, "integrators/MimbIntegrator").mkdirs();
		MimbIntegrator integrator = new MimbIntegrator();
		integrator.init(configurationId, arguments);
		integrator.integrate();
	}

	private static void usage() {
		System.err.println("Use: MimbIntegratorSample <MIMB home> <web application folder> bridgeId=<id> validationLevel=<NONE|BASIC|ADVANCED> [<bridge parameter>=<value>...]");
		System.exit(1);
	}

	public static void main(String[] args) {
		if (args.length < 2)
			usage();
		Map<String, String> arguments = new LinkedHashMap<String, String>();
		for (int i = 2; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			if (equals <= 0)
				usage();
			arguments.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
		try {
			integrate(args[0], args[1], CONFIGURATION_ID, arguments);
		} catch (Exception e) {
			System.err.println("ERROR " + e.getMessage());
			System.exit(-1);
		}
		Table.print(System.out);
	}
}
