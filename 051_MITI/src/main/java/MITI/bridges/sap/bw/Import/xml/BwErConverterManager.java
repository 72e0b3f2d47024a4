/*
 * Builds an entity-relationship view of the model from parsed objects. Info objects and providers
 * become MIR classes through converters. Attribute associations and dimension members become
 * cloned attributes with foreign keys to the owning characteristic's primary key. Dimensions
 * become classes that are either merged into their cube or linked to it, depending on their
 * DimensionType property. The relationships go into the main diagram, and dimension-to-cube links
 * also go into a separate diagram. importInfoObject must run before the other methods, because
 * they read the mirObject it sets on each BWInfoObject.
 */
package MITI.bridges.sap.bw.Import.xml;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.BWConverterExtendedParams;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWDimensionToMirClass;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWInfoObjectToMirClass;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWInfoProviderToMirClass;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterHelper;
import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDimInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoCube;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObjectAttributeAssoc;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.bridges.sap.bw.Import.xml.sdk.BWODS;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimensionType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BwErConverterManager extends BwConverterManagerBase {

    /**
     * A separate diagram for dimension-to-cube links; it is attached to a design package the first
     * time importDimension runs.
     */
    private final MIRClassDiagram _dimensionDiagram = new MIRClassDiagram();
    /**
     * Starts false; it guards against adding the dimension diagram to a package more than once.
     */
    private boolean _isDimensionDiagramAdded;

    BwErConverterManager(HashMap<String, HashMap<String, BW_Object>> objectMap,
            String language,
            MIRModel model,
            MIRClassDiagram diagram,
            MIRDataTypeConverter converter,
            HashMap<String, MIRBaseType> baseTypes) {
        super(objectMap, language, model, diagram, converter, baseTypes);
        _dimensionDiagram.setName("BwDimensions");
    }


    @Override
    public MIRClassifier importInfoObject(BWInfoObject object, MIRDesignPackage mirdp) {
        // Uses the extended parameters so the converter also receives the data type converter and
        // the base types.
        return convert(object, new ConverterBWInfoObjectToMirClass(),  new BWConverterExtendedParams(_language, _objectMap, _model, _converter, _baseTypes));
    }


    @Override
    public void importInfoObjectAttributeAssoc(BWInfoObjectAttributeAssoc assoc, MIRDesignPackage mirdp) {

        if (assoc.links == null) {
            return;
        }

        MIRAttribute pkAttribute = null;
        MIRClass pkClass = null;
        MIRCandidateKey key = null;
        // The first "attributeInfoObject" link names the attribute whose class and primary key the
        // foreign keys will reference; each lookup stays null if the previous step found nothing.
        XMILink link = ConverterHelper.getFirstLink(assoc, "attributeInfoObject");

        if (link != null) {
            BWInfoObject obj = (BWInfoObject) resolveLink(link, BWInfoObject.class);
            pkAttribute = obj == null ? null : (MIRAttribute) obj.mirObject;
            pkClass = pkAttribute == null ? null : (MIRClass) pkAttribute.getClassifier();
            key = pkClass == null ? null : pkClass.getPrimaryCandidateKey();
        }

        ArrayList<XMILink> fkLinks = assoc.links.get("infoObject");
        // If there are no "infoObject" links, or the key attribute, its class or its primary key
        // is missing, no foreign keys are made.
        if (fkLinks == null || pkAttribute == null || pkClass == null || key == null) {
            return;
        }

        for (XMILink fkLink : fkLinks) {
            BWInfoObject tmp = (BWInfoObject) resolveLink(fkLink, BWInfoObject.class);
            MIRAttribute fkAttribute = (MIRAttribute) tmp.mirObject;
            MIRClass fkClass = (MIRClass) fkAttribute.getClassifier();

            // A class that already has a feature with the key attribute's name is skipped, so
            // running this again does not add duplicates.
            if (fkClass.getFeature(pkAttribute.getName()) != null) {
                continue;
            }
            // The type is added to the clone explicitly before the clone is added to the
            // referencing class.
            MIRAttribute newAttribute = (MIRAttribute) pkAttribute.clone();
            newAttribute.addType(pkAttribute.getType());
            fkClass.addFeature(newAttribute);

            // The foreign key joins the cloned attribute in the referencing class to the primary
            // candidate key of the key attribute's class; the resulting association goes into the
            // main diagram.
            MIRForeignKey fKey = new MIRForeignKey();
            fKey.addCandidateKey(key);
            fKey.addAssociatedClass(fkClass);
            fKey.addAttribute(newAttribute);
            MIRAssociation assoc2 = MIRBridgeLib.buildFKeyAssociation(fKey);
            _diagram.addModelElement(assoc2);
        }
    }


    @Override
    public MIRClassifier importInfoProvider(BWInfoProvider infoProvider) {
        // Uses the default parameters, so the provider converter gets no type converter or base
        // types.
        return convert(infoProvider, new ConverterBWInfoProviderToMirClass());
    }
    

    @Override
    public void importDimension(BWBWDimension dim, MIRDesignPackage mirdp) {

        // The flag is set before conversion, so the diagram is attached even if this dimension
        // then fails to convert.
        if (!_isDimensionDiagramAdded) {
            mirdp.addDiagramUniqueName(this._dimensionDiagram);
            _isDimensionDiagramAdded = true;
        }

        // A null result means nothing from this dimension is added to the package or either
        // diagram.
        MIRClassifier mirClfiierDim = convert(dim, new ConverterBWDimensionToMirClass());
        if (mirClfiierDim == null){
            return;
        }

        mirdp.addNamespaceElement(mirClfiierDim);
        _diagram.addModelElement(mirClfiierDim);

        // Each resolved dimension member adds its info objects to the dimension class as
        // attributes.
        ArrayList<XMILink> links = dim.links.get("dimInfoObject");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWDimInfoObject child = (BWDimInfoObject) resolveLink(link, BWDimInfoObject.class);
                if (child != null) {
                    importDimInfoObject(mirClfiierDim, child);
                }
            }
        }

        // Cube links are processed after the members, so the dimension class already holds every
        // feature it will pass to a cube.
        links = dim.links.get("infoCube");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWInfoCube child = (BWInfoCube) resolveLink(link, BWInfoCube.class);
                if (child != null) {
                    importInfoCube((MIRClass) mirClfiierDim, child);
                }
            }
        }
    }

    @Override
    public void connectCubeToDimension(BWInfoProvider baseInfoCube, BWBWDimension dimension) {
    }   

    /**
     * Skips links that do not resolve, and returns at once when the member has no "infoObject"
     * links.
     */
    private void importDimInfoObject(MIRClassifier classifier, BWDimInfoObject dio) {

        ArrayList<XMILink> links = dio.links.get("infoObject");
        if (links == null || links.isEmpty()) {
            return;
        }

        for (XMILink link : links) {
            BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
            if (infoObject == null) {
                continue;
            }
            importInfoObjectUsage(classifier, infoObject);
        }
    }

    /**
     * Returns without changes when the info object was never converted; otherwise the dimension
     * class gets a copy of the attribute with lineage and a foreign key.
     */
    private void importInfoObjectUsage(MIRClassifier classifier, BWInfoObject infoObject) {

        MIRClass dimClass = (MIRClass) classifier;

        MIRAttribute mirAttribute = (MIRAttribute) infoObject.mirObject;
        if (mirAttribute == null){
            return;
        }
        
        MIRClass charClass = (MIRClass) mirAttribute.getClassifier();

        MIRAttribute mirAttribute2 = (MIRAttribute) mirAttribute.clone();
        mirAttribute2.addType(mirAttribute.getType());
        // Position equals the feature count before the add, so the copy goes in the next slot; for
        // example, a class with 3 features gives the copy position 3.
        mirAttribute2.setPosition((short) classifier.getFeatureCount());

        dimClass.addFeatureUniqueName(mirAttribute2);

        // Records the characteristic's class as a source of the dimension class, and the original
        // attribute as the source of the copy.
        ConverterHelper.getClassifierMap(classifier).addSourceClassifier(charClass);

        ConverterHelper.getFeatureMap(mirAttribute2).addSourceFeature(mirAttribute);

        // The foreign key references the primary candidate key of the characteristic's class,
        // pointing from the dimension copy back to it.
        MIRForeignKey fk = new MIRForeignKey();
        fk.addCandidateKey(charClass.getPrimaryCandidateKey());
        fk.addAssociatedClass(dimClass);
        fk.addAttribute(mirAttribute2);

        MIRAssociation mirAssoc = MIRBridgeLib.buildFKeyAssociation(fk);
        _diagram.addModelElement(mirAssoc);
    }

  

    @Override
    public void importODS(BWODS bwods, MIRDesignPackage mirdp) {
    }


    /**
     * Reads the dimension's DimensionType property, creating the property type in the model if
     * needed, to choose how the dimension joins the cube.
     */
    private void importInfoCube(MIRClass dim, BWInfoCube i) {

        MIRClass cube = (MIRClass) i.mirObject;

        String dimType = MIRUdpLib.getPropertyValueValue(MIRUdpLib.fetchPropertyType(_model, dim.getElementType(),
                "DimensionType", (byte) 0, "BW", "", byte.class.getName(), true), dim);

        // When the type parses to 0, the dimension's features are copied into the cube instead of
        // a relationship being built.
        if (MIRDimensionType.parseString(dimType) == 0) {

            // Put the characteristic into InfoCube attributes section
            Iterator i2 = dim.getFeatureIterator();
            while (i2.hasNext()) {
                MIRFeature mirf = (MIRFeature) i2.next();
                // Features whose name the cube already has are skipped, so a name shared by two
                // dimensions keeps the first copy.
                if (cube.getFeature(mirf.getName()) != null) {
                    continue;
                }

                MIRFeature cubeFeature = (MIRFeature) mirf.clone();
                cubeFeature.addType(mirf.getType());
                cube.addFeature(cubeFeature);

                // Each copied feature records the source dimension's name in a SourceDimension
                // property.
                MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(_model, cubeFeature.getElementType(),
                        "SourceDimension", (byte) 0, "BW", "", String.class.getName(), true), dim.getName(), cubeFeature);
            }
        } else {
            // For any other type, the cube is linked to the dimension by a non-identifying
            // relationship, which is added to both diagrams.
            MIRAssociation assoc = ConverterHelper.buildNonIdentifyingRelationship(cube, dim);
            _diagram.addModelElement(assoc);
            // The cube is added to the dimension diagram only if no element with its name is there
            // yet, since several dimensions can link to one cube.
            if(_dimensionDiagram.getModelElement(cube.getName())==null){
                _dimensionDiagram.addModelElement(cube);
            }
            _dimensionDiagram.addModelElement(dim);
            _dimensionDiagram.addModelElement(assoc);
        }
    }
}
