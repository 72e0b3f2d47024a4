/*
 * Lists subject areas from subjectareas.properties; each non-blank table name becomes an empty
 * SATable, keeping only the count.
 */
package oracle.bi.soa.proxy;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the locator of the metadata service (see Catalog).
 */
public class MetadataServiceLocator {

	public MetadataServiceSoap_PortType getMetadataServiceSoap(URL url) throws ServiceException {
		final Catalog catalog = Catalog.open(url);
		return new MetadataServiceSoap_PortType() {
			@Override
			public SASubjectArea[] getSubjectAreas(String sessionID) throws RemoteException {
				catalog.check(sessionID);
				Properties subjectAreas = catalog.load("subjectareas.properties");
				List<SASubjectArea> result = new ArrayList<SASubjectArea>();
				for (String name : subjectAreas.stringPropertyNames()) {
					List<SATable> tables = new ArrayList<SATable>();
					for (String table : subjectAreas.getProperty(name).split(","))
						if (!table.trim().isEmpty())
							tables.add(new SATable());
					result.add(new SASubjectArea(name, tables.toArray(new SATable[tables.size()])));
				}
				return result.toArray(new SASubjectArea[result.size()]);
			}
		};
	}
}
