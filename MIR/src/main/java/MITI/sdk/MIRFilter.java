/*
 * Filter classifier (code 89) adding one boolean Hide attribute, registered as false and stored
 * through the generic attribute calls.
 */
package MITI.sdk;

public class MIRFilter extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRFilter.class, 89, MIRClassifier.META);
	static final MIRMetaAttribute A_HIDE = META.attribute(222, "Hide", false);

	public boolean getHide() { return (Boolean) _getAttribute(A_HIDE); }
	public void setHide(boolean value) { _setAttribute(A_HIDE, value); }
}
