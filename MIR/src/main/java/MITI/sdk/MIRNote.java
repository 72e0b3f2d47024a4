/*
 * A note attached to a model object: four attributes (importance, status, value, modification
 * time), a container end L_MODEL_OBJECT back to MIRModelObject (59) that pairs with
 * MIRModelObject.L_NOTE, and an association to shapes.
 */
package MITI.sdk;

public class MIRNote extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRNote.class, 1, MIRModelObject.META);
	static final MIRMetaAttribute A_IMPORTANCE = META.attribute(25, "Importance", "");
	static final MIRMetaAttribute A_STATUS = META.attribute(26, "Status", "");
	static final MIRMetaAttribute A_VALUE = META.attribute(27, "Value", "");
	static final MIRMetaAttribute A_MODIFICATION_TIME = META.attribute(28, "ModificationTime", null);
	static final MIRMetaLink L_SUBJECT_OF_SHAPE = META.link(51, "SubjectOfShape", 151, true, 0, "SubjectNote");
	static final MIRMetaLink L_MODEL_OBJECT = META.link(52, "ModelObject", 59, false, 2, "Note");

	public MIRNote() {
	}

	/**
	 * Fills the new note through setFrom(source); the empty constructor above must be written out
	 * because this one suppresses Java's default.
	 */
	public MIRNote(MIRNote source) {
		setFrom(source);
	}

	public void setImportance(String value) { _setAttribute(A_IMPORTANCE, value); }
	public void setStatus(String value) { _setAttribute(A_STATUS, value); }
	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
	public void setModificationTime(MIRDate value) { _setAttribute(A_MODIFICATION_TIME, value); }
}
