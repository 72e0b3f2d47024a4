/*
 * Maps a Tableau data source's connection and tables onto the store connections, packages and
 * classifiers of a store model. There is one subclass per connection style: relational, proxy and
 * file. Each variant looks objects up by name and creates only the missing ones, so repeated calls
 * for the same source reuse earlier results. getOrCreateConnection must run first, because it
 * stores the connection in sConnection, which getOrCreateClassifier and createDefaultPackage
 * dereference. getDefaultPackage caches its result after the first call.
 */
package MITI.bridges.Tableau.Import.file;

import MITI.bridges.Tableau.Objects.TableauDataSource;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.Tableau.Objects.TableauDataSourceTable;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

abstract class ConnectionProcessor {
	final MIRStoreModel model;
	final TableauDataSource dataSource;
	final MIRDataTypeConverter converter;
	/**
	 * Set by getOrCreateConnection and null until then; the other methods of every subclass rely
	 * on it.
	 */
	MIRStoreConnection sConnection;
	MIRConnectionPackage defaultPackage;

	ConnectionProcessor(MIRStoreModel model, TableauDataSource dataSource, MIRDataTypeConverter converter) {
		this.model = model;
		this.dataSource = dataSource;
		this.converter = converter;
	}

	MIRStoreConnection getOrCreateConnection() {
		sConnection = getOrCreateConnectionInternal();
		return sConnection;
	}

	MIRConnectionPackage getDefaultPackage() {
		// The cached package is reused; none of the concrete createDefaultPackage versions return
		// null, so creation happens at most once per processor.
		if (defaultPackage != null)
			return defaultPackage;

		defaultPackage = createDefaultPackage();
		return defaultPackage;
	}

	abstract MIRConnectionPackage createDefaultPackage();

	abstract MIRStoreConnection getOrCreateConnectionInternal();

	abstract MIRClassifier getOrCreateClassifier(TableauDataSourceTable table);

	static class RelationalConnectionProcessor extends ConnectionProcessor {

		private static final String DEFAULT_PACKAGE_NAME = "";

		RelationalConnectionProcessor(MIRStoreModel model, TableauDataSource dataSource, MIRDataTypeConverter converter) {
			super(model, dataSource, converter);
		}

		@Override
		MIRStoreConnection getOrCreateConnectionInternal() {
			TableauDataSourceConnection dsConnection = dataSource.getConnection();

			String connName = dsConnection.getStoreName();
			// When the connection has no store name, the data source's physical name becomes the
			// connection name, while setConnection below still receives the raw store name, which
			// may then be empty.
			if (connName == null || connName.length() == 0)
				connName = dataSource.getPhysicalName();

			// The lookup before creation lets data sources that resolve to the same name share one
			// store connection.
			MIRStoreConnection mconn = model.getStoreConnection(connName);
			if (mconn == null) {
				mconn = new MIRStoreConnection();
				mconn.setName(connName);
				mconn.setConnection(dsConnection.getStoreName());
				mconn.setComment(dsConnection.toString());
				mconn.setNativeType("Database");
				// The system type comes from mapping the Tableau connection class through
				// TableauDataStoreTypes to a parser language id.
				mconn.setSystemType(TableauDataStoreTypes.getValueFromTableauId(dsConnection.getConnectionClass()).getParserLangId());
				mconn.setDesignLevel((byte) 0);
				model.addStoreConnection(mconn);
			}
			return mconn;
		}

		@Override
		MIRClassifier getOrCreateClassifier(TableauDataSourceTable dsTable) {
			MIRClassifier classifier = null;

			// The package name comes from MIRTableauImport.getPackageName, and a table already in
			// that package is reused. This assumes any namespace element found under the table's
			// physical name is a classifier.
			String packageName = MIRTableauImport.getPackageName(dataSource, dsTable);
			MIRConnectionPackage mpackage = sConnection.getConnectionPackage(packageName);
			if (mpackage != null) {
				MIRNamespaceElement namesp = mpackage.getNamespaceElement(dsTable.getPhysicalName());
				if (namesp != null)
					classifier = (MIRClassifier) namesp;
			}

			if (classifier == null) {
				// The package is created only when a new class has to be placed in it and it does
				// not exist yet.
				if (mpackage == null) {
					mpackage = new MIRConnectionPackage();
					mpackage.setName(packageName);
					mpackage.setPhysicalName(packageName);
					mpackage.setDesignLevel((byte) 2);
					sConnection.addConnectionPackage(mpackage);
				}

				// A missing table becomes a persistent MIRClass named by its physical name and
				// added to the package.
				MIRClass mirc = new MIRClass();
				mirc.setName(dsTable.getPhysicalName());
				mirc.setPhysicalName(dsTable.getPhysicalName());
				mirc.setCppClassType((byte) 0);
				mirc.setCppPersistent(true);

				classifier = mirc;
				mpackage.addNamespaceElement(classifier);
			}

			return classifier;
		}

		@Override
		MIRConnectionPackage createDefaultPackage() {
			MIRConnectionPackage connPackage = sConnection.getConnectionPackage(DEFAULT_PACKAGE_NAME);
			if (connPackage == null) {
				connPackage = new MIRConnectionPackage();
				connPackage.setName(DEFAULT_PACKAGE_NAME);
				sConnection.addConnectionPackage(connPackage);
			}
			return connPackage;
		}
	}

