/*
 * Models a drawn shape as a presentation element that keeps its line points as a string and links
 * to a start element, an end element and a note. Attribute and link values sit in base-class
 * storage keyed by the static descriptors. Each getter only casts what that storage returns, and
 * each add method returns its boolean unchanged.
 */
package MITI.sdk;

public class MIRShape extends MIRPresentationElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRShape.class, 151, MIRPresentationElement.META);
	static final MIRMetaAttribute A_LINE_POINTS = META.attribute(140, "LinePoints", "");
	/**
	 * Start and end both target presentation elements, so their distinct reverse names,
	 * StartOfShape and EndOfShape, are what separate the two roles.
	 */
	static final MIRMetaLink L_START_PRESENTATION_ELEMENT = META.link(276, "StartPresentationElement", 61, false, 0, "StartOfShape");
	static final MIRMetaLink L_END_PRESENTATION_ELEMENT = META.link(277, "EndPresentationElement", 61, false, 0, "EndOfShape");
	static final MIRMetaLink L_SUBJECT_NOTE = META.link(278, "SubjectNote", 1, false, 0, "SubjectOfShape");

	public MIRShape() {
	}

	/**
	 * Builds a shape from an existing one by handing source to setFrom; nothing is copied field by
	 * field in this class.
	 */
	public MIRShape(MIRShape source) {
		setFrom(source);
	}

	public String getLinePoints() { return (String) _getAttribute(A_LINE_POINTS); }
	public void setLinePoints(String value) { _setAttribute(A_LINE_POINTS, value); }
	/**
	 * Casts the value _getLink holds for the start link to MIRPresentationElement.
	 */
	public MIRPresentationElement getStartPresentationElement() { return (MIRPresentationElement) _getLink(L_START_PRESENTATION_ELEMENT); }
	/**
	 * The boolean comes straight from _addLink.
	 */
	public boolean addStartPresentationElement(MIRPresentationElement value) { return _addLink(L_START_PRESENTATION_ELEMENT, value); }
	public MIRPresentationElement getEndPresentationElement() { return (MIRPresentationElement) _getLink(L_END_PRESENTATION_ELEMENT); }
	public boolean addEndPresentationElement(MIRPresentationElement value) { return _addLink(L_END_PRESENTATION_ELEMENT, value); }
	public MIRNote getSubjectNote() { return (MIRNote) _getLink(L_SUBJECT_NOTE); }
	public boolean addSubjectNote(MIRNote value) { return _addLink(L_SUBJECT_NOTE, value); }
}
