package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi12.Import.AbstractEntityProcessor;
import MITI.bridges.oracle.odi12.Import.LowMemoryStrategyProcessor;
import MITI.bridges.oracle.odi12.Import.MIROracleDataIntegratorImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.util.ObjectCollector;

import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.component.Dataset;
import oracle.odi.domain.mapping.exception.MapComponentException;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports one ODI mapping as a MIRDiModel attached to its design content. Components are handled
 * in fixed phases (projectors, dataset members, selectors, then expressions) so later phases can
 * connect to what earlier ones added.
 */
public class MappingModelProcessor extends AbstractEntityProcessor {

    /**
     * Joined as prefix + name + suffix by buildConnectionParameterName; with the empty suffix the
     * result ends with the component name.
     */
    public static final String executionContextPrefix   = "Design:";

    public static final String executionContextSuffix   = "";

    public MappingModelProcessor(LowMemoryStrategyProcessor processor) throws MIRException {
        super(processor);
    }

    /**
     * Shared state. It is set by getContent and read by createMappingModel, so importMapping must
     * call getContent before building the model, and one instance imports one mapping at a time.
     */
    MIRDiDesignContent content = null;

    /**
     * @return the design content of the mapping, or null when the mapping was not imported
     */
    public MIRContent importMapping(Mapping mapping) throws MIRException {
        // Shortcuts are replaced by their base mapping so the real mapping's components are
        // imported; getContent resolves the same base, so both refer to one entity.
        if (mapping.isShortcut() == true) {
            mapping = mapping.getShortcutBaseObject();
        }
        // Get the MIR content associated with the mapping entity
        content       = (MIRDiDesignContent) (this.getContent(mapping));
        // Reads the content field assigned just above; swapping these two lines would build the
        // model against the previous mapping's content or null.
        MIRDiModel model = this.createMappingModel(mapping);

		// A null model means nothing was imported. The content is deleted so no empty entry stays
		// in the mappings folder, and null is returned to the caller.
		if (model == null) {

			BridgeUtils.debugMsg("Mapping '" + mapping.getName() + "' was not imported");
            // Now delete the content
            content.delete();
			// Cleared so the field never points at deleted content.
			content = null;

		} else {
			// The profile id and native type are set after attaching, so the model carries the
			// same native type as the content it belongs to.
			this.attachModelToContent(model, content);
			model.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__MAPPING);
            model.setNativeType(content.getNativeType());
		}
        return content;
    }

    /**
     * Processors cached by processor type name.
     */
    static Hashtable<String, AbstractComponentProcessor<?, ?>> processors = new Hashtable<>();

    /**
     * Find or create a Processor for an IMapComponent.
     * <p>
     * This method calls the method <code>getProcessorTypeName</code> that returns the 
     * processor type needed. Since <code>getProcessorTypeName</code> can be called multiple 
     * times for an IMapComponent, the processors are kept in a Map based on the processor type name. 
     * If a processor with the processor type name already exists in the Map, then the existing one
     * is used instead of instantiating a new one.
     * <p>
     * If the processor type is unknown/not defined then no processor is used since the 
     * component does not need to be processed.
     * <p>
     * This method calls the method <code>createProcessor</code> that creates 
     * the corresponding processor for the processor type.
     * @param component
     * @return AbstractComponentProcessor for this component
     * @throws MapComponentException 
     * @throws MappingException 
     */
    protected AbstractComponentProcessor<?,?> getProcessor(IMapComponent component) throws MapComponentException, MappingException {

        AbstractComponentProcessor<?,?> processor;
        // The processor cache is static and keyed by type name, so one processor instance serves
        // every component of that type name across all mappings.
        String processorTypeName = getProcessorTypeName(component);

        // Can't find the processor type then output warning and exit as the component does not need to be processed
        if (processorTypeName == null) {
            // The component's owner must be non-null here, since its name is part of the message.
            BridgeUtils.statusMsg("Undefined processor type for '" + component.getOwner().getName() + "." + component.getQualifiedName() + "'");
            return null;
        }

        // Lookup the processor
        processor = processors.get(processorTypeName);

        if (processor == null) {
            // Create a new processor since it is not found in the Map
            processor = createProcessor(processorTypeName, component);
            // A null processor is not cached, so createProcessor is tried again for each later
            // component with this type name. For example, a bound source datastore inside a
            // dataset can still get a processor after an unbound one returned null.
            if (processor == null) {
                BridgeUtils.debugMsg("Unsupported component type " + component.getTypeName());
            } else {
                // Store the new processor in the Map
                processors.put(processorTypeName, processor);
            }
        }

        return processor;
    }

    // Custom processor types
    private final String InputDatastoreType         = "INPUT_DATASTORE";
    /**
     * Direction is part of the type name, so source and target datastores or files are cached
     * under different keys and get different processors.
     */
    private final String OutputDatastoreType        = "OUTPUT_DATASTORE";
    private final String InputFileType              = "INPUT_FILE";
    private final String OutputFileType             = "OUTPUT_FILE";

    /**
     * Determine the processor type name to use for an IMapComponent.
     * <p>
     * The processor type is used by the map {@code processors} in order
     * to lookup existing processors as well as by the <code>createProcessor</code> 
     * method in order to instantiate a new processor when none exist.
     * <p>
     * If the component is owned by a composite (dataset) component then the processor 
     * type is the dataset type name + "_" + component type name.
     * <p>
     * If the component is not found in a dataset then the processor type depends on the component type:
     * <ul>
	 * <li>If the component is an <b>unbound</b> datastore or file then no processor type is defined.
	 * </li>
	 * <li>If the component is a <b>datastore</b> and the component <b>isSource</b> is true then use 
	 * {@code InputDatastoreType}.  If the component <b>isTarget</b> is true then use 
	 * {@code OutputDatastoreType}.  If both isSource and isTarget are false then no processor 
	 * type is defined.</li>
	 * <li>If the component is a <b>file</b> and the component <b>isSource</b> is true then use 
	 * {@code InputFileType}.  If the component <b>isTarget</b> is true then use {@code OutputFileType}.  
	 * If both isSource and isTarget are false then no processor type is defined.</li>
	 * <li>The processor type used is the component type in all other cases.</li>
	 * </ul>
     * <b>Note</b> that in order to add a new processor object, the value returned by this method 
     * needs to change.
     *
     * @param component A component object to get the processor type for
     * @return String value that represents the processor type name or null when the processor name can't be defined (i.e.: unbound component case)
     * @throws MappingException 
     */
	private String getProcessorTypeName(IMapComponent component) throws MappingException {
        
        // Stays null for an unbound datastore or file, or one that is neither source nor target.
        String typeName = null;

        // Verify for a dataset component
        Dataset dataset = null;
        if (component.getOwningComponent() != null) {
			// Any composite owner is cast to Dataset.
			if (component.getOwningComponent().isCompositeComponent() == true) {
				dataset = (Dataset) component.getOwningComponent();
			}
		}

		if (dataset == null) {
			// Standalone component
			if (component.getTypeName().equals("DATASTORE") == true) {
				if (component.isBound() == true) {
					// Represents a datastore object
					if (component.isSource() == true) {
						typeName = InputDatastoreType;
					} else if (component.isTarget() == true) {
						typeName = OutputDatastoreType;
					}
				} else {
					BridgeUtils.statusMsg("Can't create processor for unbound datastore '" + component.getQualifiedName() + "'");
				}
			} else if (component.getTypeName().equals("FILE") == true) {
				if (component.isBound() == true) {
					// Represents a file object
					if (component.isSource() == true) {
						typeName = InputFileType;
					} else if (component.isTarget() == true) {
						typeName = OutputFileType;
					}
				} else {
					BridgeUtils.statusMsg("Can't create processor for unbound datastore '" + component.getQualifiedName() + "'");
				}
			} else {
				// Other standalone components use the ODI type name as is, for example "FILTER" or
				// "JOIN".
				typeName = component.getTypeName();
			}
		} else {
			// Determined that the component is in a dataset, use Dataset custom processor name for name
			typeName = dataset.getTypeName() + "_" + component.getTypeName();
		}

        return typeName;
    }
    
    /**
     * Create a processor based on the processor type name provided.
     * <p>
     * When the component type is SET, PIVOT, UNPIVOT, SUBQUERYFILTER or TABLEFUNCTION, 
     * the processor used depends only on the component type.
     * <p>
     * <b>Note</b> that in order to add a new processor, a case needs to
     * be added inside of this method.
     *
     * @param processorTypeName String value that represents the processor type name.
     * @param component An IMapComponent that need to be processed.
     * @return AbstractComponentProcessor for the processor type, or null when none is defined.
     * @throws MapComponentException
     * @throws MappingException 
     */
    protected AbstractComponentProcessor<?,?> createProcessor(String processorTypeName, IMapComponent component) throws MapComponentException, MappingException {

        AbstractComponentProcessor<?,?> processor = null;

        if (processorTypeName.equals("DATASET_DATASTORE") == true) {
            // Only bound source members get a processor; otherwise null is returned and, because
            // nulls are not cached, the check runs again for the next member.
            if (component.isBound() == true && component.isSource() == true) {
                processor = new DataSetInputQueryTableProcessor();
            }
        } else if (processorTypeName.equals("DATASET_FILE") == true) {
            if (component.isBound() == true && component.isSource() == true) {
                processor = new DataSetInputFileProcessor();
            }
        } else if (processorTypeName.equals(InputDatastoreType) == true) {
            processor = new InputQueryTableProcessor();
        } else if (processorTypeName.equals(OutputDatastoreType) == true) {
            processor = new OutputQueryTableProcessor();
        } else if (processorTypeName.equals(InputFileType) == true) {
            processor = new InputFileProcessor();
        } else if (processorTypeName.equals(OutputFileType) == true) {
            processor = new OutputFileProcessor();
        } else if (processorTypeName.equals("FILTER") == true) {
            processor = new FilterProcessor();
        } else if (processorTypeName.equals("DATASET_FILTER") == true) {
            processor = new DataSetFilterProcessor();
        } else if (processorTypeName.equals("SORTER") == true) {
            processor = new SorterProcessor();
        } else if (processorTypeName.equals("AGGREGATE") == true) {
            processor = new AggregateProcessor();
        } else if (processorTypeName.equals("EXPRESSION") == true) {
            processor = new ExpressionProcessor();
        } else if (processorTypeName.equals("DISTINCT") == true) {
            processor = new DistinctProcessor();
        } else if (processorTypeName.equals("JOIN") == true) {
            processor = new JoinProcessor();        
        } else if (processorTypeName.equals("DATASET_JOIN") == true) {
            processor = new DataSetJoinProcessor();        
        } else if (processorTypeName.equals("SPLITTER") == true) {
            processor = new SplitterProcessor();
        } else if (processorTypeName.equals("REUSABLEMAPPING") == true) {
            processor = new ReusableMappingProcessor();
        } else if (processorTypeName.equals("LOOKUP") == true) {
            processor = new LookupProcessor();
        } else if (processorTypeName.equals("DATASET_LOOKUP") == true) {
            processor = new DataSetLookupProcessor();
        } else if (component.getTypeName().equals("SET") == true) {
            processor = new SetProcessor();
        } else if (component.getTypeName().equals("PIVOT") == true) {
            processor = new PivotProcessor();
        } else if (component.getTypeName().equals("UNPIVOT") == true) {
            processor = new UnpivotProcessor();
        } else if (component.getTypeName().equals("SUBQUERYFILTER") == true) {
            processor = new SubqueryFilterProcessor();
        } else if (component.getTypeName().equals("TABLEFUNCTION") == true) {
            processor = new TableFunctionProcessor();
        } else if (processorTypeName.equals("FLATTEN") == true) {
            processor = new FlattenProcessor();	
        } else if (processorTypeName.equals("JAGGED") == true) {
            processor = new JaggedProcessor();			
        }

        return processor;
    }

    /**
     * Builds an empty model with one MIRSqlQuery named "query". Later processors fill it, and
     * called-mapping links are named from it.
     */
    protected MIRDiModel initMIRQueryMapping(MIRDiDesignContent content, MapRootContainer container) {
        MIRDiModel model = new MIRDiModel();

        model.setName(container.getName());
        model.setCreationTime(content.getCreationTime());
		model.setModificationTime(content.getLastModificationTime());
      model.setDescription(container.getDescription());
        model.setNativeId(container.getGlobalId());
        // The origin's name is taken from the model name set above, so the name must be assigned
        // first.
        MIRMetadataOrigin origin = MIROracleDataIntegratorImport.bridgeInstance.generateMetadataOrigin();
		model.addMetadataOrigin(origin);
        origin.setName(model.getName());
		// System type and version are fixed and do not depend on the repository being read.
		model.setSystemType("ORACLE_DATA_INTEGRATOR.VARIABLES");
		model.setSystemMajorVersion(12);
		model.setSystemMinorVersion(1);
		model.setSystemReleaseVersion(0);

        MIRSqlQuery query = new MIRSqlQuery();
        query.setName("query");

        model.addTransformation(query);
        model.addSqlQuery(query);

        return model;
    }

    /**
     * Create a mapping model
     * <p>
     * This method represents the entry point method used to 
     * create the model object of a mapping
     * @param mapping
     * @return MIRDiModel
     */
    protected MIRDiModel createMappingModel(Mapping mapping) throws MIRException {
        // For example, project "Sales" with folder path "Load/Dims" logs "Sales/Load/Dims/"
        // followed by the mapping name.
        String fullPath = mapping.getFolder().getProject().getName() + "/" + BridgeUtils.buildFullPath((OdiFolder) mapping.getFolder()) + "/";
        MBI_ODI.DBG_MAPPING_IMPORTING.log(fullPath + mapping.getName());

        MIRDiModel model = initMIRQueryMapping(content, mapping);

        // Component errors are only printed. The partly filled model is still returned, so
        // importMapping attaches it.
        try {
            importComponents(mapping.getComponents(), model, content);
        } catch (MapComponentException e) {
            e.printStackTrace();
        } catch (MappingException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Start the importing processing of component within the mapping model.
     * <p>
     * This method is responsible for iterating over all component of the mapping as follow:
     * <ul>
     * 	  <li>First iterating over every projector components</li>
     *    <li>Then iterating over the components inside of every dataset component</li>
     *    <li>Then iterating over every selector components (i.e.: join, lookup, etc..)</li>
     *    <li>Lastly processing all the expression inside of the model in order to connect the elements previously add</li>
     * </ul>
     * <p>
     * Each component is passed to the <code>getProcessor</code> method that is responsible to create the 
     * corresponding processor, also maintained in cache, in order to process the component and add the needed element 
     * into the model to match with the component.
     * <p>
     * The expressions are processed only by processors that are instances of {@code AbstractProjectorProcessor}.
     *
     * @param components the list of components inside of the mapping model
     * @param model the current model that is being processed and filled
     * @param content the current content that is being filled
     */
    protected void importComponents(List<IMapComponent> components, MIRDiModel model, MIRDiDesignContent content) throws AdapterException, MappingException, MIRException {

        // The components of the previous mapping are no longer looked up.
        AbstractComponentProcessor.imported.clear();

        // Process PROJECTORS (true type and EXPRESSION)
        BridgeUtils.statusMsg("importing projectors ...");
        // The projector phase also takes EXPRESSION components that are not projectors; the
        // expression phase at the end uses the same filter.
        for (IMapComponent component : components) {

            if (component.isProjector() == false && component.getTypeName().equalsIgnoreCase("EXPRESSION")==false ) {
                continue;
            }

            AbstractComponentProcessor<?,?> processor = getProcessor(component);

            if (processor != null) {
                BridgeUtils.debugMsg("processing projector " + component.getQualifiedName() + " (" + processor.getClass().getSimpleName() + ")");
                processor.run(this, model, component);
            } else {
                BridgeUtils.debugMsg("processing projector " + component.getQualifiedName() + " failed");
            }

        }

			// Process COMPOSITE DATASET
			BridgeUtils.statusMsg("importing datasets ...");
		// Only dataset members are visited here, one full pass per type in the order datastore,
		// file, filter, join, lookup. Members of any other type are skipped.
		for (IMapComponent component : components) {
			// Process only DATASET components
			if (component.isCompositeComponent() == true && component.getTypeName().equalsIgnoreCase("DATASET") == true) {
				Dataset dataset = (Dataset) component;

				// Process all DATASTORES present in DATASET
				for (IMapComponent subComp : (List<IMapComponent>) (List) dataset.getComponents()) {
					if (subComp.getTypeName().equalsIgnoreCase("DATASTORE") == true) {
						AbstractComponentProcessor<?,?> processor = getProcessor(subComp);
						if (processor != null) {
							processor.run(this, model, subComp);
                        }
                    }	
                }
				
				// Process all FILES present in DATASET
				for (IMapComponent subComp : (List<IMapComponent>) (List) dataset.getComponents()) {
					if (subComp.getTypeName().equalsIgnoreCase("FILE") == true) {
						AbstractComponentProcessor<?,?> processor = getProcessor(subComp);
						if (processor != null) {
							processor.run(this, model, subComp);
                        }
                    }	
                }

				// Process all FILTERS present in DATASET
				for (IMapComponent subComp : (List<IMapComponent>) (List) dataset.getComponents()) {
					if (subComp.getTypeName().equalsIgnoreCase("FILTER") == true) {
						AbstractComponentProcessor<?,?> processor = getProcessor(subComp);
						if (processor != null) {
							processor.run(this, model, subComp);
                        }
                    }	
                }

				// Process all JOINS present in DATASET
				for (IMapComponent subComp : (List<IMapComponent>) (List) dataset.getComponents()) {
					if (subComp.getTypeName().equalsIgnoreCase("JOIN") == true) {
						AbstractComponentProcessor<?,?> processor = getProcessor(subComp);
						if (processor != null) {
							processor.run(this, model, subComp);
                        }
                    }	
                }

				// Process all LOOKUPS present in DATASET
				for (IMapComponent subComp : (List<IMapComponent>) (List) dataset.getComponents()) {
					if (subComp.getTypeName().equalsIgnoreCase("LOOKUP") == true) {
						AbstractComponentProcessor<?,?> processor = getProcessor(subComp);
						if (processor != null) {
							processor.run(this, model, subComp);
                        }
                    }	
                }
            }
        }

        // Process SELECTORS
        BridgeUtils.statusMsg("importing selectors ...");
        for (IMapComponent component : components) {
            // EXPRESSION is skipped because the projector phase already ran it.
            if (component.isSelector() == true && component.getTypeName().equalsIgnoreCase("EXPRESSION") == false) {
                BridgeUtils.statusMsg("processing selector " + component.getQualifiedName() + " (" + component.getTypeName() + ")");
                AbstractComponentProcessor<?,?> processor = getProcessor(component);
                if (processor != null) {
                    processor.run(this, model, component);
                }
            }
        }

        // Process Expressions for all projectors
        BridgeUtils.statusMsg("importing expressions ...");
        for (IMapComponent component : components) {
            if (component.isProjector() == false && component.getTypeName().equalsIgnoreCase("EXPRESSION")==false ) {
                continue;
            }
            BridgeUtils.debugMsg("processing expressions for component " + component.getQualifiedName());    
            // This returns the cached processor from the first phase, so expressions are handled
            // by the same instance that created the component's elements.
            AbstractComponentProcessor<?,?> processor = getProcessor(component);		
            if (processor instanceof AbstractProjectorProcessor) {
            	((AbstractProjectorProcessor<?,?>)processor).processExpressions(model,component);
            }
        }

        // Runs after all phases because it reads the source and destination connections and
        // sub-queries the processors added.
        this.createDirectoryStructureModelLinks(content, model);

        // Reset the native ids of all features and query tables
        ObjectCollector features = new ObjectCollector(new short[] {333, 334, 335});		
		for (MIRFeature feature : (Set<MIRFeature>) (Set) features.collect(model)) {
			feature.setNativeId(null);
        }

        ObjectCollector tables = new ObjectCollector(new short[] { 243 });

        for (MIRQueryTable table : (Set<MIRQueryTable>) (Set) tables.collect(model)) {
			table.setNativeId(null);
        }

    }

    /**
     * Adds directory links from the content to each source and target store connection, and to
     * each reusable mapping called as a sub-query.
     */
    private void createDirectoryStructureModelLinks(MIRDiDesignContent content, MIRDiModel model) throws MIRException {
        // Preparing structure 
        BridgeUtils.statusMsg("importing mapping store model links ...");

        // Preparing links to data sources 
        for (MIRStoreConnection dataStore : (SortedSet<MIRStoreConnection>) (SortedSet) model.getSourceStoreConnections()) {
            // The byte flag is the only difference between the two loops: 0 for source
            // connections, 1 for destination connections.
            getDirectoryProcessor().addStoreConnectionLink(content, dataStore, (byte) 0);
        }

        // Preparing links to data targets 
        for (MIRStoreConnection dataStore : (SortedSet<MIRStoreConnection>) (SortedSet) model.getDestinationStoreConnections()) {
            getDirectoryProcessor().addStoreConnectionLink(content, dataStore, (byte) 1);
        }

        /*
         * Set of called mappings for this map
         */
        MIRSqlQuery query = model.getSqlQuery();
        for ( MIRSqlQuery subQuery: (SortedSet<MIRSqlQuery>) (SortedSet) query.getSubSqlQueries() ) {
            // For the query built by initMIRQueryMapping, a sub-query "Load_Dim" gives
            // "query.Load_Dim".
            String calledMapName = query.getName() + "." + subQuery.getName();
            BridgeUtils.debugMsg("\ttest sub-query '" + calledMapName + "'. Type: "  + subQuery.getNativeType());
            // Only sub-queries of reusable-mapping type get a link; all others are just logged.
            if (subQuery.getNativeType().equalsIgnoreCase( ReusableMappingProcessor.REUSABLEMAPPING)) {
                getDirectoryProcessor().addCalledReusableMappingLink(content, calledMapName, subQuery.getTechnicalName());
            }
        }

    }

    @Override
    protected String getName(AbstractRepositoryEntity entity) {
		return ((Mapping) entity).getName();
    }

    @Override
    protected String getDescription(AbstractRepositoryEntity entity) {
		return ((Mapping) entity).getDescription();
    }

    @Override
    protected String getNativeType(AbstractRepositoryEntity entity) {
		// Always "Mapping", whatever the entity.
		return Mapping.class.getSimpleName();
    }

    /**
     * Also stores the result in the content field. An existing design content with the mapping's
     * name is reused; otherwise a new one is created. Either way it is registered as an
     * executable.
     */
    @Override
    public MIRContent getContent(AbstractRepositoryEntity entity) {

		// Resolved here as well because this method is public and can be called without
		// importMapping.
		if (((Mapping) entity).isShortcut() == true) {
			entity = ((Mapping) entity).getShortcutBaseObject();
		}

		MIRFolder mirMappingsFolder = this.getDirectoryProcessor().getProjectMappingsFolder((Mapping) entity);
		if (mirMappingsFolder != null) {
			MIRFolderContent mirFC = mirMappingsFolder.getFolderContent(this.getName(entity));
			// A folder entry with this name that is not design content, or no entry at all, leads
			// to a new content.
			if (mirFC instanceof MIRDiDesignContent) {
				content = (MIRDiDesignContent) (mirFC);
			} else {
                content = new MIRDiDesignContent();
                this.initContent(mirMappingsFolder, content, entity);
            }
            this.getImportProcessor().registerExecutableId(entity, content);
        } else {
			// A mapping whose project has no mappings folder stops the import with an exception.
			throw new IllegalStateException(MBI_ODI.DBG_MAPPING_FOLDER_NOTFOUND.getMessage(this.getName(entity)));
        }
        return content;
    }

    /**
     * A helper method for building a connection parameter name for the mapping component 
     * Example:
     *   if a backing component name is 'Find_Employee'
     *   the connection parameter which depends on it should be 'Design:Find_Employee'
     * where 'Design:' is a constant 
     *
     * @param backingComponentName
     * @return the connection parameter name
     */

    public static String buildConnectionParameterName(String backingComponentName) {
        // A null name gives "Design:null" through string concatenation.
        return executionContextPrefix + backingComponentName + executionContextSuffix;
    }
}
