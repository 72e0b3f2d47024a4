/*
 * Converts selected job items from a project structure into design models. processModels stores
 * the structure and imports each selected job into a folder path that mirrors the project folders.
 * Components that call other jobs recurse through importJob, and a job already present in its
 * folder is returned rather than built again. For each job, mapProcessEx loads parameters, turns
 * components into transformations, activity steps or embeddings, links hash and buffer
 * transformations, then maps data connections to classifier maps and trigger connections to step
 * references. The static currentJobName stack holds the job being built during nested imports, and
 * processConnection reads the structure saved by processModels.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobNoteWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletNodeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Exceptions.NullStartNodes;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;
import MITI.bridges.Talend.Import.ComponentConverters.tJoblet;
import MITI.bridges.Talend.Import.ComponentConverters.tRunJob;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.ImportOptions;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ModelProperty;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.FlowParser;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStepElement;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextParameterTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ProcessTypeImpl;
import org.talend.designer.joblet.model.impl.JobletProcessImpl;

public class ETLProcessor2 
{
    /**
     * Component names that mapProcessEx turns into bare MIREmbeddedCallStep activity steps instead
     * of passing them to a converter. The set is checked after the joblet-node case and before
     * tRunJob, so a listed non-joblet node never reaches convertNode. An instance initializer of
     * an anonymous HashSet subclass fills it, so each instance gets its own copy.
     */
    private Set<String> activityComponent = new HashSet<String>() 
    {{
          add("tLibraryLoad");
          add("tChronometerStart");
          add("tChronometerStop");
          add("tAccessClose");
          add("tAccessConnection");
          add("tAS400Close");
          add("tAS400Connection");
          add("tCassandraClose");
          add("tParallelize");
          add("tCassandraConnection");
          add("tForeach");
          add("tFileList");
          add("tDB2Close");
          add("tDB2Connection");
          add("tCollector");
          add("tRecollector");
          add("tFlowToIterate");
          add("tDepartitioner");
          add("tHiveClose");
          add("tHBaseConnection");
          add("tHDFSConnection");
          add("tHiveConnection");
          add("tGreenplumClose");
          add("tGreenplumConnection");
          add("tHBaseClose");
          add("tInformixClose");
          add("tInformixConnection");
          add("tInterbaseClose");
          add("tInterbaseConnection");
          add("tIterateToFlow");
          add("tInfiniteLoop");
          add("tJDBCClose");
          add("tJDBCConnection");
          add("tLoop");
          add("tMSSqlClose");
          add("tMSSqlConnection");
          add("tMysqlClose");
          add("tMysqlConnection");
          add("tNetezzaClose");
          add("tNetezzaConnection");
          add("tOracleClose");
          add("tOracleConnection");
          add("tPostgresqlClose");
          add("tPostgresqlConnection");
          add("tPostjob");
          add("tPrejob");
          add("tPartitioner");
          add("tTeradataClose");
          add("tSleep");
          add("tWaitForFile");
          add("tWaitForSocket");
          add("tWaitForSQLData");
          add("tVectorWiseConnection");
          add("tTeradataConnection");
          add("tSybaseClose");
          add("tSybaseConnection");
    }};
    
    /**
     * Shared by every instance. mapProcessEx pushes a job name before building that job and pops
     * it when done, including on the early return for a missing process. While a child job is
     * imported, the child sits on top with its caller just below.
     */
    public static Stack<String> currentJobName = new Stack<String>();

    protected HashMap<String, MIRDiDesignContent> taskContentList = new HashMap<String, MIRDiDesignContent>();
    protected Map<String, String> smvCalling = new HashMap<String, String>();
    protected Map<String, String> _tmpCallingSchema = new HashMap<String, String>();
    /**
     * Context name picked by the user; null or empty makes getContext fall back to each job's
     * default context. It is also handed to the ELT importer and to every converter.
     */
    protected String imvContext;
    /**
     * Names of the jobs chosen for import. processModels imports them in this set's iteration
     * order, and mapProcessEx marks only these as executable.
     */
    protected Set<String> _jobsToRun;
    /**
     * Metadata connections chosen for import, each identified by id and type for
     * processConnection.
     */
    protected Set<ImportOptions.ImportItems> _connectionToRun;
    protected Map<String, ModelProperty> _ignoredJobs = new HashMap<String, ModelProperty>();
    /**
     * Reads the user's selections once, here; processModels and processConnection later work from
     * these fields, not from a new read of the options.
     */
    public ETLProcessor2(ImportOptions params, ProjectStructure projectStructure)
    {
        super();
        _jobsToRun = params.getUserSelectedJobs(projectStructure);
        _connectionToRun = params.getUserSelectedConnections();
        imvContext = params.getUserSelectedContext();
    }

    /**
     * Set by processModels and null until then; importJob, importTRunJob, processConnection, the
     * ELT import and the converters all read it.
     */
    private ProjectStructure _projectStructure = null;

    /**
     * Stores the structure first, since every import below reads it from the field, then imports
     * each selected job in turn. A NullStartNodes raised while importing one job is logged as an
     * empty-job warning, and the loop moves on to the next job. A job already built as the child
     * of an earlier one is found in its folder by importJob and not rebuilt.
     */
    public void processModels(ProjectStructure pStructure)
    {
        _projectStructure = pStructure;
        for (String jobName : _jobsToRun)
        {
            try
            {
                importJob(jobName);
            } catch (NullStartNodes warn)
            {
                MBI_TALEND.WARN_EMPTY_JOB.log(jobName);
            }
        }
    }

    /**
     * Converts each selected metadata connection through one shared ConnectionProcessor. It looks
     * items up in the structure saved by processModels rather than in its own argument, so
     * processModels must have run first. An item that is missing or lies outside a metadata folder
     * is skipped with a warning giving the id followed by the type in parentheses.
     */
    public void processConnection(ProjectStructure structure)
    {
        ConnectionProcessor cwHelper = new ConnectionProcessor();
        for(ImportOptions.ImportItems con: _connectionToRun)
        {
            ProjectStructure.ProjectItem item = _projectStructure.getMetadataItem(con.getId(), con.getType());
            if(item != null && DirectoryProcessor.isMetadata(item.getFolder()))
            {   
                cwHelper.processCWModel(item);
            }
            else
                MBI_TALEND.WARN_METADATA_NOT_FOUND.log(con.getId() + "("+con.getType()+")");
        }
    }

    /**
     * Builds the named job only when its target folder holds no design content of that name yet.
     * After importItem the content is read back from the folder by name, so a job whose item has
     * no process yields null, which callers treat as nothing to embed. An unknown job name logs a
     * warning and returns null.
     */
    private MIRDiDesignContent importJob(String jobName) //Imports Job with given name
    {
        ProjectStructure.ProjectItem item = _projectStructure.getJobItem(jobName);
        if (item == null)
        {
            MBI_TALEND.WARN_JOB_NOT_FOUND.log(jobName);
            return null;
        }
        MIRFolder mirFolder = getTargetMIRFolder(item);
        MIRFolderContent folderContent = mirFolder.getFolderContent(jobName);
        // Only design content counts as an earlier import; other content stored under the same
        // name does not stop a new import.
        if (folderContent != null && folderContent instanceof MIRDiDesignContent)
        {
            return (MIRDiDesignContent) folderContent;
        }
        MBI_TALEND.INFO_IMPORTING_JOB.log(item.getRelativePath() + " " + jobName);
        importItem(item, mirFolder);
        return (MIRDiDesignContent) mirFolder.getFolderContent(jobName);
    }

    /**
     * Identifies where to create a TS object in the Tree structure. The folder will be created if needed.
     */
    public static MIRFolder getTargetMIRFolder(ProjectStructure.ProjectItem tItem) 
    {
        ProjectStructure.ProjectFolder tFolder = tItem.getFolder();

        Stack<ProjectStructure.ProjectFolder> folderStack = new Stack<ProjectStructure.ProjectFolder>(); // Collect all
                                                                                                         // folder names
                                                                                                         // so we can
                                                                                                         // import them
                                                                                                         // in desc order
        // not creating the List folder
        folderStack.push(tFolder); //Collect all folder that are needed to create to specified path
        // Climbs while the current folder's parent still has a parent of its own, so the top
        // folder of the tree is never pushed. For a chain Root/A/B/C with the item in C, the stack
        // holds C, B, A with A on top, and Root is left out.
        while (tFolder.getParentFolder().getParentFolder() != null && (tFolder = tFolder.getParentFolder()) != null)
        {
            folderStack.push(tFolder);
        }

        MIRFolder parentFolder = null;
        MIRFolder t_MIRFolder = null;
        while (folderStack.size() > 0) //Iteratively creates all needed folder in desc order
        {
            // A fresh candidate is built for every level, but getMirFolder keeps it only when no
            // matching folder exists, so a path that already exists is reused. The folder returned
            // for one level becomes the parent searched at the next, starting from the directory
            // root while parentFolder is still null.
            t_MIRFolder = new MIRFolder();
            ProjectStructure.ProjectFolder folderStructure = folderStack.pop();
            t_MIRFolder.setName(folderStructure.getDisplayName());
            t_MIRFolder.setNativeType(folderStructure.getNativeFolderName());
            parentFolder = getMirFolder(parentFolder, t_MIRFolder);
        }

        // The deepest folder, matching the item's own folder; the stack always starts with that
        // folder, so the loop runs at least once.
        return parentFolder;
    }

    /**
     * Looks for a child of special with the candidate's name, or for a top-level entry of the
     * shared directory structure when special is null. A match is reused only when its element
     * type is 157, the case in which it is cast to MIRFolder. Otherwise the candidate itself is
     * added under that parent and returned.
     */
    private static MIRFolder getMirFolder(MIRFolder special, MIRFolder t_MIRFolder) 
    {
        MIRFolderContent mirFolderContent;
        if (null == special)
        {
            mirFolderContent = DirectoryProcessor.getDirectoryStructure().getFolderContent(t_MIRFolder.getName());
        } else
        {
            mirFolderContent = special.getFolderContent(t_MIRFolder.getName());
        }
        MIRFolder mirFolder = null;
        if (mirFolderContent != null && mirFolderContent.getElementType() == 157)
            mirFolder = (MIRFolder) mirFolderContent;

        if (null == mirFolder) // folder needs to be created
        {
            MBI_TALEND.DBG.log("Creating folder '" + t_MIRFolder.getName() + "'");
            mirFolder = t_MIRFolder; // create intermediate folder
            if (null == special)
            {
                DirectoryProcessor.getDirectoryStructure().addFolderContentUniqueName(t_MIRFolder);
            } else
            {
                special.addFolderContentUniqueName(t_MIRFolder);
            }
        }
        return mirFolder;
    }

    private void importItem(ProjectStructure.ProjectItem tItem, MIRFolder mirFolder)
    {
        mapProcessEx(mirFolder, tItem);
    }

    private List<JobComponent> collectComponents(ProcessTypeWrapper process) //create node collection from process.
    {
        List<JobComponent> componentList = new ArrayList<JobComponent>();
        for (NodeTypeWrapper nType : process.getNodes())
        {
            // Components whose name contains ELT are left out here; mapProcessEx hands the whole
            // process to ELTImport before this list is built.
            if(nType.getComponentName().contains("ELT"))
                continue;
            
            JobComponent temp = new JobComponent(nType);
            componentList.add(temp);

            // A writer gets one extra reader entry for each connection returned for its id that is
            // not an activity connector, is not REJECT and has ACTIVATE set. Each copy reuses the
            // node, makes convertNode use the reader converter, and gets the label suffix _reader
            // and the native id suffix :reader, the id mapConnection tries first for a connection
            // source. A writer out_1 with two such connections adds two entries, both with native
            // id out_1:reader.
            if(ConverterFactory.getTransformationType(nType) == AbstractComponentConverter.eTransformationType.Writer)
            {
                for(ConnectionTypeWrapper cType : process.getConnections(null, nType.getId(), null))
                {
                    if(FlowParser.ACTIVITY_CONNECTIONS.contains(cType.getConnectorName()))
                        continue;
                    if(cType.getConnectorName().equals("REJECT"))
                        continue;
                    if(!cType.getParameterAsBool("ACTIVATE"))
                        continue;
                    temp = new JobComponent(nType);
                    temp.ForceReaderTransformation = true;
                    temp.setLabel(nType.getLabel() + "_reader");
                    temp.setNativeId(nType.getId() + ":reader");
                    componentList.add(temp);
                }
            }
        }

        // process joblet
        if (process instanceof JobletProcessWrapper)
        {
            // For a joblet process, its joblet nodes are appended after the regular nodes;
            // mapProcessEx turns the INPUT and OUTPUT ones into connection data sets.
            JobletProcessWrapper refjobletProcess = (JobletProcessWrapper) process;
            for (JobletNodeWrapper jobletNodeWrapper : refjobletProcess.getJobletNodes())
            {
                JobComponent temp = new JobComponent(jobletNodeWrapper);
                componentList.add(temp);
            }
        }

        return componentList;
    }

    /**
     * Builds one job's model in a fixed order: parameters, notes, ELT steps, one pass over the
     * components, the hash and buffer links, then data and trigger connections. Connections come
     * last because their endpoints are looked up in the model by id, so every component must exist
     * first. Converters and tRunJob nodes may recurse into importJob for child jobs while this job
     * is still on currentJobName.
     */
    private void mapProcessEx(MIRFolder mirFolder, ProjectStructure.ProjectItem item)
    {
        // Pushed before anything else, so the early return below and the final pop keep the stack
        // balanced.
        currentJobName.push(item.getName());
        ProcessTypeWrapper process = item.getProcess();
        // Without a process nothing is created, so importJob finds no content under this name and
        // returns null.
        if(process == null)
        {
            currentJobName.pop();
            return;
        }
        
        // The model and its design content are created before any component is converted, and the
        // rest of this method adds everything to this model.
        MIRDiModel mirDiModel = DirectoryProcessor.createTransformationTaskModelForJob(mirFolder, item);
        MIRDiDesignContent mirDiScript = (MIRDiDesignContent) mirDiModel.getContent();
        // Context parameters go in first. This overload of loadParameters skips names the model
        // already has, so the first value loaded for a name stays.
        loadParameters(getContext(process, item.getName()), mirDiModel);
        
        //add job to JobRunActivityFolder, set executable property
        if(_jobsToRun.contains(item.getName()))
        {
            // Only jobs the user selected are made executable and referenced from the run-job
            // activity folder; jobs imported only as children of others are not.
            mirDiScript.setExecutable(true);
            DirectoryProcessor.getRunJobActivityFolder().addReferencedFolderContent(mirDiScript);
        }
        
        // Adds jobName, jobVersion and projectName directly to the model as quoted values, after
        // the context parameters.
        for(MIRParameterDefinition  def : getJobPredefinedParameters(item))
        {
            mirDiModel.addParameterDefinition(def);
        }

        // 1. Create notes
        for (JobNoteWrapper note : process.getNotes())
        {
            // Each note becomes a MIRNote on the model that holds the note's text.
            MIRNote tanote = new MIRNote();
            tanote.setValue(note.getText());
            MIRShape nodeShape = new MIRShape();
            nodeShape.setHeight(note.getHeight());
            nodeShape.setWidth(note.getWidth());
            nodeShape.setX(note.getPosX());
            nodeShape.setY(note.getPosY());

            mirDiModel.addNote(tanote);
        }
        // Filled while the nodes are visited. Outgoing data and trigger connections are gathered
        // here and mapped only after the loop, once every endpoint exists in the model.
        Set<ConnectionTypeWrapper> dataConnectionSet = new HashSet<ConnectionTypeWrapper>();
        Set<ConnectionTypeWrapper> literatorActivitySet = new HashSet<ConnectionTypeWrapper>();
        ELTImport eltImporter = new ELTImport();
        // The ELT import runs before the component loop, and the trigger connections it returns
        // join the set mapped at the end. The same importer is passed to mapActivityConnection,
        // which falls back to its SQL query steps when an endpoint is neither a transformation nor
        // a call step.
        literatorActivitySet.addAll(eltImporter.ImportHiveELT(process, mirDiModel, _projectStructure, imvContext));
       
        // 2. Add input/outputs and regular transformation
        for (JobComponent jComponent : collectComponents(process))
        {
            // Cases are tried in order: joblet nodes, then names in activityComponent, then
            // tRunJob, and only the remaining nodes go through a converter.
            NodeTypeWrapper nType = jComponent.getNode();
            if(nType instanceof JobletNodeWrapper)
            {
                // A joblet INPUT node becomes an input connection data set of the model, built
                // from its FLOW output metadata, with the node id as its native id.
                if(nType.getComponentName().compareToIgnoreCase("INPUT") == 0)
                {
                    MetadataTypeWrapper mType = nType.getOutputMetadataType("FLOW");
                    MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet)AbstractComponentConverter.convertToDataSetStatic(mirDiModel, false, new MIRConnectionDataSet(), mType, nType);
                    mirDiModel.addInputConnectionDataSetUniqueName(connectionDataSet); 
                    connectionDataSet.setNativeId(nType.getId());
                    connectionDataSet.setNativeType("INPUT");
                }
                else if(nType.getComponentName().compareToIgnoreCase("OUTPUT") == 0)
                {
                    // A joblet OUTPUT node is built the same way but added as an output data set.
                    // Its comment holds the id that getDataSetId derives from the node's input
                    // metadata, when that metadata exists.
                    MetadataTypeWrapper mType = nType.getOutputMetadataType("FLOW");
                    MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet)AbstractComponentConverter.convertToDataSetStatic(mirDiModel, false, new MIRConnectionDataSet(), mType, nType);
                    connectionDataSet.setNativeId(nType.getId());
                    connectionDataSet.setNativeType("OUTPUT");
                    MetadataTypeWrapper mTypeIn = nType.getInputMetadata();
                    if(mTypeIn != null)
                        connectionDataSet.setComment(AbstractComponentConverter.getDataSetId(nType, mTypeIn));
                    
                    mirDiModel.addOutputConnectionDataSetUniqueName(connectionDataSet); 
                }
            }
            else if (this.activityComponent.contains(jComponent.getNode().getComponentName()))
            {
                // Activity components get only a call step, named by the node label. Its native id
                // is the node id, which is the value mapActivityConnection and mapConnection
                // search for.
                MIREmbeddedCallStep st = new MIREmbeddedCallStep();
                st.setName(jComponent.getNode().getLabel());
                st.setNativeId(jComponent.getNode().getId());
                st.setNativeType(jComponent.getNode().getComponentName());
                mirDiModel.addActivityStepUniqueName(st);
            }
            else if(jComponent.getNode().getComponentName().equals("tRunJob"))
            {
                // importTRunJob imports the called job, embeds it and builds the parameter context
                // for the call.
                importTRunJob(jComponent, mirDiModel, process);
            }
            else
            {
                // convertNode returns an Embedding only for tRunJob and tJoblet converters. The
                // named job is then imported or found, and an embedding links it as supplier with
                // the current design content as client. A null result from importJob leaves the
                // transformation without an embedding.
                Embedding job = convertNode(item, jComponent, mirDiModel);
                if(job != null)
                {
                    MIRDiDesignContent mirScript = importJob(job.modelName); // recurse into imported graph
                    if(mirScript != null) //if job is not empty
                    { 
                        MIRDiEmbedding embedding = new MIRDiEmbedding();
                        embedding.setName(job.embeddingName);
                        embedding.addSupplierDiDesignContent(mirScript);
                        embedding.addClientDiDesignContent((MIRDiDesignContent)mirDiModel.getContent()); //add current model as client 
                    }
                }
            }

            // Collected for every node, including joblet, activity and tRunJob nodes that went
            // through no converter.
            dataConnectionSet.addAll(nType.getOutputDataConnections());
            literatorActivitySet.addAll(nType.getOutputActivityConnections());
        }
        
        // These four passes link hash and buffer transformations through classifier maps. They run
        // after every component is converted because each pass searches the whole model.
        connectHashOutputComponents(mirDiModel);
        connectHashInputComponents(mirDiModel);
        connectBufferOutputComponents(mirDiModel);
        connectBufferInputComponents(mirDiModel);
        // 3. connect all elements that we are implemented
        Set<ConnectionTypeWrapper> enabledConSet = new HashSet<ConnectionTypeWrapper>();
        Set<ConnectionTypeWrapper> gridBankConSet = new HashSet<ConnectionTypeWrapper>();
        Set<ConnectionTypeWrapper> gridTubeConSet = new HashSet<ConnectionTypeWrapper>();
        // Disabled connections are dropped, and those with a disabled source or target node are
        // set aside, so only connections with both ends enabled are mapped below.
        for (ConnectionTypeWrapper cType : dataConnectionSet)
        {
            if (!cType.isEnabled())
                continue;
            
            if (!cType.getSourceNode().isEnabled())
                gridBankConSet.add(cType);
            else if (!cType.getTargetNode().isEnabled())
                gridTubeConSet.add(cType);
            else
                enabledConSet.add(cType);
        }
        
        for (ConnectionTypeWrapper cType : enabledConSet)
        {
            mapConnection(mirDiModel, cType);
        }
        
        // Every gathered trigger connection, whether from the nodes or from the ELT import,
        // becomes a step reference when both of its ends resolve.
        for(ConnectionTypeWrapper cType : literatorActivitySet)
        {
            mapActivityConnection(mirDiModel, cType, eltImporter);
        }
                
        if (mirFolder.getFolderContentCount() == 0) // remove recently created and empty mirFolder
        {
            mirFolder.delete();
        }
        // Matches the push at the start of this method.
        currentJobName.pop();
    }

    /**
     * Builds the call step and parameter context for a tRunJob node. The PROCESS parameter names
     * the child job. The step is first named after that job, and when importJob returns the job's
     * content, an embedding named by the node id links the child as supplier and this job as
     * client, and the step takes that name. For node run_1 calling job Load, the step is Load,
     * then run_1 once Load is built. Returns the child's content or null.
     */
    private MIRDiDesignContent importTRunJob(JobComponent jComponent, MIRDiModel mirDiModel, ProcessTypeWrapper mainProcess)
    {
        MIRDiDesignContent mirDiScript = (MIRDiDesignContent) mirDiModel.getContent();
        String process = jComponent.getNode().getParameterValue("PROCESS");
        MIREmbeddedCallStep st = new MIREmbeddedCallStep();
        st.setName(process);
        mirDiModel.addActivityStepUniqueName(st);
        st.setNativeId(jComponent.getNode().getId());
        st.setNativeType(jComponent.getNode().getComponentName());
        MIRDiDesignContent mirScript = importJob(process);
        if (mirScript != null) //import and create embeddedStep
        { 
            MIRDiEmbedding embedding = new MIRDiEmbedding();
            embedding.setName(jComponent.getNode().getId());
            embedding.addSupplierDiDesignContent(mirScript);
            embedding.addClientDiDesignContent(mirDiScript);
            st.setName(embedding.getName());
        }
        
        //Load Parameters
        ProjectStructure.ProjectItem refItem = _projectStructure.getJobItem(process);
        // A parameter context is built only when the child's item exists and its first
        // file-content entry is a joblet or process; an empty list or any other type leaves proc
        // null and adds no context.
        if(refItem != null)
        {
            EList<?> fileContent = refItem.getItemFileContents();
            ProcessTypeWrapper proc = null;
            if(fileContent.size() > 0)
            {
                EObject eo = (EObject)fileContent.get(0);
                if (eo instanceof JobletProcessImpl)
                     proc = new JobletProcessWrapper((JobletProcessImpl) eo);
                else if (eo instanceof ProcessTypeImpl)
                    proc = new ProcessTypeWrapper((ProcessTypeImpl) eo);
            }
            if(proc != null)
            {
                MIRNamedParameterContext tContext = new MIRNamedParameterContext();
                // Named node id, dot, job name, such as run_1.Load, so each calling node gets its
                // own context.
                tContext.setName(jComponent.getNode().getId() + "." + process);
                
                // Uses the context named by PROCESS:PROCESS_TYPE_CONTEXT, or else the child's
                // default context. When neither exists, loadParameters receives null and adds
                // nothing.
                ContextType cType = proc.getContext(jComponent.getNode().getParameterValue("PROCESS:PROCESS_TYPE_CONTEXT"));
                if(cType == null) //if context not found then use the default context
                    cType = proc.getDefaultContext();
                
                if(cType != null)
                    tContext.setDescription(cType.getName());
                
                // This overload replaces names already present, so later loads win: first the
                // child context, then the caller's whole context when TRANSMIT_WHOLE_CONTEXT is
                // set, then the node's own values. If x is 1 in the child, 2 in the caller and 3
                // on the node, the context ends with 3; with no node value and transmission on, it
                // ends with 2.
                loadParameters(cType, tContext);
                
                // getContext gets a null job name here, which suppresses its log messages for the
                // caller's context.
                if(jComponent.getNode().getParameterAsBool("TRANSMIT_WHOLE_CONTEXT"))
                    loadParameters(getContext(mainProcess, null), tContext);
                
                //Add context parameters
                List<MIRParameterDefinition> params = tRunJob.readContextParameters(jComponent.getNode());
                // Values set on the node replace any same-named definition loaded above.
                for(MIRParameterDefinition def : params)
                {
                    if(tContext.getParameterDefinition(def.getName()) != null)
                        tContext.removeParameterDefinition(tContext.getParameterDefinition(def.getName())); //Replace value
                    tContext.addParameterDefinition(def);
                }
                // An empty context is not added to the model.
                if(tContext.getParameterDefinitionCount() > 0)
                    mirDiModel.addParameterContext(tContext);
            }
        }
        
        return mirScript;
    }
    
    /**
     * Result of convertNode for components that call another job: the name given to the embedding
     * and the name of the job importJob should build.
     */
    private class Embedding
    {
        public Embedding(String embeddingName, String modelName)
        {
            super();
            this.embeddingName = embeddingName;
            this.modelName = modelName;
        }
        public String embeddingName = "";
        public String modelName = "";
        
    }
    
    /**
     * Three definitions every job model receives: jobName, jobVersion and projectName, each value
     * wrapped in double quotes as a string literal. The version goes through Float.toString, so
     * version 0.1 becomes 0.1 inside quotes.
     */
    public static Set<MIRParameterDefinition> getJobPredefinedParameters(ProjectStructure.ProjectItem ptItem)
    {
        Set<MIRParameterDefinition> ret = new HashSet<MIRParameterDefinition>();
        String jobName = ptItem.getName();
        MIRParameterDefinition pamDef = new MIRParameterDefinition();
        pamDef.setName("jobName");
        pamDef.setValue("\"" + jobName + "\"");
        ret.add(pamDef);
        
        String version = Float.toString(ptItem.getVersion());
        pamDef = new MIRParameterDefinition();
        pamDef.setName("jobVersion");
        pamDef.setValue("\"" + version + "\"");
        ret.add(pamDef);
        
        String projectName = "projectName";
        pamDef = new MIRParameterDefinition();
        pamDef.setName("projectName");
        pamDef.setValue("\"" + projectName + "\"");
        ret.add(pamDef);
        
        return ret;
    }

    /**
     * The generic transformations (element type 239) of the model; collecting them throws nothing.
     */
    private static Set<MIRGenericTransformation> collectGenericTransformations(MIRDiModel mirDiModel)
    {
        try
        {
            return new ObjectCollector<MIRGenericTransformation>(new short[]{239}).collect(mirDiModel);
        } catch (MIRException e)
        {
            // The MIRException is rethrown unchecked, so the connect passes that call this need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls connectBufferOutput for every generic transformation in the model; the native-type
     * check inside selects the tBufferOutput ones.
     */
    private void connectBufferOutputComponents(MIRDiModel mirDiModel)
    {
        Set<MIRGenericTransformation> bufferOutputs;
        bufferOutputs = collectGenericTransformations(mirDiModel);
        for(MIRGenericTransformation bufferTrans : bufferOutputs)
        {
            connectBufferOutput(mirDiModel, bufferTrans);
        }
     }

    private void connectBufferOutput(MIRDiModel mirDiModel, MIRGenericTransformation bufferTrans)
    {
        // connect the tBufferOutput target to the input of the tBufferOutput_proxy
        if(bufferTrans.getNativeType().equals("tBufferOutput") && bufferTrans.getClassifierMaps().size() > 0)
        {
            // Takes the destination classifier of the tBufferOutput's first classifier map and
            // maps it onto the first input data set of the transformation named
            // tBufferOutput_proxy. Each tBufferOutput that has a classifier map feeds that same
            // proxy, and nothing is linked when the proxy is missing or has no input.
            MIRClassifier srcClass = ((MIRClassifierMap) bufferTrans.getClassifierMaps().first()).getDestinationClassifier();
            MIRTransformation bufferProxy = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, "tBufferOutput_proxy");
            if(bufferProxy != null && bufferProxy.getInputTransformationDataSets().size() > 0)
            {
                MIRClassifier destClass = (MIRClassifier) bufferProxy.getInputTransformationDataSets().first();
                MIRClassifierMap classMap = new MIRClassifierMap();
                mirDiModel.addClassifierMap(classMap);
                classMap.addSourceClassifier(srcClass);
                classMap.addDestinationClassifier(destClass);
                connectFeatures(srcClass, destClass, classMap);
            }
        }
            
    }

    /**
     * Pairs features by position: the source feature at position p goes to the destination feature
     * at index p of destClass's position list, and is skipped when no such index exists. With
     * source features at 0, 1 and 2 and two destination features, positions 0 and 1 are mapped and
     * 2 is dropped. Each feature map is added to classMap before its ends are set.
     */
    private void connectFeatures(MIRClassifier srcClass, MIRClassifier destClass, MIRClassifierMap classMap)
    {
        MIRFeatureMap featureMap = null;
        List<MIRFeature> destFeatures = destClass.getFeatureByPosition();
        for(MIRFeature srcFeature : (List<MIRFeature>) (List) srcClass.getFeatureByPosition())
        {
            featureMap = new MIRFeatureMap();
            if(destFeatures.size() > srcFeature.getPosition())
            {
                classMap.addFeatureMap(featureMap);
                featureMap.addSourceFeature(srcFeature);
                featureMap.addDestinationFeature((MIRFeature) destClass.getFeatureByPosition().get(srcFeature.getPosition()));
            }
        }
    }

    /**
     * Calls connectBufferIntput for each generic transformation; only tBufferInput ones that have
     * a classifier map are linked.
     */
    private void connectBufferInputComponents(MIRDiModel mirDiModel)
    {
        Set<MIRGenericTransformation> bufferInputs;
        bufferInputs = collectGenericTransformations(mirDiModel);
        for(MIRGenericTransformation hashTrans : bufferInputs)
            connectBufferIntput(mirDiModel, hashTrans);
    }

    private void connectBufferIntput(MIRDiModel mirDiModel, MIRGenericTransformation bufferTrans)
    {
        // connect the output of the tBufferOutput_proxy to the tBufferInput source
        if(bufferTrans.getNativeType().equals("tBufferInput") && bufferTrans.getClassifierMaps().size() > 0)
        { 
            // The reverse of connectBufferOutput. The proxy's first output data set becomes the
            // source, and the first source classifier of the tBufferInput's first classifier map
            // becomes the destination, so each linked buffer input reads through the same proxy.
            MIRClassifier destClass = (MIRClassifier) ((MIRClassifierMap) bufferTrans.getClassifierMaps().first()).getSourceClassifiers().first();
            MIRTransformation hashInProxy = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, "tBufferOutput_proxy");
            if(hashInProxy != null && hashInProxy.getOutputTransformationDataSets().size() > 0)
            {
                MIRClassifier srcClass = (MIRClassifier) hashInProxy.getOutputTransformationDataSets().first();
                MIRClassifierMap classMap = new MIRClassifierMap();
                mirDiModel.addClassifierMap(classMap);
                classMap.addSourceClassifier(srcClass);
                classMap.addDestinationClassifier(destClass);
                connectFeatures(srcClass, destClass, classMap);
            }
        }
    }

    /**
     * Each of these passes collects the generic transformations again, so maps added by an earlier
     * pass are visible to the next.
     */
    private void connectHashOutputComponents(MIRDiModel mirDiModel)
    {
        Set<MIRGenericTransformation> hashOutputs;
        hashOutputs = collectGenericTransformations(mirDiModel);
        for(MIRGenericTransformation hashTrans : hashOutputs)
        {
            connectHashOutput(mirDiModel, hashTrans);
        }
    }
    
    private void connectHashInputComponents(MIRDiModel mirDiModel)
    {
        Set<MIRGenericTransformation> hashInputs;
        hashInputs = collectGenericTransformations(mirDiModel);
        for(MIRGenericTransformation hashTrans : hashInputs)
            connectHashIntput(mirDiModel, hashTrans);
    }

    private void connectHashIntput(MIRDiModel mirDiModel, MIRGenericTransformation hashTrans)
    {
        // connect the data of the referenced tHashOutput to the tHashInput source
        if(hashTrans.getNativeType().equals("tHashInput") && hashTrans.getClassifierMaps().size() > 0)
        {
            // The operation of the tHashInput's first classifier map holds the native id of the
            // tHashOutput it reads; an empty operation leaves the input unlinked.
            String value = ((MIRClassifierMap) hashTrans.getClassifierMaps().first()).getOperation();
                    
            if(!value.isEmpty())
            {
                MIRClassifier destClass = (MIRClassifier) ((MIRClassifierMap) hashTrans.getClassifierMaps().first()).getSourceClassifiers().first();
                // Scans all generic transformations for a tHashOutput with that native id and
                // stops at the first one that has an output data set.
                for(MIRGenericTransformation hashProxy : collectGenericTransformations(mirDiModel))
                {
                    if(hashProxy.getNativeType().equals("tHashOutput") && hashProxy.getNativeId().equals(value))
                    {
                        if(hashProxy.getOutputTransformationDataSets().size() > 0)
                        {
                            // Walks two maps downstream from that tHashOutput's first output data
                            // set: first to the destination of its first outgoing map, then to the
                            // destination of that classifier's first outgoing map. The result is
                            // the source that feeds the tHashInput.
                            MIRClassifier srcClass = ((MIRClassifierMap) ((MIRClassifierMap) ((MIRTransformationDataSet) hashProxy.getOutputTransformationDataSets().first()).getSourceOfClassifierMaps().first()).getDestinationClassifier().getSourceOfClassifierMaps().first()).getDestinationClassifier();
                            MIRClassifierMap classMap = new MIRClassifierMap();
                            mirDiModel.addClassifierMap(classMap);
                            classMap.addSourceClassifier(srcClass);
                            classMap.addDestinationClassifier(destClass);
                            connectFeatures(srcClass, destClass, classMap);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Links a tHashOutput whose first classifier map's operation names another tHashOutput by
     * native id. This output's destination classifier is mapped onto the classifier that the
     * referenced output's first output data set feeds.
     */
    private void connectHashOutput(MIRDiModel mirDiModel, MIRGenericTransformation hashTrans)
    {
        // connect a tHashOutput that appends to another tHashOutput (referenced by the operation)
        if(hashTrans.getNativeType().equals("tHashOutput") && hashTrans.getClassifierMaps().size() > 0)
        {
            String value = ((MIRClassifierMap) hashTrans.getClassifierMaps().first()).getOperation();
                    
            // Once the search ends, the operation is cleared. When the outer loop or a recursive
            // call reaches this output again, the empty operation means it is skipped, so it is
            // linked only once.
            if(!value.isEmpty())
            {
                MIRClassifier srcClass = ((MIRClassifierMap) hashTrans.getClassifierMaps().first()).getDestinationClassifier();
                for(MIRGenericTransformation hashProxy : collectGenericTransformations(mirDiModel))
                {
                    if(hashProxy.getNativeType().equals("tHashOutput") && hashProxy.getNativeId().equals(value))
                    {
                        if(hashProxy.getOutputTransformationDataSets().size() > 0)
                        {
                            // When the referenced output's data set feeds no map yet, that output
                            // is connected first by a recursive call, and its downstream
                            // classifier is read afterwards.
                            if(((MIRTransformationDataSet) hashProxy.getOutputTransformationDataSets().first()).getSourceOfClassifierMaps().size() == 0)
                                connectHashOutput(mirDiModel, hashProxy);
                            MIRClassifier destClass = ((MIRClassifierMap) ((MIRTransformationDataSet) hashProxy.getOutputTransformationDataSets().first()).getSourceOfClassifierMaps().first()).getDestinationClassifier();
                            MIRClassifierMap classMap = new MIRClassifierMap();
                            mirDiModel.addClassifierMap(classMap);
                            classMap.addSourceClassifier(srcClass);
                            classMap.addDestinationClassifier(destClass);
                            connectFeatures(srcClass, destClass, classMap);
                            break;
                        }
                    }
                }
                ((MIRClassifierMap) hashTrans.getClassifierMaps().first()).setOperation("");
            }
        }
    }

    private MIRDiDesignContent createParameterModel(ProcessTypeWrapper mainProcess, String jobName, ContextTypeImpl ctxInfo)
    {
        if(ctxInfo == null)
            return null;
        if(ctxInfo.getContextParameter().size() == 0)
            return null;
        
        MIRDiDesignContent mirProcess = new MIRDiDesignContent();
        mirProcess.setName(jobName + ".Context");
        mirProcess.setDescription(jobName);
        
        MIRDiModel context = new MIRDiModel();
        MIRTalendImport.createMetadataOrigin(context);
        
        context.setName("Context");
        mirProcess.addModel(context);
        
        loadParameters(ctxInfo, context);
        
        return mirProcess;
        
    }

    /**
     * Picks a process's context. When the user gave a name, that context is used, or the default
     * context with a warning when no context has that name. With no name given, the default is
     * used with an informational message. A null jobName suppresses all logging, and null is
     * returned when no context is found.
     */
    private ContextType getContext(ProcessTypeWrapper process, String jobName)
    {
        ContextType ctxInfo = null;
        if(imvContext != null && !imvContext.isEmpty())
        {
            if(jobName != null)
                MBI_TALEND.INFO_USER_CONTEXT_SELECTED.log(imvContext, jobName);
            ctxInfo = process.getContext(imvContext);
            if(ctxInfo == null)
            {
                ctxInfo = process.getDefaultContext();
                if(ctxInfo != null)
                {
                    if(jobName != null)
                        MBI_TALEND.WARN_USER_CONTEXT_NOT_FOUND.log(imvContext, ctxInfo.getName(), jobName);
                }
            }
        }
        else
        {
            ctxInfo = process.getDefaultContext();
            if(ctxInfo != null)
                if(jobName != null)
                    MBI_TALEND.INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT.log(ctxInfo.getName(), jobName);
        }
        return ctxInfo;
    }

    /**
     * Converts each ContextParameterTypeImpl entry into a definition; other entries are skipped,
     * and a null context gives an empty set. Values of type id_String or id_Password are wrapped
     * in double quotes; others are left bare and taken from setDefaultValueForNumericParam.
     */
    private static Set<MIRParameterDefinition> getParameterDefinitions(ContextType ctxInfo)
    {
        Set<MIRParameterDefinition> ret = new HashSet<MIRParameterDefinition>();
        if(ctxInfo != null)
        {
            for(Object obj : ctxInfo.getContextParameter())
            {
                if(obj instanceof ContextParameterTypeImpl)
                {
                    ContextParameterTypeImpl ctxParam = (ContextParameterTypeImpl)obj;
                    MIRParameterDefinition pamDef = new MIRParameterDefinition();
                    pamDef.setName(ctxParam.getName());
                    final String sType = ctxParam.getType();
                    String rawValue = ctxParam.getRawValue();
                    String apost = ""; //apostrophe
                    if(sType.equals("id_String") || sType.equals("id_Password"))
                        apost = "\"";
                    String tvalue = TalendHelper.setDefaultValueForNumericParam(ctxParam, rawValue);
                    // A null string value becomes two quote characters, and a null value of any
                    // other type becomes the empty string.
                    pamDef.setValue(tvalue == null ? apost + ""+ apost: apost + tvalue + apost);
                    ret.add(pamDef);
                }
            }
        }
        return ret;
    }
    
    /**
     * Adds the context's definitions to a model and keeps any name the model already has, so the
     * first load wins. Returns true when the context produced at least one definition, even if
     * every one of them was skipped as a duplicate.
     */
    public static boolean loadParameters(ContextType ctxInfo, MIRDiModel targetItem)
    {
        boolean isValid = false;
        Set<MIRParameterDefinition> defList = getParameterDefinitions(ctxInfo);
        if(defList.size() > 0)
            isValid = true;
        
        for(MIRParameterDefinition def : defList)
        {
            if(targetItem.getParameterDefinition(def.getName()) == null)
                targetItem.addParameterDefinition(def);
        }
        
        return isValid;
    }
    
    /**
     * Unlike the model overload, a name already in the context is removed and replaced, so the
     * last load wins; importTRunJob's layering of child, caller and node values depends on this.
     * The return value means the same as in the other overload.
     */
    public static boolean loadParameters(ContextType ctxInfo, MIRNamedParameterContext targetItem)
    {
        boolean isValid = false;
        Set<MIRParameterDefinition> defList = getParameterDefinitions(ctxInfo);
        if(defList.size() > 0)
            isValid = true;
        
        for(MIRParameterDefinition def : defList)
        {
            if(targetItem.getParameterDefinition(def.getName()) != null)
                targetItem.removeParameterDefinition(targetItem.getParameterDefinition(def.getName()));
            targetItem.addParameterDefinition(def);
        }
        
        return isValid;
    }

    /**
     * Gathers the transformation's output data sets, its error data set and, for a call
     * transformation, its output connection data sets. It keeps those whose comment, parsed by
     * DataSetOriginInfo, names ownerId as owner and connectorName as connector. A single candidate
     * is returned directly; with several, the one whose metadata name equals metaName is taken,
     * the last such one in set order; with none, the result is null.
     */
    private MIRClassifier findOutputClassifier(MIRTransformation trans, String ownerId, String connectorName, String metaName)
    {
        MIRClassifier outClass = null;
        Set<MIRClassifier> classSet = new HashSet<MIRClassifier>();
        classSet.addAll(trans.getOutputTransformationDataSets());
        MIRTransformationDataSet errorClass = trans.getErrorTransformationDataSet();
        if(errorClass != null)
            classSet.add(errorClass);
        if(trans instanceof MIRCallTransformation)
            classSet.addAll(((MIRCallTransformation)trans).getOutputConnectionDataSets());
        Set<MIRClassifier> potentialClasses = new HashSet<MIRClassifier>();
        for(MIRClassifier temp : classSet)
        {
            DataSetOriginInfo info = DataSetOriginInfo.fromString(temp.getComment());
            if(info.getOwnerId().equals(ownerId) && info.getMetadataConnector().equals(connectorName))
            {
                potentialClasses.add(temp);
            }
        }
        
        if(potentialClasses.size() == 1)
        {
            outClass = potentialClasses.iterator().next();
        }
        else
        {
            for(MIRClassifier temp : potentialClasses)
            {
                DataSetOriginInfo info = DataSetOriginInfo.fromString(temp.getComment());
                if(info.getMetadataName().equals(metaName))
                {
                    outClass = temp;
                }
            }
        }
        return outClass;
    }
    
    /**
     * Resolves each end of a trigger connection by id, trying a transformation, then an embedded
     * call step, then a SQL query step from the ELT import. A step reference from source to target
     * is made only when both ends resolve; otherwise the connection is dropped without a warning.
     */
    private void mapActivityConnection(MIRDiModel mirDiModel, ConnectionTypeWrapper cType, ELTImport eltImport)
    {
        String srcStepS = cType.getSource();
        String trgStepS = cType.getTarget();
        
        MIRStepElement stepSrc = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, srcStepS);
        if(stepSrc == null)
            stepSrc = (MIREmbeddedCallStep)TalendHelper.searchMirObject(mirDiModel, (short) 313, 3, srcStepS);
        if(stepSrc == null)
            stepSrc = eltImport.getSqlQuery(srcStepS);
        
        MIRStepElement stepTrg = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, trgStepS);
        if(stepTrg == null)
            stepTrg = (MIREmbeddedCallStep)TalendHelper.searchMirObject(mirDiModel, (short) 313, 3, trgStepS);
        if(stepTrg == null)
            stepTrg = eltImport.getSqlQuery(trgStepS);
        
        if(stepSrc != null && stepTrg != null)
        {
            MIRStepReference reference = new MIRStepReference();
            reference.addPredecessorStepElement(stepSrc);
            reference.addSuccessorStepElement(stepTrg);
        }
    }
    
    /**
     * Maps one enabled data connection. The source is sought first as the :reader copy made for
     * writers, then as the transformation itself, then as a call step and classifier found by the
     * source id. The target is a matching input data set of the target transformation, or a call
     * step and classifier found by id. Two data sets give a classifier map, two steps give a step
     * reference, and otherwise each unresolved side is logged.
     */
    private void mapConnection(MIRDiModel mirDiModel, ConnectionTypeWrapper cType)
    {
        String sourceS = cType.getSource();
        String targetS = cType.getTarget();
        
        String metaSourceConnector = cType.getMetaname();
        String targetMetaConnector = cType.getConnectorName();
        
        String connectionId = cType.getId();
        String connectionName = cType.getLabel();
        
        MIRTransformation sourceTrans = null;
        MIRTransformation targetTrans = null;
        
        MIRClassifier sourceDS = null;
        MIRClassifier targetDS = null;
        
        MIRStepElement sourceStep = null;
        MIRStepElement targetStep = null;

        // prefer the reader transformation created for writer components
        MIRTransformation tReader = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, sourceS + ":reader");
        // sourceStep starts as the reader but is replaced below whenever the reader yields no
        // matching output data set.
        sourceStep = tReader;
        // The reader's output data set is chosen with sourceS as owner, the connection's connector
        // name as connector and its meta name as tie-breaker.
        if(tReader != null)
            sourceDS = findOutputClassifier(tReader, sourceS, targetMetaConnector, metaSourceConnector);
        
        if(sourceDS == null)
        {
            sourceTrans = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, sourceS);
            sourceStep = sourceTrans;
            if(sourceTrans != null)
            {
                sourceDS = findOutputClassifier(sourceTrans, sourceS, targetMetaConnector, metaSourceConnector);
            }
            else
            {
                sourceStep = (MIREmbeddedCallStep)TalendHelper.searchMirObject(mirDiModel, (short) 313, 3, sourceS);
                sourceDS = (MIRClassifier)TalendHelper.searchMirObject(mirDiModel, (short) 75, 3, sourceS);
            }
        }
        
        //searching TargetDS
        targetTrans = (MIRTransformation)TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, targetS);
        targetStep = targetTrans;
        if(targetTrans != null)
        {
            Set<MIRClassifier> classSet = (Set<MIRClassifier>) (Set) targetTrans.getInputTransformationDataSets();
            // Call transformations are matched on their input connection data sets, which replace
            // the input data sets as candidates.
            if(targetTrans instanceof MIRCallTransformation)
                classSet = (Set<MIRClassifier>) (Set) ((MIRCallTransformation)targetTrans).getInputConnectionDataSets();
                
            Set<MIRClassifier> potentialClasses = new HashSet<MIRClassifier>();
            for(MIRClassifier temp : classSet)
            {
                DataSetOriginInfo info = DataSetOriginInfo.fromString(temp.getComment());
                // Target candidates must name the source id as metadata owner and the connection's
                // connector. As in findOutputClassifier, a single candidate wins and several are
                // narrowed by the meta name.
                if(info.getMetadataOwnerId().equals(sourceS) && info.getMetadataConnector().equals(targetMetaConnector))
                {
                    potentialClasses.add(temp);
                }
            }
                  
            if(potentialClasses.size() == 1)
            {
                targetDS = potentialClasses.iterator().next();
            }
            else
            {
                for(MIRClassifier temp : potentialClasses)
                {
                    DataSetOriginInfo info = DataSetOriginInfo.fromString(temp.getComment());
                    if(info.getMetadataName().equals(metaSourceConnector))
                    {
                        targetDS = temp;
                    }
                }
            }
            
        }
        else
        {
            targetStep = (MIREmbeddedCallStep)TalendHelper.searchMirObject(mirDiModel, (short) 313, 3, targetS);
            targetDS = (MIRClassifier)TalendHelper.searchMirObject(mirDiModel, (short) 75, 3, targetS);
        }
        if(sourceDS != null && targetDS != null)
        {
            connectDatasets(sourceDS, targetDS, mirDiModel, connectionName);
        }
        else if(sourceStep != null && targetStep != null)
        {
            MIRStepReference reference = new MIRStepReference();
            reference.addPredecessorStepElement(sourceStep);
            reference.addSuccessorStepElement(targetStep);
        }
        else
        {
            if(sourceDS == null && sourceStep == null)
                MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(sourceS, connectionId + " " + connectionName +" source is null");
            if(targetDS == null && targetStep == null)
                MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(targetS, connectionId + " " +connectionName +" target is null");
        }
    }

    private void mapConnection(String connectionName, String sourceS, String targetS, String metaTargetName, String metaSourceName, MIRDiModel mirDiModel,
            String sourceConnectionName, String targetConnectionName)
    {
        MIRClassifier sourceDS = null;
        MIRClassifier targetDS = null;
        MIRTransformation sourceTrans = null;
        MIRTransformation targetTrans = null;
        // searching SourceDS
        sourceTrans = (MIRTransformation) TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, sourceS);
        if (sourceTrans == null) // not found
        {
            sourceDS = (MIRClassifier) TalendHelper.searchMirObject(mirDiModel, (short) 75, 4, sourceS + "." + metaTargetName);
            if(sourceDS == null)
                sourceDS = (MIRClassifier) TalendHelper.searchMirObject(mirDiModel, (short) 75, 4, sourceS + "." + targetConnectionName);
            if(sourceDS != null && sourceDS.getParent() instanceof MIRTransformation)
            {
                sourceTrans =(MIRTransformation)sourceDS.getParent();
            }
        }
        if(sourceTrans != null)
        {
            if(sourceTrans.getElementType() == 260)
                return;
            for(MIRTransformationDataSet temp : (SortedSet<MIRTransformationDataSet>) (SortedSet) sourceTrans.getOutputTransformationDataSets())
            {
                if(temp.getComment().equals(sourceS + "." + metaTargetName))
                {
                    sourceDS = temp;
                    break;
                }
            }
            if(sourceDS == null && sourceTrans instanceof MIRCallTransformation)
            {
                for(MIRConnectionDataSet temp : (Set<MIRConnectionDataSet>) (Set) ((MIRCallTransformation) sourceTrans).getOutputConnectionDataSets())
                {
                    if(temp.getComment().equals(sourceS + "." + targetConnectionName))
                    {
                        sourceDS = temp;
                        break;
                    }
                }
            }
            
            if(sourceDS == null)
                if(sourceTrans.getErrorTransformationDataSet() != null && sourceTrans.getErrorTransformationDataSet().getComment().equals(sourceS + "." + metaTargetName))
                    sourceDS = sourceTrans.getErrorTransformationDataSet();
        }
        
        // Searching TargetDS
        targetTrans = (MIRTransformation) TalendHelper.searchMirObject(mirDiModel, (short) 79, 3, targetS);
        if (targetTrans == null) // not found
        {
            targetDS = (MIRClassifier) TalendHelper.searchMirObject(mirDiModel, (short) 75, 4, targetS + "." + metaSourceName);
            if(targetDS == null)
                targetDS = (MIRClassifier) TalendHelper.searchMirObject(mirDiModel, (short) 75, 4, targetS + "." + sourceConnectionName);
            if(targetDS != null && targetDS.getParent() instanceof MIRTransformation)
            {
                targetTrans = (MIRTransformation)targetDS.getParent();
            }
        }
        if(targetTrans != null)
        {
            for(MIRTransformationDataSet temp : (Set<MIRTransformationDataSet>) (Set) targetTrans.getInputTransformationDataSets())
            {
                if(temp.getComment().equals(targetS + "." + metaSourceName))
                {
                    targetDS = temp;
                    break;
                }
            }
            if(targetDS == null && targetTrans instanceof MIRCallTransformation)
            {
                for(MIRConnectionDataSet temp : (Set<MIRConnectionDataSet>) (Set) ((MIRCallTransformation) targetTrans).getInputConnectionDataSets())
                {
                    if(temp.getComment().equals(targetS + "." + sourceConnectionName))
                    {
                        targetDS = temp;
                        break;
                    }
                }
            }
        }
        if (sourceDS != null && targetDS != null)
        {
            connectDatasets(sourceDS, targetDS, mirDiModel, connectionName);
        }
        else
        {
            if(sourceDS == null)
                MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(sourceS,"");
            if(targetDS == null)
                MBI_TALEND.WARN_CONNECTION_POINT_NOT_FOUND.log(targetS, "");
        }
    }

    /**
     * maps two MIRClassifier
     * 
     * @param sourceDS
     *            the source of the connection
     * @param targetDS
     *            the destination of the connection
     */
    private void connectDatasets(MIRClassifier sourceDS, MIRClassifier targetDS, MIRDiModel modell, String operation)
    {
        // Testing for null objects
        if (sourceDS != null && targetDS != null)
        {
            // A target already fed by a classifier map keeps that map and gains this source as
            // another one, so several connections into one data set share a map. A new map is
            // created and added to the model only when the target has none.
            MIRClassifierMap classMap = targetDS.getDestinationOfClassifierMap();
            if(classMap == null)
            {
                classMap = new MIRClassifierMap();
                classMap.addDestinationClassifier(targetDS); 
                modell.addClassifierMap(classMap);
            }
            if(!classMap.getSourceClassifiers().contains(sourceDS))
                classMap.addSourceClassifier(sourceDS);
            // The name is overwritten on every call, so a shared map carries the label of the last
            // connection mapped into it.
            classMap.setName(operation);
            
            // Searching for Features
            Iterator<MIRFeature> intFeatureList = sourceDS.getFeatureIterator();
            // Features are matched by name: each source feature maps to the target feature with
            // the same name, and source features with no such target are skipped.
            while (intFeatureList.hasNext())
            {
                MIRFeature intFeature = intFeatureList.next();
                MIRFeature targetDe = (MIRFeature) TalendHelper.searchMirObject(targetDS, (short) 77, 1, intFeature.getName());
                if (targetDe != null) // searching SourceDE for the given DEName
                {
                    MIRFeatureMap featureMap = new MIRFeatureMap();
                    featureMap.addSourceFeature(intFeature);
                    featureMap.addDestinationFeature(targetDe);
                    classMap.addFeatureMap(featureMap);
                }
            }
            
            // Fills target feature maps that already exist with an operation but no source. The
            // operation names a source feature, which is attached when sourceDS has it; a target
            // map with operation amount and no sources gains the source feature amount.
            for(MIRFeature trgteat : (SortedSet<MIRFeature>) (SortedSet) targetDS.getFeatures())
            {
                MIRFeatureMap destMap = trgteat.getDestinationOfFeatureMap();
                if(destMap != null && !destMap.getOperation().isEmpty() && destMap.getSourceFeatureCount() == 0)
                {
                    final MIRFeature srcFeature = sourceDS.getFeature(destMap.getOperation());
                    if(srcFeature != null)
                        destMap.addSourceFeature(srcFeature);
                }
            }
        }
    }

    /**
     * Maps a node to a Transformation.
     * 
     * @param item
     *            reference to Procecss item
     * @param jComponent
     *            Component to convert
     * @param mirDiModel
     *            Model that shall receive the transformation
     * @return embedding for tRunJob and tJoblet components, otherwise null
     */
    private Embedding convertNode(ProjectStructure.ProjectItem item, JobComponent jComponent, MIRDiModel mirDiModel)
    {
        NodeTypeWrapper node = jComponent.getNode();
        MIRTransformation transform = null;
        AbstractComponentConverter converter = null;
        // A forced reader entry from collectComponents is converted by the reader converter for
        // its component name and takes that converter's reader native type; all other entries use
        // the converter chosen for the node.
        if(!jComponent.ForceReaderTransformation)
            converter = ConverterFactory.getConverter(node);
        else
        {
            converter = ConverterFactory.getReaderConverter(node.getComponentName());
            jComponent.setNativeType(ConverterFactory.getReaderNativeType(node.getComponentName()));
        }
        
        transform = converter.Convert(item, jComponent, mirDiModel, imvContext, _projectStructure);
        
        // tRunJob and tJoblet converters report the job they call. The returned Embedding pairs
        // the new transformation's name with that job name, and mapProcessEx then imports the job.
        if(converter instanceof tRunJob)
        {
            tRunJob tJob = (tRunJob)converter;
            return new Embedding(transform.getName(), tJob.getRaisedJobName());
        }
        if(converter instanceof tJoblet)
        {
            tJoblet tJoblet = (tJoblet)converter;
            return new Embedding(transform.getName(), tJoblet.getRaisedJobName());
        }
        return null; //normal return
    }
}
