/*
 * Typed access to the links of a DI model. These cover transformations, classifier maps, activity
 * steps, parameter definitions, contexts and used parameters, input and output connection data
 * sets, one variable data set, source and destination store connections, and one SQL query. Every
 * method forwards to an inherited link helper with one of the static link constants. Each constant
 * fixes the target metaclass, whether the link is read as a set, and the reverse link name.
 * Collection links offer some mix of add, unique-name add, remove, set, iterator, count and lookup
 * by name. Single links offer a getter and an add.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRDiModel extends MIRMappingModel {
	static final MIRMetaClass META = new MIRMetaClass(MIRDiModel.class, 258, MIRMappingModel.META);
	/**
	 * Links flagged true are read as sets, as in getTransformations. Links flagged false, such as
	 * L_VARIABLE_CONNECTION_DATA_SET and L_SQL_QUERY, are read with _getLink as a single object.
	 */
	static final MIRMetaLink L_TRANSFORMATION = META.link(28, "Transformation", 79, true, 3, "DiModel");
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(29, "ClassifierMap", 81, true, 3, "DiModel");
	static final MIRMetaLink L_ACTIVITY_STEP = META.link(30, "ActivityStep", 300, true, 3, "DiModel");
	static final MIRMetaLink L_PARAMETER_DEFINITION = META.link(31, "ParameterDefinition", 304, true, 3, "DiModel");
	static final MIRMetaLink L_PARAMETER_CONTEXT = META.link(32, "ParameterContext", 303, true, 3, "DiModel");
	static final MIRMetaLink L_USED_PARAMETER = META.link(33, "UsedParameter", 264, true, 3, "DiModel");
	/**
	 * Input and output data sets both target metaclass 254 but are separate link constants with
	 * distinct reverse names, InputOfDiModel and OutputOfDiModel. Each accessor touches only its
	 * own link.
	 */
	static final MIRMetaLink L_INPUT_CONNECTION_DATA_SET = META.link(34, "InputConnectionDataSet", 254, true, 0, "InputOfDiModel");
	static final MIRMetaLink L_OUTPUT_CONNECTION_DATA_SET = META.link(35, "OutputConnectionDataSet", 254, true, 0, "OutputOfDiModel");
	static final MIRMetaLink L_VARIABLE_CONNECTION_DATA_SET = META.link(36, "VariableConnectionDataSet", 254, false, 0, "VariableOfDiModel");
	/**
	 * Source and destination store connections share target metaclass 216 but are distinct links,
	 * each with its own add, bulk remove, set, iterator and name lookup.
	 */
	static final MIRMetaLink L_SOURCE_STORE_CONNECTION = META.link(37, "SourceStoreConnection", 216, true, 0, "SourceOfDiModel");
	static final MIRMetaLink L_DESTINATION_STORE_CONNECTION = META.link(38, "DestinationStoreConnection", 216, true, 0, "DestinationOfDiModel");
	static final MIRMetaLink L_SQL_QUERY = META.link(39, "SqlQuery", 318, false, 0, "QueryOfDiModel");

	public boolean addTransformation(MIRTransformation value) { return _addLink(L_TRANSFORMATION, value); }
	/**
	 * Forwards to _addLinkUniqueName on the transformation link, with '_' as the separator
	 * argument.
	 */
	public boolean addTransformationUniqueName(MIRTransformation value) { return _addLinkUniqueName(L_TRANSFORMATION, value, '_'); }
	public boolean removeTransformation(MIRTransformation value) { return _removeLink(L_TRANSFORMATION, value); }
	public SortedSet<MIRTransformation> getTransformations() { return this.<MIRTransformation>_getLinks(L_TRANSFORMATION); }
	public int getTransformationCount() { return _getLinkCount(L_TRANSFORMATION); }
	public boolean addClassifierMap(MIRClassifierMap value) { return _addLink(L_CLASSIFIER_MAP, value); }
	public boolean removeClassifierMap(MIRClassifierMap value) { return _removeLink(L_CLASSIFIER_MAP, value); }
	public SortedSet<MIRClassifierMap> getClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_CLASSIFIER_MAP); }
	public boolean addActivityStep(MIRActivityStep value) { return _addLink(L_ACTIVITY_STEP, value); }
	public boolean addActivityStepUniqueName(MIRActivityStep value) { return _addLinkUniqueName(L_ACTIVITY_STEP, value, '_'); }
	/**
	 * The one-argument form above passes '_'; this overload forwards the caller's separator
	 * character instead.
	 */
	public boolean addActivityStepUniqueName(MIRActivityStep value, char separator) { return _addLinkUniqueName(L_ACTIVITY_STEP, value, separator); }
	public SortedSet<MIRActivityStep> getActivitySteps() { return this.<MIRActivityStep>_getLinks(L_ACTIVITY_STEP); }
	/**
	 * T is picked by the caller and the unchecked generic cast cannot verify it. Requesting a
	 * narrower subtype than the stored steps fails with ClassCastException only when an element is
	 * used as T.
	 */
	public <T extends MIRActivityStep> Iterator<T> getActivityStepIterator() { return this.<T>_getLinkIterator(L_ACTIVITY_STEP); }
	/**
	 * Returns whatever _findLink yields, cast to MIRActivityStep; a null result passes through the
	 * cast unchanged.
	 */
	public MIRActivityStep getActivityStep(String name) { return (MIRActivityStep) _findLink(L_ACTIVITY_STEP, name); }
	public boolean addParameterDefinition(MIRParameterDefinition value) { return _addLink(L_PARAMETER_DEFINITION, value); }
	public boolean addParameterDefinitionUniqueName(MIRParameterDefinition value) { return _addLinkUniqueName(L_PARAMETER_DEFINITION, value, '_'); }
	public SortedSet<MIRParameterDefinition> getParameterDefinitions() { return this.<MIRParameterDefinition>_getLinks(L_PARAMETER_DEFINITION); }
	public MIRParameterDefinition getParameterDefinition(String name) { return (MIRParameterDefinition) _findLink(L_PARAMETER_DEFINITION, name); }
	public boolean addParameterContext(MIRParameterContext value) { return _addLink(L_PARAMETER_CONTEXT, value); }
	public <T extends MIRParameterContext> Iterator<T> getParameterContextIterator() { return this.<T>_getLinkIterator(L_PARAMETER_CONTEXT); }
	public MIRParameterContext getParameterContext(String name) { return (MIRParameterContext) _findLink(L_PARAMETER_CONTEXT, name); }
	public boolean addUsedParameter(MIRUsedParameter value) { return _addLink(L_USED_PARAMETER, value); }
	public SortedSet<MIRUsedParameter> getUsedParameters() { return this.<MIRUsedParameter>_getLinks(L_USED_PARAMETER); }
	public MIRUsedParameter getUsedParameter(String name) { return (MIRUsedParameter) _findLink(L_USED_PARAMETER, name); }
	public boolean addInputConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_INPUT_CONNECTION_DATA_SET, value); }
	public boolean addInputConnectionDataSetUniqueName(MIRConnectionDataSet value) { return _addLinkUniqueName(L_INPUT_CONNECTION_DATA_SET, value, '_'); }
	public SortedSet<MIRConnectionDataSet> getInputConnectionDataSets() { return this.<MIRConnectionDataSet>_getLinks(L_INPUT_CONNECTION_DATA_SET); }
	public <T extends MIRConnectionDataSet> Iterator<T> getInputConnectionDataSetIterator() { return this.<T>_getLinkIterator(L_INPUT_CONNECTION_DATA_SET); }
	public int getInputConnectionDataSetCount() { return _getLinkCount(L_INPUT_CONNECTION_DATA_SET); }
	public MIRConnectionDataSet getInputConnectionDataSet(String name) { return (MIRConnectionDataSet) _findLink(L_INPUT_CONNECTION_DATA_SET, name); }
	public boolean addOutputConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_OUTPUT_CONNECTION_DATA_SET, value); }
	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet value) { return _addLinkUniqueName(L_OUTPUT_CONNECTION_DATA_SET, value, '_'); }
	public SortedSet<MIRConnectionDataSet> getOutputConnectionDataSets() { return this.<MIRConnectionDataSet>_getLinks(L_OUTPUT_CONNECTION_DATA_SET); }
	public <T extends MIRConnectionDataSet> Iterator<T> getOutputConnectionDataSetIterator() { return this.<T>_getLinkIterator(L_OUTPUT_CONNECTION_DATA_SET); }
	public int getOutputConnectionDataSetCount() { return _getLinkCount(L_OUTPUT_CONNECTION_DATA_SET); }
	public MIRConnectionDataSet getOutputConnectionDataSet(String name) { return (MIRConnectionDataSet) _findLink(L_OUTPUT_CONNECTION_DATA_SET, name); }
	/**
	 * Single-valued link read with _getLink: at most one data set comes back, cast to
	 * MIRConnectionDataSet.
	 */
	public MIRConnectionDataSet getVariableConnectionDataSet() { return (MIRConnectionDataSet) _getLink(L_VARIABLE_CONNECTION_DATA_SET); }
	public boolean addVariableConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_VARIABLE_CONNECTION_DATA_SET, value); }
	public boolean addSourceStoreConnection(MIRStoreConnection value) { return _addLink(L_SOURCE_STORE_CONNECTION, value); }
	/**
	 * Takes no argument and drops every source store connection at once through _removeLinks,
	 * returning that helper's boolean.
	 */
	public boolean removeSourceStoreConnections() { return _removeLinks(L_SOURCE_STORE_CONNECTION); }
	public SortedSet<MIRStoreConnection> getSourceStoreConnections() { return this.<MIRStoreConnection>_getLinks(L_SOURCE_STORE_CONNECTION); }
	public <T extends MIRStoreConnection> Iterator<T> getSourceStoreConnectionIterator() { return this.<T>_getLinkIterator(L_SOURCE_STORE_CONNECTION); }
	public MIRStoreConnection getSourceStoreConnection(String name) { return (MIRStoreConnection) _findLink(L_SOURCE_STORE_CONNECTION, name); }
	public boolean addDestinationStoreConnection(MIRStoreConnection value) { return _addLink(L_DESTINATION_STORE_CONNECTION, value); }
	/**
	 * Like removeSourceStoreConnections, this clears the whole destination link in one call.
	 */
	public boolean removeDestinationStoreConnections() { return _removeLinks(L_DESTINATION_STORE_CONNECTION); }
	public SortedSet<MIRStoreConnection> getDestinationStoreConnections() { return this.<MIRStoreConnection>_getLinks(L_DESTINATION_STORE_CONNECTION); }
	public <T extends MIRStoreConnection> Iterator<T> getDestinationStoreConnectionIterator() { return this.<T>_getLinkIterator(L_DESTINATION_STORE_CONNECTION); }
	public MIRStoreConnection getDestinationStoreConnection(String name) { return (MIRStoreConnection) _findLink(L_DESTINATION_STORE_CONNECTION, name); }
	/**
	 * The SQL query link is flagged false, so it is fetched as one object and cast; null passes
	 * through the cast.
	 */
	public MIRSqlQuery getSqlQuery() { return (MIRSqlQuery) _getLink(L_SQL_QUERY); }
	public boolean addSqlQuery(MIRSqlQuery value) { return _addLink(L_SQL_QUERY, value); }
}
