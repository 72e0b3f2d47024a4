/*
 * Classifier that carries a question string and a multiple-selection flag; this class offers only
 * setters for the two, and both write through the generic attribute store.
 */
package MITI.sdk;

public class MIRPrompt extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRPrompt.class, 148, MIRClassifier.META);
	static final MIRMetaAttribute A_MULTIPLE_SELECTION = META.attribute(139, "MultipleSelection", false);
	static final MIRMetaAttribute A_QUESTION = META.attribute(221, "Question", "");

	public void setMultipleSelection(boolean value) { _setAttribute(A_MULTIPLE_SELECTION, value); }
	public void setQuestion(String value) { _setAttribute(A_QUESTION, value); }
}
