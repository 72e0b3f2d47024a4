/*
 * Abstract step element that adds a Disabled flag to MIRStepElement, along with links to a DiModel
 * and to a container step.
 */
package MITI.sdk;

public abstract class MIRActivityStep extends MIRStepElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRActivityStep.class, 300, MIRStepElement.META);
	static final MIRMetaAttribute A_DISABLED = META.attribute(186, "Disabled", false);
	static final MIRMetaLink L_DI_MODEL = META.link(362, "DiModel", 258, false, 2, "ActivityStep");
	static final MIRMetaLink L_CONTAINER_STEP = META.link(363, "ContainerStep", 315, false, 2, "ActivityStep");

	/**
	 * Disabled can only be written through this class; no getter is declared for it.
	 */
	public void setDisabled(boolean value) { _setAttribute(A_DISABLED, value); }
}
