/*
 * Converts a data-integration model into a Talend process. Activity steps become Talend
 * components, transformations and connection datasets go to component exporters, step references
 * become trigger links, and classifier maps become row links. The export method runs these phases
 * in a fixed order: every node is created and recorded in stepElement2NodeType or
 * mirObject2Exporter before any link is built, because link conversion looks both ends up in those
 * maps. The class implements ExportContext, and exporters receive it so they can reach the model,
 * the process and the context-parameter mapping. The process is finished by renaming the component
 * after a tFileList and adding error and warning notes.
 */
package MITI.bridges.Talend.Export.Components;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ContextParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletNodeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Export.Components.Converter.AbstractComponentExporter;
import MITI.bridges.Talend.Export.Components.Converter.ConnectedConverterFactory;
import MITI.bridges.Talend.Export.Components.Converter.JobletNodeExporter;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStepElement;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRUnionTransformation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.NoteType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

public class ActivityModelExporter implements  ExportContext{

	/**
	 * Created anew by each export call, so getContextParameters and mapToContextParameters work
	 * only once export has started.
	 */
	private ContextParameterExport contextExport;
    private  ProcessTypeWrapper processTypeWrapper=null;
    /**
     * Maps each converted step element to its Talend node. A start-loop step and its end-loop step
     * both map to the same node. convertStepReference reads this map to find the ends of a link.
     */
    private Map<MIRStepElement,NodeTypeWrapper> stepElement2NodeType=new HashMap<MIRStepElement, NodeTypeWrapper>();
    /**
     * Maps each transformation or connection dataset to the exporter that built its node. A
     * transformation with no converter is stored with a null value, so getExporter gives null for
     * it just as for an unknown object.
     */
    private Map<MIRObject,AbstractComponentExporter> mirObject2Exporter=new HashMap<MIRObject, AbstractComponentExporter>();
    private  MIRDiModel diModel;
    static TalendStringValidator sv=new  TalendStringValidator();

	/**
	 * Returns whatever the ContextParameterExport built for the current model.
	 */
	public Set<ContextParameterTypeWrapper> getContextParameters() {
		return contextExport.getContextParameters();
	}

	/**
	 * Lets exporters rewrite a value through the current model's context variables; export must
	 * have run first.
	 */
	@Override
	public String mapToContextParameters(String value) {
		return contextExport.replaceVarToContext(value);
	}

