/*
 * Builds small MIRDiModel models holding one SQL query from SALES into REPORT and checks what
 * QueryToDataFlow.convert turns them into. table adds a query table with named columns to a
 * connection package, and map takes the feature map ending at a target column and sets its
 * operation and sources. The first test follows a grouped average through the converted flow and
 * then through MIREtlModelProcessor.simplifyAggregation. The second checks that a column named in
 * an operator's condition is rebound in the copied expression.
 */
package MITI.converter.etl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformationDataSet;
import MITI.util.log.MIRLogger;

import org.junit.Test;

public class QueryToDataFlowTest {

	/**
	 * Columns are added in argument order, and the table is already a classifier of dbo when it is
	 * returned.
	 */
	private static MIRQueryTable table(MIRConnectionPackage dbo, String name, String... columns) {
		MIRQueryTable table = new MIRQueryTable();
		table.setName(name);
		dbo.addClassifier(table);
		for (String column : columns) {
			MIRQueryColumn queryColumn = new MIRQueryColumn();
			queryColumn.setName(column);
			table.addFeature(queryColumn);
		}
		return table;
	}

	private static MIRFeatureMap map(MIRQueryTable target, String column, String operation, MIRFeature... sources) {
		// Fetched through MIRBridgeLib with true as its flag; the operation is then set and each
		// source feature added in argument order.
		MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(target.getFeature(column), true);
		map.setOperation(operation);
		for (MIRFeature source : sources) {
			map.addSourceFeature(source);
		}
		return map;
	}

	/**
	 * SELECT REGION, SUM(AMOUNT) / COUNT(AMOUNT) AS AVERAGE FROM SALES GROUP BY REGION, into
	 * REPORT: a reader of SALES, an aggregation, a writer into REPORT; simplifyAggregation then
	 * computes AVERAGE after the aggregation from one intermediate output per aggregate call.
	 */
	@Test
	public void convertsTheQueryAndSimplifiesItsAggregation() throws Exception {
		MIRDiModel model = new MIRDiModel();
		model.setName("Averages");
		MIRStoreConnection dw = new MIRStoreConnection();
		dw.setName("DW");
		model.addStoreConnection(dw);
		MIRConnectionPackage dbo = new MIRConnectionPackage();
		dbo.setName("dbo");
		dw.addConnectionPackage(dbo);
		MIRSqlQuery query = new MIRSqlQuery();
		query.setName("Query");
		model.addTransformation(query);
		MIRQueryTable sales = table(dbo, "SALES", "REGION", "AMOUNT");
		MIRQueryTable report = table(dbo, "REPORT", "REGION", "AVERAGE");
		query.addInputTransformationDataSet(sales);
		query.addOutputTransformationDataSet(report);
		// QueryGroupBy is set as a raw meta-attribute of REPORT; the conversion turns it into the
		// GROUP BY CONDITION output checked below.
		report._setAttribute(report.getMetaClass().getAttribute("QueryGroupBy"), "REGION");
		map(report, "REGION", "", sales.getFeature("REGION"));
		// REGION maps with an empty operation, a plain copy, while AVERAGE holds two aggregate
		// calls over the single AMOUNT source.
		map(report, "AVERAGE", "SUM(AMOUNT) / COUNT(AMOUNT)", sales.getFeature("AMOUNT"));

		MIRDiModel flow = new QueryToDataFlow().convert(model, MIRLogger.getLogger());
		// Three transformations: the aggregation first, the writer named Write REPORT last, and
		// the reader as the remaining one.
		assertEquals(3, flow.getTransformationCount());
		MIRAggregationTransformation aggregation = (MIRAggregationTransformation) flow.getTransformations().first();
		MIRConnectedTransformation writer = (MIRConnectedTransformation) flow.getTransformations().last();
		assertEquals("Write REPORT", writer.getName());
		MIRTransformationDataSet result = aggregation.getOutputTransformationDataSet();
		MIRFeature regionIn = aggregation.getInputTransformationDataSet().getFeature("REGION");
		assertSame(regionIn, result.getFeature("GROUP BY CONDITION").getDestinationOfFeatureMap().getSourceFeatures().first());
		MIRFeature average = writer.getConnectionDataSet("REPORT").getFeature("AVERAGE");
		// Before simplification the writer's AVERAGE reads the aggregation's AVERAGE output
		// directly.
		assertSame(result.getFeature("AVERAGE"), average.getDestinationOfFeatureMap().getSourceFeatures().first());

		MIREtlModelProcessor.simplifyAggregation(flow, MIRLogger.getLogger());
		// The AVERAGE output is gone: AVERAGE_1 now holds SUM(AMOUNT), and the writer's AVERAGE
		// reads AVERAGE_1 / AVERAGE_2, computed in a new expression transformation, which makes
		// the fourth transformation.
		assertNull(result.getFeature("AVERAGE"));
		assertEquals("SUM(AMOUNT)", result.getFeature("AVERAGE_1").getDestinationOfFeatureMap().getOperation());
		MIRFeatureMap computed = average.getDestinationOfFeatureMap().getSourceFeatures().first().getDestinationOfFeatureMap();
		assertEquals("AVERAGE_1 / AVERAGE_2", computed.getOperation());
		assertTrue(computed.getDestinationFeature().getClassifier().getParent() instanceof MIRExpressionTransformation);
		assertEquals(4, flow.getTransformationCount());
	}

