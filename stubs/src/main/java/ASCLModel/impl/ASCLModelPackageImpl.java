/* Stand-in for the information server's common model API (ASCLModel, ASCLModel.ASCLBI,
 * com.ibm.xmeta.model.ASCLCT; not served by a registry): the part of the model the exports make,
 * as an EMF package (namespace http://standin/ASCLModel) whose objects EMF writes as XMI.
 * MainObject (name, shortDescription, longDescription, subtype); DataItemBase (basedOn_DataItemDef,
 * typeCode, ODBCType, nativeType, maximumLength, minimumLength, fractionDigits, isSigned) with DataItemDef,
 * DataField (defaultValue, isNullable, sequence, of_DataCollection) and ParameterDef (sequence,
 * usage); HostSystem; DataStore (hostedBy_HostSystem, storeType) with Database (DBMS, server,
 * version) and DataFile; DataSchema (of_Database); DataCollection (of_DataSchema, of_DataFile,
 * isView, viewExpression, resultOf_StoredProcedure); StoredProcedure (of_DataSchema,
 * produces_DataCollection); Alias (of_MainObject); CreationTool (name, of_MainObject). Type codes,
 * ODBC types and parameter usages are written by name. */
package ASCLModel.impl;

import ASCLModel.ASCLModelFactory;
import ASCLModel.Alias;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataFile;
import ASCLModel.DataItemDef;
import ASCLModel.DataSchema;
import ASCLModel.Database;
import ASCLModel.HostSystem;
import ASCLModel.MainObject;
import ASCLModel.ODBCTypeEnum;
import ASCLModel.ParamUsageEnum;
import ASCLModel.ParameterDef;
import ASCLModel.StoredProcedure;
import ASCLModel.TypeCodeEnum;

import com.ibm.xmeta.model.ASCLCT.CreationTool;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EcorePackage;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

public class ASCLModelPackageImpl {

	private static Factory factory;

	/** Builds and registers the package once. */
	public static synchronized void init() {
		if (factory != null)
			return;
		StandinPackage p = new StandinPackage("ASCLModel", "http://standin/ASCLModel", "ASCLModel");
		EDataType integer = EcorePackage.Literals.EINTEGER_OBJECT;
		EDataType bool = EcorePackage.Literals.EBOOLEAN_OBJECT;
		EClass mainObject = p.type("MainObject", null);
		EClass dataItemBase = p.type("DataItemBase", null, mainObject);
		EClass dataItemDef = p.type("DataItemDef", DataItemDefImpl::new, dataItemBase);
		EClass dataField = p.type("DataField", DataFieldImpl::new, dataItemBase);
		EClass parameterDef = p.type("ParameterDef", ParameterDefImpl::new, dataItemBase);
		EClass hostSystem = p.type("HostSystem", HostSystemImpl::new, mainObject);
		EClass dataStore = p.type("DataStore", null, mainObject);
		EClass database = p.type("Database", DatabaseImpl::new, dataStore);
		EClass dataFile = p.type("DataFile", DataFileImpl::new, dataStore);
		EClass dataSchema = p.type("DataSchema", DataSchemaImpl::new, mainObject);
		EClass dataCollection = p.type("DataCollection", DataCollectionImpl::new, mainObject);
		EClass storedProcedure = p.type("StoredProcedure", StoredProcedureImpl::new, mainObject);
		EClass alias = p.type("Alias", AliasImpl::new, mainObject);
		EClass creationTool = p.type("CreationTool", CreationToolImpl::new);

		for (String name : new String[] { "name", "shortDescription", "longDescription", "subtype" })
			p.attribute(mainObject, name, StandinPackage.STRING);
		p.reference(dataItemBase, "basedOn_DataItemDef", dataItemDef, false, false);
		for (String name : new String[] { "typeCode", "ODBCType", "nativeType" })
			p.attribute(dataItemBase, name, StandinPackage.STRING);
		p.attribute(dataItemBase, "maximumLength", StandinPackage.INT);
		p.attribute(dataItemBase, "minimumLength", integer);
		p.attribute(dataItemBase, "fractionDigits", StandinPackage.INT);
		p.attribute(dataItemBase, "isSigned", bool);
		p.attribute(dataField, "defaultValue", StandinPackage.STRING);
		p.attribute(dataField, "isNullable", bool);
		p.attribute(dataField, "sequence", integer);
		p.reference(dataField, "of_DataCollection", dataCollection, false, false);
		p.attribute(parameterDef, "sequence", integer);
		p.attribute(parameterDef, "usage", StandinPackage.STRING);
		p.reference(dataStore, "hostedBy_HostSystem", hostSystem, false, false);
		p.attribute(dataStore, "storeType", StandinPackage.STRING);
		for (String name : new String[] { "DBMS", "server", "version" })
			p.attribute(database, name, StandinPackage.STRING);
		p.reference(dataSchema, "of_Database", database, false, false);
		p.reference(dataCollection, "of_DataSchema", dataSchema, false, false);
		p.reference(dataCollection, "of_DataFile", dataFile, false, false);
		p.attribute(dataCollection, "isView", bool);
		p.attribute(dataCollection, "viewExpression", StandinPackage.STRING);
		p.reference(storedProcedure, "of_DataSchema", dataSchema, false, false);
		StandinPackage.opposite(p.reference(dataCollection, "resultOf_StoredProcedure", storedProcedure, false, false),
				p.reference(storedProcedure, "produces_DataCollection", dataCollection, true, false));
		p.reference(alias, "of_MainObject", mainObject, false, false);
		p.attribute(creationTool, "name", StandinPackage.STRING);
		p.reference(creationTool, "of_MainObject", mainObject, false, false);

		factory = new Factory(p, hostSystem, database, dataFile, dataSchema, dataCollection, dataField, dataItemDef, storedProcedure,
				parameterDef, alias, creationTool);
	}

