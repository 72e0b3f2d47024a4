/*
 * Writes a restore script for a custom attribute. The constructor loads the attribute by the
 * object's id and keeps it in udp. Both the variable name and the emitted code are built from udp.
 * generateScript writes the whole snippet itself: it passes the attribute's XML form to
 * createCustomAttribute, then logs the name and raises either the restored or the reused counter.
 * It does not use the get-existing and create hooks, which are left empty.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Generates a script snippet restoring property type objects
 */
public class PropertyTypeGenerator extends SystemObjectGenerator {
    private CustomAttribute udp = null;

    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public PropertyTypeGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
        // udp must be set before any call to getObjectIdVariableName or generateScript, because
        // both dereference it without a null check.
        this.udp = getFactory().getServices().getRepository().getCustomAttribute(getFactory().getSession(), object.getObjectId());
    }

    /**
     * The variable name comes from the custom attribute's id rather than the object definition, so
     * an attribute with id 42 is bound to the script variable udp42.
     */
    public String getObjectIdVariableName() {
        return "udp" + String.valueOf(this.udp.getId());
    }

    public void generateScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = createCustomAttribute(" + javaScriptString(CustomAttributeSerializer.toXml(this.udp)) + ");");
        // A non-null result from createCustomAttribute counts as a newly restored object; a null
        // result is logged and counted as a reused one.
        scriptOutputStream.println("if (" + getObjectIdVariableName() + " != null) {"); //$NON-NLS-1$
        scriptOutputStream.println("    RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + javaScriptString(udp.getName()) + ");"); //$NON-NLS-1$
        // keep track of restored object count
        scriptOutputStream.println("    importedObjectsCount++;"); //$NON-NLS-1$
        scriptOutputStream.println("} else {"); //$NON-NLS-1$
        scriptOutputStream.println("    RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + javaScriptString(udp.getName()) + ");"); //$NON-NLS-1$
        // keep track of reused object count
        scriptOutputStream.println("    reusedObjectsCount++;"); //$NON-NLS-1$
        scriptOutputStream.println("}"); //$NON-NLS-1$

    }

    /**
     * Both hooks are left empty because generateScript above writes the lookup and the creation
     * itself.
     */
    @Override
    protected void generateGetExistingObjectScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // do nothing
    }

    @Override
    protected void generateObjectCreationScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // do nothing
    }

}