	static class ProxyConnectionProcessor extends ConnectionProcessor {
		private static final String DEFAULT_PACKAGE_NAME = "";

		ProxyConnectionProcessor(MIRStoreModel model, TableauDataSource dataSource, MIRDataTypeConverter converter) {
			super(model, dataSource, converter);
		}

		@Override
		MIRStoreConnection getOrCreateConnectionInternal() {
			TableauDataSourceConnection dsConnection = dataSource.getConnection();

			// The proxy variant keys the connection on the database name instead of the store
			// name, falling back to the data source's physical name when the database name is
			// empty.
			String storeName = dsConnection.getDbName();
			if (storeName == null || storeName.length() == 0)
				storeName = dataSource.getPhysicalName();

			MIRStoreConnection mconn = model.getStoreConnection(storeName);
			if (mconn == null) {
				mconn = new MIRStoreConnection();
				mconn.setName(storeName);
				mconn.setStoreType((byte) 1);
				// The connection string holds the data source's name, while the physical name
				// keeps the raw database name, which may be empty.
				mconn.setConnection(dataSource.getName());
				mconn.setPhysicalName(dsConnection.getDbName());
				mconn.setComment(dsConnection.toString());
				mconn.setNativeType("Database");
				mconn.setSystemType(TableauDataStoreTypes.getValueFromTableauId(dsConnection.getConnectionClass()).getParserLangId());
				mconn.setDesignLevel((byte) 0);
				model.addStoreConnection(mconn);
			}
			return mconn;
		}

		@Override
		MIRClassifier getOrCreateClassifier(TableauDataSourceTable dsTable) {
			// Proxy classifiers are looked up directly on the connection by physical name rather
			// than inside a package.
			MIRClassifier cconn = sConnection.getConnectionClassifier(dsTable.getPhysicalName());
			if (cconn == null) {
				cconn = new MIRConnectionClassifier();
				cconn.setName(dsTable.getPhysicalName());
				cconn.setPhysicalName(dsTable.getPhysicalName());
			}
			return cconn;
		}

		@Override
		MIRConnectionPackage createDefaultPackage() {
			MIRConnectionPackage connPackage = sConnection.getConnectionPackage(DEFAULT_PACKAGE_NAME);
			if (connPackage == null) {
				connPackage = new MIRConnectionPackage();
				connPackage.setName(DEFAULT_PACKAGE_NAME);
				sConnection.addConnectionPackage(connPackage);
			}
			return connPackage;
		}
	}

	static class FileConnectionProcessor extends ConnectionProcessor {

		/**
		 * Every file-based data source shares one store connection under this fixed name.
		 */
		private static final String EXCEL_CONNECTION_NAME = "MICROSOFT EXCEL";

		FileConnectionProcessor(MIRStoreModel model, TableauDataSource dataSource, MIRDataTypeConverter converter) {
			super(model, dataSource, converter);
		}

		@Override
		MIRStoreConnection getOrCreateConnectionInternal() {
			MIRStoreConnection mconn = model.getStoreConnection(EXCEL_CONNECTION_NAME);
			if (mconn == null) {
				mconn = new MIRStoreConnection();
				mconn.setName(EXCEL_CONNECTION_NAME);
				// The connection string is simply the connection's own name.
				mconn.setConnection(mconn.getName());
				mconn.setComment(dataSource.getConnection().toString());
				mconn.setNativeType("Database");
				mconn.setSystemType(EXCEL_CONNECTION_NAME);
				mconn.setDesignLevel((byte) 0);
				model.addStoreConnection(mconn);
			}
			return mconn;
		}

		@Override
		MIRClassifier getOrCreateClassifier(TableauDataSourceTable dsTable) {
			MIRClassifier classifier = null;

			// Packages are keyed by the connection's store name, so tables from the same store
			// land in one package.
			String packageName = dataSource.getConnection().getStoreName();
			MIRConnectionPackage mpackage = sConnection.getConnectionPackage(packageName);
			if (mpackage != null) {
				MIRNamespaceElement namesp = mpackage.getNamespaceElement(dsTable.getPhysicalName());
				if (namesp != null)
					classifier = (MIRClassifier) namesp;
			}

			if (classifier == null) {
				if (mpackage == null) {
					mpackage = new MIRConnectionPackage();
					mpackage.setName(packageName);
					mpackage.setPhysicalName(packageName);
					mpackage.setDesignLevel((byte) 2);
					sConnection.addConnectionPackage(mpackage);
				}

				MIRClass mirc = new MIRClass();
				mirc.setName(dsTable.getPhysicalName());
				mirc.setPhysicalName(dsTable.getPhysicalName());
				mirc.setCppClassType((byte) 0);
				mirc.setCppPersistent(true);

				classifier = mirc;
				mpackage.addNamespaceElement(classifier);
			}

			return classifier;
		}

		@Override
		MIRConnectionPackage createDefaultPackage() {
			// The default package is the same store-name package that getOrCreateClassifier uses.
			String packageName = dataSource.getConnection().getStoreName();
			MIRConnectionPackage connPackage = sConnection.getConnectionPackage(packageName);
			if (connPackage == null) {
				connPackage = new MIRConnectionPackage();
				connPackage.setName(packageName);
				sConnection.addConnectionPackage(connPackage);
			}
			return connPackage;
		}
	}
}
