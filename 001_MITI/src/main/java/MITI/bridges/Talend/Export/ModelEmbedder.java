package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRType;
import MITI.sdk.MIRUsedParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

/**
 * This class is to embed/inline other models and passive flow
 * inside Active model 
 */
public class ModelEmbedder {
    /**
     * This is set by embed and then used by moveAllObject, so moveAllObject only works during an
     * embed call.
     */
    MIRDiModel model; // active flow
    /**
     * This method is to embed/inline "called" model inside "calling" model
     * @param task Callhandler transformation which will be replaced by inlined model
     * @return Source-destination pairs for new source and output 
     * destination embedded classifiers (embedded data sets) to connect existing task,
     * or null if the task has no parent model
     */
    public Map<MIRClassifier,MIRClassifier> embed(MIRCallTransformation task)throws MIRException{
        BLIB.DBG_DEBUG.log("Embedding "+task.getName());
        String calledDi = task.getName();
        // Only a call owned by a MIRDiModel can be inlined; any other parent gives null.
        if(task.getParent() instanceof MIRDiModel){
            model = (MIRDiModel)task.getParent();
            MIRDiDesignContent content = (MIRDiDesignContent)model.getContent();
            MIRDiDesignContent diContent = content.getClientOfDiEmbedding(calledDi).getSupplierDiDesignContent();
            // The called model is loaded before getModel is read from its content.
            MIRTalendExport.xmiManager.loadModel(diContent);
            MIRDiModel diModel = (MIRDiModel)diContent.getModel() ;
            InformaticaFlowPreprocessor preprocessor = new InformaticaFlowPreprocessor();
            try {
			    // Any failure in preprocessing is wrapped, so callers see only MIRException.
			    preprocessor.preprocessFlow(diModel);
            } catch (Exception e) {
			    throw new MIRException("Failed to process passive flow", e);
		    }

            // store connections
            copyStoreConnections(model, diModel);

            // flow input and output ports
            Map<MIRClassifier,MIRClassifier> classesMap = copyConnectionDataSets(task, diModel);
            
            // The task is deleted only after copyConnectionDataSets, which still reads the task's
            // input and output data sets.
            task.removeDiModel();
            task.delete();
            
            // delete input and output ports from called model
            diModel.removeSourceStoreConnections();
            diModel.removeDestinationStoreConnections();
            // copy other objects
            moveAllObject(diModel,diContent);
            // copy embeddings of the called model
            for(MIRDiEmbedding diEmb:diContent.getClientOfDiEmbeddings()) {
                // This check stops an embedding from being added twice.
                if (!content.containsClientOfDiEmbedding(diEmb)) {
                    content.addClientOfDiEmbedding(diEmb);
                }
            }

            // This runs last, once transformations, maps, types, parameters and connections have
            // been moved to the active model.
            MIRTalendExport.xmiManager.removeModel(diModel);
            diModel.delete();
            return classesMap;
        }
        else {
            BLIB.DBG_DEBUG.log("no parent model for TransformationTaskCallTransformation "+task.getName());
            return null;
        }
    } //embed

    /**
     * Method to move everything from passive flow to active model. This method 
     * uses to move all remained elements from passive model to active one, after
     * copy of input and output connection data sets
     * @param from Move from this model
     * @param to Content of the passive flow whose connections are copied to the active model
     */
    private void moveAllObject(MIRDiModel from, MIRContent to) {
        // These are copied into lists first because detaching each object changes the collection
        // being looped over.
        ArrayList<MIRTransformation> ts = new ArrayList<MIRTransformation>();
        for(MIRTransformation t:from.getTransformations()){
            ts.add(t);
        } 
        for(MIRTransformation t:ts){
            // Only transformations that were actually detached from the passive model are added to
            // the active one.
            if(t.removeDiModel()){
                model.addTransformationUniqueName(t);
            }
        }
        ArrayList<MIRClassifierMap> cms = new ArrayList<MIRClassifierMap>();
        for(MIRClassifierMap cm:from.getClassifierMaps()){
            cms.add(cm);
        } 
        for(MIRClassifierMap cm:cms){
            cm.removeDiModel();
            model.addClassifierMap(cm);
        }
        ArrayList<MIRType> types = new ArrayList<MIRType>();
        for(MIRType type:from.getTypes()){
            types.add(type);
        }
        for(MIRType type:types){
            type.removeModel();
            model.addType(type);
        }
        ArrayList<MIRUsedParameter> ups = new ArrayList<MIRUsedParameter>();
        for(MIRUsedParameter up:from.getUsedParameters()){
            ups.add(up);
        } 
        for(MIRUsedParameter up:ups){
            up.removeDiModel();
            model.addUsedParameter(up);
        }
        // Connections are matched by name, so each one appears once in the active content.
        for(MIRConnection from_conn:to.getClientOfConnections()){
            String name = from_conn.getName();
            MIRConnection to_conn = model.getContent().getClientOfConnection(name);
            if (to_conn == null) {
                MIRConnection new_conn = new MIRConnection();
                new_conn.setName(name);
                new_conn.addClientContent(model.getContent());
                new_conn.addSupplierStoreContent(from_conn.getSupplierStoreContent());
                new_conn.setUsage(from_conn.getUsage());
            }
            else {
                //differing usages are merged into read/write
                if (to_conn.getUsage() != from_conn.getUsage()) {
                    // Connections whose usage already matches are left unchanged.
                    to_conn.setUsage((byte)2);
                }
            }
        }
        // This runs after the types are moved, so the moved types are included.
        MIRTypeLib.factorizeTypes(model, true, true);
    }

