/*
 * Framework Manager 1 import that inherits run, test, browse and the class path building from the
 * version 2 Interface. It overrides only the parameter list, the jar name and the specification,
 * and the inherited code reaches each of these through the instance.
 */
package MITI.bridges.norbevia.frameworkmanager.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRNorbeviaRnFrameworkManager1.MBI_CFM1;

/**
 * The Framework Manager import for ReportNet: the bridge of version 2 with the options of version 1
 * (no repository package path).
 */
public class MIRNorbeviaRnFrameworkManager1ImportInterface extends MIRNorbeviaRnFrameworkManager2ImportInterface {

	@Override
	public Parameters getParameters() {
		// These are the same five parameters, with the same arguments, as the version 2 list,
		// without the repository package path.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_CFM1.BP_FILE, true, new String[] { "xml" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_CFM1.BP_FOLDER_REPRESENTATION, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM1.BP_PACKAGE_REPRESENTATION, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM1.BP_TABLES_DESIGN_LEVEL, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM1.BP_IGNORE_USAGE_PROPERTY, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	/**
	 * The inherited configureClassPath asks for the jar through this method, so both run and test
	 * load this jar instead of the version 2 one.
	 */
	@Override
	protected String getJarName() {
		return "NorbeviaRnFrameworkManager1.jar";
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// The inherited run calls getSpecification on the instance, so this specification, with
		// its own literal and message prefix, is the one passed to javaImport.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT, MBI_CFM1.prefix(), this.getClass());
	}
}
