/*
 * A call transformation with input and output connection data sets and a set of parameter
 * definitions. Both data-set links target the same element type but use separate opposite ends,
 * InputOfCallTransformation and OutputOfCallTransformation, so each direction is kept in its own
 * set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRCallTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRCallTransformation.class, 257, MIRTransformation.META);
	static final MIRMetaLink L_INPUT_CONNECTION_DATA_SET = META.link(348, "InputConnectionDataSet", 254, true, 0, "InputOfCallTransformation");
	static final MIRMetaLink L_OUTPUT_CONNECTION_DATA_SET = META.link(349, "OutputConnectionDataSet", 254, true, 0, "OutputOfCallTransformation");
	static final MIRMetaLink L_PARAMETER_DEFINITION = META.link(350, "ParameterDefinition", 304, true, 3, "CallTransformation");

	public boolean addInputConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_INPUT_CONNECTION_DATA_SET, value); }
	/**
	 * The UniqueName variant passes '_' as the separator, the same one
	 * MIRClassifier.addFeatureUniqueName uses by default.
	 */
	public boolean addInputConnectionDataSetUniqueName(MIRConnectionDataSet value) { return _addLinkUniqueName(L_INPUT_CONNECTION_DATA_SET, value, '_'); }
	public SortedSet<MIRConnectionDataSet> getInputConnectionDataSets() { return this.<MIRConnectionDataSet>_getLinks(L_INPUT_CONNECTION_DATA_SET); }
	/**
	 * Searches the input set by name only; an output data set with that name is not returned.
	 */
	public MIRConnectionDataSet getInputConnectionDataSet(String name) { return (MIRConnectionDataSet) _findLink(L_INPUT_CONNECTION_DATA_SET, name); }
	public boolean addOutputConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_OUTPUT_CONNECTION_DATA_SET, value); }
	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet value) { return _addLinkUniqueName(L_OUTPUT_CONNECTION_DATA_SET, value, '_'); }
	public SortedSet<MIRConnectionDataSet> getOutputConnectionDataSets() { return this.<MIRConnectionDataSet>_getLinks(L_OUTPUT_CONNECTION_DATA_SET); }
	public MIRConnectionDataSet getOutputConnectionDataSet(String name) { return (MIRConnectionDataSet) _findLink(L_OUTPUT_CONNECTION_DATA_SET, name); }
	/**
	 * ParameterDefinition is many-valued and can be found by name, but no set or iterator accessor
	 * is declared for it.
	 */
	public boolean addParameterDefinition(MIRParameterDefinition value) { return _addLink(L_PARAMETER_DEFINITION, value); }
	public MIRParameterDefinition getParameterDefinition(String name) { return (MIRParameterDefinition) _findLink(L_PARAMETER_DEFINITION, name); }
}
