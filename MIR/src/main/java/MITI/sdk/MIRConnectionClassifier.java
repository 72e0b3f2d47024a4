/*
 * Registers a classifier subtype carrying an ExternalId attribute and a StoreConnection link on
 * META.
 */
package MITI.sdk;

public class MIRConnectionClassifier extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionClassifier.class, 214, MIRClassifier.META);
	static final MIRMetaAttribute A_EXTERNAL_ID = META.attribute(163, "ExternalId", "");
	static final MIRMetaLink L_STORE_CONNECTION = META.link(307, "StoreConnection", 216, false, 2, "ConnectionClassifier");
}
