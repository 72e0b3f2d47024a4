/*
 * Supplies the 9.0.1 commands for user-defined properties, which are backed by the repository's
 * custom attributes, for scripts of that version or older. init imports this package and binds
 * five methods as non-enumerable global functions. createUdp and getUdpId take the object type
 * either as a number or as an id whose type is looked up in the repository. Attribute ids are
 * returned to scripts wrapped by the private getUdpId helper. getUdp and setUdp read and write
 * values through the session's object context.
 */
package MITI.server.rhino.commands.upgrade;

import MITI.MIRException;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ObjectNotFoundException;
import MITI.server.services.repository.RepositoryException;
import MITI.server.services.repository.profiles.RepositoryProfiles;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.NativeJavaPackage;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Upgrade901Commands {
    public static void init(SessionContext context) {
        ImporterTopLevel scope = context.getGlobal();
        scope.importPackage(null, null, new Object[]{new NativeJavaPackage(Upgrade901Commands.class.getPackage().getName())}, null);
        scope.defineFunctionProperties(new String[]{"createUdp", "deleteUdp", "getUdpId", "getUdp", "setUdp"}, Upgrade901Commands.class, ScriptableObject.DONTENUM);
    }    
    private static ObjectIdentifier getUdpId(final CustomAttribute udp) {
        // Wraps a custom attribute's id in an ObjectIdentifier whose first argument is 0.
        return new ObjectIdentifier(0, udp.getId());
    }
    public static ObjectIdentifier createUdp(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        short objectType;
        // A numeric argument is used directly as the type code and narrowed to a short, so 70000
        // becomes 4464. Anything else is read as an optional id and resolved through the
        // repository.
        if(args.length>1 && (args[1] instanceof Number))
            objectType = ((Number)args[1]).shortValue();
        else {
            ObjectIdentifier typeId = Util.getIdParameterValue(context, args, 1, false);
            objectType = context.getRepository().getObjectType(context.getSessionId(), typeId);
        }
        String dataType = Util.getStringParameterValue(args, 2, "dataType", false);
        // A missing data type falls back to "String", and a missing default value falls back to
        // the empty string.
        if(dataType==null)
            dataType = "String";
        String defaultValue = Util.getStringParameterValue(args, 3, "defaultValue", false);
        if(defaultValue==null)
            defaultValue = "";
        String[] unenumeratedValues = (String[])Util.getObjectArray(context, args, 4, false, "unumeratedValues", String.class, false);
        
        CustomAttribute.DataType dType = CustomAttribute.DataType.fromString(dataType);
        // An unknown data type name is refused before any attribute is built.
        if(dType==null)
            throw new IllegalArgumentException("Invalid datatype: " + dataType);
        
        // The new attribute starts with id 0 and is scoped to the entity type for objectType. The
        // id returned comes from createdCa, the object that the repository hands back.
        CustomAttribute newCa = new CustomAttribute(0);
        newCa.setName(name);
        newCa.addScope(RepositoryProfiles.getEntityType(objectType, 0));
        newCa.setDataType(dType);
        newCa.setDefaultValue(defaultValue);
        newCa.setPossibleValues(unenumeratedValues);
        CustomAttribute createdCa = context.getRepository().createCustomAttribute(context.getSessionId(), newCa);
        return getUdpId(createdCa);
    }
    public static void deleteUdp(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(context, args, 0, true);
        // Only the numeric object id of the identifier is passed to the repository.
        context.getRepository().deleteCustomAttribute(context.getSessionId(), id.getObjectId());
    }
    public static ObjectIdentifier getUdpId(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String attName = Util.getStringParameterValue(args, 0, "name", true);
        short objectType;
        if(args.length>1 && (args[1] instanceof Number))
            objectType = ((Number)args[1]).shortValue();
        else {
            ObjectIdentifier typeId = Util.getIdParameterValue(context, args, 1, false);
            objectType = context.getRepository().getObjectType(context.getSessionId(), typeId);
        }
         // Returns the first attribute of that type whose name matches exactly. No match, or an
         // ObjectNotFoundException from the listing, gives null.
         try {
             for(CustomAttribute ca : context.getRepository().listCustomAttributes(context.getSessionId(), objectType))
                if(ca.getName().equals(attName))
                    return getUdpId(ca);
         } catch(ObjectNotFoundException e) {
             return null;
         }
         return null;
    }    
    public static String getUdp(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        ObjectIdentifier id = Util.getIdParameterValue(context, args, 1, false);
        // The object id is optional; the name, the id and the session are passed to the object
        // context unchanged.
        return context.getObjectContext().getUdpValue(context, id, name);
    }
    public static void setUdp(Context cx, Scriptable eThis, Object[] args, Function funObj)
            throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        SessionContext context = Util.assertConnected(cx);
        String name = Util.getStringParameterValue(args, 0, "name", true);
        String value = Util.getStringParameterValue(args, 1, "value", true);
        // Here name and value are required, while the object id is optional.
        ObjectIdentifier id = Util.getIdParameterValue(context, args, 2, false);
        context.getObjectContext().setUdpValue(context, id, name, value);
    }    
}
