/*
 * Merges the store connections that client models hold into the store model of each connection
 * store content in a directory structure, then saves the results. For each store content, run
 * loads its model, walks the connections it supplies, and for each client model that has a
 * matching store connection calls mergeModels. mergeModels descends through packages, classifiers,
 * features and types, finding each target element by name and creating a copy only when it is
 * absent, so several connections can add to the same elements. The hasLineage methods decide which
 * merged classifiers and features get lineage option 1.
 */
package MITI.BiBridgeLib;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.messages.MIRBiBridgeLib.BILIB;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.sdk.validation.MIRValidation;
import MITI.util.StringUtil;
import MITI.util.log.MIRLogger;

import java.util.Set;
import java.util.TreeSet;

public class MIRBiSummarizer
{
    protected MIRLogger logger;

    public MIRBiSummarizer(MIRLogger logger)
    {
        this.logger = logger;
    }

    public void run(MIRDirectoryStructureModel dstruct,  MIRMixManager mixManager) throws MIRException
    {
        BILIB.STS_BI_SUMMARIZER.log();

        for (MIRStoreContent scontent : dstruct.getConnectionStoreContents())
        {
            // Starts as a freshly built date and is replaced by any client modification time that
            // compares later, so it ends as the latest one; client times t1 < t2 leave t2.
            MIRDate ddate = new MIRDate();
            boolean found = false;
            MIRModel smodel = mixManager.loadModel(scontent);
            // A sorted set drops duplicates and fixes the order, so keys added as "B", "A", "A"
            // always join to "AB" whatever the connection order.
            TreeSet<String> keys = new TreeSet<String>();

            if (smodel == null)
                continue;

            // Only models with element type 2 go on; the cast to MIRStoreModel in the merge call
            // is reached only past this check.
            if (smodel.getElementType() != 2)
                continue;

            for (MIRConnection mirC: scontent.getSupplierOfConnections())
            {
                // The matching rule is set on every supplied connection, even when its client
                // model then fails to load.
                mirC.setMatchingRule((short)14);
                MIRModel cmodel = mixManager.loadModel(mirC.getClientContent());

                if (cmodel == null)
                    continue;

                // The store connection is looked up by the connection's name; if the client model
                // has none, this connection adds nothing and does not count as found.
                MIRStoreConnection sconn = cmodel.getStoreConnection(mirC.getName());

                if (sconn != null)
                {
                    if (mirC.getClientContent().getLastModificationTime().compareTo(ddate) > 0)
                        ddate = mirC.getClientContent().getLastModificationTime();

                    keys.add(mirC.getClientContent().getModelKey());
                    mergeModels((MIRStoreModel)smodel,sconn);
                    found = true;
                }

                // The client model is freed right after its merge; the merge builds new objects in
                // smodel rather than keeping the client's.
                cmodel.delete(); // remove from memory
            }

            // With no matching connection the model is not saved, but it is still freed below.
            if (found)
            {
                smodel.setDesignLevel((byte)2);

                if (smodel.getNativeType().isEmpty())
                    smodel.setNativeType(scontent.getNativeType());

                if (smodel.getSystemType().isEmpty())
                {
                    // The warning is logged before the model's system type is set to "ODBC".
                    BILIB.WRN_SYSTEM_TYPE.log(MIRValidation.buildValidationName(smodel),"ODBC");
                    smodel.setSystemType("ODBC");
                }

                MIRTypeLib.factorizeTypes(smodel,false,true);
                scontent.setLastModificationTime(ddate);
                // Keys are joined with an empty separator, so "A" and "B" give "AB".
                scontent.setModelKey(StringUtil.join(keys,""));
                mixManager.saveModel(scontent);
            }

            smodel.delete(); // remove from memory
        }

        // A depth traversal collects objects of element type 159, and each one's model is removed
        // before the directory structure is saved.
        ObjectCollector odata = new ObjectCollector(new short[]{159});
        dstruct.depthTraversal(odata);

        for (MIRContent mirC: (Set<MIRContent>)odata.getObjects())
            mirC.removeModel();

        mixManager.saveDirectoryStructure(dstruct);
    }

    /**
     * If the store types differ and smodel already has data packages, an error is logged and
     * nothing from this connection is merged. If smodel has none, it takes the connection's store
     * type with a warning, so the first connection into an empty model sets the type.
     */
    private void mergeModels(MIRStoreModel smodel, MIRStoreConnection sconn)
    {
        if (smodel.getStoreType() != sconn.getStoreType())
        {
            if (smodel.getDataPackageCount() != 0)
            {
                BILIB.ERR_STORE_TYPE.log(MIRValidation.buildValidationName(smodel),
                                                 MIRValidation.buildValidationName(sconn));
                return;
            }

            smodel.setStoreType(sconn.getStoreType());

            BILIB.WRN_STORE_TYPE.log(MIRValidation.buildValidationName(smodel),
                                             MIRValidation.buildValidationName(sconn));
        }

        // The system type and its three version parts are copied only while the system type is
        // empty, so the first connection that supplies one wins.
        if (smodel.getSystemType().isEmpty())
        {
            smodel.setSystemType(sconn.getSystemType());
            smodel.setSystemMajorVersion(sconn.getSystemMajorVersion());
            smodel.setSystemMinorVersion(sconn.getSystemMinorVersion());
            smodel.setSystemReleaseVersion(sconn.getSystemReleaseVersion());
        }

        for (MIRConnectionPackage mircp : sconn.getConnectionPackages())
            mergePackages(getPackage(smodel,mircp),mircp);
    }

