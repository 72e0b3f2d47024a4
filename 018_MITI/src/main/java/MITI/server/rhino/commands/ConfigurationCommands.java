package MITI.server.rhino.commands;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.server.services.configuration.ConfigurationException;
import MITI.server.services.connection.ConnectionException;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryException;

import java.rmi.RemoteException;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Collection of commands for the configuration service.
 */
public class ConfigurationCommands 
{
    /**
     * Runs once when the class is initialized. Each string must match a public static method
     * declared below, so renaming a method means changing its entry here.
     */
    static
    {
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "createConfigurationVersion",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "copyConfigurationVersion",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "addToConfiguration",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "resolveConnection",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "listConfigurationVersions",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "getDataPackagingHierarchy",  RHNO.class);
        Util.registerJavaScriptFunction(ConfigurationCommands.class, "testStitching",  RHNO.class);
    }

    
    /**
     * createConfigurationVersion(nameOfVersion, parentOfTheVersionId)
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return the added version. 
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     */
    public static ObjectDefinition createConfigurationVersion
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, ConfigurationException
    {
        SessionContext sctx = Util.assertConnected(context);
        String name = Util.getStringParameterValue(args, 0, "versionName", false);
        ObjectIdentifier parentId = Util.getIdParameterValue(sctx, args, 1, false);
        
        // A missing or empty name falls back to the current time in log-event format, so a version
        // is never created without a name.
        if (name==null || name.length() == 0)
        {
            name = LogEvent.formatLogEventTime(System.currentTimeMillis());
        }
        
        // The last argument is always null from scripts.
        return sctx.getConfiguration().createConfigurationVersion(sctx.getSessionId(), parentId, name, null);
    }

    
    /**
     * copyConfigurationVersion(nameOfVersion, copiedVersionId)
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return the copied/created version. 
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     */
    public static ObjectDefinition copyConfigurationVersion
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, ConfigurationException
    {
        SessionContext sctx = Util.assertConnected(context);
        String name = Util.getStringParameterValue(args, 0, "versionName", false);
        ObjectIdentifier parentId = Util.getIdParameterValue(sctx, args, 1, false);
        
        // The same fallback as createConfigurationVersion applies: a blank name becomes the
        // current time in log-event format.
        if (name==null || name.length() == 0)
        {
            name = LogEvent.formatLogEventTime(System.currentTimeMillis());
        }
        return sctx.getConfiguration().copyConfigurationVersion(sctx.getSessionId(), parentId, name, null);
    }
    
    
    /**
     * Add versions to a folder or system.
     * 
     * addToConfiguration(versionToAdd, systemOrFolderToAddTo)
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     */    
    public static void addToConfiguration
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, ConfigurationException
    {
        SessionContext sctx = Util.assertConnected(context);
        ObjectIdentifier contentId = Util.getIdParameterValue(sctx, args, 0, true);
        ObjectIdentifier targetId = Util.getIdParameterValue(sctx, args, 1, false);

        ObjectIdentifier folderId = null;
        
        // A target whose model id equals the repository root's model id is treated as a folder.
        // Any other target is treated as a model. After either branch, targetId holds the model
        // and folderId holds the id passed to the configuration service as the folder.
        if (targetId.getModelId() == Repository.ROOT.getModelId())
        {
            // the target is itself the folder; resolve its model
            folderId = targetId;            
            targetId = sctx.getRepository().getModelId(sctx.getSessionId(), folderId);
        }
        else
        {
            folderId = sctx.getRepository().getModelVersionId(sctx.getSessionId(), targetId);
        }
        
        // check if already in there
        ObjectDefinition[] all = sctx.getConfiguration().listVersions(sctx.getSessionId(), folderId);
        
        // A null listing is treated like an empty one. If an entry equal to contentId is already
        // listed, the call returns without changes, so calling it twice with the same arguments
        // adds nothing the second time.
        if (all != null)
        {
            for (ObjectDefinition suspect : all)
            {
                if (suspect.equals(contentId))
                {
                    return;
                }
            }
        }
        
        // If the folder already holds another version of the same object, the new version replaces
        // it instead of failing. Only AnotherVersionExistsException is handled this way; every
        // other error propagates.
        try
        {
            sctx.getConfiguration().createFolderContent(sctx.getSessionId(), folderId, contentId, targetId);
        }
        catch (AnotherVersionExistsException e)
        {
            // replace this one.
            sctx.getConfiguration().replaceVersions(sctx.getSessionId(), folderId, new ObjectIdentifier[] { contentId });
        }
    }
    
    
    /**
     * Assign a store and schema to a connection object    
     * resolveConnection(storeModelId, schemaName, connectionId)
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     */    
    public static void resolveConnection
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, ConfigurationException
    {
        SessionContext sctx = Util.assertConnected(context);
        ObjectIdentifier storeModelId = Util.getIdParameterValue(sctx, args, 0, true);
        String schemaName = Util.getStringParameterValue(args, 1, "defaultSchemaName", false);
        ObjectIdentifier connectionId = Util.getIdParameterValue(sctx, args, 2, false);
        // The version id is resolved up front because setStoreInfo needs both the connection and
        // its version, even when no schema is given.
        ObjectIdentifier connectionVersionId = sctx.getRepository().getModelVersionId(sctx.getSessionId(), connectionId);
        ObjectIdentifier schemaId = null;
        
        // The user specified a schema name. Since several schemas can have the same name
        // once we find one with the exact case we assume it is the correct one, otherwise we take
        // a schema with the name that matches case insensitive. If no such schema exists we throw
        // an exception.
        if (schemaName!=null && schemaName.length()>0)
        {
            // get the store on the model
            ObjectDefinition storeTargetInstanceInModelVersion = sctx.getRepository().getUnaryLink(sctx.getSessionId(), storeModelId, (short) 811, null);
            // An error naming the store model id is raised when the store model has no store on
            // that link.
            if (storeTargetInstanceInModelVersion==null)
            {
                throw new IllegalArgumentException(RHNO.ERR_INVALID_STORE_MODEL.getMessage(storeModelId.toString()));
            }

            // get the model for that store
            ObjectIdentifier storeTargetModelId = sctx.getRepository().getModelId(sctx.getSessionId(), storeTargetInstanceInModelVersion);
                        
            AttributeSystemType physicalName = AttributeSystemType.PHYSICAL_NAME;

            // find the schema with the specified name so that we can get the id
            Entity[] schemas = sctx.getRepository().listDataPackagingEntities(
                sctx.getSessionId(), 
                storeTargetModelId, 
                new int[] { 7 }, 
                new int[] { 5 },
                new AttributeType[] { physicalName });
                        
            // A null result leaves schemaId unset, so it ends in the schema-not-found error below.
            if (schemas!=null)
            {
                for (Entity schema : schemas)
                {
                    // compare physical names (physical name if physical name is not empty, real name otherwise).
                    String schemaPhysicalName = schema.getStringValue(physicalName);
                    if (schemaPhysicalName==null || schemaPhysicalName.isEmpty())
                    {
                        schemaPhysicalName = schema.getName();
                    }
                    
                    // An exact match always wins and ends the search. Case-insensitive matches are
                    // only tentative, and a later one overwrites an earlier one. For the name
                    // "Sales": among "SALES" and "sales" the last one listed is chosen, but a
                    // schema named exactly "Sales" is chosen wherever it appears.
                    if (schemaPhysicalName.equals(schemaName))
                    {
                        // found a schema with the exact case.
                        schemaId = schema.getId();
                        break;
                    }
                                            
                    if (schemaPhysicalName.equalsIgnoreCase(schemaName))
                    {
                        // tentative schema, but we continue looking for an
                        // exact match.
                        schemaId = schema.getId();
                    }
                }
            }
            
            // This check is reached only when a schema name was given. With no name, schemaId
            // stays null and is passed to setStoreInfo as null.
            if (schemaId==null)
            {
                throw new IllegalArgumentException(RHNO.ERR_SCHEMA_NOT_FOUND.getMessage(schemaName));
            }
        }

        // The storeModelId passed here is the one the script supplied, not the store model
        // resolved above.
        sctx.getConfiguration().setStoreInfo(sctx.getSessionId(), connectionVersionId, connectionId, storeModelId, schemaId);
    }

    
    /**
     * Returns all versions attached to an instance of an object in the configuration service.
     * 
     * configurationVersions = listConfigurationVersions(folder);
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return the configuration versions.
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     */
    public static ObjectDefinition[] listConfigurationVersions
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ConfigurationException
    {
        SessionContext sctx = Util.assertConnected(context);
        ObjectIdentifier parent = Util.getIdParameterValue(sctx, args, 0, true);
                
        ObjectDefinition[] all = sctx.getConfiguration().listVersions(sctx.getSessionId(), parent);
        
        // A null listing is returned as null, not as an empty array, so scripts must check for
        // both.
        if (all == null)
        {
            return null;
        }
        
        // the parent itself is not listed as one of its versions
        ArrayList<ObjectDefinition> alist = new ArrayList<ObjectDefinition>();
        
        // Each returned entry is also written to the message log, so large folders produce one log
        // line per version.
        for (ObjectDefinition suspect : all )
        {
            if (!suspect.equals(parent))
            {
                alist.add(suspect);
                RHNO.MSG_PRINT.log(suspect.toString());
            }
        }
        
        return alist.toArray(new ObjectDefinition[alist.size()]);
    }

    
    /**
     * getDataPackagingHierarchy(connectionModelId)
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return the data packaging hierarchy.
     * @throws RemoteException the exception.
     * @throws RepositoryException the exception.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConfigurationException the exception.
     * @throws ConnectionException the exception.
     */
    public static String getDataPackagingHierarchy
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ConfigurationException, ConnectionException
    {
        SessionContext sctx = Util.assertConnected(context);
        ObjectIdentifier connectionModelId = Util.getIdParameterValue(sctx, args, 0, true);
        // This is a plain pass-through to the connection service. The string is returned exactly
        // as the service produces it.
        return sctx.getConnection().getDataPackagingHierarchy(sctx.getSessionId(), connectionModelId);
    }
    
    
    /**
     * testStitching(thisClientId, thisClientObjectToStitch, thatClientId, thatClientObjectToStitch, matchingRule)
     * 
     * @param context the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return the stitching.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws ConnectionException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     * @throws MIRException the exception.
     */
    public static String testStitching
    (
        Context context,
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, ConnectionException, RepositoryException, RemoteException, LicenseException, MIRException        
    {
    	SessionContext sctx = Util.assertConnected(context);
        ObjectIdentifier thisClientId = Util.getIdParameterValue(sctx, args, 0, true);
        String thisClientObjectToStitch = Util.getStringParameterValue(args, 1, "clientName", true);
        ObjectIdentifier thatClientId = Util.getIdParameterValue(sctx, args, 2, true);
        String thatClientObjectToStitch = Util.getStringParameterValue(args, 3, "supplierName", true);
        // All five arguments are required. The matching rule is an integer and is passed through
        // to the connection service unchanged.
        int matchingRule = Util.getIntParameterValue(args, 4, "matchingRule", true);

        long st = System.currentTimeMillis();
        
        String f = sctx.getConnection().testStitching(sctx.getSessionId(), thisClientId, thisClientObjectToStitch, thatClientId, thatClientObjectToStitch, matchingRule);

        // Integer division truncates to whole seconds, so 2999 ms prints as "2sec". The
        // default-locale NumberFormat adds grouping separators, so a run of 1500 s may print as
        // "1,500sec".
        long duration = (System.currentTimeMillis()-st)/1000;        
        // Timing goes to standard output, not to the message log.
        System.out.println(NumberFormat.getInstance().format(duration) + "sec");

        return f;
    }

}
