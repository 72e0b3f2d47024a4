/*
 * Overrides four hooks of the CM9 export interface so that the inherited launch code runs with CM8
 * values: the parameter list shown to the user, the bridge name, the class path and the bridge
 * specification. Nothing else is changed here, so all other behaviour comes from the CM9 class.
 */
package MITI.bridges.ibm.wiscm.Export;

import MITI.MIRException;
import MITI.bridges.ibm.wiscm.common.MIRIbmWisCm8ClassPath;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.util.log.MIRLogger;

/**
 * The launcher side of the WIS CM8 export, launched as the CM9 one: its options (no server
 * version), its jar and the information server's CM8 jars.
 */
public class MIRIbmWisCm8XmlExportInterface extends MIRIbmWisCm9XmlExportInterface {

	@Override
	public Parameters getParameters() {
		// The options are passed to parameters in this order, and each database, schema and DBMS
		// name option comes right after its override option.
		return parameters(MBC_IBMCM.BP_FILE_E, MBC_IBMCM.BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY, MBC_IBMCM.BP_EXPORT_JOINS, MBC_IBMCM.BP_EXPORT_LEVELS,
				MBC_IBMCM.BP_QUALIFY_TABLE_NAMES, MBC_IBMCM.BP_MODEL_NAMESPACE, MBC_IBMCM.BP_HOST_SYSTEM_NAME, MBC_IBMCM.BP_DATABASE_NAME_OVERRIDE,
				MBC_IBMCM.BP_DATABASE_NAME, MBC_IBMCM.BP_SCHEMA_NAME_OVERRIDE, MBC_IBMCM.BP_SCHEMA_NAME, MBC_IBMCM.BP_DBMS_NAME_OVERRIDE,
				MBC_IBMCM.BP_DBMS_NAME, MBC_IBMCM.BP_DBMS_SERVER_INSTANCE_NAME);
	}

	@Override
	protected String bridge() {
		// Replaces the CM9 bridge name that the inherited code would otherwise return.
		return "IbmWisCm8Xml";
	}

	@Override
	protected ClassPath configureClassPath(String installDirectory, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The CM8 class path helper builds the class path from the install directory instead of
		// the CM9 one, and any MIRException it throws goes to the caller.
		return MIRIbmWisCm8ClassPath.configureClassPath(installDirectory, logger, env);
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// Built from the CM8 export specification message and the CM8 message prefix, with the
		// runtime class of this object rather than a fixed class.
		return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_IBMWISCM8XML_EXPORT, MBC_IBMCM.prefix(), this.getClass());
	}
}
