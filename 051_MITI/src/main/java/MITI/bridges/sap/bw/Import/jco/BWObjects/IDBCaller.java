package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWContainers.IBAPIQueryResult;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;

import java.util.List;
import java.util.Map;

/**
 * What the containers read the SAP system through: table reads and BAPI calls.
 */
public interface IDBCaller {

	List<String[]> getDataFromSapSystemTable(SQLQuery sqlQuery) throws MIRException;

	IBAPIQueryResult getDataFromSapViaBapi(String bapiName, Map<String, String> inputParameters) throws MIRException;
}
