package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.backup.ExternalVersionGenerator;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.mapping.MappingDesignModelVersion;
import MITI.server.services.repository.RepositoryInternal;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Mapping versions are exported like external versions, plus a post script that reconnects them to
 * their model versions.
 */
public class MappingVersionGenerator extends ExternalVersionGenerator {
    /**
     * Filled only in the constructor, and only with versions whose model version id is set and
     * exists.
     */
    private ArrayList<MappingDesignModelVersion> modelVersions = new ArrayList<MappingDesignModelVersion>();

    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public MappingVersionGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
        // add all model version links to post processing script
        MappingDesignModelVersion[] versions = getFactory().getServices().getMapping().getModelVersions(getFactory().getSession(), this, null);
        // A null result is treated the same as no versions.
        if (versions != null) {
            for(MappingDesignModelVersion version: versions) {
                // make sure the model version is set and exists
                if (version.getModelVersionId() == null || !((RepositoryInternal) getFactory().getServices().getRepository()).exists(version.getModelVersionId())) {
                    // not valid so ignore
                    continue;
                }
                // Only checked versions are kept, so getRequiredObjects never adds a null or
                // missing model version.
                modelVersions.add(version);
            }
        }

        // add post script to generate if needed
        if (!modelVersions.isEmpty()) {
            // Added only when at least one version passed the check. Post scripts run after all
            // other scripts, so every model version variable is bound by then.
            getPostScripts().add(new ResolveMappingConnections(this, modelVersions.toArray(new MappingDesignModelVersion[modelVersions.size()])));
        }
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

        // add all model version links
        for(MappingDesignModelVersion version: modelVersions) {
            // Each kept model version is required as type 31, so its script declares the variable
            // the post script uses.
            required.add(new ObjectDefinition(version.getModelVersionId(), (short) 31));
        }

        return required;
    }

}
