package MITI.bridges.sas.bi.Import.SasContainers;

import MITI.MIRException;
import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;

import com.sas.metadata.remote.MdException;
import com.sas.metadata.remote.MdFactoryImpl;

import java.rmi.RemoteException;

/**
 * Reads metadata objects of a repository from the SAS metadata server.
 *
 * @param <T> the objects it reads
 */
public interface SasDataReader<T extends SasObjectBase> {

	/**
	 * Reads the objects of a repository.
	 *
	 * @param repositoryId the id of the repository
	 * @param factory the metadata factory, connected to the server
	 */
	void readData(String repositoryId, MdFactoryImpl factory) throws RemoteException, MdException, MIRException;
}
