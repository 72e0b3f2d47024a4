/*
 * Builds the OLAP part of the MIR model from parsed BW objects. Info objects become dimensions
 * through a converter, info providers become cubes, and BW dimensions become MIR dimensions filled
 * with features from their "dimInfoObject" links. ODS objects become dimensions with native type
 * "DSO". Each usage clones the feature already stored in the referenced info object's mirObject,
 * so info objects must be imported before the dimensions and ODS objects that use them; otherwise
 * those usages are silently skipped. connectCubeToDimension likewise needs both the cube and the
 * dimension to have been imported already.
 */
package MITI.bridges.sap.bw.Import.xml;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.BWConverterExtendedParams;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.BWConverterParams;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWDimensionToMirDimension;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWInfoObjectToMirDimension;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBWInfoProviderToMirCube;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterHelper;
import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.bridges.sap.bw.Import.xml.sdk.BWDimInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoArea;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObjectAttributeAssoc;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.bridges.sap.bw.Import.xml.sdk.BWODS;
import MITI.bridges.sap.bw.Import.xml.sdk.BWObject;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BwOlapConverterManager extends BwConverterManagerBase {

    /**
     * Package-private; every argument goes to the base class, which supplies the _language,
     * _objectMap, _model, _diagram, _converter and _baseTypes fields used below.
     */
    BwOlapConverterManager(
            HashMap<String, HashMap<String, BW_Object>> objectMap,
            String language,
            MIRModel model,
            MIRClassDiagram diagram,
            MIRDataTypeConverter converter,
            HashMap<String, MIRBaseType> baseTypes) {

        super(objectMap, language, model, diagram, converter, baseTypes);
    }

    @Override
    public MIRClassifier importInfoObject(BWInfoObject object, MIRDesignPackage mirdp) {
        // Only this conversion gets the extended params, which add the datatype converter and
        // base-type map to language, object map and model.
        return convert(object, new ConverterBWInfoObjectToMirDimension(), new BWConverterExtendedParams(_language, _objectMap, _model, _converter, _baseTypes));
    }

    /**
     * Intentionally empty: attribute associations add nothing to the OLAP model.
     */
    @Override
    public void importInfoObjectAttributeAssoc(BWInfoObjectAttributeAssoc object, MIRDesignPackage mirdp) {
    }

    @Override
    public MIRClassifier importInfoProvider(BWInfoProvider object) {
        // Unlike dimensions and ODS objects, the cube is not added to any package or diagram here.
        MIRCube cube = convert(object, new ConverterBWInfoProviderToMirCube());
        return cube;
    }

    @Override
    public void importDimension(BWBWDimension object, MIRDesignPackage mirdp) {
        MIRDimension dimension = convert(object, new ConverterBWDimensionToMirDimension());
        // A null conversion leaves the BW dimension out of the package and diagram, and none of
        // its features are imported.
        if (dimension == null) {
            return;
        }
        mirdp.addNamespaceElement(dimension);
        _diagram.addModelElement(dimension);
        ArrayList<XMILink> links;
        // Each "dimInfoObject" link resolves to a BWDimInfoObject, whose own "infoObject" links
        // name the features; links that resolve to null are skipped.
        links = object.links.get("dimInfoObject");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWDimInfoObject infoObject = (BWDimInfoObject) resolveLink(link, BWDimInfoObject.class);
                if (infoObject != null) {
                    importDimInfoObject(dimension, infoObject);
                }
            }
        }
    }

    @Override
    public void connectCubeToDimension(BWInfoProvider provider, BWBWDimension dimension) {
        // Both mirObject fields must already hold the converted dimension and cube; any other type
        // stored there makes these casts throw ClassCastException.
        MIRDimension mirDimension = (MIRDimension) dimension.mirObject;
        MIRCube mirCube = (MIRCube) provider.mirObject;
        // Check if cube and dimension are already connected
        MIRCubeDimensionAssociation cubeDimensionAssociation = null;
        // Dimensions are matched by identity, so calling this again for the same pair finds the
        // existing association and adds nothing.
        for (Iterator it = mirCube.getCubeDimensionAssociationIterator(); it.hasNext();) {
            MIRCubeDimensionAssociation cda = (MIRCubeDimensionAssociation) it.next();
            if (cda.getDimension() == mirDimension) {
                cubeDimensionAssociation = cda;
                break;
            }
        }
        if (cubeDimensionAssociation == null) {
            cubeDimensionAssociation = new MIRCubeDimensionAssociation();
            cubeDimensionAssociation.addCube(mirCube);
            cubeDimensionAssociation.addDimension(mirDimension);
            cubeDimensionAssociation.setName(mirDimension.getName());

            // Only a dimension whose type is 0 copies its features onto the cube, and every
            // feature is cast to MIRMeasure, so such a dimension must contain only measures.
            if (mirDimension.getType() == 0) {
                for (Iterator it = mirDimension.getFeatureIterator(); it.hasNext();) {
                    MIRMeasure measure = (MIRMeasure) it.next();
                    MIRMeasure clone = (MIRMeasure) measure.clone();
                    // The clone is added to the cube first and then given the measure's type, so
                    // each measure of the dimension appears once per cube.
                    mirCube.addFeatureUniqueName(clone);
                    clone.addType(measure.getType());
                    // The original measure is the source of the clone
                    ConverterHelper.getFeatureMap(clone).addSourceFeature(measure);
                    ConverterHelper.getClassifierMap(mirCube).addSourceClassifier(mirDimension);
                }
            }
        }
    }

    @Override
    public void importODS(BWODS object, MIRDesignPackage mirdp) {
        // ODS objects are built directly instead of through a converter: importCommon fills the
        // shared properties, then the native type marks the dimension as a DSO.
        MIRDimension dimension = new MIRDimension();
        ConverterHelper.importCommon(object, dimension, new BWConverterParams(_language, _objectMap, _model));
        dimension.setNativeType("DSO");
        // Stored so that later steps reading this ODS object's mirObject find the dimension.
        object.mirObject = dimension;
        ArrayList<XMILink> links;
        // Key fields are added before non-key fields, and positions follow insertion order: two
        // key links and one non-key link give positions 0, 1 and 2.
        links = object.links.get("infoObjectKey");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
                if (infoObject != null) {
                    importInfoObjectUsage(dimension, infoObject);
                }
            }
        }
        links = object.links.get("infoObjectNoKey");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
                if (infoObject != null) {
                    importInfoObjectUsage(dimension, infoObject);
                }
            }
        }
        // The dimension goes into the info area's design package when that resolves to one;
        // otherwise it goes into the package passed in.
        BWInfoArea infoArea = getInfoArea(object);
        MIRDesignPackage mirDesignPackage = null;
        if (infoArea != null && infoArea.mirObject != null && infoArea.mirObject instanceof MIRDesignPackage) {
            mirDesignPackage = (MIRDesignPackage) infoArea.mirObject;
        } else {
            mirDesignPackage = mirdp;
        }
        mirDesignPackage.addNamespaceElementUniqueName(dimension);
    }

    /**
     * Returns the resolved target of the first "infoArea" link only, which may be null; any
     * further links are ignored.
     */
    private BWInfoArea getInfoArea(BWObject bwObject) {
        ArrayList<XMILink> links;
        links = bwObject.links.get("infoArea");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWInfoArea area = (BWInfoArea) resolveLink(link, BWInfoArea.class);
                return area;
            }
        }
        return null;
    }

    /**
     * Adds one feature per "infoObject" link of the BW dim-info object; links that resolve to null
     * are skipped.
     */
    private void importDimInfoObject(MIRDimension dimension, BWDimInfoObject object) {
        ArrayList<XMILink> links;
        links = object.links.get("infoObject");
        if (links != null && !links.isEmpty()) {
            for (XMILink link : links) {
                BWInfoObject infoObject = (BWInfoObject) resolveLink(link, BWInfoObject.class);
                if (infoObject != null) {
                    importInfoObjectUsage(dimension, infoObject);
                }
            }
        }
    }

    /**
     * A null mirObject means the info object was never converted, and the usage is dropped without
     * notice.
     */
    private void importInfoObjectUsage(MIRDimension dimension, BWInfoObject object) {
        MIRFeature infoObject = (MIRFeature) object.mirObject;
        if (infoObject != null) {
            // A clone is made per usage, so one info object can appear in several dimensions while
            // the original stays with its own classifier.
            MIRFeature tmpFeature = (MIRFeature) infoObject.clone();
            tmpFeature.addType(infoObject.getType());
            // The position is the feature count before adding, so an empty dimension gets 0, the
            // next feature 1, and so on.
            tmpFeature.setPosition((short) dimension.getFeatureCount());
            dimension.addFeatureUniqueName(tmpFeature);
            // Lineage is recorded both ways: the dimension maps to the info object's classifier,
            // and the clone maps to the original feature.
            ConverterHelper.getClassifierMap(dimension).addSourceClassifier(infoObject.getClassifier());
            ConverterHelper.getFeatureMap(tmpFeature).addSourceFeature(infoObject);
        }
    }

}
