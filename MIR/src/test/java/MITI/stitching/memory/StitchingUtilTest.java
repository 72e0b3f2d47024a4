/*
 * Builds a client content whose DI model has a store connection DW with package SALES, data set
 * CUSTOMER and three attributes. It also builds a supplier store content whose model has schema
 * SALES with table CUSTOMER and two columns, and joins the two through a connection named DW.
 * matchModels returns a tree of StitchingResult objects, which the test walks from the root
 * through the schema and table down to the column matches. It then renames the connection and
 * expects a StitchingException.
 */
package MITI.stitching.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingResult;

import org.junit.Test;

public class StitchingUtilTest {

	/** A client model whose store connection DW reads sales.customer (id, name, missing) matches the store model's schema. */
	@Test
	public void matchesTheConnectionToTheStoreModel() throws Exception {
		MIRLineageSummaryContent client = new MIRLineageSummaryContent();
		client.setName("Summary");
		MIRDiModel clientModel = new MIRDiModel();
		client.addModel(clientModel);
		MIRStoreConnection dw = new MIRStoreConnection();
		dw.setName("DW");
		clientModel.addStoreConnection(dw);
		MIRConnectionPackage sales = new MIRConnectionPackage();
		sales.setName("SALES");
		dw.addConnectionPackage(sales);
		MIRConnectionDataSet customer = new MIRConnectionDataSet();
		customer.setName("Customer");
		// Name and physical name differ here: only the physical name equals the table's name, and
		// the table match below still pairs the two.
		customer.setPhysicalName("CUSTOMER");
		sales.addNamespaceElement(customer);
		// The table has no column MISSING, and the table match below is expected to hold only two
		// child matches.
		for (String name : new String[] { "ID", "NAME", "MISSING" }) {
			MIRConnectionDataAttribute attribute = new MIRConnectionDataAttribute();
			attribute.setName(name);
			customer.addFeature(attribute);
		}

		MIRStoreContent supplier = new MIRStoreContent();
		supplier.setName("Database");
		MIRStoreModel database = new MIRStoreModel();
		supplier.addModel(database);
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("SALES");
		database.addDataPackage(schema);
		MIRClass table = new MIRClass();
		table.setName("CUSTOMER");
		schema.addNamespaceElement(table);
		MIRAttribute id = new MIRAttribute();
		id.setName("ID");
		table.addFeature(id);
		MIRAttribute name = new MIRAttribute();
		name.setName("NAME");
		table.addFeature(name);

		MIRConnection connection = new MIRConnection();
		connection.setName("DW");
		// The connection ties the client content to the supplier content, and its name DW equals
		// the name of the client's store connection.
		connection.addClientContent(client);
		connection.addSupplierStoreContent(supplier);

		StitchingResult root = StitchingUtil.matchModels(client, connection, supplier);
		// The root pairs the client's store connection with the supplier's model. Its first child
		// pairs the schema, and that child's first child pairs the tables.
		assertSame(dw, ((MemoryStitchableObject) root.getClientObject()).getObject());
		assertSame(database, ((MemoryStitchableObject) root.getSupplierObject()).getObject());
		StitchingResult schemaMatch = root.getChildMatches().get(0);
		assertSame(schema, ((MemoryStitchableObject) schemaMatch.getSupplierObject()).getObject());
		StitchingResult tableMatch = schemaMatch.getChildMatches().get(0);
		assertSame(customer, ((MemoryStitchableObject) tableMatch.getClientObject()).getObject());
		assertSame(table, ((MemoryStitchableObject) tableMatch.getSupplierObject()).getObject());
		assertEquals(2, tableMatch.getChildMatches().size());
		// The first column match is ID, the first attribute added on both sides.
		assertSame(id, ((MemoryStitchableObject) tableMatch.getChildMatches().get(0).getSupplierObject()).getObject());

		// Renamed to DW2, the connection matches the name of no store connection in the client,
		// and matchModels must fail with MIRSDK_11.
		connection.setName("DW2");
		try {
			StitchingUtil.matchModels(client, connection, supplier);
			fail();
		} catch (StitchingException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[MIRSDK_11]"));
		}
	}
}
