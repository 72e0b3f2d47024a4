/*
 * A classifier that a stored procedure may use as its parameters or as its result. The two single
 * links have distinct reverse names, ParametersDataSet and ResultDataSet, and this class exposes
 * them only through getters.
 */
package MITI.sdk;

public class MIRDataSet extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRDataSet.class, 106, MIRClassifier.META);
	static final MIRMetaLink L_PARAMETERS_OF_STORED_PROCEDURE = META.link(236, "ParametersOfStoredProcedure", 67, false, 2, "ParametersDataSet");
	static final MIRMetaLink L_RESULT_OF_STORED_PROCEDURE = META.link(237, "ResultOfStoredProcedure", 67, false, 2, "ResultDataSet");

	public MIRStoredProcedure getParametersOfStoredProcedure() { return (MIRStoredProcedure) _getLink(L_PARAMETERS_OF_STORED_PROCEDURE); }
	public MIRStoredProcedure getResultOfStoredProcedure() { return (MIRStoredProcedure) _getLink(L_RESULT_OF_STORED_PROCEDURE); }
}