    /**
     * Method to copy store connections from passive flow to active one
     * @param active - active flow model
     * @param passive - passive flow model
     */
    private static void copyStoreConnections(MIRDiModel active, MIRDiModel passive) {
        // Each pass either deletes the first store connection or moves it to the active model, so
        // the passive count falls every time and the loop ends; a branch that left it in place
        // would loop forever.
        while (passive.getStoreConnectionCount() > 0) {
            MIRStoreConnection src_str_con = passive.getStoreConnections().first();
            MIRStoreConnection dst_str_con = active.getStoreConnection(src_str_con.getName());
            if (dst_str_con != null) {
                // we need to copy connection packages
                // notice that, since source and target connection packages probably have the same name,
                // we need to move classifiers inside - this will keep all classifier maps intact
                while (src_str_con.getConnectionPackageCount() > 0) {
                    MIRConnectionPackage src_cp = src_str_con.getConnectionPackages().first();
                    String cp_name = MIRBridgeLib.getPhysicalName(src_cp);
                    MIRConnectionPackage dst_cp = dst_str_con.getConnectionPackage(cp_name);
                    if (dst_cp != null) {
                        // both source and target contain connection package with given name - move all classifiers and delete source connection package
                        while (src_cp.getClassifierCount() > 0) {
                            MIRClassifier src_classifier = src_cp.getClassifiers().first();
                            src_cp.removeClassifier(src_classifier);
                            dst_cp.addClassifier(src_classifier);
                        }
                        src_cp.delete();
                    } else {
                        // we need to copy whole connection package
                        src_str_con.removeConnectionPackage(src_cp);
                        dst_str_con.addConnectionPackage(src_cp);
                    }
                }
                src_str_con.delete();
            } else {
                // we need to copy whole store connection
                src_str_con.removeModel();
                active.addStoreConnection(src_str_con);
            }
        }
    }

    /**
     * Method to move input and output connection datasets from the passive flow to the 
     * embedded flow. It deletes passive flow datasets and moves 
     * cross-relationships to cloned classifier
     * @param task call transformation of the active flow
     * @param from passive flow
     */
    private Map<MIRClassifier, MIRClassifier> copyConnectionDataSets
    	(MIRCallTransformation task, MIRDiModel from) {
    	
    	// Only output ports get an entry: the caller's output data set maps to the classifier that
    	// fed the called port. Input ports add nothing.
    	Map<MIRClassifier, MIRClassifier> classesMap = 
    			new HashMap<MIRClassifier, MIRClassifier>();
    	
    	// Move input and output ports
        for(MIRConnectionDataSet inputPort:task.getInputConnectionDataSets()) {
            MIRConnectionDataSet calledPort = from.getInputConnectionDataSet(inputPort.getName());
            if(calledPort!=null) {
                reconnectClassifier(inputPort,calledPort);
                // The called port must have an incoming classifier map with at least one source
                // classifier; its first source becomes the replacement.
                MIRClassifier newClassifier = calledPort.getDestinationOfClassifierMap().getSourceClassifiers().first();
                // Each call drops the called port as a source of cm, so the count falls until no
                // map reads from the port.
                while(calledPort.getSourceOfClassifierMapCount()>0) {
                    MIRClassifierMap cm = calledPort.getSourceOfClassifierMaps().first();
                    remapFeatureMaps(calledPort, newClassifier, cm);
                }
                // Once nothing reads from the called port, its incoming map is detached and both
                // are deleted.
                MIRClassifierMap clm = calledPort.getDestinationOfClassifierMap();
                clm.removeClassifier();
                clm.delete();
                calledPort.delete();
            }
            else {
                BLIB.DBG_DEBUG.log("Called model does not have INPUT dataset "+inputPort.getName());
            }
        }
        for(MIRConnectionDataSet outputPort:task.getOutputConnectionDataSets()) {
            MIRConnectionDataSet calledPort = from.getOutputConnectionDataSet(outputPort.getName());
            if(calledPort!=null) {
                reconnectClassifier(outputPort,calledPort);
                MIRClassifier newClassifier = calledPort.getDestinationOfClassifierMap().getSourceClassifiers().first();
                while(calledPort.getSourceOfClassifierMapCount()>0) {
                    MIRClassifierMap cm = calledPort.getSourceOfClassifierMaps().first();
                    remapFeatureMaps(calledPort, newClassifier, cm);
                }
                MIRClassifierMap clm = calledPort.getDestinationOfClassifierMap();
                clm.removeClassifier();
                clm.delete();
                calledPort.delete();
                classesMap.put(outputPort, newClassifier);
            }
            else {
                BLIB.DBG_DEBUG.log("Called model does not have OUTPUT dataset "+outputPort.getName());
            }
        }
        return classesMap;
	}