    /**
     * Stores the process and model first, because exporters called during conversion read them
     * back through getProcess and getModel. Returns the same wrapper it was given, now filled.
     */
    public  ProcessTypeWrapper  export(MIRDiModel diModel,ProcessTypeWrapper processTypeWrapper) {
        this.processTypeWrapper=processTypeWrapper;
        // Collects the outgoing references of every converted step. Being a set, it keeps each
        // reference once, even when a reference is added through both a loop step and a normal
        // step.
        Set<MIRStepReference> connectedReferences=new HashSet<MIRStepReference>();
        this.diModel=diModel;
        contextExport=new ContextParameterExport(diModel);

        // Records steps that are already handled. A start-loop step can be converted early from
        // its end-loop step, and this set makes the main loop skip it later.
        Set<MIRActivityStep> x=new HashSet<MIRActivityStep>();
        for (MIRActivityStep activityStep : diModel.getActivitySteps()) {
        	
        	if (x.contains(activityStep))
        		continue;
        	x.add(activityStep);

        	MIRStepElement eloop=null;
        	// End-loop steps never get their own node. They are folded into the node of the
        	// start-loop step they point back to.
        	if (activityStep.getNativeType().endsWith("JSEndLoopActivity")) {
        		// Deletes every incoming reference of the end-loop step by unlinking both ends,
        		// always taking the first until the count reaches zero. This keeps the loop body
        		// from linking into the end-loop step.
        		while (activityStep.getSuccessorOfStepReferenceCount()>0) {
        			MIRStepReference stepReference = activityStep.getSuccessorOfStepReferences().first();
        			stepReference.removeSuccessorStepElement();
        			stepReference.removePredecessorStepElement();
        			stepReference.delete();
        		}
        		// The reference back to the start-loop step starts at the end-loop step.
        		for (MIRStepReference stepReference : activityStep.getPredecessorOfStepReferences()) {
        			MIRStepElement end=stepReference.getSuccessorStepElement();
        			if (end.getNativeType().contains("JSStartLoopActivity")) {
        				NodeTypeWrapper loop=stepElement2NodeType.get(end);
        				// The start-loop step has not been reached yet, so it is converted here
        				// and its outgoing references are queued, just as the main path would do.
        				if (!x.contains(end)) {
        					loop=convertActivityStep((MIRActivityStep) end);
        					x.add((MIRActivityStep) end);
        					connectedReferences.addAll(end.getPredecessorOfStepReferences());
        				}
        				// Both loop steps now resolve to one node, placed at the start step's
        				// coordinates. Later references leaving the end-loop step are therefore
        				// sourced from the tLoop or tForeach node.
        				if (loop!=null) {
        					setCoordinates(end, loop);
        					stepElement2NodeType.put(end, loop);
        					stepElement2NodeType.put(activityStep, loop);
        					processTypeWrapper.addNode(loop);
        					
        					// Removes the back reference from end to start. Both ends share one
        					// node, so the reference would only form a self-link.
        					MIRStepReference ref=stepReference;
        					ref.removePredecessorStepElement();
        					ref.removeSuccessorStepElement();
        					ref.delete();
        					
        					// Only the end-loop step's remaining outgoing references are queued,
        					// and convertStepReference turns them into trigger links.
        					connectedReferences.addAll(activityStep.getPredecessorOfStepReferences());
        				}
        				// Only the first reference to a start-loop step is handled, and the loop
        				// ends right after that reference is deleted.
        				break;
        			}
        		}
        		continue;
        	}
        	// convertActivityStep always returns a node, since it falls back to tJava.
        	NodeTypeWrapper component = convertActivityStep(activityStep);
        	if (component!=null) {
        		setCoordinates(activityStep, component);
        		stepElement2NodeType.put(activityStep, component);
        		processTypeWrapper.addNode(component);
	                connectedReferences.addAll(activityStep.getPredecessorOfStepReferences());
	            }
        }
        
        
        // Transformations go to converters from ConnectedConverterFactory, which also registers
        // each exporter for classifier-map lookup.
        for (MIRTransformation transformation : diModel.getTransformations()) {
            NodeTypeWrapper nodeType=convertTransformation(transformation);
            stepElement2NodeType.put(transformation,nodeType);
            processTypeWrapper.addNode(nodeType);
            connectedReferences.addAll(transformation.getPredecessorOfStepReferences());
        }

        // Joblet input and output nodes are built and registered for every dataset. They are
        // attached to the process only when it is a joblet process.
        for (MIRConnectionDataSet dataSet : diModel.getInputConnectionDataSets()) {
            JobletNodeWrapper component = convertConnectionDataSet(dataSet, true);
            if (processTypeWrapper instanceof JobletProcessWrapper) {
                ((JobletProcessWrapper)processTypeWrapper).addJobletNode(component);
            }
        }

        for (MIRConnectionDataSet dataSet : diModel.getOutputConnectionDataSets()) {
            JobletNodeWrapper component = convertConnectionDataSet(dataSet, false);
            if (processTypeWrapper instanceof JobletProcessWrapper) {
                ((JobletProcessWrapper)processTypeWrapper).addJobletNode(component);
            }
        }

        
        
        // Runs only after all nodes exist, because convertStepReference looks both ends up in
        // stepElement2NodeType.
        for (MIRStepReference stepReference : connectedReferences) {
        	processTypeWrapper.addConnection(convertStepReference(stepReference));
        }
        
        
        
        // Each classifier map becomes a row link, and postProcessConnection then aligns the
        // source's output names with the link label.
        for ( MIRClassifierMap classifierMap : diModel.getClassifierMaps()) {
            ConnectionTypeWrapper connectionTypeWrapperStandard  = convertClassifierMap(classifierMap);

          if (connectionTypeWrapperStandard!=null) {
            processTypeWrapper.addConnection(connectionTypeWrapperStandard);
            postProcessConnection(connectionTypeWrapperStandard);
          }
        }


        // the component following a tFileList becomes a tFileInputDelimited
		for ( NodeTypeWrapper nodeTypeWrapper : processTypeWrapper.getNodes()) {
			if (nodeTypeWrapper.getComponentName().equals("tFileList")) {
				// Only the node that getTargetNode returns for the tFileList's own id is renamed.
				// If no such node exists, nothing changes.
				NodeTypeWrapper targetNode = nodeTypeWrapper.getTargetNode(nodeTypeWrapper.getId());
				if (targetNode!=null) {
					targetNode.getNode().setComponentName("tFileInputDelimited");
				}
			}
		}
        
		// The error note is red and sits at the top left. The note is 545 wide, so the warning
		// note at x 608 sits beside it with a gap of 31 (32 + 545 + 31 = 608).
		if (UserNotes.hasErrors()) {
			 NoteType  noteType = TalendFileFactory.eINSTANCE.createNoteType();
		     processTypeWrapper.getProcessType().getNote().add(noteType);
		     noteType.setText(UserNotes.getErrorNote());
		     noteType.setSizeHeight(193);
		     noteType.setSizeWidth(545);
		     noteType.setPosY(32);
		     noteType.setPosX(32);
		     setParameter(noteType, "RADIO", "NOTETXT_LEFT", "true");
		     setParameter(noteType, "RADIO", "NOTETXT_CENTER", "false");
		     setParameter(noteType, "RADIO", "NOTELABEL_CENTER", "false");
		     setParameter(noteType, "RADIO", "NOTETXT_TOP", "true");
		     setParameter(noteType, "COLOR", "NOTETXT_COLOR", "255;0;0");
		     noteType.setOpaque(true);
		}
		
		// Same size and text settings as the error note, but with no colour parameter, so it keeps
		// the default text colour.
		if (UserNotes.hasWarns()) {
			 NoteType  noteType = TalendFileFactory.eINSTANCE.createNoteType();
		     processTypeWrapper.getProcessType().getNote().add(noteType);
		     noteType.setText(UserNotes.getWarnNote());
		     noteType.setSizeHeight(193);
		     noteType.setSizeWidth(545);
		     noteType.setPosY(32);
		     noteType.setPosX(608);
		     setParameter(noteType, "RADIO", "NOTETXT_LEFT", "true");
		     setParameter(noteType, "RADIO", "NOTETXT_CENTER", "false");
		     setParameter(noteType, "RADIO", "NOTELABEL_CENTER", "false");
		     setParameter(noteType, "RADIO", "NOTETXT_TOP", "true");
		     noteType.setOpaque(true);
		}
		
        return processTypeWrapper;
    } 
  
