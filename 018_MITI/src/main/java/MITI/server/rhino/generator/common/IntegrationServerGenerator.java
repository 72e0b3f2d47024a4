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
 * Generates a script snippet restoring integration server objects
 */
public class IntegrationServerGenerator extends SystemObjectGenerator {
    
    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public IntegrationServerGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
    }

    /**
     * Adds the script generation for selecting the existing integration object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateGetExistingObjectScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // lookup integration server by name
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = null;");
        // Lookup is by name, not by path. The first server whose name equals the escaped name
        // wins, and the variable stays null if none matches.
        scriptOutputStream.println("var list = listIntegrationServers();");
        // Plain var declarations: emitting this loop for several servers in one script redeclares
        // list and i, which JavaScript allows.
        scriptOutputStream.println("for(var i = 0; i < list.length; i++) {");
        // Compared against the escaped literal, which the script reads back as the original name.
        scriptOutputStream.println("    if(list[i].getObjectName() == \"" + getEscapedName() + "\") {");
        scriptOutputStream.println("        " + getObjectIdVariableName() + " = list[i];");
        scriptOutputStream.println("        break;");
        scriptOutputStream.println("    }");
        scriptOutputStream.println("}");
    }

    /**
     * Adds the script generation for creating the object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateObjectCreationScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // create the integration server or use the default one
        if (getFactory().isExportSystemObjects()) {
            // A server is created with its own name and attribute 286 only when system objects are
            // exported.
            scriptOutputStream.println("    " + getObjectIdVariableName() + " = createIntegrationServer(\"" + getEscapedName() + "\", \"" + escapeJavaScript(getAttributeValueValue((short) 286)) + "\");");
        } else {
            // Otherwise the script binds the default server, so everything referring to this
            // variable then points at it.
            scriptOutputStream.println("    " + getObjectIdVariableName() + " = getDefaultIntegrationServer();");
        }
    }

}
