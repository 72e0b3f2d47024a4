/*
 * Holds how a model object is drawn in a diagram: position, size, depth, colors, font, line style,
 * a byte shape type and a bit mask of display options. Every property sits in the inherited
 * attribute store and is reached through the A_ descriptors that META registers when the class
 * loads, and each getter unboxes the stored object back to its primitive type. Links connect the
 * element to the model object it shows, to its diagram, and to the StartOfShape and EndOfShape
 * ends. The two display-option helpers work on the same value as setDisplayOptions, so flags set
 * by either path add up.
 */
package MITI.sdk;

public abstract class MIRPresentationElement extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRPresentationElement.class, 61, MIRModelObject.META);
	/**
	 * The third argument's literal type matches the boxed type the getter casts to: 0 goes with
	 * Integer, false with Boolean, "" with String.
	 */
	static final MIRMetaAttribute A_BACKGROUND_COLOR = META.attribute(81, "BackgroundColor", 0);
	static final MIRMetaAttribute A_BOLD = META.attribute(82, "Bold", false);
	static final MIRMetaAttribute A_FONT_COLOR = META.attribute(83, "FontColor", 0);
	static final MIRMetaAttribute A_FONT_NAME = META.attribute(84, "FontName", "");
	static final MIRMetaAttribute A_FONT_SIZE = META.attribute(85, "FontSize", 0);
	static final MIRMetaAttribute A_HEIGHT = META.attribute(86, "Height", 0);
	static final MIRMetaAttribute A_ITALIC = META.attribute(87, "Italic", false);
	static final MIRMetaAttribute A_LINE_COLOR = META.attribute(88, "LineColor", 0);
	static final MIRMetaAttribute A_LINE_SIZE = META.attribute(89, "LineSize", 0);
	static final MIRMetaAttribute A_STRIKE = META.attribute(90, "Strike", false);
	static final MIRMetaAttribute A_UNDERLINE = META.attribute(91, "Underline", false);
	static final MIRMetaAttribute A_WIDTH = META.attribute(92, "Width", 0);
	static final MIRMetaAttribute A_X = META.attribute(93, "X", 0);
	static final MIRMetaAttribute A_Y = META.attribute(94, "Y", 0);
	static final MIRMetaAttribute A_DISPLAY_OPTIONS = META.attribute(95, "DisplayOptions", 0);
	/**
	 * The (byte) literal matches the (Byte) cast in getShapeType; a bare 0 would box as Integer
	 * and would no longer agree with that cast.
	 */
	static final MIRMetaAttribute A_SHAPE_TYPE = META.attribute(96, "ShapeType", (byte) 0);
	static final MIRMetaAttribute A_Z = META.attribute(97, "Z", 0);
	static final MIRMetaLink L_SUBJECT_MODEL_OBJECT = META.link(153, "SubjectModelObject", 59, false, 0, "PresentationPresentationElement");
	static final MIRMetaLink L_DIAGRAM = META.link(154, "Diagram", 10, false, 2, "PresentationElement");
	static final MIRMetaLink L_START_OF_SHAPE = META.link(155, "StartOfShape", 151, true, 0, "StartPresentationElement");
	static final MIRMetaLink L_END_OF_SHAPE = META.link(156, "EndOfShape", 151, true, 0, "EndPresentationElement");

	/**
	 * Each getter casts the stored object to a box type and then unboxes it, so that cast has to
	 * stay in step with the literal the attribute was declared with above.
	 */
	public int getBackgroundColor() { return (Integer) _getAttribute(A_BACKGROUND_COLOR); }
	public void setBackgroundColor(int value) { _setAttribute(A_BACKGROUND_COLOR, value); }
	public boolean getBold() { return (Boolean) _getAttribute(A_BOLD); }
	public void setBold(boolean value) { _setAttribute(A_BOLD, value); }
	public int getFontColor() { return (Integer) _getAttribute(A_FONT_COLOR); }
	public void setFontColor(int value) { _setAttribute(A_FONT_COLOR, value); }
	public String getFontName() { return (String) _getAttribute(A_FONT_NAME); }
	public void setFontName(String value) { _setAttribute(A_FONT_NAME, value); }
	public int getFontSize() { return (Integer) _getAttribute(A_FONT_SIZE); }
	public void setFontSize(int value) { _setAttribute(A_FONT_SIZE, value); }
	public int getHeight() { return (Integer) _getAttribute(A_HEIGHT); }
	public void setHeight(int value) { _setAttribute(A_HEIGHT, value); }
	public boolean getItalic() { return (Boolean) _getAttribute(A_ITALIC); }
	public void setItalic(boolean value) { _setAttribute(A_ITALIC, value); }
	public int getLineColor() { return (Integer) _getAttribute(A_LINE_COLOR); }
	public void setLineColor(int value) { _setAttribute(A_LINE_COLOR, value); }
	public int getLineSize() { return (Integer) _getAttribute(A_LINE_SIZE); }
	public void setLineSize(int value) { _setAttribute(A_LINE_SIZE, value); }
	public boolean getStrike() { return (Boolean) _getAttribute(A_STRIKE); }
	public void setStrike(boolean value) { _setAttribute(A_STRIKE, value); }
	public boolean getUnderline() { return (Boolean) _getAttribute(A_UNDERLINE); }
	public void setUnderline(boolean value) { _setAttribute(A_UNDERLINE, value); }
	public int getWidth() { return (Integer) _getAttribute(A_WIDTH); }
	public void setWidth(int value) { _setAttribute(A_WIDTH, value); }
	public int getX() { return (Integer) _getAttribute(A_X); }
	public void setX(int value) { _setAttribute(A_X, value); }
	public int getY() { return (Integer) _getAttribute(A_Y); }
	public void setY(int value) { _setAttribute(A_Y, value); }
	public int getDisplayOptions() { return (Integer) _getAttribute(A_DISPLAY_OPTIONS); }
	public void setDisplayOptions(int value) { _setAttribute(A_DISPLAY_OPTIONS, value); }
	public byte getShapeType() { return (Byte) _getAttribute(A_SHAPE_TYPE); }
	public void setShapeType(byte value) { _setAttribute(A_SHAPE_TYPE, value); }
	public int getZ() { return (Integer) _getAttribute(A_Z); }
	public void setZ(int value) { _setAttribute(A_Z, value); }
	public MIRModelObject getSubjectModelObject() { return (MIRModelObject) _getLink(L_SUBJECT_MODEL_OBJECT); }
	public boolean addSubjectModelObject(MIRModelObject value) { return _addLink(L_SUBJECT_MODEL_OBJECT, value); }
	public MIRDiagram getDiagram() { return (MIRDiagram) _getLink(L_DIAGRAM); }
	/**
	 * Sets bits by OR-ing them into the current mask and never clears any: with options 5 (binary
	 * 101), setDisplayOption(2) stores 7, and setDisplayOption(0) leaves 5 unchanged. To turn a
	 * bit off, write the whole mask through setDisplayOptions.
	 */
	public void setDisplayOption(int option) { setDisplayOptions(getDisplayOptions() | option); }
	/**
	 * True when any bit of option is set, not all of them: with options 5, hasDisplayOption(4) and
	 * hasDisplayOption(6) are true, hasDisplayOption(2) is false, and hasDisplayOption(0) is
	 * always false.
	 */
	public boolean hasDisplayOption(int option) { return (getDisplayOptions() & option) != 0; }
}
