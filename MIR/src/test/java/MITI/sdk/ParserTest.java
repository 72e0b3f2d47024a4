/*
 * Checks the MPath parser against the metamodel. Attribute and link paths are resolved from a
 * starting element type, printed back as MPath, and give null when no such member exists. A parsed
 * condition is then tested against attribute values and parsed again from its own MPath text.
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MITI.sdk.mpath.Parser;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.Condition;
import MITI.server.services.common.mir.LinkIdentifier;

import org.junit.Test;

public class ParserTest {

	@Test
	public void pathsFollowTheMetamodel() {
		AttributeIdentifier name = Parser.parseAttribute((short) 14, "@Name");
		assertEquals(174, name.getType());
		// A path with a link step keeps that link, so the attribute is reached through the link's
		// destination type rather than the starting type.
		AttributeIdentifier tableName = Parser.parseAttribute((short) 14, "Classifier/@Name");
		assertEquals("Classifier/@Name", tableName.toMPath());
		assertEquals(75, tableName.getLink().destinationElementType());
		LinkIdentifier features = Parser.parseLink((short) 13, "Feature");
		assertEquals(77, features.destinationElementType());
		assertEquals("Classifier", features.reverseLink().toMPath());
		assertNull(Parser.parseAttribute((short) 14, "NoSuchAttribute"));
		assertNull(Parser.parseLink((short) 14, "NoSuchLink"));
	}

	@Test
	public void conditionsMatchValues() {
		// The first operand is written with "@" and the second without it; both are read as
		// attributes, and the first is also parsed without "@" below.
		Condition c = Parser.parseCondition((short) 13, "@NativeType = 'VIEW' or Name != ''");
		AttributeIdentifier nativeType = Parser.parseAttribute((short) 13, "NativeType");
		// matches only works if the identifier parsed from "NativeType" equals the one held inside
		// the condition.
		assertTrue(c.matches(new AttributeValue[] { new AttributeValue(nativeType, "VIEW") }));
		assertFalse(c.matches(new AttributeValue[] { new AttributeValue(nativeType, "TABLE") }));
		// This value carries raw type 174, the same type the first test expects for "@Name", so it
		// satisfies the "Name != ''" side of the or even though NativeType is absent.
		assertTrue(c.matches(new AttributeValue[] { new AttributeValue((short) 174, "T") }));
		// toMPath must give text that parses back to an equal condition.
		assertEquals(c, Parser.parseCondition((short) 13, c.toMPath()));
	}
}
