/*
 * Selects which older-version command sets a script gets, based on the version the script
 * declares. A script calls setBackupVersion with its version string. If that version is older than
 * the one loaded from the jar, the Upgrade901, Upgrade801 and Upgrade721 command classes are
 * initialized in that order, one for each version boundary the script falls at or below. Each of
 * them adds its functions to the session's global scope. The other methods wrap the session's
 * authorization service in the same way as the matching methods in Upgrade801Commands.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.rhino.commands.upgrade.ACL;
import MITI.server.rhino.commands.upgrade.Upgrade721Commands;
import MITI.server.rhino.commands.upgrade.Upgrade801Commands;
import MITI.server.rhino.commands.upgrade.Upgrade901Commands;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.RepositoryException;
import MITI.util.VersionInfo;
import MITI.util.VersionNumber;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * UpgradeCommands, upgrade commands for scripts that were written for previous versions.<br>
 * Each version's commands are contained in a class of matching version, eg "Upgrade801Commands"
 * (for 8.0.1) and are only exposed to javascript, when needed to run scripts of that version.
 */
public abstract class UpgradeCommands {
    static {
        // Runs once when the class loads and hands setBackupVersion and RHNO.class to
        // Util.registerJavaScriptFunction.
        Util.registerJavaScriptFunction(UpgradeCommands.class, "setBackupVersion", RHNO.class);
    }
    /**
     * These boundaries are inclusive, so a script at exactly 7.2.1 still receives the 7.2.1
     * commands.
     */
    private static final VersionNumber V_721 = new VersionNumber(7, 2, 1);
    private static final VersionNumber V_801 = new VersionNumber(8, 0, 1);
    private static final VersionNumber V_901 = new VersionNumber(9, 0, 1);
    /**
     * The current version is read once from the jar that contains this class; scripts at or above
     * it get no upgrade commands.
     */
    private static VersionInfo versionInfo = VersionInfo.loadMitiJar(UpgradeCommands.class);

    public static void setBackupVersion(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String verString = Util.getStringParameterValue(args, 0, "version", true);
        // Strips the 10-character "MIRRhino: " prefix so that a string such as "MIRRhino: 8.0.1"
        // parses as 8.0.1.
        if(verString.startsWith("MIRRhino: "))
            verString = verString.substring(10);
        VersionNumber ver = VersionNumber.parse(verString);
        // Nothing is installed for a script that is as new as the running version or newer.
        if(ver.compareTo(versionInfo.getVersionNumber())>=0)
            return;
        Commands.printStatus(cx, eThis, new String[]{"Upgrading from previous version: ", ver.toString()}, null);
        // The checks add up and run newest first: a script at 8.0.0 gets the 9.0.1 and 8.0.1 sets
        // but not the 7.2.1 set. The 8.0.1 and 7.2.1 sets both define createRole, so for scripts
        // at or below 7.2.1 the 7.2.1 definition is bound last.
        if(ver.compareTo(V_901)<=0)
            Upgrade901Commands.init(context);
        if(ver.compareTo(V_801)<=0)
            Upgrade801Commands.init(context);
        if(ver.compareTo(V_721)<=0)
            Upgrade721Commands.init(context);
    }    
    public static void assignRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        ObjectIdentifier userId = Util.getIdParameterValue(args, 0, "userId", true);
        ObjectIdentifier roleId = Util.getIdParameterValue(args, 1, "roleId", true);
        // Role id -5 is skipped without error; for any other role the user is added as a member of
        // the group.
        if(roleId.getObjectId() != -5)
            context.getAuthorization().addUserToGroup(context.getSessionId(), userId, roleId);
    }
    public static ObjectIdentifier createRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        String description = Util.getStringParameterValue(args, 1, "description", false);
        boolean isBusinessUser = Util.getBooleanParameterValue(args, 2, "isBusinessUser", false);
        UserGroup role = context.getAuthorization().createUserGroup(context.getSessionId(), name, description, "", isBusinessUser, false);
        return role.getId();
    }
    public static ObjectIdentifier getRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        // Uses an exact, case-sensitive name match. The first match wins, and null is returned
        // when no group has that name.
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
            // Roles with ids -3 and -5 are left untouched. The read flag is never checked: write
            // grants security role 2 and admin grants 3, so an ACL with "rwa" results in two
            // grants.
            if(acl.getRoleId().getObjectId() == -3 || acl.getRoleId().getObjectId() == -5)
                continue;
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
        // The configuration id is optional, and whatever is read here is handed to the service
        // unchanged.
        ObjectIdentifier configId = Util.getIdParameterValue(context, args, 1, false);
        // Ids -3 and -5 end the call before the service is reached.
        if(roleId.getObjectId() == -3 || roleId.getObjectId() == -5)
            return;
        context.getAuthorization().setUserGroupDefaultConfiguration(context.getSessionId(), roleId, configId);
    }
}
