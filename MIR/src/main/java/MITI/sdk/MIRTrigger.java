/*
 * A trigger operation with three flags for firing on delete, insert and update and a trigger type
 * byte; each reads back its registered default until set.
 */
package MITI.sdk;

public class MIRTrigger extends MIROperation {
	static final MIRMetaClass META = new MIRMetaClass(MIRTrigger.class, 68, MIROperation.META);
	static final MIRMetaAttribute A_FIRE_ON_DELETE = META.attribute(99, "FireOnDelete", false);
	static final MIRMetaAttribute A_FIRE_ON_INSERT = META.attribute(100, "FireOnInsert", false);
	static final MIRMetaAttribute A_FIRE_ON_UPDATE = META.attribute(101, "FireOnUpdate", false);
	static final MIRMetaAttribute A_TRIGGER_TYPE = META.attribute(102, "TriggerType", (byte) 0);

	public boolean getFireOnDelete() { return (Boolean) _getAttribute(A_FIRE_ON_DELETE); }
	public void setFireOnDelete(boolean value) { _setAttribute(A_FIRE_ON_DELETE, value); }
	public boolean getFireOnInsert() { return (Boolean) _getAttribute(A_FIRE_ON_INSERT); }
	public void setFireOnInsert(boolean value) { _setAttribute(A_FIRE_ON_INSERT, value); }
	public boolean getFireOnUpdate() { return (Boolean) _getAttribute(A_FIRE_ON_UPDATE); }
	public void setFireOnUpdate(boolean value) { _setAttribute(A_FIRE_ON_UPDATE, value); }
	/**
	 * Returns 0 until set; setTriggerType stores the byte boxed, and this getter unboxes it.
	 */
	public byte getTriggerType() { return (Byte) _getAttribute(A_TRIGGER_TYPE); }
	public void setTriggerType(byte value) { _setAttribute(A_TRIGGER_TYPE, value); }
}
