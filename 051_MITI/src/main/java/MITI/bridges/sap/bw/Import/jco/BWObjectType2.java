/*
 * Lists the kinds of BW objects, each with a four-character type code, a plural folder name, a
 * singular name and the BWObject subclass of its items. getStrValue supplies the codes that
 * BWObjectDependency stores and BWInfoSource3x compares with. getValue maps an item class back to
 * its kind.
 */
package MITI.bridges.sap.bw.Import.jco;

import MITI.bridges.sap.bw.Import.jco.BWObjects.BWAggregate;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWAggregationLevel;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWApplication;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSource;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSourceApplication;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoObjectCatalog;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWQuery;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWSourceSystem;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransferRule;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransformation;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWUpdateRule;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWWebTemplate;

/**
 * The kinds of BW objects: the BW object type code (TLOGO), the name of the folder that holds
 * them, their native type and the class of their items.
 */
public enum BWObjectType2 {
	APPLICATION("APCO", "Application Components", "Application Component", BWApplication.class),
	DSAPPLICATION("DSAA", "DataSource Application Components", "DataSource Application Component", BWDataSourceApplication.class),
	SOURCESYSTEM("LSYS", "Source Systems", "Source System", BWSourceSystem.class),
	/**
	 * INFOAREA, DATASTOREOBJECT and QUERYVIEW have no item class, so getValue never returns them
	 * for a real class. A null argument matches INFOAREA, the first of them in declaration order.
	 */
	INFOAREA("AREA", "InfoAreas", "InfoArea", null),
	INFOOBJECTCATALOG("IOBC", "InfoObject Catalogs", "InfoObject Catalog", BWInfoObjectCatalog.class),
	INFOOBJECT("IOBJ", "InfoObjects", "InfoObject", BWInfoObject.class),
	INFOCUBE("CUBE", "InfoCubes", "InfoCube", BWInfoCube.class),
	AGGREGATIONLEVEL("ALVL", "Aggregation Levels", "Aggregation Level", BWAggregationLevel.class),
	AGGREGATE("AGGR", "Aggregates", "Aggregate", BWAggregate.class),
	DATASTOREOBJECT("ODSO", "DataStore Objects", "DataStore Object", null),
	DATASOURCE("RSDS", "DataSources", "DataSource", BWDataSource.class),
	DATASOURCE3X("ISFS", "DataSources 3.x", "DataSource 3.x", BWDataSource3x.class),
	INFOSOURCE3X("ISTD", "InfoSources 3.x", "InfoSource 3.x", BWInfoSource3x.class),
	TRANSFORMATION("TRFN", "Transformations", "Transformation", BWTransformation.class),
	/**
	 * TRANSFERRULES and UPDATERULE use the same text for their folder name and their singular
	 * name.
	 */
	TRANSFERRULES("ISMP", "Transfer Rules", "Transfer Rules", BWTransferRule.class),
	UPDATERULE("UPDR", "Update Rules", "Update Rules", BWUpdateRule.class),
	QUERYELEMENT("ELEM", "Queries", "Query", BWQuery.class),
	QUERYVIEW("QVIW", "Query Views", "Query View", null),
	WEBTEMPLATE3X("ITEM", "Web Templates", "Web Template", BWWebTemplate.class);

	private final String _strValue;
	private final String _description;
	private final String _techName;
	/**
	 * Each non-null class appears in exactly one constant, so getValue's answer for it is unique.
	 */
	private final Class<? extends BWObject> _itemClass;

	BWObjectType2(String strValue, String description, String techName, Class<? extends BWObject> itemClass) {
		_strValue = strValue;
		_description = description;
		_techName = techName;
		_itemClass = itemClass;
	}

	public String getStrValue() {
		return _strValue;
	}

	public String getDescription() {
		return _description;
	}

	public String getTechName() {
		return _techName;
	}

	/**
	 * The kind whose items are of the class, or null.
	 */
	public static BWObjectType2 getValue(Class<? extends BWObject> itemClass) {
		// Scans values() in declaration order, which decides the result when several constants
		// share a class, as the three null entries do.
		for (BWObjectType2 type : values()) {
			// Identity comparison, not instanceof. BWAggregate extends BWInfoCube, yet
			// getValue(BWAggregate.class) gives AGGREGATE, and a subclass with no constant of its
			// own gives null.
			if (type._itemClass == itemClass) {
				return type;
			}
		}
		return null;
	}
}
