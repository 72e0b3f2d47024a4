/*
 * Exports a generic database writer as a tDBOutput node. It fills the database name, user, table
 * and query from the writer transformation and converts types with the ODBC converter.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

/**
 * <code>tDBOutput</code> component
 * 
 */
public class tDBOutput extends AbstractConnectedComponent {

	public tDBOutput() {
		super("tDBOutput");
	}

	@Override
	protected void setupProperties(MIRTransformation transformation) {
		// The cast requires a writer transformation; any other type fails with ClassCastException.
		MIRWriterTransformation connectedTransformation = (MIRWriterTransformation) transformation;
		String qry = "";
		// Only the first classifier map's operation is used, with no generated SELECT fallback;
		// with no maps the query stays empty.
		if (transformation.getClassifierMapCount() > 0) {
			MIRClassifierMap classifierMap = (MIRClassifierMap) transformation.getClassifierMaps().toArray()[0];
			qry = classifierMap.getOperation();
		}

		final String dbName = context.mapToContextParameters(connectedTransformation.getConnectionName());
		final String userName = getUserName(connectedTransformation);
		String tblName = "";
		// The last connection dataset's name wins; it stays empty when there are no connection
		// datasets.
		for (Object object : connectedTransformation.getConnectionDataSets()) {
			MIRConnectionDataSet mirConnectionDataSet = (MIRConnectionDataSet) object;
			tblName = context.mapToContextParameters(mirConnectionDataSet.getName());
		}

		nodeType.setParameter("TEXT", "DBNAME", dbName);
		nodeType.setParameter("TEXT", "USER", userName);
		nodeType.setParameter("TEXT", "PASS", "\"\"");
		nodeType.setParameter("DBTABLE", "TABLE", tblName);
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
