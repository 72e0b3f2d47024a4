package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Generates a script snippet restoring user GlossaryContent objects
 */
public class GlossaryContentGenerator extends ContentGenerator {
    
    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public GlossaryContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
    }

    /**
     * Adds the script generation for selecting the existing GlossaryContent object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateGetExistingObjectScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // Same path-based lookup as for folders and external content: parent path plus "/" plus
        // escaped name.
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
    }

    /**
     * Adds the script generation for creating the object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateObjectCreationScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthorizationException, AuthenticationException {
        // No var here: the variable was declared by generateGetExistingObjectScript, and the
        // escaped name keeps quotes from ending the script string.
        scriptOutputStream.println("    "+ getObjectIdVariableName() + " = createGlossaryContent(\"" + getEscapedName() + "\", " + getParentIdVariableName() + ");");
    }

}
