/*
 * Gives a stored procedure, as an operation, one data set for its parameters and one for its
 * result, each read through a cast getter and set through an add method.
 */
package MITI.sdk;

public class MIRStoredProcedure extends MIROperation {
	static final MIRMetaClass META = new MIRMetaClass(MIRStoredProcedure.class, 67, MIROperation.META);
	/**
	 * Both links target 106, and only their names and reverse names, ParametersOfStoredProcedure
	 * and ResultOfStoredProcedure, tell parameters from results.
	 */
	static final MIRMetaLink L_PARAMETERS_DATA_SET = META.link(157, "ParametersDataSet", 106, false, 3, "ParametersOfStoredProcedure");
	static final MIRMetaLink L_RESULT_DATA_SET = META.link(158, "ResultDataSet", 106, false, 3, "ResultOfStoredProcedure");

	public MIRStoredProcedure() {
	}

	/**
	 * Builds a stored procedure from an existing one by handing source to setFrom.
	 */
	public MIRStoredProcedure(MIRStoredProcedure source) {
		setFrom(source);
	}

	/**
	 * Casts what _getLink holds for the parameters link to MIRDataSet.
	 */
	public MIRDataSet getParametersDataSet() { return (MIRDataSet) _getLink(L_PARAMETERS_DATA_SET); }
	public boolean addParametersDataSet(MIRDataSet value) { return _addLink(L_PARAMETERS_DATA_SET, value); }
	public MIRDataSet getResultDataSet() { return (MIRDataSet) _getLink(L_RESULT_DATA_SET); }
	public boolean addResultDataSet(MIRDataSet value) { return _addLink(L_RESULT_DATA_SET, value); }
}
