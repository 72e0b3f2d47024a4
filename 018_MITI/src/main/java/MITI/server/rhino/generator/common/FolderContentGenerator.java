package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Set;

/**
 * Collects the tree structure
 */
public abstract class FolderContentGenerator extends ObjectWithParentGenerator {

    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public FolderContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
    }

    /**
     * Returns all objects related to this object
     * 
     * @return all MIR objects related to this object
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     * @throws RemoteException 
     * @throws MIRException 
     */
    public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        Set<ObjectDefinition> required = super.getRequiredObjects();

        if (getFactory().isExportSystemObjects()) {
        }

        return required;
    }

    /**
     * Writes the set-properties script for this generator
     * @param scriptFile the script file to write to
     */
    protected void generateSetPropertiesScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // ACL lines come after the base properties. generateSettingAcl writes nothing here, so a
        // subclass has to override it to emit them.
        super.generateSetPropertiesScript(scriptFile, scriptOutputStream);
        generateSettingAcl(scriptOutputStream);
    }

    /**
     * Returns the list of link types that should be processed.
     * 
     * @return the child link types
     */
    protected short[] getSupportedChildrenLinks() {
        // ObjectWithParentGenerator returns null (no child links); folders process these two child
        // link types.
        return new short[] {893, 395};
    }

    /**
     * Hook that writes nothing by default.
     */
    protected void generateSettingAcl(PrintStream scriptOutputStream) {
    }
}
