package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.repository.Repository;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * Generates a script snippet restoring user objects that are located under other object
 */
public abstract class ObjectWithParentGenerator extends UserObjectGenerator {
    /**
     * Never null after construction: it holds either the synthetic root definition or the
     * looked-up parent.
     */
    private ObjectDefinition parent = null;

    /**
     * @param factory the script generator for this object
     * @param object model object to generate
     */
    public ObjectWithParentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
        // Root objects get a synthetic parent of type 156 instead of a repository lookup.
        if (isRoot()) {
            // root objects use the repository root as parent
            parent = new ObjectDefinition(Repository.ROOT, (short) 156);
        } else {
            // The parent reference is then replaced by the definition singleGet returns, which is
            // what getObjectType is later read from.
            parent = getFactory().getServices().getRepository().getParent(getFactory().getSession(), this);
            parent = getFactory().getServices().getRepository().singleGet(getFactory().getSession(), parent, null);
        }
    }

    /**
     * Returns the list of link types that should be processed. By default no links are supported.
     * 
     * @return null
     */
    protected short[] getSupportedChildrenLinks() {
        // null means no child links; subclasses return an array of link types to enable them.
        return null;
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

        // need parent script, special case for top level directory
        if (!isRoot() && parent.getObjectType() != 156) {
            // A parent of type 156 is referred to as rootId, so it is never added as a required
            // object.
            required.add(parent);
        }

        return required;
    }

    /**
     * For root this id is "rootId" else it the id of the parent
     * @return the parent id variable name
     */
    protected String getParentIdVariableName() {
        // Must match the condition in getRequiredObjects: a parent gets its own variable only when
        // it is exported itself.
        if (!isRoot() && getParent().getObjectType() != 156) {
            return getObjectIdVariableName(parent);
        } else {
            return "rootId";
        }
    }

    /**
     * @return the parent
     */
    public ObjectDefinition getParent() {
        return parent;
    }
}
