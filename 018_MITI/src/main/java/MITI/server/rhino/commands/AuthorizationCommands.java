/*
 * Exposes user, user-group and security-role administration to Rhino scripts as JavaScript
 * functions. Every function first gets the session context from Util.assertConnected, reads its
 * positional script arguments with the Util parameter helpers, and forwards them with the session
 * id to the service returned by sc.getAuthorization(). Name lookups scan the whole user or group
 * list from that service. Updates build an AttributeValue array from the supplied fields. The
 * static block performs the registration, so these names are callable from scripts only once this
 * class has been initialized.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.authentication.util.PasswordEncoder;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.RepositoryException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class AuthorizationCommands
{
	static
	{
		// Each string names a public static method of this class with the Rhino function
		// signature, so renaming a method means changing its string here too; RHNO is passed with
		// every registration.
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "listUserGroups", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "listUsers", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "getUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "getUser", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "createUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "createUser", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "updateUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "assignUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "removeUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "updateUser", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "setUserGroupDefaultConfiguration", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "deleteUserGroup", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "deleteUser", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "isAdmin", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "canViewObject", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "canUpdateObject", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "canAdminObject", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "grantSecurityRole", RHNO.class);
		Util.registerJavaScriptFunction(AuthorizationCommands.class, "revokeSecurityRole", RHNO.class);
	}
	
	/**
	 * Returns the ids of all user groups visible to the session, in the order the service lists
	 * them; an empty listing gives an empty array rather than null.
	 */
	public static ObjectIdentifier[] listUserGroups(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc = Util.assertConnected(cx);
		
		ArrayList<ObjectIdentifier> ids=new ArrayList<ObjectIdentifier>();
		
		for (UserGroup userGroup : sc.getAuthorization().listUserGroups(sc.getSessionId()))
		{
			// Each group is also printed through the RHNO print message, so a script run shows the
			// full group details while only the ids are returned.
			RHNO.MSG_PRINT.log(userGroup.toString());
			ids.add(userGroup.getId());
		}
		
		return (ObjectIdentifier[]) ids.toArray(new ObjectIdentifier[ids.size()]);
	}
	
	/**
	 * Works like listUserGroups but over users; the false flag is passed to listUsers unchanged.
	 */
	public static ObjectIdentifier[] listUsers(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		ArrayList<ObjectIdentifier> ids=new ArrayList<ObjectIdentifier>();
		
		for (User user : sc.getAuthorization().listUsers(sc.getSessionId(), false))
		{
			RHNO.MSG_PRINT.log(user.toString());
			ids.add(user.getId());
		}
	
		return (ObjectIdentifier[]) ids.toArray(new ObjectIdentifier[ids.size()]);
	}
	
	/**
	 * Resolves a group name to its id by a linear scan of the full group list. The match uses
	 * String.equals, so it is exact and case-sensitive, and the first match wins; if no group has
	 * that name the result is null, not an exception.
	 */
	public static ObjectIdentifier getUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		// The name is the first script argument and is marked required.
		String name=Util.getStringParameterValue(args, 0, "name", true);
		
		for (UserGroup userGroup : sc.getAuthorization().listUserGroups(sc.getSessionId()))
		{
			if (userGroup.getName().equals(name)) return userGroup.getId();
		}

		return null;
	}
	
	/**
	 * Same lookup as getUserGroup but over the user list, with the same exact-match, first-match
	 * and null-on-miss rules.
	 */
	public static ObjectIdentifier getUser(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		String name=Util.getStringParameterValue(args, 0, "name", true);
		
		for (User user : sc.getAuthorization().listUsers(sc.getSessionId(), false))
		{
			if (user.getName().equals(name)) return user.getId();
		}

		return null;
	}
	
	/**
	 * Creates a group from name (required), description and the isBusinessUser flag (both
	 * optional, at positions 1 and 2) and returns the new group's id so a script can pass it
	 * straight to assignUserGroup or updateUserGroup.
	 */
	public static ObjectIdentifier createUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		String name=Util.getStringParameterValue(args, 0, "name", true);
		String description=Util.getStringParameterValue(args, 1, "description", false);
		boolean isBusinessUserGroup=Util.getBooleanParameterValue(args, 2, "isBusinessUser", false);
		// The empty string and the trailing false are fixed values here and cannot be set from a
		// script.
		UserGroup userGroup=sc.getAuthorization().createUserGroup(sc.getSessionId(), name, description, "", isBusinessUserGroup, false);
		return userGroup.getId();
	}

	/**
	 * Argument positions are name, password, fullName, email, description and distinguishedName;
	 * only the first two are required.
	 */
	public static ObjectIdentifier createUser(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		String name=Util.getStringParameterValue(args, 0, "name", true);
		String password=Util.getStringParameterValue(args, 1, "password", true);
		String fullName=Util.getStringParameterValue(args, 2, "fullName", false);
		String email=Util.getStringParameterValue(args, 3, "email", false);
		String description=Util.getStringParameterValue(args, 4, "description", false);
		String dn=Util.getStringParameterValue(args, 5, "distinguishedName", false);
		
		// The password is run through PasswordEncoder before the call, so the service receives
		// only the encoded form; updateUser does the same for a changed password.
		User user=sc.getAuthorization().createUser(sc.getSessionId(), name, PasswordEncoder.encodePassword(password), fullName, email, description, dn, false);
		return user.getId();
	}

	/**
	 * Sends only the supplied fields as attribute-code/value pairs. For example,
	 * updateUserGroup(id, null, "desc") sends two pairs: the description and the business flag.
	 */
	public static void updateUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		ArrayList<AttributeValue> attributeValues=new ArrayList<AttributeValue>();
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier id=Util.getIdParameterValue(args, 0, "id", true);

		String name=Util.getStringParameterValue(args, 1, "name", false);
		// A null name adds no attribute, so that value is left out of the update.
		if (name!=null) attributeValues.add(new AttributeValue((short) 174, name));

		String description=Util.getStringParameterValue(args, 2, "description", false);
		if (description!=null) attributeValues.add(new AttributeValue((short) 65, description));
		
		boolean isBusinessUserGroup=Util.getBooleanParameterValue(args, 3, "isBusinessUser", false);
		// Unlike the string fields, this flag is always sent, as the text "true" or "false", so it
		// is written on every update even when the script omits it.
		attributeValues.add(new AttributeValue((short) 263, Boolean.toString(isBusinessUserGroup)));
		
		sc.getAuthorization().updateUserGroup(sc.getSessionId(), id, (AttributeValue[]) attributeValues.toArray(new AttributeValue[attributeValues.size()]));
	}

	/**
	 * Argument order is user id first, then group id; the service call adds that user to that
	 * group.
	 */
	public static void assignUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier userId=Util.getIdParameterValue(args, 0, "userId", true);
		ObjectIdentifier roleId=Util.getIdParameterValue(args, 1, "roleId", true);
		
		sc.getAuthorization().addUserToGroup(sc.getSessionId(), userId, roleId);
	}

	/**
	 * Mirror of assignUserGroup with the same argument order, calling removeUserFromGroup instead.
	 */
	public static void removeUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier userId=Util.getIdParameterValue(args, 0, "userId", true);
		ObjectIdentifier roleId=Util.getIdParameterValue(args, 1, "roleId", true);
		
		sc.getAuthorization().removeUserFromGroup(sc.getSessionId(), userId, roleId);
	}

	/**
	 * Builds the attribute list the same way as updateUserGroup; any of the five fields left null
	 * is not sent.
	 */
	public static void updateUser(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		ArrayList<AttributeValue> attributeValues=new ArrayList<AttributeValue>();
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier userId=Util.getIdParameterValue(args, 0, "userId", true);

		String name=Util.getStringParameterValue(args, 1, "name", false);
		if (name!=null) attributeValues.add(new AttributeValue((short) 174, name));

		String fullName=Util.getStringParameterValue(args, 2, "fullName", false);
		if (fullName!=null) attributeValues.add(new AttributeValue((short) 295, fullName));

		String email=Util.getStringParameterValue(args, 3, "email", false);
		if (email!=null) attributeValues.add(new AttributeValue((short) 296, email));
		
		String description=Util.getStringParameterValue(args, 4, "description", false);
		if (description!=null) attributeValues.add(new AttributeValue((short) 65, description));

		// The password is the last argument and is optional; when given it is encoded before being
		// added.
		String password=Util.getStringParameterValue(args, 5, "password", false);
		if (password!=null)
		{
			String passwordValue=PasswordEncoder.encodePassword(password);
			attributeValues.add(new AttributeValue((short) 265, passwordValue));
		}
		
		sc.getAuthorization().updateUser(sc.getSessionId(), userId, (AttributeValue[]) attributeValues.toArray(new AttributeValue[attributeValues.size()]));
	}

	public static void setUserGroupDefaultConfiguration(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier groupId=Util.getIdParameterValue(args, 0, "id", true);
		// The configuration id is read with the session-aware overload and is not required, so it
		// may be absent when the call is made.
		ObjectIdentifier configurationId=Util.getIdParameterValue(sc, args, 1, false);
		
		sc.getAuthorization().setUserGroupDefaultConfiguration(sc.getSessionId(), groupId, configurationId);
	}
	
	public static void deleteUserGroup(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier id=Util.getIdParameterValue(args, 0, "id", true);
		sc.getAuthorization().deleteUserGroup(sc.getSessionId(), id);
	}

	public static void deleteUser(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier id=Util.getIdParameterValue(args, 0, "id", true);
		// The third argument to deleteUser is always null from this command.
		sc.getAuthorization().deleteUser(sc.getSessionId(), id, null);
	}

	public static boolean isAdmin(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		return sc.getAuthorization().isAdmin(sc.getSessionId());
	}

	public static boolean canViewObject(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		// The id is read through the session-aware overload and is not required; canUpdateObject
		// and canAdminObject read theirs the same way.
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, false);
		return sc.getAuthorization().canViewObject(sc.getSessionId(), id);
	}

	public static boolean canUpdateObject(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException 
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, false);
		return sc.getAuthorization().canUpdateObject(sc.getSessionId(), id);
	}

	public static boolean canAdminObject(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, false);
		return sc.getAuthorization().canAdminObject(sc.getSessionId(), id);
	}
	
	/**
	 * Takes the target object, an integer role id, the user-group id and an override flag, all
	 * required, in that order.
	 */
	public static void grantSecurityRole(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier objectId=Util.getIdParameterValue(sc, args, 0, true);
		int roleId=Util.getIntParameterValue(args, 1, "roleId", true);
		ObjectIdentifier userGroupId=Util.getIdParameterValue(args, 2, "userGroupId", true);
		boolean override=Util.getBooleanParameterValue(args, 3, "override", true);
		
		sc.getAuthorization().grantSecurityRole(sc.getSessionId(), objectId, roleId, userGroupId, override);
	}

	/**
	 * Same first three arguments as grantSecurityRole, but with no override flag.
	 */
	public static void revokeSecurityRole(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException
	{
		SessionContext sc=Util.assertConnected(cx);
		
		ObjectIdentifier objectId=Util.getIdParameterValue(sc, args, 0, true);
		int roleId=Util.getIntParameterValue(args, 1, "roleId", true);
		ObjectIdentifier userGroupId=Util.getIdParameterValue(args, 2, "userGroupId", true);
		
		sc.getAuthorization().revokeSecurityRole(sc.getSessionId(), objectId, roleId, userGroupId);
	}
}
