package MITI.sdk;

public class MIRFilter extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRFilter.class, 89, MIRClassifier.META);
}
