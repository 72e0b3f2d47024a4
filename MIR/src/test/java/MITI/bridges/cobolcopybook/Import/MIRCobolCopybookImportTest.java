package MITI.bridges.cobolcopybook.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The COBOL copybook import through the driver (the copybook parser runs in a JVM of its own): the
 * record becomes a flat file with its fields (a group under OCCURS expanded, one field an
 * occurrence; a REDEFINES beside the item it redefines), pictures (COMP-3 among them) as types,
 * 88-levels as type values, the group under OCCURS as a logical subrecord. A copybook the parser cannot read fails the run with the
 * catalogue's error.
 */
public class MIRCobolCopybookImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String copybook) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_CBCB.BP_FILE.getParameterId(), ImportRun.resource("cobol/" + copybook).getPath());
		options.put(MBI_CBCB.BP_EXPAND_MULTIPLY_OCCURING_RECORDS.getParameterId(), MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId());
		return ImportRun.run("CobolCopybook", options, tmp.getRoot());
	}

	@Test
	public void importsTheCopybook() throws Exception {
		ImportRun result = run("CUSTOMER.cpy");
		assertTrue(result.log, result.success);
		assertEquals("[CUSTOMER-REC]", result.names("FlatTextFile").toString());
		Set<String> attributes = result.names("Attribute");
		for (String name : new String[] { "CUST-ID", "CUST-NAME", "CUST-STATUS", "CUST-BALANCE", "PHONE-TYPE_1", "PHONE-TYPE_2", "PHONE-NUMBER_2",
				"OPENED-YYYY", "CUST-OPENED-NUM" })
			assertTrue(name + " in " + attributes, attributes.contains(name));
		assertFalse("fillers are left out", attributes.contains("FILLER"));
		// but the FILLER X(3) after CUST-STATUS (position 36) moves the next field on
		for (MIRObject attribute : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Attribute") }).collect(result.model))
			if (attribute.getName().equals("CUST-BALANCE"))
				assertEquals(40, ((MIRAttribute) attribute).getPosition());
		assertTrue(result.names("DerivedType").toString(), result.names("DerivedType").containsAll(java.util.Arrays.asList("S9(7)V99", "X(30)", "9(6)")));
		// one type value a value of the condition: STATUS-CLOSED has two
		assertEquals("[STATUS-ACTIVE, STATUS-CLOSED, STATUS-CLOSED_1]", result.names("TypeValue").toString());
		assertTrue(result.names("Class").toString(), result.names("Class").contains("CUST-PHONES"));
	}

	@Test
	public void brokenCopybookFails() throws Exception {
		ImportRun result = run("BROKEN.cpy");
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_CBCB.ERR_FAILED_TO_PARSE_COPYBOOK.getGlobalCode()));
	}
}