    /**
     * Builds a row link from the first source classifier to the destination classifier. It returns
     * null when the map has no sources, when either end has no registered exporter, or when the
     * source exporter holds no metadata for the classifier.
     */
    private ConnectionTypeWrapper convertClassifierMap(MIRClassifierMap classifierMap) {
		ConnectionTypeWrapper connection=null;
    	
		// Computed before the null check because getLineStyle already returns 0 for a null map.
		int lineStyle=getLineStyle(classifierMap);
    	if (classifierMap!=null && classifierMap.getSourceClassifierCount()>0) {
               MIRClassifier sourceClassifier = classifierMap.getSourceClassifiers().first();
               MIRClassifier destinationClassifier = classifierMap.getDestinationClassifier();


            // Exporters are looked up by the owning transformation when there is one, so a
            // classifier inside a transformation resolves to that transformation's node.
            AbstractComponentExporter sourceExporter = getExporter(sourceClassifier);
            AbstractComponentExporter destinationExporter = getExporter(destinationClassifier);
            if (sourceExporter!=null && destinationExporter!=null) {
                MetadataTypeWrapper metadataType = sourceExporter.getTransformationMetadataMap().get(sourceClassifier);
                String sourceLabel=null;
                // A Folder source gives an ITERATE link with style 7, and the source node id is
                // passed where other links pass the output name.
                if (sourceExporter.getNativeType().equals("Folder")) {
                    connection=ConnectionTypeWrapper.createTalendConnection("row", "ITERATE", "Iterate", 7, sourceExporter.getNodeType().getId(), sourceExporter.getNodeType().getId(), destinationExporter.getNodeType().getId());
                } else {
                    if (metadataType!=null) {
                        sourceLabel = metadataType.getConnector();

                        String outputName = metadataType.getName();


                        String destinationLabel=null;
                    // The destination label is set only for a tMap target or a parent of element
                    // type 257; otherwise it stays null.
                    short eltype = destinationClassifier.getParent().getElementType();



					if (destinationExporter.getNodeType().getComponentName().equals("tMap") || eltype==257)  {
                        		destinationLabel=destinationClassifier.getName();
                        	}
                        
                        
                        // The source metadata supplies both the connector label and the output
                        // name, so the link follows the source's own output.
                        connection = ConnectionTypeWrapper.createTalendConnection("row", sourceLabel,  destinationLabel, lineStyle, outputName, sourceExporter.getNodeType().getId(), destinationExporter.getNodeType().getId());
                    }
                }
            }
        }

    		return connection;
		}

