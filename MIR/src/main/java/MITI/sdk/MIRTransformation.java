/*
 * Abstract base for transformations as step elements: they hold classifier maps; input, output and
 * variable data sets; one error data set; child transformations; and a link to a DiModel. Children
 * use the Transformation link and the parent uses ParentTransformation, each naming the other as
 * reverse, so transformations nest. Input and output data sets offer a no-argument getter, a set,
 * an iterator, a count, a membership test, lookup by name and an add through _addLinkUniqueName
 * with '_'.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * Extends MIRStepElement, so the predecessor and successor step-reference accessors declared there
 * are inherited by every transformation, such as MIRSqlQuery and MIRSortingTransformation.
 */
public abstract class MIRTransformation extends MIRStepElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRTransformation.class, 79, MIRStepElement.META);
	static final MIRMetaAttribute A_SORTED_INPUT = META.attribute(111, "SortedInput", false);
	static final MIRMetaAttribute A_TECHNICAL_NAME = META.attribute(112, "TechnicalName", "");
	/**
	 * Classifier maps have add, set, iterator, count, membership and name lookup but no remove in
	 * this class.
	 */
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(172, "ClassifierMap", 81, true, 3, "Transformation");
	/**
	 * Input, output and variable data sets all target 256, so only the link used, with its reverse
	 * name, records a data set's role.
	 */
	static final MIRMetaLink L_INPUT_TRANSFORMATION_DATA_SET = META.link(173, "InputTransformationDataSet", 256, true, 3, "InputOfTransformation");
	static final MIRMetaLink L_OUTPUT_TRANSFORMATION_DATA_SET = META.link(174, "OutputTransformationDataSet", 256, true, 3, "OutputOfTransformation");
	static final MIRMetaLink L_VARIABLE_TRANSFORMATION_DATA_SET = META.link(175, "VariableTransformationDataSet", 256, true, 3, "VariableOfTransformation");
	/**
	 * Unlike the input and output links, the error link has only a get and an add here.
	 */
	static final MIRMetaLink L_ERROR_TRANSFORMATION_DATA_SET = META.link(176, "ErrorTransformationDataSet", 256, false, 0, "ErrorOfTransformation");
	/**
	 * Target 79 is this class's own metaclass value, so any transformation can be a child.
	 */
	static final MIRMetaLink L_TRANSFORMATION = META.link(177, "Transformation", 79, true, 3, "ParentTransformation");
	/**
	 * Reverse name is Transformation; get, add and a no-argument remove are provided below.
	 */
	static final MIRMetaLink L_DI_MODEL = META.link(178, "DiModel", 258, false, 2, "Transformation");
	static final MIRMetaLink L_PARENT_TRANSFORMATION = META.link(179, "ParentTransformation", 79, false, 2, "Transformation");

	/**
	 * Unboxes a Boolean, so a null stored value would throw NullPointerException.
	 */
	public boolean getSortedInput() { return (Boolean) _getAttribute(A_SORTED_INPUT); }
	public void setSortedInput(boolean value) { _setAttribute(A_SORTED_INPUT, value); }
	public String getTechnicalName() { return (String) _getAttribute(A_TECHNICAL_NAME); }
	public void setTechnicalName(String value) { _setAttribute(A_TECHNICAL_NAME, value); }
	public boolean addClassifierMap(MIRClassifierMap value) { return _addLink(L_CLASSIFIER_MAP, value); }
	public SortedSet<MIRClassifierMap> getClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_CLASSIFIER_MAP); }
	/**
	 * T is unchecked; a T narrower than the stored maps fails with ClassCastException only when an
	 * element is used.
	 */
	public <T extends MIRClassifierMap> Iterator<T> getClassifierMapIterator() { return this.<T>_getLinkIterator(L_CLASSIFIER_MAP); }
	public int getClassifierMapCount() { return _getLinkCount(L_CLASSIFIER_MAP); }
	/**
	 * Membership test through _containsLink on the classifier-map descriptor.
	 */
	public boolean containsClassifierMap(MIRClassifierMap value) { return _containsLink(L_CLASSIFIER_MAP, value); }
	public MIRClassifierMap getClassifierMap(String name) { return (MIRClassifierMap) _findLink(L_CLASSIFIER_MAP, name); }
	/**
	 * No-argument getter on a link that also has set and name access; it casts whatever _getLink
	 * returns to MIRTransformationDataSet.
	 */
	public MIRTransformationDataSet getInputTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_INPUT_TRANSFORMATION_DATA_SET); }
	public boolean addInputTransformationDataSet(MIRTransformationDataSet value) { return _addLink(L_INPUT_TRANSFORMATION_DATA_SET, value); }
	/**
	 * Same link as addInputTransformationDataSet, but the add goes through _addLinkUniqueName with
	 * '_' as its last argument.
	 */
	public boolean addInputTransformationDataSetUniqueName(MIRTransformationDataSet value) { return _addLinkUniqueName(L_INPUT_TRANSFORMATION_DATA_SET, value, '_'); }
	public SortedSet<MIRTransformationDataSet> getInputTransformationDataSets() { return this.<MIRTransformationDataSet>_getLinks(L_INPUT_TRANSFORMATION_DATA_SET); }
	public <T extends MIRTransformationDataSet> Iterator<T> getInputTransformationDataSetIterator() { return this.<T>_getLinkIterator(L_INPUT_TRANSFORMATION_DATA_SET); }
	public int getInputTransformationDataSetCount() { return _getLinkCount(L_INPUT_TRANSFORMATION_DATA_SET); }
	public boolean containsInputTransformationDataSet(MIRTransformationDataSet value) { return _containsLink(L_INPUT_TRANSFORMATION_DATA_SET, value); }
	/**
	 * Overload that finds one input data set by name through _findLink, distinct from the
	 * no-argument getter above.
	 */
	public MIRTransformationDataSet getInputTransformationDataSet(String name) { return (MIRTransformationDataSet) _findLink(L_INPUT_TRANSFORMATION_DATA_SET, name); }
	public MIRTransformationDataSet getOutputTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_OUTPUT_TRANSFORMATION_DATA_SET); }
	public boolean addOutputTransformationDataSet(MIRTransformationDataSet value) { return _addLink(L_OUTPUT_TRANSFORMATION_DATA_SET, value); }
	public boolean addOutputTransformationDataSetUniqueName(MIRTransformationDataSet value) { return _addLinkUniqueName(L_OUTPUT_TRANSFORMATION_DATA_SET, value, '_'); }
	/**
	 * Takes no argument and clears the whole output link through _removeLinks, not a single data
	 * set; input has no such remove.
	 */
	public boolean removeOutputTransformationDataSet() { return _removeLinks(L_OUTPUT_TRANSFORMATION_DATA_SET); }
	public SortedSet<MIRTransformationDataSet> getOutputTransformationDataSets() { return this.<MIRTransformationDataSet>_getLinks(L_OUTPUT_TRANSFORMATION_DATA_SET); }
	public <T extends MIRTransformationDataSet> Iterator<T> getOutputTransformationDataSetIterator() { return this.<T>_getLinkIterator(L_OUTPUT_TRANSFORMATION_DATA_SET); }
	public int getOutputTransformationDataSetCount() { return _getLinkCount(L_OUTPUT_TRANSFORMATION_DATA_SET); }
	public boolean containsOutputTransformationDataSet(MIRTransformationDataSet value) { return _containsLink(L_OUTPUT_TRANSFORMATION_DATA_SET, value); }
	/**
	 * Name lookup on the output link, cast to MIRTransformationDataSet.
	 */
	public MIRTransformationDataSet getOutputTransformationDataSet(String name) { return (MIRTransformationDataSet) _findLink(L_OUTPUT_TRANSFORMATION_DATA_SET, name); }
	public boolean addVariableTransformationDataSet(MIRTransformationDataSet value) { return _addLink(L_VARIABLE_TRANSFORMATION_DATA_SET, value); }
	/**
	 * Variable data sets can only be added and listed in this class.
	 */
	public SortedSet<MIRTransformationDataSet> getVariableTransformationDataSets() { return this.<MIRTransformationDataSet>_getLinks(L_VARIABLE_TRANSFORMATION_DATA_SET); }
	public MIRTransformationDataSet getErrorTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_ERROR_TRANSFORMATION_DATA_SET); }
	public boolean addErrorTransformationDataSet(MIRTransformationDataSet value) { return _addLink(L_ERROR_TRANSFORMATION_DATA_SET, value); }
	/**
	 * The only add for child transformations, and it always passes '_' to _addLinkUniqueName;
	 * there is no plain add for this link.
	 */
	public boolean addTransformationUniqueName(MIRTransformation value) { return _addLinkUniqueName(L_TRANSFORMATION, value, '_'); }
	public SortedSet<MIRTransformation> getTransformations() { return this.<MIRTransformation>_getLinks(L_TRANSFORMATION); }
	/**
	 * Casts what _getLink holds for the DiModel link to MIRDiModel.
	 */
	public MIRDiModel getDiModel() { return (MIRDiModel) _getLink(L_DI_MODEL); }
	public boolean addDiModel(MIRDiModel value) { return _addLink(L_DI_MODEL, value); }
	/**
	 * Clears the DiModel link as a whole through _removeLinks and returns its boolean.
	 */
	public boolean removeDiModel() { return _removeLinks(L_DI_MODEL); }
}
