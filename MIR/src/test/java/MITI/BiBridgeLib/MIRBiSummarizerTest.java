/*
 * Checks that MIRBiSummarizer, run over a directory structure whose models were saved through a
 * MIRMixManager, writes the tables that a report reaches through its store connection into the
 * model of the database content that the connection points to. The test builds a database content
 * and a report content and links them with a MIRConnection. It saves both models and unloads them,
 * runs the summarizer, and then reloads everything from the manager to check the result.
 */
package MITI.BiBridgeLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MIRBiSummarizerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The report's store connection "Sales DB" (dbo.Orders: Id, Amount) becomes the model of the connection content. */
	@Test
	public void foldsTheReportConnectionIntoTheStoreModel() throws Exception {
		// The manager keeps its files under the temporary folder, so each run starts empty and the
		// final reload sees only what this test and the summarizer wrote.
		MIRMixManager manager = new MIRMixManager(MIRLogger.getLogger(), folder.getRoot());
		MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
		structure.setName("Reports");
		MIRStoreContent database = new MIRStoreContent();
		database.setName("Sales DB");
		// The database is added as a connection store content, which is how
		// getConnectionStoreContent finds it again after the reload.
		structure.addConnectionStoreContent(database);
		MIRStoreModel databaseModel = new MIRStoreModel();
		databaseModel.setName("Sales DB");
		database.addModel(databaseModel);
		MIRStoreContent report = new MIRStoreContent();
		report.setName("Orders report");
		structure.addFolderContent(report);
		MIRStoreModel reportModel = new MIRStoreModel();
		reportModel.setName("Orders report");
		report.addModel(reportModel);
		// The report's store connection, its dbo package and the Orders class with Id and Amount
		// are the metadata that the assertions later look for in the database model.
		MIRStoreConnection salesDb = new MIRStoreConnection();
		salesDb.setName("Sales DB");
		reportModel.addStoreConnection(salesDb);
		MIRConnectionPackage dbo = new MIRConnectionPackage();
		dbo.setName("dbo");
		salesDb.addConnectionPackage(dbo);
		MIRClass orders = new MIRClass();
		orders.setName("Orders");
		dbo.addNamespaceElement(orders);
		MIRBaseType integer = new MIRBaseType();
		integer.setName("INTEGER");
		reportModel.addType(integer);
		for (String name : new String[] { "Id", "Amount" }) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(name);
			attribute.addType(integer);
			orders.addFeature(attribute);
		}
		// The report is the client and the database is the supplier, which ties the report's store
		// connection to the database content.
		MIRConnection connection = new MIRConnection();
		connection.setName("Sales DB");
		connection.addClientContent(report);
		connection.addSupplierStoreContent(database);
		manager.saveModel(database);
		manager.saveModel(report);
		// After saving, the models are detached, so the summarizer gets contents without loaded
		// models and only the manager holds them.
		database.removeModel();
		report.removeModel();

		new MIRBiSummarizer(MIRLogger.getLogger()).run(structure, manager);

		// The structure is reloaded so that the assertions check what was stored, not the objects
		// built above.
		structure = manager.loadDirectoryStructure();
		database = structure.getConnectionStoreContent("Sales DB");
		assertNull(database.getModel());
		MIRStoreModel model = (MIRStoreModel) manager.loadModel(database);
		MIRClassifier table = (MIRClassifier) model.getDataPackage("dbo").getNamespaceElement("Orders");
		// Exactly Id and Amount, so the count is 2, and Amount keeps the INTEGER type it had in
		// the report model.
		assertEquals(2, table.getFeatureCount());
		assertEquals("INTEGER", table.getFeature("Amount").getType().getName());
	}
}