    /**
     * Returns style 8 when the destination classifier is the left input of a join (element type
     * 240, cast to MIRJoinTransformation) or the first input of a union (element type 259).
     * Otherwise it returns 0, including when there is no map or no destination classifier.
     */
    private int getLineStyle(MIRClassifierMap classifierMap) {
    	if (classifierMap==null)
    		return 0;
    	MIRClassifier destClass=classifierMap.getDestinationClassifier();
		if (destClass==null) 
			return 0;
    	
		MIRObject destination = destClass.getParent();
		
		if (destination.getElementType()==240) {
			MIRJoinTransformation joinTransformation=(MIRJoinTransformation) destination;
			if (joinTransformation.getLeftTransformationDataSet()==destClass) 
				return 8;
		}
		
		if (destination.getElementType()==259) {
			
			MIRUnionTransformation unionTransformation=(MIRUnionTransformation) destination;

			if (unionTransformation.getInputTransformationDataSets().first()==destClass)
				return 8;
		}
		
		return 0;
	}

	/**
	 * The parameter is only a starting classifier: the key is its parent when that parent is a
	 * transformation, otherwise the classifier itself.
	 */
	private AbstractComponentExporter getExporter(MIRClassifier destinationClassifier) {
		MIRClassifier classifier=destinationClassifier;
		MIRObject parent=null;
		
		
		if (classifier.getParent()instanceof MIRTransformation) {
			 parent = classifier.getParent();
		}else {
			parent = classifier;
		}
		
        return mirObject2Exporter.get(parent);		
	}

	/**
	 * Renames the source's mapper output metadata and output table, and the metadata the
	 * connection carries, to the connection label so the three stay in step. A link into a node whose mainInputTable differs from the label gets line
	 * style 8.
	 */
	private void postProcessConnection(ConnectionTypeWrapper connection) {
    	
    	
       String connectorLabel = connection.getLabel();
		

		NodeTypeWrapper sourceNode = connection.getSourceNode();
        if (sourceNode.getMapperData()!=null) {
        		if (sourceNode.getMapperData().getOutputTablesCount()>0) {
        		
        			// Both lookups use the old metaname, so the metaname is renamed only after
        			// them. Renaming it earlier would make the output-table lookup miss.
        			MetadataTypeWrapper oMdt = sourceNode.getOutputMetadataType(connection.getConnectorName(), connection.getMetaname());
        			if (oMdt!=null) {
        	        	oMdt.setName(connectorLabel);
        	        }
        			OutputTableWrapper oMt = sourceNode.getMapperData().getOutputTable(connection.getMetaname());
        	        if (oMt!=null) {
        				oMt.setName(connectorLabel);		
        			}
        	        // The link's metaname changes only when the output metadata was found, so the
        	        // link never points at a name that no metadata carries.
        	        if (oMdt!=null) {
        	        	connection.setMetaname(connectorLabel);
        	        }
        		}
        }
        
    
        
        // This may override the style chosen by getLineStyle. For example, a label "row2" against
        // mainInputTable "row1" gives style 8.
        NodeTypeWrapper targetNode = connection.getTargetNode();
        if (targetNode!=null) {
            if (targetNode.isParameterExists("mainInputTable")) {
                String mainInputTable = targetNode.getParameterValue("mainInputTable");
                if (!connectorLabel.equals(mainInputTable)) {
                    connection.setLineStyle(8);
                }
                
            }
        }
    }


