/*
 * Models a step that calls another transformation as an embedded call, then splices that call out
 * of the lineage. The constructor names the call after the step, and convert does nothing, so the
 * public methods createInputDataSets, createOutputDataSets and createInternalMaps are driven from
 * outside to attach the step's data sets and build one classifier map per output. postProcess
 * later rewires the maps that pass through the call's data sets, so that each map points straight
 * at what lay beyond those data sets. It then deletes the bypassed data sets.
 */
package MITI.bridges.pentaho.di.converters;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.AbstractFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStreamFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class MIREmbeddedConverter extends AbstractConverter {
	
	/**
	 * The call object that every method here fills in and that getTransformation hands out.
	 */
	final MIREmbeddedCallTransformation mirTransformation = new MIREmbeddedCallTransformation();
	
	public MIREmbeddedConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model) {
		super(step, repository, factory, model);
		mirTransformation.setName(step.getName());
		mirTransformation.setNativeType(step.getStepType());
	}

	@Override
	public MIRTransformation getTransformation() {
		return mirTransformation;
	}

	@Override
	public void convert() {}

	public void createInputDataSets() {
		for (MIRTransformationDataSet obj : this.getInputDataSets()) {
			mirTransformation.addInputTransformationDataSet(obj);
		}	
	}

	public void createOutputDataSets() {
		for (MIRTransformationDataSet obj : this.getOutputDataSets()) {
			mirTransformation.addOutputTransformationDataSet(obj);
		}	
	}

	/**
	 * Always creates a fresh classifier map for each output, with every input as a source. An
	 * output feature gets one feature map, from every field it is derived from that is already
	 * mapped to a feature of an input; none when there is no such field.
	 */
	public void createInternalMaps() {
		//createClassifierMaps
		for (MIRClassifier output : outputsMap.values()) {
			MIRClassifierMap mcm = new MIRClassifierMap();
			mirTransformation.addClassifierMap(mcm);
			mcm.addDestinationClassifier(output);
			for (MIRClassifier input : inputsMap.values()) {
				mcm.addSourceClassifier(input);
			}
			
			//create Feature Maps
			for (Object obj: output.getFeatures()) {
				MIRFeature outFeat = (MIRFeature)obj;
				AbstractFieldWrapper fwr = feature2Field.get(outFeat);
				// Only stream fields carry derivation: a feature with no wrapper, or with another
				// kind of wrapper, gets no feature map.
				if (fwr != null && fwr instanceof TransformationStreamFieldWrapper) {
					MIRFeatureMap fm = null;
					for (TransformationStreamFieldWrapper strFieldDerivedFrom : ((TransformationStreamFieldWrapper)fwr).getDerivedFrom(repository, factory)) {
						MIRFeature inFeat = field2Feature.get(strFieldDerivedFrom);
						if (inFeat != null) {
							for (MIRClassifier input : inputsMap.values()) {
								if (input.containsFeature(inFeat)) {
									// The map is created lazily, so a feature with no mapped
									// source gets none, and all of its sources share one map.
									if (fm == null) {
										fm = new MIRFeatureMap();
										mcm.addFeatureMap(fm);
										fm.addDestinationFeature(outFeat);
									}
									fm.addSourceFeature(inFeat);
								}
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void postProcess() {
		//collapse the External Maps connecting embedded calls to other transformations
		Set<MIRClassifier> datasets = new HashSet<MIRClassifier>();
		// The upstream map that took the destination of each reading map.
		Map<MIRFeatureMap, MIRFeatureMap> joined = new HashMap<MIRFeatureMap, MIRFeatureMap>();
		// Input side: only data sets that some map reads are handled. Those that are also written
		// by an upstream map get that map retargeted, and all of them end up deleted.
		for (MIRClassifier obj : (SortedSet<MIRClassifier>) (SortedSet) mirTransformation.getInputTransformationDataSets()) {
			if (obj.getSourceOfClassifierMapCount() > 0) {
				MIRClassifierMap outClassifierMap = obj.getDestinationOfClassifierMap();
				MIRClassifierMap inClassifierMap = (MIRClassifierMap)obj.getSourceOfClassifierMaps().first();
				if (outClassifierMap != null) {
					for (Object fobj : obj.getFeatures()) {
						MIRFeature f = (MIRFeature)fobj;
						// A feature is bypassed only when it is both fed by an upstream map and
						// read by a further map.
						if (f.getSourceOfFeatureMapCount() > 0 && f.getDestinationOfFeatureMap() != null) {
							MIRFeatureMap outFeatureMap = f.getDestinationOfFeatureMap();
							MIRFeatureMap inFeatureMap = (MIRFeatureMap)f.getSourceOfFeatureMaps().first();
							// joined is needed because the first feature to reach a reading map
							// strips that map's destination. For example, f1 and f2 are both read
							// by map M, which writes g, and are fed by U1 and U2. f1 makes U1
							// write g. f2 then finds M in joined, so it moves U2's sources onto U1
							// and deletes U2, leaving one map from both sources into g.
							if (joined.containsKey(inFeatureMap)) {
								// Another source of the same reading map came first: its upstream map takes this one's sources.
								for (MIRFeature source : outFeatureMap.getSourceFeatures())
									joined.get(inFeatureMap).addSourceFeature(source);
								outFeatureMap.delete();
								continue;
							}
							joined.put(inFeatureMap, outFeatureMap);
							// The upstream map takes over the reading map's destination, which the
							// reading map loses; the reading map keeps its sources.
							MIRFeature src = inFeatureMap.getDestinationFeature();
							inFeatureMap.removeDestinationFeature();
							outFeatureMap.removeDestinationFeature();
							outFeatureMap.addDestinationFeature(src);
						}
					}
					
					// The same splice at classifier level: the upstream map now writes the reading
					// map's destination classifier, and the reading map is deleted.
					outClassifierMap.removeDestinationClassifier();
					MIRClassifier src = inClassifierMap.getDestinationClassifier();
					inClassifierMap.removeDestinationClassifier();
					outClassifierMap.addDestinationClassifier(src);
					inClassifierMap.delete();
				}
				datasets.add(obj);
			}
		}
		// Output side: the same splice, but only for data sets that are both written and read, and
		// with no joining, so each feature's writing map is retargeted on its own.
		for (MIRClassifier obj : (SortedSet<MIRClassifier>) (SortedSet) mirTransformation.getOutputTransformationDataSets()) {
			if (obj.getDestinationOfClassifierMap() != null && obj.getSourceOfClassifierMapCount() > 0) {
				MIRClassifierMap outClassifierMap = obj.getDestinationOfClassifierMap();
				MIRClassifierMap inClassifierMap = (MIRClassifierMap)obj.getSourceOfClassifierMaps().first();
				for (Object fobj : obj.getFeatures()) {
					MIRFeature f = (MIRFeature)fobj;
					if (f.getDestinationOfFeatureMap() != null && f.getSourceOfFeatureMapCount() > 0) {
						MIRFeatureMap outFeatureMap = f.getDestinationOfFeatureMap();
						MIRFeatureMap inFeatureMap = (MIRFeatureMap)f.getSourceOfFeatureMaps().first();
						MIRFeature src = inFeatureMap.getDestinationFeature();
						inFeatureMap.removeDestinationFeature();
						outFeatureMap.removeDestinationFeature();
						outFeatureMap.addDestinationFeature(src);
					}
				}
				
				outClassifierMap.removeDestinationClassifier();
				MIRClassifier src = inClassifierMap.getDestinationClassifier();
				inClassifierMap.removeDestinationClassifier();
				outClassifierMap.addDestinationClassifier(src);
				inClassifierMap.delete();
				datasets.add(obj);
			}
		}
		for (MIRClassifier obj : datasets) {
			obj.delete();
		}
	}

}
