/*
 * Supplies the 8.0.1 role and ACL commands for scripts of that version or older. init imports this
 * package into the session's global scope, binds five methods as non-enumerable global functions
 * and gives the session a ScriptUpgrader that rewrites script lines. Each function checks that the
 * session is connected, reads its positional arguments through Util and calls the authorization
 * service with the session id. Role ids -3 and -5 are filtered out where checked, before any
 * change is made.
 */
package MITI.server.rhino.commands.upgrade;

import MITI.server.rhino.ScriptUpgrader;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.RepositoryException;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.NativeJavaPackage;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Upgrade801Commands {
    public static void init(SessionContext context) {
        ImporterTopLevel scope = context.getGlobal();
        scope.importPackage(null, null, new Object[]{new NativeJavaPackage(Upgrade801Commands.class.getPackage().getName())}, null);
        scope.defineFunctionProperties(new String[]{
            "assignRole", "createRole", "getRole",
            "setAcls", "setRoleDefaultConfiguration"}, Upgrade801Commands.class, ScriptableObject.DONTENUM);
        
        context.setScriptUpgrader(new ScriptUpgrader() {
            @Override
            public String processLine(String s) {
                // String.replace rewrites every occurrence on the line, so "x =
                // MIRElementType.ROLE;" becomes "x = MIRElementType.USER_GROUP;".
                return s.replace("MIRElementType.ROLE", "MIRElementType.USER_GROUP"); // replace obsolete element type
            }
        });
    }      
    public static void assignRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        ObjectIdentifier userId = Util.getIdParameterValue(args, 0, "userId", true);
        ObjectIdentifier roleId = Util.getIdParameterValue(args, 1, "roleId", true);
        // Role -5 is ignored without error, so a call for it does nothing.
        if(roleId.getObjectId() != -5)
            context.getAuthorization().addUserToGroup(context.getSessionId(), userId, roleId);
    }
    public static ObjectIdentifier createRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        String description = Util.getStringParameterValue(args, 1, "description", false);
        // Unlike the 7.2.1 form, description is at position 1 and isBusinessUser at position 2.
        boolean isBusinessUser = Util.getBooleanParameterValue(args, 2, "isBusinessUser", false);
        UserGroup role = context.getAuthorization().createUserGroup(context.getSessionId(), name, description, "", isBusinessUser, false);
        return role.getId();
    }
    public static ObjectIdentifier getRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        // Lists every group on each call and returns the id of the first exact, case-sensitive
        // name match, or null if there is none.
        for(UserGroup role : context.getAuthorization().listUserGroups(context.getSessionId()))
            if(role.getName().equals(name))
                return role.getId();
        return null;
    }    
    public static void setAcls(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws RemoteException, AuthenticationException, AuthorizationException, RepositoryException {
        SessionContext context = Util.assertConnected(cx);
        ObjectIdentifier objId = Util.getIdParameterValue(context, args, 0, true);
        for(ACL acl : (ACL[])Util.getObjectArray(context, args, 1, false, "ACL", ACL.class, true)) {
            // Roles -3 and -5 are skipped one entry at a time, so the rest of the array is still
            // processed.
            if(acl.getRoleId().getObjectId() == -3 || acl.getRoleId().getObjectId() == -5)
                continue;
            // Write and admin are checked separately: an entry with both causes two grants, 2 and
            // then 3, while read alone causes none.
            if(acl.getPermission().canWrite())
                context.getAuthorization().grantSecurityRole(context.getSessionId(), objId, 2, acl.getRoleId(), false);
            if(acl.getPermission().canAdmin())
                context.getAuthorization().grantSecurityRole(context.getSessionId(), objId, 3, acl.getRoleId(), false);                
        }
    }
    public static void setRoleDefaultConfiguration(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        ObjectIdentifier roleId = Util.getIdParameterValue(args, 0, "id", true);
        ObjectIdentifier configId = Util.getIdParameterValue(context, args, 1, false);
        // For roles -3 and -5 the call returns before the service is reached.
        if(roleId.getObjectId() == -3 || roleId.getObjectId() == -5)
            return;
        context.getAuthorization().setUserGroupDefaultConfiguration(context.getSessionId(), roleId, configId);
    }
}
