/*
 * An activity step that contains other activity steps. The contained steps sit in one set link
 * whose reverse name is ContainerStep, and they can be added, iterated or found by name.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRContainerStep extends MIRActivityStep {
	static final MIRMetaClass META = new MIRMetaClass(MIRContainerStep.class, 315, MIRActivityStep.META);
	static final MIRMetaLink L_ACTIVITY_STEP = META.link(379, "ActivityStep", 300, true, 3, "ContainerStep");

	public boolean addActivityStep(MIRActivityStep value) { return _addLink(L_ACTIVITY_STEP, value); }
	public <T extends MIRActivityStep> Iterator<T> getActivityStepIterator() { return this.<T>_getLinkIterator(L_ACTIVITY_STEP); }
	public MIRActivityStep getActivityStep(String name) { return (MIRActivityStep) _findLink(L_ACTIVITY_STEP, name); }
}
