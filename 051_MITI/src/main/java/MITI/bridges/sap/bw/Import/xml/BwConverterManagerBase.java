/*
 * Base for the managers that turn parsed objects into MIR model elements. It stores the shared
 * object map, language, model, diagram, type converter and base types, and declares one import
 * method for each object kind. Subclasses run a ConverterBase through convert, which builds
 * default parameters when none are given, and look up linked objects through resolveLink.
 */
package MITI.bridges.sap.bw.Import.xml;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.BWConverterParams;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterBase;
import MITI.bridges.sap.bw.Import.xml.MIRConverters.ConverterHelper;
import MITI.bridges.sap.bw.Import.xml.sdk.BWBWDimension;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObject;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoObjectAttributeAssoc;
import MITI.bridges.sap.bw.Import.xml.sdk.BWInfoProvider;
import MITI.bridges.sap.bw.Import.xml.sdk.BWODS;
import MITI.bridges.sap.bw.Import.xml.sdk.BWObject;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;

import java.util.HashMap;

public abstract class BwConverterManagerBase {

    /**
     * A two-level map of parsed objects, with string keys at both levels; it is handed unchanged
     * to converters and to ConverterHelper.resolveLink.
     */
    protected final HashMap<String, HashMap<String, BW_Object>> _objectMap;
    protected final String _language;
    protected final MIRModel _model;
    protected final MIRClassDiagram _diagram;
    protected final MIRDataTypeConverter _converter;
    protected final HashMap<String, MIRBaseType> _baseTypes;

    /**
     * Package-private, so only classes in this package can create a manager; every argument is
     * stored as is, with no copying or null checks.
     */
    BwConverterManagerBase(HashMap<String, HashMap<String, BW_Object>> objectMap,
            String language,
            MIRModel model,
            MIRClassDiagram diagram,
            MIRDataTypeConverter converter,
            HashMap<String, MIRBaseType> baseTypes) {
        this._objectMap = objectMap;
        this._language = language;
        this._model = model;
        this._diagram = diagram;
        this._converter = converter;
        this._baseTypes = baseTypes;
    }

    public abstract MIRClassifier importInfoObject(BWInfoObject object, MIRDesignPackage mirdp);

    public abstract void importInfoObjectAttributeAssoc(BWInfoObjectAttributeAssoc assoc, MIRDesignPackage mirdp);

    public abstract void importDimension(BWBWDimension dimension, MIRDesignPackage mirdp);

    public abstract MIRClassifier importInfoProvider(BWInfoProvider infoProvider);

    public abstract void connectCubeToDimension(BWInfoProvider baseInfoCube, BWBWDimension dimension);

    public abstract void importODS(BWODS ods, MIRDesignPackage mirdp);

    /**
     * A shortcut for the three-argument form with null parameters, so the default
     * BWConverterParams are used.
     */
    public <T1 extends BWObject, T2 extends MIRModelObject> T2 convert(T1 base, ConverterBase<T1, T2> converter) {
        return convert(base, converter, null);
    }

    public <T1 extends BWObject, T2 extends MIRModelObject> T2 convert(T1 base, ConverterBase<T1, T2> converter, BWConverterParams convParams) {

        // The default parameters carry only the language, object map and model; a converter that
        // also needs _converter or _baseTypes must be given extended parameters by the caller.
        if (convParams == null){
            convParams = new BWConverterParams(_language, _objectMap, _model);
        }
        return converter.OnConvert(base, convParams);
    }

    /**
     * Delegates to ConverterHelper with this manager's object map, so links resolve only against
     * objects in that map.
     */
    protected BW_Object resolveLink(XMILink link, Class<? extends BW_Object> referenceClass) {
        return ConverterHelper.resolveLink(link, referenceClass, _objectMap);
    }

}