    /**
     * Turns one step reference into a trigger link and adds it to the process. It returns null
     * when either end is missing, when either end has no node, or when both ends share one node.
     */
    private ConnectionTypeWrapper convertStepReference(MIRStepReference stepReference) {
        MIRStepElement predecessor = stepReference.getPredecessorStepElement();
        MIRStepElement successor = stepReference.getSuccessorStepElement();
        ConnectionTypeWrapper connection=null;
        
        if (predecessor!=null && successor!=null) {
            NodeTypeWrapper srcNode = stepElement2NodeType.get(predecessor);
            NodeTypeWrapper tgtNode = stepElement2NodeType.get(successor);
            
            // The srcNode != tgtNode test drops links inside one node, such as between a
            // start-loop step and its end-loop step.
            if (tgtNode!=null && srcNode!=null && srcNode!=tgtNode) {
	    
            	
	            // The source node's kind wins over any condition: a tParallelize source always
	            // gives a PARALLELIZE link with style 13.
	            if (srcNode.getComponentName().equals("tParallelize")) {
	            	connection = ConnectionTypeWrapper.createTalendConnection("row", "PARALLELIZE", "Parallelize", 13, srcNode.getId(), srcNode.getId(), tgtNode.getId());
	            } else if ((srcNode.getComponentName().equals("tLoop") || srcNode.getComponentName().equals("tForeach")) && (!predecessor.getNativeType().contains("JSEndLoopActivity")))  {
	            	connection = ConnectionTypeWrapper.createTalendConnection("iterate", "ITERATE", "Iterate", 7, srcNode.getId(), srcNode.getId(), tgtNode.getId());
	            } else {
	            	String condition = stepReference.getCondition();
			
	            	// An empty condition, or one containing "Executed OK", becomes OnComponentOk
	            	// with style 3. Any other condition becomes an If link with style 6, and the
	            	// raw condition text goes into CONDITION.
	            	if (BridgeUtils.isNullOrEmpty(condition) || condition.contains("Executed OK")) {
			            connection = ConnectionTypeWrapper.createTalendConnection("row", "COMPONENT_OK", "OnComponentOk", 3, srcNode.getId(), srcNode.getId(),tgtNode.getId());
			        }else {
		            	if (!BridgeUtils.isNullOrEmpty(condition)) {
		            		connection = ConnectionTypeWrapper.createTalendConnection("row", "RUN_IF", "If", 6, srcNode.getId(), srcNode.getId(), tgtNode.getId());
		            		connection.setParameter("MEMO_JAVA", "CONDITION", condition);
		            	}
			        }
	            }
	            processTypeWrapper.addConnection(connection);
	        } else {
	        	// Missing nodes are only logged at debug level; no link and no user note are
	        	// produced.
	        	if (srcNode==null) 
	             	BLIB.DBG_DEBUG.log("Unable to locate predecessorNode '"+predecessor.getName()+"' nativeType '"+predecessor.getNativeType()+"'");
	            if (tgtNode==null) 
	            	BLIB.DBG_DEBUG.log("Unable to locate successorNode '"+successor.getName()+"' nativeType '"+successor.getNativeType()+"'");
	        }
        }
        return connection;
    }

// for transformations
    private NodeTypeWrapper convertTransformation(MIRTransformation transformation) {

        // Any converter the factory returns is run through doConvert, which registers it;
        // otherwise a null exporter is recorded for the transformation.
        AbstractComponentExporter exporter = ConnectedConverterFactory.getConverter(transformation);
        if (exporter!=null) {
            return doConvert(exporter,transformation);
        }
        mirObject2Exporter.put(transformation, null);
        return null;
        
    }


    // for  joblet
    private JobletNodeWrapper convertConnectionDataSet(MIRConnectionDataSet dataSet , boolean input) {

        // The input flag is passed to JobletNodeExporter and decides input versus output. The
        // exporter is registered under the dataset so that classifier maps ending at the dataset
        // can resolve their node.
        AbstractComponentExporter exporter=null;

        if (input) {
            JobletNodeExporter jobletNodeExporter = new JobletNodeExporter(true);
            jobletNodeExporter.convert(dataSet, this);
            exporter=jobletNodeExporter;
            mirObject2Exporter.put(dataSet, exporter);
        }else {
            JobletNodeExporter jobletNodeExporter = new JobletNodeExporter(false);
            jobletNodeExporter.convert(dataSet, this);
            exporter=jobletNodeExporter;
            mirObject2Exporter.put(dataSet, exporter);
        }

        return (JobletNodeWrapper)(exporter.getNodeType());
    }



    /**
     * Converts with this object as the export context, registers the exporter, and adds its node
     * to the process. It returns that node, or null when the exporter is null.
     */
    public NodeTypeWrapper doConvert(AbstractComponentExporter exporter ,MIRTransformation transformation) {
        if (exporter!=null) {
            exporter.convert(transformation,this);
            mirObject2Exporter.put(transformation, exporter);
            processTypeWrapper.addNode(exporter.getNodeType());
            return  exporter.getNodeType();
        }
        return null;
    }


    /**
     * Assumes the model content is an MIRDiDesignContent; the cast fails otherwise.
     */
    private MIRDiDesignContent getContent() {
        return (MIRDiDesignContent)(diModel.getContent());
    }


