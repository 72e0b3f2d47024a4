package MITI.bridges.sap.bw.Import.jco.BWContainers;

import java.util.Collection;
import java.util.Map;

/**
 * The result of a BAPI call: the rows of its table parameters.
 */
public interface IBAPIQueryResult {

	Collection<Map<String, String>> getTableResult(String tableName);
}
