/*
 * Exports a generic database reader as a tDBInput node. It sets the database name, user, table and
 * query, and converts types with the ODBC converter.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRTransformation;

/**
 * <code>tDBInput</code> component
 * 
 */
public class tDBInput extends AbstractConnectedComponent {

	public tDBInput() {
		super("tDBInput");
	}

	@Override
	protected void setupProperties(MIRTransformation transformation) {
		final MIRConnectedTransformation connectedTransformation = (MIRConnectedTransformation) transformation;
		String qry = getQuery(transformation);
		// The database name is the transformation's connection name mapped to context parameters.
		final String dbName = context.mapToContextParameters(connectedTransformation.getConnectionName());
		final String userName = getUserName(transformation);
		String tblName = "";
		// Each connection dataset overwrites tblName, so the last one wins and the name stays
		// empty when there is none. Unlike getTableName, the TABLE property is not consulted here.
		for (Object object : connectedTransformation.getConnectionDataSets()) {
			MIRConnectionDataSet mirConnectionDataSet = (MIRConnectionDataSet) object;
			tblName = context.mapToContextParameters(mirConnectionDataSet.getName());
		}
		
		nodeType.setParameter("TEXT", "DBNAME", dbName);
		nodeType.setParameter("TEXT", "USER", userName);
		nodeType.setParameter("TEXT", "PASS", "\"\"");
		nodeType.setParameter("DBTABLE", "TABLE", tblName);
		// The query from getQuery, which may be a SELECT built from the dataset columns when no
		// classifier map gives one.
		nodeType.setParameter("MEMO_SQL", "QUERY", qry);
	}

    /**
     * Returns the ODBC type converter
     * @see MIRDataTypeConverter
     */
	@Override
	protected MIRDataTypeConverter getTypeConverter() {
        try {
            // On MIRException the stack trace is printed and null is returned instead of a
            // converter.
            return BridgeUtils.getTypeConverter("ODBC", 2, 0, 0, "TALEND");
        } catch (MIRException e) {
            e.printStackTrace();
            return null;
        }
	}
}
