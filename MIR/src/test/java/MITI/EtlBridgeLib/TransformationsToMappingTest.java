/*
 * Checks that TransformationsToMapping turns a summary DI model, whose summary maps link
 * connection data attributes, into a mapping model with an SQL query. Each summary map becomes the
 * feature map of a feature of an output query table, keeping the operation and the sources, and
 * the store connections become source and destination connections. The dataSet helper gives each
 * table its own store connection with a dbo package.
 */
package MITI.EtlBridgeLib;

import static org.junit.Assert.assertEquals;

import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRSummaryMap;
import MITI.util.log.MIRLogger;

import org.junit.Test;

public class TransformationsToMappingTest {

	/** SRC.ORDERS.AMOUNT and TAX feed DW.FACT.TOTAL: one target table, so a data flow. */
	@Test
	public void summaryMapsBecomeFeatureMapsOfAQuery() {
		MIRDiModel summary = new MIRDiModel();
		summary.setName("Summary");
		MIRConnectionDataSet orders = dataSet(summary, "SRC", "ORDERS", "AMOUNT", "TAX");
		MIRConnectionDataSet fact = dataSet(summary, "DW", "FACT", "TOTAL");
		// One map has destination FACT.TOTAL, sources ORDERS.AMOUNT and ORDERS.TAX, and the
		// expression text that the mapping must keep.
		MIRSummaryMap map = new MIRSummaryMap();
		map.setOperation("AMOUNT + TAX");
		map.addDestinationConnectionDataAttribute((MIRConnectionDataAttribute) fact.getFeature("TOTAL"));
		map.addSourceConnectionDataAttribute((MIRConnectionDataAttribute) orders.getFeature("AMOUNT"));
		map.addSourceConnectionDataAttribute((MIRConnectionDataAttribute) orders.getFeature("TAX"));

		MIRDiModel mapping = new TransformationsToMapping().convertSummaryModelToDataMapping(summary, MIRLogger.getLogger());
		// The output data set of the query is looked up by the table name FACT, not by the
		// connection name DW.
		MIRQueryTable target = (MIRQueryTable) mapping.getSqlQuery().getOutputTransformationDataSet("FACT");
		MIRFeatureMap featureMap = target.getFeature("TOTAL").getDestinationOfFeatureMap();
		assertEquals("AMOUNT + TAX", featureMap.getOperation());
		// Both sources carry over, and the first belongs to ORDERS.
		assertEquals(2, featureMap.getSourceFeatureCount());
		assertEquals("ORDERS", featureMap.getSourceFeatures().first().getClassifier().getName());
		// SRC holds only source attributes and DW only the destination attribute, so each lands on
		// one side.
		assertEquals("SRC", mapping.getSourceStoreConnections().first().getName());
		assertEquals("DW", mapping.getDestinationStoreConnections().first().getName());
	}

	/**
	 * Each call builds its own connection, with a package named dbo, so the two tables sit in two
	 * separate dbo packages.
	 */
	private static MIRConnectionDataSet dataSet(MIRDiModel model, String connectionName, String name, String... attributes) {
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName(connectionName);
		model.addStoreConnection(connection);
		MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
		connectionPackage.setName("dbo");
		connection.addConnectionPackage(connectionPackage);
		MIRConnectionDataSet dataSet = new MIRConnectionDataSet();
		dataSet.setName(name);
		connectionPackage.addNamespaceElement(dataSet);
		for (String attribute : attributes) {
			MIRConnectionDataAttribute feature = new MIRConnectionDataAttribute();
			feature.setName(attribute);
			dataSet.addFeature(feature);
		}
		return dataSet;
	}
}
