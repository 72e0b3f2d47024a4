package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;

//This class shouldn't hold any data, it just does cross checks between containers
public class InfoProviders {

    /**
     * Read-only lookups across the containers; this class holds no data of its own.
     */
    private final BWInfoObjects _infoObjects;
    private final BWInfoCubes _infoCubes;
    private final BWDataStoreObjects _dataStoreObjects;
    private final BWInfoSets _infoSets;
    private final BWMultiProviders _mProviders;
    private final BWAggregationLevels _mAggregationLevels;

    public InfoProviders(BWInfoObjects infoObjects, BWInfoCubes infoCubes, BWDataStoreObjects dataStoreObjects,
            BWInfoSets infoSets, BWMultiProviders mProviders, BWAggregationLevels aggregationLevels) {

        _infoObjects = infoObjects;
        _infoCubes = infoCubes;
        _dataStoreObjects = dataStoreObjects;
        _infoSets = infoSets;
        _mProviders = mProviders;
        _mAggregationLevels = aggregationLevels;
    }

    /**
     * Returns the first match in this order: InfoObjects, InfoCubes, DataStore objects,
     * MultiProviders, aggregation levels, InfoSets. A name present in several containers resolves
     * to the earliest one; no match gives null.
     */
    public BWObject getInfoProvider(String infoProviderName) {

        BWObject item;
        //Check for InfoObjects
        item = _infoObjects.getItem(infoProviderName);
        if(item != null) return item;

        //Check for InfoCubes
        item = _infoCubes.getItem(infoProviderName);
        if(item != null) return item;

        //Check for ODSO
        item = _dataStoreObjects.getItem(infoProviderName);
        if(item != null) return item;

        //Check for Multiproviders
        item = _mProviders.getItem(infoProviderName);
        if(item != null) return item;

        //Check for Aggregation Levels
        item = _mAggregationLevels.getItem(infoProviderName);
        if(item != null) return item;

        //Check for InfoSets
        item = _infoSets.getItem(infoProviderName);
        if(item != null) return item;

        //Did not find it
        return null;
    }

}
