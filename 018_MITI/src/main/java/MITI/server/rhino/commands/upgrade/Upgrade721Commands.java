/*
 * Supplies the 7.2.1 forms of createRole and createUser for scripts of that version or older. init
 * makes the classes of this package importable by simple name in the session's global scope and
 * binds both methods there as non-enumerable functions. Each function then checks that the session
 * is connected, reads its positional arguments and calls the authorization service.
 */
package MITI.server.rhino.commands.upgrade;

import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.authentication.util.PasswordEncoder;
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

public class Upgrade721Commands {
    public static void init(SessionContext context) {
        ImporterTopLevel scope = context.getGlobal();
        // Importing the package lets scripts name ACL and Permission without a package prefix.
        scope.importPackage(null, null, new Object[]{new NativeJavaPackage(Upgrade721Commands.class.getPackage().getName())}, null);
        // DONTENUM keeps these functions out of any enumeration of the global object's properties.
        scope.defineFunctionProperties(new String[]{"createRole", "createUser"}, Upgrade721Commands.class, ScriptableObject.DONTENUM);
    }
    public static ObjectIdentifier createRole(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        // argument 1 is ignored
        String description = Util.getStringParameterValue(args, 2, "description", false);
        // Because of the skipped slot, description and isBusinessUser sit one position later than
        // in the 8.0.1 form.
        boolean isBusinessUser = Util.getBooleanParameterValue(args, 3, "isBusinessUser", false);
        // The new group gets an empty string as the fifth argument and false as the last; its id
        // is what the script receives.
        UserGroup role = context.getAuthorization().createUserGroup(context.getSessionId(), name, description, "", isBusinessUser, false);
        return role.getId();
    }
    public static ObjectIdentifier createUser(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        // Only name is required; fullName, email and description are optional, and the new user's
        // id is returned.
        String name = Util.getStringParameterValue(args, 0, "name", true);
        String fullName = Util.getStringParameterValue(args, 1, "fullName", false);
        String email = Util.getStringParameterValue(args, 2, "email", false);
        String description = Util.getStringParameterValue(args, 3, "description", false);
        return context.getAuthorization().createUser(context.getSessionId(), name, 
                PasswordEncoder.encodePassword(name), fullName, email, description, "", false).getId();
    }
}
