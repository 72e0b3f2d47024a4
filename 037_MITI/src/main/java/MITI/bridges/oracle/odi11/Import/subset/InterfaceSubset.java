/*
 * Imports one interface by resolving it and recording its id, its project, and its target and
 * source datastores with their models in the shared RepositorySubset. When the subset is marked
 * executable, it also fires a start-execution event under its context. process drives the work and
 * calls processDependecies, which recurses into interfaces used as sources so that the ids of a
 * whole chain of feeding interfaces are recorded.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.OdiInterfaceWrapper;

import java.util.List;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.interfaces.DataSet;
import oracle.odi.domain.project.interfaces.SourceDataStore;

public class InterfaceSubset extends AbstractExecutableSubset {

		
	private OdiInterface sourceInterface = null;
	
	/**
	 * Id-only form; the interface is looked up through the entity manager when process runs.
	 */
	public InterfaceSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset parent, boolean isRuntimeItem) {
		super(repository, id, contextId, parent, isRuntimeItem);
    }
	/**
	 * Takes an interface that is already loaded, so process skips the lookup; the id is read from
	 * the interface itself.
	 */
	public InterfaceSubset(RepositorySubset repository, OdiInterface sourceInterface, Long contextId, AbstractSubset parent, boolean isRuntimeItem) {
		super(repository, sourceInterface.getInterfaceId().longValue(), contextId, parent, isRuntimeItem);
        this.sourceInterface = sourceInterface;
    }

	@Override
	public void process() {
		
		BridgeUtils.debugMsg("Importing Interface Id '"+id+"'");
	
		// Registration happens before the lookup, so the subset is registered as a runtime item
		// even when the interface turns out to be missing.
		if (isRuntimeItem) repository.registerRuntimeItem(this);
        
        if (sourceInterface == null) {
            sourceInterface = getEntityManager().findById(OdiInterface.class, id);
        }

		// A missing interface is reported as an error string rather than thrown, and nothing else
		// is recorded for it.
		if (sourceInterface==null) {
			repository.registerError(
					String.format("Content %s_%d (%s with internal ID %d) is not available.", 
							"IN", id, "Interface", id));
			return;
		}
		
		repository.addInterfaceId(this, sourceInterface.getInterfaceId().longValue(), contextId);
		
		processDependecies(sourceInterface);
		
		repository.addProjectId(sourceInterface.getFolder().getProject().getProjectId());
		
        // isExecutable and isRuntimeItem are inherited state. The context id becomes a
        // "CX"-prefixed identifier for the event.
        if (isExecutable) {
            repository.runTransformationStartExecutionEvent(
                new OdiInterfaceWrapper(sourceInterface, AbstractEntityProcessor.idGenerator),
                AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", contextId));
        }
		
	}

		
	/**
	 * Records what the interface writes and reads. A temporary target registers the interface as a
	 * temp interface. A real target adds its datastore and model, but only when both the datastore
	 * and its model are present.
	 */
	public void processDependecies(OdiInterface odiInterface) {
		
		OdiInterface.TargetDataStore tds = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(odiInterface);
		if (tds!=null) {
			if (tds.isTemporaryDataStore()) {
				repository.addInterfaceId(this, odiInterface.getInterfaceId().longValue(), contextId);
				repository.addInterfaceTempId(odiInterface, odiInterface.getInterfaceId().longValue());
			}
			else {
				OdiDataStore ds = tds.getUnderlyingOdiDataStore();
				if (ds!=null) {
					OdiModel model = ds.getModel();
					if (model != null) {
						repository.addDatastoreId(ds);
						repository.addModelId(model, model.getModelId().longValue());
					}
				}
			}
		}
		

		List<DataSet> dataSets = null;
		
		// A shortcut has no data sets of its own, so those of its base object are used. A shortcut
		// without a base object stops after its target is handled.
		if (odiInterface.isShortcut()) {
			if (odiInterface.getShortcutBaseObject()!=null) {
				dataSets = odiInterface.getShortcutBaseObject().getDataSets();
			}
		}
		else {
			dataSets = odiInterface.getDataSets();
		}

		
		if (dataSets == null) {
			return;
		}
		//collect the source datastores of each data set
		for (DataSet dataSet : dataSets) {
			for (SourceDataStore srcDS : dataSet.getSourceDataStores()) {
				
				OdiDataStore ds = srcDS.getUnderlyingOdiDataStore();
				if (ds!=null) {
					OdiModel model = ds.getModel();
					if (model != null) {
						repository.addDatastoreId(ds);
						repository.addModelId(model, model.getModelId().longValue());
					}
				}
				else {
					// A source without a datastore may be another interface feeding this one. The
					// source event always names the top-level sourceInterface as consumer, even at
					// deeper recursion levels, and the recursion then records the feeding
					// interface's own target and sources.
					OdiInterface oi = srcDS.getUnderlyingOdiInterface();
					if (oi!=null) {
						if (!odiInterface.equals(oi)) {
							repository.runCreatedTemporaryInterfaceSourceEvent(sourceInterface,oi, contextId);
							processDependecies(oi);
						}
						else {
							// Only an interface that lists itself directly as a source is caught
							// here.
							BridgeUtils.debugMsg("Found recursion in Interface '"+odiInterface.getName()+" ("+odiInterface.getInterfaceId()+")'");
						}
					}
				}
			}
		}


	}



}
