package MITI.messages.MIRModelBridge;

import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * DMLIB message resource.
 */
public class DMLIB extends TextLiteralsCollection
{

/**
 * All the messages in this resource.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

/**
 * The name of this resource.
 */
private static final String PREFIX = "DMLIB";

/** Initializes text literals. */
static
{
	// Runs once when the class initializes. Nothing in this class adds to ALL_LITERALS, so
	// listAllTextLiterals returns an empty list here.
	new DMLIB().loadLocalizations();
}

/**
 * The name of this resource.
 *
 * @return    java.lang.String
 */
public static String prefix()
{
	return PREFIX;
}

@Override
public String getPrefix()
{
 return PREFIX;
}

@Override
protected String getDocumentId()
{
 return "MIRDataMapping";
}

@Override
protected ArrayList<TextLiteral> listAllTextLiterals()
{
 return ALL_LITERALS;
}
}
