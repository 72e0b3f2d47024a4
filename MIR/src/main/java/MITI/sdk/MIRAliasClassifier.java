/*
 * Alias classifier with its own metaclass; it adds no members to MIRClassifier.
 */
package MITI.sdk;

public class MIRAliasClassifier extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRAliasClassifier.class, 101, MIRClassifier.META);
}
