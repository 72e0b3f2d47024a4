/*
 * Builds a metadata model of one Web Intelligence document by reading it through a REST client and
 * turning its parts into model objects. `importDocument` drives the sequence. It fills the model's
 * name and properties, creates two design packages and a report, then imports each data provider
 * with its dictionary, queries and store connection. After that it resolves query-filter lineage
 * and imports variables, merged dimensions and report page layouts. The instance maps
 * (`dsdpFeatures`, `conditions`, `condition2connection`, `formulas`, `baseTypes`) carry objects
 * from earlier steps to later ones, so the call order matters. `login` must run before
 * `importDocument` because it creates the client that every fetch uses.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import MITI.MIRException;
import MITI.bridges.bo.webintelligence.Import.MIRBoWebIntelligenceImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.JavaBridge;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionClassifier;
import MITI.sdk.MIRConnectionFeature;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportBlock;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the state of one document import. No method here clears the maps, so objects registered
 * during one `importDocument` call stay visible to any later call on the same instance.
 */
public class WebIntelligenceRestfulImport {
	/**
	 * May be null; `setModelProperties` then builds the metadata origin through `JavaBridge`
	 * instead.
	 */
	private  MIRBoWebIntelligenceImport mainBridge = null;
	/**
	 * Created lazily by `login`; every fetch method dereferences it, so fetching before `login`
	 * fails.
	 */
	private  BoRestfulClient            boClient   = null;
	/**
	 * Created by `setModelProperties` only when still null; all other methods add their objects to
	 * this model.
	 */
	private  MIRStoreModel              model      = null;
	/**
	 * Cache of base types keyed by logical name, so each base type is added to the model once.
	 */
	private  Map<String, MIRBaseType>   baseTypes  = new HashMap<String, MIRBaseType>();
	/**
	 * Set by `importDocument` before any report dataset, formula or page is created;
	 * `getReportDataSet` and `importReportPage` rely on it.
	 */
	private  MIRReport                  report     = null;
	/**
	 * Set in `importDocument` before the first data provider is imported; `importDataType` uses it
	 * without a null check.
	 */
	private  MIRDataTypeConverter       dataTypeConverter = null;
	/**
	 * Used only to build dump file names; assigned right after the model properties are read.
	 */
	private  String                     bo_documentId;
	

	// data sources and data providers 
	// feature UUID -> MIRFeature map
	private  Map<String, MIRFeature>    dsdpFeatures          = new HashMap<String, MIRFeature>();
	// data provide Id (UUID) -> MIRDataset (MIRReportDatset)
	private  Map<String, MIRDataSet>    dataProviders         = new HashMap<String, MIRDataSet>();
	// formula -> MIRFeature map
	private  Map<String, MIRFeature>    formulas              = new HashMap<String, MIRFeature>();
	/**
	 * Parsed data providers, in the order the server listed them.
	 */
	private  List<DataProvider>         dataProviderList      = null;
	/**
	 * Each query filter condition mapped to the ids of the objects it filters; filled while
	 * queries are imported and read by `processQueryFilters`.
	 */
	private  Map<MIRCondition, Set<String>> conditions        = new HashMap<MIRCondition, Set<String>>();
	/**
	 * Store connection of the query that owns each condition, used to create connection features
	 * for filter ids that resolve to nothing.
	 */
	private  Map<MIRCondition, MIRStoreConnection> condition2connection = new HashMap<MIRCondition, MIRStoreConnection>();
	/**
	 * Filled late in `importDocument`; `links` and `reports` may stay null when the server's
	 * answer cannot be parsed or is empty.
	 */
	private  List<Variable>             variables             = null; 
	private  List<Link>                 links                 = null; 
	private  List<Report>               reports               = null;
	
	
	public WebIntelligenceRestfulImport(MIRBoWebIntelligenceImport main) {
		this.mainBridge     = main;
	}
	
	/**
	 * The URL is used only when the client is first created; later calls log in again on the
	 * existing client with the new credentials.
	 */
	public void login(String settingsRestfulUrl, String settingsUserName, String settingsPassword, String settingsAuthentication) throws MIRException {
		if (boClient == null)
			boClient = new BoRestfulClient(settingsRestfulUrl);
		boClient.login(settingsUserName, settingsPassword, settingsAuthentication);	
	}
	
	public void logout() {
		if (boClient != null)
			boClient.logout();
	}

	
	/**
	 * The first feature registered under an id wins; later registrations under the same id are
	 * ignored. Keys are expression ids for dictionary attributes and full native ids for
	 * connection features.
	 */
	private void storeDsDpFeature(String id, MIRFeature feature) {
		if (!dsdpFeatures.containsKey(id)) dsdpFeatures.put(id, feature);
	}
	
	private MIRFeature getDsDpFeature(String id) {
		return dsdpFeatures.get(id);
	}
	
	//  format [<classname>].[<featurename>]
	private String formatObjectName(String classifier, String name) {
		String objectName = null;
		if (classifier == null) {
			objectName = String.format("[%s]", name);
		}
		else {
			objectName = String.format("[%s].[%s]", classifier, name);
		}
		return objectName;
	}
	
	/**
	 * Fetches the query specification of one provider and lets the parser add its queries and
	 * conditions to `dp`, which `importDataProvider` later reads.
	 */
	private void getDataProviderSpecification(String documentId, DataProvider dp) throws MIRException {
		String dpid = dp.getId();
		String resultXml = boClient.getDataProviderSpecification(documentId,dpid);
		saveDataProviderXml(dpid + "_spec",resultXml);
		BoXmlParser.parseQuerySpec(dp, resultXml);
	}
	