	/**
     * Features of data set in a calling model refers my feature names
     * We should substitute new classifier names 
     * @param old caller dataset 
     * @param nw called dataset
     * @param cm Another classifier maps
     */
    private void remapFeatureMaps(MIRClassifier old, MIRClassifier nw, MIRClassifierMap cm){
        // Maps that do not read from the old classifier are left as they are.
        if(cm.getSourceClassifiers().contains(old)) {
            cm.removeSourceClassifier(old);
            cm.addSourceClassifier(nw);
            for(MIRFeatureMap fm:cm.getFeatureMaps()){
                for(MIRFeature f:new ArrayList<MIRFeature>(fm.getSourceFeatures())){
                    if(old.containsFeature(f)){
                        fm.removeSourceFeature(f);
                        // An old source feature is swapped for the first source of the feature map
                        // that feeds it, but only when that feature belongs to the new classifier;
                        // otherwise it is only logged and the map loses that source.
                        MIRFeatureMap fm2 = f.getDestinationOfFeatureMap();
                        if(fm2!=null) {
                            MIRFeature f2 = fm2.getSourceFeatures().first();
                            if(nw.containsFeature(f2)){
                                fm.addSourceFeature(f2);
                            }
                            else {
                                BLIB.DBG_DEBUG.log("Found feature "+
                            		InformaticaFlowPreprocessor.getFullFeatureName(f2)+
                            		" which is not belongs to destination classifier "+
                            		InformaticaFlowPreprocessor.getFullClassiferName(nw));
                            }
                        }
                    }
                }
            }
        }
    } //remapFeatureMaps

    /**
     * Method to move all relations from one classifier (probably from a home model
     * to a cloned one from a called model)
     * Used in copyConnectionDataSet details   
     * @param old From old model
     * @param nw To new model
     */
    public void reconnectClassifier(MIRClassifier old, MIRClassifier nw){
        // The maps are collected first because removeSourceClassifier and removeControlClassifier
        // change old's map collections.
        ArrayList<MIRClassifierMap> cms = new ArrayList<MIRClassifierMap>();
        // Source and control relations
        for(MIRClassifierMap cm:old.getSourceOfClassifierMaps()){
            cms.add(cm);
        }
        for(MIRClassifierMap cm:cms){
            cm.removeSourceClassifier(old);
            cm.addSourceClassifier(nw);
        }
        cms.clear();
        for(MIRClassifierMap cm:old.getControlOfClassifierMaps()){
            cms.add(cm);
        }
        for(MIRClassifierMap cm:cms){
            cm.removeControlClassifier(old);
            cm.addControlClassifier(nw);
        }
        // Data flow relation
        MIRClassifierMap cm = old.getDestinationOfClassifierMap();
        // A classifier with no incoming data flow map is allowed.
        if(cm != null){
            cm.removeDestinationClassifier();
            cm.addDestinationClassifier(nw);
        }
        mergeFeatures(old, nw);
    } //reconnectClassifier

    /**
     * This method is to move all features inside a dataset from one model to another
     * @param old From old dataset of an anothee model
     * @param nw Destination model
     */
    public void mergeFeatures(MIRClassifier old, MIRClassifier nw){
        for(MIRFeature f:old.getFeatures()) {
            // Features are matched by physical name; a missing one is created as a copy of the old
            // feature and keeps its type.
            MIRFeature nwFeat = nw.getFeature(MIRBridgeLib.getPhysicalName(f));
            if(nwFeat==null) {
                nwFeat = new MIRTransformationDataAttribute();
                nwFeat.setFrom(f);
                nw.addFeature(nwFeat);
                if(f.getType()!=null) {
                    nwFeat.addType(f.getType());
                }
            }
            // Same rule: the list is copied first because re-pointing each map changes f's
            // collection.
            ArrayList<MIRFeatureMap> fms = new ArrayList<MIRFeatureMap>();
            for(MIRFeatureMap fm:f.getSourceOfFeatureMaps()){
                fms.add(fm);
            }
            for(MIRFeatureMap fm:fms){
                fm.removeSourceFeature(f);
                fm.addSourceFeature(nwFeat);
            }
            fms.clear();
            for(MIRFeatureMap fm:f.getControlOfFeatureMaps()){
                fms.add(fm);
            }
            for(MIRFeatureMap fm:fms){
                fm.removeControlFeature(f);
                fm.addControlFeature(nwFeat);
            }
            MIRFeatureMap fm = f.getDestinationOfFeatureMap();
            // Only a feature that has an incoming map gets that map moved to the new feature.
            if(fm != null){
                fm.removeDestinationFeature();
                fm.addDestinationFeature(nwFeat);
            }
        }
    } //mergeFeatures
}//ModelEmbedder