	/**
	 * Chooses the component by substring tests on the native type. The tests are independent ifs
	 * in sequence, so when several match, the last one decides and replaces any node built
	 * earlier. Every step also gets a warning note to check its properties.
	 */
	private NodeTypeWrapper convertActivityStep(MIRActivityStep activityStep) {
		NodeTypeWrapper component=null;
		BLIB.DBG_DEBUG.log("Processing activity step "+activityStep.getName());
		// Element type 313 also yields tRunJob. The called job is found by step name through the
		// design content's embeddings.
		if (activityStep.getNativeType().contains("JSJobActivity") || activityStep.getNativeType().contains("Session") || activityStep.getNativeType().contains("Worklet") || activityStep.getElementType()==313) {
			component=createTalendComp(activityStep.getName(), "tRunJob");
			component.setParameter("TEXT", "CONTEXT_NAME", "Default");
			

			MIRDiEmbedding diEmbedding=getContent().getClientOfDiEmbedding(activityStep.getName());
			if (diEmbedding!=null) {
				if (diEmbedding.getSupplierDiDesignContent()!=null) {
					String targetJobName=diEmbedding.getSupplierDiDesignContent().getName();
					String targetJobId=MIRTalendExport.getJobID(targetJobName);
					// The job id comes from MIRTalendExport.getJobID. If it is not found, the
					// component stays unlinked and an error note is added for the user.
					if (targetJobId!=null) {
						component.setParameter("TECHNICAL", "PROCESS:PROCESS_TYPE_PROCESS", targetJobId);
						component.setParameter("TECHNICAL", "PROCESS:PROCESS_TYPE_VERSION","Latest");
						component.setParameter("TECHNICAL", "PROCESS:PROCESS_TYPE_CONTEXT","Default");
						component.setParameter("PROCESS_TYPE", "PROCESS", targetJobName);
					}else {
						BLIB.DBG_DEBUG.log("Can not find refered Job id for Job name "+targetJobName);
						UserNotes.noteErr("Can not find referenced Job", activityStep);
					}
				}
			}
			
		} 
		if (activityStep.getNativeType().contains("JSRoutineActivity")) {
			component=createTalendComp(activityStep.getName(), "tJava");
			configuretJava(component,activityStep);
		}

		if (activityStep.getNativeType().contains("JSExecCmdActivity") || activityStep.getNativeType().contains("Command")) {
			component=createTalendComp(activityStep.getName(), "tSystem");
			configure_tSystem( activityStep,component);
		} 
		if (activityStep.getNativeType().contains("JSMailActivity")) {
			component=createTalendComp(activityStep.getName(), "tSendMail");
			configuretEmail(component,activityStep);
		}
        if (activityStep.getNativeType().contains("JSWaitFileActivity")) {
        	component=createTalendComp(activityStep.getName(), "tWaitForFile");
        	configure_tWaitForFile( activityStep,component);
        }

        if (activityStep.getNativeType().contains("JSCondition")) {
			component=createTalendComp(activityStep.getName(), "tJava");
			component.setParameter("MEMO_JAVA", "CODE", "//"+activityStep.getNativeType());
			UserNotes.noteWarn("Check outgoing conditions.",activityStep);
		}
        
        if (activityStep.getNativeType().contains("JSExceptionHandler")) {
        	component=createTalendComp(activityStep.getName(), "tLogCatcher");
		}
        
        if (activityStep.getNativeType().contains("JSSequencer")) {
        	component=createTalendComp(activityStep.getName(), "tParallelize");
        	configure_tParallelize( activityStep,component);
		}
        
        if (activityStep.getNativeType().contains("JSTerminatorActivity")) {
        	component=createTalendComp(activityStep.getName(), "tDie");
        	configure_tDie(activityStep,component);
        }
        
        // LoopType "0" selects a counted tLoop, and any other value selects tForeach.
        if (activityStep.getNativeType().endsWith("JSStartLoopActivity")) {
        	if (activityStep.getPropertyValue("LoopType").getValue().equals("0")) {
        		component=createTalendComp(activityStep.getName(), "tLoop");
        		configure_tLoop(activityStep,component);
        	}
        	else {
        		component=createTalendComp(activityStep.getName(), "tForeach");
        		configure_tForeach(activityStep,component);
        	}
        }
        if (activityStep.getNativeType().endsWith("JSEndLoopActivity")) {
        }

        if (activityStep.getNativeType().contains("JSUserVarsActivity")) {
        	component=createTalendComp(activityStep.getName(), "tSetGlobalVar");
        	configure_tSetGlobalVar(activityStep,component);
		}

        // Element type 305 yields tPrejob only when no native-type test has produced a component.
        if (activityStep.getElementType()==305 && component==null) {
    		component=createTalendComp(activityStep.getName(), "tPrejob");
        }
        
		 if (component==null) {
	    		component=createTalendComp(activityStep.getName(), "tJava");
	     }
		 
		 UserNotes.noteWarn("Check component properties.",activityStep);
			
		return component;
	}		