	/**
	 * Fills the data source name, type and cuid of `dp`. When there is no data source id, or the
	 * lookup fails, the method logs and returns, and these three fields stay unset.
	 */
	private void getDataSourceInfo(DataProvider dp) throws MIRException {
		String dsid = dp.getDataSourceId();
		if (dsid == null || dsid.isEmpty()) {
			String message = String.format("Data provider '%s' (%s) is not based on a datasource",dp.getName(),dp.getId());
			BLIB.DBG_DEBUG.log(message);
			MBI_BOWEB.NO_DATASOURCE_DETAILS.log(dp.getId(),dp.getName());
			return;
		}
		String dsinfo,dsName=null,dsType=null,dsCuid=null;
		try {
			dsinfo = boClient.getObjectInfoById(dsid);
		} catch (MIRException e) {
			MBI_BOWEB.NO_DATASOURCE_DETAILS.log(e,dsid,dp.getName());
			return;
		}		
		
		// The data source is described by "attr" elements; name, type and cuid are read from them.
		Document doc = BoXmlParser.parseXMLString(dsinfo, false);
		boolean ok = false;
		
		if (doc != null) {
			NodeList attrs = doc.getElementsByTagName("attr");
			if (!BoXmlParser.isEmpty(attrs)) {
				dsName = BoXmlParser.getXmlElementValue(attrs, "name");
				dsType = BoXmlParser.getXmlElementValue(attrs, "type");
				dsCuid = BoXmlParser.getXmlElementValue(attrs, "cuid");
				dp.setDataSourceName(dsName);
				dp.setDataSourceType(dsType);
				dp.setDataSourceCuid(dsCuid);
				ok = true;
			}
		}
		
		// Reached with `ok` false when the answer is not parseable XML or holds no "attr" element.
		if (!ok) {
			MBI_BOWEB.NO_DATASOURCE_DETAILS.log(dsid,dp.getName());
		}
	}
	
	/**
	 * Throws when the provider list is missing, unparseable or has no "dataprovider" element,
	 * which stops `importDocument`. Entries without an id are skipped. Each remaining provider is
	 * fetched in full, parsed, and given its query specification and data source details before it
	 * is added. A provider that fails to parse is logged and left out, so the result may be empty.
	 */
	private List<DataProvider> getDocumentDataProviders(String documentId) throws MIRException {
		List<DataProvider> dataProviders = null;
		String resultXml = boClient.getDataProviders(documentId);
		
		if (resultXml==null||resultXml.isEmpty())
			throw new MIRException(MBI_BOWEB.CANNOT_RETRIEVE_DATA_PROVIDERS.getMessage(documentId));
		saveDataProviderXml("DataProviders",resultXml);
	
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null)
			throw new MIRException(MBI_BOWEB.CANNOT_PARSE_DATA_PROVIDERS.getMessage(documentId, resultXml));
		
		NodeList elms = doc.getElementsByTagName("dataprovider");
		if (BoXmlParser.isEmpty(elms)) {
			String message = String.format("Unable to find data providers for document'%s'",documentId);
			throw new MIRException(message);
		}
		
		// extract data provider details
		int elmCount = elms.getLength();
		dataProviders = new ArrayList<DataProvider>();
		for (int i = 0; i < elmCount; i++) {
			Element elm = (Element) elms.item(i);
			String id = BoXmlParser.getXmlElementValue(elm, "id");
			if (id == null || id.isEmpty()) continue;
			
			String dpxml = boClient.getDataProvider(documentId, id);
			saveDataProviderXml(id,dpxml);
			DataProvider dp = BoXmlParser.parseDataProviderXml(dpxml);
			if (dp != null) {
				getDataProviderSpecification(documentId,dp);
				getDataSourceInfo(dp);
				dataProviders.add(dp);
			}
			else {
				MBI_BOWEB.DATAPROVIDER_PARSE_FAILED.log(id,documentId);
			}
		}
		
