package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.MIRFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @param <T> the BW object type class derived from BWObject
 * 
 */
public abstract class BWContainerBase<T extends BWObject> {
	/**
	 * Interface of callback for processing response from SAP system.
	 */
	public interface ResponseProcessor {
		/**
		 * The method is called for each row of data retrieved from SAP system.
		 * 
		 * @param rowFields
		 *            fields of one response row
		 * @exception MIRException
		 *                if there is any parse error
		 */
		public void launch(String[] rowFields) throws MIRException;
	}

	protected final IDBCaller _dbCaller;
	private MIRFolder _container;
	protected String _lng;
	private String _lstmodificationDate;
	private boolean _isLstmodificationDate;
	private Map<String, T> _itemsIndex = new HashMap<String, T>();
	protected String _pathToDump;
	protected boolean _isImportCompleted;

	/**
	 * @param caller
	 *            caller used for querying SAP table or BAPI
	 * 
	 */
	public BWContainerBase(IDBCaller caller) {
		_dbCaller = caller;
	}

	/**
	 * The method must be implemented in the child classes and is used for quering
	 * base data for each container.
	 * 
	 * @throws MIRException
	 */
	protected abstract void queryBaseData() throws MIRException;

	/**
	 * The method must be implemented in the child classes and is used for quering
	 * details data for the given items.
	 * 
	 * @throws MIRException
	 */
	protected abstract void queryDetails(Collection<T> items, boolean filterResults) throws MIRException;

	/**
	 * The method must be implemented in the child classes and returns the latest
	 * modification date of the container.
	 * 
	 * @throws MIRException
	 */
	protected abstract String queryLatestModificationDate() throws MIRException;

	public MIRFolder getContainer() {
		if (_container == null) {
			_container = new MIRFolder();
			// The item class comes from the first type argument of the direct generic superclass,
			// so a concrete subclass must name a concrete class there; a raw superclass or a type
			// variable makes this cast fail at runtime.
			BWObjectType2 objectType = BWObjectType2.getValue((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0]);
			_container.setName(objectType.getDescription());
			_container.setNativeType(objectType.getTechName());
		}
		return _container;
	}

	public Collection<T> getItems() {
		return _itemsIndex.values();
	}

	public void addItem(T item) throws MIRException {
		// An item is rejected only when both modification dates are empty; either one alone is
		// enough to index it.
		if (item.getLastModification().length()==0&&item.getLastSystemModification().length()==0) {
			throw new MIRException(String.format("LastModificationDate was not defined for entity %s(%s)!", item.getName(),
					item.getType()));
		}
		// Items are keyed by object id name, so a later item with the same name replaces the
		// earlier one.
		_itemsIndex.put(item.getObjectId().getName(), item);
	}

	public T getItem(String name) {
		if (_itemsIndex == null) {
			return null;
		}
		return _itemsIndex.get(name);
	}

