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
 * Generates a script snippet restoring user folders
 */
public class FolderGenerator extends FolderContentGenerator {
    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public FolderGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
    }


    /**
     * Adds the script generation for selecting the existing folder
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateGetExistingObjectScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // Lookup by path: parent path, "/", then the escaped name. The parent variable is rootId
        // for root objects or for a parent of type 156.
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
    }

    /**
     * Adds the script generation for creating the object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateObjectCreationScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthorizationException, AuthenticationException {
        // Reassigns the variable declared by the lookup line without var, so both lines must use
        // the same getObjectIdVariableName.
        scriptOutputStream.println("    "+ getObjectIdVariableName() + " = createFolder(\"" + getEscapedName() + "\", " + getParentIdVariableName() + ");");
    }

}