    /**
     * Walks a connection package recursively: elements of type 75 are merged as classifiers, and
     * elements of type 215 as nested packages through the package-to-package getPackage.
     */
    private void mergePackages(MIRPackage mirP, MIRConnectionPackage mircp)
    {
        for (MIRNamespaceElement nselt : mircp.getNamespaceElements())
        {
            if (nselt.isInstanceOf((short)75))
            {
                MIRClassifier mirC = (MIRClassifier)nselt;
                MIRClassifier mirCnew = getClassifier(mirP,mirC);
                mergeClassifiers(mirCnew,mirC);

                // source classifier without lineage
                if (!hasLineage(mirC))
                    mirCnew.setLineageOption(1);
            }
            else if (nselt.isInstanceOf((short)215))
            {
                MIRConnectionPackage mirP2 = (MIRConnectionPackage)nselt;
                MIRPackage mirP2new = getPackage(mirP,mirP2);
                mergePackages(mirP2new,mirP2);
            }
        }

        // Imported elements are merged only as classifiers, not as packages. After both loops, a
        // target package that holds no namespace elements is deleted.
        for (MIRNamespaceElement nselt : mircp.getImportedNamespaceElements())
        {
            if (nselt.isInstanceOf((short)75))
            {
                MIRClassifier mirC = (MIRClassifier)nselt;
                MIRClassifier mirCnew = getClassifier(mirP,mirC);
                mergeClassifiers(mirCnew,mirC);

                // source classifier without lineage
                if (!hasLineage(mirC))
                    mirCnew.setLineageOption(1);
            }
        }

        // cleanup
        if (mirP.getNamespaceElementCount() == 0)
            mirP.delete();
    }

    /**
     * Each source feature is merged into a same-named target feature. The featureless check runs
     * on the target, so a classifier that got features from an earlier connection is not marked.
     */
    private void mergeClassifiers(MIRClassifier mirC, MIRClassifier mircp)
    {
        for (MIRFeature mirF : mircp.getFeatures())
        {
            MIRFeature mirFnew = getFeature(mirC,mirF);
            mergeFeatures(mirFnew,mirF);

            // source feature without lineage
            if (!hasLineage(mirF))
                mirFnew.setLineageOption(1);
        }

        // classifier without features
        if (mirC.getFeatureCount() == 0)
            mirC.setLineageOption(1);
    }

    /**
     * getType keeps any type the target feature already has. The derived-type chain is followed
     * only when both types have element type 5.
     */
    private void mergeFeatures(MIRFeature mirF, MIRFeature mirFcp)
    {
        MIRType mirS = mirFcp.getType();
        MIRType mirSnew = getType(mirF,mirS);

        if ((mirS.getElementType() == 5) &&
            (mirSnew.getElementType() == 5))
            mergeDerivedTypes((MIRDerivedType)mirSnew,(MIRDerivedType)mirS);
    }

    /**
     * Follows the derived-from chain one level per call and stops once either side's type is not
     * element type 5.
     */
    private void mergeDerivedTypes(MIRDerivedType mirDnew, MIRDerivedType mirD)
    {
        MIRConcreteType mirC = mirD.getDerivedFromConcreteType();
        MIRType mirCnew = getType(mirDnew,mirC);

        if ((mirC.getElementType() == 5) &&
            (mirCnew.getElementType() == 5))
            mergeDerivedTypes((MIRDerivedType) mirCnew,(MIRDerivedType)mirC);
    }

    /**
     * Finds a top-level data package by the connection package's namespace name. A missing one is
     * created by store type: 1 gives an OLAP schema, 2 a file directory, and any other value a
     * database schema.
     */
    private MIRPackage getPackage(MIRStoreModel smodel, MIRConnectionPackage mircp)
    {
        String name = mircp.getNamespaceName(mircp);
        MIRDataPackage mirP = smodel.getDataPackage(name);

        if (mirP == null)
        {
            switch(smodel.getStoreType())
            {
                case 1: { mirP = new MIROlapSchema(); break; }
                case 2: { mirP = new MIRFileDirectory(); break; }
                default: { mirP = new MIRDatabaseSchema(); break; }
            }
            
            mirP.setName(name);
            smodel.addDataPackage(mirP);
        }

        return (MIRPackage)mirP;
    }