	/**
	 * Copies properties named "<step>.<var>" into the VARIABLES table. For step "S1", property
	 * "S1.count" gives KEY "\"count\"" and a value resolved through the context variables.
	 */
	private void configure_tSetGlobalVar( MIRActivityStep activityStep,	NodeTypeWrapper component) {
		String stepName = activityStep.getName();
		for (MIRPropertyValue value : activityStep.getPropertyValues()) {
			if (value.getName().startsWith(stepName+".")) {
				component.setParameterTable("VARIABLES", "KEY", "\""+value.getName().substring(stepName.length()+1)+"\"");
				component.setParameterTable("VARIABLES", "VALUE", getParameterValueResolved(value));
			}
		}
	}



	/**
	 * The TerminationType value is copied raw, without quotes, as the CODE text.
	 */
	private void configure_tDie(MIRActivityStep activityStep,NodeTypeWrapper component) {
		MIRPropertyValue value=activityStep.getPropertyValue("TerminationType");
		if (value!=null)
			component.setParameter("TEXT", "CODE", value.getValue());
	}



	/**
	 * Path is quoted into DIRECTORY, and Waitperiod is copied raw.
	 */
	private void configure_tWaitForFile( MIRActivityStep activityStep,NodeTypeWrapper component ) {
		MIRPropertyValue propertyValue = activityStep.getPropertyValue("Path");
		if (propertyValue!=null)
			component.setParameter("DIRECTORY", "DIRECTORY", "\""+propertyValue.getValue()+"\"");
		
		// Only the presence of WaitToAppear is tested, not its value.
		MIRPropertyValue pWait = activityStep.getPropertyValue("WaitToAppear");
		if (pWait!=null)
			component.setParameter("CLOSED_LIST", "ACTION_ON", "filecreated");
		
		MIRPropertyValue pp = activityStep.getPropertyValue("Waitperiod");
		if (pp!=null)
			component.setParameter("TEXT", "WAIT", pp.getValue());
	}



	/**
	 * A missing Path or Parameters becomes empty, so Path "run.sh" alone gives the command
	 * "\"run.sh \"" with a trailing space.
	 */
	private void configure_tSystem(MIRActivityStep activityStep, NodeTypeWrapper component) {
		MIRPropertyValue _Path = activityStep.getPropertyValue("Path");
		MIRPropertyValue _Parameters = activityStep.getPropertyValue("Parameters");
		
		String path = (_Path!=null)?_Path.getValue():"";
		String parameters = (_Parameters!=null)?_Parameters.getValue():"";
		String command = path +" "+parameters;	
		component.setParameter("MEMO_JAVA", "COMMAND","\""+command+"\"");
	}



	/**
	 * Copies position and size from the Stage* properties onto the node, each only when present. A
	 * non-numeric value throws NumberFormatException from Integer.parseInt.
	 */
	public static void setCoordinates(MIRStepElement stepElement,NodeTypeWrapper nodeTypeWrapper) {
		 
		
		 MIRPropertyValue StageXPos = stepElement.getPropertyValue("StageXPos");
		 MIRPropertyValue StageYPos = stepElement.getPropertyValue("StageYPos");
		 
		 if (StageXPos!=null) {
			 nodeTypeWrapper.getNode().setPosX(Integer.parseInt(StageXPos.getValue()));
		 }
		 if (StageYPos!=null)
			 nodeTypeWrapper.getNode().setPosY(Integer.parseInt(StageYPos.getValue()));
		 
		 MIRPropertyValue XX = stepElement.getPropertyValue("StageXSize");
		 MIRPropertyValue YY = stepElement.getPropertyValue("StageYSize");
		 
		 if (XX!=null) {
			 nodeTypeWrapper.getNode().setSizeX(Integer.parseInt(XX.getValue()));
		 }
		 if (YY!=null)
			 nodeTypeWrapper.getNode().setSizeY(Integer.parseInt(YY.getValue()));
		 
	}



	/**
	 * SequencerType "0" waits for All and "1" for First; any other value leaves WAIT_FOR unset.
	 */
	private void configure_tParallelize(MIRActivityStep activityStep, NodeTypeWrapper component) {
		MIRPropertyValue se = activityStep.getPropertyValue("SequencerType");
		if (se!=null) {
			if (se.getValue().equals("0"))
				component.setParameter("CLOSED_LIST", "WAIT_FOR", "All");
			if (se.getValue().equals("1"))
				component.setParameter("CLOSED_LIST", "WAIT_FOR", "First");
		}

	}



