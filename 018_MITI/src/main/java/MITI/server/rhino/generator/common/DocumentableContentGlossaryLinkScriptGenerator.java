/*
 * Emits a setGlossary call linking a source object's script variable to its glossary destination,
 * with the link kind fixed at 899.
 */
package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

public class DocumentableContentGlossaryLinkScriptGenerator extends LinkScriptGenerator {
	public DocumentableContentGlossaryLinkScriptGenerator(ObjectDefinition source, ObjectDefinition destination) {
		super(source, destination, (short) 899);
	}
	
	@Override
	public void generateLink(PrintStream out) {
		// Both variables are derived from the linked objects, so they must be declared earlier in
		// the script.
		out.println("setGlossary(" + ScriptGenerator.getObjectIdVariableName(getSource()) + ", " + ScriptGenerator.getObjectIdVariableName(getDestination()) + ");");
	}
}
