package MITI.messages.MIMBWebServices;

import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/*******************************************************************************************************
*  This is a Message Literals Collection class.                                   Prefix="MBWS"
*******************************************************************************************************/


public class MBWS extends TextLiteralsCollection
{
/**
 * Declared ahead of the static block because static initializers run in textual order; declared
 * after it, this field would still be null while that block runs anything that calls
 * listAllTextLiterals().
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>(); // Defined here to use in listAllTextLiterals() implementation (see below).

// Loads the localizations of the literals of this collection.
static {new MBWS().loadLocalizations();}


/**
 * Compile-time constant, so it is usable even while static initialization is still in progress.
 */
private static final String PREFIX = "MBWS";

public static String prefix() {return PREFIX;}

@Override
public String getPrefix() {return PREFIX;}

@Override
protected String getDocumentId() {return "MIMBWebServices";}

@Override
protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