	/**
	 * The step must carry DelimitedLoopValues, since its value is read with no null check; the
	 * value is quoted as a single string.
	 */
	private void configure_tForeach(MIRActivityStep activityStep,NodeTypeWrapper component) {
		MIRPropertyValue cc = activityStep.getPropertyValue("DelimitedLoopValues");
		component.setParameter("VALUES", "VALUE", "\""+cc.getValue()+"\"");
	}



	/**
	 * Always sets for-loop mode with INCREASE true. FROM, TO and STEP are copied raw only when
	 * their properties exist.
	 */
	private void configure_tLoop(MIRActivityStep activityStep, NodeTypeWrapper component) {

		MIRPropertyValue _NumericLoopStart = activityStep.getPropertyValue("NumericLoopStart");
		MIRPropertyValue _NumericLoopIncrement = activityStep.getPropertyValue("NumericLoopIncrement");
		MIRPropertyValue _NumericLoopEnd = activityStep.getPropertyValue("NumericLoopEnd");
		
		component.setParameter("RADIO", "FORLOOP", "true");
		component.setParameter("RADIO", "WHILELOOP", "false");
		
		
		if (_NumericLoopStart!=null)
			component.setParameter("TEXT", "FROM", _NumericLoopStart.getValue());

		if (_NumericLoopEnd!=null)
			component.setParameter("TEXT", "TO", _NumericLoopEnd.getValue());

		if (_NumericLoopIncrement!=null)
			component.setParameter("TEXT", "STEP", _NumericLoopIncrement.getValue());

		component.setParameter("CHECK", "INCREASE", "true");
	
	}


	/**
	 * Builds a new node for the given component name with the step name as its label.
	 */
	private NodeTypeWrapper createTalendComp(String label,String componentName) {
		 NodeTypeWrapper component = new NodeTypeWrapper(componentName);
		 component.setLabel(label);
		 return component;
	 }


	 /**
	  * A missing property yields the Java empty-string literal "\"\"", so the parameter still
	  * holds valid code.
	  */
	 private String getParameterValueResolved(MIRPropertyValue aSource) {

		 if (aSource!=null) {
			 return contextExport.replaceVarToContext(aSource.getValue());
		 }
		 return "\"\"";
	 }


	/**
	 * Each field is quoted, and a missing property becomes the empty literal "\"\"".
	 */
	private void configuretEmail(NodeTypeWrapper component, MIRActivityStep activityStep) {
		MIRPropertyValue _To = activityStep.getPropertyValue("RecipientAddress");
		MIRPropertyValue _From = activityStep.getPropertyValue("SendersAddress");
		MIRPropertyValue _Subject = activityStep.getPropertyValue("Subject");
		MIRPropertyValue _Message = activityStep.getPropertyValue("Body");
		
		component.setParameter("TEXT", "TO"		,(_To!=null)?"\""+_To.getValue()+"\"":"\"\"");
		component.setParameter("TEXT", "FROM"	,(_From!=null)?"\""+_From.getValue()+"\"":"\"\"");
		component.setParameter("TEXT", "SUBJECT",(_Subject!=null)?"\""+_Subject.getValue()+"\"":"\"\"");
		component.setParameter("TEXT", "MESSAGE",(_Message!=null)?"\""+_Message.getValue()+"\"":"\"\"");
	}	
		




	/**
	 * CODE becomes a single Java comment line naming the step's native type, so the generated
	 * tJava does nothing.
	 */
	private void configuretJava(NodeTypeWrapper component,MIRActivityStep activityStep) {
	
			MIRPropertyValue name = activityStep.getPropertyValue("Routinename");
			MIRPropertyValue cat = activityStep.getPropertyValue("CatalogueName");
			component.setParameter("MEMO_JAVA", "CODE", "//"+activityStep.getNativeType());
	}

	/**
	 * Null until export has run, since export sets the model.
	 */
	@Override
	public MIRDiModel getModel() {
		return diModel;
	}

	/**
	 * Null until export has run.
	 */
	@Override
	public ProcessTypeWrapper getProcess() {
		return processTypeWrapper;
	}
	
	/**
	 * Adds a new name/field parameter to the note, leaving the value unset when aValue is null,
	 * and returns the created parameter.
	 */
	public static ElementParameterType setParameter(NoteType noteType,String field,String aKey, String aValue ) { 
		 ElementParameterType createElementParameterType = TalendFileFactory.eINSTANCE.createElementParameterType();
	
		 noteType.getElementParameter().add(createElementParameterType);
		 createElementParameterType.setName(aKey);
	
		 createElementParameterType.setField(field);
		 if (aValue!=null) {
			 createElementParameterType.setValue(aValue);
		 }
	
		 return createElementParameterType;
	}

}
