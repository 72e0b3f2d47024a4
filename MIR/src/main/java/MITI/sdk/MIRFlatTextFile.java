/*
 * Gives the class its metaclass for element type 209, with the classifier metaclass as its parent.
 */
package MITI.sdk;

public class MIRFlatTextFile extends MIRClassifier {
	/**
	 * Building META registers it by element type and Java class, and copies the classifier's
	 * attributes and links.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRFlatTextFile.class, 209, MIRClassifier.META);
}