	/**
	 * SELECT AMOUNT + ... AS TOTAL FROM SALES, where the operator's condition names AMOUNT: the
	 * condition in the copied expression names the step's input column.
	 */
	@Test
	public void copiesAConditionOfAnOperatorOntoTheStepInput() throws Exception {
		MIRDiModel model = new MIRDiModel();
		MIRStoreConnection dw = new MIRStoreConnection();
		model.addStoreConnection(dw);
		MIRConnectionPackage dbo = new MIRConnectionPackage();
		dw.addConnectionPackage(dbo);
		MIRSqlQuery query = new MIRSqlQuery();
		query.setName("Query");
		model.addTransformation(query);
		MIRQueryTable sales = table(dbo, "SALES", "AMOUNT");
		MIRQueryTable report = table(dbo, "REPORT", "TOTAL");
		query.addInputTransformationDataSet(sales);
		query.addOutputTransformationDataSet(report);
		// The condition is built as expression, statement, operator, condition node and name part,
		// and the name part references SALES.AMOUNT, the column the copy must be rebound from.
		MIRElementNamePart part = new MIRElementNamePart();
		part.setName("AMOUNT");
		part.addReferencedElement(sales.getFeature("AMOUNT"));
		MIRElementNode amount = new MIRElementNode();
		amount.setName("AMOUNT");
		amount.addElementNamePart(part);
		MIROperatorNode operator = new MIROperatorNode();
		operator.addConditionExpressionNode(amount);
		MIRStatementNode statement = new MIRStatementNode();
		statement.addExpressionNode(operator);
		MIRExpression expression = new MIRExpression();
		expression.addStatementNode(statement);
		map(report, "TOTAL", "AMOUNT + 1", sales.getFeature("AMOUNT")).addExpression(expression);

		// The first transformation of the converted model is the expression step that produces
		// TOTAL.
		MIRExpressionTransformation step = (MIRExpressionTransformation) new QueryToDataFlow().convert(model, MIRLogger.getLogger()).getTransformations().first();
		MIRExpression copy = step.getOutputTransformationDataSet().getFeature("TOTAL").getDestinationOfFeatureMap().getExpression();
		MIRExpressionNode condition = copy.getStatementNodes().first().getExpressionNodes().first().getConditionExpressionNode();
		MIRElementNamePart copyPart = ((MIRElementNode) condition).getElementNameParts().first();
		// The copied name part must reference the step's own AMOUNT input, not SALES.AMOUNT, so
		// the copy no longer points outside the step.
		assertSame(step.getInputTransformationDataSet().getFeature("AMOUNT"), copyPart.getReferencedElements().first());
	}
}