    /**
     * A missing nested package is created with the same element type as its parent package.
     */
    private MIRPackage getPackage(MIRPackage mirPP, MIRConnectionPackage mircp)
    {
        String name = mircp.getNamespaceName(mircp);
        MIRPackage mirP = (MIRPackage)mirPP.getNamespaceElement(name);

        if (mirP == null)
        {
            mirP = (MIRPackage)MIRAllClasses.createMIRObject(mirPP.getElementType());
            mirP.setName(name);
            mirPP.addNamespaceElement(mirP);
        }

        return mirP;
    }

    /**
     * The name is taken relative to the target package. A missing classifier is created with the
     * source's element type, and a classifier found by name is returned unchanged.
     */
    private MIRClassifier getClassifier(MIRPackage mirP, MIRClassifier mircp)
    {
        String name = mircp.getNamespaceName(mirP);
        MIRClassifier mirC = (MIRClassifier)mirP.getNamespaceElement(name);

        if (mirC == null)
        {
            mirC = (MIRClassifier)MIRAllClasses.createMIRObject(mircp.getElementType());
            mirC.setName(name);

            // For type 209 the source is cast to a flat text file, and its descriptor, if any, is
            // copied into a new descriptor on the new classifier.
            if (mirC.isInstanceOf((short)209))
            {
                MIRFlatTextFile mirF = (MIRFlatTextFile)mircp;

                if (mirF.getFlatFileDescriptor() != null)
                {
                    MIRFlatFileDescriptor ffd = (MIRFlatFileDescriptor)MIRAllClasses.createMIRObject(mirF.getFlatFileDescriptor().getElementType());
                    ffd.setFrom(mirF.getFlatFileDescriptor());
                    ((MIRFlatTextFile)mirC).addFlatFileDescriptor(ffd);
                }
            }

            mirP.addNamespaceElement(mirC);
        }

        return mirC;
    }

    /**
     * A new feature copies the source's physical name, position and lineage options; a feature
     * found by name keeps its own values.
     */
    private MIRFeature getFeature(MIRClassifier mirC, MIRFeature mircp)
    {
        String name = mircp.getName();
        MIRFeature mirF = mirC.getFeature(name);

        if (mirF == null)
        {
            mirF = (MIRFeature)MIRAllClasses.createMIRObject(mircp.getElementType());
            mirF.setName(name);
            mirF.setPhysicalName(mircp.getPhysicalName());
            mirF.setPosition(mircp.getPosition());
            mirF.setLineageOption(mircp.getLineageOptions());
            mirC.addFeature(mirF);
        }

        return mirF;
    }

    /**
     * Returns the feature's existing type whatever the source type is. Otherwise it adds a copy
     * made with setFrom to both the feature and the feature's root model.
     */
    private MIRType getType(MIRFeature mirF, MIRType mircp)
    {
        MIRType mirS = mirF.getType();

        if (mirS == null)
        {
            mirS = (MIRType)MIRAllClasses.createMIRObject(mircp.getElementType());
            mirS.setFrom(mircp);

            mirF.addType(mirS);
            mirF.getRootModel().addType(mirS);
        }

        return mirS;
    }

    /**
     * Works like the feature version, but for a derived type's derived-from concrete type.
     */
    private MIRType getType(MIRDerivedType mirD, MIRConcreteType mircp)
    {
        MIRConcreteType mirC = mirD.getDerivedFromConcreteType();

        if (mirC == null)
        {
            mirC = (MIRConcreteType)MIRAllClasses.createMIRObject(mircp.getElementType());
            mirC.setFrom(mircp);

            mirD.addDerivedFromConcreteType(mirC);
            mirD.getRootModel().addType(mirC);
        }

        return mirC;
    }

    /**
     * True if the classifier controls any classifier map, or if any map it is the source of has a
     * non-null destination. A destination of type 101 counts only if it has lineage itself: with A
     * to B of type 101 to C of another type, A has lineage; if B has no maps of its own, A does
     * not.
     */
    private boolean hasLineage(MIRClassifier mirC)
    {
        if (mirC.getControlOfClassifierMapCount() > 0)
            return true;

        if (mirC.getSourceOfClassifierMapCount() > 0)
        {
            for (MIRClassifierMap mirCM: mirC.getSourceOfClassifierMaps())
            {
                MIRClassifier mirSC = mirCM.getDestinationClassifier();

                if (mirSC != null)
                {
                    if (mirSC.getElementType() == 101)
                    {
                        if (hasLineage(mirSC) == true)
                            return true;
                    }
                    else
                        return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Follows the same rules as the classifier version, using feature maps, with type 102 as the
     * destination type that is checked recursively.
     */
    private boolean hasLineage(MIRFeature mirF)
    {
        if (mirF.getControlOfFeatureMapCount() > 0)
            return true;

        if (mirF.getSourceOfFeatureMapCount() > 0)
        {
            for (MIRFeatureMap mirFM: mirF.getSourceOfFeatureMaps())
            {
                MIRFeature mirSF = mirFM.getDestinationFeature();

                if (mirSF != null)
                {
                    if (mirSF.getElementType() == 102)
                    {
                        if (hasLineage(mirSF))
                            return true;
                    }
                    else
                        return true;
                }
            }
        }

        return false;
    }
}
