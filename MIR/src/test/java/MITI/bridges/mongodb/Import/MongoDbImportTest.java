package MITI.bridges.mongodb.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRMongoDB.MBI_MONGODB;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElementType;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.bwaldvogel.mongo.MongoServer;
import standin.mongodb.MongoDbServer;

/**
 * The MongoDB import through the driver, against an in-memory MongoDB server holding the database
 * "shop" (collections customers and orders, with embedded documents, arrays and a reference): the
 * model of the collections, the types of fields whose values disagree between documents, and a
 * port where no server answers; and the database "clinic", whose embedded documents have two
 * shapes.
 */
public class MongoDbImportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static MongoServer server;
	private static ImportRun shop;

	private static Map<String, String> options(int port) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_MONGODB.BP_JAVA_DRIVER_DIR.getParameterId(), new File(System.getProperty("mimb.home"), "java/MongoDB").getPath());
		options.put(MBI_MONGODB.BP_MONGODB_URL.getParameterId(), "127.0.0.1");
		options.put(MBI_MONGODB.BP_MONGODB_PORT.getParameterId(), String.valueOf(port));
		options.put(MBI_MONGODB.BP_MONGODB_DATABASE.getParameterId(), "shop");
		return options;
	}

	@BeforeClass
	public static void importShop() throws Exception {
		server = MongoDbServer.start(18236, ImportRun.resource("mongodb"));
		shop = ImportRun.run("MongoDB", options(18236), tmp.getRoot());
	}

	@AfterClass
	public static void stopServer() {
		server.shutdownNow();
	}

	@Test
	public void importsTheCollections() throws Exception {
		assertTrue(shop.log, shop.success);
		assertEquals("[Embedded documents, customers, orders]", shop.names("DatabaseSchema").toString());
		assertEquals("[address, customers, items, orders]", shop.names("Class").toString());
		assertEquals("[customers_address, orders_customer, orders_items, orders_shipping]", shop.names("Association").toString());
	}

	/** total is 12 in one order and 7.5 in the other, phone a text and a number, note null. */
	@Test
	public void fieldsWhoseValuesDisagreeTakeTheMostGeneralType() throws Exception {
		Map<String, String> types = new TreeMap<String, String>();
		for (MIRAttribute attribute : new ObjectCollector<MIRAttribute>(new short[] { MIRElementType.getByName("Attribute") }).collect(shop.model))
			types.put(attribute.getClassifier().getName() + "." + attribute.getName(), ((MIRDerivedType) attribute.getType()).getNativeDataType());
		assertEquals("DOUBLE", types.get("orders.total"));
		assertEquals("STRING", types.get("customers.phone"));
		assertEquals("NULL", types.get("orders.note"));
		assertEquals("LONG", types.get("items.qty"));
	}

	/**
	 * Two shapes of the embedded document contact, and of the documents of the array visits, in
	 * the database clinic: each shape a class, each reached by an association of patients.
	 */
	@Test
	public void eachShapeOfAnEmbeddedDocumentKeepsItsAssociation() throws Exception {
		Map<String, String> options = options(18236);
		options.put(MBI_MONGODB.BP_MONGODB_DATABASE.getParameterId(), "clinic");
		ImportRun clinic = ImportRun.run("MongoDB", options, tmp.newFolder());
		assertTrue(clinic.log, clinic.success);
		assertEquals("[contact, contact1, patients, visits, visits1]", clinic.names("Class").toString());
		Set<String> associated = new TreeSet<String>();
		for (MIRAssociationRole role : new ObjectCollector<MIRAssociationRole>(new short[] { MIRElementType.getByName("AssociationRole") }).collect(clinic.model))
			if (!role.getSource())
				associated.add(role.getAssociation().getName() + " " + role.getAssociatedClass().getName());
		assertEquals("[patients_contact contact, patients_contact_1 contact1, patients_visits visits, patients_visits_1 visits1]", associated.toString());
	}

	@Test
	public void noServerFails() throws Exception {
		ImportRun result = ImportRun.run("MongoDB", options(18239), tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_MONGODB.MSG_CONNECTION_FAILED.getGlobalCode()));
	}
}
