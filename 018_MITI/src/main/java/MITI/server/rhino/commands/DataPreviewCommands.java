package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.datapreview.DataPreviewException;
import MITI.server.services.datapreview.DataPreviewResult;
import MITI.server.services.datapreview.DataPreviewSettings;
import MITI.server.services.datapreview.DataPreviewUtil;
import MITI.server.services.repository.RepositoryException;

import java.io.IOException;
import java.io.StringWriter;
import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Collection of commands for the dataPreview service.
 */
public class DataPreviewCommands
{
    /**
     * Runs once when the class is initialized. Each string must match a public static method
     * declared below, so renaming a method means changing its entry here.
     */
    static
    {
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "testDataSource", RHNO.class);
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "isDataPreviewEnabled", RHNO.class);
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "canViewData", RHNO.class);
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "getDataPreviewSettings", RHNO.class);
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "updateDataPreviewSettings", RHNO.class);
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "viewData", RHNO.class);        
        Util.registerJavaScriptFunction(DataPreviewCommands.class, "viewDataAsCSV", RHNO.class);
    }
     
    
    /**
     * testDataSource(connection)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return response 
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static String testDataSource
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);

        // The test uses the data source from the settings currently stored for the object, not any
        // settings a script has built but not yet saved. Exceptions from this lookup propagate to
        // the caller.
        DataPreviewSettings dps = sctx.getDataPreview().getDataPreviewSettings(sctx.getSessionId(), id);
        if (dps == null)
        {
            return "No data preview settings are stored for this object.";
        }
        
        // Only a failed connection test is turned into a return value. Scripts get null on success
        // and the exception message on failure.
        try
        {
            sctx.getDataPreview().testDataSourceConnection(sctx.getSessionId(), id, dps.getDataSource());
        }
        catch (DataPreviewException e)
        {
            return e.getMessage();
        }
        
        return null;
    }
    
    
    /**
     * Is the whole interface of data preview service enabled on this connection object?
     * isDataPreviewEnabled(connection)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return true if the interface of the data preview service is enabled, false otherwise. 
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static boolean isDataPreviewEnabled
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);

        DataPreviewSettings dps = sctx.getDataPreview().getDataPreviewSettings(sctx.getSessionId(), id);
        
        // Missing settings count as disabled rather than raising an error.
        return dps!=null && dps.isEnableDataPreview();
    }
    
    
    /**
     * canViewData(connection)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return response 
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static boolean canViewData
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);
        return sctx.getDataPreview().canViewData(sctx.getSessionId(), id);
    }
    
    
    /**
     * getDataPreviewSettings(connection)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return response 
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static DataPreviewSettings getDataPreviewSettings
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);
        return sctx.getDataPreview().getDataPreviewSettings(sctx.getSessionId(), id);
    }
    
    
    /**
     * updateDataPreviewSettings(connection, settings)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static void updateDataPreviewSettings
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);
        // The second argument is converted from its script value by Util and is required.
        DataPreviewSettings dps = Util.getDataPreviewSettingsValue(sctx, args, 1, true);
        sctx.getDataPreview().updateDataPreviewSettings(sctx.getSessionId(), id, dps);
    }
    
    
    /**
     * viewData(connection, maxRowsToReturn)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return response 
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static DataPreviewResult viewData
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);
        int maxRows = Util.getIntParameterValue(args, 1, "maxRows", true);
        // maxRows is required and passed on unchanged.
        return sctx.getDataPreview().viewData(sctx.getSessionId(), id, null, maxRows);
    }
    
    
    /**
     * viewDataAsCSV(connection, maxRowsToReturn)
     * 
     * @param cx the Rhino context.
     * @param thisObj node representing 'this' in this 'thisFunctionObj'.
     * @param args arguments of the function call.
     * @param thisFunctionObj the function being called.
     * @return view data in CSV format
     * @throws AuthenticationException the exception.
     * @throws AuthorizationException the exception.
     * @throws DataPreviewException the exception.
     * @throws RepositoryException the exception.
     * @throws RemoteException the exception.
     * @throws LicenseException the exception.
     */
    public static String viewDataAsCSV
    (
        Context cx, 
        Scriptable thisObj, 
        Object[] args, 
        Function thisFunctionObj
    ) throws AuthenticationException, AuthorizationException, DataPreviewException, RepositoryException, RemoteException, LicenseException
    {
        SessionContext sctx = Util.assertConnected(cx);
        ObjectIdentifier id = Util.getIdParameterValue(sctx, args, 0, true);
        int maxRows = Util.getIntParameterValue(args, 1, "maxRows", true);
        // The query is the same as in viewData. The whole result is held in memory before
        // conversion, so its size is bounded only by maxRows.
        DataPreviewResult result = sctx.getDataPreview().viewData(sctx.getSessionId(), id, null, maxRows);
        
        // The CSV text is built in memory and returned as a single string.
        StringWriter writer = new StringWriter();
        try 
        {
            DataPreviewUtil.exportToCSV(writer, result, true, null, null, null, -1);
        } 
        catch (IOException e)
        {
            // The IOException is wrapped as a DataPreviewException, so scripts see the same
            // exception type as for other data preview failures.
            throw new DataPreviewException(e.getMessage(), e);
        }
        
        return writer.toString();
    }
}