	public void setBaseData() throws MIRException {
		// Subclass queries embed _lng in their where clauses, so setLanguage must be called before
		// this.
		if (_lng == null || _lng.length() == 0) {
			throw new MIRException("language must be set before importing data!");
		}

		final long l1 = System.currentTimeMillis();
		queryBaseData();
		final long l = System.currentTimeMillis() - l1;

		BWObjectType2 objectType = BWObjectType2.getValue((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
				.getActualTypeArguments()[0]);
		final String containerName = objectType.getDescription();
		MBI_SAPBW.DBG_PERFORMANCE_COUNTER.log(String.format("select base data for %s", containerName), String.valueOf(l));
		MBI_SAPBW.DBG_IMPORT_ITEMS_COUNTER.log(String.valueOf(_itemsIndex.size()), containerName);
	}

	public void setDetails(Collection<T> items) throws MIRException {
		if (items.size() != 0) {
			final long l1 = System.currentTimeMillis();
			// Filtering is requested only when a subset is passed: with 10 indexed items and 3
			// passed the flag is true, with all 10 it is false and the unrestricted query runs.
			queryDetails(items, items.size() != _itemsIndex.size());
			final long l = System.currentTimeMillis() - l1;
			BWObjectType2 objectType = BWObjectType2.getValue((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0]);
			MBI_SAPBW.DBG_PERFORMANCE_COUNTER.log(String.format("select details for %s", objectType.getDescription()),
					String.valueOf(l));
		}
		// The container counts as completed even when no items were passed and no query ran.
		_isImportCompleted = true;
	}

	public String getLatestModificationDate() throws MIRException {
		// The separate flag caches a null result too, so the query runs at most once.
		if (!_isLstmodificationDate) {
			_lstmodificationDate = queryLatestModificationDate();
			_isLstmodificationDate = true;
		}
		return _lstmodificationDate;
	}

	public void setLanguage(String lng) {
		// Stored upper-case, e.g. "en" becomes "EN", because it is compared with LANGU values in
		// queries.
		_lng = lng.toUpperCase();
	}

	public void setPathToDump(String path) {
		_pathToDump = path;
	}

	/**
	 * The method executes the specified query page by page and parses the
	 * response using passed response processor.
	 * 
	 * @param sqlQuery
	 *            the query to execute
	 * @param responseProcessor
	 *            instance of response processor
	 * @throws MIRException
	 */
	protected void getDataFromSapSystemTable(SQLQuery sqlQuery, ResponseProcessor responseProcessor)
			throws MIRException {
		// A non-empty dump path switches all table reads to the local dump files.
		if (isOfflineMode()) {
			getDataFromSapSystemTableUsingDump(sqlQuery, responseProcessor);
			return;
		}
		final int MAX_ROWS = 50000;
		int skipRows = 0, recordsRead = 0;
		// The skip offset accumulates on the passed query, so the same SQLQuery object must not be
		// reused for a fresh read.
		sqlQuery.setMaxRows(MAX_ROWS);
		do {
			List<String[]> response = _dbCaller.getDataFromSapSystemTable(sqlQuery);
			for (String[] rowFields : response) {
				responseProcessor.launch(rowFields);
			}
			skipRows = response.size();
			recordsRead += skipRows;
			sqlQuery.setSkipRows(sqlQuery.getSkipRows() + skipRows);
		} while (skipRows > 0 && skipRows % MAX_ROWS == 0);
		MBI_SAPBW.DBG_READ_RECORDS_COUNTER.log(String.valueOf(recordsRead), sqlQuery.get_tableName());
	}

	protected void getDataFromSapSystemTableUsingDump(SQLQuery sqlQuery, ResponseProcessor responseProcessor)
			throws MIRException {
		List<String[]> response = null;
		// The dump name prefix is the table, then "_" plus each column, then "_" plus root where
		// values. For table T with columns A and B it starts "T_A_B_".
		StringBuilder fileName = new StringBuilder(sqlQuery.get_tableName());
		for (String column : sqlQuery.get_columns()) {
			fileName.append("_" + column);
		}
		// add underscore for case when only where clause presents
		fileName.append("_");
		for (WhereClauseItem item : sqlQuery.get_whereClauseItems()) {
			if (item.get_isRoot()) {
				fileName.append(item.get_value());
			}
		}

		final File[] files = new File(_pathToDump).listFiles();
		for (File file : files) {
			String entryName = file.getName();
			// Matching ignores case, and every file with this prefix is processed in directory
			// listing order.
			if (entryName.toLowerCase().startsWith(fileName.toString().toLowerCase())) {
				response = null;
				try (ObjectInputStream _inputStream = openDumpStream(file)) {
					response = (List<String[]>) _inputStream.readObject();
				} catch (IOException | ClassNotFoundException e) {
					e.printStackTrace();
				}
				if (response != null) {
					for (String[] fields : response) {
						responseProcessor.launch(fields);
					}
				}
			}
		}
	}

	protected Collection<Map<String, String>> getDataFromSapViaBapiUsingDump(final String bapiName,
			Map<String, String> parameters, String resultTable) throws MIRException {
		Collection<Map<String, String>> response = null;
		StringBuilder fileName = new StringBuilder(bapiName);
		for (String paramValue : parameters.values()) {
			fileName.append("_" + paramValue);
		}

		final File[] files = new File(_pathToDump).listFiles();
		for (File file : files) {
			String entryName = file.getName();
			// Unlike table dumps, this match is case-sensitive and only the first matching file is
			// used; null is returned when nothing matches or the read fails.
			if (entryName.startsWith(fileName.toString())) {
				try (ObjectInputStream _inputStream = openDumpStream(file)) {
					response = (Collection<Map<String, String>>) _inputStream.readObject();
				} catch (IOException | ClassNotFoundException e) {
					e.printStackTrace();
				}
				return response;
			}
		}
		return null;
	}

	protected Collection<Map<String, String>> getDataFromSapViaBapi(final String bapiName,
			Map<String, String> parameters, String resultTable) throws MIRException {
		if (isOfflineMode()) {
			return getDataFromSapViaBapiUsingDump(bapiName, parameters, resultTable);
		}
		return _dbCaller.getDataFromSapViaBapi(bapiName, parameters).getTableResult(resultTable);
	}

	/**
	 * Throws the NotImplementedException
	 * 
	 * @throws MIRException
	 */
	protected void throwUnimplementedException() throws MIRException {
		throw new MIRException("NotImplemented exception!");
	}

	public boolean isImportCompleted() {
		return this._isImportCompleted;
	}

	public void clearItems() {
		if (_itemsIndex == null) {
			return;
		}
		_itemsIndex.clear();
		_itemsIndex = null;
	}

	public final static String NODESNOTCONNECTED = "NODESNOTCONNECTED";

	/****
	 * Frees the item stored under the given name, keeping the name in the index.
	 * @param name item name
	 * @return the previously stored item
	 */
	public T clearItem(String name) {
		// The key stays in the index with a null value, so getItems yields a null entry for this
		// name and getItem returns null.
		return _itemsIndex.put(name, null);
	}

	/****
	 * 
	 * @param name item name
	 * @return the item removed from container
	 */
	public T removeItem(String name) {
		return _itemsIndex.remove(name);
	}

	protected boolean isOfflineMode() {
		return _pathToDump != null && _pathToDump.length() > 0;
	}

	/**
	 * Opens a dump file for reading; only strings, string arrays and java.util
	 * collections and maps are accepted in the stream.
	 */
	private static ObjectInputStream openDumpStream(File file) throws IOException {
		final FileInputStream fileStream = new FileInputStream(file);
		try {
			return new ObjectInputStream(fileStream) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					final String name = desc.getName();
					if (name.equals("java.lang.String") || name.equals("[Ljava.lang.String;")
							|| name.equals("[Ljava.lang.Object;")) {
						return super.resolveClass(desc);
					}
					final String utilPrefix = "java.util.";
					// Only classes directly in java.util pass this check; any further dot, as in
					// java.util.concurrent, is rejected.
					if (!name.startsWith(utilPrefix) || name.indexOf('.', utilPrefix.length()) >= 0) {
						throw new InvalidClassException(name, "unexpected class in dump file");
					}
					final Class<?> cl = super.resolveClass(desc);
					// Classes such as inner helper classes of java.util pass the name check but
					// are rejected here unless they are a Collection or Map.
					if (!Collection.class.isAssignableFrom(cl) && !Map.class.isAssignableFrom(cl)) {
						throw new InvalidClassException(name, "unexpected class in dump file");
					}
					return cl;
				}
			};
		} catch (IOException e) {
			// The stream is closed here because the caller never receives it when the header
			// cannot be read.
			fileStream.close();
			throw e;
		}
	}
}
