package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeSpecificationLiteral;

/**
 * What a bridge is, as its Interface describes it: the bridge id it runs under, its direction,
 * its entry of the bridge list, the prefix of its message catalogue and the Interface class.
 */
public class BridgeSpecification {

	private final String bridgeName;
	private final boolean isExport;
	private final BridgeSpecificationLiteral specification;
	private final String messagePrefix;
	private final Class<?> interfaceClass;

	public BridgeSpecification(String bridgeName, boolean isExport, BridgeSpecificationLiteral specification, String messagePrefix,
			Class<?> interfaceClass) {
		this.bridgeName = bridgeName;
		this.isExport = isExport;
		this.specification = specification;
		this.messagePrefix = messagePrefix;
		this.interfaceClass = interfaceClass;
	}

	public String getBridgeName() {
		return bridgeName;
	}

	public boolean isExport() {
		return isExport;
	}

	public BridgeSpecificationLiteral getSpecification() {
		return specification;
	}

	public String getMessagePrefix() {
		return messagePrefix;
	}

	public Class<?> getInterfaceClass() {
		return interfaceClass;
	}
}
