package MITI.bridges.norbevia.reportstudio.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRNorbeviaRnReportStudio.MBI_CRS;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import static MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManagerImport.child;
import static MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManagerImport.children;
import static MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManagerImport.text;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Imports a Report Studio report specification (XML, root "report") into a report model: the
 * report, a data set per query of its "queries", a report attribute per data item of the query's
 * "selection", with the data item's expression as its feature map. An expression names the query
 * items of the package ([namespace].[query subject].[query item]), which the model holds in a
 * logical store connection per namespace (store type 3, a connection package of the namespace,
 * a class per query subject), other data items of the query ([data item]) or of another query
 * ([query].[data item]). The model is named after the option, else the report name of the
 * specification, else the file.
 */
public class MIRNorbeviaRnReportStudioImport extends JavaBridge implements ModelImport, ModelTest {

	/** A reference of an expression: one to three bracketed names separated by dots. */
	private static final Pattern REFERENCE = Pattern.compile("\\[([^\\]]*)\\](?:\\.\\[([^\\]]*)\\])?(?:\\.\\[([^\\]]*)\\])?");

	public boolean test(BridgeOptions options) throws MIRException {
		return new File(options.getValue(MBI_CRS.BP_FILE, true)).canRead();
	}

	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		MBI_CRS.MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL.log();
		return importReport(new File(options.getValue(MBI_CRS.BP_FILE, true)), options.getValue(MBI_CRS.BP_MODEL_NAME, false),
				ProfileIds.NORBEVIA_BI_REPORTING__REPORTSTUDIO, "Report");
	}

	/** The error of a file that is not a report specification. */
	protected String getNotReportMessage() {
		return MBI_CRS.MIR_COGNOSREPORTSTUDIO_I_NOT_NORBEVIA_XML.getMessage();
	}

	/** Logs that the expressions of the query are processed. */
	protected void logQuery(String query) {
		MBI_CRS.MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS.log(query);
	}

	/** Logs a reference of an expression that names nothing. */
	protected void logNotFound(String reference) {
		MBI_CRS.OBJECT_NOT_FOUND.log(reference);
	}

	protected MIRStoreModel importReport(File file, String modelName, int profileId, String nativeType) throws MIRException {
		if (!file.isFile()) {
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(file.getPath()));
		}
		Element root;
		try {
			root = MIRBridgeLib.parseXmlFile(file, MIRLogger.getLogger()).getDocumentElement();
		} catch (Exception e) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
		if (!"report".equals(root.getLocalName())) {
			throw new MIRException(getNotReportMessage());
		}
		if (modelName == null || modelName.isEmpty()) {
			modelName = text(child(root, "reportName"));
		}
		if (modelName.isEmpty()) {
			modelName = file.getName().replaceFirst("\\.[^.]*$", "");
		}

		MIRStoreModel model = new MIRStoreModel();
		model.setName(modelName);
		model.setNativeType(nativeType);
		model.setStoreType((byte) 4);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(profileId);
		model.addMetadataOrigin(origin);
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(modelName);
		model.addDesignPackage(designPackage);
		MIRReport report = new MIRReport();
		report.setName(modelName);
		report.setNativeType(nativeType);
		designPackage.addNamespaceElement(report);

		// the data sets and their data items first, then the references of their expressions
		Map<MIRReportAttribute, String> expressions = new LinkedHashMap<MIRReportAttribute, String>();
		for (Element query : children(child(root, "queries"), "query")) {
			MIRReportDataSet dataSet = new MIRReportDataSet();
			dataSet.setName(query.getAttribute("name"));
			dataSet.setNativeType("Query");
			report.addClassifier(dataSet);
			for (Element dataItem : children(child(query, "selection"), "dataItem")) {
				MIRReportAttribute attribute = new MIRReportAttribute();
				attribute.setName(dataItem.getAttribute("name"));
				attribute.setNativeType("Data Item");
				attribute.setPosition(dataSet.getFeatureCount());
				attribute.addType(MIRTypeLib.getUndefinedBaseType(model));
				dataSet.addFeatureUniqueName(attribute);
				expressions.put(attribute, text(child(dataItem, "expression")));
			}
		}
		for (Map.Entry<MIRReportAttribute, String> expression : expressions.entrySet()) {
			MIRReportAttribute attribute = expression.getKey();
			if (attribute.getPosition() == 0) {
				logQuery(attribute.getClassifier().getName());
			}
			MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(attribute, true);
			map.setOperation(expression.getValue());
			Matcher reference = REFERENCE.matcher(expression.getValue());
			while (reference.find()) {
				MIRFeature source = null;
				if (reference.group(3) != null) {
					source = getPackageItem(model, reference.group(1), reference.group(2), reference.group(3));
				} else if (reference.group(2) != null) {
					MIRReportDataSet query = (MIRReportDataSet) report.getClassifier(reference.group(1));
					source = query == null ? null : query.getFeature(reference.group(2));
				} else {
					source = attribute.getClassifier().getFeature(reference.group(1));
				}
				if (source == null) {
					logNotFound(reference.group());
				} else if (source != attribute) {
					MIRBridgeLib.addSourceFeature(map, source);
				}
			}
		}
		return model;
	}

	/**
	 * The query item of the package that the report reads: a feature of the logical store
	 * connection of the namespace, created on first use.
	 */
	private static MIRFeature getPackageItem(MIRStoreModel model, String namespace, String querySubject, String queryItem) {
		MIRStoreConnection connection = model.getStoreConnection(namespace);
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(namespace);
			connection.setConnection(namespace);
			connection.setNativeType("Namespace");
			connection.setStoreType((byte) 3);
			model.addStoreConnection(connection);
		}
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(namespace);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(namespace);
			connection.addConnectionPackage(connectionPackage);
		}
		MIRClass subject = (MIRClass) connectionPackage.getNamespaceElement(querySubject);
		if (subject == null) {
			subject = new MIRClass();
			subject.setName(querySubject);
			subject.setNativeType("Query Subject");
			connectionPackage.addNamespaceElement(subject);
		}
		MIRFeature item = subject.getFeature(queryItem);
		if (item == null) {
			item = new MIRAttribute();
			item.setName(queryItem);
			item.setNativeType("Query Item");
			item.addType(MIRTypeLib.getUndefinedBaseType(model));
			subject.addFeature(item);
		}
		return item;
	}
}
