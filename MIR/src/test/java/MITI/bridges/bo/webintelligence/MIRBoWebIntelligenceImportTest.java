package MITI.bridges.bo.webintelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import standin.biprws.RestServer;

/**
 * The Web Intelligence import through the driver, on the documents of the repository bo/cms:
 * through the Rebean SDK (version 12.1) the document 5001 (a data provider on the universe Sales
 * with a query filter, two variables, a table and a chart); through the RESTful web service of the
 * repository (version 14.1, the stand-in server on 127.0.0.1) the document 5002, whose two data
 * providers are linked by a merged dimension; and the errors of a wrong password and an unknown
 * document.
 */
public class MIRBoWebIntelligenceImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(String version, String document, String password) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_BOWEB.BP_VERSION.getParameterId(), version);
		options.put(MBI_BOWEB.BP_REPOSITORY_NAME.getParameterId(), ImportRun.resource("bo/cms").getPath());
		options.put(MBI_BOWEB.BP_REPOSITORY_USER_NAME.getParameterId(), "Administrator");
		options.put(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);
		options.put(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID.getParameterId(), document);
		return options;
	}

	@Test
	public void importsADocumentThroughRebean() throws Exception {
		ImportRun run = ImportRun.run("BoWebIntelligence", options("12.1", "5001", "secret"), tmp.getRoot());
		assertTrue(run.log, run.success);
		assertEquals("[Sales]", run.names("StoreConnection").toString());
		assertEquals("[Query 1, Sales]", run.names("DataSet").toString());
		// the query's object comes from the universe, the provider's column from the query
		assertEquals("[Customer.Customer Name, Query 1.Customer Name]", run.sources("Customer Name").toString());
		assertEquals("[Sales.Revenue]", run.sources("Revenue x2").toString());
		// the arguments of a function are separated by semicolons
		assertEquals("[Sales.City, Sales.Customer Name]", run.sources("Customer City").toString());
		assertEquals("[Customers, Revenue chart]", run.names("ReportTable", "ReportChart").toString());
	}

	@Test
	public void importsADocumentThroughTheRestfulWebService() throws Exception {
		HttpServer server = RestServer.start(ImportRun.resource("bo/cms"), -1);
		try {
			ImportRun run = ImportRun.run("BoWebIntelligence", options("14.1", "5002", "secret"), tmp.getRoot());
			assertTrue(run.log, run.success);
			assertEquals("[Customers, Customers query, Orders, Orders query]", run.names("DataSet").toString());
			// the link of the two providers is a merged dimension of both their columns
			assertEquals("[Customers.Order Date, Orders.Order Date]", run.sources("Order Day").toString());
			assertEquals("[Customer Name, Order Date, Revenue]", run.names("ConnectionFeature").toString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aWrongPasswordOrDocumentFails() throws Exception {
		ImportRun run = ImportRun.run("BoWebIntelligence", options("12.1", "5001", "wrong"), tmp.newFolder("password"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOWEB.ERR_LOGIN_FAILED.getGlobalCode()));

		run = ImportRun.run("BoWebIntelligence", options("12.1", "5999", "secret"), tmp.newFolder("document"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.getGlobalCode()));
	}
}
