/*
 * A feature that carries an ExternalId string, defaulting to "", read and written through the
 * attribute helpers.
 */
package MITI.sdk;

public class MIRConnectionFeature extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionFeature.class, 217, MIRFeature.META);
	static final MIRMetaAttribute A_EXTERNAL_ID = META.attribute(164, "ExternalId", "");

	public String getExternalId() { return (String) _getAttribute(A_EXTERNAL_ID); }
	public void setExternalId(String value) { _setAttribute(A_EXTERNAL_ID, value); }
}
