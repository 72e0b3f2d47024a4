/*
 * Adds no script logic of its own: every script for this object comes from
 * ExternalVersionGenerator, and the constructor only forwards the factory and object.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.backup.ExternalVersionGenerator;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;

public class GlossaryVersionGenerator extends ExternalVersionGenerator {
    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public GlossaryVersionGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // Nothing here catches exceptions, so any failure while the superclass builds its state
        // reaches the caller unchanged.
        super(factory, object);
    }

}
