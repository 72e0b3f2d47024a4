/*
 * Presentation element with one extra boolean AutoSize flag, kept in the same attribute store as
 * the inherited drawing properties.
 */
package MITI.sdk;

public class MIRProjection extends MIRPresentationElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRProjection.class, 62, MIRPresentationElement.META);
	static final MIRMetaAttribute A_AUTO_SIZE = META.attribute(98, "AutoSize", false);

	public boolean getAutoSize() { return (Boolean) _getAttribute(A_AUTO_SIZE); }
	public void setAutoSize(boolean value) { _setAttribute(A_AUTO_SIZE, value); }
}