	public static Factory factory() {
		init();
		return factory;
	}

	public static class Factory implements ASCLModelFactory {
		private final StandinPackage p;
		private final EClass[] classes;

		Factory(StandinPackage p, EClass... classes) {
			this.p = p;
			this.classes = classes;
		}

		public HostSystem createHostSystem() { return (HostSystem) p.create(classes[0]); }
		public Database createDatabase() { return (Database) p.create(classes[1]); }
		public DataFile createDataFile() { return (DataFile) p.create(classes[2]); }
		public DataSchema createDataSchema() { return (DataSchema) p.create(classes[3]); }
		public DataCollection createDataCollection() { return (DataCollection) p.create(classes[4]); }
		public DataField createDataField() { return (DataField) p.create(classes[5]); }
		public DataItemDef createDataItemDef() { return (DataItemDef) p.create(classes[6]); }
		public StoredProcedure createStoredProcedure() { return (StoredProcedure) p.create(classes[7]); }
		public ParameterDef createParameterDef() { return (ParameterDef) p.create(classes[8]); }
		public Alias createAlias() { return (Alias) p.create(classes[9]); }
		public CreationTool createCreationTool() { return (CreationTool) p.create(classes[10]); }
	}

	/** The members of the interfaces, read from and written to the object's features. */
	static class ASCLObject extends StandinObject {
		public String getName() { return string("name"); }
		public void setName(String name) { set("name", name); }
		public void setShortDescription(String description) { set("shortDescription", description); }
		public void setLongDescription(String description) { set("longDescription", description); }
		public void setSubtype(String subtype) { set("subtype", subtype); }
		public DataItemDef getBasedOn_DataItemDef() { return (DataItemDef) get("basedOn_DataItemDef"); }
		public void setBasedOn_DataItemDef(DataItemDef definition) { set("basedOn_DataItemDef", definition); }
		public void setTypeCode(TypeCodeEnum typeCode) { set("typeCode", typeCode == null ? null : typeCode.getName()); }
		public void setODBCType(ODBCTypeEnum type) { set("ODBCType", type == null ? null : type.getName()); }
		public void setNativeType(String nativeType) { set("nativeType", nativeType); }
		public int getMaximumLength() { return integer("maximumLength"); }
		public void setMaximumLength(int length) { set("maximumLength", length); }
		public void setMinimumLength(Integer length) { set("minimumLength", length); }
		public int getFractionDigits() { return integer("fractionDigits"); }
		public void setFractionDigits(int digits) { set("fractionDigits", digits); }
		public void setIsSigned(Boolean signed) { set("isSigned", signed); }
		public void setDefaultValue(String value) { set("defaultValue", value); }
		public void setIsNullable(Boolean nullable) { set("isNullable", nullable); }
		public void setSequence(Integer sequence) { set("sequence", sequence); }
		public void setOf_DataCollection(DataCollection collection) { set("of_DataCollection", collection); }
		public void setUsage(ParamUsageEnum usage) { set("usage", usage == null ? null : usage.getName()); }
		public void setHostedBy_HostSystem(HostSystem host) { set("hostedBy_HostSystem", host); }
		public void setStoreType(String storeType) { set("storeType", storeType); }
		public void setDBMS(String dbms) { set("DBMS", dbms); }
		public void setServer(String server) { set("server", server); }
		public void setVersion(String version) { set("version", version); }
		public void setOf_Database(Database database) { set("of_Database", database); }
		public void setOf_DataSchema(DataSchema schema) { set("of_DataSchema", schema); }
		public void setOf_DataFile(DataFile file) { set("of_DataFile", file); }
		public void setIsView(Boolean view) { set("isView", view); }
		public void setViewExpression(String expression) { set("viewExpression", expression); }
		public void setResultOf_StoredProcedure(StoredProcedure procedure) { set("resultOf_StoredProcedure", procedure); }
		public EList getProduces_DataCollection() { return list("produces_DataCollection"); }
		public MainObject getOf_MainObject() { return (MainObject) get("of_MainObject"); }
		public void setOf_MainObject(MainObject object) { set("of_MainObject", object); }
	}

	static class HostSystemImpl extends ASCLObject implements HostSystem {}
	static class DatabaseImpl extends ASCLObject implements Database {}
	static class DataFileImpl extends ASCLObject implements DataFile {}
	static class DataSchemaImpl extends ASCLObject implements DataSchema {}
	static class DataCollectionImpl extends ASCLObject implements DataCollection {}
	static class DataFieldImpl extends ASCLObject implements DataField {}
	static class DataItemDefImpl extends ASCLObject implements DataItemDef {}
	static class StoredProcedureImpl extends ASCLObject implements StoredProcedure {}
	static class ParameterDefImpl extends ASCLObject implements ParameterDef {}
	static class AliasImpl extends ASCLObject implements Alias {}
	static class CreationToolImpl extends ASCLObject implements CreationTool {}
}
