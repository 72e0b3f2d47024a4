/*
 * Holds an object id and a role id together with a Permission; setAcls reads the role id and the
 * permission of each entry to decide what to grant.
 */
package MITI.server.rhino.commands.upgrade;

import MITI.server.services.common.mir.ObjectIdentifier;

public class ACL {
    private ObjectIdentifier objId;
    private ObjectIdentifier roleId;
    private Permission perm;
    public ACL(ObjectIdentifier objId, ObjectIdentifier roleId, Permission perm) {
        this.objId = objId;
        this.roleId = roleId;
        this.perm = perm;
    }
    public ObjectIdentifier getObjectId() {
        return objId;
    }
    public ObjectIdentifier getRoleId() {
        return roleId;
    }
    public Permission getPermission() {
        return perm;
    }
}