		return dataProviders;
	}
	
	
	/**
	 * Returns an empty list, never null, when the variables cannot be parsed or there are none.
	 * Each variable is fetched separately by the id found in the listing.
	 */
	private List<Variable> getDocumentVariables(String documentId) throws MIRException {
		String resultXml = boClient.getDocumentVariables(documentId);
		
		List<Variable> variables = new ArrayList<Variable>();
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null) {
			String message = String.format("Could not parse document variables (could be missing)");
			BLIB.DBG_DEBUG.log(message);
			return variables;
		}
		
		NodeList elms = doc.getElementsByTagName("variable");
		if (BoXmlParser.isEmpty(elms)) {
			String message = String.format("The document has no variables");
			BLIB.DBG_DEBUG.log(message);
			return variables;
		}
		
		int count = elms.getLength();
		for (int i = 0; i < count; i++) {
			Element elm = (Element) elms.item(i);
			String id = BoXmlParser.getXmlElementValue(elm, "id");
			resultXml = boClient.getDocumentVariable(documentId, id);
			Variable var = BoXmlParser.parseVariableXml(resultXml);
			variables.add(var);
		}
		
		return variables;
	}
	
	/**
	 * Returns null, not an empty list, when the links cannot be parsed or none exist;
	 * `importLinks` checks for both cases. Elements without an id and links that fail to parse are
	 * skipped.
	 */
	private List<Link> getDocumentLinks(String documentId) throws MIRException {
		String resultXml = boClient.getDocumentLinks(documentId);
		
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null) {
			String message = String.format("Could not parse document linked dimensions (could be missing)");
			BLIB.DBG_DEBUG.log(message);
			return null;
		}
		
		NodeList elms = doc.getElementsByTagName("link");
		if (BoXmlParser.isEmpty(elms)) {
			String message = String.format("The document has no linked dimensions");
			BLIB.DBG_DEBUG.log(message);
			return null;
		}
		
		// extract link details
		List<Link> links = new ArrayList<Link>();
		int elmCount = elms.getLength();
		for (int i = 0; i < elmCount; i++) {
			Element elm = (Element) elms.item(i);
			String id = BoXmlParser.getXmlElementValue(elm, "id");
			if (id != null && !id.isEmpty()) {
				String linkxml = boClient.getDocumentLink(documentId, id);
				Link link = BoXmlParser.parseLinkXml(linkxml);
				if (link != null)
					links.add(link);
			}
		}
		
		return links;
	}
	
	/**
	 * Returns null only when the listing cannot be parsed. A report whose layout fetch fails or
	 * returns null is still kept with a null layout, so its page is created later without
	 * children.
	 */
	private List<Report> getDocumentReports(String documentId) throws MIRException {
		String resultXml = boClient.getDocumentReports(documentId);
		
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null) {
			String message = String.format("Could not parse document reports (could be missing)");
			BLIB.DBG_DEBUG.log(message);
			return null;
		}
		
		NodeList elms = doc.getElementsByTagName("report");
		
		// extract report details
		List<Report> reports = new ArrayList<Report>();
		int elmCount = elms.getLength();
		for (int i = 0; i < elmCount; i++) {
			Element elm = (Element) elms.item(i);
			String id = BoXmlParser.getXmlElementValue(elm, "id");
			String rname = BoXmlParser.getXmlElementValue(elm, "name");
			String reference = BoXmlParser.getXmlElementValue(elm, "reference");
			String xml = null;
			try {
				xml = boClient.getDocumentReport(documentId, id);
				if (xml == null) {
					MBI_BOWEB.CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION.log(rname);
				}
				else {
					saveReportXml(id,"spec",xml);
				}
			} catch (MIRException e) {
				MBI_BOWEB.CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION.log(e,rname);
			}
			
			
			Report r = new Report(id,rname,reference,xml,null);
			reports.add(r);
		}
		
		return reports;
	}	

	
	/**
	 * Builds one `ReportElement` per "element" node with its id, name, reference and the node's
	 * "type" attribute; the layout XML is left null.
	 */
	private List<ReportElement> getDocumentReportElements(String documentId, String reportId) throws MIRException {
		String resultXml = boClient.getDocumentReportElements(documentId,reportId);
		
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null) {
			String message = String.format("Could not parse report reportelements (could be missing)");
			BLIB.DBG_DEBUG.log(message);
			return null;
		}
		
		NodeList elms = doc.getElementsByTagName("element");
		
		// extract report details
		List<ReportElement> reportelements = new ArrayList<ReportElement>();
		int elmCount = elms.getLength();
		for (int i = 0; i < elmCount; i++) {
			Element elm = (Element) elms.item(i);
			String id        = BoXmlParser.getXmlElementValue(elm, "id");
			String rname     = BoXmlParser.getXmlElementValue(elm, "name");
			String type      = elm.getAttribute("type");
			String reference = BoXmlParser.getXmlElementValue(elm, "reference");
			
			String xml = null;
			
			ReportElement re = new ReportElement(id,rname,type,reference,xml);
			reportelements.add(re);
		}
		
		return reportelements;
	}	
	

	/**
	 * Throws when the document's object info cannot be parsed. The author comes from the first
	 * "author" element, the title becomes a "Title" property, and name, description and cuid come
	 * from the "attr" elements and become the model's name, description and native id.
	 */
	private void setModelProperties(String documentId) throws MIRException {
		String resultXml = boClient.getObjectInfoById(documentId);
		Document doc = BoXmlParser.parseXMLString(resultXml, false);
		if (doc == null) {
			String message = String.format("Failed to obtain document properties: %s",documentId);
			throw new MIRException(message);
		}
		
		if (model == null) this.model  = new MIRStoreModel();

		NodeList elms = doc.getElementsByTagName("author");
		if (!BoXmlParser.isEmpty(elms)) {
			String author = BoXmlParser.getXmlElementValue((Element) elms.item(0),"name");
			model.setAuthor(author);
		}
		String title = BoXmlParser.getXmlElementValue(doc.getDocumentElement(),"title");
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(this.model, (short) 218, "Title", (byte) 0, "ALL", "", "SQL_VARCHAR", true), title, model);
		
		NodeList elms1 = doc.getElementsByTagName("attr");
		String name = BoXmlParser.getXmlElementValue(elms1,"name");
		String description = BoXmlParser.getXmlElementValue(elms1,"description");
		String cuid        = BoXmlParser.getXmlElementValue(elms1,"cuid");
		
		MIRMetadataOrigin meto = null;
		// With a main bridge the origin comes from it; otherwise a generic origin is built for the
		// import bridge class.
		if (mainBridge != null) meto = mainBridge.generateMetadataOrigin();
		else meto = JavaBridge.generateMetadataOrigin(MIRBoWebIntelligenceImport.class); 
		model.addMetadataOrigin(meto);
			
		MBI_BOWEB.STS_OPEN_DOC_SUCCESS.log(name);
		model.setName(name);
		model.setDescription(description);
		model.setNativeType("WebIntelligence Document");
		model.setStoreType((byte) 4);
		model.setNativeId(cuid);
	}
	
	// findOrCreateConnectionClassifier
	// ================================
	private MIRConnectionClassifier findOrCreateConnectionClassifier(MIRStoreConnection connection,String name) {
		MIRConnectionClassifier cc = connection.getConnectionClassifier(name);
		if (cc == null) {
			cc = new MIRConnectionClassifier();
			cc.setName(name);
			connection.addConnectionClassifier(cc);
		}
		return cc;
	}
	
	// look up a connection feature by its external id
	// ===========================================================
	private MIRConnectionFeature findConnectionFeatureById(MIRConnectionClassifier classifier, String name) {
		MIRConnectionFeature connfeature = null;
		Iterator<MIRConnectionFeature> it = classifier.getFeatureIterator();
		while (it.hasNext()) {
			connfeature = it.next();
			String extId = connfeature.getExternalId();
			if (name.equals(extId)) return connfeature;
		}
		return null;
	}
	
	// findOrCreateConnectionFeature
	// =============================
	private MIRConnectionFeature findOrCreateConnectionFeature(MIRStoreConnection connection, MIRFeature feature, String name)  {
		// get name of corresponding classifier 
		String className  = feature == null ? name : feature.getName();
		MIRConnectionClassifier cc  = findOrCreateConnectionClassifier(connection,className);		
		
		// get connection feature from native id (only the last part matters) 
		String cfName = name;
		// The bracketed dot splits on a literal dot rather than on any character; an id without
		// dots yields itself.
		String[] tokens = name != null ? name.split("[.]") : null;
		if (tokens != null) cfName = tokens[tokens.length-1];
		if (cfName == null) cfName = className; 
		MIRConnectionFeature cf = findConnectionFeatureById(cc, cfName); 
		
		if (cf == null) {
			cf = new MIRConnectionFeature();
			cf.setName(className);
			cf.setExternalId(cfName);
			
			// The position is the count before adding, so the features of a classifier are
			// numbered 0, 1, 2 and so on.
			short fCount = (short)cc.getFeatureCount();
			cf.setPosition(fCount);
			cc.addFeatureUniqueName(cf);
			
			// store
			storeDsDpFeature(name,cf);
		}
		
		// Adds the connection feature as a lineage source even when it already existed, so several
		// model features can draw from one connection feature.
		if (feature != null) {
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			MIRBridgeLib.addSourceFeature(fm, cf);
		}
		return cf;
	}
	
	// =========================================
	// find or create the given store connection 
	// =========================================
	private MIRStoreConnection findOrCreateStoreConnection(DataProvider dp) {
		MIRStoreConnection conn = null;
		String dsName = dp.getDataSourceName();
		String dsCuid = dp.getDataSourceCuid();
		String dsType = dp.getDataSourceType();
			
		// fetch the connection if it exists
		Iterator<MIRStoreConnection> connections = model.getStoreConnectionIterator();
		while (connections.hasNext()) {
			MIRStoreConnection connection = connections.next();
			String sType = connection.getNativeId();
			if (sType.equals(dsCuid)) {
				conn = connection;
				break;
			}
		}
		
		if (conn == null) {
			conn = new MIRStoreConnection();
			conn.setName(dsName);
			if (dsType != null && dsType.toLowerCase().contains("universe")) 
				conn.setNativeType("Universe");
			else
				conn.setNativeType(dsType);
			conn.setNativeId(dsCuid);
			conn.setStoreType((byte) 1);
			model.addStoreConnection(conn);
		}
		
		return conn;
	}
	
	// =========================================
	// find/create BOWE base type
	// =========================================
	private MIRBaseType getBaseType(String logicalName) {
		MIRBaseType bt = baseTypes.get(logicalName);
		if(bt == null) {
			bt = new MIRBaseType();
			bt.setName(logicalName);
			bt.setDataType(MIRBaseTypeList.getDataTypeName(logicalName));
			bt.setPhysicalName(MIRBaseTypeList.getDataTypeName(logicalName));
			model.addType(bt);
			baseTypes.put(logicalName,bt);
		}
		return bt;
	}
	
	
	// =========================================
	// Import MIRType into model
	// =========================================
	private MIRType importDataType(String datatypeUsed) {
		// get the import type
		MIRDerivedType importType = dataTypeConverter.getImportType(datatypeUsed, 0, 0, "");
		
		// do we already have this type in the model?
		MIRType type = model.getType(importType.getName());
		if (type != null) return type;
				
		// add a MIRBaseType as the derivedfromtype
		MIRBaseType basetype = getBaseType(MIRBaseTypeList.getLogicalName(importType.getDataType()));
		
		importType.setUserDefined(false);
		model.addType(importType);
		
		importType.addDerivedFromConcreteType(basetype);
		importType.setNativeDataType(importType.getNativeLogicalDataType());
		importType.setNativeLogicalDataType("");	
		return importType;
	}
	
	
	
	// get/create the report dataset with the given name 
	// =================================================
	private MIRReportDataSet getReportDataSet(String name) {
		MIRReportDataSet rds = null;
		
		Iterator<MIRClassifier> classifiers = report.getClassifierIterator();
		while (classifiers.hasNext()) {
			MIRClassifier classifier = classifiers.next();
			if (classifier.getElementType() == 122 && classifier.getName().equals(name)) {
				rds = (MIRReportDataSet) classifier;
				break;
			}
						
		}
			
		// does not exist then create it	
		if (rds == null) {
			rds = new MIRReportDataSet();
			rds.setName(name);
			rds.addReport(report);
		}
		return rds;
	}
	
	// =========================================
	// Import variables into a report dataset   
	// =========================================
	private void importVariables() {
		if (variables == null || variables.isEmpty()) return;
		MIRClassifier variablesSet = getReportDataSet("Variables");
		variablesSet.setNativeType("Variables");
	
		for (Variable var: variables) {
			// create attribute in report dataset 
			MIRReportAttribute varAttr = new MIRReportAttribute();
			varAttr.setName(var.getName());
			varAttr.setNativeId(var.getId());
			variablesSet.addFeatureUniqueName(varAttr);
			
			// add type
			MIRType type = importDataType(var.getDataType());
			varAttr.addType(type);
			
			// create a lineage 
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(varAttr, true);
			fm.setOperation(var.getDefinition());
				
			// define usage
            varAttr.setNativeType("Dimension");
			String qualification = var.getQualification();
			if (qualification.equalsIgnoreCase("Measure")) {
				if (MIRBaseTypeList.isMIRNumeric(type.getDataType())) {
					varAttr.setUsage((byte) 1);
					varAttr.setNativeType("Measure");
				}
				else {
					varAttr.setNativeType("Detail");
				}
				
			}
			else if (qualification.equalsIgnoreCase("DETAIL")) {
				varAttr.setNativeType("Detail");
			}
		}
	}
	
	// ===========================================
	// Import lineage for the given linked ids
	// ===========================================
	private void importLinkLineage(List<String> linkedExpressions, MIRFeatureMap fm) {
		for (String linkedId: linkedExpressions) {
			// look for the dsdp feature
			MIRFeature  feature = getDsDpFeature(linkedId);
			if (feature != null) 
				MIRBridgeLib.addSourceFeature(fm,feature);
			else {
				MIRFeature destinationFeature = fm.getDestinationFeature();
				MIRClassifier classifier = destinationFeature.getClassifier();
				String alt = destinationFeature.getName();
				String message = String.format("Cannot resolve linkedExpression: '%s.%s', id='%s'",classifier.getName(),alt,linkedId);
				BLIB.DBG_DEBUG.log(message);
			}
		}
}

	// =========================================
	// Create merged dimensions with lineage 
	// =========================================
	private void importLinks() {
		if (links == null || links.isEmpty()) return;
		MIRClassifier linkSet = getReportDataSet("Merged Dimensions");
		linkSet.setNativeType("Merged Dimensions");
	
		for (Link link : links) {
			// create attribute in report dataset
			MIRReportAttribute linkAttr = new MIRReportAttribute();
			linkAttr.setName(link.getName());
			linkSet.addFeatureUniqueName(linkAttr);
			
			// add type
			MIRType type = importDataType(link.getDataType());
			linkAttr.addType(type);

            linkAttr.setNativeType("Dimension");
			String qualification = link.getQualification();
			if (qualification.equalsIgnoreCase("Measure")) {
				if (MIRBaseTypeList.isMIRNumeric(type.getDataType())) {
					linkAttr.setUsage((byte) 1);
					linkAttr.setNativeType("Measure");
				}
				else {
					linkAttr.setNativeType("Detail");
				}
			}
			else if (qualification.equalsIgnoreCase("DETAIL")) {
				linkAttr.setNativeType("Detail");
			}
			
			List<String> linkedIds = link.getLinkedIds();
			if (!linkedIds.isEmpty()) {
				MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(linkAttr, true);
				importLinkLineage(linkedIds,fm);
			}
		}
	}
	
	// get dsdp feature by position	
	private MIRFeature getFeatureByPosition(MIRClassifier classifier, short position) {
		Iterator<MIRFeature> it = classifier.getFeatureIterator();
		while (it.hasNext()) {
			MIRFeature feature = it.next();
			if (feature.getPosition() == position) return feature;
		}
		return null;
	}
	
	// =======================
	// import data provider query
	// =======================
	private void importDataProviderQuery(MIRStoreConnection connection, BoQuery bo, MIRDesignPackage parent, MIRDataSet mirDataProvider) {
		String bqname = bo.getName();
		MIRDataSet query = new MIRDataSet();
		query.setName(bqname);
		query.setDesignLevel((byte) 1);
		query.setNativeType("Query");
		parent.addNamespaceElement(query);
		
		List<ResultObject> results = bo.getResultObjects();
		int nObjs = results.size();
		for (short i=0;i<nObjs ;i++) {
			ResultObject result = results.get(i);
			String name = result.getName();
			String identifier = result.getId();
			
			MIRDataAttribute darr = new MIRDataAttribute();
			darr.setName(name);
			darr.setPosition(i);
			query.addFeatureUniqueName(darr);
			
			// add under connection/universe
			findOrCreateConnectionFeature(connection, darr, identifier);

			// get column from the data provider
			MIRFeature col = getFeatureByPosition(mirDataProvider,i);
			if (col != null) {
				// create lineage to the data provider column
				MIRFeatureMap mf = MIRBridgeLib.getDestinationOfFeatureMap(col, true);
				MIRBridgeLib.addSourceFeature(mf, darr);
				darr.setNativeType(col.getNativeType());
				darr.addType(col.getType());
			}
			else {
				// should have been there
				MBI_BOWEB.DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY.log(name,mirDataProvider.getName(),bqname);
				darr.addType(getBaseType("undefined"));
				darr.setNativeType("Dimension");
			}
		}
		
		// The filter becomes a "Query Filter" condition feature of the query. Its object ids and
		// connection are kept aside and resolved in `processQueryFilters`, once every provider's
		// features are registered.
		boolean createCondition = bo.hasCondition();
		if (createCondition) {
			MIRCondition condition = new MIRCondition();
			condition.setName("Query Filter");
			query.addFeatureUniqueName(condition);
			conditions.put(condition, bo.getConditionObjects());
			condition2connection.put(condition, connection);
		}
	}
	
	
	// =========================================
	// Import Data Provider
	// =========================================
	private void importDataProvider(DataProvider dp, MIRDesignPackage parent) {
		String dpName = dp.getName();
		String dpid   = dp.getId();
		
		MBI_BOWEB.STS_IMPORTING_DATAPROVIDER.log(dpName);
			
		// native id same as UUID for data provider
		MIRDesignPackage dpckg = new MIRDesignPackage();
		dpckg.setName(dpName);
		dpckg.addNamespace(parent);
		MIRDataSet dataProvider = new MIRDataSet();
		dataProvider.setName(dpName);
		dataProvider.setDesignLevel((byte) 1);
		dataProvider.setNativeType("Data Provider");
		dataProvider.setNativeId(dpid);
		dpckg.addNamespaceElement(dataProvider);
		dataProviders.put(dpid,dataProvider);
		
		// SQL 
		String sql = dp.getQuery();
		if (!BoXmlParser.isEmpty(sql)) {
			MIRBoWebIntelligenceImport.setDataProviderSQL(model,dataProvider,sql);
		}
		
		boolean dup = dp.getDuplicatedRows();
		MIRBoWebIntelligenceImport.setDataProviderAllowDuplicateRows(model,dataProvider,dup);
		
		
		// find or create store connection
		MIRStoreConnection connection = findOrCreateStoreConnection(dp);
		
		// dictionary
		ArrayList<Expression> expressions = dp.getDictionary();
		if (expressions != null && !expressions.isEmpty()) {
			Iterator<Expression> eit = expressions.iterator();
			while (eit.hasNext()) {
				Expression expr = eit.next();
				String exprId   = expr.getId();
				String exprName = expr.getName();
				String qualification = expr.getQualification();
				String dataType = expr.getDataType();
				MIRDataAttribute darr = new MIRDataAttribute();
				darr.setName(exprName);
				darr.setNativeId(exprId);
				// The position is the feature count before adding, so dictionary columns are
				// numbered 0, 1, 2 in dictionary order, which is the order query results are
				// matched against.
				short fCount = (short)dataProvider.getFeatureCount();
				darr.setPosition(fCount);
				MIRType type = importDataType(dataType);
				darr.addType(type);
				dataProvider.addFeatureUniqueName(darr);
				storeDsDpFeature(exprId,darr);

                darr.setNativeType("Dimension");
				if (qualification.equalsIgnoreCase("Measure")) {
					if (MIRBaseTypeList.isMIRNumeric(type.getDataType())) {
						darr.setUsage((byte) 1);
						darr.setNativeType("Measure");
					}
					else {
						darr.setNativeType("Detail");
					}
				}
				else if (qualification.equalsIgnoreCase("DETAIL")) {
					darr.setNativeType("Detail");
				}
				else if (qualification.equalsIgnoreCase("Attribute")) {
					String type2 = connection.getNativeType();
					if (type2 != null && type2.equals("Universe"))
						darr.setNativeType("Detail");
				}
			}
		}
		
		// queries
		List<BoQuery> queries = dp.getBoQueries();
		if (queries != null && !queries.isEmpty()) {
			MIRDesignPackage qckg = new MIRDesignPackage();
			qckg.setName("Queries");
			qckg.addNamespace(dpckg);
			Iterator<BoQuery> qit = queries.iterator();
			while (qit.hasNext()) {
				BoQuery query = qit.next();
				importDataProviderQuery(connection,query,qckg,dataProvider);
			}
		}
	}
	
	
	// ============================================
	// Create lineage for query filters
	// [class-name].[feature-name] ...
	// ============================================
	private void processQueryFilters() {
		for ( MIRCondition condition: conditions.keySet()) {
			Set<String> conds = conditions.get(condition);
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
			StringBuilder oo = new StringBuilder();
			
			for (String boid : conds) {
				MIRFeature conditionObject = getDsDpFeature(boid);
				String alt = null;
				String cname = null;
				if (conditionObject != null ) {
					MIRBridgeLib.addSourceFeature(fm,conditionObject);
					// Connection features are written without a classifier part, so they appear as
					// "[name]"; other features appear as "[classifier].[name]".
					if (!(conditionObject instanceof MIRConnectionFeature)) {
						alt = conditionObject.getName();
						cname = conditionObject.getClassifier().getName();
					}
					else
						alt = conditionObject.getName();
				}
				else {
					// create a feature for the universe with the given name
					MIRStoreConnection connection = condition2connection.get(condition);
					if (connection != null) {
						MIRConnectionFeature connectionFeature = findOrCreateConnectionFeature(connection, condition, boid);
						connectionFeature.setName(connectionFeature.getExternalId());
					}
					else {
						// should find universe
						BLIB.DBG_DEBUG.log("Filter object '" + boid + "': can't find the universe!");
					}
					alt = boid;
				}
				
				String objectName = this.formatObjectName(cname, alt);
				if (oo.length() > 0) oo.append(" || ");
				oo.append(objectName);
			}
			
			fm.setOperation(oo.toString());
			fm.setDescription("Filter lineage expression");
		}
	}
	
	// ============================================
	// Import report pages
	// ============================================
	private void importReportPages() throws MIRException {
		if (reports == null) return;
		for (Report r: reports) {
			importReportPage(r);
		}
	}
	
	
	private void saveReportXml(String reportID, String postfix, String xml) {
		if (false) {
			String dir = "test-out/output";
			File dirFile = new File(dir);
			String fname = this.bo_documentId + "_" + reportID + "_" + postfix + ".xml";
			File xFile = new File(dirFile,fname);
			try {
				MIRBridgeLib.writeXmlFile(xml, xFile);
			} catch (IOException e) {
				;
			}
		}
	}

	private void saveDataProviderXml(String postfix, String xml) {
		if (false) {
			String dir = "test-out/output";
			File dirFile = new File(dir);
			String fname = this.bo_documentId + "_" + postfix + ".xml";
			File xFile = new File(dirFile,fname);
			try {
				MIRBridgeLib.writeXmlFile(xml, xFile);
			} catch (IOException e) {
				;
			}
		}
	}
	
	// ============================================
	// Create report page
	// ============================================
	private void importReportPage(Report r) throws MIRException {
		MBI_BOWEB.STS_IMPORTING_REPORT.log(r.getName());
		MIRReportPage page = new MIRReportPage();
		page.setName(r.getName());
		// reference: UIREF:RID=<>:BID=<>
		page.setNativeId(r.getReference());
		short pos = (short)report.getReportItemCount();
		page.setPosition(pos);
		report.addReportItem(page);
		
		String xml = r.getXml();
		if (xml != null && xml.length() > 0) {
			Document doc = BoXmlParser.parseXMLString(xml, false);
			Element root = doc.getDocumentElement();
			String rId   = root.getAttribute("rId");
			importReportPageNodes(root,page,rId);
		}
	}
	
	/**
	 * Values starting with "=" are formulas and become fields bound to a shared formula attribute;
	 * other values become text items. An empty or null value yields null, so the caller walks that
	 * node's children under the current item.
	 */
	private MIRReportItem importReportPageExpression(String value,String name) {
		MIRReportItem item = null;
		if (value != null && value.length() > 0) {
			if (value.startsWith("=")) {
				MIRFeature f = importReportExpression(value);
				if (f != null) item = createReportField(f,name);
			}
			else {
				item = createReportText(value,name);
			}
		}
		return item;
	}
	
	/**
	 * Maps a block tag to a table from feed tag to axis display name; it is filled once in the
	 * static block and only read. Example: a "PIE_SECTOR_SIZE" feed under a "PIE" block becomes
	 * the axis "Pie Sector Size". All four table kinds share one table.
	 */
	private static HashMap<String, HashMap<String, String>> axisDescriptors = new HashMap<String, HashMap<String,String>>();
	private static HashMap<String, String> TABLE            = new HashMap<String, String>();
	private static HashMap<String, String> PIE              = new HashMap<String, String>();
	private static HashMap<String, String> PIE_DEPTH        = new HashMap<String, String>();
	private static HashMap<String, String> DUAL_XY_CHART    = new HashMap<String, String>();
	private static HashMap<String, String> TREEMAP          = new HashMap<String, String>();
	private static HashMap<String, String> BUBBLE           = new HashMap<String, String>();
	private static HashMap<String, String> XY_CHART         = new HashMap<String, String>();
	private static HashMap<String, String> TAGCLOUD         = new HashMap<String, String>();
	private static HashMap<String, String> WATERFALL        = new HashMap<String, String>();
	private static HashMap<String, String> BAR_3D           = new HashMap<String, String>();
	private static HashMap<String, String> SCATTER          = new HashMap<String, String>();
	private static HashMap<String, String> BOXPLOT          = new HashMap<String, String>();
	private static HashMap<String, String> RADAR            = new HashMap<String, String>();
	private static HashMap<String, String> HEATMAP          = new HashMap<String, String>();
	private static HashMap<String, String> POLAR_SCATTER    = new HashMap<String, String>();
	private static HashMap<String, String> POLAR_BUBBLE     = new HashMap<String, String>();
	
	static {
		TABLE.put("AXIS", "Axis");
		
		PIE.put("PIE_SECTOR_SIZE","Pie Sector Size");
		PIE.put("PIE_SECTOR_COLOR","Pie Chart Sector Color");
		PIE_DEPTH.put("PIE_SECTOR_SIZE","Pie Sector Size");
		PIE_DEPTH.put("PIE_DEPTH_SIZE", "Pie Chart Depth Size");
		PIE_DEPTH.put("PIE_SECTOR_COLOR","Pie Chart Sector Color");
		
		DUAL_XY_CHART.put("CATEGORY","Category Axis");
		DUAL_XY_CHART.put("VALUE1","Value Axis 1");
		DUAL_XY_CHART.put("VALUE2","Value Axis 2");
		DUAL_XY_CHART.put("COLOR","Region Color");

		TREEMAP.put("RECTANGLE_TITLE", "Rectangle Title");
		TREEMAP.put("RECTANGLE_WEIGHT","Rectangle Weight");
		TREEMAP.put("COLOR","Rectangle Color");
		
		BUBBLE.put("VALUE1","Value Axis 1");
		BUBBLE.put("VALUE2","Value Axis 2");
		BUBBLE.put("BUBBLE_WIDTH","Bubble Width");
		BUBBLE.put("BUBBLE_HEIGHT","Bubble Height");
		BUBBLE.put("COLOR", "Region Color");
		BUBBLE.put("SHAPE", "Region Shape");

		XY_CHART.put("CATEGORY","Category Axis");
		XY_CHART.put("VALUE","Value Axis 1");
        XY_CHART.put("COLOR", "Region Color");
        
		TAGCLOUD.put("CATEGORY","Tags Name");
		TAGCLOUD.put("TAGS_WEIGHT","Tags Weight");
		TAGCLOUD.put("TAGS_FAMILY","Tags Family");
		
		WATERFALL.put("CATEGORY","Category Axis");
        WATERFALL.put("VALUE", "Value Axis 1");
        
        BAR_3D.put("CATEGORY","Category Axis");
        BAR_3D.put("VALUE","Value Axis 1");
        BAR_3D.put("COLOR", "Region Color");
        
        SCATTER.put("VALUE1", "Value Axis 1");
        SCATTER.put("VALUE2", "Value Axis 2");
        SCATTER.put("COLOR", "Region Color");
        SCATTER.put("SHAPE", "Region Shape");
        
        BOXPLOT.put("CATEGORY","Category Axis");
        BOXPLOT.put("VALUE", "Value Axis 1");
        BOXPLOT.put("COLOR", "Region Color");
        
        RADAR.put("CATEGORY","Radar Axes");
        RADAR.put("VALUE", "Radar Axes Values");
        RADAR.put("COLOR", "Region Color");
        RADAR.put("SHAPE", "Region Shape");
        
        HEATMAP.put("MAIN_CATEGORY", "Main Category Axis");
        HEATMAP.put("SECONDARY_CATEGORY", "Secondary Category Axis");
        HEATMAP.put("COLOR", "Rectangle Color");
        
        POLAR_SCATTER.put("ANGULAR_VALUE", "Angular Values");
        POLAR_SCATTER.put("RADIAL_VALUE", "Radial Values");
        POLAR_SCATTER.put("COLOR", "Region Color");
        POLAR_SCATTER.put("SHAPE", "Region Shape"); 
        
        POLAR_BUBBLE.put("ANGULAR_VALUE", "Angular Values");
        POLAR_BUBBLE.put("RADIAL_VALUE", "Radial Values");
        POLAR_BUBBLE.put("BUBBLE_WIDTH", "Bubble Width");
        POLAR_BUBBLE.put("COLOR", "Region Color");
        POLAR_BUBBLE.put("SHAPE", "Region Shape");   
		
        
        
		axisDescriptors.put("HTABLE", TABLE);
		axisDescriptors.put("VTABLE", TABLE);
		axisDescriptors.put("XTABLE", TABLE);
		axisDescriptors.put("SECTION", TABLE);
		axisDescriptors.put("PIE",PIE);
		axisDescriptors.put("PIE_DEPTH", PIE_DEPTH);
		axisDescriptors.put("DUAL_XY_CHART",DUAL_XY_CHART);
		axisDescriptors.put("TREEMAP", TREEMAP);
		axisDescriptors.put("BUBBLE", BUBBLE);
		axisDescriptors.put("XY_CHART", XY_CHART);
		axisDescriptors.put("TAGCLOUD", TAGCLOUD);
		axisDescriptors.put("WATERFALL", WATERFALL);
		axisDescriptors.put("BAR_3D", BAR_3D);
		axisDescriptors.put("SCATTER",SCATTER);
		axisDescriptors.put("BOXPLOT",BOXPLOT);
		axisDescriptors.put("RADAR", RADAR);
		axisDescriptors.put("HEATMAP",HEATMAP);
		axisDescriptors.put("POLAR_SCATTER", POLAR_SCATTER);
		axisDescriptors.put("POLAR_BUBBLE", POLAR_BUBBLE);
	}
	
	
	/**
	 * Walks the layout recursively. Each element whose tag maps to a report item is added as a
	 * child of the current item, and the walk continues inside it. Elements that map to nothing
	 * are passed through, so their children attach to the current item.
	 */
	private void importReportPageNodes(Element elm, MIRReportItem rItem, String rId) {
		if (rItem == null) return;
		NodeList childNodes = elm.getChildNodes();
		if (childNodes == null) return;
		int n = childNodes.getLength();
		for (int i=0;i<n;i++) {
			Node node = childNodes.item(i);
			if (node instanceof Element) {
				Element e = (Element)node;
				String tag = e.getTagName();
				String name = e.getAttribute("name");
				MIRReportItem item = null;
				if (tag.equals("PAGE_HEADER")) {
					item = new MIRReportPageHeader();
					item.setName("Page Header");
				}
				else if (tag.equals("PAGE_BODY")) {
					item = new MIRReportPageBody();
					item.setName("Page Body");
				}
				else if (tag.equals("PAGE_FOOTER")) {
					item = new MIRReportPageFooter();
					item.setName("Page Footer");
				}
				else if (tag.equals("VTABLE") || tag.equals("HTABLE")) {
					item = new MIRReportTable();
					item.setName(name);
				}
				else if (tag.equals("XTABLE")) {
					item = new MIRReportMatrix();
					item.setName(name);
				}
				else if (tag.equals("VISU")) {
					item = new MIRReportChart();
					item.setName(name);
				}
				else if (tag.equals("SECTION")) {
					item = new MIRReportList();
					item.setName("Section");
				}
				else if (tag.equals("TITLE")) {
					String label = e.getAttribute("label");
					Element parentNode = (Element)elm;
					String parent = parentNode.getTagName();
					if (parent.equals("VISU"))
						rItem.setDescription(label);
				}
				else if (elm.getTagName().equals("FEEDS") && rItem instanceof MIRReportBlock) {
					Element grand = (Element)elm.getParentNode();
					String parent = grand.getTagName();
					HashMap<String, String> a = axisDescriptors.get(parent);
					String aa = null;
					if (a != null)
						aa = a.get(tag);
					else
						aa = tag;
					item = new MIRReportAxis();
					item.setName(aa);
				}
				else if (tag.equals("ROWGROUP")) {
					String type = e.getAttribute("type");
					item = new MIRReportRectangle();
					item.setName(type);
				}
				else if (tag.equals("CELL") || tag.equals("TDCELL") || tag.equals("FEED_EXPR")) {
					String cElm = BoXmlParser.getXmlElementValue(e, "CONTENT");
					item = importReportPageExpression(cElm,name);  
				}
				
				
				// add to present item
				if (item != null) {
					// The position is read after adding, so child items are numbered from 1,
					// unlike pages, which start at 0.
					rItem.addChildReportItem(item);
					short position = (short) rItem.getChildReportItemCount();
					item.setPosition(position);
					String bid = e.getAttribute("bId");
					// DOM returns an empty string for a missing attribute, so the native id
					// "UIREF:RID=<rId>:BID=<bId>" is set only when both ids are present and
					// non-empty.
					if (rId != null && rId.length() > 0 && bid != null && bid.length() > 0) {
						String nativeId = "UIREF:RID=" +rId + ":BID=" + bid;
						item.setNativeId(nativeId);
					}
					importReportPageNodes(e,item,rId);
				}
				else {
					importReportPageNodes(e,rItem,rId);
				}
			}
		}
	}
	
	/**
	 * Derives a short name from the formula text: "=NameOf([Country])" gives "Country" and
	 * "=[Revenue]" gives "Revenue". When the inner text still contains brackets, the full formula
	 * is kept. A non-empty cell name given by the caller overrides the derived name.
	 */
	private MIRReportField createReportField(MIRFeature f,String _name) {
		MIRReportField item = new MIRReportField();
		String name = f.getName();

		if (name.startsWith("=NameOf([") && name.endsWith("])")) {
			String nname = name.substring(9,name.length()-2);
			if (!nname.contains("[") && !nname.contains("]")) name = nname;
		}
		else if (name.startsWith("=[") && name.endsWith("]")) {
			String nname = name.substring(2,name.length()-1);
			if (!nname.contains("[") && !nname.contains("]")) name = nname;
		}
		
		if (_name != null && _name.length() > 0) item.setName(_name);
		else item.setName(name);
		

		item.addFeature(f);
		return item;
	}
	
	/**
	 * Text items take the cell's name when present and "Cell" otherwise; the literal value is
	 * stored as is.
	 */
	private MIRReportText createReportText(String value, String fieldName) {
		MIRReportText item = new MIRReportText();
		if (fieldName != null && fieldName.length() > 0) item.setName(fieldName);
		else item.setName("Cell");
		item.setValue(value);
		return item;
	}

	/**
	 * Formulas are cached by their exact text, so identical expressions anywhere in the document
	 * share one string-typed attribute in the "Formulas" dataset. Its lineage map carries the
	 * formula text as the operation but gets no source features.
	 */
	private MIRFeature importReportExpression(String expr) {
		if (expr == null || expr.length() == 0) return null;
		
		// look for the formula
		MIRFeature  feature = formulas.get(expr);

		if (feature == null) {
			MIRReportDataSet rds = getReportDataSet("Formulas");
			rds.setNativeType("Formulas");

			MIRReportAttribute attr = new MIRReportAttribute();
			attr.setName(expr);
			
			// get or create the formula type
			MIRType type = importDataType("string");
			attr.addType(type);
			
			formulas.put(expr, attr);
			rds.addFeatureUniqueName(attr);
			
			// create a lineage 
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(attr, true);
			fm.setOperation(expr);
			feature = attr;
		}
		return feature;
	}
	
	
	
	/**
	 * Requires a prior successful `login`. It throws when the document properties or the data
	 * providers cannot be read. The steps run in a fixed order: model properties, packages and
	 * report, type converter, data providers, filter lineage, variables, merged dimensions, then
	 * report pages.
	 */
	public MIRStoreModel importDocument(String documentId) throws MIRException {
		// set the store model properties 
		setModelProperties(documentId);
		this.bo_documentId = documentId;
		
		// create  design package
		MIRDesignPackage ckg = new MIRDesignPackage();
		ckg.setName("Reports and Document Variables");
		ckg.setUserDefined(false);
		this.model.addDesignPackage(ckg);
	        
		// report
	    this.report = new MIRReport();
	    this.report.setName(model.getName());
	    this.report.setNativeType(model.getNativeType());
	    ckg.addNamespaceElement(this.report);
		    	    
	    // setup data type converter
	    MIRDataStoreVersion ds = new MIRDataStoreVersion("BO WEB INTELLIGENCE",14,0,0);
	    // Must be set before the first `importDataProvider`, whose dictionary attributes call
	    // `importDataType`.
	    this.dataTypeConverter = new MIRDataTypeConverter(ds,"BO WEB INTELLIGENCE");
	    
	    // design package for the data providers
		ckg = new MIRDesignPackage();
		ckg.setName("Data Providers");
		ckg.setUserDefined(true);
		ckg.setDesignLevel((byte) 1);
		this.model.addDesignPackage(ckg);
		
		// data sources and data providers
		dataProviderList = getDocumentDataProviders(documentId);
		
		for (DataProvider dp: dataProviderList) {
			importDataProvider(dp,ckg);
		}

		// create query filter lineage
		processQueryFilters();
				
	    // import into model: report variables and links
		variables = getDocumentVariables(documentId);
		importVariables();
		// Merged dimensions resolve their linked ids against the features registered during the
		// provider import, so they must come after it.
		links = getDocumentLinks(documentId);
		importLinks();
		
		// Reports come last; their formula fields create the "Formulas" dataset on demand under
		// the report set up above.
		reports = getDocumentReports(documentId);
		importReportPages();
	
		return this.model;
	}
}
