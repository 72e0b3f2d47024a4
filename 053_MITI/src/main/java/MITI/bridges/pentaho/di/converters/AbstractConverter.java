package MITI.bridges.pentaho.di.converters;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.AbstractFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStreamFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts a step of the lineage graph into a transformation of the DI model: an input data set
 * for the stream fields it reads from each step before it, an output data set for the fields it
 * writes, each feature remembering its field (feature2Field, field2Feature).
 */
public abstract class AbstractConverter
{
	protected final TransformationStepWrapper step;
	protected final GraphmlRepository repository;
	protected final WrapperFactory factory;
	protected final MIRDiModel model;
	/** The input data sets, by the step they come from (the step itself for a result set). */
	protected final Map<TransformationStepWrapper, MIRClassifier> inputsMap = new LinkedHashMap<TransformationStepWrapper, MIRClassifier>();
	/** The output data set, by the step. */
	protected final Map<TransformationStepWrapper, MIRClassifier> outputsMap = new LinkedHashMap<TransformationStepWrapper, MIRClassifier>();
	protected final Map<MIRFeature, AbstractFieldWrapper> feature2Field = new HashMap<MIRFeature, AbstractFieldWrapper>();
	protected final Map<AbstractFieldWrapper, MIRFeature> field2Feature = new HashMap<AbstractFieldWrapper, MIRFeature>();

	protected AbstractConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model)
	{
		this.step = step;
		this.repository = repository;
		this.factory = factory;
		this.model = model;
	}

	public abstract MIRTransformation getTransformation();

	public abstract void convert();

	/** Runs once all the steps are converted and their data sets linked. */
	public abstract void postProcess();

	/** The input data sets: one for the fields read from each step before, named after it. */
	protected Collection<MIRTransformationDataSet> getInputDataSets()
	{
		Map<TransformationStepWrapper, List<AbstractFieldWrapper>> fields = new LinkedHashMap<TransformationStepWrapper, List<AbstractFieldWrapper>>();
		for (TransformationStreamFieldWrapper field : step.getInputFields(repository, factory))
		{
			TransformationStepWrapper from = TransformationStepWrapper.getStep(field, repository, factory);
			if (from != null)
				fields.computeIfAbsent(from, k -> new ArrayList<AbstractFieldWrapper>()).add(field);
		}
		List<MIRTransformationDataSet> dataSets = new ArrayList<MIRTransformationDataSet>();
		for (Map.Entry<TransformationStepWrapper, List<AbstractFieldWrapper>> from : fields.entrySet())
		{
			MIRTransformationDataSet dataSet = newDataSet(from.getKey().getName(), from.getValue());
			inputsMap.put(from.getKey(), dataSet);
			dataSets.add(dataSet);
		}
		return dataSets;
	}

	/** The output data set, of the fields the step writes; none when it writes none. */
	protected Collection<MIRTransformationDataSet> getOutputDataSets()
	{
		List<MIRTransformationDataSet> dataSets = new ArrayList<MIRTransformationDataSet>();
		List<AbstractFieldWrapper> fields = new ArrayList<AbstractFieldWrapper>(step.getOutputFields(repository, factory));
		if (!fields.isEmpty())
		{
			MIRTransformationDataSet dataSet = newDataSet("Output", fields);
			outputsMap.put(step, dataSet);
			dataSets.add(dataSet);
		}
		return dataSets;
	}

	/** The data set of the rows a step gets from the result of the job (the fields it writes); null when none. */
	protected MIRTransformationDataSet getInputWithoutSource()
	{
		List<AbstractFieldWrapper> fields = new ArrayList<AbstractFieldWrapper>(step.getOutputFields(repository, factory));
		if (fields.isEmpty())
			return null;
		MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
		dataSet.setName("Result");
		for (AbstractFieldWrapper field : fields)
			addFeature(dataSet, field.getName());
		inputsMap.put(step, dataSet);
		return dataSet;
	}

	/** The data set of the rows a step copies to the result of the job (the fields it reads); null when none. */
	protected MIRTransformationDataSet getOutputWithoutDestination()
	{
		List<AbstractFieldWrapper> fields = new ArrayList<AbstractFieldWrapper>(step.getInputFields(repository, factory));
		if (fields.isEmpty())
			return null;
		MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
		dataSet.setName("Result");
		for (AbstractFieldWrapper field : fields)
			DesignTreeProcessor.linkAttributes(field2Feature.get(field), addFeature(dataSet, field.getName()), null);
		outputsMap.put(step, dataSet);
		return dataSet;
	}

	/**
	 * Links the input data sets to the output data sets of the steps they come from (converted by
	 * the converters given), each feature to the feature of the same field.
	 */
	public void linkInputs(Map<TransformationStepWrapper, AbstractConverter> converters)
	{
		for (Map.Entry<TransformationStepWrapper, MIRClassifier> input : inputsMap.entrySet())
		{
			AbstractConverter from = converters.get(input.getKey());
			MIRClassifier output = from != null ? from.outputsMap.get(input.getKey()) : null;
			if (output == null)
				continue;
			MIRClassifierMap map = new MIRClassifierMap();
			map.addSourceClassifier(output);
			map.addDestinationClassifier(input.getValue());
			model.addClassifierMap(map);
			for (MIRFeature feature : input.getValue().getFeatures())
			{
				MIRFeature source = from.field2Feature.get(feature2Field.get(feature));
				if (source != null)
					DesignTreeProcessor.linkAttributes(source, feature, map);
			}
		}
	}

	private MIRTransformationDataSet newDataSet(String name, List<AbstractFieldWrapper> fields)
	{
		MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
		dataSet.setName(name);
		for (AbstractFieldWrapper field : fields)
		{
			MIRFeature feature = addFeature(dataSet, field.getName());
			feature2Field.put(feature, field);
			field2Feature.put(field, feature);
		}
		return dataSet;
	}

	private static MIRFeature addFeature(MIRTransformationDataSet dataSet, String name)
	{
		MIRTransformationDataAttribute feature = new MIRTransformationDataAttribute();
		feature.setName(name);
		feature.setPosition(dataSet.getFeatureCount());
		dataSet.addFeatureUniqueName(feature);
		return feature;
	}
}
